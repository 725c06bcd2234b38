/*
 * A callable statement as the statement pool keeps it; CallableStatementImpl builds on it.
 */
package com.seltera.jdbc.greenplumbase;

public class BaseCallableStatement extends BasePreparedStatement {

    private static String footprint = "$Revision: #1 $";

    public BaseCallableStatement() {
    }
}
