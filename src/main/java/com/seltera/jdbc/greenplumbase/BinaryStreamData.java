package com.seltera.jdbc.greenplumbase;

/**
 * A binary stream value (type 14, setBinaryStream), held as an InputStream of raw bytes; the text streams
 * extend it with the charset their bytes are in.
 */
public class BinaryStreamData extends BaseData {

   public BinaryStreamData() {
      super(14);
   }

   protected BinaryStreamData(int type) {
      super(type);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return byteStream(x);
   }
}
