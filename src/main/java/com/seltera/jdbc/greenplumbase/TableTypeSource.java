/*
 * Rows of DatabaseMetaData.getTableTypes() that the implementation lists itself: one column,
 * TABLE_TYPE, one row per string.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public abstract class TableTypeSource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    public abstract int size();

    public abstract String get(int row);

    protected void load() throws SQLException {
        int n = size();
        for (int i = 0; i < n; i++)
            addRow(new Object[] { get(i) });
    }
}
