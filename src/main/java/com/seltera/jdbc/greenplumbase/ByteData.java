package com.seltera.jdbc.greenplumbase;

/** A TINYINT value (type 1), held as a Byte. */
public class ByteData extends BaseData {

   public ByteData(BaseConnection connection) {
      super(1, connection);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return Byte.valueOf((byte) longOf(x, Byte.MIN_VALUE, Byte.MAX_VALUE, errors));
   }
}
