/*
 * ResultSetMetaData over a result's column description; hidden columns are not reported.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class ResultSetMetaDataImpl implements ResultSetMetaData {

    private static String footprint = "$Revision: #1 $";

    public ResultColumn columnInfo;

    protected ErrorFactory errors;

    public ResultSetMetaDataImpl(ResultColumn columnInfo, ErrorFactory errors) {
        this.columnInfo = columnInfo;
        this.errors = errors;
    }

    /**
     * The description of a column, checked against the visible columns (error 6010 otherwise).
     */
    public ColumnInfo2 getColumnInfo(int column) throws SQLException {
        if (column < 1 || column > columnInfo.getColumnCount(1))
            throw errors.createWithArgs(6010, new String[] { String.valueOf(column) });
        return columnInfo.getColumn(column);
    }

    public int getColumnCount() throws SQLException {
        return columnInfo.getColumnCount(1);
    }

    public boolean isAutoIncrement(int column) throws SQLException {
        return getColumnInfo(column).autoIncrement;
    }

    public boolean isCaseSensitive(int column) throws SQLException {
        return getColumnInfo(column).caseSensitive;
    }

    public boolean isSearchable(int column) throws SQLException {
        return getColumnInfo(column).searchable;
    }

    public boolean isCurrency(int column) throws SQLException {
        return getColumnInfo(column).currency;
    }

    public int isNullable(int column) throws SQLException {
        return getColumnInfo(column).nullable;
    }

    public boolean isSigned(int column) throws SQLException {
        return getColumnInfo(column).signed;
    }

    public int getColumnDisplaySize(int column) throws SQLException {
        return getColumnInfo(column).displaySize;
    }

    public String getColumnLabel(int column) throws SQLException {
        ColumnInfo2 c = getColumnInfo(column);
        return c.label != null && c.label.length() > 0 ? c.label : c.name;
    }

    public String getColumnName(int column) throws SQLException {
        return getColumnInfo(column).name;
    }

    public String getSchemaName(int column) throws SQLException {
        return getColumnInfo(column).schemaName;
    }

    public int getPrecision(int column) throws SQLException {
        return getColumnInfo(column).precision;
    }

    public int getScale(int column) throws SQLException {
        return getColumnInfo(column).scale;
    }

    public String getTableName(int column) throws SQLException {
        return getColumnInfo(column).tableName;
    }

    public String getCatalogName(int column) throws SQLException {
        return getColumnInfo(column).catalogName;
    }

    public int getColumnType(int column) throws SQLException {
        return getColumnInfo(column).sqlType;
    }

    public String getColumnTypeName(int column) throws SQLException {
        return getColumnInfo(column).getTypeName();
    }

    public boolean isReadOnly(int column) throws SQLException {
        return getColumnInfo(column).readOnly;
    }

    public boolean isWritable(int column) throws SQLException {
        return !getColumnInfo(column).readOnly;
    }

    public boolean isDefinitelyWritable(int column) throws SQLException {
        return getColumnInfo(column).updatable;
    }

    /**
     * Class of the objects getObject returns for the column's type.
     */
    public String getColumnClassName(int column) throws SQLException {
        switch (getColumnInfo(column).sqlType) {
            case -7: case 16: return "java.lang.Boolean";
            case -6: case 5: case 4: return "java.lang.Integer";
            case -5: return "java.lang.Long";
            case 7: return "java.lang.Float";
            case 6: case 8: return "java.lang.Double";
            case 2: case 3: return "java.math.BigDecimal";
            case 1: case 12: case -1: case -15: case -9: case -16: return "java.lang.String";
            case -2: case -3: case -4: return "[B";
            case 91: return "java.sql.Date";
            case 92: return "java.sql.Time";
            case 93: return "java.sql.Timestamp";
            case 2003: return "java.sql.Array";
            case 2004: return "java.sql.Blob";
            case 2005: return "java.sql.Clob";
            case 2011: return "java.sql.NClob";
            case 2009: return "java.sql.SQLXML";
            case 2002: return "java.sql.Struct";
            case 2006: return "java.sql.Ref";
            default: return "java.lang.Object";
        }
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return WrapperSupport.isWrapperFor(iface, this);
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        Object o = WrapperSupport.unwrap(iface, this);
        if (o == null)
            throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
        return iface.cast(o);
    }
}
