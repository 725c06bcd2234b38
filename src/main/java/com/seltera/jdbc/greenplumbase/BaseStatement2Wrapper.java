/*
 * What the statement pool hands the application for a pooled prepared statement: closing it
 * returns the statement to the pool instead of closing it.
 */
package com.seltera.jdbc.greenplumbase;

public class BaseStatement2Wrapper extends PreparedStatementWrapper {

    private static String footprint = "$Revision: #1 $";

    public BaseStatement2Wrapper(BasePreparedStatement statement, StatementPool pool) {
        attach(statement, pool);
    }
}
