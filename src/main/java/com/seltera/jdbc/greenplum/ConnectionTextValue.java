package com.seltera.jdbc.greenplum;

import com.seltera.greenplumutil.Codec;
import com.seltera.greenplumutil.DecodingException;
import com.seltera.jdbc.greenplum.wire.MessageBuffer;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A text-format column value in the connection's client encoding (character types, names, unknown types); the
 * bytes are decoded with the connection's codec.
 */
public class ConnectionTextValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";
  final GreenplumImplConnection connection;
  private String decoded;

  public ConnectionTextValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    this(paramGreenplumImplConnection, 168, paramInt);
  }

  public ConnectionTextValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt1, int paramInt2)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, paramInt1, paramInt2);
    this.connection = paramGreenplumImplConnection;
  }

  public void read(MessageBuffer paramMessageBuffer) throws SQLException
  {
    super.read(paramMessageBuffer);
    this.decoded = null;
  }

  public ValueBase copy() throws SQLException {
    ConnectionTextValue localConnectionTextValue = new ConnectionTextValue(this.connection, this.typeOid, this.length);
    copyTo(localConnectionTextValue);
    return localConnectionTextValue;
  }

  public String getString(int paramInt, ErrorFactory errorFactory) throws SQLException
  {
    if (this.isNull) return null;
    if (this.decoded == null) {
      Codec localCodec = this.connection.protocol.getCodec();
      try {
        this.decoded = localCodec == null ? super.getString(-1, errorFactory) : localCodec.decode(this.bytes, 0, this.length);
      } catch (DecodingException localDecodingException) {
        throw errorFactory.createException(6001, new String[] { localDecodingException.getMessage() });
      }
    }
    paramInt &= 2147483647;
    if (paramInt < this.decoded.length()) return this.decoded.substring(0, paramInt);
    return this.decoded;
  }
}
