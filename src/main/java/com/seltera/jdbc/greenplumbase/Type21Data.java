package com.seltera.jdbc.greenplumbase;

/** A value of type code 21, held as the object it is given. */
public class Type21Data extends GenericData {

   public Type21Data() {
      super(21);
   }
}
