package com.seltera.jdbc.greenplumbase;

/** A SMALLINT value (type 3), held as a Short. */
public class ShortData extends BaseData {

   public ShortData(BaseConnection connection) {
      super(3, connection);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return Short.valueOf((short) longOf(x, Short.MIN_VALUE, Short.MAX_VALUE, errors));
   }
}
