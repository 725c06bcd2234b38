package com.seltera.jdbc.greenplumbase;

/** An ASCII stream value (type 15, setAsciiStream), held as an InputStream of bytes in US-ASCII. */
public class AsciiStreamData extends BinaryStreamData {

   public AsciiStreamData() {
      super(15);
   }

   @Override
   protected String streamCharset() {
      return "US-ASCII";
   }
}
