package com.seltera.jdbc.greenplumbase;

/** A value of type code 119 or 120, held as the object it is given. */
public class Type119Or120Data extends GenericData {

   public Type119Or120Data(int type) {
      super(type);
   }
}
