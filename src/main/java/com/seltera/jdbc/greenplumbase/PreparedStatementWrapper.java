/*
 * Forwards the NClob, RowId and SQLXML setters to the wrapped statement, cast to BaseStatement. A
 * NullPointerException raised while forwarding is replaced by the exception that
 * validateBatchParameters returns. Wrapper queries are answered by WrapperSupport.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

public class PreparedStatementWrapper extends DelegatingStatement {

    private static String footprint = "$Revision: #1 $";

    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        try {
            ((BaseStatement) statement).setNClob(parameterIndex, value);
        } catch (NullPointerException e) {
            throw validateBatchParameters();
        }
    }

    @Override
    public void setRowId(int parameterIndex, RowId value) throws SQLException {
        try {
            ((BaseStatement) statement).setRowId(parameterIndex, value);
        } catch (NullPointerException e) {
            throw validateBatchParameters();
        }
    }

    @Override
    public void setSQLXML(int parameterIndex, SQLXML value) throws SQLException {
        try {
            ((BaseStatement) statement).setSQLXML(parameterIndex, value);
        } catch (NullPointerException e) {
            throw validateBatchParameters();
        }
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) {
        return WrapperSupport.isWrapperFor(iface, this);
    }

    /**
     * Throws a SQLException naming the requested class when WrapperSupport cannot unwrap to it,
     * instead of returning null.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        T t = (T) WrapperSupport.unwrap(iface, this);
        if (t == null) {
            throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
        }
        return t;
    }
}
