package com.seltera.jdbc.greenplumbase;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * A date and time as its fields (year, month from 0, day, hour, minute, second, nanoseconds), read in the
 * calendar a value was given with, so the fields can be sent as they are whatever the JVM's time zone.
 */
public class CalendarTimestamp {

   private static String footprint = "$Revision: #1 $";
   // Message texts for parse failures, looked up once a connection has its messages (BaseConnection)
   public static String parseErrorMessage;
   public static String valueErrorMessage;
   private static final int[] SCALE = { 1, 100000000, 10000000, 1000000, 100000, 10000, 1000, 100, 10, 1 };
   protected int year;
   protected int month;
   protected int day;
   protected int hour;
   protected int minute;
   protected int second;
   protected int nanos;

   public CalendarTimestamp(int year, int month, int day, int hour, int minute, int second, int nanos) {
      this.year = year;
      this.month = month;
      this.day = day;
      this.hour = hour;
      this.minute = minute;
      this.second = second;
      this.nanos = nanos;
   }

   /** The fields of ts in the calendar's time zone, or in the default one when cal is null. */
   public CalendarTimestamp(Timestamp ts, Calendar cal) {
      Calendar c = cal != null ? (Calendar) cal.clone() : Calendar.getInstance();
      c.setTimeInMillis(ts.getTime());
      this.year = c.get(Calendar.ERA) == 0 ? 1 - c.get(Calendar.YEAR) : c.get(Calendar.YEAR);
      this.month = c.get(Calendar.MONTH);
      this.day = c.get(Calendar.DAY_OF_MONTH);
      this.hour = c.get(Calendar.HOUR_OF_DAY);
      this.minute = c.get(Calendar.MINUTE);
      this.second = c.get(Calendar.SECOND);
      this.nanos = ts.getNanos();
   }

   public int getYear() { return year; }

   public int getMonth() { return month; }

   public int getDay() { return day; }

   public int getHour() { return hour; }

   public int getMinute() { return minute; }

   public int getSecond() { return second; }

   public int getNanos() { return nanos; }

   /**
    * The instant of the fields in the calendar (the default one when cal is null); without the date part it is
    * that time on 1970-01-01, without the time part midnight.
    */
   public long getMillis(Calendar cal, boolean withDate, boolean withTime) {
      Calendar c = cal != null ? (Calendar) cal.clone() : Calendar.getInstance();
      c.clear();
      if (withDate) {
         c.set(Calendar.ERA, year > 0 ? 1 : 0);
         c.set(year > 0 ? year : 1 - year, month, day);
      } else {
         c.set(1970, 0, 1);
      }
      if (withTime) {
         c.set(Calendar.HOUR_OF_DAY, hour);
         c.set(Calendar.MINUTE, minute);
         c.set(Calendar.SECOND, second);
         c.set(Calendar.MILLISECOND, nanos / 1000000);
      }
      return c.getTimeInMillis();
   }

   public Timestamp toTimestamp() {
      Timestamp ts = new Timestamp(getMillis(null, true, true));
      ts.setNanos(nanos);
      return ts;
   }

   /**
    * Parses yyyy-mm-dd, hh:mm:ss[.fraction] or both separated by a space or a T; a trailing time zone offset
    * is ignored. Throws IllegalArgumentException on a malformed text or a field out of range.
    */
   public static CalendarTimestamp parse(String text) {
      int[] f = new int[7];
      int[] pos = { 0 };
      int n = text.length();
      if (n == 0) throw new IllegalArgumentException(parseErrorMessage);
      int first = number(text, pos, 9);
      if (pos[0] < n && text.charAt(pos[0]) == '-') {
         f[0] = first;
         pos[0]++;
         f[1] = number(text, pos, 2);
         expect(text, pos, '-');
         f[2] = number(text, pos, 2);
         if (pos[0] + 1 < n && (text.charAt(pos[0]) == ' ' || text.charAt(pos[0]) == 'T')
               && Character.isDigit(text.charAt(pos[0] + 1))) {
            pos[0]++;
            f[3] = number(text, pos, 2);
            time(text, pos, f);
         }
      } else {
         f[0] = 1970;
         f[1] = 1;
         f[2] = 1;
         f[3] = first;
         time(text, pos, f);
      }
      if (pos[0] < n && "+- Z".indexOf(text.charAt(pos[0])) < 0) throw new IllegalArgumentException(parseErrorMessage);
      // PostgreSQL marks years before 1 AD with a trailing " BC"; year 0 stands for 1 BC
      if (text.endsWith(" BC")) f[0] = 1 - f[0];
      if (f[1] < 1 || f[1] > 12 || f[2] < 1 || f[2] > 31 || f[3] > 24 || f[4] > 59 || f[5] > 60) {
         throw new IllegalArgumentException(valueErrorMessage);
      }
      return new CalendarTimestamp(f[0], f[1] - 1, f[2], f[3], f[4], f[5], f[6]);
   }

   private static void time(String text, int[] pos, int[] f) {
      expect(text, pos, ':');
      f[4] = number(text, pos, 2);
      expect(text, pos, ':');
      f[5] = number(text, pos, 2);
      if (pos[0] < text.length() && text.charAt(pos[0]) == '.') {
         pos[0]++;
         int start = pos[0];
         int digits = number(text, pos, 9);
         f[6] = digits * SCALE[pos[0] - start];
         while (pos[0] < text.length() && Character.isDigit(text.charAt(pos[0]))) pos[0]++;
      }
   }

   private static void expect(String text, int[] pos, char c) {
      if (pos[0] >= text.length() || text.charAt(pos[0]) != c) throw new IllegalArgumentException(parseErrorMessage);
      pos[0]++;
   }

   // Reads 1 to max digits at pos
   private static int number(String text, int[] pos, int max) {
      int start = pos[0];
      int v = 0;
      while (pos[0] < text.length() && pos[0] - start < max && Character.isDigit(text.charAt(pos[0]))) {
         v = v * 10 + (text.charAt(pos[0]++) - '0');
      }
      if (pos[0] == start) throw new IllegalArgumentException(parseErrorMessage);
      return v;
   }
}
