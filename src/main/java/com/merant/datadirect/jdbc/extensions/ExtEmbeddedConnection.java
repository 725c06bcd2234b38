package com.merant.datadirect.jdbc.extensions;

import java.sql.SQLException;

/**
 * A connection that an embedding application unlocks with its key (older package name).
 */
public interface ExtEmbeddedConnection {

    /**
     * @return Whether the connection is unlocked after the call.
     */
    boolean unlock(String unlockCode) throws SQLException;
}
