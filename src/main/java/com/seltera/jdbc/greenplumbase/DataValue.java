package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.Codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

import javax.sql.rowset.serial.SerialBlob;

/**
 * One value of a column or parameter and its conversions to what a getter asks for. The driver's value type
 * codes: 1 byte, 2 bytes, 3 short, 4 int, 5 long, 6 float, 7 double, 8 BigDecimal, 9 boolean, 10 string,
 * 11 date, 12 time, 13 timestamp, 14 binary stream, 15 ASCII stream, 16 two-byte Unicode stream, 17 UTF-8
 * stream (setUnicodeStream), 18 character stream, 19 Blob, 20 Clob, 21 other object, 22 Array.
 * The conversions work on the value's object (getObject()); subclasses with their own storage override them.
 */
public abstract class DataValue implements ValueHandler {

   private static String footprint = "$Revision: #1 $";
   // the value type code
   public int type;

   public int getType() {
      return type;
   }

   public abstract boolean isNull() throws SQLException;

   /** The value as its own Java object, null for SQL NULL. */
   public abstract Object getObject() throws SQLException;

   /** Sets the value from an object of the value type valueType; null sets SQL NULL. */
   public void setValue(int valueType, Object value) throws SQLException {
      throw new SQLFeatureNotSupportedException(getClass().getName() + ".setValue", "HYC00");
   }

   public void setNull() throws SQLException { setValue(type, null); }

   public void setString(String x) throws SQLException { setValue(10, x); }

   public void setBoolean(boolean x) throws SQLException { setValue(9, Boolean.valueOf(x)); }

   public void setByte(byte x) throws SQLException { setValue(1, Byte.valueOf(x)); }

   public void setShort(short x) throws SQLException { setValue(3, Short.valueOf(x)); }

   public void setInt(int x) throws SQLException { setValue(4, Integer.valueOf(x)); }

   public void setLong(long x) throws SQLException { setValue(5, Long.valueOf(x)); }

   public void setFloat(float x) throws SQLException { setValue(6, Float.valueOf(x)); }

   public void setDouble(double x) throws SQLException { setValue(7, Double.valueOf(x)); }

   public void setBigDecimal(BigDecimal x) throws SQLException { setValue(8, x); }

   // ---- the value type codes

   /** The value type a column or parameter of the JDBC type sqlType is read as. */
   public static int valueTypeFor(int sqlType) {
      switch (sqlType) {
         case Types.BIT: case Types.BOOLEAN: return 9;
         case Types.TINYINT: return 1;
         case Types.SMALLINT: return 3;
         case Types.INTEGER: return 4;
         case Types.BIGINT: return 5;
         case Types.REAL: return 6;
         case Types.FLOAT: case Types.DOUBLE: return 7;
         case Types.NUMERIC: case Types.DECIMAL: return 8;
         case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: case Types.NCHAR: case Types.NVARCHAR:
         case Types.LONGNVARCHAR: case Types.NULL: return 10;
         case Types.DATE: return 11;
         case Types.TIME: case Types.TIME_WITH_TIMEZONE: return 12;
         case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE: return 13;
         case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return 2;
         case Types.BLOB: return 19;
         case Types.CLOB: case Types.NCLOB: case Types.SQLXML: return 20;
         case Types.ARRAY: return 22;
         default: return 21;
      }
   }

   public static int internalTypeFor(int sqlType) {
      return valueTypeFor(sqlType);
   }

   /** The value type of a Java object, 0 when the driver takes no such object. */
   public static int classifyObject(Object x) {
      if (x == null) return 10;
      if (x instanceof String) return 10;
      if (x instanceof Boolean) return 9;
      if (x instanceof Byte) return 1;
      if (x instanceof Short) return 3;
      if (x instanceof Integer) return 4;
      if (x instanceof Long) return 5;
      if (x instanceof Float) return 6;
      if (x instanceof Double) return 7;
      if (x instanceof BigDecimal || x instanceof BigInteger) return 8;
      if (x instanceof byte[]) return 2;
      if (x instanceof Date) return 11;
      if (x instanceof Time) return 12;
      if (x instanceof Timestamp || x instanceof CalendarTimestamp) return 13;
      if (x instanceof java.util.Date || x instanceof Calendar) return 13;
      if (x instanceof InputStream) return 14;
      if (x instanceof Reader) return 18;
      if (x instanceof Blob) return 19;
      if (x instanceof Clob) return 20;
      if (x instanceof Array) return 22;
      if (x instanceof Character) return 10;
      return 0;
   }

