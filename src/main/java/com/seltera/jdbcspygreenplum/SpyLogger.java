package com.seltera.jdbcspygreenplum;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * The log of the spy: the spy objects write each JDBC call, its arguments and its outcome here,
 * mark the time spent in the driver with beginCall/endCall (or beforeCall/afterCall) and report
 * the driver's exceptions through sqlException. A subclass names the writer.
 */
public abstract class SpyLogger {

	private static String footprint = "$Revision: #1 $";

	/** Whether lines are written at all (ExtLogControl). */
	boolean enableLogging = true;

	/** Longest line written; longer lines are cut. 0 or less: no limit. */
	protected int lineLimit = 0;

	/** Whether each line starts with the name of the calling thread. */
	protected boolean logThreadName = false;

	/** Whether the time spent in each driver call is written. */
	protected boolean logTime = false;

	private final ThreadLocal callStart = new ThreadLocal();

	/**
	 * @return the writer of the log, null when there is none.
	 */
	protected abstract PrintWriter getWriter();

	/**
	 * Reads linelimit, logTName and timestamp from the spy attributes.
	 */
	protected void configure(SpyConfigInterface config) {
		String s = config.getProperty("linelimit");
		if (s != null) {
			try {
				lineLimit = s.equalsIgnoreCase("no") ? 0 : Integer.parseInt(s.trim());
			} catch (NumberFormatException e) {
				lineLimit = 0;
			}
		}
		s = config.getProperty("logTName");
		if (s != null)
			logThreadName = s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("true");
		s = config.getProperty("timestamp");
		if (s != null)
			logTime = s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("true");
	}

	public void println(String s) {
		if (!enableLogging)
			return;
		PrintWriter writer = getWriter();
		if (writer == null)
			return;
		if (s == null)
			s = "null";
		if (logThreadName && s.length() > 0 && s.charAt(0) == '\n')
			s = "\n<" + Thread.currentThread().getName() + "> " + s.substring(1);
		if (lineLimit > 0 && s.length() > lineLimit)
			s = s.substring(0, lineLimit) + "...";
		synchronized (writer) {
			writer.println(s);
			writer.flush();
		}
	}

	/**
	 * Marks the start of a call into the driver.
	 */
	void beforeCall() {
		if (logTime)
			callStart.set(Long.valueOf(System.currentTimeMillis()));
	}

	/**
	 * Marks the end of a call into the driver; writes the time it took when timestamp is on.
	 */
	void afterCall() {
		if (logTime) {
			Long start = (Long) callStart.get();
			callStart.set(null);
			if (start != null)
				println("elapsed = " + (System.currentTimeMillis() - start.longValue()) + " ms");
		}
	}

	final void beginCall() {
		beforeCall();
	}

	final void endCall() {
		afterCall();
	}

	/**
	 * Writes an exception the driver threw and returns it for rethrowing. Runtime exceptions and
	 * errors are written and rethrown as they are.
	 */
	public SQLException sqlException(Throwable e) {
		if (e instanceof SQLException) {
			SQLException ex = (SQLException) e;
			println("*** SQLException caught ***");
			for (SQLException next = ex; next != null; next = next.getNextException()) {
				println("SQLState: " + next.getSQLState() + " Message: " + next.getMessage()
					+ " Vendor: " + next.getErrorCode());
			}
			return ex;
		}
		println("*** " + e.getClass().getName() + " caught ***");
		println(String.valueOf(e.getMessage()));
		if (e instanceof RuntimeException)
			throw (RuntimeException) e;
		if (e instanceof Error)
			throw (Error) e;
		return new SQLException(e.toString(), null, 0, e);
	}

	public void printWarnings(SQLWarning warning) {
		for (; warning != null; warning = warning.getNextWarning()) {
			println("Warning: SQLState: " + warning.getSQLState() + " Message: "
				+ warning.getMessage() + " Vendor: " + warning.getErrorCode());
		}
	}

	public String formatIntArray(int[] values) {
		if (values == null)
			return "null";
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(values[i]);
		}
		return sb.append(']').toString();
	}

	public String formatStringArray(String[] values) {
		if (values == null)
			return "null";
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(values[i]);
		}
		return sb.append(']').toString();
	}
}
