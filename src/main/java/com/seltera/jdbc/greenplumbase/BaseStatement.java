/*
 * Prepared statement with the JDBC 4 setters for NClob, RowId and SQLXML values; as a
 * BasePreparedStatement it can be pooled and handed out through a PreparedStatementWrapper.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

public class BaseStatement extends BasePreparedStatement {

    private static String footprint = "$Revision: #1 $";

    public BaseStatement() {
    }

    public BaseStatement(BaseConnection conn, String sql, int type, int conc, int holdability,
        boolean escapable, ResultColumn cd, String[] cnames) throws SQLException {
        super(conn, sql, type, conc, holdability, escapable, cd, cnames);
    }

    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        if (value == null)
            setNull(parameterIndex, 2011);
        else
            setNClob(parameterIndex, value.getCharacterStream(), value.length());
    }

    /**
     * The server has no ROWID type (error 6003).
     */
    public void setRowId(int parameterIndex, RowId value) throws SQLException {
        throw errors.exceptionWithArgs(6003, new String[] { "PreparedStatement.setRowId" });
    }

    public void setSQLXML(int parameterIndex, SQLXML value) throws SQLException {
        if (value == null)
            setNull(parameterIndex, 2009);
        else
            setString(parameterIndex, value.getString());
    }
}
