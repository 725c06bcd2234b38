package com.seltera.jdbc.greenplumbase;

import java.io.InputStream;
import java.sql.Blob;

/** A BLOB value (type 19), held as a Blob, a stream or bytes; getBlob makes a Blob of the bytes. */
public class BlobData extends BaseData {

   public BlobData() {
      super(19);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Blob || x instanceof InputStream ? x : bytesOf(x, null, errors);
   }
}
