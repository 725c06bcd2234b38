package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * A daemon thread that cancels a statement when its query timeout runs out: start arms it for one
 * execution, stop disarms it when the execution ends, exit ends the thread.
 */
public class TimeoutTimer implements Runnable {
    private static String footprint = "$Revision: #1 $";
    private BaseStatement2 statement;
    private long deadline;
    private boolean exiting;

    public TimeoutTimer() {
        Thread thread = new Thread(this, "Greenplum JDBC query timeout");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void start(BaseStatement2 statement, int seconds) {
        this.statement = statement;
        this.deadline = System.currentTimeMillis() + seconds * 1000L;
        notifyAll();
    }

    public synchronized void stop() {
        statement = null;
        notifyAll();
    }

    public synchronized void exit() {
        exiting = true;
        statement = null;
        notifyAll();
    }

    public void run() {
        while (true) {
            BaseStatement2 toCancel;
            synchronized (this) {
                while (!exiting && (statement == null || System.currentTimeMillis() < deadline)) {
                    try {
                        if (statement == null) wait();
                        else wait(Math.max(1L, deadline - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (exiting) return;
                toCancel = statement;
                statement = null;
            }
            try {
                toCancel.cancel();
            } catch (SQLException e) {
                // the execution reports its own outcome
            }
        }
    }
}
