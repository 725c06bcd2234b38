package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A double precision received in the binary format: 8 bytes, most significant first; BinaryNumberValue
 * converts it.
 */
public class BinaryDoubleValue
  extends BinaryNumberValue
{
  private static String footprint = "$Revision: #1 $";

  public BinaryDoubleValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 174, 8, true);
  }

  private BinaryDoubleValue(BinaryDoubleValue paramBinaryDoubleValue) {
    super(paramBinaryDoubleValue.baseConnection, 174, 8, true);
  }

  public ValueBase copy() throws SQLException {
    BinaryDoubleValue localBinaryDoubleValue = new BinaryDoubleValue(this);
    copyTo(localBinaryDoubleValue);
    return localBinaryDoubleValue;
  }

  Number toNumber(long paramLong) {
    return Double.valueOf(Double.longBitsToDouble(paramLong));
  }
}
