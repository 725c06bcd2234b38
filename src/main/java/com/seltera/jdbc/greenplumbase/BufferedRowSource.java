/*
 * Row source that holds its rows in memory and so can scroll. Over a source (a cursor's rows) it
 * copies each row when it is first reached and reports itself scroll insensitive; the sources
 * that answer from data the driver has (arrays, catalog rows) add their rows in load() and
 * report the forward-only type, leaving scrolling to a buffer the statement adds when asked to.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;
import java.util.ArrayList;

public class BufferedRowSource extends ColumnInfo {

    private static String footprint = "$Revision: #1 $";

    /**
     * The rows read so far, each an Object[] of column values (null for SQL NULL).
     */
    protected final ArrayList rows = new ArrayList();

    /**
     * Set once every row is in rows.
     */
    protected boolean complete = false;

    private boolean loaded = false;

    /**
     * Index into rows plus one of the current row; 0 before the first row.
     */
    protected int current = 0;

    protected boolean afterLast = false;

    /**
     * Rows the source had already passed when buffering began, so getRow keeps counting from
     * the source's position.
     */
    protected int rowOffset = 0;

    protected int maxFieldSize = 0;

    public BufferedRowSource() {
    }

    public void setMaxFieldSize(int size) {
        this.maxFieldSize = size;
    }

    /**
     * Adds the rows of a source that holds its own data; over another source nothing is added
     * here, rows are copied as they are reached.
     */
    protected void load() throws SQLException {
    }

    protected final void addRow(Object[] row) {
        rows.add(row);
    }

    /**
     * Reads rows until the given count is held or the rows end; true when the count is held.
     */
    protected final boolean fill(int count) throws SQLException {
        if (!loaded) {
            loaded = true;
            load();
            if (source == null)
                complete = true;
        }
        while (!complete && rows.size() < count) {
            if ((maxRows > 0 && rows.size() >= maxRows) || !source.next())
                complete = true;
            else
                rows.add(copyRow(source));
        }
        if (maxRows > 0 && count > maxRows)
            return false;
        return rows.size() >= count;
    }

    protected final int fillAll() throws SQLException {
        fill(Integer.MAX_VALUE);
        int n = rows.size();
        return maxRows > 0 && n > maxRows ? maxRows : n;
    }

    private Object[] copyRow(ColumnInfo from) throws SQLException {
        int n = columns != null ? columns.getColumnCount(0) : 0;
        Object[] row = new Object[n];
        for (int i = 0; i < n; i++)
            row[i] = readObject(from, i + 1, maxFieldSize);
        return row;
    }

    public void setMaxRows(int maxRows) throws SQLException {
        this.maxRows = maxRows;
    }

    public boolean next() throws SQLException {
        if (afterLast)
            return false;
        if (fill(current + 1)) {
            current++;
            return true;
        }
        afterLast = true;
        current = rows.size() + 1;
        return false;
    }

    public DataValue getValue(int column, int type) throws SQLException {
        if (!isOnRow())
            throw error(6004);
        Object[] row = (Object[]) rows.get(current - 1);
        if (column < 1 || column > row.length)
            throw error(6004);
        return makeValue(type, row[column - 1]);
    }

    public void setValue(int column, DataValue value) throws SQLException {
        throw error(6054);
    }

    public int getRowNumber() {
        return rowOffset + (afterLast ? rows.size() : current);
    }

    public int getRow() throws SQLException {
        return isOnRow() ? rowOffset + current : 0;
    }

    public boolean isOnRow() throws SQLException {
        return !afterLast && current > 0;
    }

    public boolean isBeforeFirst() throws SQLException {
        return !afterLast && current == 0 && fill(1);
    }

    public boolean isAfterLast() throws SQLException {
        return afterLast && fill(1);
    }

    public boolean isFirst() throws SQLException {
        return !afterLast && current == 1;
    }

    public boolean isLast() throws SQLException {
        return isOnRow() && !fill(current + 1);
    }

    public boolean previous() throws SQLException {
        if (afterLast) {
            afterLast = false;
            current = fillAll();
            return current > 0;
        }
        if (current <= 1) {
            current = 0;
            return false;
        }
        current--;
        return true;
    }

    /**
     * Negative rows count from the end: -1 is the last row.
     */
    public boolean absolute(int row) throws SQLException {
        if (row > 0) {
            if (fill(row)) {
                current = row;
                afterLast = false;
                return true;
            }
            afterLast = true;
            current = rows.size() + 1;
            return false;
        }
        if (row == 0) {
            beforeFirst();
            return false;
        }
        int index = fillAll() + 1 + row;
        afterLast = false;
        current = index >= 1 ? index : 0;
        return index >= 1;
    }

    public boolean relative(int rows) throws SQLException {
        if (!isOnRow())
            throw errors().createWithState(6004, "24000");
        int target = current + rows;
        if (target <= 0) {
            current = 0;
            return false;
        }
        return absolute(target);
    }

    public boolean first() throws SQLException {
        return absolute(1);
    }

    public boolean last() throws SQLException {
        return absolute(-1);
    }

    public void beforeFirst() throws SQLException {
        current = 0;
        afterLast = false;
    }

    public void afterLast() throws SQLException {
        current = fillAll() + 1;
        afterLast = true;
    }

    public int getResultSetType() {
        return source != null ? 1004 : 1003;
    }

    public int getConcurrency() {
        return 1007;
    }

    public int getColumnAccessMode() {
        return 0;
    }

    public int getFetchMode() {
        return 0;
    }

    /**
     * Copies the source's current row and all rows after it, so nothing is left to read from
     * the cursor.
     */
    public boolean position(int columnIndex) throws SQLException {
        if (!loaded && source != null && rows.isEmpty() && source.isOnRow()) {
            loaded = true;
            rowOffset = source.getRowNumber() - 1;
            rows.add(copyRow(source));
            current = 1;
        }
        fillAll();
        return true;
    }

    public boolean isRowDeleted() throws SQLException {
        return false;
    }

    public void refreshRow() throws SQLException {
        if (!isOnRow())
            throw error(6004);
    }

    public void close() throws SQLException {
        rows.clear();
        complete = true;
        super.close();
    }
}
