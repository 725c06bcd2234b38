/*
 * Implements java.sql.ResultSet over a driver cursor object (ColumnInfo), turning each JDBC call
 * into checks on local state followed by a call on that cursor. Every column getter runs the same
 * sequence under the connection lock: confirm the result is open, range-check the 1-based index,
 * learn once whether the cursor needs columns read in ascending order, check the row position when
 * required, settle any streams still open, then fetch a DataValue for a value-type code and record
 * whether it was NULL. Updaters check that the result and column are updatable and the row
 * writable, build a DataValue through the connection's protocol session, and pass it to
 * cursor.setValue. Navigation methods clear warnings, close open streams and reset the
 * column-order tracking before moving the cursor. A null cursor marks the result as closed, and
 * one of the two init methods must run before any other call because they set the lock and the
 * cursor.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.OpenStreamList;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public class GreenplumResultSet
  implements ResultSet
{
  private static String footprint = "$Revision: #7 $";
  /**
   * Warning list shared with the cursor's ColumnInfo, and the factory that builds every
   * SQLException raised here.
   */
  WarningList warnings; protected ErrorFactory errors;
  /**
   * Null when the result was built by initFromConnection; then close skips the statement steps and
   * failover is never tried.
   */
  BaseStatement2 statement;
  BaseConnection connection;
  /**
   * When true, getStatement reports null instead of the owning statement.
   */
  boolean statementHidden = false;

  /**
   * A java.sql.ResultSet type constant copied from the cursor; 1003 (TYPE_FORWARD_ONLY) makes
   * rejectIfForwardOnly fail and makes isBeforeFirst read ahead.
   */
  private int resultSetType;
  /**
   * A ResultSet concurrency constant from the cursor; only 1008 (CONCUR_UPDATABLE) lets the
   * update, insert and delete calls pass checkColumnUpdatable.
   */
  private int concurrency;
  /**
   * Set by each getter from the value it fetched, and read back by wasNull and by getObject(int,
   * Class).
   */
  protected boolean lastWasNull;
  /**
   * Column descriptions used for the name lookup, the column SQL types and the per-column
   * updatable flag; findColumn on it returns 0 when no name matches.
   */
  ResultColumn columns;
  /**
   * Upper bound for every index check; valid indexes run from 1 to columnCount.
   */
  protected int columnCount;
  private int fetchSize;
  /**
   * Starts at 1002 (FETCH_UNKNOWN); both init methods overwrite it.
   */
  private int fetchDirection = 1002;
  /**
   * The cursor that holds the rows; close sets it to null, and every open check treats null as
   * closed.
   */
  ColumnInfo cursor;
  /**
   * True between moveToInsertRow and moveToCurrentRow; while set, checkUpdateAllowed and
   * checkRowWritable pass without looking at the cursor position.
   */
  private boolean onInsertRow;
  /**
   * Highest column index read on the current row; navigation resets it to 0 so that in
   * ordered-column mode every column of the new row can be read again.
   */
  int lastColumnIndex = -1;
  /**
   * Streams and readers handed out for the current row, kept so they can be closed on navigation
   * or close; null while none are open.
   */
  protected OpenStreamList openStreams;
  /**
   * Length limit passed to value conversions; Integer.MAX_VALUE stands for no limit.
   */
  protected int maxFieldSize = 2147483647;
  /**
   * Set to the connection, so all result sets of one connection share a single monitor.
   */
  protected Object lock;
  /**
   * Despite its name, set only for a forward-only, read-only result; next uses it to switch the
   * per-read position check.
   */
  private boolean scrollInsensitive = false;
  /**
   * True when the cursor reports column access mode 1; then a column may be read only if its index
   * is above every index already read on this row.
   */
  protected boolean forwardOnlyCache;
  /**
   * Makes the cursor's access mode be queried once, on the first column read or stream close;
   * nothing shown sets it back to true.
   */
  protected boolean cursorCheckPending = true;
  /**
   * When true, every getter runs checkUpdateAllowed before fetching; next changes it for
   * forward-only, read-only results.
   */
  protected boolean checkCursorPending = true;
  /**
   * True when isBeforeFirst has already moved a forward-only cursor onto its first row and next
   * has not yet handed that row out.
   */
  private boolean prefetched;
  /** Set when the statement exists for this result only (a preset result kind) and closes with it. */
  boolean ownsStatement;

  /**
   * Leaves every field unset; initFromStatement or initFromConnection must run before any method
   * that synchronizes on lock, since synchronizing on a null lock throws NullPointerException.
   */
  public GreenplumResultSet()
  {
  }

  public GreenplumResultSet(BaseStatement2 statement, ResultColumn columns, ColumnInfo info)
    throws SQLException
  {
    // All the setup lives in initFromStatement so that the no-argument constructor can be followed
    // by a separate init call.
    initFromStatement(statement, columns, info);
  }

  /**
   * Binds this result to a statement and its cursor, inheriting the statement's error factory, max
   * rows, fetch size and fetch direction; ColumnInfo.initialize is called only after max rows and
   * the warning list have been set on it.
   */
  final void initFromStatement(BaseStatement2 statement, ResultColumn columns, ColumnInfo info)
    throws SQLException
  {
    this.errors = statement.errors;
    this.statement = statement;
    this.columns = columns;
    this.columnCount = this.columns.getCount(1);
    // Reusing a list the cursor already owns keeps a single warning chain for both; otherwise a
    // new list is created and handed to the cursor.
    if (info.warnings == null) {
      this.warnings = new WarningList(this.errors.getMessageSource());
      info.setWarnings(this.warnings);
    }
    else {
      this.warnings = info.warnings;
    }

    this.cursor = info;
    // A max rows of zero or less leaves the cursor's own limit untouched.
    if (statement.maxRows > 0)
      info.setMaxRows(statement.maxRows);
    this.fetchSize = statement.getFetchSize();

    this.resultSetType = info.getResultSetType();
    this.concurrency = info.getConcurrency();
    // Forward-only plus read-only (1007) is the one combination in which next may turn off the
    // per-read position check.
    if ((this.resultSetType == 1003) && (this.concurrency == 1007)) {
      this.scrollInsensitive = true;
    }
    this.fetchDirection = statement.getFetchDirection();

    this.connection = statement.connection;
    info.initialize();
    this.lock = this.connection;
    this.prefetched = false;
  }

  /**
   * Same setup as initFromStatement for a result that has no statement: fetch size 0, fetch
   * direction 1002, and errors from the connection's factory, so close and next rethrow failures
   * without attempting failover.
   */
  final void initFromConnection(BaseConnection connection, ResultColumn columns, ColumnInfo info)
    throws SQLException
  {
    this.errors = connection.errorFactory;
    this.statement = null;
    this.columns = columns;
    this.columnCount = this.columns.getCount(1);
    if (info.warnings == null) {
      this.warnings = new WarningList(this.errors.getMessageSource());
      info.setWarnings(this.warnings);
    }
    else {
      this.warnings = info.warnings;
    }

    this.cursor = info;
    this.fetchSize = 0;

    this.resultSetType = info.getResultSetType();
    this.concurrency = info.getConcurrency();
    if ((this.resultSetType == 1003) && (this.concurrency == 1007)) {
      this.scrollInsensitive = true;
    }
    this.fetchDirection = 1002;

    this.connection = connection;
    info.initialize();
    this.lock = this.connection;
    this.prefetched = false;
  }

  /**
   * Never throws: the result counts as closed when the cursor is gone, the protocol session is
   * gone, or the session's connection state is 1.
   */
  public boolean isClosed() throws SQLException {
    synchronized (this.lock) {
      return (this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1);
    }
  }

  /**
   * Raises error 6003 carrying the JDBC method name for scroll-only calls on a TYPE_FORWARD_ONLY
   * result, and does nothing for other types.
   */
  final void rejectIfForwardOnly(String fname) throws SQLException {
    if (this.resultSetType == 1003) {
      String[] al = { fname };
      throw this.connection.errorFactory.createWithArgs(6003, al);
    }
  }

  /**
   * Error 6054 if the result is not CONCUR_UPDATABLE, then error 6055 if the chosen column is not
   * updatable; row-level operations pass -1 to skip the per-column check.
   */
  final void checkColumnUpdatable(int index) throws SQLException {
    if (this.concurrency != 1008)
      throw this.connection.errorFactory.create(6054);
    if ((index != -1) && 
      (!(this.columns.getColumn(index)).updatable)) {
      throw this.connection.errorFactory.create(6055);
    }
  }

  /**
   * Closes streams first so none outlive the cursor, closes the cursor only while the session is
   * still open, then detaches from the statement and closes it when this result owns it.
   */
  public void close()
    throws SQLException
  {
    synchronized (this.lock) {
      if (this.openStreams != null) {
        closeStreams(false);
      }
      if ((this.cursor != null) && (this.connection.protocolSession != null) && 
        (((ConnectionState)this.connection.protocolSession).state != 1)) {
        // If closing the cursor fails and a statement exists, a successful connection failover
        // replays the statement's state and close carries on as if it had worked; a failed
        // failover, or no statement, rethrows the original error.
        try {
          this.cursor.close();
        } catch (SQLException e) {
          if (this.statement != null) {
            if (this.connection.failover(e))
              this.connection.replayState(this.statement);
            else {
              throw e;
            }
          }
          else throw e;
        }

        // Reached after the cursor closed or failover replayed; if the session was already gone
        // the cursor field is left as it was.
        this.cursor = null;
      }

      if (this.statement != null) {
        this.statement.releaseResult(this);
        // The statement's cache, when present, is reset each time a result of that statement
        // closes.
        if (((BaseStatement2)this.statement).cache != null)
        {
          ((BaseStatement2)this.statement).cache.reset();
        }
        // The flag is cleared before closing the statement so that any later close of this result
        // set does not close the statement a second time.
        if (this.ownsStatement) {
          this.ownsStatement = false;
          this.statement.close();
        }
      }
    }
  }

  /**
   * With allowCaching false every stream is closed; with true they stay open unless the cursor
   * needs columns in order, because then the stream's data cannot be read back once another column
   * is fetched.
   */
  protected void closeStreams(boolean allowCaching)
  {
    if (this.openStreams == null) {
      return;
    }
    // Same one-time access mode query as in the getters, needed here because closeStreams can run
    // before any column was read.
    if (this.cursorCheckPending) {
      this.cursorCheckPending = false;
      this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
    }

    // Example: an ascii stream is open and getInt is called; with forwardOnlyCache false the
    // stream stays usable, with it true the stream is closed and openStreams becomes null.
    if ((!allowCaching) || (this.forwardOnlyCache)) {
      int sz = this.openStreams.size();
      for (int i = 0; i < sz; i++) {
        Object o = this.openStreams.get(i);
        try {
          if ((o instanceof InputStream))
            ((InputStream)o).close();
          else
            ((Reader)o).close();
        }
        catch (IOException e) {
        }
      }
      this.openStreams = null;
    }
  }

  /**
   * Common first step of every move: rejects a closed result with 6009, drops warnings of the
   * previous row, closes all streams, and resets lastColumnIndex to 0 so column order starts
   * fresh.
   */
  private final void prepareForNavigation() throws SQLException {
    if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
    {
      throw this.errors.create(6009);
    }
    this.warnings.clear();
    if (this.openStreams != null) {
      closeStreams(false);
    }
    this.lastColumnIndex = 0;
  }

  /**
   * Before moving, an updatable result drops any pending column updates and leaves the insert row;
   * read-only results skip both steps.
   */
  public void discardRowChanges()
    throws SQLException
  {
    if (this.concurrency == 1008) {
      this.cursor.cancelRowUpdates();
      if (this.onInsertRow)
        moveToCurrentRow();
    }
  }

  /**
   * Reports the NULL flag of the last value read, after confirming the result is still open.
   */
  public boolean wasNull()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      return this.lastWasNull;
    }
  }

  /**
   * Position check used by getters while checkCursorPending is set and by updateRow: the cursor
   * must be on a row, not holding a row prefetched by isBeforeFirst, and that row must not be
   * deleted; on the insert row all checks are skipped.
   */
  final void checkUpdateAllowed() throws SQLException {
    if (this.onInsertRow) {
      return;
    }
    if (!this.cursor.isOnRow()) {
      throw this.errors.createWithState(6004, "24000");
    }

    // Example: on a forward-only result, isBeforeFirst returns true after reading row 1 ahead; a
    // getter called before next then fails with SQLState 24000 rather than returning row 1's data.
    if (this.prefetched) {
      throw this.errors.createWithState(6004, "24000");
    }

    if (this.cursor.isRowDeleted())
      throw this.errors.createWithState(6089, "24000");
  }

  /**
   * Like checkUpdateAllowed but without the prefetched test; used by the update calls and
   * cancelRowUpdates.
   */
  final void checkRowWritable()
    throws SQLException
  {
    if (this.onInsertRow) {
      return;
    }
    if (!this.cursor.isOnRow()) {
      throw this.errors.createWithState(6004, "24000");
    }

    if (this.cursor.isRowDeleted())
      throw this.errors.createWithState(6089, "24000");
  }

  /**
   * Raises 6058 for calls that only make sense on a real row, such as updateRow, deleteRow and
   * refreshRow.
   */
  final void checkNotOnInsertRow()
    throws SQLException
  {
    if (this.onInsertRow)
      throw this.errors.create(6058);
  }

  /**
   * Maps a column name to its 1-based index; a 0 from the lookup turns into error 6005 with the
   * name and SQLState 42S22.
   */
  final int columnIndexOf(String column)
    throws SQLException
  {
    int ret = this.columns.findColumn(column);
    if (ret == 0) {
      String[] al = { column };
      throw this.errors.createWithArgsAndState(6005, al, "42S22");
    }
    return ret;
  }

  /**
   * Always throws, so a getter that calls it never reaches the fetch even though the call sits in
   * a plain if without a return.
   */
  protected void throwColumnOutOfRange(int index) throws SQLException {
    Integer tmp = new Integer(index);
    String[] al = { tmp.toString() };
    throw this.errors.createWithArgsAndState(6006, al, "42S22");
  }

  /**
   * Always throws error 6007 with SQLState HY010, naming the column index that was read out of
   * order.
   */
  protected void throwColumnAlreadyRead(int index)
    throws SQLException
  {
    Integer tmp = new Integer(index);
    String[] al = { tmp.toString() };
    throw this.errors.createWithArgsAndState(6007, al, "HY010");
  }

  /**
   * Template for all column getters: open check, range check, one-time access-mode query, order
   * check, position check, stream handling, then fetch and convert.
   */
  public String getString(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      // Index 0 or columnCount + 1 fails here; with 5 columns, indexes 1 to 5 are accepted.
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      // Example in ordered mode: reading column 3 then column 2 fails, and reading column 3 twice
      // also fails because the test is less-than-or-equal.
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      // Recorded before the position check, so a read that fails on position still counts as the
      // highest index for this row.
      this.lastColumnIndex = index;
      if (this.checkCursorPending) {
        checkUpdateAllowed();
      }
      if (this.openStreams != null) {
        // Passing true keeps earlier streams open unless the cursor needs columns in order.
        closeStreams(true);
      }
      // The second argument is the value-type code for string conversion; the cursor returns a
      // DataValue for it.
      DataValue d = this.cursor.getValue(index, 10);
      this.lastWasNull = d.isNull();
      // maxFieldSize bounds the returned string's length.
      return d.getString(this.maxFieldSize, this.errors);
    }
  }

  public String getString(String col)
    throws SQLException
  {
    // Name lookup happens outside the lock; the index overload takes it.
    return getString(columnIndexOf(col));
  }

  /**
   * Same sequence as getString, fetching value-type code 9 and converting to boolean.
   */
  public boolean getBoolean(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 9);
      this.lastWasNull = d.isNull();
      return d.getBoolean(this.errors);
    }
  }

  public boolean getBoolean(String col)
    throws SQLException
  {
    return getBoolean(columnIndexOf(col));
  }

  /**
   * Same sequence as getString with value-type code 1, converted to byte.
   */
  public byte getByte(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 1);
      this.lastWasNull = d.isNull();
      return d.getByte(this.errors);
    }
  }

  public byte getByte(String col)
    throws SQLException
  {
    return getByte(columnIndexOf(col));
  }

  /**
   * Same sequence as getString with value-type code 3, converted to short.
   */
  public short getShort(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 3);
      this.lastWasNull = d.isNull();
      return d.getShort(this.errors);
    }
  }

  public short getShort(String col)
    throws SQLException
  {
    return getShort(columnIndexOf(col));
  }

  /**
   * Same sequence as getString with value-type code 4, converted to int.
   */
  public int getInt(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 4);
      this.lastWasNull = d.isNull();
      return d.getInt(this.errors);
    }
  }

  public int getInt(String col)
    throws SQLException
  {
    return getInt(columnIndexOf(col));
  }

  /**
   * Same sequence as getString with value-type code 5, converted to long.
   */
  public long getLong(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 5);
      this.lastWasNull = d.isNull();
      return d.getLong(this.errors);
    }
  }

  public long getLong(String col)
    throws SQLException
  {
    return getLong(columnIndexOf(col));
  }

  /**
   * Same sequence as getString with value-type code 6, converted to float.
   */
  public float getFloat(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 6);
      this.lastWasNull = d.isNull();
      return d.getFloat(this.errors);
    }
  }

  public float getFloat(String col)
    throws SQLException
  {
    return getFloat(columnIndexOf(col));
  }

  /**
   * Same sequence as getString with value-type code 7, converted to double.
   */
  public double getDouble(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 7);
      this.lastWasNull = d.isNull();
      return d.getDouble(this.errors);
    }
  }

  public double getDouble(String col)
    throws SQLException
  {
    return getDouble(columnIndexOf(col));
  }

  /**
   * Same sequence as getString with value-type code 8, converted to BigDecimal.
   */
  public BigDecimal getBigDecimal(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 8);
      this.lastWasNull = d.isNull();
      return d.getBigDecimal(this.errors);
    }
  }

  public BigDecimal getBigDecimal(String col)
    throws SQLException
  {
    return getBigDecimal(columnIndexOf(col));
  }

  /**
   * Fetches the value with the same type code as getBigDecimal(int) and hands the caller's scale
   * to the DataValue's scaled conversion; its open check looks only at the cursor and the session.
   */
  public BigDecimal getBigDecimal(int index, int scale)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 8);
      this.lastWasNull = d.isNull();
      return d.getScaledBigDecimal(scale, this.errors);
    }
  }

  /**
   * Same sequence as the other getters, fetching value-type code 2; the conversion also uses a
   * binary option taken from the column and the connection properties.
   */
  public byte[] getBytes(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 2);
      this.lastWasNull = d.isNull();
      // The cast assumes each column description here is a ColumnInfo2.
      ColumnInfo2 ci = (ColumnInfo2)this.columns.getColumn(index);
      return d.getBytes(this.maxFieldSize, ci.getBinaryOption(this.connection.getConnectionProperties2()), this.errors);
    }
  }

  public byte[] getBytes(String col)
    throws SQLException
  {
    return getBytes(columnIndexOf(col));
  }

  /**
   * Same sequence with value-type code 11; -9999 is passed to the date conversion as is.
   */
  public Date getDate(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 11);
      this.lastWasNull = d.isNull();
      return d.getDate(-9999, this.errors);
    }
  }

  /**
   * Same sequence with value-type code 12, converted to Time.
   */
  public Time getTime(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 12);
      this.lastWasNull = d.isNull();
      return d.getTime(-9999, this.errors);
    }
  }

  /**
   * Same sequence with value-type code 13, converted to Timestamp without a calendar.
   */
  public Timestamp getTimestamp(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 13);
      this.lastWasNull = d.isNull();
      return d.getTimestamp(this.errors);
    }
  }

  /**
   * Streams are tracked in openStreams so that navigation, close or a later read can close them;
   * NULL is decided by whether a stream came back rather than by the DataValue.
   */
  public InputStream getAsciiStream(int index)
    throws SQLException
  {
    InputStream is;
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 15);
      is = d.getAsciiStream(this.maxFieldSize, this.connection, this.errors, true);

      // Created on first use, and cleared again by closeStreams once its streams are closed.
      if (is != null) {
        if (this.openStreams == null) {
          this.openStreams = new OpenStreamList();
        }
        this.openStreams.add(is);
        this.lastWasNull = false;
      }
      else {
        this.lastWasNull = true;
      }
    }
    return is;
  }

  /**
   * The session's support for Unicode streams is checked before the index, so an unsupported
   * session raises 6003 even for an out-of-range index.
   */
  public InputStream getUnicodeStream(int index)
    throws SQLException
  {
    InputStream is;
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }

      if (!this.connection.protocolSession.supportsUnicodeStream()) {
        String[] al = { "ResultSet.getUnicodeStream" };
        throw this.connection.errorFactory.createWithArgs(6003, al);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 17);
      is = d.getUnicodeStream(this.maxFieldSize, this.connection, this.errors);

      if (is != null) {
        if (this.openStreams == null) {
          this.openStreams = new OpenStreamList();
        }
        this.openStreams.add(is);
        this.lastWasNull = false;
      }
      else {
        this.lastWasNull = true;
      }
    }
    return is;
  }

  /**
   * Same flow as getAsciiStream with value-type code 14 for raw bytes.
   */
  public InputStream getBinaryStream(int index)
    throws SQLException
  {
    InputStream is;
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 14);
      is = d.getBinaryStream(this.maxFieldSize, this.connection, this.errors, true);

      if (is != null) {
        if (this.openStreams == null) {
          this.openStreams = new OpenStreamList();
        }
        this.openStreams.add(is);
        this.lastWasNull = false;
      }
      else {
        this.lastWasNull = true;
      }
    }
    return is;
  }

  public BigDecimal getBigDecimal(String col, int scale)
    throws SQLException
  {
    return getBigDecimal(columnIndexOf(col), scale);
  }

  public Date getDate(String col)
    throws SQLException
  {
    return getDate(columnIndexOf(col));
  }

  public Time getTime(String col)
    throws SQLException
  {
    return getTime(columnIndexOf(col));
  }

  public Timestamp getTimestamp(String col)
    throws SQLException
  {
    return getTimestamp(columnIndexOf(col));
  }

  public InputStream getAsciiStream(String col)
    throws SQLException
  {
    return getAsciiStream(columnIndexOf(col));
  }

  public InputStream getUnicodeStream(String col)
    throws SQLException
  {
    return getUnicodeStream(columnIndexOf(col));
  }

  public InputStream getBinaryStream(String col)
    throws SQLException
  {
    return getBinaryStream(columnIndexOf(col));
  }

  /**
   * Returns the warning chain shared with the cursor; it is cleared on every move.
   */
  public SQLWarning getWarnings()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null) || (((ConnectionState)this.connection.protocolSession).state == 1))
      {
        throw this.errors.create(6009);
      }
      return this.warnings.getWarnings();
    }
  }

  /**
   * Empties the shared list, so warnings the cursor added are dropped as well.
   */
  public void clearWarnings()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }

      this.warnings.clear();
    }
  }

  /**
   * Delegates to the cursor after the open check.
   */
  public String getCursorName()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      return this.cursor.getCursorName();
    }
  }

  /**
   * A metadata object is built by the session on each call, from this result and its error
   * factory.
   */
  public ResultSetMetaData getMetaData()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      return this.connection.protocolSession.createMetaData(this, this.errors);
    }
  }

  /**
   * Picks the value-type code from the column's SQL type via DataValue.valueTypeFor, then converts
   * to that type's default Java object; SQL NULL returns null before any conversion.
   */
  public Object getObject(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      ColumnInfo2 ci = (ColumnInfo2)this.columns.getColumn(index);
      int requestedType = DataValue.valueTypeFor(ci.sqlType);
      DataValue d = this.cursor.getValue(index, requestedType);
      this.lastWasNull = d.isNull();
      if (this.lastWasNull) {
        return null;
      }
      return d.getObject(requestedType, this.maxFieldSize, -9999, this.connection, this.errors);
    }
  }

  public Object getObject(String col)
    throws SQLException
  {
    return getObject(columnIndexOf(col));
  }

  /**
   * Unlike columnIndexOf, this checks that the result is open and raises 6005 without the column
   * name.
   */
  public int findColumn(String col)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      int index = this.columns.findColumn(col);
      if (index == 0) {
        throw this.errors.createWithState(6005, "42S22");
      }
      return index;
    }
  }

  /**
   * Same flow as getAsciiStream with value-type code 18, handing out a Reader that is tracked in
   * openStreams.
   */
  public Reader getCharacterStream(int index)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 18);
      Reader r = d.getCharacterStream(this.maxFieldSize, this.connection, this.errors, true);

      if (r != null) {
        this.lastWasNull = false;
        if (this.openStreams == null) {
          this.openStreams = new OpenStreamList();
        }
        this.openStreams.add(r);
      }
      else {
        this.lastWasNull = true;
      }
      return r;
    }
  }

  public Reader getCharacterStream(String col)
    throws SQLException
  {
    return getCharacterStream(columnIndexOf(col));
  }

  /**
   * Discards pending row changes before moving; a row read ahead by isBeforeFirst is returned
   * first without touching the cursor.
   */
  public boolean next()
    throws SQLException
  {
    synchronized (this.lock) {
      prepareForNavigation();
      discardRowChanges();

      // Example: on a forward-only result, isBeforeFirst moves to row 1 and sets prefetched; this
      // next call returns true and leaves the cursor on row 1, so the caller sees row 1 and not
      // row 2.
      if (this.prefetched) {
        this.prefetched = false;
        return true;
      }
      boolean moved;
      try
      {
        moved = this.cursor.next();
      } catch (SQLException ex) {
        if (this.statement != null) {
          if (this.connection.failover(ex)) {
            this.connection.replayState(this.statement);
            moved = this.cursor.next();
          } else {
            throw ex;
          }
        }
        else throw ex;
      }

      // For forward-only read-only results, getters skip the position check while on a row and
      // resume it once next runs past the end, so reads after the end fail with 24000.
      if (this.scrollInsensitive) {
        this.checkCursorPending = (!moved);
      }
      return moved;
    }
  }

  /**
   * The forward-only test runs before the open test, so a closed forward-only result raises 6003
   * rather than 6009.
   */
  public boolean previous()
    throws SQLException
  {
    synchronized (this.lock) {
      rejectIfForwardOnly("ResultSet.previous");
      prepareForNavigation();
      discardRowChanges();
      return this.cursor.previous();
    }
  }

  /**
   * Like previous: forward-only check, navigation reset, discard of pending changes, then the
   * cursor's absolute move.
   */
  public boolean absolute(int rowIndex)
    throws SQLException
  {
    synchronized (this.lock) {
      rejectIfForwardOnly("ResultSet.absolute");
      prepareForNavigation();
      discardRowChanges();
      return this.cursor.absolute(rowIndex);
    }
  }

  /**
   * Same steps as absolute, moving relative to the current row.
   */
  public boolean relative(int rowsToMove)
    throws SQLException
  {
    synchronized (this.lock) {
      rejectIfForwardOnly("ResultSet.relative");
      prepareForNavigation();
      discardRowChanges();
      return this.cursor.relative(rowsToMove);
    }
  }

  /**
   * Same steps, moving the cursor to its first row.
   */
  public boolean first()
    throws SQLException
  {
    synchronized (this.lock) {
      rejectIfForwardOnly("ResultSet.first");
      prepareForNavigation();
      discardRowChanges();
      return this.cursor.first();
    }
  }

  /**
   * Same steps, moving the cursor to its last row.
   */
  public boolean last()
    throws SQLException
  {
    synchronized (this.lock) {
      rejectIfForwardOnly("ResultSet.last");
      prepareForNavigation();
      discardRowChanges();
      return this.cursor.last();
    }
  }

  /**
   * Moves without calling discardRowChanges, unlike the row-returning moves above.
   */
  public void beforeFirst()
    throws SQLException
  {
    synchronized (this.lock) {
      rejectIfForwardOnly("ResultSet.beforeFirst");
      prepareForNavigation();
      this.cursor.beforeFirst();
    }
  }

  /**
   * Same steps as beforeFirst, moving past the last row.
   */
  public void afterLast()
    throws SQLException
  {
    synchronized (this.lock) {
      rejectIfForwardOnly("ResultSet.afterLast");
      prepareForNavigation();
      this.cursor.afterLast();
    }
  }

  /**
   * While a prefetched row is pending, the caller has not yet reached row 1, so this reports false
   * even though the cursor sits there.
   */
  public boolean isFirst()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if (this.prefetched) {
        return false;
      }
      return this.cursor.isFirst();
    }
  }

  /**
   * Refused with 6003 on forward-only results; otherwise answered by the cursor.
   */
  public boolean isLast()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      rejectIfForwardOnly("ResultSet.isLast");
      return this.cursor.isLast();
    }
  }

  /**
   * Scrollable results answer from the cursor; forward-only results read ahead so that an empty
   * result reports false, and the read row waits for next.
   */
  public boolean isBeforeFirst()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if (this.prefetched) {
        return true;
      }
      if (this.cursor.isBeforeFirst()) {
        // A forward-only cursor has to read ahead to know whether any row follows;
        // the row read is handed out by the next call to next().
        if (this.resultSetType == 1003) {
          this.prefetched = this.cursor.next();
          return this.prefetched;
        }
        return true;
      }
      return false;
    }
  }

  /**
   * Answered by the cursor directly; a pending prefetched row has no effect on it.
   */
  public boolean isAfterLast()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      return this.cursor.isAfterLast();
    }
  }

  /**
   * Reports 0 while a row is prefetched, matching the before-first answer given by isBeforeFirst.
   */
  public int getRow()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if (this.prefetched) {
        return 0;
      }
      return this.cursor.getRow();
    }
  }

  /**
   * Zero means no limit and is stored as Integer.MAX_VALUE; any other value is stored unchanged.
   */
  void setMaxFieldSize(int max)
    throws SQLException
  {
    synchronized (this.lock) {
      if (max == 0) {
        this.maxFieldSize = 2147483647;
      }
      else
        this.maxFieldSize = max;
    }
  }

  /**
   * Refused on forward-only results; the value is only stored and read back by getFetchDirection.
   */
  public void setFetchDirection(int fd)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      rejectIfForwardOnly("ResultSet.setFetchDirection");
      this.fetchDirection = fd;
    }
  }

  public int getFetchDirection()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      return this.fetchDirection;
    }
  }

  /**
   * Accepts 0 up to the statement's max rows when that is positive; example: with max rows 100,
   * 200 fails with 6002, while 50 is stored and passed to the cursor.
   */
  public void setFetchSize(int rows)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((rows < 0) || ((this.statement != null) && (this.statement.maxRows > 0) && (rows > this.statement.maxRows)))
      {
        String[] al = { "setFetchSize" };
        throw this.errors.createWithArgs(6002, al);
      }

      this.fetchSize = rows;
      this.cursor.setFetchSize(rows);
    }
  }

  public int getFetchSize()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      return this.fetchSize;
    }
  }

  /**
   * Answers even after close, since it reads only the stored type.
   */
  public int getType()
    throws SQLException
  {
    synchronized (this.lock) {
      return this.resultSetType;
    }
  }

  public int getConcurrency()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      return this.concurrency;
    }
  }

  /**
   * Always false; rowInserted below is the same.
   */
  public boolean rowUpdated()
    throws SQLException
  {
    synchronized (this.lock) {
      return false;
    }
  }

  public boolean rowInserted()
    throws SQLException
  {
    synchronized (this.lock) {
      return false;
    }
  }

  /**
   * Asks the cursor directly, without the open check used elsewhere.
   */
  public boolean rowDeleted()
    throws SQLException
  {
    synchronized (this.lock) {
      return this.cursor.isRowDeleted();
    }
  }

  /**
   * Stores a DataValue of the column's own value type created with null content, so the NULL
   * matches the column type.
   */
  public void updateNull(int colIndex)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      // Template for all updaters: updatable result and column, then writable row (insert row
      // always allowed), then streams, then a new DataValue passed to cursor.setValue.
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      ColumnInfo2 ci = (ColumnInfo2)this.columns.getColumn(colIndex);
      int tmpType = DataValue.valueTypeFor(ci.sqlType);
      DataValue d = this.connection.protocolSession.createValueWith(tmpType, ValueContext.DEFAULT, null);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence as updateNull, storing a boolean DataValue of value-type code 9.
   */
  public void updateBoolean(int colIndex, boolean x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValue(9, ValueContext.DEFAULT);
      d.setBoolean(x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, storing a byte DataValue of value-type code 1.
   */
  public void updateByte(int colIndex, byte x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValue(1, ValueContext.DEFAULT);
      d.setByte(x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, storing a short DataValue of value-type code 3.
   */
  public void updateShort(int colIndex, short x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValue(3, ValueContext.DEFAULT);
      d.setShort(x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, storing an int DataValue of value-type code 4.
   */
  public void updateInt(int colIndex, int x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValue(4, ValueContext.DEFAULT);
      d.setInt(x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, storing a long DataValue of value-type code 5.
   */
  public void updateLong(int colIndex, long x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValue(5, ValueContext.DEFAULT);
      d.setLong(x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, storing a float DataValue of value-type code 6.
   */
  public void updateFloat(int colIndex, float x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValue(6, ValueContext.DEFAULT);
      d.setFloat(x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, storing a double DataValue of value-type code 7.
   */
  public void updateDouble(int colIndex, double x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValue(7, ValueContext.DEFAULT);
      d.setDouble(x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence; the BigDecimal goes into the DataValue at creation with value-type code 8.
   */
  public void updateBigDecimal(int colIndex, BigDecimal x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(8, ValueContext.DEFAULT, x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, creating a value of type code 10 from the string.
   */
  public void updateString(int colIndex, String x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(10, ValueContext.DEFAULT, x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, creating a value of type code 2 from the byte array.
   */
  public void updateBytes(int colIndex, byte[] x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(2, ValueContext.DEFAULT, x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, creating a value of type code 11 from the Date.
   */
  public void updateDate(int colIndex, Date x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(11, ValueContext.DEFAULT, x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence, creating a value of type code 12 from the Time.
   */
  public void updateTime(int colIndex, Time x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(12, ValueContext.DEFAULT, x);
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * Same sequence; a non-null timestamp is wrapped in a CalendarTimestamp with no calendar, while
   * null goes to the session unwrapped.
   */
  public void updateTimestamp(int colIndex, Timestamp x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d;
      if (x == null)
        d = this.connection.protocolSession.createValueWith(13, ValueContext.DEFAULT, null);
      else {
        d = this.connection.protocolSession.createValueWith(13, ValueContext.DEFAULT, new CalendarTimestamp(x, null));
      }

      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * The int-length overloads widen the length to long and use the long versions.
   */
  public void updateAsciiStream(int colIndex, InputStream x, int length)
    throws SQLException
  {
    synchronized (this.lock) {
      updateAsciiStream(colIndex, x, (long) length);
    }
  }

  public void updateBinaryStream(int colIndex, InputStream x, int length)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(colIndex, x, (long) length);
    }
  }

  public void updateCharacterStream(int colIndex, Reader x, int length)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(colIndex, x, (long) length);
    }
  }

  /**
   * Builds the value from the object and the column description; stream and reader inputs are
   * first wrapped by wrapLobStream with the scale passed as its length argument.
   */
  public void updateObject(int colIndex, Object x, int scale)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      Object newx = wrapLobStream(x, scale);
      DataValue d = this.connection.protocolSession.createValueForColumn(newx, this.columns.getColumn(colIndex));

      // Only a value created with type code 8 is rescaled to the requested scale; other types
      // ignore the scale.
      if (d.type == 8) {
        d.setBigDecimal(d.getScaledBigDecimal(scale, this.errors));
      }
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * STRUCT (2002) and ARRAY (2003) columns need the driver's own StructImpl or ArrayImpl objects,
   * which convert themselves; any other non-null object for those columns raises 6185.
   */
  public void updateObject(int colIndex, Object x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      ColumnInfo2 ci = (ColumnInfo2)this.columns.getColumn(colIndex);
      int columnjdbctype = ci.getSqlType();

      DataValue d = null;

      if (columnjdbctype == 2002) {
        if (x != null) {
          if ((x instanceof StructImpl)) {
            d = ((StructImpl)x).toStructValue();
          } else {
            String[] al = { "java.sql.Types.STRUCT" };
            throw this.errors.createWithArgs(6185, al);
          }

        }

      }
      else if ((columnjdbctype == 2003) && 
        (x != null)) {
        if ((x instanceof ArrayImpl)) {
          d = ((ArrayImpl)x).toArrayValue();
        }
        else {
          String[] al = { "java.sql.Types.ARRAY" };
          throw this.errors.createWithArgs(6185, al);
        }

      }

      // Reached for every other column type, and for a null object in a STRUCT or ARRAY column;
      // streams are wrapped with an unknown length of -1.
      if (d == null) {
        Object newx = wrapLobStream(x, -1L);
        d = this.connection.protocolSession.createValueForColumn(newx, ci);
      }
      this.cursor.setValue(colIndex, d);
    }
  }

  /**
   * The String overloads below resolve the name with columnIndexOf and use the index versions.
   */
  public void updateNull(String col)
    throws SQLException
  {
    updateNull(columnIndexOf(col));
  }

  public void updateBoolean(String col, boolean x)
    throws SQLException
  {
    updateBoolean(columnIndexOf(col), x);
  }

  public void updateByte(String col, byte x)
    throws SQLException
  {
    updateByte(columnIndexOf(col), x);
  }

  public void updateShort(String col, short x)
    throws SQLException
  {
    updateShort(columnIndexOf(col), x);
  }

  public void updateInt(String col, int x)
    throws SQLException
  {
    updateInt(columnIndexOf(col), x);
  }

  public void updateLong(String col, long x)
    throws SQLException
  {
    updateLong(columnIndexOf(col), x);
  }

  public void updateFloat(String col, float x)
    throws SQLException
  {
    updateFloat(columnIndexOf(col), x);
  }

  public void updateDouble(String col, double x)
    throws SQLException
  {
    updateDouble(columnIndexOf(col), x);
  }

  public void updateBigDecimal(String col, BigDecimal x)
    throws SQLException
  {
    updateBigDecimal(columnIndexOf(col), x);
  }

  public void updateString(String col, String x)
    throws SQLException
  {
    updateString(columnIndexOf(col), x);
  }

  public void updateBytes(String col, byte[] x)
    throws SQLException
  {
    updateBytes(columnIndexOf(col), x);
  }

  public void updateDate(String col, Date x)
    throws SQLException
  {
    updateDate(columnIndexOf(col), x);
  }

  public void updateTime(String col, Time x)
    throws SQLException
  {
    updateTime(columnIndexOf(col), x);
  }

  public void updateTimestamp(String col, Timestamp x)
    throws SQLException
  {
    updateTimestamp(columnIndexOf(col), x);
  }

  public void updateAsciiStream(String col, InputStream x, int length)
    throws SQLException
  {
    synchronized (this.lock) {
      updateAsciiStream(columnIndexOf(col), x, (long) length);
    }
  }

  public void updateBinaryStream(String col, InputStream x, int length)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(columnIndexOf(col), x, (long) length);
    }
  }

  public void updateCharacterStream(String col, Reader x, int length)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(columnIndexOf(col), x, length);
    }
  }

  public void updateObject(String col, Object x, int scale)
    throws SQLException
  {
    updateObject(columnIndexOf(col), x, scale);
  }

  public void updateObject(String col, Object x)
    throws SQLException
  {
    updateObject(columnIndexOf(col), x);
  }

  /**
   * Valid only on the insert row; elsewhere raises 6061 after the result has been confirmed
   * updatable.
   */
  public void insertRow()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      checkColumnUpdatable(-1);
      if (this.onInsertRow)
        this.cursor.insertRow();
      else
        throw this.errors.create(6061);
    }
  }

  /**
   * Needs an updatable result, a real row and a current, undeleted position; streams are settled
   * before the cursor writes the row.
   */
  public void updateRow()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      checkColumnUpdatable(-1);
      checkNotOnInsertRow();
      checkUpdateAllowed();

      if (this.openStreams != null) {
        closeStreams(true);
      }

      this.cursor.updateRow();
    }
  }

  /**
   * The updatable check runs before the open check, and the row is handed to the cursor without a
   * position check here.
   */
  public void deleteRow()
    throws SQLException
  {
    synchronized (this.lock) {
      checkColumnUpdatable(-1);

      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }

      checkNotOnInsertRow();

      this.cursor.deleteRow();
    }
  }

  /**
   * Refused on the insert row and on forward-only results, and before the first or after the last
   * row with 6004.
   */
  public void refreshRow()
    throws SQLException
  {
    synchronized (this.lock) {
      checkNotOnInsertRow();

      rejectIfForwardOnly("ResultSet.refreshRow");

      if ((this.cursor.isBeforeFirst()) || (this.cursor.isAfterLast())) {
        throw this.errors.create(6004);
      }
      this.cursor.refreshRow();
    }
  }

  /**
   * Needs an updatable result and a writable row, then discards pending values on the cursor.
   */
  public void cancelRowUpdates()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      checkColumnUpdatable(-1);
      checkRowWritable();

      this.cursor.cancelRowUpdates();
    }
  }

  /**
   * The flag is set before the cursor moves, so if the cursor's move fails the flag is already
   * true.
   */
  public void moveToInsertRow()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      this.onInsertRow = true;
      this.cursor.moveToInsertRow();
    }
  }

  /**
   * Clears the flag and returns the cursor; discardRowChanges also calls it when leaving the
   * insert row.
   */
  public void moveToCurrentRow()
    throws SQLException
  {
    synchronized (this.lock) {
      this.onInsertRow = false;
      this.cursor.moveToCurrentRow();
    }
  }

  /**
   * A prepared statement is reported through getUnwrapped, so callers get that object rather than
   * the field's value.
   */
  public Statement getStatement()
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if (this.statementHidden) {
        return null;
      }
      if ((this.statement instanceof GreenplumPreparedStatement)) {
        return ((GreenplumPreparedStatement)this.statement).getUnwrapped();
      }

      return this.statement;
    }
  }

  /**
   * The map is consulted only for CHAR and VARCHAR (1, 12) under key BYTESFORCHAR and for NCHAR,
   * NVARCHAR and ROWID (-15, -9, -8) under BYTESFORNCHAR; other entries are ignored, and a null
   * map is dereferenced only for those types.
   */
  public Object getObject(int index, Map map)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }

      ColumnInfo2 ci = (ColumnInfo2)this.columns.getColumn(index);
      int type = ci.sqlType;
      int qtype = -1;
      Object mapType = null;
      switch (type) {
      case 1:
      case 12:
        mapType = map.get("BYTESFORCHAR");
        break;
      case -15:
      case -9:
      case -8:
        mapType = map.get("BYTESFORNCHAR");
        break;
      default:
        break;
      }
      // Example: a VARCHAR column with BYTESFORCHAR mapped to byte[].class requests value-type
      // code -999 instead of the code from valueTypeFor; the class is compared by identity.
      if ((mapType != null) && 
        (mapType == byte[].class)) {
        qtype = -999;
      }
      if (qtype == -1) {
        qtype = DataValue.valueTypeFor(type);
      }
      DataValue d = this.cursor.getValue(index, qtype);
      this.lastWasNull = d.isNull();
      if (this.lastWasNull) {
        return null;
      }
      return d.getObject(qtype, this.maxFieldSize, -9999, this.connection, this.errors);
    }
  }

  /**
   * Always raises 6003; the String overload below does the same.
   */
  public Ref getRef(int i)
    throws SQLException
  {
    synchronized (this.lock) {
      String[] al = { "ResultSet.getRef" };
      throw this.connection.errorFactory.createWithArgs(6003, al);
    }
  }

  /**
   * Accepts BLOB (2004) columns, and LONGVARBINARY (-4) only when the session supports LOBs for
   * long data; the type test comes after lastColumnIndex was updated, so in ordered mode a
   * rejected call still uses up the column.
   */
  public Blob getBlob(int i)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((i <= 0) || (i > this.columnCount)) {
        throwColumnOutOfRange(i);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((i <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(i);
      }
      this.lastColumnIndex = i;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      int type = ((ColumnInfo2)this.columns.getColumn(i)).sqlType;
      if ((type != 2004) && ((type != -4) || (!this.connection.protocolSession.supportsLobForLongData())))
      {
        throw this.errors.create(6008);
      }
      DataValue d = this.cursor.getValue(i, 19);
      this.lastWasNull = d.isNull();
      return d.getBlob(this.connection, this.errors);
    }
  }

  /**
   * Accepts CLOB (2005) and NCLOB (2011), and LONGVARCHAR (-1) or LONGNVARCHAR (-16) only when the
   * session supports LOBs for long data; anything else raises 6008.
   */
  public Clob getClob(int i)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((i <= 0) || (i > this.columnCount)) {
        throwColumnOutOfRange(i);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((i <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(i);
      }
      this.lastColumnIndex = i;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }

      int type = ((ColumnInfo2)this.columns.getColumn(i)).sqlType;
      if ((type != 2005) && (type != 2011) && ((type != -1) && (type != -16) || (!this.connection.protocolSession.supportsLobForLongData())))
      {
        throw this.errors.create(6008);
      }
      DataValue d = this.cursor.getValue(i, 20);
      this.lastWasNull = d.isNull();
      return d.getClob(this.connection, this.errors);
    }
  }

  /**
   * Array support is checked after the range check and before the column-order check, so an
   * unsupported session leaves lastColumnIndex unchanged.
   */
  public Array getArray(int i)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((i <= 0) || (i > this.columnCount)) {
        throwColumnOutOfRange(i);
      }
      if (!this.connection.protocolSession.supportsArrays()) {
        String[] al = { "ResultSet.getArray" };
        throw this.connection.errorFactory.createWithArgs(6003, al);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((i <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(i);
      }
      this.lastColumnIndex = i;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(i, 22);
      this.lastWasNull = d.isNull();
      return d.getArray(-9999, this.errors);
    }
  }

  public Object getObject(String col, Map map)
    throws SQLException
  {
    synchronized (this.lock) {
      return getObject(columnIndexOf(col), map);
    }
  }

  public Ref getRef(String col)
    throws SQLException
  {
    synchronized (this.lock) {
      String[] al = { "ResultSet.getRef" };
      throw this.connection.errorFactory.createWithArgs(6003, al);
    }
  }

  public Blob getBlob(String col)
    throws SQLException
  {
    return getBlob(columnIndexOf(col));
  }

  public Clob getClob(String col)
    throws SQLException
  {
    return getClob(columnIndexOf(col));
  }

  public Array getArray(String col)
    throws SQLException
  {
    return getArray(columnIndexOf(col));
  }

  /**
   * Same sequence as getDate, with the caller's calendar passed to the conversion.
   */
  public Date getDate(int index, Calendar cal)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }

      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 11);
      this.lastWasNull = d.isNull();
      return d.getDateWithCalendar(-9999, cal, this.errors);
    }
  }

  public Date getDate(String col, Calendar cal)
    throws SQLException
  {
    return getDate(columnIndexOf(col), cal);
  }

  /**
   * Same sequence as getTime, with the caller's calendar passed to the conversion.
   */
  public Time getTime(int index, Calendar cal)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }

      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.cursor.getValue(index, 12);
      this.lastWasNull = d.isNull();
      return d.getTimeWithCalendar(-9999, cal, this.errors);
    }
  }

  public Time getTime(String col, Calendar cal)
    throws SQLException
  {
    return getTime(columnIndexOf(col), cal);
  }

  /**
   * Same sequence as getTimestamp, with the caller's calendar passed to the conversion.
   */
  public Timestamp getTimestamp(int index, Calendar cal)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }

      if ((index <= 0) || (index > this.columnCount)) {
        throwColumnOutOfRange(index);
      }
      if (this.cursorCheckPending) {
        this.cursorCheckPending = false;
        this.forwardOnlyCache = (this.cursor.getColumnAccessMode() == 1);
      }
      if ((index <= this.lastColumnIndex) && (this.forwardOnlyCache)) {
        throwColumnAlreadyRead(index);
      }
      this.lastColumnIndex = index;
      if (this.checkCursorPending)
        checkUpdateAllowed();
      if (this.openStreams != null) {
        closeStreams(true);
      }

      DataValue d = this.cursor.getValue(index, 13);
      this.lastWasNull = d.isNull();
      return d.getTimestampWithCalendar(cal, this.errors);
    }
  }

  public Timestamp getTimestamp(String col, Calendar cal)
    throws SQLException
  {
    return getTimestamp(columnIndexOf(col), cal);
  }

  /**
   * Both URL getters always raise 6003 without checking that the result is open.
   */
  public URL getURL(int i)
    throws SQLException
  {
    String[] al = { "ResultSet.getURL" };
    throw this.errors.createWithArgs(6003, al);
  }

  public URL getURL(String col)
    throws SQLException
  {
    String[] al = { "ResultSet.getURL" };
    throw this.errors.createWithArgs(6003, al);
  }

  /**
   * Ref updates always raise 6003.
   */
  public void updateRef(int colIndex, Ref x)
    throws SQLException
  {
    String[] al = { "ResultSet.updateRef" };
    throw this.errors.createWithArgs(6003, al);
  }

  public void updateRef(String col, Ref x)
    throws SQLException
  {
    String[] al = { "ResultSet.updateRef" };
    throw this.errors.createWithArgs(6003, al);
  }

  /**
   * Same updater sequence, creating a value of type code 19 from the Blob.
   */
  public void updateBlob(int colIndex, Blob x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(19, ValueContext.DEFAULT, x);
      this.cursor.setValue(colIndex, d);
    }
  }

  public void updateBlob(String col, Blob x)
    throws SQLException
  {
    updateBlob(columnIndexOf(col), x);
  }

  /**
   * Same updater sequence, creating a value of type code 20 from the Clob.
   */
  public void updateClob(int colIndex, Clob x)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(20, ValueContext.DEFAULT, x);
      this.cursor.setValue(colIndex, d);
    }
  }

  public void updateClob(String col, Clob x)
    throws SQLException
  {
    updateClob(columnIndexOf(col), x);
  }

  /**
   * Array updates always raise 6003, unlike getArray.
   */
  public void updateArray(int colIndex, Array x)
    throws SQLException
  {
    String[] al = { "ResultSet.updateArray" };
    throw this.errors.createWithArgs(6003, al);
  }

  public void updateArray(String col, Array x)
    throws SQLException
  {
    String[] al = { "ResultSet.updateArray" };
    throw this.errors.createWithArgs(6003, al);
  }

  /**
   * Asks the cursor without taking the lock or checking for close.
   */
  public int getHoldability()
    throws SQLException
  {
    return this.cursor.getHoldability();
  }

  /**
   * National-character getters reuse the plain character and string getters unchanged.
   */
  public Reader getNCharacterStream(int arg0)
    throws SQLException
  {
    synchronized (this.lock) {
      return getCharacterStream(arg0);
    }
  }

  public Reader getNCharacterStream(String arg0)
    throws SQLException
  {
    synchronized (this.lock) {
      return getCharacterStream(arg0);
    }
  }

  public String getNString(int arg0)
    throws SQLException
  {
    synchronized (this.lock) {
      return getString(arg0);
    }
  }

  public String getNString(String arg0)
    throws SQLException
  {
    synchronized (this.lock) {
      return getString(arg0);
    }
  }

  /**
   * Stream updaters without a length pass -1 as the length.
   */
  public void updateAsciiStream(int colIndex, InputStream x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateAsciiStream(colIndex, x, -1L);
    }
  }

  public void updateAsciiStream(String col, InputStream x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateAsciiStream(columnIndexOf(col), x, -1L);
    }
  }

  /**
   * Wraps the stream with its length in a BinaryStreamParam and stores it with value-type code 15.
   */
  public void updateAsciiStream(int colIndex, InputStream x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(15, ValueContext.DEFAULT, new BinaryStreamParam(x, n, this.connection, this.errors));

      this.cursor.setValue(colIndex, d);
    }
  }

  public void updateAsciiStream(String col, InputStream x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateAsciiStream(columnIndexOf(col), x, n);
    }
  }

  public void updateBinaryStream(int colIndex, InputStream x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(colIndex, x, -1L);
    }
  }

  public void updateBinaryStream(String col, InputStream x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(columnIndexOf(col), x, -1L);
    }
  }

  /**
   * Same as updateAsciiStream but stores the wrapped stream with value-type code 14.
   */
  public void updateBinaryStream(int colIndex, InputStream x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }

      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(14, ValueContext.DEFAULT, new BinaryStreamParam(x, n, this.connection, this.errors));

      this.cursor.setValue(colIndex, d);
    }
  }

  public void updateBinaryStream(String col, InputStream x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(columnIndexOf(col), x, n);
    }
  }

  /**
   * Blob updates from an InputStream go through the binary stream path.
   */
  public void updateBlob(int colIndex, InputStream x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(colIndex, x);
    }
  }

  public void updateBlob(String col, InputStream x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(col, x);
    }
  }

  public void updateBlob(int colIndex, InputStream x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(colIndex, x, n);
    }
  }

  public void updateBlob(String col, InputStream x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateBinaryStream(col, x, n);
    }
  }

  public void updateCharacterStream(int colIndex, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(colIndex, x, -1L);
    }
  }

  public void updateCharacterStream(String col, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(columnIndexOf(col), x, -1L);
    }
  }

  /**
   * Wraps the reader and length in a CharacterStreamParam and stores it with value-type code 18.
   */
  public void updateCharacterStream(int colIndex, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      if ((this.cursor == null) || (this.connection.protocolSession == null))
      {
        throw this.errors.create(6009);
      }
      if ((colIndex <= 0) || (colIndex > this.columnCount)) {
        throwColumnOutOfRange(colIndex);
      }
      checkColumnUpdatable(colIndex);
      checkRowWritable();
      if (this.openStreams != null) {
        closeStreams(true);
      }
      DataValue d = this.connection.protocolSession.createValueWith(18, ValueContext.DEFAULT, new CharacterStreamParam(x, n, this.connection, this.errors));

      this.cursor.setValue(colIndex, d);
    }
  }

  public void updateCharacterStream(String col, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(columnIndexOf(col), x, n);
    }
  }

  /**
   * Clob updates from a Reader go through the character stream path, -1 meaning no length given.
   */
  public void updateClob(int colIndex, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(colIndex, x, -1L);
    }
  }

  public void updateClob(String col, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(col, x, -1L);
    }
  }

  public void updateClob(int colIndex, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(colIndex, x, n);
    }
  }

  public void updateClob(String col, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(col, x, n);
    }
  }

  public void updateNCharacterStream(int colIndex, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateNCharacterStream(colIndex, x, -1L);
    }
  }

  public void updateNCharacterStream(String col, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateNCharacterStream(col, x, -1L);
    }
  }

  /**
   * Same as updateCharacterStream; the national variants add no handling of their own.
   */
  public void updateNCharacterStream(int colIndex, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateCharacterStream(colIndex, x, n);
    }
  }

  public void updateNCharacterStream(String col, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateNCharacterStream(columnIndexOf(col), x, n);
    }
  }

  public void updateNClob(int colIndex, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateNCharacterStream(colIndex, x, -1L);
    }
  }

  public void updateNClob(String col, Reader x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateNCharacterStream(col, x, -1L);
    }
  }

  public void updateNClob(int colIndex, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateNCharacterStream(colIndex, x, n);
    }
  }

  public void updateNClob(String col, Reader x, long n)
    throws SQLException
  {
    synchronized (this.lock) {
      updateNCharacterStream(col, x, n);
    }
  }

  /**
   * Same as updateString.
   */
  public void updateNString(int colIndex, String x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateString(colIndex, x);
    }
  }

  public void updateNString(String col, String x)
    throws SQLException
  {
    synchronized (this.lock) {
      updateString(col, x);
    }
  }

  /**
   * Wraps an InputStream or Reader in the driver's parameter type and prepares it before it is
   * stored; any other object is returned unchanged.
   */
  final Object wrapLobStream(Object x, long length) {
    Object newx = x;
    if ((x instanceof InputStream)) {
      BinaryStreamParam bsp = new BinaryStreamParam((InputStream)x, length, this.connection, this.errors);
      bsp.prepareStream();
      newx = bsp;
    }
    else if ((x instanceof Reader)) {
      CharacterStreamParam csp = new CharacterStreamParam((Reader)x, length, this.connection, this.errors);
      csp.prepareReader();
      newx = csp;
    }

    return newx;
  }

  /**
   * Package-level route to setFetchSize, with the same validation.
   */
  void setFetchRows(int rows) throws SQLException
  {
    setFetchSize(rows);
  }

  /**
   * Builds the NClob from the column's string value, so it carries the same column-order and
   * position checks as getString; SQL NULL stays null.
   */
  public NClob getNClob(int index) throws SQLException
  {
    String s = getString(index);
    return s == null ? null : LobFactory.createNClob(s, this.connection, this.errors);
  }

  public NClob getNClob(String col) throws SQLException
  {
    return getNClob(columnIndexOf(col));
  }

  /**
   * Same as getNClob, building an SQLXML from the string value.
   */
  public SQLXML getSQLXML(int index) throws SQLException
  {
    String s = getString(index);
    return s == null ? null : LobFactory.createSQLXML(s, this.connection, this.errors);
  }

  public SQLXML getSQLXML(String col) throws SQLException
  {
    return getSQLXML(columnIndexOf(col));
  }

  /**
   * RowId is unsupported; the name overload still resolves the column first.
   */
  public RowId getRowId(int index) throws SQLException
  {
    throw this.errors.createWithArgs(6003, new String[] { "ResultSet.getRowId" });
  }

  public RowId getRowId(String col) throws SQLException
  {
    return getRowId(columnIndexOf(col));
  }

  /**
   * A null NClob becomes a column NULL; otherwise its reader is stored using the length the NClob
   * reports.
   */
  public void updateNClob(int colIndex, NClob x) throws SQLException
  {
    if (x == null)
      updateNull(colIndex);
    else
      updateNClob(colIndex, x.getCharacterStream(), x.length());
  }

  public void updateNClob(String col, NClob x) throws SQLException
  {
    updateNClob(columnIndexOf(col), x);
  }

  /**
   * A null SQLXML becomes a column NULL; otherwise its text is stored as a string value.
   */
  public void updateSQLXML(int colIndex, SQLXML x) throws SQLException
  {
    if (x == null)
      updateNull(colIndex);
    else
      updateString(colIndex, x.getString());
  }

  public void updateSQLXML(String col, SQLXML x) throws SQLException
  {
    updateSQLXML(columnIndexOf(col), x);
  }

  /**
   * RowId updates always raise 6003.
   */
  public void updateRowId(int colIndex, RowId x) throws SQLException
  {
    throw this.errors.createWithArgs(6003, new String[] { "ResultSet.updateRowId" });
  }

  public void updateRowId(String col, RowId x) throws SQLException
  {
    updateRowId(columnIndexOf(col), x);
  }

  /**
   * The column as an object of the requested class: the getter of that class's type when there
   * is one, otherwise getObject's value if it is an instance of the class (error 6003 if not).
   */
  public <T> T getObject(int index, Class<T> type) throws SQLException
  {
    Object o;
    if (type == String.class) o = getString(index);
    else if (type == Integer.class) o = Integer.valueOf(getInt(index));
    else if (type == Long.class) o = Long.valueOf(getLong(index));
    else if (type == Short.class) o = Short.valueOf(getShort(index));
    else if (type == Byte.class) o = Byte.valueOf(getByte(index));
    else if (type == Boolean.class) o = Boolean.valueOf(getBoolean(index));
    else if (type == Double.class) o = Double.valueOf(getDouble(index));
    else if (type == Float.class) o = Float.valueOf(getFloat(index));
    else if (type == BigDecimal.class) o = getBigDecimal(index);
    else if (type == Date.class) o = getDate(index);
    else if (type == Time.class) o = getTime(index);
    else if (type == Timestamp.class) o = getTimestamp(index);
    else if (type == byte[].class) o = getBytes(index);
    else if (type == Blob.class) o = getBlob(index);
    else if (type == Clob.class) o = getClob(index);
    else if (type == NClob.class) o = getNClob(index);
    else if (type == SQLXML.class) o = getSQLXML(index);
    else if (type == Array.class) o = getArray(index);
    else o = getObject(index);
    // The boxed primitive branches never yield null, so the NULL flag from the getter just called
    // turns an SQL NULL into null instead of a boxed default.
    if (this.lastWasNull || o == null)
      return null;
    // Example: asking for a class with no branch above gets the result of getObject(index); if
    // that object is not an instance of the class, the call fails with 6003.
    if (!type.isInstance(o))
      throw this.errors.createWithArgs(6003, new String[] { "ResultSet.getObject(" + type.getName() + ")" });
    return type.cast(o);
  }

  public <T> T getObject(String col, Class<T> type) throws SQLException
  {
    return getObject(columnIndexOf(col), type);
  }

  /**
   * Delegates to WrapperSupport with this result as the object to test.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException
  {
    return WrapperSupport.isWrapperFor(iface, this);
  }

  /**
   * A null answer from WrapperSupport is turned into an SQLException naming the requested class.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException
  {
    Object o = WrapperSupport.unwrap(iface, this);
    if (o == null)
      throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
    return iface.cast(o);
  }
}
