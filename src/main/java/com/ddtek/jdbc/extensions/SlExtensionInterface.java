package com.ddtek.jdbc.extensions;

import java.sql.SQLException;

/**
 * Lets an application identify itself to the connection.
 */
public interface SlExtensionInterface {

    void setApplicationId(String applicationId) throws SQLException;
}
