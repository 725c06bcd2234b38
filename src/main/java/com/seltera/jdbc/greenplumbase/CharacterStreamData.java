package com.seltera.jdbc.greenplumbase;

/** A Unicode stream value (type 17, setUnicodeStream): characters as UTF-8 bytes, held as an InputStream of bytes in UTF-8. */
public class CharacterStreamData extends BinaryStreamData {

   public CharacterStreamData() {
      super(17);
   }

   @Override
   protected String streamCharset() {
      return "UTF-8";
   }
}
