/*
 * The answer of a catalog function that has no rows, such as a request for a catalog other
 * than the connection's own.
 */
package com.seltera.jdbc.greenplumbase;

public class BaseImplEmptyResultSet extends BaseImplResultSet {
    private static String footprint = "$Revision: #1 $";

    public BaseImplEmptyResultSet() {
    }
}
