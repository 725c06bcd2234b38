/*
 * Shared string constants in two groups: uppercase field identifiers and lowercase keys carrying
 * an OUTPUT_ prefix. As public static final Strings they are compile-time constants, so callers
 * inline the values and must be recompiled after a change.
 */
package com.code.addressmapping.impl.constant;

public class FieldConstant {
    public static final String FIELD_ID = "ZJ_ID";
    public static final String FIELD_NAME = "BZDM";
    public static final String FIELD_STANDAR_NAME = "ST_BZDM";
    public static final String FIELD_SMC = "SMC";
    public static final String FIELD_SHIMC = "SHIMC";
    public static final String FIELD_QXMC = "QXMC";
    public static final String FIELD_FJDDMC = "FJDDMC";
    public static final String FIELD_CJGX = "CJGX";
    public static final String FIELD_CJIDS = "CJIDS";
    public static final String FIELD_JD = "JD";
    public static final String FIELD_WD = "WD";
    public static final String FIELD_CONTENT = "CONTENT";
    public static final String OUTPUT_ADDRESS = "address";
    public static final String OUTPUT_SUFFIX = "suffix";
    public static final String OUTPUT_QUERY_COUNT = "query_count";
    public static final String OUTPUT_TABLE = "table_name";
    public static final String OUTPUT_INSERT_DATE = "insert_time";
}
