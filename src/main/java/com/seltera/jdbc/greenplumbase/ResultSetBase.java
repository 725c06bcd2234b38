/*
 * Result set whose reads can survive a lost connection: the reconnector tells connection errors
 * from others and reconnects the statement, so a read can be repeated once.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public class ResultSetBase extends GreenplumResultSet {

    private static String footprint = "$Revision: #1 $";

    protected ResultSetBase reconnector = this;

    public ResultSetBase() {
    }

    public ResultSetBase(BaseStatement2 statement, ResultColumn columns, ColumnInfo info)
        throws SQLException {
        super(statement, columns, info);
    }

    /**
     * True when the error means the connection was lost and the connection failed over, so the
     * statement can be recovered.
     */
    public boolean isConnectionError(SQLException e) throws SQLException {
        return statement != null && connection.failover(e);
    }

    /**
     * Reconnects and runs this result's statement again, so the result is readable again.
     */
    public void reconnect(BaseConnection connection) throws SQLException {
        connection.replayState(statement);
    }
}
