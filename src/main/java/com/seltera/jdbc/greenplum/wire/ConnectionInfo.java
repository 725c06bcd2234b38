package com.seltera.jdbc.greenplum.wire;

import com.seltera.greenplumutil.Codec;
import com.seltera.greenplumutil.SslSocketUtil;
import com.seltera.greenplumutil.UtilException;
import com.seltera.jdbc.greenplum.GreenplumImplConnection;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The socket of a connection to the backend with its message writer and input buffer, the character codec and
 * the protocol state the readers share.
 */
public class ConnectionInfo {
    // SSL options handed to SslSocketUtil, as the connection names them
    private static final String[] SSL_OPTIONS = {"validateServerCertificate", "hostNameInCertificate", "keyStore",
            "keyStorePassword", "keyPassword", "trustStore", "trustStorePassword", "cryptoProtocolVersion",
            "enableCipherSuites"};
    public GreenplumImplConnection connection;
    public Socket socket;
    public PacketWriter writer;
    public MessageBuffer buffer;
    MessageReader currentReader;
    ErrorFactory errors;
    // the connection's codec, one object under the two names the wire classes use:
    // tempStore encodes what the PacketWriter sends, decoder decodes the strings a MessageReader reads
    Codec tempStore;
    Codec decoder;
    public int maxBytesPerChar = 1;
    public int bufferKb = 32;
    boolean extendedProtocol;
    public boolean pipelineMode;
    public boolean deferredBegin;
    public boolean inTransaction;
    // 0 none, 1 roll back the transaction, 2 roll back to the savepoint, after an error in a transaction
    public int transactionMode = 1;
    private String host;
    private int port;

    /**
     * Open a socket to the server the connection names.
     */
    public ConnectionInfo(GreenplumImplConnection connection) throws SQLException {
        this.connection = connection;
        this.errors = ((ConnectionState) connection).errorFactory;
        host = option("serverName");
        String portText = option("portNumber");
        try {
            port = portText == null || portText.length() == 0 ? 5432 : Integer.parseInt(portText.trim());
            String timeout = option("loginTimeout");
            int millis = timeout == null || timeout.length() == 0 ? 0 : Integer.parseInt(timeout.trim()) * 1000;
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), millis);
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
        } catch (Exception e) {
            close();
            throw errors.create(6001, new String[]{e.getMessage()});
        }
        openStreams();
    }

    private final String option(String name) throws SQLException {
        return ((ConnectionState) connection).properties.getProperty(name);
    }

    private final void openStreams() throws SQLException {
        writer = new PacketWriter(this);
        buffer = new SocketMessageReader(this);
        currentReader = null;
    }

    public Codec getCodec() {
        return decoder;
    }

    /**
     * Use a codec for strings; maxBytesPerChar follows the bytes its encoding needs for the widest BMP character.
     */
    public void setCodec(Codec codec) {
        this.tempStore = this.decoder = codec;
        if (codec != null) {
            try {
                int[] count = new int[1];
                codec.encode("\uffff", count);
                maxBytesPerChar = Math.max(1, count[0]);
            } catch (Exception e) {
                // a character set without it is a single-byte one
                maxBytesPerChar = 1;
            }
        }
    }

    public void setTransactionErrorBehavior(String value) {
        if (value.equalsIgnoreCase("None")) {
            transactionMode = 0;
        } else if (value.equalsIgnoreCase("RollbackSavepoint")) {
            transactionMode = 2;
        } else {
            transactionMode = 1;
        }
    }

    /**
     * Continue on an SSL socket over the current one (after the server accepted the SSLRequest).
     */
    public void enableSsl() throws SQLException {
        Properties props = new Properties();
        for (int i = 0; i < SSL_OPTIONS.length; i++) {
            String value = option(SSL_OPTIONS[i]);
            if (value != null) {
                props.setProperty(SSL_OPTIONS[i].toUpperCase(), value);
            }
        }
        try {
            socket = SslSocketUtil.openSslSocket(host, port, socket, true, null, props);
        } catch (UtilException e) {
            throw errors.create(6001, new String[]{e.getMessage()});
        }
        openStreams();
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
        }
    }
}
