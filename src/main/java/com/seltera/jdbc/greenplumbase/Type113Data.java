package com.seltera.jdbc.greenplumbase;

/** A value of type code 113, held as the object it is given. */
public class Type113Data extends GenericData {

   public Type113Data() {
      super(113);
   }
}
