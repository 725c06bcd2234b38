package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * Preset rows of a result the driver holds itself: a row count, a column count and the value at a row
 * (from 0) and a column (from 1).
 */
public interface ValueData {

   int size() throws SQLException;

   int getColumnCount() throws SQLException;

   Object get(int row, int column) throws SQLException;
}
