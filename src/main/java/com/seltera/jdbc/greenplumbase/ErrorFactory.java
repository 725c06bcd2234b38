package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.UtilException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.sql.SQLException;

/**
 * Builds the driver's SQLExceptions from error numbers: the text comes from the message catalogue,
 * the SQLState is the one the caller names or HY000.
 */
public class ErrorFactory {
    private static String footprint = "$Revision: #1 $";
    public BaseMessages messages;
    protected BaseConnection connection;

    public ErrorFactory() {
        this(new BaseMessages());
    }

    public ErrorFactory(BaseMessages messages) {
        this.messages = messages;
    }

    public void setConnection(BaseConnection connection) {
        this.connection = connection;
    }

    public BaseMessages getMessages() {
        return messages;
    }

    public BaseMessages getMessageSource() {
        return messages;
    }

    /** The general form: message id with params, SQLState (HY000 when null) and vendor code. */
    public SQLException create(int id, String[] params, String sqlState, int vendorCode) {
        return new SQLException(messages.getMessage(id, params, true), sqlState == null ? "HY000" : sqlState, vendorCode);
    }

    public SQLException create(int id) { return create(id, null, null, 0); }
    public SQLException create(int id, String sqlState) { return create(id, null, sqlState, 0); }
    public SQLException create(int id, String[] params) { return create(id, params, null, 0); }
    public SQLException get(int id) { return create(id, null, null, 0); }
    public SQLException createException(int id) { return create(id, null, null, 0); }
    public SQLException createException(int id, String sqlState) { return create(id, null, sqlState, 0); }
    public SQLException createException(int id, String[] params) { return create(id, params, null, 0); }
    public SQLException createException(int id, String[] params, String sqlState) { return create(id, params, sqlState, 0); }
    public SQLException createExceptionWithParams(int id, String[] params) { return create(id, params, null, 0); }
    public SQLException createWithArgs(int id, String[] params) { return create(id, params, null, 0); }
    public SQLException createWithArgsAndState(int id, String[] params, String sqlState) { return create(id, params, sqlState, 0); }
    public SQLException createWithParams(int id, String[] params) { return create(id, params, null, 0); }
    public SQLException createWithParamsAndState(int id, String[] params, String sqlState) { return create(id, params, sqlState, 0); }
    public SQLException createWithState(int id, String sqlState) { return create(id, null, sqlState, 0); }
    public SQLException exception(int id) { return create(id, null, null, 0); }
    public SQLException exceptionWithArgs(int id, String[] params) { return create(id, params, null, 0); }
    public SQLException exceptionWithArgsAndState(int id, String[] params, String sqlState) { return create(id, params, sqlState, 0); }
    public SQLException exceptionWithState(int id, String sqlState) { return create(id, null, sqlState, 0); }

    /** A new exception id (text carrying e's message) that has e chained behind it; keeps e's SQLState. */
    public SQLException chain(SQLException e, int vendorCode, int id) {
        SQLException result = create(id, new String[] { e.getMessage() }, e.getSQLState(), vendorCode);
        result.setNextException(e);
        return result;
    }

    public SQLException chainWithCode(SQLException e, int id) {
        return chain(e, e.getErrorCode(), id);
    }

    /** Any exception as an SQLException: SQLExceptions pass, I/O failures are communication errors (08S01). */
    public SQLException convert(Exception e) {
        if (e instanceof SQLException) return (SQLException) e;
        if (e instanceof UtilException) return convert((UtilException) e);
        SQLException result;
        if (e instanceof SocketTimeoutException) {
            result = create(6001, new String[] { "SOCKETTIMEOUT: " + e.getMessage() }, "08S01", 0);
        } else if (e instanceof IOException) {
            result = create(6001, new String[] { e.getMessage() }, "08S01", 0);
        } else {
            result = create(6001, new String[] { String.valueOf(e.getMessage() == null ? e.toString() : e.getMessage()) }, null, 0);
        }
        result.initCause(e);
        return result;
    }

    public SQLException convert(UtilException e) {
        SQLException result = create(6001, new String[] { e.getMessage() }, null, e.getErrorId());
        result.initCause(e);
        return result;
    }

    public SQLException createException(Exception e) { return convert(e); }
    public SQLException createException(IOException e) { return convert(e); }
    public SQLException createException(UtilException e) { return convert(e); }
    public SQLException wrapException(Exception e) { return convert(e); }
    public SQLException error(int id) { return create(id, null, null, 0); }
    public SQLException error(int id, String[] params) { return create(id, params, null, 0); }
    public SQLException error(Exception e) { return convert(e); }
}
