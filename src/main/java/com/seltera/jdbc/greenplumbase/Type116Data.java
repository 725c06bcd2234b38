package com.seltera.jdbc.greenplumbase;

/** A value of type code 116, held as the object it is given. */
public class Type116Data extends GenericData {

   public Type116Data() {
      super(116);
   }
}
