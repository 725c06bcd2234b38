/*
 * Abstract base holding per-statement execution state for the driver: the connection, the driver
 * context, the SQL, the current Query with its parameter sets, and limits such as fetch size,
 * timeout and max rows. initialize must run first, because it takes the default timeout from the
 * connection. Subclasses supply execute, nextResult, getResultColumns, createColumnInfo,
 * getUpdateCount and close; the statement layer reaches them under its own names (runStatement,
 * runUpdateCount, processRow, getNextValue, runBatchCount, finish), which call them. Every other
 * hook defaults to a no-op or a false, zero or null result. The shared interrupted flag is set,
 * read and cleared through the methods provided here.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.util.LinkedList;

import com.seltera.greenplumutil.OpenStreamList;

public abstract class ExtStatementInfo extends QueryStatement {

    private static String footprint = "$Revision: #13 $";

    public ConnectionState connection;

    /**
     * Other names of connection, kept equal to it by initialize, init, setConnection2 and
     * setProtocol.
     */
    protected ConnectionState owner;
    public ConnectionState baseConnection;
    public ConnectionState connectionState;

    /**
     * The sink for notices and warnings the protocol layer reports; initialize sets it from the
     * driver context when that is one.
     */
    protected ResponseHandler handler;
    protected SqlFeatureSet escapeHandler;

    public GreenplumPreparedStatement preparedStatement = null;
    protected DriverContext context;
    public String sql;
    protected Query resultSet;

    /**
     * Other names of the current query (see QueryStatement.query), kept equal to it by setQuery.
     */
    protected Query statement;
    public Query sqlHolder;

    /**
     * What the statement pool matches statements by: the caller's SQL when it was translated
     * (sql) and the requested key columns (columnNames), as they were when the query was set.
     */
    public String cachedSql;
    public String[] keyColumns;

    /**
     * The parameter sets to execute with: one for an execution, several for a batch (setParameters,
     * setBatchParameters); null for a statement without parameters. batchData is the same list.
     */
    protected ParameterSets paramSets;
    protected ParameterSets batchData;

    /**
     * How the statement is executed: 0 directly, otherwise as a prepared statement (1 for a batch,
     * 2 for a single execution).
     */
    public int executeMode;

    public boolean scrollable;

    /**
     * The connection's session settings when the statement was made, for implementations that
     * depend on them.
     */
    public Object sessionSettings;

    /**
     * The holdability (java.sql.ResultSet HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT)
     * requested for the statement's result sets.
     */
    protected int cursorHoldability;

    /**
     * The message of the last bulk load attempt that failed, or null.
     */
    public String bulkLoadError;

    /** The counts of the bulk loads this statement ran (countBulkLoad), or null when none ran. */
    protected TypeInfoCache bulkLoadResult;

    // True after setQuery until the parameters are attached and the statement prepared.
    private boolean needsPrepare;

    /**
     * The parameter sets of an execution.
     */
    public static final class ParameterSets extends OpenStreamList {
        public int count() {
            return size();
        }
    }

    /**
     * Value list supplied through setPendingValues for subclasses to consume.
     */
    protected OpenStreamList pendingValues;

    protected int rowLimit = 0;

    public int fetchSize = 0;

    protected int maxFieldSize = 0;

    public int timeout;

    protected int maxRows = 0;

    protected int fetchDirection;

    public int resultSetType;

    /**
     * Set together with resultSetType and holdability through setResultSetOptions.
     */
    public ParamBinder concurrency;

    public ResultSetHoldability holdability;

    protected boolean closed = false;

    protected String[] columnNames = null;

    protected ResultColumn currentRow = null;
    int batchCount = 0;
    LinkedList batches = null;
    private boolean interrupted = false;
    public String cursorName = "";

    protected void setInterrupted() {
        interrupted = true;
    }

    protected boolean isInterrupted() {
        return interrupted;
    }

    public Query getResultSet() {
        return resultSet;
    }

    /**
     * Must be called before use: it binds the connection and context and copies the connection's
     * default query timeout into timeout.
     */
    public void initialize(ConnectionState connection, DriverContext contextholder) {
        this.connection = connection;
        context = contextholder;
        timeout = connection.getDefaultQueryTimeout();
        init(connection, ((Object) contextholder) instanceof ResponseHandler ? (ResponseHandler) (Object) contextholder : null);
    }

    /**
     * The statement's form (BaseStatement2.createCursor): its warning chain is the context, and
     * the protocol layer's notices and warnings go into it.
     */
    public void initialize(ConnectionState connection, WarningChain warnings) {
        this.connection = connection;
        context = ((Object) warnings) instanceof DriverContext ? (DriverContext) (Object) warnings : null;
        timeout = connection.getDefaultQueryTimeout();
        init(connection, warnings);
    }

    /**
     * Binds the connection and the response handler; implementations extend it to set up their
     * protocol state.
     */
    public void init(ConnectionState connection, ResponseHandler handler) {
        this.connection = this.owner = this.baseConnection = this.connectionState = connection;
        this.handler = handler;
    }

    public void setProtocol(ConnectionState connection) {
        setConnection2(connection);
    }

    protected void setFetchSize(int rows) {
        fetchSize = rows;
    }

    public void setMaxFieldSize(int max) throws SQLException {
        maxFieldSize = max;
    }

    public void setMaxRows(int max) throws SQLException {
        maxRows = max;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int seconds) {
        timeout = seconds;
    }

    public void setFetchDirection(int direction) throws SQLException {
        fetchDirection = direction;
    }

    protected void setResultSet(Query rs) throws SQLException {
        setQuery(rs);
    }

    /**
     * Makes the query current; a statement with parameters is prepared again when its parameters
     * are next attached.
     */
    public void setQuery(Query sql) throws SQLException {
        resultSet = statement = sqlHolder = query = sql;
        cachedSql = this.sql;
        keyColumns = columnNames;
        needsPrepare = true;
    }

    /** The current query. */
    public Query getParsedQuery() {
        return resultSet;
    }

    public Query getCachedConnection() {
        return resultSet;
    }

    /** Attaches the parameters of one execution, preparing the statement first when needed. */
    public void setParameters(ParameterList params) throws SQLException {
        ParameterSets sets = new ParameterSets();
        sets.add(params);
        setPendingValues(sets);
        if (needsPrepare) {
            needsPrepare = false;
            prepare(params);
        }
    }

    /** Attaches the parameter sets of a batch. */
    public void setBatchParameters(OpenStreamList sets) throws SQLException {
        ParameterSets list = new ParameterSets();
        list.addAll(sets);
        setPendingValues(list);
        if (needsPrepare && !list.isEmpty()) {
            needsPrepare = false;
            prepare((ParameterList) list.get(0));
        }
    }

    /**
     * Prepares the current query for execution with parameters; statements that are not prepared
     * on the server have nothing to do.
     */
    public void prepare(ParameterList params) throws SQLException {
    }

    /** Sends the current query (with the attached parameters) and reads up to its first result. */
    public void sendRequest() throws SQLException {
        runStatement();
    }

    /**
     * Throws error 6003 when the connection settings disallow cursor names; otherwise it returns
     * without storing the name.
     */
    public void rejectCursorName(String cursor) throws SQLException {
        if (connection.settings.disallowCursorName) {
            String[] param = {"Statement.setCursorName"};
            throw connection.errorFactory.createException(6003, param);
        }
    }

    protected final void setEscapeHandler(SqlFeatureSet handler) {
        escapeHandler = handler;
    }

    public void setFeatureSet(SqlFeatureSet handler) {
        setEscapeHandler(handler);
        if (handler != null) {
            handler.setStatement(this);
        }
    }

    public void setHoldability(int holdability) {
        cursorHoldability = holdability;
    }

    protected final void setResultSetOptions(
            int t, ParamBinder c, ResultSetHoldability h) {
        resultSetType = t;
        concurrency = c;
        holdability = h;
    }

    public void beforeExecute() throws SQLException {
    }

    /**
     * The destination list is ignored here; this method only runs the beforeExecute hook.
     */
    public void beginExecution(ParameterList dest) throws SQLException {
        beforeExecute();
    }

    protected final void setPendingValues(OpenStreamList list) {
        pendingValues = list;
        if (list == null || list instanceof ParameterSets) {
            paramSets = batchData = (ParameterSets) list;
        } else {
            paramSets = batchData = new ParameterSets();
            paramSets.addAll(list);
        }
    }

    /**
     * Returns 4 for any string, without looking at its content.
     */
    public int getStringByteLength(String str) {
        return 4;
    }

    public int tokenize(String sql) {
        return getStringByteLength(sql);
    }

    public boolean supportsUpdatableResults() {
        return false;
    }

    public int getMaxCount() {
        return getMaxParameterCount();
    }

    /** The most parameter markers one statement may have. */
    public int getMaxParameterCount() {
        return Integer.MAX_VALUE;
    }

    public int getMaxParameters() {
        return getMaxCount();
    }

    public boolean acceptsValues(OpenStreamList list) {
        return false;
    }

    /** Whether the batched statements may be sent joined into one command. */
    public boolean canCombineBatch(OpenStreamList list) {
        return acceptsValues(list);
    }

    public char getQuoteChar() {
        return ' ';
    }

    /** The separator put between statements joined into one command. */
    public char getStatementSeparator() {
        return getQuoteChar();
    }

    public boolean supportsBatchUpdates() {
        return false;
    }

    public boolean isBatchSupported() {
        return supportsBatchUpdates();
    }

    public boolean supportsBatch() {
        return isBatchSupported();
    }

    public boolean supportsNativeBatch() {
        return supportsBatch();
    }

    /** Whether a batch may be sent in chunks of rows, each as one multi-row INSERT. */
    public boolean supportsChunkedBatch() {
        return useMultiRowInsert();
    }

    /** Whether a batch of parameter sets may be sent as one multi-row INSERT. */
    public boolean useMultiRowInsert() {
        return false;
    }

    /** Whether a batch reports one update count per parameter set. */
    public boolean supportsIndividualBatchCounts() {
        return !useMultiRowInsert();
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean hasGeneratedKeys() {
        return false;
    }

    public boolean isColumnSupported(int idx) {
        return false;
    }

    public boolean supportsResultSetType(int type) {
        return isColumnSupported(type);
    }

    public String getCatalogName() {
        return null;
    }

    public void runStatement() throws SQLException {
        execute();
    }

    /** Sends the current query with the attached parameters. */
    public abstract void execute() throws SQLException;

    public void flushBatch() throws SQLException, BatchUpdateException {
        try {
            executeBatch();
        } catch (BatchUpdateException e) {
            countBulkLoad(e.getUpdateCounts());
            throw e;
        }
        countBulkLoad(getBatchCounts());
    }

    /**
     * Adds a batch to the bulk load counts (getBulkLoadResult) when the statement loads its rows in
     * bulk, as GreenplumPreparedStatement.addBatch decides: rows read are the parameter sets sent,
     * rows loaded those whose count shows success.
     */
    private void countBulkLoad(int[] counts) {
        if (preparedStatement == null || paramSets == null || !(isBulkInsert()
                || (preparedStatement.connection.isBulkLoadEnabled() && query != null && query.getStatementKind() == 4))) {
            return;
        }
        long loaded = 0L;
        for (int i = 0; counts != null && i < counts.length; i++) {
            if (counts[i] > 0 || counts[i] == java.sql.Statement.SUCCESS_NO_INFO) {
                loaded += counts[i] > 0 ? counts[i] : 1;
            }
        }
        if (bulkLoadResult == null) {
            bulkLoadResult = new TypeInfoCache(preparedStatement.connection);
        }
        bulkLoadResult.addBatch(paramSets.count(), loaded);
    }

    /** Sends the current batch: the attached parameter sets, or else the query's batched statements. */
    public void executeBatch() throws SQLException, BatchUpdateException {
        throw connection.errorFactory.createException(6003, new String[] {"Statement.executeBatch"});
    }

    public int runUpdateCount() throws SQLException {
        return nextResult();
    }

    /**
     * Reads up to the next result: 2 a result set, 3 an update count, 1 no more results.
     */
    public abstract int nextResult() throws SQLException;

    public ResultColumn processRow(ResultColumn row) throws SQLException {
        if (row != null && !(row instanceof ColumnList)) {
            // a description the caller made itself (preset columns) stays as it is
            return row;
        }
        return getResultColumns((ColumnList) row);
    }

    /**
     * The columns of the current result; columns, when given, is the description to refresh.
     */
    public abstract ColumnList getResultColumns(ColumnList columns) throws SQLException;

    /** The columns of the OUT parameters of a call, or null. */
    public ColumnList getOutputColumns() throws SQLException {
        return null;
    }

    public ResultColumn getCurrentRow() throws SQLException {
        return null;
    }

    public ResultColumn getRowAt(int row) throws SQLException {
        return null;
    }

    /** The columns of the result that returns the OUT parameter at an index of getOutParameterOrder. */
    public ResultColumn getResultColumn(int index) throws SQLException {
        return getRowAt(index);
    }

    public ResultColumn getColumn(int index) throws SQLException {
        return getResultColumn(index);
    }

    public void onFetch(ParameterList params) throws SQLException {
        describeProcedureParams(params);
    }

    public void fetchParameterDescriptions(ParameterList params) throws SQLException {
        onFetch(params);
    }

    /** Describes the parameters of the attached parameter set. */
    public void describeParameters() throws SQLException {
        if (paramSets != null && !paramSets.isEmpty()) {
            onFetch((ParameterList) paramSets.get(0));
        }
    }

    /** Stores the descriptions of the parameters of a procedure call in params. */
    public void describeProcedureParams(ParameterList params) throws SQLException {
    }

    public void onReset() throws SQLException {
    }

    public int getAffectedRows() {
        return 0;
    }

    public ColumnInfo getNextValue() throws SQLException {
        return createColumnInfo(resultSetType);
    }

    /** A row source over the current result; cursorType 1 for one that reads rows as they come. */
    public abstract ColumnInfo createColumnInfo(int cursorType) throws SQLException;

    /** A description of the statement's parameters, or null when the statement cannot give one. */
    public ColumnInfo createParameterInfo() throws SQLException {
        return null;
    }

    /**
     * Ignores the index and returns whatever the next sequential value is.
     */
    public ColumnInfo getValueAt(int index) throws SQLException {
        return getNextValue();
    }

    public ColumnInfo peekValue() throws SQLException {
        return null;
    }

    public void setValue(ColumnInfo value) throws SQLException {
        describe(value);
    }

    /** Attaches a row source made elsewhere to this statement. */
    public void describe(ColumnInfo value) throws SQLException {
    }

    public void setValueAt(int index, ColumnInfo value) throws SQLException {
        setValue(value);
    }

    public int runBatchCount() throws SQLException {
        return getUpdateCount();
    }

    /** The update count of the current result. */
    public abstract int getUpdateCount() throws SQLException;

    public int[] getBatchResults() throws SQLException {
        return getBatchCounts();
    }

    public int[] getUpdateCounts() throws SQLException {
        return getBatchResults();
    }

    /** The update counts of the last batch, or null. */
    public int[] getBatchCounts() throws SQLException {
        return null;
    }

    public void reset() throws SQLException {
        cancel();
    }

    /** Asks the server to cancel the statement's running request. */
    public void cancel() throws SQLException {
    }

    /** Stops reading the current request's response. */
    public void stopExecution() throws SQLException {
    }

    /**
     * Ignores the target row and simply resets.
     */
    public void skipTo(int row) throws SQLException {
        reset();
    }

    /**
     * Always reports success after skipTo, which by default resets regardless of the row count.
     */
    public boolean advance(int rows) throws SQLException {
        skipTo(rows);
        return true;
    }

    public void release() throws SQLException {
    }

    /**
     * The statement goes back to the statement pool: its parameter sets and interruption are
     * dropped and what it holds for the last execution is released; the prepared query stays.
     */
    public void markPoolEntry() throws SQLException {
        clearInterrupted();
        setPendingValues(null);
        release();
    }

    /** Gives back what the statement holds on the connection it is moved from. */
    public void release(ConnectionState connection) {
    }

    public void finish() throws SQLException {
        close();
    }

    /** Closes the statement, freeing what it holds on the server. */
    public abstract void close() throws SQLException;

    /** The name of the statement prepared on the server, or null. */
    public String getStatementName() {
        return null;
    }

    public void setStatementName(String name) {
    }

    public String getStatementHandle() {
        return getStatementName();
    }

    public void setStatementHandle(String name) {
        setStatementName(name);
    }

    /** Closes the prepared statement getStatementHandle names. */
    public void releaseStatementHandle() throws SQLException {
        close();
    }

    /** How many results an execution gives: 0 when it is not known before reading them. */
    public int getResultCount() {
        return 0;
    }

    /** The server's status text for the last result, or null. */
    public String getStatusText() {
        return null;
    }

    public void clearInterrupted() throws SQLException {
        interrupted = false;
    }

    public void onRowChange(int rowsRead) throws SQLException {
    }

    public void setConnection2(ConnectionState connection) {
        this.connection = this.owner = this.baseConnection = this.connectionState = connection;
    }

    public boolean hasNext() throws SQLException {
        return false;
    }

    public boolean hasWarnings() {
        return false;
    }

    public BulkLoader getBulkLoader() {
        return null;
    }

    /** Whether the statement inserts its rows through a bulk loader. */
    public boolean isBulkInsert() {
        return getBulkLoader() != null;
    }

    /** The outcome of the last bulk load, or null when none ran. */
    public TypeInfoCache getBulkLoadResult() {
        return bulkLoadResult;
    }

    public String getErrorMessage() {
        return null;
    }

    public void onWarning(String state) {
    }

    public ColumnInfo[] getValues() {
        return null;
    }

    public ColumnInfo[] getParameterColumns() {
        return getValues();
    }

    public ColumnInfo[] getColumnInfos() {
        return getParameterColumns();
    }

    public int[] getColumnTypes() {
        return null;
    }

    /** The parameter indexes (0-based) of the OUT parameters, in the order their values are returned. */
    public int[] getOutParameterOrder() {
        return getColumnTypes();
    }

    public int[] getUsedColumns() {
        return getOutParameterOrder();
    }
}
