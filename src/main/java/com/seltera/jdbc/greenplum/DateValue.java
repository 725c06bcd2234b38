package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.CalendarTimestamp;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * A date received in the text format of DateStyle ISO: yyyy-mm-dd, with " BC" for years before Christ.
 */
public class DateValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";
  int year;
  int month;
  int day;
  private Calendar calendar;

  public DateValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 157, paramInt + 3);
  }

  private DateValue(DateValue paramDateValue) {
    super(paramDateValue.baseConnection, 157, paramDateValue.length);
  }

  public ValueBase copy() throws SQLException {
    DateValue localDateValue = new DateValue(this);
    copyTo(localDateValue);
    return localDateValue;
  }

  // Parses yyyy-mm-dd[ BC] into the date fields; infinity has none.
  final void parseFields(ErrorFactory errorFactory) throws SQLException
  {
    if (this.parsed) return;
    int i = 0;
    int[] arrayOfInt = new int[3];
    for (int j = 0; j < 3; j++) {
      int k = i;
      while (i < this.length && this.bytes[i] >= 48 && this.bytes[i] <= 57) {
        arrayOfInt[j] = arrayOfInt[j] * 10 + (this.bytes[i++] - 48);
      }
      if (i == k || (j < 2 && (i >= this.length || this.bytes[i++] != 45))) throw conversionError(errorFactory);
    }
    this.year = arrayOfInt[0];
    // year 1 BC is year 0 of the calendar, 2 BC is -1
    if (i + 3 <= this.length && this.bytes[i] == 32 && this.bytes[i + 1] == 66 && this.bytes[i + 2] == 67) this.year = 1 - this.year;
    this.month = arrayOfInt[1] - 1;
    this.day = arrayOfInt[2];
    this.parsed = true;
  }

  final Calendar getCalendar() {
    if (this.calendar == null) this.calendar = Calendar.getInstance();
    return this.calendar;
  }

  private final long millis(Calendar paramCalendar) {
    paramCalendar.clear();
    if (this.year <= 0) {
      paramCalendar.set(Calendar.ERA, 0);
      paramCalendar.set(1 - this.year, this.month, this.day, 0, 0, 0);
    } else {
      paramCalendar.set(this.year, this.month, this.day, 0, 0, 0);
    }
    return paramCalendar.getTimeInMillis();
  }

  public Date getDate(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    parseFields(errorFactory);
    return new Date(millis(getCalendar()));
  }

  public Date getDate(int paramInt, Calendar paramCalendar, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    parseFields(errorFactory);
    return new Date(millis(paramCalendar != null ? paramCalendar : getCalendar()));
  }

  public Timestamp getTimestamp(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    parseFields(errorFactory);
    return new Timestamp(millis(getCalendar()));
  }

  public Timestamp getTimestamp(Calendar paramCalendar, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    parseFields(errorFactory);
    return new Timestamp(millis(paramCalendar != null ? paramCalendar : getCalendar()));
  }

  public CalendarTimestamp getCalendarTimestamp(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    parseFields(errorFactory);
    return new CalendarTimestamp(this.year, this.month, this.day, 0, 0, 0, 0);
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return getDate(-1, this.baseConnection.getErrorFactory());
  }
}
