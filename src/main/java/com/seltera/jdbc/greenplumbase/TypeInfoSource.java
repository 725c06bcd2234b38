/*
 * Rows of DatabaseMetaData.getTypeInfo() that the implementation lists itself, one TypeInfoRow
 * each, read as the 18 columns of the result (TYPE_NAME to NUM_PREC_RADIX).
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public abstract class TypeInfoSource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    public abstract int size();

    public abstract TypeInfoRow get(int row);

    protected void load() throws SQLException {
        int n = size();
        for (int i = 0; i < n; i++) {
            TypeInfoRow r = get(i);
            Object[] row = new Object[18];
            for (int c = 0; c < 18; c++)
                row[c] = r.getValue(c + 1);
            addRow(row);
        }
    }
}
