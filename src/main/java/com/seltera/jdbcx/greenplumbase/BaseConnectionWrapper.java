/*
 * Presents a pooled physical connection to applications as a java.sql.Connection and several
 * extension interfaces, forwarding almost every call to the BasePooledConnection held in
 * connection. Statements it creates are wrapped through JdbcWrapperFactory and recorded in the
 * statements registry, and metadata wrappers are cached in metaDataCache. This lets close hand the
 * open statements and listeners back to the pooled connection through resetConnection. close nulls
 * connection; after that, most methods hit a NullPointerException and turn it into error 6009,
 * while isClosed, isValid, getWarnings and clearWarnings answer from local state. SQLExceptions
 * whose SQL state starts with 08 are also passed, with the open statements, to the pooled
 * connection before they are rethrown.
 */
package com.seltera.jdbcx.greenplumbase;

import com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection;
import com.seltera.jdbc.base.BaseConnectionInternal;
import com.seltera.jdbc.extensions.DDBulkLoad;
import com.seltera.jdbc.extensions.ExtConnection;
import com.seltera.jdbc.extensions.ExtStatementPoolMonitor;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.JdbcWrapperFactory;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;

/**
 * Implements the standard Connection interface and the extension interfaces at once. Apart from
 * wrapping, registering and routing errors, each method delegates, so real behavior lives in the
 * pooled connection.
 */
