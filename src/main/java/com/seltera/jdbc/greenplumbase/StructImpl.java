/*
 * A Struct value: the SQL type name, the attributes as Java objects, and the driver value a
 * statement sends for it (getValue, toStructValue). A type map only matters for attributes of a
 * user-defined type, which this struct does not map.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;
import java.sql.Struct;
import java.util.Map;

public class StructImpl implements Struct {
    private static String footprint = "$Revision: #1 $";

    private final String typeName;
    private final Object[] attributes;
    private final DataValue value;
    protected ErrorFactory errors;

    public StructImpl(String typeName, Object[] attributes, DataValue value, ErrorFactory errors) {
        this.typeName = typeName;
        this.attributes = attributes != null ? attributes : new Object[0];
        this.value = value;
        this.errors = errors;
    }

    public DataValue getValue() {
        return value;
    }

    public DataValue toStructValue() {
        return getValue();
    }

    public String getSQLTypeName() throws SQLException {
        return typeName;
    }

    public Object[] getAttributes() throws SQLException {
        return attributes.clone();
    }

    public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException {
        if (map != null && map.containsKey(typeName))
            throw errors.create(6137, new String[] { "Struct.getAttributes with a type map for " + typeName });
        return getAttributes();
    }
}
