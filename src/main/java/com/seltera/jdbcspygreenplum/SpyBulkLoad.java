package com.seltera.jdbcspygreenplum;

import com.seltera.jdbc.extensions.DDBulkLoad;
import com.seltera.jdbc.greenplumbase.BaseConnection;

import java.sql.SQLException;

/**
 * The spy of the bulk load of a connection: logs each call with its arguments and outcome and
 * passes it to the connection's DDBulkLoad.
 */
public class SpyBulkLoad implements DDBulkLoad {

	private static String footprint = "$Revision: #1 $";

	protected DDBulkLoad bulkLoad;
	protected SpyLogger logger;
	private int instanceNumber;
	private static int instanceCount = 0;

	public SpyBulkLoad(BaseConnection connection, SpyLogger logger) throws SQLException {
		this.bulkLoad = connection.getBulkLoad();
		this.logger = logger;
		instanceNumber = ++instanceCount;
	}

	public String toString() {
		return "DDBulkLoad[" + instanceNumber + "]";
	}

	public long getBatchSize() throws SQLException {
		logger.println("\n" + this + ".getBatchSize()");
		logger.beginCall();
		long returnValue;
		try {
			returnValue = bulkLoad.getBatchSize();
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public long load(String name) throws SQLException {
		logger.println("\n" + this + ".load(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		long returnValue;
		try {
			returnValue = bulkLoad.load(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK (" + returnValue + ")");
		return returnValue;
	}

	public void setBatchSize(long length) throws SQLException {
		logger.println("\n" + this + ".setBatchSize(long length)");
		logger.println("length = " + length);
		logger.beginCall();
		try {
			bulkLoad.setBatchSize(length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setErrorFileName(String name) throws SQLException {
		logger.println("\n" + this + ".setErrorFileName(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		try {
			bulkLoad.setErrorFileName(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setLogFileName(String name) throws SQLException {
		logger.println("\n" + this + ".setLogFileName(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		try {
			bulkLoad.setLogFileName(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setMaxErrors(long length) throws SQLException {
		logger.println("\n" + this + ".setMaxErrors(long length)");
		logger.println("length = " + length);
		logger.beginCall();
		try {
			bulkLoad.setMaxErrors(length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setMaxWarnings(long length) throws SQLException {
		logger.println("\n" + this + ".setMaxWarnings(long length)");
		logger.println("length = " + length);
		logger.beginCall();
		try {
			bulkLoad.setMaxWarnings(length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setQueryTimeout(long length) throws SQLException {
		logger.println("\n" + this + ".setQueryTimeout(long length)");
		logger.println("length = " + length);
		logger.beginCall();
		try {
			bulkLoad.setQueryTimeout(length);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}

	public void setTableName(String name) throws SQLException {
		logger.println("\n" + this + ".setTableName(String name)");
		logger.println("name = " + name);
		logger.beginCall();
		try {
			bulkLoad.setTableName(name);
		} catch (Throwable e) {
			logger.endCall();
			throw logger.sqlException(e);
		}
		logger.endCall();
		logger.println("OK");
	}
}
