/*
 * Outermost row source of a result under failover granularity that checks rows: every row the
 * result set reaches gets a bookmark, a checksum of its column values, kept in reading order.
 * After a failover the statement runs again and seekCursor moves the new result over the same
 * positions, comparing each new row's bookmark with the saved one (error 6146 on a mismatch).
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.zip.CRC32;

public class BookmarkRowSource extends ColumnInfo {

    private static String footprint = "$Revision: #1 $";

    /**
     * Bookmarks of the rows reached, as Long, in the order they were reached.
     */
    public LinkedList bookmarks = new LinkedList();

    /**
     * Bookmark of the current row; 0 when not on a row.
     */
    public long currentBookmark = 0;

    public BookmarkRowSource() {
    }

    /**
     * Computes the current row's bookmark and records it; returns moved unchanged.
     */
    private boolean mark(boolean moved) throws SQLException {
        if (!moved || !isOnRow()) {
            currentBookmark = 0;
            return moved;
        }
        CRC32 crc = new CRC32();
        // Columns that can be read only once stay for the application; the row number is the
        // bookmark then.
        int n = columns != null && getColumnAccessMode() == 0 ? columns.getColumnCount(1) : 0;
        if (n == 0) {
            byte[] b = String.valueOf(getRow()).getBytes();
            crc.update(b, 0, b.length);
        }
        for (int i = 1; i <= n; i++) {
            Object v = readObject(source, i, 0);
            byte[] b = v == null ? new byte[] { 0 }
                : (v instanceof byte[] ? (byte[]) v : String.valueOf(v).getBytes());
            crc.update(b, 0, b.length);
            crc.update(0xff);
        }
        currentBookmark = crc.getValue();
        bookmarks.add(Long.valueOf(currentBookmark));
        return moved;
    }

    public boolean next() throws SQLException {
        return mark(super.next());
    }

    public boolean previous() throws SQLException {
        return mark(super.previous());
    }

    public boolean absolute(int row) throws SQLException {
        return mark(super.absolute(row));
    }

    public boolean relative(int rows) throws SQLException {
        return mark(super.relative(rows));
    }

    public boolean first() throws SQLException {
        return mark(super.first());
    }

    public boolean last() throws SQLException {
        return mark(super.last());
    }
}
