package com.seltera.jdbc.greenplumbase;

/** A stream of two-byte Unicode characters, high byte first (type 16), held as an InputStream of bytes in UTF-16BE. */
public class UnicodeStreamData extends BinaryStreamData {

   public UnicodeStreamData() {
      super(16);
   }

   @Override
   protected String streamCharset() {
      return "UTF-16BE";
   }
}
