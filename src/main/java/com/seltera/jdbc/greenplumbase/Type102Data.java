package com.seltera.jdbc.greenplumbase;

/** A value of type code 102, held as the object it is given. */
public class Type102Data extends GenericData {

   public Type102Data() {
      super(102);
   }
}
