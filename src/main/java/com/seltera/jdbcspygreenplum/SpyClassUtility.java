package com.seltera.jdbcspygreenplum;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Makes the spy objects: a SpyConnection hands each statement and its metadata, a SpyStatement
 * each result set, to the matching spy class, which logs the calls and passes them on.
 */
public class SpyClassUtility {

	private static String footprint = "$Revision: #1 $";

	public static final SpyClassUtility instance = new SpyClassUtility();

	protected SpyClassUtility() {
	}

	public Object wrapStatement(Statement statement, SpyLogger logger, SpyConnection connection) {
		return statement == null ? null : new SpyStatement(statement, logger, connection);
	}

	public Object wrapPreparedStatement(PreparedStatement statement, SpyLogger logger, SpyConnection connection) {
		return statement == null ? null : new SpyPreparedStatement(statement, logger, connection);
	}

	public Object wrapCallableStatement(CallableStatement statement, SpyLogger logger, SpyConnection connection) {
		return statement == null ? null : new SpyCallableStatement(statement, logger, connection);
	}

	public Object wrapMetaData(DatabaseMetaData metaData, SpyLogger logger, SpyConnection connection) {
		return metaData == null ? null : new SpyDatabaseMetaData(metaData, logger, connection);
	}

	/**
	 * @param statement the spy statement that produced the result set, null for metadata
	 */
	public SpyResultSet createResultSet(SpyStatement statement, ResultSet resultSet, SpyLogger logger,
		SpyConnection connection) {
		return resultSet == null ? null : new SpyResultSet(resultSet, logger, statement, connection);
	}

	/**
	 * The spy of a PreparedStatement: the Statement calls are those of SpyStatement.
	 */
	static class SpyPreparedStatement extends SpyStatement implements PreparedStatement {

		SpyPreparedStatement(PreparedStatement statement, SpyLogger logger, SpyConnection connection) {
			super(statement, logger, connection);
		}

		final PreparedStatement prepared() {
			return (PreparedStatement) statement;
		}

		final ResultSet wrapResultSet(ResultSet resultSet) {
			return instance.createResultSet(this, resultSet, logger, connection);
		}

		public String toString() {
			return "Prepared" + super.toString();
		}

