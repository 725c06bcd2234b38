package com.seltera.jdbc.greenplumbase;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream bound as a parameter value or handed out by a getter. It reads at most length
 * bytes when the length is known (length -1: to the end of the stream) and at most maxBytes when
 * a maximum field size applies (-1: no limit); StreamLimit does the counting. prepare (also named
 * prepareStream) readies it for binding.
 */
public class BinaryStreamParam extends InputStream {
    private static String footprint = "$Revision: #1 $";
    private final InputStream in;
    private final StreamLimit limit;
    public long maxBytes = -1L;
    protected BaseConnection connection;
    protected ErrorFactory errors;

    public BinaryStreamParam(InputStream in, long length, BaseConnection connection, ErrorFactory errors) {
        this.in = in;
        this.limit = new StreamLimit(length);
        this.connection = connection;
        this.errors = errors;
    }

    /** The number of bytes the stream delivers, or -1 when it is not known. */
    public long getLength() {
        return limit.getLength(maxBytes);
    }

    /** Starts counting the delivered data afresh: the value is read from here when it is sent. */
    public void prepare() {
        limit.reset();
    }

    public void prepareStream() {
        prepare();
    }

    public int read() throws IOException {
        if (limit.remaining(maxBytes) <= 0) {
            return -1;
        }
        int b = in.read();
        if (b != -1) {
            limit.counted(1);
        }
        return b;
    }

    public int read(byte[] buffer, int offset, int len) throws IOException {
        int allowed = limit.allowance(len, maxBytes);
        if (allowed <= 0) {
            return allowed;
        }
        return limit.counted(in.read(buffer, offset, allowed));
    }

    public long skip(long n) throws IOException {
        return limit.skipped(in.skip(Math.min(n, limit.remaining(maxBytes))));
    }

    public int available() throws IOException {
        return (int) Math.min(in.available(), Math.max(0L, limit.remaining(maxBytes)));
    }

    public void close() throws IOException {
        in.close();
    }
}
