package com.seltera.jdbc.greenplumbase;

import java.io.IOException;
import java.io.Reader;

/**
 * A Reader bound as a parameter value or handed out by a getter. It reads at most length
 * characters when the length is known (-1: to the end) and at most maxChars when a maximum field
 * size applies (-1: no limit). prepare (also named initialize and prepareReader)
 * readies it for binding.
 */
public class CharacterStreamParam extends Reader {
    private static String footprint = "$Revision: #1 $";
    private final Reader in;
    private final long length;
    public long maxChars = -1L;
    private long count;
    protected BaseConnection connection;
    protected ErrorFactory errors;

    public CharacterStreamParam(Reader in, long length, BaseConnection connection, ErrorFactory errors) {
        this.in = in;
        this.length = length;
        this.connection = connection;
        this.errors = errors;
    }

    /** The number of characters the reader delivers, or -1 when it is not known. */
    public long getLength() {
        if (length == -1L) {
            return -1L;
        }
        return maxChars != -1L && maxChars < length ? maxChars : length;
    }

    /** Starts counting the delivered data afresh: the value is read from here when it is sent. */
    public void prepare() {
        count = 0;
    }

    public void initialize() {
        prepare();
    }

    public void prepareReader() {
        prepare();
    }

    private long remaining() {
        long left = Long.MAX_VALUE;
        if (length != -1L) {
            left = length - count;
        }
        if (maxChars != -1L) {
            left = Math.min(left, maxChars - count);
        }
        return left;
    }

    public int read(char[] buffer, int offset, int len) throws IOException {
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

    public boolean ready() throws IOException {
        return remaining() > 0 && in.ready();
    }

    public void close() throws IOException {
        in.close();
    }
}
