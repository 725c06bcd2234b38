/*
 * Wraps a pooled GreenplumPreparedStatement so that a caller gets a handle of its own while the
 * underlying statement can go back to a StatementPool on close. attach binds the inner statement
 * and its owning pool, and nearly every JDBC method then forwards straight to that inner
 * statement. close either closes the inner statement or hands it to the pool's
 * releasePreparedStatement, then drops its key from the connection's statement log and clears the
 * reference. From then on, forwarded calls reach a null field, and the resulting
 * NullPointerException becomes the SQLException that validateBatchParameters builds; cancel and
 * isClosed answer quietly instead. setPoolable and isPoolable keep this wrapper's poolable flag
 * and the inner statement's needsReset in step, and close reads both to choose between closing and
 * pooling.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Calendar;

/**
 * This class wraps a PreparedStatement so that it can be used with a
 * StatementPool.
 * <p>
 * Since this class IS a PreparedStatement, but does not implement the
 * functionality of one, the methods simply invoke an already implemented
 * method on the contained PreparedStatement.
 */
public class DelegatingStatement extends GreenplumPreparedStatement {
  private static String footprint = "$Revision: #7 $";

  /**
   * Leaves statement, owner, errorFactory and poolable unset, so attach has to run before any
   * forwarded method is used.
   */
  DelegatingStatement() {
  }

  /**
   * Forwards to the inner statement with true as its argument. Unlike the JDBC methods below, it
   * has no NullPointerException handling, so calling it after close fails with a plain
   * NullPointerException.
   */
  protected void resetState() throws SQLException {
    statement.resetState(true);
  }

  /**
   * Builds a wrapper that is ready to use at once, through the same attach step a reused wrapper
   * goes through.
   */
  DelegatingStatement(GreenplumPreparedStatement statement, StatementPool owner) {
    attach(statement, owner);
  }

  /**
   * Rebinds this wrapper to a pooled statement and its pool, which lets one wrapper object be
   * pointed at a new inner statement. It is final, so subclasses can't change how the binding is
   * set up.
   */
  final void attach(GreenplumPreparedStatement statement, StatementPool owner) {
    this.statement = statement;
    this.owner = owner;
    // Adopts whatever the inner statement's getState returns, so this wrapper reports the same
    // state as the statement it stands for.
    state = this.statement.getState();
    // Keeps a reference to the factory of its own, because close sets statement to null and
    // validateBatchParameters must still be able to build its exception afterwards.
    errorFactory = statement.errorFactory;
    // Every attach resets this to true, so a wrapper that was earlier marked unpoolable starts out
    // poolable again once it is rebound.
    poolable = true;
  }

  /**
   * Only builds the exception and never throws it itself; each forwarding method throws the
   * returned value from its catch block. It reads errorFactory, which attach set, rather than
   * statement, so it still works after close.
   */
  protected SQLException validateBatchParameters() {
    return errorFactory.createException(6009);
  }

  /**
   * The pooled statement that does the real work. It is null before attach, and again after close
   * has handed it back or dropped it.
   */
  GreenplumPreparedStatement statement;
  /**
   * The pool that receives the inner statement in close, and whose frozen state, size and maxSize
   * decide between pooling and closing.
   */
  StatementPool owner;
  /**
   * Taken from the inner statement in attach and used to build every exception this wrapper
   * throws.
   */
  ErrorFactory errorFactory;
  /**
   * This handle's own poolable setting. When the pool is not frozen, isPoolable reports it
   * directly, and close closes the inner statement whenever it is false.
   */
  boolean poolable;

  /**
   * A second close, or a close on a wrapper whose inner statement is already gone, returns
   * quietly. Both the null check and the NullPointerException catch below lead to that result.
   */
  @Override
  public void close() throws SQLException {
    if (statement == null) {
      return;
    }

    try {
      // Locks on the connection, so the choice between pooling and closing and the log removal
      // happen as one step against other code that synchronizes on the same connection.
      synchronized (statement.connection) {
        // The choice between pooling and closing is only made when the inner statement has a
        // cursor and the connection's session exists with a state other than 1. Otherwise the code
        // goes straight to detaching without closing or pooling the statement.
        if (statement.cursor != null
            && statement.connection.protocolSession != null
            && ((ConnectionState) statement.connection.protocolSession).state != 1) {
          // Close the statement outright unless it can go back to the pool
          if (!this.poolable
              || (owner.isFrozen() && (!statement.needsReset || owner.size == owner.maxSize))) {
            // Worked cases: poolable false always closes. With poolable true and a frozen pool,
            // needsReset false closes, and needsReset true with size 10 and maxSize 10 also
            // closes; with size 9 it falls through to release. With a pool that is not frozen, a
            // poolable statement is always released.
            statement.close();
            return;
          } else if (statement != null) {
            // Returns the inner statement to the pool. The cast requires the inner statement to be
            // a BasePreparedStatement; any other type would raise a ClassCastException, which the
            // NullPointerException catch does not handle.
            owner.releasePreparedStatement((BasePreparedStatement) statement);
          }
        }

        // Reached after a release to the pool, or when the cursor and session check above failed;
        // the direct-close branch has already returned.
        if (statement != null) {
          // Drop the statement from the connection's open statements.
          if (statement.connection.statementLog != null) {
            // Removes the entry under the inner statement's own key, so the connection no longer
            // lists it among its open statements.
            statement.connection.statementLog.remove(statement.getStatementKey());
          }

          // The pooled statement is no longer this wrapper's to use.
          statement = null;
        }

      }
    } catch (NullPointerException npe) {
      // Already closed.
    }

  }