   /**
    * The value type of a Java object set for the JDBC type sqlType: a stream set for a character type is an
    * ASCII stream, an object set for a binary or character type keeps its own type.
    */
   public static int classifyObject(Object x, int sqlType) {
      int t = classifyObject(x);
      if (t == 14 && valueTypeFor(sqlType) == 10) return 15;
      if (t == 0 && (sqlType == Types.OTHER || sqlType == Types.JAVA_OBJECT || sqlType == Types.STRUCT)) return 21;
      return t;
   }

   /** The time of x taken in cal's time zone (toCalendar) or from it into the default one. */
   public static Time adjustTime(Time x, Calendar cal, boolean toCalendar) {
      if (x == null || cal == null) return x;
      Calendar from = toCalendar ? Calendar.getInstance() : (Calendar) cal.clone();
      Calendar to = toCalendar ? (Calendar) cal.clone() : Calendar.getInstance();
      from.setTimeInMillis(x.getTime());
      to.clear();
      to.set(1970, 0, 1, from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE), from.get(Calendar.SECOND));
      to.set(Calendar.MILLISECOND, from.get(Calendar.MILLISECOND));
      return new Time(to.getTimeInMillis());
   }

   // ---- getters

   public String getString(int maxLength, ErrorFactory errors) throws SQLException {
      Object o = getObject();
      if (o == null) return null;
      String s = textOf(o, errors);
      return maxLength > 0 && s.length() > maxLength ? s.substring(0, maxLength) : s;
   }

   public boolean getBoolean(ErrorFactory errors) throws SQLException {
      Object o = getObject();
      return o != null && booleanOf(o, errors);
   }

   public byte getByte(ErrorFactory errors) throws SQLException {
      return (byte) longOf(getObject(), Byte.MIN_VALUE, Byte.MAX_VALUE, errors);
   }

   public short getShort(ErrorFactory errors) throws SQLException {
      return (short) longOf(getObject(), Short.MIN_VALUE, Short.MAX_VALUE, errors);
   }

   public int getInt(ErrorFactory errors) throws SQLException {
      return (int) longOf(getObject(), Integer.MIN_VALUE, Integer.MAX_VALUE, errors);
   }

   public long getLong(ErrorFactory errors) throws SQLException {
      return longOf(getObject(), Long.MIN_VALUE, Long.MAX_VALUE, errors);
   }

   public float getFloat(ErrorFactory errors) throws SQLException {
      double d = getDouble(errors);
      if (!Double.isInfinite(d) && !Double.isNaN(d) && Math.abs(d) > Float.MAX_VALUE) throw cannotConvert(errors);
      return (float) d;
   }

   public double getDouble(ErrorFactory errors) throws SQLException {
      return doubleOf(getObject(), errors);
   }

   public BigDecimal getBigDecimal(ErrorFactory errors) throws SQLException {
      Object o = getObject();
      return o == null ? null : decimalOf(o, errors);
   }

   /** The value as a BigDecimal rounded half up to scale digits (kept as it is for a negative scale). */
   public BigDecimal getScaledBigDecimal(int scale, ErrorFactory errors) throws SQLException {
      BigDecimal d = getBigDecimal(errors);
      return d == null || scale < 0 ? d : d.setScale(scale, RoundingMode.HALF_UP);
   }

   public Object toScaled(int scale, ErrorFactory errors) throws SQLException {
      return getScaledBigDecimal(scale, errors);
   }

   public Object toScaledDecimal(int scale, ErrorFactory errors) throws SQLException {
      return getScaledBigDecimal(scale, errors);
   }

   /** The value as bytes: binary data as it is, text encoded with the codec (UTF-8 without one). */
   public byte[] getBytes(int maxLength, Codec codec, ErrorFactory errors) throws SQLException {
      Object o = getObject();
      if (o == null) return null;
      byte[] b = bytesOf(o, codec, errors);
      if (maxLength > 0 && b.length > maxLength) {
         byte[] cut = new byte[maxLength];
         System.arraycopy(b, 0, cut, 0, maxLength);
         return cut;
      }
      return b;
   }

   public byte[] getBytes(int maxLength, ErrorFactory errors) throws SQLException {
      return getBytes(maxLength, (Codec) null, errors);
   }

   /** binaryOption 1 returns binary data as it is, as getBytes always does; text is encoded in UTF-8. */
   public byte[] getBytes(int maxLength, int binaryOption, ErrorFactory errors) throws SQLException {
      return getBytes(maxLength, (Codec) null, errors);
   }

   /** Text is encoded in the named encoding. */
   public byte[] getBytes(int maxLength, String encoding, ErrorFactory errors) throws SQLException {
      Codec codec = null;
      if (encoding != null) {
         try {
            codec = Codec.forName(encoding, null);
         } catch (Exception e) {
            throw cannotConvert(errors);
         }
      }
      return getBytes(maxLength, codec, errors);
   }

   /** The date and time fields of the value (getTypedValue unless a value reads them its own way). */
   public CalendarTimestamp getCalendarTimestamp(int maxLength, ErrorFactory errors) throws SQLException {
      return getTypedValue(maxLength, errors);
   }

   /** The date and time fields of the value's object (BufferedValue parses its text). */
   public CalendarTimestamp getTypedValue(int maxLength, ErrorFactory errors) throws SQLException {
      Object o = getObject();
      return o == null ? null : stampOf(o, errors);
   }

   public Date getDate(int maxLength, ErrorFactory errors) throws SQLException {
      return getDate(maxLength, null, errors);
   }

   /** The date of the value's fields taken in cal's time zone (the default one when cal is null). */
   public Date getDate(int maxLength, Calendar cal, ErrorFactory errors) throws SQLException {
      CalendarTimestamp ct = getCalendarTimestamp(maxLength, errors);
      return ct == null ? null : new Date(ct.getMillis(cal, true, false));
   }

   public Time getTime(int maxLength, ErrorFactory errors) throws SQLException {
      return getTime(maxLength, null, errors);
   }

   public Time getTime(int maxLength, Calendar cal, ErrorFactory errors) throws SQLException {
      CalendarTimestamp ct = getCalendarTimestamp(maxLength, errors);
      return ct == null ? null : new Time(ct.getMillis(cal, false, true));
   }

   public Timestamp getTimestamp(ErrorFactory errors) throws SQLException {
      return getTimestamp((Calendar) null, errors);
   }

   /** The date and time fields, as the protocol writer sends them. */
   public final CalendarTimestamp getTimestamp(int maxLength, ErrorFactory errors) throws SQLException {
      return getCalendarTimestamp(maxLength, errors);
   }

   public Timestamp getTimestamp(Calendar cal, ErrorFactory errors) throws SQLException {
      CalendarTimestamp ct = getCalendarTimestamp(-1, errors);
      if (ct == null) return null;
      Timestamp ts = new Timestamp(ct.getMillis(cal, true, true));
      ts.setNanos(ct.getNanos());
      return ts;
   }

   public final Date getDateWithCalendar(int maxLength, Calendar cal, ErrorFactory errors) throws SQLException {
      return getDate(maxLength, cal, errors);
   }

   public final Time getTimeWithCalendar(int maxLength, Calendar cal, ErrorFactory errors) throws SQLException {
      return getTime(maxLength, cal, errors);
   }

   public final Timestamp getTimestampWithCalendar(Calendar cal, ErrorFactory errors) throws SQLException {
      return getTimestamp(cal, errors);
   }

   // ---- streams and LOBs

   public InputStream getBinaryStream() throws SQLException {
      return getBinaryStream(-1, null, null, false);
   }

   public InputStream getBinaryStream(int maxLength, BaseConnection connection, ErrorFactory errors, boolean newStreams)
         throws SQLException {
      Object o = getObject();
      if (o == null || (o instanceof InputStream && maxLength <= 0)) return (InputStream) o;
      return new ByteArrayInputStream(getBytes(maxLength, (Codec) null, errors));
   }

   public InputStream getAsciiStream(int maxLength, BaseConnection connection, ErrorFactory errors, boolean newStreams)
         throws SQLException {
      return encodedStream(maxLength, "US-ASCII", errors);
   }

   /** The text as a stream of two-byte Unicode characters, high byte first. */
   public InputStream getUnicodeStream(int maxLength, BaseConnection connection, ErrorFactory errors) throws SQLException {
      return encodedStream(maxLength, "UTF-16BE", errors);
   }

   public Reader getCharacterStream(int maxLength, BaseConnection connection, ErrorFactory errors, boolean newStreams)
         throws SQLException {
      Object o = getObject();
      if (o == null || (o instanceof Reader && maxLength <= 0)) return (Reader) o;
      return new StringReader(getString(maxLength, errors));
   }

   public Blob getBlob(BaseConnection connection, ErrorFactory errors) throws SQLException {
      Object o = getObject();
      if (o == null || o instanceof Blob) return (Blob) o;
      return new SerialBlob(getBytes(-1, (Codec) null, errors));
   }

   public Clob getClob(BaseConnection connection, ErrorFactory errors) throws SQLException {
      Object o = getObject();
      if (o == null || o instanceof Clob) return (Clob) o;
      CharacterBuffer buffer = new CharacterBuffer(2048, errors);
      buffer.load(new StringReader(textOf(o, errors)));
      return new ClobImpl(buffer, connection, errors);
   }

   public Array getArray(int maxLength, ErrorFactory errors) throws SQLException {
      Object o = getObject();
      if (o == null || o instanceof Array) return (Array) o;
      throw cannotConvert(errors);
   }

   /**
    * The value as the object a getter of the value type asks for (getObject, getObject(Class)); BigDecimal is
    * scaled when scale is not negative. TINYINT and SMALLINT values come as Integer, as JDBC maps them.
    */
   public Object getObject(int valueType, int maxLength, int scale, BaseConnection connection, ErrorFactory errors)
         throws SQLException {
      if (isNull()) return null;
      switch (valueType) {
         case 1: return Integer.valueOf(getByte(errors));
         case 2: return getBytes(maxLength, (Codec) null, errors);
         case 3: return Integer.valueOf(getShort(errors));
         case 4: return Integer.valueOf(getInt(errors));
         case 5: return Long.valueOf(getLong(errors));
         case 6: return Float.valueOf(getFloat(errors));
         case 7: return Double.valueOf(getDouble(errors));
         case 8: return scale >= 0 ? getScaledBigDecimal(scale, errors) : getBigDecimal(errors);
         case 9: return Boolean.valueOf(getBoolean(errors));
         case 10: return getString(maxLength, errors);
         case 11: return getDate(maxLength, errors);
         case 12: return getTime(maxLength, errors);
         case 13: return getTimestamp(errors);
         case 14: return getBinaryStream(maxLength, connection, errors, true);
         case 15: return getAsciiStream(maxLength, connection, errors, true);
         case 16: case 17: return getUnicodeStream(maxLength, connection, errors);
         case 18: return getCharacterStream(maxLength, connection, errors, true);
         case 19: return getBlob(connection, errors);
         case 20: return getClob(connection, errors);
         case 22: return getArray(maxLength, errors);
         default: return getObject();
      }
   }

   // ---- conversions of an object

   protected final SQLException cannotConvert(ErrorFactory errors) {
      return errors != null ? errors.createException(6024) : new SQLException(null, "22018", 6024);
   }

   /** The charset a byte stream value holds text in; null for binary data, whose text is hex digits. */
   protected String streamCharset() {
      return null;
   }

   private InputStream encodedStream(int maxLength, String charset, ErrorFactory errors) throws SQLException {
      Object o = getObject();
      if (o == null) return null;
      if (o instanceof byte[] || o instanceof Blob || (o instanceof InputStream && streamCharset() == null)) {
         return getBinaryStream(maxLength, null, errors, false);
      }
      return new ByteArrayInputStream(getString(maxLength, errors).getBytes(java.nio.charset.Charset.forName(charset)));
   }

   protected String textOf(Object o, ErrorFactory errors) throws SQLException {
      try {
         if (o instanceof String) return (String) o;
         if (o instanceof BigDecimal) return ((BigDecimal) o).toPlainString();
         if (o instanceof byte[]) return hex((byte[]) o);
         if (o instanceof CalendarTimestamp) return ((CalendarTimestamp) o).toTimestamp().toString();
         if (o instanceof Clob) return ((Clob) o).getSubString(1L, (int) ((Clob) o).length());
         if (o instanceof Blob) return hex(((Blob) o).getBytes(1L, (int) ((Blob) o).length()));
         if (o instanceof Array) return java.util.Arrays.deepToString((Object[]) ((Array) o).getArray());
         if (o instanceof InputStream) {
            byte[] b = readAll((InputStream) o);
            return streamCharset() == null ? hex(b) : new String(b, streamCharset());
         }
         if (o instanceof Reader) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = ((Reader) o).read(buf)) > 0; ) sb.append(buf, 0, n);
            return sb.toString();
         }
         return o.toString();
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw cannotConvert(errors);
      }
   }

   protected final byte[] bytesOf(Object o, Codec codec, ErrorFactory errors) throws SQLException {
      try {
         if (o instanceof byte[]) return (byte[]) o;
         if (o instanceof Blob) return ((Blob) o).getBytes(1L, (int) ((Blob) o).length());
         if (o instanceof InputStream && streamCharset() == null) return readAll((InputStream) o);
      } catch (Exception e) {
         throw cannotConvert(errors);
      }
      return toBytes(textOf(o, errors), codec, errors);
   }

   /** Text encoded with the codec, in UTF-8 without one. */
   protected static byte[] toBytes(String s, Codec codec, ErrorFactory errors) throws SQLException {
      if (codec == null) return s.getBytes(StandardCharsets.UTF_8);
      try {
         int[] count = new int[1];
         byte[] b = codec.encode(s, count);
         if (b.length == count[0]) return b;
         byte[] exact = new byte[count[0]];
         System.arraycopy(b, 0, exact, 0, count[0]);
         return exact;
      } catch (Exception e) {
         throw errors != null ? errors.createException(6024) : new SQLException(null, "22018", 6024);
      }
   }

   protected final boolean booleanOf(Object o, ErrorFactory errors) throws SQLException {
      if (o instanceof Boolean) return ((Boolean) o).booleanValue();
      if (o instanceof Number) return decimalOf(o, errors).signum() != 0;
      String s = textOf(o, errors).trim();
      if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("t") || s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("y")
            || s.equalsIgnoreCase("on")) return true;
      if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("f") || s.equalsIgnoreCase("no") || s.equalsIgnoreCase("n")
            || s.equalsIgnoreCase("off")) return false;
      return decimalOf(s, errors).signum() != 0;
   }

   /** The date and time fields of an object: a date, time, timestamp or calendar, or a text to parse. */
   protected final CalendarTimestamp stampOf(Object o, ErrorFactory errors) throws SQLException {
      if (o instanceof CalendarTimestamp) return (CalendarTimestamp) o;
      if (o instanceof Timestamp) return new CalendarTimestamp((Timestamp) o, null);
      if (o instanceof java.util.Date) return new CalendarTimestamp(new Timestamp(((java.util.Date) o).getTime()), null);
      if (o instanceof Calendar) return new CalendarTimestamp(new Timestamp(((Calendar) o).getTimeInMillis()), (Calendar) o);
      try {
         return CalendarTimestamp.parse(textOf(o, errors).trim());
      } catch (IllegalArgumentException e) {
         throw cannotConvert(errors);
      }
   }

   protected final BigDecimal decimalOf(Object o, ErrorFactory errors) throws SQLException {
      if (o instanceof BigDecimal) return (BigDecimal) o;
      if (o instanceof BigInteger) return new BigDecimal((BigInteger) o);
      if (o instanceof Boolean) return ((Boolean) o).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO;
      if (o instanceof Double || o instanceof Float) {
         double d = ((Number) o).doubleValue();
         if (Double.isNaN(d) || Double.isInfinite(d)) throw cannotConvert(errors);
         return new BigDecimal(o.toString());
      }
      if (o instanceof Number) return BigDecimal.valueOf(((Number) o).longValue());
      try {
         return new BigDecimal(textOf(o, errors).trim());
      } catch (NumberFormatException e) {
         throw cannotConvert(errors);
      }
   }

   /** The object as a whole number in [min, max]; a fraction is cut off, NULL is 0. */
   protected final long longOf(Object o, long min, long max, ErrorFactory errors) throws SQLException {
      if (o == null) return 0L;
      long v;
      if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte) {
         v = ((Number) o).longValue();
      } else {
         BigDecimal d = decimalOf(o, errors).setScale(0, RoundingMode.DOWN);
         if (d.compareTo(BigDecimal.valueOf(min)) < 0 || d.compareTo(BigDecimal.valueOf(max)) > 0) throw cannotConvert(errors);
         v = d.longValue();
      }
      if (v < min || v > max) throw cannotConvert(errors);
      return v;
   }

   protected final double doubleOf(Object o, ErrorFactory errors) throws SQLException {
      if (o == null) return 0.0D;
      if (o instanceof Number) return ((Number) o).doubleValue();
      if (o instanceof Boolean) return ((Boolean) o).booleanValue() ? 1.0D : 0.0D;
      String s = textOf(o, errors).trim();
      try {
         return Double.parseDouble(s);
      } catch (NumberFormatException e) {
         if (s.equalsIgnoreCase("Infinity")) return Double.POSITIVE_INFINITY;
         if (s.equalsIgnoreCase("-Infinity")) return Double.NEGATIVE_INFINITY;
         throw cannotConvert(errors);
      }
   }

   private static byte[] readAll(InputStream in) throws java.io.IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
      return out.toByteArray();
   }

   private static String hex(byte[] b) {
      char[] c = new char[b.length * 2];
      for (int i = 0; i < b.length; i++) {
         c[2 * i] = Character.forDigit((b[i] >> 4) & 15, 16);
         c[2 * i + 1] = Character.forDigit(b[i] & 15, 16);
      }
      return new String(c);
   }
}
