package com.seltera.jdbc.greenplumbase;

/** A value of type code 209, held as the object it is given. */
public class Type209Data extends GenericData {

   public Type209Data() {
      super(209);
   }
}
