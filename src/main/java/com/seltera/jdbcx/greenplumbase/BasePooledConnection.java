/*
 * Wraps one BaseConnection as a pooled connection and forwards each data, transaction, savepoint,
 * client-info, reauthentication and factory call to it unchanged. getConnection hands out one
 * wrapper at a time from JdbcWrapperFactory, guarded by inUse. resetConnection closes the
 * statements and result sets it is given, rolls back and closes the physical connection, then
 * sends connectionClosed to the registered listeners. isConnectionClosed and isValidConnection
 * scan the connection's warnings for SQLState class 08 and report such a warning through
 * handleErrors as connectionErrorOccurred. Once an error event has fired, errorOccurred suppresses
 * later closed events. The no-arg constructor leaves the connection and listener list unset, so
 * init must run before any other call.
 */
package com.seltera.jdbcx.greenplumbase;

import com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection;
import com.seltera.jdbc.base.BaseConnectionInternal;
import com.seltera.jdbc.extensions.DDBulkLoad;
import com.seltera.jdbc.extensions.ExtConnection;
import com.seltera.jdbc.extensions.ExtPooledConnection;
import com.seltera.jdbc.extensions.ExtStatementPoolMonitor;
import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.JdbcWrapperFactory;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

/**
* Implements javax.sql.PooledConnection on top of a BaseConnection.
* 
* All actual JDBC calls are delegated to the wrapped BaseConnection.
*
*/
public class BasePooledConnection implements PooledConnection,
												ExtEmbeddedConnection,
												com.ddtek.jdbc.extensions.ExtEmbeddedConnection, 
												ExtConnection,
												BaseConnectionInternal,
												ExtPooledConnection {

	private static String footprint = "$Revision: #10 $";
	/**
	 * Physical connection that every forwarding method calls; set only by init and never replaced
	 * by a wrapper.
	 */
	protected BaseConnection connection;
	/**
	 * Connection event listeners in registration order, each held once; the list is created by
	 * init, so listeners added before a second init call are dropped.
	 */
	private Vector connectionListeners;
	/**
	 * Created with the object rather than in init, so statement listeners can be registered even
	 * before init has run.
	 */
	private Vector statementListeners = new Vector();
	/**
	 * True from a successful getConnection until commonReset clears it; while true, a further
	 * getConnection throws error 6048.
	 */
	protected boolean inUse;
	protected ErrorFactory errorFactory;
	/**
	 * Set by fireConnectionError and never cleared in this class, so after the first error event
	 * no connectionClosed event is sent for this object.
	 */
	private boolean errorOccurred;
	/**
	 * Statement list handed to handleErrors when a class-08 warning is found; null until
	 * setActiveStatements supplies one.
	 */
	private List activeStatements;
	
	
	public BasePooledConnection() {}
	
	
	public BasePooledConnection(BaseConnection tempConn){
		init(tempConn);
	}
	
	
	/**
	 * Returns the wrapped com.seltera.jdbc.greenplumbase.BaseConnection.
	 * 
	 * @return The com.seltera.jdbc.greenplumbase.BaseConnection this object wraps.
	 * @throws SQLException
	 */
	public Connection getUnderlyingConnection() throws SQLException{
		// Returns the physical connection itself, so calls made on it do not pass through this
		// object's inUse tracking or listener events.
		return connection;
	}
	
	
	/**
	 * Returns the bulk load object of the wrapped connection.
	 * 
	 * See the DDBulkLoad interface for details
	 * 
	 * @return DDBulkLoad
	 */
	public DDBulkLoad getBulkLoad() throws SQLException{
		return this.connection.getBulkLoad();
	}
	
	
	
	/**
	 * Resets inUse to false and builds a fresh listener list; the error factory comes from
	 * tempConn, so tempConn must not be null.
	 */
	public void init(BaseConnection tempConn){
		connection = tempConn;
		connectionListeners = new Vector();
		inUse = false;
		
		errorFactory = connection.getErrorFactory();
	}
	
	/**
	 * From here on, unless a comment says otherwise, each method passes its arguments straight to
	 * the same-purpose JDBC or extension method of the wrapped connection and returns its result
	 * or exception unchanged.
	 */
	public Statement newStatement() throws SQLException{
		return this.connection.createStatement();
	}
	
	public PreparedStatement newPreparedStatement(String sql)
	throws SQLException
	{
		return this.connection.prepareStatement(sql);
	}
	
	public CallableStatement newCallableStatement(String sql)
	throws SQLException 
	{
		return this.connection.prepareCall(sql);
	}
	
	public String toNativeSql(String sql) throws SQLException {
		return this.connection.nativeSQL(sql);
	}
	
	public void setAutoCommitMode(boolean autoCommit)
			throws SQLException {
		this.connection.setAutoCommit(autoCommit);
	}
	
	public boolean getAutoCommitMode() throws SQLException {
		return this.connection.getAutoCommit();
	}
	
	public void commitTransaction()
			throws SQLException {
		this.connection.commit();
	}
	
	public void rollbackTransaction() throws SQLException{
		this.connection.rollback();
	}

	public void abortConnection() throws SQLException {
		connection.abortConnection();
	}
	
    /**
     * Closes the physical connection directly: unlike resetConnection it fires no listener event
     * and leaves inUse as it is.
     */
    public void close() throws SQLException
	{
    	connection.close();
	}
    
    final void setActiveStatements(final List ss)
    {
    	this.activeStatements = ss;
    }
    
	/**
	 * Returns the connection's own isClosed result; the warning scan below only adds an error
	 * event and never changes that result.
	 */
	public boolean isConnectionClosed() throws SQLException {
		
		SQLWarning warning = null;
		boolean closed;
		// Holding the connection lock keeps isClosed and the warning read together and keeps them
		// from overlapping resetConnection, which locks the same object.
		synchronized (connection){
			closed = connection.isClosed();
			if(closed){
				// warnings are only read when the connection is closed
				try{
					warning = connection.getWarnings();
				}catch(SQLException e){
					// no warnings available
				}
			}
		}
		// The scan runs after the lock is released, so listeners are called without the connection
		// lock held.
		if(closed){
			SQLException exception = null;
			// Walks the warning chain and stops at the first class-08 state; for a chain "01000"
			// then "08006" the first is skipped, the second fires one error event, and any later
			// warnings are not looked at.
			for( ; warning != null ; warning = warning.getNextWarning()){
				String state = warning.getSQLState();
				// SQLState class 08 is a connection exception
				if(state != null
						&& state.length() > 1
						&& state.charAt(0) == '0'
						&& state.charAt(1) == '8'){
					exception = new SQLException(warning.getMessage(),state);
					handleErrors(exception, this.activeStatements);
					closed = true;
					break;
				}
			}
		}
		return closed;
	}
	
	public DatabaseMetaData fetchMetaData()
	throws SQLException
    {
		return this.connection.getMetaData();
	}
    
    
    public void setReadOnlyMode(boolean readOnly) 
    throws SQLException
    {
    	this.connection.setReadOnly(readOnly);
    }
    
    public boolean isReadOnlyMode()
    throws SQLException
    {
    	return this.connection.isReadOnly();
    }
    
    public void setCatalogName(String cat)
	throws SQLException
	{
    	this.connection.setCatalog(cat);
	}
    
    public String getCatalogName()
    throws SQLException
    {
    	return this.connection.getCatalog();
    }
    
    public void setIsolationLevel(int isolationLevel)
    throws SQLException
    {
    	this.connection.setTransactionIsolation(isolationLevel);
    }
    
    public int getIsolationLevel()
    throws SQLException
    {
    	return this.connection.getTransactionIsolation();
    }
    
    public SQLWarning fetchWarnings()
    throws SQLException
    {
    	return this.connection.getWarnings();
    }
    
    public void clearWarningsInfo()
    throws SQLException
    {
    	this.connection.clearWarnings();
    }
    public Statement newStatement(int resultType, int concurrency) throws SQLException
	{
    	return this.connection.createStatement(resultType, concurrency);
	}
    public PreparedStatement newPreparedStatement(
                        String sql, int resultType, int concurrency) 
	throws SQLException 
	{
    	return this.connection.prepareStatement(sql, resultType, concurrency);
	}
    
    public CallableStatement newCallableStatement(
                        String sql, int resultType, int concurrency) 
	throws SQLException
	{
    	return this.connection.prepareCall(sql, resultType, concurrency);
	}
    
    public java.util.Map getTypeMapping()
    throws java.sql.SQLException
    {
    	return this.connection.getTypeMap();
    }
    
    public void setTypeMapping(java.util.Map map)
    throws java.sql.SQLException
    {
    	this.connection.setTypeMap(map);
    }
    /**
     * Closes the given Statement and ResultSet objects, resets the wrapped connection
     * and notifies the listeners that the connection was closed.
     */
    public synchronized void resetConnection(List statements, List resultSets){

    	try{
    		synchronized (this.connection) {
    			// Statements and result sets are closed while the physical connection is still
    			// open, before rollbackAndClose ends it.
    			commonReset(statements, resultSets);

	        	this.connection.rollbackAndClose();
			} // end synchronized

			// listeners are notified outside the connection lock
			fireConnectionClosed();

    	}catch(SQLException sqle){
    			// The failure is reported to listeners and then swallowed, so the caller sees a
    			// normal return.
    			handleErrors(sqle, statements);
    			return;
    	}   	
    }

    /**
     * Clears inUse before any close, so even when a close throws, the next getConnection can hand
     * out a wrapper. All statements are closed before any result set; a close that throws stops
     * the loop there. Neither list may be null.
     */
    void commonReset(final List statements, final List resultSets) throws SQLException
    {
		    		
			inUse = false;

			final java.util.Iterator i = statements.iterator();
			while(i.hasNext()) {
				Statement s = (Statement)i.next();
				s.close();
			}				

			for (java.util.Iterator it = resultSets.iterator(); it.hasNext();) {
    			ResultSet result = (ResultSet) it.next();
				result.close();
			}// end for
    	
	}
    
    /**
     * Does nothing once errorOccurred is set, so listeners that received an error event get no
     * closed event afterwards. Listeners are called in registration order.
     */
    final void fireConnectionClosed() throws SQLException
    {
    	if(!errorOccurred) {
			ConnectionEvent e = new ConnectionEvent(this);
			int length = connectionListeners.size();
			for(int i=0; i<length; i++) {
				((ConnectionEventListener)connectionListeners.elementAt(i)).connectionClosed(e);
			}
    	}
    }

    /**
     * Sets errorOccurred before notifying, so a closed event fired from inside a listener's
     * callback is already suppressed.
     */
    final void fireConnectionError(SQLException ex)
    {
		errorOccurred = true;
    	ConnectionEvent e = new ConnectionEvent(this, ex);
		int length = connectionListeners.size();
		for(int i = 0; i < length; i++) {
			((ConnectionEventListener)connectionListeners.elementAt(i)).connectionErrorOccurred(e);
		}
    }
    
    // Subclasses can override this method.
    void handleErrors(SQLException e, List statements)
	{
   		fireConnectionError(e);
	}
	
	public synchronized void addConnectionEventListener(ConnectionEventListener listener) {
		// Null and already registered listeners are ignored, so each listener gets every event
		// once.
		if(listener==null)
			return;
		if(connectionListeners.contains(listener))
			return;
		connectionListeners.addElement(listener);
	}
	
    /**
     * First call creates a wrapper around this object and its error factory and marks the object
     * in use; a second call before resetConnection throws error 6048. inUse is set only after the
     * factory returns, so a factory failure leaves the object free.
     */
    public synchronized java.sql.Connection getConnection()
    throws java.sql.SQLException
    {							
		if(!inUse){
			
			BaseConnectionWrapper connectionWrapper =
				JdbcWrapperFactory.instance.createConnectionWrapper(this, errorFactory);
			
			inUse = true;
			
			return connectionWrapper;
		}
		throw errorFactory.createException(6048);
    }
    
	/**
	 * A null or unregistered listener leaves the list unchanged.
	 */
	public synchronized void removeConnectionEventListener(ConnectionEventListener listener)
    {
    	if(listener==null)
			return;
    	connectionListeners.removeElement(listener);
    }

	public synchronized void addStatementEventListener(javax.sql.StatementEventListener listener) {
		// Null and duplicate statement listeners are ignored.
		if(listener!=null && !statementListeners.contains(listener))
			statementListeners.addElement(listener);
	}

	public synchronized void removeStatementEventListener(javax.sql.StatementEventListener listener) {
		// Removing a listener that was never added, or null, leaves the list unchanged.
		statementListeners.removeElement(listener);
	}
	
	public boolean unlock(final String key) throws SQLException
	{
		return connection.unlock(key);
	}
	
	public void setHoldabilityValue( int holdability )
	throws SQLException
	{
		connection.setHoldability(holdability);	
	}
	
	public int getHoldabilityValue()
	throws SQLException
	{
		return connection.getHoldability();	
	}

	public Savepoint newSavepoint() throws SQLException
	{
		return connection.setSavepoint();
	}
	
	public Savepoint newNamedSavepoint(String name) throws SQLException
	{
		return connection.setSavepoint(name);
	}

	public void rollbackToSavepoint(Savepoint savepoint) throws SQLException
	{
		connection.rollback(savepoint);
	}

	public void releaseSavepointOf(Savepoint savepoint) throws SQLException
	{
		connection.releaseSavepoint(savepoint);
	}
	
	public Statement newStatement( int resultSetType, int resultSetConcurrency, int resultSetHoldability )
	throws SQLException
	{
		return connection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
	}
    
    public PreparedStatement newPreparedStatement(
                        String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) 
	throws SQLException
	{
    	return connection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}
    
    public CallableStatement newCallableStatement(
                        String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) 
	throws SQLException
	{
    	return connection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

    public PreparedStatement newPreparedStatement(
    		String sql, int autogeneratedKeys)
    throws SQLException
    {
    	return connection.prepareStatement( sql, autogeneratedKeys );
    }
    
    public PreparedStatement newPreparedStatement(
    		String sql, int[] columnIndexes)
    throws SQLException
    {
    	return connection.prepareStatement( sql, columnIndexes );
    }
    
    public PreparedStatement newPreparedStatement(
    		String sql, String[] columnNames)
    throws SQLException
    {
    	return connection.prepareStatement( sql, columnNames );
    }

	public void setAttribute(String name, Object value) throws SQLException {
		connection.setAttribute(name, value);
	}
	
	public Object getAttribute(String name) throws SQLException {
		return connection.getAttribute(name);
	}

	public String getClientApplicationName() throws SQLException {
		return connection.getClientApplicationName();
	}
	
	public String getApplicationName() throws SQLException {
		return connection.getApplicationName();
	}

	public void setApplicationName(String applicationName) throws SQLException {
		connection.setApplicationName(applicationName);
	}
	
	public void setClientApplicationName(String clientApp) throws SQLException{
		connection.setClientApplicationName(clientApp);
	}
	
	public String getClientHostName() throws SQLException {
		return connection.getClientHostName();
	}

	public void setClientHostName(String clientHostname) throws SQLException {
		connection.setClientHostName(clientHostname);
	}
	
	public String getClientUser() throws SQLException {
		return connection.getClientUser();
	}
	
	public void setClientUser(String clientUser) throws SQLException {
		connection.setClientUser(clientUser);
	}
	
	public String getAccountingInfo() throws SQLException {
		return connection.getAccountingInfo();
	}

	public String getClientAccountingInfo() throws SQLException {
		return connection.getClientAccountingInfo();
	}

	public void setClientAccountingInfo(String clientAccountingInfo) throws SQLException {
		connection.setClientAccountingInfo(clientAccountingInfo);
	}
	
	public void setAccountingInfo(String accountingInfo) throws SQLException {
		connection.setAccountingInfo(accountingInfo);
	}

	public String getProgramID() throws SQLException {
		return connection.getProgramID();
	}
	
	public void setProgramID(String programID) throws SQLException {
		connection.setProgramID(programID);
	}
	
	public String getClientProgramID() throws SQLException {
		return connection.getClientProgramID();
	}

	public void setClientProgramID(String clientProgramID) throws SQLException {
		connection.setClientProgramID(clientProgramID);
	}
	
	public String getCurrentUser() throws SQLException {
		return connection.getCurrentUser();
	}

	public void setCurrentUser(String password) throws SQLException {
		connection.setCurrentUser(password);
	}
	
	public void setCurrentUser(String password, Properties info) throws SQLException {
		connection.setCurrentUser(password,info);
	}
	
	public void setCurrentUser(Subject subject) throws SQLException {
		connection.setCurrentUser(subject);
	}

	public void setCurrentUser(Subject subject, Properties info) throws SQLException {
		connection.setCurrentUser(subject,info);
	}

	public void resetUser() throws SQLException {
		connection.resetUser();
	}
	
	public boolean supportsReauthentication() throws SQLException {
		return connection.supportsReauthentication();		
	}
	
	public ExtStatementPoolMonitor getStatementPoolMonitor() throws SQLException{
		return connection.getStatementPoolMonitor();
	}

	public String getClientInfoValue(String name) throws SQLException {
		return connection.getClientInfo(name);
	}

	public Properties getClientInfoProperties() throws SQLException {
		return connection.getClientInfo();
	}

	public void setClientInfoValue(String name, String value) throws SQLException {
		connection.setClientInfo(name,value);
	}

	public void setClientInfoProperties(Properties properties) throws SQLException {
		connection.setClientInfo(properties);
	}
	
	/**
	 * Follows isConnectionClosed with the test inverted: the timeout goes unchanged to isValid,
	 * warnings are read only when the connection is not valid, and the first class-08 warning
	 * fires one error event. The result is always the value isValid returned.
	 */
	public boolean isValidConnection(int timeout) throws SQLException{
		SQLWarning warning = null;
		boolean valid;
		// Same lock as isConnectionClosed, for the same reason: isValid and the warning read stay
		// together.
		synchronized (connection){
			valid = connection.isValid(timeout);
			if(!valid){
				// warnings are only read when the connection is not valid
				try{
					warning = connection.getWarnings();
				}catch(SQLException e){
					// no warnings available
				}
			}
		}
		if(!valid){
			SQLException exception = null;
			for( ; warning != null ; warning = warning.getNextWarning()){
				String state = warning.getSQLState();
				// SQLState class 08 is a connection exception
				if(state != null
						&& state.length() > 1
						&& state.charAt(0) == '0'
						&& state.charAt(1) == '8'){
					exception = new SQLException(warning.getMessage(),state);
					handleErrors(exception, this.activeStatements);
					valid = false;
					break;
				}
			}
		}
		return valid;

	}

	public String getCommunicationCharset() throws SQLException {
		return connection.getCommunicationCharset();
	}

	public String getUnicodeCommunicationCharset() throws SQLException {
		return connection.getUnicodeCommunicationCharset();
	}

	public int getNetworkTimeout() throws SQLException {
		return connection.getNetworkTimeout();
	}

	public void setNetworkTimeout(int milliseconds) throws SQLException {
		connection.setNetworkTimeout(milliseconds);		
	}
	
	public Array newArrayOf(String typeName, Object[] elements) throws SQLException {
		return connection.createArrayOf(typeName, elements);
	}
	
	public Blob newBlob() throws SQLException {
		return connection.createBlob();
	}
	
	public Clob newClob() throws SQLException {
		return connection.createClob();
	}
	
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		return connection.createStruct(typeName, attributes);
	}
	
	public Array createArray(String typeName, Object[] elements) throws SQLException {
		return connection.createArray(typeName, elements);
	}

	public int[] getD2CInfo() throws SQLException {
		return connection.getD2CInfo();
	}
}
