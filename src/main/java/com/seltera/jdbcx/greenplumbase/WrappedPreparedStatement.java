package com.seltera.jdbcx.greenplumbase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A PreparedStatement handed out by a BaseConnectionWrapper: the Statement calls are those of
 * ColumnList, the PreparedStatement calls pass to the driver's prepared statement here.
 */
public class WrappedPreparedStatement extends ColumnList implements PreparedStatement {

	private static String footprint = "$Revision: #1 $";

	WrappedPreparedStatement()
	{
	}

	public WrappedPreparedStatement(BaseConnectionWrapper connectionWrapper, PreparedStatement statement)
	{
		super(connectionWrapper, statement);
	}

	/**
	 * @return the driver's statement, null once closed.
	 */
	final PreparedStatement prepared()
	{
		return (PreparedStatement) statement;
	}

	/**
	 * Wraps a result set of this statement so that it belongs to the logical connection.
	 */
	protected ResultSet wrapResultSet(ResultSet resultSet)
	{
		return resultSet == null ? null : new Listener(this, resultSet, connectionWrapper);
	}

	public void addBatch() throws SQLException
	{
		try {
			prepared().addBatch();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void clearParameters() throws SQLException
	{
		try {
			prepared().clearParameters();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean execute() throws SQLException
	{
		try {
			return prepared().execute();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet executeQuery() throws SQLException
	{
		try {
			return wrapResultSet(prepared().executeQuery());
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int executeUpdate() throws SQLException
	{
		try {
			return prepared().executeUpdate();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSetMetaData getMetaData() throws SQLException
	{
		try {
			return prepared().getMetaData();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException
	{
		try {
			return prepared().getParameterMetaData();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setArray(int index, java.sql.Array array) throws SQLException
	{
		try {
			prepared().setArray(index, array);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setAsciiStream(int index1, java.io.InputStream stream, int index2) throws SQLException
	{
		try {
			prepared().setAsciiStream(index1, stream, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setAsciiStream(int index, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			prepared().setAsciiStream(index, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setAsciiStream(int index, java.io.InputStream stream) throws SQLException
	{
		try {
			prepared().setAsciiStream(index, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBigDecimal(int index, java.math.BigDecimal bigDecimal) throws SQLException
	{
		try {
			prepared().setBigDecimal(index, bigDecimal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBinaryStream(int index1, java.io.InputStream stream, int index2) throws SQLException
	{
		try {
			prepared().setBinaryStream(index1, stream, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBinaryStream(int index, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			prepared().setBinaryStream(index, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBinaryStream(int index, java.io.InputStream stream) throws SQLException
	{
		try {
			prepared().setBinaryStream(index, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBlob(int index, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			prepared().setBlob(index, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBlob(int index, java.io.InputStream stream) throws SQLException
	{
		try {
			prepared().setBlob(index, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBlob(int index, java.sql.Blob blob) throws SQLException
	{
		try {
			prepared().setBlob(index, blob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBoolean(int index, boolean flag) throws SQLException
	{
		try {
			prepared().setBoolean(index, flag);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setByte(int index, byte value) throws SQLException
	{
		try {
			prepared().setByte(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBytes(int index, byte[] bytes) throws SQLException
	{
		try {
			prepared().setBytes(index, bytes);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setCharacterStream(int index1, java.io.Reader reader, int index2) throws SQLException
	{
		try {
			prepared().setCharacterStream(index1, reader, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setCharacterStream(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			prepared().setCharacterStream(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setCharacterStream(int index, java.io.Reader reader) throws SQLException
	{
		try {
			prepared().setCharacterStream(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setClob(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			prepared().setClob(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setClob(int index, java.io.Reader reader) throws SQLException
	{
		try {
			prepared().setClob(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setClob(int index, java.sql.Clob clob) throws SQLException
	{
		try {
			prepared().setClob(index, clob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setDate(int index, java.sql.Date date, java.util.Calendar cal) throws SQLException
	{
		try {
			prepared().setDate(index, date, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setDate(int index, java.sql.Date date) throws SQLException
	{
		try {
			prepared().setDate(index, date);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setDouble(int index, double value) throws SQLException
	{
		try {
			prepared().setDouble(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setFloat(int index, float value) throws SQLException
	{
		try {
			prepared().setFloat(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setInt(int index1, int index2) throws SQLException
	{
		try {
			prepared().setInt(index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setLong(int index, long length) throws SQLException
	{
		try {
			prepared().setLong(index, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNCharacterStream(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			prepared().setNCharacterStream(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNCharacterStream(int index, java.io.Reader reader) throws SQLException
	{
		try {
			prepared().setNCharacterStream(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNClob(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			prepared().setNClob(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNClob(int index, java.io.Reader reader) throws SQLException
	{
		try {
			prepared().setNClob(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNClob(int index, java.sql.NClob nClob) throws SQLException
	{
		try {
			prepared().setNClob(index, nClob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNString(int index, String name) throws SQLException
	{
		try {
			prepared().setNString(index, name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNull(int index1, int index2, String name) throws SQLException
	{
		try {
			prepared().setNull(index1, index2, name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNull(int index1, int index2) throws SQLException
	{
		try {
			prepared().setNull(index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setObject(int index1, Object x, int index2, int index3) throws SQLException
	{
		try {
			prepared().setObject(index1, x, index2, index3);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setObject(int index1, Object x, int index2) throws SQLException
	{
		try {
			prepared().setObject(index1, x, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setObject(int index, Object x) throws SQLException
	{
		try {
			prepared().setObject(index, x);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setRef(int index, java.sql.Ref ref) throws SQLException
	{
		try {
			prepared().setRef(index, ref);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setRowId(int index, java.sql.RowId rowId) throws SQLException
	{
		try {
			prepared().setRowId(index, rowId);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setSQLXML(int index, java.sql.SQLXML sQLXML) throws SQLException
	{
		try {
			prepared().setSQLXML(index, sQLXML);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setShort(int index, short value) throws SQLException
	{
		try {
			prepared().setShort(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setString(int index, String name) throws SQLException
	{
		try {
			prepared().setString(index, name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTime(int index, java.sql.Time time, java.util.Calendar cal) throws SQLException
	{
		try {
			prepared().setTime(index, time, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTime(int index, java.sql.Time time) throws SQLException
	{
		try {
			prepared().setTime(index, time);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTimestamp(int index, java.sql.Timestamp timestamp, java.util.Calendar cal) throws SQLException
	{
		try {
			prepared().setTimestamp(index, timestamp, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTimestamp(int index, java.sql.Timestamp timestamp) throws SQLException
	{
		try {
			prepared().setTimestamp(index, timestamp);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setURL(int index, java.net.URL uRL) throws SQLException
	{
		try {
			prepared().setURL(index, uRL);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setUnicodeStream(int index1, java.io.InputStream stream, int index2) throws SQLException
	{
		try {
			prepared().setUnicodeStream(index1, stream, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
}
