package com.seltera.jdbc.greenplumbase;

/**
 * What a statement keeps of its result rows beyond the plain result: the generated-key columns it asked
 * for (ColumnIndexes). Empty means no such column was requested.
 */
public abstract class ResultSetHoldability {
    private static String footprint = "$Revision: #1 $";

    public abstract boolean isEmpty();
}
