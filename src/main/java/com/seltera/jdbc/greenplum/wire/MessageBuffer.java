package com.seltera.jdbc.greenplum.wire;

import java.sql.SQLException;

/**
 * Buffered input of backend messages. bytes[pos..limit) holds the bytes received and not yet consumed; a
 * subclass supplies the raw reads (the socket, or the saved messages of a ResultBuffer).
 */
public abstract class MessageBuffer {
    ConnectionInfo info;
    byte[] bytes;
    int pos;
    int limit;

    MessageBuffer(ConnectionInfo info) {
        this.info = info;
        this.bytes = new byte[Math.max(info.bufferKb, 1) << 10];
    }

    /**
     * Read at most len raw bytes into dst; returns the count read (at least 1).
     */
    abstract int readBytes(byte[] dst, int off, int len) throws SQLException;

    /**
     * Skip raw bytes that were never buffered.
     */
    abstract void skipBytes(int bytes) throws SQLException;

    /**
     * Start a new response: unread bytes move to the front of the buffer.
     */
    void reset() {
        int avail = limit - pos;
        if (avail > 0 && pos > 0) {
            System.arraycopy(bytes, pos, bytes, 0, avail);
        }
        pos = 0;
        limit = avail > 0 ? avail : 0;
    }

    /**
     * Read at least n bytes more than are buffered now.
     */
    final void fill(int n) throws SQLException {
        int avail = limit - pos;
        int need = avail + n;
        if (pos + need > bytes.length) {
            byte[] target = need > bytes.length ? new byte[Math.max(need, bytes.length << 1)] : bytes;
            System.arraycopy(bytes, pos, target, 0, avail);
            bytes = target;
            pos = 0;
            limit = avail;
        }
        while (limit - pos < need) {
            limit += readBytes(bytes, limit, bytes.length - limit);
        }
    }

    /**
     * Consume len bytes into a new array.
     */
    final byte[] readSlice(int len) throws SQLException {
        byte[] slice = new byte[len];
        readFully(slice, 0, len);
        return slice;
    }

    /**
     * Consume exactly len bytes of the current message into dst.
     */
    public final void readFully(byte[] dst, int off, int len) throws SQLException {
        while (len > 0) {
            if (pos >= limit) {
                fill(1);
            }
            int n = Math.min(len, limit - pos);
            System.arraycopy(bytes, pos, dst, off, n);
            pos += n;
            off += n;
            len -= n;
        }
    }

    final void skip(int n) throws SQLException {
        int avail = limit - pos;
        if (n <= avail) {
            pos += n;
            return;
        }
        pos = limit = 0;
        skipBytes(n - avail);
    }

    public final byte readByte() throws SQLException {
        if (pos >= limit) {
            fill(1);
        }
        return bytes[pos++];
    }

    public final short readShort() throws SQLException {
        if (limit - pos < 2) {
            fill(2 - (limit - pos));
        }
        int p = pos;
        pos = p + 2;
        return (short) ((bytes[p] & 0xFF) << 8 | (bytes[p + 1] & 0xFF));
    }

    public final int readInt() throws SQLException {
        if (limit - pos < 4) {
            fill(4 - (limit - pos));
        }
        int p = pos;
        pos = p + 4;
        return (bytes[p] & 0xFF) << 24 | (bytes[p + 1] & 0xFF) << 16 | (bytes[p + 2] & 0xFF) << 8 | (bytes[p + 3] & 0xFF);
    }
}
