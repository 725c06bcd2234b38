package com.seltera.jdbc.greenplumbase;

/** A value of type code 115, held as the object it is given. */
public class Type115Data extends GenericData {

   public Type115Data() {
      super(115);
   }
}
