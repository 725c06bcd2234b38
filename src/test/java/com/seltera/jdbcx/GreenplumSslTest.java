package com.seltera.jdbcx;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** SSL to PostgreSQL with ssl on and the trust store .ci/run makes (target/ssl/truststore.jks). */
public class GreenplumSslTest {

    private static GreenplumDataSource dataSource(String encryptionMethod, int port, String hostNameInCertificate) {
        GreenplumDataSource ds = GreenplumDataSourceTest.dataSource("gpmd5", "gpmd5pw");
        ds.setPortNumber(port);
        ds.setEncryptionMethod(encryptionMethod);
        ds.setTrustStore("target/ssl/truststore.jks");
        ds.setTrustStorePassword("changeit");
        ds.setValidateServerCertificate(true);
        ds.setHostNameInCertificate(hostNameInCertificate);
        return ds;
    }

    /** Whether the newest other backend of user gpmd5 uses SSL, as another client sees it. */
    private static List<Boolean> sslOfNewestBackend() throws SQLException {
        List<Boolean> ssl = new ArrayList<>();
        try (Connection pg = GreenplumDataSourceTest.observer();
             ResultSet rs = pg.createStatement().executeQuery("select s.ssl from pg_stat_ssl s join pg_stat_activity a"
                     + " using (pid) where a.usename = 'gpmd5' and a.pid <> pg_backend_pid() order by a.backend_start desc limit 1")) {
            while (rs.next()) {
                ssl.add(rs.getBoolean(1));
            }
        }
        return ssl;
    }

    @Test
    public void connectsOverTlsAndChecksTheHostName() throws Exception {
        try (Connection connection = dataSource("SSL", 5432, "localhost").getConnection()) {
            assertTrue(connection.isValid(5));
            assertEquals("[true]", sslOfNewestBackend().toString());
        }
        try {
            dataSource("SSL", 5432, "otherhost").getConnection();
            fail("a certificate for another host was accepted");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("does not match the host name expected, otherhost"));
        }
    }

    @Test
    public void requestSslFallsBackToPlainWhenTheServerSaysNo() throws Exception {
        // A relay to the server that answers the SSLRequest itself with 'N', as a server without SSL does.
        try (ServerSocket relay = new ServerSocket(0)) {
            Thread thread = new Thread(() -> {
                try (Socket client = relay.accept(); Socket server = new Socket("127.0.0.1", 5432)) {
                    InputStream in = client.getInputStream();
                    byte[] request = new byte[8];
                    for (int n = 0; n < 8; n += in.read(request, n, 8 - n)) {
                    }
                    client.getOutputStream().write('N');
                    Thread back = new Thread(() -> copy(server, client));
                    back.start();
                    copy(client, server);
                    back.join();
                } catch (Exception e) {
                    // the test's assertions tell what went wrong
                }
            });
            thread.start();
            try (Connection connection = dataSource("requestSSL", relay.getLocalPort(), "localhost").getConnection()) {
                assertTrue(connection.isValid(5));
                assertEquals("[false]", sslOfNewestBackend().toString());
            }
            thread.join(5000);
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (Exception e) {
            // the other side closed
        }
    }
}
