package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.LobValue;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * A bytea value received in the text format: \x followed by hex digits, or the escape format where \\ is a
 * backslash and \ooo an octal byte.
 */
public class ByteaValue
  extends TextValue
  implements LobValue
{
  private static String footprint = "$Revision: #1 $";
  private byte[] decoded;

  public ByteaValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, paramInt, 0);
  }

  private ByteaValue(ByteaValue paramByteaValue) {
    super(paramByteaValue.baseConnection, paramByteaValue.typeOid, paramByteaValue.length);
  }

  public ValueBase copy() throws SQLException {
    ByteaValue localByteaValue = new ByteaValue(this);
    copyTo(localByteaValue);
    return localByteaValue;
  }

  private static int hex(byte paramByte) {
    if (paramByte >= 48 && paramByte <= 57) return paramByte - 48;
    if (paramByte >= 97 && paramByte <= 102) return paramByte - 87;
    if (paramByte >= 65 && paramByte <= 70) return paramByte - 55;
    return -1;
  }

  final byte[] decode(ErrorFactory errorFactory) throws SQLException {
    if (this.parsed && this.decoded != null) return this.decoded;
    byte[] arrayOfByte;
    int i = 0;
    if (this.length >= 2 && this.bytes[0] == 92 && this.bytes[1] == 120) {
      arrayOfByte = new byte[(this.length - 2) >> 1];
      for (int j = 2; j + 1 < this.length; j += 2) {
        int k = hex(this.bytes[j]);
        int m = hex(this.bytes[j + 1]);
        if (k < 0 || m < 0) throw conversionError(errorFactory);
        arrayOfByte[i++] = (byte) (k << 4 | m);
      }
    } else {
      arrayOfByte = new byte[this.length];
      for (int j = 0; j < this.length; ) {
        byte b = this.bytes[j++];
        if (b == 92) {
          if (j < this.length && this.bytes[j] == 92) {
            j++;
          } else if (j + 3 <= this.length) {
            b = (byte) (((this.bytes[j] - 48) << 6) | ((this.bytes[j + 1] - 48) << 3) | (this.bytes[j + 2] - 48));
            j += 3;
          } else {
            throw conversionError(errorFactory);
          }
        }
        arrayOfByte[i++] = b;
      }
    }
    if (i < arrayOfByte.length) {
      byte[] arrayOfByte2 = new byte[i];
      System.arraycopy(arrayOfByte, 0, arrayOfByte2, 0, i);
      arrayOfByte = arrayOfByte2;
    }
    this.decoded = arrayOfByte;
    this.parsed = true;
    return arrayOfByte;
  }

  public byte[] getBytes(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    byte[] arrayOfByte = decode(errorFactory);
    paramInt &= 2147483647;
    int i = paramInt < arrayOfByte.length ? paramInt : arrayOfByte.length;
    byte[] arrayOfByte2 = new byte[i];
    System.arraycopy(arrayOfByte, 0, arrayOfByte2, 0, i);
    return arrayOfByte2;
  }

  public InputStream getBinaryStream() throws SQLException {
    if (this.isNull) return null;
    return new ByteArrayInputStream(decode(this.baseConnection.getErrorFactory()));
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    return getBytes(-1, this.baseConnection.getErrorFactory());
  }

  // Drops the received and decoded bytes.
  public void free() throws SQLException {
    this.decoded = null;
    this.bytes = new byte[32];
    this.length = 0;
    this.isNull = true;
    this.parsed = false;
  }
}
