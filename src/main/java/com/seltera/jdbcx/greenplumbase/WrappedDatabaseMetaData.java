package com.seltera.jdbcx.greenplumbase;

import com.seltera.jdbc.greenplumbase.WrapperSupport;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The DatabaseMetaData of a BaseConnectionWrapper: passes every call to the metadata of the
 * physical connection, answers the logical connection as its connection and hands out its
 * result sets through the wrapper. BaseConnectionWrapper caches one per physical metadata
 * object and detaches it when the logical connection closes.
 */
public class WrappedDatabaseMetaData implements DatabaseMetaData, BaseDependent {

	private static String footprint = "$Revision: #1 $";

	protected DatabaseMetaData metaData;
	protected BaseConnectionWrapper connectionWrapper;

	public WrappedDatabaseMetaData(DatabaseMetaData metaData, BaseConnectionWrapper connectionWrapper)
	{
		this.metaData = metaData;
		this.connectionWrapper = connectionWrapper;
	}

	public Object getDelegate() {
		return metaData;
	}

	public void clearDelegate() {
		metaData = null;
	}

	protected SQLException createClosedException()
	{
		return connectionWrapper.errorFactory.createException(6009);
	}

	protected ResultSet wrapResultSet(ResultSet resultSet)
	{
		return resultSet == null ? null : new Listener(null, resultSet, connectionWrapper);
	}

