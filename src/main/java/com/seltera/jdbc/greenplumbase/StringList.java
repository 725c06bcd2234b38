/*
 * One-column rows of strings a catalog function answers from the driver, such as the table
 * types of getTableTypes(), in the order added.
 */
package com.seltera.jdbc.greenplumbase;

import java.util.ArrayList;

public class StringList extends TableTypeSource {
    private static String footprint = "$Revision: #1 $";

    private final ArrayList<String> values = new ArrayList<String>();

    public StringList() {
    }

    public void add(String value) {
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    public String get(int row) {
        return values.get(row);
    }
}
