package com.seltera.jdbcx;

import com.seltera.jdbc.greenplumbase.BaseDriver;
import com.seltera.jdbcspygreenplum.SpyConnection;
import com.seltera.jdbcspygreenplum.SpyLogger;
import com.seltera.jdbcx.greenplumbase.BasePooledConnection;
import org.junit.Test;

import javax.naming.Reference;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The driver against PostgreSQL (users gpmd5 and gpplain, set up by .ci/run). */
public class GreenplumDataSourceTest {

    static GreenplumDataSource dataSource(String user, String password) {
        GreenplumDataSource ds = new GreenplumDataSource();
        ds.setServerName("127.0.0.1");
        ds.setPortNumber(5432);
        ds.setDatabaseName("tjaddress");
        ds.setUser(user);
        ds.setPassword(password);
        return ds;
    }

    /**
     * A second client (PostgreSQL's own JDBC driver, plain, as gpmd5: it sees its user's sessions whole) that looks
     * at the server's sessions.
     */
    static Connection observer() throws SQLException {
        return DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/tjaddress?sslmode=disable", "gpmd5", "gpmd5pw");
    }

    static void assertRefused(String expectedMessage, Connection connection) {
        try {
            connection.createStatement();
            fail("an unlicensed connection ran a statement");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expectedMessage));
        }
    }

    @Test
    public void connectsWithMd5AndCleartextPasswords() throws Exception {
        try (Connection md5 = dataSource("gpmd5", "gpmd5pw").getConnection();
             Connection plain = dataSource("gpplain", "gpplainpw").getConnection()) {
            assertTrue(md5.isValid(5));
            assertTrue(plain.isValid(5));
        }
        // The server's refusal: of a wrong password, and of none (MD5 and cleartext authentication).
        String[][] refused = {{"gpmd5", "wrong", "password authentication failed for user \"gpmd5\""},
                {"gpmd5", null, "password authentication failed for user \"gpmd5\""},
                {"gpplain", null, "empty password returned by client"}};
        for (String[] credentials : refused) {
            try {
                dataSource(credentials[0], credentials[1]).getConnection();
                fail("connected with password " + credentials[1]);
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(credentials[2]));
            }
        }
        String url = "jdbc:pivotal:greenplum://127.0.0.1:5432;DatabaseName=tjaddress";
        try (Connection viaDriverManager = DriverManager.getConnection(url, "gpmd5", "gpmd5pw")) {
            assertTrue(viaDriverManager.isValid(5));
        }
        assertFalse(new BaseDriver().acceptsURL("jdbc:postgresql://127.0.0.1:5432/tjaddress"));
        assertNull(new BaseDriver().connect("jdbc:postgresql://127.0.0.1:5432/tjaddress", null));
        GreenplumDataSource nowhere = dataSource("gpmd5", "gpmd5pw");
        nowhere.setPortNumber(1);
        try {
            nowhere.getConnection();
            fail("connected where nothing listens");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Connection refused"));
        }
    }

    @Test
    public void reportsConnectionFactsAndRefusesStatementsWithoutLicence() throws Exception {
        try (Connection connection = dataSource("gpmd5", "gpmd5pw").getConnection()) {
            DatabaseMetaData metaData = connection.getMetaData();
            try (Connection pg = observer(); ResultSet rs = pg.createStatement().executeQuery("show server_version")) {
                rs.next();
                assertEquals(rs.getString(1).split(" ")[0], metaData.getDatabaseProductVersion());
            }
            assertEquals("Greenplum", metaData.getDriverName());
            assertTrue(metaData.getDriverVersion(), metaData.getDriverVersion().startsWith(
                    metaData.getDriverMajorVersion() + "." + metaData.getDriverMinorVersion() + "."));
            assertTrue(metaData.getURL(), metaData.getURL().startsWith("jdbc:pivotal:greenplum://127.0.0.1:5432;"));
            assertTrue(metaData.getURL(), metaData.getURL().contains(";DATABASENAME=tjaddress;"));
            assertEquals("tjaddress", connection.getCatalog());
            assertTrue(connection.getAutoCommit());
            assertFalse(connection.isReadOnly());
            assertEquals(Connection.TRANSACTION_READ_COMMITTED, connection.getTransactionIsolation());
            assertNull(connection.getWarnings());
            String refusal = "not licensed";
            assertRefused(refusal, connection);
            for (String sql : new String[]{"prepare", "call"}) {
                try {
                    if (sql.equals("prepare")) {
                        connection.prepareStatement("select 1");
                    } else {
                        connection.prepareCall("{call f()}");
                    }
                    fail("an unlicensed connection prepared a statement");
                } catch (SQLException e) {
                    assertTrue(e.getMessage(), e.getMessage().contains(refusal));
                }
            }
            String backend = newestBackendOfGpmd5();
            connection.close();
            assertTrue(connection.isClosed());
            assertFalse(connection.isValid(5));
            for (int i = 0; i < 50 && backend.equals(newestBackendOfGpmd5()); i++) {
                Thread.sleep(100);
            }
            assertFalse("Terminate ends the backend", backend.equals(newestBackendOfGpmd5()));
        }
    }

    /** The pid of the newest other backend of user gpmd5, as the observer sees it. */
    private static String newestBackendOfGpmd5() throws SQLException {
        try (Connection pg = observer();
             ResultSet rs = pg.createStatement().executeQuery("select pid from pg_stat_activity where usename = 'gpmd5' and pid <> pg_backend_pid()"
                     + " order by backend_start desc limit 1")) {
            return rs.next() ? rs.getString(1) : "";
        }
    }

    @Test
    public void pooledConnectionOutlivesItsWrapper() throws Exception {
        PooledConnection pooled = dataSource("gpmd5", "gpmd5pw").getPooledConnection();
        assertTrue(pooled instanceof BasePooledConnection);
        AtomicBoolean closed = new AtomicBoolean();
        pooled.addConnectionEventListener(new ConnectionEventListener() {
            public void connectionClosed(ConnectionEvent event) {
                closed.set(true);
            }

            public void connectionErrorOccurred(ConnectionEvent event) {
            }
        });
        Connection wrapper = pooled.getConnection();
        wrapper.close();
        assertTrue(closed.get());
        assertTrue(wrapper.isClosed());
        Connection again = pooled.getConnection();
        assertTrue(again.isValid(5));
        pooled.close();
        assertFalse(again.isValid(5));
    }

    @Test
    public void jndiReferenceGivesAnEqualDataSource() throws Exception {
        Reference reference = dataSource("gpmd5", "gpmd5pw").getReference();
        GreenplumDataSource copy = (GreenplumDataSource) new GreenplumDataSourceFactory()
                .getObjectInstance(reference, null, null, null);
        assertEquals("127.0.0.1", copy.getServerName());
        assertEquals(5432, copy.getPortNumber());
        assertEquals("tjaddress", copy.getDatabaseName());
        assertEquals("gpmd5", copy.getUser());
        try (Connection connection = copy.getConnection("gpmd5", "gpmd5pw")) {
            assertTrue(connection.isValid(5));
        }
    }

    @Test
    public void spyPassesCallsThroughAndStaysSilent() throws Exception {
        StringWriter log = new StringWriter();
        SpyLogger logger = new SpyLogger() {
            protected PrintWriter getWriter() {
                return new PrintWriter(log, true);
            }
        };
        try (Connection connection = dataSource("gpmd5", "gpmd5pw").getConnection()) {
            SpyConnection spy = new SpyConnection(connection, logger);
            assertEquals("tjaddress", spy.getCatalog());
            assertTrue(spy.getAutoCommit());
            assertEquals(connection.getTransactionIsolation(), spy.getTransactionIsolation());
            assertRefused("not licensed", spy);
            assertEquals("", log.toString());
        }
    }
}
