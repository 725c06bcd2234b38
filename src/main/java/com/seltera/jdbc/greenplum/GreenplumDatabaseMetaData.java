/*
 * Describes the connected server to JDBC callers by filling the capability fields inherited from
 * BaseImplDatabaseMetaData and overriding its hooks. The constructor runs once per
 * GreenplumImplConnection. It derives every product-dependent answer from that connection's
 * serverProduct and version fields and from its supportsCatalogs, isGreenplum and isRedshift
 * flags, so those must already hold their final values when it runs. getTypeInfo builds the type
 * table afresh on each call and drops rows for Redshift connections. filterResultSet screens the
 * catalog argument before handing over to the base-class filter, and getFunctionSql picks the
 * MetadataQueries builder that produces the SQL for each numbered metadata function.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.BaseImplDatabaseMetaData;
import com.seltera.jdbc.greenplumbase.BaseImplResultSet;
import com.seltera.jdbc.greenplumbase.BaseImplEmptyResultSet;
import com.seltera.jdbc.greenplumbase.MetadataParameters;
import com.seltera.jdbc.greenplumbase.FieldList;
import com.seltera.jdbc.greenplumbase.StringList;
import com.seltera.jdbc.greenplumbase.TypeInfoRow;
import com.seltera.jdbc.greenplumbase.TypeInfoList;

import java.sql.SQLException;

/**
 * Answers fall into two groups. Values set in the constructor are fixed when it runs, while
 * getTypeInfo, filterResultSet and getFunctionSql read the connection's flags and catalog on every
 * call.
 */
public class GreenplumDatabaseMetaData extends BaseImplDatabaseMetaData
{
    private static String footprint = "$Revision: #27 $";
    /**
     * Set once by the constructor and dereferenced by every override below, so it must not be
     * null; a null argument fails at the first field read in the constructor.
     */
    GreenplumImplConnection connection;

