package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A bigint received in the binary format: 8 bytes, most significant first; BinaryNumberValue
 * converts it.
 */
public class BinaryBigIntValue
  extends BinaryNumberValue
{
  private static String footprint = "$Revision: #1 $";

  public BinaryBigIntValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 171, 8, false);
  }

  private BinaryBigIntValue(BinaryBigIntValue paramBinaryBigIntValue) {
    super(paramBinaryBigIntValue.baseConnection, 171, 8, false);
  }

  public ValueBase copy() throws SQLException {
    BinaryBigIntValue localBinaryBigIntValue = new BinaryBigIntValue(this);
    copyTo(localBinaryBigIntValue);
    return localBinaryBigIntValue;
  }

  Number toNumber(long paramLong) {
    return Long.valueOf(paramLong);
  }
}
