/*
 * The rows a BulkLoader inserts, read one at a time with next. Columns are numbered from 0. A
 * source gives each value as text (getString) or null (isNull); the typed getters convert that
 * text, and a value that does not convert fails with error 6024 for that column only. A source
 * that cannot read a row throws from next with SQL state "ParserError", which ends the load.
 */
package com.seltera.jdbc.greenplumbase;

import java.math.BigDecimal;
import java.sql.SQLException;

public abstract class BulkDataReader {
    private static String footprint = "$Revision: #1 $";

    protected ErrorFactory errors;

    protected BulkDataReader(ErrorFactory errors) {
        this.errors = errors;
    }

    /**
     * Number of columns of every row, known before the first next.
     */
    public abstract int getColumnCount() throws SQLException;

    /**
     * Moves to the next row; false when there is none.
     */
    public abstract boolean next() throws SQLException;

    /**
     * java.sql.Types type of the column as the source holds it.
     */
    public abstract int getColumnType(int column) throws SQLException;

    public abstract boolean isNull(int column) throws SQLException;

    public abstract String getString(int column) throws SQLException;

    private final String text(int column) throws SQLException {
        String s = getString(column);
        if (s == null)
            throw errors.createException(6024);
        return s.trim();
    }

    /**
     * true, t, yes, y, on and 1 read as true; false, f, no, n, off and 0 as false, in any case.
     */
    public boolean getBoolean(int column) throws SQLException {
        String s = text(column).toLowerCase();
        if (s.equals("true") || s.equals("t") || s.equals("yes") || s.equals("y") || s.equals("on") || s.equals("1"))
            return true;
        if (s.equals("false") || s.equals("f") || s.equals("no") || s.equals("n") || s.equals("off") || s.equals("0"))
            return false;
        throw errors.createException(6024);
    }

    /**
     * A date, time or timestamp in the driver's text forms (yyyy-mm-dd, hh:mm:ss[.f...] or both).
     */
    public CalendarTimestamp getTimestamp(int column) throws SQLException {
        if (isNull(column))
            return null;
        try {
            return CalendarTimestamp.parse(text(column));
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw errors.createException(6024);
        }
    }

    public BigDecimal getBigDecimal(int column) throws SQLException {
        try {
            return new BigDecimal(text(column));
        } catch (NumberFormatException e) {
            throw errors.createException(6024);
        }
    }

    public double getDouble(int column) throws SQLException {
        try {
            return Double.parseDouble(text(column));
        } catch (NumberFormatException e) {
            throw errors.createException(6024);
        }
    }

    public float getFloat(int column) throws SQLException {
        try {
            return Float.parseFloat(text(column));
        } catch (NumberFormatException e) {
            throw errors.createException(6024);
        }
    }

    public long getLong(int column) throws SQLException {
        try {
            return Long.parseLong(text(column));
        } catch (NumberFormatException e) {
            throw errors.createException(6024);
        }
    }

    public int getInt(int column) throws SQLException {
        try {
            return Integer.parseInt(text(column));
        } catch (NumberFormatException e) {
            throw errors.createException(6024);
        }
    }

    public short getShort(int column) throws SQLException {
        try {
            return Short.parseShort(text(column));
        } catch (NumberFormatException e) {
            throw errors.createException(6024);
        }
    }

    public byte getByte(int column) throws SQLException {
        try {
            return Byte.parseByte(text(column));
        } catch (NumberFormatException e) {
            throw errors.createException(6024);
        }
    }

    /**
     * Binary values are written in hex, optionally after \x or 0x: "\x0aff" reads as 0x0a 0xff.
     */
    public byte[] getBytes(int column) throws SQLException {
        if (isNull(column))
            return null;
        String s = text(column);
        if (s.startsWith("\\x") || s.startsWith("0x") || s.startsWith("0X"))
            s = s.substring(2);
        if (s.length() % 2 != 0)
            throw errors.createException(6024);
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
                throw errors.createException(6024);
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }
}
