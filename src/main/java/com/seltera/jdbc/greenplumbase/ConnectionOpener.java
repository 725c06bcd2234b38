package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * Opens a connection within the login timeout: the connect runs in its own thread; when the time runs
 * out first, the socket is closed and the connect fails with SQLSTATE HYT00.
 */
public class ConnectionOpener {
    private static String footprint = "$Revision: #1 $";
    private SQLException failure;
    private boolean done;

    public void open(final BaseConnection connection, int timeoutSeconds, ErrorFactory errors) throws SQLException {
        Thread t = new Thread("Greenplum JDBC connect") {
            public void run() {
                SQLException e = null;
                try {
                    connection.connectWithRetries();
                } catch (SQLException ex) {
                    e = ex;
                } catch (RuntimeException ex) {
                    e = new SQLException(String.valueOf(ex.getMessage()), "08001");
                    e.initCause(ex);
                }
                synchronized (ConnectionOpener.this) {
                    failure = e;
                    done = true;
                    ConnectionOpener.this.notifyAll();
                }
            }
        };
        t.setDaemon(true);
        t.start();
        long deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
        synchronized (this) {
            while (!done) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) break;
                try {
                    wait(left);
                } catch (InterruptedException ie) {
                    break;
                }
            }
            if (done) {
                if (failure != null) throw failure;
                return;
            }
        }
        connection.markClosing();
        throw errors.createWithParamsAndState(6001, new String[] { "Login timeout of " + timeoutSeconds + " seconds expired." }, "HYT00");
    }
}
