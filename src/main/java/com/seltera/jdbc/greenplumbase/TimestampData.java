package com.seltera.jdbc.greenplumbase;

import java.sql.Timestamp;

/** A TIMESTAMP value (type 13), held as a Timestamp or as the fields it was given with (CalendarTimestamp). */
public class TimestampData extends BaseData {

   public TimestampData() {
      super(13);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Timestamp || x instanceof CalendarTimestamp ? x : stampOf(x, errors);
   }
}
