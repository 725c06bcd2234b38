package com.seltera.greenplumutil;

/**
 * The runtime level that decides which JDBC types the driver binds; measured, like JavaVersion,
 * by the Java specification version (1.6 brings JDBC 4.0).
 */
public class RuntimeInfo extends JavaVersion {

    public static double getJdbcVersion() {
        return getVersion();
    }
}
