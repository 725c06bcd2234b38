package com.seltera.jdbc.greenplumbase;

/** A value of type code 118, held as the object it is given. */
public class Type118Data extends GenericData {

   public Type118Data() {
      super(118);
   }
}
