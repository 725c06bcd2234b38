package com.merant;

import java.sql.SQLException;

/**
 * Lets an application identify itself, and its OEM, to the connection (older package name).
 */
public interface SlExtensionInterface {

    void setApplicationId(String applicationId) throws SQLException;

    void setOemId(String oemId) throws SQLException;
}
