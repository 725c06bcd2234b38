/*
 * What one connection's DatabaseMetaData answers. The fixed answers sit in the public fields below;
 * BaseDatabaseMetaData reads a field and, while it is still null, calls load with the item number
 * of that answer (ITEMS names the field of each number). The catalog functions are answered by
 * buildSql, the query the server runs, or by buildFilter, rows the driver supplies itself; the
 * function numbers are those BaseDatabaseMetaData passes (1 tables, 2 columns, 3 type info, ...).
 */
package com.seltera.jdbc.greenplumbase;

import java.lang.reflect.Field;
import java.sql.SQLException;

public abstract class MetaDataInfo {
    private static String footprint = "$Revision: #1 $";

    public Boolean allProceduresAreCallable, allTablesAreSelectable, autoCommitFailureClosesAllResultSets;
    public Boolean dataDefinitionCausesTransactionCommit, dataDefinitionIgnoredInTransactions, deletesDetected;
    public Boolean doesMaxRowSizeIncludeBlobs, isCatalogAtStart, locatorsUpdateCopy;
    public Boolean nullPlusNonNullIsNull, nullsAreSortedAtEnd, nullsAreSortedAtStart;
    public Boolean nullsAreSortedHigh, nullsAreSortedLow, othersDeletesForwardOnly;
    public Boolean othersDeletesScrollInsensitive, othersDeletesScrollSensitive, othersInsertsForwardOnly;
    public Boolean othersInsertsScrollInsensitive, othersInsertsScrollSensitive, othersUpdatesForwardOnly;
    public Boolean othersUpdatesScrollInsensitive, othersUpdatesScrollSensitive, ownDeletesScrollSensitive;
    public Boolean ownInsertsScrollSensitive, ownUpdatesScrollSensitive, readOnly;
    public Boolean scrollInsensitiveFlag, scrollSensitiveFlag, storesLowerCaseIdentifiers;
    public Boolean storesLowerCaseQuotedIdentifiers, storesMixedCaseIdentifiers, storesMixedCaseQuotedIdentifiers;
    public Boolean storesUpperCaseIdentifiers, storesUpperCaseQuotedIdentifiers, supportsANSI92EntryLevelSQL;
    public Boolean supportsANSI92FullSQL, supportsANSI92IntermediateSQL, supportsAlterTableWithAddColumn;
    public Boolean supportsAlterTableWithDropColumn, supportsCatalogsInDataManipulation, supportsCatalogsInIndexDefinitions;
    public Boolean supportsCatalogsInPrivilegeDefinitions, supportsCatalogsInProcedureCalls, supportsCatalogsInTableDefinitions;
    public Boolean supportsColumnAliasing, supportsConvert, supportsCoreSQLGrammar;
    public Boolean supportsCorrelatedSubqueries, supportsDataDefinitionAndDataManipulationTransactions, supportsDataManipulationTransactionsOnly;
    public Boolean supportsDifferentTableCorrelationNames, supportsExpressionsInOrderBy, supportsExtendedSQLGrammar;
    public Boolean supportsFullOuterJoins, supportsGetGeneratedKeys, supportsGroupBy;
    public Boolean supportsGroupByBeyondSelect, supportsGroupByUnrelated, supportsIntegrityEnhancementFacility;
    public Boolean supportsLikeEscapeClause, supportsLimitedOuterJoins, supportsMinimumSQLGrammar;
    public Boolean supportsMixedCaseIdentifiers, supportsMixedCaseQuotedIdentifiers, supportsMultipleOpenResults;
    public Boolean supportsMultipleResultSets, supportsMultipleTransactions, supportsNamedParameters;
    public Boolean supportsNonNullableColumns, supportsOpenCursorsAcrossRollback, supportsOpenStatementsAcrossCommit;
    public Boolean supportsOpenStatementsAcrossRollback, supportsOrderByUnrelated, supportsOuterJoins;
    public Boolean supportsPositionedDelete, supportsPositionedUpdate, supportsSavepoints;
    public Boolean supportsSchemasInDataManipulation, supportsSchemasInIndexDefinitions, supportsSchemasInPrivilegeDefinitions;
    public Boolean supportsSchemasInProcedureCalls, supportsSchemasInTableDefinitions, supportsSelectForUpdate;
    public Boolean supportsStoredFunctionsUsingCallSyntax, supportsStoredProcedures, supportsSubqueriesInComparisons;
    public Boolean supportsSubqueriesInExists, supportsSubqueriesInIns, supportsSubqueriesInQuantifieds;
    public Boolean supportsTableCorrelationNames, supportsTransactions, supportsUnion;
    public Boolean supportsUnionAll, transactionNone, transactionReadCommitted;
    public Boolean transactionReadUncommitted, transactionRepeatableRead, transactionSerializable;
    public Boolean usesLocalFilePerTable, usesLocalFiles;
    public Integer clientAccountingInfoLength, clientActionLength, clientApplicationNameLength;
    public Integer clientHostNameLength, clientIDLength, clientModuleLength;
    public Integer clientProgramIDLength, clientUserLength, databaseMajorVersion;
    public Integer databaseMinorVersion, defaultTransactionIsolation, maxBinaryLiteralLength;
    public Integer maxCatalogNameLength, maxCharLiteralLength, maxColumnNameLength;
    public Integer maxColumnsInGroupBy, maxColumnsInIndex, maxColumnsInOrderBy;
    public Integer maxColumnsInSelect, maxColumnsInTable, maxConnections;
    public Integer maxCursorNameLength, maxIndexLength, maxProcedureNameLength;
    public Integer maxRowSize, maxSchemaNameLength, maxStatementLength;
    public Integer maxStatements, maxTableNameLength, maxTablesInSelect;
    public Integer maxUserNameLength, sqlStateType, rowIdLifetime;
    public String catalogSeparator, catalogTerm, databaseProductName;
    public String databaseProductVersion, extraNameCharacters, identifierQuoteString;
    public String numericFunctions, procedureTerm, schemaTerm;
    public String searchStringEscape, sqlKeywords, stringFunctions;
    public String systemFunctions, timeDateFunctions;

