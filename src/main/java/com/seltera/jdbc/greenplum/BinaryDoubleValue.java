package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * A double precision received in the binary format: 8 bytes, most significant first.
 */
public class BinaryDoubleValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";

  public BinaryDoubleValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 174, 8);
  }

  private BinaryDoubleValue(BinaryDoubleValue paramBinaryDoubleValue) {
    super(paramBinaryDoubleValue.baseConnection, 174, 8);
  }

  public ValueBase copy() throws SQLException {
    BinaryDoubleValue localBinaryDoubleValue = new BinaryDoubleValue(this);
    copyTo(localBinaryDoubleValue);
    return localBinaryDoubleValue;
  }

  // The received bytes as a big-endian integer.
  final long raw(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.length != 8) throw conversionError(paramErrorFactory);
    long l = this.bytes[0];
    for (int i = 1; i < 8; i++) l = l << 8 | (this.bytes[i] & 0xFF);
    return l;
  }

  public double getDouble(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return 0.0D;
    return Double.longBitsToDouble(raw(paramErrorFactory));
  }

  public long getLong(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return 0L;
    double d = getDouble(paramErrorFactory);
    if (Double.isNaN(d) || d < -9.223372036854776E18D || d >= 9.223372036854776E18D) throw conversionError(paramErrorFactory);
    return (long) d;
  }

  public BigDecimal getBigDecimal(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return null;
    double d = getDouble(paramErrorFactory);
    if (Double.isNaN(d) || Double.isInfinite(d)) throw conversionError(paramErrorFactory);
    return new BigDecimal(String.valueOf(d));
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return Double.valueOf(Double.longBitsToDouble(raw(this.baseConnection.getErrorFactory())));
  }

  public String getString(int paramInt, ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return null;
    String str = String.valueOf(getObject());
    paramInt &= 2147483647;
    return paramInt < str.length() ? str.substring(0, paramInt) : str;
  }

  public boolean getBoolean(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return false;
    return getDouble(paramErrorFactory) != 0.0D;
  }
}
