/*
 * MetaDataInfo as a database implementation fills it. The subclass constructor sets the answers,
 * some under the names of the JDBC questions (ownUpdatesVisibleScrollSensitive and so on); load
 * carries those into the fields BaseDatabaseMetaData reads. The catalog functions go to the
 * subclass hooks: getFunctionSql gives the query, filterResultSet may answer from the driver
 * instead, getTableTypes and getTypeInfo list the rows of getTableTypes() and getTypeInfo().
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

public abstract class BaseImplDatabaseMetaData extends MetaDataInfo {
    private static String footprint = "$Revision: #1 $";

    public Boolean catalogAtStart, maxRowSizeIncludesBlobs, supportsBatchUpdates;
    public Boolean supportsForwardOnlyResultSets, supportsScrollInsensitiveResultSets, supportsScrollSensitiveResultSets;
    public Boolean supportsUpdatableResultSets, supportsOpenCursorsAcrossCommit;
    public Boolean updatableConcurrencyForwardOnly, updatableConcurrencyScrollInsensitive, updatableConcurrencyScrollSensitive;
    public Boolean ownUpdatesVisibleForwardOnly, ownUpdatesVisibleScrollInsensitive, ownUpdatesVisibleScrollSensitive;
    public Boolean ownDeletesVisibleForwardOnly, ownDeletesVisibleScrollInsensitive, ownDeletesVisibleScrollSensitive;
    public Boolean ownInsertsVisibleForwardOnly, ownInsertsVisibleScrollInsensitive, ownInsertsVisibleScrollSensitive;
    public Boolean othersUpdatesVisibleForwardOnly, othersUpdatesVisibleScrollInsensitive, othersUpdatesVisibleScrollSensitive;
    public Boolean othersDeletesVisibleForwardOnly, othersDeletesVisibleScrollInsensitive, othersDeletesVisibleScrollSensitive;
    public Boolean othersInsertsVisibleForwardOnly, othersInsertsVisibleScrollInsensitive, othersInsertsVisibleScrollSensitive;
    public Boolean updatesDetectedForwardOnly, updatesDetectedScrollInsensitive, updatesDetectedScrollSensitive;
    public Boolean deletesDetectedForwardOnly, deletesDetectedScrollInsensitive, deletesDetectedScrollSensitive;
    public Boolean insertsDetectedForwardOnly, insertsDetectedScrollInsensitive, insertsDetectedScrollSensitive;
    public Integer resultSetHoldability, maxLogicalLobSize;

    protected BaseImplDatabaseMetaData() {
    }

    // ----------------------------------------------------------------------
    // Hooks of the database implementation.

    protected abstract StringList getTableTypes() throws SQLException;

    protected abstract TypeInfoList getTypeInfo(FieldList fields) throws SQLException;

    protected abstract String getFunctionSql(int function, MetadataParameters params, FieldList fields) throws SQLException;

    /**
     * User name of the connection.
     */
    protected abstract String getConnectionName() throws SQLException;

    protected abstract String getSearchStringEscape(String s) throws SQLException;

    protected abstract boolean isTypeSupported(int sqlType);

    protected abstract short[] getSupportedTypes() throws SQLException;

    protected abstract short getMaxIdentifierLength() throws SQLException;

    protected abstract boolean isCatalogAtStart();

    /**
     * Whether CONVERT turns the first JDBC type into the second.
     */
    public abstract boolean isSupported(int fromType, int toType) throws SQLException;

    /**
     * Rows the driver supplies instead of running the function's query. Here none: the query of
     * getFunctionSql answers every function; implementations return rows where they know the
     * answer without asking the server.
     */
    protected BaseImplResultSet filterResultSet(int function, MetadataParameters params, FieldList fields, BaseImplStatement statement)
            throws SQLException {
        return null;
    }

    // ----------------------------------------------------------------------

    public void load(int item) throws SQLException {
        switch (item) {
        case 57:
            isCatalogAtStart = catalogAtStart != null ? catalogAtStart : Boolean.valueOf(isCatalogAtStart());
            break;
        case 86: case 93: case 95: case 96: case 97: case 102: case 104:
            // Name lengths the implementation leaves open are its identifier length.
            Integer length = Integer.valueOf(getMaxIdentifierLength());
            if (item == 86 && maxColumnNameLength == null) maxColumnNameLength = length;
            if (item == 93 && maxCursorNameLength == null) maxCursorNameLength = length;
            if (item == 95 && maxSchemaNameLength == null) maxSchemaNameLength = length;
            if (item == 96 && maxProcedureNameLength == null) maxProcedureNameLength = length;
            if (item == 97 && maxCatalogNameLength == null) maxCatalogNameLength = length;
            if (item == 102 && maxTableNameLength == null) maxTableNameLength = length;
            if (item == 104 && maxUserNameLength == null) maxUserNameLength = length;
            break;
        case 99:
            doesMaxRowSizeIncludeBlobs = maxRowSizeIncludesBlobs;
            break;
        case 107: case 108: case 109: case 110: case 154:
            // A database with transactions takes every SQL isolation level; one without only NONE.
            boolean tx = supportsTransactions != null && supportsTransactions.booleanValue();
            if (transactionReadCommitted == null) transactionReadCommitted = Boolean.valueOf(tx);
            if (transactionReadUncommitted == null) transactionReadUncommitted = Boolean.valueOf(tx);
            if (transactionRepeatableRead == null) transactionRepeatableRead = Boolean.valueOf(tx);
            if (transactionSerializable == null) transactionSerializable = Boolean.valueOf(tx);
            if (transactionNone == null) transactionNone = Boolean.valueOf(!tx);
            break;
        case 115:
            scrollInsensitiveFlag = supportsScrollInsensitiveResultSets;
            break;
        case 116:
            scrollSensitiveFlag = supportsScrollSensitiveResultSets;
            break;
        case 119:
            ownUpdatesScrollSensitive = ownUpdatesVisibleScrollSensitive;
            break;
        case 122:
            ownDeletesScrollSensitive = ownDeletesVisibleScrollSensitive;
            break;
        case 125:
            ownInsertsScrollSensitive = ownInsertsVisibleScrollSensitive;
            break;
        case 126:
            othersUpdatesForwardOnly = othersUpdatesVisibleForwardOnly;
            break;
        case 127:
            othersUpdatesScrollInsensitive = othersUpdatesVisibleScrollInsensitive;
            break;
        case 128:
            othersUpdatesScrollSensitive = othersUpdatesVisibleScrollSensitive;
            break;
        case 129:
            othersDeletesForwardOnly = othersDeletesVisibleForwardOnly;
            break;
        case 130:
            othersDeletesScrollInsensitive = othersDeletesVisibleScrollInsensitive;
            break;
        case 131:
            othersDeletesScrollSensitive = othersDeletesVisibleScrollSensitive;
            break;
        case 132:
            othersInsertsForwardOnly = othersInsertsVisibleForwardOnly;
            break;
        case 133:
            othersInsertsScrollInsensitive = othersInsertsVisibleScrollInsensitive;
            break;
        case 134:
            othersInsertsScrollSensitive = othersInsertsVisibleScrollSensitive;
            break;
        case 140:
            deletesDetected = deletesDetectedScrollSensitive;
            break;
        case 152: case 153:
            // "9.4.26" gives major 9 and minor 4.
            if (databaseProductVersion != null) {
                String[] parts = databaseProductVersion.trim().split("[^0-9]+");
                if (databaseMajorVersion == null)
                    databaseMajorVersion = Integer.valueOf(parts.length > 0 && parts[0].length() > 0 ? Integer.parseInt(parts[0]) : 0);
                if (databaseMinorVersion == null)
                    databaseMinorVersion = Integer.valueOf(parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            }
            break;
        default:
            break;
        }
        // Items past 140 may stay null: BaseDatabaseMetaData has its own answer for them.
        if (item <= 140 || item == 152 || item == 153)
            loadUnstated(item);
    }

    public String getUserName() throws SQLException {
        return getConnectionName();
    }

    public Object[] getDefaults() throws SQLException {
        // None: a parameter the application leaves out stays null, which the queries and
        // filterResultSet read as "no restriction" (a null catalog is not the current one).
        return new Object[0];
    }

    public QueryFilter buildFilter(int function, ParameterSet params, ColumnIndexes indexes, ResultColumn columns)
            throws SQLException {
        return filterResultSet(function, (MetadataParameters) params, (FieldList) indexes,
                new BaseImplStatement(baseConnection, columns));
    }

    public String buildSql(int function, ParameterSet params, ColumnIndexes indexes) throws SQLException {
        return getFunctionSql(function, (MetadataParameters) params, (FieldList) indexes);
    }

    public TypeInfoSource getTypeInfoSource(ColumnIndexes indexes) throws SQLException {
        return getTypeInfo((FieldList) indexes);
    }

    public TableTypeSource getTableTypeSource() throws SQLException {
        return getTableTypes();
    }

    public String getClientInfoDescription(String name) throws SQLException {
        if ("ApplicationName".equals(name))
            return "The name of the application currently utilizing the connection.";
        if ("ClientUser".equals(name))
            return "The name of the user that the application using the connection is performing work for.";
        if ("ClientHostName".equals(name))
            return "The hostname of the computer the application using the connection is running on.";
        if ("AccountingInfo".equals(name))
            return "Accounting information of the work done through the connection.";
        if ("Action".equals(name))
            return "The action the application is currently performing.";
        if ("ClientID".equals(name))
            return "An identifier of the client using the connection.";
        if ("Module".equals(name))
            return "The module of the application currently using the connection.";
        if ("ProgramID".equals(name))
            return "An identifier of the program using the connection.";
        return null;
    }

    public boolean supportsConversion(int fromType, int toType) throws SQLException {
        if (supportsConvert == null)
            load(32);
        return supportsConvert.booleanValue() && isSupported(fromType, toType);
    }
}
