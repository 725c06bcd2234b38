package com.seltera.jdbc.greenplumbase;

/** A value of type code 202, held as the object it is given. */
public class Type202Data extends GenericData {

   public Type202Data() {
      super(202);
   }
}
