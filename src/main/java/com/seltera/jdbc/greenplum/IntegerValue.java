package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * An integer received in the text format; IntegralTextValue parses it.
 */
public class IntegerValue
  extends IntegralTextValue
{
  private static String footprint = "$Revision: #1 $";

  public IntegerValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 154, paramInt);
  }

  public ValueBase copy() throws SQLException {
    IntegerValue localIntegerValue = new IntegerValue(this);
    copyTo(localIntegerValue);
    return localIntegerValue;
  }

  private IntegerValue(IntegerValue paramIntegerValue) {
    super(paramIntegerValue.baseConnection, 154, paramIntegerValue.length);
  }
}
