package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * Session start-up of an unrestricted connection: sends the client information given in the connection
 * options (applicationName, clientUser, clientHostName, accountingInfo, programID) to the server.
 */
public class SessionInitializer {
    private static String footprint = "$Revision: #1 $";
    private final BaseConnection connection;

    public SessionInitializer(BaseConnection connection) {
        this.connection = connection;
    }

    public void run() throws SQLException {
        connection.protocolSession.applyClientInfo();
    }
}
