package com.seltera.jdbc.greenplumbase;

import java.sql.Time;

/** A TIME value (type 12), held as a Time or as the fields it was given with. */
public class TimeData extends BaseData {

   public TimeData() {
      super(12);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Time || x instanceof CalendarTimestamp ? x : new Time(stampOf(x, errors).getMillis(null, false, true));
   }
}