    /**
     * Assigns plain field values in one pass with no server round trip. The only inputs are the
     * connection's product name, version numbers and its supportsCatalogs and isGreenplum flags.
     */
    public GreenplumDatabaseMetaData(GreenplumImplConnection c)
            throws SQLException {
        connection = c;
        // The Redshift and HAWQ checks further down call equals on this value, so a null
        // serverProduct makes construction throw a NullPointerException.
        databaseProductName = connection.serverProduct;
        databaseProductVersion = connection.serverVersion;
        databaseMajorVersion = connection.majorVersion;
        databaseMinorVersion = connection.minorVersion;
        
        supportsFullOuterJoins = Boolean.TRUE;
        schemaTerm = "schema";
        procedureTerm = "procedure";
        // When catalogs are unsupported the term is an empty string. The same supportsCatalogs
        // flag also drives maxCatalogNameLength and the supportsCatalogsIn block below, so all
        // three must change together to stay consistent.
        catalogTerm = connection.supportsCatalogs ? "database" : "";

        supportsSubqueriesInExists = Boolean.TRUE;
        supportsSubqueriesInIns = Boolean.TRUE;
        supportsSubqueriesInQuantifieds = Boolean.TRUE;
        supportsCorrelatedSubqueries = Boolean.TRUE;
        supportsUnion = Boolean.TRUE;
        supportsUnionAll = Boolean.TRUE;
        
        // Cursors are reported closed across commit and rollback, while statements stay open
        // across both.
        supportsOpenCursorsAcrossCommit = Boolean.FALSE;
        supportsOpenCursorsAcrossRollback = Boolean.FALSE;
        supportsOpenStatementsAcrossCommit = Boolean.TRUE;
        supportsOpenStatementsAcrossRollback = Boolean.TRUE;
        
        supportsScrollSensitiveResultSets = Boolean.FALSE;
        supportsUpdatableResultSets = Boolean.FALSE;
        
        catalogAtStart = Boolean.TRUE;
        
        // In JDBC metadata a maximum of 0 means the limit is unknown or absent, so none of these
        // report a fixed limit.
        maxConnections = 0;
        maxStatements = 0;
        maxColumnsInGroupBy = 0;
        maxColumnsInOrderBy = 0;
        maxColumnsInSelect = 0;
        maxColumnsInTable = 0;
        maxTablesInSelect = 0;
        maxColumnsInIndex = 0;
        maxRowSize = 0;
        maxBinaryLiteralLength = 0;
        maxCharLiteralLength = 0;

        // Identifier kinds are capped at 63 characters. The catalog name limit drops to 0 when
        // catalogs are unsupported, matching the empty catalogTerm.
        maxCursorNameLength = 63;
        maxSchemaNameLength = 63;
        maxProcedureNameLength = 63;
        maxCatalogNameLength = connection.supportsCatalogs ? 63 : 0;
        maxColumnNameLength = 63;
        maxTableNameLength = 63;
        maxUserNameLength = 63;
        
        maxStatementLength = 0;
        maxIndexLength = 0;        
        identifierQuoteString = "\"";
        readOnly = Boolean.FALSE;
        
        // Nulls are reported as sorting high. The other three null-ordering flags are false, so
        // callers see exactly one ordering rule.
        nullsAreSortedHigh = Boolean.TRUE;
        nullsAreSortedLow = Boolean.FALSE;
        nullsAreSortedAtStart = Boolean.FALSE;
        nullsAreSortedAtEnd = Boolean.FALSE;
        catalogSeparator = ".";
        
        // This field holds a backslash, but the getSearchStringEscape(String) hook further down
        // returns null regardless of its argument; the two are separate answers.
        searchStringEscape = "\\";
        extraNameCharacters = "";
        
        
        supportsTransactions = Boolean.TRUE;
        supportsMultipleTransactions = Boolean.TRUE;

        nullPlusNonNullIsNull = Boolean.TRUE;
        storesUpperCaseIdentifiers = Boolean.FALSE;
        
        // Unquoted identifiers are reported as folded to lower case. All three quoted-identifier
        // storage flags are false, while supportsMixedCaseQuotedIdentifiers is set true further
        // down.
        storesLowerCaseIdentifiers = Boolean.TRUE;
        storesMixedCaseIdentifiers = Boolean.FALSE;
        
        storesUpperCaseQuotedIdentifiers = Boolean.FALSE;
        storesLowerCaseQuotedIdentifiers = Boolean.FALSE;
        storesMixedCaseQuotedIdentifiers = Boolean.FALSE;
        
        
        
        
        // Each list is a single comma-separated string with no spaces, the form JDBC returns from
        // getSQLKeywords and the get...Functions calls.
        sqlKeywords = "ANALYSE,ANALYZE,ARRAY,ASYMMETRIC,BINARY,CURRENT_ROLE,DO,FREEZE,ILIKE,ISNULL,LIMIT,LOCALTIME,LOCALTIMESTAMP,NEW,NOTNULL,OFF,OFFSET,OLD,PLACING,SIMILAR,SYMMETRIC,VERBOSE";
        numericFunctions = "ABS,ACOS,ASIN,ATAN,ATAN2,CEILING,COS,COT,DEGREES,EXP,FLOOR,LOG,LOG10,MOD,PI,POWER,RADIANS,ROUND,SIGN,SIN,SQRT,TAN,TRUNCATE";
        stringFunctions = "ASCII,CHAR,CONCAT,INSERT,LCASE,LEFT,LENGTH,LOCATE,LOCATE_2,LTRIM,REPEAT,REPLACE,RIGHT,RTRIM,SPACE,SUBSTRING,UCASE";
        systemFunctions = "DATABASE,IFNULL,USER";
        timeDateFunctions = "CURDATE,CURRENT_DATE,CURTIME,CURRENT_TIME,CURRENT_TIMESTAMP,DAYNAME,DAYOFMONTH,DAYOFWEEK,DAYOFYEAR,EXTRACT,HOUR,MINUTE,MONTH,MONTHNAME,NOW,QUARTER,SECOND,TIMESTAMPDIFF,TIMESTAMPADD,WEEK,YEAR";
        supportsAlterTableWithAddColumn = Boolean.TRUE;
        supportsAlterTableWithDropColumn = Boolean.TRUE;
        supportsColumnAliasing = Boolean.TRUE;
        
        supportsTableCorrelationNames = Boolean.TRUE;
        supportsDifferentTableCorrelationNames = Boolean.FALSE;
        
        supportsExpressionsInOrderBy = Boolean.TRUE;
        supportsOrderByUnrelated = Boolean.FALSE;
        
        supportsGroupBy = Boolean.TRUE;
        supportsGroupByUnrelated = Boolean.FALSE;
        
        supportsGroupByBeyondSelect = Boolean.TRUE;
        supportsLikeEscapeClause = Boolean.TRUE;
        
        supportsNonNullableColumns = Boolean.TRUE;
        supportsMinimumSQLGrammar = Boolean.TRUE;
        
        supportsCoreSQLGrammar = Boolean.TRUE;
        supportsExtendedSQLGrammar = Boolean.FALSE;
        
        supportsANSI92EntryLevelSQL = Boolean.TRUE;
        supportsANSI92IntermediateSQL = Boolean.FALSE;
        supportsANSI92FullSQL = Boolean.FALSE;
        
        supportsOuterJoins = Boolean.TRUE;
        supportsLimitedOuterJoins = Boolean.TRUE;
        
        supportsSchemasInDataManipulation = Boolean.TRUE;
        // A product name of exactly "Redshift" turns off schema-qualified procedure calls and
        // index definitions. The comparison is case-sensitive, so "redshift" would keep both true.
        supportsSchemasInProcedureCalls = databaseProductName.equals("Redshift") ? Boolean.FALSE : Boolean.TRUE;
        supportsSchemasInIndexDefinitions = databaseProductName.equals("Redshift") ? Boolean.FALSE : Boolean.TRUE;
        
        supportsSchemasInTableDefinitions = Boolean.TRUE;
        supportsSchemasInPrivilegeDefinitions = Boolean.TRUE;

        supportsSubqueriesInComparisons = Boolean.TRUE;        
        
        // With catalogs supported, every catalog-qualified form is reported usable except index
        // definitions, which stay false in both branches.
        if (connection.supportsCatalogs) {
            supportsCatalogsInDataManipulation = Boolean.TRUE;
            supportsCatalogsInProcedureCalls = Boolean.TRUE;
            supportsCatalogsInTableDefinitions = Boolean.TRUE;
            supportsCatalogsInIndexDefinitions = Boolean.FALSE;
            supportsCatalogsInPrivilegeDefinitions = Boolean.TRUE;
        } else {
            supportsCatalogsInDataManipulation = Boolean.FALSE;
            supportsCatalogsInProcedureCalls = Boolean.FALSE;
            supportsCatalogsInTableDefinitions = Boolean.FALSE;
            supportsCatalogsInIndexDefinitions = Boolean.FALSE;
            supportsCatalogsInPrivilegeDefinitions = Boolean.FALSE;
        }
            
        supportsPositionedDelete = Boolean.FALSE;
        supportsPositionedUpdate = Boolean.FALSE;
        supportsSelectForUpdate = Boolean.FALSE;
        
        // For a product name of "HAWQ" or "Redshift", both stored-procedure flags are false. In
        // the else branch only supportsStoredProcedures is set, so
        // supportsStoredFunctionsUsingCallSyntax keeps its inherited value there.
        if (databaseProductName.equals("HAWQ") || databaseProductName.equals("Redshift")) {
            supportsStoredProcedures = Boolean.FALSE;
            supportsStoredFunctionsUsingCallSyntax = Boolean.FALSE;
        } else {
            supportsStoredProcedures = Boolean.TRUE;
        }
        

        
        
        
        // Every visibility and detection flag is false for all three result-set types, in line
        // with supportsUpdatableResultSets and supportsScrollSensitiveResultSets being false
        // above.
        updatableConcurrencyScrollInsensitive = Boolean.FALSE;
        ownUpdatesVisibleScrollInsensitive = Boolean.FALSE;
        ownDeletesVisibleScrollInsensitive = Boolean.FALSE;
        ownInsertsVisibleScrollInsensitive = Boolean.FALSE;
        othersUpdatesVisibleScrollInsensitive = Boolean.FALSE;
        othersDeletesVisibleScrollInsensitive = Boolean.FALSE;
        othersInsertsVisibleScrollInsensitive = Boolean.FALSE;
        updatesDetectedScrollInsensitive = Boolean.FALSE;
        deletesDetectedScrollInsensitive = Boolean.FALSE;
        insertsDetectedScrollInsensitive = Boolean.FALSE;
        updatableConcurrencyScrollSensitive = Boolean.FALSE;
        ownUpdatesVisibleScrollSensitive = Boolean.FALSE;
        ownDeletesVisibleScrollSensitive = Boolean.FALSE;
        ownInsertsVisibleScrollSensitive = Boolean.FALSE;
        othersUpdatesVisibleScrollSensitive = Boolean.FALSE;
        othersDeletesVisibleScrollSensitive = Boolean.FALSE;
        othersInsertsVisibleScrollSensitive = Boolean.FALSE;
        updatesDetectedScrollSensitive = Boolean.FALSE;
        deletesDetectedScrollSensitive = Boolean.FALSE;
        insertsDetectedScrollSensitive = Boolean.FALSE;
        updatableConcurrencyForwardOnly = Boolean.FALSE;
        ownDeletesVisibleForwardOnly = Boolean.FALSE;
        ownUpdatesVisibleForwardOnly = Boolean.FALSE;
        ownInsertsVisibleForwardOnly = Boolean.FALSE;
        othersUpdatesVisibleForwardOnly = Boolean.FALSE;
        othersDeletesVisibleForwardOnly = Boolean.FALSE;
        othersInsertsVisibleForwardOnly = Boolean.FALSE;
        updatesDetectedForwardOnly = Boolean.FALSE;
        deletesDetectedForwardOnly = Boolean.FALSE;
        insertsDetectedForwardOnly = Boolean.FALSE;
        

        
        
        usesLocalFiles = Boolean.FALSE;
        usesLocalFilePerTable = Boolean.FALSE;

        
        supportsIntegrityEnhancementFacility = Boolean.FALSE;
        // Maximum row size is 0 (no fixed limit) above, so counting BLOBs in it changes no
        // reported number.
        maxRowSizeIncludesBlobs = Boolean.TRUE;
        supportsConvert = Boolean.TRUE;

        
        // Both transaction-scope flags are true together. DDL is reported as committing the
        // transaction except when the connection's isGreenplum flag is set.
        supportsDataDefinitionAndDataManipulationTransactions = Boolean.TRUE;
        supportsDataManipulationTransactionsOnly = Boolean.TRUE;
        dataDefinitionCausesTransactionCommit = connection.isGreenplum ? Boolean.FALSE : Boolean.TRUE;
        dataDefinitionIgnoredInTransactions = Boolean.TRUE;

        // 2 is java.sql.Connection.TRANSACTION_READ_COMMITTED, the isolation level reported as the
        // default.
        defaultTransactionIsolation = 2;


        allProceduresAreCallable = Boolean.FALSE;
        allTablesAreSelectable = Boolean.TRUE;
        supportsMixedCaseIdentifiers = Boolean.FALSE;
        supportsMixedCaseQuotedIdentifiers = Boolean.TRUE;
        supportsMultipleResultSets = Boolean.TRUE;
        supportsForwardOnlyResultSets = Boolean.TRUE;
        // Forward-only and scroll-insensitive result sets are reported supported, while
        // scroll-sensitive ones are not.
        supportsScrollInsensitiveResultSets = Boolean.TRUE;
        supportsSavepoints = Boolean.TRUE;
        supportsBatchUpdates = Boolean.TRUE;
        supportsNamedParameters = Boolean.FALSE;
        supportsMultipleOpenResults = Boolean.TRUE;
        supportsGetGeneratedKeys = Boolean.FALSE;

        
        resultSetHoldability = 0;
        sqlStateType = 0;
        rowIdLifetime = 0;
        maxLogicalLobSize = 0;
    }

