/*
 * One row of DatabaseMetaData.getTypeInfo(). SQL_DATA_TYPE and SQL_DATETIME_SUB are unused by
 * JDBC and stay null.
 */
package com.seltera.jdbc.greenplumbase;

public class TypeInfoRow {
    private static String footprint = "$Revision: #1 $";

    public String typeName;
    public Short dataType;
    public Integer precision;
    public String literalPrefix;
    public String literalSuffix;
    public String createParams;
    public Short nullable;
    public Boolean caseSensitive;
    public Short searchable;
    public Boolean unsignedAttribute;
    public Boolean fixedPrecScale;
    public Boolean autoIncrement;
    public String localTypeName;
    public Short minimumScale;
    public Short maximumScale;
    public Integer numPrecRadix;

    public TypeInfoRow() {
    }

    /**
     * Value of the result column with the given number, 1 TYPE_NAME through 18 NUM_PREC_RADIX.
     */
    public Object getValue(int column) {
        switch (column) {
        case 1: return typeName;
        case 2: return dataType;
        case 3: return precision;
        case 4: return literalPrefix;
        case 5: return literalSuffix;
        case 6: return createParams;
        case 7: return nullable;
        case 8: return caseSensitive;
        case 9: return searchable;
        case 10: return unsignedAttribute;
        case 11: return fixedPrecScale;
        case 12: return autoIncrement;
        case 13: return localTypeName;
        case 14: return minimumScale;
        case 15: return maximumScale;
        case 18: return numPrecRadix;
        default: return null;
        }
    }
}
