package com.seltera.jdbc.greenplumbase;

/** A value of type code 208, held as the object it is given. */
public class Type208Data extends GenericData {

   public Type208Data() {
      super(208);
   }
}
