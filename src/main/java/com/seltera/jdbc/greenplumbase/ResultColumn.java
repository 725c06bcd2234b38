/*
 * The columns of one result, numbered from 1. Columns the driver adds for its own use (key
 * columns for positioned updates) are marked hidden; they always follow the visible ones, so
 * a count of the visible columns is also the number of the last visible column.
 */
package com.seltera.jdbc.greenplumbase;

import java.util.ArrayList;

public class ResultColumn {

    private static String footprint = "$Revision: #1 $";

    protected final ArrayList columns = new ArrayList();

    public ResultColumn() {
    }

    public void add(ColumnInfo2 column) {
        columns.add(column);
    }

    /**
     * Same as add; ensureResultSet appends extra columns with it.
     */
    public void addColumn(ColumnInfo2 column) {
        add(column);
    }

    /**
     * Column with the given 1-based number, or null when there is none.
     */
    public ColumnInfo2 getColumn(int index) {
        if (index < 1 || index > columns.size())
            return null;
        return (ColumnInfo2) columns.get(index - 1);
    }

    /**
     * Mode 0 counts every column, mode 1 only those the application sees.
     */
    public int getColumnCount(int mode) {
        if (mode == 0)
            return columns.size();
        int count = 0;
        for (int i = 0; i < columns.size(); i++)
            if (!((ColumnInfo2) columns.get(i)).hidden)
                count++;
        return count;
    }

    public int getCount(int mode) {
        return getColumnCount(mode);
    }

    /**
     * Number of the first visible column whose label, or else name, matches ignoring case; 0
     * when none does.
     */
    public int findColumn(String name) {
        if (name == null)
            return 0;
        int count = getColumnCount(1);
        for (int i = 1; i <= count; i++) {
            ColumnInfo2 c = getColumn(i);
            if (c.label != null && c.label.equalsIgnoreCase(name))
                return i;
        }
        for (int i = 1; i <= count; i++) {
            ColumnInfo2 c = getColumn(i);
            if (c.name != null && c.name.equalsIgnoreCase(name))
                return i;
        }
        return 0;
    }

    /**
     * Marks the columns from the given number to the last as hidden (hide true) or visible.
     * The session is the one whose describe phase added the columns.
     */
    public void markHidden(int from, boolean hide, ProtocolState session) {
        for (int i = Math.max(from, 1); i <= columns.size(); i++)
            ((ColumnInfo2) columns.get(i - 1)).hidden = hide;
    }
}
