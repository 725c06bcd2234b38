/*
 * Every inherited result-set operation is wrapped so that the owning statement's throwPendingError
 * runs first. An error left pending on the statement therefore surfaces on whatever call the
 * application makes next, before the superclass touches any state. Getters and cursor movers then
 * call the superclass inside a try block. On SQLException, connection.failover decides what
 * happens: true leads to connection.replayState(statement) and then exactly one unguarded repeat
 * of the same call with the same arguments, while false rethrows the original exception unchanged.
 * Updaters, metadata and fetch settings only get the pending check, and insertRow and updateRow
 * release on a handled error without repeating.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Result set that first raises any pending statement error and, for most
 * read and positioning operations, repeats the operation once after the
 * connection has handled a failure it recognizes.
 */
public class RetryingResultSet extends GreenplumResultSet {
    private static String footprint = "$Revision: #1 $";

    /**
     * The no-argument form leaves all setup to the superclass. Every override below dereferences
     * the inherited statement first, so that field must refer to a statement before any method
     * here runs.
     */
    public RetryingResultSet() {
    }

    /**
     * The statement, column list and filter go straight to GreenplumResultSet. No state of its own
     * is added: the retry logic reads only the inherited statement and connection fields.
     */
    public RetryingResultSet( final MetadataStatement  statement,
                              final ColumnList         fields,
                              final QueryFilter        filter  )
            throws SQLException {
        super( statement, fields, filter );
    }

    /**
     * Even the closed-state query raises a pending statement error first, so a caller polling
     * isClosed sees the stored failure rather than a true or false answer. The superclass answer
     * itself is never retried.
     */
    @Override
    public boolean isClosed() throws SQLException {
        statement.throwPendingError();
        return super.isClosed();
    }

    /**
     * The pending check comes before super.close. If the statement holds an error, close throws it
     * and the superclass close does not run for this call.
     */
    @Override
    public void close() throws SQLException {
        statement.throwPendingError();
        super.close();
    }

    /**
     * No retry here; wasNull only consults the superclass after the pending check, so an exception
     * from super.wasNull reaches the caller as is.
     */
    @Override
    public boolean wasNull() throws SQLException {
        statement.throwPendingError();
        return super.wasNull();
    }

