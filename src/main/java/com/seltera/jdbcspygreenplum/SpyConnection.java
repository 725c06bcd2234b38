/*
 * Wraps a JDBC connection so that calls can be written to a trace log, and hands out statements
 * and metadata that are wrapped to log to the same logger. init records the wrapped connection,
 * takes a connection number from a counter shared by the whole class, and installs a logger that
 * writes nothing. It then sends a probe call with a random number to the driver, and only if the
 * driver's answer matches the expected value does it swap in the real logger and log the
 * connection options. Most methods then follow one pattern: log the call and its arguments, call
 * beforeCall, call the wrapped connection, call afterCall on both the success and failure paths,
 * then log "OK" with any result. Failures are turned into SQLExceptions by the logger. Driver
 * extension calls reach the wrapped connection through interface casts that sit inside those try
 * blocks.
 */
package com.seltera.jdbcspygreenplum;

import com.ddtek.jdbc.extensions.ExtEmbeddedConnection;
import com.ddtek.jdbc.extensions.SlExtensionInterface;
import com.seltera.greenplumutil.ByteUtil;
import com.seltera.jdbc.base.BaseConnectionInternal;
import com.seltera.jdbc.extensions.DDBulkLoad;
import com.seltera.jdbc.extensions.ExtConnection;
import com.seltera.jdbc.extensions.ExtLogControl;
import com.seltera.jdbc.extensions.ExtStatementPoolMonitor;
import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbcx.greenplumbase.BaseConnectionWrapper;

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
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.security.auth.Subject;

/**
 * Implements the standard Connection interface and several driver extension interfaces, so callers
 * can use this wrapper wherever the driver's own connection type is expected. Each interface
 * method is answered by delegating to underlyingConnection.
 */
