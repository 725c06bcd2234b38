/*
 * An SQLXML the driver holds. One made on a value is readable once: the first getter (getString,
 * the streams, getSource) ends that, as JDBC says. One made without a value is writable once and
 * becomes readable when written. getReader reads the value for the driver itself and changes no
 * state. free lets the value go.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.sql.SQLXML;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stax.StAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;

public class SQLXMLImpl implements SQLXML {
    private static String footprint = "$Revision: #1 $";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    protected BaseConnection connection;
    protected ErrorFactory errors;
    private ClobImpl value;
    private boolean readable;
    private boolean writable;
    private boolean freed;

    /**
     * A readable value over the characters, or, with null, a writable one.
     */
    public SQLXMLImpl(ClobSource content, BaseConnection connection, ErrorFactory errors) {
        this.connection = connection;
        this.errors = errors;
        if (content != null) {
            this.value = new ClobImpl(content, connection, errors);
            this.readable = true;
        } else {
            this.writable = true;
        }
    }

    public Reader getReader() throws SQLException {
        if (freed || value == null)
            throw errors.create(6002, new String[] { "SQLXML.getReader" });
        return value.getCharacterStream();
    }

    private final Reader read(String method) throws SQLException {
        if (freed || !readable)
            throw errors.create(6002, new String[] { "SQLXML." + method });
        readable = false;
        return value.getCharacterStream();
    }

    private final ClobImpl write(String method) throws SQLException {
        if (freed || !writable)
            throw errors.create(6002, new String[] { "SQLXML." + method });
        writable = false;
        readable = true;
        value = new ClobImpl(new ClobSource(errors, null), connection, errors);
        return value;
    }

    public String getString() throws SQLException {
        read("getString");
        return value.getSubString(1, (int) value.length());
    }

    public Reader getCharacterStream() throws SQLException {
        return read("getCharacterStream");
    }

    /**
     * The value as UTF-8 bytes.
     */
    public InputStream getBinaryStream() throws SQLException {
        read("getBinaryStream");
        return new ByteArrayInputStream(value.getSubString(1, (int) value.length()).getBytes(UTF8));
    }

    public <T extends Source> T getSource(Class<T> sourceClass) throws SQLException {
        Reader reader = read("getSource");
        try {
            if (sourceClass == null || sourceClass == StreamSource.class)
                return (T) new StreamSource(reader);
            if (sourceClass == SAXSource.class)
                return (T) new SAXSource(new InputSource(reader));
            if (sourceClass == DOMSource.class) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                return (T) new DOMSource(factory.newDocumentBuilder().parse(new InputSource(reader)));
            }
            if (sourceClass == StAXSource.class)
                return (T) new StAXSource(XMLInputFactory.newInstance().createXMLStreamReader(reader));
        } catch (Exception e) {
            throw errors.create(6024);
        }
        throw errors.create(6002, new String[] { "SQLXML.getSource" });
    }

    public void setString(String text) throws SQLException {
        if (text == null)
            throw errors.create(6002, new String[] { "SQLXML.setString" });
        write("setString").setString(1, text);
    }

    public Writer setCharacterStream() throws SQLException {
        return write("setCharacterStream").setCharacterStream(1);
    }

    /**
     * Takes UTF-8 bytes; the value is set when the stream is closed.
     */
    public OutputStream setBinaryStream() throws SQLException {
        final ClobImpl target = write("setBinaryStream");
        return new java.io.ByteArrayOutputStream() {
            public void close() throws java.io.IOException {
                try {
                    target.setString(1, new String(toByteArray(), UTF8));
                } catch (SQLException e) {
                    throw new java.io.IOException(e.getMessage());
                }
            }
        };
    }

    public <T extends Result> T setResult(Class<T> resultClass) throws SQLException {
        if (resultClass != null && resultClass != StreamResult.class)
            throw errors.create(6002, new String[] { "SQLXML.setResult" });
        return (T) new StreamResult(write("setResult").setCharacterStream(1));
    }

    public void free() throws SQLException {
        if (value != null)
            value.free();
        value = null;
        freed = true;
    }
}
