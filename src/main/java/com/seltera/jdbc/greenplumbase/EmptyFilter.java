/*
 * The answer of a catalog function that has neither a query nor rows of its own: no rows.
 */
package com.seltera.jdbc.greenplumbase;

public class EmptyFilter extends QueryFilter {

    private static String footprint = "$Revision: #1 $";

    public EmptyFilter() {
    }
}
