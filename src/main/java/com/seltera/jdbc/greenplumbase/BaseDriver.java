package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.ClientInfo;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The driver for URLs jdbc:pivotal:greenplum://host:port;option=value... It opens a BaseConnection over
 * the database's protocol session; the connection runs the licence check as it initializes.
 */
public class BaseDriver implements Driver {
    private static String footprint = "$Revision: #1 $";
    private final String databaseName = "Greenplum";

    /** DriverManager loads the class through META-INF/services/java.sql.Driver; the driver registers itself. */
    static {
        try {
            DriverManager.registerDriver(new BaseDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public String getDatabaseName() {
        return databaseName;
    }

    private ConnectionProperties parse(String url, Properties info) {
        ConnectionProperties props = new ConnectionProperties(false);
        if (info != null) {
            for (Enumeration e = info.propertyNames(); e.hasMoreElements();) {
                String name = (String) e.nextElement();
                props.setValue(name, info.getProperty(name));
            }
        }
        return JdbcWrapperFactory.getURLParser(databaseName).parse(databaseName, url, props) ? props : null;
    }

    public Connection connect(String url, Properties info) throws SQLException {
        ConnectionProperties props = parse(url, info);
        if (props == null) return null;
        BaseConnection con = new BaseConnection();
        con.databaseName = databaseName;
        con.protocolSession = JdbcWrapperFactory.createProtocol(databaseName);
        con.getConnectionProperties().applyDefaults(props);
        con.initialize(props, new ErrorFactory(), new ClientInfo());
        return con;
    }

    public boolean acceptsURL(String url) throws SQLException {
        return parse(url, null) != null;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        ConnectionProperties props = parse(url, info);
        BaseConnection con = new BaseConnection();
        con.databaseName = databaseName;
        con.protocolSession = JdbcWrapperFactory.createProtocol(databaseName);
        return con.getConnectionProperties().toPropertyInfo(props);
    }

    public int getMajorVersion() {
        return BaseDatabaseMetaData.getVersionNumber("driverMajorVersion", this);
    }

    public int getMinorVersion() {
        return BaseDatabaseMetaData.getVersionNumber("driverMinorVersion", this);
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
