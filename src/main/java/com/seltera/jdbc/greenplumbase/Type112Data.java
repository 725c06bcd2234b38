package com.seltera.jdbc.greenplumbase;

/** A value of type code 112, held as the object it is given. */
public class Type112Data extends GenericData {

   public Type112Data() {
      super(112);
   }
}
