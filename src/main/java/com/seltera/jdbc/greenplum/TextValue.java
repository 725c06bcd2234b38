package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplum.wire.MessageBuffer;
import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A column value received in the text format whose characters are ASCII (numbers, dates, times): the bytes of
 * the last DataRow field are kept and converted on request.
 */
public class TextValue
  extends ValueBase
  implements ResultValue
{
  private static String footprint = "$Revision: #1 $";
  BaseConnection baseConnection;
  int typeOid;
  byte[] bytes;
  int length;
  boolean isNull = true;
  // set once the subclass has parsed the current bytes into its fields
  boolean parsed;

  public TextValue(BaseConnection paramBaseConnection, int paramInt1, int paramInt2)
  {
    this.baseConnection = paramBaseConnection;
    this.typeOid = paramInt1;
    this.bytes = new byte[paramInt2 > 0 ? paramInt2 : 32];
  }

  public void read(MessageBuffer paramMessageBuffer) throws SQLException
  {
    int i = paramMessageBuffer.readInt();
    this.parsed = false;
    if (i < 0) {
      this.isNull = true;
      this.length = 0;
      return;
    }
    if (i > this.bytes.length) {
      this.bytes = new byte[i];
    }
    paramMessageBuffer.readFully(this.bytes, 0, i);
    this.length = i;
    this.isNull = false;
  }

  public int getType() {
    return this.typeOid;
  }

  public boolean isNull() {
    return this.isNull;
  }

  public ValueBase copy() throws SQLException {
    TextValue localTextValue = new TextValue(this.baseConnection, this.typeOid, this.length);
    copyTo(localTextValue);
    return localTextValue;
  }

  final void copyTo(TextValue paramTextValue) {
    if (paramTextValue.bytes.length < this.length) paramTextValue.bytes = new byte[this.length];
    System.arraycopy(this.bytes, 0, paramTextValue.bytes, 0, this.length);
    paramTextValue.length = this.length;
    paramTextValue.isNull = this.isNull;
  }

  final SQLException conversionError(ErrorFactory errorFactory) {
    return errorFactory.createException(6024);
  }

  // The value as text trimmed for number parsing.
  final String numberText(ErrorFactory errorFactory) throws SQLException {
    return getString(-1, errorFactory).trim();
  }

  public String getString(int paramInt, ErrorFactory errorFactory) throws SQLException
  {
    if (this.isNull) return null;
    paramInt &= 2147483647;
    int i = paramInt < this.length ? paramInt : this.length;
    char[] arrayOfChar = new char[i];
    for (int j = 0; j < i; j++) arrayOfChar[j] = ((char)(this.bytes[j] & 0xFF));
    return new String(arrayOfChar, 0, i);
  }

  public boolean getBoolean(ErrorFactory errorFactory) throws SQLException
  {
    if (this.isNull) return false;
    String str = numberText(errorFactory);
    if (str.equalsIgnoreCase("t") || str.equalsIgnoreCase("true") || str.equals("1")) return true;
    if (str.equalsIgnoreCase("f") || str.equalsIgnoreCase("false") || str.equals("0")) return false;
    try {
      return new BigDecimal(str).signum() != 0;
    } catch (NumberFormatException localNumberFormatException) {
      throw conversionError(errorFactory);
    }
  }

  public byte getByte(ErrorFactory errorFactory) throws SQLException {
    long l = getLong(errorFactory);
    if (l < Byte.MIN_VALUE || l > Byte.MAX_VALUE) throw conversionError(errorFactory);
    return (byte) l;
  }

  public short getShort(ErrorFactory errorFactory) throws SQLException {
    long l = getLong(errorFactory);
    if (l < Short.MIN_VALUE || l > Short.MAX_VALUE) throw conversionError(errorFactory);
    return (short) l;
  }

  public int getInt(ErrorFactory errorFactory) throws SQLException {
    long l = getLong(errorFactory);
    if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) throw conversionError(errorFactory);
    return (int) l;
  }

  public long getLong(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return 0L;
    String str = numberText(errorFactory);
    try {
      return Long.parseLong(str);
    } catch (NumberFormatException localNumberFormatException) {
      try {
        // a number with a fraction or an exponent is truncated
        return new BigDecimal(str).setScale(0, BigDecimal.ROUND_DOWN).longValueExact();
      } catch (Exception localException) {
        throw conversionError(errorFactory);
      }
    }
  }

  public float getFloat(ErrorFactory errorFactory) throws SQLException {
    return (float) getDouble(errorFactory);
  }

  public double getDouble(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return 0.0D;
    try {
      return Double.parseDouble(numberText(errorFactory));
    } catch (NumberFormatException localNumberFormatException) {
      throw conversionError(errorFactory);
    }
  }

  public BigDecimal getBigDecimal(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    try {
      return new BigDecimal(numberText(errorFactory));
    } catch (NumberFormatException localNumberFormatException) {
      throw conversionError(errorFactory);
    }
  }

  public byte[] getBytes(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    paramInt &= 2147483647;
    int i = paramInt < this.length ? paramInt : this.length;
    byte[] arrayOfByte = new byte[i];
    System.arraycopy(this.bytes, 0, arrayOfByte, 0, i);
    return arrayOfByte;
  }

  public Date getDate(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    try {
      return Date.valueOf(numberText(errorFactory));
    } catch (IllegalArgumentException localIllegalArgumentException) {
      throw conversionError(errorFactory);
    }
  }

  public Time getTime(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    try {
      return Time.valueOf(numberText(errorFactory));
    } catch (IllegalArgumentException localIllegalArgumentException) {
      throw conversionError(errorFactory);
    }
  }

  public Timestamp getTimestamp(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    try {
      return Timestamp.valueOf(numberText(errorFactory));
    } catch (IllegalArgumentException localIllegalArgumentException) {
      throw conversionError(errorFactory);
    }
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return getString(-1, this.baseConnection.getErrorFactory());
  }
}
