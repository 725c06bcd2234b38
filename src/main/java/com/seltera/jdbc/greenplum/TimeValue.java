/*
 * Holds a time-without-zone column as text bytes. parseFields fills the hour, minute, second and
 * nanosecond fields once, guarded by the parsed flag. Each getter returns null for SQL NULL before
 * parsing. Time results come from the local-time Time constructor or from the caller's calendar.
 * Timestamp results place the time on 1970-01-01 with full nanoseconds. copy builds a separate
 * value that holds the same text.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.CalendarTimestamp;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class TimeValue
    extends TextValue
{
  private static String footprint = "$Revision: #10 $";
  private static String timeFormat;
  
  public TimeValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 158, paramInt);
    
    // Looks up a message through the connection's error factory and stores it in a static field,
    // so all instances share the text loaded most recently.
    timeFormat = ((ConnectionState) paramGreenplumImplConnection).connection.getErrorFactory().getMessages().getMessage(6187, null, false);
  } 
  
  public TimeValue(TimeValue paramTimeValue) {
    // Allocates a buffer of the source's capacity and copies only its used bytes and its null
    // flag. The parsed time fields and the calendar are not carried over.
    super(paramTimeValue.baseConnection, 158, paramTimeValue.bytes.length);
    this.length = paramTimeValue.length;
    if (this.length > 0) {
      System.arraycopy(paramTimeValue.bytes, 0, this.bytes, 0, paramTimeValue.length);
    }
    
    this.isNull = paramTimeValue.isNull;
  }
  
  @Override
  public ValueBase copy() throws SQLException {
    return new TimeValue(this);
  }
  
  private Calendar calendar;
  
  final Calendar getCalendar() {
    if (this.calendar == null) {
      this.calendar = newCalendar();
    }
    return this.calendar;
  }
  
  final Calendar newCalendar() {
    return Calendar.getInstance();
  }
  
  int hours;
  int minutes;
  int seconds;
  int nanos;
  
  // Parses the text form hh:mm:ss[.fraction] into the time fields.
  final void parseFields()
  {
    if (this.parsed) return;
    int i = 0;
    
    this.hours = 0;
    while (this.bytes[i] != 58) { this.hours = (this.hours * 10 + (this.bytes[(i++)] - 48));
    }
    i++;
    
    this.minutes = 0;
    while (this.bytes[i] != 58) { this.minutes = (this.minutes * 10 + (this.bytes[(i++)] - 48));
    }
    i++;
    
    this.seconds = 0;
    // Unlike the zoned forms, the seconds end at '.' or at the end of the text, so a bare
    // "hh:mm:ss" parses with no fraction.
    while ((i < this.length) && (this.bytes[i] != 46)) {
      this.seconds = (this.seconds * 10 + (this.bytes[(i++)] - 48));
    }
    
    this.nanos = 0;
    if ((i < this.length) && (this.bytes[i] == 46)) {
      i++;
      int j = 0;
      boolean bool = false;
      int k = 0;
      while ((i < this.length) && (this.bytes[i] != 45) && (this.bytes[i] != 43)) {
        // Stops after nine digits. bool is set only inside the loop, where i < length holds, so
        // the tenth-digit read below stays inside the text.
        if (k == 9) {
          bool = true;
          break;
        }
        j = j * 10 + (this.bytes[(i++)] - 48);
        k++;
      }
      this.nanos = j;
      
      // round on the tenth fractional digit
      if ((bool == true) && (this.bytes[i] >= 53))
        if (++j > 999999999) {
          this.seconds += 1;
          this.nanos = 0;
        }
        else {
          this.nanos = j;
        }
      // scales the parsed digits to nanoseconds
      int[] arrayOfInt = { 0, 100000000, 10000000, 1000000, 100000, 10000, 1000, 100, 10, 1 };
      // k digits need a factor of 10 to the power 9 - k. ".25" gives 25 × 10000000 = 250000000,
      // and nine digits use factor 1.
      if (this.nanos > 0) this.nanos *= arrayOfInt[k];
    }
    this.parsed = true;
  }
  
  @Override
  public String getString(int paramInt, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    paramInt &= 2147483647;
    int i = paramInt < this.length ? paramInt : this.length;
    char[] arrayOfChar = new char[i];
    for (int j = 0; j < i; j++) arrayOfChar[j] = ((char)this.bytes[j]);
    return new String(arrayOfChar, 0, i);
  }
  
  @Override
  public Timestamp getTimestamp(ErrorFactory errorFactory)
  {
    if (this.isNull) return null;
    parseFields();
    Calendar localCalendar = getCalendar();
    localCalendar.clear();
    localCalendar.set(1970, 0, 1, this.hours, this.minutes, this.seconds);
    Timestamp localTimestamp = new Timestamp(localCalendar.getTimeInMillis());
    // setNanos replaces the whole fractional second, so precision below milliseconds survives.
    localTimestamp.setNanos(this.nanos);
    return localTimestamp;
  }
  
  @Override
  public Time getTime(int paramInt, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    // The deprecated Time(int, int, int) constructor reads the fields as local time on 1970-01-01
    // and drops nanos.
    return new Time(this.hours, this.minutes, this.seconds);
  }
  
  @Override
  public Time getTime(int paramInt, Calendar paramCalendar, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    if (paramCalendar != null) {
      // After clear() the date fields fall back to 1970-01-01, so only the time of day is set, in
      // the caller's zone. A null calendar falls back to the default-zone constructor.
      paramCalendar.clear();
      
      paramCalendar.set(Calendar.HOUR_OF_DAY, this.hours);
      paramCalendar.set(Calendar.MINUTE, this.minutes);
      paramCalendar.set(Calendar.SECOND, this.seconds);
      return new Time(paramCalendar.getTimeInMillis());
    }
    
    return new Time(this.hours, this.minutes, this.seconds);
  }
  
  @Override
  public CalendarTimestamp getCalendarTimestamp(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    parseFields();
    
    // Hour 24 becomes hour 0 of day 2: "24:00:00" gives day 2 at 00:00:00.
    int i = 1;
    int j = this.hours;
    if (24 == j) {
      j = 0;
      i++;
    }
    return new CalendarTimestamp(1970, 0, i, j, this.minutes, this.seconds, this.nanos);
  }
  
 
  @Override
  public Timestamp getTimestamp(Calendar paramCalendar, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    
    paramCalendar.clear();
    paramCalendar.set(1970, 0, 1, this.hours, this.minutes, this.seconds);
    Timestamp localTimestamp = new Timestamp(paramCalendar.getTimeInMillis());
    localTimestamp.setNanos(this.nanos);
    return localTimestamp;
  }
}
