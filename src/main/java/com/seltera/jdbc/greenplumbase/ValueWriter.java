package com.seltera.jdbc.greenplumbase;

import java.io.Reader;
import java.sql.SQLException;

/**
 * Where a column value writes itself when a row is kept aside (ColumnValue.writeTo).
 */
public interface ValueWriter {

   void writeBoolean(boolean value) throws SQLException;

   void writeCharacters(Reader value) throws SQLException;
}
