/*
 * Adds an open-connection check and a one-shot reconnect path to the result-set operations
 * inherited from ResultSetBase. Every override first calls connection.checkOpen() and then
 * delegates to the matching super method. Column reads, cursor moves, refreshRow and a few row
 * operations also catch SQLException and ask the inherited reconnector whether it is a connection
 * error. If it is, they call reconnector.reconnect(connection) and, except for insertRow and
 * updateRow, repeat the same base call exactly once. Metadata, warning, fetch-setting and
 * column-update methods get only the open check, so their exceptions reach the caller as thrown.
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
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Keeps no state of its own in the shown code; all methods share the inherited connection and
 * reconnector fields. Each override runs in a fixed order: checkOpen, then the base call, then
 * optional recovery. The reconnect call always gets the same connection object that checkOpen was
 * just run on. When a new override is added, it should keep this order so that no base method runs
 * before the open check.
 */
public class ReconnectingResultSet extends ResultSetBase {
    private static String footprint = "$Revision: #1 $";


    /**
     * Even asking whether the result set is closed runs connection.checkOpen() first, so any
     * exception from that check comes out before super.isClosed() is consulted. There is no
     * reconnect handling here.
     */
    @Override
	public boolean isClosed() throws SQLException {
		connection.checkOpen();
		return super.isClosed();
	}

	/**
	 * The close request is also gated by connection.checkOpen(): if that check throws,
	 * super.close() never runs for this object. A connection error raised by the base close is not
	 * retried.
	 */
	@Override
	public void close() throws SQLException {
		connection.checkOpen();
		super.close();
	}

	/**
	 * Only the open check and delegation. After a getter that reconnected and retried, the retried
	 * base read is the most recent read made on this object.
	 */
	@Override
	public boolean wasNull() throws SQLException {
		connection.checkOpen();
		return super.wasNull();
	}

