package com.seltera.jdbcx.greenplumbase;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * A CallableStatement handed out by a BaseConnectionWrapper: the Statement and PreparedStatement
 * calls are those of WrappedPreparedStatement, the CallableStatement calls pass to the driver's
 * callable statement here.
 */
public class WrappedCallableStatement extends WrappedPreparedStatement implements CallableStatement {

	private static String footprint = "$Revision: #1 $";

	WrappedCallableStatement()
	{
	}

	public WrappedCallableStatement(BaseConnectionWrapper connectionWrapper, CallableStatement statement)
	{
		super(connectionWrapper, statement);
	}

	/**
	 * @return the driver's statement, null once closed.
	 */
	final CallableStatement callable()
	{
		return (CallableStatement) statement;
	}

	public java.sql.Array getArray(String name) throws SQLException
	{
		try {
			return callable().getArray(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Array getArray(int index) throws SQLException
	{
		try {
			return callable().getArray(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.math.BigDecimal getBigDecimal(String name) throws SQLException
	{
		try {
			return callable().getBigDecimal(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.math.BigDecimal getBigDecimal(int index1, int index2) throws SQLException
	{
		try {
			return callable().getBigDecimal(index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.math.BigDecimal getBigDecimal(int index) throws SQLException
	{
		try {
			return callable().getBigDecimal(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Blob getBlob(String name) throws SQLException
	{
		try {
			return callable().getBlob(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Blob getBlob(int index) throws SQLException
	{
		try {
			return callable().getBlob(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean getBoolean(String name) throws SQLException
	{
		try {
			return callable().getBoolean(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean getBoolean(int index) throws SQLException
	{
		try {
			return callable().getBoolean(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public byte getByte(String name) throws SQLException
	{
		try {
			return callable().getByte(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public byte getByte(int index) throws SQLException
	{
		try {
			return callable().getByte(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public byte[] getBytes(String name) throws SQLException
	{
		try {
			return callable().getBytes(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public byte[] getBytes(int index) throws SQLException
	{
		try {
			return callable().getBytes(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.Reader getCharacterStream(String name) throws SQLException
	{
		try {
			return callable().getCharacterStream(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.Reader getCharacterStream(int index) throws SQLException
	{
		try {
			return callable().getCharacterStream(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Clob getClob(String name) throws SQLException
	{
		try {
			return callable().getClob(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Clob getClob(int index) throws SQLException
	{
		try {
			return callable().getClob(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Date getDate(String name, java.util.Calendar cal) throws SQLException
	{
		try {
			return callable().getDate(name, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Date getDate(String name) throws SQLException
	{
		try {
			return callable().getDate(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Date getDate(int index, java.util.Calendar cal) throws SQLException
	{
		try {
			return callable().getDate(index, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Date getDate(int index) throws SQLException
	{
		try {
			return callable().getDate(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public double getDouble(String name) throws SQLException
	{
		try {
			return callable().getDouble(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public double getDouble(int index) throws SQLException
	{
		try {
			return callable().getDouble(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public float getFloat(String name) throws SQLException
	{
		try {
			return callable().getFloat(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public float getFloat(int index) throws SQLException
	{
		try {
			return callable().getFloat(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getInt(String name) throws SQLException
	{
		try {
			return callable().getInt(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getInt(int index) throws SQLException
	{
		try {
			return callable().getInt(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public long getLong(String name) throws SQLException
	{
		try {
			return callable().getLong(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public long getLong(int index) throws SQLException
	{
		try {
			return callable().getLong(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.Reader getNCharacterStream(String name) throws SQLException
	{
		try {
			return callable().getNCharacterStream(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.Reader getNCharacterStream(int index) throws SQLException
	{
		try {
			return callable().getNCharacterStream(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.NClob getNClob(String name) throws SQLException
	{
		try {
			return callable().getNClob(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.NClob getNClob(int index) throws SQLException
	{
		try {
			return callable().getNClob(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getNString(String name) throws SQLException
	{
		try {
			return callable().getNString(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getNString(int index) throws SQLException
	{
		try {
			return callable().getNString(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public <T> T getObject(String name, Class<T> type) throws SQLException
	{
		try {
			return callable().getObject(name, type);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public Object getObject(String name, java.util.Map<String, Class<?>> map) throws SQLException
	{
		try {
			return callable().getObject(name, map);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public Object getObject(String name) throws SQLException
	{
		try {
			return callable().getObject(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public <T> T getObject(int index, Class<T> type) throws SQLException
	{
		try {
			return callable().getObject(index, type);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public Object getObject(int index, java.util.Map<String, Class<?>> map) throws SQLException
	{
		try {
			return callable().getObject(index, map);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public Object getObject(int index) throws SQLException
	{
		try {
			return callable().getObject(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Ref getRef(String name) throws SQLException
	{
		try {
			return callable().getRef(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Ref getRef(int index) throws SQLException
	{
		try {
			return callable().getRef(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.RowId getRowId(String name) throws SQLException
	{
		try {
			return callable().getRowId(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.RowId getRowId(int index) throws SQLException
	{
		try {
			return callable().getRowId(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.SQLXML getSQLXML(String name) throws SQLException
	{
		try {
			return callable().getSQLXML(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.SQLXML getSQLXML(int index) throws SQLException
	{
		try {
			return callable().getSQLXML(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public short getShort(String name) throws SQLException
	{
		try {
			return callable().getShort(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public short getShort(int index) throws SQLException
	{
		try {
			return callable().getShort(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getString(String name) throws SQLException
	{
		try {
			return callable().getString(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getString(int index) throws SQLException
	{
		try {
			return callable().getString(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Time getTime(String name, java.util.Calendar cal) throws SQLException
	{
		try {
			return callable().getTime(name, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Time getTime(String name) throws SQLException
	{
		try {
			return callable().getTime(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Time getTime(int index, java.util.Calendar cal) throws SQLException
	{
		try {
			return callable().getTime(index, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Time getTime(int index) throws SQLException
	{
		try {
			return callable().getTime(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Timestamp getTimestamp(String name, java.util.Calendar cal) throws SQLException
	{
		try {
			return callable().getTimestamp(name, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Timestamp getTimestamp(String name) throws SQLException
	{
		try {
			return callable().getTimestamp(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Timestamp getTimestamp(int index, java.util.Calendar cal) throws SQLException
	{
		try {
			return callable().getTimestamp(index, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Timestamp getTimestamp(int index) throws SQLException
	{
		try {
			return callable().getTimestamp(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.net.URL getURL(String name) throws SQLException
	{
		try {
			return callable().getURL(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.net.URL getURL(int index) throws SQLException
	{
		try {
			return callable().getURL(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void registerOutParameter(String name1, int index, String name2) throws SQLException
	{
		try {
			callable().registerOutParameter(name1, index, name2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void registerOutParameter(String name, int index1, int index2) throws SQLException
	{
		try {
			callable().registerOutParameter(name, index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void registerOutParameter(String name, int index) throws SQLException
	{
		try {
			callable().registerOutParameter(name, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void registerOutParameter(int index1, int index2, String name) throws SQLException
	{
		try {
			callable().registerOutParameter(index1, index2, name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void registerOutParameter(int index1, int index2, int index3) throws SQLException
	{
		try {
			callable().registerOutParameter(index1, index2, index3);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void registerOutParameter(int index1, int index2) throws SQLException
	{
		try {
			callable().registerOutParameter(index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setAsciiStream(String name, java.io.InputStream stream, int index) throws SQLException
	{
		try {
			callable().setAsciiStream(name, stream, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setAsciiStream(String name, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			callable().setAsciiStream(name, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setAsciiStream(String name, java.io.InputStream stream) throws SQLException
	{
		try {
			callable().setAsciiStream(name, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBigDecimal(String name, java.math.BigDecimal bigDecimal) throws SQLException
	{
		try {
			callable().setBigDecimal(name, bigDecimal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBinaryStream(String name, java.io.InputStream stream, int index) throws SQLException
	{
		try {
			callable().setBinaryStream(name, stream, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBinaryStream(String name, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			callable().setBinaryStream(name, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBinaryStream(String name, java.io.InputStream stream) throws SQLException
	{
		try {
			callable().setBinaryStream(name, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBlob(String name, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			callable().setBlob(name, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBlob(String name, java.io.InputStream stream) throws SQLException
	{
		try {
			callable().setBlob(name, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBlob(String name, java.sql.Blob blob) throws SQLException
	{
		try {
			callable().setBlob(name, blob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBoolean(String name, boolean flag) throws SQLException
	{
		try {
			callable().setBoolean(name, flag);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setByte(String name, byte value) throws SQLException
	{
		try {
			callable().setByte(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setBytes(String name, byte[] bytes) throws SQLException
	{
		try {
			callable().setBytes(name, bytes);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setCharacterStream(String name, java.io.Reader reader, int index) throws SQLException
	{
		try {
			callable().setCharacterStream(name, reader, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setCharacterStream(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			callable().setCharacterStream(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setCharacterStream(String name, java.io.Reader reader) throws SQLException
	{
		try {
			callable().setCharacterStream(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setClob(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			callable().setClob(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setClob(String name, java.io.Reader reader) throws SQLException
	{
		try {
			callable().setClob(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setClob(String name, java.sql.Clob clob) throws SQLException
	{
		try {
			callable().setClob(name, clob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setDate(String name, java.sql.Date date, java.util.Calendar cal) throws SQLException
	{
		try {
			callable().setDate(name, date, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setDate(String name, java.sql.Date date) throws SQLException
	{
		try {
			callable().setDate(name, date);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setDouble(String name, double value) throws SQLException
	{
		try {
			callable().setDouble(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setFloat(String name, float value) throws SQLException
	{
		try {
			callable().setFloat(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setInt(String name, int index) throws SQLException
	{
		try {
			callable().setInt(name, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setLong(String name, long length) throws SQLException
	{
		try {
			callable().setLong(name, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNCharacterStream(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			callable().setNCharacterStream(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNCharacterStream(String name, java.io.Reader reader) throws SQLException
	{
		try {
			callable().setNCharacterStream(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNClob(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			callable().setNClob(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNClob(String name, java.io.Reader reader) throws SQLException
	{
		try {
			callable().setNClob(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNClob(String name, java.sql.NClob nClob) throws SQLException
	{
		try {
			callable().setNClob(name, nClob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNString(String name1, String name2) throws SQLException
	{
		try {
			callable().setNString(name1, name2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNull(String name1, int index, String name2) throws SQLException
	{
		try {
			callable().setNull(name1, index, name2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setNull(String name, int index) throws SQLException
	{
		try {
			callable().setNull(name, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setObject(String name, Object x, int index1, int index2) throws SQLException
	{
		try {
			callable().setObject(name, x, index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setObject(String name, Object x, int index) throws SQLException
	{
		try {
			callable().setObject(name, x, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setObject(String name, Object x) throws SQLException
	{
		try {
			callable().setObject(name, x);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setRowId(String name, java.sql.RowId rowId) throws SQLException
	{
		try {
			callable().setRowId(name, rowId);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setSQLXML(String name, java.sql.SQLXML sQLXML) throws SQLException
	{
		try {
			callable().setSQLXML(name, sQLXML);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setShort(String name, short value) throws SQLException
	{
		try {
			callable().setShort(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setString(String name1, String name2) throws SQLException
	{
		try {
			callable().setString(name1, name2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTime(String name, java.sql.Time time, java.util.Calendar cal) throws SQLException
	{
		try {
			callable().setTime(name, time, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTime(String name, java.sql.Time time) throws SQLException
	{
		try {
			callable().setTime(name, time);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTimestamp(String name, java.sql.Timestamp timestamp, java.util.Calendar cal) throws SQLException
	{
		try {
			callable().setTimestamp(name, timestamp, cal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setTimestamp(String name, java.sql.Timestamp timestamp) throws SQLException
	{
		try {
			callable().setTimestamp(name, timestamp);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setURL(String name, java.net.URL uRL) throws SQLException
	{
		try {
			callable().setURL(name, uRL);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean wasNull() throws SQLException
	{
		try {
			return callable().wasNull();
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
