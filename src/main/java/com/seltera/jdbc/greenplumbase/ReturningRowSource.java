/*
 * Updatable row source. The statement added a key column to the select list (the session's
 * row identifier, such as ctid) and hid it as the last column; updateRow and deleteRow address
 * the current row through it, and insertRow adds a row to the table the query reads
 * (fromList). Values set with setValue wait here until the row is written or the changes are
 * cancelled.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashSet;

public class ReturningRowSource extends ColumnInfo {

    private static String footprint = "$Revision: #1 $";

    final BaseConnection connection;
    private final String fromList;
    private final String quote;

    /**
     * Select list part that received the key column, or -1 when none was added; without a key
     * column rows cannot be addressed, and only inserts work.
     */
    private final int extraColumnIndex;

    private DataValue[] pending;
    private boolean onInsertRow = false;

    /**
     * Row numbers of the rows deleted through this source.
     */
    private final HashSet deleted = new HashSet();

    public ReturningRowSource(BaseConnection connection, String fromList, ResultColumn columns,
        String quote, int extraColumnIndex) {
        this.connection = connection;
        this.fromList = fromList;
        this.columns = columns;
        this.quote = quote == null || quote.equals(" ") ? "" : quote;
        this.extraColumnIndex = extraColumnIndex;
    }

    public int getConcurrency() {
        return 1008;
    }

    private DataValue[] pending() {
        if (pending == null)
            pending = new DataValue[columns.getColumnCount(0) + 1];
        return pending;
    }

    private String quoted(int column) {
        return quote + columns.getColumn(column).name + quote;
    }

    private int keyColumn() throws SQLException {
        int n = columns.getColumnCount(0);
        if (extraColumnIndex < 0 || n == columns.getColumnCount(1))
            throw error(6054);
        return n;
    }

    /**
     * The row identifier's type need not have a parameter type of its own (a tid, for one), so
     * it is compared as text.
     */
    private String keyCondition(int key) {
        return "CAST(" + columns.getColumn(key).name + " AS VARCHAR) = ?";
    }

    private void bind(PreparedStatement ps, int parameter, int column, DataValue d) throws SQLException {
        int sqlType = columns.getColumn(column).sqlType;
        if (column == columns.getColumnCount(0) && columns.getColumnCount(1) < column) {
            // The hidden key column: bound as text, see keyCondition.
            ps.setString(parameter, d == null || d.isNull() ? null
                : String.valueOf(d.getObject(DataValue.valueTypeFor(12), Integer.MAX_VALUE, -9999, connection, errors())));
            return;
        }
        if (d == null || d.isNull()) {
            ps.setNull(parameter, sqlType);
            return;
        }
        int type = DataValue.valueTypeFor(sqlType);
        ps.setObject(parameter, d.getObject(type, Integer.MAX_VALUE, -9999, connection, errors()));
    }

    private int run(String sql, int[] cols, DataValue[] values) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < cols.length; i++)
                bind(ps, i + 1, cols[i], values[i]);
            return ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    public DataValue getValue(int column, int type) throws SQLException {
        if (pending != null && column < pending.length && pending[column] != null)
            return pending[column];
        if (onInsertRow)
            return makeValue(type, null);
        return super.getValue(column, type);
    }

    public void setValue(int column, DataValue value) throws SQLException {
        pending()[column] = value;
    }

    public void moveToInsertRow() throws SQLException {
        onInsertRow = true;
        pending = null;
    }

    public void moveToCurrentRow() throws SQLException {
        onInsertRow = false;
        pending = null;
    }

    public void cancelRowUpdates() throws SQLException {
        pending = null;
    }

    public boolean isRowDeleted() throws SQLException {
        return deleted.contains(Integer.valueOf(getRow()));
    }

    public void insertRow() throws SQLException {
        int visible = columns.getColumnCount(1);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        int n = 0;
        int[] cols = new int[visible];
        DataValue[] values = new DataValue[visible];
        for (int i = 1; i <= visible; i++) {
            if (pending == null || pending[i] == null)
                continue;
            if (n > 0) {
                names.append(", ");
                marks.append(", ");
            }
            names.append(quoted(i));
            marks.append('?');
            cols[n] = i;
            values[n++] = pending[i];
        }
        String sql = n == 0 ? "INSERT INTO " + fromList + " DEFAULT VALUES"
            : "INSERT INTO " + fromList + " (" + names + ") VALUES (" + marks + ")";
        int[] c = new int[n];
        DataValue[] v = new DataValue[n];
        System.arraycopy(cols, 0, c, 0, n);
        System.arraycopy(values, 0, v, 0, n);
        run(sql, c, v);
        pending = null;
    }

    public void updateRow() throws SQLException {
        if (!isOnRow())
            throw error(6004);
        int key = keyColumn();
        int visible = columns.getColumnCount(1);
        StringBuilder sets = new StringBuilder();
        int n = 0;
        int[] cols = new int[visible + 1];
        DataValue[] values = new DataValue[visible + 1];
        for (int i = 1; i <= visible; i++) {
            if (pending == null || pending[i] == null)
                continue;
            if (n > 0)
                sets.append(", ");
            sets.append(quoted(i)).append(" = ?");
            cols[n] = i;
            values[n++] = pending[i];
        }
        if (n == 0)
            return;
        cols[n] = key;
        values[n++] = super.getValue(key, DataValue.valueTypeFor(columns.getColumn(key).sqlType));
        int[] c = new int[n];
        DataValue[] v = new DataValue[n];
        System.arraycopy(cols, 0, c, 0, n);
        System.arraycopy(values, 0, v, 0, n);
        String sql = "UPDATE " + fromList + " SET " + sets + " WHERE " + keyCondition(key);
        // No row matched the key: the row is gone (6089).
        if (run(sql, c, v) != 1)
            throw error(6089);
    }

    public void deleteRow() throws SQLException {
        if (!isOnRow())
            throw error(6004);
        int key = keyColumn();
        DataValue k = super.getValue(key, DataValue.valueTypeFor(columns.getColumn(key).sqlType));
        String sql = "DELETE FROM " + fromList + " WHERE " + keyCondition(key);
        run(sql, new int[] { key }, new DataValue[] { k });
        deleted.add(Integer.valueOf(getRow()));
        pending = null;
    }
}
