package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * The base of the values a result column is read into (the text and binary column values of the wire
 * protocol). Each copy keeps the value of the current row, so a row can be held after the cursor moves on.
 */
public abstract class ValueBase extends DataValue {

   public abstract ValueBase copy() throws SQLException;
}
