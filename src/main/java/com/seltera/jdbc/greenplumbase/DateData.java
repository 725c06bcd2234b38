package com.seltera.jdbc.greenplumbase;

import java.sql.Date;

/** A DATE value (type 11), held as a Date or as the fields it was given with. */
public class DateData extends BaseData {

   public DateData() {
      super(11);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Date || x instanceof CalendarTimestamp ? x : new Date(stampOf(x, errors).getMillis(null, true, false));
   }
}
