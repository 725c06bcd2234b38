package com.seltera.jdbcspygreenplum;

import com.seltera.jdbc.greenplumbase.WrapperSupport;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The spy of a DatabaseMetaData: logs each call with its arguments and outcome and passes it to
 * the driver's metadata; its result sets are spied too and its connection is the spy connection.
 */
public class SpyDatabaseMetaData implements DatabaseMetaData {

	private static String footprint = "$Revision: #1 $";

	protected DatabaseMetaData metaData;
	protected SpyLogger logger;
	protected SpyConnection connection;
	private int instanceNumber;
	private static int instanceCount = 0;

	public SpyDatabaseMetaData() {
	}

	public SpyDatabaseMetaData(DatabaseMetaData metaData, SpyLogger logger, SpyConnection connection) {
		initialize(metaData, logger, connection);
	}

	public void initialize(DatabaseMetaData metaData, SpyLogger logger, SpyConnection connection) {
		this.metaData = metaData;
		this.logger = logger;
		this.connection = connection;
		instanceNumber = ++instanceCount;
	}

	public String toString() {
		return "DatabaseMetaData[" + instanceNumber + "]";
	}

	private ResultSet wrapResultSet(ResultSet resultSet) {
		return SpyClassUtility.instance.createResultSet(null, resultSet, logger, connection);
	}

