/*
 * Runs a state check before every statement call this class overrides, then hands the call to
 * BaseStatement unchanged. Calls that run SQL (executeQuery, executeUpdate and execute in all
 * their forms, plus executeBatch) go through checkExecute, which calls validateExecuteState. Every
 * other override goes through checkOpen, which calls validateState; this covers parameter setters,
 * getters and setters of statement options, batching, metadata and close. Each override makes its
 * check first and reaches super only if the check returns normally, so an exception from the check
 * means the superclass method never runs. Arguments and results pass straight through, so index
 * bases, type codes and lengths mean whatever BaseStatement makes of them.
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
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class CheckedStatement
      extends BaseStatement {

   private static String footprint = "$Revision: #1 $";

   // The checks StatementImpl and PreparedStatementImpl name validateState and validateExecuteState.
   final void checkOpen() throws SQLException { validateState(); }
   /**
    * Kept apart from checkOpen so that calls which run SQL can be held to a different validator
    * than calls which only read or change settings.
    */
   final void checkExecute() throws SQLException { validateExecuteState(); }

   /**
    * The open check runs even on close, so if validateState throws, close throws too and
    * super.close is never reached; code that closes in a finally block must be ready for that
    * exception.
    */
   public void close() throws SQLException {
      checkOpen();
      super.close();
   }

   /**
    * Uses the execute check, not the open check; the SQL text goes to the superclass exactly as
    * given, with no check of its own here.
    */
   public ResultSet executeQuery( String paramString )
         throws SQLException {
      checkExecute();
      return super.executeQuery(paramString);
   }

   public int executeUpdate( String paramString )
         throws SQLException {
      checkExecute();
      return super.executeUpdate(paramString);
   }

   public boolean execute( String paramString )
         throws SQLException {
      checkExecute();
      return super.execute(paramString);
   }

   public int getMaxFieldSize() throws SQLException {
      checkOpen();
      return super.getMaxFieldSize();
   }

   /**
    * No range check on the value is made here; any limit on it is left to the superclass.
    */
   public void setMaxFieldSize( int paramInt )
         throws SQLException {
      checkOpen();
      super.setMaxFieldSize(paramInt);
   }

   public int getMaxRows() throws SQLException {
      checkOpen();
      return super.getMaxRows();
   }

   public void setMaxRows( int paramInt )
         throws SQLException {
      checkOpen();
      super.setMaxRows(paramInt);
   }

   public void setEscapeProcessing( boolean paramBoolean )
         throws SQLException {
      checkOpen();
      super.setEscapeProcessing(paramBoolean);
   }

   public int getQueryTimeout() throws SQLException {
      checkOpen();
      return super.getQueryTimeout();
   }

   public void setQueryTimeout( int paramInt )
         throws SQLException {
      checkOpen();
      super.setQueryTimeout(paramInt);
   }

   /**
    * Cancel is gated like any other call, so it fails in the same way when validateState throws
    * and the superclass cancel is not attempted.
    */
   public void cancel() throws SQLException {
      checkOpen();
      super.cancel();
   }

   public SQLWarning getWarnings() throws SQLException {
      checkOpen();
      return super.getWarnings();
   }

   public void clearWarnings() throws SQLException {
      checkOpen();
      super.clearWarnings();
   }

   public void setCursorName( String paramString )
         throws SQLException {
      checkOpen();
      super.setCursorName(paramString);
   }

   /**
    * Result access only needs the open check, since nothing new is executed.
    */
   public ResultSet getResultSet() throws SQLException {
      checkOpen();
      return super.getResultSet();
   }

   public int getUpdateCount() throws SQLException {
      checkOpen();
      return super.getUpdateCount();
   }

   public boolean getMoreResults() throws SQLException {
      checkOpen();
      return super.getMoreResults();
   }

   public void setFetchDirection( int paramInt )
         throws SQLException {
      checkOpen();
      super.setFetchDirection(paramInt);
   }

   public int getFetchDirection() throws SQLException {
      checkOpen();
      return super.getFetchDirection();
   }

   public void setFetchSize( int paramInt )
         throws SQLException {
      checkOpen();
      super.setFetchSize(paramInt);
   }

   public int getFetchSize() throws SQLException {
      checkOpen();
      return super.getFetchSize();
   }

   public int getResultSetConcurrency() throws SQLException {
      checkOpen();
      return super.getResultSetConcurrency();
   }

   public int getResultSetType() throws SQLException {
      checkOpen();
      return super.getResultSetType();
   }

   /**
    * Queuing SQL text needs only the open check; the execute check waits until executeBatch runs
    * the queued work.
    */
   public void addBatch( String paramString )
         throws SQLException {
      checkOpen();
      super.addBatch(paramString);
   }

   public void clearBatch() throws SQLException {
      checkOpen();
      super.clearBatch();
   }

   /**
    * The whole batch is guarded by one execute check made before any queued statement is handed to
    * the superclass.
    */
   public int[] executeBatch() throws SQLException {
      checkExecute();
      return super.executeBatch();
   }

   /**
    * Even fetching the owning connection passes the open check first.
    */
   public Connection getConnection() throws SQLException {
      checkOpen();
      return super.getConnection();
   }

   public boolean getMoreResults( int paramInt ) throws SQLException {
      checkOpen();
      return super.getMoreResults(paramInt);
   }

   public ResultSet getGeneratedKeys() throws SQLException {
      checkOpen();
      return super.getGeneratedKeys();
   }

   /**
    * The int, column-index and column-name variants for generated keys all pass their extra
    * argument straight through after the execute check.
    */
   public int executeUpdate( String paramString, int paramInt )
         throws SQLException {
      checkExecute();
      return super.executeUpdate(paramString, paramInt);
   }

   public int executeUpdate( String paramString, int[] paramArrayOfInt )
         throws SQLException {
      checkExecute();
      return super.executeUpdate(paramString, paramArrayOfInt);
   }

   public int executeUpdate( String paramString, String[] paramArrayOfString )
         throws SQLException {
      checkExecute();
      return super.executeUpdate(paramString, paramArrayOfString);
   }

   public boolean execute( String paramString, int paramInt ) throws SQLException {
      checkExecute();
      return super.execute(paramString, paramInt);
   }

   public boolean execute( String paramString, int[] paramArrayOfInt )
         throws SQLException {
      checkExecute();
      return super.execute(paramString, paramArrayOfInt);
   }

   public boolean execute( String paramString, String paramArrayOfString[] )
         throws SQLException {
      checkExecute();
      return super.execute(paramString, paramArrayOfString);
   }

   public int getResultSetHoldability() throws SQLException {
      checkOpen();
      return super.getResultSetHoldability();
   }

   /**
    * These no-argument forms are the PreparedStatement calls that run SQL supplied earlier; they
    * use the same execute check as the forms that take text.
    */
   public ResultSet executeQuery()
         throws SQLException {
      checkExecute();
      return super.executeQuery();
   }

   public int executeUpdate()
         throws SQLException {
      checkExecute();
      return super.executeUpdate();
   }

   public boolean execute()
         throws SQLException {
      checkExecute();
      return super.execute();
   }

   /**
    * From here on, parameter binding uses only the open check, so values can be bound on a
    * statement that would not yet pass the execute check.
    */
   public void setNull( int paramInt1, int paramInt2 )
         throws SQLException {
      checkOpen();
      super.setNull(paramInt1, paramInt2);
   }

   public void setNull( int paramInt1, int paramInt2, String paramString )
         throws SQLException {
      checkOpen();
      super.setNull(paramInt1, paramInt2, paramString);
   }

   public void setBoolean( int paramInt, boolean paramBoolean )
         throws SQLException {
      checkOpen();
      super.setBoolean(paramInt, paramBoolean);
   }

   public void setByte( int paramInt, byte paramByte )
         throws SQLException {
      checkOpen();
      super.setByte(paramInt, paramByte);
   }

   public void setShort( int paramInt, short paramShort )
         throws SQLException {
      checkOpen();
      super.setShort(paramInt, paramShort);
   }

   public void setInt( int paramInt1, int paramInt2 )
         throws SQLException {
      checkOpen();
      super.setInt(paramInt1, paramInt2);
   }

   public void setLong( int paramInt, long paramLong )
         throws SQLException {
      checkOpen();
      super.setLong(paramInt, paramLong);
   }

   public void setFloat( int paramInt, float paramFloat )
         throws SQLException {
      checkOpen();
      super.setFloat(paramInt, paramFloat);
   }

   public void setDouble( int paramInt, double paramDouble )
         throws SQLException {
      checkOpen();
      super.setDouble(paramInt, paramDouble);
   }

   public void setBigDecimal( int paramInt, BigDecimal paramBigDecimal )
         throws SQLException {
      checkOpen();
      super.setBigDecimal(paramInt, paramBigDecimal);
   }

   public void setString( int paramInt, String paramString )
         throws SQLException {
      checkOpen();
      super.setString(paramInt, paramString);
   }

   public void setBytes( int paramInt, byte[] paramArrayOfByte )
         throws SQLException {
      checkOpen();
      super.setBytes(paramInt, paramArrayOfByte);
   }

   public void setDate( int paramInt, Date paramDate )
         throws SQLException {
      checkOpen();
      super.setDate(paramInt, paramDate);
   }

   public void setTime( int paramInt, Time paramTime )
         throws SQLException {
      checkOpen();
      super.setTime(paramInt, paramTime);
   }

   public void setTimestamp( int paramInt, Timestamp paramTimestamp )
         throws SQLException {
      checkOpen();
      super.setTimestamp(paramInt, paramTimestamp);
   }

   /**
    * The int-length stream setters pass the length unchanged; the long-length forms further down
    * do the same for wider values.
    */
   public void setAsciiStream( int paramInt1, InputStream paramInputStream, int paramInt2 )
         throws SQLException {
      checkOpen();
      super.setAsciiStream(paramInt1, paramInputStream, paramInt2);
   }

   public void setUnicodeStream( int paramInt1, InputStream paramInputStream, int paramInt2 )
         throws SQLException {
      checkOpen();
      super.setUnicodeStream(paramInt1, paramInputStream, paramInt2);
   }

   public void setBinaryStream( int paramInt1, InputStream paramInputStream, int paramInt2 )
         throws SQLException {
      checkOpen();
      super.setBinaryStream(paramInt1, paramInputStream, paramInt2);
   }

   /**
    * Clearing bound values is guarded like binding them.
    */
   public void clearParameters() throws SQLException {
      checkOpen();
      super.clearParameters();
   }

   /**
    * The target type and scale go to the superclass as given; no conversion is decided here.
    */
   public void setObject( int paramInt1, Object paramObject, int paramInt2, int paramInt3 )
         throws SQLException {
      checkOpen();
      super.setObject(paramInt1, paramObject, paramInt2, paramInt3);
   }

   public void setObject( int paramInt1, Object paramObject, int paramInt2 )
         throws SQLException {
      checkOpen();
      super.setObject(paramInt1, paramObject, paramInt2);
   }

   public void setObject( int paramInt, Object paramObject )
         throws SQLException {
      checkOpen();
      super.setObject(paramInt, paramObject);
   }

   /**
    * The no-argument addBatch queues the current bound parameters, in line with
    * java.sql.PreparedStatement, and needs only the open check.
    */
   public void addBatch() throws SQLException {
      checkOpen();
      super.addBatch();
   }

   public void setCharacterStream( int paramInt1, Reader paramReader, int paramInt2 )
         throws SQLException {
      checkOpen();
      super.setCharacterStream(paramInt1, paramReader, paramInt2);
   }

   public void setRef( int paramInt, Ref paramRef )
         throws SQLException {
      checkOpen();
      super.setRef(paramInt, paramRef);
   }

   public void setBlob( int paramInt, Blob paramBlob )
         throws SQLException {
      checkOpen();
      super.setBlob(paramInt, paramBlob);
   }

   public void setClob( int paramInt, Clob paramClob )
         throws SQLException {
      checkOpen();
      super.setClob(paramInt, paramClob);
   }

   public void setArray( int paramInt, Array paramArray )
         throws SQLException {
      checkOpen();
      super.setArray(paramInt, paramArray);
   }

   /**
    * Result set metadata is read under the open check, with no execute check, even though it
    * describes what a query returns.
    */
   public ResultSetMetaData getMetaData() throws SQLException {
      checkOpen();
      return super.getMetaData();
   }

   /**
    * The Calendar overloads pass the calendar through untouched, so any time-zone handling lies in
    * the superclass.
    */
   public void setDate( int paramInt, Date paramDate, Calendar paramCalendar )
         throws SQLException {
      checkOpen();
      super.setDate(paramInt, paramDate, paramCalendar);
   }

   public void setTime( int paramInt, Time paramTime, Calendar paramCalendar )
         throws SQLException {
      checkOpen();
      super.setTime(paramInt, paramTime, paramCalendar);
   }

   public void setTimestamp( int paramInt, Timestamp paramTimestamp, Calendar paramCalendar )
         throws SQLException {
      checkOpen();
      super.setTimestamp(paramInt, paramTimestamp, paramCalendar);
   }

   public void setURL( int paramInt, URL paramURL )
         throws SQLException {
      checkOpen();
      super.setURL(paramInt, paramURL);
   }

   /**
    * Parameter metadata needs only the open check as well.
    */
   public ParameterMetaData getParameterMetaData() throws SQLException {
      checkOpen();
      return super.getParameterMetaData();
   }

   /**
    * A driver-specific setting outside java.sql.Statement; it is guarded like the standard
    * setters, and the value reaches the superclass without a check.
    */
   public void setLongDataCacheSize( int bytes ) throws SQLException {
      checkOpen();
      super.setLongDataCacheSize(bytes);
   }

   public int getLongDataCacheSize() throws SQLException {
      checkOpen();
      return super.getLongDataCacheSize();
   }

   /**
    * The stream setters without a length, and those with a long length, follow the same
    * open-check-then-delegate pattern as the int-length ones.
    */
   public void setAsciiStream( int i, InputStream inputStream ) throws SQLException {
      checkOpen();
      super.setAsciiStream(i, inputStream);
   }

   public void setAsciiStream( int i, InputStream inputStream, long l ) throws SQLException {
      checkOpen();
      super.setAsciiStream(i, inputStream, l);
   }

   public void setBinaryStream( int i, InputStream inputStream ) throws SQLException {
      checkOpen();
      super.setBinaryStream(i, inputStream);
   }

   public void setBinaryStream( int i, InputStream inputStream, long l ) throws SQLException {
      checkOpen();
      super.setBinaryStream(i, inputStream, l);
   }

   public void setBlob( int i, InputStream inputStream ) throws SQLException {
      checkOpen();
      super.setBlob(i, inputStream);
   }

   public void setBlob( int i, InputStream inputStream, long l ) throws SQLException {
      checkOpen();
      super.setBlob(i, inputStream, l);
   }

   public void setCharacterStream( int i, Reader reader ) throws SQLException {
      checkOpen();
      super.setCharacterStream(i, reader);
   }

   public void setCharacterStream( int i, Reader reader, long l ) throws SQLException {
      checkOpen();
      super.setCharacterStream(i, reader, l);
   }

   public void setClob( int i, Reader reader ) throws SQLException {
      checkOpen();
      super.setClob(i, reader);
   }

   public void setClob( int i, Reader reader, long l ) throws SQLException {
      checkOpen();
      super.setClob(i, reader, l);
   }

   /**
    * The national-character setters are guarded the same way as their plain-character
    * counterparts.
    */
   public void setNCharacterStream( int parameterIndex, Reader value )
         throws SQLException {
      checkOpen();
      super.setNCharacterStream(parameterIndex, value);
   }

   public void setNCharacterStream( int parameterIndex, Reader value, long length )
         throws SQLException {
      checkOpen();
      super.setNCharacterStream(parameterIndex, value, length);
   }

   public void setNClob( int parameterIndex, Reader reader )
         throws SQLException {
      checkOpen();
      super.setNClob(parameterIndex, reader);
   }

   public void setNClob( int parameterIndex, Reader reader, long length )
         throws SQLException {
      checkOpen();
      super.setNClob(parameterIndex, reader, length);
   }

   public void setNString( int parameterIndex, String value )
         throws SQLException {
      checkOpen();
      super.setNString(parameterIndex, value);
   }

   /**
    * isClosed runs the open check before asking the superclass, so it returns an answer only when
    * validateState succeeds and otherwise throws.
    */
   public boolean isClosed() throws SQLException {
      checkOpen();
      return super.isClosed();
   }

   /**
    * The poolable flag is read and written under the open check.
    */
   public void setPoolable( boolean poolable )
         throws SQLException {
      checkOpen();
      super.setPoolable(poolable);
   }

   public boolean isPoolable()
         throws SQLException {
      checkOpen();
      return super.isPoolable();
   }

   public void setNClob( int parameterIndex, NClob x )
         throws SQLException {
      checkOpen();
      super.setNClob(parameterIndex, x);
   }

   public void setRowId( int parameterIndex, RowId x )
         throws SQLException {
      checkOpen();
      super.setRowId(parameterIndex, x);
   }

   /**
    * SQLXML binding is the last guarded setter; like the others it adds nothing beyond the open
    * check.
    */
   public void setSQLXML( int parameterIndex, SQLXML xmlObject )
         throws SQLException {
      checkOpen();
      super.setSQLXML(parameterIndex, xmlObject);
   }
}
