package com.seltera.jdbc.extensions;

/**
 * Marks the driver's pooled connections (javax.sql.PooledConnection implementations).
 */
public interface ExtPooledConnection {
}
