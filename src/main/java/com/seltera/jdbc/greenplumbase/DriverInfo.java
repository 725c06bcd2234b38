package com.seltera.jdbc.greenplumbase;

/**
 * Names of the driver: the product (database) a driver class serves.
 */
public final class DriverInfo {
    private static String footprint = "$Revision: #1 $";

    private DriverInfo() {
    }

    /** The database name of the driver, as in its URLs (jdbc:pivotal:NAME:) and resources (NAME.properties). */
    public static String getProductName(BaseDriver driver) {
        return driver.getDatabaseName();
    }
}
