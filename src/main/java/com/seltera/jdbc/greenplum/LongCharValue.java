package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ValueBase;

import java.io.Reader;
import java.io.StringReader;
import java.sql.SQLException;

/**
 * A character or character varying value longer than the connection's charStorageThreshold or varcharClobThreshold (162 char, 163 varchar), received in the text format and read as a string or a character stream.
 */
public class LongCharValue
  extends ConnectionTextValue
{
  private static String footprint = "$Revision: #1 $";

  public LongCharValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(paramGreenplumImplConnection, paramInt, 0);
  }

  public ValueBase copy() throws SQLException {
    LongCharValue localLongCharValue = new LongCharValue(this.connection, this.typeOid);
    copyTo(localLongCharValue);
    return localLongCharValue;
  }

  public Reader getCharacterStream() throws SQLException {
    if (this.isNull) return null;
    return new StringReader(getString(-1, this.baseConnection.getErrorFactory()));
  }
}
