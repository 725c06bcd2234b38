/*
 * What the statement pool hands the application for a pooled callable statement: closing it
 * returns the statement to the pool instead of closing it.
 */
package com.seltera.jdbc.greenplumbase;

public class BaseCallableStatementWrapper extends ExtendedCallableStatement {

    private static String footprint = "$Revision: #1 $";

    public BaseCallableStatementWrapper(BaseCallableStatement statement, StatementPool pool) {
        bind((CallableStatementImpl) statement, pool);
    }
}
