/*
 * Column numbers of a result, in the order its rows are sorted by; a statement run with them
 * (BaseStatement2.executeMetadata) buffers its rows and orders them through a
 * RowFilterRowSource. The query builders release them once the query text is built.
 */
package com.seltera.jdbc.greenplumbase;

public class ColumnIndexes extends ResultSetHoldability {

    private static String footprint = "$Revision: #1 $";

    private int[] indexes;

    public ColumnIndexes(int[] indexes) {
        this.indexes = indexes != null ? (int[]) indexes.clone() : new int[0];
    }

    public boolean isEmpty() {
        return indexes.length == 0;
    }

    /**
     * The column numbers, first sort key first.
     */
    public int[] getIndexes() {
        return indexes;
    }

    /**
     * Called by the query builders when the text is built; the order is still needed by the
     * statement that runs the query, so the numbers are kept.
     */
    public void release() {
    }
}
