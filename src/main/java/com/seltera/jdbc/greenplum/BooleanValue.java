package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A boolean value received in the text format: 't' or 'f'.
 */
public class BooleanValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";

  public BooleanValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 152, 5);
  }

  private BooleanValue(BooleanValue paramBooleanValue) {
    super(paramBooleanValue.baseConnection, 152, paramBooleanValue.length);
  }

  public ValueBase copy() throws SQLException {
    BooleanValue localBooleanValue = new BooleanValue(this);
    copyTo(localBooleanValue);
    return localBooleanValue;
  }

  public boolean getBoolean(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return false;
    if (this.length == 1) {
      if (this.bytes[0] == 116) return true;
      if (this.bytes[0] == 102) return false;
    }
    return super.getBoolean(errorFactory);
  }

  public long getLong(ErrorFactory errorFactory) throws SQLException {
    return getBoolean(errorFactory) ? 1L : 0L;
  }

  public double getDouble(ErrorFactory errorFactory) throws SQLException {
    return getBoolean(errorFactory) ? 1.0D : 0.0D;
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return Boolean.valueOf(getBoolean(this.baseConnection.getErrorFactory()));
  }
}
