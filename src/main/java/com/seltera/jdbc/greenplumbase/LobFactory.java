/*
 * Makes the LOB objects a callable statement returns for its output parameters: the parameter's
 * value is read into characters the LOB holds.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.CharArrayReader;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLException;
import java.sql.SQLXML;

public final class LobFactory {
    private static String footprint = "$Revision: #1 $";

    private LobFactory() {
    }

    public static NClob createNClob(Object value, BaseConnection connection, ErrorFactory errors) throws SQLException {
        if (value == null)
            return null;
        if (value instanceof NClob)
            return (NClob) value;
        return new NClobImpl(load(value, connection, errors), connection, errors);
    }

    public static SQLXML createSQLXML(Object value, BaseConnection connection, ErrorFactory errors) throws SQLException {
        if (value == null)
            return null;
        if (value instanceof SQLXML)
            return (SQLXML) value;
        return new SQLXMLImpl(load(value, connection, errors), connection, errors);
    }

    private static ClobSource load(Object value, BaseConnection connection, ErrorFactory errors) throws SQLException {
        Reader reader;
        if (value instanceof ColumnValue)
            reader = ((ColumnValue) value).getCharacterReader(-1, connection, errors);
        else if (value instanceof Clob)
            reader = ((Clob) value).getCharacterStream();
        else if (value instanceof Reader)
            reader = (Reader) value;
        else if (value instanceof char[])
            reader = new CharArrayReader((char[]) value);
        else
            reader = new StringReader(value.toString());
        ClobSource source = new ClobSource(errors, null);
        if (reader != null)
            source.append(reader);
        return source;
    }
}
