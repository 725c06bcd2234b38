package com.seltera.jdbc.greenplumbase;

/** A value of type code 117, held as the object it is given. */
public class Type117Data extends GenericData {

   public Type117Data() {
      super(117);
   }
}
