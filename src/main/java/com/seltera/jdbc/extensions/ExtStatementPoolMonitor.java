package com.seltera.jdbc.extensions;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * Monitors and manages a connection's statement pool: sizes and hit counts, emptying and freezing
 * the pool, and exporting its statements to a file that a later connection can import.
 */
public abstract class ExtStatementPoolMonitor implements ExtStatementPoolMonitorMBean {

    public abstract void importStatements(File inputFile) throws SQLException;

    public abstract void importStatements(InputStream inputStream) throws SQLException;

    public abstract void exportStatements(File outputFile) throws SQLException;

    public abstract void exportStatements(OutputStream outputStream) throws SQLException;
}
