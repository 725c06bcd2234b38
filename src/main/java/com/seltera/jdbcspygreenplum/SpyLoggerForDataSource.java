package com.seltera.jdbcspygreenplum;

import java.io.PrintWriter;
import java.sql.SQLException;

import javax.sql.CommonDataSource;

/**
 * A spy log that writes to the log writer of a data source. The writer belongs to the data
 * source, so a SpyConnection does not close it.
 */
public class SpyLoggerForDataSource extends SpyLogger {

	private static String footprint = "$Revision: #1 $";

	private final CommonDataSource dataSource;

	public SpyLoggerForDataSource(CommonDataSource dataSource, SpyConfigInterface config) {
		this.dataSource = dataSource;
		if (config != null)
			configure(config);
	}

	protected PrintWriter getWriter() {
		try {
			return dataSource.getLogWriter();
		} catch (SQLException e) {
			return null;
		}
	}
}