    /**
     * Field read by BaseDatabaseMetaData for each load item; null where no field goes with a number.
     */
    static final String[] ITEMS = {
        null, "allProceduresAreCallable", "allTablesAreSelectable", "readOnly",
        "nullsAreSortedHigh", "nullsAreSortedLow", "nullsAreSortedAtStart", "nullsAreSortedAtEnd",
        "databaseProductName", "databaseProductVersion", "usesLocalFiles", "usesLocalFilePerTable",
        "supportsMixedCaseIdentifiers", "storesUpperCaseIdentifiers", "storesLowerCaseIdentifiers", "storesMixedCaseIdentifiers",
        "supportsMixedCaseQuotedIdentifiers", "storesUpperCaseQuotedIdentifiers", "storesLowerCaseQuotedIdentifiers", "storesMixedCaseQuotedIdentifiers",
        "identifierQuoteString", "sqlKeywords", "numericFunctions", "stringFunctions",
        "systemFunctions", "timeDateFunctions", "searchStringEscape", "extraNameCharacters",
        "supportsAlterTableWithAddColumn", "supportsAlterTableWithDropColumn", "supportsColumnAliasing", "nullPlusNonNullIsNull",
        "supportsConvert", "supportsTableCorrelationNames", "supportsDifferentTableCorrelationNames", "supportsExpressionsInOrderBy",
        "supportsOrderByUnrelated", "supportsGroupBy", "supportsGroupByUnrelated", "supportsGroupByBeyondSelect",
        "supportsLikeEscapeClause", "supportsMultipleResultSets", "supportsMultipleTransactions", "supportsNonNullableColumns",
        "supportsMinimumSQLGrammar", "supportsCoreSQLGrammar", "supportsExtendedSQLGrammar", "supportsANSI92EntryLevelSQL",
        "supportsANSI92IntermediateSQL", "supportsANSI92FullSQL", "supportsIntegrityEnhancementFacility", "supportsOuterJoins",
        "supportsFullOuterJoins", "supportsLimitedOuterJoins", "schemaTerm", "procedureTerm",
        "catalogTerm", "isCatalogAtStart", "catalogSeparator", "supportsSchemasInDataManipulation",
        "supportsSchemasInProcedureCalls", "supportsSchemasInTableDefinitions", "supportsSchemasInIndexDefinitions", "supportsSchemasInPrivilegeDefinitions",
        "supportsCatalogsInDataManipulation", "supportsCatalogsInProcedureCalls", "supportsCatalogsInTableDefinitions", "supportsCatalogsInIndexDefinitions",
        "supportsCatalogsInPrivilegeDefinitions", "supportsPositionedDelete", "supportsPositionedUpdate", "supportsSelectForUpdate",
        "supportsStoredProcedures", "supportsSubqueriesInComparisons", "supportsSubqueriesInExists", "supportsSubqueriesInIns",
        "supportsSubqueriesInQuantifieds", "supportsCorrelatedSubqueries", "supportsUnion", "supportsUnionAll",
        null, "supportsOpenCursorsAcrossRollback", "supportsOpenStatementsAcrossCommit", "supportsOpenStatementsAcrossRollback",
        "maxBinaryLiteralLength", "maxCharLiteralLength", "maxColumnNameLength", "maxColumnsInGroupBy",
        "maxColumnsInIndex", "maxColumnsInOrderBy", "maxColumnsInSelect", "maxColumnsInTable",
        "maxConnections", "maxCursorNameLength", "maxIndexLength", "maxSchemaNameLength",
        "maxProcedureNameLength", "maxCatalogNameLength", "maxRowSize", "doesMaxRowSizeIncludeBlobs",
        "maxStatementLength", "maxStatements", "maxTableNameLength", "maxTablesInSelect",
        "maxUserNameLength", "defaultTransactionIsolation", "supportsTransactions", "transactionReadCommitted",
        "transactionReadUncommitted", "transactionRepeatableRead", "transactionSerializable", "supportsDataDefinitionAndDataManipulationTransactions",
        "supportsDataManipulationTransactionsOnly", "dataDefinitionCausesTransactionCommit", "dataDefinitionIgnoredInTransactions", "scrollInsensitiveFlag",
        "scrollSensitiveFlag", null, null, "ownUpdatesScrollSensitive",
        null, null, "ownDeletesScrollSensitive", null,
        null, "ownInsertsScrollSensitive", "othersUpdatesForwardOnly", "othersUpdatesScrollInsensitive",
        "othersUpdatesScrollSensitive", "othersDeletesForwardOnly", "othersDeletesScrollInsensitive", "othersDeletesScrollSensitive",
        "othersInsertsForwardOnly", "othersInsertsScrollInsensitive", "othersInsertsScrollSensitive", null,
        null, null, null, null,
        "deletesDetected", null, null, null,
        null, "locatorsUpdateCopy", "supportsSavepoints", "supportsNamedParameters",
        "supportsMultipleOpenResults", "supportsGetGeneratedKeys", null, null,
        "databaseMajorVersion", "databaseMinorVersion", "sqlStateType", "clientApplicationNameLength",
        "clientHostNameLength", "clientUserLength", "clientAccountingInfoLength", "supportsStoredFunctionsUsingCallSyntax",
        "autoCommitFailureClosesAllResultSets", "clientActionLength", "clientIDLength", "clientModuleLength",
        "clientProgramIDLength"
    };

