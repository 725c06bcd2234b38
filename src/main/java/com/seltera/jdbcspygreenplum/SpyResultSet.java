package com.seltera.jdbcspygreenplum;

import com.seltera.jdbc.greenplumbase.WrapperSupport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The spy of a ResultSet: logs each call with its arguments and outcome and passes it to the
 * driver's result set.
 */
public class SpyResultSet implements ResultSet {

	private static String footprint = "$Revision: #1 $";

	protected ResultSet resultSet;
	protected SpyLogger logger;
	protected SpyStatement statement;
	protected SpyConnection connection;
	private int instanceNumber;
	private static int instanceCount = 0;

	public SpyResultSet() {
	}

	/**
	 * @param resultSet the driver's result set
	 * @param logger the spy log
	 * @param statement the spy statement that produced it, null for metadata
	 * @param connection the spy connection
	 */
	public SpyResultSet(ResultSet resultSet, SpyLogger logger, SpyStatement statement, SpyConnection connection) {
		initialize(resultSet, logger, statement, connection);
	}

	public void initialize(ResultSet resultSet, SpyLogger logger, SpyStatement statement, SpyConnection connection) {
		this.resultSet = resultSet;
		this.logger = logger;
		this.statement = statement;
		this.connection = connection;
		instanceNumber = ++instanceCount;
	}

	public String toString() {
		return "ResultSet[" + instanceNumber + "]";
	}