  /**
   * Every forwarding method from here on has the same shape: it calls the inner statement and
   * returns its result as is. When close has cleared statement, the dereference throws a
   * NullPointerException, and the catch turns it into the SQLException from
   * validateBatchParameters instead of letting it escape.
   */
  @Override
  public ResultSet executeQuery(String sql) throws SQLException {
    try {
      return statement.executeQuery(sql);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int executeUpdate(String sql) throws SQLException {
    try {
      return statement.executeUpdate(sql);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public boolean execute(String sql) throws SQLException {
    try {
      return statement.execute(sql);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Limits and options like this one are read from and written to the inner statement. They
   * therefore stay with that statement when it returns to the pool, unless the pool's own reset
   * code changes them.
   */
  @Override
  public int getMaxFieldSize() throws SQLException {
    try {
      return statement.getMaxFieldSize();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setMaxFieldSize(int max) throws SQLException {
    try {
      statement.setMaxFieldSize(max);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getMaxRows() throws SQLException {
    try {
      return statement.getMaxRows();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setMaxRows(int max) throws SQLException {
    try {
      statement.setMaxRows(max);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setEscapeProcessing(boolean enable) throws SQLException {
    try {
      statement.setEscapeProcessing(enable);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getQueryTimeout() throws SQLException {
    try {
      return statement.getQueryTimeout();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setQueryTimeout(int seconds) throws SQLException {
    try {
      statement.setQueryTimeout(seconds);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Unlike the other forwarding methods, a cancel on a closed wrapper throws nothing: the null
   * check skips the call, and the catch swallows any NullPointerException, so the call does
   * nothing.
   */
  @Override
  public void cancel() throws SQLException {
    try {
      if (statement != null)
      {
        statement.cancel();
      }
    } catch (NullPointerException e) {

    }
  }

  /**
   * Warnings are those gathered on the inner statement. After close this throws instead of
   * returning null.
   */
  @Override
  public SQLWarning getWarnings() throws SQLException {
    try {
      return statement.getWarnings();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void clearWarnings() throws SQLException {
    try {
      statement.clearWarnings();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setCursorName(String name) throws SQLException {
    try {
      statement.setCursorName(name);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * The result set comes straight from the inner statement, so it belongs to that statement and
   * not to this wrapper.
   */
  @Override
  public ResultSet getResultSet() throws SQLException {
    try {
      return statement.getResultSet();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getUpdateCount() throws SQLException {
    try {
      return statement.getUpdateCount();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public boolean getMoreResults() throws SQLException {
    try {
      return statement.getMoreResults();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setFetchDirection(int direction) throws SQLException {
    try {
      statement.setFetchDirection(direction);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getFetchDirection() throws SQLException {
    try {
      return statement.getFetchDirection();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setFetchSize(int rows) throws SQLException {
    try {
      statement.setFetchSize(rows);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getFetchSize() throws SQLException {
    try {
      return statement.getFetchSize();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getResultSetConcurrency() throws SQLException {
    try {
      return statement.getResultSetConcurrency();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getResultSetType() throws SQLException {
    try {
      return statement.getResultSetType();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * SQL text added here is queued on the inner statement's batch, and the executeBatch forwarder
   * below runs that same queue.
   */
  @Override
  public void addBatch(String sql) throws SQLException {
    try {
      statement.addBatch(sql);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void clearBatch() throws SQLException {
    try {
      statement.clearBatch();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Runs the batch that the addBatch forwarders built up on the inner statement and returns its
   * per-statement counts unchanged.
   */
  @Override
  public int[] executeBatch() throws SQLException {
    try {
      return statement.executeBatch();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Returns the inner statement's connection, which is the same object close locks on.
   */
  @Override
  public Connection getConnection() throws SQLException {
    try {
      return statement.getConnection();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public boolean getMoreResults(int current) throws SQLException {
    try {
      return statement.getMoreResults(current);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public ResultSet getGeneratedKeys() throws SQLException {
    try {
      return statement.getGeneratedKeys();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
    try {
      return statement.executeUpdate(sql, autoGeneratedKeys);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
    try {
      return statement.executeUpdate(sql, columnIndexes);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int executeUpdate(String sql, String[] columnNames) throws SQLException {
    try {
      return statement.executeUpdate(sql, columnNames);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
    try {
      return statement.execute(sql, autoGeneratedKeys);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public boolean execute(String sql, int[] columnIndexes) throws SQLException {
    try {
      return statement.execute(sql, columnIndexes);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public boolean execute(String sql, String[] columnNames) throws SQLException {
    try {
      return statement.execute(sql, columnNames);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int getResultSetHoldability() throws SQLException {
    try {
      return statement.getResultSetHoldability();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * The parameterless execute forms run the inner statement's prepared SQL with whatever values
   * the setter forwarders placed on it.
   */
  @Override
  public ResultSet executeQuery() throws SQLException {
    try {
      return statement.executeQuery();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public int executeUpdate() throws SQLException {
    try {
      return statement.executeUpdate();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public boolean execute() throws SQLException {
    try {
      return statement.execute();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Parameter values are stored on the inner statement at the given index; this wrapper keeps no
   * copy of them.
   */
  @Override
  public void setNull(int parameterIndex, int sqlType) throws SQLException {
    try {
      statement.setNull(parameterIndex, sqlType);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
    try {
      statement.setNull(parameterIndex, sqlType, typeName);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBoolean(int parameterIndex, boolean value) throws SQLException {
    try {
      statement.setBoolean(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setByte(int parameterIndex, byte value) throws SQLException {
    try {
      statement.setByte(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setShort(int parameterIndex, short value) throws SQLException {
    try {
      statement.setShort(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setInt(int parameterIndex, int value) throws SQLException {
    try {
      statement.setInt(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setLong(int parameterIndex, long value) throws SQLException {
    try {
      statement.setLong(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setFloat(int parameterIndex, float value) throws SQLException {
    try {
      statement.setFloat(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setDouble(int parameterIndex, double value) throws SQLException {
    try {
      statement.setDouble(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBigDecimal(int parameterIndex, BigDecimal value) throws SQLException {
    try {
      statement.setBigDecimal(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setString(int parameterIndex, String value) throws SQLException {
    try {
      statement.setString(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBytes(int parameterIndex, byte[] value) throws SQLException {
    try {
      statement.setBytes(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setDate(int parameterIndex, java.sql.Date value) throws SQLException {
    try {
      statement.setDate(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setTime(int parameterIndex, java.sql.Time value) throws SQLException {
    try {
      statement.setTime(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setTimestamp(int parameterIndex, java.sql.Timestamp value) throws SQLException {
    try {
      statement.setTimestamp(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setAsciiStream(int parameterIndex, java.io.InputStream stream, int length)
      throws SQLException {
    try {
      statement.setAsciiStream(parameterIndex, stream, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setUnicodeStream(int parameterIndex, java.io.InputStream stream, int length)
      throws SQLException {
    try {
      statement.setUnicodeStream(parameterIndex, stream, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBinaryStream(int parameterIndex, java.io.InputStream stream, int length)
      throws SQLException {
    try {
      statement.setBinaryStream(parameterIndex, stream, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Clears the values held by the inner statement, which is where every setter in this class puts
   * them.
   */
  @Override
  public void clearParameters() throws SQLException {
    try {
      statement.clearParameters();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setObject(int parameterIndex, Object value, int targetSqlType, int scale)
      throws SQLException {
    try {
      statement.setObject(parameterIndex, value, targetSqlType, scale);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setObject(int parameterIndex, Object value, int targetSqlType) throws SQLException {
    try {
      statement.setObject(parameterIndex, value, targetSqlType);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setObject(int parameterIndex, Object value) throws SQLException {
    try {
      statement.setObject(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Adds the inner statement's current parameter set to its batch.
   */
  @Override
  public void addBatch() throws SQLException {
    try {
      statement.addBatch();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length)
      throws SQLException {
    try {
      statement.setCharacterStream(parameterIndex, reader, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setRef(int parameterIndex, Ref ref) throws SQLException {
    try {
      statement.setRef(parameterIndex, ref);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBlob(int parameterIndex, Blob blob) throws SQLException {
    try {
      statement.setBlob(parameterIndex, blob);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setClob(int parameterIndex, Clob clob) throws SQLException {
    try {
      statement.setClob(parameterIndex, clob);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setArray(int parameterIndex, Array array) throws SQLException {
    try {
      statement.setArray(parameterIndex, array);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public ResultSetMetaData getMetaData() throws SQLException {
    try {
      return statement.getMetaData();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setDate(int parameterIndex, java.sql.Date value, Calendar calendar)
      throws SQLException {
    try {
      statement.setDate(parameterIndex, value, calendar);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setTime(int parameterIndex, java.sql.Time value, Calendar calendar)
      throws SQLException {
    try {
      statement.setTime(parameterIndex, value, calendar);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setTimestamp(int parameterIndex, java.sql.Timestamp value, Calendar calendar)
      throws SQLException {
    try {
      statement.setTimestamp(parameterIndex, value, calendar);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setURL(int parameterIndex, URL value) throws SQLException {
    try {
      statement.setURL(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public ParameterMetaData getParameterMetaData() throws SQLException {
    try {
      return statement.getParameterMetaData();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * A driver-specific setting of GreenplumPreparedStatement, forwarded like the standard JDBC
   * setters, so the size applies to the inner statement.
   */
  @Override
  public void setLongDataCacheSize(int size) throws SQLException {
    try {
      statement.setLongDataCacheSize(size);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Reports the inner statement's value, which is the one the setter above changes.
   */
  @Override
  public int getLongDataCacheSize() throws SQLException {
    try {
      return statement.getLongDataCacheSize();
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
    try {
      statement.setAsciiStream(parameterIndex, x);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
    try {
      statement.setAsciiStream(parameterIndex, x, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
    try {
      statement.setBinaryStream(parameterIndex, x);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
    try {
      statement.setBinaryStream(parameterIndex, x, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
    try {
      statement.setBlob(parameterIndex, inputStream);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setBlob(int parameterIndex, InputStream inputStream, long length)
      throws SQLException {
    try {
      statement.setBlob(parameterIndex, inputStream, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
    try {
      statement.setCharacterStream(parameterIndex, reader);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setCharacterStream(int parameterIndex, Reader reader, long length)
      throws SQLException {
    try {
      statement.setCharacterStream(parameterIndex, reader, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setClob(int parameterIndex, Reader reader) throws SQLException {
    try {
      statement.setClob(parameterIndex, reader);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
    try {
      statement.setClob(parameterIndex, reader, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
    try {
      statement.setNCharacterStream(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setNCharacterStream(int parameterIndex, Reader value, long length)
      throws SQLException {
    try {
      statement.setNCharacterStream(parameterIndex, value, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setNClob(int parameterIndex, Reader reader) throws SQLException {
    try {
      statement.setNClob(parameterIndex, reader);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
    try {
      statement.setNClob(parameterIndex, reader, length);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  @Override
  public void setNString(int parameterIndex, String value) throws SQLException {
    try {
      statement.setNString(parameterIndex, value);
    } catch (NullPointerException e) {
      throw validateBatchParameters();
    }
  }

  /**
   * Checking whether the wrapper is closed never fails: once statement is null, the
   * NullPointerException becomes true rather than an exception.
   */
  @Override
  public boolean isClosed() throws SQLException {
    try {
      return statement.isClosed();
    } catch (NullPointerException e) {
      return true;
    }
  }

  /**
   * Records whether this handle may return its statement to the pool, and mirrors the choice onto
   * the inner statement's needsReset. The NullPointerException catch covers both a wrapper that is
   * already closed and a missing connection.
   */
  @Override
  public void setPoolable(boolean poolable) throws SQLException {
    try {
      // Uses the same cursor and session test that close uses before it pools. When the test
      // fails, the setting is refused with the exception from error code 6009.
      if (statement.cursor == null
          || statement.connection.protocolSession == null
          || ((ConnectionState) statement.connection.protocolSession).state == 1) {
        throw errorFactory.createException(6009);
      }
      this.poolable = poolable;
      // Keeps needsReset equal to the new flag; close and isPoolable read needsReset instead of
      // poolable once the pool is frozen.
      if (poolable) {
        statement.needsReset = true;
      } else {
        statement.needsReset = false;
      }
      // When failoverMode is nonzero and the statement is not replaying, the call is stored in
      // replayLog under the key setPoolable. Calls made during a replay are not stored again.
      if (statement.connection.failoverMode != 0
          && !statement.replaying) {
        statement.replayLog.put("setPoolable", poolable);
      }
    } catch (NullPointerException npe) {
      throw validateBatchParameters();
    }
  }

  /**
   * Applies the same cursor and session test as setPoolable, so both methods are refused in the
   * same cases.
   */
  @Override
  public boolean isPoolable() throws SQLException {
    try {
      if (statement.cursor == null
          || statement.connection.protocolSession == null
          || ((ConnectionState) statement.connection.protocolSession).state == 1) {
        throw errorFactory.createException(6009);
      }
      // With a frozen pool the answer comes from the inner statement's needsReset. For example,
      // after setPoolable(true) both values are true; if other code later clears needsReset, this
      // returns false while poolable is still true.
      if (owner.isFrozen()) {
        return statement.needsReset;
      }
      return poolable;
    } catch (NullPointerException npe) {
      throw validateBatchParameters();
    }
  }
}
