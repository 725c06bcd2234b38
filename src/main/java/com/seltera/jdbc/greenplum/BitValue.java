package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;

/**
 * A bit or bit varying value received in the text format, one '0' or '1' per bit. A single bit reads as a
 * boolean; longer strings read as bytes, eight bits to a byte with the first bit highest.
 */
public class BitValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";

  public BitValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    this(paramGreenplumImplConnection, 151, paramInt);
  }

  BitValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt1, int paramInt2)
  {
    super(((ConnectionState) paramGreenplumImplConnection).connection, paramInt1, paramInt2);
  }

  public ValueBase copy() throws SQLException {
    BitValue localBitValue = new BitValue(this);
    copyTo(localBitValue);
    return localBitValue;
  }

  BitValue(BitValue paramBitValue) {
    super(paramBitValue.baseConnection, paramBitValue.typeOid, paramBitValue.length);
  }

  public boolean getBoolean(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return false;
    for (int i = 0; i < this.length; i++) {
      if (this.bytes[i] == 49) return true;
      if (this.bytes[i] != 48) throw conversionError(errorFactory);
    }
    return false;
  }

  public long getLong(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return 0L;
    if (this.length > 64) throw conversionError(errorFactory);
    long l = 0L;
    for (int i = 0; i < this.length; i++) {
      if (this.bytes[i] != 48 && this.bytes[i] != 49) throw conversionError(errorFactory);
      l = l << 1 | (this.bytes[i] - 48);
    }
    return l;
  }

  public byte[] getBytes(int paramInt, ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return null;
    byte[] arrayOfByte = new byte[(this.length + 7) >> 3];
    for (int i = 0; i < this.length; i++) {
      if (this.bytes[i] == 49) {
        arrayOfByte[i >> 3] = (byte) (arrayOfByte[i >> 3] | (0x80 >> (i & 7)));
      } else if (this.bytes[i] != 48) {
        throw conversionError(errorFactory);
      }
    }
    paramInt &= 2147483647;
    if (paramInt < arrayOfByte.length) {
      byte[] arrayOfByte2 = new byte[paramInt];
      System.arraycopy(arrayOfByte, 0, arrayOfByte2, 0, paramInt);
      return arrayOfByte2;
    }
    return arrayOfByte;
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    ErrorFactory localErrorFactory = this.baseConnection.getErrorFactory();
    if (this.length == 1) return Boolean.valueOf(getBoolean(localErrorFactory));
    return getBytes(-1, localErrorFactory);
  }
}
