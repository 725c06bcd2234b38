package com.seltera.jdbc.extensions;

import java.sql.SQLException;

/**
 * Bulk loading of rows into a table, as a connection's getBulkLoad/createBulkLoad return it: the
 * table, batch size, timeouts, log and error files and error limits are set, then load reads the
 * rows from a file and inserts them in batches.
 */
public interface DDBulkLoad {

    void setTableName(String tableName) throws SQLException;

    void setBatchSize(long batchSize) throws SQLException;

    long getBatchSize() throws SQLException;

    void setQueryTimeout(long timeout) throws SQLException;

    void setLogFileName(String fileName) throws SQLException;

    void setErrorFileName(String fileName) throws SQLException;

    void setMaxErrors(long maxErrors) throws SQLException;

    void setMaxWarnings(long maxWarnings) throws SQLException;

    /**
     * Loads the rows of a file into the table.
     *
     * @param fileName The file holding the rows.
     * @return The number of rows inserted.
     */
    long load(String fileName) throws SQLException;
}
