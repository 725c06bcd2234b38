package com.seltera.greenplumutil;

/**
 * Marks the utility package; its build id is read from util.properties next to this class.
 */
public class UtilVersion {

    private static String footprint = "$Revision: #1 $";
}
