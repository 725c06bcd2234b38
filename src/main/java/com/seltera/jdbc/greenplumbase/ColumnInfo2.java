/*
 * Description of one result column: its JDBC type, names and the attributes that
 * ResultSetMetaData reports. The protocol layer fills the wire attributes (type oid, size,
 * modifier, format) of its own columns; catalog functions build theirs from a JDBC type alone.
 */
package com.seltera.jdbc.greenplumbase;

public class ColumnInfo2 {

    private static String footprint = "$Revision: #1 $";

    /**
     * java.sql.Types code of the column.
     */
    public int sqlType;

    public String name = "";
    public String label = "";
    public String typeName;
    public String tableName = "";
    public String schemaName = "";
    public String catalogName = "";

    /**
     * One of ResultSetMetaData.columnNoNulls (0), columnNullable (1) or
     * columnNullableUnknown (2).
     */
    public int nullable = 2;

    public boolean caseSensitive;
    public boolean currency;
    public boolean autoIncrement;
    public boolean readOnly;
    public boolean updatable;
    public boolean searchable = true;
    public boolean signed;
    public boolean integerType;

    /**
     * Hidden columns are added by the driver (key columns for positioned updates) and are not
     * reported to the application.
     */
    public boolean hidden;

    /**
     * 1 plain column, 2 part of a non-unique index, 3 part of a unique key, 4 primary key column.
     */
    public int keyKind = 1;

    public int displaySize;
    public int precision;
    public int scale;

    // Wire attributes of the column, as the RowDescription message reports them.
    public int typeOid;
    public short typeSize;
    public short formatCode;
    public int typeModifier;
    public Object valueHandler;
    public Object resultValueHandler;
    public String encoding;

    public ColumnInfo2() {
    }

    public ColumnInfo2(int sqlType) {
        this.sqlType = sqlType;
        this.precision = defaultPrecision(sqlType);
        this.displaySize = this.precision;
        this.signed = sqlType == -6 || sqlType == 5 || sqlType == 4 || sqlType == -5 || sqlType == 6
            || sqlType == 7 || sqlType == 8 || sqlType == 2 || sqlType == 3;
        this.integerType = sqlType == -6 || sqlType == 5 || sqlType == 4 || sqlType == -5;
    }

    public int getSqlType() {
        return sqlType;
    }

    public String getTypeName() {
        return typeName != null ? typeName : sqlTypeName(sqlType);
    }

    /**
     * Binary columns are read as raw bytes unless the connection asks for them to be
     * converted: 1 when the binary data is returned as it is, 0 otherwise.
     */
    public int getBinaryOption(ConnectionProperties props) {
        if (sqlType == -2 || sqlType == -3 || sqlType == -4 || sqlType == 2004)
            return 1;
        return 0;
    }

    /**
     * Precision JDBC reports for a type that carries no declared length.
     */
    static int defaultPrecision(int sqlType) {
        switch (sqlType) {
            case -7: case 16: return 1;
            case -6: return 3;
            case 5: return 5;
            case 4: return 10;
            case -5: return 19;
            case 7: return 7;
            case 6: case 8: return 15;
            case 91: return 10;
            case 92: return 8;
            case 93: return 29;
            case 12: return 128;
            default: return 0;
        }
    }

    /**
     * Name of a java.sql.Types code, used when the column has no database type name.
     */
    static String sqlTypeName(int sqlType) {
        switch (sqlType) {
            case -7: return "BIT";
            case -6: return "TINYINT";
            case 5: return "SMALLINT";
            case 4: return "INTEGER";
            case -5: return "BIGINT";
            case 6: return "FLOAT";
            case 7: return "REAL";
            case 8: return "DOUBLE";
            case 2: return "NUMERIC";
            case 3: return "DECIMAL";
            case 1: return "CHAR";
            case 12: return "VARCHAR";
            case -1: return "LONGVARCHAR";
            case 91: return "DATE";
            case 92: return "TIME";
            case 93: return "TIMESTAMP";
            case -2: return "BINARY";
            case -3: return "VARBINARY";
            case -4: return "LONGVARBINARY";
            case 0: return "NULL";
            case 1111: return "OTHER";
            case 2000: return "JAVA_OBJECT";
            case 2002: return "STRUCT";
            case 2003: return "ARRAY";
            case 2004: return "BLOB";
            case 2005: return "CLOB";
            case 2006: return "REF";
            case 16: return "BOOLEAN";
            case -15: return "NCHAR";
            case -9: return "NVARCHAR";
            case -16: return "LONGNVARCHAR";
            case 2011: return "NCLOB";
            case 2009: return "SQLXML";
            default: return "UNKNOWN";
        }
    }
}
