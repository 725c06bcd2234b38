package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.ErrorFactory;

import java.sql.SQLException;

/**
 * A smallint, integer or bigint received in the text format: what SmallIntValue, IntegerValue and
 * BigIntValue share. getObject gives an Integer; BigIntValue gives a Long.
 */
public abstract class IntegralTextValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";

  IntegralTextValue(BaseConnection paramBaseConnection, int paramInt1, int paramInt2)
  {
    super(paramBaseConnection, paramInt1, paramInt2);
  }

  // Parses the optionally signed decimal digits of the value.
  public long getLong(ErrorFactory errorFactory) throws SQLException
  {
    if (this.isNull) return 0L;
    int i = 0;
    boolean bool = false;
    if (this.length > 0 && (this.bytes[0] == 45 || this.bytes[0] == 43)) {
      bool = this.bytes[0] == 45;
      i++;
    }
    if (i == this.length || this.length - i > 19) return super.getLong(errorFactory);
    long l = 0L;
    for (; i < this.length; i++) {
      int j = this.bytes[i] - 48;
      if (j < 0 || j > 9) return super.getLong(errorFactory);
      if (l < -922337203685477580L || (l == -922337203685477580L && j > 8)) throw conversionError(errorFactory);
      l = l * 10L - j;
    }
    if (!bool) {
      if (l == Long.MIN_VALUE) throw conversionError(errorFactory);
      l = -l;
    }
    return l;
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    ErrorFactory localErrorFactory = this.baseConnection.getErrorFactory();
    return Integer.valueOf(getInt(localErrorFactory));
  }
}
