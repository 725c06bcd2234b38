package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * What the connection makes for a column or parameter type (ConnectionState.createHandler): a holder of one
 * value of that type, with its type code and its null state.
 */
public interface ValueHandler {

   int getType();

   boolean isNull() throws SQLException;
}
