package com.seltera.jdbc.greenplumbase;

/**
 * What the driver found out about a parameter when the server did not describe it: its type as
 * the column or expression it is compared with or stored into has it. mode is a
 * java.sql.ParameterMetaData mode, nullable a ParameterMetaData nullability value; columnInfo is
 * the description of the column it was taken from, when there is one.
 */
public class ParameterDescriptor {
    private static String footprint = "$Revision: #1 $";
    public String typeName;
    public int sqlType = java.sql.Types.OTHER;
    public int mode;
    public int nullable = java.sql.ParameterMetaData.parameterNullableUnknown;
    public int precision;
    public int scale;
    public String className;
    public boolean signed;
    public Object columnInfo;

    public ParameterDescriptor() {
    }

    /** Sets the SQL type and, unless one is set already, the Java class name that goes with it. */
    public void setSqlType(int sqlType) {
        this.sqlType = sqlType;
        if (this.className == null) {
            this.className = ParameterMetaDataImpl.classNameFor(sqlType);
        }
    }
}
