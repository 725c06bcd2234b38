package com.seltera.jdbc.greenplumbase;

import java.nio.charset.Charset;

/**
 * Maps a Java encoding name (file.encoding, such as Cp1252 or UTF8) to its canonical charset name.
 */
public final class EncodingNames {
    private static String footprint = "$Revision: #1 $";

    private EncodingNames() {
    }

    /** The charset's canonical name in lower case, or null for no or an unknown encoding. */
    public static String toCharset(String javaName) {
        if (javaName == null || javaName.length() == 0) return null;
        try {
            return Charset.forName(javaName).name().toLowerCase();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