    /**
     * Returns three fixed names in the order SYSTEM TABLE, TABLE, VIEW, for every connection.
     */
    @Override
    protected StringList getTableTypes()
            throws SQLException {
        StringList tupleSource = new StringList();
        tupleSource.add("SYSTEM TABLE");
        tupleSource.add("TABLE");
        tupleSource.add("VIEW");
        
        return tupleSource;
    }

    /**
     * Appends one TypeInfoRow per reported type in a fixed order, and each row's localTypeName
     * copies its typeName. A Redshift connection gets 11 rows: BOOLEAN, BIGINT, CHARACTER,
     * NUMERIC, INTEGER, SMALLINT, REAL, DOUBLE PRECISION, CHARACTER VARYING, DATE and TIMESTAMP.
     * Other connections add ten more rows, for 21, and a connection that is neither Redshift nor
     * Greenplum, with versionNumber at or above 8030000, also gets XML first, for 22.
     */
    @Override
    protected TypeInfoList getTypeInfo(FieldList field)
            throws SQLException {
        // Nullable uses short1, which is typeNullable, or short0, which is typeNoNulls and is used
        // only for the serial types. Searchable uses short3 (0, typePredNone), short5 (2,
        // typePredBasic) or short6 (3, typeSearchable).
        Short short0 = new Short((short)0);
        Short short1 = new Short((short)1);
        Short short2 = new Short((short)2);
        Short short3 = new Short((short)0);
        Short short4 = new Short((short)1);
        Short short5 = new Short((short)2);
        Short short6 = new Short((short)3);
        TypeInfoList tupleSource = new TypeInfoList();
        // versionNumber is compared as a long. A connection flagged as either Redshift or
        // Greenplum never gets the XML row, whatever its version.
        if (!connection.isRedshift && !connection.isGreenplum && connection.versionNumber >= 8030000L)
        {
            TypeInfoRow row = new TypeInfoRow();
            row.typeName = "XML";
            row.autoIncrement = null;
            row.caseSensitive = Boolean.TRUE;
            row.createParams = null;
            // 2009 is java.sql.Types.SQLXML. Its searchable value is short3, which is 0, so XML is
            // reported as usable in no WHERE predicate.
            row.dataType = new Short((short)2009);
            row.fixedPrecScale = Boolean.FALSE;
            row.literalPrefix = "'";
            row.literalSuffix = "'";
            row.localTypeName = row.typeName;
            row.maximumScale = null;
            row.minimumScale = null;
            row.nullable = short1;
            row.numPrecRadix = null;
            row.precision = new Integer(0xa00000);
            row.searchable = short3;
            row.unsignedAttribute = null;
            tupleSource.add(row);
        }
        
        // Reported as java.sql.Types.BIT (-7) with precision 1 and searchable 2 (basic predicates
        // only).
        if (!connection.isRedshift)  {
            TypeInfoRow row = new TypeInfoRow();
            row.typeName = "BIT";
            row.autoIncrement = null;
            row.caseSensitive = Boolean.FALSE;
            row.createParams = null;
            row.dataType = new Short((short)-7);
            row.fixedPrecScale = Boolean.FALSE;
            row.literalPrefix = "'";
            row.literalSuffix = "'";
            row.localTypeName = row.typeName;
            row.maximumScale = null;
            row.minimumScale = null;
            row.nullable = short1;
            row.numPrecRadix = null;
            row.precision = new Integer(1);
            row.searchable = short5;
            row.unsignedAttribute = null;
            tupleSource.add(row);
        }
        
        // BOOLEAN (Types.BOOLEAN, 16) is added for every connection, so it is the first row
        // whenever XML and BIT are both skipped.
        TypeInfoRow row = new TypeInfoRow();
        row.typeName = "BOOLEAN";
        row.autoIncrement = null;
        row.caseSensitive = Boolean.FALSE;
        row.createParams = null;
        row.dataType = new Short((short)16);
        row.fixedPrecScale = Boolean.FALSE;
        row.literalPrefix = "'";
        row.literalSuffix = "'";
        row.localTypeName = row.typeName;
        row.maximumScale = null;
        row.minimumScale = null;
        row.nullable = short1;
        row.numPrecRadix = null;
        row.precision = new Integer(1);
        row.searchable = short5;
        row.unsignedAttribute = null;
        tupleSource.add(row);

        // BIGINT is Types.BIGINT (-5), with 19 decimal digits (radix 10) and a scale fixed at 0
        // through its minimum and maximum.
        TypeInfoRow row2 = new TypeInfoRow();
        row2.typeName = "BIGINT";
        row2.autoIncrement = Boolean.FALSE;
        row2.caseSensitive = Boolean.FALSE;
        row2.createParams = null;
        row2.dataType = new Short((short)-5);
        row2.fixedPrecScale = Boolean.FALSE;
        row2.literalPrefix = null;
        row2.literalSuffix = null;
        row2.localTypeName = row2.typeName;
        row2.maximumScale = new Short((short)0);
        row2.minimumScale = new Short((short)0);
        row2.nullable = short1;
        row2.numPrecRadix = new Integer(10);
        row2.precision = new Integer(19);
        row2.searchable = short6;
        row2.unsignedAttribute = Boolean.FALSE;
        tupleSource.add(row2);
        
        // This block adds five rows that Redshift never gets: BIGSERIAL, BYTEA, BIT VARYING, a
        // second BIT row and TEXT.
        if (!connection.isRedshift) {
            TypeInfoRow row3 = new TypeInfoRow();
            row3.typeName = "BIGSERIAL";
            // BIGSERIAL shares data type -5 with BIGINT. It differs in autoIncrement TRUE and
            // nullable short0 (no nulls), and it leaves its scales null where BIGINT gives 0.
            row3.autoIncrement = Boolean.TRUE;
            row3.caseSensitive = Boolean.FALSE;
            row3.createParams = null;
            row3.dataType = new Short((short)-5);
            row3.fixedPrecScale = Boolean.FALSE;
            row3.literalPrefix = null;
            row3.literalSuffix = null;
            row3.localTypeName = row3.typeName;
            row3.maximumScale = null;
            row3.minimumScale = null;
            row3.nullable = short0;
            row3.numPrecRadix = new Integer(10);
            row3.precision = new Integer(19);
            row3.searchable = short6;
            row3.unsignedAttribute = null;
            tupleSource.add(row3);


            TypeInfoRow row7 = new TypeInfoRow();
            row7.typeName = "BYTEA";
            row7.autoIncrement = null;
            row7.caseSensitive = Boolean.TRUE;
            row7.createParams = null;
            // -4 is Types.LONGVARBINARY. The precision 0x7fffffff equals Integer.MAX_VALUE, the
            // largest value the Integer field can hold.
            row7.dataType = new Short((short)-4);
            row7.fixedPrecScale = Boolean.FALSE;
            row7.literalPrefix = "'";
            row7.literalSuffix = "'";
            row7.localTypeName = row7.typeName;
            row7.maximumScale = null;
            row7.minimumScale = null;
            row7.nullable = short1;
            row7.numPrecRadix = null;
            row7.precision = new Integer(0x7fffffff);
            row7.searchable = short6;
            row7.unsignedAttribute = null;
            tupleSource.add(row7);
            
            TypeInfoRow row4 = new TypeInfoRow();
            row4.typeName = "BIT VARYING";
            row4.autoIncrement = null;
            row4.caseSensitive = Boolean.FALSE;
            row4.createParams = "max length";
            // -3 is Types.VARBINARY. Its createParams "max length" tells callers that a length
            // goes in parentheses when creating a column.
            row4.dataType = new Short((short)-3);
            row4.fixedPrecScale = Boolean.FALSE;
            row4.literalPrefix = "'";
            row4.literalSuffix = "'";
            row4.localTypeName = row4.typeName;
            row4.maximumScale = null;
            row4.minimumScale = null;
            row4.nullable = short1;
            row4.numPrecRadix = null;
            row4.precision = new Integer(0x5000000);
            row4.searchable = short5;
            row4.unsignedAttribute = null;
            tupleSource.add(row4);

            TypeInfoRow row5 = new TypeInfoRow();
            // A second row named BIT, this time reported as Types.BINARY (-2) with a length
            // parameter. A caller looking rows up by typeName alone will find two BIT entries with
            // different dataType values.
            row5.typeName = "BIT";
            row5.autoIncrement = null;
            row5.caseSensitive = Boolean.FALSE;
            row5.createParams = "length";
            row5.dataType = new Short((short)-2);
            row5.fixedPrecScale = Boolean.FALSE;
            row5.literalPrefix = "'";
            row5.literalSuffix = "'";
            row5.localTypeName = row5.typeName;
            row5.maximumScale = null;
            row5.minimumScale = null;
            row5.nullable = short1;
            row5.numPrecRadix = null;
            row5.precision = new Integer(0x5000000);
            row5.searchable = short5;
            row5.unsignedAttribute = null;
            tupleSource.add(row5);

            TypeInfoRow row6 = new TypeInfoRow();
            row6.typeName = "TEXT";
            row6.autoIncrement = null;
            row6.caseSensitive = Boolean.TRUE;
            row6.createParams = null;
            // -1 is Types.LONGVARCHAR. TEXT takes no create parameters and is case-sensitive like
            // the other character types.
            row6.dataType = new Short((short)-1);
            row6.fixedPrecScale = Boolean.FALSE;
            row6.literalPrefix = "'";
            row6.literalSuffix = "'";
            row6.localTypeName = row6.typeName;
            row6.maximumScale = null;
            row6.minimumScale = null;
            row6.nullable = short1;
            row6.numPrecRadix = null;
            row6.precision = new Integer(0x3fffffff);
            row6.searchable = short6;
            row6.unsignedAttribute = null;
            tupleSource.add(row6);
            
        }


        // CHARACTER is Types.CHAR (1) and takes a length. It shares the 0xa00000 (10,485,760)
        // precision used by XML and CHARACTER VARYING.
        TypeInfoRow row8 = new TypeInfoRow();
        row8.typeName = "CHARACTER";
        row8.autoIncrement = null;
        row8.caseSensitive = Boolean.TRUE;
        row8.createParams = "length";
        row8.dataType = new Short((short)1);
        row8.fixedPrecScale = Boolean.FALSE;
        row8.literalPrefix = "'";
        row8.literalSuffix = "'";
        row8.localTypeName = row8.typeName;
        row8.maximumScale = null;
        row8.minimumScale = null;
        row8.nullable = short1;
        row8.numPrecRadix = null;
        row8.precision = new Integer(0xa00000);
        row8.searchable = short6;
        row8.unsignedAttribute = null;
        tupleSource.add(row8);
        
        TypeInfoRow row9 = new TypeInfoRow();
        // NUMERIC is Types.NUMERIC (2), with precision 1000 and scale from 0 to 999. Its
        // numPrecRadix is null even though the integer types give 10.
        row9.typeName = "NUMERIC";
        row9.autoIncrement = null;
        row9.caseSensitive = Boolean.FALSE;
        row9.createParams = "precision,scale";
        row9.dataType = new Short((short)2);
        row9.fixedPrecScale = Boolean.FALSE;
        row9.literalPrefix = null;
        row9.literalSuffix = null;
        row9.localTypeName = row9.typeName;
        row9.maximumScale = new Short((short)999);
        row9.minimumScale = new Short((short)0);
        row9.nullable = short1;
        row9.numPrecRadix = null;
        row9.precision = new Integer(1000);
        row9.searchable = short6;
        row9.unsignedAttribute = Boolean.FALSE;
        tupleSource.add(row9);

        // INTEGER is Types.INTEGER (4), with 10 decimal digits and a scale fixed at 0.
        TypeInfoRow row10 = new TypeInfoRow();
        row10.typeName = "INTEGER";
        row10.autoIncrement = Boolean.FALSE;
        row10.caseSensitive = Boolean.FALSE;
        row10.createParams = null;
        row10.dataType = new Short((short)4);
        row10.fixedPrecScale = Boolean.FALSE;
        row10.literalPrefix = null;
        row10.literalSuffix = null;
        row10.localTypeName = row10.typeName;
        row10.maximumScale = new Short((short)0);
        row10.minimumScale = new Short((short)0);
        row10.nullable = short1;
        row10.numPrecRadix = new Integer(10);
        row10.precision = new Integer(10);
        row10.searchable = short6;
        row10.unsignedAttribute = Boolean.FALSE;
        tupleSource.add(row10);
        
        if (!connection.isRedshift) {
            // SERIAL mirrors INTEGER (type 4, precision 10) but is auto-increment and reports no
            // nulls. The variable row11 is scoped to this if block, which is why the SMALLINT row
            // below can reuse the name.
            TypeInfoRow row11 = new TypeInfoRow();
            row11.typeName = "SERIAL";
            row11.autoIncrement = Boolean.TRUE;
            row11.caseSensitive = Boolean.FALSE;
            row11.createParams = null;
            row11.dataType = new Short((short)4);
            row11.fixedPrecScale = Boolean.FALSE;
            row11.literalPrefix = null;
            row11.literalSuffix = null;
            row11.localTypeName = row11.typeName;
            row11.maximumScale = new Short((short)0);
            row11.minimumScale = new Short((short)0);
            row11.nullable = short0;
            row11.numPrecRadix = new Integer(10);
            row11.precision = new Integer(10);
            row11.searchable = short6;
            row11.unsignedAttribute = Boolean.FALSE;
            tupleSource.add(row11);
        }

        // SMALLINT is Types.SMALLINT (5), with 5 decimal digits, and is present for every
        // connection.
        TypeInfoRow row11 = new TypeInfoRow();
        row11.typeName = "SMALLINT";
        row11.autoIncrement = Boolean.FALSE;
        row11.caseSensitive = Boolean.FALSE;
        row11.createParams = null;
        row11.dataType = new Short((short)5);
        row11.fixedPrecScale = Boolean.FALSE;
        row11.literalPrefix = null;
        row11.literalSuffix = null;
        row11.localTypeName = row11.typeName;
        row11.maximumScale = new Short((short)0);
        row11.minimumScale = new Short((short)0);
        row11.nullable = short1;
        row11.numPrecRadix = new Integer(10);
        row11.precision = new Integer(5);
        row11.searchable = short6;
        row11.unsignedAttribute = Boolean.FALSE;
        tupleSource.add(row11);

        // REAL is Types.REAL (7). Its precision is counted in binary digits (radix 2), so 24 means
        // 24 bits; DOUBLE PRECISION below uses 53 on the same radix.
        TypeInfoRow row12 = new TypeInfoRow();
        row12.typeName = "REAL";
        row12.autoIncrement = Boolean.FALSE;
        row12.caseSensitive = Boolean.FALSE;
        row12.createParams = "precision";
        row12.dataType = new Short((short)7);
        row12.fixedPrecScale = Boolean.FALSE;
        row12.literalPrefix = null;
        row12.literalSuffix = null;
        row12.localTypeName = row12.typeName;
        row12.maximumScale = null;
        row12.minimumScale = null;
        row12.nullable = short1;
        row12.numPrecRadix = new Integer(2);
        row12.precision = new Integer(24);
        row12.searchable = short6;
        row12.unsignedAttribute = Boolean.FALSE;
        tupleSource.add(row12);

        // DOUBLE PRECISION is Types.DOUBLE (8) and, like REAL, accepts a precision argument at
        // creation.
        TypeInfoRow row13 = new TypeInfoRow();
        row13.typeName = "DOUBLE PRECISION";
        row13.autoIncrement = Boolean.FALSE;
        row13.caseSensitive = Boolean.FALSE;
        row13.createParams = "precision";
        row13.dataType = new Short((short)8);
        row13.fixedPrecScale = Boolean.FALSE;
        row13.literalPrefix = null;
        row13.literalSuffix = null;
        row13.localTypeName = row13.typeName;
        row13.maximumScale = null;
        row13.minimumScale = null;
        row13.nullable = short1;
        row13.numPrecRadix = new Integer(2);
        row13.precision = new Integer(53);
        row13.searchable = short6;
        row13.unsignedAttribute = Boolean.FALSE;
        tupleSource.add(row13);
        
        // CHARACTER VARYING is Types.VARCHAR (12), takes a maximum length, and is present for
        // every connection.
        TypeInfoRow row14 = new TypeInfoRow();
        row14.typeName = "CHARACTER VARYING";
        row14.autoIncrement = null;
        row14.caseSensitive = Boolean.TRUE;
        row14.createParams = "max length";
        row14.dataType = new Short((short)12);
        row14.fixedPrecScale = Boolean.FALSE;
        row14.literalPrefix = "'";
        row14.literalSuffix = "'";
        row14.localTypeName = row14.typeName;
        row14.maximumScale = null;
        row14.minimumScale = null;
        row14.nullable = short1;
        row14.numPrecRadix = null;
        row14.precision = new Integer(0xa00000);
        row14.searchable = short6;
        row14.unsignedAttribute = null;
        tupleSource.add(row14);

        // TIMESTAMP WITH TIME ZONE is reported as plain Types.TIMESTAMP (93) with precision 34,
        // against 26 for TIMESTAMP. Its literals use the JDBC {ts'...'} escape, and
        // fractional-second scale runs from 0 to 6.
        if (!connection.isRedshift) {
            TypeInfoRow row15 = new TypeInfoRow();
            row15.typeName = "TIMESTAMP WITH TIME ZONE";
            row15.autoIncrement = null;
            row15.caseSensitive = Boolean.FALSE;
            row15.createParams = "fractional_seconds_precision";
            row15.dataType = new Short((short)93);
            row15.fixedPrecScale = Boolean.FALSE;
            row15.literalPrefix = "{ts'";
            row15.literalSuffix = "'}";
            row15.localTypeName = row15.typeName;
            row15.maximumScale = new Short((short)6);
            row15.minimumScale = new Short((short)0);
            row15.nullable = short1;
            row15.numPrecRadix = null;
            row15.precision = new Integer(34);
            row15.searchable = short6;
            row15.unsignedAttribute = null;
            tupleSource.add(row15);
        }
        

        // DATE is Types.DATE (91) with precision 10 and the JDBC {d'...'} literal escape.
        TypeInfoRow row16 = new TypeInfoRow();
        row16.typeName = "DATE";
        row16.autoIncrement = null;
        row16.caseSensitive = Boolean.FALSE;
        row16.createParams = null;
        row16.dataType = new Short((short)91);
        row16.fixedPrecScale = Boolean.FALSE;
        row16.literalPrefix = "{d'";
        row16.literalSuffix = "'}";
        row16.localTypeName = row16.typeName;
        row16.maximumScale = null;
        row16.minimumScale = null;
        row16.nullable = short1;
        row16.numPrecRadix = null;
        row16.precision = new Integer(10);
        row16.searchable = short6;
        row16.unsignedAttribute = null;
        tupleSource.add(row16);
        
        // dataType and precision are left out of the common assignments and filled by the branch
        // below, so this row is complete only after that if/else runs.
        if (!connection.isRedshift) {
            TypeInfoRow row17 = new TypeInfoRow();
            row17.typeName = "TIME";
            row17.autoIncrement = null;
            row17.caseSensitive = Boolean.FALSE;
            row17.createParams = "fractional_seconds_precision";
            row17.fixedPrecScale = Boolean.FALSE;
            row17.literalPrefix = "{t'";
            row17.literalSuffix = "'}";
            row17.localTypeName = row17.typeName;
            row17.maximumScale = new Short((short)10);
            row17.minimumScale = new Short((short)0);
            row17.nullable = short1;
            row17.numPrecRadix = null;
            row17.searchable = short6;
            row17.unsignedAttribute = null;
            // When fetchTwfsAsTime is true the row reports Types.TIME (92) with precision 19.
            // Otherwise it reports Types.TIMESTAMP (93) with precision 30, and the TIME WITH TIME
            // ZONE row below follows the same switch.
            if(connection.fetchTwfsAsTime)
            {
                row17.dataType = new Short((short)92);
                row17.precision = new Integer(19);
            } else
            {
                row17.dataType = new Short((short)93);
                row17.precision = new Integer(30);
            }
            tupleSource.add(row17);
        }
        

        // TIMESTAMP is Types.TIMESTAMP (93) with precision 26 and scale 0 to 6, and is present for
        // every connection.
        TypeInfoRow row18 = new TypeInfoRow();
        row18.typeName = "TIMESTAMP";
        row18.autoIncrement = null;
        row18.caseSensitive = Boolean.FALSE;
        row18.createParams = "fractional_seconds_precision";
        row18.dataType = new Short((short)93);
        row18.fixedPrecScale = Boolean.FALSE;
        row18.literalPrefix = "{ts'";
        row18.literalSuffix = "'}";
        row18.localTypeName = row18.typeName;
        row18.maximumScale = new Short((short)6);
        row18.minimumScale = new Short((short)0);
        row18.nullable = short1;
        row18.numPrecRadix = null;
        row18.precision = new Integer(26);
        row18.searchable = short6;
        row18.unsignedAttribute = null;
        tupleSource.add(row18);
        
        // TIME WITH TIME ZONE repeats the TIME row's settings and its fetchTwfsAsTime switch, so
        // the two rows always report the same dataType and precision.
        if (!connection.isRedshift) {

            TypeInfoRow row19 = new TypeInfoRow();
            row19.typeName = "TIME WITH TIME ZONE";
            row19.autoIncrement = null;
            row19.caseSensitive = Boolean.FALSE;
            row19.createParams = "fractional_seconds_precision";
            row19.fixedPrecScale = Boolean.FALSE;
            row19.literalPrefix = "{t'";
            row19.literalSuffix = "'}";
            row19.localTypeName = row19.typeName;
            row19.maximumScale = new Short((short)10);
            row19.minimumScale = new Short((short)0);
            row19.nullable = short1;
            row19.numPrecRadix = null;
            row19.searchable = short6;
            row19.unsignedAttribute = null;
            if(connection.fetchTwfsAsTime)
            {
                row19.dataType = new Short((short)92);
                row19.precision = new Integer(19);
            } else
            {
                row19.dataType = new Short((short)93);
                row19.precision = new Integer(30);
            }
            tupleSource.add(row19);
        }

        
        
        
        // The list is new on each call, so a caller can modify the result without affecting later
        // calls.
        return tupleSource;
    }

