package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A smallint received in the text format; IntegralTextValue parses it.
 */
public class SmallIntValue
  extends IntegralTextValue
{
  private static String footprint = "$Revision: #1 $";

  public SmallIntValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 153, paramInt);
  }

  public ValueBase copy() throws SQLException {
    SmallIntValue localSmallIntValue = new SmallIntValue(this);
    copyTo(localSmallIntValue);
    return localSmallIntValue;
  }

  private SmallIntValue(SmallIntValue paramSmallIntValue) {
    super(paramSmallIntValue.baseConnection, 153, paramSmallIntValue.length);
  }
}
