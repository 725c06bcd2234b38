package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ValueBase;

import java.io.Reader;
import java.io.StringReader;
import java.sql.SQLException;

/**
 * A text (164) or xml (165) value, received in the text format and read as a string or a character stream.
 */
public class LongTextValue
  extends ConnectionTextValue
{
  private static String footprint = "$Revision: #1 $";

  public LongTextValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(paramGreenplumImplConnection, paramInt, 0);
  }

  public ValueBase copy() throws SQLException {
    LongTextValue localLongTextValue = new LongTextValue(this.connection, this.typeOid);
    copyTo(localLongTextValue);
    return localLongTextValue;
  }

  public Reader getCharacterStream() throws SQLException {
    if (this.isNull) return null;
    return new StringReader(getString(-1, this.baseConnection.getErrorFactory()));
  }
}
