package com.seltera.jdbc.greenplumbase;

/** A value of type code 103, held as the object it is given. */
public class Type103Data extends GenericData {

   public Type103Data() {
      super(103);
   }
}
