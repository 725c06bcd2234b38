package com.seltera.jdbc.greenplum.wire;

import java.sql.SQLException;

/**
 * Messages of a response saved in memory (up to and including its ReadyForQuery) so that another reader can use
 * the connection before they are read.
 */
public class ResultBuffer extends MessageBuffer {

    public ResultBuffer(ConnectionInfo info) {
        super(info);
    }

    /**
     * Add a complete message to the saved ones.
     */
    void append(byte[] message) {
        int len = message.length;
        if (limit + len > bytes.length) {
            int avail = limit - pos;
            byte[] target = avail + len > bytes.length ? new byte[Math.max(avail + len, bytes.length << 1)] : bytes;
            System.arraycopy(bytes, pos, target, 0, avail);
            bytes = target;
            pos = 0;
            limit = avail;
        }
        System.arraycopy(message, 0, bytes, limit, len);
        limit += len;
    }

    void clear() {
        pos = limit = 0;
    }

    /**
     * The saved messages are complete; reading beyond them means a broken message.
     */
    @Override
    int readBytes(byte[] dst, int off, int len) throws SQLException {
        throw info.errors.create(1001);
    }

    @Override
    void skipBytes(int bytes) throws SQLException {
        throw info.errors.create(1001);
    }
}
