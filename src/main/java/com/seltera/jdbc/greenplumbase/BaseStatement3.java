/*
 * Statement level that StatementImpl builds on: a plain java.sql.Statement over BaseStatement2.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public class BaseStatement3 extends BaseStatement2 {

    private static String footprint = "$Revision: #1 $";

    public BaseStatement3() {
    }

    public BaseStatement3(BaseConnection connection, int type, int concurrency, int holdability)
        throws SQLException {
        super(connection, type, concurrency, holdability);
    }
}
