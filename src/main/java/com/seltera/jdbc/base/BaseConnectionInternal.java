package com.seltera.jdbc.base;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Implemented by the driver's connection and by the objects that wrap one (pooled connections,
 * connection wrappers, the spy), so the driver's own connection can be reached through them.
 */
public interface BaseConnectionInternal {

    /**
     * @return The driver connection this object is or wraps.
     */
    Connection getUnderlyingConnection() throws SQLException;
}
