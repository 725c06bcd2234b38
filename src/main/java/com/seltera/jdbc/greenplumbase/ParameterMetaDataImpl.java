package com.seltera.jdbc.greenplumbase;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * java.sql.ParameterMetaData over a ParameterList: each parameter is described by the driver's
 * descriptor when there is one, else by the server's description; a parameter neither describes
 * reads as type OTHER of unknown nullability.
 */
public class ParameterMetaDataImpl implements ParameterMetaData {
    private static String footprint = "$Revision: #1 $";
    private final ParameterDescriptor[] parameters;
    private final ErrorFactory errors;

    private ParameterMetaDataImpl(ParameterDescriptor[] parameters, ErrorFactory errors) {
        this.parameters = parameters;
        this.errors = errors;
    }

    public static ParameterMetaData create(ParameterList list) {
        int count = list.getParameterCount();
        ParameterDescriptor[] descriptors = new ParameterDescriptor[count];
        for (int i = 0; i < count; i++) {
            ParameterDescriptor d = list.getDescriptor(i);
            if (d == null) {
                d = new ParameterDescriptor();
                ColumnMetadata m = list.getMetadata(i);
                if (m != null) {
                    d.typeName = m.typeName;
                    d.precision = m.precision;
                    d.scale = m.scale;
                    d.setSqlType(m.sqlType);
                }
                if (list.outParams[i] != null) {
                    d.mode = list.values[i] != null ? parameterModeInOut : parameterModeOut;
                } else {
                    d.mode = parameterModeIn;
                }
            }
            descriptors[i] = d;
        }
        return new ParameterMetaDataImpl(descriptors, list.errors);
    }

    static String classNameFor(int sqlType) {
        switch (sqlType) {
            case Types.BIT:
            case Types.BOOLEAN:
                return "java.lang.Boolean";
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
                return "java.lang.Integer";
            case Types.BIGINT:
                return "java.lang.Long";
            case Types.REAL:
                return "java.lang.Float";
            case Types.FLOAT:
            case Types.DOUBLE:
                return "java.lang.Double";
            case Types.NUMERIC:
            case Types.DECIMAL:
                return "java.math.BigDecimal";
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
            case Types.NCHAR:
            case Types.NVARCHAR:
            case Types.LONGNVARCHAR:
                return "java.lang.String";
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
                return "[B";
            case Types.DATE:
                return "java.sql.Date";
            case Types.TIME:
                return "java.sql.Time";
            case Types.TIMESTAMP:
                return "java.sql.Timestamp";
            case Types.BLOB:
                return "java.sql.Blob";
            case Types.CLOB:
                return "java.sql.Clob";
            case Types.NCLOB:
                return "java.sql.NClob";
            case Types.ARRAY:
                return "java.sql.Array";
            case Types.SQLXML:
                return "java.sql.SQLXML";
            default:
                return "java.lang.Object";
        }
    }

    private ParameterDescriptor get(int param) throws SQLException {
        if (param < 1 || param > parameters.length) {
            throw errors.createException(6010, "07009");
        }
        return parameters[param - 1];
    }

    public int getParameterCount() throws SQLException {
        return parameters.length;
    }

    public int isNullable(int param) throws SQLException {
        return get(param).nullable;
    }

    public boolean isSigned(int param) throws SQLException {
        return get(param).signed;
    }

    public int getPrecision(int param) throws SQLException {
        return get(param).precision;
    }

    public int getScale(int param) throws SQLException {
        return get(param).scale;
    }

    public int getParameterType(int param) throws SQLException {
        return get(param).sqlType;
    }

    public String getParameterTypeName(int param) throws SQLException {
        return get(param).typeName;
    }

    public String getParameterClassName(int param) throws SQLException {
        ParameterDescriptor d = get(param);
        return d.className != null ? d.className : classNameFor(d.sqlType);
    }

    public int getParameterMode(int param) throws SQLException {
        return get(param).mode;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) {
            return iface.cast(this);
        }
        throw errors.createException(6003, new String[] {"ParameterMetaData.unwrap"});
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }
}
