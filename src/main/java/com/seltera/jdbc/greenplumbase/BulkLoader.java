/*
 * Loads rows from a BulkDataReader into a table through a generated prepared INSERT. executeLoad
 * resets the counters, opens an optional append-mode log, and calls runLoad. runLoad builds the
 * INSERT from the table's metadata, then repeatedly calls fillBatch to bind up to batchSize source
 * rows and executes them, either as a batch or, under bulk-load protocol 3, one row at a time.
 * Every failing row number is collected in failedRows, and executeLoad afterwards copies those
 * rows from sourceFile into the error file, using isLineComplete to find row boundaries. Counters,
 * open statements and the inQuote parser state are instance fields shared by these methods, so
 * loads on one instance must not overlap.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Arrays;

import com.seltera.greenplumutil.OpenStreamList;

public class BulkLoader {

    private static String footprint = "$Revision: #3 $";

    /**
     * Line separator appended to the lines this class writes into the log and error files.
     */
    static String newline = "\r\n";
    protected BaseConnection connection;
    protected BulkDataReader rowSource;
    protected String tableName;
    protected File sourceFile;
    protected BaseStatement2 statement;
    protected GreenplumResultSet resultSet;
    protected ResultSetMetaDataImpl metaData;
    /**
     * Rows bound per execution; the connection constructor sets 1024 and runLoad forces 1 in
     * single-row mode.
     */
    protected long batchSize;
    /**
     * Rows the server reported as inserted, meaning an update count of zero or more, or
     * SUCCESS_NO_INFO.
     */
    public long loadedRows;
    protected long startTime;
    /**
     * Zero-based count of source rows consumed so far, including rows that failed to parse or
     * bind.
     */
    public long rowsRead;
    /**
     * Added to a zero-based read count to form the reported number of a failed row; with the
     * default of 1, the first source row is row 1.
     */
    protected long rowBase = 1;
    protected long queryTimeout = 0;
    /**
     * Carried across isLineComplete calls so a quoted value can span physical lines; it must be
     * reset to false before a new row is scanned.
     */
    private boolean inQuote = false;
    protected int serverMode = 0;
    protected boolean singleRowMode = false;
    /**
     * Set by fillBatch when the source has no more rows, which ends runLoad's loop.
     */
    protected boolean finished;
    /**
     * Number of ? placeholders in the generated INSERT, which equals the number of table columns
     * that are not auto-increment.
     */
    int insertColumnCount = 0;
    /** SQL types of the table columns behind the placeholders, in placeholder order. */
    private int[] insertColumnTypes;
    protected String logFileName;
    protected Writer logWriter;
    protected java.sql.Date startDate;
    public DriverContext context;
    /**
     * Long row numbers, already offset by rowBase, of rows that failed to parse, bind or insert;
     * executeLoad reads them to build the error file.
     */
    protected OpenStreamList failedRows = new OpenStreamList();
    /**
     * For each row added to the current batch, holds its zero-based rowsRead value at the same
     * index as that row's update count in the batch result.
     */
    private OpenStreamList batchRowNumbers = new OpenStreamList();
    protected String errorFileName;
    protected Writer errorWriter;
    /**
     * A value of -1 disables this limit; the connection constructor sets both limits to -1.
     */
    protected long maxErrors;
    protected long maxWarnings;
    protected long errorCount;
    protected long warningCount;
    /**
     * Set when the source cannot parse a row; runLoad then throws on its next loop turn.
     */
    protected boolean parserError;
    protected int fieldCount;
    protected String loadComment;

    public BulkLoader() {
    }

    public BulkLoader(BaseConnection connection) {
        this.connection = connection;
        maxErrors = -1;
        maxWarnings = -1;
        batchSize = 1024;
        this.startTime = LicenseCheck.getBulkLoadRowLimit();
    }

    public void setRowSource(BulkDataReader rowSource) {
        this.rowSource = rowSource;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setBatchSize(long batchSize) {
        this.batchSize = batchSize;
    }

    public long getBatchSize() {
        return batchSize;
    }

    public void setFieldCount(int fieldCount) {
        this.fieldCount = fieldCount;
    }

    public void setQueryTimeout(long timeout) {
        queryTimeout = timeout;
    }

    public void setRowBase(long rowBase) {
        this.rowBase = rowBase;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    public void setLogFileName(String fileName) {
        logFileName = fileName;
    }

    public void setErrorFileName(String fileName) {
        errorFileName = fileName;
    }

    public void setMaxErrors(long maxErrors) {
        this.maxErrors = maxErrors;
    }

    public void setMaxWarnings(long maxWarnings) {
        this.maxWarnings = maxWarnings;
    }

    public void setContext(DriverContext context) {
        this.context = context;
    }

    public void setLoadComment(String comment) {
        loadComment = comment;
    }

    /**
     * Runs a "WHERE 0=1" query, which returns no rows but exposes the column metadata. statement,
     * resultSet and metaData stay open in fields for fillBatch and are closed in runLoad's finally
     * block. Example: columns id (auto-increment), name and age give "insert into T ( name,age)
     * values (?, ?)".
     */
    private final String buildInsertSql() throws SQLException {
        String query = "SELECT * FROM " + tableName + " WHERE 0=1";
        statement = (BaseStatement2) connection.createStatement();
        resultSet = (GreenplumResultSet) statement.executeQuery(query);
        metaData = (ResultSetMetaDataImpl) resultSet.getMetaData();
        StringBuilder builder = new StringBuilder();
        builder.append("insert into " + tableName + " ( ");
        insertColumnCount = 0;
        insertColumnTypes = new int[metaData.getColumnCount()];
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            if (!(metaData.isAutoIncrement(i))) {
                builder.append(metaData.getColumnName(i) + ",");
                insertColumnTypes[insertColumnCount] = metaData.getColumnType(i);
                insertColumnCount++;
            }

        }
        // Drops the comma after the last column name; if every column is auto-increment, it
        // removes the space after "( " instead.
        builder.deleteCharAt(builder.length() - 1);
        builder.append(") values (");
        for (int i = 0; i < insertColumnCount; i++) {
            builder.append("?");
            if (i != insertColumnCount - 1) {
                builder.append(", ");
            }
        }
        builder.append(")");
        return (builder.toString());
    }

    // A line ends a row only when no quoted value is left open; doubled quotes are escapes.
    private final boolean isLineComplete(String line) {
        // A line starting with "//" never ends a row and does not change inQuote, so it is counted
        // with the row that follows.
        if (line.startsWith("//")) {
            return (false);
        }

        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) == '"') {
                // Example: for "x""y" the first quote opens, the doubled pair is skipped and the
                // last quote closes, so the line completes. A line a,"b leaves inQuote true until
                // a later line closes the quote.
                if (inQuote && i < line.length() - 1 && line.charAt(i + 1) == '"') {
                    i++;
                } else {
                    inQuote = !(inQuote);
                }
            }
        }
        return (!(inQuote));
    }

    /**
     * Returns the inserted-row count from runLoad. Before that, it resets every per-load counter
     * and opens the log, writing a header stamped with a MEDIUM date and a LONG time.
     */
    protected long executeLoad() throws SQLException {
        loadedRows = 0;
        rowsRead = 0;
        finished = false;
        errorCount = 0;
        warningCount = 0;
        parserError = false;
        failedRows.clear();
        startDate = new java.sql.Date(System.currentTimeMillis());

        if (logFileName != null) {
            File file = new File(logFileName);
            // An existing path must be a writable regular file; a path that does not exist is
            // created by the append-mode FileWriter.
            if (file.exists()) {
                if (!(file.isFile())) {
                    throw new SQLException("Log File Name Used By Directory.");
                }
                if (!(file.canWrite())) {
                    throw new SQLException("Log File Write Protected.");
                }
            }
            try {
                logWriter = new BufferedWriter(new FileWriter(file, true));
                logWriter.write(newline + "/*----- Load Started: <");
                logWriter.write(DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM, DateFormat.LONG).format(startDate));
                logWriter.write(">---------------------*/" + newline);
            } catch (IOException e) {
                throw connection.getErrorFactory().createException(e);
            }
        }
        long insertedRows = 0;
        // The finally block runs even when runLoad throws, so totals and the error file are always
        // written. Any exception thrown inside that block replaces the one from runLoad.
        try {
            insertedRows = runLoad();
        } finally {
            logMessage("Total number of rows read " + rowsRead + newline, null);
            logMessage("Total number of rows successfully loaded " + loadedRows + newline, null);
            // The failed count is derived, not counted: 100 rows read with 97 loaded logs 3.
            logMessage("Total number of rows that failed to load " + (rowsRead - loadedRows) + newline, null);

            try {
                if (errorFileName != null) {
                    errorWriter = new BufferedWriter(new FileWriter(errorFileName, true));
                    errorWriter.write("//----- Load Started: <");
                    errorWriter.write(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG).format(startDate));
                    errorWriter.write(">---------------------" + newline);
                    // Copying rows needs sourceFile; without it, only the header is written. Row
                    // numbers are sorted so the source is read in one forward pass, and count is
                    // the 1-based number of the row the reader is currently at.
                    if (failedRows.size() != 0) {
                        long count = 1;
                        if (sourceFile != null) {
                            BufferedReader reader = new BufferedReader(new FileReader(sourceFile));
                            try {
                            long max = failedRows.size();
                            long[] rowArray = new long[(int) max];
                            for (int i = 0; i < max; i++) {
                                rowArray[i] = ((Long) failedRows.get(i)).longValue();
                            }
                            Arrays.sort(rowArray);
                            for (int i = 0; i < max; i++) {
                                inQuote = false;
                                // Skips whole rows until count reaches the next failed number and
                                // throws if the file ends first. Example: for failed rows {2,5},
                                // row 1 is skipped, row 2 is copied (count becomes 3), rows 3 and
                                // 4 are skipped, and row 5 is copied.
                                while (rowArray[i] > count) {
                                    String line = null;
                                    if ((line = reader.readLine()) == null) {
                                        throw new SQLException("Can't find error row.");
                                    }
                                    if (isLineComplete(line)) {
                                        count++;
                                    }
                                }
                                inQuote = false;
                                // Copies every physical line of the failed row. A duplicated
                                // number finds count already past it, so that row is written only
                                // once.
                                while (rowArray[i] == count) {
                                    String line = null;
                                    if ((line = reader.readLine()) == null) {
                                        throw new SQLException("Can't write error row.");
                                    }
                                    errorWriter.write(line + newline);
                                    if (isLineComplete(line)) {
                                        count++;
                                    }
                                }
                            }
                            } finally {
                                reader.close();
                            }
                        }
                    }
                }
                failedRows.clear();
            } catch (IOException e) {
                throw connection.getErrorFactory().createException(e);
            } finally {
                // Both writers are closed and set to null whether or not the copy succeeded, and
                // close failures are ignored.
                try {
                    if (logWriter != null) {
                        logWriter.close();
                        logWriter = null;
                    }
                    if (errorWriter != null) {
                        errorWriter.close();
                        errorWriter = null;
                    }
                } catch (IOException e) {
                }
            }
            // A load that inserted nothing but recorded errors fails with error 6175, even though
            // runLoad returned normally.
            if (loadedRows == 0 && errorCount > 0) {
                logMessage("Bulk load operation terminated with errors.\n", null);
                throw connection.getErrorFactory().createException(6175, "HY000");
            }
        }
        return (insertedRows);
    }

    /**
     * Binds up to batchSize rows into the prepared statement. It returns early when the source
     * ends (setting finished), on a parse error, on a ParserError during binding, or once
     * errorCount passes maxErrors. Rows already added stay in the batch, and runLoad executes
     * them.
     */
    private final void fillBatch(GreenplumPreparedStatement preparedStatement) throws SQLException {
        if (rowSource == null || preparedStatement == null) {
            return;
        }

        int sourceColumns = rowSource.getColumnCount();
        // Binds only the columns both sides have: 5 source and 3 insert columns bind 3, while 2
        // source and 3 insert columns bind 2, and the third parameter is set to null further down.
        int columnCount = sourceColumns < insertColumnCount ? sourceColumns : insertColumnCount;

        int i;
        int ir = 0;
        int batchRows = 0;
        boolean failedColumn;
        int targetType;
        CalendarTimestamp timestamp;

        long failedRow;
        batchRowNumbers.clear();
        preparedStatement.clearParameters();
        // When the product name starts with "DB2", timestamp columns are bound as their source
        // strings instead of Timestamp values.
        boolean db2 = connection.getMetaData().getDatabaseProductName().startsWith("DB2");

        for (ir = 0; ir < batchSize; ir++) {
            failedColumn = false;
            try {
                if ((rowSource.next()) == false) {
                    finished = true;
                    return;
                }
            } catch (SQLException e) {
                // A row that fails to parse is recorded as rowsRead + rowBase and counted as read,
                // and the batch ends. Setting parserError makes runLoad abort on its next turn.
                String sqlState = e.getSQLState();

                if (sqlState != null) {
                    if (sqlState.equals("ParserError")) {
                        e = new SQLException(e.getMessage(), "HY000");
                    }
                }
                parserError = true;
                failedRow = rowsRead + rowBase;
                failedRows.add(new Long(failedRow));
                logMessage("Row " + failedRow + " Parser Error " + BulkLoader.newline, e);
                errorCount++;
                rowsRead++;

                if (maxErrors != -1 && errorCount > maxErrors) {
                    return;
                }
                return;
            }


            for (int ic = 0; ic < columnCount; ic++) {
                // Uses the type of the table column bound to this placeholder (auto-increment
                // columns have none).
                targetType = insertColumnTypes[ic];
                try {
                    if (rowSource.isNull(ic)) {
                        preparedStatement.setNull(ic + 1, targetType);
                        continue;
                    }

                    switch (targetType) {
                        case Types.BOOLEAN:
                        case Types.BIT:
                            preparedStatement.setBoolean(ic + 1, rowSource.getBoolean(ic));
                            break;
                        case Types.TIMESTAMP:
                            if (db2) {
                                preparedStatement.setString(ic + 1, rowSource.getString(ic));
                            } else {
                                timestamp = rowSource.getTimestamp(ic);
                                if (timestamp != null) {
                                    preparedStatement.setTimestamp(ic + 1, timestamp.toTimestamp());
                                } else {
                                    preparedStatement.setTimestamp(ic + 1, null);
                                }
                            }
                            break;
                        case Types.CHAR:
                        case Types.VARCHAR:
                        case Types.LONGVARCHAR:
                        case Types.NCHAR:
                        case Types.NVARCHAR:
                        case Types.LONGNVARCHAR:
                            preparedStatement.setString(ic + 1, rowSource.getString(ic));
                            break;
                        case Types.REAL:
                            preparedStatement.setFloat(ic + 1, rowSource.getFloat(ic));
                            break;
                        case Types.NUMERIC:
                        case Types.DECIMAL:
                            preparedStatement.setBigDecimal(ic + 1, rowSource.getBigDecimal(ic));
                            break;
                        case Types.BIGINT:
                            preparedStatement.setLong(ic + 1, rowSource.getLong(ic));
                            break;
                        case Types.INTEGER:
                            preparedStatement.setInt(ic + 1, rowSource.getInt(ic));
                            break;
                        case Types.SMALLINT:
                            preparedStatement.setShort(ic + 1, rowSource.getShort(ic));
                            break;
                        case Types.TINYINT:
                            preparedStatement.setByte(ic + 1, rowSource.getByte(ic));
                            break;
                        case Types.FLOAT:
                        case Types.DOUBLE:
                            preparedStatement.setDouble(ic + 1, rowSource.getDouble(ic));
                            break;
                        case Types.BINARY:
                        case Types.VARBINARY:
                        case Types.LONGVARBINARY:
                            preparedStatement.setBytes(ic + 1, rowSource.getBytes(ic));
                            break;
                        case Types.BLOB:
                            byte[] bytes = rowSource.getBytes(ic);
                            // Bound as a stream over the fetched bytes, with the array length as
                            // the stream length.
                            preparedStatement.setBinaryStream(
                                    ic + 1, new ByteArrayInputStream(bytes), bytes.length);
                            break;
                        case Types.DATE:
                        case Types.TIME:
                            timestamp = rowSource.getTimestamp(ic);
                            if (timestamp != null) {
                                preparedStatement.setTimestamp(ic + 1, timestamp.toTimestamp());
                            } else {
                                preparedStatement.setTimestamp(ic + 1, null);
                            }
                            break;
                        default:
                            preparedStatement.setString(ic + 1, rowSource.getString(ic));
                            break;

                    }
                } catch (SQLException e) {
                    // A binding failure marks the row failed. A ParserError state aborts the whole
                    // load through parserError; any other failure stops binding this row's
                    // remaining columns but keeps the batch going.
                    String sqlState = e.getSQLState();

                    if (sqlState != null) {
                        if (sqlState.equals("ParserError")) {
                            parserError = true;
                            e = new SQLException(e.getMessage(), "HY000");
                        }
                    }
                    failedRow = rowsRead + rowBase;
                    logMessage("Row " + failedRow + " Error at column =" + (ic + 1) + BulkLoader.newline, e);
                    failedRows.add(new Long(failedRow));
                    errorCount++;

                    if (maxErrors != -1 && errorCount > maxErrors) {
                        return;
                    }

                    if (parserError) {
                        rowsRead++;
                        return;
                    }
                    failedColumn = true;
                    break;
                }
            }

            if (sourceColumns < insertColumnCount) {
                // Placeholders with no source column are bound to null, so every parameter is set
                // before addBatch.
                for (i = sourceColumns; i < insertColumnCount; i++) {
                    preparedStatement.setNull(i + 1, Types.VARCHAR);
                }
            }
            // Only fully bound rows join the batch, and their zero-based number is recorded at the
            // matching batch index.
            if (!failedColumn) {
                preparedStatement.addBatch();
                batchRowNumbers.add(new Long(rowsRead));
                batchRows++;
            }
            rowsRead++;
        }

    }

    /**
     * Prepares the INSERT, then loops until fillBatch reports the end of the source. On each turn
     * it checks the limits, binds a batch, executes it and tallies loadedRows and failures. The
     * finally block closes the prepared statement and the metadata query opened by buildInsertSql.
     */
    protected long runLoad() throws SQLException {
        GreenplumPreparedStatement preparedStatement = null;
        try {
            serverMode = connection.getBulkLoadProtocol();
            if (serverMode == 3) // Single Row Insert
            {
                singleRowMode = true;
                batchSize = 1;
            }
            String sql = buildInsertSql();
            preparedStatement = (GreenplumPreparedStatement) connection.prepareStatement(sql);
            preparedStatement.prepareForBulkLoad();
            if (queryTimeout > 0) {
                preparedStatement.setQueryTimeout((int) queryTimeout);
            }
            while (!finished) {
                if (parserError) {
                    throw connection.errorFactory.createException(6175, "HY000");
                }

                // The checks use >=, so maxErrors 10 stops the load once 10 errors are counted.
                // Warnings are counted only while a log is open, because logWarnings returns 0
                // otherwise.
                if (maxErrors != -1 && errorCount >= maxErrors) {
                    logMessage("Error tolerance limit exceeded." + newline, null);
                    throw connection.errorFactory.createException(6175, "HY000");
                }

                warningCount += logWarnings(preparedStatement.getWarnings());

                if (maxWarnings != -1 && warningCount >= maxWarnings) {
                    logMessage("Warning Error tolerance limit exceeded" + newline, null);
                    throw new SQLException(
                            "Bulk load operation terminated with warnings.", "HY000");
                }
                fillBatch(preparedStatement);
                if (singleRowMode) {
                    int[] rows;
                    try {
                        rows = preparedStatement.executeSingleRow();
                    } catch (BatchUpdateException e) {
                        // A timeout state (HYT00) aborts the load with error 6161; any other
                        // failure is recorded and the loop continues with the next row.
                        String sqlState = e.getSQLState();
                        if (sqlState != null) {
                            if (sqlState.equals("HYT00")) {
                                throw connection.getErrorFactory().createException(6161);
                            }
                        }
                        logMessage("Row " + rowsRead + " insertion fail." + newline, e);
                        // fillBatch has already advanced rowsRead, so the - 1 recovers this row's
                        // number: the first row gives 1 + 1 - 1 = 1 with the default rowBase.
                        failedRows.add(new Long(rowsRead + rowBase - 1));
                        errorCount++;
                        continue;
                    }

                    // A missing result, or one not holding exactly one count, is neither counted
                    // as loaded nor recorded as failed.
                    if (rows == null) {
                        continue;
                    }

                    if (rows.length != 1) {
                        continue;
                    }

                    if (rows[0] >= 0 || rows[0] == Statement.SUCCESS_NO_INFO) {
                        loadedRows++;
                    }
                } else {
                    int[] rows = null;
                    try {
                        rows = preparedStatement.executeBatch();
                    } catch (BatchUpdateException e) {
                        String sqlState = e.getSQLState();
                        if (sqlState != null) {
                            if (sqlState.equals("HYT00")) {
                                throw connection.getErrorFactory().createException(6161);
                            }
                        }
                        // On a batch failure, the update counts carried by the exception are used,
                        // so rows that succeeded are still counted.
                        rows = e.getUpdateCounts();
                        logException(e);
                    }
                    for (int i = 0; i < rows.length; i++) {
                        // A negative count other than SUCCESS_NO_INFO marks a failed row;
                        // batchRowNumbers maps the index back to its source row.
                        if (rows[i] < 0 && rows[i] != Statement.SUCCESS_NO_INFO) {
                            logMessage("Row " + (((Long) (batchRowNumbers.get(i))).longValue() + 1) + " insertion fail." + newline, null);
                            failedRows.add(new Long(((Long) (batchRowNumbers.get(i))).longValue() + rowBase));
                            errorCount++;
                        } else {
                            loadedRows++;
                        }
                    }
                }
            }
        } finally {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
            if (resultSet != null) {
                resultSet.close();
                resultSet = null;
            }
            if (statement != null) {
                statement.close();
                statement = null;
            }
        }
        return (loadedRows);
    }

    /**
     * Does nothing without an open log or an exception. For a SQLException chain, it writes the
     * code, state and message of each chained exception, each followed by a stack trace.
     */
    public void logException(Exception e) throws SQLException {
        if (logWriter == null || e == null) {
            return;
        }

        try {
            if (e instanceof SQLException) {
                SQLException sqle = (SQLException) e;
                while (sqle != null) {
                    logWriter.write("Error code=" + sqle.getErrorCode() + newline);
                    logWriter.write("SQL state=" + sqle.getSQLState() + newline);
                    logWriter.write("Message=" + sqle.getMessage() + newline);
                    sqle.printStackTrace(new PrintWriter(logWriter));
                    sqle = sqle.getNextException();
                }
            } else {
                e.printStackTrace(new PrintWriter(logWriter));
            }
        } catch (IOException ioe) {
            throw connection.getErrorFactory().createException(ioe);
        }
    }

    /**
     * Does nothing when no log is open; otherwise writes the message, then any exception details
     * through logException.
     */
    public void logMessage(String message, Exception e) throws SQLException {
        if (logWriter == null) {
            return;
        }

        try {
            logWriter.write(message);
        } catch (IOException ioe) {
            throw connection.getErrorFactory().createException(ioe);
        }

        logException(e);
    }

    /**
     * Writes each warning in the chain and returns how many there were. It returns 0 when no log
     * is open, so runLoad's warning limit applies only when a log file is set.
     */
    public int logWarnings(SQLWarning warning) throws SQLException {
        if (logWriter == null) {
            return (0);
        }
        if ((warning == null)) {
            return (0);
        }

        int warningCount = 0;
        try {
            while (warning != null) {
                warningCount++;
                logWriter.write("Error code=" + warning.getErrorCode() + newline);
                logWriter.write("SQL state=" + warning.getSQLState() + newline);
                logWriter.write("Message=" + warning.getMessage() + newline);
                warning = warning.getNextWarning();
            }
            return (warningCount);
        } catch (IOException e) {
            throw connection.getErrorFactory().createException(e);
        }
    }

    public void cleanup() {
    }
}