    /**
     * This is the pattern most getters share: pending check, one guarded attempt, and on a handled
     * failure a release followed by one unguarded repeat.
     */
    @Override
    public String getString( int columnIndex ) throws SQLException {
        statement.throwPendingError();
        // The empty-string seed is never returned. Every path either assigns a superclass result
        // or throws, so an empty result always came from the superclass.
        String result = "";
        // Only the first attempt is guarded. The pending check above stays outside the try, so its
        // exception is never offered to failover and never triggers a repeat.
        try {
            result = super.getString(columnIndex);
        } catch (SQLException e) {
            // failover's boolean is the whole decision: true means one more attempt, false
            // means the original exception object reaches the caller unchanged.
            if (connection.failover(e)) {
                // The release must come before the repeat, so the second superclass call runs only
                // after recover has completed for this statement.
                connection.replayState(statement);
                // The repeat is not inside a try, so at most two attempts are made. For example,
                // fail, handled, fail gives the caller the second SQLException, and the first one
                // is discarded.
                result = super.getString(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The label version uses the same two-attempt path, with the same columnLabel string passed to
     * both attempts.
     */
    @Override
    public String getString( String columnLabel ) throws SQLException {
        statement.throwPendingError();
        String result = "";
        try {
            result = super.getString(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getString(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The false seed cannot leak to the caller. A failed first attempt yields either the retried
     * value or an exception, so a returned false always came from super.getBoolean.
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.getBoolean(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBoolean(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Boolean by label follows the same sequence: pending check, attempt, and a release before any
     * repeat.
     */
    @Override
    public boolean getBoolean(String columnLabel) throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.getBoolean(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBoolean(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The zero seed is overwritten on every return path, so a returned 0 was produced by
     * super.getByte on the first or second attempt.
     */
    @Override
    public byte getByte(int columnIndex) throws SQLException{
        statement.throwPendingError();
        byte result = 0;
        try {
            result = super.getByte(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getByte(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Byte by label uses the same rule; a rejected failure is rethrown as the same exception
     * object.
     */
    @Override
    public byte getByte(String columnLabel) throws SQLException{
        statement.throwPendingError();
        byte result = 0;
        try {
            result = super.getByte(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getByte(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Short by index has one guarded attempt. The recover call sits strictly between the
     * failure and the single repeat.
     */
    @Override
    public short getShort(int columnIndex) throws SQLException {
        statement.throwPendingError();
        short result = 0;
        try {
            result = super.getShort(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getShort(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Short by label repeats at most once; a failure in the repeat propagates without another
     * failover check.
     */
    @Override
    public short getShort(String columnLabel) throws SQLException {
        statement.throwPendingError();
        short result = 0;
        try {
            result = super.getShort(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getShort(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Int by index behaves as the other numeric getters do: a 0 result is never the seed but
     * always a superclass value.
     */
    @Override
    public int getInt(int columnIndex) throws SQLException {
        statement.throwPendingError();
        int result = 0;
        try {
            result = super.getInt(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getInt(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Int by label forwards the same label on both attempts.
     */
    @Override
    public int getInt(String columnLabel) throws SQLException {
        statement.throwPendingError();
        int result = 0;
        try {
            result = super.getInt(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getInt(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Long by index follows the same pattern. A handled failure costs one recover and one
     * extra superclass call.
     */
    @Override
    public long getLong(int columnIndex) throws SQLException{
        statement.throwPendingError();
        long result = 0;
        try {
            result = super.getLong(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getLong(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Long by label is the same; with false from failover, the caller gets the first
     * exception and no release happens.
     */
    @Override
    public long getLong(String columnLabel) throws SQLException{
        statement.throwPendingError();
        long result = 0;
        try {
            result = super.getLong(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getLong(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Float by index works the same way, and its 0 seed is never returned on its own.
     */
    @Override
    public float getFloat(int columnIndex) throws SQLException {
        statement.throwPendingError();
        float result = 0;
        try {
            result = super.getFloat(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getFloat(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Float by label follows the same two-attempt path keyed by label.
     */
    @Override
    public float getFloat(String columnLabel) throws SQLException {
        statement.throwPendingError();
        float result = 0;
        try {
            result = super.getFloat(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getFloat(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Double by index follows the same sequence; the pending error check is never repeated between
     * the two attempts.
     */
    @Override
    public double getDouble(int columnIndex) throws SQLException {
        statement.throwPendingError();
        double result = 0;
        try {
            result = super.getDouble(columnIndex);
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getDouble(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Double by label: only the superclass call is repeated, not throwPendingError.
     */
    @Override
    public double getDouble(String columnLabel) throws SQLException {
        statement.throwPendingError();
        double result = 0;
        try {
            result = super.getDouble(columnLabel);
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getDouble(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The null seed is overwritten on every path, so a null result comes from super.getBigDecimal
     * itself, never from this method.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        statement.throwPendingError();
        BigDecimal result = null;
        try {
            result = super.getBigDecimal(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBigDecimal(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * BigDecimal by label uses the same rule: a null return originates in the superclass.
     */
    @Override
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        statement.throwPendingError();
        BigDecimal result = null;
        try {
            result = super.getBigDecimal(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBigDecimal(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The scale argument goes unchanged to both attempts; for example, scale 2 is requested again
     * as 2 on the repeat.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        statement.throwPendingError();
        BigDecimal result = null;
        try {
            result = super.getBigDecimal(columnIndex, scale);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBigDecimal(columnIndex, scale);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * For a byte array by index, a null return is the superclass's own answer, since the seed
     * never survives a successful path.
     */
    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        statement.throwPendingError();
        byte[] result = null;
        try {
            result = super.getBytes(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBytes(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Byte array by label follows the same path. The array returned comes from whichever attempt
     * succeeded.
     */
    @Override
    public byte[] getBytes(String columnLabel) throws SQLException {
        statement.throwPendingError();
        byte[] result = null;
        try {
            result = super.getBytes(columnLabel);
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBytes(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Date by index works the same way; the pending check precedes the try, so it is raised once
     * and not retried.
     */
    @Override
    public Date getDate(int columnIndex) throws SQLException {
        statement.throwPendingError();
        Date result = null;
        try {
            result = super.getDate(columnIndex);
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getDate(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Time by index gets one guarded attempt and one unguarded repeat after release.
     */
    @Override
    public Time getTime(int columnIndex) throws SQLException {
        statement.throwPendingError();
        Time result = null;
        try {
            result = super.getTime(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTime(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Timestamp by index follows the same sequence, and its second failure propagates directly.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        statement.throwPendingError();
        Timestamp result = null;
        try {
            result = super.getTimestamp(columnIndex);
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTimestamp(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * If the first attempt throws, it handed no stream to the caller; the caller only receives the
     * stream made by the attempt that succeeded.
     */
    @Override
    public InputStream getAsciiStream( int columnIndex ) throws SQLException {
        statement.throwPendingError();
        InputStream result = null;
        try {
            result = super.getAsciiStream(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getAsciiStream(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Unicode stream by index follows the same rule: at most one stream object comes back, from
     * the successful attempt.
     */
    @Override
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        statement.throwPendingError();
        InputStream result = null;
        try {
            result = super.getUnicodeStream(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getUnicodeStream(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Binary stream by index is also released and then re-requested once when failover
     * returns true.
     */
    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        statement.throwPendingError();
        InputStream result = null;
        try {
            result = super.getBinaryStream(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBinaryStream(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Label and scale are both forwarded unchanged to each attempt.
     */
    @Override
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        statement.throwPendingError();
        BigDecimal result = null;
        try {
            result = super.getBigDecimal(columnLabel, scale);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBigDecimal(columnLabel, scale);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Date by label works as the index version does, keyed by label instead.
     */
    @Override
    public Date getDate(String columnLabel) throws SQLException {
        statement.throwPendingError();
        Date result = null;
        try {
            result = super.getDate(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getDate(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Time by label: one repeat at most, made only after recover.
     */
    @Override
    public Time getTime(String columnLabel) throws SQLException {
        statement.throwPendingError();
        Time result = null;
        try {
            result = super.getTime(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTime(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Timestamp by label: a failure that failover rejects is rethrown as the same object.
     */
    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        statement.throwPendingError();
        Timestamp result = null;
        try {
            result = super.getTimestamp(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTimestamp(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * ASCII stream by label hands back only the stream from the successful attempt.
     */
    @Override
    public InputStream getAsciiStream( String columnLabel ) throws SQLException {
        statement.throwPendingError();
        InputStream result = null;
        try {
            result = super.getAsciiStream(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getAsciiStream(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Unicode stream by label follows the same two-attempt path.
     */
    @Override
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        statement.throwPendingError();
        InputStream result = null;
        try {
            result = super.getUnicodeStream(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getUnicodeStream(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Binary stream by label is the last stream getter using the guarded pattern before the
     * non-retried members.
     */
    @Override
    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        statement.throwPendingError();
        InputStream result = null;
        try {
            result = super.getBinaryStream(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBinaryStream(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Warnings are read without retry. A stored statement error is thrown here before any warning
     * chain is read.
     */
    @Override
    public SQLWarning getWarnings() throws SQLException {
        statement.throwPendingError();
        return super.getWarnings();
    }

    /**
     * Clearing warnings also raises the pending statement error first. The superclass clear does
     * not run when that check throws.
     */
    @Override
    public void clearWarnings() throws SQLException {
        statement.throwPendingError();
        super.clearWarnings();
    }

    /**
     * The cursor name is retried like a column getter. Its null seed is replaced on every
     * non-throwing path.
     */
    @Override
    public String getCursorName() throws SQLException {
        statement.throwPendingError();
        String result = null;
        try {
            result = super.getCursorName();
        }   catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getCursorName();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Metadata gets only the pending check, so any SQLException from super.getMetaData skips
     * failover entirely.
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        statement.throwPendingError();
        return super.getMetaData();
    }

    /**
     * Generic object by index follows the shared pattern, with the same index passed to both
     * attempts.
     */
    @Override
    public Object getObject(int i) throws SQLException {
        statement.throwPendingError();
        Object result = null;
        try {
            result = super.getObject(i);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getObject(i);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Generic object by name repeats once after release when the connection handles the failure.
     */
    @Override
    public Object getObject(String columnName) throws SQLException {
        statement.throwPendingError();
        Object result = null;
        try {
            result = super.getObject(columnName);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getObject(columnName);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Column lookup by name gets only the pending check. A SQLException from super.findColumn is
     * never offered to failover.
     */
    @Override
    public int findColumn(final String columnName) throws SQLException {
        statement.throwPendingError();
        return super.findColumn( columnName );
    }

    /**
     * Character stream by index returns the Reader from the attempt that succeeded; the failed
     * attempt gave none to the caller.
     */
    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        statement.throwPendingError();
        Reader result = null;
        try {
            result = super.getCharacterStream(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getCharacterStream(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Character stream by label works the same way, keyed by label.
     */
    @Override
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        statement.throwPendingError();
        Reader result = null;
        try {
            result = super.getCharacterStream(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getCharacterStream(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Forward movement is not wrapped. Any SQLException from super.next reaches the caller without
     * failover seeing it, which differs from previous, absolute and relative below.
     */
    @Override
    public boolean next() throws SQLException {
        statement.throwPendingError();
        return super.next();
    }

    /**
     * Backward movement is retried. After a handled failure, super.previous is called a second
     * time and its result is returned.
     */
    @Override
    public boolean previous() throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.previous();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.previous();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The row argument goes as given to both attempts. For example, absolute(-1) is repeated as
     * absolute(-1), so the superclass interprets the target the same way each time.
     */
    @Override
    public boolean absolute(int row) throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.absolute(row);
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.absolute(row);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * rows is reused for the repeat. For example, relative(3) after a handled failure calls
     * super.relative(3) again from wherever the cursor stands at that point.
     */
    @Override
    public boolean relative(int rows) throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.relative(rows);
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.relative(rows);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Moving to the first row gets one guarded attempt and one repeat after release.
     */
    @Override
    public boolean first() throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.first();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.first();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Moving to the last row follows the same pattern, and its boolean seed is never returned on
     * its own.
     */
    @Override
    public boolean last() throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.last();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.last();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * With no return value, the method completes normally once either attempt succeeds; a failing
     * repeat propagates.
     */
    @Override
    public void beforeFirst() throws SQLException {
        statement.throwPendingError();
        try {
        	super.beforeFirst();
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                super.beforeFirst();
            } else {
                throw e;
            }
        }
    }

    /**
     * afterLast mirrors beforeFirst: release, then one unguarded second call.
     */
    @Override
    public void afterLast() throws SQLException {
        statement.throwPendingError();
        try {
        	super.afterLast();
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                super.afterLast();
            } else {
                throw e;
            }
        }
    }

    /**
     * Even this read-only position test is retried when failover returns true.
     */
    @Override
    public boolean isFirst() throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.isFirst();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.isFirst();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * isLast follows the same path, and a returned false always comes from the superclass.
     */
    @Override
    public boolean isLast() throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.isLast();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.isLast();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * isBeforeFirst: one repeat after release; a rejected failure is rethrown unchanged.
     */
    @Override
    public boolean isBeforeFirst() throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.isBeforeFirst();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.isBeforeFirst();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * isAfterLast follows the same two-attempt sequence.
     */
    @Override
    public boolean isAfterLast() throws SQLException {
        statement.throwPendingError();
        boolean result = false;
        try {
            result = super.isAfterLast();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.isAfterLast();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A returned 0 from getRow is the superclass's answer; the seed is always overwritten or an
     * exception is thrown.
     */
    @Override
    public int getRow() throws SQLException {
        statement.throwPendingError();
        int result = 0;
        try {
            result = super.getRow();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getRow();
            } else {
                throw e;
            }
        }
       return result;
    }

    /**
     * This method is package-private and final, so only code in this package reaches it and no
     * subclass can bypass the pending check. There is no retry.
     */
    @Override
    final void setMaxFieldSize(int max) throws SQLException {
        statement.throwPendingError();
        super.setMaxFieldSize(max);
    }

    /**
     * Fetch direction is set only after the pending check. A failure from the superclass setter
     * propagates without failover.
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException{
        statement.throwPendingError();
        super.setFetchDirection(direction);
    }

    /**
     * Reading the fetch direction uses the pending check only.
     */
    @Override
    public int getFetchDirection() throws SQLException{
        statement.throwPendingError();
        return super.getFetchDirection();
    }

    /**
     * The fetch size goes to the superclass unchanged after the pending check; there is no retry.
     */
    @Override
    public void setFetchSize(int rows) throws SQLException{
        statement.throwPendingError();
        super.setFetchSize(rows);
    }

    /**
     * Reading the fetch size uses the pending check only.
     */
    @Override
    public int getFetchSize() throws SQLException{
        statement.throwPendingError();
        return super.getFetchSize();
    }

    /**
     * getType is not retried, although getConcurrency below is.
     */
    @Override
    public int getType() throws SQLException{
        statement.throwPendingError();
        return super.getType();
    }

    /**
     * Unlike getType, concurrency is retried: a handled failure leads to release and one more
     * super.getConcurrency call.
     */
    @Override
    public int getConcurrency() throws SQLException{
        statement.throwPendingError();
        int result = 0;
        try {
            result = super.getConcurrency();
        }  catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getConcurrency();
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Row-change flags are read without retry, after the pending check.
     */
    @Override
    public boolean rowUpdated() throws SQLException{
        statement.throwPendingError();
        return super.rowUpdated();
    }

    /**
     * rowInserted uses the pending check only.
     */
    @Override
    public boolean rowInserted() throws SQLException{
        statement.throwPendingError();
        return super.rowInserted();
    }

    /**
     * rowDeleted uses the pending check only.
     */
    @Override
    public boolean rowDeleted() throws SQLException{
        statement.throwPendingError();
        return super.rowDeleted();
    }

    /**
     * The update methods stage values through the superclass, and none of them is retried. A
     * failure from any of them reaches the caller directly after the pending check has passed.
     */
    @Override
    public void updateNull(int columnIndex) throws SQLException{
        statement.throwPendingError();
        super.updateNull(columnIndex);
    }

    /**
     * Each updater's value argument is forwarded unchanged in a single call.
     */
    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException{
        statement.throwPendingError();
        super.updateBoolean(columnIndex, x);
    }

    /**
     * A byte value goes in one superclass call after the pending check.
     */
    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException{
        statement.throwPendingError();
        super.updateByte(columnIndex, x);
    }

    @Override
    public void updateShort(int columnIndex, short x) throws SQLException{
        statement.throwPendingError();
        super.updateShort(columnIndex, x);
    }

    /**
     * An int value goes in a single superclass call; any exception is passed on without
     * failover.
     */
    @Override
    public void updateInt(int columnIndex, int x) throws SQLException{
        statement.throwPendingError();
        super.updateInt(columnIndex, x);
    }

    @Override
    public void updateLong(int columnIndex, long x) throws SQLException{
        statement.throwPendingError();
        super.updateLong(columnIndex, x);
    }

    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException{
        statement.throwPendingError();
        super.updateFloat(columnIndex, x);
    }

    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException{
        statement.throwPendingError();
        super.updateDouble(columnIndex, x);
    }

    /**
     * The BigDecimal reference is handed to the superclass as given, including null.
     */
    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException{
        statement.throwPendingError();
        super.updateBigDecimal(columnIndex, x);
    }

    /**
     * The String reference is forwarded unchanged, including null.
     */
    @Override
    public void updateString(int columnIndex, String x) throws SQLException{
        statement.throwPendingError();
        super.updateString(columnIndex, x);
    }

    /**
     * The same array reference reaches the superclass; nothing here copies it.
     */
    @Override
    public void updateBytes(int columnIndex, byte[] x) throws SQLException{
        statement.throwPendingError();
        super.updateBytes(columnIndex, x);
    }

    @Override
    public void updateDate(int columnIndex, Date x) throws SQLException{
        statement.throwPendingError();
        super.updateDate(columnIndex, x);
    }

    @Override
    public void updateTime(int columnIndex, Time x) throws SQLException{
        statement.throwPendingError();
        super.updateTime(columnIndex, x);
    }

    @Override
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException{
        statement.throwPendingError();
        super.updateTimestamp(columnIndex, x);
    }

    /**
     * The stream, and its int length, go to the superclass once; since there is no retry, the
     * stream is never handed over twice.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException{
        statement.throwPendingError();
        super.updateAsciiStream(columnIndex, x, length);
    }

    /**
     * The binary stream is passed once with its int length; there is no repeat.
     */
    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException{
        statement.throwPendingError();
        super.updateBinaryStream(columnIndex, x, length);
    }

    /**
     * The Reader is passed once with its int length; there is no repeat.
     */
    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException{
        statement.throwPendingError();
        super.updateCharacterStream(columnIndex, x, length);
    }

    /**
     * The scale is forwarded unchanged with the object in one call.
     */
    @Override
    public void updateObject(int columnIndex, Object x, int scale) throws SQLException{
        statement.throwPendingError();
        super.updateObject(columnIndex, x, scale);
    }

    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException{
        statement.throwPendingError();
        super.updateObject(columnIndex, x);
    }

    /**
     * The label-keyed updaters mirror the index-keyed ones: a pending check, then one superclass
     * call.
     */
    @Override
    public void updateNull(String columnName) throws SQLException{
        statement.throwPendingError();
        super.updateNull(columnName);
    }

    /**
     * A boolean value by column name goes in one call with no retry.
     */
    @Override
    public void updateBoolean(String columnName, boolean x) throws SQLException{
        statement.throwPendingError();
        super.updateBoolean(columnName, x);
    }

    @Override
    public void updateByte(String columnName, byte x) throws SQLException{
        statement.throwPendingError();
        super.updateByte(columnName, x);
    }

    @Override
    public void updateShort(String columnName, short x) throws SQLException{
        statement.throwPendingError();
        super.updateShort(columnName, x);
    }

    @Override
    public void updateInt(String columnName, int x) throws SQLException{
        statement.throwPendingError();
        super.updateInt(columnName, x);
    }

    @Override
    public void updateLong(String columnName, long x) throws SQLException{
        statement.throwPendingError();
        super.updateLong(columnName, x);
    }

    @Override
    public void updateFloat(String columnName, float x) throws SQLException{
        statement.throwPendingError();
        super.updateFloat(columnName, x);
    }

    @Override
    public void updateDouble(String columnName, double x) throws SQLException{
        statement.throwPendingError();
        super.updateDouble(columnName, x);
    }

    @Override
    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException{
        statement.throwPendingError();
        super.updateBigDecimal(columnName, x);
    }

    /**
     * A string value by column name is forwarded in one call.
     */
    @Override
    public void updateString(String columnName, String x) throws SQLException{
        statement.throwPendingError();
        super.updateString(columnName, x);
    }

    @Override
    public void updateBytes(String columnName, byte[] x) throws SQLException{
        statement.throwPendingError();
        super.updateBytes(columnName, x);
    }

    @Override
    public void updateDate(String columnName, Date x) throws SQLException{
        statement.throwPendingError();
        super.updateDate(columnName, x);
    }

    @Override
    public void updateTime(String columnName, Time x) throws SQLException{
        statement.throwPendingError();
        super.updateTime(columnName, x);
    }

    @Override
    public void updateTimestamp(String columnName, Timestamp x) throws SQLException{
        statement.throwPendingError();
        super.updateTimestamp(columnName, x);
    }

    /**
     * The stream by column name is passed once; a failure is not offered to failover.
     */
    @Override
    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException{
        statement.throwPendingError();
        super.updateAsciiStream(columnName, x, length);
    }

    @Override
    public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException{
        statement.throwPendingError();
        super.updateBinaryStream(columnName, x, length);
    }

    /**
     * The Reader by column name is passed once with its int length.
     */
    @Override
    public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException{
        statement.throwPendingError();
        super.updateCharacterStream(columnName, reader, length);
    }

    @Override
    public void updateObject(String columnName, Object x, int scale) throws SQLException{
        statement.throwPendingError();
        super.updateObject(columnName, x, scale);
    }

    /**
     * An object by column name goes to the superclass in one call.
     */
    @Override
    public void updateObject(String columnName, Object x) throws SQLException{
        statement.throwPendingError();
        super.updateObject(columnName, x);
    }

    /**
     * When failover accepts the failure, the result is released and the original exception is
     * rethrown. There is no second super.insertRow call, so the caller sees the failure.
     */
    @Override
    public void insertRow() throws SQLException{
        statement.throwPendingError();
        try {
            super.insertRow();
        } catch (SQLException e) {
            if (connection.failover(e)) {
                // Only the release happens here; the error still reaches the caller.
                connection.replayState(statement);
                throw e;
            } else {
                throw e;
            }
        }
    }

    /**
     * This follows the same shape as insertRow: a handled failure releases the result and rethrows
     * without repeating super.updateRow.
     */
    @Override
    public void updateRow() throws SQLException{
        statement.throwPendingError();
        try {
            super.updateRow();
        } catch (SQLException e) {
            if (connection.failover(e)) {
                // No second updateRow call follows this release.
                connection.replayState(statement);
                throw e;
            } else {
                throw e;
            }
        }
    }

    /**
     * Deleting a row has no failover path; any failure from super.deleteRow propagates.
     */
    @Override
    public void deleteRow() throws SQLException{
        statement.throwPendingError();
        super.deleteRow();
    }

    /**
     * Unlike insertRow and updateRow, refreshRow repeats after release, so a handled failure leads
     * to a second super.refreshRow call.
     */
    @Override
    public void refreshRow() throws SQLException{
        statement.throwPendingError();
        try {
            super.refreshRow();
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                super.refreshRow();
            } else {
                throw e;
            }
        }
    }

    /**
     * Cancelling staged updates uses the pending check only.
     */
    @Override
    public void cancelRowUpdates() throws SQLException{
        statement.throwPendingError();
        super.cancelRowUpdates();
    }

    /**
     * Moving to the insert row uses the pending check only.
     */
    @Override
    public void moveToInsertRow() throws SQLException{
        statement.throwPendingError();
        super.moveToInsertRow();
    }

    /**
     * Returning to the current row uses the pending check only.
     */
    @Override
    public void moveToCurrentRow() throws SQLException{
        statement.throwPendingError();
        super.moveToCurrentRow();
    }

    /**
     * The owning statement is returned by the superclass after the pending check; the pending
     * check itself throws if that statement holds an error.
     */
    @Override
    public Statement getStatement() throws SQLException{
        statement.throwPendingError();
        return super.getStatement();
    }

    /**
     * The raw type map goes to both attempts as the same reference.
     */
    @Override
    public Object getObject(int i, Map map) throws SQLException{
        statement.throwPendingError();
        Object result = null;
        try {
            result = super.getObject(i, map);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getObject(i, map);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * getRef by index follows the shared two-attempt pattern.
     */
    @Override
    public Ref getRef(int i) throws SQLException{
        statement.throwPendingError();
        Ref result = null;
        try {
            result = super.getRef(i);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getRef(i);
            } else {
                throw e;
            }
        }
       return result;
    }

    /**
     * A Blob by index is returned from whichever attempt succeeded.
     */
    @Override
    public Blob getBlob(int i) throws SQLException{
        statement.throwPendingError();
        Blob result = null;
        try {
            result = super.getBlob(i);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBlob(i);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A Clob by index is released and re-requested once after a handled failure.
     */
    @Override
    public Clob getClob(int i) throws SQLException{
        statement.throwPendingError();
        Clob result = null;
        try {
            result = super.getClob(i);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getClob(i);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * An Array by index: the null seed never reaches the caller on a successful path.
     */
    @Override
    public Array getArray(int i) throws SQLException{
        statement.throwPendingError();
        Array result = null;
        try {
            result = super.getArray(i);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getArray(i);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The label and the type map are both reused unchanged on the repeat.
     */
    @Override
    public Object getObject(String colName, Map map) throws SQLException{
        statement.throwPendingError();
        Object result = null;
        try {
            result = super.getObject(colName, map);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getObject(colName, map);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * getRef by name follows the same pattern keyed by name.
     */
    @Override
    public Ref getRef(String colName) throws SQLException{
        statement.throwPendingError();
        Ref result = null;
        try {
            result = super.getRef(colName);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getRef(colName);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A Blob by name repeats once after recover.
     */
    @Override
    public Blob getBlob(String colName) throws SQLException{
        statement.throwPendingError();
        Blob result = null;
        try {
            result = super.getBlob(colName);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getBlob(colName);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A Clob by name: a rejected failure is rethrown as the same object.
     */
    @Override
    public Clob getClob(String colName) throws SQLException{
        statement.throwPendingError();
        Clob result = null;
        try{
            result = super.getClob(colName);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getClob(colName);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * An Array by name follows the same two-attempt path.
     */
    @Override
    public Array getArray(String colName) throws SQLException{
        statement.throwPendingError();
        Array result = null;
        try {
            result = super.getArray(colName);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getArray(colName);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The same Calendar instance goes to both attempts, so any conversion on the repeat uses the
     * caller's calendar again.
     */
    @Override
    public Date getDate(int i, Calendar cal) throws SQLException{
        statement.throwPendingError();
        Date result = null;
        try {
            result = super.getDate(i, cal);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getDate(i, cal);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Date by name with a Calendar reuses both arguments unchanged on the repeat.
     */
    @Override
    public Date getDate(String colName, Calendar cal) throws SQLException{
        statement.throwPendingError();
        Date result = null;
        try {
            result = super.getDate(colName, cal);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getDate(colName, cal);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Time by index with a Calendar: one guarded attempt, release, then one repeat.
     */
    @Override
    public Time getTime(int i, Calendar cal) throws SQLException{
        statement.throwPendingError();
        Time result = null;
        try {
            result = super.getTime(i, cal);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTime(i, cal);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Time by name with a Calendar follows the same rule.
     */
    @Override
    public Time getTime(String colName, Calendar cal) throws SQLException {
        statement.throwPendingError();
        Time result = null;
        try {
            result = super.getTime(colName, cal);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTime(colName, cal);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Timestamp by index with a Calendar passes the calendar to each attempt.
     */
    @Override
    public Timestamp getTimestamp(int i, Calendar cal) throws SQLException {
        statement.throwPendingError();
        Timestamp result = null;
        try {
            result = super.getTimestamp(i, cal);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTimestamp(i, cal);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Timestamp by name with a Calendar works the same way.
     */
    @Override
    public Timestamp getTimestamp(String colName, Calendar cal) throws SQLException {
        statement.throwPendingError();
        Timestamp result = null;
        try {
            result = super.getTimestamp(colName, cal);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getTimestamp(colName, cal);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A URL by index is retried once after a handled failure.
     */
    @Override
    public URL getURL(int i) throws SQLException {
        statement.throwPendingError();
        URL result = null;
        try {
            result = super.getURL(i);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getURL(i);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A URL by name follows the same two-attempt path.
     */
    @Override
    public URL getURL(String colName)  throws SQLException{
        statement.throwPendingError();
        URL result = null;
        try {
            result = super.getURL(colName);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getURL(colName);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Ref, Blob, Clob and Array updaters are single calls after the pending check, with no retry.
     */
    @Override
    public void updateRef(int columnIndex, Ref ref) throws SQLException {
        statement.throwPendingError();
        super.updateRef(columnIndex, ref);
    }

    @Override
    public void updateRef(String columnName, Ref ref) throws SQLException {
        statement.throwPendingError();
        super.updateRef(columnName, ref);
    }

    /**
     * The Blob reference is forwarded in one call.
     */
    @Override
    public void updateBlob(int columnIndex, Blob blob) throws SQLException {
        statement.throwPendingError();
        super.updateBlob(columnIndex, blob);
    }

    @Override
    public void updateBlob(String columnName, Blob blob) throws SQLException {
        statement.throwPendingError();
        super.updateBlob(columnName, blob);
    }

    /**
     * The Clob reference is forwarded in one call.
     */
    @Override
    public void updateClob(int columnIndex, Clob clob) throws SQLException {
        statement.throwPendingError();
        super.updateClob(columnIndex, clob);
    }

    @Override
    public void updateClob(String columnName, Clob clob) throws SQLException {
        statement.throwPendingError();
        super.updateClob(columnName, clob);
    }

    /**
     * The Array reference is forwarded in one call.
     */
    @Override
    public void updateArray(int columnIndex, Array array) throws SQLException {
        statement.throwPendingError();
        super.updateArray(columnIndex, array);
    }

    @Override
    public void updateArray(String columnName, Array array) throws SQLException {
        statement.throwPendingError();
        super.updateArray(columnName, array);
    }

    /**
     * Holdability uses the pending check only.
     */
    @Override
    public int getHoldability() throws SQLException {
        statement.throwPendingError();
        return super.getHoldability();
    }

    /**
     * A national character stream by index returns the Reader from the successful attempt.
     */
    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        statement.throwPendingError();
        Reader result = null;
        try {
            result = super.getNCharacterStream(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getNCharacterStream(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A national character stream by label follows the same path.
     */
    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        statement.throwPendingError();
        Reader result = null;
        try {
            result = super.getNCharacterStream(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getNCharacterStream(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * As in getString, the empty-string seed is always replaced or an exception is thrown.
     */
    @Override
    public String getNString(int columnIndex) throws SQLException {
        statement.throwPendingError();
        String result = "";
        try {
            result = super.getNString(columnIndex);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getNString(columnIndex);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A national string by label repeats once after release.
     */
    @Override
    public String getNString(String columnLabel) throws SQLException {
        statement.throwPendingError();
        String result = "";
        try {
            result = super.getNString(columnLabel);
        } catch (SQLException e) {
            if (connection.failover(e)) {
                connection.replayState(statement);
                result = super.getNString(columnLabel);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Stream updaters without a length are single calls with no retry, so a stream is never
     * submitted twice.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        statement.throwPendingError();
        super.updateAsciiStream(columnIndex, x);
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        statement.throwPendingError();
        super.updateAsciiStream(columnLabel, x);
    }

    /**
     * The long length goes unchanged with the stream in one call.
     */
    @Override
    public void updateAsciiStream( final int columnIndex, final InputStream x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateAsciiStream( columnIndex, x, length );
    }

    @Override
    public void updateAsciiStream( final String columnName, final InputStream x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateAsciiStream( columnName, x, length );
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        statement.throwPendingError();
        super.updateBinaryStream(columnIndex, x);
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        statement.throwPendingError();
        super.updateBinaryStream(columnLabel, x);
    }

    /**
     * A binary stream with a long length is forwarded once.
     */
    @Override
    public void updateBinaryStream( final int columnIndex, final InputStream x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateBinaryStream( columnIndex, x, length );
    }

    @Override
    public void updateBinaryStream( final String columnName, final InputStream x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateBinaryStream( columnName, x, length );
    }

    /**
     * A Blob built from a stream is passed once; any failure reaches the caller directly.
     */
    @Override
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        statement.throwPendingError();
        super.updateBlob(columnIndex, inputStream);
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        statement.throwPendingError();
        super.updateBlob(columnLabel, inputStream);
    }

    /**
     * A Blob stream with a long length: one call, no failover path.
     */
    @Override
    public void updateBlob( final int columnIndex, final InputStream inputStream, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateBlob(columnIndex, inputStream, length);
    }

    @Override
    public void updateBlob( final String columnName, final InputStream inputStream, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateBlob(columnName, inputStream, length);
    }

    /**
     * The character stream Reader is passed once.
     */
    @Override
    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateCharacterStream(columnIndex, reader);
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateCharacterStream(columnLabel, reader);
    }

    /**
     * A character stream with a long length is forwarded once.
     */
    @Override
    public void updateCharacterStream( final int columnIndex, final Reader reader, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateCharacterStream( columnIndex, reader, length );
    }

    @Override
    public void updateCharacterStream( final String columnName, final Reader reader, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateCharacterStream( columnName, reader, length );
    }

    /**
     * A Clob from a Reader is passed once.
     */
    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateClob(columnIndex, reader);
    }

    @Override
    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateClob(columnLabel, reader);
    }

    /**
     * A Clob Reader with a long length: one call, no retry.
     */
    @Override
    public void updateClob( final int columnIndex, final Reader reader, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateClob(columnIndex, reader, length);
    }

    @Override
    public void updateClob( final String columnName, final Reader reader, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateClob(columnName, reader, length);
    }

    /**
     * The national character stream is passed once.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateNCharacterStream(columnIndex, reader);
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateNCharacterStream(columnLabel, reader);
    }

    /**
     * A national character stream with a long length is forwarded once.
     */
    @Override
    public void updateNCharacterStream( final int columnIndex, final Reader x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateNCharacterStream( columnIndex, x, length );
    }

    @Override
    public void updateNCharacterStream( final String columnName, final Reader x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateNCharacterStream( columnName, x, length );
    }

    /**
     * An NClob from a Reader is passed once.
     */
    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateNClob(columnIndex, reader);
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        statement.throwPendingError();
        super.updateNClob(columnLabel, reader);
    }

    /**
     * An NClob Reader with a long length goes in a single call.
     */
    @Override
    public void updateNClob( final int columnIndex, final Reader x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateNClob( columnIndex, x, length );
    }

    @Override
    public void updateNClob( final String columnName, final Reader x, final long length )
            throws SQLException {
        statement.throwPendingError();
        super.updateNClob( columnName, x, length );
    }

    /**
     * A national string by index is forwarded once after the pending check.
     */
    @Override
    public void updateNString(int columnIndex, String nString) throws SQLException {
        statement.throwPendingError();
        super.updateNString(columnIndex, nString);
    }

    /**
     * A national string by label is also a single call; like every updater, it is never retried.
     */
    @Override
    public void updateNString(String columnLabel, String nString) throws SQLException {
        statement.throwPendingError();
        super.updateNString(columnLabel, nString);
    }
}
