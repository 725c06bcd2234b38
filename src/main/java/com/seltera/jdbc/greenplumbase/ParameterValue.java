package com.seltera.jdbc.greenplumbase;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.io.Reader;

/**
 * A statement parameter: its SQL type (sqlType, set by the setter last used), the SQL type it was
 * registered or created with (type), scale and type names, and its value. A value set with a type
 * code and an object (the driver's value type codes: 1 byte, 3 short, 4 int, 5 long, 6 float,
 * 7 double, 9 boolean, 10 string ...) becomes a DataValue of the connection when first read. The
 * getters read the value the way a result set reads a column.
 */
public class ParameterValue extends ParamValue {
    private static String footprint = "$Revision: #1 $";
    public int type;
    public int scale;
    public String typeName;
    public String userTypeName;
    private final BaseConnection connection;
    private int valueType = -1;
    private Object object;
    private boolean set;

    public ParameterValue(int sqlType, int scale, BaseConnection connection) {
        super(sqlType);
        this.type = sqlType;
        this.scale = scale;
        this.connection = connection;
    }

    /** A copy holding the same value, for a batch of parameter sets. */
    ParameterValue(ParameterValue source) {
        super(source.sqlType);
        this.type = source.type;
        this.scale = source.scale;
        this.typeName = source.typeName;
        this.userTypeName = source.userTypeName;
        this.connection = source.connection;
        this.valueType = source.valueType;
        this.object = source.object;
        this.value = source.value;
        this.target = source.target;
        this.set = source.set;
    }

    public void setValue(int valueType, Object object) {
        this.valueType = valueType;
        this.object = object;
        this.value = null;
        this.set = true;
    }

    public void setValue(DataValue value) {
        this.valueType = -1;
        this.object = null;
        this.value = value;
        this.set = true;
    }

    public void setValue(boolean x) {
        setValue(9, Boolean.valueOf(x));
    }

    public void setValue(byte x) {
        setValue(1, Byte.valueOf(x));
    }

    public void setValue(short x) {
        setValue(3, Short.valueOf(x));
    }

    public void setValue(int x) {
        setValue(4, Integer.valueOf(x));
    }

    public void setValue(long x) {
        setValue(5, Long.valueOf(x));
    }

    public void setValue(float x) {
        setValue(6, Float.valueOf(x));
    }

    public void setValue(double x) {
        setValue(7, Double.valueOf(x));
    }

    public DataValue getValue() throws SQLException {
        if (target instanceof DataValue) {
            return (DataValue) target;
        }
        if (value == null && set && valueType != -1) {
            value = connection.protocolSession.createValue(valueType, ValueContext.DEFAULT, object);
        }
        return value;
    }

    /** True once a value was set or, for an OUT parameter, the value returning it is known. */
    public boolean isParamSpecified() {
        return set || target != null;
    }

    public boolean isNull() throws SQLException {
        DataValue v = getValue();
        return v == null || v.isNull();
    }

    /** The encoding byte conversions of this parameter use; parameters carry none of their own, so the connection's. */
    public String resolveEncoding(String connectionEncoding) {
        return connectionEncoding;
    }

    public Array getArray(int sqlType, BaseStatement2 statement) throws SQLException {
        return getValue().getArray(-9999, statement.errors);
    }

    public BigDecimal getBigDecimal(ErrorFactory errors) throws SQLException {
        return getValue().getBigDecimal(errors);
    }

    public BigDecimal getBigDecimal(int scale, ErrorFactory errors) throws SQLException {
        return getValue().getScaledBigDecimal(scale, errors);
    }

    public Blob getBlob(BaseConnection connection, ErrorFactory errors) throws SQLException {
        return getValue().getBlob(connection, errors);
    }

    public Clob getClob(BaseConnection connection, ErrorFactory errors) throws SQLException {
        return getValue().getClob(connection, errors);
    }

    public boolean getBoolean(ErrorFactory errors) throws SQLException {
        return getValue().getBoolean(errors);
    }

    public byte getByte(ErrorFactory errors) throws SQLException {
        return getValue().getByte(errors);
    }

    public short getShort(ErrorFactory errors) throws SQLException {
        return getValue().getShort(errors);
    }

    public int getInt(ErrorFactory errors) throws SQLException {
        return getValue().getInt(errors);
    }

    public long getLong(ErrorFactory errors) throws SQLException {
        return getValue().getLong(errors);
    }

    public float getFloat(ErrorFactory errors) throws SQLException {
        return getValue().getFloat(errors);
    }

    public double getDouble(ErrorFactory errors) throws SQLException {
        return getValue().getDouble(errors);
    }

    public byte[] getBytes(int maxBytes, String encoding, ErrorFactory errors) throws SQLException {
        return getValue().getBytes(maxBytes, encoding, errors);
    }

    public String getString(int maxChars, ErrorFactory errors) throws SQLException {
        return getValue().getString(maxChars, errors);
    }

    public Date getDate(ErrorFactory errors) throws SQLException {
        return getValue().getDate(-9999, errors);
    }

    public Date getDate(Calendar calendar, ErrorFactory errors) throws SQLException {
        return getValue().getDateWithCalendar(-9999, calendar, errors);
    }

    public Time getTime(ErrorFactory errors) throws SQLException {
        return getValue().getTime(-9999, errors);
    }

    public Time getTime(Calendar calendar, ErrorFactory errors) throws SQLException {
        return getValue().getTimeWithCalendar(-9999, calendar, errors);
    }

    public Timestamp getTimestamp(ErrorFactory errors) throws SQLException {
        return getValue().getTimestamp(errors);
    }

    public Timestamp getTimestamp(Calendar calendar, ErrorFactory errors) throws SQLException {
        return getValue().getTimestampWithCalendar(calendar, errors);
    }

    public Reader getCharacterStream(int maxChars, BaseConnection connection, ErrorFactory errors) throws SQLException {
        return getValue().getCharacterStream(maxChars, connection, errors, true);
    }

    public Object getObject(int sqlType, int maxBytes, BaseConnection connection, ErrorFactory errors) throws SQLException {
        return getValue().getObject(sqlType, maxBytes, -9999, connection, errors);
    }

    /** The value as an object of the Java class for the given SQL type. */
    public Object convert(int sqlType, int maxBytes, BaseConnection connection, ErrorFactory errors) throws SQLException {
        return getObject(sqlType, maxBytes, connection, errors);
    }
}