	public final Statement getStatement() throws SQLException {
		logger.println("\n" + this + ".getStatement()");
		logger.println("OK (" + statement + ")");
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

	public boolean absolute(int index) throws SQLException {
		logger.println("\n" + this + ".absolute(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.absolute(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public void afterLast() throws SQLException {
		logger.println("\n" + this + ".afterLast()");
		logger.beginCall();
		try {
			resultSet.afterLast();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void beforeFirst() throws SQLException {
		logger.println("\n" + this + ".beforeFirst()");
		logger.beginCall();
		try {
			resultSet.beforeFirst();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void cancelRowUpdates() throws SQLException {
		logger.println("\n" + this + ".cancelRowUpdates()");
		logger.beginCall();
		try {
			resultSet.cancelRowUpdates();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void clearWarnings() throws SQLException {
		logger.println("\n" + this + ".clearWarnings()");
		logger.beginCall();
		try {
			resultSet.clearWarnings();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void close() throws SQLException {
		logger.println("\n" + this + ".close()");
		logger.beginCall();
		try {
			resultSet.close();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void deleteRow() throws SQLException {
		logger.println("\n" + this + ".deleteRow()");
		logger.beginCall();
		try {
			resultSet.deleteRow();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public int findColumn(String name) throws SQLException {
		logger.println("\n" + this + ".findColumn(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		int returnValue;
		try {
			returnValue = resultSet.findColumn(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean first() throws SQLException {
		logger.println("\n" + this + ".first()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.first();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.Array getArray(String name) throws SQLException {
		logger.println("\n" + this + ".getArray(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		java.sql.Array returnValue;
		try {
			returnValue = resultSet.getArray(name);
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
			returnValue = resultSet.getArray(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.io.InputStream getAsciiStream(String name) throws SQLException {
		logger.println("\n" + this + ".getAsciiStream(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		java.io.InputStream returnValue;
		try {
			returnValue = resultSet.getAsciiStream(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.io.InputStream getAsciiStream(int index) throws SQLException {
		logger.println("\n" + this + ".getAsciiStream(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		java.io.InputStream returnValue;
		try {
			returnValue = resultSet.getAsciiStream(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.math.BigDecimal getBigDecimal(String name, int index) throws SQLException {
		logger.println("\n" + this + ".getBigDecimal(String name, int index)");
		logger.println("name = " + name);
		logger.println("index = " + index);
		logger.beginCall();
		java.math.BigDecimal returnValue;
		try {
			returnValue = resultSet.getBigDecimal(name, index);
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
			returnValue = resultSet.getBigDecimal(name);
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
			returnValue = resultSet.getBigDecimal(index1, index2);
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
			returnValue = resultSet.getBigDecimal(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.io.InputStream getBinaryStream(String name) throws SQLException {
		logger.println("\n" + this + ".getBinaryStream(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		java.io.InputStream returnValue;
		try {
			returnValue = resultSet.getBinaryStream(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.io.InputStream getBinaryStream(int index) throws SQLException {
		logger.println("\n" + this + ".getBinaryStream(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		java.io.InputStream returnValue;
		try {
			returnValue = resultSet.getBinaryStream(index);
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
			returnValue = resultSet.getBlob(name);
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
			returnValue = resultSet.getBlob(index);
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
			returnValue = resultSet.getBoolean(name);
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
			returnValue = resultSet.getBoolean(index);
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
			returnValue = resultSet.getByte(name);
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
			returnValue = resultSet.getByte(index);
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
			returnValue = resultSet.getBytes(name);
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
			returnValue = resultSet.getBytes(index);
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
			returnValue = resultSet.getCharacterStream(name);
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
			returnValue = resultSet.getCharacterStream(index);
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
			returnValue = resultSet.getClob(name);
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
			returnValue = resultSet.getClob(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getConcurrency() throws SQLException {
		logger.println("\n" + this + ".getConcurrency()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = resultSet.getConcurrency();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getCursorName() throws SQLException {
		logger.println("\n" + this + ".getCursorName()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = resultSet.getCursorName();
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
			returnValue = resultSet.getDate(name, cal);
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
			returnValue = resultSet.getDate(name);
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
			returnValue = resultSet.getDate(index, cal);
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
			returnValue = resultSet.getDate(index);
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
			returnValue = resultSet.getDouble(name);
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
			returnValue = resultSet.getDouble(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getFetchDirection() throws SQLException {
		logger.println("\n" + this + ".getFetchDirection()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = resultSet.getFetchDirection();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getFetchSize() throws SQLException {
		logger.println("\n" + this + ".getFetchSize()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = resultSet.getFetchSize();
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
			returnValue = resultSet.getFloat(name);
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
			returnValue = resultSet.getFloat(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getHoldability() throws SQLException {
		logger.println("\n" + this + ".getHoldability()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = resultSet.getHoldability();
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
			returnValue = resultSet.getInt(name);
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
			returnValue = resultSet.getInt(index);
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
			returnValue = resultSet.getLong(name);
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
			returnValue = resultSet.getLong(index);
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
			returnValue = resultSet.getMetaData();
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
			returnValue = resultSet.getNCharacterStream(name);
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
			returnValue = resultSet.getNCharacterStream(index);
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
			returnValue = resultSet.getNClob(name);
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
			returnValue = resultSet.getNClob(index);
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
			returnValue = resultSet.getNString(name);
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
			returnValue = resultSet.getNString(index);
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
			returnValue = resultSet.getObject(name, type);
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
			returnValue = resultSet.getObject(name, map);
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
			returnValue = resultSet.getObject(name);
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
			returnValue = resultSet.getObject(index, type);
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
			returnValue = resultSet.getObject(index, map);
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
			returnValue = resultSet.getObject(index);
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
			returnValue = resultSet.getRef(name);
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
			returnValue = resultSet.getRef(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getRow() throws SQLException {
		logger.println("\n" + this + ".getRow()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = resultSet.getRow();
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
			returnValue = resultSet.getRowId(name);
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
			returnValue = resultSet.getRowId(index);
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
			returnValue = resultSet.getSQLXML(name);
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
			returnValue = resultSet.getSQLXML(index);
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
			returnValue = resultSet.getShort(name);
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
			returnValue = resultSet.getShort(index);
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
			returnValue = resultSet.getString(name);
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
			returnValue = resultSet.getString(index);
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
			returnValue = resultSet.getTime(name, cal);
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
			returnValue = resultSet.getTime(name);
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
			returnValue = resultSet.getTime(index, cal);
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
			returnValue = resultSet.getTime(index);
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
			returnValue = resultSet.getTimestamp(name, cal);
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
			returnValue = resultSet.getTimestamp(name);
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
			returnValue = resultSet.getTimestamp(index, cal);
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
			returnValue = resultSet.getTimestamp(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getType() throws SQLException {
		logger.println("\n" + this + ".getType()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = resultSet.getType();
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
			returnValue = resultSet.getURL(name);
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
			returnValue = resultSet.getURL(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.io.InputStream getUnicodeStream(String name) throws SQLException {
		logger.println("\n" + this + ".getUnicodeStream(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		java.io.InputStream returnValue;
		try {
			returnValue = resultSet.getUnicodeStream(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.io.InputStream getUnicodeStream(int index) throws SQLException {
		logger.println("\n" + this + ".getUnicodeStream(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		java.io.InputStream returnValue;
		try {
			returnValue = resultSet.getUnicodeStream(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.SQLWarning getWarnings() throws SQLException {
		logger.println("\n" + this + ".getWarnings()");
		logger.beginCall();
		java.sql.SQLWarning returnValue;
		try {
			returnValue = resultSet.getWarnings();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.printWarnings(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public void insertRow() throws SQLException {
		logger.println("\n" + this + ".insertRow()");
		logger.beginCall();
		try {
			resultSet.insertRow();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public boolean isAfterLast() throws SQLException {
		logger.println("\n" + this + ".isAfterLast()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.isAfterLast();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean isBeforeFirst() throws SQLException {
		logger.println("\n" + this + ".isBeforeFirst()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.isBeforeFirst();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean isClosed() throws SQLException {
		logger.println("\n" + this + ".isClosed()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.isClosed();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean isFirst() throws SQLException {
		logger.println("\n" + this + ".isFirst()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.isFirst();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean isLast() throws SQLException {
		logger.println("\n" + this + ".isLast()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.isLast();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean last() throws SQLException {
		logger.println("\n" + this + ".last()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.last();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public void moveToCurrentRow() throws SQLException {
		logger.println("\n" + this + ".moveToCurrentRow()");
		logger.beginCall();
		try {
			resultSet.moveToCurrentRow();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void moveToInsertRow() throws SQLException {
		logger.println("\n" + this + ".moveToInsertRow()");
		logger.beginCall();
		try {
			resultSet.moveToInsertRow();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public boolean next() throws SQLException {
		logger.println("\n" + this + ".next()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.next();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean previous() throws SQLException {
		logger.println("\n" + this + ".previous()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.previous();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public void refreshRow() throws SQLException {
		logger.println("\n" + this + ".refreshRow()");
		logger.beginCall();
		try {
			resultSet.refreshRow();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public boolean relative(int index) throws SQLException {
		logger.println("\n" + this + ".relative(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.relative(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean rowDeleted() throws SQLException {
		logger.println("\n" + this + ".rowDeleted()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.rowDeleted();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean rowInserted() throws SQLException {
		logger.println("\n" + this + ".rowInserted()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.rowInserted();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean rowUpdated() throws SQLException {
		logger.println("\n" + this + ".rowUpdated()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = resultSet.rowUpdated();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public void setFetchDirection(int index) throws SQLException {
		logger.println("\n" + this + ".setFetchDirection(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.setFetchDirection(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setFetchSize(int index) throws SQLException {
		logger.println("\n" + this + ".setFetchSize(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.setFetchSize(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateArray(String name, java.sql.Array array) throws SQLException {
		logger.println("\n" + this + ".updateArray(String name, Array array)");
		logger.println("name = " + name);
		logger.println("array = " + array);
		logger.beginCall();
		try {
			resultSet.updateArray(name, array);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateArray(int index, java.sql.Array array) throws SQLException {
		logger.println("\n" + this + ".updateArray(int index, Array array)");
		logger.println("index = " + index);
		logger.println("array = " + array);
		logger.beginCall();
		try {
			resultSet.updateArray(index, array);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateAsciiStream(String name, java.io.InputStream stream, int index) throws SQLException {
		logger.println("\n" + this + ".updateAsciiStream(String name, InputStream stream, int index)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.updateAsciiStream(name, stream, index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateAsciiStream(String name, java.io.InputStream stream, long length) throws SQLException {
		logger.println("\n" + this + ".updateAsciiStream(String name, InputStream stream, long length)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateAsciiStream(name, stream, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateAsciiStream(String name, java.io.InputStream stream) throws SQLException {
		logger.println("\n" + this + ".updateAsciiStream(String name, InputStream stream)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.beginCall();
		try {
			resultSet.updateAsciiStream(name, stream);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateAsciiStream(int index1, java.io.InputStream stream, int index2) throws SQLException {
		logger.println("\n" + this + ".updateAsciiStream(int index1, InputStream stream, int index2)");
		logger.println("index1 = " + index1);
		logger.println("stream = " + stream);
		logger.println("index2 = " + index2);
		logger.beginCall();
		try {
			resultSet.updateAsciiStream(index1, stream, index2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateAsciiStream(int index, java.io.InputStream stream, long length) throws SQLException {
		logger.println("\n" + this + ".updateAsciiStream(int index, InputStream stream, long length)");
		logger.println("index = " + index);
		logger.println("stream = " + stream);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateAsciiStream(index, stream, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateAsciiStream(int index, java.io.InputStream stream) throws SQLException {
		logger.println("\n" + this + ".updateAsciiStream(int index, InputStream stream)");
		logger.println("index = " + index);
		logger.println("stream = " + stream);
		logger.beginCall();
		try {
			resultSet.updateAsciiStream(index, stream);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBigDecimal(String name, java.math.BigDecimal bigDecimal) throws SQLException {
		logger.println("\n" + this + ".updateBigDecimal(String name, BigDecimal bigDecimal)");
		logger.println("name = " + name);
		logger.println("bigDecimal = " + bigDecimal);
		logger.beginCall();
		try {
			resultSet.updateBigDecimal(name, bigDecimal);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBigDecimal(int index, java.math.BigDecimal bigDecimal) throws SQLException {
		logger.println("\n" + this + ".updateBigDecimal(int index, BigDecimal bigDecimal)");
		logger.println("index = " + index);
		logger.println("bigDecimal = " + bigDecimal);
		logger.beginCall();
		try {
			resultSet.updateBigDecimal(index, bigDecimal);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBinaryStream(String name, java.io.InputStream stream, int index) throws SQLException {
		logger.println("\n" + this + ".updateBinaryStream(String name, InputStream stream, int index)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.updateBinaryStream(name, stream, index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBinaryStream(String name, java.io.InputStream stream, long length) throws SQLException {
		logger.println("\n" + this + ".updateBinaryStream(String name, InputStream stream, long length)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateBinaryStream(name, stream, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBinaryStream(String name, java.io.InputStream stream) throws SQLException {
		logger.println("\n" + this + ".updateBinaryStream(String name, InputStream stream)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.beginCall();
		try {
			resultSet.updateBinaryStream(name, stream);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBinaryStream(int index1, java.io.InputStream stream, int index2) throws SQLException {
		logger.println("\n" + this + ".updateBinaryStream(int index1, InputStream stream, int index2)");
		logger.println("index1 = " + index1);
		logger.println("stream = " + stream);
		logger.println("index2 = " + index2);
		logger.beginCall();
		try {
			resultSet.updateBinaryStream(index1, stream, index2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBinaryStream(int index, java.io.InputStream stream, long length) throws SQLException {
		logger.println("\n" + this + ".updateBinaryStream(int index, InputStream stream, long length)");
		logger.println("index = " + index);
		logger.println("stream = " + stream);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateBinaryStream(index, stream, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBinaryStream(int index, java.io.InputStream stream) throws SQLException {
		logger.println("\n" + this + ".updateBinaryStream(int index, InputStream stream)");
		logger.println("index = " + index);
		logger.println("stream = " + stream);
		logger.beginCall();
		try {
			resultSet.updateBinaryStream(index, stream);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBlob(String name, java.io.InputStream stream, long length) throws SQLException {
		logger.println("\n" + this + ".updateBlob(String name, InputStream stream, long length)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateBlob(name, stream, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBlob(String name, java.io.InputStream stream) throws SQLException {
		logger.println("\n" + this + ".updateBlob(String name, InputStream stream)");
		logger.println("name = " + name);
		logger.println("stream = " + stream);
		logger.beginCall();
		try {
			resultSet.updateBlob(name, stream);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBlob(String name, java.sql.Blob blob) throws SQLException {
		logger.println("\n" + this + ".updateBlob(String name, Blob blob)");
		logger.println("name = " + name);
		logger.println("blob = " + blob);
		logger.beginCall();
		try {
			resultSet.updateBlob(name, blob);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBlob(int index, java.io.InputStream stream, long length) throws SQLException {
		logger.println("\n" + this + ".updateBlob(int index, InputStream stream, long length)");
		logger.println("index = " + index);
		logger.println("stream = " + stream);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateBlob(index, stream, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBlob(int index, java.io.InputStream stream) throws SQLException {
		logger.println("\n" + this + ".updateBlob(int index, InputStream stream)");
		logger.println("index = " + index);
		logger.println("stream = " + stream);
		logger.beginCall();
		try {
			resultSet.updateBlob(index, stream);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBlob(int index, java.sql.Blob blob) throws SQLException {
		logger.println("\n" + this + ".updateBlob(int index, Blob blob)");
		logger.println("index = " + index);
		logger.println("blob = " + blob);
		logger.beginCall();
		try {
			resultSet.updateBlob(index, blob);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBoolean(String name, boolean flag) throws SQLException {
		logger.println("\n" + this + ".updateBoolean(String name, boolean flag)");
		logger.println("name = " + name);
		logger.println("flag = " + flag);
		logger.beginCall();
		try {
			resultSet.updateBoolean(name, flag);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBoolean(int index, boolean flag) throws SQLException {
		logger.println("\n" + this + ".updateBoolean(int index, boolean flag)");
		logger.println("index = " + index);
		logger.println("flag = " + flag);
		logger.beginCall();
		try {
			resultSet.updateBoolean(index, flag);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateByte(String name, byte value) throws SQLException {
		logger.println("\n" + this + ".updateByte(String name, byte value)");
		logger.println("name = " + name);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateByte(name, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateByte(int index, byte value) throws SQLException {
		logger.println("\n" + this + ".updateByte(int index, byte value)");
		logger.println("index = " + index);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateByte(index, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBytes(String name, byte[] bytes) throws SQLException {
		logger.println("\n" + this + ".updateBytes(String name, byte[] bytes)");
		logger.println("name = " + name);
		logger.println("bytes = " + bytes);
		logger.beginCall();
		try {
			resultSet.updateBytes(name, bytes);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateBytes(int index, byte[] bytes) throws SQLException {
		logger.println("\n" + this + ".updateBytes(int index, byte[] bytes)");
		logger.println("index = " + index);
		logger.println("bytes = " + bytes);
		logger.beginCall();
		try {
			resultSet.updateBytes(index, bytes);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateCharacterStream(String name, java.io.Reader reader, int index) throws SQLException {
		logger.println("\n" + this + ".updateCharacterStream(String name, Reader reader, int index)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.updateCharacterStream(name, reader, index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateCharacterStream(String name, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateCharacterStream(String name, Reader reader, long length)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateCharacterStream(name, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateCharacterStream(String name, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateCharacterStream(String name, Reader reader)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateCharacterStream(name, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateCharacterStream(int index1, java.io.Reader reader, int index2) throws SQLException {
		logger.println("\n" + this + ".updateCharacterStream(int index1, Reader reader, int index2)");
		logger.println("index1 = " + index1);
		logger.println("reader = " + reader);
		logger.println("index2 = " + index2);
		logger.beginCall();
		try {
			resultSet.updateCharacterStream(index1, reader, index2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateCharacterStream(int index, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateCharacterStream(int index, Reader reader, long length)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateCharacterStream(index, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateCharacterStream(int index, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateCharacterStream(int index, Reader reader)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateCharacterStream(index, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateClob(String name, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateClob(String name, Reader reader, long length)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateClob(name, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateClob(String name, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateClob(String name, Reader reader)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateClob(name, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateClob(String name, java.sql.Clob clob) throws SQLException {
		logger.println("\n" + this + ".updateClob(String name, Clob clob)");
		logger.println("name = " + name);
		logger.println("clob = " + clob);
		logger.beginCall();
		try {
			resultSet.updateClob(name, clob);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateClob(int index, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateClob(int index, Reader reader, long length)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateClob(index, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateClob(int index, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateClob(int index, Reader reader)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateClob(index, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateClob(int index, java.sql.Clob clob) throws SQLException {
		logger.println("\n" + this + ".updateClob(int index, Clob clob)");
		logger.println("index = " + index);
		logger.println("clob = " + clob);
		logger.beginCall();
		try {
			resultSet.updateClob(index, clob);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateDate(String name, java.sql.Date date) throws SQLException {
		logger.println("\n" + this + ".updateDate(String name, Date date)");
		logger.println("name = " + name);
		logger.println("date = " + date);
		logger.beginCall();
		try {
			resultSet.updateDate(name, date);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateDate(int index, java.sql.Date date) throws SQLException {
		logger.println("\n" + this + ".updateDate(int index, Date date)");
		logger.println("index = " + index);
		logger.println("date = " + date);
		logger.beginCall();
		try {
			resultSet.updateDate(index, date);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateDouble(String name, double value) throws SQLException {
		logger.println("\n" + this + ".updateDouble(String name, double value)");
		logger.println("name = " + name);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateDouble(name, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateDouble(int index, double value) throws SQLException {
		logger.println("\n" + this + ".updateDouble(int index, double value)");
		logger.println("index = " + index);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateDouble(index, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateFloat(String name, float value) throws SQLException {
		logger.println("\n" + this + ".updateFloat(String name, float value)");
		logger.println("name = " + name);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateFloat(name, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateFloat(int index, float value) throws SQLException {
		logger.println("\n" + this + ".updateFloat(int index, float value)");
		logger.println("index = " + index);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateFloat(index, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateInt(String name, int index) throws SQLException {
		logger.println("\n" + this + ".updateInt(String name, int index)");
		logger.println("name = " + name);
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.updateInt(name, index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateInt(int index1, int index2) throws SQLException {
		logger.println("\n" + this + ".updateInt(int index1, int index2)");
		logger.println("index1 = " + index1);
		logger.println("index2 = " + index2);
		logger.beginCall();
		try {
			resultSet.updateInt(index1, index2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateLong(String name, long length) throws SQLException {
		logger.println("\n" + this + ".updateLong(String name, long length)");
		logger.println("name = " + name);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateLong(name, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateLong(int index, long length) throws SQLException {
		logger.println("\n" + this + ".updateLong(int index, long length)");
		logger.println("index = " + index);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateLong(index, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNCharacterStream(String name, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateNCharacterStream(String name, Reader reader, long length)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateNCharacterStream(name, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNCharacterStream(String name, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateNCharacterStream(String name, Reader reader)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateNCharacterStream(name, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNCharacterStream(int index, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateNCharacterStream(int index, Reader reader, long length)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateNCharacterStream(index, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNCharacterStream(int index, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateNCharacterStream(int index, Reader reader)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateNCharacterStream(index, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNClob(String name, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateNClob(String name, Reader reader, long length)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateNClob(name, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNClob(String name, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateNClob(String name, Reader reader)");
		logger.println("name = " + name);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateNClob(name, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNClob(String name, java.sql.NClob nClob) throws SQLException {
		logger.println("\n" + this + ".updateNClob(String name, NClob nClob)");
		logger.println("name = " + name);
		logger.println("nClob = " + nClob);
		logger.beginCall();
		try {
			resultSet.updateNClob(name, nClob);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNClob(int index, java.io.Reader reader, long length) throws SQLException {
		logger.println("\n" + this + ".updateNClob(int index, Reader reader, long length)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.println("length = " + length);
		logger.beginCall();
		try {
			resultSet.updateNClob(index, reader, length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNClob(int index, java.io.Reader reader) throws SQLException {
		logger.println("\n" + this + ".updateNClob(int index, Reader reader)");
		logger.println("index = " + index);
		logger.println("reader = " + reader);
		logger.beginCall();
		try {
			resultSet.updateNClob(index, reader);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNClob(int index, java.sql.NClob nClob) throws SQLException {
		logger.println("\n" + this + ".updateNClob(int index, NClob nClob)");
		logger.println("index = " + index);
		logger.println("nClob = " + nClob);
		logger.beginCall();
		try {
			resultSet.updateNClob(index, nClob);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNString(String name1, String name2) throws SQLException {
		logger.println("\n" + this + ".updateNString(String name1, String name2)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.beginCall();
		try {
			resultSet.updateNString(name1, name2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNString(int index, String name) throws SQLException {
		logger.println("\n" + this + ".updateNString(int index, String name)");
		logger.println("index = " + index);
		logger.println("name = " + name);
		logger.beginCall();
		try {
			resultSet.updateNString(index, name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNull(String name) throws SQLException {
		logger.println("\n" + this + ".updateNull(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		try {
			resultSet.updateNull(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateNull(int index) throws SQLException {
		logger.println("\n" + this + ".updateNull(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.updateNull(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateObject(String name, Object x, int index) throws SQLException {
		logger.println("\n" + this + ".updateObject(String name, Object x, int index)");
		logger.println("name = " + name);
		logger.println("x = " + x);
		logger.println("index = " + index);
		logger.beginCall();
		try {
			resultSet.updateObject(name, x, index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateObject(String name, Object x) throws SQLException {
		logger.println("\n" + this + ".updateObject(String name, Object x)");
		logger.println("name = " + name);
		logger.println("x = " + x);
		logger.beginCall();
		try {
			resultSet.updateObject(name, x);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateObject(int index1, Object x, int index2) throws SQLException {
		logger.println("\n" + this + ".updateObject(int index1, Object x, int index2)");
		logger.println("index1 = " + index1);
		logger.println("x = " + x);
		logger.println("index2 = " + index2);
		logger.beginCall();
		try {
			resultSet.updateObject(index1, x, index2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateObject(int index, Object x) throws SQLException {
		logger.println("\n" + this + ".updateObject(int index, Object x)");
		logger.println("index = " + index);
		logger.println("x = " + x);
		logger.beginCall();
		try {
			resultSet.updateObject(index, x);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateRef(String name, java.sql.Ref ref) throws SQLException {
		logger.println("\n" + this + ".updateRef(String name, Ref ref)");
		logger.println("name = " + name);
		logger.println("ref = " + ref);
		logger.beginCall();
		try {
			resultSet.updateRef(name, ref);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateRef(int index, java.sql.Ref ref) throws SQLException {
		logger.println("\n" + this + ".updateRef(int index, Ref ref)");
		logger.println("index = " + index);
		logger.println("ref = " + ref);
		logger.beginCall();
		try {
			resultSet.updateRef(index, ref);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateRow() throws SQLException {
		logger.println("\n" + this + ".updateRow()");
		logger.beginCall();
		try {
			resultSet.updateRow();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateRowId(String name, java.sql.RowId rowId) throws SQLException {
		logger.println("\n" + this + ".updateRowId(String name, RowId rowId)");
		logger.println("name = " + name);
		logger.println("rowId = " + rowId);
		logger.beginCall();
		try {
			resultSet.updateRowId(name, rowId);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateRowId(int index, java.sql.RowId rowId) throws SQLException {
		logger.println("\n" + this + ".updateRowId(int index, RowId rowId)");
		logger.println("index = " + index);
		logger.println("rowId = " + rowId);
		logger.beginCall();
		try {
			resultSet.updateRowId(index, rowId);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateSQLXML(String name, java.sql.SQLXML sQLXML) throws SQLException {
		logger.println("\n" + this + ".updateSQLXML(String name, SQLXML sQLXML)");
		logger.println("name = " + name);
		logger.println("sQLXML = " + sQLXML);
		logger.beginCall();
		try {
			resultSet.updateSQLXML(name, sQLXML);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateSQLXML(int index, java.sql.SQLXML sQLXML) throws SQLException {
		logger.println("\n" + this + ".updateSQLXML(int index, SQLXML sQLXML)");
		logger.println("index = " + index);
		logger.println("sQLXML = " + sQLXML);
		logger.beginCall();
		try {
			resultSet.updateSQLXML(index, sQLXML);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateShort(String name, short value) throws SQLException {
		logger.println("\n" + this + ".updateShort(String name, short value)");
		logger.println("name = " + name);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateShort(name, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateShort(int index, short value) throws SQLException {
		logger.println("\n" + this + ".updateShort(int index, short value)");
		logger.println("index = " + index);
		logger.println("value = " + value);
		logger.beginCall();
		try {
			resultSet.updateShort(index, value);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateString(String name1, String name2) throws SQLException {
		logger.println("\n" + this + ".updateString(String name1, String name2)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.beginCall();
		try {
			resultSet.updateString(name1, name2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateString(int index, String name) throws SQLException {
		logger.println("\n" + this + ".updateString(int index, String name)");
		logger.println("index = " + index);
		logger.println("name = " + name);
		logger.beginCall();
		try {
			resultSet.updateString(index, name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateTime(String name, java.sql.Time time) throws SQLException {
		logger.println("\n" + this + ".updateTime(String name, Time time)");
		logger.println("name = " + name);
		logger.println("time = " + time);
		logger.beginCall();
		try {
			resultSet.updateTime(name, time);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateTime(int index, java.sql.Time time) throws SQLException {
		logger.println("\n" + this + ".updateTime(int index, Time time)");
		logger.println("index = " + index);
		logger.println("time = " + time);
		logger.beginCall();
		try {
			resultSet.updateTime(index, time);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateTimestamp(String name, java.sql.Timestamp timestamp) throws SQLException {
		logger.println("\n" + this + ".updateTimestamp(String name, Timestamp timestamp)");
		logger.println("name = " + name);
		logger.println("timestamp = " + timestamp);
		logger.beginCall();
		try {
			resultSet.updateTimestamp(name, timestamp);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void updateTimestamp(int index, java.sql.Timestamp timestamp) throws SQLException {
		logger.println("\n" + this + ".updateTimestamp(int index, Timestamp timestamp)");
		logger.println("index = " + index);
		logger.println("timestamp = " + timestamp);
		logger.beginCall();
		try {
			resultSet.updateTimestamp(index, timestamp);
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
			returnValue = resultSet.wasNull();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}
}
