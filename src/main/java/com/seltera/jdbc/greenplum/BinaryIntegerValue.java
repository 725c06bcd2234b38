package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * An integer received in the binary format: 4 bytes, most significant first.
 */
public class BinaryIntegerValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";

  public BinaryIntegerValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 170, 4);
  }

  private BinaryIntegerValue(BinaryIntegerValue paramBinaryIntegerValue) {
    super(paramBinaryIntegerValue.baseConnection, 170, 4);
  }

  public ValueBase copy() throws SQLException {
    BinaryIntegerValue localBinaryIntegerValue = new BinaryIntegerValue(this);
    copyTo(localBinaryIntegerValue);
    return localBinaryIntegerValue;
  }

  // The received bytes as a big-endian integer.
  final long raw(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.length != 4) throw conversionError(paramErrorFactory);
    long l = this.bytes[0];
    for (int i = 1; i < 4; i++) l = l << 8 | (this.bytes[i] & 0xFF);
    return l;
  }

  public long getLong(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return 0L;
    return raw(paramErrorFactory);
  }

  public double getDouble(ErrorFactory paramErrorFactory) throws SQLException {
    return getLong(paramErrorFactory);
  }

  public BigDecimal getBigDecimal(ErrorFactory paramErrorFactory) throws SQLException {
    if (this.isNull) return null;
    return BigDecimal.valueOf(getLong(paramErrorFactory));
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return Integer.valueOf((int) raw(this.baseConnection.getErrorFactory()));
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
