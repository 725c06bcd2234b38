package com.seltera.jdbc.greenplumbase;

/** A value of type code 201, held as the object it is given. */
public class Type201Data extends GenericData {

   public Type201Data() {
      super(201);
   }
}
