package com.seltera.jdbc.greenplumbase;

/** A value of type code 210, held as the object it is given. */
public class Type210Data extends GenericData {

   public Type210Data() {
      super(210);
   }
}
