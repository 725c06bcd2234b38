/*
 * Holds a timestamp-with-zone column as text bytes and converts it to JDBC values. parseFields
 * reads the date, time, fraction and zone offset once, guarded by the parsed flag. Each getter
 * loads the six date-time fields into a calendar and then calls setZone, so the instant follows
 * the offset written in the text rather than the calendar's own zone. getObject returns the same
 * Timestamp as getTimestamp.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.ErrorFactory;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class TimestampTzValue
  extends ConnectionTextValue
{
  private static String footprint = "$Revision: #2 $";
  
  public TimestampTzValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(paramGreenplumImplConnection, 161, paramInt);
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
  int zoneHours;
  int zoneMinutes;
  
  // Parses the text form yyyy-mm-dd hh:mm:ss[.fraction]+-hh[:mm] into the date, time and zone fields.
  final void parseFields()
  {
    if (this.parsed) return;
    // Every loop up to the zone sign has no length check. The text must hold both dashes, the
    // space, both colons, and a '.', '+' or '-' after the seconds.
    int i = 0;
    
    this.year = 0;
    while (this.bytes[i] != 45) { this.year = (this.year * 10 + (this.bytes[(i++)] - 48));
    }
    i++;
    
    this.month = 0;
    while (this.bytes[i] != 45) { this.month = (this.month * 10 + (this.bytes[(i++)] - 48));
    }
    i++;
    
    this.day = 0;
    while (this.bytes[i] != 32) { this.day = (this.day * 10 + (this.bytes[(i++)] - 48));
    }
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
    // The seconds stop at '-' as well as at '+', because either sign starts the zone.
    while ((this.bytes[i] != 46) && (this.bytes[i] != 45) && (this.bytes[i] != 43)) {
      this.seconds = (this.seconds * 10 + (this.bytes[(i++)] - 48));
    }
    
    this.nanos = 0;
    if (this.bytes[i] == 46) {
      i++;
      int j = 0;
      int k = 0;
      // Keeps the first nine fraction digits and rounds on a tenth digit of 5 or more. Example:
      // nine 9s then 6 overflow 999999999, so seconds go up by one and j becomes 0.
      while ((this.bytes[i] != 45) && (this.bytes[i] != 43)) {
        if (k < 9) {
          j = j * 10 + (this.bytes[i] - 48);
        }
        else if ((k == 9) && 
          (this.bytes[i] >= 53) && 
          (++j > 999999999)) {
          this.seconds += 1;
          j = 0;
        }
        
        k++;
        i++;
      }
      this.nanos = j;
      
      // Pads to nanoseconds: ".25" gives j = 25 and k = 2, and seven multiplications yield
      // 250000000.
      for (int m = 9; m > k; m--) this.nanos *= 10;
    }
    boolean bool = this.bytes[i] == 45;
    
    i++;
    
    this.zoneHours = 0;
    while ((i < this.length) && (this.bytes[i] != 58)) {
      this.zoneHours = (this.zoneHours * 10 + (this.bytes[(i++)] - 48));
    }
    // The sign applies to the hours only, and zoneMinutes keeps its positive value for setZone to
    // sign.
    if (bool) this.zoneHours = (-this.zoneHours);
    this.zoneMinutes = 0;
    if ((i < this.length) && (this.bytes[i] == 58)) {
      i++;
      while (i < this.length) this.zoneMinutes = (this.zoneMinutes * 10 + (this.bytes[(i++)] - 48));
    }
    this.parsed = true;
  }
  
  /** Makes the calendar read its fields at the value's own zone offset. */
  private void setZone(Calendar calendar) {
    // Offset in milliseconds, with minutes taking the sign of the hours. "-05:30" gives (-300 -
    // 30) × 60000 = -19800000, and "+02" gives 7200000.
    calendar.set(Calendar.ZONE_OFFSET, (this.zoneHours * 60 + (this.zoneHours < 0 ? -this.zoneMinutes : this.zoneMinutes)) * 60000);
    // A zero daylight offset keeps the calendar from adding a seasonal shift on top of the offset
    // from the text.
    calendar.set(Calendar.DST_OFFSET, 0);
  }

  @Override
  public String getString(int paramInt, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) { return null;
    }
    paramInt &= 2147483647;
    int i = paramInt < this.length ? paramInt : this.length;
    char[] arrayOfChar = new char[i];
    for (int j = 0; j < i; j++) { arrayOfChar[j] = ((char)this.bytes[j]);
    }
    return new String(arrayOfChar, 0, i);
  }
  
  @Override
  public Date getDate(int paramInt, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    Calendar localCalendar = getCalendar();
    localCalendar.clear();
    // Calendar months count from 0, hence month - 1. Example "2020-03-05 10:00:00-05": month 2,
    // ZONE_OFFSET -18000000, giving the instant 15:00 UTC.
    localCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    setZone(localCalendar);
    return new Date(localCalendar.getTimeInMillis());
  }
  
  @Override
  public Date getDate(int paramInt, Calendar paramCalendar, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    
    // The caller's calendar is cleared and its zone is overridden by the value's offset, so the
    // result is the same whatever zone it had. The offset stays set on that calendar afterwards.
    paramCalendar.clear();
    paramCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    setZone(paramCalendar);
    
 
    return new Date(paramCalendar.getTimeInMillis());
  }
  
  @Override
  public Time getTime(int paramInt, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();
    Calendar localCalendar = getCalendar();
    localCalendar.clear();
    localCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    setZone(localCalendar);

 
    return new Time(localCalendar.getTimeInMillis());
  }
  
  @Override
  public Time getTime(int paramInt, Calendar paramCalendar, ErrorFactory errorFactory)
    throws SQLException
  {
    if (this.isNull) return null;
    parseFields();

    paramCalendar.clear();
    paramCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    setZone(paramCalendar);
    return new Time(paramCalendar.getTimeInMillis());
  }
  
  @Override
  public Timestamp getTimestamp(ErrorFactory errorFactory)
  {
    if (this.isNull) return null;
    parseFields();
    Calendar localCalendar = getCalendar();
    localCalendar.clear();
    localCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    setZone(localCalendar);
    Timestamp localTimestamp = new Timestamp(localCalendar.getTimeInMillis());
    // setNanos replaces the fractional second with the full parsed precision.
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
    paramCalendar.set(this.year, this.month - 1, this.day, this.hours, this.minutes, this.seconds);
    setZone(paramCalendar);
    
 
    Timestamp localTimestamp = new Timestamp(paramCalendar.getTimeInMillis());
    localTimestamp.setNanos(this.nanos);
    return localTimestamp;
  }
  
  @Override
  public Object getObject(int paramInt1, int paramInt2, int paramInt3, BaseConnection paramBaseConnection, ErrorFactory errorFactory) throws SQLException
  {
    // Its arguments are ignored, and it returns a Timestamp built in the cached calendar.
    return getTimestamp(errorFactory);
  }
}
