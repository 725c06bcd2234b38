package com.seltera.jdbc.greenplumbase;

/** A BOOLEAN value (type 9), held as a Boolean. */
public class BooleanData extends BaseData {

   public BooleanData(BaseConnection connection) {
      super(9, connection);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return Boolean.valueOf(booleanOf(x, errors));
   }
}
