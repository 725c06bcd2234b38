package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.ErrorFactory;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * A number received in the binary format: size bytes, most significant first. What
 * BinarySmallIntValue, BinaryIntegerValue, BinaryBigIntValue (integral) and BinaryRealValue,
 * BinaryDoubleValue (floating) share; each gives the Java object of its type with toNumber.
 */
public abstract class BinaryNumberValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";
  // the number of bytes of the value: 2, 4 or 8
  private final int size;
  // true for real and double precision, whose bytes are IEEE 754 bits
  private final boolean floating;

  BinaryNumberValue(BaseConnection paramBaseConnection, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    super(paramBaseConnection, paramInt1, paramInt2);
    this.size = paramInt2;
    this.floating = paramBoolean;
  }

  // The received bytes as a big-endian integer.
  final long raw(ErrorFactory errorFactory) throws SQLException {
    if (this.length != this.size) throw conversionError(errorFactory);
    long l = this.bytes[0];
    for (int i = 1; i < this.size; i++) l = l << 8 | (this.bytes[i] & 0xFF);
    return l;
  }

  // The value whose bytes raw gives, as getObject returns it.
  abstract Number toNumber(long paramLong);

  public long getLong(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return 0L;
    if (!this.floating) return raw(errorFactory);
    double d = getDouble(errorFactory);
    if (Double.isNaN(d) || d < -9.223372036854776E18D || d >= 9.223372036854776E18D) throw conversionError(errorFactory);
    return (long) d;
  }

  public double getDouble(ErrorFactory errorFactory) throws SQLException {
    if (!this.floating) return getLong(errorFactory);
    if (this.isNull) return 0.0D;
    return toNumber(raw(errorFactory)).doubleValue();
  }

  public BigDecimal getBigDecimal(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    if (!this.floating) return BigDecimal.valueOf(getLong(errorFactory));
    double d = getDouble(errorFactory);
    if (Double.isNaN(d) || Double.isInfinite(d)) throw conversionError(errorFactory);
    return new BigDecimal(this.size == 4 ? String.valueOf((float) d) : String.valueOf(d));
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return toNumber(raw(this.baseConnection.getErrorFactory()));
  }

  public String getString(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    String str = String.valueOf(getObject());
    paramInt &= 2147483647;
    return paramInt < str.length() ? str.substring(0, paramInt) : str;
  }

  public boolean getBoolean(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return false;
    return getDouble(errorFactory) != 0.0D;
  }
}
