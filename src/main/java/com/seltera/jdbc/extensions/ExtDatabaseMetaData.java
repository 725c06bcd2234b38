package com.seltera.jdbc.extensions;

import java.sql.SQLException;

/**
 * Database metadata extensions: the maximum lengths of the client information values a connection
 * can send to the server.
 */
public interface ExtDatabaseMetaData {

    int getClientAccountingInfoLength() throws SQLException;

    int getClientActionLength() throws SQLException;

    int getClientApplicationNameLength() throws SQLException;

    int getClientHostNameLength() throws SQLException;

    int getClientIDLength() throws SQLException;

    int getClientModuleLength() throws SQLException;

    int getClientProgramIDLength() throws SQLException;

    int getClientUserLength() throws SQLException;
}
