package com.seltera.jdbc.extensions;

import java.sql.SQLException;

/**
 * Statement extensions of the driver.
 */
public interface ExtStatement {

    /**
     * Sets the minimum number of bytes of a long field that the first fetch returns; the rest is
     * left on the server. Negative values mean all bytes.
     */
    void setLongDataCacheSize(int size) throws SQLException;

    /**
     * @return The number of bytes of a long field that the first fetch returns.
     */
    int getLongDataCacheSize() throws SQLException;
}
