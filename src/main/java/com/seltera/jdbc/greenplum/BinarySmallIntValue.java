package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A smallint received in the binary format: 2 bytes, most significant first; BinaryNumberValue
 * converts it.
 */
public class BinarySmallIntValue
  extends BinaryNumberValue
{
  private static String footprint = "$Revision: #1 $";

  public BinarySmallIntValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 169, 2, false);
  }

  private BinarySmallIntValue(BinarySmallIntValue paramBinarySmallIntValue) {
    super(paramBinarySmallIntValue.baseConnection, 169, 2, false);
  }

  public ValueBase copy() throws SQLException {
    BinarySmallIntValue localBinarySmallIntValue = new BinarySmallIntValue(this);
    copyTo(localBinarySmallIntValue);
    return localBinarySmallIntValue;
  }

  Number toNumber(long paramLong) {
    return Integer.valueOf((int) paramLong);
  }
}
