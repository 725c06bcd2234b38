package com.seltera.jdbc.greenplumbase;

import java.io.IOException;
import java.io.Reader;

/**
 * A Reader bound as a parameter value or handed out by a getter. It reads at most length
 * characters when the length is known (-1: to the end) and at most maxChars when a maximum field
 * size applies (-1: no limit); StreamLimit does the counting. prepare (also named initialize and
 * prepareReader) readies it for binding.
 */
public class CharacterStreamParam extends Reader {
    private static String footprint = "$Revision: #1 $";
    private final Reader in;
    private final StreamLimit limit;
    public long maxChars = -1L;
    protected BaseConnection connection;
    protected ErrorFactory errors;

    public CharacterStreamParam(Reader in, long length, BaseConnection connection, ErrorFactory errors) {
        this.in = in;
        this.limit = new StreamLimit(length);
        this.connection = connection;
        this.errors = errors;
    }

    /** The number of characters the reader delivers, or -1 when it is not known. */
    public long getLength() {
        return limit.getLength(maxChars);
    }

    /** Starts counting the delivered data afresh: the value is read from here when it is sent. */
    public void prepare() {
        limit.reset();
    }

    public void initialize() {
        prepare();
    }

    public void prepareReader() {
        prepare();
    }

    public int read(char[] buffer, int offset, int len) throws IOException {
        int allowed = limit.allowance(len, maxChars);
        if (allowed <= 0) {
            return allowed;
        }
        return limit.counted(in.read(buffer, offset, allowed));
    }

    public long skip(long n) throws IOException {
        return limit.skipped(in.skip(Math.min(n, limit.remaining(maxChars))));
    }

    public boolean ready() throws IOException {
        return limit.remaining(maxChars) > 0 && in.ready();
    }

    public void close() throws IOException {
        in.close();
    }
}
