/*
 * Rows of a statement run with preset data (ArrayData): the elements of an SQL array, a row per element (Array.getResultSet). The rows are
 * held, so the source can scroll once a buffer is put over it.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public class ArrayRowSource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    private final ArrayData data;

    public ArrayRowSource(ArrayData data) {
        this.data = data;
    }

    protected void load() throws SQLException {
        int rowCount = data.size();
        int columnCount = data.getColumnCount();
        for (int r = 0; r < rowCount; r++) {
            Object[] row = new Object[columnCount];
            for (int c = 0; c < columnCount; c++)
                row[c] = data.get(r, c + 1);
            addRow(row);
        }
    }
}
