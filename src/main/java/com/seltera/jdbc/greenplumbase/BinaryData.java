package com.seltera.jdbc.greenplumbase;

/** A binary value (type 2), held as a byte array; text is taken in UTF-8. */
public class BinaryData extends BaseData {

   public BinaryData() {
      super(2);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return bytesOf(x, null, errors);
   }
}
