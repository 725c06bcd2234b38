package com.seltera.jdbc.greenplumbase;

import java.io.Reader;
import java.io.StringReader;

/**
 * A character stream value (type 18, setCharacterStream, setNCharacterStream, setSQLXML), held as a Reader;
 * the protocol sends its characters in UTF-8.
 */
public class Utf8StreamData extends BaseData {

   public Utf8StreamData() {
      super(18);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Reader ? x : new StringReader(textOf(x, errors));
   }
}
