package com.seltera.jdbc.greenplumbase;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream bound as a parameter value or handed out by a getter. It reads at most length
 * bytes when the length is known (length -1: to the end of the stream) and at most maxBytes when
 * a maximum field size applies (-1: no limit). prepare (also named prepareStream) readies it for
 * binding.
 */
public class BinaryStreamParam extends InputStream {
    private static String footprint = "$Revision: #1 $";
    private final InputStream in;
    private final long length;
    public long maxBytes = -1L;
    private long count;
    protected BaseConnection connection;
    protected ErrorFactory errors;

    public BinaryStreamParam(InputStream in, long length, BaseConnection connection, ErrorFactory errors) {
        this.in = in;
        this.length = length;
        this.connection = connection;
        this.errors = errors;
    }

    /** The number of bytes the stream delivers, or -1 when it is not known. */
    public long getLength() {
        if (length == -1L) {
            return -1L;
        }
        return maxBytes != -1L && maxBytes < length ? maxBytes : length;
    }

    /** Starts counting the delivered data afresh: the value is read from here when it is sent. */
    public void prepare() {
        count = 0;
    }

    public void prepareStream() {
        prepare();
    }

    private long remaining() {
        long left = Long.MAX_VALUE;
        if (length != -1L) {
            left = length - count;
        }
        if (maxBytes != -1L) {
            left = Math.min(left, maxBytes - count);
        }
        return left;
    }

    public int read() throws IOException {
        if (remaining() <= 0) {
            return -1;
        }
        int b = in.read();
        if (b != -1) {
            count++;
        }
        return b;
    }

    public int read(byte[] buffer, int offset, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        long left = remaining();
        if (left <= 0) {
            return -1;
        }
        int n = in.read(buffer, offset, (int) Math.min(len, left));
        if (n > 0) {
            count += n;
        }
        return n;
    }

    public long skip(long n) throws IOException {
        long skipped = in.skip(Math.min(n, remaining()));
        count += skipped;
        return skipped;
    }

    public int available() throws IOException {
        return (int) Math.min(in.available(), Math.max(0L, remaining()));
    }

    public void close() throws IOException {
        in.close();
    }
}
