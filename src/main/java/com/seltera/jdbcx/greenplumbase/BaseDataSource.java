package com.seltera.jdbcx.greenplumbase;

import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.BaseDriver;
import com.seltera.jdbc.greenplumbase.WrapperSupport;

import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.PooledConnection;

/**
 * The DataSource and ConnectionPoolDataSource of the driver. It holds the standard data source
 * properties (serverName, portNumber, databaseName, user, password, loginTimeout ...), a subclass
 * holds those of its database; a connection is opened through the driver with the URL
 * jdbc:pivotal:NAME://serverName:portNumber and all the properties, NAME being the subclass's name
 * without "DataSource" (GreenplumDataSource: greenplum). Pooled connections wrap such a
 * connection. getReference stores the properties in a JNDI Reference that the factory named
 * after the subclass (GreenplumDataSourceFactory, a dde) turns back into a data source.
 */
public abstract class BaseDataSource implements DataSource, ConnectionPoolDataSource,
	Referenceable, Serializable {

	private static String footprint = "$Revision: #1 $";

	/** Prefix of the system properties that preset data source properties. */
	private static final String PRESET_PREFIX = "com.seltera.jdbcx.";

	/**
	 * Preset properties a new data source starts from, keyed by upper-case property name: the
	 * system properties named com.seltera.jdbcx.PROPERTYNAME.
	 */
	protected static Map ay = presetProperties();

	String description;
	String dataSourceName;
	String serverName;
	int portNumber;
	String databaseName;
	String user;
	String password;
	int loginTimeout;
	transient PrintWriter logWriter;

	protected BaseDataSource() {
		if (ay != null && !ay.isEmpty()) {
			String s = (String) ay.get("DESCRIPTION");
			if (s != null && s.length() > 0)
				setDescription(s);
			s = (String) ay.get("DATASOURCENAME");
			if (s != null && s.length() > 0)
				setDataSourceName(s);
			try {
				s = (String) ay.get("LOGINTIMEOUT");
				if (s != null && s.length() > 0)
					setLoginTimeout(Integer.parseInt(s));
			} catch (Exception e) {
				;
			}
		}
	}

	private static Map presetProperties() {
		Hashtable preset = new Hashtable();
		try {
			Properties system = System.getProperties();
			for (Enumeration e = system.propertyNames(); e.hasMoreElements();) {
				String name = (String) e.nextElement();
				if (name.startsWith(PRESET_PREFIX) && name.length() > PRESET_PREFIX.length()) {
					String value = system.getProperty(name);
					if (value != null)
						preset.put(name.substring(PRESET_PREFIX.length()).toUpperCase(), value);
				}
			}
		} catch (SecurityException e) {
			// no access to the system properties: nothing is preset
		}
		return preset;
	}

	/**
	 * Adds the subclass's properties to the Reference of getReference.
	 */
	protected abstract void implAddProperties(Reference ref);

	/**
	 * @return the subclass's properties as name=value pairs separated by ';'.
	 */
	protected abstract String implGetPropertyNameValuePairs() throws SQLException;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getLoginTimeout() {
		return loginTimeout;
	}

	public void setLoginTimeout(int seconds) {
		loginTimeout = seconds;
	}

	public PrintWriter getLogWriter() {
		return logWriter;
	}

	public void setLogWriter(PrintWriter out) {
		logWriter = out;
	}

	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("getParentLogger");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return WrapperSupport.isWrapperFor(iface, this);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		Object o = WrapperSupport.unwrap(iface, this);
		if (o == null)
			throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
		return iface.cast(o);
	}

	public Connection getConnection() throws SQLException {
		return getConnection(user, password);
	}

	public Connection getConnection(String user, String password) throws SQLException {
		return connect(user, password);
	}

	public PooledConnection getPooledConnection() throws SQLException {
		return getPooledConnection(user, password);
	}

	public PooledConnection getPooledConnection(String user, String password) throws SQLException {
		return new BasePooledConnection(connect(user, password));
	}

	/**
	 * @return the name of the database kind, from the subclass name (GreenplumDataSource: greenplum).
	 */
	final String getSubProtocol() {
		String name = getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		if (name.endsWith("DataSource"))
			name = name.substring(0, name.length() - "DataSource".length());
		return name.toLowerCase();
	}

	/**
	 * @return the URL the driver connects to: jdbc:pivotal:NAME://serverName[:portNumber].
	 */
	final String getURL() {
		StringBuilder url = new StringBuilder("jdbc:pivotal:");
		url.append(getSubProtocol()).append("://");
		if (serverName != null)
			url.append(serverName);
		if (portNumber > 0)
			url.append(':').append(portNumber);
		return url.toString();
	}

	/**
	 * @return the connection properties: those of the subclass, the database name, the login
	 * timeout and the given user and password. Empty values are left out.
	 */
	final Properties getConnectionProperties(String user, String password) throws SQLException {
		Properties info = new Properties();
		String pairs = implGetPropertyNameValuePairs();
		if (pairs != null) {
			StringTokenizer st = new StringTokenizer(pairs, ";");
			while (st.hasMoreTokens()) {
				String pair = st.nextToken();
				int eq = pair.indexOf('=');
				if (eq > 0 && eq < pair.length() - 1)
					info.setProperty(pair.substring(0, eq).trim(), pair.substring(eq + 1));
			}
		}
		if (databaseName != null && databaseName.length() > 0)
			info.setProperty("databaseName", databaseName);
		if (loginTimeout > 0)
			info.setProperty("loginTimeout", Integer.toString(loginTimeout));
		if (user != null)
			info.setProperty("user", user);
		if (password != null)
			info.setProperty("password", password);
		return info;
	}

	/**
	 * Opens a connection through the driver with this data source's settings.
	 */
	protected BaseConnection connect(String user, String password) throws SQLException {
		String url = getURL();
		Connection con = new BaseDriver().connect(url, getConnectionProperties(user, password));
		if (con == null)
			throw new SQLException("No connection for URL " + url, "08001");
		return (BaseConnection) con;
	}

	public Reference getReference() throws NamingException {
		String className = getClass().getName();
		Reference ref = new Reference(className, className + "Factory", null);
		if (description != null)
			ref.add(new StringRefAddr("description", description));
		if (dataSourceName != null)
			ref.add(new StringRefAddr("dataSourceName", dataSourceName));
		if (serverName != null)
			ref.add(new StringRefAddr("serverName", serverName));
		ref.add(new StringRefAddr("portNumber", Integer.toString(portNumber)));
		if (databaseName != null)
			ref.add(new StringRefAddr("databaseName", databaseName));
		if (user != null)
			ref.add(new StringRefAddr("user", user));
		if (password != null)
			ref.add(new StringRefAddr("password", password));
		ref.add(new StringRefAddr("loginTimeout", Integer.toString(loginTimeout)));
		implAddProperties(ref);
		return ref;
	}
}
