package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * An integer received in the binary format: 4 bytes, most significant first; BinaryNumberValue
 * converts it.
 */
public class BinaryIntegerValue
  extends BinaryNumberValue
{
  private static String footprint = "$Revision: #1 $";

  public BinaryIntegerValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 170, 4, false);
  }

  private BinaryIntegerValue(BinaryIntegerValue paramBinaryIntegerValue) {
    super(paramBinaryIntegerValue.baseConnection, 170, 4, false);
  }

  public ValueBase copy() throws SQLException {
    BinaryIntegerValue localBinaryIntegerValue = new BinaryIntegerValue(this);
    copyTo(localBinaryIntegerValue);
    return localBinaryIntegerValue;
  }

  Number toNumber(long paramLong) {
    return Integer.valueOf((int) paramLong);
  }
}
