package com.seltera.jdbc.greenplumbase;

import java.sql.BatchUpdateException;
import java.sql.SQLException;

/**
 * A batch failure: the error that stopped the batch, with the update counts of the commands done before it.
 */
public class BatchException extends BatchUpdateException {
    private static String footprint = "$Revision: #1 $";

    public BatchException(SQLException cause, int[] updateCounts) {
        super(cause.getMessage(), cause.getSQLState(), cause.getErrorCode(), updateCounts);
        setNextException(cause);
        initCause(cause);
    }
}