	/**
	 * This is the template for every retrying getter below. The base read runs once, and on
	 * SQLException reconnector.isConnectionError(e) decides what happens. If it returns true,
	 * reconnect(connection) runs, then super.getString is called again with the same index. If it
	 * returns false, e is rethrown unchanged. Example: the first read fails with a connection
	 * error, reconnect succeeds and the second read returns "abc", so "abc" is returned.
	 */
	@Override
	public String getString(int columnIndex) throws SQLException {
		connection.checkOpen();
        // The empty-string start value is never returned. Every path either assigns retval from a
        // base call or leaves through an exception.
        String retval = "";
        try {
            // Only SQLException is caught here; a RuntimeException from the base read passes
            // straight through without any reconnect.
            retval = super.getString(columnIndex);
        } catch (SQLException e) {
            // If isConnectionError or reconnect throws, that new exception leaves the method in
            // place of e, and e is not attached to it.
            if (reconnector.isConnectionError(e))
                {
                    // Reconnect must complete before the second read; the retry reuses the same
                    // columnIndex on this same result-set object.
                    reconnector.reconnect(connection);
                    // This second base call sits inside the catch block, so its exceptions are not
                    // caught again: there is never a third attempt.
                    retval = super.getString(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Same pattern keyed by label. A label that makes the base throw a non-connection SQLException
	 * is rethrown without reconnecting.
	 */
	@Override
	public String getString(String columnLabel) throws SQLException {
		connection.checkOpen();
        String retval = "";
        try {
            // The label, not an index resolved earlier, is passed to both attempts; any lookup of
            // the label happens inside the base call each time.
            retval = super.getString(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getString(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * The false start value cannot reach callers: a returned true or false always comes from
	 * super.getBoolean on the first or second attempt.
	 */
	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		connection.checkOpen();
        boolean retval = false;
        try {
            retval = super.getBoolean(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBoolean(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label variant of the boolean read with the same single retry. A second connection error
	 * propagates from inside the catch block.
	 */
	@Override
	public boolean getBoolean(String columnLabel) throws SQLException {
		connection.checkOpen();
        boolean retval = false;
        try {
            retval = super.getBoolean(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBoolean(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Same one-shot recovery for byte reads. The 0 start value is overwritten on every normal
	 * path, so a returned 0 is a real base result.
	 */
	@Override
	public byte getByte(int columnIndex) throws SQLException {
		connection.checkOpen();
        byte retval = 0;
        try {
            retval = super.getByte(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getByte(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Byte read by label. The reconnector classifies the exception; this method only reacts to its
	 * true/false answer.
	 */
	@Override
	public byte getByte(String columnLabel) throws SQLException {
		connection.checkOpen();
        byte retval = 0;
        try {
            retval = super.getByte(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getByte(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Short read with one retry after reconnect. Example: the first call throws a connection error
	 * and the retry returns 7, so 7 is returned and the first error is dropped.
	 */
	@Override
	public short getShort(int columnIndex) throws SQLException {
		connection.checkOpen();
        short retval = 0;
        try {
            retval = super.getShort(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getShort(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label-based short read following the same sequence: open check, base read, classify,
	 * reconnect, one repeat.
	 */
	@Override
	public short getShort(String columnLabel) throws SQLException {
		connection.checkOpen();
        short retval = 0;
        try {
            retval = super.getShort(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getShort(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Integer read. If isConnectionError returns false for the caught exception, the method
	 * rethrows it without calling reconnect.
	 */
	@Override
	public int getInt(int columnIndex) throws SQLException {
		connection.checkOpen();
        int retval = 0;
        try {
            retval = super.getInt(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getInt(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label-based integer read; recovery is identical to the index version, with the label
	 * repeated on retry.
	 */
	@Override
	public int getInt(String columnLabel) throws SQLException {
		connection.checkOpen();
        int retval = 0;
        try {
            retval = super.getInt(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getInt(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Long read with a single retry. The 0 initializer exists only to satisfy definite assignment
	 * and is never returned.
	 */
	@Override
	public long getLong(int columnIndex) throws SQLException {
		connection.checkOpen();
        long retval = 0;
        try {
            retval = super.getLong(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getLong(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label variant of the long read. A failure from the open check is thrown before the try
	 * block, so it is never treated as a connection error.
	 */
	@Override
	public long getLong(String columnLabel) throws SQLException {
		connection.checkOpen();
        long retval = 0;
        try {
            retval = super.getLong(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getLong(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Float read under the same recovery rule. A NaN or 0.0 returned here always came from the
	 * base call.
	 */
	@Override
	public float getFloat(int columnIndex) throws SQLException {
		connection.checkOpen();
        float retval = 0;
        try {
            retval = super.getFloat(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getFloat(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label-based float read; the base call is made at most twice per invocation.
	 */
	@Override
	public float getFloat(String columnLabel) throws SQLException {
		connection.checkOpen();
        float retval = 0;
        try {
            retval = super.getFloat(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getFloat(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Double read wrapped in reconnect-and-retry. A non-connection error, such as a conversion
	 * failure reported as SQLException, is rethrown on the first attempt.
	 */
	@Override
	public double getDouble(int columnIndex) throws SQLException {
		connection.checkOpen();
        double retval = 0;
        try {
            retval = super.getDouble(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getDouble(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label-based double read with the same once-only retry.
	 */
	@Override
	public double getDouble(String columnLabel) throws SQLException {
		connection.checkOpen();
        double retval = 0;
        try {
            retval = super.getDouble(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getDouble(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * BigDecimal read. A null result can only mean the base returned null, because an exception
	 * path never falls through to the return.
	 */
	@Override
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		connection.checkOpen();
        BigDecimal retval = null;
        try {
            retval = super.getBigDecimal(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBigDecimal(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label-based BigDecimal read; both attempts use the same columnLabel.
	 */
	@Override
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		connection.checkOpen();
        BigDecimal retval = null;
        try {
            retval = super.getBigDecimal(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBigDecimal(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Scale-taking BigDecimal read. The same scale is passed to both attempts, so a retry for
	 * scale 2 is again a request for scale 2.
	 */
	@Override
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		connection.checkOpen();
        BigDecimal retval = null;
        try {
            retval = super.getBigDecimal(columnIndex, scale);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBigDecimal(columnIndex, scale);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Byte-array read. The array returned is whatever the successful base call produced; this
	 * method does not copy or inspect it.
	 */
	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		connection.checkOpen();
        byte[] retval = null;
        try {
            retval = super.getBytes(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBytes(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label-based byte-array read with one repeat after reconnect.
	 */
	@Override
	public byte[] getBytes(String columnLabel) throws SQLException {
		connection.checkOpen();
        byte[] retval = null;
        try {
            retval = super.getBytes(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBytes(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Date read without a Calendar. The Calendar overloads further down use the same pattern with
	 * the cal argument repeated.
	 */
	@Override
	public Date getDate(int columnIndex) throws SQLException {
		connection.checkOpen();
        Date retval = null;
        try {
            retval = super.getDate(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getDate(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Time read by index with the standard single retry.
	 */
	@Override
	public Time getTime(int columnIndex) throws SQLException {
		connection.checkOpen();
        Time retval = null;
        try {
            retval = super.getTime(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTime(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Timestamp read by index with the standard single retry.
	 */
	@Override
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		connection.checkOpen();
        Timestamp retval = null;
        try {
            retval = super.getTimestamp(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTimestamp(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * ASCII stream read. Each attempt may produce its own stream, and only the one from the
	 * attempt that succeeds is returned.
	 */
	@Override
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		connection.checkOpen();
        InputStream retval = null;
        try {
            retval = super.getAsciiStream(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getAsciiStream(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Unicode stream read, retried once on a connection error like the other stream getters.
	 */
	@Override
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		connection.checkOpen();
        InputStream retval = null;
        try {
            retval = super.getUnicodeStream(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getUnicodeStream(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Binary stream read by index; only the stream from the successful base call reaches the
	 * caller.
	 */
	@Override
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		connection.checkOpen();
        InputStream retval = null;
        try {
            retval = super.getBinaryStream(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBinaryStream(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label and scale BigDecimal read; both arguments are forwarded unchanged to each attempt.
	 */
	@Override
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		connection.checkOpen();
        BigDecimal retval = null;
        try {
            retval = super.getBigDecimal(columnLabel, scale);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBigDecimal(columnLabel, scale);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Date read by label, with the same recovery sequence as the index form.
	 */
	@Override
	public Date getDate(String columnLabel) throws SQLException {
		connection.checkOpen();
        Date retval = null;
        try {
            retval = super.getDate(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getDate(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Time read by label, using the single-retry pattern.
	 */
	@Override
	public Time getTime(String columnLabel) throws SQLException {
		connection.checkOpen();
        Time retval = null;
        try {
            retval = super.getTime(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTime(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Timestamp read by label, using the single-retry pattern.
	 */
	@Override
	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		connection.checkOpen();
        Timestamp retval = null;
        try {
            retval = super.getTimestamp(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTimestamp(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * ASCII stream read by label, retried once after reconnect.
	 */
	@Override
	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		connection.checkOpen();
        InputStream retval = null;
        try {
            retval = super.getAsciiStream(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getAsciiStream(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Unicode stream read by label, retried once after reconnect.
	 */
	@Override
	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		connection.checkOpen();
        InputStream retval = null;
        try {
            retval = super.getUnicodeStream(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getUnicodeStream(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Binary stream read by label, retried once after reconnect.
	 */
	@Override
	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		connection.checkOpen();
        InputStream retval = null;
        try {
            retval = super.getBinaryStream(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBinaryStream(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Warnings come straight from the base after the open check. A connection error raised here is
	 * not classified or retried.
	 */
	@Override
	public SQLWarning getWarnings() throws SQLException {
		connection.checkOpen();
		return super.getWarnings();
	}

	/**
	 * Clearing warnings has only the open check in front of it and no recovery path.
	 */
	@Override
	public void clearWarnings() throws SQLException {
		connection.checkOpen();
		super.clearWarnings();
	}

	/**
	 * Cursor-name lookup is one of the non-column calls that does get the reconnect-and-retry
	 * treatment.
	 */
	@Override
	public String getCursorName() throws SQLException {
		connection.checkOpen();
        String retval = null;
        try {
            retval = super.getCursorName();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getCursorName();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Metadata access is not retried: any SQLException from super.getMetaData() goes to the caller
	 * directly.
	 */
	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		connection.checkOpen();
		return super.getMetaData();
	}

	/**
	 * Generic object read by index. The type of the returned object is decided entirely by the
	 * base class.
	 */
	@Override
	public Object getObject(int columnIndex) throws SQLException {
		connection.checkOpen();
        Object retval = null;
        try {
            retval = super.getObject(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getObject(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Generic object read by label with one retry.
	 */
	@Override
	public Object getObject(String columnLabel) throws SQLException {
		connection.checkOpen();
        Object retval = null;
        try {
            retval = super.getObject(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getObject(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Column lookup by label has no catch, so a missing label or a connection error is thrown as
	 * is.
	 */
	@Override
	public int findColumn(String columnLabel) throws SQLException {
		connection.checkOpen();
		return super.findColumn(columnLabel);
	}

	/**
	 * Character stream read by index; the Reader from the successful attempt is returned.
	 */
	@Override
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		connection.checkOpen();
        Reader retval = null;
        try {
            retval = super.getCharacterStream(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getCharacterStream(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Character stream read by label; the Reader from the successful attempt is returned.
	 */
	@Override
	public Reader getCharacterStream(String columnLabel) throws SQLException {
		connection.checkOpen();
        Reader retval = null;
        try {
            retval = super.getCharacterStream(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getCharacterStream(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Advancing the cursor gets only the open check: a connection error from super.next()
	 * propagates with no reconnect, unlike previous() below.
	 */
	@Override
	public boolean next() throws SQLException {
		connection.checkOpen();
		return super.next();
	}

	/**
	 * Backward movement uses the retry pattern. The true initializer is overwritten on every
	 * normal path, so false is returned only when the base reports it.
	 */
	@Override
	public boolean previous() throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.previous();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.previous();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * The same row argument goes to both attempts. Example: absolute(5) fails with a connection
	 * error, reconnect runs, and super.absolute(5) is called once more with 5.
	 */
	@Override
	public boolean absolute(int row) throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.absolute(row);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.absolute(row);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Relative move with one retry. Example: relative(-2) fails with a connection error, then
	 * reconnect runs and super.relative(-2) is issued again with the same -2 offset.
	 */
	@Override
	public boolean relative(int rows) throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.relative(rows);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.relative(rows);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Moving to the first row is retried once after a connection error; the boolean returned is
	 * the base's answer from the attempt that completed.
	 */
	@Override
	public boolean first() throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.first();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.first();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Moving to the last row follows the same single-retry rule as first().
	 */
	@Override
	public boolean last() throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.last();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.last();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Void variant of the pattern: there is no value to carry, and a successful retry simply
	 * returns normally.
	 */
	@Override
	public void beforeFirst() throws SQLException {
		connection.checkOpen();
        try {
            super.beforeFirst();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    super.beforeFirst();
                }
            else
                throw e;
        }
            
	}

	/**
	 * Positioning after the last row, with the same void single-retry shape as beforeFirst().
	 */
	@Override
	public void afterLast() throws SQLException {
		connection.checkOpen();
        try {
            super.afterLast();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    super.afterLast();
                }
            else
                throw e;
        }
            
	}

	/**
	 * Position query retried once. The true initializer never escapes, because every path assigns
	 * from the base or throws.
	 */
	@Override
	public boolean isFirst() throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.isFirst();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.isFirst();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Last-row query, with the same retry and the same unobservable true start value as isFirst().
	 */
	@Override
	public boolean isLast() throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.isLast();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.isLast();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Before-first query, retried once on a connection error.
	 */
	@Override
	public boolean isBeforeFirst() throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.isBeforeFirst();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.isBeforeFirst();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * After-last query, retried once on a connection error.
	 */
	@Override
	public boolean isAfterLast() throws SQLException {
		connection.checkOpen();
        boolean retval = true;
        try {
            retval = super.isAfterLast();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.isAfterLast();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Row-number query. A 0 result is the base's own answer, not the initializer, since a failed
	 * path always throws.
	 */
	@Override
	public int getRow() throws SQLException {
		connection.checkOpen();
        int retval = 0;
        try {
            retval = super.getRow();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getRow();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Package-private and final: only code in this package can call it, and no subclass can
	 * override it again. It gets the open check but no reconnect handling.
	 */
	@Override
	final void setFetchRows(int rows) throws SQLException {
		connection.checkOpen();
		super.setFetchRows(rows);
	}

	/**
	 * Fetch direction is forwarded after the open check, and errors from the base setter are not
	 * retried.
	 */
	@Override
	public void setFetchDirection(int direction) throws SQLException {
		connection.checkOpen();
		super.setFetchDirection(direction);
	}

	/**
	 * Reads the fetch direction from the base after the open check, with no recovery path.
	 */
	@Override
	public int getFetchDirection() throws SQLException {
		connection.checkOpen();
		return super.getFetchDirection();
	}

	/**
	 * Fetch size is forwarded unchanged after the open check; any validation of rows happens in
	 * the base.
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException {
		connection.checkOpen();
		super.setFetchSize(rows);
	}

	/**
	 * Returns the base fetch size after the open check.
	 */
	@Override
	public int getFetchSize() throws SQLException {
		connection.checkOpen();
		return super.getFetchSize();
	}

	/**
	 * Result-set type query, not retried, unlike getConcurrency() just below.
	 */
	@Override
	public int getType() throws SQLException {
		connection.checkOpen();
		return super.getType();
	}

	/**
	 * Concurrency query, wrapped in the reconnect-and-retry pattern with one repeat.
	 */
	@Override
	public int getConcurrency() throws SQLException {
		connection.checkOpen();
        int retval = 0;
        try {
            retval = super.getConcurrency();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getConcurrency();
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * The three row-state queries (rowUpdated, rowInserted, rowDeleted) only add the open check
	 * before the base answer.
	 */
	@Override
	public boolean rowUpdated() throws SQLException {
		connection.checkOpen();
		return super.rowUpdated();
	}

	@Override
	public boolean rowInserted() throws SQLException {
		connection.checkOpen();
		return super.rowInserted();
	}

	@Override
	public boolean rowDeleted() throws SQLException {
		connection.checkOpen();
		return super.rowDeleted();
	}

	/**
	 * The column update methods from here on only stage values through the base after the open
	 * check. None of them catches connection errors, so a failure reaches the caller on the first
	 * attempt.
	 */
	@Override
	public void updateNull(int columnIndex) throws SQLException {
		connection.checkOpen();
		super.updateNull(columnIndex);
	}

	@Override
	public void updateBoolean(int columnIndex, boolean value) throws SQLException {
		connection.checkOpen();
		super.updateBoolean(columnIndex, value);
	}

	@Override
	public void updateByte(int columnIndex, byte value) throws SQLException {
		connection.checkOpen();
		super.updateByte(columnIndex, value);
	}

	@Override
	public void updateShort(int columnIndex, short value) throws SQLException {
		connection.checkOpen();
		super.updateShort(columnIndex, value);
	}

	@Override
	public void updateInt(int columnIndex, int value) throws SQLException {
		connection.checkOpen();
		super.updateInt(columnIndex, value);
	}

	@Override
	public void updateLong(int columnIndex, long value) throws SQLException {
		connection.checkOpen();
		super.updateLong(columnIndex, value);
	}

	@Override
	public void updateFloat(int columnIndex, float value) throws SQLException {
		connection.checkOpen();
		super.updateFloat(columnIndex, value);
	}

	@Override
	public void updateDouble(int columnIndex, double value) throws SQLException {
		connection.checkOpen();
		super.updateDouble(columnIndex, value);
	}

	@Override
	public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException {
		connection.checkOpen();
		super.updateBigDecimal(columnIndex, value);
	}

	@Override
	public void updateString(int columnIndex, String value) throws SQLException {
		connection.checkOpen();
		super.updateString(columnIndex, value);
	}

	@Override
	public void updateBytes(int columnIndex, byte[] value) throws SQLException {
		connection.checkOpen();
		super.updateBytes(columnIndex, value);
	}

	@Override
	public void updateDate(int columnIndex, Date value) throws SQLException {
		connection.checkOpen();
		super.updateDate(columnIndex, value);
	}

	@Override
	public void updateTime(int columnIndex, Time value) throws SQLException {
		connection.checkOpen();
		super.updateTime(columnIndex, value);
	}

	@Override
	public void updateTimestamp(int columnIndex, Timestamp value) throws SQLException {
		connection.checkOpen();
		super.updateTimestamp(columnIndex, value);
	}

	/**
	 * The int-length stream updaters pass length unchanged to the base; the long-length overloads
	 * further down follow the same rule.
	 */
	@Override
	public void updateAsciiStream(int columnIndex, InputStream stream, int length) throws SQLException {
		connection.checkOpen();
		super.updateAsciiStream(columnIndex, stream, length);
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream stream, int length) throws SQLException {
		connection.checkOpen();
		super.updateBinaryStream(columnIndex, stream, length);
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
		connection.checkOpen();
		super.updateCharacterStream(columnIndex, reader, length);
	}

	/**
	 * The scaleOrLength argument is handed to the base as is; how it is read is decided there.
	 */
	@Override
	public void updateObject(int columnIndex, Object value, int scaleOrLength) throws SQLException {
		connection.checkOpen();
		super.updateObject(columnIndex, value, scaleOrLength);
	}

	@Override
	public void updateObject(int columnIndex, Object value) throws SQLException {
		connection.checkOpen();
		super.updateObject(columnIndex, value);
	}

	/**
	 * Label-addressed update methods mirror the index forms: open check, then direct delegation.
	 */
	@Override
	public void updateNull(String columnLabel) throws SQLException {
		connection.checkOpen();
		super.updateNull(columnLabel);
	}

	@Override
	public void updateBoolean(String columnLabel, boolean value) throws SQLException {
		connection.checkOpen();
		super.updateBoolean(columnLabel, value);
	}

	@Override
	public void updateByte(String columnLabel, byte value) throws SQLException {
		connection.checkOpen();
		super.updateByte(columnLabel, value);
	}

	@Override
	public void updateShort(String columnLabel, short value) throws SQLException {
		connection.checkOpen();
		super.updateShort(columnLabel, value);
	}

	@Override
	public void updateInt(String columnLabel, int value) throws SQLException {
		connection.checkOpen();
		super.updateInt(columnLabel, value);
	}

	@Override
	public void updateLong(String columnLabel, long value) throws SQLException {
		connection.checkOpen();
		super.updateLong(columnLabel, value);
	}

	@Override
	public void updateFloat(String columnLabel, float value) throws SQLException {
		connection.checkOpen();
		super.updateFloat(columnLabel, value);
	}

	@Override
	public void updateDouble(String columnLabel, double value) throws SQLException {
		connection.checkOpen();
		super.updateDouble(columnLabel, value);
	}

	@Override
	public void updateBigDecimal(String columnLabel, BigDecimal value) throws SQLException {
		connection.checkOpen();
		super.updateBigDecimal(columnLabel, value);
	}

	@Override
	public void updateString(String columnLabel, String value) throws SQLException {
		connection.checkOpen();
		super.updateString(columnLabel, value);
	}

	@Override
	public void updateBytes(String columnLabel, byte[] value) throws SQLException {
		connection.checkOpen();
		super.updateBytes(columnLabel, value);
	}

	@Override
	public void updateDate(String columnLabel, Date value) throws SQLException {
		connection.checkOpen();
		super.updateDate(columnLabel, value);
	}

	@Override
	public void updateTime(String columnLabel, Time value) throws SQLException {
		connection.checkOpen();
		super.updateTime(columnLabel, value);
	}

	@Override
	public void updateTimestamp(String columnLabel, Timestamp value) throws SQLException {
		connection.checkOpen();
		super.updateTimestamp(columnLabel, value);
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream stream, int length) throws SQLException {
		connection.checkOpen();
		super.updateAsciiStream(columnLabel, stream, length);
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream stream, int length) throws SQLException {
		connection.checkOpen();
		super.updateBinaryStream(columnLabel, stream, length);
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		connection.checkOpen();
		super.updateCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateObject(String columnLabel, Object value, int scaleOrLength) throws SQLException {
		connection.checkOpen();
		super.updateObject(columnLabel, value, scaleOrLength);
	}

	@Override
	public void updateObject(String columnLabel, Object value) throws SQLException {
		connection.checkOpen();
		super.updateObject(columnLabel, value);
	}

	/**
	 * Unlike the getters, a connection error here triggers only reconnect(connection).
	 * super.insertRow() is not called again, and the original exception is rethrown once reconnect
	 * completes. Any other SQLException is rethrown.
	 */
	@Override
	public void insertRow() throws SQLException {
		connection.checkOpen();

        try {
            super.insertRow();
        } catch (SQLException e) {
            // On a connection error the catch reconnects and then rethrows e, so the caller learns
            // that the row was not inserted.
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    throw e;
                }
            else
                throw e;
        }
            
	}

	/**
	 * Same shape as insertRow(): on a connection error the connection is reconnected, the base
	 * updateRow is not repeated, and the original exception is rethrown.
	 */
	@Override
	public void updateRow() throws SQLException {
		connection.checkOpen();
        try {
            super.updateRow();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    throw e;
                }
            else
                throw e;
        }
            
	}

	/**
	 * deleteRow has no catch at all, so any exception from super.deleteRow(), connection-related
	 * or not, reaches the caller.
	 */
	@Override
	public void deleteRow() throws SQLException {
		connection.checkOpen();
		super.deleteRow();
	}

	/**
	 * Refreshing the row uses the full pattern, including a second super.refreshRow() after
	 * reconnect.
	 */
	@Override
	public void refreshRow() throws SQLException {
		connection.checkOpen();
        try {
            super.refreshRow();
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    super.refreshRow();
                }
            else
                throw e;
        }
            
	}

	/**
	 * Cancelling pending row updates is a plain open check plus delegation.
	 */
	@Override
	public void cancelRowUpdates() throws SQLException {
		connection.checkOpen();
		super.cancelRowUpdates();
	}

	/**
	 * Moving to the insert row has no recovery path; a later insertRow() is where a connection
	 * error is handled.
	 */
	@Override
	public void moveToInsertRow() throws SQLException {
		connection.checkOpen();
		super.moveToInsertRow();
	}

	/**
	 * Returning from the insert row to the current row goes through only the open check.
	 */
	@Override
	public void moveToCurrentRow() throws SQLException {
		connection.checkOpen();
		super.moveToCurrentRow();
	}

	/**
	 * The owning statement comes straight from the base after the open check.
	 */
	@Override
	public Statement getStatement() throws SQLException {
		connection.checkOpen();
		return super.getStatement();
	}

	/**
	 * The raw Map is forwarded to both attempts unchanged; this method neither reads it nor checks
	 * it for null.
	 */
	@Override
	public Object getObject(int columnIndex, Map map) throws SQLException {
		connection.checkOpen();
        Object retval = null;
        try {
            retval = super.getObject(columnIndex, map);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getObject(columnIndex, map);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Ref read by index with one retry after reconnect.
	 */
	@Override
	public Ref getRef(int columnIndex) throws SQLException {
		connection.checkOpen();
        Ref retval = null;
        try {
            retval = super.getRef(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getRef(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Blob read by index. Only the Blob from the successful base call is returned.
	 */
	@Override
	public Blob getBlob(int columnIndex) throws SQLException {
		connection.checkOpen();
        Blob retval = null;
        try {
            retval = super.getBlob(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBlob(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Clob read by index, retried once on a connection error.
	 */
	@Override
	public Clob getClob(int columnIndex) throws SQLException {
		connection.checkOpen();
        Clob retval = null;
        try {
            retval = super.getClob(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getClob(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Array read by index, retried once on a connection error.
	 */
	@Override
	public Array getArray(int columnIndex) throws SQLException {
		connection.checkOpen();
        Array retval = null;
        try {
            retval = super.getArray(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getArray(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label-based typed-object read; the same map and label are reused on retry.
	 */
	@Override
	public Object getObject(String columnLabel, Map map) throws SQLException {
		connection.checkOpen();
        Object retval = null;
        try {
            retval = super.getObject(columnLabel, map);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getObject(columnLabel, map);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Ref read by label with the standard recovery.
	 */
	@Override
	public Ref getRef(String columnLabel) throws SQLException {
		connection.checkOpen();
        Ref retval = null;
        try {
            retval = super.getRef(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getRef(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Blob read by label with the standard recovery.
	 */
	@Override
	public Blob getBlob(String columnLabel) throws SQLException {
		connection.checkOpen();
        Blob retval = null;
        try {
            retval = super.getBlob(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getBlob(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Clob read by label with the standard recovery.
	 */
	@Override
	public Clob getClob(String columnLabel) throws SQLException {
		connection.checkOpen();
        Clob retval = null;
        try {
            retval = super.getClob(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getClob(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Array read by label with the standard recovery.
	 */
	@Override
	public Array getArray(String columnLabel) throws SQLException {
		connection.checkOpen();
        Array retval = null;
        try {
            retval = super.getArray(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getArray(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Calendar-based date read. The same cal instance is passed to both attempts, so the retry
	 * applies the same calendar as the first call.
	 */
	@Override
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		connection.checkOpen();
        Date retval = null;
        try {
            retval = super.getDate(columnIndex, cal);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getDate(columnIndex, cal);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label form of the calendar date read; both the label and cal are repeated on retry.
	 */
	@Override
	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		connection.checkOpen();
        Date retval = null;
        try {
            retval = super.getDate(columnLabel, cal);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getDate(columnLabel, cal);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Calendar-based time read by index, using the single-retry rule.
	 */
	@Override
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		connection.checkOpen();
        Time retval = null;
        try {
            retval = super.getTime(columnIndex, cal);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTime(columnIndex, cal);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Calendar-based time read by label, using the single-retry rule.
	 */
	@Override
	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		connection.checkOpen();
        Time retval = null;
        try {
            retval = super.getTime(columnLabel, cal);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTime(columnLabel, cal);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Calendar-based timestamp read by index, retried once after reconnect.
	 */
	@Override
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		connection.checkOpen();
        Timestamp retval = null;
        try {
            retval = super.getTimestamp(columnIndex, cal);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTimestamp(columnIndex, cal);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Calendar-based timestamp read by label, retried once after reconnect.
	 */
	@Override
	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		connection.checkOpen();
        Timestamp retval = null;
        try {
            retval = super.getTimestamp(columnLabel, cal);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getTimestamp(columnLabel, cal);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * URL read by index. Any conversion failure the base reports as SQLException is rethrown
	 * unless the reconnector calls it a connection error.
	 */
	@Override
	public URL getURL(int columnIndex) throws SQLException {
		connection.checkOpen();
        URL retval = null;
        try {
            retval = super.getURL(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getURL(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * URL read by label with the same single retry.
	 */
	@Override
	public URL getURL(String columnLabel) throws SQLException {
		connection.checkOpen();
        URL retval = null;
        try {
            retval = super.getURL(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getURL(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Ref, Blob, Clob and Array updates, by index or by label, are direct delegations after the
	 * open check.
	 */
	@Override
	public void updateRef(int columnIndex, Ref value) throws SQLException {
		connection.checkOpen();
		super.updateRef(columnIndex, value);
	}

	@Override
	public void updateRef(String columnLabel, Ref value) throws SQLException {
		connection.checkOpen();
		super.updateRef(columnLabel, value);
	}

	@Override
	public void updateBlob(int columnIndex, Blob value) throws SQLException {
		connection.checkOpen();
		super.updateBlob(columnIndex, value);
	}

	@Override
	public void updateBlob(String columnLabel, Blob value) throws SQLException {
		connection.checkOpen();
		super.updateBlob(columnLabel, value);
	}

	@Override
	public void updateClob(int columnIndex, Clob value) throws SQLException {
		connection.checkOpen();
		super.updateClob(columnIndex, value);
	}

	@Override
	public void updateClob(String columnLabel, Clob value) throws SQLException {
		connection.checkOpen();
		super.updateClob(columnLabel, value);
	}

	@Override
	public void updateArray(int columnIndex, Array value) throws SQLException {
		connection.checkOpen();
		super.updateArray(columnIndex, value);
	}

	@Override
	public void updateArray(String columnLabel, Array value) throws SQLException {
		connection.checkOpen();
		super.updateArray(columnLabel, value);
	}

	/**
	 * Holdability comes from the base after the open check, with no retry.
	 */
	@Override
	public int getHoldability() throws SQLException {
		connection.checkOpen();
		return super.getHoldability();
	}

	/**
	 * National-character stream read by index, retried once after reconnect.
	 */
	@Override
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		connection.checkOpen();
        Reader retval = null;
        try {
            retval = super.getNCharacterStream(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getNCharacterStream(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * National-character stream read by label, retried once after reconnect.
	 */
	@Override
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		connection.checkOpen();
        Reader retval = null;
        try {
            retval = super.getNCharacterStream(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getNCharacterStream(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * National string read. Its null initializer, like getString's empty string, is never
	 * returned.
	 */
	@Override
	public String getNString(int columnIndex) throws SQLException {
		connection.checkOpen();
        String retval = null;
        try {
            retval = super.getNString(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getNString(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Label form of the national string read with one retry.
	 */
	@Override
	public String getNString(String columnLabel) throws SQLException {
		connection.checkOpen();
        String retval = null;
        try {
            retval = super.getNString(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getNString(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * Length-less and long-length stream updaters all use open check plus delegation, with no
	 * reconnect.
	 */
	@Override
	public void updateAsciiStream(int columnIndex, InputStream stream) throws SQLException {
		connection.checkOpen();
		super.updateAsciiStream(columnIndex, stream);
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream stream) throws SQLException {
		connection.checkOpen();
		super.updateAsciiStream(columnLabel, stream);
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream stream, long length) throws SQLException {
		connection.checkOpen();
		super.updateAsciiStream(columnIndex, stream, length);
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream stream, long length) throws SQLException {
		connection.checkOpen();
		super.updateAsciiStream(columnLabel, stream, length);
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream stream) throws SQLException {
		connection.checkOpen();
		super.updateBinaryStream(columnIndex, stream);
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream stream) throws SQLException {
		connection.checkOpen();
		super.updateBinaryStream(columnLabel, stream);
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream stream, long length) throws SQLException {
		connection.checkOpen();
		super.updateBinaryStream(columnIndex, stream, length);
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream stream, long length) throws SQLException {
		connection.checkOpen();
		super.updateBinaryStream(columnLabel, stream, length);
	}

	/**
	 * The stream-based Blob updaters pass the caller's InputStream straight to the base; this
	 * class does not read or close it.
	 */
	@Override
	public void updateBlob(int columnIndex, InputStream stream) throws SQLException {
		connection.checkOpen();
		super.updateBlob(columnIndex, stream);
	}

	@Override
	public void updateBlob(String columnLabel, InputStream stream) throws SQLException {
		connection.checkOpen();
		super.updateBlob(columnLabel, stream);
	}

	@Override
	public void updateBlob(int columnIndex, InputStream stream, long length) throws SQLException {
		connection.checkOpen();
		super.updateBlob(columnIndex, stream, length);
	}

	@Override
	public void updateBlob(String columnLabel, InputStream stream, long length) throws SQLException {
		connection.checkOpen();
		super.updateBlob(columnLabel, stream, length);
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateCharacterStream(columnIndex, reader);
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateCharacterStream(columnLabel, reader);
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateCharacterStream(columnIndex, reader, length);
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateCharacterStream(columnLabel, reader, length);
	}

	/**
	 * The Reader-based Clob and NClob updaters forward the reader untouched, optionally with its
	 * long length.
	 */
	@Override
	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateClob(columnIndex, reader);
	}

	@Override
	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateClob(columnLabel, reader);
	}

	@Override
	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateClob(columnIndex, reader, length);
	}

	@Override
	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateClob(columnLabel, reader, length);
	}

	@Override
	public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateNCharacterStream(columnIndex, reader);
	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateNCharacterStream(columnLabel, reader);
	}

	@Override
	public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateNCharacterStream(columnIndex, reader, length);
	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateNCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateNClob(columnIndex, reader);
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		connection.checkOpen();
		super.updateNClob(columnLabel, reader);
	}

	@Override
	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateNClob(columnIndex, reader, length);
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		connection.checkOpen();
		super.updateNClob(columnLabel, reader, length);
	}

	@Override
	public void updateNString(int columnIndex, String value) throws SQLException {
		connection.checkOpen();
		super.updateNString(columnIndex, value);
	}

	@Override
	public void updateNString(String columnLabel, String value) throws SQLException {
		connection.checkOpen();
		super.updateNString(columnLabel, value);
	}

	/**
	 * NClob read by index, retried once on a connection error.
	 */
	@Override
	public NClob getNClob(int columnIndex) throws SQLException {
		connection.checkOpen();
        NClob retval = null;
        try {
            retval = super.getNClob(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getNClob(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * NClob read by label, retried once on a connection error.
	 */
	@Override
	public NClob getNClob(String columnLabel) throws SQLException {
		connection.checkOpen();
        NClob retval = null;
        try {
            retval = super.getNClob(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getNClob(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * RowId read by index. The returned RowId is whatever the successful base call produced.
	 */
	@Override
	public RowId getRowId(int columnIndex) throws SQLException {
		connection.checkOpen();
        RowId retval = null;
        try {
            retval = super.getRowId(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getRowId(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * RowId read by label with the standard recovery.
	 */
	@Override
	public RowId getRowId(String columnLabel) throws SQLException {
		connection.checkOpen();
        RowId retval = null;
        try {
            retval = super.getRowId(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getRowId(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * SQLXML read by index, retried once after reconnect.
	 */
	@Override
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		connection.checkOpen();
        SQLXML retval = null;
        try {
            retval = super.getSQLXML(columnIndex);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getSQLXML(columnIndex);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * SQLXML read by label, retried once after reconnect.
	 */
	@Override
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		connection.checkOpen();
        SQLXML retval = null;
        try {
            retval = super.getSQLXML(columnLabel);
        } catch (SQLException e) {
            if (reconnector.isConnectionError(e))
                {
                    reconnector.reconnect(connection);
                    retval = super.getSQLXML(columnLabel);
                }
            else
                throw e;
        }
            
        return retval;
	}

	/**
	 * The remaining NClob, RowId and SQLXML updaters only add the open check; their failures are
	 * never classified by the reconnector.
	 */
	@Override
	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		connection.checkOpen();
		super.updateNClob(columnIndex, nClob);
	}

	@Override
	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		connection.checkOpen();
		super.updateNClob(columnLabel, nClob);
	}

	/**
	 * Label-based RowId update, delegated directly after the open check.
	 */
	@Override
	public void updateRowId(String columnLabel, RowId rowId) throws SQLException {
		connection.checkOpen();
		super.updateRowId(columnLabel, rowId);
	}

	@Override
	public void updateRowId(int columnIndex, RowId rowId) throws SQLException {
		connection.checkOpen();
		super.updateRowId(columnIndex, rowId);
	}

	/**
	 * SQLXML update by index; the xml object is passed through without inspection.
	 */
	@Override
	public void updateSQLXML(int columnIndex, SQLXML xml) throws SQLException {
		connection.checkOpen();
		super.updateSQLXML(columnIndex, xml);
	}

	@Override
	public void updateSQLXML(String columnLabel, SQLXML xml) throws SQLException {
		connection.checkOpen();
		super.updateSQLXML(columnLabel, xml);
	}

}
