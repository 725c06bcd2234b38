package com.seltera.jdbc.greenplumbase;

/** A value of type code 114, held as the object it is given. */
public class Type114Data extends GenericData {

   public Type114Data() {
      super(114);
   }
}
