/*
 * A Blob whose bytes the driver holds. Positions are 1-based as in JDBC; bytes may be written at
 * any position up to length() + 1, which extends the value. Streams read and write the live
 * value. After free every call but free fails.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.DataBuffer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class BlobImpl extends GreenplumBlob {
    private static String footprint = "$Revision: #1 $";

    /**
     * The bytes, shared by every BlobImpl made on the same value.
     */
    static final class Store {
        byte[] bytes = new byte[0];
        long length;
    }

    protected ErrorFactory errors;
    private Store store;

    /**
     * A new, empty value; the connection passes the fresh buffer it creates for it, whose
     * contents are the blob's bytes from the start: none.
     */
    public BlobImpl(ErrorFactory errors, DataBuffer data) {
        this.errors = errors;
        this.store = new Store();
    }

    /**
     * Another view of the same bytes; writes through either are seen by both.
     */
    protected BlobImpl(BlobImpl blob) {
        this.errors = blob.errors;
        this.store = blob.store;
    }

    private final Store open(String method) throws SQLException {
        if (store == null)
            throw errors.create(6002, new String[] { "Blob." + method });
        return store;
    }

    private final void checkPosition(String method, long pos, long max) throws SQLException {
        if (pos < 1 || pos > max)
            throw errors.create(6002, new String[] { "Blob." + method });
    }

    public long length() throws SQLException {
        return open("length").length;
    }

    public byte[] getBytes(long pos, int length) throws SQLException {
        Store s = open("getBytes");
        checkPosition("getBytes", pos, s.length + 1);
        if (length < 0)
            throw errors.create(6002, new String[] { "Blob.getBytes" });
        int n = (int) Math.min(length, s.length - pos + 1);
        byte[] result = new byte[n];
        System.arraycopy(s.bytes, (int) (pos - 1), result, 0, n);
        return result;
    }

    public InputStream getBinaryStream() throws SQLException {
        open("getBinaryStream");
        return new BlobInputStream(1, -1);
    }

    public InputStream getBinaryStream(long pos, long length) throws SQLException {
        Store s = open("getBinaryStream");
        checkPosition("getBinaryStream", pos, s.length);
        if (length < 0 || pos + length - 1 > s.length)
            throw errors.create(6002, new String[] { "Blob.getBinaryStream" });
        return new BlobInputStream(pos, pos + length);
    }

    public long position(byte[] pattern, long start) throws SQLException {
        Store s = open("position");
        checkPosition("position", start, s.length + 1);
        if (pattern == null)
            throw errors.create(6002, new String[] { "Blob.position" });
        long last = s.length - pattern.length;
        for (long i = start - 1; i <= last; i++) {
            int j = 0;
            while (j < pattern.length && s.bytes[(int) i + j] == pattern[j])
                j++;
            if (j == pattern.length)
                return i + 1;
        }
        return -1;
    }

    public long position(Blob pattern, long start) throws SQLException {
        if (pattern == null)
            throw errors.create(6002, new String[] { "Blob.position" });
        return position(pattern.getBytes(1, (int) pattern.length()), start);
    }

    public int setBytes(long pos, byte[] bytes) throws SQLException {
        if (bytes == null)
            throw errors.create(6002, new String[] { "Blob.setBytes" });
        return setBytes(pos, bytes, 0, bytes.length);
    }

    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
        Store s = open("setBytes");
        checkPosition("setBytes", pos, s.length + 1);
        if (bytes == null || offset < 0 || len < 0 || offset + len > bytes.length)
            throw errors.create(6002, new String[] { "Blob.setBytes" });
        long end = pos - 1 + len;
        if (end > Integer.MAX_VALUE)
            throw errors.create(6002, new String[] { "Blob.setBytes" });
        if (end > s.bytes.length) {
            byte[] grown = new byte[(int) Math.min(Integer.MAX_VALUE, Math.max(end, 2L * s.bytes.length))];
            System.arraycopy(s.bytes, 0, grown, 0, (int) s.length);
            s.bytes = grown;
        }
        System.arraycopy(bytes, offset, s.bytes, (int) (pos - 1), len);
        if (end > s.length)
            s.length = end;
        return len;
    }

    public OutputStream setBinaryStream(long pos) throws SQLException {
        Store s = open("setBinaryStream");
        checkPosition("setBinaryStream", pos, s.length + 1);
        final long[] next = { pos };
        return new OutputStream() {
            public void write(int b) throws IOException {
                write(new byte[] { (byte) b }, 0, 1);
            }

            public void write(byte[] b, int off, int len) throws IOException {
                try {
                    next[0] += setBytes(next[0], b, off, len);
                } catch (SQLException e) {
                    throw new IOException(e.getMessage());
                }
            }
        };
    }

    public void truncate(long len) throws SQLException {
        Store s = open("truncate");
        if (len < 0 || len > s.length)
            throw errors.create(6002, new String[] { "Blob.truncate" });
        s.length = len;
    }

    public void free() throws SQLException {
        store = null;
    }

    /**
     * Reads the live value from a position up to an end (exclusive), or to the value's end when
     * end is -1.
     */
    private final class BlobInputStream extends InputStream {
        private long pos;
        private final long end;
        private long mark;

        BlobInputStream(long pos, long end) {
            this.pos = pos;
            this.mark = pos;
            this.end = end;
        }

        private long limit() throws IOException {
            if (store == null)
                throw new IOException("Blob freed");
            return end == -1 ? store.length + 1 : Math.min(end, store.length + 1);
        }

        public int read() throws IOException {
            if (pos >= limit())
                return -1;
            return store.bytes[(int) (pos++ - 1)] & 0xff;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            long left = limit() - pos;
            if (len == 0)
                return 0;
            if (left <= 0)
                return -1;
            int n = (int) Math.min(len, left);
            System.arraycopy(store.bytes, (int) (pos - 1), b, off, n);
            pos += n;
            return n;
        }

        public long skip(long n) throws IOException {
            long k = Math.max(0, Math.min(n, limit() - pos));
            pos += k;
            return k;
        }

        public int available() throws IOException {
            return (int) Math.min(Integer.MAX_VALUE, Math.max(0, limit() - pos));
        }

        public boolean markSupported() {
            return true;
        }

        public synchronized void mark(int readLimit) {
            mark = pos;
        }

        public synchronized void reset() {
            pos = mark;
        }
    }
}
