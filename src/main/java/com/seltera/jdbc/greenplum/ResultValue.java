package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplum.wire.MessageBuffer;

import java.sql.SQLException;

/**
 * A column value that reads itself from a DataRow message: an int32 length (-1 for NULL) and that many bytes
 * in the column's format.
 */
public interface ResultValue {
  void read(MessageBuffer buffer) throws SQLException;
}