public class SpyConnection implements Connection, ExtConnection, 
	BaseConnectionInternal, ExtEmbeddedConnection, ExtLogControl,
	SlExtensionInterface, com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection,  
	com.merant.SlExtensionInterface {
	private static String footprint = "$Revision: #4 $";
	/**
	 * The connection that every delegated call reaches. It is set only by init, and this class
	 * never replaces it after that.
	 */
	protected Connection underlyingConnection;
	/**
	 * Where trace output goes. Until init's probe succeeds this holds the silent logger from
	 * createNullLogger, and after that it holds the logger given to init. Statements and metadata
	 * created here receive this same logger.
	 */
	protected SpyLogger logger;
	/**
	 * Number shown by toString in every log header, as in "Connection[3]". It stays 0 until init
	 * runs.
	 */
	private int connectionId;
	/**
	 * Shared by all instances and changed only inside init while the SpyConnection class lock is
	 * held, so two connections initialised at the same time never get the same number.
	 */
	private static int connectionCount = 0;

	/**
	 * Leaves the logger and the wrapped connection null and the id at 0. Most methods below
	 * dereference logger, so init must run before this object is used.
	 */
	public SpyConnection(){
		
	}
	/**
	 * Delegates entirely to init, so the probe handshake and the logging of connection options
	 * happen during construction.
	 */
	public SpyConnection(Connection underlyingConnection, SpyLogger logger) {
		init(underlyingConnection, logger);
	}
	
	/**
	 * Returns the connection two levels down, not underlyingConnection itself. It asks the wrapped
	 * connection for its own underlying connection, and yields null when the wrapped object does
	 * not implement BaseConnectionInternal.
	 */
	public Connection getUnderlyingConnection() throws SQLException {
		return underlyingConnection instanceof BaseConnectionInternal ? 
			((BaseConnectionInternal)underlyingConnection).getUnderlyingConnection() : null;
	}
	
	/**
	 * Creates a bulk-load object that traces to this connection's logger. The call is logged in
	 * the form of a factory call that takes this connection.
	 */
	public DDBulkLoad createBulkLoad() throws SQLException { 
		logger.println("\nDDBulkLoadFactory.getInstance(Connection con)");
		logger.println("con = " + this);
		// Passes the connection from getUnderlyingConnection, which is two levels below this
		// wrapper and may be null. The cast to BaseConnection throws ClassCastException when that
		// object is of another type.
		DDBulkLoad dbl = new SpyBulkLoad( (BaseConnection)getUnderlyingConnection(), logger); 
		logger.println("OK (" + dbl + ")");
		return dbl;
	}
		
	/**
	 * Sets the wrapped connection, assigns an id, and decides through a probe call whether tracing
	 * is switched on for this connection. Only SQLException is caught, so a failed probe quietly
	 * leaves the connection untraced but still usable.
	 */
	public void init(Connection underlyingConnection, SpyLogger logger) {
		this.underlyingConnection = underlyingConnection;
		// The silent logger is installed first, so every method works even when the probe below
		// fails or does not match.
		this.logger = createNullLogger();	
		// Pre-increment, so the first connection initialised in the process gets id 1. Calling
		// init again on the same object takes a new id.
		synchronized (SpyConnection.class) { connectionId = ++connectionCount; }

		//
		// Only trace this connection if the driver answers the "ddtc"
		// stored procedure with the expected value for a random number.
		// Otherwise the silent logger stays in place.
		//
		try {
			// Sent straight to the wrapped connection and not through this class's prepareCall.
			// This SQL text is the same marker that prepareCall checks for when deciding to use a
			// silent logger.
			CallableStatement cs = underlyingConnection.prepareCall("--!ddtc!\n{call ddtc(?)}");
			// A fresh random value on each init means the expected answer changes from one
			// connection to the next.
			long $num = new java.util.Random().nextLong();
			cs.setLong(1, $num);
			cs.execute();	
			long $ddtc = cs.getLong(1);
			cs.close();
			// The expected answer is the sent number XORed with the fixed constant and then
			// divided by 3 using long integer division, which truncates toward zero. Any other
			// answer leaves the silent logger in place.
			if($ddtc == ($num ^ 0x1b69b4be052fab1L) / 3) {
				// Swapped in before the metadata reads below. Those reads are therefore logged
				// themselves, and tracing stays on even if one of them then throws.
				this.logger = logger;
				
				// Calls this class's own getMetaData, which returns the wrapped metadata object.
				// The cast assumes that SpyClassUtility wraps metadata as SpyDatabaseMetaData.
				SpyDatabaseMetaData dmd = (SpyDatabaseMetaData)this.getMetaData();
				String $url = dmd.getURL();
				String $driverName = dmd.getDriverName();
				String $driverVersion = dmd.getDriverVersion();
				String $productName = dmd.getDatabaseProductName();
				String $productVersion = dmd.getDatabaseProductVersion();
				
				logger.println("\nConnection Options : ");
				// Break connection properties apart from URL string
				StringTokenizer st = new StringTokenizer($url, ";");
				st.nextToken();	// ignore connection URL prefix
				// Print connection properties
				while (st.hasMoreTokens()) logger.println("\t\t" + st.nextToken().toString());
				logger.println("Driver Name = " + $driverName);
				logger.println("Driver Version = " + $driverVersion);
				logger.println("Database Name = " + $productName);
				logger.println("Database Version = " + $productVersion);
			}
		} catch (SQLException sqle) {}
	}
	/**
	 * Sets the flag on whichever logger init left in place, including the silent one when the
	 * probe did not match.
	 */
	public void setEnableLogging (boolean enableLoggingParam) {
		logger.enableLogging = enableLoggingParam;
	}
	public boolean getEnableLogging () {
		return logger.enableLogging;
	}
	
	/**
	 * Builds an anonymous SpyLogger whose call brackets and configure do nothing and whose writer
	 * throws away every character. init starts with it, and prepareCall uses a fresh one for the
	 * probe SQL.
	 */
	private final SpyLogger createNullLogger() {
		return new SpyLogger() {
		
			// methods in this class are intended to be items that do not cause
			// traffic to the log since all are disabled or do not write output
			final void beforeCall() {}
			// Overridden with empty bodies, so the beforeCall and afterCall pairs in the
			// delegating methods have no effect while this logger is in use.
			final void afterCall() {}
			protected void configure(SpyConfigInterface config) {}
			// Returns a new PrintWriter on each call. Closing one, as close() does, does not
			// affect later calls.
			protected java.io.PrintWriter getWriter() {
			
				// The inner Writer ignores writes and its flush and close do nothing, so anything
				// printed through this logger is lost.
				return new java.io.PrintWriter(new java.io.Writer() {
					public void write(char[] cbuf,int off,int len) throws java.io.IOException {}
					public void flush() throws java.io.IOException {}
					public void close() throws java.io.IOException {}
				});
			}
		};
	}
	
	/**
	 * Delegates to the driver extension abort. The ExtConnection cast is inside the try, so a
	 * wrapped connection without that extension produces a SQLException from the logger rather
	 * than a ClassCastException.
	 */
	public void abortConnection() throws SQLException {
		logger.println("\n" + this + ".abortConnection()");
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).abortConnection();
		} catch(Throwable e) {
			// afterCall runs on the failure path too, so every beforeCall is matched by one
			// afterCall whether or not the driver call succeeds.
			logger.afterCall();
			// logger.sqlException turns any Throwable, including runtime exceptions and errors,
			// into the exception that is thrown, so callers see a SQLException type.
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	/**
	 * Shows the pattern used by most methods below: log the header using toString, call
	 * beforeCall, delegate, call afterCall, wrap the result, and log "OK (result)". The wrapped
	 * object is what callers get back.
	 */
	public final Statement createStatement() throws SQLException {
		logger.println("\n" + this + ".createStatement()");
		logger.beforeCall();
		Statement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.createStatement();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		// The statement is wrapped with this connection's logger and with this object as its
		// parent, so calls on the statement are traced in the same log. The cast restores the
		// Statement type for the caller.
		Statement returnValue = (Statement)(SpyClassUtility.instance.wrapStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Logs the full SQL text before the driver sees it, so a statement the driver rejects still
	 * appears in the trace.
	 */
	public final PreparedStatement prepareStatement(String sql) throws SQLException {
		logger.println("\n" + this + ".prepareStatement(String sql)");
		logger.println("sql = " + sql);
		logger.beforeCall();
		PreparedStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareStatement(sql);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		PreparedStatement returnValue = (PreparedStatement)(SpyClassUtility.instance.wrapPreparedStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Same pattern as the other delegating methods, but the logger is chosen per call. The probe
	 * text that init uses is never traced, and neither is any use of the statement this call
	 * returns.
	 */
	public final CallableStatement prepareCall(String sql) throws SQLException {
		
		SpyLogger l;
		// An exact string match: SQL that differs by even one character, including its whitespace
		// or the "--!ddtc!" comment line, goes to the connection's normal logger.
		if("--!ddtc!\n{call ddtc(?)}".equals(sql)) l = createNullLogger();
		else l = this.logger;
		l.println("\n" + this + ".prepareCall(String sql)");
		l.println("sql = " + sql);
		l.beforeCall();
		CallableStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareCall(sql);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		l.afterCall();
		// The chosen logger goes with the statement, so for the probe text the later setLong,
		// execute and getLong calls are silent as well.
		CallableStatement returnValue = (CallableStatement)(SpyClassUtility.instance.wrapCallableStatement(underlying_returnValue, l, this));
		l.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Returns the driver's translated SQL unchanged and logs it. No object wrapping is needed
	 * because the result is a String.
	 */
	public final String nativeSQL(String sql) throws SQLException {
		logger.println("\n" + this + ".nativeSQL(String sql)");
		logger.println("sql = " + sql);
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = underlyingConnection.nativeSQL(sql);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Logs the requested value before delegating, so a failed switch still shows what was asked
	 * for.
	 */
	public final void setAutoCommit(boolean autoCommit) throws SQLException {
		logger.println("\n" + this + ".setAutoCommit(boolean autoCommit)");
		logger.println("autoCommit = " + autoCommit);
		logger.beforeCall();
		try {
			underlyingConnection.setAutoCommit(autoCommit);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final boolean getAutoCommit() throws SQLException {
		logger.println("\n" + this + ".getAutoCommit()");
		logger.beforeCall();
		boolean returnValue;
		try {
			returnValue = underlyingConnection.getAutoCommit();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Commit and rollback carry no return value, so their success line is a bare "OK".
	 */
	public final void commit() throws SQLException {
		logger.println("\n" + this + ".commit()");
		logger.beforeCall();
		try {
			underlyingConnection.commit();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final void rollback() throws SQLException {
		logger.println("\n" + this + ".rollback()");
		logger.beforeCall();
		try {
			underlyingConnection.rollback();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	/**
	 * Closes the wrapped connection first. The log writer is released only after that succeeds, so
	 * a failed close leaves tracing usable.
	 */
	public final void close() throws SQLException {
		logger.println("\n" + this + ".close()");
		logger.beforeCall();
		try {
			underlyingConnection.close();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
		// A SpyLoggerForDataSource keeps its writer open. For any other logger, closing this
		// connection closes the writer that getWriter returns.
		if(!(logger instanceof SpyLoggerForDataSource)) {
			java.io.PrintWriter pw = logger.getWriter();
			if(pw != null) {pw.close();}
		}
		
		
	}	

	public final boolean isClosed() throws SQLException {
		logger.println("\n" + this + ".isClosed()");
		logger.beforeCall();
		boolean returnValue;
		try {
			returnValue = underlyingConnection.isClosed();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Wraps the driver metadata so that metadata calls are traced and linked back to this
	 * connection. init depends on this wrapping when it casts to SpyDatabaseMetaData.
	 */
	public final DatabaseMetaData getMetaData() throws SQLException {
		logger.println("\n" + this + ".getMetaData()");
		logger.beforeCall();
		DatabaseMetaData underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.getMetaData();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		// Wrapped with the logger that is current at call time. When init calls this after the
		// probe matches, that is already the real logger.
		DatabaseMetaData returnValue = (DatabaseMetaData)(SpyClassUtility.instance.wrapMetaData(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final void setReadOnly(boolean readOnly) throws SQLException {
		logger.println("\n" + this + ".setReadOnly(boolean readOnly)");
		logger.println("readOnly = " + readOnly);
		logger.beforeCall();
		try {
			underlyingConnection.setReadOnly(readOnly);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final boolean isReadOnly() throws SQLException {
		logger.println("\n" + this + ".isReadOnly()");
		logger.beforeCall();
		boolean returnValue;
		try {
			returnValue = underlyingConnection.isReadOnly();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final void setCatalog(String catalog) throws SQLException {
		logger.println("\n" + this + ".setCatalog(String catalog)");
		logger.println("catalog = " + catalog);
		logger.beforeCall();
		try {
			underlyingConnection.setCatalog(catalog);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final String getCatalog() throws SQLException {
		logger.println("\n" + this + ".getCatalog()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = underlyingConnection.getCatalog();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * The isolation level is logged as its raw int, so the trace shows the numeric code of the
	 * Connection isolation constant.
	 */
	public final void setTransactionIsolation(int level) throws SQLException {
		logger.println("\n" + this + ".setTransactionIsolation(int level)");
		logger.println("level = " + level);
		logger.beforeCall();
		try {
			underlyingConnection.setTransactionIsolation(level);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final int getTransactionIsolation() throws SQLException {
		logger.println("\n" + this + ".getTransactionIsolation()");
		logger.beforeCall();
		int returnValue;
		try {
			returnValue = underlyingConnection.getTransactionIsolation();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Returns the driver's warning chain as is. Instead of the usual "OK (value)", the chain is
	 * logged through printWarnings, followed by a bare "OK".
	 */
	public final SQLWarning getWarnings() throws SQLException {
		logger.println("\n" + this + ".getWarnings()");
		logger.beforeCall();
		SQLWarning returnValue;
		try {
			returnValue = underlyingConnection.getWarnings();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.printWarnings(returnValue);
		logger.println("OK");
		return returnValue;
	}	

	public final void clearWarnings() throws SQLException {
		logger.println("\n" + this + ".clearWarnings()");
		logger.beforeCall();
		try {
			underlyingConnection.clearWarnings();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	/**
	 * Each argument line starts with a newline and the connection name, as in
	 * "Connection[2]resultSetType = 1003". The one-argument overloads print "name = value" only.
	 */
	public final Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		logger.println("\n" + this + ".createStatement(int resultSetType, int resultSetConcurrency)");
		logger.println("\n" + this + "resultSetType = " + resultSetType);
		logger.println("\n" + this + "resultSetConcurrency = " + resultSetConcurrency);
		logger.beforeCall();
		Statement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.createStatement(resultSetType, resultSetConcurrency);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		Statement returnValue = (Statement)(SpyClassUtility.instance.wrapStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * The same as the one-argument prepareStatement, plus the result-set type and concurrency,
	 * which are logged with the longer prefix format.
	 */
	public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		logger.println("\n" + this + ".prepareStatement(String sql, int resultSetType, int resultSetConcurrency)");
		logger.println("\n" + this + "sql = " + sql);
		logger.println("\n" + this + "resultSetType = " + resultSetType);
		logger.println("\n" + this + "resultSetConcurrency = " + resultSetConcurrency);
		logger.beforeCall();
		PreparedStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareStatement(sql, resultSetType, resultSetConcurrency);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		PreparedStatement returnValue = (PreparedStatement)(SpyClassUtility.instance.wrapPreparedStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Unlike the one-argument overload, this one has no check for the probe SQL and always uses
	 * the connection's logger.
	 */
	public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		logger.println("\n" + this + ".prepareCall(String sql, int resultSetType, int resultSetConcurrency)");
		logger.println("\n" + this + "sql = " + sql);
		logger.println("\n" + this + "resultSetType = " + resultSetType);
		logger.println("\n" + this + "resultSetConcurrency = " + resultSetConcurrency);
		logger.beforeCall();
		CallableStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareCall(sql, resultSetType, resultSetConcurrency);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		CallableStatement returnValue = (CallableStatement)(SpyClassUtility.instance.wrapCallableStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * The map is returned exactly as the driver gives it, and the log line shows it through its
	 * toString.
	 */
	public final java.util.Map getTypeMap() throws SQLException {
		logger.println("\n" + this + ".getTypeMap()");
		logger.beforeCall();
		Map returnValue;
		try {
			returnValue = underlyingConnection.getTypeMap();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * The map is handed to the driver as given. The log line shows its entries through
	 * Map.toString.
	 */
	public final void setTypeMap(java.util.Map map) throws SQLException {
		logger.println("\n" + this + ".setTypeMap(java.util.Map map)");
		logger.println("map = " + map);
		logger.beforeCall();
		try {
			underlyingConnection.setTypeMap(map);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final void setHoldability(int holdability) throws SQLException {
		logger.println("\n" + this + ".setHoldability(int holdability)");
		logger.println("holdability = " + holdability);
		logger.beforeCall();
		try {
			underlyingConnection.setHoldability(holdability);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final int getHoldability() throws SQLException {
		logger.println("\n" + this + ".getHoldability()");
		logger.beforeCall();
		int returnValue;
		try {
			returnValue = underlyingConnection.getHoldability();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Savepoints are returned unwrapped, so later calls on them are not traced. They are still
	 * logged here through toString.
	 */
	public final Savepoint setSavepoint() throws SQLException {
		logger.println("\n" + this + ".setSavepoint()");
		logger.beforeCall();
		Savepoint returnValue;
		try {
			returnValue = underlyingConnection.setSavepoint();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final Savepoint setSavepoint(String name) throws SQLException {
		logger.println("\n" + this + ".setSavepoint(String name)");
		logger.println("name = " + name);
		logger.beforeCall();
		Savepoint returnValue;
		try {
			returnValue = underlyingConnection.setSavepoint(name);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * The savepoint is passed through unchanged, so it must be one the wrapped connection created
	 * itself, such as one returned by setSavepoint above.
	 */
	public final void rollback(Savepoint savepoint) throws SQLException {
		logger.println("\n" + this + ".rollback(Savepoint savepoint)");
		logger.println("savepoint = " + savepoint);
		logger.beforeCall();
		try {
			underlyingConnection.rollback(savepoint);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public final void releaseSavepoint(Savepoint savepoint) throws SQLException {
		logger.println("\n" + this + ".releaseSavepoint(Savepoint savepoint)");
		logger.println("savepoint = " + savepoint);
		logger.beforeCall();
		try {
			underlyingConnection.releaseSavepoint(savepoint);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	/**
	 * The three-argument overload adds holdability. Its arguments are logged in the same prefixed
	 * format as the two-argument form.
	 */
	public final Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		logger.println("\n" + this + ".createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)");
		logger.println("\n" + this + "resultSetType = " + resultSetType);
		logger.println("\n" + this + "resultSetConcurrency = " + resultSetConcurrency);
		logger.println("\n" + this + "resultSetHoldability = " + resultSetHoldability);
		logger.beforeCall();
		Statement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		Statement returnValue = (Statement)(SpyClassUtility.instance.wrapStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		logger.println("\n" + this + ".prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)");
		logger.println("\n" + this + "sql = " + sql);
		logger.println("\n" + this + "resultSetType = " + resultSetType);
		logger.println("\n" + this + "resultSetConcurrency = " + resultSetConcurrency);
		logger.println("\n" + this + "resultSetHoldability = " + resultSetHoldability);
		logger.beforeCall();
		PreparedStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		PreparedStatement returnValue = (PreparedStatement)(SpyClassUtility.instance.wrapPreparedStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		logger.println("\n" + this + ".prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)");
		logger.println("\n" + this + "sql = " + sql);
		logger.println("\n" + this + "resultSetType = " + resultSetType);
		logger.println("\n" + this + "resultSetConcurrency = " + resultSetConcurrency);
		logger.println("\n" + this + "resultSetHoldability = " + resultSetHoldability);
		logger.beforeCall();
		CallableStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		CallableStatement returnValue = (CallableStatement)(SpyClassUtility.instance.wrapCallableStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		logger.println("\n" + this + ".prepareStatement(String sql, int autoGeneratedKeys)");
		logger.println("sql = " + sql);
		logger.println("autoGeneratedKeys = " + autoGeneratedKeys);
		logger.beforeCall();
		PreparedStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareStatement(sql, autoGeneratedKeys);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		PreparedStatement returnValue = (PreparedStatement)(SpyClassUtility.instance.wrapPreparedStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final PreparedStatement prepareStatement(String sql, int columnIndexes[]) throws SQLException {
		logger.println("\n" + this + ".prepareStatement(String sql, int[] columnIndexes)");
		logger.println("sql = " + sql);
		// The column index array is printed through the logger's formatIntArray, so the trace
		// shows the values and not the array's identity string.
		logger.println("columnIndexes = " + logger.formatIntArray(columnIndexes));
		logger.beforeCall();
		PreparedStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareStatement(sql, columnIndexes);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		PreparedStatement returnValue = (PreparedStatement)(SpyClassUtility.instance.wrapPreparedStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public final PreparedStatement prepareStatement(String sql, String columnNames[]) throws SQLException {
		logger.println("\n" + this + ".prepareStatement(String sql, String[] columnNames)");
		logger.println("sql = " + sql);
		// The column names are formatted through formatStringArray, which plays the same role for
		// strings that formatIntArray plays for indexes.
		logger.println("columnNames = " + logger.formatStringArray(columnNames));
		logger.beforeCall();
		PreparedStatement underlying_returnValue;
		try {
			underlying_returnValue = underlyingConnection.prepareStatement(sql, columnNames);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		PreparedStatement returnValue = (PreparedStatement)(SpyClassUtility.instance.wrapPreparedStatement(underlying_returnValue, logger, this));
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	


	// Implementation of ExtEmbeddedConnection interface
	public boolean unlock(String unlockCode) throws SQLException {
		// Not traced. It tries one ExtEmbeddedConnection interface and then a second one with the
		// same name in another package, and uses the first that the wrapped connection implements.
		if(underlyingConnection instanceof ExtEmbeddedConnection) {
			return ((ExtEmbeddedConnection)underlyingConnection).unlock(unlockCode);
		}
		if(underlyingConnection instanceof com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection) {
			return ((com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection)underlyingConnection).unlock(unlockCode);
		}
		// Reached only when the wrapped connection implements neither unlock interface.
		throw new SQLException("This method cannot be called on this driver");
	}
	
	/**
	 * Not traced. It checks the two SlExtensionInterface variants in the same order as unlock.
	 */
	public void setApplicationId(String driverId) throws SQLException {
		if(underlyingConnection instanceof SlExtensionInterface) {
			((SlExtensionInterface)underlyingConnection).setApplicationId(driverId);
		} else if(underlyingConnection instanceof com.merant.SlExtensionInterface) {
			((com.merant.SlExtensionInterface)underlyingConnection).setApplicationId(driverId);
		} else {
			throw new SQLException("This method cannot be called on this driver");
		}
	}	

	/**
	 * Checks only the com.merant SlExtensionInterface variant. A wrapped connection that
	 * implements only the other variant gets the exception.
	 */
	public void setOemId(String oemId) throws SQLException {
		if(underlyingConnection instanceof com.merant.SlExtensionInterface) {
			((com.merant.SlExtensionInterface)underlyingConnection).setOemId(oemId);
		} else {
			throw new SQLException("This method cannot be called on this driver");
		}
	}	

	/**
	 * This text starts every log header, as in "Connection[5].commit()". Statements wrapped with
	 * this object as their parent can be matched to it in the trace.
	 */
	public final String toString() {
		return "Connection[" + connectionId + "]";
	}
	
	/**
	 * Logs the name and value and delegates through ExtConnection. The cast is inside the try, so
	 * a connection without that extension yields a SQLException from the logger.
	 */
	public void setAttribute(String name, Object value) throws SQLException {
		logger.println("\n" + this + ".setAttribute(String attrName, Object attrValue)");
		logger.println("attrName = " + name);
		logger.println("attrValue = " + value);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setAttribute(name, value);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}

	/**
	 * The attribute value is returned exactly as the driver gives it, and the log line shows its
	 * toString.
	 */
	public Object getAttribute(String name) throws SQLException {
		logger.println("\n" + this + ".getAttribute(String attrName)");
		logger.println("attrName = " + name);
		logger.beforeCall();
		Object returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getAttribute(name);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	/**
	 * The client application name, host, user, accounting info and program id setters and getters
	 * below all follow this cast-inside-try pattern and differ only in the property they forward.
	 */
	public void setClientApplicationName(String clientDriverId) throws SQLException {
		logger.println("\n" + this + ".setClientApplicationName(String name)");
		logger.println("name = " + clientDriverId);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setClientApplicationName(clientDriverId);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getClientApplicationName() throws SQLException {
		logger.println("\n" + this + ".getClientApplicationName()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getClientApplicationName();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public void setApplicationName(String applicationName) throws SQLException {
		logger.println("\n" + this + ".setApplicationName(String name)");
		logger.println("name = " + applicationName);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setApplicationName(applicationName);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getApplicationName() throws SQLException {
		logger.println("\n" + this + ".getApplicationName()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getApplicationName();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public void setClientHostName(String hostname) throws SQLException {
		logger.println("\n" + this + ".setClientHostName(String name)");
		logger.println("name = " + hostname);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setClientHostName(hostname);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getClientHostName() throws SQLException {
		logger.println("\n" + this + ".getClientHostName()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getClientHostName();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public void setClientUser(String clientUser) throws SQLException {
		logger.println("\n" + this + ".setClientUser(String user)");
		logger.println("name = " + clientUser);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setClientUser(clientUser);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getClientUser() throws SQLException {
		logger.println("\n" + this + ".getClientUser()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getClientUser();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public void setClientAccountingInfo(String clientAccountingInfo) throws SQLException {
		logger.println("\n" + this + ".setClientAccountingInfo(String name)");
		logger.println("name = " + clientAccountingInfo);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setClientAccountingInfo(clientAccountingInfo);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getClientAccountingInfo() throws SQLException {
		logger.println("\n" + this + ".getClientAccountingInfo()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getClientAccountingInfo();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public void setAccountingInfo(String accountingInfo) throws SQLException {
		logger.println("\n" + this + ".setAccountingInfo(String name)");
		logger.println("name = " + accountingInfo);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setAccountingInfo(accountingInfo);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getAccountingInfo() throws SQLException {
		logger.println("\n" + this + ".getAccountingInfo()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getAccountingInfo();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	public void setClientProgramID(String clientProgramID) throws SQLException {
		logger.println("\n" + this + ".setClientProgramID(String name)");
		logger.println("name = " + clientProgramID);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setClientProgramID(clientProgramID);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getClientProgramID() throws SQLException {
		logger.println("\n" + this + ".getClientProgramID()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getClientProgramID();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	
	
	public void setProgramID(String programID) throws SQLException {
		logger.println("\n" + this + ".setProgramID(String name)");
		logger.println("name = " + programID);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setProgramID(programID);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}	

	public String getProgramID() throws SQLException {
		logger.println("\n" + this + ".getProgramID()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getProgramID();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}	

	/**
	 * Synchronized on this wrapper, so this method and the other current-user, reset and
	 * reauthentication methods cannot run at the same time on the same SpyConnection.
	 */
	public synchronized String getCurrentUser() throws SQLException{
		logger.println("\n" + this + ".getCurrentUser()");
		logger.beforeCall();
		String returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).getCurrentUser();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public synchronized void setCurrentUser(String newUser) throws SQLException{
		logger.println("\n" + this + ".setCurrentUser(String username)");
		logger.println("username = " + newUser);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setCurrentUser(newUser);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}

	/**
	 * The options Properties are written to the log in full through their toString, whatever keys
	 * they hold.
	 */
	synchronized public void setCurrentUser(String newUser, Properties userSecurityInformation) throws SQLException{
		logger.println("\n" + this + ".setCurrentUser(String username,Properties options)");
		logger.println("username = " + newUser);
		logger.println("options = " + userSecurityInformation);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setCurrentUser(newUser, userSecurityInformation);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}

	/**
	 * The Subject is logged through its toString before the reauthentication request reaches the
	 * driver.
	 */
	synchronized public void setCurrentUser(Subject newUser) throws SQLException{
		logger.println("\n" + this + ".setCurrentUser(Subject subject)");
		logger.println("subject = " + newUser);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setCurrentUser(newUser);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}

	synchronized public void setCurrentUser(Subject newUser,Properties userSecurityInformation) throws SQLException{
		logger.println("\n" + this + ".setCurrentUser(Subject subject,Properties options)");
		logger.println("subject = " + newUser);
		logger.println("options = " + userSecurityInformation);
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).setCurrentUser(newUser, userSecurityInformation);
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}

	/**
	 * Holds the same lock as the setCurrentUser overloads, so a reset cannot overlap a user switch
	 * made through this wrapper.
	 */
	synchronized public void resetUser() throws SQLException{
		logger.println("\n" + this + ".resetUser()");
		logger.beforeCall();
		try {
			((ExtConnection)underlyingConnection).resetUser();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}

	/**
	 * Logs the driver's answer like the other boolean queries and holds the same per-wrapper lock
	 * as the user-switching methods.
	 */
	synchronized public boolean supportsReauthentication() throws SQLException{	
		logger.println("\n" + this + ".supportsReauthentication()");
		logger.beforeCall();
		boolean returnValue;
		try {
			returnValue = ((ExtConnection)underlyingConnection).supportsReauthentication();
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	/**
	 * Not traced. The driver's monitor is returned directly, and this cast, unlike the ones above,
	 * is not inside a try block.
	 */
	public ExtStatementPoolMonitor getStatementPoolMonitor() throws SQLException {
		return ((ExtConnection)underlyingConnection).getStatementPoolMonitor();
	}
	
	/**
	 * Chooses the call target by type: BaseConnectionWrapper when the wrapped object is one,
	 * otherwise a cast to BaseConnection. The methods below that use this pattern share this
	 * order.
	 */
	public String getClientInfo(String name) throws SQLException {
		logger.println("\n" + this + ".getClientInfo(String name)");
		logger.println("name = " + name);
		logger.beforeCall();
		String returnValue;
		try {
			// The wrapper type is checked first. Any other type falls to the BaseConnection cast,
			// and a ClassCastException there is caught and turned into a SQLException.
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).getClientInfo(name);	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).getClientInfo(name);
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}
	
	public Properties getClientInfo() throws SQLException {
		logger.println("\n" + this + ".getClientInfo()");
		logger.beforeCall();
		Properties returnValue;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).getClientInfo();	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).getClientInfo();
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}
	
	/**
	 * Declared to throw only SQLClientInfoException, so the converted exception from the logger is
	 * passed through clientInfoException before being thrown.
	 */
	public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
		logger.println("\n" + this + ".setClientInfo(String name, String value)");
		logger.println("name = " + name);
		logger.println("value = " + value);
		logger.beforeCall();
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				((BaseConnectionWrapper)underlyingConnection).setClientInfo(name,value);	
			}else {
				((BaseConnection)underlyingConnection).setClientInfo(name, value);
			}
		} catch(Throwable e) {
			logger.afterCall();
			// The logger's conversion runs first, so the failure is recorded the same way as in
			// the other methods before its type is adjusted.
			throw clientInfoException(logger.sqlException(e));
		}
		logger.afterCall();
		logger.println("OK");
	}
	
	public void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException {
		logger.println("\n" + this + ".setClientInfo(Properties properties)");
		logger.println("properties = " + properties);
		logger.beforeCall();
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				((BaseConnectionWrapper)underlyingConnection).setClientInfo(properties);	
			}else {
				((BaseConnection)underlyingConnection).setClientInfo(properties);
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw clientInfoException(logger.sqlException(e));
		}
		logger.afterCall();
		logger.println("OK");
	}
	
	/* Connection.setClientInfo reports its failures as SQLClientInfoException. */
	private static java.sql.SQLClientInfoException clientInfoException(SQLException e) {
		// An SQLClientInfoException that is already of the right type is returned as it is,
		// keeping any failed-property details it carries.
		if (e instanceof java.sql.SQLClientInfoException)
			return (java.sql.SQLClientInfoException) e;
		// The new exception copies the message, SQLState and vendor code and keeps the original as
		// its cause. The map of failed properties is passed as null.
		return new java.sql.SQLClientInfoException(e.getMessage(), e.getSQLState(), e.getErrorCode(), null, e);
	}

	/**
	 * The timeout in seconds is logged and passed unchanged, and the driver's boolean answer is
	 * logged like the other queries.
	 */
	public final boolean isValid(int timeoutInSeconds) throws SQLException {
		logger.println("\n" + this + ".isValid(int timeout)");
		logger.println("timeout = " + timeoutInSeconds);
		logger.beforeCall();
		boolean returnValue;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).isValid(timeoutInSeconds);	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).isValid(timeoutInSeconds);
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}
	
	/**
	 * Returns the driver's Array as is, without wrapping. The result is not shown on the OK line.
	 */
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		logger.println("\n" + this + ".createArrayOf(String typeName, Object[] elements)");
		logger.println("typeName = " + typeName);
		// Concatenating an Object[] prints the array's identity string, not its elements.
		// createArray and createStruct log elements through printArray instead.
		logger.println("elements = " + elements);
		logger.beforeCall();
		Array returnValue = null;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).createArrayOf(typeName, elements);	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).createArrayOf(typeName, elements);
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
		return returnValue ;
	}
	
	/**
	 * The new Blob is returned unwrapped, and only a bare "OK" is logged, while createClob logs
	 * the value.
	 */
	public Blob createBlob() throws SQLException {
		logger.println("\n" + this + ".createBlob() ");
		logger.beforeCall();
		Blob returnValue = null;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).createBlob();	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).createBlob();
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
		return returnValue;
	}
	
	public Clob createClob() throws SQLException {
		logger.println("\n" + this + ".createClob()");
		logger.beforeCall();
		Clob returnValue = null;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).createClob();	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).createClob();
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	// Logs each element of the array, descending into nested Struct and Array values
	private final void printArray(Object[] vector, int indents) throws SQLException {
		// Three spaces for each nesting level. For indents=1 the element header is "   [0]:" and
		// its content line gets six spaces.
		char[] spaces = new char[3*indents];
		for(int i=0; i<indents*3; i++) spaces[i] = ' ';
		String indent = new String(spaces);
		
		// A null array prints one "null" line at the current indent and nothing else.
		if(vector == null) {
			logger.println(indent + "null");
		}
		else {
			for(int i=0; i<vector.length; i++) {
				Object o = vector[i];
				logger.println(indent + "[" + i + "]:");
				if(o == null) {
					logger.println(indent + "   null");
				}
				else if(o instanceof Struct) {
					logger.println(indent + "   Object implements java.sql.Struct");
					Struct s = (Struct)o;
					// A Struct's attributes are printed one level deeper through the same method,
					// so nested Structs indent by a further three spaces at each level.
					Object[] ov = s.getAttributes();
					printArray(ov, indents+1);
				}
				else if(o instanceof Array) {
					logger.println(indent + "   Object implements java.sql.Array");
					Array arr = (Array)o;
					// The array contents are cast to Object[], so element arrays of object type
					// can be walked recursively one level deeper.
					printArray((Object[])arr.getArray(), indents + 1);
				}	
				else if(o instanceof Clob) {
					Clob clob = (Clob)o;
					// Reads the whole Clob from position 1, which is the first position for LOB
					// access in JDBC, with its length narrowed to int, and prints it on one line.
					String str = clob.getSubString(1, (int)clob.length());
					logger.println(indent + "   " + str);
				}	
				else if(o instanceof Blob) {
					Blob blob = (Blob)o;
					byte[] bytes = blob.getBytes(1, (int)blob.length());
					// The whole Blob is read from position 1 and converted to text by ByteUtil
					// before it is logged.
					String str = ByteUtil.bytesToString(bytes, bytes.length);
					logger.println(indent + "   " + str);
				}	
				else {
					// Any other element gets two lines: its runtime class, then its toString. For
					// a String "a" at indents=0 that gives "   class java.lang.String" and "   a".
					logger.println(indent + "   " + o.getClass());
					logger.println(indent + "   " + o.toString());
				}
			}
		}
	
	}
	
	
	/**
	 * Attributes are printed through printArray, so nested Structs, Arrays and LOB contents appear
	 * in the trace.
	 */
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		logger.println("\n" + this + ".createStruct(String typeName, Object[] attributes)");
		logger.println("typeName = " + typeName);
		logger.println("attributes:");
		// Runs before beforeCall and outside the try, so any SQLException raised while reading LOB
		// contents for the log reaches the caller directly and the driver is never asked to build
		// the Struct.
		printArray(attributes, 0);
		logger.beforeCall();
		Struct returnValue = null;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).createStruct(typeName, attributes);	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).createStruct(typeName, attributes);
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
		return returnValue ;
	}
	
	/**
	 * Same flow as createStruct: the elements are printed in full before the call, then the call
	 * is made through the wrapper or the BaseConnection dispatch.
	 */
	public Array createArray(String typeName, Object[] elements) throws SQLException {
		logger.println("\n" + this + ".createArray(String typeName, Object[] elements)");
		logger.println("typeName = " + typeName);
		logger.println("elements:");
		printArray(elements, 0);
		logger.beforeCall();
		Array returnValue = null;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).createArray(typeName, elements);	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).createArray(typeName, elements);
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
		return returnValue ;
	}
	
	/**
	 * The charset name is returned, but the OK line does not include it.
	 * getUnicodeCommunicationCharset below behaves the same way.
	 */
	public String getCommunicationCharset() throws SQLException {
		logger.println("\n" + this + ".getCommunicationCharset()");
		logger.beforeCall();
		String returnValue = null;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).getCommunicationCharset();	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).getCommunicationCharset();
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
		return returnValue ;
	}
	
	public String getUnicodeCommunicationCharset() throws SQLException {
		logger.println("\n" + this + ".getUnicodeCommunicationCharset()");
		logger.beforeCall();
		String returnValue = null;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).getUnicodeCommunicationCharset();	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).getUnicodeCommunicationCharset();
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
		return returnValue ;
	}
	
	/**
	 * returnValue starts at 0, but every path either assigns the driver's value or throws, so 0 is
	 * never returned by default.
	 */
	public int getNetworkTimeout() throws SQLException{
		logger.println("\n" + this + ".getNetworkTimeout()");
		logger.beforeCall();
		int returnValue = 0;
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				returnValue = ((BaseConnectionWrapper)underlyingConnection).getNetworkTimeout();	
			}else {
				returnValue = ((BaseConnection)underlyingConnection).getNetworkTimeout();
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue ;
	}
	
	/**
	 * The header line shows no argument list, and the milliseconds value follows on its own line.
	 */
	public void setNetworkTimeout(int milliseconds) throws SQLException{
		logger.println("\n" + this + ".setNetworkTimeout()");
		logger.println("milliseconds = " + milliseconds);
		logger.beforeCall();
		try {
			if(underlyingConnection instanceof BaseConnectionWrapper) {
				((BaseConnectionWrapper)underlyingConnection).setNetworkTimeout(milliseconds);	
			}else {
				((BaseConnection)underlyingConnection).setNetworkTimeout(milliseconds);
			}
		} catch(Throwable e) {
			logger.afterCall();
			throw logger.sqlException(e);
		}
		logger.afterCall();
		logger.println("OK");
	}
	
	/**
	 * Not traced and with no type dispatch. The wrapped connection must be a BaseConnection, or
	 * the cast throws.
	 */
	public int[] getD2CInfo() throws SQLException {
	    return ((BaseConnection)underlyingConnection).getD2CInfo();
	}
	/**
	 * The JDBC 4.1 methods from here on are called directly on the Connection interface with no
	 * extension cast, and the executor is logged through its toString.
	 */
	public void abort(java.util.concurrent.Executor executor) throws SQLException {
		logger.println("\n" + this + ".abort(Executor executor)");
		logger.println("executor = " + executor);
		logger.beginCall();
		try {
			underlyingConnection.abort(executor);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * The NClob is returned unwrapped, and its toString appears on the OK line.
	 */
	public java.sql.NClob createNClob() throws SQLException {
		logger.println("\n" + this + ".createNClob()");
		logger.beginCall();
		java.sql.NClob returnValue;
		try {
			returnValue = underlyingConnection.createNClob();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.SQLXML createSQLXML() throws SQLException {
		logger.println("\n" + this + ".createSQLXML()");
		logger.beginCall();
		java.sql.SQLXML returnValue;
		try {
			returnValue = underlyingConnection.createSQLXML();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	/**
	 * Logs the driver's current schema name as returned, which may be null.
	 */
	public String getSchema() throws SQLException {
		logger.println("\n" + this + ".getSchema()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = underlyingConnection.getSchema();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	/**
	 * The executor-taking overload goes through the standard interface, while the one-argument
	 * setNetworkTimeout above goes through the BaseConnection dispatch.
	 */
	public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
		logger.println("\n" + this + ".setNetworkTimeout(Executor executor, int milliseconds)");
		logger.println("executor = " + executor);
		logger.println("milliseconds = " + milliseconds);
		logger.beginCall();
		try {
			underlyingConnection.setNetworkTimeout(executor, milliseconds);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setSchema(String schema) throws SQLException {
		logger.println("\n" + this + ".setSchema(String schema)");
		logger.println("schema = " + schema);
		logger.beginCall();
		try {
			underlyingConnection.setSchema(schema);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	/**
	 * Not traced. The answer comes from WrapperSupport, with this spy object as the starting
	 * point.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return com.seltera.jdbc.greenplumbase.WrapperSupport.isWrapperFor(iface, this);
	}

	/**
	 * WrapperSupport returns null when it finds no match, and that case becomes a SQLException
	 * that names the requested interface.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		Object o = com.seltera.jdbc.greenplumbase.WrapperSupport.unwrap(iface, this);
		// getCanonicalName can itself be null for anonymous or local classes, in which case the
		// message ends in "null".
		if (o == null)
			throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
		// Class.cast gives the caller a typed reference and throws ClassCastException if the
		// object found does not match the requested interface.
		return iface.cast(o);
	}
}
