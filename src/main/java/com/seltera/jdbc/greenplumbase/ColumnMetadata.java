package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.Codec;

/**
 * What the server describes of a statement parameter (ParameterDescription, the procedure's columns): its
 * type OID and what the driver makes of it.
 */
public class ColumnMetadata {

   private static String footprint = "$Revision: #1 $";
   public int typeOid;
   public int sqlType;
   public String typeName;
   public String className;
   public int precision;
   public int scale;
   public int displaySize;
   public boolean signed;
   // ParameterMetaData.parameterNullable and the rest
   public int nullable;
   // ParameterMetaData.parameterModeIn and the rest
   public int parameterMode;
   // the COLUMN_TYPE of the procedure column
   public int columnType;
   // the value type code the parameter is read as
   public int category;
   // the protocol format code, 0 text, 1 binary
   public int format;
   public Codec encoding;
}
