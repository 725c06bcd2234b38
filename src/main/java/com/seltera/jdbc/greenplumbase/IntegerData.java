package com.seltera.jdbc.greenplumbase;

/** An INTEGER value (type 4), held as an Integer. */
public class IntegerData extends BaseData {

   public IntegerData(BaseConnection connection) {
      super(4, connection);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return Integer.valueOf((int) longOf(x, Integer.MIN_VALUE, Integer.MAX_VALUE, errors));
   }
}
