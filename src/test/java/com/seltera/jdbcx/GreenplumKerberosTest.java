package com.seltera.jdbcx;

import com.seltera.jdbc.greenplumbase.BaseDriver;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** GSS authentication against PostgreSQL with the realm, principals and JAAS file of .ci/kerberos.sh. */
public class GreenplumKerberosTest {

    private static final String URL = "jdbc:pivotal:greenplum://127.0.0.1:5432;servicePrincipalName=postgres/localhost";

    @BeforeClass
    public static void kerberosFiles() {
        File dir = new File("target/kerberos");
        System.setProperty("java.security.krb5.conf", new File(dir, "krb5.conf").getAbsolutePath());
        System.setProperty("java.security.auth.login.config", new File(dir, "JDBCDriverLogin.conf").getAbsolutePath());
    }

    private static Connection connect(String user, String loginConfigName) throws SQLException {
        Properties info = new Properties();
        info.setProperty("user", user);
        info.setProperty("databaseName", "tjaddress");
        if (loginConfigName != null) {
            info.setProperty("loginConfigName", loginConfigName);
        }
        return new BaseDriver().connect(URL, info);
    }

    @Test
    public void connectsAsTheKerberosUserAndIsStillUnlicensed() throws Exception {
        // No loginConfigName: the driver's default JAAS entry, JDBC_DRIVER_01 (gpkrb's keytab).
        try (Connection connection = connect("gpkrb", null)) {
            assertTrue(connection.isValid(5));
            // pg_hba lets gpkrb in only through gss: a backend of gpkrb is this connection's.
            try (Connection pg = GreenplumDataSourceTest.observer();
                 ResultSet rs = pg.createStatement().executeQuery("select count(*) from pg_stat_activity where usename = 'gpkrb'")) {
                assertTrue(rs.next() && rs.getInt(1) > 0);
            }
            GreenplumDataSourceTest.assertRefused("not licensed", connection);
        }
    }

    @Test
    public void principalUnknownToTheKdcFailsTheLogin() {
        try {
            connect("gpkrb", "GPGHOST").close();
            fail("a principal the KDC does not know connected");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Kerberos login failed"));
            assertTrue(e.getMessage(), e.getMessage().contains("not found in Kerberos database"));
        }
    }
}