		public void addBatch() throws SQLException {
			logger.println("\n" + this + ".addBatch()");
			logger.beginCall();
			try {
				prepared().addBatch();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void clearParameters() throws SQLException {
			logger.println("\n" + this + ".clearParameters()");
			logger.beginCall();
			try {
				prepared().clearParameters();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public boolean execute() throws SQLException {
			logger.println("\n" + this + ".execute()");
			logger.beginCall();
			boolean returnValue;
			try {
				returnValue = prepared().execute();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.ResultSet executeQuery() throws SQLException {
			logger.println("\n" + this + ".executeQuery()");
			logger.beginCall();
			java.sql.ResultSet returnValue;
			try {
				returnValue = prepared().executeQuery();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			if (returnValue != null) returnValue = wrapResultSet(returnValue);
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public int executeUpdate() throws SQLException {
			logger.println("\n" + this + ".executeUpdate()");
			logger.beginCall();
			int returnValue;
			try {
				returnValue = prepared().executeUpdate();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.ResultSetMetaData getMetaData() throws SQLException {
			logger.println("\n" + this + ".getMetaData()");
			logger.beginCall();
			java.sql.ResultSetMetaData returnValue;
			try {
				returnValue = prepared().getMetaData();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
			logger.println("\n" + this + ".getParameterMetaData()");
			logger.beginCall();
			java.sql.ParameterMetaData returnValue;
			try {
				returnValue = prepared().getParameterMetaData();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public void setArray(int index, java.sql.Array array) throws SQLException {
			logger.println("\n" + this + ".setArray(int index, Array array)");
			logger.println("index = " + index);
			logger.println("array = " + array);
			logger.beginCall();
			try {
				prepared().setArray(index, array);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setAsciiStream(int index1, java.io.InputStream stream, int index2) throws SQLException {
			logger.println("\n" + this + ".setAsciiStream(int index1, InputStream stream, int index2)");
			logger.println("index1 = " + index1);
			logger.println("stream = " + stream);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				prepared().setAsciiStream(index1, stream, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setAsciiStream(int index, java.io.InputStream stream, long length) throws SQLException {
			logger.println("\n" + this + ".setAsciiStream(int index, InputStream stream, long length)");
			logger.println("index = " + index);
			logger.println("stream = " + stream);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setAsciiStream(index, stream, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setAsciiStream(int index, java.io.InputStream stream) throws SQLException {
			logger.println("\n" + this + ".setAsciiStream(int index, InputStream stream)");
			logger.println("index = " + index);
			logger.println("stream = " + stream);
			logger.beginCall();
			try {
				prepared().setAsciiStream(index, stream);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBigDecimal(int index, java.math.BigDecimal bigDecimal) throws SQLException {
			logger.println("\n" + this + ".setBigDecimal(int index, BigDecimal bigDecimal)");
			logger.println("index = " + index);
			logger.println("bigDecimal = " + bigDecimal);
			logger.beginCall();
			try {
				prepared().setBigDecimal(index, bigDecimal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBinaryStream(int index1, java.io.InputStream stream, int index2) throws SQLException {
			logger.println("\n" + this + ".setBinaryStream(int index1, InputStream stream, int index2)");
			logger.println("index1 = " + index1);
			logger.println("stream = " + stream);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				prepared().setBinaryStream(index1, stream, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBinaryStream(int index, java.io.InputStream stream, long length) throws SQLException {
			logger.println("\n" + this + ".setBinaryStream(int index, InputStream stream, long length)");
			logger.println("index = " + index);
			logger.println("stream = " + stream);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setBinaryStream(index, stream, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBinaryStream(int index, java.io.InputStream stream) throws SQLException {
			logger.println("\n" + this + ".setBinaryStream(int index, InputStream stream)");
			logger.println("index = " + index);
			logger.println("stream = " + stream);
			logger.beginCall();
			try {
				prepared().setBinaryStream(index, stream);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBlob(int index, java.io.InputStream stream, long length) throws SQLException {
			logger.println("\n" + this + ".setBlob(int index, InputStream stream, long length)");
			logger.println("index = " + index);
			logger.println("stream = " + stream);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setBlob(index, stream, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBlob(int index, java.io.InputStream stream) throws SQLException {
			logger.println("\n" + this + ".setBlob(int index, InputStream stream)");
			logger.println("index = " + index);
			logger.println("stream = " + stream);
			logger.beginCall();
			try {
				prepared().setBlob(index, stream);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBlob(int index, java.sql.Blob blob) throws SQLException {
			logger.println("\n" + this + ".setBlob(int index, Blob blob)");
			logger.println("index = " + index);
			logger.println("blob = " + blob);
			logger.beginCall();
			try {
				prepared().setBlob(index, blob);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBoolean(int index, boolean flag) throws SQLException {
			logger.println("\n" + this + ".setBoolean(int index, boolean flag)");
			logger.println("index = " + index);
			logger.println("flag = " + flag);
			logger.beginCall();
			try {
				prepared().setBoolean(index, flag);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setByte(int index, byte value) throws SQLException {
			logger.println("\n" + this + ".setByte(int index, byte value)");
			logger.println("index = " + index);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				prepared().setByte(index, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBytes(int index, byte[] bytes) throws SQLException {
			logger.println("\n" + this + ".setBytes(int index, byte[] bytes)");
			logger.println("index = " + index);
			logger.println("bytes = " + bytes);
			logger.beginCall();
			try {
				prepared().setBytes(index, bytes);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setCharacterStream(int index1, java.io.Reader reader, int index2) throws SQLException {
			logger.println("\n" + this + ".setCharacterStream(int index1, Reader reader, int index2)");
			logger.println("index1 = " + index1);
			logger.println("reader = " + reader);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				prepared().setCharacterStream(index1, reader, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setCharacterStream(int index, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setCharacterStream(int index, Reader reader, long length)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setCharacterStream(index, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setCharacterStream(int index, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setCharacterStream(int index, Reader reader)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				prepared().setCharacterStream(index, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setClob(int index, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setClob(int index, Reader reader, long length)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setClob(index, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setClob(int index, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setClob(int index, Reader reader)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				prepared().setClob(index, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setClob(int index, java.sql.Clob clob) throws SQLException {
			logger.println("\n" + this + ".setClob(int index, Clob clob)");
			logger.println("index = " + index);
			logger.println("clob = " + clob);
			logger.beginCall();
			try {
				prepared().setClob(index, clob);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setDate(int index, java.sql.Date date, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".setDate(int index, Date date, Calendar cal)");
			logger.println("index = " + index);
			logger.println("date = " + date);
			logger.println("cal = " + cal);
			logger.beginCall();
			try {
				prepared().setDate(index, date, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setDate(int index, java.sql.Date date) throws SQLException {
			logger.println("\n" + this + ".setDate(int index, Date date)");
			logger.println("index = " + index);
			logger.println("date = " + date);
			logger.beginCall();
			try {
				prepared().setDate(index, date);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setDouble(int index, double value) throws SQLException {
			logger.println("\n" + this + ".setDouble(int index, double value)");
			logger.println("index = " + index);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				prepared().setDouble(index, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setFloat(int index, float value) throws SQLException {
			logger.println("\n" + this + ".setFloat(int index, float value)");
			logger.println("index = " + index);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				prepared().setFloat(index, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setInt(int index1, int index2) throws SQLException {
			logger.println("\n" + this + ".setInt(int index1, int index2)");
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				prepared().setInt(index1, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setLong(int index, long length) throws SQLException {
			logger.println("\n" + this + ".setLong(int index, long length)");
			logger.println("index = " + index);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setLong(index, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNCharacterStream(int index, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setNCharacterStream(int index, Reader reader, long length)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setNCharacterStream(index, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNCharacterStream(int index, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setNCharacterStream(int index, Reader reader)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				prepared().setNCharacterStream(index, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNClob(int index, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setNClob(int index, Reader reader, long length)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				prepared().setNClob(index, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNClob(int index, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setNClob(int index, Reader reader)");
			logger.println("index = " + index);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				prepared().setNClob(index, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNClob(int index, java.sql.NClob nClob) throws SQLException {
			logger.println("\n" + this + ".setNClob(int index, NClob nClob)");
			logger.println("index = " + index);
			logger.println("nClob = " + nClob);
			logger.beginCall();
			try {
				prepared().setNClob(index, nClob);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNString(int index, String name) throws SQLException {
			logger.println("\n" + this + ".setNString(int index, String name)");
			logger.println("index = " + index);
			logger.println("name = " + name);
			logger.beginCall();
			try {
				prepared().setNString(index, name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNull(int index1, int index2, String name) throws SQLException {
			logger.println("\n" + this + ".setNull(int index1, int index2, String name)");
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.println("name = " + name);
			logger.beginCall();
			try {
				prepared().setNull(index1, index2, name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNull(int index1, int index2) throws SQLException {
			logger.println("\n" + this + ".setNull(int index1, int index2)");
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				prepared().setNull(index1, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setObject(int index1, Object x, int index2, int index3) throws SQLException {
			logger.println("\n" + this + ".setObject(int index1, Object x, int index2, int index3)");
			logger.println("index1 = " + index1);
			logger.println("x = " + x);
			logger.println("index2 = " + index2);
			logger.println("index3 = " + index3);
			logger.beginCall();
			try {
				prepared().setObject(index1, x, index2, index3);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setObject(int index1, Object x, int index2) throws SQLException {
			logger.println("\n" + this + ".setObject(int index1, Object x, int index2)");
			logger.println("index1 = " + index1);
			logger.println("x = " + x);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				prepared().setObject(index1, x, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setObject(int index, Object x) throws SQLException {
			logger.println("\n" + this + ".setObject(int index, Object x)");
			logger.println("index = " + index);
			logger.println("x = " + x);
			logger.beginCall();
			try {
				prepared().setObject(index, x);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setRef(int index, java.sql.Ref ref) throws SQLException {
			logger.println("\n" + this + ".setRef(int index, Ref ref)");
			logger.println("index = " + index);
			logger.println("ref = " + ref);
			logger.beginCall();
			try {
				prepared().setRef(index, ref);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setRowId(int index, java.sql.RowId rowId) throws SQLException {
			logger.println("\n" + this + ".setRowId(int index, RowId rowId)");
			logger.println("index = " + index);
			logger.println("rowId = " + rowId);
			logger.beginCall();
			try {
				prepared().setRowId(index, rowId);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setSQLXML(int index, java.sql.SQLXML sQLXML) throws SQLException {
			logger.println("\n" + this + ".setSQLXML(int index, SQLXML sQLXML)");
			logger.println("index = " + index);
			logger.println("sQLXML = " + sQLXML);
			logger.beginCall();
			try {
				prepared().setSQLXML(index, sQLXML);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setShort(int index, short value) throws SQLException {
			logger.println("\n" + this + ".setShort(int index, short value)");
			logger.println("index = " + index);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				prepared().setShort(index, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setString(int index, String name) throws SQLException {
			logger.println("\n" + this + ".setString(int index, String name)");
			logger.println("index = " + index);
			logger.println("name = " + name);
			logger.beginCall();
			try {
				prepared().setString(index, name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTime(int index, java.sql.Time time, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".setTime(int index, Time time, Calendar cal)");
			logger.println("index = " + index);
			logger.println("time = " + time);
			logger.println("cal = " + cal);
			logger.beginCall();
			try {
				prepared().setTime(index, time, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTime(int index, java.sql.Time time) throws SQLException {
			logger.println("\n" + this + ".setTime(int index, Time time)");
			logger.println("index = " + index);
			logger.println("time = " + time);
			logger.beginCall();
			try {
				prepared().setTime(index, time);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTimestamp(int index, java.sql.Timestamp timestamp, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".setTimestamp(int index, Timestamp timestamp, Calendar cal)");
			logger.println("index = " + index);
			logger.println("timestamp = " + timestamp);
			logger.println("cal = " + cal);
			logger.beginCall();
			try {
				prepared().setTimestamp(index, timestamp, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTimestamp(int index, java.sql.Timestamp timestamp) throws SQLException {
			logger.println("\n" + this + ".setTimestamp(int index, Timestamp timestamp)");
			logger.println("index = " + index);
			logger.println("timestamp = " + timestamp);
			logger.beginCall();
			try {
				prepared().setTimestamp(index, timestamp);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setURL(int index, java.net.URL uRL) throws SQLException {
			logger.println("\n" + this + ".setURL(int index, URL uRL)");
			logger.println("index = " + index);
			logger.println("uRL = " + uRL);
			logger.beginCall();
			try {
				prepared().setURL(index, uRL);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setUnicodeStream(int index1, java.io.InputStream stream, int index2) throws SQLException {
			logger.println("\n" + this + ".setUnicodeStream(int index1, InputStream stream, int index2)");
			logger.println("index1 = " + index1);
			logger.println("stream = " + stream);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				prepared().setUnicodeStream(index1, stream, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}
	}

	/**
	 * The spy of a CallableStatement: the Statement and PreparedStatement calls are those of
	 * SpyPreparedStatement.
	 */
	static class SpyCallableStatement extends SpyPreparedStatement implements CallableStatement {

		SpyCallableStatement(CallableStatement statement, SpyLogger logger, SpyConnection connection) {
			super(statement, logger, connection);
		}

		final CallableStatement callable() {
			return (CallableStatement) statement;
		}

		public String toString() {
			return "Callable" + super.toString().substring("Prepared".length());
		}

		public java.sql.Array getArray(String name) throws SQLException {
			logger.println("\n" + this + ".getArray(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.Array returnValue;
			try {
				returnValue = callable().getArray(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Array getArray(int index) throws SQLException {
			logger.println("\n" + this + ".getArray(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.Array returnValue;
			try {
				returnValue = callable().getArray(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.math.BigDecimal getBigDecimal(String name) throws SQLException {
			logger.println("\n" + this + ".getBigDecimal(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.math.BigDecimal returnValue;
			try {
				returnValue = callable().getBigDecimal(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.math.BigDecimal getBigDecimal(int index1, int index2) throws SQLException {
			logger.println("\n" + this + ".getBigDecimal(int index1, int index2)");
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.beginCall();
			java.math.BigDecimal returnValue;
			try {
				returnValue = callable().getBigDecimal(index1, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.math.BigDecimal getBigDecimal(int index) throws SQLException {
			logger.println("\n" + this + ".getBigDecimal(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.math.BigDecimal returnValue;
			try {
				returnValue = callable().getBigDecimal(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Blob getBlob(String name) throws SQLException {
			logger.println("\n" + this + ".getBlob(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.Blob returnValue;
			try {
				returnValue = callable().getBlob(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Blob getBlob(int index) throws SQLException {
			logger.println("\n" + this + ".getBlob(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.Blob returnValue;
			try {
				returnValue = callable().getBlob(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public boolean getBoolean(String name) throws SQLException {
			logger.println("\n" + this + ".getBoolean(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			boolean returnValue;
			try {
				returnValue = callable().getBoolean(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public boolean getBoolean(int index) throws SQLException {
			logger.println("\n" + this + ".getBoolean(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			boolean returnValue;
			try {
				returnValue = callable().getBoolean(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public byte getByte(String name) throws SQLException {
			logger.println("\n" + this + ".getByte(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			byte returnValue;
			try {
				returnValue = callable().getByte(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public byte getByte(int index) throws SQLException {
			logger.println("\n" + this + ".getByte(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			byte returnValue;
			try {
				returnValue = callable().getByte(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public byte[] getBytes(String name) throws SQLException {
			logger.println("\n" + this + ".getBytes(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			byte[] returnValue;
			try {
				returnValue = callable().getBytes(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public byte[] getBytes(int index) throws SQLException {
			logger.println("\n" + this + ".getBytes(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			byte[] returnValue;
			try {
				returnValue = callable().getBytes(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.io.Reader getCharacterStream(String name) throws SQLException {
			logger.println("\n" + this + ".getCharacterStream(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.io.Reader returnValue;
			try {
				returnValue = callable().getCharacterStream(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.io.Reader getCharacterStream(int index) throws SQLException {
			logger.println("\n" + this + ".getCharacterStream(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.io.Reader returnValue;
			try {
				returnValue = callable().getCharacterStream(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Clob getClob(String name) throws SQLException {
			logger.println("\n" + this + ".getClob(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.Clob returnValue;
			try {
				returnValue = callable().getClob(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Clob getClob(int index) throws SQLException {
			logger.println("\n" + this + ".getClob(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.Clob returnValue;
			try {
				returnValue = callable().getClob(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Date getDate(String name, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".getDate(String name, Calendar cal)");
			logger.println("name = " + name);
			logger.println("cal = " + cal);
			logger.beginCall();
			java.sql.Date returnValue;
			try {
				returnValue = callable().getDate(name, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Date getDate(String name) throws SQLException {
			logger.println("\n" + this + ".getDate(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.Date returnValue;
			try {
				returnValue = callable().getDate(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Date getDate(int index, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".getDate(int index, Calendar cal)");
			logger.println("index = " + index);
			logger.println("cal = " + cal);
			logger.beginCall();
			java.sql.Date returnValue;
			try {
				returnValue = callable().getDate(index, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Date getDate(int index) throws SQLException {
			logger.println("\n" + this + ".getDate(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.Date returnValue;
			try {
				returnValue = callable().getDate(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public double getDouble(String name) throws SQLException {
			logger.println("\n" + this + ".getDouble(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			double returnValue;
			try {
				returnValue = callable().getDouble(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public double getDouble(int index) throws SQLException {
			logger.println("\n" + this + ".getDouble(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			double returnValue;
			try {
				returnValue = callable().getDouble(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public float getFloat(String name) throws SQLException {
			logger.println("\n" + this + ".getFloat(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			float returnValue;
			try {
				returnValue = callable().getFloat(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public float getFloat(int index) throws SQLException {
			logger.println("\n" + this + ".getFloat(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			float returnValue;
			try {
				returnValue = callable().getFloat(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public int getInt(String name) throws SQLException {
			logger.println("\n" + this + ".getInt(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			int returnValue;
			try {
				returnValue = callable().getInt(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public int getInt(int index) throws SQLException {
			logger.println("\n" + this + ".getInt(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			int returnValue;
			try {
				returnValue = callable().getInt(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public long getLong(String name) throws SQLException {
			logger.println("\n" + this + ".getLong(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			long returnValue;
			try {
				returnValue = callable().getLong(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public long getLong(int index) throws SQLException {
			logger.println("\n" + this + ".getLong(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			long returnValue;
			try {
				returnValue = callable().getLong(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.io.Reader getNCharacterStream(String name) throws SQLException {
			logger.println("\n" + this + ".getNCharacterStream(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.io.Reader returnValue;
			try {
				returnValue = callable().getNCharacterStream(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.io.Reader getNCharacterStream(int index) throws SQLException {
			logger.println("\n" + this + ".getNCharacterStream(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.io.Reader returnValue;
			try {
				returnValue = callable().getNCharacterStream(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.NClob getNClob(String name) throws SQLException {
			logger.println("\n" + this + ".getNClob(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.NClob returnValue;
			try {
				returnValue = callable().getNClob(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.NClob getNClob(int index) throws SQLException {
			logger.println("\n" + this + ".getNClob(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.NClob returnValue;
			try {
				returnValue = callable().getNClob(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public String getNString(String name) throws SQLException {
			logger.println("\n" + this + ".getNString(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			String returnValue;
			try {
				returnValue = callable().getNString(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public String getNString(int index) throws SQLException {
			logger.println("\n" + this + ".getNString(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			String returnValue;
			try {
				returnValue = callable().getNString(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public <T> T getObject(String name, Class<T> type) throws SQLException {
			logger.println("\n" + this + ".getObject(String name, Class type)");
			logger.println("name = " + name);
			logger.println("type = " + type);
			logger.beginCall();
			T returnValue;
			try {
				returnValue = callable().getObject(name, type);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public Object getObject(String name, java.util.Map<String, Class<?>> map) throws SQLException {
			logger.println("\n" + this + ".getObject(String name, Map map)");
			logger.println("name = " + name);
			logger.println("map = " + map);
			logger.beginCall();
			Object returnValue;
			try {
				returnValue = callable().getObject(name, map);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public Object getObject(String name) throws SQLException {
			logger.println("\n" + this + ".getObject(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			Object returnValue;
			try {
				returnValue = callable().getObject(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public <T> T getObject(int index, Class<T> type) throws SQLException {
			logger.println("\n" + this + ".getObject(int index, Class type)");
			logger.println("index = " + index);
			logger.println("type = " + type);
			logger.beginCall();
			T returnValue;
			try {
				returnValue = callable().getObject(index, type);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public Object getObject(int index, java.util.Map<String, Class<?>> map) throws SQLException {
			logger.println("\n" + this + ".getObject(int index, Map map)");
			logger.println("index = " + index);
			logger.println("map = " + map);
			logger.beginCall();
			Object returnValue;
			try {
				returnValue = callable().getObject(index, map);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public Object getObject(int index) throws SQLException {
			logger.println("\n" + this + ".getObject(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			Object returnValue;
			try {
				returnValue = callable().getObject(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Ref getRef(String name) throws SQLException {
			logger.println("\n" + this + ".getRef(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.Ref returnValue;
			try {
				returnValue = callable().getRef(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Ref getRef(int index) throws SQLException {
			logger.println("\n" + this + ".getRef(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.Ref returnValue;
			try {
				returnValue = callable().getRef(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.RowId getRowId(String name) throws SQLException {
			logger.println("\n" + this + ".getRowId(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.RowId returnValue;
			try {
				returnValue = callable().getRowId(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.RowId getRowId(int index) throws SQLException {
			logger.println("\n" + this + ".getRowId(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.RowId returnValue;
			try {
				returnValue = callable().getRowId(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.SQLXML getSQLXML(String name) throws SQLException {
			logger.println("\n" + this + ".getSQLXML(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.SQLXML returnValue;
			try {
				returnValue = callable().getSQLXML(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.SQLXML getSQLXML(int index) throws SQLException {
			logger.println("\n" + this + ".getSQLXML(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.SQLXML returnValue;
			try {
				returnValue = callable().getSQLXML(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public short getShort(String name) throws SQLException {
			logger.println("\n" + this + ".getShort(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			short returnValue;
			try {
				returnValue = callable().getShort(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public short getShort(int index) throws SQLException {
			logger.println("\n" + this + ".getShort(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			short returnValue;
			try {
				returnValue = callable().getShort(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public String getString(String name) throws SQLException {
			logger.println("\n" + this + ".getString(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			String returnValue;
			try {
				returnValue = callable().getString(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public String getString(int index) throws SQLException {
			logger.println("\n" + this + ".getString(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			String returnValue;
			try {
				returnValue = callable().getString(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Time getTime(String name, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".getTime(String name, Calendar cal)");
			logger.println("name = " + name);
			logger.println("cal = " + cal);
			logger.beginCall();
			java.sql.Time returnValue;
			try {
				returnValue = callable().getTime(name, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Time getTime(String name) throws SQLException {
			logger.println("\n" + this + ".getTime(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.Time returnValue;
			try {
				returnValue = callable().getTime(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Time getTime(int index, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".getTime(int index, Calendar cal)");
			logger.println("index = " + index);
			logger.println("cal = " + cal);
			logger.beginCall();
			java.sql.Time returnValue;
			try {
				returnValue = callable().getTime(index, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Time getTime(int index) throws SQLException {
			logger.println("\n" + this + ".getTime(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.Time returnValue;
			try {
				returnValue = callable().getTime(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Timestamp getTimestamp(String name, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".getTimestamp(String name, Calendar cal)");
			logger.println("name = " + name);
			logger.println("cal = " + cal);
			logger.beginCall();
			java.sql.Timestamp returnValue;
			try {
				returnValue = callable().getTimestamp(name, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Timestamp getTimestamp(String name) throws SQLException {
			logger.println("\n" + this + ".getTimestamp(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.sql.Timestamp returnValue;
			try {
				returnValue = callable().getTimestamp(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Timestamp getTimestamp(int index, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".getTimestamp(int index, Calendar cal)");
			logger.println("index = " + index);
			logger.println("cal = " + cal);
			logger.beginCall();
			java.sql.Timestamp returnValue;
			try {
				returnValue = callable().getTimestamp(index, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.sql.Timestamp getTimestamp(int index) throws SQLException {
			logger.println("\n" + this + ".getTimestamp(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.sql.Timestamp returnValue;
			try {
				returnValue = callable().getTimestamp(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.net.URL getURL(String name) throws SQLException {
			logger.println("\n" + this + ".getURL(String name)");
			logger.println("name = " + name);
			logger.beginCall();
			java.net.URL returnValue;
			try {
				returnValue = callable().getURL(name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public java.net.URL getURL(int index) throws SQLException {
			logger.println("\n" + this + ".getURL(int index)");
			logger.println("index = " + index);
			logger.beginCall();
			java.net.URL returnValue;
			try {
				returnValue = callable().getURL(index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}

		public void registerOutParameter(String name1, int index, String name2) throws SQLException {
			logger.println("\n" + this + ".registerOutParameter(String name1, int index, String name2)");
			logger.println("name1 = " + name1);
			logger.println("index = " + index);
			logger.println("name2 = " + name2);
			logger.beginCall();
			try {
				callable().registerOutParameter(name1, index, name2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void registerOutParameter(String name, int index1, int index2) throws SQLException {
			logger.println("\n" + this + ".registerOutParameter(String name, int index1, int index2)");
			logger.println("name = " + name);
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				callable().registerOutParameter(name, index1, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void registerOutParameter(String name, int index) throws SQLException {
			logger.println("\n" + this + ".registerOutParameter(String name, int index)");
			logger.println("name = " + name);
			logger.println("index = " + index);
			logger.beginCall();
			try {
				callable().registerOutParameter(name, index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void registerOutParameter(int index1, int index2, String name) throws SQLException {
			logger.println("\n" + this + ".registerOutParameter(int index1, int index2, String name)");
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.println("name = " + name);
			logger.beginCall();
			try {
				callable().registerOutParameter(index1, index2, name);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void registerOutParameter(int index1, int index2, int index3) throws SQLException {
			logger.println("\n" + this + ".registerOutParameter(int index1, int index2, int index3)");
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.println("index3 = " + index3);
			logger.beginCall();
			try {
				callable().registerOutParameter(index1, index2, index3);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void registerOutParameter(int index1, int index2) throws SQLException {
			logger.println("\n" + this + ".registerOutParameter(int index1, int index2)");
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				callable().registerOutParameter(index1, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setAsciiStream(String name, java.io.InputStream stream, int index) throws SQLException {
			logger.println("\n" + this + ".setAsciiStream(String name, InputStream stream, int index)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.println("index = " + index);
			logger.beginCall();
			try {
				callable().setAsciiStream(name, stream, index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setAsciiStream(String name, java.io.InputStream stream, long length) throws SQLException {
			logger.println("\n" + this + ".setAsciiStream(String name, InputStream stream, long length)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setAsciiStream(name, stream, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setAsciiStream(String name, java.io.InputStream stream) throws SQLException {
			logger.println("\n" + this + ".setAsciiStream(String name, InputStream stream)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.beginCall();
			try {
				callable().setAsciiStream(name, stream);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBigDecimal(String name, java.math.BigDecimal bigDecimal) throws SQLException {
			logger.println("\n" + this + ".setBigDecimal(String name, BigDecimal bigDecimal)");
			logger.println("name = " + name);
			logger.println("bigDecimal = " + bigDecimal);
			logger.beginCall();
			try {
				callable().setBigDecimal(name, bigDecimal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBinaryStream(String name, java.io.InputStream stream, int index) throws SQLException {
			logger.println("\n" + this + ".setBinaryStream(String name, InputStream stream, int index)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.println("index = " + index);
			logger.beginCall();
			try {
				callable().setBinaryStream(name, stream, index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBinaryStream(String name, java.io.InputStream stream, long length) throws SQLException {
			logger.println("\n" + this + ".setBinaryStream(String name, InputStream stream, long length)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setBinaryStream(name, stream, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBinaryStream(String name, java.io.InputStream stream) throws SQLException {
			logger.println("\n" + this + ".setBinaryStream(String name, InputStream stream)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.beginCall();
			try {
				callable().setBinaryStream(name, stream);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBlob(String name, java.io.InputStream stream, long length) throws SQLException {
			logger.println("\n" + this + ".setBlob(String name, InputStream stream, long length)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setBlob(name, stream, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBlob(String name, java.io.InputStream stream) throws SQLException {
			logger.println("\n" + this + ".setBlob(String name, InputStream stream)");
			logger.println("name = " + name);
			logger.println("stream = " + stream);
			logger.beginCall();
			try {
				callable().setBlob(name, stream);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBlob(String name, java.sql.Blob blob) throws SQLException {
			logger.println("\n" + this + ".setBlob(String name, Blob blob)");
			logger.println("name = " + name);
			logger.println("blob = " + blob);
			logger.beginCall();
			try {
				callable().setBlob(name, blob);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBoolean(String name, boolean flag) throws SQLException {
			logger.println("\n" + this + ".setBoolean(String name, boolean flag)");
			logger.println("name = " + name);
			logger.println("flag = " + flag);
			logger.beginCall();
			try {
				callable().setBoolean(name, flag);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setByte(String name, byte value) throws SQLException {
			logger.println("\n" + this + ".setByte(String name, byte value)");
			logger.println("name = " + name);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				callable().setByte(name, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setBytes(String name, byte[] bytes) throws SQLException {
			logger.println("\n" + this + ".setBytes(String name, byte[] bytes)");
			logger.println("name = " + name);
			logger.println("bytes = " + bytes);
			logger.beginCall();
			try {
				callable().setBytes(name, bytes);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setCharacterStream(String name, java.io.Reader reader, int index) throws SQLException {
			logger.println("\n" + this + ".setCharacterStream(String name, Reader reader, int index)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.println("index = " + index);
			logger.beginCall();
			try {
				callable().setCharacterStream(name, reader, index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setCharacterStream(String name, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setCharacterStream(String name, Reader reader, long length)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setCharacterStream(name, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setCharacterStream(String name, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setCharacterStream(String name, Reader reader)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				callable().setCharacterStream(name, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setClob(String name, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setClob(String name, Reader reader, long length)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setClob(name, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setClob(String name, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setClob(String name, Reader reader)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				callable().setClob(name, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setClob(String name, java.sql.Clob clob) throws SQLException {
			logger.println("\n" + this + ".setClob(String name, Clob clob)");
			logger.println("name = " + name);
			logger.println("clob = " + clob);
			logger.beginCall();
			try {
				callable().setClob(name, clob);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setDate(String name, java.sql.Date date, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".setDate(String name, Date date, Calendar cal)");
			logger.println("name = " + name);
			logger.println("date = " + date);
			logger.println("cal = " + cal);
			logger.beginCall();
			try {
				callable().setDate(name, date, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setDate(String name, java.sql.Date date) throws SQLException {
			logger.println("\n" + this + ".setDate(String name, Date date)");
			logger.println("name = " + name);
			logger.println("date = " + date);
			logger.beginCall();
			try {
				callable().setDate(name, date);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setDouble(String name, double value) throws SQLException {
			logger.println("\n" + this + ".setDouble(String name, double value)");
			logger.println("name = " + name);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				callable().setDouble(name, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setFloat(String name, float value) throws SQLException {
			logger.println("\n" + this + ".setFloat(String name, float value)");
			logger.println("name = " + name);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				callable().setFloat(name, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setInt(String name, int index) throws SQLException {
			logger.println("\n" + this + ".setInt(String name, int index)");
			logger.println("name = " + name);
			logger.println("index = " + index);
			logger.beginCall();
			try {
				callable().setInt(name, index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setLong(String name, long length) throws SQLException {
			logger.println("\n" + this + ".setLong(String name, long length)");
			logger.println("name = " + name);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setLong(name, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNCharacterStream(String name, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setNCharacterStream(String name, Reader reader, long length)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setNCharacterStream(name, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNCharacterStream(String name, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setNCharacterStream(String name, Reader reader)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				callable().setNCharacterStream(name, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNClob(String name, java.io.Reader reader, long length) throws SQLException {
			logger.println("\n" + this + ".setNClob(String name, Reader reader, long length)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.println("length = " + length);
			logger.beginCall();
			try {
				callable().setNClob(name, reader, length);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNClob(String name, java.io.Reader reader) throws SQLException {
			logger.println("\n" + this + ".setNClob(String name, Reader reader)");
			logger.println("name = " + name);
			logger.println("reader = " + reader);
			logger.beginCall();
			try {
				callable().setNClob(name, reader);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNClob(String name, java.sql.NClob nClob) throws SQLException {
			logger.println("\n" + this + ".setNClob(String name, NClob nClob)");
			logger.println("name = " + name);
			logger.println("nClob = " + nClob);
			logger.beginCall();
			try {
				callable().setNClob(name, nClob);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNString(String name1, String name2) throws SQLException {
			logger.println("\n" + this + ".setNString(String name1, String name2)");
			logger.println("name1 = " + name1);
			logger.println("name2 = " + name2);
			logger.beginCall();
			try {
				callable().setNString(name1, name2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNull(String name1, int index, String name2) throws SQLException {
			logger.println("\n" + this + ".setNull(String name1, int index, String name2)");
			logger.println("name1 = " + name1);
			logger.println("index = " + index);
			logger.println("name2 = " + name2);
			logger.beginCall();
			try {
				callable().setNull(name1, index, name2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setNull(String name, int index) throws SQLException {
			logger.println("\n" + this + ".setNull(String name, int index)");
			logger.println("name = " + name);
			logger.println("index = " + index);
			logger.beginCall();
			try {
				callable().setNull(name, index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setObject(String name, Object x, int index1, int index2) throws SQLException {
			logger.println("\n" + this + ".setObject(String name, Object x, int index1, int index2)");
			logger.println("name = " + name);
			logger.println("x = " + x);
			logger.println("index1 = " + index1);
			logger.println("index2 = " + index2);
			logger.beginCall();
			try {
				callable().setObject(name, x, index1, index2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setObject(String name, Object x, int index) throws SQLException {
			logger.println("\n" + this + ".setObject(String name, Object x, int index)");
			logger.println("name = " + name);
			logger.println("x = " + x);
			logger.println("index = " + index);
			logger.beginCall();
			try {
				callable().setObject(name, x, index);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setObject(String name, Object x) throws SQLException {
			logger.println("\n" + this + ".setObject(String name, Object x)");
			logger.println("name = " + name);
			logger.println("x = " + x);
			logger.beginCall();
			try {
				callable().setObject(name, x);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setRowId(String name, java.sql.RowId rowId) throws SQLException {
			logger.println("\n" + this + ".setRowId(String name, RowId rowId)");
			logger.println("name = " + name);
			logger.println("rowId = " + rowId);
			logger.beginCall();
			try {
				callable().setRowId(name, rowId);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setSQLXML(String name, java.sql.SQLXML sQLXML) throws SQLException {
			logger.println("\n" + this + ".setSQLXML(String name, SQLXML sQLXML)");
			logger.println("name = " + name);
			logger.println("sQLXML = " + sQLXML);
			logger.beginCall();
			try {
				callable().setSQLXML(name, sQLXML);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setShort(String name, short value) throws SQLException {
			logger.println("\n" + this + ".setShort(String name, short value)");
			logger.println("name = " + name);
			logger.println("value = " + value);
			logger.beginCall();
			try {
				callable().setShort(name, value);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setString(String name1, String name2) throws SQLException {
			logger.println("\n" + this + ".setString(String name1, String name2)");
			logger.println("name1 = " + name1);
			logger.println("name2 = " + name2);
			logger.beginCall();
			try {
				callable().setString(name1, name2);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTime(String name, java.sql.Time time, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".setTime(String name, Time time, Calendar cal)");
			logger.println("name = " + name);
			logger.println("time = " + time);
			logger.println("cal = " + cal);
			logger.beginCall();
			try {
				callable().setTime(name, time, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTime(String name, java.sql.Time time) throws SQLException {
			logger.println("\n" + this + ".setTime(String name, Time time)");
			logger.println("name = " + name);
			logger.println("time = " + time);
			logger.beginCall();
			try {
				callable().setTime(name, time);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTimestamp(String name, java.sql.Timestamp timestamp, java.util.Calendar cal) throws SQLException {
			logger.println("\n" + this + ".setTimestamp(String name, Timestamp timestamp, Calendar cal)");
			logger.println("name = " + name);
			logger.println("timestamp = " + timestamp);
			logger.println("cal = " + cal);
			logger.beginCall();
			try {
				callable().setTimestamp(name, timestamp, cal);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setTimestamp(String name, java.sql.Timestamp timestamp) throws SQLException {
			logger.println("\n" + this + ".setTimestamp(String name, Timestamp timestamp)");
			logger.println("name = " + name);
			logger.println("timestamp = " + timestamp);
			logger.beginCall();
			try {
				callable().setTimestamp(name, timestamp);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public void setURL(String name, java.net.URL uRL) throws SQLException {
			logger.println("\n" + this + ".setURL(String name, URL uRL)");
			logger.println("name = " + name);
			logger.println("uRL = " + uRL);
			logger.beginCall();
			try {
				callable().setURL(name, uRL);
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK");
		}

		public boolean wasNull() throws SQLException {
			logger.println("\n" + this + ".wasNull()");
			logger.beginCall();
			boolean returnValue;
			try {
				returnValue = callable().wasNull();
			} catch (Throwable e) {
				logger.endCall();
				throw logger.sqlException(e);
			}
			logger.endCall();
			logger.println("OK (" + returnValue + ")");
			return returnValue;
		}
	}
}