    /**
     * The connection this metadata describes; set by BaseConnection before the first use.
     */
    protected BaseConnection baseConnection;

    public void setConnection(BaseConnection connection) {
        this.baseConnection = connection;
    }

    /**
     * Fills the answer of the given item; a field that stays null is handled by the caller.
     */
    public abstract void load(int item) throws SQLException;

    public abstract String getUserName() throws SQLException;

    /**
     * Values that stand for parameters an application leaves out, by parameter position.
     */
    public abstract Object[] getDefaults() throws SQLException;

    /**
     * Rows the driver supplies for the function, or null when buildSql answers it.
     */
    public abstract QueryFilter buildFilter(int function, ParameterSet params, ColumnIndexes indexes, ResultColumn columns) throws SQLException;

    /**
     * The query answering the function, or null when the function has no query.
     */
    public abstract String buildSql(int function, ParameterSet params, ColumnIndexes indexes) throws SQLException;

    public abstract TypeInfoSource getTypeInfoSource(ColumnIndexes indexes) throws SQLException;

    public abstract TableTypeSource getTableTypeSource() throws SQLException;

    public abstract String getClientInfoDescription(String name) throws SQLException;

    public abstract boolean supportsConversion(int fromType, int toType) throws SQLException;

    /**
     * Gives the item's field the answer "no" (false, 0 or an empty string) when it is still null,
     * so that the caller reads a definite value for an answer the database does not state.
     */
    protected final void loadUnstated(int item) {
        if (item <= 0 || item >= ITEMS.length || ITEMS[item] == null)
            return;
        try {
            Field f = MetaDataInfo.class.getField(ITEMS[item]);
            if (f.get(this) != null)
                return;
            if (f.getType() == Boolean.class)
                f.set(this, Boolean.FALSE);
            else if (f.getType() == Integer.class)
                f.set(this, Integer.valueOf(0));
            else
                f.set(this, "");
        } catch (Exception e) {
            // every name in ITEMS is a public field of this class
        }
    }
}