    /**
     * Checks the catalog argument here and defers everything else to the base-class filter. With
     * null params there is nothing to check, and it goes straight to super.
     */
    @Override
    protected BaseImplResultSet filterResultSet(int function, MetadataParameters params, FieldList fields, com.seltera.jdbc.greenplumbase.BaseImplStatement statement)
            throws SQLException {
        // A catalog other than the current one yields an empty result
        if(params != null)
        {
            // Function codes 7 (best row identifier) and 18 (version columns) carry their catalog
            // in parameter 9, while every other code uses parameter 1. For example, code 1
            // (tables) reads parameter 1.
            int catalogParamNum = function != 7 && function != 18 ? 1 : 9;
            String catalogName = (String)params.getParameter(catalogParamNum);
            // A null catalog always passes. Any non-null catalog is rejected when catalogs are
            // unsupported, otherwise it must equal getCatalog() exactly, case included: with
            // current catalog "sales", "sales" passes but "Sales" yields the empty result.
            // getCatalog() must not return null once a catalog is given, since equals is called on
            // it.
            if(catalogName != null && (!connection.supportsCatalogs ||  !connection.getCatalog().equals(catalogName)))
            {
                // The parameters are cleared before the empty result is returned, so this path
                // hands back BaseImplEmptyResultSet without calling super.filterResultSet.
                params.clear();
                return new BaseImplEmptyResultSet();
            }
        }
        return super.filterResultSet(function, params, fields, statement);
    }

