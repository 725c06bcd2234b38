/*
 * Rows a database implementation supplies itself for a catalog function, in place of the
 * function's query (see BaseImplDatabaseMetaData.filterResultSet).
 */
package com.seltera.jdbc.greenplumbase;

public class BaseImplResultSet extends QueryFilter {
    private static String footprint = "$Revision: #1 $";

    public BaseImplResultSet() {
    }
}