	public Connection getConnection() throws SQLException
	{
		if (metaData == null)
			throw createClosedException();
		return connectionWrapper;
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

	public boolean allProceduresAreCallable() throws SQLException
	{
		try {
			return metaData.allProceduresAreCallable();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean allTablesAreSelectable() throws SQLException
	{
		try {
			return metaData.allTablesAreSelectable();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean autoCommitFailureClosesAllResultSets() throws SQLException
	{
		try {
			return metaData.autoCommitFailureClosesAllResultSets();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean dataDefinitionCausesTransactionCommit() throws SQLException
	{
		try {
			return metaData.dataDefinitionCausesTransactionCommit();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean dataDefinitionIgnoredInTransactions() throws SQLException
	{
		try {
			return metaData.dataDefinitionIgnoredInTransactions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean deletesAreDetected(int index) throws SQLException
	{
		try {
			return metaData.deletesAreDetected(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
	{
		try {
			return metaData.doesMaxRowSizeIncludeBlobs();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean generatedKeyAlwaysReturned() throws SQLException
	{
		try {
			return metaData.generatedKeyAlwaysReturned();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getAttributes(String name1, String name2, String name3, String name4) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getAttributes(name1, name2, name3, name4));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getBestRowIdentifier(String name1, String name2, String name3, int index, boolean flag) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getBestRowIdentifier(name1, name2, name3, index, flag));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getCatalogSeparator() throws SQLException
	{
		try {
			return metaData.getCatalogSeparator();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getCatalogTerm() throws SQLException
	{
		try {
			return metaData.getCatalogTerm();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getCatalogs() throws SQLException
	{
		try {
			return wrapResultSet(metaData.getCatalogs());
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getClientInfoProperties() throws SQLException
	{
		try {
			return wrapResultSet(metaData.getClientInfoProperties());
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getColumnPrivileges(String name1, String name2, String name3, String name4) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getColumnPrivileges(name1, name2, name3, name4));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getColumns(String name1, String name2, String name3, String name4) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getColumns(name1, name2, name3, name4));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getCrossReference(String name1, String name2, String name3, String name4, String name5, String name6) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getCrossReference(name1, name2, name3, name4, name5, name6));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getDatabaseMajorVersion() throws SQLException
	{
		try {
			return metaData.getDatabaseMajorVersion();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getDatabaseMinorVersion() throws SQLException
	{
		try {
			return metaData.getDatabaseMinorVersion();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getDatabaseProductName() throws SQLException
	{
		try {
			return metaData.getDatabaseProductName();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getDatabaseProductVersion() throws SQLException
	{
		try {
			return metaData.getDatabaseProductVersion();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getDefaultTransactionIsolation() throws SQLException
	{
		try {
			return metaData.getDefaultTransactionIsolation();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getDriverMajorVersion()
	{
		try {
			return metaData.getDriverMajorVersion();
		}
		catch (NullPointerException npe) {
			// DatabaseMetaData declares no SQLException here: the closed error travels as the cause
			throw new IllegalStateException(createClosedException());
		}
	}

	public int getDriverMinorVersion()
	{
		try {
			return metaData.getDriverMinorVersion();
		}
		catch (NullPointerException npe) {
			// DatabaseMetaData declares no SQLException here: the closed error travels as the cause
			throw new IllegalStateException(createClosedException());
		}
	}

	public String getDriverName() throws SQLException
	{
		try {
			return metaData.getDriverName();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getDriverVersion() throws SQLException
	{
		try {
			return metaData.getDriverVersion();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getExportedKeys(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getExportedKeys(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getExtraNameCharacters() throws SQLException
	{
		try {
			return metaData.getExtraNameCharacters();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getFunctionColumns(String name1, String name2, String name3, String name4) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getFunctionColumns(name1, name2, name3, name4));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getFunctions(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getFunctions(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getIdentifierQuoteString() throws SQLException
	{
		try {
			return metaData.getIdentifierQuoteString();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getImportedKeys(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getImportedKeys(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getIndexInfo(String name1, String name2, String name3, boolean flag1, boolean flag2) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getIndexInfo(name1, name2, name3, flag1, flag2));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getJDBCMajorVersion() throws SQLException
	{
		try {
			return metaData.getJDBCMajorVersion();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getJDBCMinorVersion() throws SQLException
	{
		try {
			return metaData.getJDBCMinorVersion();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxBinaryLiteralLength() throws SQLException
	{
		try {
			return metaData.getMaxBinaryLiteralLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxCatalogNameLength() throws SQLException
	{
		try {
			return metaData.getMaxCatalogNameLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxCharLiteralLength() throws SQLException
	{
		try {
			return metaData.getMaxCharLiteralLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxColumnNameLength() throws SQLException
	{
		try {
			return metaData.getMaxColumnNameLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxColumnsInGroupBy() throws SQLException
	{
		try {
			return metaData.getMaxColumnsInGroupBy();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxColumnsInIndex() throws SQLException
	{
		try {
			return metaData.getMaxColumnsInIndex();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxColumnsInOrderBy() throws SQLException
	{
		try {
			return metaData.getMaxColumnsInOrderBy();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxColumnsInSelect() throws SQLException
	{
		try {
			return metaData.getMaxColumnsInSelect();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxColumnsInTable() throws SQLException
	{
		try {
			return metaData.getMaxColumnsInTable();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxConnections() throws SQLException
	{
		try {
			return metaData.getMaxConnections();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxCursorNameLength() throws SQLException
	{
		try {
			return metaData.getMaxCursorNameLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxIndexLength() throws SQLException
	{
		try {
			return metaData.getMaxIndexLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxProcedureNameLength() throws SQLException
	{
		try {
			return metaData.getMaxProcedureNameLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxRowSize() throws SQLException
	{
		try {
			return metaData.getMaxRowSize();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxSchemaNameLength() throws SQLException
	{
		try {
			return metaData.getMaxSchemaNameLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxStatementLength() throws SQLException
	{
		try {
			return metaData.getMaxStatementLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxStatements() throws SQLException
	{
		try {
			return metaData.getMaxStatements();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxTableNameLength() throws SQLException
	{
		try {
			return metaData.getMaxTableNameLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxTablesInSelect() throws SQLException
	{
		try {
			return metaData.getMaxTablesInSelect();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getMaxUserNameLength() throws SQLException
	{
		try {
			return metaData.getMaxUserNameLength();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getNumericFunctions() throws SQLException
	{
		try {
			return metaData.getNumericFunctions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getPrimaryKeys(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getPrimaryKeys(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getProcedureColumns(String name1, String name2, String name3, String name4) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getProcedureColumns(name1, name2, name3, name4));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getProcedureTerm() throws SQLException
	{
		try {
			return metaData.getProcedureTerm();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getProcedures(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getProcedures(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getPseudoColumns(String name1, String name2, String name3, String name4) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getPseudoColumns(name1, name2, name3, name4));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getResultSetHoldability() throws SQLException
	{
		try {
			return metaData.getResultSetHoldability();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException
	{
		try {
			return metaData.getRowIdLifetime();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getSQLKeywords() throws SQLException
	{
		try {
			return metaData.getSQLKeywords();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getSQLStateType() throws SQLException
	{
		try {
			return metaData.getSQLStateType();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getSchemaTerm() throws SQLException
	{
		try {
			return metaData.getSchemaTerm();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getSchemas() throws SQLException
	{
		try {
			return wrapResultSet(metaData.getSchemas());
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getSchemas(String name1, String name2) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getSchemas(name1, name2));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getSearchStringEscape() throws SQLException
	{
		try {
			return metaData.getSearchStringEscape();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getStringFunctions() throws SQLException
	{
		try {
			return metaData.getStringFunctions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getSuperTables(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getSuperTables(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getSuperTypes(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getSuperTypes(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getSystemFunctions() throws SQLException
	{
		try {
			return metaData.getSystemFunctions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getTablePrivileges(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getTablePrivileges(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getTableTypes() throws SQLException
	{
		try {
			return wrapResultSet(metaData.getTableTypes());
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getTables(String name1, String name2, String name3, String[] names) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getTables(name1, name2, name3, names));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getTimeDateFunctions() throws SQLException
	{
		try {
			return metaData.getTimeDateFunctions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getTypeInfo() throws SQLException
	{
		try {
			return wrapResultSet(metaData.getTypeInfo());
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getUDTs(String name1, String name2, String name3, int[] indexs) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getUDTs(name1, name2, name3, indexs));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getURL() throws SQLException
	{
		try {
			return metaData.getURL();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public String getUserName() throws SQLException
	{
		try {
			return metaData.getUserName();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public java.sql.ResultSet getVersionColumns(String name1, String name2, String name3) throws SQLException
	{
		try {
			return wrapResultSet(metaData.getVersionColumns(name1, name2, name3));
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean insertsAreDetected(int index) throws SQLException
	{
		try {
			return metaData.insertsAreDetected(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isCatalogAtStart() throws SQLException
	{
		try {
			return metaData.isCatalogAtStart();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isReadOnly() throws SQLException
	{
		try {
			return metaData.isReadOnly();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean locatorsUpdateCopy() throws SQLException
	{
		try {
			return metaData.locatorsUpdateCopy();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean nullPlusNonNullIsNull() throws SQLException
	{
		try {
			return metaData.nullPlusNonNullIsNull();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean nullsAreSortedAtEnd() throws SQLException
	{
		try {
			return metaData.nullsAreSortedAtEnd();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean nullsAreSortedAtStart() throws SQLException
	{
		try {
			return metaData.nullsAreSortedAtStart();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean nullsAreSortedHigh() throws SQLException
	{
		try {
			return metaData.nullsAreSortedHigh();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean nullsAreSortedLow() throws SQLException
	{
		try {
			return metaData.nullsAreSortedLow();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean othersDeletesAreVisible(int index) throws SQLException
	{
		try {
			return metaData.othersDeletesAreVisible(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean othersInsertsAreVisible(int index) throws SQLException
	{
		try {
			return metaData.othersInsertsAreVisible(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean othersUpdatesAreVisible(int index) throws SQLException
	{
		try {
			return metaData.othersUpdatesAreVisible(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean ownDeletesAreVisible(int index) throws SQLException
	{
		try {
			return metaData.ownDeletesAreVisible(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean ownInsertsAreVisible(int index) throws SQLException
	{
		try {
			return metaData.ownInsertsAreVisible(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean ownUpdatesAreVisible(int index) throws SQLException
	{
		try {
			return metaData.ownUpdatesAreVisible(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean storesLowerCaseIdentifiers() throws SQLException
	{
		try {
			return metaData.storesLowerCaseIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
	{
		try {
			return metaData.storesLowerCaseQuotedIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean storesMixedCaseIdentifiers() throws SQLException
	{
		try {
			return metaData.storesMixedCaseIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
	{
		try {
			return metaData.storesMixedCaseQuotedIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean storesUpperCaseIdentifiers() throws SQLException
	{
		try {
			return metaData.storesUpperCaseIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
	{
		try {
			return metaData.storesUpperCaseQuotedIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsANSI92EntryLevelSQL() throws SQLException
	{
		try {
			return metaData.supportsANSI92EntryLevelSQL();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsANSI92FullSQL() throws SQLException
	{
		try {
			return metaData.supportsANSI92FullSQL();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsANSI92IntermediateSQL() throws SQLException
	{
		try {
			return metaData.supportsANSI92IntermediateSQL();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsAlterTableWithAddColumn() throws SQLException
	{
		try {
			return metaData.supportsAlterTableWithAddColumn();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsAlterTableWithDropColumn() throws SQLException
	{
		try {
			return metaData.supportsAlterTableWithDropColumn();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsBatchUpdates() throws SQLException
	{
		try {
			return metaData.supportsBatchUpdates();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsCatalogsInDataManipulation() throws SQLException
	{
		try {
			return metaData.supportsCatalogsInDataManipulation();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsCatalogsInIndexDefinitions() throws SQLException
	{
		try {
			return metaData.supportsCatalogsInIndexDefinitions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
	{
		try {
			return metaData.supportsCatalogsInPrivilegeDefinitions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsCatalogsInProcedureCalls() throws SQLException
	{
		try {
			return metaData.supportsCatalogsInProcedureCalls();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsCatalogsInTableDefinitions() throws SQLException
	{
		try {
			return metaData.supportsCatalogsInTableDefinitions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsColumnAliasing() throws SQLException
	{
		try {
			return metaData.supportsColumnAliasing();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsConvert() throws SQLException
	{
		try {
			return metaData.supportsConvert();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsConvert(int index1, int index2) throws SQLException
	{
		try {
			return metaData.supportsConvert(index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsCoreSQLGrammar() throws SQLException
	{
		try {
			return metaData.supportsCoreSQLGrammar();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsCorrelatedSubqueries() throws SQLException
	{
		try {
			return metaData.supportsCorrelatedSubqueries();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
	{
		try {
			return metaData.supportsDataDefinitionAndDataManipulationTransactions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsDataManipulationTransactionsOnly() throws SQLException
	{
		try {
			return metaData.supportsDataManipulationTransactionsOnly();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsDifferentTableCorrelationNames() throws SQLException
	{
		try {
			return metaData.supportsDifferentTableCorrelationNames();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsExpressionsInOrderBy() throws SQLException
	{
		try {
			return metaData.supportsExpressionsInOrderBy();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsExtendedSQLGrammar() throws SQLException
	{
		try {
			return metaData.supportsExtendedSQLGrammar();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsFullOuterJoins() throws SQLException
	{
		try {
			return metaData.supportsFullOuterJoins();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsGetGeneratedKeys() throws SQLException
	{
		try {
			return metaData.supportsGetGeneratedKeys();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsGroupBy() throws SQLException
	{
		try {
			return metaData.supportsGroupBy();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsGroupByBeyondSelect() throws SQLException
	{
		try {
			return metaData.supportsGroupByBeyondSelect();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsGroupByUnrelated() throws SQLException
	{
		try {
			return metaData.supportsGroupByUnrelated();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsIntegrityEnhancementFacility() throws SQLException
	{
		try {
			return metaData.supportsIntegrityEnhancementFacility();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsLikeEscapeClause() throws SQLException
	{
		try {
			return metaData.supportsLikeEscapeClause();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsLimitedOuterJoins() throws SQLException
	{
		try {
			return metaData.supportsLimitedOuterJoins();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsMinimumSQLGrammar() throws SQLException
	{
		try {
			return metaData.supportsMinimumSQLGrammar();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsMixedCaseIdentifiers() throws SQLException
	{
		try {
			return metaData.supportsMixedCaseIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
	{
		try {
			return metaData.supportsMixedCaseQuotedIdentifiers();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsMultipleOpenResults() throws SQLException
	{
		try {
			return metaData.supportsMultipleOpenResults();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsMultipleResultSets() throws SQLException
	{
		try {
			return metaData.supportsMultipleResultSets();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsMultipleTransactions() throws SQLException
	{
		try {
			return metaData.supportsMultipleTransactions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsNamedParameters() throws SQLException
	{
		try {
			return metaData.supportsNamedParameters();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsNonNullableColumns() throws SQLException
	{
		try {
			return metaData.supportsNonNullableColumns();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsOpenCursorsAcrossCommit() throws SQLException
	{
		try {
			return metaData.supportsOpenCursorsAcrossCommit();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsOpenCursorsAcrossRollback() throws SQLException
	{
		try {
			return metaData.supportsOpenCursorsAcrossRollback();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsOpenStatementsAcrossCommit() throws SQLException
	{
		try {
			return metaData.supportsOpenStatementsAcrossCommit();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsOpenStatementsAcrossRollback() throws SQLException
	{
		try {
			return metaData.supportsOpenStatementsAcrossRollback();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsOrderByUnrelated() throws SQLException
	{
		try {
			return metaData.supportsOrderByUnrelated();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsOuterJoins() throws SQLException
	{
		try {
			return metaData.supportsOuterJoins();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsPositionedDelete() throws SQLException
	{
		try {
			return metaData.supportsPositionedDelete();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsPositionedUpdate() throws SQLException
	{
		try {
			return metaData.supportsPositionedUpdate();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsResultSetConcurrency(int index1, int index2) throws SQLException
	{
		try {
			return metaData.supportsResultSetConcurrency(index1, index2);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsResultSetHoldability(int index) throws SQLException
	{
		try {
			return metaData.supportsResultSetHoldability(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsResultSetType(int index) throws SQLException
	{
		try {
			return metaData.supportsResultSetType(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSavepoints() throws SQLException
	{
		try {
			return metaData.supportsSavepoints();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSchemasInDataManipulation() throws SQLException
	{
		try {
			return metaData.supportsSchemasInDataManipulation();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSchemasInIndexDefinitions() throws SQLException
	{
		try {
			return metaData.supportsSchemasInIndexDefinitions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
	{
		try {
			return metaData.supportsSchemasInPrivilegeDefinitions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSchemasInProcedureCalls() throws SQLException
	{
		try {
			return metaData.supportsSchemasInProcedureCalls();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSchemasInTableDefinitions() throws SQLException
	{
		try {
			return metaData.supportsSchemasInTableDefinitions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSelectForUpdate() throws SQLException
	{
		try {
			return metaData.supportsSelectForUpdate();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsStatementPooling() throws SQLException
	{
		try {
			return metaData.supportsStatementPooling();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException
	{
		try {
			return metaData.supportsStoredFunctionsUsingCallSyntax();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsStoredProcedures() throws SQLException
	{
		try {
			return metaData.supportsStoredProcedures();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSubqueriesInComparisons() throws SQLException
	{
		try {
			return metaData.supportsSubqueriesInComparisons();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSubqueriesInExists() throws SQLException
	{
		try {
			return metaData.supportsSubqueriesInExists();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSubqueriesInIns() throws SQLException
	{
		try {
			return metaData.supportsSubqueriesInIns();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsSubqueriesInQuantifieds() throws SQLException
	{
		try {
			return metaData.supportsSubqueriesInQuantifieds();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsTableCorrelationNames() throws SQLException
	{
		try {
			return metaData.supportsTableCorrelationNames();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsTransactionIsolationLevel(int index) throws SQLException
	{
		try {
			return metaData.supportsTransactionIsolationLevel(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsTransactions() throws SQLException
	{
		try {
			return metaData.supportsTransactions();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsUnion() throws SQLException
	{
		try {
			return metaData.supportsUnion();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean supportsUnionAll() throws SQLException
	{
		try {
			return metaData.supportsUnionAll();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean updatesAreDetected(int index) throws SQLException
	{
		try {
			return metaData.updatesAreDetected(index);
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean usesLocalFilePerTable() throws SQLException
	{
		try {
			return metaData.usesLocalFilePerTable();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean usesLocalFiles() throws SQLException
	{
		try {
			return metaData.usesLocalFiles();
		}
		catch (NullPointerException npe) {
			throw createClosedException();
		}
		catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
}