	public final Connection getConnection() throws SQLException {
		logger.println("\n" + this + ".getConnection()");
		logger.println("OK (" + connection + ")");
		return connection;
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

	public boolean allProceduresAreCallable() throws SQLException {
		logger.println("\n" + this + ".allProceduresAreCallable()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.allProceduresAreCallable();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean allTablesAreSelectable() throws SQLException {
		logger.println("\n" + this + ".allTablesAreSelectable()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.allTablesAreSelectable();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
		logger.println("\n" + this + ".autoCommitFailureClosesAllResultSets()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.autoCommitFailureClosesAllResultSets();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
		logger.println("\n" + this + ".dataDefinitionCausesTransactionCommit()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.dataDefinitionCausesTransactionCommit();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
		logger.println("\n" + this + ".dataDefinitionIgnoredInTransactions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.dataDefinitionIgnoredInTransactions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean deletesAreDetected(int index) throws SQLException {
		logger.println("\n" + this + ".deletesAreDetected(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.deletesAreDetected(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
		logger.println("\n" + this + ".doesMaxRowSizeIncludeBlobs()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.doesMaxRowSizeIncludeBlobs();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean generatedKeyAlwaysReturned() throws SQLException {
		logger.println("\n" + this + ".generatedKeyAlwaysReturned()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.generatedKeyAlwaysReturned();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getAttributes(String name1, String name2, String name3, String name4) throws SQLException {
		logger.println("\n" + this + ".getAttributes(String name1, String name2, String name3, String name4)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("name4 = " + name4);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getAttributes(name1, name2, name3, name4);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getBestRowIdentifier(String name1, String name2, String name3, int index, boolean flag) throws SQLException {
		logger.println("\n" + this + ".getBestRowIdentifier(String name1, String name2, String name3, int index, boolean flag)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("index = " + index);
		logger.println("flag = " + flag);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getBestRowIdentifier(name1, name2, name3, index, flag);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getCatalogSeparator() throws SQLException {
		logger.println("\n" + this + ".getCatalogSeparator()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getCatalogSeparator();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getCatalogTerm() throws SQLException {
		logger.println("\n" + this + ".getCatalogTerm()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getCatalogTerm();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getCatalogs() throws SQLException {
		logger.println("\n" + this + ".getCatalogs()");
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getCatalogs();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getClientInfoProperties() throws SQLException {
		logger.println("\n" + this + ".getClientInfoProperties()");
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getClientInfoProperties();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getColumnPrivileges(String name1, String name2, String name3, String name4) throws SQLException {
		logger.println("\n" + this + ".getColumnPrivileges(String name1, String name2, String name3, String name4)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("name4 = " + name4);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getColumnPrivileges(name1, name2, name3, name4);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getColumns(String name1, String name2, String name3, String name4) throws SQLException {
		logger.println("\n" + this + ".getColumns(String name1, String name2, String name3, String name4)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("name4 = " + name4);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getColumns(name1, name2, name3, name4);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getCrossReference(String name1, String name2, String name3, String name4, String name5, String name6) throws SQLException {
		logger.println("\n" + this + ".getCrossReference(String name1, String name2, String name3, String name4, String name5, String name6)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("name4 = " + name4);
		logger.println("name5 = " + name5);
		logger.println("name6 = " + name6);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getCrossReference(name1, name2, name3, name4, name5, name6);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getDatabaseMajorVersion() throws SQLException {
		logger.println("\n" + this + ".getDatabaseMajorVersion()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getDatabaseMajorVersion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getDatabaseMinorVersion() throws SQLException {
		logger.println("\n" + this + ".getDatabaseMinorVersion()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getDatabaseMinorVersion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getDatabaseProductName() throws SQLException {
		logger.println("\n" + this + ".getDatabaseProductName()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getDatabaseProductName();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getDatabaseProductVersion() throws SQLException {
		logger.println("\n" + this + ".getDatabaseProductVersion()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getDatabaseProductVersion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getDefaultTransactionIsolation() throws SQLException {
		logger.println("\n" + this + ".getDefaultTransactionIsolation()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getDefaultTransactionIsolation();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getDriverMajorVersion() {
		logger.println("\n" + this + ".getDriverMajorVersion()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getDriverMajorVersion();
		} catch (RuntimeException e) {
			logger.endCall();
			logger.sqlException(e); // writes it and rethrows it
			throw e;
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getDriverMinorVersion() {
		logger.println("\n" + this + ".getDriverMinorVersion()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getDriverMinorVersion();
		} catch (RuntimeException e) {
			logger.endCall();
			logger.sqlException(e); // writes it and rethrows it
			throw e;
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getDriverName() throws SQLException {
		logger.println("\n" + this + ".getDriverName()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getDriverName();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getDriverVersion() throws SQLException {
		logger.println("\n" + this + ".getDriverVersion()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getDriverVersion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getExportedKeys(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getExportedKeys(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getExportedKeys(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getExtraNameCharacters() throws SQLException {
		logger.println("\n" + this + ".getExtraNameCharacters()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getExtraNameCharacters();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getFunctionColumns(String name1, String name2, String name3, String name4) throws SQLException {
		logger.println("\n" + this + ".getFunctionColumns(String name1, String name2, String name3, String name4)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("name4 = " + name4);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getFunctionColumns(name1, name2, name3, name4);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getFunctions(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getFunctions(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getFunctions(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getIdentifierQuoteString() throws SQLException {
		logger.println("\n" + this + ".getIdentifierQuoteString()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getIdentifierQuoteString();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getImportedKeys(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getImportedKeys(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getImportedKeys(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getIndexInfo(String name1, String name2, String name3, boolean flag1, boolean flag2) throws SQLException {
		logger.println("\n" + this + ".getIndexInfo(String name1, String name2, String name3, boolean flag1, boolean flag2)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("flag1 = " + flag1);
		logger.println("flag2 = " + flag2);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getIndexInfo(name1, name2, name3, flag1, flag2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getJDBCMajorVersion() throws SQLException {
		logger.println("\n" + this + ".getJDBCMajorVersion()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getJDBCMajorVersion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getJDBCMinorVersion() throws SQLException {
		logger.println("\n" + this + ".getJDBCMinorVersion()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getJDBCMinorVersion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxBinaryLiteralLength() throws SQLException {
		logger.println("\n" + this + ".getMaxBinaryLiteralLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxBinaryLiteralLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxCatalogNameLength() throws SQLException {
		logger.println("\n" + this + ".getMaxCatalogNameLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxCatalogNameLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxCharLiteralLength() throws SQLException {
		logger.println("\n" + this + ".getMaxCharLiteralLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxCharLiteralLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxColumnNameLength() throws SQLException {
		logger.println("\n" + this + ".getMaxColumnNameLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxColumnNameLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxColumnsInGroupBy() throws SQLException {
		logger.println("\n" + this + ".getMaxColumnsInGroupBy()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxColumnsInGroupBy();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxColumnsInIndex() throws SQLException {
		logger.println("\n" + this + ".getMaxColumnsInIndex()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxColumnsInIndex();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxColumnsInOrderBy() throws SQLException {
		logger.println("\n" + this + ".getMaxColumnsInOrderBy()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxColumnsInOrderBy();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxColumnsInSelect() throws SQLException {
		logger.println("\n" + this + ".getMaxColumnsInSelect()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxColumnsInSelect();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxColumnsInTable() throws SQLException {
		logger.println("\n" + this + ".getMaxColumnsInTable()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxColumnsInTable();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxConnections() throws SQLException {
		logger.println("\n" + this + ".getMaxConnections()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxConnections();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxCursorNameLength() throws SQLException {
		logger.println("\n" + this + ".getMaxCursorNameLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxCursorNameLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxIndexLength() throws SQLException {
		logger.println("\n" + this + ".getMaxIndexLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxIndexLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxProcedureNameLength() throws SQLException {
		logger.println("\n" + this + ".getMaxProcedureNameLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxProcedureNameLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxRowSize() throws SQLException {
		logger.println("\n" + this + ".getMaxRowSize()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxRowSize();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxSchemaNameLength() throws SQLException {
		logger.println("\n" + this + ".getMaxSchemaNameLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxSchemaNameLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxStatementLength() throws SQLException {
		logger.println("\n" + this + ".getMaxStatementLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxStatementLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxStatements() throws SQLException {
		logger.println("\n" + this + ".getMaxStatements()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxStatements();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxTableNameLength() throws SQLException {
		logger.println("\n" + this + ".getMaxTableNameLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxTableNameLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxTablesInSelect() throws SQLException {
		logger.println("\n" + this + ".getMaxTablesInSelect()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxTablesInSelect();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getMaxUserNameLength() throws SQLException {
		logger.println("\n" + this + ".getMaxUserNameLength()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getMaxUserNameLength();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getNumericFunctions() throws SQLException {
		logger.println("\n" + this + ".getNumericFunctions()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getNumericFunctions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getPrimaryKeys(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getPrimaryKeys(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getPrimaryKeys(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getProcedureColumns(String name1, String name2, String name3, String name4) throws SQLException {
		logger.println("\n" + this + ".getProcedureColumns(String name1, String name2, String name3, String name4)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("name4 = " + name4);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getProcedureColumns(name1, name2, name3, name4);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getProcedureTerm() throws SQLException {
		logger.println("\n" + this + ".getProcedureTerm()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getProcedureTerm();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getProcedures(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getProcedures(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getProcedures(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getPseudoColumns(String name1, String name2, String name3, String name4) throws SQLException {
		logger.println("\n" + this + ".getPseudoColumns(String name1, String name2, String name3, String name4)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("name4 = " + name4);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getPseudoColumns(name1, name2, name3, name4);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getResultSetHoldability() throws SQLException {
		logger.println("\n" + this + ".getResultSetHoldability()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getResultSetHoldability();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
		logger.println("\n" + this + ".getRowIdLifetime()");
		logger.beginCall();
		java.sql.RowIdLifetime returnValue;
		try {
			returnValue = metaData.getRowIdLifetime();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getSQLKeywords() throws SQLException {
		logger.println("\n" + this + ".getSQLKeywords()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getSQLKeywords();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public int getSQLStateType() throws SQLException {
		logger.println("\n" + this + ".getSQLStateType()");
		logger.beginCall();
		int returnValue;
		try {
			returnValue = metaData.getSQLStateType();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getSchemaTerm() throws SQLException {
		logger.println("\n" + this + ".getSchemaTerm()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getSchemaTerm();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getSchemas() throws SQLException {
		logger.println("\n" + this + ".getSchemas()");
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getSchemas();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getSchemas(String name1, String name2) throws SQLException {
		logger.println("\n" + this + ".getSchemas(String name1, String name2)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getSchemas(name1, name2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getSearchStringEscape() throws SQLException {
		logger.println("\n" + this + ".getSearchStringEscape()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getSearchStringEscape();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getStringFunctions() throws SQLException {
		logger.println("\n" + this + ".getStringFunctions()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getStringFunctions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getSuperTables(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getSuperTables(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getSuperTables(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getSuperTypes(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getSuperTypes(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getSuperTypes(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getSystemFunctions() throws SQLException {
		logger.println("\n" + this + ".getSystemFunctions()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getSystemFunctions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getTablePrivileges(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getTablePrivileges(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getTablePrivileges(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getTableTypes() throws SQLException {
		logger.println("\n" + this + ".getTableTypes()");
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getTableTypes();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getTables(String name1, String name2, String name3, String[] names) throws SQLException {
		logger.println("\n" + this + ".getTables(String name1, String name2, String name3, String[] names)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("names = " + logger.formatStringArray(names));
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getTables(name1, name2, name3, names);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getTimeDateFunctions() throws SQLException {
		logger.println("\n" + this + ".getTimeDateFunctions()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getTimeDateFunctions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getTypeInfo() throws SQLException {
		logger.println("\n" + this + ".getTypeInfo()");
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getTypeInfo();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getUDTs(String name1, String name2, String name3, int[] indexs) throws SQLException {
		logger.println("\n" + this + ".getUDTs(String name1, String name2, String name3, int[] indexs)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.println("indexs = " + logger.formatIntArray(indexs));
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getUDTs(name1, name2, name3, indexs);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getURL() throws SQLException {
		logger.println("\n" + this + ".getURL()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getURL();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public String getUserName() throws SQLException {
		logger.println("\n" + this + ".getUserName()");
		logger.beginCall();
		String returnValue;
		try {
			returnValue = metaData.getUserName();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public java.sql.ResultSet getVersionColumns(String name1, String name2, String name3) throws SQLException {
		logger.println("\n" + this + ".getVersionColumns(String name1, String name2, String name3)");
		logger.println("name1 = " + name1);
		logger.println("name2 = " + name2);
		logger.println("name3 = " + name3);
		logger.beginCall();
		java.sql.ResultSet returnValue;
		try {
			returnValue = metaData.getVersionColumns(name1, name2, name3);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		if (returnValue != null) returnValue = wrapResultSet(returnValue);
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean insertsAreDetected(int index) throws SQLException {
		logger.println("\n" + this + ".insertsAreDetected(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.insertsAreDetected(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean isCatalogAtStart() throws SQLException {
		logger.println("\n" + this + ".isCatalogAtStart()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.isCatalogAtStart();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean isReadOnly() throws SQLException {
		logger.println("\n" + this + ".isReadOnly()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.isReadOnly();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean locatorsUpdateCopy() throws SQLException {
		logger.println("\n" + this + ".locatorsUpdateCopy()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.locatorsUpdateCopy();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean nullPlusNonNullIsNull() throws SQLException {
		logger.println("\n" + this + ".nullPlusNonNullIsNull()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.nullPlusNonNullIsNull();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean nullsAreSortedAtEnd() throws SQLException {
		logger.println("\n" + this + ".nullsAreSortedAtEnd()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.nullsAreSortedAtEnd();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean nullsAreSortedAtStart() throws SQLException {
		logger.println("\n" + this + ".nullsAreSortedAtStart()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.nullsAreSortedAtStart();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean nullsAreSortedHigh() throws SQLException {
		logger.println("\n" + this + ".nullsAreSortedHigh()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.nullsAreSortedHigh();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean nullsAreSortedLow() throws SQLException {
		logger.println("\n" + this + ".nullsAreSortedLow()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.nullsAreSortedLow();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean othersDeletesAreVisible(int index) throws SQLException {
		logger.println("\n" + this + ".othersDeletesAreVisible(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.othersDeletesAreVisible(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean othersInsertsAreVisible(int index) throws SQLException {
		logger.println("\n" + this + ".othersInsertsAreVisible(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.othersInsertsAreVisible(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean othersUpdatesAreVisible(int index) throws SQLException {
		logger.println("\n" + this + ".othersUpdatesAreVisible(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.othersUpdatesAreVisible(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean ownDeletesAreVisible(int index) throws SQLException {
		logger.println("\n" + this + ".ownDeletesAreVisible(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.ownDeletesAreVisible(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean ownInsertsAreVisible(int index) throws SQLException {
		logger.println("\n" + this + ".ownInsertsAreVisible(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.ownInsertsAreVisible(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean ownUpdatesAreVisible(int index) throws SQLException {
		logger.println("\n" + this + ".ownUpdatesAreVisible(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.ownUpdatesAreVisible(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean storesLowerCaseIdentifiers() throws SQLException {
		logger.println("\n" + this + ".storesLowerCaseIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.storesLowerCaseIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		logger.println("\n" + this + ".storesLowerCaseQuotedIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.storesLowerCaseQuotedIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean storesMixedCaseIdentifiers() throws SQLException {
		logger.println("\n" + this + ".storesMixedCaseIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.storesMixedCaseIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		logger.println("\n" + this + ".storesMixedCaseQuotedIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.storesMixedCaseQuotedIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean storesUpperCaseIdentifiers() throws SQLException {
		logger.println("\n" + this + ".storesUpperCaseIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.storesUpperCaseIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
		logger.println("\n" + this + ".storesUpperCaseQuotedIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.storesUpperCaseQuotedIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsANSI92EntryLevelSQL() throws SQLException {
		logger.println("\n" + this + ".supportsANSI92EntryLevelSQL()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsANSI92EntryLevelSQL();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsANSI92FullSQL() throws SQLException {
		logger.println("\n" + this + ".supportsANSI92FullSQL()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsANSI92FullSQL();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsANSI92IntermediateSQL() throws SQLException {
		logger.println("\n" + this + ".supportsANSI92IntermediateSQL()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsANSI92IntermediateSQL();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsAlterTableWithAddColumn() throws SQLException {
		logger.println("\n" + this + ".supportsAlterTableWithAddColumn()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsAlterTableWithAddColumn();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsAlterTableWithDropColumn() throws SQLException {
		logger.println("\n" + this + ".supportsAlterTableWithDropColumn()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsAlterTableWithDropColumn();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsBatchUpdates() throws SQLException {
		logger.println("\n" + this + ".supportsBatchUpdates()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsBatchUpdates();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsCatalogsInDataManipulation() throws SQLException {
		logger.println("\n" + this + ".supportsCatalogsInDataManipulation()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsCatalogsInDataManipulation();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
		logger.println("\n" + this + ".supportsCatalogsInIndexDefinitions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsCatalogsInIndexDefinitions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
		logger.println("\n" + this + ".supportsCatalogsInPrivilegeDefinitions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsCatalogsInPrivilegeDefinitions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsCatalogsInProcedureCalls() throws SQLException {
		logger.println("\n" + this + ".supportsCatalogsInProcedureCalls()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsCatalogsInProcedureCalls();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsCatalogsInTableDefinitions() throws SQLException {
		logger.println("\n" + this + ".supportsCatalogsInTableDefinitions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsCatalogsInTableDefinitions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsColumnAliasing() throws SQLException {
		logger.println("\n" + this + ".supportsColumnAliasing()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsColumnAliasing();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsConvert() throws SQLException {
		logger.println("\n" + this + ".supportsConvert()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsConvert();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsConvert(int index1, int index2) throws SQLException {
		logger.println("\n" + this + ".supportsConvert(int index1, int index2)");
		logger.println("index1 = " + index1);
		logger.println("index2 = " + index2);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsConvert(index1, index2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsCoreSQLGrammar() throws SQLException {
		logger.println("\n" + this + ".supportsCoreSQLGrammar()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsCoreSQLGrammar();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsCorrelatedSubqueries() throws SQLException {
		logger.println("\n" + this + ".supportsCorrelatedSubqueries()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsCorrelatedSubqueries();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
		logger.println("\n" + this + ".supportsDataDefinitionAndDataManipulationTransactions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsDataDefinitionAndDataManipulationTransactions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
		logger.println("\n" + this + ".supportsDataManipulationTransactionsOnly()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsDataManipulationTransactionsOnly();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsDifferentTableCorrelationNames() throws SQLException {
		logger.println("\n" + this + ".supportsDifferentTableCorrelationNames()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsDifferentTableCorrelationNames();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsExpressionsInOrderBy() throws SQLException {
		logger.println("\n" + this + ".supportsExpressionsInOrderBy()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsExpressionsInOrderBy();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsExtendedSQLGrammar() throws SQLException {
		logger.println("\n" + this + ".supportsExtendedSQLGrammar()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsExtendedSQLGrammar();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsFullOuterJoins() throws SQLException {
		logger.println("\n" + this + ".supportsFullOuterJoins()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsFullOuterJoins();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsGetGeneratedKeys() throws SQLException {
		logger.println("\n" + this + ".supportsGetGeneratedKeys()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsGetGeneratedKeys();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsGroupBy() throws SQLException {
		logger.println("\n" + this + ".supportsGroupBy()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsGroupBy();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsGroupByBeyondSelect() throws SQLException {
		logger.println("\n" + this + ".supportsGroupByBeyondSelect()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsGroupByBeyondSelect();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsGroupByUnrelated() throws SQLException {
		logger.println("\n" + this + ".supportsGroupByUnrelated()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsGroupByUnrelated();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsIntegrityEnhancementFacility() throws SQLException {
		logger.println("\n" + this + ".supportsIntegrityEnhancementFacility()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsIntegrityEnhancementFacility();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsLikeEscapeClause() throws SQLException {
		logger.println("\n" + this + ".supportsLikeEscapeClause()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsLikeEscapeClause();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsLimitedOuterJoins() throws SQLException {
		logger.println("\n" + this + ".supportsLimitedOuterJoins()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsLimitedOuterJoins();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsMinimumSQLGrammar() throws SQLException {
		logger.println("\n" + this + ".supportsMinimumSQLGrammar()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsMinimumSQLGrammar();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		logger.println("\n" + this + ".supportsMixedCaseIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsMixedCaseIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		logger.println("\n" + this + ".supportsMixedCaseQuotedIdentifiers()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsMixedCaseQuotedIdentifiers();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsMultipleOpenResults() throws SQLException {
		logger.println("\n" + this + ".supportsMultipleOpenResults()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsMultipleOpenResults();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsMultipleResultSets() throws SQLException {
		logger.println("\n" + this + ".supportsMultipleResultSets()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsMultipleResultSets();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsMultipleTransactions() throws SQLException {
		logger.println("\n" + this + ".supportsMultipleTransactions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsMultipleTransactions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsNamedParameters() throws SQLException {
		logger.println("\n" + this + ".supportsNamedParameters()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsNamedParameters();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsNonNullableColumns() throws SQLException {
		logger.println("\n" + this + ".supportsNonNullableColumns()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsNonNullableColumns();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
		logger.println("\n" + this + ".supportsOpenCursorsAcrossCommit()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsOpenCursorsAcrossCommit();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
		logger.println("\n" + this + ".supportsOpenCursorsAcrossRollback()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsOpenCursorsAcrossRollback();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
		logger.println("\n" + this + ".supportsOpenStatementsAcrossCommit()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsOpenStatementsAcrossCommit();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
		logger.println("\n" + this + ".supportsOpenStatementsAcrossRollback()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsOpenStatementsAcrossRollback();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsOrderByUnrelated() throws SQLException {
		logger.println("\n" + this + ".supportsOrderByUnrelated()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsOrderByUnrelated();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsOuterJoins() throws SQLException {
		logger.println("\n" + this + ".supportsOuterJoins()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsOuterJoins();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsPositionedDelete() throws SQLException {
		logger.println("\n" + this + ".supportsPositionedDelete()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsPositionedDelete();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsPositionedUpdate() throws SQLException {
		logger.println("\n" + this + ".supportsPositionedUpdate()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsPositionedUpdate();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsResultSetConcurrency(int index1, int index2) throws SQLException {
		logger.println("\n" + this + ".supportsResultSetConcurrency(int index1, int index2)");
		logger.println("index1 = " + index1);
		logger.println("index2 = " + index2);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsResultSetConcurrency(index1, index2);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsResultSetHoldability(int index) throws SQLException {
		logger.println("\n" + this + ".supportsResultSetHoldability(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsResultSetHoldability(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsResultSetType(int index) throws SQLException {
		logger.println("\n" + this + ".supportsResultSetType(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsResultSetType(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSavepoints() throws SQLException {
		logger.println("\n" + this + ".supportsSavepoints()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSavepoints();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSchemasInDataManipulation() throws SQLException {
		logger.println("\n" + this + ".supportsSchemasInDataManipulation()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSchemasInDataManipulation();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSchemasInIndexDefinitions() throws SQLException {
		logger.println("\n" + this + ".supportsSchemasInIndexDefinitions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSchemasInIndexDefinitions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
		logger.println("\n" + this + ".supportsSchemasInPrivilegeDefinitions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSchemasInPrivilegeDefinitions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSchemasInProcedureCalls() throws SQLException {
		logger.println("\n" + this + ".supportsSchemasInProcedureCalls()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSchemasInProcedureCalls();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSchemasInTableDefinitions() throws SQLException {
		logger.println("\n" + this + ".supportsSchemasInTableDefinitions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSchemasInTableDefinitions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSelectForUpdate() throws SQLException {
		logger.println("\n" + this + ".supportsSelectForUpdate()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSelectForUpdate();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsStatementPooling() throws SQLException {
		logger.println("\n" + this + ".supportsStatementPooling()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsStatementPooling();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
		logger.println("\n" + this + ".supportsStoredFunctionsUsingCallSyntax()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsStoredFunctionsUsingCallSyntax();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsStoredProcedures() throws SQLException {
		logger.println("\n" + this + ".supportsStoredProcedures()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsStoredProcedures();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSubqueriesInComparisons() throws SQLException {
		logger.println("\n" + this + ".supportsSubqueriesInComparisons()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSubqueriesInComparisons();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSubqueriesInExists() throws SQLException {
		logger.println("\n" + this + ".supportsSubqueriesInExists()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSubqueriesInExists();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSubqueriesInIns() throws SQLException {
		logger.println("\n" + this + ".supportsSubqueriesInIns()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSubqueriesInIns();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsSubqueriesInQuantifieds() throws SQLException {
		logger.println("\n" + this + ".supportsSubqueriesInQuantifieds()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsSubqueriesInQuantifieds();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsTableCorrelationNames() throws SQLException {
		logger.println("\n" + this + ".supportsTableCorrelationNames()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsTableCorrelationNames();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsTransactionIsolationLevel(int index) throws SQLException {
		logger.println("\n" + this + ".supportsTransactionIsolationLevel(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsTransactionIsolationLevel(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsTransactions() throws SQLException {
		logger.println("\n" + this + ".supportsTransactions()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsTransactions();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsUnion() throws SQLException {
		logger.println("\n" + this + ".supportsUnion()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsUnion();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean supportsUnionAll() throws SQLException {
		logger.println("\n" + this + ".supportsUnionAll()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.supportsUnionAll();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean updatesAreDetected(int index) throws SQLException {
		logger.println("\n" + this + ".updatesAreDetected(int index)");
		logger.println("index = " + index);
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.updatesAreDetected(index);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean usesLocalFilePerTable() throws SQLException {
		logger.println("\n" + this + ".usesLocalFilePerTable()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.usesLocalFilePerTable();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public boolean usesLocalFiles() throws SQLException {
		logger.println("\n" + this + ".usesLocalFiles()");
		logger.beginCall();
		boolean returnValue;
		try {
			returnValue = metaData.usesLocalFiles();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}
}
