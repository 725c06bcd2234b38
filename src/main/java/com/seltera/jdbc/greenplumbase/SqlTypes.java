package com.seltera.jdbc.greenplumbase;

import java.sql.Types;

/** The value type getObject reads an OUT parameter of a JDBC type as. */
public final class SqlTypes {

   /** The code of an OUT parameter that returns a result set (a refcursor). */
   public static final int RESULT_SET = 99;

   private SqlTypes() {
   }

   public static int getObjectTypeCode(int sqlType) {
      return sqlType == Types.OTHER || sqlType == Types.REF_CURSOR ? RESULT_SET : DataValue.valueTypeFor(sqlType);
   }
}
