package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ValueBase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * A bit string longer than the connection's binaryStorageThreshold; its bytes are also read as a stream.
 */
public class LongBitValue
  extends BitValue
{
  private static String footprint = "$Revision: #1 $";

  public LongBitValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(paramGreenplumImplConnection, paramInt, 0);
  }

  private LongBitValue(LongBitValue paramLongBitValue) {
    super(paramLongBitValue);
  }

  public ValueBase copy() throws SQLException {
    LongBitValue localLongBitValue = new LongBitValue(this);
    copyTo(localLongBitValue);
    return localLongBitValue;
  }

  public InputStream getBinaryStream() throws SQLException {
    if (this.isNull) return null;
    return new ByteArrayInputStream(getBytes(-1, this.baseConnection.getErrorFactory()));
  }
}