public class BaseConnectionWrapper implements java.sql.Connection,
	ExtEmbeddedConnection, com.ddtek.jdbc.extensions.ExtEmbeddedConnection, ExtConnection,
	BaseConnectionInternal	{

	private static String footprint = "$Revision: #4 $";

	/**
	 * The pooled connection every call is forwarded to. initialize sets it and close sets it to
	 * null; the null is how every other method detects a closed wrapper, through the
	 * NullPointerException it causes.
	 */
	protected BasePooledConnection connection;
	/**
	 * Snapshot of the pooled connection's warnings taken at the start of close. getWarnings
	 * returns it once connection is null, and clearWarnings resets it to null in that state.
	 */
	protected SQLWarning warnings;
	/**
	 * Wrapped statements created through this wrapper. The full list goes to resetConnection on
	 * close, to handleErrors on class 08 errors, and to setActiveStatements before isClosed and
	 * isValid checks.
	 */
	protected ObjectRegistry statements;
	/**
	 * Listeners registered through addListener. They are passed together with the statements to
	 * resetConnection when the wrapper closes.
	 */
	protected ObjectRegistry listeners;
	/**
	 * Wrappers already built around the pooled connection's DatabaseMetaData, so getMetaData can
	 * return an existing wrapper instead of building a new one. close empties it before the
	 * connection is reset.
	 */
	protected ObjectRegistry metaDataCache;

	/**
	 * Source of the numbered SQLExceptions this wrapper raises itself: 6009 for calls on a closed
	 * wrapper, 6112 after an abort and 6126 for unsupported user switching.
	 */
	ErrorFactory errorFactory;

	/**
	 * conn stays null unless the pooled connection is a BaseConnectionInternal. A closed wrapper
	 * also yields null here rather than an exception, because instanceof is false for a null
	 * field.
	 */
	public Connection getUnderlyingConnection() throws SQLException {
        Connection conn = null;
	  	if( connection instanceof BaseConnectionInternal )
			conn = connection.getUnderlyingConnection();
	  	return conn;
	}

	/**
	 * Unlike most methods, this one does not translate a NullPointerException, so after close the
	 * exception from the null field reaches the caller as is.
	 */
	public DDBulkLoad getBulkLoad() throws SQLException	{
		return connection.getBulkLoad();
	}

/* Abort the BaseConnection associated with this ConnectionWrapper. */
	public final void abortConnection() throws SQLException	{
		// After the pooled connection is aborted, error 6112 is built and passed to
		// handleSqlException rather than thrown. It reaches the pooled connection's handleErrors
		// only if its SQL state is in class 08, and the method then returns normally.
		connection.abortConnection();
		handleSqlException(errorFactory.create(6112));
	}

	/**
	 * Synchronized on the wrapper, so two threads closing at once run one after the other; the
	 * second finds connection null and returns through the NullPointerException branch.
	 */
	public synchronized void close() throws SQLException {
		try {
			// Warnings are captured before the reset so getWarnings can still report them after
			// connection is set to null below.
			warnings = connection.fetchWarnings();
			metaDataCache.removeAll();
			// Hands every statement and listener created through this wrapper back to the pooled
			// connection, so it can deal with them before the physical connection is reused.
			connection.resetConnection(statements.getAll(), listeners.getAll());
			connection.clearWarningsInfo();
			// Nulling the field is what marks the wrapper closed; every later delegating call
			// throws NullPointerException, which the callers turn into error 6009 or a local
			// answer.
			connection = null;
		}
		catch (NullPointerException e) {
			// A repeated close lands here, because connection is already null, and is silently
			// ignored.
			return;
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Leaves every field null; initialize must run before any other method, or each call fails as
	 * if the wrapper were already closed.
	 */
	protected BaseConnectionWrapper() { }

	public BaseConnectionWrapper(BasePooledConnection connection, ErrorFactory errorFactory)	{
		initialize(connection, errorFactory);
	}
   /**
    * Public so a wrapper built with the protected constructor can be set up later. Calling it
    * again replaces all three registries, which drops any statements, listeners and metadata
    * wrappers tracked before.
    */
   public void initialize( BasePooledConnection connection, ErrorFactory errorFactory ){
		// No null check is made here: a null connection is stored and then fails with
		// NullPointerException at the inner isConnectionClosed call below.
		this.connection = connection;
		this.errorFactory = errorFactory;

		// Registries for the wrapped statements, listeners and metadata objects
		statements = new ObjectRegistry();
		listeners = new ObjectRegistry();
		metaDataCache = new ObjectRegistry();

		// The result is not used.
		connection.connection.isConnectionClosed();
   }

	/**
	 * Routes only connection-level failures to the pooled connection. For example, state "08006"
	 * starts with "08" and is forwarded with the open statements, while "42601", a null state or a
	 * closed wrapper leave the exception untouched. Callers still rethrow it themselves.
	 */
	public void handleSqlException(SQLException e)
	{
      // If the exception is in the class 08 -- Connection Exception category,
      // pass it to the pooled connection.
		if( connection != null && e.getSQLState() != null && e.getSQLState().startsWith("08") )
		{
			// The full registry list is sent so the pooled connection knows which statements were
			// open when the connection failed.
			LinkedList stmtLst = statements.getAll();
			connection.handleErrors(e, stmtLst);   // Send the exceptions and list of statements to the pooled connection.
		}
	}

	/**
	 * Pattern shared by nearly every delegating method: a NullPointerException means close has
	 * nulled connection and becomes error 6009, while an SQLException is routed through
	 * handleSqlException and then rethrown unchanged.
	 */
	public Statement createStatement() throws SQLException
	{
		try
		{
			Statement statement = connection.newStatement();
			// The application receives the wrapper, never the raw statement, so statement calls
			// can be tied back to this connection.
			WrappedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			// Registration must follow a successful wrap; if newStatement throws, nothing is added
			// to the registry.
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Same wrap, register and return sequence as createStatement, using the prepared-statement
	 * wrapper.
	 */
	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		try
		{
			PreparedStatement statement = connection.newPreparedStatement(sql);
			WrappedPreparedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Same sequence again, with the callable-statement wrapper.
	 */
	public CallableStatement prepareCall(String sql) throws SQLException
	{
		try {
			CallableStatement statement = connection.newCallableStatement(sql);
			WrappedCallableStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Translation of the SQL text is done entirely by the pooled connection; the wrapper adds only
	 * the closed-state and class 08 error handling.
	 */
	public String nativeSQL(String sql) throws SQLException	{
		try {
			return connection.toNativeSql(sql);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public void setAutoCommit(boolean autoCommit) throws SQLException {
		try {
			connection.setAutoCommitMode(autoCommit);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public boolean getAutoCommit() throws SQLException {
		try {
			return connection.getAutoCommitMode();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public void commit() throws SQLException {
		try {
			connection.commitTransaction();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	public void rollback() throws SQLException {
		try {
			connection.rollbackTransaction();
		}
		catch( NullPointerException e ) {
			throw buildSqlException();
		}
		catch( SQLException e ) {
			handleSqlException(e);
			throw e;
		}
   	}

	/**
	 * Unlike most methods, a closed wrapper gives no error here: the NullPointerException path
	 * answers true.
	 */
	public boolean isClosed() throws SQLException {
		try {
			// Pass the active statements to the pooled connection
			connection.setActiveStatements( statements.getAll());
			// The active statements are set on the line above first, so the pooled connection's
			// closed check can take the wrapper's open statements into account.
			return connection.isConnectionClosed();
		}
		catch (NullPointerException e) {
			return true;
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
    }

	/**
	 * The pooled connection's metadata is looked up in metaDataCache first. Only on a miss is a
	 * new wrapper built and cached, so later calls that find it reuse the same wrapper.
	 */
	public DatabaseMetaData getMetaData() throws SQLException {
		try {
			DatabaseMetaData metaData = connection.fetchMetaData();
			// The cast holds because only WrappedDatabaseMetaData objects are ever added to
			// metaDataCache.
			WrappedDatabaseMetaData result = (WrappedDatabaseMetaData)metaDataCache.find(metaData);
			if (result == null) {
				result = JdbcWrapperFactory.factory.wrap(metaData, this);
				metaDataCache.add(result);
			}
			return result;
		}
		catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	public void setReadOnly(boolean readOnly) throws SQLException {
		try {
			connection.setReadOnlyMode(readOnly);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	public boolean isReadOnly() throws SQLException{
		try {
			return connection.isReadOnlyMode();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public void setCatalog(String catalog) throws SQLException {
		try {
			connection.setCatalogName(catalog);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public String getCatalog() throws SQLException {
		try {
			return connection.getCatalogName();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public void setTransactionIsolation(int level) throws SQLException {
		try {
			connection.setIsolationLevel(level);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}

	}

	public int getTransactionIsolation() throws SQLException {
		try {
			return connection.getIsolationLevel();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * While open, the live warnings of the pooled connection are returned. After close, the
	 * snapshot taken in close is returned instead of an error.
	 */
	public SQLWarning getWarnings() throws SQLException {
		try {
			return connection.fetchWarnings();
		}
	 	catch (NullPointerException e) {
			return warnings;
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public void clearWarnings() throws SQLException {
		try {
			connection.clearWarningsInfo();
		}
	 	catch (NullPointerException e) {
			// On a closed wrapper, clearing means dropping the snapshot, so a later getWarnings
			// returns null.
			warnings = null;
			return;
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	/**
	 * Overload passing result set type and concurrency through; wrapping and registration are the
	 * same as the no-argument form.
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
	{
		try
		{
			Statement statement = connection.newStatement(resultSetType, resultSetConcurrency);
			WrappedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Type and concurrency variant of prepareStatement; the statement is registered exactly like
	 * the plain form.
	 */
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
	{
		try
		{
			PreparedStatement statement = connection.newPreparedStatement(sql, resultSetType, resultSetConcurrency);
			WrappedPreparedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e)
		{
			throw buildSqlException();
		}
		catch (SQLException e)
		{
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Type and concurrency variant of prepareCall, registered like the plain form.
	 */
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
	{
		try
		{
			CallableStatement statement = connection.newCallableStatement(sql, resultSetType, resultSetConcurrency);
			WrappedCallableStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e)
		{
			throw buildSqlException();
		}
		catch (SQLException e)
		{
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * The map is whatever the pooled connection returns; the wrapper neither copies nor checks it.
	 */
	public Map getTypeMap() throws SQLException {
		try {
               return connection.getTypeMapping();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e)
		{
			handleSqlException(e);
			throw e;
		}
	}

	public void setTypeMap(Map map) throws SQLException {
		try {
               connection.setTypeMapping(map);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e)
		{
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Single place that builds the closed-wrapper error 6009, used by every NullPointerException
	 * branch that throws.
	 */
	protected SQLException buildSqlException()
	{
		return errorFactory.create(6009);
	}

	/* Connection.setClientInfo reports its failures as SQLClientInfoException. */
	static java.sql.SQLClientInfoException clientInfoException(SQLException e)
	{
		// Passes an exception through when it already has the required type, so it is not wrapped
		// twice.
		if (e instanceof java.sql.SQLClientInfoException)
			return (java.sql.SQLClientInfoException) e;
		// The failed-properties map is null, and the original exception is kept as the cause with
		// its message, SQL state and vendor code.
		return new java.sql.SQLClientInfoException(e.getMessage(), e.getSQLState(), e.getErrorCode(), null, e);
	}

	public void setHoldability(int holdability) throws SQLException {
		try {
			connection.setHoldabilityValue(holdability);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	public int getHoldability() throws SQLException {
		try {
			return connection.getHoldabilityValue();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	/**
	 * Savepoints come straight from the pooled connection and are not tracked by any registry
	 * here.
	 */
	public Savepoint setSavepoint() throws SQLException {
		try {
			return connection.newSavepoint();
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   }

	public Savepoint setSavepoint(String name) throws SQLException {
		try {
			return connection.newNamedSavepoint(name);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	public void rollback(Savepoint savepoint) throws SQLException {
		try {
			connection.rollbackToSavepoint(savepoint);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		try {
			connection.releaseSavepointOf(savepoint);
		}
	 	catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
   	}

   /**
    * Holdability variant of createStatement; registered like the others, so close also resets
    * these statements.
    */
   public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
   {
		try	{
			Statement statement = connection.newStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
			WrappedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch( NullPointerException e ) {
			throw buildSqlException();
		}
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
		}
	}

   /**
    * Holdability variant of prepareStatement, with the same registration.
    */
   public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
   {
		try	{
			PreparedStatement statement = connection.newPreparedStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
			WrappedPreparedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch( NullPointerException e ){
			throw buildSqlException();
		}
		catch( SQLException e ){
			handleSqlException(e);
			throw e;
		}
	}

   /**
    * Holdability variant of prepareCall, with the same registration.
    */
   public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
   {
		try	{
			CallableStatement statement = connection.newCallableStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
			WrappedCallableStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
		catch( NullPointerException e ){
			throw buildSqlException();
		}
		catch( SQLException e ){
			handleSqlException(e);
			throw e;
		}
  	}

   /**
    * Generated-key variants of prepareStatement, including the column index and column name forms
    * below, wrap and register in the same way.
    */
   public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
   {
		try {
			PreparedStatement statement = connection.newPreparedStatement(sql, autoGeneratedKeys);
			WrappedPreparedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e)	{
			throw buildSqlException();
		}
		catch (SQLException e)	{
			handleSqlException(e);
			throw e;
		}
	}

   public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
   {
		try {
			PreparedStatement statement = connection.newPreparedStatement(sql, columnIndexes);
			WrappedPreparedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e)	{
			throw buildSqlException();
		}
		catch (SQLException e)	{
			handleSqlException(e);
			throw e;
		}
	}

   public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
   {
		try {
			PreparedStatement statement = connection.newPreparedStatement(sql, columnNames);
			WrappedPreparedStatement wrappedStatement = JdbcWrapperFactory.factory.wrap(this, statement);
			statements.add(wrappedStatement);
			return wrappedStatement;
		}
	 	catch (NullPointerException e)	{
			throw buildSqlException();
		}
		catch (SQLException e)	{
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Only NullPointerException is caught, so an SQLException from unlock propagates without going
	 * through handleSqlException.
	 */
	public boolean unlock( String password ) throws SQLException
   {
	   	boolean status = false;
		try	{
			status = connection.unlock(password);
		}
		catch( NullPointerException e )	{
            throw buildSqlException();
         }
		return status;
	}

	/**
	 * Synchronized, as are getAttribute and close, so attribute access does not overlap a close of
	 * the same wrapper.
	 */
	public synchronized void setAttribute(String name, Object value) throws SQLException{
		try {
			connection.setAttribute(name, value);
		}
 	    catch( NullPointerException e ) {
	    	throw buildSqlException();
	    }
	    catch( SQLException e )	{
	    	handleSqlException(e);
	    	throw e;
	   	}
   	}

	public synchronized Object getAttribute(String name) throws SQLException {
		try {
			return connection.getAttribute(name);
		}
		catch( NullPointerException e )	{
		    	throw buildSqlException();
		 }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	  	}
   	}

	public void setClientApplicationName(String applicationName) throws SQLException
	{
		try	{
			connection.setClientApplicationName(applicationName);
		}
		catch( NullPointerException e )	{
			throw buildSqlException();
		}
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	   	}
	}

	public String getClientApplicationName() throws SQLException {
		try {
			return connection.getClientApplicationName();
		}
		catch( NullPointerException e )	{
		    	throw buildSqlException();
		 }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	  	}
   }

    /**
     * Alias that goes through setClientApplicationName, so it shares its error handling.
     */
    public void setApplicationName(String applicationName) throws SQLException
	{
		setClientApplicationName(applicationName);
	}

	/**
	 * Alias that reads back the value stored by setClientApplicationName.
	 */
	public String getApplicationName() throws SQLException {
		return getClientApplicationName();
	}

	public void setClientHostName(String hostName) throws SQLException
	{
		try	{
			connection.setClientHostName(hostName);
		}
		catch( NullPointerException e )	{
			throw buildSqlException();
		}
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	   	}
	}

	public String getClientHostName() throws SQLException {
		try {
			return connection.getClientHostName();
		}
		catch( NullPointerException e )	{
		    	throw buildSqlException();
		 }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	  	}
   	}

	public void setClientUser(String user) throws SQLException
	{
		try	{
			connection.setClientUser(user);
		}
		catch( NullPointerException e )	{
			throw buildSqlException();
		}
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	   	}
	}

	public String getClientUser() throws SQLException {
		try {
			return connection.getClientUser();
		}
		catch( NullPointerException e )	{
		    	throw buildSqlException();
		 }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	  	}
   	}

	public void setClientAccountingInfo(String accountingInfo) throws SQLException
	{
		try	{
			connection.setClientAccountingInfo(accountingInfo);
		}
		catch( NullPointerException e )	{
			throw buildSqlException();
		}
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	   	}
	}

	public String getClientAccountingInfo() throws SQLException {
		try {
			return connection.getClientAccountingInfo();
		}
		catch( NullPointerException e )	{
		    	throw buildSqlException();
		 }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	  	}
	}

   /**
    * Alias for setClientAccountingInfo; getAccountingInfo below reads the same value.
    */
   public void setAccountingInfo(String accountingInfo) throws SQLException
	{
		setClientAccountingInfo(accountingInfo);
	}

	public String getAccountingInfo() throws SQLException {
		return getClientAccountingInfo();
	}

	public void setClientProgramID(String programId) throws SQLException
	{
		try	{
			connection.setClientProgramID(programId);
		}
		catch( NullPointerException e )	{
			throw buildSqlException();
		}
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	   	}
	}

	public String getClientProgramID() throws SQLException {
		try {
			return connection.getClientProgramID();
		}
		catch( NullPointerException e )	{
		    	throw buildSqlException();
		 }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	  	}
   }

	/**
	 * Alias for setClientProgramID; getProgramID below reads the same value.
	 */
	public void setProgramID(String programId) throws SQLException
	{
		setClientProgramID(programId);
	}

	public String getProgramID() throws SQLException {
		return getClientProgramID();
	}

	/**
	 * Reading the user is delegated, but every setCurrentUser overload and resetUser below always
	 * throw error 6126 with the method name, whatever the argument and whether the wrapper is open
	 * or closed.
	 */
	public String getCurrentUser() throws SQLException {
		try {
			return connection.getCurrentUser();
		}
		catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public void setCurrentUser(String userName) throws SQLException
	{
		throw errorFactory.create(6126, new String[] {"setCurrentUser"});
	}

	public void setCurrentUser(String userName, Properties properties) throws SQLException
	{
		throw errorFactory.create(6126, new String[] {"setCurrentUser"});
	}

	public void setCurrentUser(Subject subject) throws SQLException
	{
		throw errorFactory.create(6126, new String[] {"setCurrentUser"});
	}

	public void setCurrentUser(Subject subject, Properties properties) throws SQLException
	{
		throw errorFactory.create(6126, new String[] {"setCurrentUser"});
	}

	public void resetUser() throws SQLException
	{
		throw errorFactory.create(6126, new String[] {"resetUser"});
	}

	/**
	 * The answer comes from the pooled connection even though user switching through this wrapper
	 * always fails with 6126.
	 */
	public boolean supportsReauthentication() throws SQLException {
		try {
			return connection.supportsReauthentication();
		}
		catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Reads a single client info value from the pooled connection with the usual closed-wrapper
	 * and class 08 error handling.
	 */
	public String getClientInfo(String name) throws SQLException {
		try	{
			return connection.getClientInfoValue(name);
		}
		catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	public Properties getClientInfo() throws SQLException {
		try	{
			return connection.getClientInfoProperties();
		}
		catch (NullPointerException e) {
			throw buildSqlException();
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw e;
		}
	}

	/**
	 * The interface permits only SQLClientInfoException, so both the closed-wrapper error and any
	 * SQLException pass through clientInfoException. handleSqlException still sees the original
	 * exception first.
	 */
	public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException
	{
		try {
			connection.setClientInfoValue(name, value);
		}
		catch (NullPointerException e) {
			throw clientInfoException(buildSqlException());
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw clientInfoException(e);
		}
	}

	/**
	 * Properties variant, with the same exception conversion as the single-value form.
	 */
	public void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException
	{
		try {
			connection.setClientInfoProperties(properties);
		}
		catch (NullPointerException e) {
			throw clientInfoException(buildSqlException());
		}
		catch (SQLException e) {
			handleSqlException(e);
			throw clientInfoException(e);
		}
	}

	/**
	 * No try block: after close, the NullPointerException reaches the caller untranslated.
	 */
	public ExtStatementPoolMonitor getStatementPoolMonitor() throws SQLException
	{
		return connection.getStatementPoolMonitor();
	}

	/**
	 * A closed wrapper is reported invalid instead of raising an error. While open, the active
	 * statements are refreshed before the pooled connection runs its check with the given timeout.
	 */
	public boolean isValid(int timeout) throws SQLException {
		try
		{
			connection.setActiveStatements(statements.getAll());
			return connection.isValidConnection(timeout);
		}
		catch (NullPointerException e)
		{
			return false;
		}
		catch (SQLException e)
		{
			handleSqlException(e);
			throw e;
		}
	}

   /**
    * Package-private hooks that keep the registries in step; listeners added here are handed over
    * by close.
    */
   final void addListener(Listener listener) {
		listeners.add(listener);
   }

   final void clearStatements()
	{
		statements.clear();
	}

   final void clearListeners()
	{
		listeners.clear();
	}

   final void clearMetaDataCache()
	{
		metaDataCache.clear();
	}

	/**
	 * Removing a statement keeps it out of the list passed to resetConnection, handleErrors and
	 * setActiveStatements.
	 */
	final void removeStatement(WrappedStatement statement)	{
		statements.remove(statement);
	}

   final void removeListener(Listener listener)	{
		listeners.remove(listener);
	}

	// JDBC 4 API
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		// For the JDBC 4 factory methods, a closed wrapper returns null rather than raising error
		// 6009 as the statement factories do.
		try {
			return connection.newArrayOf(typeName, elements);
		}
		catch( NullPointerException e ) {
            return null;
	    }
		catch( SQLException e ) {
			handleSqlException(e);
			throw e;
	    }
	}

	public Blob createBlob() throws SQLException {
		try	{
			return connection.newBlob();
		}
			catch( NullPointerException e )	{
				return null;
	    }
		catch( SQLException e ) {
			handleSqlException(e);
			throw e;
	    }
	}

	public Clob createClob() throws SQLException {
		try	{
			return connection.newClob();
		}
		catch( NullPointerException e )	{
			return null;
	    }
		catch( SQLException e ) {
			handleSqlException(e);
			throw e;
	    }
	}

	/**
	 * Struct and Array objects come straight from the pooled connection and are not registered, so
	 * close does not track them.
	 */
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		try	{
			return connection.createStruct(typeName, attributes);
		}
		catch( NullPointerException e )	{
			return null;
	    }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	    }
	}

   public Array createArray(String typeName, Object[] elements) throws SQLException {
		try	{
			return connection.createArray(typeName, elements);
		}
		catch( NullPointerException e )	{
			return null;
	    }
		catch( SQLException e )	{
			handleSqlException(e);
			throw e;
	    }
	}   
      
   
	/**
	 * Returns null on a closed wrapper instead of throwing; class 08 errors are still routed
	 * before the rethrow.
	 */
	public String getCommunicationCharset() throws SQLException {
		try
		{
			return connection.getCommunicationCharset();
		}
		catch( NullPointerException e )
        	{
        	    return null;
        	}
		catch( SQLException e )
        	{
        	    handleSqlException(e);
        	    throw e;
        	}
   	}

	/**
	 * Same null-on-closed handling as getCommunicationCharset.
	 */
	public String getUnicodeCommunicationCharset() throws SQLException {
		try
		{
			return connection.getUnicodeCommunicationCharset();
		}
		catch( NullPointerException e )
      	{
      	    return null;
      	}
		catch( SQLException e )
      	{
      	    handleSqlException(e);
          	throw e;
      	}
   	}


   /**
    * Unlike the charset getters, a closed wrapper raises error 6009 here.
    */
   public int getNetworkTimeout() throws SQLException {
      try
      {
         return connection.getNetworkTimeout();
      }
      catch( NullPointerException e )
      {
         throw buildSqlException();
      }
      catch( SQLException e )
      {
         handleSqlException(e);
         throw e;
      }
   }

   public void setNetworkTimeout(int milliseconds) throws SQLException {
      try
      {
         connection.setNetworkTimeout( milliseconds );

      }
      catch( NullPointerException e )
      {
         throw buildSqlException();
      }
      catch( SQLException e )
      {
         handleSqlException(e);
         throw e;
      }
   }

   /**
    * No try block, so neither closed-state translation nor class 08 routing applies.
    */
   public int[] getD2CInfo() throws SQLException {
      return connection.getD2CInfo();
   }

   public java.sql.NClob createNClob() throws SQLException {
      try {
         // Goes one level deeper, to the connection field of the pooled connection. A null wrapper
         // connection still surfaces as NullPointerException and becomes error 6009.
         return connection.connection.createNClob();
      }
      catch( NullPointerException e ) {
         throw buildSqlException();
      }
      catch( SQLException e ) {
         handleSqlException(e);
         throw e;
      }
   }

   public java.sql.SQLXML createSQLXML() throws SQLException {
      try {
         return connection.connection.createSQLXML();
      }
      catch( NullPointerException e ) {
         throw buildSqlException();
      }
      catch( SQLException e ) {
         handleSqlException(e);
         throw e;
      }
   }

   /**
    * Schema calls are also made on the pooled connection's inner connection field rather than on
    * BasePooledConnection itself.
    */
   public void setSchema(String schema) throws SQLException {
      try {
         connection.connection.setSchema(schema);
      }
      catch( NullPointerException e ) {
         throw buildSqlException();
      }
      catch( SQLException e ) {
         handleSqlException(e);
         throw e;
      }
   }

   public String getSchema() throws SQLException {
      try {
         return connection.connection.getSchema();
      }
      catch( NullPointerException e ) {
         throw buildSqlException();
      }
      catch( SQLException e ) {
         handleSqlException(e);
         throw e;
      }
   }

   /* JDBC 4.1 abort: the physical connection is aborted as by abortConnection. */
   public void abort(java.util.concurrent.Executor executor) throws SQLException {
      // Aborting a closed wrapper does nothing. The executor is not used: the abort runs on the
      // calling thread through abortConnection.
      if (connection == null)
         return;
      abortConnection();
   }

   public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
      try {
         // This overload hands the executor to the inner connection, while the single-argument
         // form goes through the pooled connection's own setNetworkTimeout.
         connection.connection.setNetworkTimeout(executor, milliseconds);
      }
      catch( NullPointerException e ) {
         throw buildSqlException();
      }
      catch( SQLException e ) {
         handleSqlException(e);
         throw e;
      }
   }

   public boolean isWrapperFor(Class<?> iface) throws SQLException {
      // Both the check and unwrap below delegate to WrapperSupport with this wrapper as the
      // starting object.
      return com.seltera.jdbc.greenplumbase.WrapperSupport.isWrapperFor(iface, this);
   }

   public <T> T unwrap(Class<T> iface) throws SQLException {
      Object o = com.seltera.jdbc.greenplumbase.WrapperSupport.unwrap(iface, this);
      // A null from WrapperSupport means no match, reported as an SQLException naming the
      // requested class. Otherwise the cast cannot fail for the requested type.
      if (o == null)
         throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
      return iface.cast(o);
   }
}
