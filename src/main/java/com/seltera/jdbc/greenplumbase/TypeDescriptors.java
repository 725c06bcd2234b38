package com.seltera.jdbc.greenplumbase;

/**
 * The type descriptors the driver uses for its own values; ValueContext and ValueFormat name the same ones.
 */
public class TypeDescriptors {

   /** No size given, the object's own type, text format. */
   public static final TypeDescriptor DEFAULT = new TypeDescriptor(0, 0, 0);
   /** A value to be converted through its text form. */
   public static final TypeDescriptor FORMAT_TEXT = DEFAULT;

   protected TypeDescriptors() {
   }
}
