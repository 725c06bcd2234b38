package com.seltera.greenplumutil;

/**
 * The logging context a driver hands to a connection and its protocol session
 * (ConnectionState.log).
 */
public class LogWriter {

    private static String footprint = "$Revision: #1 $";
}
