package com.seltera.greenplumutil;

/**
 * The character range of a SQL text that goes unchanged into a simple-query batch; the same as
 * StringChars under the names the batch code uses.
 */
public class StringEscaper extends StringChars {

    public static char[] escapeValue(String s) {
        return chars(s);
    }

    public static int escapeOffset(String s) {
        return offset(s);
    }
}
