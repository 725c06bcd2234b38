package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * A value that holds large object data (bytes, streams) which is released once the statement is done with it.
 */
public interface LobValue {

   void free() throws SQLException;
}
