package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A bigint received in the text format; IntegralTextValue parses it.
 */
public class BigIntValue
  extends IntegralTextValue
{
  private static String footprint = "$Revision: #1 $";

  public BigIntValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 155, paramInt);
  }

  public ValueBase copy() throws SQLException {
    BigIntValue localBigIntValue = new BigIntValue(this);
    copyTo(localBigIntValue);
    return localBigIntValue;
  }

  private BigIntValue(BigIntValue paramBigIntValue) {
    super(paramBigIntValue.baseConnection, 155, paramBigIntValue.length);
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    ErrorFactory localErrorFactory = this.baseConnection.getErrorFactory();
    return Long.valueOf(getLong(localErrorFactory));
  }
}
