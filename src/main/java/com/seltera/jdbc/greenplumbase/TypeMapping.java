package com.seltera.jdbc.greenplumbase;

import java.sql.Types;

/** The Java class getObject returns for a JDBC type (ParameterMetaData.getParameterClassName). */
public final class TypeMapping {

   private TypeMapping() {
   }

   public static String getClassName(int sqlType) {
      switch (sqlType) {
         case Types.BIT: case Types.BOOLEAN: return "java.lang.Boolean";
         case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: return "java.lang.Integer";
         case Types.BIGINT: return "java.lang.Long";
         case Types.REAL: return "java.lang.Float";
         case Types.FLOAT: case Types.DOUBLE: return "java.lang.Double";
         case Types.NUMERIC: case Types.DECIMAL: return "java.math.BigDecimal";
         case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: case Types.NCHAR: case Types.NVARCHAR:
         case Types.LONGNVARCHAR: return "java.lang.String";
         case Types.DATE: return "java.sql.Date";
         case Types.TIME: case Types.TIME_WITH_TIMEZONE: return "java.sql.Time";
         case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE: return "java.sql.Timestamp";
         case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return "[B";
         case Types.BLOB: return "java.sql.Blob";
         case Types.CLOB: return "java.sql.Clob";
         case Types.NCLOB: return "java.sql.NClob";
         case Types.SQLXML: return "java.sql.SQLXML";
         case Types.ARRAY: return "java.sql.Array";
         case Types.STRUCT: return "java.sql.Struct";
         case Types.REF: return "java.sql.Ref";
         case Types.ROWID: return "java.sql.RowId";
         default: return "java.lang.Object";
      }
   }
}
