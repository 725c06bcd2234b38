package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * A real received in the binary format: 4 bytes, most significant first.
 */
public class BinaryRealValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";

  public BinaryRealValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 173, 4);
  }

  private BinaryRealValue(BinaryRealValue paramBinaryRealValue) {
    super(paramBinaryRealValue.baseConnection, 173, 4);
  }

  public ValueBase copy() throws SQLException {
    BinaryRealValue localBinaryRealValue = new BinaryRealValue(this);
    copyTo(localBinaryRealValue);
    return localBinaryRealValue;
  }

  // The received bytes as a big-endian integer.
  final long raw(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.length != 4) throw conversionError(paramErrorFactory);
    long l = this.bytes[0];
    for (int i = 1; i < 4; i++) l = l << 8 | (this.bytes[i] & 0xFF);
    return l;
  }

  public double getDouble(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return 0.0D;
    return Float.intBitsToFloat((int) raw(paramErrorFactory));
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
    return new BigDecimal(String.valueOf((float) d));
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return Float.valueOf(Float.intBitsToFloat((int) raw(this.baseConnection.getErrorFactory())));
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
