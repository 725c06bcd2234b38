/*
 * An Array value: its elements as Java objects, the SQL type of the elements, and the driver
 * value a statement sends for it (getValue, toArrayValue). Indexes are 1-based as in JDBC. A type
 * map only matters for elements of a user-defined type, which this array does not map.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class ArrayImpl implements Array {
    private static String footprint = "$Revision: #1 $";

    private final String baseTypeName;
    private final int baseType;
    private Object[] elements;
    private final DataValue value;
    protected ErrorFactory errors;

    public ArrayImpl(String baseTypeName, int baseType, Object[] elements, DataValue value, ErrorFactory errors) {
        this.baseTypeName = baseTypeName;
        this.baseType = baseType;
        this.elements = elements;
        this.value = value;
        this.errors = errors;
    }

    public DataValue getValue() {
        return value;
    }

    public DataValue toArrayValue() {
        return getValue();
    }

    private final Object[] open(String method) throws SQLException {
        if (elements == null)
            throw errors.create(6002, new String[] { "Array." + method });
        return elements;
    }

    private final void checkMap(String method, Map<String, Class<?>> map) throws SQLException {
        if (map != null && map.containsKey(baseTypeName))
            throw errors.create(6137, new String[] { "Array." + method + " with a type map for " + baseTypeName });
    }

    public String getBaseTypeName() throws SQLException {
        open("getBaseTypeName");
        return baseTypeName;
    }

    public int getBaseType() throws SQLException {
        open("getBaseType");
        return baseType;
    }

    public Object getArray() throws SQLException {
        return open("getArray").clone();
    }

    public Object getArray(Map<String, Class<?>> map) throws SQLException {
        checkMap("getArray", map);
        return getArray();
    }

    public Object getArray(long index, int count) throws SQLException {
        Object[] all = open("getArray");
        if (index < 1 || count < 0 || index - 1 + count > all.length)
            throw errors.create(6002, new String[] { "Array.getArray" });
        Object[] part = new Object[count];
        System.arraycopy(all, (int) (index - 1), part, 0, count);
        return part;
    }

    public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException {
        checkMap("getArray", map);
        return getArray(index, count);
    }

    public ResultSet getResultSet() throws SQLException {
        open("getResultSet");
        throw errors.create(6137, new String[] { "Array.getResultSet()" });
    }

    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException {
        open("getResultSet");
        throw errors.create(6137, new String[] { "Array.getResultSet(Map map)" });
    }

    public ResultSet getResultSet(long index, int count) throws SQLException {
        open("getResultSet");
        throw errors.create(6137, new String[] { "Array.getResultSet(long index, int count)" });
    }

    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException {
        open("getResultSet");
        throw errors.create(6137, new String[] { "Array.getResultSet(long index, int count, Map map)" });
    }

    public void free() throws SQLException {
        elements = null;
    }
}
