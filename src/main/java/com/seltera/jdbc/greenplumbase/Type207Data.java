package com.seltera.jdbc.greenplumbase;

/** A value of type code 207, held as the object it is given. */
public class Type207Data extends GenericData {

   public Type207Data() {
      super(207);
   }
}
