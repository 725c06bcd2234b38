package com.seltera.jdbc.greenplumbase;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * A timestamp parameter of a callable statement with the calendar it was set with: its fields are those of
 * the timestamp in that calendar's time zone.
 */
public class TimestampWithCalendar extends CalendarTimestamp {

   public TimestampWithCalendar(Timestamp ts, Calendar cal) {
      super(ts, cal);
   }
}