    @Override
    protected String getConnectionName()
            throws SQLException {
        // Reports the connection's user name as the connection name.
        return connection.getUserName();
    }

    @Override
    protected String getSearchStringEscape(String s)
            throws SQLException {
        // Returns null for every input string, including null.
        return null;
    }

    @Override
    protected boolean isTypeSupported(int value) {
        // Returns false for every type code.
        return false;
    }

    @Override
    protected short[] getSupportedTypes()
            throws SQLException {
        // Reports null rather than an array of supported types.
        return null;
    }

    @Override
    protected short getMaxIdentifierLength()
            throws SQLException {
        // Returns 0, the same "no fixed limit" convention used for the max fields in the
        // constructor.
        return 0;
    }

    @Override
    protected boolean isCatalogAtStart() {
        // Returns true, matching the catalogAtStart field set in the constructor.
        return true;
    }

    @Override
    public boolean isSupported(int a, int b) throws SQLException {
        // Returns false for every pair of arguments.
        return false;
    }

    /**
     * Maps a metadata function code to the SQL built by the matching MetadataQueries method. Codes
     * 5 and 23 share the procedures builder, and codes 6 and 24 share the procedure-columns
     * builder.
     */
    @Override
    protected String getFunctionSql(int function, MetadataParameters params, FieldList fields) throws SQLException {
        switch (function)
        {
        case 1: // DBMD_TABLES
            return MetadataQueries.getTables(connection, params, fields);
        case 2: // DBMD_COLUMNS
            return MetadataQueries.getColumns(connection, params, fields);
        case 5: // DBMD_PROCEDURES
        case 23: // DBMD_FUNCTIONS
            return MetadataQueries.getProcedures(connection, params, fields);
        case 6: // DBMD_PROCEDURE_COLUMNS
        case 24: // DBMD_FUNCTION_COLUMNS
            return MetadataQueries.getProcedureColumns(connection, params, fields);
        case 7: // DBMD_BEST_ROWID
            return MetadataQueries.getBestRowIdentifier(connection, params, fields);
        case 8: // DBMD_CATALOG_NAME
            // The current-catalog (8) and schemas (15) builders take only the connection and
            // fields; any filter parameters passed in are not forwarded.
            return MetadataQueries.getCurrentDatabase(connection, fields);
        case 12: // DBMD_IMPORTED_KEYS
            return MetadataQueries.getImportedKeys(connection, params, fields);
        case 11: // DBMD_EXPORTED_KEYS
            return MetadataQueries.getExportedKeys(connection, params, fields);
        case 10: // DBMD_CROSS_REFERENCE
            return MetadataQueries.getCrossReference(connection, params, fields);
        case 15: // DBMD_SCHEMAS
            return MetadataQueries.getSchemas(connection, fields);
        case 18: // DBMD_VERSION_COLUMNS
            return MetadataQueries.getVersionColumns(connection, params, fields);
        case 9: // DBMD_COLUMN_PRIVILEGES
            return MetadataQueries.getColumnPrivileges(connection, params, fields);
        case 16: // DBMD_TABLE_PRIVILEGES
            return MetadataQueries.getTablePrivileges(connection, params, fields);
        case 14: // DBMD_PRIMARY_KEYS
            return MetadataQueries.getPrimaryKeys(connection, params, fields);
        case 13: // DBMD_INDEX_INFO
            return MetadataQueries.getIndexInfo(connection, params, fields);
        }
        // Any code not listed in the switch, such as 3 or 4, falls through to null.
        return null;
    }
}
