/*
 * Column list the protocol layer builds for a described statement (its parameters or result
 * columns); it is a ResultColumn, so result sets take it as their column description.
 */
package com.seltera.jdbc.greenplumbase;

public class ColumnList extends ResultColumn {

    private static String footprint = "$Revision: #1 $";

    public ColumnList() {
    }
}
