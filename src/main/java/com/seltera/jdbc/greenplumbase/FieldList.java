/*
 * Column numbers of a catalog function's result, in the order the rows are sorted by, as the
 * database implementation receives them with a request. getTypeInfo, for one, passes { 2 }:
 * rows ordered by DATA_TYPE.
 */
package com.seltera.jdbc.greenplumbase;

public class FieldList extends ColumnIndexes {
    private static String footprint = "$Revision: #1 $";

    public FieldList(int[] fields) {
        super(fields);
    }
}
