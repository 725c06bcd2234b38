/*
 * The catalog request filterResultSet answers: the connection it runs on and the columns of its
 * result, which rows supplied by the driver must match.
 */
package com.seltera.jdbc.greenplumbase;

public class BaseImplStatement {
    private static String footprint = "$Revision: #1 $";

    public final BaseConnection connection;
    public final ResultColumn columns;

    public BaseImplStatement(BaseConnection connection, ResultColumn columns) {
        this.connection = connection;
        this.columns = columns;
    }
}
