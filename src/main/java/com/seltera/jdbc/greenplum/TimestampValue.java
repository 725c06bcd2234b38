/*
 * Holds a timestamp-without-zone column as text bytes. parseFields reads year, month, day, time
 * and fraction once, guarded by the parsed flag, and each getter returns null for SQL NULL first.
 * Date and Time results use the deprecated field constructors in the default zone. Timestamp
 * results go through the cached calendar or the caller's, and getObject returns the calendar-free
 * Timestamp. copy builds a separate value holding the same text.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class TimestampValue
  extends TextValue
{
  private static String footprint = "$Revision: #7 $";
  
  public TimestampValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 160, paramInt);
  }
  
 
  public TimestampValue(TimestampValue paramTimestampValue)
  {
    // Copies only the used bytes and the null flag, and the parsed fields are left behind.
    super(paramTimestampValue.baseConnection, 160, paramTimestampValue.bytes.length);
    this.length = paramTimestampValue.length;
    if (this.length > 0) {
      System.arraycopy(paramTimestampValue.bytes, 0, this.bytes, 0, paramTimestampValue.length);
    }
    this.isNull = paramTimestampValue.isNull;
  }
  
  @Override
  public ValueBase copy() throws SQLException {
    return new TimestampValue(this);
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
  
  int year;
  int month;
  int day;
  int hours;
  int minutes;
  int seconds;
  int nanos;
  
  // Parses the text form yyyy-mm-dd hh:mm:ss[.fraction] into the date and time fields.
  final void parseFields()
  {
    if (this.parsed) return;
    int i = 0;
    
    // The date and the hour and minute loops have no length check. They rely on both dashes, the
    // space and both colons being in the buffer.
    this.year = 0;
    while (this.bytes[i] != 45) this.year = (this.year * 10 + (this.bytes[(i++)] - 48));
    i++;
    this.month = 0;
    while (this.bytes[i] != 45) this.month = (this.month * 10 + (this.bytes[(i++)] - 48));
    i++;
    this.day = 0;
    while (this.bytes[i] != 32) this.day = (this.day * 10 + (this.bytes[(i++)] - 48));
    i++;
    
    this.hours = 0;
    while (this.bytes[i] != 58) { this.hours = (this.hours * 10 + (this.bytes[(i++)] - 48));
    }
    i++;
    this.minutes = 0;
    while (this.bytes[i] != 58) { this.minutes = (this.minutes * 10 + (this.bytes[(i++)] - 48));
    }
    i++;
    this.seconds = 0;
    while ((i < this.length) && (this.bytes[i] != 46)) {
      this.seconds = (this.seconds * 10 + (this.bytes[(i++)] - 48));
    }
    this.nanos = 0;
    if ((i < this.length) && (this.bytes[i] == 46)) {
      i++;
      // Every byte after '.' up to the end counts as a digit, with no rounding. ".123" gives j = 3
      // and k = 123, and six multiplications yield 123000000.
      int j = this.length - i;
      int k = 0;
      for (int m = 1; m <= j; m++) {
        k = k * 10 + (this.bytes[(i++)] - 48);
      }
      this.nanos = k;
      for (int m = 9; m > j; m--) this.nanos *= 10;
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
  public Date getDate(int paramInt, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    // The deprecated constructor takes the year minus 1900 and a month from 0 and drops the time.
    // "2020-03-05" becomes Date(120, 2, 5) in the default zone.
    return new Date(this.year - 1900, this.month - 1, this.day);
  }
  
  @Override
  public Time getTime(int paramInt, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    // Drops the date and nanos, placing the time on 1970-01-01 in the default zone.
    return new Time(this.hours, this.minutes, this.seconds);
  }
  
  @Override
  public Timestamp getTimestamp(ErrorFactory errorFactory)
  {
    if (this.isNull) return null;
    parseFields();
    Calendar localCalendar = getCalendar();
    localCalendar.clear();
    // The cached calendar reads the fields in the default zone, and month - 1 converts to
    // Calendar's 0-based month.
    localCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    Timestamp localTimestamp = new Timestamp(localCalendar.getTimeInMillis());
    localTimestamp.setNanos(this.nanos);
    return localTimestamp;
  }
  
  @Override
  public Timestamp getTimestamp(Calendar paramCalendar, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    
    paramCalendar.clear();
    // Reads the same fields in the caller's calendar zone, so the instant shifts with that zone.
    paramCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    Timestamp localTimestamp = new Timestamp(paramCalendar.getTimeInMillis());
    localTimestamp.setNanos(this.nanos);
    return localTimestamp;
  }
  
  @Override
  public Object getObject(int paramInt1, int paramInt2, int paramInt3, BaseConnection paramBaseConnection, ErrorFactory errorFactory) throws SQLException
  {
    // Its arguments are ignored, and it returns the default-zone Timestamp.
    return getTimestamp(errorFactory);
  }
}
