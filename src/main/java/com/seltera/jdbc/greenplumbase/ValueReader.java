package com.seltera.jdbc.greenplumbase;

import java.io.Reader;
import java.sql.SQLException;

/**
 * Reads back what a ValueWriter was given, in the same order (ColumnValue.readFrom).
 */
public interface ValueReader {

   boolean readBoolean() throws SQLException;

   Reader readCharacters() throws SQLException;
}
