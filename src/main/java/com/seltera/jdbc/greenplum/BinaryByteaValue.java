package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.LobValue;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * A bytea value received in the binary format: the bytes themselves. As a string it reads in the hex form
 * \x... the server uses for text.
 */
public class BinaryByteaValue
  extends TextValue
  implements LobValue
{
  private static String footprint = "$Revision: #1 $";
  private static final char[] HEX = "0123456789abcdef".toCharArray();

  public BinaryByteaValue(GreenplumImplConnection paramGreenplumImplConnection)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, 172, 0);
  }

  private BinaryByteaValue(BinaryByteaValue paramBinaryByteaValue) {
    super(paramBinaryByteaValue.baseConnection, 172, paramBinaryByteaValue.length);
  }

  public ValueBase copy() throws SQLException {
    BinaryByteaValue localBinaryByteaValue = new BinaryByteaValue(this);
    copyTo(localBinaryByteaValue);
    return localBinaryByteaValue;
  }

  public String getString(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    char[] arrayOfChar = new char[2 + (this.length << 1)];
    arrayOfChar[0] = '\\';
    arrayOfChar[1] = 'x';
    for (int i = 0; i < this.length; i++) {
      arrayOfChar[2 + (i << 1)] = HEX[(this.bytes[i] >> 4) & 0xF];
      arrayOfChar[3 + (i << 1)] = HEX[this.bytes[i] & 0xF];
    }
    paramInt &= 2147483647;
    return new String(arrayOfChar, 0, paramInt < arrayOfChar.length ? paramInt : arrayOfChar.length);
  }

  public InputStream getBinaryStream() throws SQLException {
    if (this.isNull) return null;
    return new ByteArrayInputStream(this.bytes, 0, this.length);
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return getBytes(-1, this.baseConnection.getErrorFactory());
  }

  // Drops the received bytes.
  public void free() throws SQLException {
    this.bytes = new byte[32];
    this.length = 0;
    this.isNull = true;
  }
}
