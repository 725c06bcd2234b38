package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A real received in the binary format: 4 bytes, most significant first; BinaryNumberValue
 * converts it.
 */
public class BinaryRealValue
  extends BinaryNumberValue
{
  private static String footprint = "$Revision: #1 $";

  public BinaryRealValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 173, 4, true);
  }

  private BinaryRealValue(BinaryRealValue paramBinaryRealValue) {
    super(paramBinaryRealValue.baseConnection, 173, 4, true);
  }

  public ValueBase copy() throws SQLException {
    BinaryRealValue localBinaryRealValue = new BinaryRealValue(this);
    copyTo(localBinaryRealValue);
    return localBinaryRealValue;
  }

  Number toNumber(long paramLong) {
    return Float.valueOf(Float.intBitsToFloat((int) paramLong));
  }
}
