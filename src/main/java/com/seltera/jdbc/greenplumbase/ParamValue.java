package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * A parameter as the protocol layer sees it: its SQL type and its value. An OUT parameter gets as
 * target the value object of the result column that returns it, and from then on reads as that
 * value.
 */
public class ParamValue {
    private static String footprint = "$Revision: #1 $";
    public int sqlType;
    protected DataValue value;
    protected Object target;

    public ParamValue(int sqlType) {
        this.sqlType = sqlType;
    }

    public DataValue getValue() throws SQLException {
        if (target instanceof DataValue) {
            return (DataValue) target;
        }
        return value;
    }

    public void setTarget(ValueBase target) {
        this.target = target;
    }
}
