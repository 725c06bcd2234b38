/*
 * Implements JDBC statement execution on top of a protocol cursor that the connection's protocol
 * session supplies. Every execute entry point takes the same path. It checks that the statement is
 * open and calls transition(1) to reset, then validateSql, then prepareSql, which picks the parse
 * and describe phases and hands a Query to the cursor. Next comes runExecute, runQuery or
 * executeUpdateInternal, which send through sendAndWait and then read workState. Result rows pass
 * through a chain of row sources built by wrapRowSource, and the resulting sets are pushed on
 * openResults. SQL errors step the phases down and retry through recoverAndRun, while connection
 * failures reconnect and resend once. Setter calls are logged in replayLog so restoreCursor,
 * replayCursorState, seekCursor and replayLoggedCalls can rebuild the statement after failover.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.OpenStreamList;
import com.seltera.jdbc.extensions.ExtStatement;

import java.net.Socket;
import java.net.SocketException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Provides base implementation of the Statement interface.
 */

public class BaseStatement2
	implements Statement, ExtStatement {

	/**
	 * Owning connection; it supplies the protocol session, error factory, connection properties
	 * and failover settings, and it also serves as the lock.
	 */
	BaseConnection connection;

	/**
	 * True only while executeBatch sends a native batch, so that sendAndWait calls
	 * cursor.flushBatch instead of runStatement; resetState and executeBatch's finally block clear
	 * it.
	 */
	protected boolean nativeBatchActive = false;

	/**
	 * Accumulates addBatch commands; addBatch creates it on first use and clearBatchState empties
	 * it before every execution, so stale commands are never resent.
	 */
	protected Query batch;

	/**
	 * Protocol cursor made by createCursor; transition(4) sets it to null, and the open checks in
	 * every public method treat null as closed.
	 */
	protected ExtStatementInfo cursor;

	/**
	 * The cursor under the names other parts of the driver use for it: the statement pool
	 * (info), failover replay (queryContext) and prepared statements (statementInfo). createCursor
	 * sets all of them; unlike cursor, they keep the cursor after close.
	 */
	protected ExtStatementInfo info;
	protected ExtStatementInfo queryContext;
	protected ExtStatementInfo statementInfo;

	/**
	 * Feature set fetched once from the connection by prepareCache, then reset and rebound to the
	 * cursor before each later use.
	 */
	protected SqlFeatureSet cache;

	/**
	 * Lifecycle value: 1 after a reset, 2 after dispatch or restoreCursor, 3 once execution
	 * finished and results may be read, 4 once closed. It is volatile because cancelStatement
	 * reads it without holding lock.
	 */
	protected volatile int state = 1;

	/**
	 * 2 between prepareExecution and completeRequest, while a request is outstanding, and 1
	 * otherwise; cancelStatement only sends a cancel unconditionally in phase 2.
	 */
	protected int execPhase = 1;

	/**
	 * Parse phase. 0 means not yet chosen; runParsePhases picks 1 to 4, and phases 3 and 4
	 * rewrite the select list to carry key columns.
	 */
	protected int cursorType = 0;

	/**
	 * Describe phase. 0 means not yet chosen; runDescribePhases picks it from resultSetType. 2
	 * buffers rows, 3 and 6 rely on cursor scrolling, and 4 and 5 add a GeneratedKeySource.
	 */
	protected int cursorConcurrency = 0;

	/**
	 * Concurrency (1007 or 1008) and result set type (1003 to 1005) that the chosen phases give a
	 * prepared statement's results; GreenplumPreparedStatement sets them once it is prepared.
	 */
	protected int fetchMode = 1007;
	protected int cursorMode = 1003;

	/**
	 * Count of select list parts when expandWildcard appended key columns, or 0 otherwise;
	 * ensureResultSet uses it to find the first appended column to hide.
	 */
	private int rowsConsumed = 0;

	/**
	 * Table reference text for the select list, taken from the Query by setupQueryText or
	 * handleDescribeResult and passed to buildColumnList and GeneratedKeySource.
	 */
	private String selectList;

	/**
	 * Table reference text passed to ReturningRowSource when the parse phase is 3 or 4.
	 */
	private String fromList;

	/**
	 * Key columns reported by the Query in the describe phase, handed to GeneratedKeySource.
	 */
	private String keyList;

	/**
	 * Table name reported by the Query, handed to GeneratedKeySource.
	 */
	private String tableName;

	/**
	 * Requested result set type, one of the java.sql.ResultSet TYPE constants (1003, 1004, 1005);
	 * openNextResult warns when the opened set differs.
	 */
	int resultSetType;

	/**
	 * Requested concurrency; runParsePhases treats 1007 (CONCUR_READ_ONLY) as needing no select
	 * list rewrite.
	 */
	int resultSetConcurrency;

	boolean scrollable;

	/**
	 * Last accepted fetch size, also pushed to the cursor; 0 is the JDBC default.
	 */
	int fetchSize = 0;

	/**
	 * Starts at 1002, which is ResultSet.FETCH_UNKNOWN; it is only stored here and is never sent
	 * to the cursor.
	 */
	int fetchDirection = 1002;

	/**
	 * Maximum row count, also pushed to the cursor; 0 means no limit.
	 */
	int maxRows = 0;

	/**
	 * Kind of the current result as returned by cursor.runUpdateCount: 2 means a result set is
	 * ready, 3 an update count and 1 no more results. 0 marks a result already consumed by
	 * openNextResult.
	 */
	int workState = 1;

	/**
	 * Marker value: updateCount has not been read from the cursor yet.
	 */
	final int unsetCount = -2;

	/**
	 * Marker value: there is no update count for the current result.
	 */
	final int noResultCount = -1;

	/**
	 * Cached update count of the current result; closeResults sets it back to -2 so getUpdateCount
	 * reads the next one fresh.
	 */
	int updateCount = -2;

	/**
	 * Open result sets; the top is the current one, and closeResults mode 3 drains it entirely.
	 */
	Stack openResults = new Stack();

	/**
	 * Column description of the current result, filled by ensureResultSet or preset by
	 * executeWith.
	 */
	ResultColumn columns;

	/**
	 * Set by getMoreResults when further results remain; transition(2) passes it to closeResults
	 * as the flag that drops columns.
	 */
	private boolean pendingMore = false;

	/**
	 * 0 for ordinary statements; a non-zero value set through executeWith selects the raw row
	 * source type and makes the result set own the statement.
	 */
	private int resultSetKind = 0;

	/**
	 * When true, openNextResult serves an EmptyRowSource instead of cursor rows; handleSqlError
	 * and executeEmptyResult set it.
	 */
	private boolean rowsFromCache = false;

	/**
	 * Preset row data; when non-null, sendAndWait skips the server and createRowSourceFromRaw
	 * turns it into rows.
	 */
	private Object rawSource;

	/**
	 * Optional map that ensureResultSet consults to append extra columns for preset result kinds.
	 */
	private TypeMap typeMap;

	/**
	 * Maximum field size, applied to every opened result set and to buffering row sources unless
	 * the session overrides it.
	 */
	private int maxFieldSize = 0;

	/**
	 * Parameter bindings; when non-empty, wrapRowSource wraps rows in a ParamRowSource.
	 */
	protected ParamBinder bindings;

	/**
	 * Row filter; when non-empty, wrapRowSource buffers rows and filters them.
	 */
	protected ResultSetHoldability rowFilter;

	/**
	 * Timeout in seconds; 0 means none, and -1 makes setQueryTimeout ignore every change.
	 */
	private int queryTimeout = 0;

	/**
	 * Resolved long data cache size, passed to the cursor through setFetchDirection.
	 */
	private int longDataCacheSize;

	/**
	 * Fallback timeout mechanism used only when the session exposes no socket and has no
	 * server-side timeout.
	 */
	TimeoutTimer timeoutTimer;

	/**
	 * Session socket whose SO_TIMEOUT carries the query timeout; it is null when no timeout is set
	 * or the session has no socket.
	 */
	Socket socket;

	/**
	 * When true, handleSqlError reports an HY008 cancellation as a timeout with state HYT00.
	 */
	boolean serverFlags = false;

	protected WarningChain warnings;

	protected ErrorFactory errors;

	/**
	 * The error factory under the names prepared statements and their pool wrappers use for it.
	 */
	protected ErrorFactory messages, errorFactory;

	/**
	 * Set by markRestricted on a statement of a connection whose licence is restricted;
	 * validateState then refuses it (6050) while the connection stays restricted.
	 */
	private boolean restricted = false;

	/**
	 * Set by enableInternalBatch; batches then run command by command (see requiresBatchEmulation).
	 */
	private boolean internalBatch = false;

	/**
	 * Set to the connection in initialize, so all public calls on statements of one connection
	 * serialize.
	 */
	protected Object lock;

	/**
	 * Guards only the cancelling flag, so cancel from another thread never blocks on lock while an
	 * execute holds it.
	 */
	Object monitor = this;

	/**
	 * True while a cancelStatement call is in progress; later calls return false at once instead
	 * of sending a second cancel.
	 */
	boolean cancelling = false;

	/**
	 * Copied from the connection; when true, finalize closes the statement.
	 */
	public boolean closeOnFinalize;

	/**
	 * Set by finalize; closeResults copies it into each row source's closedByFinalizer flag.
	 */
	public boolean finalized = false;

	/**
	 * Result of connection.startStatement; when false, handleSqlError clears the connection's
	 * transactionStarted flag.
	 */
	private boolean autoCommitSaved;

	/**
	 * Maps setter name to its last value, in the order of first calls, for replay after failover.
	 * It exists only when failoverMode is non-zero, and close sets it to null.
	 */
	HashMap replayLog = null;

	/**
	 * True during replayLoggedCalls, so that the replayed setters do not log themselves again.
	 */
	boolean replaying = false;

	/**
	 * When true, executions are not registered in the connection's statementLog and no
	 * BookmarkRowSource is added.
	 */
	public boolean bypassCache = false;

	/**
	 * 3 makes restoreCursor, replayCursorState and seekCursor act; restoreCursor lowers it to 2
	 * when no result set is open.
	 */
	int currentState = 1;

	/**
	 * Value a failover gives currentState before it prepares the statement again: 3, so the open
	 * result's position is saved and restored.
	 */
	int initialState = 3;

	/**
	 * Last column index of a forward-only result, saved by restoreCursor before the row source is
	 * detached.
	 */
	int savedRowOffset = 0;

	/**
	 * Error held for throwPendingError; initialize and close clear it.
	 */
	SQLException replayError = null;

	/**
	 * Makes throwPendingError throw replayError at most once.
	 */
	boolean replayFailed = false;

	/**
	 * Bookmarks of the detached BookmarkRowSource, compared row by row in seekCursor.
	 */
	LinkedList savedBookmarks;

	/**
	 * Set by markKeepCursor; close then keeps the cursor, and the next execution clears it unless
	 * connection.validateOnly is set.
	 */
	private boolean keepCursor = false;

	/**
	 * Select list position of the key column added by appendKeyColumn, or -1 when none was added;
	 * passed to ReturningRowSource.
	 */
	private int extraColumnIndex;

	/**
	 * Lazily built key under which the statement is registered in statementLog at creation.
	 */
	private String csKey;

	/**
	 * Lazily built key under which the statement is registered in statementLog at each execution.
	 */
	private String exKey;

	/**
	 * Leaves every field at its default with no cursor or connection; initialize must run before
	 * any other method.
	 */
	public BaseStatement2() {
	} // BaseStatement2();

/**
	 * Creates a statement and initializes it for the given connection.
	 */
	public BaseStatement2(BaseConnection connection, int type,
		int concurrency, int holdability) throws SQLException {
		// Passes scrollable as false.
		initialize(connection, type, concurrency, holdability, false);
	} // BaseStatement2(BaseConnection, int, int, int);

/**
	 * Interrupt the cursor.
	 */
	protected void flushCursor() {
		// Only marks the cursor as interrupted; it does not change status, and it needs a live
		// cursor.
		cursor.setInterrupted();
	} // flushCursor();

/**
	 * Initializes the statement for the given connection.
	 */
	public void initialize(BaseConnection connection, int type,
		int concurrency, int holdability, boolean scrollable)
		throws SQLException {

		// Every later step reads these fields, so they are stored first.
		this.connection = connection;
		this.resultSetType = type;
		this.resultSetConcurrency = concurrency;
		this.scrollable = scrollable;
		this.errorFactory = this.messages = this.errors = connection.errorFactory;

		// The warning chain must exist before createCursor, because cursor.initialize receives it.
		warnings = new WarningChain(errors.getMessages());
		createCursor(holdability);

		// Statements lock on their connection, so no two statements of one connection run
		// concurrently.
		lock = connection;

		if (this.connection.savedStatements != null)
			this.connection.savedStatements.add(this);

		// Registers under the creation key only when failover is enabled; close removes both keys.
		if (this.connection.statementLog != null && this.connection.failoverMode != 0) {
			this.connection.statementLog.put(getCsKey(), this);
		}

		// The log is created before setQueryTimeout runs below, because that setter writes into it
		// whenever failoverMode is non-zero.
		if (this.connection.failoverMode != 0)
			replayLog = new LinkedHashMap();

		// Only failoverMode 2 keeps the scroll positions that seekCursor replays for scrollable
		// results.
		if (connection.failoverMode == 2) {
			this.cursor.batches = new LinkedList();
		}

		// Applies the connection's default timeout through the setter, so the socket or timer is
		// set up and the value is logged for replay.
		this.queryTimeout = connection.queryTimeout;
		if (this.queryTimeout > 0)
			setQueryTimeout(this.queryTimeout);

		// The connection's default cache size reaches the cursor the same way setLongDataCacheSize
		// later passes it.
		this.longDataCacheSize = connection.getLongDataCacheSize();
		this.cursor.setFetchDirection(this.longDataCacheSize);
		replayError = null;
		replayFailed = false;
		closeOnFinalize = connection.doCleanUpDuringFinalization;
	} // initialize(BaseConnection, int, int, int, boolean);

/**
	 * Returns the cursor.
	 */
	public ExtStatementInfo getCursor() {
		// Returns the live cursor, which is null once the statement is closed.
		return cursor;
	} // getCursor();

/**
	 * Executes with preset columns, options and row source.
	 */
	final ResultSet executeWith(String sql,
		ResultColumn columns, int resultSetKind,
		ParamBinder bindings, ResultSetHoldability rowFilter,
		Object rawSource) throws SQLException {

		// The presets are stored before preparing, because ensureResultSet and wrapRowSource read
		// them when the result opens.
		this.columns = columns;
		this.resultSetKind = resultSetKind;
		this.bindings = bindings;
		this.rowFilter = rowFilter;
		this.rawSource = rawSource;

		cursor.setResultSetOptions(resultSetKind, bindings, rowFilter);

		// With sql null no prepare happens and the cursor keeps its current query; unlike execute,
		// no transition(1) reset occurs.
		if (sql != null)
			prepareSql(sql);

		return runQuery();
	} // executeWith(String, ResultColumn, int, ParamBinder, ResultSetHoldability, Object);

/**
	 * Called by the garbage collector on an object when garbage collection determines
	 * that there are no more references to the object
	 */
	protected void finalize() throws Throwable {
		// Marks the finalizer run before closing, so closeResults can flag the row sources as
		// closed by the finalizer.
		finalized = true;

		// A null cursor means the statement is already closed, so there is nothing to release.
		if (cursor == null) {
			super.finalize();
			return;
		}

		try {
			if (closeOnFinalize)
				close();
		} finally {
			super.finalize();
		}
	} // finalize();

	/**
	 * Clear per-execution state.
	 */
	protected final void resetState(boolean resetPhases)
		throws SQLException {

		// Case 3 has no break and falls into case 2: a statement with readable results first
		// closes all of them, then gets the same per-execution reset as a dispatched one.
		switch (this.state) {

			case 3:
				closeResults(3, true);
				this.workState = 0;

			case 2:
				this.columns = null;
				this.serverFlags = false;
				this.nativeBatchActive = false;
				cursor.closed = false;
				cursor.columnNames = null;
				cursor.currentRow = null;
				break;
		}

		// False keeps the chosen phases, so recoverAndRun can retry with the weaker phases it just
		// selected.
		if (resetPhases) {
			this.cursorType = 0;
			this.cursorConcurrency = 0;
		}

		this.state = 1;
	} // resetState(boolean);

	/**
	 * Transition to specified state.
	 *
	 * @param newStatus status code to transition into
	 */
	protected final void transition(int newStatus)
		throws SQLException {

		// Moves between status values 1 to 4, doing the cleanup each move needs; the finally block
		// makes status 4 even when closing returns early or throws.
		try {

			switch (newStatus) {
				case 1:
					resetState(true);
					break;

				// Leaving results for a fresh dispatch closes all open sets; pendingMore decides
				// whether the column description is dropped.
				case 2:
					switch (this.state) {
						case 3:
							closeResults(3, this.pendingMore);
							this.serverFlags = false;
							this.nativeBatchActive = false;
							this.pendingMore = false;
							break;
					}
					break;

				// From status 1, ordinary statements drop stale columns and fall through. From 1
				// or 2 the cursor then reports the first result kind into workState and rowLimit
				// goes back to 0.
				case 3:
					switch (this.state) {
						case 1:
							if (this.resultSetKind == 0) {
								this.columns = null;
							}

						case 2:
							this.workState = cursor.runUpdateCount();
							cursor.rowLimit = 0;
					}
					break;

				// Closing from status 1 to 3 proceeds, closing open results first when in 3; any
				// other status, such as already closed, returns at once.
				case 4:
					switch (this.state) {
						case 1:
						case 2:
							break;

						case 3:
							closeResults(3, true);
							break;

						default:
							return;
					}

					// Clears the timeout so no socket timeout or timer outlives the statement.
					if(this.queryTimeout > 0)
						setQueryTimeout(0);

					try {
						if(this.cursor != null)
							cursor.finish();

					} catch(SQLException ex) {
						
						// Only connection failures are absorbed: the statement is reconnected and
						// the cursor is still dropped below.
						if (!this.connection.failover(ex))
							throw ex;

						this.connection.replayState(this);
					}

					this.cursor = null;
					break;
			}

			// Set only after the move succeeds, except for status 4, which the finally block
			// forces.
			this.state = newStatus;

		} finally {
			if(newStatus == 4)
				this.state = 4;
		}
	} // transition(int);

	/**
	 * Get connection that created this statement.
	 */
	public Connection getConnection()
		throws SQLException {
		return this.connection;
	} // getConnection();

	/**
	 * Get default fetch size.
	 */
	public int getFetchSize()
		throws SQLException {
		return this.fetchSize;
	} // getFetchSize();

	/**
	 * Set the default fetch size for queries on this statement.
	 */
	public void setFetchSize(int size)
		throws SQLException {

		// Checked under the connection lock; the statement must be open and the session present
		// and not in state 1, otherwise error 6009 follows.
		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Logged before validation, so a negative size is recorded even though the check below
			// rejects it.
			if (this.connection.failoverMode != 0 && !this.replaying)
				this.replayLog.put("setFetchSize", Integer.valueOf(size));

			// Negative sizes raise 6002 naming this method; 0 is allowed.
			checkNonNegative("Statement.setFetchSize", size);
			cursor.setFetchSize(size);
			this.fetchSize = size;
		}
	} // setFetchSize(int);

	/**
	 * Get default max field size.
	 */
	public int getMaxFieldSize()
		throws SQLException {
		return this.maxFieldSize;
	} // getMaxFieldSize();

	/**
	 * Set the default field size for queries on this statement.
	 */
	public void setMaxFieldSize(int size)
		throws SQLException {

		synchronized (this.lock) {

			// Same open check, logging and non-negative rule as setFetchSize; the value also
			// becomes each opened result set's limit.
			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			if (this.connection.failoverMode != 0 && !this.replaying)
				this.replayLog.put("setMaxFieldSize", Integer.valueOf(size));

			checkNonNegative("Statement.setMaxFieldSize", size);
			cursor.setMaxFieldSize(size);
			this.maxFieldSize = size;
		}
	} // setMaxFieldSize(int);

	/**
	 * Get default max row count.
	 */
	public int getMaxRows()
		throws SQLException {
		return this.maxRows;
	} // getMaxRows();

	/**
	 * Set the default max row count for queries on this statement.
	 */
	public void setMaxRows(int max)
		throws SQLException {

		synchronized (this.lock) {

			// Same open check and logging; the cursor receives the limit, and 0 means unlimited.
			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			if (this.connection.failoverMode != 0 && !this.replaying)
				this.replayLog.put("setMaxRows", Integer.valueOf(max));

			checkNonNegative("Statement.setMaxRows", max);
			cursor.setMaxRows(max);
			this.maxRows = max;
		}
	} // setMaxRows(int);

	/**
	 * Get default query timeout.
	 */
	public int getQueryTimeout()
		throws SQLException {
		return this.queryTimeout;
	} // getQueryTimeout();

	/**
	 * Set default query timeout.
	 */
	public void setQueryTimeout(int sec)
		throws SQLException {

		// Picks one of three timeout mechanisms: server-side, socket read timeout or timer thread.
		synchronized (this.lock) {

			// Logged before the -1 check, so even an ignored value is replayed.
			if (this.connection.failoverMode != 0 && !this.replaying)
				this.replayLog.put("setQueryTimeout", Integer.valueOf(sec));

			if (this.queryTimeout == -1)
				return;

			// When the server enforces timeouts, the value only goes to the cursor and no socket
			// or timer is set up.
			if (this.connection.protocolSession.supportsServerTimeout()) {
				checkNonNegative("Statement.setQueryTimeout", sec);
				this.queryTimeout = sec;
				cursor.onRowChange(this.queryTimeout);
				return;
			}

			// Without server timeouts the client must be able to cancel; otherwise error 6003
			// names this method.
			if (!this.connection.protocolSession.supportsCancel()) {
				String[] argv = {"Statement.setQueryTimeout"};
				throw this.connection.errorFactory.exceptionWithArgs(6003, argv);
			}

			checkNonNegative("Statement.setQueryTimeout", sec);
			this.queryTimeout = sec;

			// With a socket, prepareExecution later sets SO_TIMEOUT; a timeout of 0 drops the
			// socket, so no read timeout is applied.
			this.socket = this.connection.protocolSession.getSocket();
			if (this.socket != null) {
				if (this.queryTimeout == 0)
					this.socket = null;

			} else if (this.queryTimeout == 0) {

				// No socket and a timeout of 0: the timer thread is stopped and discarded.
				if (this.timeoutTimer != null) {
					this.timeoutTimer.exit();
					this.timeoutTimer = null;
				}

			} else if (this.timeoutTimer == null) {
				// No socket and a positive timeout: one timer is created, inside a privileged
				// block, and then reused for later executions.
				this.timeoutTimer = (TimeoutTimer) AccessController.doPrivileged(new PrivilegedAction() {
					public Object run() {
						return new TimeoutTimer();
					}
				});
			}
		}
	}

	/**
	 * Get current result set.
	 */
	public ResultSet getResultSet()
		throws SQLException {

		// Returns the current result set, opening the pending one on first call; it returns null
		// when the statement is not in status 3 or no set is open.
		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			if (this.state != 3)
				return null;

			// Opens only when workState is 2; it then sets workState to 0, so repeated calls
			// return the same top set instead of opening again.
			openNextResult();

			if (!this.openResults.empty())
				return (ResultSet) this.openResults.peek();
		}

		return null;
	}

	/**
	 * Set cursor name for use in positioned updates.
	 */
	public void setCursorName(String name)
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// The name is logged before the cursor sees it, so replay passes it through the same
			// call again.
			if (this.connection.failoverMode != 0 && !this.replaying)
				this.replayLog.put("setCursorName", name);

			cursor.rejectCursorName(name);
		}
	}

	/**
	 * Escape processing cannot be changed; the call is ignored.
	 */
	public void setEscapeProcessing(boolean enable)
		throws SQLException {
	}

	/**
	 * Get fetch direction.
	 */
	public int getFetchDirection()
		throws SQLException {
		return this.fetchDirection;
	}

	/**
	 * Set fetch direction.
	 */
	public void setFetchDirection(int dir)
		throws SQLException {

		// Accepts only FETCH_FORWARD (1000), FETCH_REVERSE (1001) and FETCH_UNKNOWN (1002);
		// anything else raises 6002. No open check is made, and the value is logged before
		// validation.
		if (this.connection.failoverMode != 0 && !this.replaying)
			this.replayLog.put("setFetchDirection", Integer.valueOf(dir));

		switch (dir) {
			case 1000:
			case 1001:
			case 1002:
				this.fetchDirection = dir;
				break;

			default:
				String[] argv = new String[1];
				argv[0] = "setFetchDirection";
				throw this.errors.exceptionWithArgs(6002, argv);
		}
	} // setFetchDirection(int);

	/**
	 * Return result set type.
	 */

	public int getResultSetType()
		throws SQLException {

		// Returns the requested type, not the type of an opened set; openNextResult warns when
		// they differ.
		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			return this.resultSetType;
		}
	} // getResultSetType();

	/**
	 * Return result set concurrency.
	 */

	public int getResultSetConcurrency()
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			return this.resultSetConcurrency;
		}
	} // getResultSetConcurrency();

	/**
	 * Set the default long data cache size for operations on this statement.
	 */
	public void setLongDataCacheSize(int size)
		throws SQLException {

		if (this.cursor == null || this.connection.protocolSession == null
				|| ((ConnectionState) this.connection.protocolSession).state == 1)
			throw this.errors.exception(6009);

		// Logged for replay before the size is resolved.
		if (this.connection.failoverMode != 0 && !this.replaying)
			this.replayLog.put("setLongDataCacheSize", Integer.valueOf(size));

		// The connection resolves the requested size against its own default, and the result goes
		// to the cursor.
		this.longDataCacheSize = this.connection.resolveCacheSize(size,
			this.connection.getLongDataCacheSize());
		cursor.setFetchDirection(this.longDataCacheSize);
	} // setLongDataCacheSize(int);

	/**
	 * Get the default long data cache size for operations on this statement.
	 */

	public int getLongDataCacheSize()
		throws SQLException {
		return this.longDataCacheSize;
	} // getLongDataCacheSize();

	/**
	 * Get pending warnings.
	 */
	public SQLWarning getWarnings()
		throws SQLException {

		// Throws 6009 once closed, unlike clearWarnings, which works on a closed statement.
		synchronized (this.lock) {
			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			return this.warnings.getWarnings();
		}
	} // getWarnings();

	/**
	 * Clear pending warnings.
	 */
	public void clearWarnings()
		throws SQLException {

		synchronized (this.lock) {
			this.warnings.clear();
		}
	} // clearWarnings();

	/**
	 * Close this statement.
	 */
	public void close()
		throws SQLException {

		// Releases the statement; it is safe to call repeatedly, because a detached statement just
		// gets status 4.
		synchronized (this.lock) {
			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				this.state = 4;
			else {
				// With keepCursor set, only the result sets close; the cursor, status, registration
				// and replay log stay, so the statement can run again.
				if(keepCursor) {
					closeResults(3, true);
					return;

				} else
					transition(4);
			}

			// Unregistration happens in every case except a kept cursor, including an
			// already-closed statement.
			if (this.connection.savedStatements != null)
				this.connection.savedStatements.remove(this);

			if (this.connection.statementLog != null) {
				this.connection.statementLog.remove(getCsKey());
				this.connection.statementLog.remove(getExKey());
			}

			// Dropping replayLog ends failover logging; the setters dereference it while
			// failoverMode is non-zero.
			this.replayError = null;
			this.replayFailed = false;
			this.replayLog = null;
		}
	} // close();

	/**
	 * Check for nonnegative arg.
	 */
	final void checkNonNegative(String method, int param)
		throws SQLException {

		// Negative values raise 6002 with the method name as the message argument; zero passes.
		if (param < 0) {
			String[] argv = new String[1];
			argv[0] = method;
			throw this.errors.exceptionWithArgs(6002, argv);
		}
	} // checkNonNegative(String, int);

	/**
	 * Execute any statement; returns true if the first result is a result set.
	 */
	public boolean execute(String sql)
		throws SQLException {

		// Resets, rejects null or empty text, prepares, then executes; returns true when the first
		// result is a result set.
		synchronized (this.lock) {
			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			transition(1);
			validateSql(sql);
			prepareSql(sql);
			return runExecute();
		}
	} // execute(String);

	/**
	 * Run execute phase.
	 */
	protected final boolean runExecute()
		throws SQLException {

		// Registers under the execution key so the connection can find the statement during
		// failover; bypassCache skips this.
		if ((this.connection.statementLog != null) && (!this.bypassCache)){
			this.connection.statementLog.put(getExKey(), this);
		}

		// Clears any addBatch commands so they are not sent with this statement.
		clearBatchState();

		try {

			// First execution after markKeepCursor: a validate-only connection gets an empty
			// result without contacting the server; otherwise the flag is cleared and a normal
			// send follows.
			if(keepCursor) {
				
				if(connection.validateOnly) {
					
					executeEmptyResult();
					return true;
				} else {
					
					clearKeepCursor();
					rowsFromCache = false;
				}
			}

			sendAndWait();

		} catch (SQLException ex) {

			// For non-connection errors, handleSqlError either throws or returns; recoverAndRun
			// then re-prepares with weaker phases and runs again, and rethrows when no weaker
			// phase is left.
			if (!this.connection.failover(ex)) {
				handleSqlError(ex);
				return ((Boolean) recoverAndRun(ex, 0)[0]).booleanValue();
			}

			// Connection failures are retried once after reconnecting; a second failure
			// propagates.
			this.connection.replayState(this);
			sendAndWait();
		}

		// workState 2 means the first result is a result set.
		return (workState == 2);
	} // runExecute();


	/**
	 * Choose recover strategy for sql exception.
	 */
	protected boolean handleSqlError(SQLException ex)
		throws SQLException {

		// Maps an execution failure to a timeout, a closed connection, an empty result or a
		// rewrapped error. It returns false for ordinary statements so the caller retries with
		// weaker phases, and its finally block always ends the execution.
		try {

			// A socket read timeout: a cancel is attempted unless one is already running, then
			// error 6085 with SQLSTATE HYT00 is always thrown.
			if (ex.getMessage().indexOf("SOCKETTIMEOUT") != -1) {

				if(cancelStatement(1)) {

					int timeout = queryTimeout;
					// Unless enableCancelTimeout is set and not "false", the cancel request gets
					// timeout 0 instead of the query timeout.
					String enableCancelTimeout = connection.connectionProps.getProperty("enableCancelTimeout");

					if(enableCancelTimeout == null || enableCancelTimeout.equalsIgnoreCase("false"))
						timeout = 0;

					this.connection.protocolSession.cancelExecution(this.connection, this.cursor, timeout);
				}

				throw errors.exceptionWithState(6085, "HYT00");
			}

			// When this second marker is in the message, the whole connection is closed and the
			// statement marked closed before error 6099 with state 08000.
			if (ex.getMessage().indexOf("DDTEK1") != -1) {
				connection.close();
				state = 4;
				throw errors.exceptionWithState(6099, "08000");
			}

			// Timeouts and cancellations are rethrown unchanged; a cancellation becomes a timeout
			// only when serverFlags is set.
			if (ex.getSQLState().equals("HYT00"))
				throw ex;

			if (ex.getSQLState().equals("HY008")) {
				if (this.serverFlags)
					ex = this.errors.exceptionWithState(6085, "HYT00");

				throw ex;
			}

			// When startStatement reported false, the failed statement leaves no open transaction
			// behind.
			if (!this.autoCommitSaved)
				this.connection.transactionStarted = false;

			boolean usesCache = false;

			if (ex.getSQLState().equals("TMPDIR"))
				usesCache = true;

			// Ordinary statements return false here, which sends the caller into recoverAndRun.
			if (resultSetKind == 0)
				return false;

			// Preset result kinds may turn the failure into an empty result set, unless the state
			// is TMPDIR or the session disallows it; workState 2 makes the caller open that empty
			// set.
			if (!usesCache && this.connection.protocolSession.allowsEmptyResultOnError()) {
				this.rowsFromCache = true;
				this.workState = 2;
				return true;
			}

			// Otherwise the message is kept, the state becomes HY000, and the original chain of
			// next exceptions is preserved.
			SQLException ex1 = ex.getNextException();
			ex = new SQLException(ex.getLocalizedMessage(), "HY000");
			ex.setNextException(ex1);
			throw ex;

		} finally {

			// completeRequest(false) restores the socket timeout or stops the timer and resets
			// execPhase without moving status to 3.
			completeRequest(false);
		}
	} // handleSqlError(SQLException);

	/**
	 * Recover from a failed sql execution.
	 */
	private final Object[] recoverAndRun(SQLException ex, int mode)
		throws SQLException {

		// Tries the next weaker describe phase first. Only when the describe phase is already 1
		// does the parse phase advance (3 to 4, 4 to 1), with the describe phase chosen again from
		// scratch; with neither possible, the original error is rethrown.
		if(!retreatDescribePhase()) {

			if(!advanceParsePhase()) {
				throw ex;
			}

			cursorConcurrency = 0;
			runDescribePhases();
		}

		// Phases are kept here, so the retry uses the weaker choice just made.
		resetState(false);

		// Re-prepares from the SQL stored in the cursor's query, so the caller's text is not
		// needed.
		prepareSql(((ExtStatementInfo) this.cursor).resultSet.getSql());

		Object[] argv = new Object[1];

		// Mode 0 reruns execute and returns a Boolean in argv[0]; mode 1 reruns the query path and
		// returns a ResultSet. A retry that fails again recurses until no phase is left to step
		// down.
		switch (mode) {

			case 0:
				argv[0] = Boolean.valueOf(runExecute());
				break;

			case 1:
				argv[0] = runQuery();
				break;
		}

		return argv;
	} // recoverAndRun(SQLException, int);

	/**
	 * Advance JDBC/server parse phase.
	 */
	protected final boolean advanceParsePhase() {

		// Only phases 3 and 4 can advance, to 4 and then 1; phases 0, 1 and 2 return false, which
		// ends recovery.
		boolean b = false;

		switch (cursorType) {

			case 3:
				cursorType = 4;
				b = true;
				break;

			case 4:
				cursorType = 1;
				b = true;
				break;
		}

		return b;
	} // advanceParsePhase();

	/**
	 * Prepare a sql string for query execution.
	 */
	final void prepareSql(String sql)
		throws SQLException {

		String originalSql = sql;

		try {

			// Clears leftovers of the previous statement that setupQueryText and expandWildcard
			// would otherwise reuse.
			rowsConsumed = 0;
			selectList = null;
			// Phases are chosen before translation, because classifyStatement and setupQueryText
			// read them.
			runParsePhases();
			runDescribePhases();
			// A non-null translation replaces the text sent, while cursor.sql keeps the caller's
			// original; a null translation leaves the text as given and clears cursor.sql.
			String sql1 = this.connection.protocolSession.translateSql(sql);
			if (sql1 == null)
				((ExtStatementInfo) this.cursor).sql = null;
			else {
				((ExtStatementInfo) this.cursor).sql = sql;
				sql = sql1;
			}

			Query q;

			// Without generated-key requests (cursor.closed false and no column names), the kind
			// comes from classifyStatement.
			if (!this.cursor.closed && this.cursor.columnNames == null) {
				q = new Query(sql, classifyStatement(sql),
					((ConnectionState) this.connection.protocolSession).parseOptions, prepareCache(sql),
					this.errors);

			} else {
				// A generated-key request forces kind 4; if the parsed query cannot return
				// generated keys, the request flags are cleared and the statement runs plainly.
				q = new Query(sql, 4,
					((ConnectionState) this.connection.protocolSession).parseOptions, prepareCache(sql),
					this.errors);

				if (!q.allowsGeneratedKeys()) {
					this.cursor.closed = false;
					this.cursor.columnNames = null;
				}
			}

			// Order matters: the select list rewrite comes first, then the describe checks that
			// may also rewrite it, then the cursor receives the final query, then generated-key
			// setup may execute it.
			setupQueryText(q);

			handleDescribeResult(q);

			prepareForExecution(q, this.scrollable);

			finishGeneratedKeys(q);

		} catch (SQLException ex) {

			// Any failure steps the phases down as in recoverAndRun and prepares again
			// recursively; with no weaker phase the error propagates.
			if (!retreatDescribePhase()) {

				if (!advanceParsePhase())
					throw ex;

				cursorConcurrency = 0;
				runDescribePhases();
			}

			prepareSql(originalSql);
		}
	} // prepareSql(String);

	/**
	 * Dispatch query execution.
	 */
	void dispatch(Query q, boolean state)
		throws SQLException {

		// With state true, the statement is reset, the query executes and status becomes 2; with
		// false, the cursor only receives the query.
		if (state) {
			resetState(false);
			cursor.setResultSet(q);
			cursor.beginExecution(null);
			transition(2);

		} else
			cursor.setResultSet(q);
	} // dispatch(Query, boolean);

	/**
	 * Hand the prepared query to the cursor; prepared statements attach their parameters here.
	 */
	void prepareForExecution(Query q, boolean scrollable)
		throws SQLException {

		dispatch(q, false);
	} // prepareForExecution(Query, boolean);

	/**
	 * Pick the parse phase: read-only statements need none, others
	 * step down until the cursor supports one.
	 */
	private final void runParsePhases()
		throws SQLException {

		// Example: an updatable statement on a cursor without updatable results and with no
		// catalog name moves 2 to 3 to 4; a read-only statement stops at 1 at once.
		boolean searching = true;

		// Chosen only once per reset; a phase already set by recovery is kept and checked again by
		// the loop.
		if (cursorType == 0) {

			if (resultSetConcurrency == 1007) {
				cursorType = 1;
				searching = false;
			} else
				cursorType = 2;
		}

		while (searching) {

			switch (cursorType) {

				case 1:
				case 4:
					searching = false;
					break;

				case 2:
					if (cursor.supportsUpdatableResults())
						searching = false;
					else
						cursorType = 3;
					break;

				case 3:
					if (cursor.getCatalogName() != null)
						searching = false;
					else
						cursorType = 4;
					break;
			}
		}
	} // runParsePhases();

	/**
	 * Pick the describe phase from the result set type, stepping down
	 * until the cursor supports it.
	 */
	private final void runDescribePhases()
		throws SQLException {

		// Example: TYPE_SCROLL_SENSITIVE starts at 6; if the cursor lacks that type and has no
		// catalog name it steps to 4, and then to 3, which stays if the cursor supports
		// TYPE_SCROLL_INSENSITIVE and otherwise falls to 2.
		boolean searching = true;

		// 1003, 1004 and 1005 are the ResultSet TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE and
		// TYPE_SCROLL_SENSITIVE constants.
		if (cursorConcurrency == 0) {

			if (resultSetType == 1003)
				cursorConcurrency = 1;

			else if (resultSetType == 1004)
				cursorConcurrency = 3;

			else if (resultSetType == 1005)
				cursorConcurrency = 6;
		}

		// Phases 1 and 2 always stop the loop, so stepping down always ends there.
		while (searching) {

			switch (cursorConcurrency) {

				case 1:
				case 2:
					searching = false;
					break;

				case 3:
					if (cursor.supportsResultSetType(1004))
						searching = false;
					break;

				case 4:
				case 5:
					if (cursor.getCatalogName() != null)
						searching = false;
					break;

				case 6:
					if (cursor.supportsResultSetType(1005))
						searching = false;
					break;
			}

			if (searching)
				retreatDescribePhase();
		}
	} // runDescribePhases();

	/**
	 * Step back to the next weaker describe phase; false if none is left.
	 */
	private final boolean retreatDescribePhase() {

		// Order of weakening: 6 to 4, 4 or 5 to 3, 3 to 2, 2 to 1; at 1 it returns false and
		// changes nothing.
		boolean changed = true;

		switch (cursorConcurrency) {

			case 1:
				changed = false;
				break;

			case 2:
				cursorConcurrency = 1;
				break;

			case 3:
				cursorConcurrency = 2;
				break;

			case 4:
			case 5:
				cursorConcurrency = 3;
				break;

			case 6:
				cursorConcurrency = 4;
				break;
		}

		return changed;
	} // retreatDescribePhase();

	/**
	 * Classify the statement; phases that rewrite the select list force kind 4.
	 */
	private final int classifyStatement(String sql)
		throws SQLException {

		// Parse phases 3 and 4 and describe phases 4 and 5 rewrite the query, so the kind is
		// forced to 4; otherwise the cursor's getStringByteLength result is used as the kind.
		int kind;

		switch (cursorType) {

			case 3:
			case 4:
				kind = 4;
				break;

			default:
				kind = cursor.getStringByteLength(sql);
				break;
		}

		if (kind != 4) {

			switch (cursorConcurrency) {

				case 4:
				case 5:
					kind = 4;
					break;
			}
		}

		return kind;
	} // classifyStatement(String);

	/**
	 * Setup query text for parse and describe phases.
	 */
	private final void setupQueryText(Query query) throws SQLException {

		// Reset on every prepare; it stays -1 unless appendKeyColumn adds a column.
		extraColumnIndex = -1;

		// Only parse phases 3 and 4 touch the query text.
		if (cursorType != 3 && cursorType != 4)
			return;

		selectList = query.getTableReference(true, this.connection);
		fromList = query.getTableReference(false, this.connection);
		tableName = query.getTableName();
		// A rewrite is unsafe without a single table reference, or with restricted keys, DISTINCT,
		// GROUP BY, UNION or a join, so the parse phase falls back to 1 and the text stays
		// unchanged.
		if (selectList == null || query.containsAny(connection.protocolSession.getKeyRestrictions()) || query.hasDistinct()
				|| query.hasGroupBy() || query.hasUnion() || query.hasJoin())
			cursorType = 1;

		else if (cursorType == 3)
			appendKeyColumn(query);

		else if (cursorType == 4)
			expandWildcard(query);
	} // setupQueryText(Query);

	/**
	 * Append the table's key columns to the select list, unless a part of
	 * the select list holds a wildcard.
	 */
	private final boolean expandWildcard(Query query)
		throws SQLException {

		// Scans every select list part; if any holds "*", the query is left as is and false is
		// returned.
		boolean wildcard = false;
		int selectListIndex = query.getSelectListCount() - 1;
		OpenStreamList selectStream = null;

		for (int i = 0; i <= selectListIndex; i++) {
			selectStream = query.getSelectListPart(i);

			if (query.partContains(selectStream, "*"))
				return wildcard;
		}

		// Without a wildcard, the key column list (unique set) is appended after ", " to the last
		// part. Example: a single part "a, b" becomes "a, b, " plus the quoted key columns.
		int len = selectStream.size();
		StringBuilder buffer = new StringBuilder();

		for (int i = 0; i < len; i++)
			buffer.append((String) selectStream.get(i));
		buffer.append(", ");

		String expanded = buildColumnList(selectList, query, true).toString();

		buffer.append(expanded);
		query.setSelectListPart(selectListIndex, buffer.toString());
		// With one part this is 1, so ensureResultSet hides columns starting after the original
		// select list.
		rowsConsumed = selectListIndex + 1;
		wildcard = true;
		return wildcard;
	} // expandWildcard(Query);

	/**
	 * Append the cursor's key column to the select list.
	 */
	private final void appendKeyColumn(Query query)
		throws SQLException {

		// The text returned by cursor.getCatalogName is what gets appended as the extra column.
		String q = cursor.getCatalogName();
		int selectListIndex = query.getSelectListCount() - 1;
		OpenStreamList selectStream = query.getSelectListPart(selectListIndex);

		// A lone "*" on a session that cannot mix wildcards with columns is first expanded into
		// the explicit quoted column list, then the extra column is added.
		if (selectListIndex == 0 && query.partContains(selectStream, "*")
				&& !connection.protocolSession.allowsWildcardWithColumns()) {

			StringBuilder list = buildColumnList(selectList, query, false);
			list.append(", ");
			list.append(q);
			query.setSelectListPart(selectListIndex, list.toString());
			extraColumnIndex = query.getSelectListCount() - 1;
		} else {

			// Otherwise the extra column is appended after ", " to the last part's existing
			// tokens.
			int l = selectStream.size();
			StringBuilder buffer = new StringBuilder();

			for (int i = 0; i < l; i++)
				buffer.append((String) selectStream.get(i));
			buffer.append(", ");
			buffer.append(q);
			query.setSelectListPart(selectListIndex, buffer.toString());
			extraColumnIndex = selectListIndex + 1;
		}
	} // appendKeyColumn(Query);

	/**
	 * Process describe phase result.
	 */
	private final void handleDescribeResult(Query query)
		throws SQLException {

		// Parse phase 4 and describe phase 4 cannot be combined, so the describe phase steps down
		// and is chosen again.
		if (cursorType == 4 && cursorConcurrency == 4) {
			retreatDescribePhase();
			runDescribePhases();
			return;
		}

		// Only describe phase 4 needs the checks below.
		if (cursorConcurrency != 4)
			return;

		selectList = query.getTableReference(true, this.connection);
		keyList = query.getKeyColumns();
		tableName = query.getTableName();

		// Without a usable table, key list or simple query shape, the describe phase steps down
		// and is chosen again.
		if (selectList == null || keyList == null || query.containsAny(connection.protocolSession.getKeyRestrictions())
				|| query.hasDistinct() || query.hasGroupBy() || query.hasUnion() || query.hasJoin()) {
			retreatDescribePhase();
			runDescribePhases();
			return;
		}

		// A single table gets the extra key column (unless parse phase 3 already added it) and
		// moves to phase 5, which skips finishGeneratedKeys.
		if (query.hasSingleTable()) {
			if(cursorType != 3)
				appendKeyColumn(query);

			cursorConcurrency = 5;
		}
	} // handleDescribeResult(Query);

	/**
	 * Finish generated key handling.
	 */
	private final void finishGeneratedKeys(Query query)
		throws SQLException {

		// Runs only when the describe phase is still 4 after handleDescribeResult.
		if (cursorConcurrency != 4)
			return;

		// The query must have executed once before its columns can be read.
		if (this.state == 1)
			dispatch(query, true);

		ensureResultSet();

		keyList = query.getKeyColumns();

		// The cursor's catalog name text becomes the key column of the query, which is then
		// restarted with a row limit of 1.
		String key = cursor.getCatalogName();
		query.setKeyColumn(key);
		cursor.setResultSet(query);
		cursor.beginExecution(null);
		cursor.processRow(null);
		cursor.rowLimit = 1;
	} // finishGeneratedKeys(Query);

	/**
	 * Build a quoted list of the table's column names; with unique set,
	 * only key columns.
	 */
	private final StringBuilder buildColumnList(String select, Query query,
		boolean unique)
		throws SQLException {

		// Runs a query with "where 0=1" that returns no rows but reports the table's columns; it
		// returns a comma-separated list of names, each wrapped in the identifier quote string.
		Query query1 = null;

		query1 = new Query("select * from " + select + " where 0=1", query);
		ColumnInfo s = null;
		try {
			cursor.setResultSet(query1);
			cursor.runStatement();
			cursor.runUpdateCount();
			s = cursor.getNextValue();
			s.setCursor(cursor);
			ResultColumn columns1 = cursor.processRow(null);
			int columnCount = columns1.getColumnCount(1);
			StringBuilder buffer = new StringBuilder();
			int columnIndex = 0;

			for (int i = 1; i <= columnCount; i++) {

				ColumnInfo2 column = columns1.getColumn(i);

				// With unique set, only columns whose keyKind is 3 or 4 are kept. Example: columns
				// a (keyKind 4) and b (keyKind 1) with quote " give "a".
				if (unique && column.keyKind != 4
						&& column.keyKind != 3)
					continue;

				if (columnIndex > 0)
					buffer.append(", ");

				buffer.append(this.connection.getMetaData().getIdentifierQuoteString());
				buffer.append(((ColumnInfo2) columns1.getColumn(i)).name);
				buffer.append(this.connection.getMetaData().getIdentifierQuoteString());
				columnIndex++;
			}

			return buffer;

		} finally {

			// Always closes the value source and puts the caller's query back on the cursor, so
			// later steps act on the statement being prepared.
			if(s != null)
				s.close();

			cursor.setResultSet(query);
		}
	} // buildColumnList(String, Query, boolean);

	/**
	 * Reject null or empty sql.
	 */
	protected final void validateSql(String sql)
		throws SQLException {

		// Null raises 6018 and "" raises 6036 with SQLSTATE 42000; whitespace-only text passes.
		if (sql == null)
			throw this.errors.exception(6018);

		else if (sql.equals(""))
			throw this.errors.exceptionWithArgsAndState(6036, new String[]{"0", "0", "0"}, "42000");
	} // validateSql(String);

	/**
	 * Advance work state (for getMoreResults).
	 */
	final boolean advanceWorkState()
		throws SQLException {

		// Reads the next result kind; returns true only for a result set, and sets updateCount to
		// -1 when no results remain.
		boolean state = false;
		workState = cursor.runUpdateCount();

		switch (workState) {

			case 1:
				updateCount = -1;
				state = false;
				break;

			case 2:
				state = true;
				break;

			case 3:
				state = false;
				break;
		}

		return state;
	} // advanceWorkState();

	/**
	 * Execute a sql string which returns a result set.
	 */

	public ResultSet executeQuery(String sql)
		throws SQLException {

		// Resets, checks and prepares the text, then runs it and returns its first result set.
		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			transition(1);
			validateSql(sql);
			prepareSql(sql);
			return runQuery();
		}
	} // executeQuery(String);

	/**
	 * Run query phase.
	 */
	protected final ResultSet runQuery()
		throws SQLException {

		// Registration and batch clearing mirror runExecute.
		if ((this.connection.statementLog != null) && (!this.bypassCache)){
			this.connection.statementLog.put(getExKey(), this);
		}

		clearBatchState();

		try {

			// As in runExecute, a validate-only connection gets an empty result; otherwise
			// keepCursor is cleared and the statement is sent.
			if(keepCursor) {
				
				if(connection.validateOnly) {
					
					executeEmptyResult();
					
				} else {
					
					rowsFromCache = false;
					clearKeepCursor();
					sendAndWait();
				}
			} else
				sendAndWait();

		} catch (SQLException ex) {

			// A connection failure reconnects and resends once; other errors go to handleSqlError,
			// and a false answer retries with weaker phases through recoverAndRun.
			if (this.connection.failover(ex)) {

				this.connection.replayState(this);
				sendAndWait();

			} else if (!handleSqlError(ex))
				return (ResultSet) recoverAndRun(ex, 1)[0];
		}

		// Update counts before the first result set are skipped and counted. Example: two inserts
		// followed by a select skip two counts and add warning 6084 with "2".
		int ignored = 0;

		while (workState == 3) {

			ignored++;
			advanceWorkState();
		}

		if (ignored > 0)
			warnings.addWarningWithArgs(6084, new String[]{new Integer(ignored).toString()});

		// No result set at all raises 6012, unless connection workaround bit 0x4 turns it into a
		// warning, in which case null is returned.
		switch (workState) {

			case 1:
				if ((this.connection.workarounds & 0x4) == 0)
					throw this.errors.exception(6012);

				warnings.addWarning(6012);
				break;

			case 2:
				openNextResult();
				break;
		}

		if (!this.openResults.empty()) {

			// A preset result kind makes the result set own the statement, so releaseResult closes
			// the statement along with it.
			if (this.resultSetKind != 0)
				((GreenplumResultSet) this.openResults.peek()).ownsStatement = true;

			return (ResultSet) this.openResults.peek();
		}

		return null;
	} // runQuery();

	/**
	 * Send and wait for results.
	 */
	final void sendAndWait()
		throws SQLException {

		// Preset rows need no server round trip; workState 2 makes the caller open them as a
		// result set.
		if (rawSource != null) {

			this.workState = 2;
			return;
		}

		// If the send throws, completeRequest is skipped here; handleSqlError's finally block
		// restores timeouts instead.
		submitRequest();

		// Moves to status 3, which stores the first result kind in workState.
		completeRequest(true);
	} // sendAndWait();

	/**
	 * Send the request: the native batch while one is sent, otherwise the statement.
	 */
	void submitRequest()
		throws SQLException {

		prepareExecution();

		if (nativeBatchActive)
			cursor.flushBatch();

		else
			cursor.runStatement();
	} // submitRequest();

	/**
	 * Subclasses return true to keep pending warnings when execution starts.
	 */
	boolean usesFastPath() {
		// Returning true keeps the warnings already collected when prepareExecution starts.
		return false;
	} // usesFastPath();

	/**
	 * Prepare execution.
	 */
	void prepareExecution()
		throws SQLException {

		// Warnings belong to one execution, so they are cleared first unless usesFastPath says
		// otherwise.
		if (!usesFastPath())
			this.warnings.clear();

		// The returned flag is kept for handleSqlError, which clears transactionStarted when it is
		// false.
		this.autoCommitSaved = this.connection.startStatement(true);
		this.execPhase = 2;

		// Timeouts apply per execution: through the socket read timeout if a socket is held,
		// otherwise through the timer.
		if (queryTimeout != 0)
			if (this.socket != null) {

				try {

					// Some sessions need the socket reset before a new read timeout is set.
					if(((ConnectionState) this.connection.protocolSession).resetSocketBeforeTimeout)
						this.connection.protocolSession.resetSocket();

					// Seconds become milliseconds: a timeout of 30 gives SO_TIMEOUT 30000.
					this.socket.setSoTimeout(queryTimeout * 1000);
				} catch (SocketException ex) {
					// A socket error becomes 6105 with SQLSTATE 08001, carrying the socket
					// message.
					String[] p = new String[1];
					p[0] = ex.getMessage();
					throw this.errors.exceptionWithArgsAndState(6105, p, "08001");
				}
			} else if (this.timeoutTimer != null)
				this.timeoutTimer.start(this, this.queryTimeout);
	} // prepareExecution();

	/**
	 * Finish execution.
	 */
	void completeRequest(boolean state)
		throws SQLException {

		// Only a successful send moves to status 3; error paths pass false and keep the status.
		if (state)
			transition(3);

		this.execPhase = 1;

		if (this.queryTimeout != 0)
			if (this.socket != null) {

				try {
					// Puts back the connection's normal socket timeout; a failure to do so is
					// ignored, since the execution already ended.
					this.socket.setSoTimeout(this.connection.socketTimeout);
				} catch (SocketException ignored) {
				}

			} else if (this.timeoutTimer != null)
				this.timeoutTimer.stop();
	} // completeRequest(boolean);

	/**
	 * Close open results, as per mode.
	 */
	protected final void closeResults(int mode, boolean final_)
		throws SQLException {

		// Modes match getMoreResults: 1 closes the current set, 2 keeps it readable, 3 closes all.
		// The update count cache resets in every mode.
		this.updateCount = -2;

		try {

			if (this.openResults.empty())
				return;

			switch (mode) {

				// Keeping the current set while the cursor moves on: if the row source can hold
				// its position, nothing more is needed.
				case 2:
					GreenplumResultSet rs1 = ((GreenplumResultSet) this.openResults.peek());
					ColumnInfo rowSource = rs1.cursor;
					int index = 0;

					// The position used is lastColumnIndex when the fetch mode is 1 or the index
					// is -1, otherwise 0.
					if (rowSource.getFetchMode() == 1 || rs1.lastColumnIndex == -1)
						index = rs1.lastColumnIndex;

					if (rowSource.position(index)) {
						break;
					}

					// Otherwise the rows are copied through a FetchRowSource, which replaces the
					// set's source and shares its warnings.
					FetchRowSource fetchSource = new FetchRowSource(connection);
					fetchSource.setCursor(cursor);
					fetchSource.setSource(rowSource);
					fetchSource.setColumns(columns);

					// A non-zero session override wins over the statement's maxFieldSize.
					int stringByteLength = connection.protocolSession.getMaxFieldSizeOverride();

					fetchSource.setMaxFieldSize(stringByteLength != 0 ? stringByteLength : maxFieldSize);

					((GreenplumResultSet) this.openResults.peek()).cursor = fetchSource;

					fetchSource.setWarnings(((GreenplumResultSet) this.openResults.peek()).warnings);
					fetchSource.position(index);
					break;

				case 1:
					((GreenplumResultSet) this.openResults.peek()).close();
					break;

				// Runs until the stack is empty, so each rs2.close() must take its set off
				// openResults, which releaseResult does.
				case 3:
					while (!this.openResults.empty()) {
						GreenplumResultSet rs2 = (GreenplumResultSet) this.openResults.peek();

						if (rs2.cursor != null)
							((ColumnInfo) rs2.cursor).closedByFinalizer = finalized;

						rs2.close();
					}
					break;
			}

		} finally {

			// final_ true drops the column description, so the next result builds its own.
			if (final_)
				this.columns = null;
		}
	} // closeResults(int, boolean);

	/**
	 * Open next query result.
	 */
	private final void openNextResult()
		throws SQLException {

		// Does nothing unless a result set is pending.
		if(workState != 2)
			return;
			
		ColumnInfo rowSource = null;

		// After an error turned into an empty result, no cursor rows are read.
		if (rowsFromCache)
			rowSource = new EmptyRowSource();
		else {
			// Columns are only described when a row source exists.
			rowSource = newRowSource();
			if (rowSource != null)
				ensureResultSet();
		}

		ColumnInfo wrapped = wrapRowSource(rowSource);

		try {
			// If wrapping the result fails, the error is handled like an execution failure and the
			// retried query's ResultSet is pushed instead.
			openResults.push(JdbcWrapperFactory.instance
					.createResultSet(this, this.columns, wrapped));
		} catch (SQLException ex) {
			if (!handleSqlError(ex)) {
				Object[] argv = recoverAndRun(ex, 1);
				openResults.push(argv[0]);
			} else
				openResults.push(JdbcWrapperFactory.instance
						.createResultSet(this, this.columns, new EmptyRowSource()));
		} finally {
			// Always marks the pending result consumed, even on failure, so it is never opened
			// twice.
			workState = 0;
		}

		GreenplumResultSet rs1 = ((GreenplumResultSet) this.openResults.peek());

		rs1.setMaxFieldSize(this.maxFieldSize);

		// Warning 6047 or 6046 tells the caller the opened set's concurrency or type differs from
		// the requested one.
		if (rs1.getConcurrency() != this.resultSetConcurrency)
			warnings.addWarning(6047);

		if (rs1.getType() != this.resultSetType)
			warnings.addWarning(6046);
	} // openNextResult();

	/**
	 * Open next query result on existing resultset.
	 */
	private final void openResultDirect()
		throws SQLException {

		// Same steps as openNextResult, but the row source is attached to the existing top set, so
		// the application's ResultSet object survives failover replay.
		if(workState != 2)
			return;

		ColumnInfo rowSource = null;

		if (rowsFromCache)
			rowSource = new EmptyRowSource();
		else {
			rowSource = newRowSource();
			if (rowSource != null) {
				ensureResultSet();
			}
		}

		ColumnInfo wrapped = wrapRowSource(rowSource);
		GreenplumResultSet rs1 = (GreenplumResultSet) openResults.peek();

		rs1.initFromStatement(this, columns, wrapped);
		rs1.setMaxFieldSize(this.maxFieldSize);

		if (rs1.getConcurrency() != this.resultSetConcurrency)
			warnings.addWarning(6047);

		if (rs1.getType() != this.resultSetType)
			warnings.addWarning(6046);
	} // openResultDirect();

	/**
	 * Wrap bindings, scrollability.
	 */
	private final ColumnInfo wrapRowSource(ColumnInfo source)
		throws SQLException {

		ColumnInfo wrapped;
		BufferedRowSource buffered;

		// Layers, from inner to outer: parameter binding, buffered row filtering, scroll buffering
		// or generated keys, returning columns, and finally bookmarks. An EmptyRowSource is
		// returned unwrapped.
		buffered = null;
		wrapped = source;

		if (wrapped instanceof EmptyRowSource)
			return wrapped;

		if (this.bindings != null && !bindings.isEmpty()) {
			ParamRowSource paramSource = new ParamRowSource();
			paramSource.setCursor(this.cursor);
			paramSource.setSource(wrapped);
			paramSource.setColumns(this.columns);
			paramSource.setBindings(this.bindings);
			wrapped = paramSource;
		}

		// Filtering needs its rows buffered, so a FetchRowSource sits under the filter; that
		// buffer is reused below instead of adding a second one.
		if (this.rowFilter != null && !this.rowFilter.isEmpty()) {
			buffered = new FetchRowSource(this.connection);
			buffered.setCursor(this.cursor);
			buffered.setSource(wrapped);
			buffered.setColumns(this.columns);
			RowFilterRowSource filterSource = new RowFilterRowSource(
				this.connection);
			filterSource.setCursor(this.cursor);
			filterSource.setSource(buffered);
			filterSource.setColumns(this.columns);
			filterSource.setRowFilter(this.rowFilter);
			wrapped = filterSource;
		}

		// A sensitive request on a source that is not sensitive warns and falls back to client
		// buffering (phase 2).
		if (this.cursorConcurrency == 6
				&& source.getResultSetType() != 1005) {

			warnings.addWarning(6046);
			this.cursorConcurrency = 2;
		}

		// An insensitive request on a forward-only source is likewise emulated by buffering.
		if (this.cursorConcurrency == 3 && source.getResultSetType() == 1003)
			this.cursorConcurrency = 2;

		if (this.cursorConcurrency == 2) {

			if (buffered == null) {

				// The insensitiveResultSetBufferSize property is parsed as an int; a negative
				// value means an unlimited buffer.
				int sensitivity = Integer.parseInt(this.connection.connectionProps.getProperty("insensitiveResultSetBufferSize"));

				if (sensitivity < 0) {

					int cc = columns.getColumnCount(0);

					for (int i = 1; i <= cc; i++) {

						int k = ((ColumnInfo2) columns.getColumn(i)).sqlType;

						// BLOB, CLOB, NCLOB, LONGNVARCHAR, LONGVARBINARY, LONGVARCHAR and SQLXML
						// columns (java.sql.Types) rule out unlimited buffering. Example: a size
						// of -1 with one CLOB column gives FetchRowSource(0, connection).
						if (k == 2004 || k == 2005 || k == 2011
								|| k == -16 || k == -4 || k == -1
								|| k == 2009) {

							sensitivity = 0;
							break;
						}
					}
				}

				if (sensitivity < 0)
					buffered = new UnlimitedRowSource();
				else
					buffered = new FetchRowSource(sensitivity, this.connection);
				buffered.setCursor(this.cursor);
				buffered.setSource(wrapped);
				buffered.setColumns(this.columns);
				wrapped = buffered;
			}

		} else if (this.cursorConcurrency == 4
				|| this.cursorConcurrency == 5) {

			// Phase 4 passes 1 as the column count and phase 5 the full column count of the
			// current description.
			GeneratedKeySource keySource = new GeneratedKeySource(this.connection, selectList,
				this.keyList, this.tableName, this.cursor.getCatalogName(),
				this.cursorConcurrency == 4 ? 1 : this.columns.getColumnCount(0));
			keySource.setCursor(this.cursor);
			keySource.setSource(wrapped);
			keySource.setColumns(this.columns);
			wrapped = keySource;
		}

		// Rewritten select lists are wrapped so the added key column is handled using fromList and
		// extraColumnIndex.
		if (this.cursorType == 3 || this.cursorType == 4) {
			ReturningRowSource returningSource = new ReturningRowSource(this.connection, this.fromList,
				this.columns, this.connection.getMetaData().getIdentifierQuoteString(),
				this.extraColumnIndex);
			returningSource.setCursor(this.cursor);
			returningSource.setSource(wrapped);
			wrapped = returningSource;
		}

		// Only a buffering layer gets the field size limit; a non-zero session override wins.
		if (buffered != null) {
			int stringByteLength = this.connection.protocolSession.getMaxFieldSizeOverride();
			buffered.setMaxFieldSize(stringByteLength != 0 ? stringByteLength : this.maxFieldSize);
		}

		// In failoverMode 2 the bookmark layer is outermost, so seekCursor finds it directly as
		// the result set's source.
		if (this.connection.failoverMode == 2 && !this.bypassCache
				&& ((ExtStatementInfo) this.cursor).resultSet != null
				&& ((ExtStatementInfo) this.cursor).resultSet
				.needsBookmarks(((ConnectionState) this.connection.protocolSession).bookmarkOptions)) {

			BookmarkRowSource bookmarkSource = new BookmarkRowSource();
			bookmarkSource.setCursor(this.cursor);
			bookmarkSource.setSource(wrapped);
			bookmarkSource.setColumns(this.columns);
			wrapped = bookmarkSource;
		}

		return wrapped;
	} // wrapRowSource(ColumnInfo);

	/**
	 * Ensure that result set is populated correctly.
	 */
	protected final void ensureResultSet() throws SQLException {

		// Columns are described again when none exist, or for ordinary statements when the
		// statement type is not 1 or the cursor reports another row.
		boolean populate = false;

		if (this.columns == null)
			populate = true;

		else if (this.resultSetKind == 0) {

			if (((ExtStatementInfo) this.cursor).resultSet.getStatementType() != 1)
				populate = true;
			else
				populate = cursor.hasNext();
		}

		if (populate) {

			this.columns = cursor.processRow(null);

			if (this.columns != null) {

				// Hides the added key columns: the last column for parse phase 3 or describe phase
				// 5. For parse phase 4 it uses position 1 when nothing was appended, otherwise the
				// first column after the original select list.
				if (this.cursorType == 3
						|| this.cursorConcurrency == 5) {

					this.columns.markHidden(this.columns.getColumnCount(0), true, this.connection.protocolSession);
				}
				else if (this.cursorType == 4)
					if (this.rowsConsumed == 0)
						this.columns.markHidden(1, false, this.connection.protocolSession);
					else
						this.columns.markHidden(this.rowsConsumed + 1, true, this.connection.protocolSession);
			}

		} else if (this.resultSetKind != 0 && this.rawSource == null) {

			// Preset columns are refreshed from the cursor instead of replaced.
			this.columns = cursor.processRow(this.columns);

			// The type map adds extra columns, read by index from a fresh description, to the
			// preset ones.
			if (this.resultSetKind != 0 && this.typeMap != null
					&& this.typeMap.appliesTo(this.resultSetKind)) {

				short count = this.typeMap.getExtraColumnCount();
				short[] masks = this.typeMap.getExtraColumnIndexes();

				if (count != 0) {

					ResultColumn scratch = cursor.processRow(null);

					for (int i = 0; i < count; i++) {
						ColumnInfo2 column = scratch.getColumn(masks[i]);
						this.columns.addColumn(column);
					}
				}
			}
		}
	} // ensureResultSet();

	/**
	 * Only consulted by ensureResultSet for preset result kinds that the map applies to.
	 */
	public void setTypeMap(TypeMap typeMap) {
		this.typeMap = typeMap;
	} // setTypeMap(TypeMap);

	/**
	 * Execute update -- return a scalar update count.
	 */
	public int executeUpdate(String sql)
		throws SQLException {

		// Resets, checks and prepares the text, then returns its update count.
		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			transition(1);
			validateSql(sql);
			prepareSql(sql);
			return executeUpdateInternal();
		}
	} // executeUpdate(String);

	/**
	 * Execute update phase.
	 */
	protected int executeUpdateInternal()
		throws SQLException {

		int count = -1;

		// Batch commands are cleared so they are not sent along.
		clearBatchState();

		try {
			sendAndWait();
		} catch (SQLException ex) {
			// Non-connection errors are reported through handleSqlError and the original error is
			// rethrown; there is no phase retry on this path.
			if (!this.connection.failover(ex)) {
				handleSqlError(ex);
				throw ex;
			}

			this.connection.replayState(this);
			sendAndWait();
		}

		// Result sets before the first update count are skipped with warning 6083 each.
		boolean unexpected = false;

		while ((workState != 3) && (workState != 1)) {

			unexpected = true;
			warnings.addWarning(6083);
			advanceWorkState();
		}

		// A result set with no following update count raises 6013.
		if (workState == 3)
			count = getUpdateCountRaw();

		else if (unexpected)
			throw this.errors.exception(6013);

		// No count at all, or -1, becomes 0. Example: a result set followed by count 5 gives one
		// warning and returns 5.
		if (count == -1)
			count = 0;

		return count;
	} // executeUpdateInternal();

	/**
	 * Get current update count for this result.
	 */
	public int getUpdateCount()
		throws SQLException {

		synchronized (this.lock) {
			// Checked before the open check, so a closed or idle statement returns -1 without an
			// error.
			if (this.state != 3)
				return -1;

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			switch (workState) {

				case 0:
				case 1:
				case 2:
					updateCount = -1;
					break;

				case 3:
					// The count is read from the cursor only once per result; closeResults sets
					// the cache back to -2.
					if (updateCount == -2)
						updateCount = getUpdateCountRaw();
					break;
			}

			return updateCount;
		}
	} // getUpdateCount();

	/**
	 * Get update count as per workState.
	 */
	private final int getUpdateCountRaw()
		throws SQLException {

		// Only an update count result (3) asks the cursor; every other kind gives -1.
		int count = -1;

		switch (workState) {

			case 1:
			case 2:
				count = -1;
				break;

			case 3:
				count = cursor.runBatchCount();
				break;
		}

		return count;
	} // getUpdateCountRaw();

	/**
	 * Execute a batch of commands.
	 */
	public int[] executeBatch()
		throws SQLException {
		// Runs the collected batch natively when possible, otherwise command by command or as one
		// combined command; the batch is always cleared afterwards.
		int[] counts = null;

		synchronized (this.lock) {

			try {

				if (this.cursor == null || this.connection.protocolSession == null
						|| ((ConnectionState) this.connection.protocolSession).state == 1)
					throw this.errors.exception(6009);

				transition(1);

				// An empty or never-created batch returns an empty array without contacting the
				// server.
				if (this.batch == null || this.batch.getBatchSize() == 0)
					return new int[0];

				else if (!this.cursor.supportsBatch() || requiresBatchEmulation()) {

					counts = executeBatchValues(null);

				} else {

					// Native path: the whole batch is sent as one query with nativeBatchActive set, and the
					// counts come from the cursor.
					this.cursor.setResultSet(this.batch);
					this.nativeBatchActive = true;

					try {
						sendAndWait();
					} catch (SQLException ex) {
						if (!this.connection.failover(ex)) {
							handleSqlError(ex);
							throw ex;
						}

						this.connection.replayState(this);
						sendAndWait();
					}

					counts = this.cursor.getBatchResults();
				}

			} catch (SQLException ex) {
				// Failures that are not already batch exceptions are wrapped with an empty count
				// array.
				if (ex instanceof BatchUpdateException)
					throw ex;

				throw new BatchException(ex, new int[0]);

			} finally {
				clearBatchState();
				this.nativeBatchActive = false;
			}
		}

		// A path that produced no counts raises 6090 wrapped the same way.
		if (counts == null)
			throw new BatchException(this.errors.exception(6090), new int[0]);

		return counts;
	} // executeBatch();

	/**
	 * Decide whether to avoid the cursor's native batch execution.
	 */
	protected boolean requiresBatchEmulation() {

		// Only sessions without native batch support can need this. It is needed when the
		// factory's batch optimization is disabled, or when the batchPerformanceWorkaround
		// property is "false"; an absent property means no workaround.
		boolean needWorkaround = internalBatch;

		if (!this.connection.protocolSession.supportsNativeBatch())
			if (!JdbcWrapperFactory.batchOptimizationEnabled())
				needWorkaround = true;

			else {

				String workaroundMode = this.connection.connectionProps.getProperty("batchPerformanceWorkaround");

				if (workaroundMode != null && workaroundMode.equalsIgnoreCase("false"))
					needWorkaround = true;

			}


		return needWorkaround;
	} // requiresBatchEmulation();

	/**
	 * Dispatch batch execution.
	 */
	protected int[] executeBatchValues(OpenStreamList ddz)
		throws SQLException {

		int[] counts = null;

		// The cursor decides whether the commands may be joined into one command.
		if (!this.cursor.canCombineBatch(ddz))
			counts = executeBatchOneByOne();

		else
			counts = executeMultiRowBatch();

		return counts;
	} // executeBatchValues(OpenStreamList);

	/**
	 * Run batch commands separately using usual query execution.
	 */
	protected int[] executeBatchOneByOne()
		throws SQLException {

		// Each command runs as its own execution after a reset, and its count is read from
		// workState.
		int c = this.batch.getBatchSize();
		int[] counts = new int[c];
		int i = 0;

		try {

			for (; i < c; i++) {

				this.batch.nextBatch();

				this.cursor.setResultSet(this.batch);
				transition(1);

				try {
					sendAndWait();
				} catch (SQLException ex) {
					if (!this.connection.failover(ex)) {
						handleSqlError(ex);
						throw ex;
					}

					this.connection.replayState(this);
					sendAndWait();
				}

				// No result info gives -2, the SUCCESS_NO_INFO value; end of results gives 0; an
				// update count is read from the cursor; a result set raises 6053.
				switch (workState) {

					case 0:
						counts[i] = -2;
						break;

					case 1:
						counts[i] = 0;
						break;

					case 3:
						counts[i] = cursor.runBatchCount();
						break;

					case 2:
						throw errors.exception(6053);
				}
			}

		} catch (SQLException ex) {

			// Failure at command i reports the i counts already collected. Example: a failure on
			// the third command reports two counts.
			int[] counts1 = new int[i];

			for (int j = 0; j < i; j++)
				counts1[j] = counts[j];
			throw new BatchException(ex, counts1);
		}

		return counts;
	} // executeBatchOneByOne();

	/**
	 * Run batch commands as one multiple-statement command.
	 */
	protected int[] executeMultiRowBatch()
		throws SQLException {

		// Joins the commands into one text separated by what cursor.getQuoteChar returns, sends it
		// once, then collects one count per command.
		int c = this.batch.getBatchSize();

		if (c == 0)
			return new int[0];

		StringBuilder buffer = new StringBuilder();

		for (int i = 0; i < c; i++) {

			this.batch.nextBatch();

			if (i != 0)
				buffer.append(cursor.getQuoteChar());
			buffer.append(this.batch.getBatchSql());
		}

		String sql = buffer.toString();

		transition(1);

		// The feature set comes straight from the connection here, without prepareCache's reset.
		Query q = new Query(sql, cursor.getStringByteLength(sql),
			((ConnectionState) this.connection.protocolSession).parseOptions, this.connection.getParsedSql(),
			this.errors);

		this.cursor.setResultSet(q);

		try {
			sendAndWait();
		} catch (SQLException ex) {
			if (!this.connection.failover(ex)) {
				handleSqlError(ex);
				throw ex;
			}

			this.connection.replayState(this);
			sendAndWait();
		}

		return collectBatchCounts(c);
	} // executeMultiRowBatch();

	/**
	 * Collect counts from executed batch.
	 */
	protected final int[] collectBatchCounts(int expected)
		throws BatchException {

		// Reads update counts until no results remain; a result set raises 6053, and any failure
		// becomes a BatchException with empty counts.
		int current = 0;
		boolean overflow = false;
		int[] counts = new int[expected];

		try {

			while (workState != 1) {

				switch (workState) {

					case 3:
						// Fewer counts than commands leave zeros at the end; more counts than
						// commands turn every entry into -2. Example: 2 commands with 3 counts
						// give [-2, -2].
						if (current < expected)
							counts[current++] = this.cursor.runBatchCount();
						else
							overflow = true;
						break;

					case 2:
						throw this.errors.exception(6053);
				}

				// Moves to the next result kind after each one is handled.
				workState = cursor.runUpdateCount();
			}

		} catch (SQLException ex) {
			throw new BatchException(ex, new int[0]);
		}

		if (overflow) {

			for (int i = 0; i < expected; i++)
				counts[i] = -2;
		}

		return counts;
	} // collectBatchCounts(int);

	public boolean getMoreResults()
		throws SQLException {
		// 3 is CLOSE_ALL_RESULTS, so every open set closes before moving on.
		return getMoreResults(3);
	} // getMoreResults();

	public void addBatch(String sql)
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// The batch query is created on first use with the session's parse options.
			if (this.batch == null)
				this.batch = new Query(((ConnectionState) this.connection.protocolSession).parseOptions,
					null, this.errors);

			// The feature set is attached to the batch only when the connection provides one.
			SqlFeatureSet cache1 = prepareCache(sql);
			if (cache1 != null)
				batch.setFeatureSet(cache1);

			// Each command is stored with its kind from cursor.getStringByteLength.
			batch.addBatch(sql, cursor.getStringByteLength(sql));
		}
	} // addBatch(String);

	public void clearBatch()
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// The batch may be cleared at any time while open; a batch never created is ignored.
			clearBatchState();
		}
	} // clearBatch();

	/**
	 * Clear batch state, if not null.
	 */
	void clearBatchState()
		throws SQLException {

		if (this.batch != null)
			this.batch.clearBatch();
	} // clearBatchState();

	/**
	 * Cancel the current operation.
	 */
	public void cancel()
		throws SQLException {

		// Checks the connection instead of the cursor, and needs a session that supports cancel;
		// otherwise 6003 names this method.
		if (this.connection == null || this.connection.protocolSession == null
				|| ((ConnectionState) this.connection.protocolSession).state == 1)
			throw this.errors.exception(6009);

		if (!this.connection.protocolSession.supportsCancel()) {
			String[] argv = {"Statement.cancel"};
			throw this.connection.errorFactory.exceptionWithArgs(6003, argv);
		}

		try {
			cancelStatement(0);
		} catch (SQLException ex) {
			// A cancel that hit the exact socket-timeout message becomes 6107 with SQLSTATE 08S01.
			if (ex.getMessage().compareTo("SOCKETTIMEOUT") == 0) {
				ex = this.errors.exceptionWithState(6107, "08S01");
			}
			throw ex;
		}
	} // cancel();

	/**
	 * Cancel a statement.
	 */
	private final boolean cancelStatement(int mode)
		throws SQLException {

		// Only one cancel runs at a time; a concurrent call returns false without sending
		// anything.
		synchronized (this.monitor) {

			if (this.cancelling)
				return false;

			else
				this.cancelling = true;
		}

		boolean sent = false;

		try {

			// Nothing is sent for a closed statement or a missing session; an outstanding request
			// or pending cursor warnings lead to cursor.advance with the mode.
			if (this.state == 4 || this.connection.protocolSession == null)
				sent = false;
			else if (this.execPhase == 2)
				sent = cursor.advance(mode);
			else if (cursor.hasWarnings())
				sent = cursor.advance(mode);


			else if (mode == 0) {

				// A user cancel while idle sends nothing; with cancelBehavior "1" it drains all
				// remaining results under the lock instead.
				sent = false;
				String s = this.connection.connectionProps.getProperty("cancelBehavior");

				if (s != null && s.equals("1"))
					synchronized (this.lock) {

						while (true)

							if (!getMoreResults()
									&& getUpdateCount() == -1)
								break;

					}
			}

		} finally {

			// Cleared in finally, so a failed cancel does not block later ones.
			synchronized (this.monitor) {
				this.cancelling = false;
			}
		}

		return sent;
	} // cancelStatement(int);

	/**
	 * Allocate a new cursor.
	 */
	private final void createCursor(int holdability)
		throws SQLException {

		// Called from initialize before fetchSize, maxFieldSize and maxRows change, so the cursor
		// starts with their defaults of 0.
		this.queryContext = this.info = this.statementInfo = this.cursor = connection.protocolSession.newCursor(this.resultSetType, this.resultSetConcurrency, holdability);
		cursor.initialize(connection.protocolSession, this.warnings);
		// The holdability value is handed to cursor.setTimeout, and getResultSetHoldability reads
		// it back through getTimeout.
		cursor.setTimeout(holdability);
		cursor.setFetchSize(fetchSize);
		cursor.setMaxFieldSize(maxFieldSize);
		cursor.setMaxRows(maxRows);
	} // createCursor(int);

	/**
	 * Attach the connection's feature set to the cursor.
	 */
	private final SqlFeatureSet prepareCache(String sql)
		throws SQLException {

		// The feature set is fetched and given to the cursor once; a null result is kept as null,
		// and the fetch is tried again on the next call.
		if (this.cache == null) {
			this.cache = this.connection.getParsedSql();

			if (this.cache != null) {
				this.cache.setWarnings(this.warnings);
				this.cache.setErrors(this.errors);
			}

			cursor.setFeatureSet(this.cache);
		}

		// Each use starts from a reset state bound to this statement's cursor.
		if (this.cache != null) {
			cache.reset();
			cache.setCursor(cursor);
		}

		return this.cache;
	} // prepareCache(String);

	/**
	 * Create a new row source object (generic call).
	 */
	public final ColumnInfo newRowSource()
		throws SQLException {

		ColumnInfo s;

		// Preset rows take precedence over cursor results.
		if(this.rawSource != null)
			s = createRowSourceFromRaw();
		else {
			// A row source the connection already holds for the current index is stored into the
			// cursor; otherwise the cursor's own value at that index is used.
			int current = cursor.getAffectedRows();
			s = ((ExtStatementInfo) cursor).connection.findRowSource(current);

			if(s == null) {
				s = cursor.getValueAt(current);
			} else
				cursor.setValueAt(current, s);
		}

		if (s != null)
			s.setCursor(cursor);

		return s;
	} // newRowSource();

	/**
	 * Remove a result set from the open results.
	 */
	protected final void releaseResult(GreenplumResultSet resultSet) {

		// Called when a result set closes; under a preset result kind, the set owns the statement,
		// so the statement closes too and its errors are ignored.
		openResults.removeElement(resultSet);

		if(resultSetKind != 0) {
			try {
				close();
			} catch(SQLException ignored) {}
		}
	} // releaseResult(GreenplumResultSet);

	/**
	 * Create row source from raw row source object.
	 */
	private final ColumnInfo createRowSourceFromRaw()
		throws SQLException {

		ColumnInfo s = null;

		// The preset kind picks the wrapper: 22 for ValueData, 3 for ArrayData, 4 for ObjectData.
		// Any other kind expects the raw object to be a row source itself, and the cast fails
		// otherwise.
		switch (this.resultSetKind) {

			case 22:
				s = new ValueRowSource((ValueData) this.rawSource);
				break;

			case 3:
				s = new ArrayRowSource((ArrayData) this.rawSource);
				break;

			case 4:
				s = new ObjectRowSource((ObjectData) this.rawSource);
				break;

			default:
				s = (ColumnInfo) this.rawSource;
				break;
		}

		s.setCursor(this.cursor);
		return s;
	} // createRowSourceFromRaw();

	public boolean getMoreResults(int mode)
		throws SQLException {

		synchronized (this.lock) {
			// Returns false when the statement is not in status 3, without the open check.
			if (this.state != 3)
				return false;

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Handles the current set according to the mode, then reads the next result kind; true
			// means a result set is next.
			closeResults(mode, true);
			this.columns = null;
			boolean state = advanceWorkState();

			// Remembers that results remain, so the next transition(2) drops the column
			// description.
			if (this.workState != 1)
				this.pendingMore = true;

			return state;
		}

	} // getMoreResults(int);

	/**
	 * Return result set with auto-generated keys.
	 */
	public ResultSet getGeneratedKeys()
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			ResultColumn columns1 = null;

			// Generated keys exist only when the statement was run with a key request
			// (cursor.closed set or column names given); otherwise 6093 names this method.
			if (!this.cursor.closed && this.cursor.columnNames == null) {
				String[] argv = {"Statement.getGeneratedKeys"};
				throw this.errors.exceptionWithArgs(6093, argv);
			}

			// Key columns described at execute time come first; otherwise the cursor's current row
			// description is used.
			columns1 = cursor.currentRow;

			if (columns1 == null)
				columns1 = cursor.getCurrentRow();

			ColumnInfo source = null;

			// Without any description the caller gets an empty result with no columns instead of
			// an error.
			if (columns1 != null)
				source = cursor.peekValue();
			else {
				columns1 = new ResultColumn();
				source = new EmptyRowSource();
			}

			GreenplumResultSet result = null;

			if (source != null)
				result = JdbcWrapperFactory.instance.createResultSet(this,
					columns1, source);

			if (result == null) {
				throw this.errors.exception(6093);
			}

			return result;
		}

	} // getGeneratedKeys();

	public int executeUpdate(String sql, int autoKeyRetrievalMode)
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Mode 2 is NO_GENERATED_KEYS and runs a plain update; mode 1 is
			// RETURN_GENERATED_KEYS.
			if (autoKeyRetrievalMode == 2)
				return executeUpdate(sql);

			else if (autoKeyRetrievalMode == 1) {

				if (!this.connection.getMetaData().supportsGetGeneratedKeys()) {
					String[] argv = {"Statement.executeUpdate"};
					throw this.errors.exceptionWithArgs(6003, argv);
				}

				// The key request flag is set after the reset, because resetState clears
				// cursor.closed.
				transition(1);
				((ExtStatementInfo) this.cursor).closed = true;

				validateSql(sql);
				prepareSql(sql);
				return executeUpdateInternal();

			}
				// Any other mode raises 6069.
				String[] argv = {"Statement.executeUpdate"};
				throw this.errors.exceptionWithArgs(6069, argv);

		}
	} // executeUpdate(String, int);

	public int executeUpdate(String sql, int[] indexes)
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Sessions with key column lists describe the chosen columns before preparing; the
			// reset comes first because resetState clears columnNames and currentRow.
			if (((ConnectionState) this.connection.protocolSession).supportsKeyColumnLists) {

				// A null or empty index array raises 6069.
				if (indexes == null || indexes.length == 0) {
					String[] argv = {"Statement.executeUpdate"};
					throw this.errors.exceptionWithArgs(6069, argv);
				}

				transition(1);
				cursor.currentRow = new ResultColumn();
				((ExtStatementInfo) cursor).columnNames = new String[indexes.length];
				// Fills the column name array and the key description from the given indexes.
				this.connection.describeColumns(sql, indexes,
					((ExtStatementInfo) cursor).columnNames,
					cursor.currentRow);
				validateSql(sql);
				prepareSql(sql);
				return executeUpdateInternal();

			}

			else if (!this.connection.getMetaData().supportsGetGeneratedKeys()
					|| ((this.connection.workarounds & 0x1) <= 0)) {
				String[] argv = {"Statement.executeUpdate(String, int[])"};
				throw this.errors.exceptionWithArgs(6003, argv);
			}

			// Without key column lists, generated keys must be supported and workaround bit 0x1
			// set; exactly one index is then allowed and handled like RETURN_GENERATED_KEYS.
			// Example: {1, 2} raises 6118.
			if (indexes == null) {
				String[] argv = {"Statement.executeUpdate(String, int[])"};
				throw this.errors.exceptionWithArgs(6069, argv);
			}

			else if (indexes.length != 1) {
				String[] argv = {"indexes"};
				throw this.errors.exceptionWithArgs(6118, argv);
			}
				return executeUpdate(sql, 1);

		}
	} // executeUpdate(String, int[]);

	public int executeUpdate(String sql, String[] names)
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Same as the index form, but the names are used directly as the key columns.
			if (((ConnectionState) this.connection.protocolSession).supportsKeyColumnLists) {

				if (names == null || names.length == 0) {
					String[] argv = {"Statement.executeUpdate"};
					throw this.errors.exceptionWithArgs(6069, argv);
				}

				transition(1);
				((ExtStatementInfo) this.cursor).columnNames = names;
				// The key description is built only when the session can describe key columns;
				// otherwise getGeneratedKeys falls back to the cursor's current row.
				if (this.connection.protocolSession.describesKeyColumns()) {
					cursor.currentRow = new ResultColumn();
					this.connection.describeColumnNames(sql, names,
						cursor.currentRow);
				} else
					cursor.currentRow = null;

				validateSql(sql);
				prepareSql(sql);
				return executeUpdateInternal();

			}

			else if (!this.connection.getMetaData().supportsGetGeneratedKeys()
					|| ((this.connection.workarounds & 0x1) <= 0)) {
				String[] argv = {"Statement.executeUpdate(String, String[])"};
				throw this.errors.exceptionWithArgs(6003, argv);
			}

			// Without key column lists, a single name is required and treated as
			// RETURN_GENERATED_KEYS; null raises 6069 and more names raise 6118.
			if (names == null) {
				String[] argv = {"Statement.executeUpdate(String, String[])"};
				throw this.errors.exceptionWithArgs(6069, argv);
			}

			else if (names.length != 1) {
				String[] argv = {"names"};
				throw this.errors.exceptionWithArgs(6118, argv);
			}
				return executeUpdate(sql, 1);

		}
	} // executeUpdate(String, String[]);

	public boolean execute(String sql, int autoKeyRetrievalMode)
		throws SQLException {

		synchronized (this.lock) {
			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Mirrors executeUpdate(String, int), but returns whether the first result is a result
			// set.
			if (autoKeyRetrievalMode == 2)
				return execute(sql);

			else if (autoKeyRetrievalMode == 1) {

				if (!this.connection.getMetaData().supportsGetGeneratedKeys()) {
					String[] argv = {"Statement.execute"};
					throw this.errors.exceptionWithArgs(6003, argv);
				}

				transition(1);
				((ExtStatementInfo) this.cursor).closed = true;

				validateSql(sql);
				prepareSql(sql);
				return runExecute();

			}
				String[] argv = {"Statement.execute"};
				throw this.errors.exceptionWithArgs(6069, argv);

		}
	} // execute(String, int);

	public boolean execute(String sql, int[] indexes)
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Mirrors executeUpdate(String, int[]) but runs through runExecute; error messages
			// name executeUpdate in the key column list branch.
			if (((ConnectionState) this.connection.protocolSession).supportsKeyColumnLists) {

				if (indexes == null || indexes.length == 0) {
					String[] argv = {"Statement.executeUpdate"};
					throw this.errors.exceptionWithArgs(6069, argv);
				}

				transition(1);
				cursor.currentRow = new ResultColumn();
				((ExtStatementInfo) cursor).columnNames = new String[indexes.length];
				this.connection.describeColumns(sql, indexes,
					((ExtStatementInfo) cursor).columnNames,
					cursor.currentRow);
				validateSql(sql);
				prepareSql(sql);
				return runExecute();

			}

			else if (!this.connection.getMetaData().supportsGetGeneratedKeys()
					|| ((this.connection.workarounds & 0x1) <= 0)) {
				String[] argv = {"Statement.execute(String, int[])"};
				throw this.errors.exceptionWithArgs(6003, argv);
			}

			if (indexes == null) {
				String[] argv = {"Statement.execute(String, int[])"};
				throw this.errors.exceptionWithArgs(6069, argv);
			}

			else if (indexes.length != 1) {
				String[] argv = {"indexes"};
				throw this.errors.exceptionWithArgs(6118, argv);
			}
				return execute(sql, 1);

		}
	} // execute(String, int[]);

	public boolean execute(String sql, String[] names)
		throws SQLException {

		synchronized (this.lock) {

			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// Mirrors executeUpdate(String, String[]) but runs through runExecute.
			if (((ConnectionState) this.connection.protocolSession).supportsKeyColumnLists) {

				if (names == null || names.length == 0) {
					String[] argv = {"Statement.executeUpdate"};
					throw this.errors.exceptionWithArgs(6069, argv);
				}

				transition(1);
				((ExtStatementInfo) this.cursor).columnNames = names;
				if (this.connection.protocolSession.describesKeyColumns()) {
					cursor.currentRow = new ResultColumn();
					this.connection.describeColumnNames(sql, names,
						cursor.currentRow);
				} else
					cursor.currentRow = null;

				validateSql(sql);
				prepareSql(sql);
				return runExecute();

			}

			else if (!this.connection.getMetaData().supportsGetGeneratedKeys()
					|| ((this.connection.workarounds & 0x1) <= 0)) {
				String[] argv = {"Statement.execute(String, String[])"};
				throw this.errors.exceptionWithArgs(6003, argv);
			}

			if (names == null) {
				String[] argv = {"Statement.execute(String, String[])"};
				throw this.errors.exceptionWithArgs(6069, argv);
			}

			else if (names.length != 1) {
				String[] argv = {"names"};
				throw this.errors.exceptionWithArgs(6118, argv);
			}
				return execute(sql, 1);

		}
	} // execute(String, String[]);

	public int getResultSetHoldability()
		throws SQLException {
		// Returns what cursor.getTimeout reports, which is the holdability passed to createCursor.
		return this.cursor.getTimeout();
	} // getResultSetHoldability();

	/**
	 * Save the open result's position, release its rows and
	 * prepare the statement again for replay.
	 */
	final void restoreCursor()
		throws SQLException {

		// First failover step: with currentState 3 and an open result, its position is saved and its
		// row source detached before the statement is prepared again.
		if (this.currentState == 3) {

			if (!this.openResults.empty()) {
				ColumnInfo s = null;
				GreenplumResultSet rs1 = ((GreenplumResultSet) this.openResults.peek());
				s = rs1.cursor;

				// Forward-only sets save the row number in cursor.batchCount for seekCursor, and
				// the last column index in savedRowOffset.
				if (rs1.getType() == 1003) {

					this.cursor.batchCount = s.getRowNumber();
					this.savedRowOffset = rs1.lastColumnIndex;
				}

				// Bookmarks are kept so seekCursor can verify that the replayed rows match.
				if (s instanceof BookmarkRowSource)
					this.savedBookmarks = ((BookmarkRowSource) s).bookmarks;

				s.detach();
				rs1.cursor = null;

				// The set is released unless failoverMode is 2 and the connection keeps result
				// sets on failover; kept sets are reattached by openResultDirect.
				if (this.connection.failoverMode == 1
						|| !this.connection.keepResultSetsOnFailover)
					releaseResult(rs1);

			}
			else
				this.currentState = 2;

		}


		// Clears result and phase state so prepareSql chooses phases again, as for a new
		// statement.
		this.workState = 0;
		this.updateCount = -2;
		this.cursorType = 0;
		this.cursorConcurrency = 0;

		if (this.resultSetKind == 0) {
			this.columns = null;
		}

		// Status 1 during preparation lets finishGeneratedKeys dispatch; status 2 afterwards marks
		// the statement ready to send.
		this.state = 1;
		if (this.cursor.resultSet != null)
			prepareSql(this.cursor.resultSet.getSql());

		this.state = 2;
	} // restoreCursor();

	/**
	 * Execute the statement again and reopen its result.
	 */
	final void replayCursorState()
		throws SQLException {

		// Second failover step: resend the prepared statement and reopen its result; it is skipped
		// unless currentState is 3.
		if (this.currentState != 3)
			return;

		clearBatchState();

		sendAndWait();

		switch (workState) {

			case 1:
				throw this.errors.exception(6012);

			// A new set is opened when none was kept, otherwise the kept set receives the new
			// rows.
			case 2:
				if (this.openResults.empty()) {
					openNextResult();
				}
				else
					openResultDirect();
				break;

		}

	} // replayCursorState();

	/**
	 * Seek result set current position using current fetch state.
	 */
	final void seekCursor()
		throws SQLException {

		GreenplumResultSet rs1 = null;
		ColumnInfo s = null;

		// Third failover step: move the reopened set back to its saved position.
		if (this.currentState != 3) {
			return;
		} else if (!this.openResults.empty()) {
			rs1 = (GreenplumResultSet) this.openResults.peek();
		}

		s = rs1.cursor;
		int type = rs1.getType();

		Iterator bookmarks = null;
		if (this.savedBookmarks != null) {
			bookmarks = this.savedBookmarks.iterator();
		}

		// Forward-only sets advance with next() until the row number reaches the saved one, when
		// granularity is 3 or no bookmarks exist.
		if (type == 1003) {

			if ((this.connection.failoverGranularity == 3) || (bookmarks == null)) {
				while (this.cursor.batchCount > s.getRowNumber()) {
					if (!rs1.next()) {
						rs1.close();
						throw this.errors.exception(6146);
					}
				}
			} else {
				// With bookmarks, each saved bookmark is matched against the row reached by one
				// next(); a mismatch closes the set and raises 6146.
				while (bookmarks.hasNext()) {
					rs1.next();
					if (!(s instanceof BookmarkRowSource))
						continue;
					if (((Long) bookmarks.next()).longValue() == ((BookmarkRowSource) s).currentBookmark)
						continue;
					rs1.close();
					throw this.errors.exception(6146);
				}
			}
		} else {

			// Scrollable sets revisit each recorded position with absolute() in order, checking
			// bookmarks the same way unless granularity is 3 or none exist.
			Iterator positions = ((LinkedList) cursor.batches).iterator();

			while (positions.hasNext()) {
				int position = ((Integer) positions.next()).intValue();
				rs1.absolute(position);

				if ((this.connection.failoverGranularity == 3) || (bookmarks == null)
						|| (!(s instanceof BookmarkRowSource)))
					continue;
				if (((Long) bookmarks.next()).longValue() == ((BookmarkRowSource) s).currentBookmark)
					continue;
				rs1.close();
				throw this.errors.exception(6146);
			}
		}
	} // seekCursor();


	/**
	 * Replay logged statement settings.
	 */
	final void replayLoggedCalls()
		throws SQLException {

		// Replays each logged setter with its last value, in order of first call; replaying stops
		// the setters from logging again and is cleared even on failure.
		replaying = true;

		Set s = replayLog.entrySet();
		try {
			Iterator entries = s.iterator();
			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();

				String key = (String) entry.getKey();

				if (key.equals("setCursorName")) {

					setCursorName((String) entry.getValue());
				}
				else if (key.equals("setFetchDirection")) {

					setFetchDirection(((Integer) entry.getValue()).intValue());
				}
				else if (key.equals("setFetchSize")) {

					setFetchSize(((Integer) entry.getValue()).intValue());
				}
				else if (key.equals("setMaxFieldSize")) {

					setMaxFieldSize(((Integer) entry.getValue()).intValue());
				}
				else if (key.equals("setMaxRows")) {

					setMaxRows(((Integer) entry.getValue()).intValue());
				}
				else if (key.equals("setQueryTimeout")) {

					setQueryTimeout(((Integer) entry.getValue()).intValue());
				}
				else if (key.equals("setPoolable")) {

					setPoolable(((Boolean) entry.getValue()).booleanValue());
				}
			}
		} catch (SQLException ex) {

			throw ex;
		}
		finally {

			replaying = false;
		}
	} // replayLoggedCalls();

	/**
	 * Throw any pending error.
	 */
	final void throwPendingError()
		throws SQLException {

		// Throws the stored error once; later calls do nothing until initialize or close resets
		// replayFailed.
		if ((this.replayError != null) && (!this.replayFailed)) {
			this.replayFailed = true;
			throw this.replayError;
		}
	} // throwPendingError();

	/**
	 * Clear any pending error.
	 */
	final void clearPendingError()
		throws SQLException {

		// Only the error is cleared; replayFailed keeps its value.
		this.replayError = null;
	} // clearPendingError();

	/**
	 * Return true if the statement is closed.
	 */
	public boolean isClosed()
		throws SQLException {

		// Closed means status 4, no cursor, no session, or a session in state 1.
		if ((this.state == 4)
				|| (this.cursor == null)
				|| (this.connection.protocolSession == null)
				|| (((ConnectionState) this.connection.protocolSession).state == 1)) {

			return true;
		}

		return false;
	}// isClosed();

	/**
	 * Check that the statement is open; poolability is not stored.
	 */
	public void setPoolable(boolean flag)
		throws SQLException {

		// Only checks that the statement is open; the flag is neither stored nor logged.
		if ((this.cursor == null) || (this.connection.protocolSession == null)
				|| (((ConnectionState) this.connection.protocolSession).state == 1))
			throw this.errors.exception(6009);
	} // setPoolable(boolean);

	/**
	 * Statements are never poolable.
	 */
	public boolean isPoolable()
		throws SQLException {

		// Always false once the open check passes.
		if ((this.cursor == null) || (this.connection.protocolSession == null)
				|| (((ConnectionState) this.connection.protocolSession).state == 1)) {
			throw this.errors.exception(6009);
		}

		return false;
	} // isPoolable();

	public void markKeepCursor() {
		// Makes close keep the cursor, and makes the next execution return an empty result on a
		// validate-only connection.
		keepCursor = true;
	}

	public void clearKeepCursor() {
		// Called by the next normal execution, so the kept cursor only affects one run.
		keepCursor = false;
	}

	/**
	 * Check the connection and expose a single empty column as the result.
	 */
	private final void executeEmptyResult() throws SQLException {

		// Checks the connection with a 1-second timeout and ignores the answer; a thrown error
		// still propagates.
		connection.isValid(1);

		// workState 2 plus rowsFromCache makes openNextResult serve an EmptyRowSource with the
		// one-column description built below.
		workState = 2;
		ColumnInfo2 save = new ColumnInfo2(4);
		save.label = "";
		save.name = "";
		save.nullable = 1;
		save.autoIncrement = false;
		save.caseSensitive = false;
		save.currency = false;
		save.readOnly = true;
		save.keyKind = 1;
		columns = new ResultColumn();
		columns.addColumn(save);
		rowsFromCache = true;
		// Set directly instead of through transition, so getResultSet and getMoreResults treat the
		// empty result as readable.
		state = 3;
	}

	public String getCsKey() {
		// Built once, so the key used to register in initialize is the same one close later
		// removes.
		if(null == csKey)
			csKey = "CS" + toString();

		return csKey;
	}

	public String getExKey() {
		// Built once, so repeated executions overwrite one entry and close removes it.
		if(null == exKey)
			exKey = "EX" + toString();

		return exKey;
	}

	/**
	 * Marks a statement made on a restricted connection; see validateState.
	 */
	public void markRestricted() {
		restricted = true;
	}

	/**
	 * Marks a statement the driver runs for itself: its executions are not logged for failover
	 * replay and get no bookmarks.
	 */
	public void markInternal() {
		bypassCache = true;
	}

	/**
	 * Makes executeBatch run the batched commands one by one, as the connection does with the
	 * commands of its initialization string.
	 */
	public void enableInternalBatch() {
		internalBatch = true;
	}

	/**
	 * Check made by the statement classes before each call: a restricted statement is refused
	 * (6050) while its connection is restricted, and an error left by failover replay is thrown.
	 */
	protected final void validateState() throws SQLException {
		if (restricted && connection.licenseRestricted)
			throw this.errors.exception(6050);
		throwPendingError();
	}

	/**
	 * validateState for the execute calls, which also need an open statement (6009).
	 */
	protected final void validateExecuteState() throws SQLException {
		validateState();
		if (this.cursor == null || this.connection.protocolSession == null
				|| ((ConnectionState) this.connection.protocolSession).state == 1)
			throw this.errors.exception(6009);
	}

	/**
	 * The protocol cursor.
	 */
	public ExtStatementInfo getStatementInfo() {
		return cursor;
	}

	/**
	 * Takes the metadata answers of a catalog function; when they also describe extra result
	 * columns (a TypeMap), ensureResultSet adds those.
	 */
	public void setInfo(MetaDataInfo info) {
		Object map = info;
		setTypeMap(map instanceof TypeMap ? (TypeMap) map : null);
	}

	/**
	 * Runs a catalog function for DatabaseMetaData: its query sql, or, when sql is null, the
	 * rows of source (a QueryFilter, TableTypeSource or TypeInfoSource). The result has the given
	 * columns and is ordered by the indexes; the statement closes with it.
	 */
	public ResultSet executeMetadata(String sql, ResultColumn columns, int function,
		ParameterSet params, ColumnIndexes indexes, Object source) throws SQLException {
		synchronized (this.lock) {
			if (this.cursor == null || this.connection.protocolSession == null
					|| ((ConnectionState) this.connection.protocolSession).state == 1)
				throw this.errors.exception(6009);

			// The parameters were read into the query text or the rows; a preset kind of 1 makes
			// a row source taken as it is, and the result owns the statement.
			if (params != null)
				params.release();
			transition(1);
			if (sql == null && source == null)
				source = new EmptyFilter();
			return executeWith(sql, columns, 1, null, indexes, sql == null ? source : null);
		}
	}

	/**
	 * Failover: replays the logged setters on the new connection.
	 */
	public void resetForReplay() throws SQLException {
		if (replayLog != null)
			replayLoggedCalls();
	}

	/**
	 * Failover: saves the open result's position and prepares the statement again.
	 */
	public void reprepare() throws SQLException {
		restoreCursor();
	}

	/**
	 * Failover: runs the statement again and reopens its result.
	 */
	public void reexecute() throws SQLException {
		replayCursorState();
	}

	/**
	 * Failover: moves the reopened result back to its saved position.
	 */
	public void repositionCursor() throws SQLException {
		seekCursor();
	}

	public void closeOnCompletion() throws SQLException {
		throw this.errors.exceptionWithArgs(6003, new String[] {"Statement.closeOnCompletion"});
	}

	public boolean isCloseOnCompletion() throws SQLException {
		return false;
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

	/**
	 * Execute steps under the names prepared statements call them by: runQuery, runExecute and
	 * executeUpdateInternal.
	 */
	protected final ResultSet executeQueryRequest() throws SQLException {
		return runQuery();
	}

	protected final boolean executeStatement() throws SQLException {
		return runExecute();
	}

	protected final int executeUpdateRequest() throws SQLException {
		return executeUpdateInternal();
	}

	/**
	 * True while a native batch is sent.
	 */
	boolean isBatching() {
		return nativeBatchActive;
	}

	/**
	 * Forgets the batched commands; prepared statements count their parameter sets instead.
	 */
	void resetBatchCount() throws SQLException {
		clearBatchState();
	}

	/**
	 * Readies a statement taken from the statement pool for its new user: an error left by
	 * failover replay belongs to the previous user and is dropped.
	 */
	public void activate() {
		synchronized (this.lock) {
			this.replayError = null;
			this.replayFailed = false;
		}
	}

	/**
	 * Before the statement goes back to the pool its results are closed.
	 */
	public void deactivate() {
		synchronized (this.lock) {
			try {
				closeResults(3, true);
			} catch (SQLException ignored) {
				// The statement stays usable; its results are closed again on its next run.
			}
		}
	}
} // BaseStatement2
