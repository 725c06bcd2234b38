package com.seltera.jdbc.greenplumbase;

/**
 * How a value of a type is made (ConnectionState.createType, createHandler): the size its holder starts with,
 * the JDBC type an object given to it maps to (0: the object's own type) and the wire format of the value
 * (0 text, 1 binary, as the protocol's format codes).
 */
public class TypeDescriptor {

   private static String footprint = "$Revision: #1 $";
   private final int size;
   private final int mapping;
   public final int format;

   public TypeDescriptor(int size, int mapping, int format) {
      this.size = size;
      this.mapping = mapping;
      this.format = format;
   }

   public int getSize() {
      return size;
   }

   public int getMapping() {
      return mapping;
   }
}
