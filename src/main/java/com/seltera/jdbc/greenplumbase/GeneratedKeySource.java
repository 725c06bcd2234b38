/*
 * Scroll-sensitive row source built on a key: the statement made sure each row carries a key
 * (the table's key columns, or the row identifier it appended as the last column), and the rows
 * are held like an insensitive buffer. refreshRow reads the current row again from the table
 * through its key, so changes made by others since the row was read become visible, and a row
 * that is gone reads as deleted.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;

public class GeneratedKeySource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    final BaseConnection connection;

    /**
     * Table reference the select list reads from.
     */
    private final String selectList;

    /**
     * The table's key columns, as the query reported them.
     */
    private final String keyList;

    private final String tableName;

    /**
     * The session's row identifier column (the text the statement appended).
     */
    private final String catalogName;

    /**
     * Number of the column holding the row key.
     */
    private final int keyColumn;

    private final HashSet deleted = new HashSet();

    public GeneratedKeySource(BaseConnection connection, String selectList, String keyList,
        String tableName, String catalogName, int keyColumn) {
        this.connection = connection;
        this.selectList = selectList;
        this.keyList = keyList;
        this.tableName = tableName;
        this.catalogName = catalogName;
        this.keyColumn = keyColumn;
    }

    public int getResultSetType() {
        return 1005;
    }

    public boolean isRowDeleted() throws SQLException {
        return deleted.contains(Integer.valueOf(current));
    }

    public void refreshRow() throws SQLException {
        if (!isOnRow())
            throw error(6004);
        Object[] row = (Object[]) rows.get(current - 1);
        int count = row.length;
        if (keyColumn < 1 || keyColumn > count)
            return;
        String table = selectList != null ? selectList : tableName;
        String key = catalogName != null ? catalogName
            : (keyList != null ? keyList : columns.getColumn(keyColumn).name);
        StringBuilder sql = new StringBuilder("select ");
        for (int i = 1; i <= count; i++) {
            if (i > 1)
                sql.append(", ");
            sql.append(i == keyColumn ? key : columns.getColumn(i).name);
        }
        // Compared as text: the key's type (a tid, for one) need not take a parameter of its own.
        sql.append(" from ").append(table).append(" where CAST(").append(key).append(" AS VARCHAR) = ?");
        PreparedStatement ps = connection.prepareStatement(sql.toString());
        try {
            ps.setString(1, row[keyColumn - 1] == null ? null : String.valueOf(row[keyColumn - 1]));
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                deleted.add(Integer.valueOf(current));
                return;
            }
            for (int i = 0; i < count; i++)
                row[i] = rs.getObject(i + 1);
            rs.close();
        } finally {
            ps.close();
        }
    }
}
