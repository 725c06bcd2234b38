package com.seltera.jdbc.greenplumbase;

/** A BIGINT value (type 5), held as a Long. */
public class LongData extends BaseData {

   public LongData(BaseConnection connection) {
      super(5, connection);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return Long.valueOf(longOf(x, Long.MIN_VALUE, Long.MAX_VALUE, errors));
   }
}
