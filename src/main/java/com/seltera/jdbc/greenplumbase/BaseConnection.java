package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.ClientInfo;
import com.seltera.greenplumutil.DataBuffer;
import com.seltera.greenplumutil.JvmInfo;
import com.seltera.greenplumutil.PropertyResource;
import com.seltera.greenplumutil.RandomFactory;
import com.seltera.greenplumutil.UtilException;
import com.seltera.greenplumutil.UtilVersion;
import com.seltera.jdbc.extensions.DDBulkLoad;
import com.seltera.jdbc.extensions.ExtStatementPoolMonitor;

import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.Socket;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.security.auth.Subject;
import javax.security.auth.x500.X500Principal;

public class BaseConnection implements 
	java.sql.Connection, 
	com.seltera.jdbc.extensions.ExtConnection, 
	com.ddtek.jdbc.extensions.ExtEmbeddedConnection, 
	com.seltera.jdbc.base.BaseConnectionInternal,
	com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection
	{
	private static String footprint = "$Revision: #64 $";

    int queryTimeout;   // default query timeout for statements of this connection
    protected String databaseName;
    protected ConnectionProperties connectionProps;
    ProtocolMessage connectionPropertyList = null;
    ClientInfo clientInfo;
    public ConnectionState protocolSession;
    private boolean validateIsClosed = false;

    public int[] getD2CInfo() throws SQLException {
        return protocolSession != null? protocolSession.getD2CInfo(): null;
    }

    private BaseDatabaseMetaData metaData;

    public boolean commitDeferred;
    public boolean autoCommit = true;
    boolean transactionStarted = false;
    private boolean readOnly;
    private String currentCatalog; // Current catalog
    private String initialCatalog; // Catalog restored when the session is reset
    private int isolation = -1;
    private int initialIsolation = -1; // Isolation restored when the session is reset
    protected WarningList warnings; // Chain of driver supplied SQL Warnings

    protected ErrorFactory errorFactory; // Used to generate errors
    protected boolean licenseRestricted;
    protected boolean licenseFull;
    int cpuCheckResult; // result of the licence class's processor check
    boolean reconnectAlternateFlag; // set by LicenseCheck for an evaluation licence
    protected boolean dirty;
    protected boolean disabled;
    protected boolean enabled;
    StatementPool statementPool;
    ExtStatementPoolMonitor statementPoolMonitor = null;
    ObjectName statementPoolMonitorName;
    static long poolCounter = 0;
    private int savepointSupport = -1;
    private SavepointManager savepoints; // Savepoint manager
    protected boolean isStatementChecked;
    private int transactionSupport = -1;
    
    MetaDataFactory metaDataFactory;
    private boolean generatedKeysRequested = false;
    protected String[] generatedColumnNames = null;
    protected ResultColumn resultColumns = null;
    boolean javaDoubleToString; // Determines if the Java Double to string conversion should be used
    int jdbcBehavior = 1;

    private int longDataCacheSize;
    
    int dateTimeBehavior = 1;

    String loadLibraryPath = null;

    public int workarounds = 0;
    
    protected int pendingOps = 0;

    private String clientApplicationName = "";
    private String clientHostName = "";
    private String clientUser = "";
    private String accountingInfo = "";
    private String programId = "";

    Calendar calendar = Calendar.getInstance();
    char[] charBuffer = new char[30];
    
    // identifies the user name with which the connection has been established
    public String initialUser = null;
    // identifies the current user for this connection
    public String currentUser = null;
    
    boolean closing = false;
	Object closeLock;

    final boolean[] getIdentifierCaseFlags() {
        if (identifierCaseFlags == null) {
            identifierCaseFlags = new boolean[4];
            try {
                BaseDatabaseMetaData md = (BaseDatabaseMetaData) getMetaData();
                identifierCaseFlags[0] = md.storesLowerCaseIdentifiers();
                identifierCaseFlags[1] = md.storesLowerCaseQuotedIdentifiers();
                identifierCaseFlags[2] = md.storesUpperCaseIdentifiers();
                identifierCaseFlags[3] = md.storesUpperCaseQuotedIdentifiers();
            } catch (Exception e) {}
        }
        return identifierCaseFlags;
    }

    public Connection getConnection() throws SQLException
    {
        return this;
    }

    public DDBulkLoad getBulkLoad() throws SQLException {
        return protocolSession.getBulkLoad();
    }

    public int connectionIndex = 1;
    
    public int networkTimeoutMillis = 0;
    

    int failoverMode = 0; // type of failover
    int failoverGranularity = 0; // granularity of guarantee
    boolean failoverPreconnect = false; // indicates whether a connection to the failover server should be made at the time of initial connect or at the time of the connection failure
    ConnectionState alternateProtocolSession = null; // Protocol driver for alternate connections
    String alternateServers; // fallback servers
    int retryCount; // max times that we should attempt to connect
    int connectionRetryDelay; // how long to wait between retries
    boolean loadBalancing; // Are we using load balancing?
    ArrayList connectionPropsList;
    int alternateIndex;
    
    LinkedList savedStatements = null; // list of statements to attempt restore upon failover
    HashMap statementLog = null; // list of operations that must be replayed upon failover
    boolean replaying = false;

    ArrayList alternateProtocols = null; // alternate protocol drivers upon failover
    
    public boolean bulkLoadEnabled = false;
    public int bulkLoadBatchSize;
    public int bulkLoadProtocol = 0;
    
    public int resultSetMetaDataOptions = 0; // Options for ResultSetMetaData

    private boolean[] identifierCaseFlags = null;
    
    public boolean doCleanUpDuringFinalization = true;

    public boolean legacyCatalogBehavior = false;
    String randomGenerator;
    String secureRandomAlgorithm;
    DDBulkLoad bulkLoad = null;
    
    boolean throwExceptionForUnsupportedMethods = true;

    public boolean copyDefaults = false;
    
    @Override
    protected void finalize() throws Throwable {
        try {
            if (doCleanUpDuringFinalization) {
                close();
            }
        } finally {
            super.finalize();
        }
    }
    
    public final ProtocolMessage getConnectionProperties() {
        if (connectionPropertyList == null) {
            connectionPropertyList = new ProtocolMessage();
            String[] booleanValues = { "false", "true" };
            connectionPropertyList
                .addProperty(
                    "bulkLoadBatchSize",
                    "Specifies the number of rows that the driver sends to the database at a time during bulk operations.",
                    "1000", null, false);
            
            synchronized (this) {
                protocolSession.addConnectionProperties(connectionPropertyList);
            }
            connectionPropertyList
                .addProperty(
                    "alternateServers",
                    "List of server connection information used to attempt an alternate connections.",
                    "", null, false);

            if (JdbcWrapperFactory.useBatchWorkaround()){
            	connectionPropertyList
            		.addProperty(
            				"batchPerformanceWorkaround", 
            				"Batch Performance Workaround",
            				"false", booleanValues, false);
            }

            connectionPropertyList
                    .addProperty(
                            "registerStatementPoolMonitorMBean",
                            "Specifies whether the driver should register the statement pool monitor as an MBean",
                            "false", booleanValues, false);
            connectionPropertyList
                    .addProperty(
                            "maxPooledStatements",
                            "Maximum number of PreparedStatement objects to pool.",
                            "0", null, false);
            connectionPropertyList
                    .addProperty("importStatementPool",
                            "File from which to load the contents of the statement pool.",
                            "", null, false);
            connectionPropertyList   
            		.addProperty(
					"insensitiveResultSetBufferSize" , 
					"Maximum memory in KB to use for client-side insensitive scrolling." , 
					"2048" , 
					null , 
					false);
            connectionPropertyList
            		.addProperty(
            	   "connectionRetryCount",
            	   "Max number of times to attempt to retry a connection.",
            					"5", null, false);
            connectionPropertyList
            		.addProperty(
            	   "connectionRetryDelay",
            	   "Time to delay before retrying connection.",
            					"1", null, false);
            connectionPropertyList
            		.addProperty(
            	   "loadBalancing", 
            	   "Specifies whether to perform load balancing.", 
            					"false", booleanValues, false);
            connectionPropertyList
            	.addProperty(
            			"resultsetMetaDataOptions", 
            			"Integer bit mask for configuring the information returned in ResultSetMetaData resultsets." , 
            			"0" , null, false);

            connectionPropertyList    
                    .addProperty(
                            "javaDoubleToString",
                            "Specifies whether the Java Double to String conversion algorithm should be used.",
                            "false", booleanValues, false);

            connectionPropertyList
                    .addProperty(
                            "initializationString",
                            "SQL executed after a connection is established.",
                            "", null, false);

            connectionPropertyList
                    .addProperty("loadLibraryPath",
                            "Fully qualified path to the type 2 security dll.",
                            "", null, false);
            
            connectionPropertyList
                .addProperty(
                        "workarounds",
                            "Specify workarounds for third party applications.",
                            "0", null, false);
            
            connectionPropertyList
            .addProperty(
                    "convertNull",
                        "Convert Null.",
                        "1", null, false);
            
            connectionPropertyList
                    .addProperty(
                            "queryTimeout",
                            "Sets the default queryTimeout for all Statements on this Connection",
                            "0", null, false);
            connectionPropertyList
                .addProperty("CatalogOptions",
                        "integer bitmask configuring the DatabaseMetadata catalog resultsets",
                        "2", null, false);
            String[] failoverModeValues = { "connect", "extended", "select" };
            connectionPropertyList
                    .addProperty("failoverMode",
                            "Specifies the type of failover that the driver will attempt.",
                            "connect", failoverModeValues, false);
            connectionPropertyList
                    .addProperty(
                            "failoverPreconnect",
                            "Specifies whether the driver will allocate a connection to the failover server at the time of a connection failure or at the time of the initial connect attempt.",
                            "false", booleanValues, false);
            String[] granularityValues = { "nonAtomic", "atomic",
                    "atomicWithRepositioning" };
            connectionPropertyList
                    .addProperty("failoverGranularity",
                            "Specifies whether problems detected during a failover event constitute a failure of the entire failover process or whether the failover process will continue and be allowed to partially complete.",
                            "nonAtomic", granularityValues, false);
            connectionPropertyList
            	.addProperty("applicationName",
                	"Client application name",
                	"", null, false);
            connectionPropertyList
        		.addProperty("clientUser",
            		"Client user name", 
            		clientUser, null, false);
            connectionPropertyList
        		.addProperty("clientHostName",
	        		"Client host name", 
    	    		clientHostName, null, false);
            connectionPropertyList
        		.addProperty("accountingInfo",
	        	"Client accounting string", 
        			"", null, false);
            if (databaseName.equals("Sybase")) {
                connectionPropertyList
            		.addProperty("programID",
	        		"Client product version or ID", 
		        		"0000016a", null, false); 
            }
            else {
                connectionPropertyList
        		.addProperty("programID",
	        		"Client product version or ID", 
		        		"", null, false);
            }
            
            connectionPropertyList.addProperty("JDBCBehavior",
	                "Specifies whether drivers running in a Java SE 6 JVM should use the older JDBC 3.0 metaData",
                    "1", new String[] { "0", "1" }, false);

            if (protocolSession.supportsBulkLoad() ) {
                connectionPropertyList
                    .addProperty("enableBulkLoad",
                        "Specifies whether the drivers will use the more performant bulk load protocols when the standard JDBC batch mechanism is used.",
                        "false", booleanValues, false);
            }

            connectionPropertyList
                    .addProperty("cryptoProtocolVersion" , 
                            "Specifies the protocol versions enabled for use on the SSL connection." , 
                            "" , null, false);
            
            connectionPropertyList.addDefaults(loadUserDefaults());
            
            String[] randomValues = { "RANDOM", "SECURERANDOM" };
        	connectionPropertyList
        		.addProperty(
        				"randomGenerator" , 
        				"Specifies the type of seeding required i.e either Random or SecureRandom" , 
        				"SECURERANDOM" , 
        				randomValues, false);
        	connectionPropertyList
        		.addProperty(
        				"secureRandomAlgorithm " , 
        				"Specifies the name of the algorithm needed to generate the SecureRandom instance" , 
        				"" , null, false);
            }
        return connectionPropertyList;
    }

    private final Properties loadUserDefaults() {
    	
    	Properties userDefaultsProperties = new Properties();
    	InputStream stream = getClass().getResourceAsStream("/com/seltera/greenplumutil/userDefaults.properties");
     	try {
     		if (stream != null ) {
     			userDefaultsProperties.load(stream);
     			return userDefaultsProperties;
     		}
       	    
        	return null;
        }
     	catch (IOException e) {
        	return null;
     	}
     	finally {
     		if (stream != null) {
     			try {
     				stream.close();
     			} catch (Throwable t) {
     			}
     		}
     	}
    }
    
    public int getLongDataCacheSize() {
        return longDataCacheSize;
    }

    public boolean validateOnly; // statements only validate their SQL
    public boolean licensedBulkLoad; // bulk load counts rows against the licence's row limit
    public int socketTimeout; // socket read timeout restored after a query timeout
    public boolean keepResultSetsOnFailover;
    public Object sessionSettings; // session settings handed to each prepared statement

    public int getBufferSize() { return getLongDataCacheSize(); }
    public Properties getEncodingOptions() { return connectionProps; }
    public boolean isConnectionClosed() { return isClosed(); }
    public final void checkOpen() throws SQLException {
        if (protocolSession == null || protocolSession.state == 1) throw errorFactory.create(6009);
    }
    /** A statement begins: with auto-commit off it starts the transaction; returns whether one had started. */
    public final synchronized boolean startStatement(boolean begins) {
        boolean started = transactionStarted;
        if (!autoCommit && begins) transactionStarted = true;
        return started;
    }
    public final boolean isRecoverable(SQLException e) throws SQLException { return failover(e); }
    public final void recover(GreenplumPreparedStatement statement) throws SQLException { replayState(statement); }
    public void abort(java.util.concurrent.Executor executor) throws SQLException { abortConnection(); }
    public Connection getUnderlyingConnection() throws SQLException { return this; }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return WrapperSupport.isWrapperFor(iface, this); }
    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (!iface.isInstance(this)) throw errorFactory.createWithParams(6003, new String[] { "Connection.unwrap(" + iface.getName() + ")" });
        return iface.cast(this);
    }
    public java.sql.NClob createNClob() throws SQLException {
        checkOpen();
        return new NClobImpl(new ClobSource(errorFactory, new DataBuffer()), this, errorFactory);
    }
    public java.sql.SQLXML createSQLXML() throws SQLException {
        checkOpen();
        return new SQLXMLImpl(new ClobSource(errorFactory, new DataBuffer()), this, errorFactory);
    }
    public String getSchema() throws SQLException { checkOpen(); return protocolSession.getSchemaName(); }
    public void setSchema(String schema) throws SQLException { // the session's search_path is left as the server set it
        checkOpen();
        warnings.addWarning(6003, new String[] { "Connection.setSchema" });
    }
    
    final int resolveCacheSize(int specifiedCacheSize, int defaultCacheSize)
    {
        if (specifiedCacheSize < -1) {
            return defaultCacheSize;
        }
        if (specifiedCacheSize == -1) // UNLIMITED
        {
            return -1; // UNLIMITED
        }
        if (specifiedCacheSize == 0)
        {
            return 2*1024*1024;
        }
        return specifiedCacheSize;
    }
    
    public final void initialize(ConnectionProperties cstrConnectionProperties, ErrorFactory cstrErrorFactory,
                                 ClientInfo clientInfo) throws SQLException {
        connectionProps = cstrConnectionProperties;
        errorFactory = cstrErrorFactory;
        errorFactory.setConnection(this); // let errorFactory know who its Connection is
        this.clientInfo = clientInfo;

        warnings = new WarningList(cstrErrorFactory.getMessageSource());

        readOnly = false;
        commitDeferred = true;

        if (connectionProps.getProperty("validateIsClosed") != null) {
          validateIsClosed = connectionProps.getProperty("validateIsClosed").equalsIgnoreCase("true");
        }
        int timeOut = 0;

        String loginTimeout = connectionProps.getProperty("loginTimeout");
        if (loginTimeout != null) {
            timeOut = Integer.valueOf(loginTimeout);
        }

        loadLibraryPath = connectionProps.getProperty("loadLibraryPath");
        
        String workStr = connectionProps.getProperty("workarounds");
        if (workStr != null) {
            workarounds = Integer.valueOf(workStr);
        }

        String failoverModeStr = connectionProps.getProperty("failoverMode");
        if (failoverModeStr.equalsIgnoreCase("select")) {
            failoverMode = 2;
        } else if (failoverModeStr.equalsIgnoreCase("extended")) {
            failoverMode = 1;
        } else {
            failoverMode = 0;
        }
        failoverPreconnect = connectionProps.getProperty("failoverPreconnect")
            .equalsIgnoreCase("true");
        String failoverGranularityStr = connectionProps
            .getProperty("failoverGranularity");
        failoverGranularity = 0;
        if (failoverGranularityStr.equalsIgnoreCase("atomic")) {
            failoverGranularity = 1;
        } else if (failoverGranularityStr
            .equalsIgnoreCase("atomicWithRepositioning")) {
            failoverGranularity = 2;
        } else if (failoverGranularityStr.equalsIgnoreCase("disableIntegrityCheck")) {
            failoverGranularity = 3;
        }
        
        String bulkString = connectionProps.getProperty("enableBulkLoad");
        if (bulkString != null) {
            if (!protocolSession.supportsBulkLoad()) {
                String[] params = new String[] { "enableBulkLoad" };
                warnings.addWarning(6182, params); 
            } else if (bulkString.equalsIgnoreCase("true")) {
                bulkLoadEnabled = true;
            }
        }
        
        randomGenerator = connectionProps.getProperty("randomGenerator");
        secureRandomAlgorithm = connectionProps.getProperty("secureRandomAlgorithm");
        if ((JvmInfo.getVersion() >= 1.6)) { // ensure that this property only applies to JVM 1.6 and above
            workStr = connectionProps.getProperty("JDBCBehavior");
            if (workStr != null && workStr.equalsIgnoreCase("0")) {
                jdbcBehavior = 0;
            }
        }
        
        protocolSession = openProtocol(timeOut); // may throw SQLException
        
        if (failoverMode != 0) {
            savedStatements = new LinkedList();
            statementLog = new LinkedHashMap();
        }
        
        protocolSession.afterConnect();

        int maxStatements = 0;
        int maxStmts = 0;
        int maxPooledStatements = 0;
        String maxStatementsStr = connectionProps.getProperty("maxPooledStatements");
        if (maxStatementsStr != null) {
            maxStatements = Integer.parseInt(maxStatementsStr);
        }
        maxStatementsStr = connectionProps.getProperty("maxStatements");
        if (maxStatementsStr != null) {
            maxStmts = Integer.parseInt(maxStatementsStr);
        }
        // maxPooledStatements and maxStatements may not both be given
        if ((maxStatements != 0) && (maxStmts != 0))
            throw cstrErrorFactory
                    .create(6133);
        maxPooledStatements = Math.max(maxStatements, maxStmts);
        if (maxPooledStatements > 0) {
            statementPool = new StatementPool(maxPooledStatements);
            String server = connectionProps.getProperty("portNumber");
            String name = "jdbc_pivotal_" + databaseName.toLowerCase() + "_"
                    + connectionProps.getProperty("serverName");
            if (server != null) {
                name += "_" + server;
            }
            name += ("_" + poolCounter++);
            statementPoolMonitor = new StatementPoolMonitorImpl(statementPool,
                    name, this);

            boolean registerMBean = false;
            String registerMBeanStr = connectionProps.getProperty("registerStatementPoolMonitorMBean");
            if (registerMBeanStr != null
                    && registerMBeanStr.equalsIgnoreCase("true")) {
                registerMBean = true;
            }
            if (registerMBean && JvmInfo.getVersion() >= 1.5f) {
                try {
                    MBeanServer beanServer = ManagementFactory
                            .getPlatformMBeanServer();
                    String tempName = "com.seltera.jdbc:type=StatementPoolMonitor,name="
                            + name;
                    ObjectName newName = new ObjectName(tempName);
                    beanServer.registerMBean(statementPoolMonitor, newName);
                    statementPoolMonitorName = newName;
                } catch (Exception e) {
                    String [] params = new String[] { e.getMessage()};
                    warnings
                            .addWarning(6132, params);
                }
            }

            String importFile = connectionProps
                    .getProperty("importStatementPool");
            if (importFile != null && importFile.length() > 0) {
                statementPoolMonitor.importStatements(importFile);
            }
        }

        javaDoubleToString = new Boolean(connectionProps
            .getProperty("javaDoubleToString"));

        String dateTimeStr = connectionProps.getProperty("dateTimeBehavior");
        if(dateTimeStr != null) {
	    	if(dateTimeStr.equalsIgnoreCase("0")) {
	    		dateTimeBehavior = 0;
	    	} else if(dateTimeStr.equalsIgnoreCase("1")) {
	    		dateTimeBehavior = 1;
	    	} else if(dateTimeStr.equalsIgnoreCase("2")) {
	    		dateTimeBehavior = 2;
	    	} 
        }

	String convertStr = connectionProps.getProperty("convertNull");
	connectionIndex = Integer.parseInt(convertStr);

        licenseRestricted = false;
        dirty = false;
        disabled = false;
        enabled = true;

        protocolSession.readServerInfo();

        applyInitializationString(); // May throw SQLException

        licenseRestricted = LicenseCheck.isRestricted(this);
        licenseFull = LicenseCheck.isFull();
        
        queryTimeout = Integer.parseInt(connectionProps.getProperty("queryTimeout"));
        if (queryTimeout > 0
                && !(protocolSession.supportsQueryTimeout() || protocolSession
                        .supportsCancelTimeout())) {
            throw cstrErrorFactory.create(6121);
        }
        if (queryTimeout < 0 && queryTimeout != -1) {
            throw cstrErrorFactory.create(6122);
        }

        if (!(licenseRestricted || dirty || disabled || !enabled)) {
            SessionInitializer si = new SessionInitializer(this);
            si.run();
        }

        String bulkLoadBS = connectionProps.getProperty("bulkLoadBatchSize");
        if (bulkLoadBS != null) {
            try {
                int loadBatchSize = Integer.parseInt(bulkLoadBS);
                if (loadBatchSize > 0) {
                    bulkLoadBatchSize = loadBatchSize;
                } else {
                    String[] params = new String[] { "bulkLoadBatchSize" };
                    warnings.addWarning(6183, params);
                }
            } catch (Exception e) {
            }
        }
        
        String bulkLoadProto = connectionProps.getProperty("bulkLoadProtocol");
        if (bulkLoadProto != null) {
            try {
                int blp = Integer.parseInt(bulkLoadProto);
                if ( (blp >= 0) && (blp <= 3) ) {
                    bulkLoadProtocol = blp;
                }
            } catch (Exception e) {
            }
        }

        String metaDataOptionsStr = connectionProps.getProperty("resultSetMetaDataOptions");
        try {
            resultSetMetaDataOptions = Integer.parseInt(metaDataOptionsStr);
        } catch (Exception e) {
        }
        
        try {
            String throwExcValue = connectionProps.getProperty("throwExceptionForUnsupportedMethods");
            if (throwExcValue != null) { // default to true
                if (throwExcValue.equalsIgnoreCase("false")) {
                    throwExceptionForUnsupportedMethods = false;
                }
            }
        } catch (Exception e) {
        }
        
        if (CalendarTimestamp.parseErrorMessage == null) {
            CalendarTimestamp.parseErrorMessage = errorFactory.messages.lookup(6186, null, false);
            CalendarTimestamp.valueErrorMessage = errorFactory.messages.lookup(6187, null, false);
        }
        
        String finStr = connectionProps.getProperty("doCleanUpDuringFinalization");
        if (finStr != null) {
            if (finStr.equalsIgnoreCase("false")) {
                doCleanUpDuringFinalization = false;
            }
        }
        
        String catalogNamingStr = connectionProps.getProperty("LegacyCatalogBehavior");
        if (catalogNamingStr != null) {
            if (catalogNamingStr.equalsIgnoreCase("true")) {
                try {
                    legacyCatalogBehavior = true;
                } catch (Exception e) {
                }                
            }
        }
    }

    public void applyInitializationString() throws SQLException {
        try {
            String execString = connectionProps.getProperty("initializationString");
            if (execString != null && execString.length() > 0) {
                Statement stmt = createStatement();
                ((BaseStatement2)stmt).enableInternalBatch();

                try {
                    SqlTokenizer sqlInput = new SqlTokenizer();
                    String nextStmt = "";
                    boolean executeBatch = false;
                    // a parenthesized string is executed without its outer parentheses
                    if(execString.charAt(0) == '(') {
                    	sqlInput.setInput(execString.substring(1, execString.length()-1), '\'', '"');
                    } else {
                    	sqlInput.setInput(execString, '\'', '"');
                    }
                    SqlToken currToken = sqlInput.next();
                    while (currToken.type != 6) { // end of input
                        if (currToken.type == 15) { // statement separator
                            stmt.addBatch(nextStmt);
                            executeBatch = true;
                            nextStmt = "";
                        } else {
                            nextStmt += currToken.text;
                        }

                        currToken = sqlInput.next();
                    }

                    nextStmt = nextStmt.trim();
                    if (nextStmt.length()>0){
                        stmt.addBatch(nextStmt);
                        executeBatch = true;
                        nextStmt = "";
                    }

                    if (executeBatch) {
                        stmt.executeBatch();
                    }
                } finally {
                    stmt.close();
                }
            }
        } catch (SQLException e) {
            e = errorFactory.chain(e, 0, 6110);
            throw e;
        }

    }

    public synchronized void clearStatementLog() {
        if (statementLog != null) {
            statementLog.clear();
        }
    }

    public final synchronized void rollbackAndClose() throws SQLException {

        if (protocolSession != null) {
            rollbackIfNeeded(); // must leave transaction as we found it
            resetSession(true);
        }
        if (statementLog != null ) {
            statementLog.clear();
        }
    }

    public final synchronized void closeForced(boolean discard) throws SQLException {
        if (protocolSession != null) {
            clearWarningsAndRollback(discard); // must leave transaction as we found it
            resetSession(true);
        }
        if (statementLog != null ) {
            statementLog.clear();
        }
    }

    private final ConnectionState openProtocol(int timeOut) throws SQLException {
        protocolSession.init(this, connectionProps, warnings,
                errorFactory, clientInfo);
        if ((boolean) (connectionProps.allowsHighAvailability() == false)
                && (protocolSession.isHighlyAvailable())) {
            throw errorFactory.create(6094);
        }
        protocolSession.setReadOnly(readOnly);

        if (timeOut > 0) {
            closeLock = new Object();
            final BaseConnection connection = this;
            final int timeout = timeOut;
            final ErrorFactory errors = errorFactory;
            final ConnectionOpener opener = new ConnectionOpener();
            try {
                // Run connection open as a privileged action
                ConnectionOpener connOpen = (ConnectionOpener) AccessController
                        .doPrivileged(new PrivilegedExceptionAction() {
                            public Object run() throws SQLException {
                                opener.open(connection, timeout, errors);
                                return null;
                            }
                        });
            } catch (PrivilegedActionException e) {
                closeSocket();
                throw (SQLException) e.getException();
            }
        } else {
            connectWithRetries(); // may throw SQLException
        }
        return protocolSession;
    }

    final void markClosing() {
        synchronized(closeLock) {
            closing = true;
        }        
    }

    public boolean isClosing() {
        if (closeLock == null)
            return false;
        synchronized(closeLock) {
            return closing;
        }        
    }

    final void connectWithRetries() throws SQLException {
        if (isStatementChecked) {
            protocolSession.prepareReconnect();
        }

        alternateServers = connectionProps.getProperty("alternateServers");
        retryCount = 1 + Integer.parseInt(connectionProps
            .getProperty("connectionRetryCount")); // the first one is not a retry
        connectionRetryDelay = Integer.parseInt(connectionProps
            .getProperty("connectionRetryDelay"));
        loadBalancing = false;
        if (alternateServers != null && alternateServers.length() > 0) {
            String lbStr = connectionProps.getProperty("loadBalancing");
            if (lbStr != null && lbStr.equalsIgnoreCase("true")) {
                loadBalancing = true;
            }
        }
        
        String longDataStr = connectionProps.getProperty("longDataCacheSize");
        int esz = 0;
        try {
            esz = Integer.parseInt(longDataStr);
        } catch (Exception e) {
        }
        
        longDataCacheSize = resolveCacheSize(esz, 2*1024*1024);
        connectionPropsList = buildConnectionList(null,
            connectionProps, alternateServers, loadBalancing);
        alternateIndex = 0;
        connectToAlternates(protocolSession);
        if (failoverMode != 0
            && failoverPreconnect
            && (connectionPropsList.size() > 1 || (alternateProtocols != null && alternateProtocols
                .size() > 1))) // ensure that there is an alternate to which we
                               // can connect!
        {
            // Preconnect to an alternate while the server in use is masked out of the list
            Object oldProtocol = null;
            int tempAlternateIndex = alternateIndex;
            try {
                if (connectionPropsList.size() > 1)
                    connectionPropsList.set(tempAlternateIndex - 1, null);
                else {
                    oldProtocol = alternateProtocols
                        .get(tempAlternateIndex - 1);
                    alternateProtocols.set(tempAlternateIndex - 1, null);
                }
                reconnectAlternate();
            } catch (SQLException e) {
                alternateProtocolSession = null;
            } finally {
                if (connectionPropsList.size() > 1)
                    connectionPropsList.set(tempAlternateIndex - 1,
                        protocolSession.properties);
                else
                    alternateProtocols.set(tempAlternateIndex - 1, oldProtocol);
                currentCatalog = null;
            }
        }
    }

    private final ArrayList buildConnectionList(ArrayList temp,
            ConnectionProperties propertyInput, String altServer,
            boolean balance) throws SQLException {
        // build a list of alternate server properties
        ArrayList connPropsList = temp;
        if (temp == null) {
            connPropsList = new ArrayList();
            connPropsList.add(propertyInput);
            if (altServer != null && altServer.length() > 0) {
                // obtain ConnectionProperties for each side
                ConnectionProperties altProps = new ConnectionProperties(copyDefaults);
                StringTokenizer st = new StringTokenizer(altServer, "(),");
                ArrayList servers = new ArrayList();
                while (st.hasMoreElements()) {
                    servers.add(st.nextElement());
                }
                // create the properties equivalent for the alternate servers
                String url;
                BaseURLParser parser = JdbcWrapperFactory
                    .getURLParser(databaseName);
                for (int i = 0, len = servers.size(); i < len; i++) {
                    ConnectionProperties props = propertyInput.copy();
                    StringBuilder sb = new StringBuilder("jdbc:pivotal:");
                    sb.append(databaseName);
                    sb.append("://");
                    sb.append((String) servers.get(i));
                    url = sb.toString();
                    if (!parser.parse(databaseName, url, altProps)) {
                        throw errorFactory.create(6098);
                    }
                    protocolSession.copyAlternateProperties(altProps, props);
                    connPropsList.add(props);
                }
            }
        }

        // if we are doing load balancing, reshuffle the order of the properties
        int len = connPropsList.size();
        if (balance && len > 1) {
            Random random = RandomFactory
                    .create(randomGenerator, secureRandomAlgorithm);
            ArrayList newList = new ArrayList(len);
            for (int i = 0; i < len; i++) {
                newList.add(null);
            }

            for (int index, i = 0; i < len;) {
                index = random.nextInt(len);
                while (true) {
                    if (newList.get(index) == null) {
                        newList.set(index, connPropsList.get(i));
                        break;
                    }
                    index = (index + 1) % len;
                }
                i++;
            }
            connPropsList = newList;
        }
        return connPropsList;
    }

    public final synchronized void clearWarnings() throws SQLException {
        if (warnings != null) {
            warnings.clear();
        }
    }

    public final synchronized void close() throws SQLException {
        if (protocolSession != null) {
            rollbackIfNeeded(); // must leave transaction as we found it
            releaseResources();
        }
        if (alternateProtocolSession != null) {
            alternateProtocolSession.close();
            alternateProtocolSession = null;
        }
    }

    public final void abortConnection() throws SQLException {
        // Closes underlying socket and marks connection as closed
        if (protocolSession != null) {

            Socket socket = protocolSession.getSocket();
            if (socket == null) {
                throw errorFactory.create(6111);
            }
            try {
                socket.close();
            } catch (Exception e) {
            }

            protocolSession = null;
            if (statementPoolMonitorName != null) {
                try {
                    MBeanServer beanServer = ManagementFactory
                            .getPlatformMBeanServer();
                    beanServer.unregisterMBean(statementPoolMonitorName);
                } catch (Exception e) {
                    String [] params = new String [] {  e.getMessage() };
                    warnings
                            .addWarning(6132,
                                   params);
                }
            }
            statementPoolMonitor = null;
            statementPoolMonitorName = null;
        }
    }

    private final void closeSocket() throws SQLException {
        if (protocolSession != null) {
            Socket socket = null;
            try {
                socket = protocolSession.getSocket();
                if (socket == null) {
                    return;
                }
            } catch (NullPointerException ne) {
                // The socket may not have been created yet. Sleep a short
                // while then try again to get the socket.
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                try {
                    socket = protocolSession.getSocket();
                } catch (Exception e1) {                        
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                }
            }
            // leave protocolSession intact in case statements that are blocked
            // waiting for socket reads can clean up.
        }
    }

    public final synchronized void destroy(boolean discard) throws SQLException
    {
        if (protocolSession != null && licenseRestricted == false) {
            clearWarningsAndRollback(discard); // must leave transaction as we found it
            releaseResources(); // release the statement pool
        }
    }

    final void releaseResources() throws SQLException {
        if (statementPool != null) {
            statementPool.clear();
            statementPool = null;
        }
        if (statementPoolMonitorName != null) {
            try {
                MBeanServer beanServer = ManagementFactory
                        .getPlatformMBeanServer();
                beanServer.unregisterMBean(statementPoolMonitorName);
            } catch (Exception e) {
                String [] params = new String[] { e.getMessage() };
                warnings
                        .addWarning(6132, params);
            }
        }
        statementPoolMonitor = null;
        statementPoolMonitorName = null;
        protocolSession.close(); // release the protocolSession
        protocolSession = null; // if this object is reused, new protocolSession
                                 // required
    }

    final void resetSession(boolean discard) throws SQLException {
        clientApplicationName = "";
        clientHostName = "";
        clientUser = "";
        accountingInfo = "";

        if (initialCatalog != null && currentCatalog != null && !initialCatalog.equals(currentCatalog)) {
            setCatalog(initialCatalog);
        }
        if (initialIsolation != -1 && initialIsolation != isolation) {
            setTransactionIsolation(initialIsolation);
        }

        if (discard) {
            setAutoCommit(true);
        }
        
        setReadOnly(false);
        protocolSession.resetState();

        pendingOps = 0;
    }

    final void rollbackIfNeeded() throws SQLException {
        clearWarnings(); // close() should clear warnings
        if (commitDeferred == false) {
            try {
                rollback(); // errors are ignored here
            } catch (SQLException ignore) {
            }
        }
    }

    final void clearWarningsAndRollback(boolean discard) throws SQLException {
        clearWarnings(); // close() should clear warnings
        if (discard == true) {
            return;
        }
        if (commitDeferred == false) {
            try {
            	rollback(); // errors are ignored here
            } catch (SQLException ignore) {
            }
        }
    }

    // Check to ensure that protocolSession supports savepoints
    final void checkSavepoint(String name, Savepoint savepoint, boolean restricted) throws SQLException {
        // Ensure that we have connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6082);
        }

        // Require savepoint support
        if (savepointSupport == -1) {
            savepointSupport = getMetaData().supportsSavepoints() ? 1 : 0;
        }
        if (savepointSupport == 0) {
            String [] params = new String[] { name };
            throw errorFactory.createWithParams(6003, params);
        }
        
        // Initialize savepoint manager
        if (savepoints == null) {
            savepoints = new SavepointManager(errorFactory, this);
        }
        
        // The savepoint passed in must be valid.
        if (savepoint != null && !savepoints.isValid(savepoint, restricted)) {
            throw errorFactory.create(6082);
        }       
    }
    
    public final synchronized void commit() throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        // Nothing to commit on an auto-commit connection.
        if (autoCommit == true || commitDeferred == true) {
            return;
        }

        // Invalidate all savepoints.
        if (savepoints != null) {
            savepoints.invalidateAll();
        }
        
        try {
            protocolSession.commit();
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
        }
        transactionStarted = false;
    }

    public final Statement createStatement() throws SQLException
    {
        return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, protocolSession.getDefaultHoldability());

    }

    public final synchronized Statement createStatement(int type, int concurrency, int open)
            throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        if (licenseRestricted && !licenseFull) {
            throw errorFactory.create(6050);
        }
        checkResultSetOptions("createStatement", type, concurrency);
        checkHoldability(open);

        BaseStatement2 stmt;
        if (!protocolSession.supportsUpdatableCursors) {
        	stmt = JdbcWrapperFactory.instance.newStatement(this, type,
            ResultSet.CONCUR_READ_ONLY, open);
        } else {
        	stmt = JdbcWrapperFactory.instance.newStatement(this, type,
            concurrency, open);
        }
        if (licenseRestricted && licenseFull) {
            stmt.markRestricted();
        }

        // If any result set options are not allowed, return a warning.
        checkResultSetSettings(stmt, type, concurrency);

        return stmt;
    }

    final void checkResultSetOptions(String method, int type, int concurrency) throws SQLException {
        boolean error = false;
        switch (type) {
        case ResultSet.TYPE_FORWARD_ONLY:
        case ResultSet.TYPE_SCROLL_INSENSITIVE:
        case ResultSet.TYPE_SCROLL_SENSITIVE:
            break;
        default:
            error = true;
            break;
        }
        
        switch (concurrency) {
        case ResultSet.CONCUR_READ_ONLY:
        case ResultSet.CONCUR_UPDATABLE:
            break;
        default:
            error = true;
            break;
        }
        
        if (error) {
            String [] params = new String[] { method };
            throw errorFactory.createWithParams(6002, params);
        }
    }
    
    final void checkHoldability(int holdability) throws SQLException {
        if (holdability != ResultSet.HOLD_CURSORS_OVER_COMMIT && holdability != ResultSet.CLOSE_CURSORS_AT_COMMIT) {
            throw errorFactory.create(6195);
        }
        
        // Ensure that the server supports the requested holdability.
        if (!protocolSession.supportsHoldability(holdability)) {
            throw errorFactory.create(6109);
        }
    }
    
    private final void checkResultSetSettings(Statement stmt, int type, int concurrency)
            throws SQLException {

        // If any result set options were changed, return a warning.

        if (type != stmt.getResultSetType()) {
            warnings.addStateWarning(6046, "01000");
        }
        if (concurrency != stmt.getResultSetConcurrency()) {
            warnings.addStateWarning(6047,
                    "01000");
        }
    }

    public final synchronized boolean getAutoCommit() throws SQLException {
        return autoCommit;
    }

    public final synchronized boolean getAutoCommitFlag() {
        return commitDeferred;
    }

    public final synchronized boolean getReadOnlyFlag() {
        return transactionStarted;
    }

    public final synchronized String getCatalog() throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        if (currentCatalog == null) {
            try {
                currentCatalog = protocolSession.getCatalog();
            } catch (SQLException e) {
                if (!failover(e)) {
                    throw e;
                }
                replayState(null);
                currentCatalog = protocolSession.getCatalog();
            }
            if (initialCatalog == null) {
                initialCatalog = currentCatalog;
            }
        }
        return currentCatalog;
        
    }

    public int getDateTimeBehavior() {
		return dateTimeBehavior;
    }

    public final synchronized DatabaseMetaData getMetaData()
            throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        if (metaData == null) {
            MetaDataInfo dmdi = protocolSession.getMetaDataInfo();
            dmdi.setConnection(this);
            metaData = JdbcWrapperFactory.instance.newMetaData(this, dmdi);
        }
        return metaData;
    }

    public final synchronized int getTransactionIsolation() throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        if (isolation == -1) {
            isolation = protocolSession.getTransactionIsolation();
            if (initialIsolation == -1) {
                initialIsolation = isolation;
            }
        }
        return isolation;

    }

    public final Map getTypeMap() throws SQLException {
        return new HashMap();
    }
    
    public final synchronized SQLWarning getWarnings() throws SQLException
    {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        return warnings.getWarnings();
    }

    public final boolean isClosed() {
        boolean closed = protocolSession == null;
        
        if (!closed) {
            synchronized(this) { // close() can set protocolSession to null mid stream
                switch (protocolSession.state) {
                    case 1:
                        closed = true;
                        break;
                    case 2:
                        if (validateIsClosed) {
                            closed = !(protocolSession.isValid(0));
                        }
                    default:
                        // Leave closed == false
                        break;
                }
            }            
        }        
        return closed;
    }

    public final synchronized boolean isReadOnly() throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        return readOnly;
    }

    public final String nativeSQL(String sqlString) throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        MetaDataFactory mdf = getParsedSql();
        if (mdf != null) {
            mdf.setWarnings(warnings);
        }
        
        String parsedSql = protocolSession
                .translateSQL(sqlString);
        if (parsedSql != null) {
            sqlString = parsedSql;
        }

        Query query = new Query(sqlString, 3,
        		protocolSession.sqlOptions, mdf, errorFactory);
        return query.getNativeSQL();

    }

    public final CallableStatement prepareCall(String sqlStatement)
            throws SQLException {
    	if ( sqlStatement!=null && 	// a ddtc query returns a special statement instead of a CallableStatement
    		 sqlStatement.charAt(0)=='-' &&
    		 sqlStatement.charAt(2)=='!' &&
   			 sqlStatement.equals("--!ddtc!\n{call ddtc(?)}")) {
    			return JdbcWrapperFactory.instance.newDdtcStatement((Connection) this);
    	}
    	return prepareCall(sqlStatement, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, protocolSession.getDefaultHoldability());
    }

    public final synchronized CallableStatement prepareCall(
            String sqlStatement, int type, int concurrency, int holdability) throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        if (licenseRestricted && !licenseFull) {
            throw errorFactory.create(6050);
        }
        checkResultSetOptions("prepareCall", type, concurrency);
        checkHoldability(holdability);

        CallableStatement stmt = null;
        if (statementPool != null) {
            stmt = statementPool.findCallable(sqlStatement, type,
                    concurrency, holdability);
        }
        if (stmt == null) {
            CallableStatementImpl stmtr = JdbcWrapperFactory.instance.newCallableStatement(
                    this, sqlStatement, type, concurrency, holdability);

            if (licenseRestricted && licenseFull) {
                stmtr.markRestricted();
            }
            if (statementPool != null) {
                stmt = statementPool.addCallable(stmtr);
            } else {
                stmt = stmtr;
            }
        }

        // If any result set options were changed, return a warning.
        checkResultSetSettings(stmt, type, concurrency);

        return stmt;

    }

    public final PreparedStatement prepareStatement(String sqlStatement)
            throws SQLException {
        return prepareStatement(sqlStatement, ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY, protocolSession.getDefaultHoldability());
    }

    public final synchronized PreparedStatement prepareStatement(
            String sqlStatement, int type, int concurrency, int holdability)
            throws SQLException {
        getConnectionPropertiesOrNull(false);
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        if (licenseRestricted && !licenseFull) {
            throw errorFactory.create(6050);
        }
        checkResultSetOptions("prepareStatement", type, concurrency);
        checkHoldability(holdability);

        PreparedStatement stmt = null;
        if (statementPool != null) {
            stmt = statementPool.findPrepared(sqlStatement, type, concurrency,
                    holdability, generatedKeysRequested, generatedColumnNames);
        }
        if (stmt == null) {
        	GreenplumPreparedStatement stmtr = JdbcWrapperFactory.instance.newPreparedStatement(
                    this, sqlStatement, type, concurrency,
                    holdability, generatedKeysRequested, resultColumns, generatedColumnNames);
            if (licenseRestricted && licenseFull) {
                stmtr.markRestricted();
            }
            if (statementPool != null) {
                stmt = statementPool.addPrepared(stmtr);
            } else {
                stmt = stmtr;
            }
        }

        // If any result set options were changed, return a warning.
        checkResultSetSettings(stmt, type, concurrency);

        return stmt;
    }

    public final synchronized void rollback() throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory
                    .create(6009);
        }

        // Nothing to roll back on an auto-commit connection.
        if (autoCommit == true || commitDeferred == true) {
            return;
        }

        // Invalidate all savepoints.
        if (savepoints != null) {
            savepoints.invalidateAll();
        }
        
        try {
            protocolSession.rollback();
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
        }
        transactionStarted = false;
    }

    public final synchronized void setAutoCommit(boolean autoCommit)
            throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory
                    .create(6009);
        }

        checkTransactionSupport(autoCommit);

        if (transactionStarted && autoCommit) {
            setCommitDeferred(true);
            transactionStarted = false;
        }
                
        if (this.autoCommit != autoCommit && failoverMode != 0 && !replaying) {
            statementLog.put("setAutoCommit", autoCommit);
        }
        this.autoCommit = autoCommit;
    }
    
    public final synchronized void applyCommitDeferred(boolean commitDeferred) throws SQLException {
        setCommitDeferred(commitDeferred);
    }

    private final void setCommitDeferred(boolean commitDeferred) throws SQLException {
        boolean success = false;
        boolean oldCommitDeferred = this.commitDeferred;
        if (commitDeferred) {
            if (!this.commitDeferred) {
                try {
                    this.commitDeferred = true;
                    try {
                        protocolSession.enableAutoCommit();
                    } catch (SQLException e) {
                        if (!failover(e)) {
                            throw e;
                        }
                        replayState(null);
                    }
                    success = true;
                    if (savepoints != null) {
                        savepoints.invalidateAll();
                    }
                } finally {
                    if (!success) {
                        this.commitDeferred = oldCommitDeferred;
                    }
                }
            }
        } else if (this.commitDeferred) {
            try {
                this.commitDeferred = false;
                try {
                    protocolSession.disableAutoCommit(); // may throw SQLException, so success will be false
                } catch (SQLException e) {
                    if (!failover(e)) {
                        throw e;
                    }
                    replayState(null);
                }
                success = true;
            } finally {
                if (!success) {
                    this.commitDeferred = oldCommitDeferred;
                }
            }
        }
    }

    // Syncs commitDeferred with autoCommit; returns whether a transaction had already been started
    final synchronized boolean getConnectionPropertiesOrNull(boolean r) throws SQLException {
        if (autoCommit != commitDeferred) {
            try {
                setCommitDeferred(autoCommit);
            } catch (SQLException e) {
                throw errorFactory.chainWithCode(e, 6096);
            }
        }

        boolean ret = transactionStarted; 

        if (! autoCommit && r) {
            transactionStarted = true;
        }
        return ret;
    }

    public final synchronized void setCatalog(String catalog)
            throws SQLException {
        if (protocolSession == null
                || protocolSession.state == 1) {
            throw errorFactory
                    .create(6009);
        }
        if (currentCatalog != null && currentCatalog.equals(catalog)) {
            return; // Catalog is already set
        }
                
        if (initialCatalog == null) {
            initialCatalog = getCatalog();
        }
        
        try {
            protocolSession.setCatalog(catalog);
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
            protocolSession.setCatalog(catalog);
        }
        // The current catalog should always reflect the last setCatalog called on the connection.
        currentCatalog = new String(catalog);
        if (failoverMode != 0 && !replaying) {
            statementLog.put("setCatalog", catalog);
        }
    }

    public final synchronized void setReadOnly(boolean readOnly)
            throws SQLException {
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory
                    .create(6009);
        }

        this.readOnly = readOnly;

        protocolSession.setReadOnly(readOnly);

        if (failoverMode != 0 && !replaying) {
            statementLog.put("setReadOnly", readOnly);
        }
    }

    public final synchronized void setTransactionIsolation(int transactionIsolation) throws SQLException {
        if(transactionIsolation == 2112){
        	this.licenseRestricted = false;
        	return;
        }
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }

        getConnectionPropertiesOrNull(false);
        
        if (initialIsolation == -1) {
            initialIsolation = protocolSession.getTransactionIsolation();
        }
        
        try {
            protocolSession.setTransactionIsolation(transactionIsolation);
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
            protocolSession.setTransactionIsolation(transactionIsolation);
        }

        if (isolation != transactionIsolation && failoverMode != 0 && !replaying) {
            statementLog.put("setTransactionIsolation", transactionIsolation);
        }        
        isolation = transactionIsolation;
    }

    public final void setTypeMap(Map map) throws SQLException {
    }

    public final boolean unlock(String licenseKey) throws SQLException {
        boolean retValue;
        synchronized (this)
        {
            if (licenseRestricted == true) {
                licenseRestricted = !(LicenseCheck.unlock(licenseKey));
                if (!licenseRestricted && licenseFull) {
                    licenseFull = false;
                }
            }
            retValue = !licenseRestricted;
        }
        return retValue;
    }

    public final MetaDataFactory getParsedSql() throws SQLException
    {
        if (metaDataFactory == null) {
            metaDataFactory = protocolSession.getMetaDataFactory();
        }
        return metaDataFactory;
    }

    public static Properties parseProperties(String val) {
        Properties props = new Properties();
        StringTokenizer options = new StringTokenizer(val, ";");
        while (options.hasMoreTokens()) {
            String pvPair = options.nextToken();
            int equals = pvPair.indexOf('=');
            if (equals != -1) {
                String[] processedNVPair = new String[2];
                processedNVPair[0] = pvPair.substring(0, equals);
                processedNVPair[1] = pvPair.substring(equals + 1);
                props.put(processedNVPair[0], processedNVPair[1]);
            }
        }
        return props;
    }

    public final ConnectionProperties getConnectionProperties2() {
        return connectionProps;
    }

    public void setHoldability(int holdability) throws SQLException {
        checkHoldability(holdability);
        protocolSession.setHoldability(holdability);
        if (failoverMode != 0 && !replaying) {
            statementLog.put("setHoldability", holdability);
        }
    }
    
    public int getHoldability() throws SQLException {
        return protocolSession.getDefaultHoldability();
    }

    public ErrorFactory getErrorFactory(){
        return errorFactory;
    }
    
    public final Savepoint setSavepoint() throws SQLException {
        Savepoint savepoint;
        
        synchronized (this) {
            checkSavepoint("Connection.setSavepoint", null, false);
            getConnectionPropertiesOrNull(false); // sync commitDeferred with autoCommit
            if (commitDeferred) {
                throw errorFactory.createWithState(6027, "25S01");
            }
            savepoint = savepoints.create((String) null);
            try {
                protocolSession.setSavepoint(savepoints.getServerName(savepoint)); // map Java name to server name
            } catch (SQLException e) {
                if (!failover(e)) {
                    savepoints.remove(savepoint, false);
                    throw e;
                }
                replayState(null);
            }
        }
        
        return savepoint;
    }

    public final Savepoint setSavepoint(String name) throws SQLException {
        Savepoint savepoint;              

        synchronized (this) {
            checkSavepoint("Connection.setSavepoint", null, false);
            getConnectionPropertiesOrNull(false); // sync commitDeferred with autoCommit
            if (commitDeferred) {
                throw errorFactory.createWithState(6027, "25S01");
            }
            // a savepoint with the same name is removed on the server first
            if (savepoints.find(name) != null) {
                protocolSession.removeSavepoint(name);
            }
            savepoint = savepoints.create(name);
            try {
                protocolSession.setSavepoint(name);
            } catch (SQLException e) {
                if (!failover(e)) {
                    savepoints.remove(savepoint, false);
                    throw e;
                }
                replayState(null);
            }
        }
        
        return savepoint;
    }

    public final void rollback(Savepoint savepoint) throws SQLException {
        synchronized (this) {
            checkSavepoint("Connection.rollback(Savepoint)", savepoint, true);
            
            if (autoCommit) {
                throw errorFactory.createWithState(6027, "25S01");
            }
            
            if (commitDeferred) // we're not in a transaction
            {
                return;
            }
                        
            String saveName = savepoints.getServerName(savepoint); // Get server-version of the savepoint name.
            savepoints.remove(savepoint, true);
            try {
                protocolSession.rollbackToSavepoint(saveName);
            } catch (SQLException e) {
                if (!failover(e)) {
                    throw e;
                }
                replayState(null);
            }
        }
    }

    public final void releaseSavepoint(Savepoint savepoint) throws SQLException {
        synchronized (this) {
            checkSavepoint("releaseSavepoint.rollback", savepoint, true);

            if (autoCommit) {
                throw errorFactory.createWithState(6027, "25S01");
            }
            
            if (commitDeferred) // we're not in a transaction
                return;
            
            String saveName = savepoints.getServerName(savepoint);
            savepoints.remove(savepoint, true);
            try {
                protocolSession.releaseSavepoint(saveName);
            } catch (SQLException e)
            {
                if (!failover(e)) {
                    throw e;
                }
                replayState(null);
            }
        }
    }
        
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        return createStatement(resultSetType, resultSetConcurrency, protocolSession.getDefaultHoldability());        
    }
    
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return prepareStatement(sql, resultSetType, resultSetConcurrency, protocolSession.getDefaultHoldability());        
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return prepareCall(sql, resultSetType, resultSetConcurrency, protocolSession.getDefaultHoldability());        
    }
    
    // JDBC 3.0 methods
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        try {
            if (autoGeneratedKeys == Statement.NO_GENERATED_KEYS) {
            	PreparedStatement dds = prepareStatement(sql);
                if (licenseRestricted && licenseFull) {
                    ((GreenplumPreparedStatement)dds).markRestricted();
                }
                return dds;
            }
            if (autoGeneratedKeys != Statement.RETURN_GENERATED_KEYS) {
                String [] params = new String[] { "Connection.prepareStatement" };
                throw  errorFactory.createWithParams(6069, params);
            }
            if (!getMetaData().supportsGetGeneratedKeys()) {
                String [] params = new String[] { "Connection.prepareStatement" };
                throw  errorFactory.createWithParams(6003, params);
            }
            generatedKeysRequested = true;
            PreparedStatement dds = prepareStatement(sql);
            if (licenseRestricted && licenseFull) {
                ((GreenplumPreparedStatement)dds).markRestricted();
            }
            return dds;
        } finally {
            generatedKeysRequested = false;
        }
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
    	try {
    		if (protocolSession.supportsGeneratedColumns) {
                
                if(columnIndexes == null || columnIndexes.length == 0) {
                    String [] params = new String[] { "Connection.prepareStatement(String, int[])" };
                    throw  errorFactory.createWithParams(6069, params);
                }
                else {
                    resultColumns = new ResultColumn();
                    generatedColumnNames = new String[columnIndexes.length];
                    describeColumns(sql, columnIndexes, generatedColumnNames, resultColumns);
                }
            	PreparedStatement dds = prepareStatement(sql);
                if (licenseRestricted && licenseFull) {
                    ((GreenplumPreparedStatement)dds).markRestricted();
                }
                return dds;
                
    		} else if ((getMetaData()).supportsGetGeneratedKeys() && (workarounds & 1) > 0) {    		
                if(columnIndexes == null) {
                    String [] params = new String[] { "Connection.prepareStatement(String, int[])" };
                    throw  errorFactory.createWithParams(6069, params);
                }
                if(columnIndexes.length != 1) {
                    String [] params = new String[] { "indexes" };
                    throw  errorFactory.createWithParams(6118, params);
                }
                PreparedStatement dds = prepareStatement(sql, 
                        Statement.RETURN_GENERATED_KEYS);
                if (licenseRestricted && licenseFull) {
                    ((GreenplumPreparedStatement)dds).markRestricted();
                }
                return dds;
            } else {
                String [] params = new String[] { "Connection.prepareStatement(String, int[])" };
                throw  errorFactory.createWithParams(6003, params);
            }
    	} finally {
            generatedColumnNames = null;
    		resultColumns = null;
    	}
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
    	try {
    		if (protocolSession.supportsGeneratedColumns) {
                
                if(columnNames == null || columnNames.length == 0) {
                    String [] params = new String[] { "Connection.prepareStatement(String, String[])" };
                    throw  errorFactory.createWithParams(6069, params);
                }
                generatedColumnNames = columnNames;
                if (protocolSession.supportsGeneratedColumnNames()) {
                	
                    resultColumns = new ResultColumn();
                    describeColumnNames(sql, columnNames, resultColumns);
                } else {
                	
                    resultColumns = null;
                }

            	PreparedStatement dds = prepareStatement(sql);
                if (licenseRestricted && licenseFull) {
                    ((GreenplumPreparedStatement)dds).markRestricted();
                }
                return dds;
                
    		} else if ((getMetaData()).supportsGetGeneratedKeys() && (workarounds & 1) > 0) {
                
                if(columnNames == null) {
                    String [] params = new String[] { "Connection.prepareStatement(String, String[])" };
                    throw  errorFactory.createWithParams(6069, params);
                }
                if(columnNames.length != 1) {
                    String [] params = new String[] { "names" };
                    throw  errorFactory.createWithParams(6118, params);
                }
                PreparedStatement dds = prepareStatement(sql, 
                        Statement.RETURN_GENERATED_KEYS);
                if (licenseRestricted && licenseFull) {
                    ((GreenplumPreparedStatement)dds).markRestricted();
                }
                return dds;                

    		} else {
                String [] params = new String[] { "Connection.prepareStatement(String, String[])" };
                throw  errorFactory.createWithParams(6003, params);
            }
    	} finally {
    		generatedColumnNames = null;
    		resultColumns = null;
    	}
    }

    public void  setStatementChecked() {
        isStatementChecked = true;
    }
    
    public synchronized void setAttribute(String attr, Object val) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (attr == null || !(val instanceof java.lang.String)) {
            return;
        }
        
        String strVal = (String) val;
        if (strVal == null) { 
            strVal = "";
        }
        
        if (attr.equalsIgnoreCase("AccountingInfo")) {
            setClientAccountingInfo(strVal);
            return;
        } else if (attr.equalsIgnoreCase("ApplicationName")) {
            setClientApplicationName(strVal);
            return;
        } else if (attr.equalsIgnoreCase("ClientHostName")) {
            setClientHostName(strVal);
            return;
        } else if (attr.equalsIgnoreCase("ClientUser")) {
            setClientUser(strVal);
            return;
        } else if (attr.equalsIgnoreCase("ProgramID")) {
            setClientProgramID(strVal);
            return;
        }
        this.protocolSession.setAttribute(attr, (Object) strVal);
        if (failoverMode != 0 && !replaying) {
        	Object[] attribValue = { attr, strVal };
            statementLog.put("setAttribute", attribValue);
        }
    }
    
    public synchronized Object getAttribute(String attr) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (attr == null) {
            return null;
        }
        if (attr.equalsIgnoreCase("AccountingInfo")) {
            return accountingInfo;
        } else if (attr.equalsIgnoreCase("ApplicationName")) {
            return clientApplicationName;
        } else if (attr.equalsIgnoreCase("ClientHostName")) {
            return clientHostName;            
        } else if (attr.equalsIgnoreCase("ClientUser")) {
            return clientUser;
        } else if (attr.equalsIgnoreCase("ProgramID")) {
            return programId;
        }
        return protocolSession.getAttribute(attr);
    }

    public synchronized void setClientApplicationName(String clientApplicationName) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (clientApplicationName == null) {
            String [] param = { "ExtConnection.setClientApplicationName" };
            throw errorFactory.createWithParams(6069, param);
        }
        
        if (clientApplicationName.compareTo(this.clientApplicationName) == 0) {
            return;
        }
        
        String result;
        try {
            result = protocolSession.setApplicationName(clientApplicationName);
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
            result = protocolSession.setApplicationName(clientApplicationName);
        }
        if (!result.equals(clientApplicationName)) {
            warnings.addSimpleWarning(6100);
        }
        this.clientApplicationName = result;
        
        if (failoverMode != 0 && !replaying) {
            statementLog.put("setClientApplicationName", clientApplicationName);
        }
    }
    
    public synchronized String getClientApplicationName() throws SQLException {
        return this.clientApplicationName;
    }

    public void setApplicationName(String clientApplicationName) throws SQLException {
        setClientApplicationName(clientApplicationName);
    }

    public String getApplicationName() throws SQLException {
        return getClientApplicationName();
    }

    public synchronized void setClientHostName(String clientHostName) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (clientHostName == null) {
            String [] param = { "ExtConnection.setClientHostName" };
            throw errorFactory.createWithParams(6069, param);
        }
        
        if (clientHostName.compareTo(this.clientHostName) == 0) {
            return;
        }
        
        String result;
        try {
            result = protocolSession.setClientHostName(clientHostName);
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
            result = protocolSession.setClientHostName(clientHostName);
        }
        if(!result.equals(clientHostName)){
            warnings.addSimpleWarning(6100);
        }
        this.clientHostName = result;
        if (failoverMode != 0 && !replaying) {
            statementLog.put("setClientHostName", clientHostName);
        }
    }
    
    public synchronized String getClientHostName() throws SQLException {
        return this.clientHostName;
    }
    
    public synchronized void setClientUser(String clientUser) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (clientUser == null) {
            String [] param = { "ExtConnection.setClientUser" };
            throw errorFactory.createWithParams(6069, param);
        }
        
        if (clientUser.compareTo(this.clientUser) == 0) {
            return;
        }
        
        String result;
        try {
            result = protocolSession.setClientUser(clientUser);
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
            result = protocolSession.setClientUser(clientUser);
        }
        if (!result.equals(clientUser)) {
            warnings.addSimpleWarning(6100);
        }
        this.clientUser = result;
        if (failoverMode != 0 && !replaying) {
            statementLog.put("setClientUser", clientUser);
        }
    }
    
    public synchronized String getClientUser() throws SQLException {
        return this.clientUser;
    }
    
    public synchronized void setClientAccountingInfo(String accountingInfo) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (accountingInfo == null) {
            String [] param = { "ExtConnection.setClientAccountingInfo" };
            throw errorFactory.createWithParams(6069, param);
        }
        
        if (accountingInfo.compareTo(this.accountingInfo) == 0) {
            return;
        }
        
        String result;
        try {
            result = protocolSession.setAccountingInfo(accountingInfo);
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
            result = protocolSession.setAccountingInfo(accountingInfo);
        }
        if (!result.equals(accountingInfo)) {
            warnings.addSimpleWarning(6100);
        }
        this.accountingInfo = result;
        if (failoverMode != 0 && !replaying) {
            statementLog.put("setClientAccountingInfo", accountingInfo);
        }
    }
    
    public synchronized String getClientAccountingInfo() throws SQLException {
        return this.accountingInfo;
    }

    public void setAccountingInfo(String accountingInfo) throws SQLException {
        setClientAccountingInfo(accountingInfo);
    }

    public String getAccountingInfo() throws SQLException {
        return getClientAccountingInfo();
    }
    
    public synchronized void setClientProgramID(String programId) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (programId == null) {
            String [] param = { "ExtConnection.setClientProgramID" };
            throw errorFactory.createWithParams(6069, param);
        }
        
        if (programId.compareTo(this.programId) == 0) {
            return;
        }
        
        String result;
        try {
            result = protocolSession.setProgramID(programId);
        } catch (SQLException e) {
            if (!failover(e)) {
                throw e;
            }
            replayState(null);
            result = protocolSession.setProgramID(programId);
        }
        if (!result.equals(programId)) {
            warnings.addSimpleWarning(6100);
        }
        this.programId = result;
        if (failoverMode != 0 && !replaying) {
            statementLog.put("setClientProgramID", programId);
        }
    }
    
    public synchronized String getClientProgramID() throws SQLException {
        return this.programId;
    }

    public void setProgramID(String programId) throws SQLException {
        setClientProgramID(programId);
    }

    public String getProgramID() throws SQLException {
        return getClientProgramID();
    }

    public synchronized String getCurrentUser() throws SQLException {
        if (currentUser == null) {
            currentUser = protocolSession.getCurrentUser();
            initialUser = currentUser;
        }
        return currentUser;
    }
    
    public synchronized void setCurrentUser(String clientIdentifier) throws SQLException {
        setCurrentUser(clientIdentifier, null);
    }

    public synchronized void setCurrentUser(String clientIdentifier, Properties properties) throws SQLException {
        if (! supportsReauthentication()) {
            throw errorFactory.create(6119);
        }
        if (clientIdentifier == null) {
            String [] param = { "ExtConnection.setCurrentUser" };
            throw errorFactory.createWithParams(6069, param);
        }
    	if (currentUser == null) {
            currentUser = protocolSession.getCurrentUser();
            initialUser = currentUser;    		
    	}
        if (clientIdentifier.equals(currentUser)) {
            return;
        }
        if (transactionStarted) {
            String [] param = { "setCurrentUser" };
            throw errorFactory.createWithParams(6124, param);
        }
        try {
            try {
            	protocolSession.setCurrentUser(clientIdentifier, properties);
            } catch (SQLException e) {
                if (!failover(e)) {
                    throw e;
                }
                replayState(null);
            	protocolSession.setCurrentUser(clientIdentifier, properties);
            }
        } finally {
            try {
                currentUser = protocolSession.getCurrentUser();
            } catch (SQLException e) {
                if (!failover(e)) {
                    throw e;
                }
                replayState(null);
                currentUser = protocolSession.getCurrentUser();
            }
        }
        if (failoverMode != 0 && !replaying) {
            Object[] attribs = { new String(clientIdentifier), properties};
            statementLog.put("setCurrentUser2", attribs);
        }

    }
    
    public synchronized void setCurrentUser(Subject subject) throws SQLException {
        setCurrentUser(subject, null);
    }
    
    public synchronized void setCurrentUser(Subject subject, Properties properties) throws SQLException {
        if (! supportsReauthentication()) {
            throw errorFactory.create(6119);
        }
        if (subject == null) {
            String [] param = { "ExtConnection.setCurrentUser" };
            throw errorFactory.createWithParams(6069, param);
        }
        Set principals = subject.getPrincipals();
        // exactly one principal is required
        if (principals.size() != 1) {
            throw errorFactory.create(6120);
        }
        Principal prin = (Principal) principals.iterator().next();
        String personalName = prin.getName();
        if (prin instanceof X500Principal) {
            // use the common name of an X.500 principal
            int pos = personalName.indexOf("CN=");
            if (pos == -1) {
                pos = personalName.indexOf("cn=");
            }
            if (pos == -1) {
                throw errorFactory.create(6134);
            }
            int cn_end_pos = personalName.indexOf(',', pos);
            if (cn_end_pos == -1) {
                throw errorFactory.create(6134);
            }
            personalName = personalName.substring(pos+3, cn_end_pos);
        }
        setCurrentUser(personalName, properties);
    }
    
    public synchronized void resetUser() throws SQLException {
        if (! supportsReauthentication()) {
            throw errorFactory.create(6119);
        }
        if (currentUser != null && ! currentUser.equals(initialUser)) {
            if (transactionStarted) {
                String [] params = { "resetUser" };
                throw errorFactory.createWithParams(6124, params);
            }
            try {
                try {
                    protocolSession.resetUser();
                } finally {
                    currentUser = protocolSession.getCurrentUser();
                }
            } catch (SQLException e) {
                if (!failover(e)) {
                    throw e;
                }
                replayState(null);
            }
        }
    }
    
    public synchronized boolean supportsReauthentication() throws SQLException {
        return protocolSession.supportsReauthentication();
    }
    
    // Used to validate before before using the property in the protocol
    final void checkTransactionSupport(boolean autoCommit) throws SQLException {

        if (transactionSupport == -1) {
            transactionSupport = getMetaData().supportsTransactions() ? 1 : 0;
        }
        // ignore if setting autocommit true
        if (!autoCommit && transactionSupport == 0) {
            throw errorFactory.createWithState(6113, "HYC00");
        }
    }

    // Describes the given columns of the table targeted by an INSERT statement
    protected ResultSetMetaDataImpl getResultSetMetaData(String nativeSQL,
            String columnList) throws SQLException {
        
    	SqlTokenizer sqlTokens = new SqlTokenizer();
        String tableName = null;
        sqlTokens.setInput(nativeSQL, '\'', '"');
        SqlToken token = sqlTokens.next();
        boolean inLeading = false;              
        
        while (token.type != 6
                && token.type != 11) {
            if (inLeading) {
                if (token.type == 9
                        && token.text.toLowerCase().equals("values")) {
                    break; //We reached the end of our insert statement             
                }
                tableName += token.text;              
            } else {              
                if(token.type == 9) {
                    if(!token.text.toLowerCase().equals("insert")) {
                        break; //Currently we only support inserts
                    }
                    token = sqlTokens.next();
                    while(token.type == 17) {
                        token = sqlTokens.next();
                    }           
                    if(token.text.toLowerCase().equals("into")) {
                        token = sqlTokens.next(); //We are at the table name.
                        while(token.type == 17) {
                            token = sqlTokens.next();
                        }
                    }
                    tableName = token.text;
                    inLeading = true;
                }
            }
            token = sqlTokens.next();
        }
        
        if (tableName == null || tableName.length() == 0) {
            return null; //There was an error with the insert statement.
        }
        
        String describeQuery = "select " + columnList + " from " + tableName + " where 0=1";

        return (ResultSetMetaDataImpl) JdbcWrapperFactory.instance.newStatement(
                this, ResultSet.TYPE_FORWARD_ONLY, 1007,
                protocolSession.getDefaultHoldability()).executeQuery(describeQuery)
                .getMetaData();
    }
    
    protected void describeColumns(String nativeSQL, int[] columnIndexs,
            String[] columnNames, ResultColumn resultColumns)
            throws SQLException {
    	
        ResultSetMetaDataImpl rsmd = getResultSetMetaData(nativeSQL, "*");
        
        if (rsmd == null) {
            return;
        }
        
        int colCount = rsmd.getColumnCount();
        int index = 0;
        
        int size = columnIndexs.length;        
        for (int i = 0; i < size; i++) {
            index = columnIndexs[i];
            if (index > colCount) {
                String [] params = new String [] { "Connection.prepareStatement(String, int[])" };
                throw errorFactory.createWithParams(6069, params);
            }
            columnNames[i] = rsmd.getColumnName(index);
            resultColumns.add(rsmd.columnInfo.getColumn(index));
        }
    }
    
    protected void describeColumnNames(String nativeSQL, String[] columnNames,
            ResultColumn resultColumns) throws SQLException {
        
    	StringBuilder queryBuilder = new StringBuilder(columnNames[0]);
        for (int i = 1; i < columnNames.length; i++) {
            queryBuilder.append(",");
            queryBuilder.append(columnNames[i]);
        }
        
        ResultSetMetaDataImpl rsmd = getResultSetMetaData(nativeSQL, queryBuilder.toString());

        if (rsmd == null) {
            return;
        }
        
        int colCount = rsmd.getColumnCount();
        
        int size = columnNames.length;
        
        for (int i = 1; i <= size; i++) {
            resultColumns.add(rsmd.columnInfo.getColumn(i));
        }
    }

    public synchronized Properties getClientInfo() throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        Properties props = new Properties();
        props.put("AccountingInfo", accountingInfo);
        props.put("ApplicationName", clientApplicationName);
        props.put("ClientHostName", clientHostName);
        props.put("ClientUser", clientUser);
        props.put("ProgramID", programId);
        this.protocolSession.addClientInfo(props);
        return props;
    }

    public synchronized String getClientInfo(String name) throws SQLException {
        
        // Requires connected
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        } 
        
        return (String) getAttribute(name);
    }

    public synchronized void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException {
    	String [] param = { "Connection.setClientInfo(Properties properties)" };
    	throw clientInfoException(errorFactory.createWithParams(6137, param));
    }

    public synchronized void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
        String [] params = {"Connection.setClientInfo(String name, String value)"};
        throw clientInfoException(errorFactory.createWithParams(6137, params));
    }

    private static java.sql.SQLClientInfoException clientInfoException(SQLException e) {
        return new java.sql.SQLClientInfoException(e.getMessage(), e.getSQLState(), e.getErrorCode(), null, e);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
        setNetworkTimeout(milliseconds);
    }

    public final boolean isValid(int timeout) throws SQLException {
        
        if (timeout < 0) {
            String [] param = new String [] {"Connection.isValid"};
            throw errorFactory.createWithParams(6069, param);
        }
        boolean isClosed = true; // assume isClosed
        isClosed = protocolSession == null;
        if (!isClosed) {
            synchronized(this) { // close() can set protocolSession to null mid stream
                switch (protocolSession.state) {
                    case 1:
                        isClosed = true;
                        break;
                    case 2:
                        isClosed = !(protocolSession.isValid(timeout));
                    default:
                        // Leave closed == false
                        break;
                }
            }            
        }
        return !isClosed;
    }

    public ExtStatementPoolMonitor getStatementPoolMonitor()
            throws SQLException {
        // Requires connected.
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory
                    .create(6009);
        }

        return statementPoolMonitor;
    }
    
    private final void applyNetworkTimeout(ConnectionState array) {

        String inputValue = connectionProps.getProperty("defaultNetworkTimeout");
        
        if (inputValue != null) {
            if (array.supportsNetworkTimeout()) {
                int timeoutVal = 0;
                try {
                    timeoutVal = Integer.parseInt(inputValue);
                    if (timeoutVal > 0) {                
                        try {
                            // the socket timeout is the configured value plus a tolerance of 5
                            final int socketTO = timeoutVal + 5;
                            array.getSocket().setSoTimeout(socketTO);
                            this.networkTimeoutMillis = socketTO;
                        } catch (Exception e) {
                            SQLException se = errorFactory.convert(e);
                            warnings.addException(se);
                        }                        
                    } else {
                        String [] param = { "'defaultNetworkTimeout'" };
                        warnings.addWarning(6183, param);
                    }
                } catch (Exception e) {
                    String [] param = { "'defaultNetworkTimeout'" };
                    warnings.addWarning(6183, param);
                }
            } else {
                warnings.addSimpleWarning(6188);
            }
        }     
    }
    
    private final void connectToAlternates(ConnectionState pdr)
            throws SQLException {
        SQLException result = null; // first connection error

        SQLException next = null; // last connection error
        int tempAlternateIndex = alternateIndex;
        for (int count = 0; count < retryCount; count++) {
            boolean val = false;
            int size = 0;
            if (alternateProtocols != null && failoverMode != 0) {
                size = alternateProtocols.size();
            } else {
                size = connectionPropsList.size();
            }

            for (int i = tempAlternateIndex; i < size; i++) {
                alternateIndex = i + 1;
                ConnectionProperties props;

                if (alternateProtocols != null && failoverMode != 0) {
                    props = (ConnectionProperties) connectionPropsList.get(0);
                } else {
                    props = (ConnectionProperties) connectionPropsList.get(i);

                }
                if (props == null) {
                    continue;
                }

                try {
                    if (isClosing()) { // could be closing because of a failover failing.
                        return;
                    }
                	                	
                    pdr.properties = props;
                    pdr.setState(2);
                    pdr.connect();

                    applyNetworkTimeout(pdr);

                    // attach earlier failures as warnings
                    while (result != null) {
                        warnings.addException(result);
                        result = result.getNextException();
                    }

                    if (next != null) {
                        String[] params = new String[3];
                        params[0] = props.getProperty("serverName");
                        params[1] = props.getProperty("portNumber");
                        params[2] = pdr.getServerInfo();

                        warnings.addParameterizedStateWarning(6141, params,
                            "01000");
                    }
                    return; // successfully made connection to one server
                } catch (SQLException e) {
                    String [] param = { connectionProps.getProperty("serverName") };
		    UtilException temp = new UtilException(1021, param);
                    String msg = temp.getMessage();
                    if (e.getSQLState().startsWith("08")) { // connection error
                        if ((e.getMessage().indexOf(msg)) != -1) {
                            val = true;
                            if (alternateProtocols != null && failoverMode != 0)
                                alternateProtocols.set(i, null);
                            else
                                connectionPropsList.set(i, null);
                        }
                        if (result == null)
                            result = e;
                        if (next != null)
                            next.setNextException(e);
                        next = e;
                    } else {
                        throw e;
                    }
                }
            }
            if (val == true && size == 1) {
               throw result;
               
            }
            connectionPropsList = buildConnectionList(connectionPropsList,
                connectionProps, alternateServers, loadBalancing);
            tempAlternateIndex = alternateIndex = 0;

            // Wait a bit before the next attempt
            if (connectionRetryDelay > 0) {
                try {
                    Thread.sleep(connectionRetryDelay * 1000);
                } catch (InterruptedException ee) {}
            }
        }

        // All servers failed.
        if (alternateServers != null && alternateServers != "") {
            String [] param = { alternateServers };
            SQLException newEx = errorFactory.createWithParamsAndState(6142, param, "08S01");
            newEx.setNextException(result);
            result = newEx;
        }
        throw result;
    }

    public void reconnectAlternate() throws SQLException {
        alternateProtocolSession = JdbcWrapperFactory
            .createProtocol(databaseName);
        alternateProtocolSession.init(this, connectionProps, warnings,
            errorFactory, clientInfo);
        connectToAlternates(alternateProtocolSession);

    }

    final boolean failover(SQLException e) throws SQLException {
        if (failoverMode == 0 || e.getSQLState() == null
            || !(e.getSQLState().startsWith("08")))
            return false;
        try {
            if (alternateProtocolSession == null) {
                reconnectAlternate();
            }

            protocolSession = alternateProtocolSession;
            alternateProtocolSession = null;
            currentCatalog = null;
            currentUser = "";
            clientApplicationName = "";
            clientHostName = "";
            clientUser = "";
            accountingInfo = "";
            programId = "";
            protocolSession.readServerInfo();
            
            applyInitializationString(); // May throw SQLException
            protocolSession.afterConnect();
        } catch (SQLException ee) {
            String [] param = { alternateServers };
            SQLException e2 = errorFactory.createWithParamsAndState(6144, param, "08S01");
            e2.setNextException(ee);
            throw e2;
        }
        return true;
    }

    // Replays the logged statements and connection settings on the new server after a failover
    final void replayState(BaseStatement2 statement) throws SQLException {
        replaying = true;

        String destination = protocolSession.properties
            .getProperty("serverName");
        String port = protocolSession.properties
            .getProperty("portNumber");
        String instance = protocolSession.getServerInfo();
        boolean replayable = false;

        // reload the metadata for the new server
        if (metaData != null) {
            metaData.metaDataInfo = null;
            MetaDataInfo dmdi = protocolSession.getMetaDataInfo();
            dmdi.setConnection(this);
            metaData.init(this, dmdi);
        }

        try {
            for (Map.Entry entry : (Set<Map.Entry>) statementLog.entrySet()) {
                String cmd = (String) entry.getKey();
                if (cmd.startsWith("CS")) {
                    BaseStatement2 dds = (BaseStatement2) entry.getValue();
                    try {
                        if (dds != null && dds.queryContext != null) {
                            dds.replayError = null; // reset errors
                            dds.replayFailed = false;
                            dds.queryContext.setProtocol(protocolSession);
                            dds.resetForReplay();
                            dds.currentState = dds.initialState;
                            dds.reprepare();
                            if ( ((QueryStatement)dds.queryContext).query != null
                                    && ((QueryStatement)dds.queryContext).query
                                        .isReplayable(protocolSession.replayOptions) ) {
                                replayable = true;
                            } else {
                                replayable = false;
                            }
                            if ( !replayable && ( dds instanceof GreenplumPreparedStatement || dds == statement) ) {
                                String [] param = new String[1];
                                if ( ((QueryStatement)dds.queryContext).query != null ) {
                                    param[0] = ((QueryStatement)dds.queryContext).query.getSql();
                                } else {
                                    param[0] = null;
                                }
                                dds.replayError = errorFactory.createWithParams(6139, param);
                            }
                        }
                        continue;
                    } catch (SQLException e) {
                        if (dds.replayError != null) {
                            e.setNextException(dds.replayError);
                        }
                        
                        if (failoverGranularity == 0) {
                            if (failoverMode != 1 && autoCommit) {
                                String [] param = { destination, port, instance }; 
                                SQLException e2 = errorFactory.createWithParamsAndState(6138, param, "40001");
                                e2.setNextException(e);
                                dds.replayError = e2;
                                continue;
                            }
                            dds.replayError = e;
                            continue;
                        }
                        dds.replayError = e;
                        throw e;
                    }
                }
                if (cmd.startsWith("EX")) {
                    BaseStatement2 dds = (BaseStatement2) entry.getValue();
                    if (dds != null && dds.queryContext != null && failoverMode == 2
                            && dds.replayError == null && autoCommit && replayable) {
                        try {
                            dds.reexecute();
                        } catch (SQLException e) {
                            if (failoverGranularity != 0) {
                                dds.replayError = e;
                                throw e;
                            }
                            if (failoverMode != 1 && autoCommit) {
                                String [] param = { destination, port, instance }; 
                                SQLException e2 = errorFactory.createWithParamsAndState(6138, param, "40001");
                                e2.setNextException(e);
                                dds.replayError = e2;
                            } else {
                                dds.replayError = e;
                            }
                        }
                        if (dds.replayError == null) {
                            try {
                                dds.repositionCursor();
                            } catch (SQLException e) {
                                if (failoverGranularity != 0 && failoverGranularity != 1) {
                                    dds.replayError = e;
                                    throw e;
                                }
                                String [] param = { destination, port, instance }; 
                                SQLException e2 = errorFactory.createWithParamsAndState(6145, param, "40003");
                                e2.setNextException(e);
                                dds.replayError = e2;
                            }
                        }
                        if (dds.replayError == null) {
                            String [] param = { destination, port, instance }; 
                            dds.warnings.addParameterizedStateWarning(6140, param, "01000");
                        }
                    }
                    continue;
                }
                if (cmd.equals("setAutoCommit")) {
                    setAutoCommit((Boolean) entry.getValue());
                } else if (cmd.equals("setCatalog")) {
                    setCatalog((String) entry.getValue());
                } else if (cmd.equals("setHoldability")) {
                    setHoldability((Integer) entry.getValue());
                } else if (cmd.equals("setReadOnly")) {
                    setReadOnly((Boolean) entry.getValue());
                } else if (cmd.equals("setTransactionIsolation")) {
                    setTransactionIsolation((Integer) entry.getValue());
                } else if (cmd.equals("setClientAccountingInfo")) {
                    setClientAccountingInfo((String) entry.getValue());
                } else if (cmd.equals("setClientApplicationName")) {
                    setClientApplicationName((String) entry.getValue());
                } else if (cmd.equals("setClientHostName")) {
                    setClientHostName((String) entry.getValue());
                } else if (cmd.equals("setClientUser")) {
                    setClientUser((String) entry.getValue());
                } else if (cmd.equals("setCurrentUser2")) {
                    Object[] attribs = (Object[]) entry.getValue();
                    setCurrentUser((String) attribs[0], (Properties) attribs[1]);
                } else if (cmd.equals("setClientProgramID")) {
                    setClientProgramID((String) entry.getValue());
                } else if (cmd.equals("setAttribute")) {
                    Object[] attribValue = (Object[]) entry.getValue();                  
                    setAttribute((String)attribValue[0], attribValue[1]);
                }

            }
        } catch (SQLException e) {
            if (savedStatements != null) {
                int length = savedStatements.size();
                for (int i = 0; i < length; i++) {
                    BaseStatement2 dds = (BaseStatement2) savedStatements.get(i);
                    String [] param = { alternateServers };
                    SQLException e2 = errorFactory.createWithParamsAndState(6143,
                        param, "08S01");
                    if (dds.replayError == null) {
                        dds.replayError = e2;
                    } else {
                        e2.setNextException(dds.replayError);
                        dds.replayError = e2;
                    }
                }
            }
            close();
            if (statement != null) {
                statement.replayFailed = true;
                throw statement.replayError;
            }
            String [] param = { alternateServers };
            throw errorFactory.createWithParamsAndState(6143, param,
                "08S01");
        } finally {
            replaying = false;
        }

        if ((failoverMode == 1 || !autoCommit) && savedStatements != null) {
            int length = savedStatements.size();
            for (int i = 0; i < length; i++) {
                BaseStatement2 dds = (BaseStatement2) savedStatements.get(i);
                String [] param = { destination, port, instance };
                SQLException e = errorFactory.createWithParamsAndState(6138,
                    param, "40001");
                if (dds.replayError == null) {
                    dds.replayError = e;
                } else {
                    e.setNextException(dds.replayError);
                    dds.replayError = e;
                }
            }
        }

        if (!autoCommit && savepoints != null) {
            // savepoints do not survive a failover
            savepoints.invalidateAll();
            savepoints = null;
        }
        commitDeferred = true;
        if (statement != null && statement.replayError != null) {
            statement.replayFailed = true;
            throw statement.replayError;
        }
    }

    public boolean isBulkLoadEnabled() {
        return bulkLoadEnabled;
    }

    public int getBulkLoadBatchSize() {
        return bulkLoadBatchSize;
    }

    public int getBulkLoadProtocol() {
        return bulkLoadProtocol;
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        String [] param = { "Connection.createArrayOf(String typeName, Object[] elements)" };
        throw errorFactory.createWithParams(6137, param);
    }

    public Blob createBlob() throws SQLException {
        if (protocolSession == null
                || protocolSession.state == 1) {
            throw errorFactory
                    .create(6009);
        }
        DataBuffer data = new DataBuffer();
        BlobImpl blob = new BlobImpl(errorFactory, data);
        return new BlobWrapper(blob, this, errorFactory);
    }

    public Clob createClob() throws SQLException {
        if (protocolSession == null
                || protocolSession.state == 1) {
            throw errorFactory
                    .create(6009);
        }
        DataBuffer data = new DataBuffer();
        ClobSource clobSrc = new ClobSource(errorFactory, data);
        return new ClobImpl(clobSrc, this, errorFactory);
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        if (!protocolSession.supportsStruct()) {
        	 String [] param = { "Connection.createStruct(String typeName, Object[] attributes)" };
             throw errorFactory.createWithParams(6137, param);
        }
        return protocolSession.createStruct(typeName, attributes);
    }

    public Array createArray(String typeName, Object[] elements) throws SQLException {
        if (!protocolSession.supportsArray()) {
        	String [] param = { "Connection.createArray(String typeName, Object[] elements)" };
            throw errorFactory.createWithParams(6137, param);
        }
        return protocolSession.createArray(typeName, elements);
    } 

    public String getCommunicationCharset() throws SQLException {
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        return protocolSession.getCommunicationCharset();        
    }

    public String getUnicodeCommunicationCharset() throws SQLException {   
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        return protocolSession.getUnicodeCommunicationCharset();        
    }
        
    public int getNetworkTimeout() throws SQLException {
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (!protocolSession.supportsNetworkTimeout()) {
            throw errorFactory.create(6189);                        
        }
        
        if (networkTimeoutMillis == 0) {
            return 0;
        }
        return networkTimeoutMillis - 5; // remove the tolerance added when it was set
    }
    
    public void setNetworkTimeout(int milliseconds) throws SQLException {
        if (protocolSession == null || protocolSession.state == 1) {
            throw errorFactory.create(6009);
        }
        
        if (!protocolSession.supportsNetworkTimeout()) {
            throw errorFactory.create(6189);                        
        }
        
        if (milliseconds < 0) {
            String [] param = { String.valueOf(milliseconds) };
            throw errorFactory.createWithParams(6190, param);            
        }

        try {
            // a non-zero timeout gets a tolerance of 5
            int theTimeout = milliseconds;
            if (0 != theTimeout) {
                theTimeout += 5;
            }
            
            protocolSession.getSocket().setSoTimeout(theTimeout);
            this.networkTimeoutMillis = theTimeout;
        } catch (Exception e) {            
            throw errorFactory.convert(e);                        
        }
    }

    public String getDriverVersion() throws SQLException {
        String pfVersion;
        String buildID;
        try {
            PropertyResource table = new PropertyResource(protocolSession
                .getClass(), databaseName.toLowerCase() + ".properties");
            pfVersion = table.load().getProperty("buildid", "??");
            buildID = getBuildId();
        } catch (UtilException e) {
            throw errorFactory.convert(e);
        }
        String productVersion = ""+BaseDatabaseMetaData.getVersionNumber("driverMajorVersion", this) +
            "." + BaseDatabaseMetaData.getVersionNumber("driverMinorVersion", this) + 
            "." + BaseDatabaseMetaData.getVersionNumber("servicePackNumber", this) + 
            ".";
        return productVersion + pfVersion + buildID ;
    }

    final String getBuildId() throws UtilException {
        PropertyResource table = new PropertyResource(getClass(), "base.properties");
        String baseVersion = table.load().getProperty("buildid", "??");
        table = new PropertyResource(new UtilVersion().getClass(), "util.properties");
        String utilVersion = table.load().getProperty("buildid", "??");
        return protocolSession.formatBuildId(" (F" + baseVersion + ".U" + utilVersion + ")");
    }
}
