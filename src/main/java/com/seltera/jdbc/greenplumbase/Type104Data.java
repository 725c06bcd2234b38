package com.seltera.jdbc.greenplumbase;

/** A value of type code 104, held as the object it is given. */
public class Type104Data extends GenericData {

   public Type104Data() {
      super(104);
   }
}
