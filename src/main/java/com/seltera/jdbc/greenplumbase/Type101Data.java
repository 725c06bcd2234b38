package com.seltera.jdbc.greenplumbase;

/** A value of type code 101, held as the object it is given. */
public class Type101Data extends GenericData {

   public Type101Data() {
      super(101);
   }
}
