package com.seltera.jdbc.greenplumbase;

/**
 * The scalar functions of the JDBC {fn ...} escape. nodeType gives the parse-tree node type for a
 * function name: 8300 plus the function's place in the list below, or 1016 (plain text) for a
 * name that is not a JDBC scalar function.
 */
final class ScalarFunctions {
    private static String footprint = "$Revision: #1 $";

    private static final String[] NAMES = {
        // numeric
        "ABS", "ACOS", "ASIN", "ATAN", "ATAN2", "CEILING", "COS", "COT", "DEGREES", "EXP", "FLOOR",
        "LOG", "LOG10", "MOD", "PI", "POWER", "RADIANS", "RAND", "ROUND", "SIGN", "SIN", "SQRT",
        "TAN", "TRUNCATE",
        // string
        "ASCII", "CHAR", "CHAR_LENGTH", "CHARACTER_LENGTH", "CONCAT", "DIFFERENCE", "INSERT",
        "LCASE", "LEFT", "LENGTH", "LOCATE", "LTRIM", "OCTET_LENGTH", "POSITION", "REPEAT",
        "REPLACE", "RIGHT", "RTRIM", "SOUNDEX", "SPACE", "SUBSTRING", "UCASE",
        // time and date
        "CURDATE", "CURRENT_DATE", "CURTIME", "CURRENT_TIME", "CURRENT_TIMESTAMP", "DAYNAME",
        "DAYOFMONTH", "DAYOFWEEK", "DAYOFYEAR", "EXTRACT", "HOUR", "MINUTE", "MONTH", "MONTHNAME",
        "NOW", "QUARTER", "SECOND", "TIMESTAMPADD", "TIMESTAMPDIFF", "WEEK", "YEAR",
        // system and conversion
        "DATABASE", "IFNULL", "USER", "CONVERT"
    };

    private ScalarFunctions() {
    }

    static int nodeType(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) {
                return 8300 + i;
            }
        }
        return 1016;
    }
}
