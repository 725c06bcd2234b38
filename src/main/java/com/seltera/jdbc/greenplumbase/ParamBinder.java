package com.seltera.jdbc.greenplumbase;

import java.util.ArrayList;
import java.util.List;

/**
 * Values bound to result columns: a statement run with bindings (executeWith) has each row's
 * column getColumn(i) read as getValue(i) instead of what the query returned.
 */
public class ParamBinder {
    private static String footprint = "$Revision: #1 $";
    private final List<Integer> columns = new ArrayList<Integer>();
    private final List<Object> values = new ArrayList<Object>();

    public ParamBinder() {
    }

    /** Binds a value to a 1-based column. */
    public void bind(int column, Object value) {
        columns.add(Integer.valueOf(column));
        values.add(value);
    }

    public boolean isEmpty() {
        return columns.isEmpty();
    }

    public int size() {
        return columns.size();
    }

    public int getColumn(int index) {
        return columns.get(index).intValue();
    }

    public Object getValue(int index) {
        return values.get(index);
    }
}
