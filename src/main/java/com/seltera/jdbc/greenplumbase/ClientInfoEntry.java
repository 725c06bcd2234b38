package com.seltera.jdbc.greenplumbase;

/**
 * One client info property as DatabaseMetaData.getClientInfoProperties lists it.
 */
public class ClientInfoEntry {
    private static String footprint = "$Revision: #1 $";
    public String name;
    public int maxLength;
    public String defaultValue;
    public String description;
}
