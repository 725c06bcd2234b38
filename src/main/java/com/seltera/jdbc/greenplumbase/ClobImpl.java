/*
 * A Clob the driver holds. It reads either characters of its own (a ClobSource) or the buffer of
 * a fetched value, which it shares with the result set until the first change: changing a clob
 * changes a copy (locatorsUpdateCopy), so the first write copies the buffer and lets it go.
 * Positions are 1-based as in JDBC. After free every call but free fails.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobImpl extends GreenplumClob {
    private static String footprint = "$Revision: #1 $";

    protected ErrorFactory errors;
    private ClobSource source;
    private CharacterBuffer buffer;
    private boolean freed;

    public ClobImpl(ClobSource source, BaseConnection connection, ErrorFactory errors) {
        this.source = source;
        this.connection = connection;
        this.errors = errors;
    }

    /**
     * A clob over a fetched value's buffer; the caller has taken a reference for it, which free
     * or the first change gives back.
     */
    public ClobImpl(CharacterBuffer buffer, BaseConnection connection, ErrorFactory errors) {
        this.buffer = buffer;
        this.connection = connection;
        this.errors = errors;
    }

    private final void check(String method) throws SQLException {
        if (freed)
            throw errors.create(6002, new String[] { "Clob." + method });
    }

    private final long size() throws SQLException {
        return buffer != null ? buffer.length() : source.length();
    }

    /**
     * Copies up to len characters from position pos; returns how many, or -1 past the end.
     */
    final int read(long pos, char[] dst, int off, int len) throws SQLException {
        long left = size() - pos + 1;
        if (left <= 0)
            return -1;
        int n = (int) Math.min(len, left);
        if (buffer != null)
            buffer.readChars(dst, off, pos, n);
        else
            source.read(pos, dst, off, n);
        return n;
    }

    private final ClobSource writable() throws SQLException {
        if (buffer != null) {
            ClobSource copy = new ClobSource(errors, null);
            char[] chunk = new char[4096];
            long pos = 1;
            int n;
            while ((n = read(pos, chunk, 0, chunk.length)) > 0) {
                copy.write(pos, chunk, 0, n);
                pos += n;
            }
            buffer.releaseReference();
            buffer = null;
            source = copy;
        }
        return source;
    }

    private final void checkPosition(String method, long pos, long max) throws SQLException {
        if (pos < 1 || pos > max)
            throw errors.create(6002, new String[] { "Clob." + method });
    }

    public long length() throws SQLException {
        check("length");
        return size();
    }

    public String getSubString(long pos, int length) throws SQLException {
        check("getSubString");
        checkPosition("getSubString", pos, size() + 1);
        if (length < 0)
            throw errors.create(6002, new String[] { "Clob.getSubString" });
        char[] chars = new char[(int) Math.min(length, size() - pos + 1)];
        int n = chars.length == 0 ? 0 : read(pos, chars, 0, chars.length);
        return new String(chars, 0, Math.max(n, 0));
    }

    public Reader getCharacterStream() throws SQLException {
        check("getCharacterStream");
        return new ClobReader(1, -1);
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException {
        check("getCharacterStream");
        checkPosition("getCharacterStream", pos, size());
        if (length < 0 || pos + length - 1 > size())
            throw errors.create(6002, new String[] { "Clob.getCharacterStream" });
        return new ClobReader(pos, pos + length);
    }

    /**
     * The characters as ASCII bytes; a character outside ASCII reads as '?'.
     */
    public InputStream getAsciiStream() throws SQLException {
        check("getAsciiStream");
        final Reader reader = new ClobReader(1, -1);
        return new InputStream() {
            public int read() throws IOException {
                int c = reader.read();
                return c == -1 ? -1 : (c < 128 ? c : '?');
            }

            public void close() throws IOException {
                reader.close();
            }
        };
    }

    public long position(String searchstr, long start) throws SQLException {
        check("position");
        checkPosition("position", start, size() + 1);
        if (searchstr == null)
            throw errors.create(6002, new String[] { "Clob.position" });
        int i = getSubString(start, (int) Math.min(Integer.MAX_VALUE, size() - start + 1)).indexOf(searchstr);
        return i == -1 ? -1 : start + i;
    }

    public long position(Clob searchstr, long start) throws SQLException {
        if (searchstr == null)
            throw errors.create(6002, new String[] { "Clob.position" });
        return position(searchstr.getSubString(1, (int) searchstr.length()), start);
    }

    public int setString(long pos, String str) throws SQLException {
        if (str == null)
            throw errors.create(6002, new String[] { "Clob.setString" });
        return setString(pos, str, 0, str.length());
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException {
        check("setString");
        checkPosition("setString", pos, size() + 1);
        if (str == null || offset < 0 || len < 0 || offset + len > str.length())
            throw errors.create(6002, new String[] { "Clob.setString" });
        char[] chars = new char[len];
        str.getChars(offset, offset + len, chars, 0);
        writable().write(pos, chars, 0, len);
        return len;
    }

    /**
     * Writes each byte as the character of the same code.
     */
    public OutputStream setAsciiStream(long pos) throws SQLException {
        final Writer writer = setCharacterStream(pos);
        return new OutputStream() {
            public void write(int b) throws IOException {
                writer.write(b & 0xff);
            }
        };
    }

    public Writer setCharacterStream(long pos) throws SQLException {
        check("setCharacterStream");
        checkPosition("setCharacterStream", pos, size() + 1);
        final long[] next = { pos };
        return new Writer() {
            public void write(char[] cbuf, int off, int len) throws IOException {
                try {
                    check("setCharacterStream");
                    writable().write(next[0], cbuf, off, len);
                    next[0] += len;
                } catch (SQLException e) {
                    throw new IOException(e.getMessage());
                }
            }

            public void flush() {
            }

            public void close() {
            }
        };
    }

    public void truncate(long len) throws SQLException {
        check("truncate");
        if (len < 0 || len > size())
            throw errors.create(6002, new String[] { "Clob.truncate" });
        writable().truncate(len);
    }

    public void free() throws SQLException {
        if (freed)
            return;
        freed = true;
        if (buffer != null) {
            buffer.releaseReference();
            buffer = null;
        }
        source = null;
    }

    /**
     * Reads the live value from a position up to an end (exclusive), or to the value's end when
     * end is -1.
     */
    private final class ClobReader extends Reader {
        private long pos;
        private final long end;

        ClobReader(long pos, long end) {
            this.pos = pos;
            this.end = end;
        }

        public int read(char[] cbuf, int off, int len) throws IOException {
            if (len == 0)
                return 0;
            try {
                check("getCharacterStream");
                if (end != -1)
                    len = (int) Math.min(len, end - pos);
                int n = len <= 0 ? -1 : ClobImpl.this.read(pos, cbuf, off, len);
                if (n > 0)
                    pos += n;
                return n;
            } catch (SQLException e) {
                throw new IOException(e.getMessage());
            }
        }

        public void close() {
        }
    }
}
