/*
 * Reads and skips bytes straight from the connection socket's input stream for the message buffer
 * it extends, turning stream failures and end of stream into driver SQLExceptions.
 */
package com.seltera.jdbc.greenplum.wire;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.sql.SQLException;

/**
 * This class extends MessageBuffer, adding a reference to the socket input stream and methods for reading and
 * skipping bytes from it.
 */
public class SocketMessageReader extends MessageBuffer  {
    /**
     * Taken once in the constructor from the socket held by the connection info.
     */
    InputStream socketStream;

    public SocketMessageReader(ConnectionInfo info) throws SQLException {
        super(info);
        try {
            socketStream = super.info.socket.getInputStream();
        } catch (Exception e) {
            throw super.info.errors.create(6001, new String[] {e.getMessage()});
        }
    }

    /**
     * Returns the count actually read, which may be fewer than len, so a caller needing exactly
     * len bytes has to loop.
     */
    @Override
    final int readBytes(byte[] dst, int off, int len) throws SQLException {
        int l;

        try {
            l = socketStream.read(dst, off, len);
        } catch (InterruptedIOException ex) {
            // InterruptedIOException is caught before IOException because it is a subclass, so a
            // socket timeout surfaces as this distinct message rather than error 1001.
            throw new SQLException("SOCKETTIMEOUT");
        } catch (IOException ex) {
            throw super.info.errors.create(1001);
        } catch (Exception ex) {
            String[] args = {ex.getMessage()};
            throw super.info.errors.create(6001, args);
        }
        // End of stream is reported as error 1001, so callers never receive a negative count.
        if (l == -1) {
            throw super.info.errors.create(1001);
        }
        return l;
    }

    /**
     * Skip a specified number of bytes.
     */
    @Override
    final void skipBytes(int bytes) throws SQLException {
        try {
            long left = bytes;
            while (left > 0) {
                long skipped = socketStream.skip(left);
                // skip may return 0 without end of stream, so one read decides: -1 is an error,
                // otherwise one byte counts as skipped, e.g. 10 left becomes 9.
                if (skipped <= 0) {
                    if (socketStream.read() == -1) throw super.info.errors.create(1001);
                    skipped = 1;
                }
                left -= skipped;
            }
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            String[] args = {e.getMessage()};
            throw super.info.errors.create(6001, args);
        }
    }

}
