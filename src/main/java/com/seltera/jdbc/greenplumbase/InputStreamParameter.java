package com.seltera.jdbc.greenplumbase;

import java.io.InputStream;

/** The prepared statement's name for a bound binary, ASCII or Unicode stream: a BinaryStreamParam. */
public class InputStreamParameter extends BinaryStreamParam {
    private static String footprint = "$Revision: #1 $";

    public InputStreamParameter(InputStream in, long length, BaseConnection connection, ErrorFactory errors) {
        super(in, length, connection, errors);
    }
}
