package com.seltera.jdbcx.greenplumbase;

import com.seltera.jdbc.greenplumbase.WrapperSupport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A ResultSet handed out through a BaseConnectionWrapper (by its statements and metadata).
 * It registers with the wrapper as a listener so that closing the logical connection closes it,
 * and passes every call to the driver's result set; once closed or detached its calls fail as
 * on a closed object.
 */
public class Listener implements ResultSet, BaseDependent {

	private static String footprint = "$Revision: #1 $";

	protected ResultSet resultSet;
	protected Statement statement;
	protected BaseConnectionWrapper connectionWrapper;

	/**
	 * @param statement the wrapped statement that produced the result set, null for metadata
	 * @param resultSet the driver's result set
	 * @param connectionWrapper the logical connection
	 */
	public Listener(Statement statement, ResultSet resultSet, BaseConnectionWrapper connectionWrapper)
	{
		this.statement = statement;
		this.resultSet = resultSet;
		this.connectionWrapper = connectionWrapper;
		connectionWrapper.addListener(this);
	}

	public Object getDelegate() {
		return resultSet;
	}

	public void clearDelegate() {
		resultSet = null;
	}

	protected SQLException createClosedException()
	{
		return connectionWrapper.errorFactory.createException(6009);
	}

	public void close() throws SQLException
	{
		try {
			synchronized (connectionWrapper) {
				resultSet.close();
				connectionWrapper.removeListener(this);
				resultSet = null;
			}
		}
		catch (NullPointerException npe) {}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isClosed() throws SQLException
	{
		try {
			return resultSet.isClosed();
		}
		catch (NullPointerException npe) {
			return true;
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public Statement getStatement() throws SQLException
	{
		if (resultSet == null)
			throw createClosedException();
		return statement;
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return WrapperSupport.isWrapperFor(iface, this);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		Object o = WrapperSupport.unwrap(iface, this);
		if (o == null)
			throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
		return iface.cast(o);
	}

	public boolean absolute(int index) throws SQLException
	{
		try {
			return resultSet.absolute(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void afterLast() throws SQLException
	{
		try {
			resultSet.afterLast();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void beforeFirst() throws SQLException
	{
		try {
			resultSet.beforeFirst();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void cancelRowUpdates() throws SQLException
	{
		try {
			resultSet.cancelRowUpdates();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void clearWarnings() throws SQLException
	{
		try {
			resultSet.clearWarnings();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void deleteRow() throws SQLException
	{
		try {
			resultSet.deleteRow();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int findColumn(String name) throws SQLException
	{
		try {
			return resultSet.findColumn(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean first() throws SQLException
	{
		try {
			return resultSet.first();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.Array getArray(String name) throws SQLException
	{
		try {
			return resultSet.getArray(name);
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
			return resultSet.getArray(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.InputStream getAsciiStream(String name) throws SQLException
	{
		try {
			return resultSet.getAsciiStream(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.InputStream getAsciiStream(int index) throws SQLException
	{
		try {
			return resultSet.getAsciiStream(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.math.BigDecimal getBigDecimal(String name, int index) throws SQLException
	{
		try {
			return resultSet.getBigDecimal(name, index);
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
			return resultSet.getBigDecimal(name);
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
			return resultSet.getBigDecimal(index1, index2);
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
			return resultSet.getBigDecimal(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.InputStream getBinaryStream(String name) throws SQLException
	{
		try {
			return resultSet.getBinaryStream(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.InputStream getBinaryStream(int index) throws SQLException
	{
		try {
			return resultSet.getBinaryStream(index);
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
			return resultSet.getBlob(name);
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
			return resultSet.getBlob(index);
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
			return resultSet.getBoolean(name);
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
			return resultSet.getBoolean(index);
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
			return resultSet.getByte(name);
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
			return resultSet.getByte(index);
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
			return resultSet.getBytes(name);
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
			return resultSet.getBytes(index);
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
			return resultSet.getCharacterStream(name);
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
			return resultSet.getCharacterStream(index);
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
			return resultSet.getClob(name);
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
			return resultSet.getClob(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getConcurrency() throws SQLException
	{
		try {
			return resultSet.getConcurrency();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getCursorName() throws SQLException
	{
		try {
			return resultSet.getCursorName();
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
			return resultSet.getDate(name, cal);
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
			return resultSet.getDate(name);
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
			return resultSet.getDate(index, cal);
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
			return resultSet.getDate(index);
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
			return resultSet.getDouble(name);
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
			return resultSet.getDouble(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getFetchDirection() throws SQLException
	{
		try {
			return resultSet.getFetchDirection();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getFetchSize() throws SQLException
	{
		try {
			return resultSet.getFetchSize();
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
			return resultSet.getFloat(name);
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
			return resultSet.getFloat(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getHoldability() throws SQLException
	{
		try {
			return resultSet.getHoldability();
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
			return resultSet.getInt(name);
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
			return resultSet.getInt(index);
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
			return resultSet.getLong(name);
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
			return resultSet.getLong(index);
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
			return resultSet.getMetaData();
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
			return resultSet.getNCharacterStream(name);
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
			return resultSet.getNCharacterStream(index);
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
			return resultSet.getNClob(name);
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
			return resultSet.getNClob(index);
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
			return resultSet.getNString(name);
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
			return resultSet.getNString(index);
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
			return resultSet.getObject(name, type);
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
			return resultSet.getObject(name, map);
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
			return resultSet.getObject(name);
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
			return resultSet.getObject(index, type);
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
			return resultSet.getObject(index, map);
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
			return resultSet.getObject(index);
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
			return resultSet.getRef(name);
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
			return resultSet.getRef(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getRow() throws SQLException
	{
		try {
			return resultSet.getRow();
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
			return resultSet.getRowId(name);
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
			return resultSet.getRowId(index);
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
			return resultSet.getSQLXML(name);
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
			return resultSet.getSQLXML(index);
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
			return resultSet.getShort(name);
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
			return resultSet.getShort(index);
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
			return resultSet.getString(name);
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
			return resultSet.getString(index);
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
			return resultSet.getTime(name, cal);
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
			return resultSet.getTime(name);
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
			return resultSet.getTime(index, cal);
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
			return resultSet.getTime(index);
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
			return resultSet.getTimestamp(name, cal);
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
			return resultSet.getTimestamp(name);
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
			return resultSet.getTimestamp(index, cal);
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
			return resultSet.getTimestamp(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getType() throws SQLException
	{
		try {
			return resultSet.getType();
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
			return resultSet.getURL(name);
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
			return resultSet.getURL(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.InputStream getUnicodeStream(String name) throws SQLException
	{
		try {
			return resultSet.getUnicodeStream(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.io.InputStream getUnicodeStream(int index) throws SQLException
	{
		try {
			return resultSet.getUnicodeStream(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.SQLWarning getWarnings() throws SQLException
	{
		try {
			return resultSet.getWarnings();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void insertRow() throws SQLException
	{
		try {
			resultSet.insertRow();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isAfterLast() throws SQLException
	{
		try {
			return resultSet.isAfterLast();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isBeforeFirst() throws SQLException
	{
		try {
			return resultSet.isBeforeFirst();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isFirst() throws SQLException
	{
		try {
			return resultSet.isFirst();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isLast() throws SQLException
	{
		try {
			return resultSet.isLast();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean last() throws SQLException
	{
		try {
			return resultSet.last();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void moveToCurrentRow() throws SQLException
	{
		try {
			resultSet.moveToCurrentRow();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void moveToInsertRow() throws SQLException
	{
		try {
			resultSet.moveToInsertRow();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean next() throws SQLException
	{
		try {
			return resultSet.next();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean previous() throws SQLException
	{
		try {
			return resultSet.previous();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void refreshRow() throws SQLException
	{
		try {
			resultSet.refreshRow();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean relative(int index) throws SQLException
	{
		try {
			return resultSet.relative(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean rowDeleted() throws SQLException
	{
		try {
			return resultSet.rowDeleted();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean rowInserted() throws SQLException
	{
		try {
			return resultSet.rowInserted();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean rowUpdated() throws SQLException
	{
		try {
			return resultSet.rowUpdated();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setFetchDirection(int index) throws SQLException
	{
		try {
			resultSet.setFetchDirection(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setFetchSize(int index) throws SQLException
	{
		try {
			resultSet.setFetchSize(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateArray(String name, java.sql.Array array) throws SQLException
	{
		try {
			resultSet.updateArray(name, array);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateArray(int index, java.sql.Array array) throws SQLException
	{
		try {
			resultSet.updateArray(index, array);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateAsciiStream(String name, java.io.InputStream stream, int index) throws SQLException
	{
		try {
			resultSet.updateAsciiStream(name, stream, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateAsciiStream(String name, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			resultSet.updateAsciiStream(name, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateAsciiStream(String name, java.io.InputStream stream) throws SQLException
	{
		try {
			resultSet.updateAsciiStream(name, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateAsciiStream(int index1, java.io.InputStream stream, int index2) throws SQLException
	{
		try {
			resultSet.updateAsciiStream(index1, stream, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateAsciiStream(int index, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			resultSet.updateAsciiStream(index, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateAsciiStream(int index, java.io.InputStream stream) throws SQLException
	{
		try {
			resultSet.updateAsciiStream(index, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBigDecimal(String name, java.math.BigDecimal bigDecimal) throws SQLException
	{
		try {
			resultSet.updateBigDecimal(name, bigDecimal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBigDecimal(int index, java.math.BigDecimal bigDecimal) throws SQLException
	{
		try {
			resultSet.updateBigDecimal(index, bigDecimal);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBinaryStream(String name, java.io.InputStream stream, int index) throws SQLException
	{
		try {
			resultSet.updateBinaryStream(name, stream, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBinaryStream(String name, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			resultSet.updateBinaryStream(name, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBinaryStream(String name, java.io.InputStream stream) throws SQLException
	{
		try {
			resultSet.updateBinaryStream(name, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBinaryStream(int index1, java.io.InputStream stream, int index2) throws SQLException
	{
		try {
			resultSet.updateBinaryStream(index1, stream, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBinaryStream(int index, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			resultSet.updateBinaryStream(index, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBinaryStream(int index, java.io.InputStream stream) throws SQLException
	{
		try {
			resultSet.updateBinaryStream(index, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBlob(String name, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			resultSet.updateBlob(name, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBlob(String name, java.io.InputStream stream) throws SQLException
	{
		try {
			resultSet.updateBlob(name, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBlob(String name, java.sql.Blob blob) throws SQLException
	{
		try {
			resultSet.updateBlob(name, blob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBlob(int index, java.io.InputStream stream, long length) throws SQLException
	{
		try {
			resultSet.updateBlob(index, stream, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBlob(int index, java.io.InputStream stream) throws SQLException
	{
		try {
			resultSet.updateBlob(index, stream);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBlob(int index, java.sql.Blob blob) throws SQLException
	{
		try {
			resultSet.updateBlob(index, blob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBoolean(String name, boolean flag) throws SQLException
	{
		try {
			resultSet.updateBoolean(name, flag);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBoolean(int index, boolean flag) throws SQLException
	{
		try {
			resultSet.updateBoolean(index, flag);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateByte(String name, byte value) throws SQLException
	{
		try {
			resultSet.updateByte(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateByte(int index, byte value) throws SQLException
	{
		try {
			resultSet.updateByte(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBytes(String name, byte[] bytes) throws SQLException
	{
		try {
			resultSet.updateBytes(name, bytes);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateBytes(int index, byte[] bytes) throws SQLException
	{
		try {
			resultSet.updateBytes(index, bytes);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateCharacterStream(String name, java.io.Reader reader, int index) throws SQLException
	{
		try {
			resultSet.updateCharacterStream(name, reader, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateCharacterStream(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateCharacterStream(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateCharacterStream(String name, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateCharacterStream(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateCharacterStream(int index1, java.io.Reader reader, int index2) throws SQLException
	{
		try {
			resultSet.updateCharacterStream(index1, reader, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateCharacterStream(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateCharacterStream(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateCharacterStream(int index, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateCharacterStream(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateClob(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateClob(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateClob(String name, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateClob(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateClob(String name, java.sql.Clob clob) throws SQLException
	{
		try {
			resultSet.updateClob(name, clob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateClob(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateClob(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateClob(int index, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateClob(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateClob(int index, java.sql.Clob clob) throws SQLException
	{
		try {
			resultSet.updateClob(index, clob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateDate(String name, java.sql.Date date) throws SQLException
	{
		try {
			resultSet.updateDate(name, date);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateDate(int index, java.sql.Date date) throws SQLException
	{
		try {
			resultSet.updateDate(index, date);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateDouble(String name, double value) throws SQLException
	{
		try {
			resultSet.updateDouble(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateDouble(int index, double value) throws SQLException
	{
		try {
			resultSet.updateDouble(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateFloat(String name, float value) throws SQLException
	{
		try {
			resultSet.updateFloat(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateFloat(int index, float value) throws SQLException
	{
		try {
			resultSet.updateFloat(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateInt(String name, int index) throws SQLException
	{
		try {
			resultSet.updateInt(name, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateInt(int index1, int index2) throws SQLException
	{
		try {
			resultSet.updateInt(index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateLong(String name, long length) throws SQLException
	{
		try {
			resultSet.updateLong(name, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateLong(int index, long length) throws SQLException
	{
		try {
			resultSet.updateLong(index, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNCharacterStream(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateNCharacterStream(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNCharacterStream(String name, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateNCharacterStream(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNCharacterStream(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateNCharacterStream(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNCharacterStream(int index, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateNCharacterStream(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNClob(String name, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateNClob(name, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNClob(String name, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateNClob(name, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNClob(String name, java.sql.NClob nClob) throws SQLException
	{
		try {
			resultSet.updateNClob(name, nClob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNClob(int index, java.io.Reader reader, long length) throws SQLException
	{
		try {
			resultSet.updateNClob(index, reader, length);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNClob(int index, java.io.Reader reader) throws SQLException
	{
		try {
			resultSet.updateNClob(index, reader);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNClob(int index, java.sql.NClob nClob) throws SQLException
	{
		try {
			resultSet.updateNClob(index, nClob);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNString(String name1, String name2) throws SQLException
	{
		try {
			resultSet.updateNString(name1, name2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNString(int index, String name) throws SQLException
	{
		try {
			resultSet.updateNString(index, name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNull(String name) throws SQLException
	{
		try {
			resultSet.updateNull(name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateNull(int index) throws SQLException
	{
		try {
			resultSet.updateNull(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateObject(String name, Object x, int index) throws SQLException
	{
		try {
			resultSet.updateObject(name, x, index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateObject(String name, Object x) throws SQLException
	{
		try {
			resultSet.updateObject(name, x);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateObject(int index1, Object x, int index2) throws SQLException
	{
		try {
			resultSet.updateObject(index1, x, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateObject(int index, Object x) throws SQLException
	{
		try {
			resultSet.updateObject(index, x);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateRef(String name, java.sql.Ref ref) throws SQLException
	{
		try {
			resultSet.updateRef(name, ref);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateRef(int index, java.sql.Ref ref) throws SQLException
	{
		try {
			resultSet.updateRef(index, ref);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateRow() throws SQLException
	{
		try {
			resultSet.updateRow();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateRowId(String name, java.sql.RowId rowId) throws SQLException
	{
		try {
			resultSet.updateRowId(name, rowId);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateRowId(int index, java.sql.RowId rowId) throws SQLException
	{
		try {
			resultSet.updateRowId(index, rowId);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateSQLXML(String name, java.sql.SQLXML sQLXML) throws SQLException
	{
		try {
			resultSet.updateSQLXML(name, sQLXML);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateSQLXML(int index, java.sql.SQLXML sQLXML) throws SQLException
	{
		try {
			resultSet.updateSQLXML(index, sQLXML);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateShort(String name, short value) throws SQLException
	{
		try {
			resultSet.updateShort(name, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateShort(int index, short value) throws SQLException
	{
		try {
			resultSet.updateShort(index, value);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateString(String name1, String name2) throws SQLException
	{
		try {
			resultSet.updateString(name1, name2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateString(int index, String name) throws SQLException
	{
		try {
			resultSet.updateString(index, name);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateTime(String name, java.sql.Time time) throws SQLException
	{
		try {
			resultSet.updateTime(name, time);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateTime(int index, java.sql.Time time) throws SQLException
	{
		try {
			resultSet.updateTime(index, time);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateTimestamp(String name, java.sql.Timestamp timestamp) throws SQLException
	{
		try {
			resultSet.updateTimestamp(name, timestamp);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void updateTimestamp(int index, java.sql.Timestamp timestamp) throws SQLException
	{
		try {
			resultSet.updateTimestamp(index, timestamp);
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
			return resultSet.wasNull();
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
