package com.seltera.jdbcspygreenplum;

import com.seltera.jdbc.extensions.ExtStatement;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.TypeInfoCache;
import com.seltera.jdbc.greenplumbase.ExtStatementInfo;
import com.seltera.jdbc.greenplumbase.BaseStatement2;
import com.seltera.jdbcx.greenplumbase.WrappedStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class SpyStatement implements java.sql.Statement, ExtStatement {
	private static String footprint = "$Revision: #6 $";

	protected Statement statement;

	protected SpyLogger logger;

	protected SpyConnection connection;

	private int instanceNumber;

	private static int instanceCount = 0;

	public SpyStatement() {
		// Simple constructor initialises nothing
	}

	/**
	 * Construct a SpyStatement class that wraps the real Statement class.
	 * 
	 * @param statement
	 *            real Statement
	 * @param logger
	 *            output stream for spy log
	 * @param connection
	 *            connection that created this statement
	 */
	public SpyStatement(Statement statement, SpyLogger logger,
			SpyConnection connection) {
		initialize(statement, logger, connection);
	}

	public void initialize(Statement statement, SpyLogger logger,
			SpyConnection connection) {
		// Initialise Statement
		this.statement = statement;

		// Initialise the logger
		this.logger = logger;

		this.connection = connection;

		instanceNumber = ++instanceCount;
	}

	/**
	 * Run a query that returns a single resultset.
	 * 
	 * @param sql
	 *            SQL code to be executed
	 * @return resulting resultset
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final ResultSet executeQuery(String sql) throws SQLException {
		logger.println("\n" + this + ".executeQuery(String sql)");
		logger.println("sql = " + sql);
		logger.beginCall();
		ResultSet set;
		try {
			set = statement.executeQuery(sql);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		SpyResultSet set1 = SpyClassUtility.instance.createResultSet(this, set,
				logger, connection);
		logger.println("OK (" + set1 + ")");
		return set1;
	}

	/**
	 * Run an update or insert statement.
	 * 
	 * @param sql
	 *            SQL code to be executed
	 * @return resulting update count
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int executeUpdate(String sql) throws SQLException {
		logger.println("\n" + this + ".executeUpdate(String sql)");
		logger.println("sql = " + sql);
		logger.beginCall();
		int executeUpdate;
		try {
			executeUpdate = statement.executeUpdate(sql);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + executeUpdate + ")");
		return executeUpdate;
	}

	/**
	 * Execute a SQL statement that may return multiple results. We don't have
	 * to worry about this since we'd use it if we didn't know what we were
	 * dealing with. Of course, that's what this class is all about.
	 * 
	 * @param sql
	 *            SQL code to be executed
	 * @return true if a result set was returned, false of an update count
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final boolean execute(String sql) throws SQLException {
		logger.println("\n" + this + ".execute(String sql)");
		logger.println("sql = " + sql);
		logger.beginCall();
		boolean execute;
		try {
			execute = statement.execute(sql);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + execute + ")");
		return execute;
	}

	/**
	 * Close this Statement.
	 * 
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void close() throws SQLException {
		logger.println("\n" + this + ".close()");
		logger.beginCall();
		try {
			statement.close();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Get the maximum length for values in fields.
	 * 
	 * @return max length of values in fields
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int getMaxFieldSize() throws SQLException {
		logger.println("\n" + this + ".getMaxFieldSize()");
		logger.beginCall();
		int maxFieldSize;
		try {
			maxFieldSize = statement.getMaxFieldSize();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + maxFieldSize + ")");
		return maxFieldSize;
	}

	/**
	 * Set the maximum length for values in fields.
	 * 
	 * @param max
	 *            max length of values in fields
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setMaxFieldSize(int max) throws SQLException {
		logger.println("\n" + this + ".setMaxFieldSize(int max)");
		logger.println("max = " + max);
		logger.beginCall();
		try {
			statement.setMaxFieldSize(max);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Get the maximum number of rows to return.
	 * 
	 * @return max number of rows
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int getMaxRows() throws SQLException {
		logger.println("\n" + this + ".getMaxRows()");
		logger.beginCall();
		int maxRows;
		try {
			maxRows = statement.getMaxRows();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + maxRows + ")");
		return maxRows;
	}

	/**
	 * Set the maximum number of rows to return.
	 * 
	 * @param max
	 *            max number of rows
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setMaxRows(int max) throws SQLException {
		logger.println("\n" + this + ".setMaxRows(int max)");
		logger.println("max = " + max);
		logger.beginCall();
		try {
			statement.setMaxRows(max);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * If escape scanning is on (the default) the driver will do escape
	 * substitution before sending the SQL.
	 * 
	 * @param enable
	 *            true to enable; false to disable
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setEscapeProcessing(boolean enable) throws SQLException {
		logger.println("\n" + this + ".setEscapeProcessing(boolean enable)");
		logger.println("enable = " + enable);
		logger.beginCall();
		try {
			statement.setEscapeProcessing(enable);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * The maximum period a driver can block while waiting for the Statement to
	 * complete.
	 * 
	 * @return seconds the current query timeout limit in seconds; O = no limit
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int getQueryTimeout() throws SQLException {
		logger.println("\n" + this + ".getQueryTimeout()");
		logger.beginCall();
		int queryTimeout;
		try {
			queryTimeout = statement.getQueryTimeout();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + queryTimeout + ")");
		return queryTimeout;
	}

	/**
	 * Set the maximum period a driver can block while waiting for a Statement
	 * to complete.
	 * 
	 * @param seconds
	 *            the limit in seconds; 0 = no limit
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setQueryTimeout(int seconds) throws SQLException {
		logger.println("\n" + this + ".setQueryTimeout(int seconds)");
		logger.println("seconds = " + seconds);
		logger.beginCall();
		try {
			statement.setQueryTimeout(seconds);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Cancel can be used by one thread to cancel a statement that is being
	 * executed by another thread.
	 * 
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void cancel() throws SQLException {
		logger.println("\n" + this + ".cancel()");
		logger.beginCall();
		try {
			statement.cancel();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * The first warning reported by calls on this Statement is returned. A
	 * Statement's execute methods clear the warnings chain.
	 * 
	 * @return the first SQLWarning or null
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final SQLWarning getWarnings() throws SQLException {
		logger.println("\n" + this + ".getWarnings()");
		logger.beginCall();
		SQLWarning warnings;
		try {
			warnings = statement.getWarnings();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.printWarnings(warnings);
		logger.println("OK");
		return warnings;
	}

	/**
	 * After this call getWarnings returns null until a new warning is reported
	 * for this Statement.
	 * 
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void clearWarnings() throws SQLException {
		logger.println("\n" + this + ".clearWarnings()");
		logger.beginCall();
		try {
			statement.clearWarnings();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * setCursorName defines the SQL cursor name that will be used by subsequent
	 * Statement execute methods. This name can then be used in SQL positioned
	 * update/delete statements to identify the current row in the ResultSet
	 * generated by this statement. If a driver does not support positioned
	 * updates, this method is a no-op.
	 * </p>
	 * <p>
	 * Note: By definition, positioned updates and deletes must be done by a
	 * different Statement than the one which generated the ResultSet being
	 * used for positioning. Also, cursor names must be unique within a
	 * Connection.
	 * 
	 * @param name
	 *            the new cursor name.
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setCursorName(String name) throws SQLException {
		logger.println("\n" + this + ".setCursorName(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		try {
			statement.setCursorName(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * getResultSet returns the current result as a ResultSet. It should only be
	 * called once per result.
	 * </p>
	 * <p>
	 * The only time this method should be called is after calling execute. It
	 * complements the execute method, and should be used when there are
	 * multiple results. A Statement object can return multiple results as well
	 * as multiple ResultSets. Use this method to get the first result, and if
	 * getMoreResults returns true, use it again to check for more results.
	 * </p>
	 * <p>
	 * This method returns null if the result is an update count, or if there
	 * are no more results.
	 * 
	 * @return the current result as a ResultSet or null
	 * @exception SQLException
	 *                thrown by Statement
	 * @see #execute
	 */
	public final java.sql.ResultSet getResultSet() throws SQLException {
		logger.println("\n" + this + ".getResultSet()");
		logger.beginCall();
		ResultSet resultSet;
		try {
			resultSet = statement.getResultSet();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		java.sql.ResultSet srs = null;
		if (resultSet != null) {
			srs = SpyClassUtility.instance
					.createResultSet(this, resultSet, logger, connection);
		}
		logger.println("OK (" + srs + ")");
		return srs;
	}

	/**
	 * getUpdateCount returns the current result as an update count; if the
	 * result is a ResultSet or there are no more results -1 is returned.
	 * </p>
	 * <p>
	 * The only time this method should be called is after calling execute. It
	 * complements the execute method, and should be used when there are
	 * multiple results. A Statement object can return multiple results as well
	 * as multiple ResultSets. Use this method to get the first result, and if
	 * getMoreResults returns true, use it again to check for more results.
	 * 
	 * @return the current result or -1 if there are no more
	 * @exception SQLException
	 *                thrown by Statement
	 * @see #execute
	 * @see #getResultSet
	 */
	public final int getUpdateCount() throws SQLException {
		logger.println("\n" + this + ".getUpdateCount()");
		logger.beginCall();
		int updateCount;
		try {
			updateCount = statement.getUpdateCount();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + updateCount + ")");
		return updateCount;
	}

	/**
	 * getMoreResults moves to a Statement's second or subsequent result.
	 * </p>
	 * <p>
	 * Returns true if this result is a ResultSet. False if it is an update
	 * count or there are no more results.
	 * 
	 * @return true if this is a ResultSet or false if not
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final boolean getMoreResults() throws SQLException {
		logger.println("\n" + this + ".getMoreResults()");
		logger.beginCall();
		boolean moreResults;
		try {
			moreResults = statement.getMoreResults();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + moreResults + ")");
		return moreResults;
	}

	/**
	 * setFetchDirection is used to give the driver a hint as to which direction
	 * the rows in a subsequent ResultSet object will be processed. Using
	 * setFetchDirection is only worth doing if an efficient jdbc driver is
	 * available; some jdbc drivers will simply ignore it.
	 * </p>
	 * <p>
	 * Note that this method sets the default fetch direction for result sets
	 * generated by this Statement object. Each result set has its own methods
	 * for getting and setting its own fetch direction.
	 * 
	 * @param direction
	 *            the initial direction for processing rows
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setFetchDirection(int direction) throws SQLException {
		logger.println("\n" + this + ".setFetchDirection(int direction)");
		logger.println("direction = " + direction);
		logger.beginCall();
		try {
			statement.setFetchDirection(direction);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Return the fetch direction.
	 * 
	 * @return fetch direction
	 * @exception SQLException
	 *                thrown by Statement
	 * @see #setFetchDirection
	 */
	public final int getFetchDirection() throws SQLException {
		logger.println("\n" + this + ".getFetchDirection()");
		logger.beginCall();
		int fetchDirection;
		try {
			fetchDirection = statement.getFetchDirection();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + fetchDirection + ")");
		return fetchDirection;
	}

	/**
	 * setFetchSize determines the number of rows to fetch in a ResultSet
	 * whenever it runs out of rows. Using setFetchSize is only worth doing if an
	 * efficient jdbc driver is available; some jdbc drivers will simply ignore
	 * it.
	 * </p>
	 * <p>
	 * Note that this method sets the fetch size for result sets generated by
	 * this Statement object. A ResultSet has its own methods for getting and
	 * setting its own fetch size.
	 * 
	 * @param rows
	 *            the number of rows to fetch
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setFetchSize(int rows) throws SQLException {
		logger.println("\n" + this + ".setFetchSize(int rows)");
		logger.println("rows = " + rows);
		logger.beginCall();
		try {
			statement.setFetchSize(rows);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Return the fetch size.
	 * 
	 * @return number of rows to fetch a block
	 * @exception SQLException
	 *                thrown by Statement
	 * @see #setFetchSize
	 */
	public final int getFetchSize() throws SQLException {
		logger.println("\n" + this + ".getFetchSize()");
		logger.beginCall();
		int fetchSize;
		try {
			fetchSize = statement.getFetchSize();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + fetchSize + ")");
		return fetchSize;
	}

	/**
	 * Retrieve the concurrency mode for result sets created by this
	 * Statement.
	 * 
	 * @return the concurrency type, CONCUR_READ_ONLY, etc.
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int getResultSetConcurrency() throws SQLException {
		logger.println("\n" + this + ".getResultSetConcurrency()");
		logger.beginCall();
		int resultSetConcurrency;
		try {
			resultSetConcurrency = statement.getResultSetConcurrency();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + resultSetConcurrency + ")");
		return resultSetConcurrency;
	}

	/**
	 * Determine the result set type.
	 * 
	 * @return ResultSet type (SCROLL_SENSITIVE, etc).
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int getResultSetType() throws SQLException {
		logger.println("\n" + this + ".getResultSetType()");
		logger.beginCall();
		int resultSetType;
		try {
			resultSetType = statement.getResultSetType();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + resultSetType + ")");
		return resultSetType;
	}

	/**
	 * JDBC 2 Add a SQL command to the current batch of commmands for the
	 * statement. This method is optional.
	 * 
	 * @param sql
	 *            typically this is a static SQL INSERT or UPDATE statement
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void addBatch(String sql) throws SQLException {
		logger.println("\n" + this + ".addBatch(String sql)");
		logger.println("sql = " + sql);
		logger.beginCall();
		try {
			statement.addBatch(sql);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * JDBC 2 Make the set of commands in the current batch empty. This method
	 * is optional.
	 * 
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void clearBatch() throws SQLException {
		logger.println("\n" + this + ".clearBatch()");
		logger.beginCall();
		try {
			statement.clearBatch();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * JDBC 2 Submit a batch of commands to the database for execution. This
	 * method is optional.
	 * 
	 * @return an array of update counts containing one element for each command
	 *         in the batch. The array is ordered according to the order in
	 *         which commands were inserted into the batch
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int[] executeBatch() throws SQLException {
		logger.println("\n" + this + ".executeBatch()");
		logger.beginCall();
		int[] counts;
		try {
			counts = this.statement.executeBatch();
			ExtStatementInfo extStatementInfo = null;
			if (this.statement instanceof WrappedStatement) {
				extStatementInfo = ((WrappedStatement) this.statement)
						.getStatementInfo();
			} else {
				extStatementInfo = ((BaseStatement2) this.statement)
						.getStatementInfo();
			}
			String toDoBulkLoad = ((ConnectionState) extStatementInfo.baseConnection).connectProperties
					.getProperty("enableBulkLoad");
			if (toDoBulkLoad != null
					&& toDoBulkLoad.equalsIgnoreCase("true")) {
				// checking if the driver is supports Bulk load
				if (extStatementInfo.baseConnection.supportsNativeBulkLoad()) {
					long totalNumOfRows = 0;
					long numOfSuccessfulLoads = 0;
					long numOfFailedRows = 0;
					TypeInfoCache typeCache = extStatementInfo.getBulkLoadResult();
					if (typeCache != null) {
						typeCache.computeTotals();
						totalNumOfRows = typeCache.rowsRead;
						numOfSuccessfulLoads = typeCache.rowsLoaded;
						numOfFailedRows = totalNumOfRows - numOfSuccessfulLoads;
						logger.println("**************Bulk Load Attempt Successful************");
						logger.println(" Total number of rows read : " + totalNumOfRows);
						logger.println(" Total number of rows successfully loaded : "
								+ numOfSuccessfulLoads);
						logger.println(" Total number of rows that failed to load : "
								+ numOfFailedRows);
						logger.println("**************Bulk Load Attempt Successful************");
					} else {
						logger.println("**************Bulk Load Attempt Failed************");
						logger.println(extStatementInfo.bulkLoadError);
						logger.println("**************Bulk Load Attempt Failed************");

					}

				} else {
					logger.println("**************Bulk Load Attempt Failed************");
					logger.println(" Native bulk load not supported for this driver");
					logger.println("**************Bulk Load Attempt Failed************");
				}

			}

		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + logger.formatIntArray(counts) + ")");
		return counts;
	}

	/**
	 * JDBC 2 The Connection which created this Statement
	 * 
	 * @return the Connection that produced the Statement
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final Connection getConnection() throws SQLException {
		logger.println("\n" + this + ".getConnection()");
		logger.println("OK (" + connection + ")");
		return connection;
	}

	public final boolean getMoreResults(int current) throws SQLException {
		logger.println("\n" + this + ".getMoreResults(int current)");
		logger.println("current = " + current);
		logger.beginCall();
		boolean moreResults;
		try {
			moreResults = statement.getMoreResults(current);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + moreResults + ")");
		return moreResults;
	}

	public final java.sql.ResultSet getGeneratedKeys() throws SQLException {
		logger.println("\n" + this + ".getGeneratedKeys()");
		logger.beginCall();
		ResultSet generatedKeys;
		try {
			generatedKeys = statement.getGeneratedKeys();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		java.sql.ResultSet srs = null;
		if (generatedKeys != null) {
			srs = SpyClassUtility.instance
					.createResultSet(this, generatedKeys, logger,
							connection);
		}
		logger.println("OK (" + srs + ")");
		return srs;
	}

	public final int executeUpdate(String sql, int autoGeneratedKeys)
			throws SQLException {
		logger
				.println("\n" + this
						+ ".executeUpdate(String sql, int autoGeneratedKeys)");
		logger.println("sql = " + sql);
		logger.println("autoGeneratedKeys = " + autoGeneratedKeys);
		logger.beginCall();
		int executeUpdate;
		try {
			executeUpdate = statement.executeUpdate(sql, autoGeneratedKeys);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + executeUpdate + ")");
		return executeUpdate;
	}

	public final int executeUpdate(String sql, int[] columnIndexes)
			throws SQLException {
		logger.println("\n" + this
				+ ".executeUpdate(String sql, int[] columnIndexes)");
		logger.println("sql = " + sql);
		logger.println("columnIndexes = " + logger.formatIntArray(columnIndexes));
		logger.beginCall();
		int executeUpdate;
		try {
			executeUpdate = statement.executeUpdate(sql, columnIndexes);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + executeUpdate + ")");
		return executeUpdate;
	}

	public final int executeUpdate(String sql, String[] columnNames)
			throws SQLException {
		logger.println("\n" + this
				+ ".executeUpdate(String sql, String[] columnNames)");
		logger.println("sql = " + sql);
		logger.println("columnNames = " + logger.formatStringArray(columnNames));
		logger.beginCall();
		int executeUpdate;
		try {
			executeUpdate = statement.executeUpdate(sql, columnNames);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + executeUpdate + ")");
		return executeUpdate;
	}

	public final boolean execute(String sql, int autoGeneratedKeys)
			throws SQLException {
		logger.println("\n" + this
				+ ".execute(String sql, int autoGeneratedKeys)");
		logger.println("sql = " + sql);
		logger.println("autoGeneratedKeys = " + autoGeneratedKeys);
		logger.beginCall();
		boolean execute;
		try {
			execute = statement.execute(sql, autoGeneratedKeys);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + execute + ")");
		return execute;
	}

	public final boolean execute(String sql, int[] columnIndexes)
			throws SQLException {
		logger.println("\n" + this
				+ ".execute(String sql, int[] columnIndexes)");
		logger.println("sql = " + sql);
		logger.println("columnIndexes = " + logger.formatIntArray(columnIndexes));
		logger.beginCall();
		boolean execute;
		try {
			execute = statement.execute(sql, columnIndexes);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + execute + ")");
		return execute;
	}

	public final boolean execute(String sql, String[] columnNames)
			throws SQLException {
		logger.println("\n" + this
				+ ".execute(String sql, String[] columnNames)");
		logger.println("sql = " + sql);
		logger.println("columnNames = " + logger.formatStringArray(columnNames));
		logger.beginCall();
		boolean execute;
		try {
			execute = statement.execute(sql, columnNames);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + execute + ")");
		return execute;
	}

	public final int getResultSetHoldability() throws SQLException {
		logger.println("\n" + this + ".getResultSetHoldability()");
		logger.beginCall();
		int resultSetHoldability;
		try {
			resultSetHoldability = statement.getResultSetHoldability();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + resultSetHoldability + ")");
		return resultSetHoldability;
	}

	/**
	 * Gets the minimum number of bytes for a long field that must be returned
	 * in the first fetch. Any remainder of the field will be left on the
	 * server. Negative values imply fetch all bytes.
	 * 
	 * @return number of bytes to cache
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final int getLongDataCacheSize() throws SQLException {
		logger.println("\n" + this + ".getLongDataCacheSize()");
		logger.beginCall();
		int longDataCacheSize;
		try {
			longDataCacheSize = ((ExtStatement) statement)
					.getLongDataCacheSize();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + longDataCacheSize + ")");
		return longDataCacheSize;
	}

	/**
	 * Sets the minimum number of bytes for a long field that must be returned
	 * in the first fetch. Any remainder of the field will be left on the
	 * server. Negative values imply fetch all bytes.
	 * 
	 * @param cacheSize
	 *            number of bytes to cache
	 * @exception SQLException
	 *                thrown by Statement
	 */
	public final void setLongDataCacheSize(int cacheSize) throws SQLException {
		logger.println("\n" + this + ".setLongDataCacheSize(int cacheSize)");
		logger.println("cacheSize = " + cacheSize);
		logger.beginCall();
		try {
			((ExtStatement) statement).setLongDataCacheSize(cacheSize);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Print a string describing this class in a spy log.
	 * 
	 * @return description of this class
	 */
	@Override
	public String toString() {
		return "Statement[" + instanceNumber + "]";
	}

	/**
	 * Calls method in statement and catches exceptions.
	 * 
	 * @return true if statement is closed.
	 * @throws SQLException
	 */
	public boolean isClosed() throws SQLException {
		logger.println("\n" + this + ".isClosed()");
		logger.beginCall();
		boolean o = false;
		try {
			if (statement instanceof WrappedStatement) {
				o = ((WrappedStatement) statement).isClosed();
			} else {
				o = ((BaseStatement2) statement)
						.isClosed();
			}
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
		return o;
	}

	/**
	 * Calls method in statement and catches exceptions.
	 * @param poolable the poolable to set
	 * @throws SQLException 
	 */
	public void setPoolable(boolean poolable) throws SQLException {
		logger.println("\n" + this + ".setPoolable(boolean poolable)");
		logger.println("poolable = " + poolable);
		logger.beginCall();
		try {
			if (statement instanceof WrappedStatement) {
				((WrappedStatement) statement).setPoolable(poolable);
			} else {
				((BaseStatement2) statement).setPoolable(poolable);
			}
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Calls method in statement and catches exceptions.
	 * @return the poolable
	 * @throws SQLException if called on a closed statement
	 */
	public boolean isPoolable() throws SQLException {
		logger.println("\n" + this + ".isPoolable()");
		logger.beginCall();
		boolean o = false;
		try {
			if (statement instanceof WrappedStatement) {
				o = ((WrappedStatement) statement).isPoolable();
			} else {
				o = ((BaseStatement2) statement).isPoolable();
			}
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
		return o;
	}
	public void closeOnCompletion() throws SQLException {
		logger.println("\n" + this + ".closeOnCompletion()");
		logger.beginCall();
		try {
			statement.closeOnCompletion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public boolean isCloseOnCompletion() throws SQLException {
		logger.println("\n" + this + ".isCloseOnCompletion()");
		logger.beginCall();
		boolean o;
		try {
			o = statement.isCloseOnCompletion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + o + ")");
		return o;
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return com.seltera.jdbc.greenplumbase.WrapperSupport.isWrapperFor(iface, this);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		Object o = com.seltera.jdbc.greenplumbase.WrapperSupport.unwrap(iface, this);
		if (o == null)
			throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
		return iface.cast(o);
	}
}
