package com.seltera.jdbc.extensions;

import java.sql.SQLException;
import java.util.Properties;

import javax.security.auth.Subject;

/**
 * Connection extensions of the driver: connection attributes, client information, changing the
 * current user, aborting the connection and the statement pool monitor.
 */
public interface ExtConnection {

    /**
     * Closes the connection at once, without cleaning up its statements.
     */
    void abortConnection() throws SQLException;

    void setAttribute(String name, Object value) throws SQLException;

    Object getAttribute(String name) throws SQLException;

    void setClientApplicationName(String name) throws SQLException;

    String getClientApplicationName() throws SQLException;

    void setApplicationName(String name) throws SQLException;

    String getApplicationName() throws SQLException;

    void setClientHostName(String hostName) throws SQLException;

    String getClientHostName() throws SQLException;

    void setClientUser(String user) throws SQLException;

    String getClientUser() throws SQLException;

    void setClientAccountingInfo(String accountingInfo) throws SQLException;

    String getClientAccountingInfo() throws SQLException;

    void setAccountingInfo(String accountingInfo) throws SQLException;

    String getAccountingInfo() throws SQLException;

    void setClientProgramID(String programId) throws SQLException;

    String getClientProgramID() throws SQLException;

    void setProgramID(String programId) throws SQLException;

    String getProgramID() throws SQLException;

    String getCurrentUser() throws SQLException;

    void setCurrentUser(String user) throws SQLException;

    void setCurrentUser(String user, Properties userSecurityInformation) throws SQLException;

    void setCurrentUser(Subject user) throws SQLException;

    void setCurrentUser(Subject user, Properties userSecurityInformation) throws SQLException;

    /**
     * Makes the user that opened the connection the current user again.
     */
    void resetUser() throws SQLException;

    boolean supportsReauthentication() throws SQLException;

    /**
     * @return The monitor of the connection's statement pool, or null without a pool.
     */
    ExtStatementPoolMonitor getStatementPoolMonitor() throws SQLException;
}
