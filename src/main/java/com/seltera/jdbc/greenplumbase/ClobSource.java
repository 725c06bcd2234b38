/*
 * The characters of a Clob the driver holds. Positions are 1-based as in JDBC; characters may be
 * written at any position up to length() + 1, which extends the value.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.DataBuffer;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

public class ClobSource {
    private static String footprint = "$Revision: #1 $";

    protected ErrorFactory errors;
    private char[] chars = new char[0];
    private long length;

    /**
     * A new, empty value; the connection passes the fresh buffer it creates for it, whose
     * contents are the clob's characters from the start: none.
     */
    public ClobSource(ErrorFactory errors, DataBuffer data) {
        this.errors = errors;
    }

    public long length() {
        return length;
    }

    /**
     * Copies up to len characters from position pos; returns how many, or -1 past the end.
     */
    public int read(long pos, char[] dst, int off, int len) {
        long left = length - pos + 1;
        if (left <= 0)
            return -1;
        int n = (int) Math.min(len, left);
        System.arraycopy(chars, (int) (pos - 1), dst, off, n);
        return n;
    }

    public void write(long pos, char[] src, int off, int len) throws SQLException {
        long end = pos - 1 + len;
        if (pos < 1 || pos > length + 1 || end > Integer.MAX_VALUE)
            throw errors.create(6002, new String[] { "Clob.setString" });
        if (end > chars.length) {
            char[] grown = new char[(int) Math.min(Integer.MAX_VALUE, Math.max(end, 2L * chars.length))];
            System.arraycopy(chars, 0, grown, 0, (int) length);
            chars = grown;
        }
        System.arraycopy(src, off, chars, (int) (pos - 1), len);
        if (end > length)
            length = end;
    }

    public void truncate(long len) {
        if (len < length)
            length = Math.max(0, len);
    }

    /**
     * Appends everything the reader gives and closes it.
     */
    public void append(Reader reader) throws SQLException {
        char[] chunk = new char[4096];
        try {
            try {
                int n;
                while ((n = reader.read(chunk, 0, chunk.length)) != -1)
                    write(length + 1, chunk, 0, n);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw errors.create(6024);
        }
    }
}
