package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * The chain of SQLWarnings the driver reports on a connection or result set; texts come from the catalogue.
 */
public class WarningList implements ResponseHandler {
    private static String footprint = "$Revision: #1 $";
    protected ErrorMessages messages;
    protected SQLWarning first;

    public WarningList(ErrorMessages messages) {
        this.messages = messages;
    }

    public synchronized void add(SQLWarning w) {
        if (first == null) first = w;
        else first.setNextWarning(w);
    }

    public void addMessageWarning(int id, String[] params, String sqlState) {
        add(new SQLWarning(messages.getMessage(id, params, true), sqlState == null ? "01000" : sqlState, id));
    }

    public void addWarning(int id, String[] params) { addMessageWarning(id, params, null); }
    public void addWarning(int id) { addMessageWarning(id, null, null); }
    public void addSimpleWarning(int id) { addMessageWarning(id, null, null); }
    public void addStateWarning(int id, String sqlState) { addMessageWarning(id, null, sqlState); }
    public void addParameterizedStateWarning(int id, String[] params, String sqlState) { addMessageWarning(id, params, sqlState); }

    /** An exception reported as a warning: same text, SQLState and code. */
    public void addWarning(SQLException e) {
        SQLWarning w = new SQLWarning(e.getMessage(), e.getSQLState(), e.getErrorCode());
        w.initCause(e);
        add(w);
    }

    public void addException(SQLException e) { addWarning(e); }

    public synchronized SQLWarning getWarnings() { return first; }

    public synchronized void clear() { first = null; }
}
