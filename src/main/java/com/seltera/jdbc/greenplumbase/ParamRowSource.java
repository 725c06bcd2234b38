/*
 * Row source for a statement run with bindings: each bound column reads as the value bound to
 * it instead of what the query returned; every other column and all movement go to the source.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public class ParamRowSource extends ColumnInfo {

    private static String footprint = "$Revision: #1 $";

    private ParamBinder bindings;

    public ParamRowSource() {
    }

    public void setBindings(ParamBinder bindings) {
        this.bindings = bindings;
    }

    public DataValue getValue(int column, int type) throws SQLException {
        // The last binding of a column wins, as with repeated setter calls.
        for (int i = bindings.size() - 1; i >= 0; i--) {
            if (bindings.getColumn(i) == column)
                return makeValue(type, bindings.getValue(i));
        }
        return super.getValue(column, type);
    }
}
