package com.seltera.jdbc.greenplumbase;

import java.io.Reader;
import java.sql.Clob;

/** A CLOB value (type 20), held as a Clob, a Reader or text; getClob makes a Clob of the text. */
public class ClobData extends BaseData {

   public ClobData() {
      super(20);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Clob || x instanceof Reader ? x : textOf(x, errors);
   }
}
