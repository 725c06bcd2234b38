/*
 * Abstract base holding per-statement execution state for the driver: the connection, the driver
 * context, the SQL, and limits such as fetch size, timeout and max rows. initialize must run
 * first, because it takes the default timeout from the connection. Subclasses supply execution,
 * update counts, row processing, value retrieval, batch counts and finish; every other hook
 * defaults to a no-op or a false, zero or null result. The shared interrupted flag is set, read
 * and cleared through the methods provided here.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.util.LinkedList;

import com.seltera.greenplumutil.OpenStreamList;

public abstract class ExtStatementInfo {

    private static String footprint = "$Revision: #13 $";

    public ConnectionState connection;
    protected SqlFeatureSet escapeHandler;

    public GreenplumPreparedStatement preparedStatement = null;
    protected DriverContext context;
    public String sql;
    protected Query resultSet;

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
        resultSet = rs;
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
    }

    /**
     * Returns 4 for any string, without looking at its content.
     */
    public int getStringByteLength(String str) {
        return 4;
    }

    public boolean supportsUpdatableResults() {
        return false;
    }

    public int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    public boolean acceptsValues(OpenStreamList list) {
        return false;
    }

    public char getQuoteChar() {
        return ' ';
    }

    public boolean supportsBatchUpdates() {
        return false;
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

    public String getCatalogName() {
        return null;
    }

    public abstract void runStatement() throws SQLException;

    public void flushBatch() throws SQLException, BatchUpdateException {
    }

    public abstract int runUpdateCount() throws SQLException;

    public abstract ResultColumn processRow(ResultColumn row) throws SQLException;

    public ResultColumn getCurrentRow() throws SQLException {
        return null;
    }

    public ResultColumn getRowAt(int row) throws SQLException {
        return null;
    }

    public void onFetch(ParameterList params) throws SQLException {
    }

    public void onReset() throws SQLException {
    }

    public int getAffectedRows() {
        return 0;
    }

    public abstract ColumnInfo getNextValue() throws SQLException;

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
    }

    public void setValueAt(int index, ColumnInfo value) throws SQLException {
        setValue(value);
    }

    public abstract int runBatchCount() throws SQLException;

    public int[] getBatchResults() throws SQLException {
        return null;
    }

    public void reset() throws SQLException {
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

    public abstract void finish() throws SQLException;

    public void clearInterrupted() throws SQLException {
        interrupted = false;
    }

    public void onRowChange(int rowsRead) throws SQLException {
    }

    public void setConnection2(ConnectionState connection) {
        this.connection = connection;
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

    public String getErrorMessage() {
        return null;
    }

    public void onWarning(String state) {
    }

    public ColumnInfo[] getValues() {
        return null;
    }

    public int[] getColumnTypes() {
        return null;
    }
}
