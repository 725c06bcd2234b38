package com.seltera.jdbc.greenplumbase;

/** A character value (type 10), held as a String. */
public class StringData extends BaseData {

   public StringData() {
      super(10);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof String ? x : textOf(x, errors);
   }
}
