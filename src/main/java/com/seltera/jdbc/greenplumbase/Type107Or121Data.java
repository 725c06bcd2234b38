package com.seltera.jdbc.greenplumbase;

/** A value of type code 107 or 121, held as the object it is given. */
public class Type107Or121Data extends GenericData {

   public Type107Or121Data(int type) {
      super(type);
   }
}
