/*
 * Statement that runs a catalog function's query for DatabaseMetaData; its results
 * (RetryingResultSet) repeat a read once after it recovered from a connection failure.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public class MetadataStatement extends BaseStatement2 {

    private static String footprint = "$Revision: #1 $";

    public MetadataStatement() {
    }

    public MetadataStatement(BaseConnection connection, int type, int concurrency, int holdability)
        throws SQLException {
        super(connection, type, concurrency, holdability);
    }
}
