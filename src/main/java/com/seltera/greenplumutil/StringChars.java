package com.seltera.greenplumutil;

/**
 * Gives the characters of a string as an array and the offset at which the string starts in it,
 * for code that appends or encodes character ranges.
 */
public class StringChars {

    private static String footprint = "$Revision: #1 $";

    /**
     * @return An array holding the characters of s from offset(s) on.
     */
    public static char[] chars(String s) {
        return s.toCharArray();
    }

    /**
     * @return The index in chars(s) of the first character of s.
     */
    public static int offset(String s) {
        return 0;
    }
}
