/*
 * Holds the session state that a connection and its statements share, and gives protocol
 * subclasses default behaviour that they can override. A subclass supplies the abstract open,
 * start-up, session, transaction, catalog and client-info steps. connect runs those steps in a
 * fixed order and close undoes them, while the state field moves between 1 and 2. createType turns
 * internal type codes into BaseData value objects, and mapSqlType maps the same codes to
 * java.sql.Types constants. A timed execution calls bindStatement and then executeWithTimeout, and
 * the two share the bound statement, connection and timeout fields.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.jdbc.extensions.DDBulkLoad;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.sql.Array;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Enumeration;
import java.util.Properties;

public abstract class ConnectionState implements ProtocolState
{
	private static String footprint = "$Revision: #14 $";
	public com.seltera.jdbc.greenplumbase.BaseConnection connection;
	public ConnectionProperties properties;
	/**
	 * init resets this to 2, so any value set before init is overwritten.
	 */
	public int fetchSize = 2;
	public WarningList errorHandler;
	public ErrorFactory errorFactory;
	public char identifierQuote = '"';
	public com.seltera.greenplumutil.LogWriter log;
	public boolean catalogsInDml = false;
	public boolean schemasInDml = false;
	public boolean selectAllowed = true;
	public boolean nullsFirst = true;
	public boolean readOnlyDefault = false;
	protected boolean closed;
	protected boolean finished;
	/**
	 * Sets how many ColumnInfo stacks init creates, so a subclass must set it before calling init;
	 * a ColumnInfo whose cacheIndex is not below it makes pushFilter throw
	 * ArrayIndexOutOfBoundsException.
	 */
	protected int cacheLevels = 1;
	/**
	 * Matches the literal 32 that init uses for each stack and the bound of 31 in pushFilter,
	 * which is the highest index a push may fill.
	 */
	private final int cacheCapacity = 32;
	private ColumnInfo[][] columnCache;
	/**
	 * For each stack, the index of its top entry: pushFilter raises it before it stores, and
	 * popFilter lowers it after it reads.
	 */
	private int[] columnCounts;
	/**
	 * bindStatement sets this to true and executeWithTimeout clears it before it runs the
	 * statement, so it is true only between binding and the start of execution.
	 */
	public boolean executing;
	/**
	 * This field, timeoutSeconds and timeoutConnection are written only by bindStatement and read
	 * by executeWithTimeout, so executeWithTimeout needs a prior bind.
	 */
	private ExtStatementInfo statement;
	private int timeoutSeconds;
	private com.seltera.jdbc.greenplumbase.BaseConnection timeoutConnection;
	private int currentProtocol = 1;
	private int fetchMode = 1;
	private BaseData stringType = null;
	private BaseData binaryType = null;
	private BaseData dateType = null;
	private BaseData timeType = null;
	/**
	 * Starts null and is filled on the first call to getType9; the same applies to type4, type3
	 * and type10 through their getters.
	 */
	private BaseData type9 = null;
	private BaseData timestampType = null;
	private BaseData decimalType = null;
	private BaseData doubleType = null;
	private BaseData floatType = null;
	private BaseData intType = null;
	private BaseData longType = null;
	private BaseData shortType = null;
	private BaseData byteType = null;
	private BaseData booleanType = null;
	private BaseData bigDecimalType = null;
	private BaseData realType = null;
	private BaseData type4 = null;
	private BaseData arrayType = null;
	private BaseData type3 = null;
	private BaseData objectType = null;
	private BaseData type10 = null;
	private BaseData refType = null;
	private BaseData clobType = null;
	private BaseData blobType = null;
	private BaseData nclobType = null;
	
	/**
	 * Must run before pushFilter or popFilter, because it builds the stacks they index; it also
	 * marks the state as not closed.
	 */
	protected final void init(com.seltera.jdbc.greenplumbase.BaseConnection conn, ConnectionProperties props, WarningList err, ErrorFactory errFactory,com.seltera.greenplumutil.LogWriter logWriter)
	{
		this.connection = conn;
		this.properties = props;
		this.errorHandler = err;
		this.errorFactory = errFactory;
		this.log = logWriter;
		this.closed = false;
		this.fetchSize = 2;
		// Builds one stack of 32 entries and one counter for each level; the counters start at 0,
		// not at -1.
		this.columnCache = new ColumnInfo[this.cacheLevels][];
		this.columnCounts = new int[this.cacheLevels];
		for (int i = 0; i < this.cacheLevels; i++)
		{
			this.columnCache[i] = new ColumnInfo[32];
		}
	}
	
	public void setClosed(boolean c)
			throws SQLException
	{
		this.closed = c;
	}
	
	protected abstract MetaDataInfo getMetaDataInfo()
			throws SQLException;
	
	protected abstract void processMessage(ProtocolMessage message);
	
	/**
	 * Hands the message to the subclass's processMessage and adds no handling of its own.
	 */
	public void addConnectionProperties(ProtocolMessage message) { processMessage(message); }
	
	public boolean isEnabled()
	{
		return true;
	}
	
	public SqlFeatureSet getFeatureSet()
			throws SQLException
	{
		return null;
	}
	
	public void configure(ConnectionProperties props, com.seltera.jdbc.greenplumbase.BaseConnection composite, ErrorFactory errFactory)
			throws SQLException
	{}
	
	public abstract void openConnection()
			throws SQLException;
	
	public void copyProperties(ConnectionProperties source, ConnectionProperties target)
			throws SQLException
	{
		// Walks every key that the source lists and copies each one. The cast on the next line
		// assumes that every property name is a String.
		Enumeration<?> e = source.propertyNames();
		while (e.hasMoreElements())
		{
			String key = (String)e.nextElement();
			// Credentials are copied as char arrays and the temporary copies are wiped afterwards
			if (key.compareTo("USER") == 0)
			{
				char[] v = source.getUser();
				if (v != null)
				{
					target.setUser(v);
					for (int vi = 0; vi < v.length; vi++) {
						v[vi] = '\0';
					}
				}
			}
			else if (key.compareTo("PASSWORD") == 0)
			{
				char[] v = source.getPassword();
				if (v != null)
				{
					target.setPassword(v);
					for (int vi = 0; vi < v.length; vi++) {
						v[vi] = '\0';
					}
				}
			}
			else if (key.compareTo("NEWPASSWORD") == 0)
			{
				char[] v = source.getNewPassword();
				if (v != null)
				{
					target.setNewPassword(v);
					for (int vi = 0; vi < v.length; vi++) {
						v[vi] = '\0';
					}
				}
			}
			else
			{
				target.setValue(key, source.getValue(key));
			}
		}
	}
	
	public abstract void startup()
			throws SQLException;
	
	public void afterInit()
			throws SQLException
	{}
	
	protected abstract void prepareSession()
			throws SQLException;
	
	protected abstract void closeSession()
			throws SQLException;
	
	protected abstract void reconnect()
			throws SQLException;
	
	protected void onNotice(String message)
			throws SQLException
	{}
	
	protected void onDebug(String message)
			throws SQLException
	{}
	
	protected void onInfo(String message)
			throws SQLException
	{}
	
	protected void onWarningText(String message)
			throws SQLException
	{}
	
	protected void onStatus(String message)
			throws SQLException
	{}
	
	protected String getSessionKey()
			throws SQLException
	{
		return null;
	}
	
	protected int getServerPort()
			throws SQLException
	{
		return 0;
	}
	
	protected void onProtocol(int version)
			throws SQLException
	{}
	
	protected abstract void flush()
			throws SQLException;
	
	protected abstract ExtStatementInfo newStatement(int resultSetType, int resultSetConcurrency)
			throws SQLException;
	
	protected ExtStatementInfo newStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException
	{
		// Lets a subclass implement only the two-argument form: the statement is built first and
		// then given the requested holdability.
		ExtStatementInfo statement = newStatement(resultSetType, resultSetConcurrency);
		statement.setHoldability(resultSetHoldability);
		return statement;
	}
	
	protected ResultSetMetaDataImpl wrapMetaData(Object metaData, ErrorFactory errFactory)
	{
		return JdbcWrapperFactory.INSTANCE.wrap(metaData, errFactory);
	}
	
	/**
	 * Maps an internal type code to a java.sql.Types constant. For example, 4 maps to INTEGER (4),
	 * 11 maps to DATE (91) and 19 maps to BLOB (2004). Codes with no case, including 21, return 0,
	 * which is Types.NULL.
	 */
	public static int mapSqlType(int inputSqlType)
	{
		int outputSqlType = 0;
		switch (inputSqlType)
		{
			case 1:
				outputSqlType = -6;
				break;
			case 2:
				outputSqlType = -2;
				break;
			case 3:
				outputSqlType = 5;
				break;
			case 4:
				outputSqlType = 4;
				break;
			case 5:
				outputSqlType = -5;
				break;
			case 6:
				outputSqlType = 7;
				break;
			case 7:
				outputSqlType = 8;
				break;
			case 8:
				outputSqlType = 2;
				break;
			case 9:
				outputSqlType = -7;
				break;
			case 10:
				outputSqlType = 1;
				break;
			case 11:
				outputSqlType = 91;
				break;
			case 12:
				outputSqlType = 92;
				break;
			case 13:
				outputSqlType = 93;
				break;
			case 14:
				outputSqlType = -4;
				break;
			// The four stream codes, 15 to 18, all report LONGVARCHAR (-1), while the binary
			// stream, code 14, reports LONGVARBINARY (-4).
			case 15:
			case 16:
			case 17:
			case 18:
				outputSqlType = -1;
				break;
			case 19:
				outputSqlType = 2004;
				break;
			case 20:
				outputSqlType = 2005;
				break;
			case 22:
				outputSqlType = 2003;
				break;
			// Code 22 maps to ARRAY and 23 to STRUCT, and there is no break because this is the
			// last case.
			case 23:
				outputSqlType = 2002;
		}
		return outputSqlType;
	}
	
	public boolean hasLargeObjects()
	{
		return true;
	}
	
	public boolean isScrollable()
	{
		return false;
	}
	
	public boolean isUpdatable()
	{
		return false;
	}
	
	public boolean isPrepared()
	{
		return false;
	}
	
	public TypeInfoCache getTypeInfoCache()
	{
		// Returns a new cache on each call, so whatever one cache holds is not seen by the next
		// caller.
		return new TypeInfoCache(this.connection);
	}
	
	public int getMaxRows()
	{
		return 0;
	}
	
	public boolean isSecure()
	{
		return false;
	}
	
	public boolean isLocked()
	{
		return false;
	}
	
	public boolean isCancelled()
	{
		return false;
	}
	
	public Socket getSocket()
	{
		return null;
	}
	
	protected void markFinished()
	{
		this.finished = true;
	}
	
	protected boolean hasPendingResults()
	{
		return false;
	}
	
	protected int getPendingCount()
	{
		return 0;
	}
	
	protected boolean isConnected()
	{
		return true;
	}
	
	protected boolean needsRetry()
	{
		return false;
	}
	
	protected String[] getKeywords()
	{
		return null;
	}
	
	protected boolean matches(String param, String buf)
			throws SQLException
	{
		return false;
	}
	
	public void setFetchSize(int size)
	{
		this.fetchSize = size;
	}
	
	protected boolean isAutoCommit()
	{
		return false;
	}
	
	/**
	 * Reads the entry at the counter and then lowers the counter. Starting from a fresh init,
	 * where the counter is 0, a push stores at index 1 and sets the counter to 1. The matching pop
	 * returns that entry and sets the counter to 0. A second pop returns slot 0 and sets the
	 * counter to -1. After that, every pop returns null.
	 */
	public ColumnInfo popFilter(int filterLevel)
	{
		ColumnInfo[] cache = this.columnCache[filterLevel];
		ColumnInfo returnVal = null;
		int level = this.columnCounts[filterLevel];
		// A negative counter means there is nothing left to pop, so null is returned and the
		// counter stays as it is.
		if (level >= 0)
		{
			returnVal = cache[level];
			level--;
			this.columnCounts[filterLevel] = level;
		}
		return returnVal;
	}
	
	/**
	 * Pushes onto the stack selected by the entry's own cacheIndex, not by a level that the caller
	 * passes in.
	 */
	public void pushFilter(ColumnInfo ci)
	{
		ColumnInfo[] cache = this.columnCache[ci.cacheIndex];
		int level = this.columnCounts[ci.cacheIndex];
		// When the counter is already 31 the stack is full, and the entry is dropped without any
		// error or warning.
		if (level < 31)
		{
			level++;
			cache[level] = ci;
			this.columnCounts[ci.cacheIndex] = level;
		}
	}
	
	public boolean isBatchable()
	{
		return false;
	}
	
	public boolean canCancel()
	{
		return true;
	}
	
	/**
	 * Records the statement, the connection whose session is cleared on timeout, and the timeout
	 * in seconds, all for the next executeWithTimeout call.
	 */
	final void bindStatement(com.seltera.jdbc.greenplumbase.BaseConnection conn, ExtStatementInfo nextStmt, int timeout)
	{
		this.timeoutConnection = conn;
		this.statement = nextStmt;
		this.timeoutSeconds = timeout;
		this.executing = true;
	}
	
	public void executeWithTimeout()
			throws SQLException
	{
		int soTimeout = 0;
		Socket socket = null;
		try
		{
			// Cleared before execution, so a failing statement also leaves executing set to false.
			this.executing = false;
			if (this.timeoutSeconds > 0)
			{
				// A timeout of zero or less, or a session with no socket, runs the statement with
				// the socket's existing read timeout.
				socket = getSocket();
				if (socket != null)
				{
					soTimeout = socket.getSoTimeout();
					// The timeout is given in seconds, but the socket expects milliseconds. For
					// example, 30 becomes 30000.
					socket.setSoTimeout(this.timeoutSeconds * 1000);
				}
			}
			this.statement.execute();
		}
		catch (Exception ssqle)
		{
			if ((ssqle instanceof SQLException))
			{
				SQLException e = (SQLException)ssqle;
				// The timeout is recognised by the text of the exception message. A match closes
				// the socket and drops the connection's protocol session, so the session is not
				// reused after a read that was cut off.
				if (e.getMessage().indexOf("SOCKETTIMEOUT") != -1)
				{
					try
					{
						socket.close();
					}
					catch (IOException ioe) {}
					this.timeoutConnection.protocolSession = null;
					// The new exception carries SQLState 08S01, which belongs to the standard
					// class 08 of connection errors.
					throw this.errorFactory.createException(6106, "08S01");
				}
				throw e;
			}
			// Any exception that is not an SQLException, including an unchecked one, is wrapped
			// with SQLState HY000 and keeps the original as its cause.
			throw new SQLException(ssqle.getMessage(), "HY000", ssqle);
		}
		finally
		{
			// Puts back the read timeout saved before execution. For a socket whose previous
			// timeout was 0, reads block with no limit again.
			try
			{
				if (socket != null) {
					socket.setSoTimeout(soTimeout);
				}
			}
			catch (SocketException ioe) {}
		}
	}
	
	protected String quoteIdentifier(String name)
			throws SQLException
	{
		return name;
	}
	
	protected String escapeString(String value)
			throws SQLException
	{
		return value;
	}
	
	protected String escapeLike(String value)
			throws SQLException
	{
		return value;
	}
	
	public String getProperty(String key)
			throws SQLException
	{
		return null;
	}
	
	public void setProperty(String key, Object value)
			throws SQLException
	{}
	
	public void applyProperties(Properties props)
			throws SQLException
	{}
	
	protected String normalizeName(String name)
			throws SQLException
	{
		return name;
	}
	
	protected String normalizeCase(String name)
			throws SQLException
	{
		return name;
	}
	
	/**
	 * Sends each client-info option present in the properties to the connection, one at a time. A
	 * setter failure whose SQLState belongs to class 08 (connection errors) stops the method. Any
	 * other failure becomes a warning, and the remaining options are still applied.
	 */
	protected void applyClientInfo()
			throws SQLException
	{
		int saveFailoverMode;
		
		String application = this.properties.getValue("applicationName");
		String user = this.properties.getValue("clientUser");
		String host = this.properties.getValue("clientHostName");
		String account = this.properties.getValue("accountingInfo");
		String progID = this.properties.getValue("programID");
		
		// Failover is switched off while the settings are sent, and the finally block restores the
		// saved mode even when a class 08 error ends the method early.
		saveFailoverMode = this.connection.failoverMode;
		this.connection.failoverMode = 0;
		try
		{
			if ((application != null) && (application != ""))
			{
				try
				{
					this.connection.setClientApplicationName(application);
				}
				catch (SQLException e)
				{
					if (e.getSQLState().startsWith("08"))
					{
						throw e;
					}
					this.errorHandler.addWarning(e);
				}
			}
			if ((user != null) && (user != ""))
			{
				try
				{
					this.connection.setClientUser(user);
				}
				catch (SQLException e)
				{
					if (e.getSQLState().startsWith("08"))
					{
						throw e;
					}
					this.errorHandler.addWarning(e);
				}
			}
			if ((host != null) && (host != ""))
			{
				try
				{
					this.connection.setClientHostName(host);
				}
				catch (SQLException e)
				{
					if (e.getSQLState().startsWith("08"))
					{
						throw e;
					}
					this.errorHandler.addWarning(e);
				}
			}
			if ((account != null) && (account != ""))
			{
				try
				{
					this.connection.setClientAccountingInfo(account);
				}
				catch (SQLException e)
				{
					if (e.getSQLState().startsWith("08"))
					{
						throw e;
					}
					this.errorHandler.addWarning(e);
				}
			}
			if ((progID != null) && (progID != ""))
			{
				try
				{
					this.connection.setClientProgramID(progID);
				}
				catch (SQLException e)
				{
					if (e.getSQLState().startsWith("08"))
					{
						throw e;
					}
					this.errorHandler.addWarning(e);
				}
			}
		}
		finally
		{
			this.connection.failoverMode = saveFailoverMode;
		}
	}
	
	public final int getFetchMode()
	{
		return this.fetchMode;
	}
	
	public final void setFetchMode(int fetchMode)
			throws SQLException
	{
		this.fetchMode = fetchMode;
	}
	
	protected final int getCurrentProtocol()
	{
		return this.currentProtocol;
	}
	
	protected boolean isCurrentProtocol(int version)
			throws SQLException
	{
		// Compares with currentProtocol, which starts at 1 and is not changed by any method shown
		// here.
		return version == this.currentProtocol;
	}
	
	protected boolean needsWarmup()
	{
		return false;
	}
	
	protected String getDefaultString()
			throws SQLException
	{
		return "";
	}
	
	protected void onProperties(String prefix, Properties props)
			throws SQLException
	{}
	
	protected void onReset()
			throws SQLException
	{}
	
	protected void onClose()
			throws SQLException
	{}
	
	public String getDatabaseName()
	{
		return this.properties.getValue("databaseName");
	}
	
	public String getSchemaName()
	{
		return null;
	}
	
	public int getMaxIdle()
	{
		return 0;
	}
	
	public String getEncoding()
	{
		// Uses the JVM's file.encoding property mapped through EncodingNames, and falls back to
		// "utf-8" when the mapping gives null.
		String charset = EncodingNames.toCharset(System.getProperty("file.encoding"));
		if (charset == null) {
			charset = "utf-8";
		}
		return charset;
	}
	
	public boolean hasSslSupport()
	{
		return false;
	}
	
	public BaseData getType9()
	{
		// Created on the first call with the default descriptor and returned from the cache after
		// that; getType4, getType3 and getType10 follow the same pattern.
		if (this.type9 == null) {
			this.type9 = createType(9, TypeDescriptors.DEFAULT);
		}
		return this.type9;
	}
	
	public BaseData getType4()
	{
		if (this.type4 == null) {
			this.type4 = createType(4, TypeDescriptors.DEFAULT);
		}
		return this.type4;
	}
	
	public BaseData getType3()
	{
		if (this.type3 == null) {
			this.type3 = createType(3, TypeDescriptors.DEFAULT);
		}
		return this.type3;
	}
	
	public BaseData getType10()
	{
		if (this.type10 == null) {
			this.type10 = createType(10, TypeDescriptors.DEFAULT);
		}
		return this.type10;
	}
	
	protected String stripQuotes(String name)
	{
		return name;
	}
	
	protected Array createArray(String typeName, Object[] elements)
			throws SQLException
	{
		return null;
	}
	
	protected Struct createStruct(String typeName, Object[] attributes)
			throws SQLException
	{
		return null;
	}
	
	/**
	 * Returns false only when the probe fails with a class 08 error or HYT00 (timeout) and adds a
	 * warning in that case. Any other SQL error still counts as reachable, because the server did
	 * answer.
	 */
	protected boolean testConnectivity(int timeoutSeconds)
	{
		Statement s = null;
		boolean ok = true;
		try
		{
			s = this.connection.createStatement();
			((BaseStatement2)s).markInternal();
			int queryTimeout = s.getQueryTimeout();
			
			s.setQueryTimeout(timeoutSeconds);
			// The statement's earlier query timeout is restored only on success. On failure the
			// statement is closed in the finally block, so the changed timeout does not outlive
			// it.
			s.execute("Test Server Connectivity");
			s.setQueryTimeout(queryTimeout);
		}
		catch (SQLException e)
		{
			if (((e.getSQLState().charAt(0) == '0') && (e.getSQLState().charAt(1) == '8')) || (e.getSQLState().equalsIgnoreCase("HYT00")))
			{
				ok = false;
				this.errorHandler.addMessageWarning(6001, new String[] { e.getMessage() }, e.getSQLState());
			}
		}
		finally
		{
			// A failure to close is swallowed so that it cannot change the result that was already
			// decided.
			if (s != null) {
				try
				{
					s.close();
				}
				catch (SQLException closeException) {}
			}
		}
		return ok;
	}
	
	public String getCommunicationCharset()
			throws SQLException
	{
		// This implementation throws error 6003, naming the method, so a subclass must override it
		// to report a charset.
		throw this.errorFactory.createExceptionWithParams(6003, new String[] { "Connection.getCommunicationCharset" });
	}
	
	public String getUnicodeCommunicationCharset()
			throws SQLException
	{
		throw this.errorFactory.createExceptionWithParams(6003, new String[] { "Connection.getUnicodeCommunicationCharset" });
	}
	
	public boolean usesSsl()
	{
		return false;
	}
	
	public BaseData createTypeWithValue(int sqlType, TypeDescriptor ty, Object value)
			throws SQLException
	{
		// Creates the value object first and then stores the value under the same code, so the
		// object's type and its value agree.
		BaseData v = createType(sqlType, ty);
		v.setValue(sqlType, value);
		return v;
	}
	
	public DDBulkLoad createBulkLoad()
			throws SQLException
	{
		// This implementation throws, with message 6165 and SQLState HY000, so it never returns.
		BaseMessages messages = new BaseMessages();
		String errorMessage = messages.getMessage(6165, null, false);
		throw new SQLException(errorMessage, "HY000");
	}
	
	/**
	 * Picks a BaseData subclass from the code, and any code without a case gets a GenericData that
	 * keeps the code. Codes 107 and 121, and likewise 119 and 120, share one class that receives
	 * the actual code.
	 */
	public BaseData createType(int sqlType, TypeDescriptor descriptor)
	{
		BaseData result;
		switch (sqlType)
		{
			case 1:
				result = new ByteData(this.connection);
				break;
			case 2:
				result = new BinaryData();
				break;
			case 3:
				result = new ShortData(this.connection);
				break;
			case 4:
				result = new IntegerData(this.connection);
				break;
			case 5:
				result = new LongData(this.connection);
				break;
			case 6:
				result = new FloatData(this.connection);
				break;
			case 7:
				result = new DoubleData(this.connection);
				break;
			case 8:
				result = new BigDecimalData();
				break;
			case 9:
				result = new BooleanData(this.connection);
				break;
			case 10:
				result = new StringData();
				break;
			case 11:
				result = new DateData();
				break;
			case 12:
				result = new TimeData();
				break;
			case 13:
				result = new TimestampData();
				break;
			case 14:
				result = new BinaryStreamData();
				break;
			case 15:
				result = new AsciiStreamData();
				break;
			case 16:
				result = new UnicodeStreamData();
				break;
			case 17:
				result = new CharacterStreamData();
				break;
			case 18:
				result = new Utf8StreamData();
				break;
			case 19:
				result = new BlobData();
				break;
			case 20:
				result = new ClobData();
				break;
			case 21:
				result = new Type21Data();
				break;
			case 101:
				result = new Type101Data();
				break;
			case 102:
				result = new Type102Data();
				break;
			case 103:
				result = new Type103Data();
				break;
			case 104:
				result = new Type104Data();
				break;
			case 107:
			case 121:
				result = new Type107Or121Data(sqlType);
				break;
			case 112:
				result = new Type112Data();
				break;
			case 113:
				result = new Type113Data();
				break;
			case 114:
				result = new Type114Data();
				break;
			case 115:
				result = new Type115Data();
				break;
			case 116:
				result = new Type116Data();
				break;
			case 117:
				result = new Type117Data();
				break;
			case 118:
				result = new Type118Data();
				break;
			case 119:
			case 120:
				result = new Type119Or120Data(sqlType);
				break;
			case 201:
				result = new Type201Data();
				break;
			case 202:
				result = new Type202Data();
				break;
			case 207:
				result = new Type207Data();
				break;
			case 208:
				result = new Type208Data();
				break;
			case 209:
				result = new Type209Data();
				break;
			case 210:
				result = new Type210Data();
				break;
			default:
				result = new GenericData(sqlType);
		}
		// Every branch gets the connection and an initialize call here, including the branches
		// whose constructor already took the connection.
		result.connection = this.connection;
		result.initialize();
		return result;
	}
	
	public BaseData createTypeForValue(Object value, TypeDescriptor info)
			throws SQLException
	{
		// The code is derived from the Java value through the descriptor's mapping, and then used
		// both to create the object and to store the value.
		int sqlType = BaseData.sqlTypeOf(value, info.getMapping());
		BaseData t = createType(sqlType, info);
		t.setValue(sqlType, value);
		return t;
	}
	
	public boolean isFloatingType(int type)
	{
		// Returns true only for codes 14 to 20, which createType maps to the stream, BLOB and CLOB
		// value classes.
		switch (type)
		{
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				return true;
		}
		return false;
	}
	
	public String getCatalogTerm(String procName)
	{
		return null;
	}
	
	public int[] getColumnTypes()
			throws SQLException
	{
		return null;
	}

	// ---- session state and options the connection and statements read ----
	public int state = 1; // 1 = not connected (or closed), 2 = connected
	public int status; // transaction status the protocol last reported
	public int driverType;
	public boolean extendedFeaturesEnabled = true;
	public boolean supportsUpdatableCursors;
	public boolean supportsGeneratedColumns;
	public boolean supportsKeyColumnLists;
	public boolean updatable;
	public boolean resetSocketBeforeTimeout;
	public int sqlOptions;
	public int parseOptions;
	public int queryOptions;
	public int replayOptions;
	public int bookmarkOptions;
	public ConnectionProperties connectProperties;
	public final ConnectionState settings = this; // statements read the session's settings through this name
	public boolean disallowCursorName; // Statement.setCursorName is refused (6003) when set
	/**
	 * -1 means no holdability was set, in which case getHoldability reports the default.
	 */
	private int holdability = -1;
	/**
	 * Backed by a plain HashMap, so a null name or value is accepted, and getAttribute returns
	 * null both for a missing name and for a stored null.
	 */
	private final java.util.HashMap attributes = new java.util.HashMap();
	
	public void setState(int state) { this.state = state; }
	
	/** Opens the socket, runs the start-up exchange and prepares the session (time zone and the rest). */
	public void connect() throws SQLException
	{
		this.connectProperties = this.properties;
		// Both capability flags are read before the socket opens, so a subclass must be able to
		// answer them with no session.
		this.supportsUpdatableCursors = supportsUpdatableCursor();
		this.supportsGeneratedColumns = supportsGeneratedKeys();
		openConnection();
		startup();
		// State becomes 2 before prepareSession, so if preparation fails, close still runs
		// closeInternal and closeSession.
		this.state = 2;
		this.closed = false;
		prepareSession();
	}
	
	public void afterConnect() throws SQLException { afterInit(); }
	
	/** Reads what the server told at start-up that the connection keeps: its catalog. */
	public void readServerInfo() throws SQLException { getCatalog(); }
	
	public void prepareReconnect() throws SQLException { this.state = 1; }
	
	public void close() throws SQLException
	{
		if (this.state != 1) {
			// The finally block marks the session closed even when a clean-up step throws, and a
			// second close does nothing because state is already 1.
			try { closeInternal(); closeSession(); } finally { this.state = 1; this.closed = true; }
		}
	}
	
	/** Clean-up a session does before it terminates; none by default. */
	public void closeInternal() throws SQLException { }
	
	public void resetState() throws SQLException { onReset(); }
	
	public boolean isHighlyAvailable() { return false; }
	
	/**
	 * Connectivity is probed only for an open session. With state 1 the answer is false without
	 * any round trip.
	 */
	public boolean isValid(int timeoutSeconds) { return this.state == 2 && testConnectivity(timeoutSeconds); }
	
	/** The options of an alternate server (altProps) laid over a copy of the primary's (target). */
	public void copyAlternateProperties(ConnectionProperties altProps, ConnectionProperties target) throws SQLException { copyProperties(altProps, target); }
	
	/**
	 * Builds host and port from the properties. For example, serverName "db1" and portNumber
	 * "5432" give "db1:5432", and a missing value shows as "null".
	 */
	public String getServerInfo() { return this.properties.getValue("serverName") + ":" + this.properties.getValue("portNumber"); }
	
	// ---- transactions and savepoints ----
	protected abstract void startTransaction() throws SQLException;
	protected abstract void endTransaction() throws SQLException;
	protected abstract void rollbackTransaction() throws SQLException;
	protected abstract void commitTransaction() throws SQLException;
	protected abstract void createNamedSavepoint(String name) throws SQLException;
	protected abstract void rollbackToNamedSavepoint(String name) throws SQLException;
	protected abstract void releaseSavepointByName(String name) throws SQLException;
	protected abstract int getDefaultTransactionIsolation() throws SQLException;
	protected abstract void setTransactionIsolation(int level) throws SQLException;
	
	/** Commits the open transaction and, auto-commit being off, begins the next one. */
	public void commit() throws SQLException { commitTransaction(); startTransaction(); }
	/**
	 * Like commit, it begins the next transaction right after the rollback.
	 */
	public void rollback() throws SQLException { rollbackTransaction(); startTransaction(); }
	/** Auto-commit on: the open transaction is ended (committed). */
	public void enableAutoCommit() throws SQLException { endTransaction(); }
	/** Auto-commit off: a transaction is begun. */
	public void disableAutoCommit() throws SQLException { startTransaction(); }
	public void setSavepoint(String name) throws SQLException { createNamedSavepoint(name); }
	public void rollbackToSavepoint(String name) throws SQLException { rollbackToNamedSavepoint(name); }
	protected void releaseSavepoint(String name) throws SQLException { releaseSavepointByName(name); }
	/** Drops an earlier savepoint of the same name before a new one is set. */
	public void removeSavepoint(String name) throws SQLException { releaseSavepointByName(name); }
	public int getTransactionIsolation() throws SQLException { return getDefaultTransactionIsolation(); }
	public boolean isSavepointUnsupported() { return false; }
	
	// ---- catalog, read-only, holdability ----
	public abstract String getCatalog() throws SQLException;
	protected boolean isCatalogSupported() { return false; }
	/** The server has one catalog per connection: a different name is reported as a warning and ignored. */
	public void setCatalog(String catalog) throws SQLException
	{
		String current = getCatalog();
		// A null current catalog suppresses the warning. A null argument with a non-null current
		// catalog does produce one.
		if (current != null && !current.equals(catalog)) {
			this.errorHandler.addWarning(6003, new String[] { "Connection.setCatalog" });
		}
	}
	public boolean isReadOnly() { return this.readOnlyDefault; }
	public void setReadOnly(boolean readOnly) throws SQLException { this.readOnlyDefault = readOnly; }
	public boolean supportsHoldability() { return false; }
	/**
	 * Base default: supportsHoldability() is false, so this returns CLOSE_CURSORS_AT_COMMIT.
	 */
	public int getDefaultHoldability() { return supportsHoldability() ? java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT : java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT; }
	/**
	 * Accepts the default value, or any value when the session supports holdability. In the base
	 * class, HOLD_CURSORS_OVER_COMMIT is rejected.
	 */
	public boolean supportsHoldability(int h) { return h == getDefaultHoldability() || supportsHoldability(); }
	public void setHoldability(int h) { this.holdability = h; }
	/**
	 * Stores any int without a check, so an unsupported value set here is reported back unchanged.
	 */
	public int getHoldability() { return this.holdability == -1 ? getDefaultHoldability() : this.holdability; }
	
	// ---- client info, attributes, users ----
	public abstract String getClientInfoValue(String name) throws SQLException;
	public abstract void setClientInfoValue(String name, Object value) throws SQLException;
	/** Sets a client info value on the server and returns the value the server kept. */
	private String setClient(String name, String value) throws SQLException { setClientInfoValue(name, value); String kept = getClientInfoValue(name); return kept == null ? "" : kept; }
	public String setApplicationName(String v) throws SQLException { return setClient("ApplicationName", v); }
	public String setClientUser(String v) throws SQLException { return setClient("ClientUser", v); }
	public String setClientHostName(String v) throws SQLException { return setClient("ClientHostname", v); }
	public String setAccountingInfo(String v) throws SQLException { return setClient("AccountingInfo", v); }
	public String setProgramID(String v) throws SQLException { return setClient("ProgramID", v); }
	public void addClientInfo(Properties props) throws SQLException
	{
		String[] names = { "ApplicationName", "ClientUser", "ClientHostname", "AccountingInfo", "ProgramID" };
		// Only options with a non-null value are copied into the Properties, since setProperty
		// would fail on a null value.
		for (int i = 0; i < names.length; i++) {
			String v = getClientInfoValue(names[i]);
			if (v != null) props.setProperty(names[i], v);
		}
	}
	public Object getAttribute(String name) { return this.attributes.get(name); }
	public void setAttribute(String name, Object value) { this.attributes.put(name, value); }
	public String getCurrentUser() throws SQLException { return this.properties.getValue("user"); }
	public boolean supportsReauthentication() { return false; }
	/**
	 * This implementation always throws error 6119, so a subclass that offers reauthentication
	 * must override it.
	 */
	public void setCurrentUser(String user, Properties props) throws SQLException { throw this.errorFactory.create(6119); }
	/**
	 * Does nothing unless supportsReauthentication is true; otherwise it switches back to the user
	 * the connection was opened with.
	 */
	public void resetUser() throws SQLException { if (supportsReauthentication()) setCurrentUser(this.connection.initialUser, new Properties()); }
	
	// ---- what the server and this session support ----
	public abstract boolean supportsNamedParameters();
	public abstract boolean supportsBatchUpdates();
	public abstract boolean supportsNamedCursors();
	public abstract boolean supportsGeneratedKeys();
	public abstract boolean supportsUpdatableCursor();
	protected abstract boolean supportsMultipleResultSets();
	protected abstract boolean supportsResultSetType(int type);
	public abstract int getProtocolVersion();
	public abstract int[] getServerFeatureFlags() throws SQLException;
	public int[] getD2CInfo() throws SQLException { return getServerFeatureFlags(); }
	public boolean supportsQueryTimeout() { return true; }
	public boolean supportsCancelTimeout() { return canCancel(); }
	public boolean supportsCancel() { return canCancel(); }
	public boolean supportsServerTimeout() { return false; }
	/**
	 * A network timeout is reported as supported exactly when the session has a socket.
	 */
	public boolean supportsNetworkTimeout() { return getSocket() != null; }
	public boolean supportsBulkLoad() { return false; }
	public boolean supportsNativeBulkLoad() { return supportsBulkLoad(); }
	public boolean supportsBulkLoadBatch() { return supportsBulkLoad(); }
	public boolean supportsNativeBatch() { return supportsBatchUpdates(); }
	public boolean supportsGeneratedColumnNames() { return supportsGeneratedKeys(); }
	public boolean supportsScrollSensitive() { return false; }
	public boolean supportsArray() { return true; }
	public boolean supportsArrays() { return supportsArray(); }
	public boolean supportsStruct() { return false; }
	public boolean supportsStructs() { return supportsStruct(); }
	public boolean supportsUnicodeStream() { return true; }
	public boolean supportsLobForLongData() { return hasLargeObjects(); }
	public boolean treatLongDataAsLob() { return false; }
	public boolean allowsLongCharAsNClob() { return false; }
	public boolean allowsEmptyResultOnError() { return false; }
	public boolean allowsWildcardWithColumns() { return true; }
	public boolean describesKeyColumns() { return this.supportsKeyColumnLists; }
	/** Words after which a query cannot be made updatable by adding key columns. */
	public String[] getKeyRestrictions() { return new String[] { "GROUP", "UNION", "INTERSECT", "EXCEPT", "HAVING" }; }
	/** Bytes a character may take when maxFieldSize is applied to strings. */
	public int getMaxFieldSizeOverride() { return 1; }
	/**
	 * Reads the connection's query timeout each time, so later changes on the connection are seen
	 * here.
	 */
	public int getDefaultQueryTimeout() { return this.connection.queryTimeout; }
	public static int toSqlType(int internalType) { return mapSqlType(internalType); }
	public static int sqlTypeFor(int internalType) { return mapSqlType(internalType); }
	public String formatBuildId(String id) { return id; }
	
	// ---- statements, SQL and helpers ----
	public BaseData createValue(int sqlType, TypeDescriptor ty) { return createType(sqlType, ty); }
	public BaseData createValue(int sqlType, TypeDescriptor ty, Object value) throws SQLException { return createTypeWithValue(sqlType, ty, value); }
	public BaseData createValueWith(int sqlType, TypeDescriptor ty, Object value) throws SQLException { return createTypeWithValue(sqlType, ty, value); }
	public java.sql.ResultSetMetaData createMetaData(GreenplumResultSet rs, ErrorFactory errFactory) { return wrapMetaData(rs.columns, errFactory); }
	/** A row source the session holds for a result index; this session keeps none, so the cursor's own rows serve. */
	public ColumnInfo findRowSource(int index) { return null; }
	/** The value to store into a result column (updateXXX): typed from the Java value given. */
	public DataValue createValueForColumn(Object value, ColumnInfo2 column) throws SQLException { return createTypeForValue(value, TypeDescriptors.DEFAULT); }
	public ExtStatementInfo newCursor(int type, int concurrency, int holdability) throws SQLException { return newStatement(type, concurrency, holdability); }
	/** Runs the bound statement with the socket read timeout as its cancel timeout. */
	public void cancelExecution(BaseConnection conn, ExtStatementInfo stmt, int timeoutSeconds) throws SQLException { bindStatement(conn, stmt, timeoutSeconds); executeWithTimeout(); }
	/**
	 * Zero means no read timeout on a socket, and a failure to set it is converted through the
	 * error factory.
	 */
	public void resetSocket() throws SQLException { Socket s = getSocket(); if (s != null) { try { s.setSoTimeout(0); } catch (SocketException e) { throw this.errorFactory.convert(e); } } }
	/** The SQL as the server needs it, or null when the driver's own escape processing is enough. */
	public String translateSQL(String sql) throws SQLException { return null; }
	/**
	 * Delegates to translateSQL, so a subclass overrides only that method, and a null result means
	 * the SQL is used as written.
	 */
	public String translateSql(String sql) throws SQLException { return translateSQL(sql); }
	public abstract MetaDataFactory createCopyHelper() throws SQLException;
	/**
	 * Builds a new helper on each call through the subclass's createCopyHelper.
	 */
	public MetaDataFactory getMetaDataFactory() throws SQLException { return createCopyHelper(); }
	public DDBulkLoad getBulkLoad() throws SQLException { return createBulkLoad(); }
	/** The handler of a server type the session decodes itself; null here: the generic types of createType serve. */
	public ValueHandler createHandler(int oid, TypeDescriptor td) { return null; }
	protected abstract String processString(String str) throws SQLException;
	protected abstract String processIdentifier(String identifier) throws SQLException;
	protected abstract String[] getSchemaList();
	protected abstract boolean isCatalogMatch(String filter, String name) throws SQLException;
	protected abstract String getUserName() throws SQLException;
	/** Sets up the connection's log from its options (the spy and trace options); nothing by default. */
	public void configureLogging(ConnectionProperties props, ConnectionProperties messages) throws SQLException {}
	public abstract void handleNotice(ConnectionProperties props, BaseConnection con, ErrorMessages messages) throws SQLException;
}
