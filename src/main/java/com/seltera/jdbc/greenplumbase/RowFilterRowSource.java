/*
 * Orders the rows of a buffered source by the columns of a statement's row filter (the column
 * numbers a catalog function's result is sorted by). All rows are read from the buffer when the
 * first one is needed; rows equal in every sort column keep the order they came in.
 */
package com.seltera.jdbc.greenplumbase;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;

public class RowFilterRowSource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    final BaseConnection connection;

    private BufferedRowSource buffer;

    private ResultSetHoldability rowFilter;

    public RowFilterRowSource(BaseConnection connection) {
        this.connection = connection;
    }

    public void setSource(BufferedRowSource buffer) {
        this.buffer = buffer;
        super.setSource(buffer);
    }

    public void setRowFilter(ResultSetHoldability rowFilter) {
        this.rowFilter = rowFilter;
    }

    protected void load() throws SQLException {
        buffer.fillAll();
        rows.addAll(buffer.rows);
        // No further reads: the rows are all here, so the source is cut off.
        source = null;
        if (!(rowFilter instanceof ColumnIndexes))
            return;
        final int[] keys = ((ColumnIndexes) rowFilter).getIndexes();
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b) {
                Object[] ra = (Object[]) a;
                Object[] rb = (Object[]) b;
                for (int i = 0; i < keys.length; i++) {
                    int k = keys[i] - 1;
                    if (k < 0 || k >= ra.length || k >= rb.length)
                        continue;
                    int c = compareValues(ra[k], rb[k]);
                    if (c != 0)
                        return c;
                }
                return 0;
            }
        });
    }

    /**
     * Nulls first, numbers by value, booleans and dates in their order, anything else by its text.
     */
    static int compareValues(Object a, Object b) {
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number)
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        if (a instanceof Boolean && b instanceof Boolean)
            return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof java.util.Date && b instanceof java.util.Date)
            return ((java.util.Date) a).compareTo((java.util.Date) b);
        return a.toString().compareTo(b.toString());
    }

    public int getResultSetType() {
        return buffer != null ? buffer.getResultSetType() : 1003;
    }
}
