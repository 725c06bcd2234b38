package com.seltera.jdbc.greenplumbase;

/**
 * The name the statement code gives a connection's protocol session: it is the ConnectionState.
 */
public interface ProtocolState {
}
