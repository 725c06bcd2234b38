/*
 * Answers JDBC DatabaseMetaData and ExtDatabaseMetaData questions for one BaseConnection, taking
 * almost every answer from a shared MetaDataInfo cache. The scalar methods lock the connection,
 * run checkConnection, call cache.load(n) for item n when the matching field is still null, and
 * then return that field, so an item is normally loaded once and reused. The catalog methods
 * describe their result columns with ColumnInfo2 and pack the caller's arguments into
 * MetadataParameters. The cache then returns either a QueryFilter or SQL for a numbered request,
 * and BaseStatement2.executeMetadata runs it. init must run before any other method, because every
 * locked method synchronizes on the connection field.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.ResourceProperties;
import com.seltera.jdbc.extensions.ExtDatabaseMetaData;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;

public class BaseDatabaseMetaData implements java.sql.DatabaseMetaData, ExtDatabaseMetaData {
    private static String footprint = "$Revision: #8 $";

    /**
     * This is also the monitor that every synchronized method locks. checkConnection sets it to
     * null once the session is unusable, and only init assigns it again.
     */
    protected BaseConnection connection;

    /**
     * A null wrapper field in the cache means the item is not yet known. The getters below call
     * load with the item number and then read the same field.
     */
    protected MetaDataInfo cache; // Provides SQL and methods for generating meta data

    MetaDataInfo metaDataInfo; // the cache as BaseConnection resets it before init

    /**
     * Builds the SQLExceptions thrown here from numeric codes such as 6002, 6009 and 6045. init
     * takes it from the connection's errorFactory.
     */
    protected ErrorFactory messages;

    /**
     * Leaves every field null. init must therefore be called before any other method, or the first
     * synchronized(this.connection) throws NullPointerException.
     */
    public BaseDatabaseMetaData() {
          // do nothing.
    }

    /**
     * Same as the no-argument constructor followed by init with the same two arguments. Any
     * exception from init propagates out of construction.
     */
    public BaseDatabaseMetaData(BaseConnection baseConnection, MetaDataInfo metaDataCache) throws SQLException {
        this.init(baseConnection, metaDataCache);
    }

    /**
     * Stores the connection, its error factory and the cache. Calling it again points this object
     * at a different connection and cache, with no other state to reset.
     */
    public void init(BaseConnection baseConnection, MetaDataInfo metaDataCache) throws SQLException {
        this.messages = baseConnection.errorFactory;
        this.connection = baseConnection;
        // Assignment runs right to left, so metaDataInfo is set first and cache receives the same
        // reference. The two fields always hold one object.
        this.cache = this.metaDataInfo = metaDataCache;
    }

    // ----------------------------------------------------------------------
    private final void checkConnection()  throws SQLException {
        // Detaches this object when the connection has no protocol session or the session's
        // ConnectionState.state equals 1. Only init sets the field again, so the detachment is
        // permanent for this instance.
        if (this.connection != null) {
            // The null test comes first, so the cast to ConnectionState is reached only for a
            // non-null session.
            if(this.connection.protocolSession == null
               || ((ConnectionState)this.connection.protocolSession).state == 1)  {
                this.connection = null;
            }
        }
        // Also covers a connection that was already null on entry. Either way the caller gets the
        // error built for code 6009 rather than a result.
        if (this.connection == null) {
            throw this.messages.create(6009);
        }
    }

    // ----------------------------------------------------------------------
    public boolean allProceduresAreCallable() throws SQLException {
        // Locking the connection serializes cache loads and reads with every other method that
        // locks the same object. Item 1 is loaded on first use, and the unboxing after it depends
        // on load having filled the field.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.allProceduresAreCallable == null)
                this.cache.load(1);
            return this.cache.allProceduresAreCallable.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean allTablesAreSelectable() throws SQLException {
        // Item 2, in the same lazy pattern. After the first successful load, the cached Boolean
        // answers every later call without another load.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.allTablesAreSelectable == null)
                this.cache.load(2);
            return this.cache.allTablesAreSelectable.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public String getURL() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            String head = "jdbc:pivotal:" + this.connection.databaseName.toLowerCase() + ":";
            String s = this.connection.connectionProps.getValue("serverName");

            // The port is read only when a server name is present, so a port without a server
            // never appears in the result.
            if (s != null && s.length() > 0) {
                head += "//" + s;
                s = this.connection.connectionProps.getValue("portNumber");
                if  (s != null && s.length() > 0) {
                    head += ":" + s;
                }
            }

            // The suffix follows the enumeration order of connectionProps; nothing here sorts it.
            Enumeration e = this.connection.connectionProps.propertyNames();
            String key = null;
            String value = null;
            while (e.hasMoreElements()) {
                key = (String) e.nextElement();

                // Credentials and the two parts already in the head are left out. The comparisons
                // are exact and case-sensitive, so only these uppercase spellings are skipped.
                if (key.equals("USER") || key.equals("NEWPASSWORD")
                  || key.equals("PASSWORD") || key.equals("SERVERNAME")
                  || key.equals("PORTNUMBER")) {
                    continue;
                }
                value = this.connection.connectionProps.getValue(key);
                // A SPYATTRIBUTES value that begins with (log=(generic) is dropped. Any other
                // SPYATTRIBUTES value is appended like a normal property.
                if (key.equals("SPYATTRIBUTES") && value != null && value.startsWith("(log=(generic)")) {
                    continue;
                }
                // String concatenation turns a null value into the text null, so such a property
                // still appears as KEY=null.
                head += ";" + key + "=" + value;
            }
            return head;
        }
    }

    // ----------------------------------------------------------------------
    public String getUserName() throws SQLException {
        // The cache produces the user name itself, with no numbered load, unlike the capability
        // getters around it.
        synchronized (this.connection) {
            this.checkConnection();
            return this.cache.getUserName();
        }
    }

    // ----------------------------------------------------------------------
    public boolean isReadOnly() throws SQLException {
        // Item 3. supportsBatchUpdates answers as its negation, so changing how read-only is
        // loaded also changes batch support.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.readOnly == null)
                this.cache.load(3);
            return this.cache.readOnly.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean nullsAreSortedHigh() throws SQLException {
        // Items 4 to 7 back the four null-ordering questions. Each item is loaded and cached on
        // its own, and this method reads only item 4.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.nullsAreSortedHigh == null)
                this.cache.load(4);
            return this.cache.nullsAreSortedHigh.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean nullsAreSortedLow() throws SQLException {
        // Item 5, loaded independently of items 4, 6 and 7, so one call triggers at most this
        // single load.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.nullsAreSortedLow == null)
                this.cache.load(5);
            return this.cache.nullsAreSortedLow.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean nullsAreSortedAtStart() throws SQLException {
        // Item 6. Like the other Boolean getters, it unboxes directly and needs the load to leave
        // a non-null value.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.nullsAreSortedAtStart == null)
                this.cache.load(6);
            return this.cache.nullsAreSortedAtStart.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean nullsAreSortedAtEnd() throws SQLException {
        // Item 7, the last of the null-ordering group. Its answer is whatever the cache holds and
        // is not derived from the other three.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.nullsAreSortedAtEnd == null)
                this.cache.load(7);
            return this.cache.nullsAreSortedAtEnd.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public String getDatabaseProductName() throws SQLException {
        // Item 8. The String is returned without unboxing, so if load leaves the field null the
        // caller receives null and the next call loads again.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.databaseProductName == null)
                this.cache.load(8);
            return this.cache.databaseProductName;
        }
    }

    // ----------------------------------------------------------------------
    public String getDatabaseProductVersion() throws SQLException {
        // Item 9, in the String pattern. Once cached, the version text is reused for the life of
        // this cache object.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.databaseProductVersion == null)
                this.cache.load(9);
            return this.cache.databaseProductVersion;
        }
    }

    // ----------------------------------------------------------------------
    public String getDriverName() throws SQLException {
        // Returns the connection's databaseName field as stored, without the lowercasing that
        // getURL and getVersionNumber apply to the same field.
        synchronized (this.connection) {
            this.checkConnection();
            return this.connection.databaseName;
        }
    }

    // ----------------------------------------------------------------------
    public String getDriverVersion() throws SQLException {
        // Delegates straight to the connection, with no lock and no checkConnection beforehand.
        return this.connection.getDriverVersion();
    }

    // ----------------------------------------------------------------------
    public int getDriverMajorVersion() {
        // Reads driverMajorVersion through getVersionNumber. It never throws, and reports -1 when
        // no parseable value is found.
        return getVersionNumber("driverMajorVersion", this.connection);
    }

    // ----------------------------------------------------------------------
    public int getDriverMinorVersion() {
        // Same lookup for driverMinorVersion, with the same -1 result on any failure.
        return getVersionNumber("driverMinorVersion", this.connection);
    }

    // ----------------------------------------------------------------------
    static int getVersionNumber(String name, Object obj) {
        // Looks the property up in <name>.properties next to the driver's class or the
        // connection's protocol-session class, then in base.properties next to this class, and
        // parses it as an int. Any exception on the way yields -1. Example: if neither file has
        // driverMajorVersion, value stays empty, Integer.parseInt on the empty string throws
        // NumberFormatException, and the method returns -1.
        try {
            String name2;
            String value;
            // A BaseDriver names the file after DriverInfo.getProductName. Anything else is cast
            // to BaseConnection and uses its databaseName. Both names are lowercased, so
            // databaseName Base selects base.properties.
            if (obj instanceof BaseDriver) {
                name2 = DriverInfo.getProductName((BaseDriver) obj).toLowerCase();
                value = new ResourceProperties(obj.getClass(), name2 + ".properties").load().getProperty(name, "");
            } else {
                name2 = ((BaseConnection)obj).databaseName.toLowerCase();
                value = new ResourceProperties(((BaseConnection)obj).protocolSession.getClass(), name2 + ".properties").load().getProperty(name, "");
            }
            // Only a missing or empty value triggers the fallback file. A non-empty, non-numeric
            // value goes straight to parseInt and ends as -1.
            if (value.length() == 0) {
                // Loaded by name, so a failure to resolve the class is caught below and also gives
                // -1.
                Class cls = Class.forName("com.seltera.jdbc.greenplumbase.BaseDatabaseMetaData");
                value = new ResourceProperties(cls, "base.properties").load().getProperty(name, "");
            }
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    // ----------------------------------------------------------------------
    public boolean usesLocalFiles() throws SQLException {
        // Item 10, loaded once and then reused from the cache.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.usesLocalFiles == null)
                this.cache.load(10);
            return this.cache.usesLocalFiles.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean usesLocalFilePerTable() throws SQLException {
        // Item 11, read independently of usesLocalFiles even though the two questions are related.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.usesLocalFilePerTable == null)
                this.cache.load(11);
            return this.cache.usesLocalFilePerTable.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsMixedCaseIdentifiers() throws SQLException {
        // Items 12 to 15 describe how unquoted identifiers are handled, and this method reads item
        // 12. The cache keeps each as a separate Boolean.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsMixedCaseIdentifiers == null)
                this.cache.load(12);
            return this.cache.supportsMixedCaseIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean storesUpperCaseIdentifiers() throws SQLException {
        // Item 13. The unboxing needs load to have filled the field.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.storesUpperCaseIdentifiers == null)
                this.cache.load(13);
            return this.cache.storesUpperCaseIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean storesLowerCaseIdentifiers() throws SQLException {
        // Item 14, lazily loaded on the first call only.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.storesLowerCaseIdentifiers == null)
                this.cache.load(14);
            return this.cache.storesLowerCaseIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean storesMixedCaseIdentifiers() throws SQLException {
        // Item 15, the last of the unquoted-identifier group.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.storesMixedCaseIdentifiers == null)
                this.cache.load(15);
            return this.cache.storesMixedCaseIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
        // Items 16 to 19 cover quoted identifiers and mirror items 12 to 15. This method reads
        // item 16.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsMixedCaseQuotedIdentifiers == null)
                this.cache.load(16);
            return this.cache.supportsMixedCaseQuotedIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
        // Item 17, the quoted counterpart of item 13.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.storesUpperCaseQuotedIdentifiers == null)
                this.cache.load(17);
            return this.cache.storesUpperCaseQuotedIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
        // Item 18, the quoted counterpart of item 14.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.storesLowerCaseQuotedIdentifiers == null)
                this.cache.load(18);
            return this.cache.storesLowerCaseQuotedIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
        // Item 19, the quoted counterpart of item 15.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.storesMixedCaseQuotedIdentifiers == null)
                this.cache.load(19);
            return this.cache.storesMixedCaseQuotedIdentifiers.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public String getIdentifierQuoteString() throws SQLException {
        // Item 20. As a String it may come back null if the load does not set it, and then the
        // next call loads again.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.identifierQuoteString == null)
                this.cache.load(20);
            return this.cache.identifierQuoteString;
        }
    }

    // ----------------------------------------------------------------------
    public String getSQLKeywords() throws SQLException {
        // Item 21, the keyword list as one String that the cache stores. Nothing here splits or
        // filters it.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.sqlKeywords == null)
                this.cache.load(21);
            return this.cache.sqlKeywords;
        }
    }

    // ----------------------------------------------------------------------
    public String getNumericFunctions() throws SQLException {
        // Item 22. The cached String is returned as is, so its format comes from the cache.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.numericFunctions == null)
                this.cache.load(22);
            return this.cache.numericFunctions;
        }
    }

    // ----------------------------------------------------------------------
    public String getStringFunctions() throws SQLException {
        // Item 23, following the same String pattern as getNumericFunctions.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.stringFunctions == null)
                this.cache.load(23);
            return this.cache.stringFunctions;
        }
    }

    // ----------------------------------------------------------------------
    public String getSystemFunctions() throws SQLException {
        // Item 24, cached after the first successful load.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.systemFunctions == null)
                this.cache.load(24);
            return this.cache.systemFunctions;
        }
    }

    // ----------------------------------------------------------------------
    public String getTimeDateFunctions() throws SQLException {
        // Item 25, the date and time function list in the cache's own format.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.timeDateFunctions == null)
                this.cache.load(25);
            return this.cache.timeDateFunctions;
        }
    }

    // ----------------------------------------------------------------------
    public String getSearchStringEscape() throws SQLException {
        // Item 26. Callers use this value to escape pattern characters in the pattern arguments of
        // the catalog methods below.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.searchStringEscape == null)
                this.cache.load(26);
            return this.cache.searchStringEscape;
        }
    }

    // ----------------------------------------------------------------------
    public String getExtraNameCharacters() throws SQLException {
        // Item 27. A null result means the cache did not fill the field.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.extraNameCharacters == null)
                this.cache.load(27);
            return this.cache.extraNameCharacters;
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsAlterTableWithAddColumn() throws SQLException {
        // Item 28, the first of the ALTER TABLE flags.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsAlterTableWithAddColumn == null)
                this.cache.load(28);
            return this.cache.supportsAlterTableWithAddColumn.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsAlterTableWithDropColumn() throws SQLException {
        // Item 29, loaded separately from item 28.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsAlterTableWithDropColumn == null)
                this.cache.load(29);
            return this.cache.supportsAlterTableWithDropColumn.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsColumnAliasing() throws SQLException {
        // Item 30, reused from the cache after the first call.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsColumnAliasing == null)
                this.cache.load(30);
            return this.cache.supportsColumnAliasing.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean nullPlusNonNullIsNull() throws SQLException {
        // Item 31. The Boolean is unboxed directly with no default.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.nullPlusNonNullIsNull == null)
                this.cache.load(31);
            return this.cache.nullPlusNonNullIsNull.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsConvert() throws SQLException {
        // Item 32, a general conversion flag that the two-argument overload below does not
        // consult.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsConvert == null)
                this.cache.load(32);
            return this.cache.supportsConvert.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsConvert(int fromType, int toType) throws SQLException {
        // Per-pair answers come from cache.supportsConversion with no numbered load and no caching
        // in this class. Any type codes, including unknown ones, are passed through unchecked.
        synchronized (this.connection) {
            this.checkConnection();
            return this.cache.supportsConversion(fromType, toType);
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsTableCorrelationNames() throws SQLException {
        // Item 33, the general correlation-name flag.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsTableCorrelationNames == null)
                this.cache.load(33);
            return this.cache.supportsTableCorrelationNames.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsDifferentTableCorrelationNames() throws SQLException {
        // Item 34, loaded on its own and not tied to item 33 here.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsDifferentTableCorrelationNames == null)
                this.cache.load(34);
            return this.cache.supportsDifferentTableCorrelationNames.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsExpressionsInOrderBy() throws SQLException {
        // Item 35, the ORDER BY expression flag from the cache.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsExpressionsInOrderBy == null)
                this.cache.load(35);
            return this.cache.supportsExpressionsInOrderBy.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsOrderByUnrelated() throws SQLException {
        // Item 36, cached after the first successful load.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsOrderByUnrelated == null)
                this.cache.load(36);
            return this.cache.supportsOrderByUnrelated.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsGroupBy() throws SQLException {
        // Item 37, the base GROUP BY flag.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsGroupBy == null)
                this.cache.load(37);
            return this.cache.supportsGroupBy.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsGroupByUnrelated() throws SQLException {
        // Item 38, independent of item 37 in this class.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsGroupByUnrelated == null)
                this.cache.load(38);
            return this.cache.supportsGroupByUnrelated.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsGroupByBeyondSelect() throws SQLException {
        // Item 39, the third GROUP BY flag, again loaded separately.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsGroupByBeyondSelect == null)
                this.cache.load(39);
            return this.cache.supportsGroupByBeyondSelect.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsLikeEscapeClause() throws SQLException {
        // Item 40. The Boolean is unboxed with no fallback.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsLikeEscapeClause == null)
                this.cache.load(40);
            return this.cache.supportsLikeEscapeClause.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsMultipleResultSets() throws SQLException {
        // Item 41, lazily loaded on first use.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsMultipleResultSets == null)
                this.cache.load(41);
            return this.cache.supportsMultipleResultSets.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsMultipleTransactions() throws SQLException {
        // Item 42, read from the cache under the connection lock.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsMultipleTransactions == null)
                this.cache.load(42);
            return this.cache.supportsMultipleTransactions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsNonNullableColumns() throws SQLException {
        // Item 43, loaded once and reused.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsNonNullableColumns == null)
                this.cache.load(43);
            return this.cache.supportsNonNullableColumns.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsMinimumSQLGrammar() throws SQLException {
        // Items 44 to 46 are the three SQL grammar levels, each cached on its own. This method
        // reads item 44.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsMinimumSQLGrammar == null)
                this.cache.load(44);
            return this.cache.supportsMinimumSQLGrammar.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsCoreSQLGrammar() throws SQLException {
        // Item 45, the middle grammar level.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsCoreSQLGrammar == null)
                this.cache.load(45);
            return this.cache.supportsCoreSQLGrammar.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsExtendedSQLGrammar() throws SQLException {
        // Item 46, the highest grammar level in this group.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsExtendedSQLGrammar == null)
                this.cache.load(46);
            return this.cache.supportsExtendedSQLGrammar.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsANSI92EntryLevelSQL() throws SQLException {
        // Items 47 to 49 are the three ANSI92 levels, each loaded independently. This method reads
        // item 47.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsANSI92EntryLevelSQL == null)
                this.cache.load(47);
            return this.cache.supportsANSI92EntryLevelSQL.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsANSI92IntermediateSQL() throws SQLException {
        // Item 48, the intermediate level, independent of items 47 and 49.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsANSI92IntermediateSQL == null)
                this.cache.load(48);
            return this.cache.supportsANSI92IntermediateSQL.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsANSI92FullSQL() throws SQLException {
        // Item 49, the full level.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsANSI92FullSQL == null)
                this.cache.load(49);
            return this.cache.supportsANSI92FullSQL.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsIntegrityEnhancementFacility() throws SQLException {
        // Item 50, cached after the first call.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsIntegrityEnhancementFacility == null)
                this.cache.load(50);
            return this.cache.supportsIntegrityEnhancementFacility.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsOuterJoins() throws SQLException {
        // Items 51 to 53 are the three outer-join flags. This method reads item 51.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsOuterJoins == null)
                this.cache.load(51);
            return this.cache.supportsOuterJoins.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsFullOuterJoins() throws SQLException {
        // Item 52, not derived from item 51 here.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsFullOuterJoins == null)
                this.cache.load(52);
            return this.cache.supportsFullOuterJoins.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsLimitedOuterJoins() throws SQLException {
        // Item 53, the last outer-join flag.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsLimitedOuterJoins == null)
                this.cache.load(53);
            return this.cache.supportsLimitedOuterJoins.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public String getSchemaTerm() throws SQLException {
        // Item 54. A String that may be null if the cache leaves it unset.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.schemaTerm == null)
                this.cache.load(54);
            return this.cache.schemaTerm;
        }
    }

    // ----------------------------------------------------------------------
    public String getProcedureTerm() throws SQLException {
        // Item 55, the cache's name for procedures, returned as stored.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.procedureTerm == null)
                this.cache.load(55);
            return this.cache.procedureTerm;
        }
    }

    // ----------------------------------------------------------------------
    public String getCatalogTerm() throws SQLException {
        // Item 56, returned without trimming or defaulting.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.catalogTerm == null)
                this.cache.load(56);
            return this.cache.catalogTerm;
        }
    }

    // ----------------------------------------------------------------------
    public boolean isCatalogAtStart() throws SQLException {
        // Item 57, the only Boolean in the catalog-naming group.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.isCatalogAtStart == null)
                this.cache.load(57);
            return this.cache.isCatalogAtStart.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public String getCatalogSeparator() throws SQLException {
        // Item 58, the separator String from the cache.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.catalogSeparator == null)
                this.cache.load(58);
            return this.cache.catalogSeparator;
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSchemasInDataManipulation() throws SQLException {
        // Items 59 to 63 are the five schema-usage flags. This method reads item 59.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSchemasInDataManipulation == null)
                this.cache.load(59);
            return this.cache.supportsSchemasInDataManipulation.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSchemasInProcedureCalls() throws SQLException {
        // Item 60, the schema flag for procedure calls.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSchemasInProcedureCalls == null)
                this.cache.load(60);
            return this.cache.supportsSchemasInProcedureCalls.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSchemasInTableDefinitions() throws SQLException {
        // Item 61, the schema flag for table definitions.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSchemasInTableDefinitions == null)
                this.cache.load(61);
            return this.cache.supportsSchemasInTableDefinitions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSchemasInIndexDefinitions() throws SQLException {
        // Item 62, the schema flag for index definitions.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSchemasInIndexDefinitions == null)
                this.cache.load(62);
            return this.cache.supportsSchemasInIndexDefinitions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
        // Item 63, the last schema flag.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSchemasInPrivilegeDefinitions == null)
                this.cache.load(63);
            return this.cache.supportsSchemasInPrivilegeDefinitions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsCatalogsInDataManipulation() throws SQLException {
        // Items 64 to 68 mirror items 59 to 63 for catalogs. This method reads item 64.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsCatalogsInDataManipulation == null)
                this.cache.load(64);
            return this.cache.supportsCatalogsInDataManipulation.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsCatalogsInProcedureCalls() throws SQLException {
        // Item 65, the catalog counterpart of item 60.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsCatalogsInProcedureCalls == null)
                this.cache.load(65);
            return this.cache.supportsCatalogsInProcedureCalls.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsCatalogsInTableDefinitions() throws SQLException {
        // Item 66, the catalog counterpart of item 61.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsCatalogsInTableDefinitions == null)
                this.cache.load(66);
            return this.cache.supportsCatalogsInTableDefinitions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
        // Item 67, the catalog counterpart of item 62.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsCatalogsInIndexDefinitions == null)
                this.cache.load(67);
            return this.cache.supportsCatalogsInIndexDefinitions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
        // Item 68, the catalog counterpart of item 63.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsCatalogsInPrivilegeDefinitions == null)
                this.cache.load(68);
            return this.cache.supportsCatalogsInPrivilegeDefinitions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsPositionedDelete() throws SQLException {
        // Item 69, the positioned DELETE flag.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsPositionedDelete == null)
                this.cache.load(69);
            return this.cache.supportsPositionedDelete.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsPositionedUpdate() throws SQLException {
        // Item 70, loaded separately from item 69.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsPositionedUpdate == null)
                this.cache.load(70);
            return this.cache.supportsPositionedUpdate.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSelectForUpdate() throws SQLException {
        // Item 71, the SELECT FOR UPDATE flag.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSelectForUpdate == null)
                this.cache.load(71);
            return this.cache.supportsSelectForUpdate.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsStoredProcedures() throws SQLException {
        // Item 72. The Boolean is unboxed with no default.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsStoredProcedures == null)
                this.cache.load(72);
            return this.cache.supportsStoredProcedures.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSubqueriesInComparisons() throws SQLException {
        // Items 73 to 76 are the four subquery placement flags. This method reads item 73.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSubqueriesInComparisons == null)
                this.cache.load(73);
            return this.cache.supportsSubqueriesInComparisons.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSubqueriesInExists() throws SQLException {
        // Item 74, subqueries under EXISTS.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSubqueriesInExists == null)
                this.cache.load(74);
            return this.cache.supportsSubqueriesInExists.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSubqueriesInIns() throws SQLException {
        // Item 75, subqueries inside IN.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSubqueriesInIns == null)
                this.cache.load(75);
            return this.cache.supportsSubqueriesInIns.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSubqueriesInQuantifieds() throws SQLException {
        // Item 76, quantified-comparison subqueries.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsSubqueriesInQuantifieds == null)
                this.cache.load(76);
            return this.cache.supportsSubqueriesInQuantifieds.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsCorrelatedSubqueries() throws SQLException {
        // Item 77, correlated subqueries, which is separate from items 73 to 76.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsCorrelatedSubqueries == null)
                this.cache.load(77);
            return this.cache.supportsCorrelatedSubqueries.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsUnion() throws SQLException {
        // Item 78, the plain UNION flag.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsUnion == null)
                this.cache.load(78);
            return this.cache.supportsUnion.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsUnionAll() throws SQLException {
        // Item 79, loaded independently of item 78.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsUnionAll == null)
                this.cache.load(79);
            return this.cache.supportsUnionAll.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
        // Derived from holdability instead of a cache item. It is true only when
        // getResultSetHoldability returns 1, the value of ResultSet.HOLD_CURSORS_OVER_COMMIT, and
        // that call does its own locking and connection check.
        return (this.getResultSetHoldability() == 1);
    }

    // ----------------------------------------------------------------------
    public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
        // Item 81, still a cache flag, unlike the commit case above, which asks the session.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsOpenCursorsAcrossRollback == null)
                this.cache.load(81);
            return this.cache.supportsOpenCursorsAcrossRollback.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
        // Item 82, statements kept open across commit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsOpenStatementsAcrossCommit == null)
                this.cache.load(82);
            return this.cache.supportsOpenStatementsAcrossCommit.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
        // Item 83, statements kept open across rollback.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsOpenStatementsAcrossRollback == null)
                this.cache.load(83);
            return this.cache.supportsOpenStatementsAcrossRollback.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxBinaryLiteralLength() throws SQLException {
        // Item 84, the first of the limit items from 84 to 104. The Integer is unboxed with
        // intValue, so whatever number the cache stores, including 0, is returned unchanged.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxBinaryLiteralLength == null)
                this.cache.load(84);
            return this.cache.maxBinaryLiteralLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxCharLiteralLength() throws SQLException {
        // Item 85, the character literal limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxCharLiteralLength == null)
                this.cache.load(85);
            return this.cache.maxCharLiteralLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxColumnNameLength() throws SQLException {
        // Item 86, the column name length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxColumnNameLength == null)
                this.cache.load(86);
            return this.cache.maxColumnNameLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxColumnsInGroupBy() throws SQLException {
        // Item 87, the GROUP BY column limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxColumnsInGroupBy == null)
                this.cache.load(87);
            return this.cache.maxColumnsInGroupBy.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxColumnsInIndex() throws SQLException {
        // Item 88, the index column limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxColumnsInIndex == null)
                this.cache.load(88);
            return this.cache.maxColumnsInIndex.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxColumnsInOrderBy() throws SQLException {
        // Item 89, the ORDER BY column limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxColumnsInOrderBy == null)
                this.cache.load(89);
            return this.cache.maxColumnsInOrderBy.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxColumnsInSelect() throws SQLException {
        // Item 90, the SELECT list column limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxColumnsInSelect == null)
                this.cache.load(90);
            return this.cache.maxColumnsInSelect.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxColumnsInTable() throws SQLException {
        // Item 91, the per-table column limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxColumnsInTable == null)
                this.cache.load(91);
            return this.cache.maxColumnsInTable.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxConnections() throws SQLException {
        // Item 92, the connection limit that the cache reports.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxConnections == null)
                this.cache.load(92);
            return this.cache.maxConnections.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxCursorNameLength() throws SQLException {
        // Item 93, the cursor name length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxCursorNameLength == null)
                this.cache.load(93);
            return this.cache.maxCursorNameLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxIndexLength() throws SQLException {
        // Item 94, the index length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxIndexLength == null)
                this.cache.load(94);
            return this.cache.maxIndexLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxSchemaNameLength() throws SQLException {
        // Item 95, the schema name length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxSchemaNameLength == null)
                this.cache.load(95);
            return this.cache.maxSchemaNameLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxProcedureNameLength() throws SQLException {
        // Item 96, the procedure name length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxProcedureNameLength == null)
                this.cache.load(96);
            return this.cache.maxProcedureNameLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxCatalogNameLength() throws SQLException {
        // Item 97, the catalog name length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxCatalogNameLength == null)
                this.cache.load(97);
            return this.cache.maxCatalogNameLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxRowSize() throws SQLException {
        // Item 98, the row size limit, which the next method qualifies.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxRowSize == null)
                this.cache.load(98);
            return this.cache.maxRowSize.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
        // Item 99, whether item 98 counts blobs. It is a Boolean amid the int limits.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.doesMaxRowSizeIncludeBlobs == null)
                this.cache.load(99);
            return this.cache.doesMaxRowSizeIncludeBlobs.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxStatementLength() throws SQLException {
        // Item 100, the statement text length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxStatementLength == null)
                this.cache.load(100);
            return this.cache.maxStatementLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxStatements() throws SQLException {
        // Item 101, adjusted on the way out below.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxStatements == null)
                this.cache.load(101);
            // Example: a cached value of 1 becomes 0, while 0 or 50 are returned unchanged. Only
            // the exact value 1 is rewritten.
            int ms = this.cache.maxStatements.intValue();
            // a value of 1 is reported as 0
            return (ms == 1) ? 0 : ms;
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxTableNameLength() throws SQLException {
        // Item 102, the table name length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxTableNameLength == null)
                this.cache.load(102);
            return this.cache.maxTableNameLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxTablesInSelect() throws SQLException {
        // Item 103, the table count limit in one SELECT.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxTablesInSelect == null)
                this.cache.load(103);
            return this.cache.maxTablesInSelect.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getMaxUserNameLength() throws SQLException {
        // Item 104, the user name length limit.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.maxUserNameLength == null)
                this.cache.load(104);
            return this.cache.maxUserNameLength.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getDefaultTransactionIsolation() throws SQLException {
        // Item 105. The int goes back to the caller without being checked against the Connection
        // isolation constants.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.defaultTransactionIsolation == null)
                this.cache.load(105);
            return this.cache.defaultTransactionIsolation.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsTransactions() throws SQLException {
        // Item 106, the general transaction flag. The isolation levels below are cached
        // separately.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsTransactions == null)
                this.cache.load(106);
            return this.cache.supportsTransactions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Levels map to items 108, 107, 109 and 110. Read committed uses 107 and read
            // uncommitted 108, which is the reverse of the case order, so edits must keep the item
            // numbers with their levels.
            switch (level) {
            case 1: // TRANSACTION_READ_UNCOMMITTED:
                if (this.cache.transactionReadUncommitted == null)
                    this.cache.load(108);
                return this.cache.transactionReadUncommitted.booleanValue();

            case 2: // TRANSACTION_READ_COMMITTED:
                if (this.cache.transactionReadCommitted == null)
                    this.cache.load(107);
                return this.cache.transactionReadCommitted.booleanValue();

            case 4: // TRANSACTION_REPEATABLE_READ:
                if (this.cache.transactionRepeatableRead == null)
                    this.cache.load(109);
                return this.cache.transactionRepeatableRead.booleanValue();

            case 8: // TRANSACTION_SERIALIZABLE:
                if (this.cache.transactionSerializable == null)
                    this.cache.load(110);
                return this.cache.transactionSerializable.booleanValue();

            case 0: // TRANSACTION_NONE:
                // TRANSACTION_NONE is the only level with a built-in default. When item 154 leaves
                // the field null, FALSE is stored in the cache, so later calls skip the load
                // entirely.
                if (this.cache.transactionNone == null) {
                    this.cache.load(154);
                    if (this.cache.transactionNone == null) {
                        this.cache.transactionNone = Boolean.FALSE;
                    }
                }
                return this.cache.transactionNone.booleanValue();

            // Unrecognised levels, such as 3 or 16, report unsupported instead of throwing the
            // 6002 error that the result-set-type methods use.
            default:
                return false;
            }
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
        // Item 111, DDL and DML together in transactions.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsDataDefinitionAndDataManipulationTransactions == null)
                this.cache.load(111);
            return this.cache.supportsDataDefinitionAndDataManipulationTransactions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
        // Item 112, DML-only transactions, cached separately from item 111.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.supportsDataManipulationTransactionsOnly == null)
                this.cache.load(112);
            return this.cache.supportsDataManipulationTransactionsOnly.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
        // Item 113. Whether DDL commits is loaded on its own.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.dataDefinitionCausesTransactionCommit == null)
                this.cache.load(113);
            return this.cache.dataDefinitionCausesTransactionCommit.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
        // Item 114, the last of the DDL-in-transaction flags.
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.dataDefinitionIgnoredInTransactions == null)
                this.cache.load(114);
            return this.cache.dataDefinitionIgnoredInTransactions.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // iTNP is both the parameter slot of the name pattern and result column 3. Position 9
            // is SPECIFIC_NAME in the column list below.
            final int iTNP = 3;
            final int ixSPECIFICNAME = 9;

            // The parameter indices pair each argument with a result column position: catalog with
            // 1 (PROCEDURE_CAT), schemaPattern with 2 and procedureNamePattern with 3.
            int[] indices = { 1, 2, iTNP };
            Object[] values = { catalog, schemaPattern, procedureNamePattern };
            // These flags run parallel to values and are true for the two arguments that the
            // signature names as patterns. The catalog is passed with false.
            boolean[] qfs = new boolean[] { false, true, true };
            // The cache's defaults travel with the caller's values. How null arguments are treated
            // is left to MetadataParameters and the cache.
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 1, 2, iTNP, ixSPECIFICNAME };
            // The index list PROCEDURE_CAT, PROCEDURE_SCHEM, PROCEDURE_NAME and SPECIFIC_NAME (1,
            // 2, 3 and 9) goes to the filter, the SQL builder and the statement alike.
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column = null;

            // 12 is Types.VARCHAR, so these first two columns get the same 128-wide display size
            // from initColumn as the other VARCHAR columns.
            column = new ColumnInfo2(12);
            column.name = "PROCEDURE_CAT";
            column.label = "PROCEDURE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(12);
            column.name = "PROCEDURE_SCHEM";
            column.label = "PROCEDURE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // PROCEDURE_NAME
            column.name = "PROCEDURE_NAME";
            column.label = "PROCEDURE_NAME";
            this.initColumn(column);
            columns.add(column);

            // The three RESERVED columns hold positions 4 to 6, which keeps REMARKS,
            // PROCEDURE_TYPE and SPECIFIC_NAME at 7, 8 and 9. The index list depends on those
            // positions.
            column = new ColumnInfo2(Types.INTEGER);
            column.name = "RESERVED_1";
            column.label = "RESERVED_1";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "RESERVED_2";
            column.label = "RESERVED_2";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "RESERVED_3";
            column.label = "RESERVED_3";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "PROCEDURE_TYPE";
            column.label = "PROCEDURE_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SPECIFIC_NAME";
            column.label = "SPECIFIC_NAME";
            this.initColumn(column);
            columns.add(column);

            // Request code 5 selects the procedure lookup in the cache. A non-null filter wins,
            // and SQL is built only when no filter comes back.
            QueryFilter qf = this.cache.buildFilter(5, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(5, ps, ci);

            // A new statement is created for each call. It is cast to BaseStatement2 at the call
            // below, so the connection must return that type.
            Statement op = this.connection.createStatement();

            // This guarantees that executeMetadata receives either SQL or a non-null filter. When
            // the cache offers neither, an EmptyFilter takes their place.
            if (qf == null && sql == null)
                qf = new EmptyFilter();

            // The statement gets the same code 5, parameters and index list that built the filter
            // or SQL, so all three describe one request.
            return ((BaseStatement2)op).executeMetadata(sql, columns, 5, ps, ci, qf);
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Position 20 is SPECIFIC_NAME, the last of the twenty columns declared below.
            final int iTNP = 3;
            final int iPPP = 4;
            final int ixSPECIFICNAME = 20;

            int[] indices = { 1, 2, iTNP, iPPP };
            Object[] values = { catalog, schemaPattern, procedureNamePattern, columnNamePattern };
            // Only the catalog is matched as given. The schema, procedure name and column name are
            // flagged as patterns.
            boolean[] qfs = new boolean[] { false, true, true, true };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 1, 2, iTNP, ixSPECIFICNAME };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); // PROCEDURE_CAT
            column.name = "PROCEDURE_CAT";
            column.label = "PROCEDURE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "PROCEDURE_SCHEM";
            column.label = "PROCEDURE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "PROCEDURE_NAME";
            column.label = "PROCEDURE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_NAME";
            column.label = "COLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "COLUMN_TYPE";
            column.label = "COLUMN_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "DATA_TYPE";
            column.label = "DATA_TYPE";
            this.initColumn(column);
            // integerType is set after initColumn because initColumn resets it to false. Swapping
            // the two lines would silently lose the flag, and the same order is kept for SCALE and
            // SQL_DATA_TYPE.
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "PRECISION";
            column.label = "PRECISION";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "LENGTH";
            column.label = "LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "SCALE";
            column.label = "SCALE";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "RADIX";
            column.label = "RADIX";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "NULLABLE";
            column.label = "NULLABLE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_DEF";
            column.label = "COLUMN_DEF";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "SQL_DATA_TYPE";
            column.label = "SQL_DATA_TYPE";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "SQL_DATETIME_SUB";
            column.label = "SQL_DATETIME_SUB";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "CHAR_OCTET_LENGTH";
            column.label = "CHAR_OCTET_LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "ORDINAL_POSITION";
            column.label = "ORDINAL_POSITION";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "IS_NULLABLE";
            column.label = "IS_NULLABLE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SPECIFIC_NAME";
            column.label = "SPECIFIC_NAME";
            this.initColumn(column);
            columns.add(column);

            // Request code 6, with the same filter-first, SQL-second, EmptyFilter-last fallback as
            // getProcedures.
            QueryFilter qf = this.cache.buildFilter(6, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(6, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 6, ps, ci, qf);

            return rs;
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // ixTABLETYPE and ixTABLETYPES are both 4. The types array is bound to TABLE_TYPE, and
            // TABLE_TYPE also leads the index list.
            final int ixTABLETYPE = 4;
            final int iTNP = 3;
            final int ixTABLETYPES = 4;

            int[] indices = { 1, 2, iTNP, ixTABLETYPES };
            // types is a String[] carried as one Object. It is not a pattern, so its flag is
            // false, and a null array is passed on as null.
            Object[] values = { catalog, schemaPattern, tableNamePattern, types };
            boolean[] qfs = new boolean[] { false, true, true, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // The index list runs TABLE_TYPE, TABLE_CAT, TABLE_SCHEM, TABLE_NAME, that is
            // positions 4, 1, 2, 3.
            indices = new int[] { ixTABLETYPE, 1, 2, iTNP };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_CAT";
            column.label = "TABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_NAME";
            column.label = "TABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_TYPE";
            column.label = "TABLE_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_CAT";
            column.label = "TYPE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_SCHEM";
            column.label = "TYPE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SELF_REFERENCING_COL_NAME";
            column.label = "SELF_REFERENCING_COL_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REF_GENERATION";
            column.label = "REF_GENERATION";
            this.initColumn(column);
            columns.add(column);

            // Request code 1. The column list must stay at ten columns in this order, or the
            // positions above stop matching.
            QueryFilter qf = this.cache.buildFilter(1, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(1, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 1, ps, ci, qf);

            return rs;
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getSchemas() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // There are no parameters here: a null ParameterSet goes to the cache and the
            // statement. The index list is TABLE_CATALOG (2) then TABLE_SCHEM (1).
            int[] indices = { 2, 1 };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_CATALOG";
            column.label = "TABLE_CATALOG";
            this.initColumn(column);
            columns.add(column);

            // Request code 15 is shared with getSchemas(catalog, schemaPattern). The two differ
            // only in the parameter set they pass.
            QueryFilter qf = this.cache.buildFilter(15, null, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(15, null, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }

            return op.executeMetadata(sql, columns, 15, null, ci, qf);
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getCatalogs() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // A single result column, so the index list is just position 1, TABLE_CAT.
            int[] indices = { 1 };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); // TABLE_CAT
            column.name = "TABLE_CAT";
            column.label = "TABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            // Request code 8, with no parameters.
            QueryFilter qf = this.cache.buildFilter(8, null, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(8, null, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 8, null, ci, qf);

            return rs;
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getTableTypes() throws SQLException {
        synchronized (this.connection) {
            checkConnection();

            ResultColumn columns = new ResultColumn();
            // initColumn runs twice on this column. displaySize 32 is assigned after the second
            // call, so it overrides the 128 that initColumn gives VARCHAR columns; moving it above
            // initColumn would lose it.
            ColumnInfo2 column = new ColumnInfo2(Types.VARCHAR);
            this.initColumn(column);

            column.name = "TABLE_TYPE";
            column.label = "TABLE_TYPE";
            this.initColumn(column);
            column.displaySize = 32;
            columns.add(column);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            // A TableTypeSource from the cache replaces SQL. Otherwise request code 4 is built
            // with no parameters and no index list.
            TableTypeSource s = this.cache.getTableTypeSource();

            String sql = (s != null) ? null : this.cache.buildSql(4, null, null);

            return op.executeMetadata(sql, columns, 4, null, null, s);
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            final int iTNP = 3;
            final int iCNP = 4;
            // Position 17 is ORDINAL_POSITION in the column list below.
            final int ixORDINALPOSITION = 17;

            int[] indices = { 1, 2, iTNP, iCNP };
            Object[] values = { catalog, schemaPattern, tableNamePattern, columnNamePattern };
            boolean[] qfs = new boolean[] { false, true, true, true };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 1, 2, iTNP, ixORDINALPOSITION };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_CAT";
            column.label = "TABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_NAME";
            column.label = "TABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_NAME";
            column.label = "COLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DATA_TYPE";
            column.label = "DATA_TYPE";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "COLUMN_SIZE";
            column.label = "COLUMN_SIZE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "BUFFER_LENGTH";
            column.label = "BUFFER_LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "DECIMAL_DIGITS";
            column.label = "DECIMAL_DIGITS";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "NUM_PREC_RADIX";
            column.label = "NUM_PREC_RADIX";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "NULLABLE";
            column.label = "NULLABLE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_DEF";
            column.label = "COLUMN_DEF";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "SQL_DATA_TYPE";
            column.label = "SQL_DATA_TYPE";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "SQL_DATETIME_SUB";
            column.label = "SQL_DATETIME_SUB";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "CHAR_OCTET_LENGTH";
            column.label = "CHAR_OCTET_LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "ORDINAL_POSITION";
            column.label = "ORDINAL_POSITION";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "IS_NULLABLE";
            column.label = "IS_NULLABLE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SCOPE_CATLOG";
            column.label = "SCOPE_CATLOG";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SCOPE_SCHEMA";
            column.label = "SCOPE_SCHEMA";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SCOPE_TABLE";
            column.label = "SCOPE_TABLE";
            this.initColumn(column);
            columns.add(column);

            // legacyCatalogBehavior changes only the declared type of SOURCE_DATA_TYPE: VARCHAR in
            // legacy mode and SMALLINT otherwise. The column stays at position 22 either way,
            // ahead of IS_AUTOINCREMENT at 23.
            if (this.connection.legacyCatalogBehavior) {
                column = new ColumnInfo2(Types.VARCHAR);
                column.name = "SOURCE_DATA_TYPE";
                column.label = "SOURCE_DATA_TYPE";
                this.initColumn(column);
                columns.add(column);
            } else {
                column = new ColumnInfo2(Types.SMALLINT);
                column.name = "SOURCE_DATA_TYPE";
                column.label = "SOURCE_DATA_TYPE";
                this.initColumn(column);
                columns.add(column);
            }

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "IS_AUTOINCREMENT";
            column.label = "IS_AUTOINCREMENT";
            this.initColumn(column);
            columns.add(column);

            // Request code 2, built from the four-pattern parameter set above.
            QueryFilter qf = this.cache.buildFilter(2, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(2, ps, ci);

            // Only this catalog method hands the cache to its statement through setInfo before
            // executing, so the statement has it while running request 2.
            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            ((BaseStatement2)op).setInfo(this.cache);

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 2, ps, ci, qf);

            return rs;
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Error 6002 is raised only when all four arguments are null. Any single non-null
            // argument, even only columnNamePattern, lets the call through.
            if (catalog == null && table == null && schema == null && columnNamePattern == null) {
                throw messages.create(6002, new String[] { "getColumnPrivileges" });
            }

            // iCNP is 3 but binds the table argument, not a column pattern. The literal 4 binds
            // columnNamePattern to COLUMN_NAME.
            int iCNP = 3;
            final int ixCOLUMNNAME = 4;
            final int ixPRIVILEGE = 7;

            int[] indices = { 1, 2, iCNP, 4 };
            Object[] values = { catalog, schema, table, columnNamePattern };
            // Only columnNamePattern is flagged as a pattern. The catalog, schema and table are
            // matched as given.
            boolean[] qfs = new boolean[] { false, false, false, true };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // The index list is COLUMN_NAME (4) then PRIVILEGE (7), positions in the eight columns
            // below.
            indices = new int[] { ixCOLUMNNAME, ixPRIVILEGE };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_CAT";
            column.label = "TABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_NAME";
            column.label = "TABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_NAME";
            column.label = "COLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "GRANTOR";
            column.label = "GRANTOR";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "GRANTEE";
            column.label = "GRANTEE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "PRIVILEGE";
            column.label = "PRIVILEGE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "IS_GRANTABLE";
            column.label = "IS_GRANTABLE";
            this.initColumn(column);
            columns.add(column);

            // Request code 9.
            QueryFilter qf = this.cache.buildFilter(9, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(9, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 9, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Position 6 is PRIVILEGE among the seven columns below. The index list orders
            // TABLE_CAT, TABLE_SCHEM, TABLE_NAME, PRIVILEGE.
            int iTNP = 3;
            final int ixPRIVILEGE = 6;

            int[] indices = { 1, 2, iTNP };
            Object[] values = { catalog, schemaPattern, tableNamePattern };
            boolean[] qfs = new boolean[] { false, true, true };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 1, 2, iTNP, ixPRIVILEGE };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_CAT";
            column.label = "TABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_NAME";
            column.label = "TABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "GRANTOR";
            column.label = "GRANTOR";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "GRANTEE";
            column.label = "GRANTEE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "PRIVILEGE";
            column.label = "PRIVILEGE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "IS_GRANTABLE";
            column.label = "IS_GRANTABLE";
            this.initColumn(column);
            columns.add(column);

            // Request code 16, with schema and table name flagged as patterns.
            QueryFilter qf = this.cache.buildFilter(16, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(16, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 16, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // && binds tighter than ||, so this throws when scope is none of the three bestRow
            // constants, or when table is null whatever the scope. Example: scope 7 with a table
            // throws, and bestRowSession with a null table also throws.
            if(scope != DatabaseMetaData.bestRowTransaction &&
                            scope != DatabaseMetaData.bestRowSession &&
                                    scope != DatabaseMetaData.bestRowTemporary ||
                                       table == null) {
                                    throw messages.create(6002, new String[] {"getBestRowIdentifier"});
                                }

                                // Indices 9, 10 and 11 bind catalog, schema and table to the
                                // TABLE_CAT, TABLE_SCHEM and TABLE_NAME columns appended below.
                                // scope binds to SCOPE (1) and nullable to NULLABLE (12).
                                int[] indices = { 9, 10, 11, 1, 12 };
                                // scope and nullable are boxed because values is an Object[]. The
                                // flags below are all false, so no argument here is a pattern.
                                Object[] values = { catalog, schema, table, new Integer(scope), new Boolean(nullable) };
                                boolean[] qfs = new boolean[] { false, false, false, false, false };
                                ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

                                indices = new int[] { 1 };
                                ColumnIndexes ci = new FieldList(indices);
                                // The filter and SQL for request code 7 are built before any
                                // columns exist, so buildFilter receives null columns. The column
                                // list is assembled afterwards.
                                QueryFilter qf = this.cache.buildFilter(7, ps, ci, null);

                                String sql = (qf != null) ? null : this.cache.buildSql(7, ps, ci);

                                ResultColumn columns = new ResultColumn();
                                ColumnInfo2 column;

                                column = new ColumnInfo2(Types.SMALLINT); // SCOPE
                                column.name = "SCOPE";
                                column.label = "SCOPE";
                                this.initColumn(column);
                                columns.add(column);

                                column = new ColumnInfo2(Types.VARCHAR);
                                column.name = "COLUMN_NAME";
                                column.label = "COLUMN_NAME";
                                this.initColumn(column);
                                columns.add(column);

                                column = new ColumnInfo2(Types.SMALLINT);
                                column.name = "DATA_TYPE";
                                column.label = "DATA_TYPE";
                                this.initColumn(column);
                                columns.add(column);

                                column = new ColumnInfo2(Types.VARCHAR);
                                column.name = "TYPE_NAME";
                                column.label = "TYPE_NAME";
                                this.initColumn(column);
                                columns.add(column);

                                column = new ColumnInfo2(Types.INTEGER);
                                column.name = "COLUMN_SIZE";
                                column.label = "COLUMN_SIZE";
                                this.initColumn(column);
                                columns.add(column);

                                column = new ColumnInfo2(Types.INTEGER); // "BUFFER_LENGTH"
                                column.name = "BUFFER_LENGTH";
                                column.label = "BUFFER_LENGTH";
                                this.initColumn(column);
                                columns.add(column);

                                column = new ColumnInfo2(Types.SMALLINT);
                                column.name = "DECIMAL_DIGITS";
                                column.label = "DECIMAL_DIGITS";
                                this.initColumn(column);
                                column.integerType = true;
                                columns.add(column);

                                column = new ColumnInfo2(Types.SMALLINT); // "PSEUDO_COLUMN"
                                column.name = "PSEUDO_COLUMN";
                                column.label = "PSEUDO_COLUMN";
                                this.initColumn(column);
                                columns.add(column);

                                // The four extra columns, at positions 9 to 12, are appended only
                                // when ps reports not empty. Otherwise the result declares just
                                // the eight standard columns.
                                if (!ps.isEmpty()) {
                                    column = new ColumnInfo2(Types.VARCHAR); // "TABLE_CAT"
                                    column.name = "TABLE_CAT";
                                    column.label = "TABLE_CAT";
                                    this.initColumn(column);
                                    columns.add(column);

                                    column = new ColumnInfo2(Types.VARCHAR); // "TABLE_SCHEM"
                                    column.name = "TABLE_SCHEM";
                                    column.label = "TABLE_SCHEM";
                                    this.initColumn(column);
                                    columns.add(column);

                                    column = new ColumnInfo2(Types.VARCHAR); // "TABLE_NAME"
                                    column.name = "TABLE_NAME";
                                    column.label = "TABLE_NAME";
                                    this.initColumn(column);
                                    columns.add(column);

                                    column = new ColumnInfo2(Types.BIT); // "NULLABLE"
                                    column.name = "NULLABLE";
                                    column.label = "NULLABLE";
                                    this.initColumn(column);
                                    columns.add(column);
                                }

                                BaseStatement2 op = (BaseStatement2) this.connection.createStatement();
                                if (qf == null && sql == null) {
                                    qf = new EmptyFilter();
                                }
                                ResultSet rs = op.executeMetadata(sql, columns, 7, ps, ci, qf);

                                return rs;
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // As in getBestRowIdentifier, the three arguments bind to positions 9 to 11. Those
            // columns exist only when ps is not empty.
            int[] indices = { 9, 10, 11 };
            Object[] values = { catalog, schema, table };
            boolean[] qfs = new boolean[] { false, false, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // An empty index list, so no column positions are handed on for this request.
            indices = new int[] { };
            ColumnIndexes ci = new FieldList(indices);
            // Request code 18, built with null columns before the column list exists.
            QueryFilter qf = this.cache.buildFilter(18, ps, ci, null);

            String sql = (qf != null) ? null : this.cache.buildSql(18, ps, ci);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.SMALLINT); // SCOPE
            column.name = "SCOPE";
            column.label = "SCOPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_NAME";
            column.label = "COLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DATA_TYPE";
            column.label = "DATA_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "COLUMN_SIZE";
            column.label = "COLUMN_SIZE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "BUFFER_LENGTH";
            column.label = "BUFFER_LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DECIMAL_DIGITS";
            column.label = "DECIMAL_DIGITS";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "PSEUDO_COLUMN";
            column.label = "PSEUDO_COLUMN";
            this.initColumn(column);
            columns.add(column);

            if (!ps.isEmpty()) {
                column = new ColumnInfo2(Types.VARCHAR); // "TABLE_CAT"
                column.name = "TABLE_CAT";
                column.label = "TABLE_CAT";
                this.initColumn(column);
                columns.add(column);

                column = new ColumnInfo2(Types.VARCHAR); // "TABLE_SCHEM"
                column.name = "TABLE_SCHEM";
                column.label = "TABLE_SCHEM";
                this.initColumn(column);
                columns.add(column);

                column = new ColumnInfo2(Types.VARCHAR); // "TABLE_NAME"
                column.name = "TABLE_NAME";
                column.label = "TABLE_NAME";
                this.initColumn(column);
                columns.add(column);
            }

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 18, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Error 6002 is raised only when catalog, schema and table are all null. Any one of
            // them is enough to proceed.
            if (catalog == null && table == null && schema == null) {
                throw messages.create(6002, new String[] { "getPrimaryKeys" });
            }

            final int ixTABLE = 3;
            final int ixCOLUMNNAME = 4;

            int[] indices = { 1, 2, ixTABLE };
            Object[] values = { catalog, schema, table };
            boolean[] qfs = new boolean[] { false, false, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // The index list holds only COLUMN_NAME (4).
            indices = new int[] { ixCOLUMNNAME };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); // "TABLE_CAT"
            column.name = "TABLE_CAT";
            column.label = "TABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "TABLE_SCHEM"
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "TABLE_NAME"
            column.name = "TABLE_NAME";
            column.label = "TABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_NAME";
            column.label = "COLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT); // "KEY_SEQ"
            column.name = "KEY_SEQ";
            column.label = "KEY_SEQ";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PK_NAME"
            column.name = "PK_NAME";
            column.label = "PK_NAME";
            this.initColumn(column);
            columns.add(column);

            // Request code 14, with all three arguments matched as given.
            QueryFilter qf = this.cache.buildFilter(14, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(14, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 14, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Only the table is required here. Catalog and schema may both be null.
            if (table == null) {
                throw messages.create(6002, new String[] { "getImportedKeys" });
            }

            final int iTABLENAME = 7;

            // The arguments bind to FKTABLE_CAT (5), FKTABLE_SCHEM (6) and FKTABLE_NAME (7), the
            // foreign-key side of the fourteen columns below.
            int[] indices = { 5, 6, iTABLENAME };
            Object[] values = { catalog, schema, table };
            boolean[] qfs = new boolean[] { false, false, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // The index list is PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME, KEY_SEQ, at positions 1,
            // 2, 3 and 9.
            indices = new int[] { 1, 2, 3, 9 };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_CAT"
            column.name = "PKTABLE_CAT";
            column.label = "PKTABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_SCHEM"
            column.name = "PKTABLE_SCHEM";
            column.label = "PKTABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_NAME"
            column.name = "PKTABLE_NAME";
            column.label = "PKTABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKCOLUMN_NAME"
            column.name = "PKCOLUMN_NAME";
            column.label = "PKCOLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_CAT"
            column.name = "FKTABLE_CAT";
            column.label = "FKTABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_SCHEM"
            column.name = "FKTABLE_SCHEM";
            column.label = "FKTABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_NAME"
            column.name = "FKTABLE_NAME";
            column.label = "FKTABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "FKCOLUMN_NAME";
            column.label = "FKCOLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "KEY_SEQ";
            column.label = "KEY_SEQ";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "UPDATE_RULE";
            column.label = "UPDATE_RULE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DELETE_RULE";
            column.label = "DELETE_RULE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FK_NAME"
            column.name = "FK_NAME";
            column.label = "FK_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PK_NAME"
            column.name = "PK_NAME";
            column.label = "PK_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DEFERRABILITY";
            column.label = "DEFERRABILITY";
            this.initColumn(column);
            columns.add(column);

            // Request code 12.
            QueryFilter qf = this.cache.buildFilter(12, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(12, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 12, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Same guard as getPrimaryKeys: 6002 is raised only when all three arguments are null.
            if (catalog == null && table == null && schema == null) {
                throw messages.create(6002, new String[] { "getExportedKeys" });
            }

            final int iTABLENAME = 7;

            // Here the arguments bind to the primary-key side, positions 1 to 3, the reverse of
            // getImportedKeys.
            int[] indices = { 1, 2, 3 };
            Object[] values = { catalog, schema, table };
            boolean[] qfs = new boolean[] { false, false, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // The index list is FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, KEY_SEQ, at positions 5,
            // 6, 7 and 9.
            indices = new int[] { 5, 6, iTABLENAME, 9 };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_CAT"
            column.name = "PKTABLE_CAT";
            column.label = "PKTABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_SCHEM"
            column.name = "PKTABLE_SCHEM";
            column.label = "PKTABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_NAME"
            column.name = "PKTABLE_NAME";
            column.label = "PKTABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKCOLUMN_NAME"
            column.name = "PKCOLUMN_NAME";
            column.label = "PKCOLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_CAT"
            column.name = "FKTABLE_CAT";
            column.label = "FKTABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_SCHEM"
            column.name = "FKTABLE_SCHEM";
            column.label = "FKTABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_NAME"
            column.name = "FKTABLE_NAME";
            column.label = "FKTABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "FKCOLUMN_NAME";
            column.label = "FKCOLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "KEY_SEQ";
            column.label = "KEY_SEQ";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "UPDATE_RULE";
            column.label = "UPDATE_RULE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DELETE_RULE";
            column.label = "DELETE_RULE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FK_NAME"
            column.name = "FK_NAME";
            column.label = "FK_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PK_NAME"
            column.name = "PK_NAME";
            column.label = "PK_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DEFERRABILITY";
            column.label = "DEFERRABILITY";
            this.initColumn(column);
            columns.add(column);

            // Request code 11.
            QueryFilter qf = this.cache.buildFilter(11, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(11, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 11, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable
        ) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Both table names are required, and either one being null raises 6002. The catalogs
            // and schemas may be null.
            if (parentTable == null || foreignTable == null) {
                throw messages.create(6002, new String[] { "getCrossReference" });
            }

            final int iTABLENAME = 3;

            final int iFKCatalog = 5;
            final int iFKSchema = 6;
            final int iFKTABLENAME = 7;

            // The parent arguments bind to PK positions 1 to 3 and the foreign arguments to FK
            // positions 5 to 7, six values in all, none of them patterns.
            int[] indices = { 1, 2, iTABLENAME, iFKCatalog, iFKSchema, iFKTABLENAME };
            Object[] values = { parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable };
            boolean[] qfs = new boolean[] { false, false, false, false, false, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // Same index list as getExportedKeys: FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME,
            // KEY_SEQ.
            indices = new int[] { 5, 6, iFKTABLENAME, 9 };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_CAT"
            column.name = "PKTABLE_CAT";
            column.label = "PKTABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_SCHEM"
            column.name = "PKTABLE_SCHEM";
            column.label = "PKTABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKTABLE_NAME"
            column.name = "PKTABLE_NAME";
            column.label = "PKTABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PKCOLUMN_NAME"
            column.name = "PKCOLUMN_NAME";
            column.label = "PKCOLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_CAT"
            column.name = "FKTABLE_CAT";
            column.label = "FKTABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_SCHEM"
            column.name = "FKTABLE_SCHEM";
            column.label = "FKTABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FKTABLE_NAME"
            column.name = "FKTABLE_NAME";
            column.label = "FKTABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "FKCOLUMN_NAME";
            column.label = "FKCOLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "KEY_SEQ";
            column.label = "KEY_SEQ";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "UPDATE_RULE";
            column.label = "UPDATE_RULE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DELETE_RULE";
            column.label = "DELETE_RULE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FK_NAME"
            column.name = "FK_NAME";
            column.label = "FK_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "PK_NAME"
            column.name = "PK_NAME";
            column.label = "PK_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DEFERRABILITY";
            column.label = "DEFERRABILITY";
            this.initColumn(column);
            columns.add(column);

            // Request code 10.
            QueryFilter qf = this.cache.buildFilter(10, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(10, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 10, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getTypeInfo() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            // Here initColumn runs before name and label are set. It does not touch them, so the
            // order matters only for integerType, which is still set after it.
            column = new ColumnInfo2(Types.VARCHAR);
            this.initColumn(column);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            this.initColumn(column);
            column.name = "DATA_TYPE";
            column.label = "DATA_TYPE";
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            this.initColumn(column);
            column.name = "PRECISION";
            column.label = "PRECISION";
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            this.initColumn(column);
            column.name = "LITERAL_PREFIX";
            column.label = "LITERAL_PREFIX";
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            this.initColumn(column);
            column.name = "LITERAL_SUFFIX";
            column.label = "LITERAL_SUFFIX";
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            this.initColumn(column);
            column.name = "CREATE_PARAMS";
            column.label = "CREATE_PARAMS";
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            this.initColumn(column);
            column.name = "NULLABLE";
            column.label = "NULLABLE";
            columns.add(column);

            column = new ColumnInfo2(Types.BIT);
            this.initColumn(column);
            column.name = "CASE_SENSITIVE";
            column.label = "CASE_SENSITIVE";
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            this.initColumn(column);
            column.name = "SEARCHABLE";
            column.label = "SEARCHABLE";
            columns.add(column);

            column = new ColumnInfo2(Types.BIT);
            this.initColumn(column);
            column.name = "UNSIGNED_ATTRIBUTE";
            column.label = "UNSIGNED_ATTRIBUTE";
            columns.add(column);

            column = new ColumnInfo2(Types.BIT); // "FIXED_PREC_SCALE"
            this.initColumn(column);
            column.name = "FIXED_PREC_SCALE";
            column.label = "FIXED_PREC_SCALE";
            columns.add(column);

            column = new ColumnInfo2(Types.BIT);
            this.initColumn(column);
            column.name = "AUTO_INCREMENT";
            column.label = "AUTO_INCREMENT";
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            this.initColumn(column);
            column.name = "LOCAL_TYPE_NAME";
            column.label = "LOCAL_TYPE_NAME";
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            this.initColumn(column);
            column.name = "MINIMUM_SCALE";
            column.label = "MINIMUM_SCALE";
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            this.initColumn(column);
            column.name = "MAXIMUM_SCALE";
            column.label = "MAXIMUM_SCALE";
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            this.initColumn(column);
            column.name = "SQL_DATA_TYPE";
            column.label = "SQL_DATA_TYPE";
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            this.initColumn(column);
            column.name = "SQL_DATETIME_SUB";
            column.label = "SQL_DATETIME_SUB";
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            this.initColumn(column);
            column.name = "NUM_PREC_RADIX";
            column.label = "NUM_PREC_RADIX";
            columns.add(column);

            BaseStatement2 statement = (BaseStatement2) this.connection.createStatement();

            // The index list holds DATA_TYPE (2).
            ColumnIndexes ci =  new FieldList(new int[] { 2 });

            // A TypeInfoSource from the cache takes the place of SQL. Request code 3 is built as
            // SQL only when the cache returns none.
            TypeInfoSource s = this.cache.getTypeInfoSource(ci);

            String sql = (s != null) ? null : this.cache.buildSql(3, null, ci);

            return statement.executeMetadata(sql, columns, 3, null, ci, s);

        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // A null table raises error 6045 rather than the 6002 used by the other table-level
            // lookups.
            if (table == null) {
                throw messages.create(6045);
            }

            // unique binds to NON_UNIQUE (4) and approximate to APPROXIMATE (14), the column
            // appended last when ps is not empty.
            final int iUNIQUE = 4;
            final int iAPPROXIMATE = 14;

            int[] indices = { 1, 2, 3, iUNIQUE, iAPPROXIMATE };
            Object[] values = { catalog, schema, table, new Boolean(unique), new Boolean(approximate) };
            boolean[] qfs = new boolean[] { false, false, false, false, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            // The index list is NON_UNIQUE, TYPE, INDEX_NAME, ORDINAL_POSITION, at positions 4, 7,
            // 6 and 8.
            indices = new int[] { 4, 7, 6, 8 };
            ColumnIndexes ci = new FieldList(indices);
            // Request code 13, built with null columns before the list below exists.
            QueryFilter qf = this.cache.buildFilter(13, ps, ci, null);

            String sql = (qf != null) ? null : this.cache.buildSql(13, ps, ci);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); // "TABLE_CAT"
            column.name = "TABLE_CAT";
            column.label = "TABLE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "TABLE_SCHEM"
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "TABLE_NAME"
            column.name = "TABLE_NAME";
            column.label = "TABLE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.BIT); // "NON_UNIQUE"
            column.name = "NON_UNIQUE";
            column.label = "NON_UNIQUE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "INDEX_QUALIFIER"
            column.name = "INDEX_QUALIFIER";
            column.label = "INDEX_QUALIFIER";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "INDEX_NAME"
            column.name = "INDEX_NAME";
            column.label = "INDEX_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT); // "TYPE"
            column.name = "TYPE";
            column.label = "TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "ORDINAL_POSITION";
            column.label = "ORDINAL_POSITION";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_NAME";
            column.label = "COLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "ASC_OR_DESC"
            column.name = "ASC_OR_DESC";
            column.label = "ASC_OR_DESC";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER); // "CARDINALITY"
            column.name = "CARDINALITY";
            column.label = "CARDINALITY";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER); // "PAGES"
            column.name = "PAGES";
            column.label = "PAGES";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR); // "FILTER_CONDITION"
            column.name = "FILTER_CONDITION";
            column.label = "FILTER_CONDITION";
            this.initColumn(column);
            columns.add(column);

            // APPROXIMATE becomes column 14 after the thirteen standard columns, the position
            // bound to the approximate argument above.
            if (!ps.isEmpty()) {
                column = new ColumnInfo2(Types.BIT); // "APPROXIMATE"
                column.name = "APPROXIMATE";
                column.label = "APPROXIMATE";
                this.initColumn(column);
                columns.add(column);
            }

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 13, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsResultSetType(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Forward-only and scroll-insensitive are always reported as supported.
            // Scroll-sensitive is true if item 116 says so, or else if the protocol session
            // supports it. Any other type code, such as 1006, raises 6002.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY: // TYPE_FORWARD_ONLY
                flag = true;
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE: // TYPE_SCROLL_INSENSITIVE
                flag = true;
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE: // TYPE_SCROLL_SENSITIVE
                if (this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);
                flag = this.cache.scrollSensitiveFlag.booleanValue();
                if (!flag && ((BaseConnection) this.connection).protocolSession.supportsScrollSensitive()) {
                    flag = true;
                }
                break;

            default:
                throw this.messages.create(6002, new String[] { "supportsResultSetType" });
            }

            return flag;

        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // This first switch only validates type, so an unknown type throws 6002 before
            // concurrency is examined.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY: // TYPE_FORWARD_ONLY
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE: // TYPE INSENSITIVE
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                break;

            default:
                throw messages.create(6002, new String[] { "supportsResultSetConcurrency" });
            }

            // Read-only concurrency inherits supportsResultSetType. Updatable also requires the
            // session's updatable flag. Example: scroll-sensitive with CONCUR_UPDATABLE is true
            // only if updatable is set and scroll-sensitive is supported.
            switch (concurrency) {
            case ResultSet.CONCUR_READ_ONLY: // CONCUR_READ_ONLY
                // The nested call locks the same monitor again, which Java permits, and repeats
                // the connection check.
                flag = supportsResultSetType(type);
                break;

            case ResultSet.CONCUR_UPDATABLE: // CONCUR_UPDATABLE
                if (((ConnectionState)connection.protocolSession).updatable) {
                    flag = supportsResultSetType(type);
                }
                break;

            default:
                throw messages.create(6002, new String[] { "supportsResultSetConcurrency" });
            }

            return flag;

        }
    }

    // ----------------------------------------------------------------------
    public boolean ownUpdatesAreVisible(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Only scroll-sensitive result sets can report true. With item 116 true, the answer is
            // item 119; with it false, the session's own scroll-sensitive support decides.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY:
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                if (this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);
                // The early return skips the session fallback, so a cached false in item 119 is
                // final even when the session could support scroll-sensitive.
                if (this.cache.scrollSensitiveFlag.booleanValue()) {
                    if (this.cache.ownUpdatesScrollSensitive == null)
                        this.cache.load(119);
                    return this.cache.ownUpdatesScrollSensitive.booleanValue();
                }

                if (((BaseConnection) this.connection).protocolSession.supportsScrollSensitive()) {
                    flag = true;
                }

                break;

            default:
                throw this.messages.create(6002, new String[] { "ownUpdatesAreVisible" });
            }

            return flag;

        }
    }

    // ----------------------------------------------------------------------
    public boolean ownDeletesAreVisible(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Same shape as ownUpdatesAreVisible, with item 122 in place of 119.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY:
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                if (this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);
                if (this.cache.scrollSensitiveFlag.booleanValue()) {
                    if (this.cache.ownDeletesScrollSensitive == null)
                        this.cache.load(122);
                    return this.cache.ownDeletesScrollSensitive.booleanValue();
                }

                if (((BaseConnection) this.connection).protocolSession.supportsScrollSensitive()) {
                    flag = true;
                }
                break;

            default:
                throw this.messages.create(6002, new String[] { "ownDeletesAreVisible" });
            }

            return flag;

        }
    }

    // ----------------------------------------------------------------------
    public boolean ownInsertsAreVisible(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // With item 116 true, the answer is item 125. With it false, the result stays false,
            // because this method has no session fallback.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY:
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                if (this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);
                if (this.cache.scrollSensitiveFlag.booleanValue()) {
                    if (this.cache.ownInsertsScrollSensitive == null)
                        this.cache.load(125);
                    return this.cache.ownInsertsScrollSensitive.booleanValue();
                }
            break;

            default:
                throw this.messages.create(6002, new String[] { "ownInsertsAreVisible" });
            }

            return flag;

        }
    }

    // ----------------------------------------------------------------------
    public boolean othersUpdatesAreVisible(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Forward-only uses item 126. Scroll-insensitive uses item 127 when item 115 is true
            // and otherwise repeats the forward-only answer. Scroll-sensitive uses item 128 when
            // item 116 is true, or else session support.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY:
                if (this.cache.othersUpdatesForwardOnly == null)
                    this.cache.load(126);
                flag = this.cache.othersUpdatesForwardOnly.booleanValue();
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                if(this.cache.scrollInsensitiveFlag == null)
                    this.cache.load(115);

                if (this.cache.scrollInsensitiveFlag.booleanValue()) {
                    if (this.cache.othersUpdatesScrollInsensitive == null)
                        this.cache.load(127);
                    flag = this.cache.othersUpdatesScrollInsensitive.booleanValue();
                    break;
                }
                // without scroll-insensitive support, behave like forward-only
                flag = othersUpdatesAreVisible(ResultSet.TYPE_FORWARD_ONLY);
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                if(this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);

                if(this.cache.scrollSensitiveFlag.booleanValue()) {
                    if (this.cache.othersUpdatesScrollSensitive == null)
                        this.cache.load(128);
                    return this.cache.othersUpdatesScrollSensitive.booleanValue();
                }

                if (((BaseConnection)this.connection).protocolSession.supportsScrollSensitive())
                    flag = true;
                break;

            default:
                throw this.messages.create(6002, new String[] { "othersUpdatesAreVisible" });
            }

            return flag;
        }
    }

    // ----------------------------------------------------------------------
    public boolean othersDeletesAreVisible(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Same structure as othersUpdatesAreVisible with items 129, 130 and 131. The fallback
            // for scroll-insensitive again recurses into the forward-only case.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY:
                if (this.cache.othersDeletesForwardOnly == null)
                    this.cache.load(129);
                flag = this.cache.othersDeletesForwardOnly.booleanValue();
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                if(this.cache.scrollInsensitiveFlag == null)
                    this.cache.load(115);

                if (this.cache.scrollInsensitiveFlag.booleanValue()) {
                    if (this.cache.othersDeletesScrollInsensitive == null)
                        this.cache.load(130);
                    flag = this.cache.othersDeletesScrollInsensitive.booleanValue();
                    break;
                }
                // without scroll-insensitive support, behave like forward-only
                flag = othersDeletesAreVisible(ResultSet.TYPE_FORWARD_ONLY);
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                if(this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);

                if(this.cache.scrollSensitiveFlag.booleanValue()) {
                    if (this.cache.othersDeletesScrollSensitive == null)
                        this.cache.load(131);
                    return this.cache.othersDeletesScrollSensitive.booleanValue();
                }
                if (((BaseConnection)this.connection).protocolSession.supportsScrollSensitive())
                    flag = true;
                break;

            default:
                throw this.messages.create(6002, new String[] { "othersDeletesAreVisible" });
            }

            return flag;
        }
    }

    // ----------------------------------------------------------------------
    public boolean othersInsertsAreVisible(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Items 132, 133 and 134 mirror the update and delete variants. For scroll-sensitive
            // without item 116, the result is false and the session is not asked.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY:
                if (this.cache.othersInsertsForwardOnly == null)
                    this.cache.load(132);
                flag = this.cache.othersInsertsForwardOnly.booleanValue();
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                if(this.cache.scrollInsensitiveFlag == null)
                    this.cache.load(115);

                if (this.cache.scrollInsensitiveFlag.booleanValue()) {
                    if (this.cache.othersInsertsScrollInsensitive == null)
                        this.cache.load(133);
                    flag = this.cache.othersInsertsScrollInsensitive.booleanValue();
                    break;
                }
                // without scroll-insensitive support, behave like forward-only
                flag = othersInsertsAreVisible(ResultSet.TYPE_FORWARD_ONLY);
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                if(this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);

                if(this.cache.scrollSensitiveFlag.booleanValue()) {
                    if (this.cache.othersInsertsScrollSensitive == null)
                        this.cache.load(134);
                    return this.cache.othersInsertsScrollSensitive.booleanValue();
                }
                flag = false;
                break;

            default:
                throw this.messages.create(6002, new String[] { "othersInsertsAreVisible" });
            }

            return flag;
        }
    }

    // ----------------------------------------------------------------------
    public boolean updatesAreDetected(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Every valid type answers false without consulting the cache. Only the validation can
            // throw.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY:
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE:
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE:
                break;

            default:
                throw messages.create(6002, new String[] { "updatesAreDetected" });
            }

            return flag;
        }
    }

    // ----------------------------------------------------------------------
    public boolean deletesAreDetected(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Only scroll-sensitive can report true: from item 140 when item 116 is true, or else
            // from the session's scroll-sensitive support.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY: // TYPE_FORWARD_ONLY
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE: // TYPE_SCROLL_INSENSITIVE
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE: // TYPE_SCROLL_SENSITIVE
                if (this.cache.scrollSensitiveFlag == null)
                    this.cache.load(116);
                if (this.cache.scrollSensitiveFlag.booleanValue()) {
                    if (this.cache.deletesDetected == null)
                        this.cache.load(140);
                    return this.cache.deletesDetected.booleanValue();
                }

                if (((BaseConnection) this.connection).protocolSession.supportsScrollSensitive()) {
                    flag = true;
                }
               break;

            default:
                throw this.messages.create(6002, new String[] { "deletesAreDetected" });
            }

            return flag;
        }
    }

    // ----------------------------------------------------------------------
    public boolean insertsAreDetected(int type) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            boolean flag = false;

            // Like updatesAreDetected, this answers false for all three valid types and throws
            // 6002 for any other.
            switch (type) {
            case ResultSet.TYPE_FORWARD_ONLY: // TYPE_FORWARD_ONLY
                break;

            case ResultSet.TYPE_SCROLL_INSENSITIVE: // TYPE_SCROLL_INSENSITIVE
                break;

            case ResultSet.TYPE_SCROLL_SENSITIVE: // TYPE_SCROLL_SENSITIVE
                break;

            default:
                throw messages.create(6002, new String[] { "insertsAreDetected" });
            }

            return flag;
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsBatchUpdates() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // Reported as the negation of isReadOnly, so it follows cache item 3. The nested call
            // re-enters the same monitor.
            return !isReadOnly();
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            final int iTNP = 3;
            // ixTYPES 4 binds the int[] of type codes. The index list orders DATA_TYPE (5),
            // TYPE_CAT, TYPE_SCHEM, TYPE_NAME.
            final int ixTYPES = 4;

            int[] indices = { 1, 2, iTNP, ixTYPES };
            Object[] values = { catalog, schemaPattern, typeNamePattern, types };
            // types is an int[] carried as one Object and flagged false. Schema and type name are
            // the only patterns.
            boolean[] qfs = new boolean[] { false, true, true, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 5, 1, 2, iTNP };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            // add "TYPE_CAT
            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_CAT";
            column.label = "TYPE_CAT";
            this.initColumn(column);
            columns.add(column);

            // add "TYPE_SCHEM"
            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_SCHEM";
            column.label = "TYPE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            // add "TYPE_NAME"
            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            // add "CLASS_NAME"
            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "CLASS_NAME";
            column.label = "CLASS_NAME";
            this.initColumn(column);
            columns.add(column);

            // add "DATA_TYPE"
            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "DATA_TYPE";
            column.label = "DATA_TYPE";
            this.initColumn(column);
            columns.add(column);

            // add "REMARKS"
            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            // If DATA_TYPE is DISTINCT or STRUCT, then BASE_TYPE is
            // the type code for the base type of the
            // type. Otherwise, it is null.
            if (!this.connection.legacyCatalogBehavior) {
                // In legacy mode BASE_TYPE is left out, so the result has six columns instead of
                // seven.
                column = new ColumnInfo2(Types.SMALLINT);
                column.name = "BASE_TYPE";
                column.label = "BASE_TYPE";
                this.initColumn(column);
                columns.add(column);
            }

            // Request code 17, with the filter-first fallback.
            QueryFilter qf = this.cache.buildFilter(17, ps, ci, columns);
            String sql = (qf != null) ? null : this.cache.buildSql(17, ps, ci);

            Statement op = this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = ((BaseStatement2)op).executeMetadata(sql, columns, 17, ps, ci, qf);

            return rs;

        }
    }

    // ----------------------------------------------------------------------
    public Connection getConnection() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // Returns the BaseConnection itself, which is the same object these methods lock.
            return this.connection;
        }
    }

    // ----------------------------------------------------------------------
    private final void initColumn(ColumnInfo2 columnInfo2) {
        // Applies shared defaults to a column. VARCHAR gets display size 128, other types keep the
        // size ColumnInfo2 gave them, and every column is marked unsigned, case-insensitive,
        // searchable and nullable. Because integerType is forced to false, any caller that needs
        // it true must set it after this call.
        if (columnInfo2.sqlType == Types.VARCHAR) {
            columnInfo2.displaySize = 128;
        }

        columnInfo2.integerType = false;
        columnInfo2.signed = false;
        columnInfo2.caseSensitive = false;
        columnInfo2.searchable = true;
        columnInfo2.nullable = java.sql.ResultSetMetaData.columnNullable;
    }

    // ----------------------------------------------------------------------
    public boolean locatorsUpdateCopy() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Defaults to true when item 145 stays null. The default is not stored, so each call
            // loads again until the cache holds a value.
            if (this.cache.locatorsUpdateCopy == null) {
                this.cache.load(145);
                if (this.cache.locatorsUpdateCopy == null) {
                    return true;
                }
            }
            return this.cache.locatorsUpdateCopy.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsSavepoints() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Item 146, defaulting to false without storing it, so an unset cache causes a load on
            // every call.
            if (this.cache.supportsSavepoints == null) {
                this.cache.load(146);
                if (this.cache.supportsSavepoints == null) {
                    return false;
                }
            }
            return this.cache.supportsSavepoints.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsNamedParameters() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Item 147, with a false default applied the same way.
            if(this.cache.supportsNamedParameters == null) {
                this.cache.load(147);
                if(this.cache.supportsNamedParameters == null) {
                    return false;
                }
            }
            return this.cache.supportsNamedParameters.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsMultipleOpenResults() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Item 148, defaulting to false when the cache has no value.
            if (this.cache.supportsMultipleOpenResults == null) {
                this.cache.load(148);
                if (this.cache.supportsMultipleOpenResults == null) {
                    return false;
                }
            }
            return this.cache.supportsMultipleOpenResults.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsGetGeneratedKeys() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Item 149, defaulting to false. generatedKeyAlwaysReturned returns the same answer.
            if (this.cache.supportsGetGeneratedKeys == null) {
                this.cache.load(149);
                if (this.cache.supportsGetGeneratedKeys == null) {
                    return false;
                }
            }
            return this.cache.supportsGetGeneratedKeys.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
        // The cache is never consulted here. Request code 19 always runs with no SQL, no
        // parameters, no index list and an EmptyFilter over the six columns built below.
        this.checkConnection();

        ResultColumn columns = new ResultColumn();
        ColumnInfo2 column;

        // add "TYPE_CAT"
        column = new ColumnInfo2( Types.VARCHAR);
        column.name = "TYPE_CAT";
        column.label = "TYPE_CAT";
        this.initColumn(column);
        columns.add(column);

        // add "TYPE_SCHEM"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "TYPE_SCHEM";
        column.label = "TYPE_SCHEM";
        this.initColumn(column);
        columns.add(column);

        // add "TYPE_NAME"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "TYPE_NAME";
        column.label = "TYPE_NAME";
        this.initColumn(column);
        columns.add(column);

        // add "SUPERTYPE_CAT"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "SUPERTYPE_CAT";
        column.label = "SUPERTYPE_CAT";
        this.initColumn(column);
        columns.add(column);

        // add "SUPERTYPE_SCHEM"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "SUPERTYPE_SCHEM";
        column.label = "SUPERTYPE_SCHEM";
        this.initColumn(column);
        columns.add(column);

        // add "SUPERTYPE_NAME"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "SUPERTYPE_NAME";
        column.label = "SUPERTYPE_NAME";
        this.initColumn(column);
        columns.add(column);

        BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

        return op.executeMetadata(null, columns, 19, null, null, new EmptyFilter());
    }

    // --------------------------------------------------------------------------
    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
        // Same shape as getSuperTypes, with request code 20 and four columns.
        this.checkConnection();

        ResultColumn columns = new ResultColumn();
        ColumnInfo2 column;

        // add "TABLE_CAT"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "TABLE_CAT";
        column.label = "TABLE_CAT";
        this.initColumn(column);
        columns.add(column);

        // add "TABLE_SCHEM"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "TABLE_SCHEM";
        column.label = "TABLE_SCHEM";
        this.initColumn(column);
        columns.add(column);

        // add "TABLE_NAME"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "TABLE_NAME";
        column.label = "TABLE_NAME";
        this.initColumn(column);
        columns.add(column);

        // add "SUPERTABLE_NAME"
        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "SUPERTABLE_NAME";
        column.label = "SUPERTABLE_NAME";
        this.initColumn(column);
        columns.add(column);

        BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

        return op.executeMetadata(null, columns, 20, null, null, new EmptyFilter());
    }

    // --------------------------------------------------------------------------
    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            final int iTNP = 3;
            final int iANP = 4;
            // Position 16 is ORDINAL_POSITION in the column list below.
            final int ixORDINALPOSITION = 16;

            int[] indices = new int[] { 1, 2, iTNP, iANP };
            Object[] values = new Object[]{ catalog, schemaPattern, typeNamePattern, attributeNamePattern };
            // The catalog is matched as given, and schema, type name and attribute name are
            // patterns.
            boolean[] qfs = new boolean[] { false, true, true, true };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 1, 2, iTNP, ixORDINALPOSITION };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_CAT";
            column.label = "TYPE_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_SCHEM";
            column.label = "TYPE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "ATTR_NAME";
            column.label = "ATTR_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "DATA_TYPE";
            column.label = "DATA_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "ATTR_TYPE_NAME";
            column.label = "ATTR_TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "ATTR_SIZE";
            column.label = "ATTR_SIZE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "DECIMAL_DIGITS";
            column.label = "DECIMAL_DIGITS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "NUM_PREC_RADIX";
            column.label = "NUM_PREC_RADIX";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "NULLABLE";
            column.label = "NULLABLE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "ATTR_DEF";
            column.label = "ATTR_DEF";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SQL_DATA_TYPE";
            column.label = "SQL_DATA_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SQL_DATETIME_SUB";
            column.label = "SQL_DATETIME_SUB";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "CHAR_OCTET_LENGTH";
            column.label = "CHAR_OCTET_LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "ORDINAL_POSITION";
            column.label = "ORDINAL_POSITION";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "IS_NULLABLE";
            column.label = "IS_NULLABLE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SCOPE_CATALOG";
            column.label = "SCOPE_CATALOG";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SCOPE_SCHEMA";
            column.label = "SCOPE_SCHEMA";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SCOPE_TABLE";
            column.label = "SCOPE_TABLE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SOURCE_DATA_TYPE";
            column.label = "SOURCE_DATA_TYPE";
            this.initColumn(column);
            columns.add(column);

            // Request code 21.
            QueryFilter qf = this.cache.buildFilter(21, ps, ci, columns);
            String sql = (qf != null) ? null : this.cache.buildSql(21, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 21, ps, ci, qf);

            return rs;
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsResultSetHoldability(int holdability) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // Delegates to the protocol session with the caller's value unchecked. No cache item
            // is involved.
            return ((BaseConnection)this.connection).protocolSession.supportsHoldability(holdability);
        }
    }

    // ----------------------------------------------------------------------
    public int getResultSetHoldability() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // Comes from the session, not the cache. supportsOpenCursorsAcrossCommit also reads
            // it.
            return ((BaseConnection)this.connection).protocolSession.getHoldability();
        }
    }

    // ----------------------------------------------------------------------
    public int getDatabaseMajorVersion() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // Item 152, unboxed with intValue and no default.
            if (this.cache.databaseMajorVersion == null)
                this.cache.load(152);

            return this.cache.databaseMajorVersion.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getDatabaseMinorVersion() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // Item 153, loaded independently of item 152.
            if (this.cache.databaseMinorVersion == null)
                this.cache.load(153);
            return this.cache.databaseMinorVersion.intValue();
        }
    }

    // ----------------------------------------------------------------------
    public int getJDBCMajorVersion() throws SQLException {
        // A fixed 4 with minor version 0. Neither method touches the connection or the cache.
        return 4;
    }

    // ----------------------------------------------------------------------
    public int getJDBCMinorVersion() throws SQLException {
        return 0;
    }

    // ----------------------------------------------------------------------
    public int getSQLStateType() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            if (this.cache.sqlStateType == null)
                this.cache.load(154);

            return 1; // sqlStateXOpen;
        }
    }

    // ----------------------------------------------------------------------
    public boolean supportsStatementPooling() throws SQLException {
        // A constant true, returned with no lock and no connection check.
        return true;
    }

    // ----------------------------------------------------------------------

    public int getClientActionLength() throws SQLException { 
        // Item 161. A null after loading becomes -1, which getClientInfoProperties treats as
        // meaning the Action property is not offered.
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientActionLength == null)
                this.cache.load(161);
            if(this.cache.clientActionLength == null)
                return -1;
            else
                return this.cache.clientActionLength.intValue();
        }
    }

    /**
     * Item 162, with the same -1 default, so ClientID is left out of getClientInfoProperties when
     * the cache has no value.
     */
    public int getClientIDLength() throws SQLException { 
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientIDLength == null)
                this.cache.load(162);
            if(this.cache.clientIDLength == null)
                return -1;
            else
                return this.cache.clientIDLength.intValue();
        }
    }

    /**
     * Item 163, with the -1 default that leaves Module out of the client-info list.
     */
    public int getClientModuleLength() throws SQLException {
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientModuleLength == null)
                this.cache.load(163);
            if(this.cache.clientModuleLength == null)
                return -1;
            else
                return this.cache.clientModuleLength.intValue();
        }
    }

    /**
     * Item 164. It defaults to 0 rather than -1, so ProgramID is still listed with MAX_LEN 0 when
     * the cache has no value.
     */
    public int getClientProgramIDLength() throws SQLException { 
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientProgramIDLength == null)
                this.cache.load(164);
            if(this.cache.clientProgramIDLength == null)
                return 0;
            else
                return this.cache.clientProgramIDLength.intValue();
        }
    }

    /**
     * Item 155, defaulting to 0, so ApplicationName stays in the client-info list.
     */
    public int getClientApplicationNameLength() throws SQLException { 
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientApplicationNameLength == null)
                this.cache.load(155);
            if(this.cache.clientApplicationNameLength == null)
                return 0;
            else
                return this.cache.clientApplicationNameLength.intValue();
        }
    }

    /**
     * Item 156, defaulting to 0.
     */
    public int getClientHostNameLength() throws SQLException { 
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientHostNameLength == null)
                this.cache.load(156);
            if(this.cache.clientHostNameLength == null)
                return 0;
            else
                return this.cache.clientHostNameLength.intValue();
        }
    }

    /**
     * Item 157, defaulting to 0.
     */
    public int getClientUserLength() throws SQLException { 
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientUserLength == null)
                this.cache.load(157);
            if(this.cache.clientUserLength == null)
                return 0;
            else
                return this.cache.clientUserLength.intValue();
        }
    }

    /**
     * Item 158, defaulting to 0.
     */
    public int getClientAccountingInfoLength() throws SQLException { 
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.clientAccountingInfoLength == null)
                this.cache.load(158);
            if(this.cache.clientAccountingInfoLength == null)
                return 0;
            else
                return this.cache.clientAccountingInfoLength.intValue();
        }
    }

    /**
     * Builds the client-info result in memory. Each property whose length getter does not return
     * -1 becomes a ClientInfoEntry with an empty default and a description from the cache, in
     * alphabetical name order. The list runs as request code 22 with no SQL. Example: an uncached
     * Action length is -1 and is skipped, while an uncached ClientUser length is 0 and is listed
     * with MAX_LEN 0.
     */
    public ResultSet getClientInfoProperties() throws SQLException {
        ResultColumn columns = new ResultColumn();
        ColumnInfo2 column;

        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "NAME";
        column.label = "NAME";
        this.initColumn(column);
        columns.add(column);

        column = new ColumnInfo2(Types.INTEGER);
        column.name = "MAX_LEN";
        column.label = "MAX_LEN";
        this.initColumn(column);
        columns.add(column);

        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "DEFAULT_VALUE";
        column.label = "DEFAULT_VALUE";
        this.initColumn(column);
        columns.add(column);

        column = new ColumnInfo2(Types.VARCHAR);
        column.name = "DESCRIPTION";
        column.label = "DESCRIPTION";
        this.initColumn(column);
        columns.add(column);

        // There is no lock at this level. Each length getter below locks and checks the connection
        // itself.
        BaseStatement2 op = (BaseStatement2) this.connection.createStatement();
        
        ClientInfoList cil = new ClientInfoList();
        int clientAccountingInfoLength = getClientAccountingInfoLength();
        // An entry is omitted only for -1. Action, ClientID and Module report -1 when uncached,
        // while the other five default to 0 and drop out only if the cache itself holds -1.
        if(clientAccountingInfoLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "AccountingInfo";
            ce.maxLength = new Integer(clientAccountingInfoLength);
            ce.defaultValue = "";
            // The description is looked up by the same name string that the entry carries, so a
            // name must match what the cache expects.
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        int clientActionLength = getClientActionLength();
        if(clientActionLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "Action";
            ce.maxLength = new Integer(clientActionLength);
            ce.defaultValue = "";
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        int clientApplicationNameLength = getClientApplicationNameLength();
        if(clientApplicationNameLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "ApplicationName";
            ce.maxLength = new Integer(clientApplicationNameLength);
            ce.defaultValue = "";
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        int clientHostNameLength = getClientHostNameLength();
        if(clientHostNameLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "ClientHostName";
            ce.maxLength = new Integer(clientHostNameLength);
            ce.defaultValue = "";
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        int clientIDLength = getClientIDLength();
        if(clientIDLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "ClientID";
            ce.maxLength = new Integer(clientIDLength);
            ce.defaultValue = "";
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        int clientUserLength = getClientUserLength();
        if(clientUserLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "ClientUser";
            ce.maxLength = new Integer(clientUserLength);
            ce.defaultValue = "";
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        int clientModuleLength = getClientModuleLength();
        if(clientModuleLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "Module";
            ce.maxLength = new Integer(clientModuleLength);
            ce.defaultValue = "";
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        int clientProgramIDLength = getClientProgramIDLength();
        if(clientProgramIDLength != -1) {
            ClientInfoEntry ce = new ClientInfoEntry();
            ce.name = "ProgramID";
            ce.maxLength = new Integer(clientProgramIDLength);
            ce.defaultValue = "";
            ce.description = this.cache.getClientInfoDescription(ce.name);
            cil.add(ce);
        }
        
        // There are no SQL, parameters or index list. The ClientInfoList itself serves as the row
        // source.
        ResultSet rs = op.executeMetadata(null, columns, 22, null, null, cil);
        
        return rs;
    }


    /**
     * Item 160. It returns false when the cache has no value and does not store that default.
     */
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        synchronized(this.connection) {
            this.checkConnection();
            if(this.cache.autoCommitFailureClosesAllResultSets == null)
                this.cache.load(160);
            if(this.cache.autoCommitFailureClosesAllResultSets == null)
                return false;
            else
                return this.cache.autoCommitFailureClosesAllResultSets.booleanValue();
        }
    }

    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Position 6 is SPECIFIC_NAME, the last of the six columns below.
            int iTNP = 3;
            final int ixSPECIFICNAME = 6;

            int[] indices = { 1, 2, iTNP };
            Object[] values = { catalog, schemaPattern, functionNamePattern };
            boolean[] qfs = new boolean[] { false, true, true };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 1, 2, iTNP, ixSPECIFICNAME };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); 
            column.name = "FUNCTION_CAT";
            column.label = "FUNCTION_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "FUNCTION_SCHEM";
            column.label = "FUNCTION_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "FUNCTION_NAME";
            column.label = "FUNCTION_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "FUNCTION_TYPE";
            column.label = "FUNCTION_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SPECIFIC_NAME";
            column.label = "SPECIFIC_NAME";
            this.initColumn(column);
            columns.add(column);

            // Request code 23.
            QueryFilter qf = this.cache.buildFilter(23, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(23, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 23, ps, ci, qf);

            return rs;
        }
    }



    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            final int iTNP = 3;
            final int iCNP = 4;
            // Position 17 in the column list below is SPECIFIC_NAME, and ORDINAL_POSITION is
            // position 15.
            final int ixORDINALPOSITION = 17;

            int[] indices = { 1, 2, iTNP, iCNP };
            Object[] values = { catalog, schemaPattern, functionNamePattern, columnNamePattern };
            boolean[] qfs = new boolean[] { false, true, true, true };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 1, 2, iTNP, ixORDINALPOSITION };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR); 
            column.name = "FUNCTION_CAT";
            column.label = "FUNCTION_CAT";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "FUNCTION_SCHEM";
            column.label = "FUNCTION_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "FUNCTION_NAME";
            column.label = "FUNCTION_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "COLUMN_NAME";
            column.label = "COLUMN_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "COLUMN_TYPE";
            column.label = "COLUMN_TYPE";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "DATA_TYPE";
            column.label = "DATA_TYPE";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TYPE_NAME";
            column.label = "TYPE_NAME";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "PRECISION";
            column.label = "PRECISION";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "LENGTH";
            column.label = "LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "SCALE";
            column.label = "SCALE";
            this.initColumn(column);
            column.integerType = true;
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "RADIX";
            column.label = "RADIX";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.SMALLINT);
            column.name = "NULLABLE";
            column.label = "NULLABLE";
            this.initColumn(column);
            columns.add(column);


            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "REMARKS";
            column.label = "REMARKS";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "CHAR_OCTET_LENGTH";
            column.label = "CHAR_OCTET_LENGTH";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.INTEGER);
            column.name = "ORDINAL_POSITION";
            column.label = "ORDINAL_POSITION";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "IS_NULLABLE";
            column.label = "IS_NULLABLE";
            this.initColumn(column);
            columns.add(column);


            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "SPECIFIC_NAME";
            column.label = "SPECIFIC_NAME";
            this.initColumn(column);
            columns.add(column);

            // Request code 24.
            QueryFilter qf = this.cache.buildFilter(24, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(24, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 24, ps, ci, qf);

            return rs;
        }
    }


    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Values are listed schema first. schemaPattern binds to TABLE_SCHEM (1) as a pattern
            // and catalog to TABLE_CATALOG (2) as given, the reverse of the argument order.
            int[] indices = { 1, 2 };
            Object[] values = { schemaPattern, catalog };
            boolean[] qfs = new boolean[] { true, false };
            ParameterSet ps = new MetadataParameters(indices, values, qfs, this.cache.getDefaults());

            indices = new int[] { 2, 1 };
            ColumnIndexes ci = new FieldList(indices);

            ResultColumn columns = new ResultColumn();
            ColumnInfo2 column;

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_SCHEM";
            column.label = "TABLE_SCHEM";
            this.initColumn(column);
            columns.add(column);

            column = new ColumnInfo2(Types.VARCHAR);
            column.name = "TABLE_CATALOG";
            column.label = "TABLE_CATALOG";
            this.initColumn(column);
            columns.add(column);

            // Shares request code 15 with getSchemas(), but passes a real ParameterSet here
            // instead of null.
            QueryFilter qf = this.cache.buildFilter(15, ps, ci, columns);

            String sql = (qf != null) ? null : this.cache.buildSql(15, ps, ci);

            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();

            if (qf == null && sql == null) {
                qf = new EmptyFilter();
            }
            ResultSet rs = op.executeMetadata(sql, columns, 15, ps, ci, qf);

            return rs;
        }
    }



    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            // Item 159. It defaults to true when the cache has no value and does not store the
            // default.
            if (this.cache.supportsStoredFunctionsUsingCallSyntax == null) {
                this.cache.load(159);
                if (this.cache.supportsStoredFunctionsUsingCallSyntax == null) {
                    return true;
                }
            }
            return this.cache.supportsStoredFunctionsUsingCallSyntax.booleanValue();
        }
    }

    // ----------------------------------------------------------------------
    public boolean generatedKeyAlwaysReturned() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // Same answer as supportsGetGeneratedKeys, including its false default.
            return this.supportsGetGeneratedKeys();
        }
    }

    // ----------------------------------------------------------------------
    public RowIdLifetime getRowIdLifetime() throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();
            // The value is an index into RowIdLifetime.values(), and no load is attempted. A null
            // field gives 0, the first constant ROWID_UNSUPPORTED, and a cached 2 gives
            // ROWID_VALID_SESSION. A value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
            int lifetime = this.cache.rowIdLifetime == null ? 0 : this.cache.rowIdLifetime.intValue();
            return RowIdLifetime.values()[lifetime];
        }
    }

    // ----------------------------------------------------------------------
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        synchronized (this.connection) {
            this.checkConnection();

            ResultColumn columns = new ResultColumn();
            // names and types are parallel arrays of twelve entries. An edit to one must be
            // mirrored at the same index in the other, or the loop pairs the wrong type or runs
            // past the end of types.
            String[] names = { "TABLE_CAT", "TABLE_SCHEM", "TABLE_NAME", "COLUMN_NAME", "DATA_TYPE", "COLUMN_SIZE",
                "DECIMAL_DIGITS", "NUM_PREC_RADIX", "COLUMN_USAGE", "REMARKS", "CHAR_OCTET_LENGTH", "IS_NULLABLE" };
            int[] types = { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.INTEGER,
                Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.VARCHAR };
            for (int i = 0; i < names.length; i++) {
                ColumnInfo2 column = new ColumnInfo2(types[i]);
                column.name = names[i];
                column.label = names[i];
                this.initColumn(column);
                columns.add(column);
            }

            // No pseudo columns are reported: the result has the columns and no rows.
            BaseStatement2 op = (BaseStatement2) this.connection.createStatement();
            return op.executeMetadata(null, columns, 25, null, null, new EmptyFilter());
        }
    }

    // ----------------------------------------------------------------------
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // A null interface returns false instead of throwing. Otherwise the result is true for any
        // type this object is an instance of, such as DatabaseMetaData or ExtDatabaseMetaData.
        return iface != null && iface.isInstance(this);
    }

    // ----------------------------------------------------------------------
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Returns this object itself. The failure message carries the canonical name, or null for
        // a null argument.
        if (!isWrapperFor(iface)) {
            throw new SQLException("Cannot unwrap object to class " + (iface == null ? null : iface.getCanonicalName()));
        }
        return iface.cast(this);
    }
}
