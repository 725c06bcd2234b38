/*
 * Row source behind a result set: GreenplumResultSet moves it with next() and the scrolling
 * calls and reads the current row's columns with getValue. Sources are chained: the protocol
 * cursor supplies the innermost one, and BaseStatement2.wrapRowSource layers others over it
 * (bindings, buffering, ordering, keys, bookmarks), each reading rows from its source. Without a
 * source this base class has no rows; each layer overrides what it changes and passes the rest
 * on to its source.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public abstract class ColumnInfo {

    private static String footprint = "$Revision: #1 $";

    /**
     * Warnings of the result set reading this source; the result set creates them when the
     * source has none.
     */
    public WarningList warnings;

    /**
     * Set when the statement was finalized; a closing source then releases only client state.
     */
    public boolean closedByFinalizer = false;

    /**
     * Level of the connection's cache of row sources (ConnectionState.pushFilter) that this
     * source returns to.
     */
    public int cacheIndex = 0;

    protected ExtStatementInfo cursor;
    protected ColumnInfo source;
    protected ResultColumn columns;

    protected int maxRows = 0;
    protected int fetchSize = 0;

    public void setCursor(ExtStatementInfo cursor) {
        this.cursor = cursor;
    }

    public void setSource(ColumnInfo source) {
        this.source = source;
    }

    public void setColumns(ResultColumn columns) {
        this.columns = columns;
    }

    public void setWarnings(WarningList warnings) {
        this.warnings = warnings;
        if (source != null)
            source.setWarnings(warnings);
    }

    /**
     * Limits the rows returned; 0 means no limit.
     */
    public void setMaxRows(int maxRows) throws SQLException {
        this.maxRows = maxRows;
        if (source != null)
            source.setMaxRows(maxRows);
    }

    public void setFetchSize(int rows) throws SQLException {
        this.fetchSize = rows;
        if (source != null)
            source.setFetchSize(rows);
    }

    /**
     * Called once by the result set before the first row is read.
     */
    public void initialize() throws SQLException {
        if (source != null)
            source.initialize();
    }

    /**
     * Moves to the next row; false once there is none. Without a source there are no rows.
     */
    public boolean next() throws SQLException {
        return source != null && source.next();
    }

    /**
     * Value of a column of the current row; type is the value type the caller reads it as.
     */
    public DataValue getValue(int column, int type) throws SQLException {
        if (source == null)
            throw error(6004);
        return source.getValue(column, type);
    }

    public void setValue(int column, DataValue value) throws SQLException {
        if (source == null)
            throw error(6054);
        source.setValue(column, value);
    }

    /**
     * Number of rows of the result read so far, the current one included. A source that reads
     * its own rows answers this and the position questions below from getRow.
     */
    public int getRowNumber() {
        if (source != null)
            return source.getRowNumber();
        try {
            return getRow();
        } catch (SQLException e) {
            return 0;
        }
    }

    public int getRow() throws SQLException {
        return source != null ? source.getRow() : 0;
    }

    public boolean isOnRow() throws SQLException {
        return source != null ? source.isOnRow() : getRow() > 0;
    }

    /**
     * For a forward-only source this only says no row is current; the result set reads ahead
     * to learn whether a row follows.
     */
    public boolean isBeforeFirst() throws SQLException {
        return source != null ? source.isBeforeFirst() : getRow() == 0;
    }

    public boolean isAfterLast() throws SQLException {
        return source != null && source.isAfterLast();
    }

    public boolean isFirst() throws SQLException {
        return source != null ? source.isFirst() : getRow() == 1;
    }

    public boolean isLast() throws SQLException {
        if (source == null)
            return false;
        return source.isLast();
    }

    public boolean previous() throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.previous");
        return source.previous();
    }

    public boolean absolute(int row) throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.absolute");
        return source.absolute(row);
    }

    public boolean relative(int rows) throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.relative");
        return source.relative(rows);
    }

    public boolean first() throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.first");
        return source.first();
    }

    public boolean last() throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.last");
        return source.last();
    }

    public void beforeFirst() throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.beforeFirst");
        source.beforeFirst();
    }

    public void afterLast() throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.afterLast");
        source.afterLast();
    }

    /**
     * A result set type, 1003 forward only, 1004 scroll insensitive or 1005 scroll sensitive.
     */
    public int getResultSetType() {
        return source != null ? source.getResultSetType() : 1003;
    }

    /**
     * 1007 read only or 1008 updatable.
     */
    public int getConcurrency() {
        return source != null ? source.getConcurrency() : 1007;
    }

    public int getHoldability() throws SQLException {
        if (source != null)
            return source.getHoldability();
        // The statement keeps its holdability in the cursor's timeout slot.
        return cursor != null ? cursor.getTimeout() : 2;
    }

    public String getCursorName() throws SQLException {
        if (source != null)
            return source.getCursorName();
        return cursor != null ? cursor.cursorName : "";
    }

    /**
     * 1 when the columns of a row can only be read once and in order (streamed from the
     * server), 0 when they can be read in any order.
     */
    public int getColumnAccessMode() {
        return source != null ? source.getColumnAccessMode() : 0;
    }

    /**
     * 1 when rows are streamed from the server as they are read, 0 when the rows are held.
     */
    public int getFetchMode() {
        return source != null ? source.getFetchMode() : 0;
    }

    /**
     * Makes the rows independent of the statement's cursor, so the statement can run again
     * while this result stays readable; the column index is the last one read. False when this
     * source cannot and its rows have to be copied (FetchRowSource does that): by default a
     * source reading the cursor's rows cannot, sources holding their rows say otherwise.
     */
    public boolean position(int columnIndex) throws SQLException {
        return source != null && source.position(columnIndex);
    }

    /**
     * Drops the source chain after the connection was lost, without talking to the server.
     */
    public void detach() {
        if (source != null)
            source.detach();
        source = null;
        cursor = null;
    }

    public void close() throws SQLException {
        ColumnInfo s = source;
        source = null;
        if (s != null) {
            s.closedByFinalizer = closedByFinalizer;
            s.close();
        }
    }

    public boolean isRowDeleted() throws SQLException {
        return source != null && source.isRowDeleted();
    }

    public void moveToInsertRow() throws SQLException {
        if (source == null)
            throw error(6054);
        source.moveToInsertRow();
    }

    public void moveToCurrentRow() throws SQLException {
        if (source != null)
            source.moveToCurrentRow();
    }

    public void insertRow() throws SQLException {
        if (source == null)
            throw error(6054);
        source.insertRow();
    }

    public void updateRow() throws SQLException {
        if (source == null)
            throw error(6054);
        source.updateRow();
    }

    public void deleteRow() throws SQLException {
        if (source == null)
            throw error(6054);
        source.deleteRow();
    }

    public void refreshRow() throws SQLException {
        if (source == null)
            throw unsupported("ResultSet.refreshRow");
        source.refreshRow();
    }

    public void cancelRowUpdates() throws SQLException {
        if (source != null)
            source.cancelRowUpdates();
    }

    /**
     * The connection's error factory, through the statement's cursor.
     */
    protected final ErrorFactory errors() {
        return cursor.connection.errorFactory;
    }

    protected final SQLException error(int number) {
        return errors().create(number);
    }

    protected final SQLException unsupported(String method) {
        return errors().createWithArgs(6003, new String[] { method });
    }

    /**
     * Value object for a value the source holds itself, made by the connection's session like
     * the values the result set creates for updates. A non-null value is typed by its class, a
     * null one by the type the caller asked for.
     */
    protected final DataValue makeValue(int type, Object value) throws SQLException {
        if (value != null)
            type = DataValue.valueTypeFor(sqlTypeOf(value));
        return cursor.connection.connection.protocolSession.createValueWith(type, ValueContext.DEFAULT, value);
    }

    /**
     * The current row's column as a Java object, null for SQL NULL; this is how buffering
     * sources copy rows so they stay readable after the source moved on.
     */
    protected final Object readObject(ColumnInfo from, int column, int maxFieldSize) throws SQLException {
        ColumnInfo2 c = columns != null ? columns.getColumn(column) : null;
        int type = DataValue.valueTypeFor(c != null ? c.sqlType : 12);
        DataValue d = from.getValue(column, type);
        if (d.isNull())
            return null;
        return d.getObject(type, maxFieldSize > 0 ? maxFieldSize : Integer.MAX_VALUE, -9999,
            cursor.connection.connection, errors());
    }

    /**
     * java.sql.Types code for a Java value.
     */
    static int sqlTypeOf(Object value) {
        if (value instanceof String) return 12;
        if (value instanceof Short) return 5;
        if (value instanceof Integer) return 4;
        if (value instanceof Long) return -5;
        if (value instanceof Byte) return -6;
        if (value instanceof Boolean) return 16;
        if (value instanceof java.math.BigDecimal) return 3;
        if (value instanceof Double) return 8;
        if (value instanceof Float) return 7;
        if (value instanceof byte[]) return -3;
        if (value instanceof java.sql.Timestamp) return 93;
        if (value instanceof java.sql.Time) return 92;
        if (value instanceof java.sql.Date) return 91;
        if (value instanceof java.sql.Clob) return 2005;
        if (value instanceof java.sql.Blob) return 2004;
        if (value instanceof java.sql.Array) return 2003;
        return 2000;
    }
}
