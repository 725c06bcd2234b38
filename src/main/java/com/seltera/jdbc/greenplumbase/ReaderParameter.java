package com.seltera.jdbc.greenplumbase;

import java.io.Reader;

/** The prepared statement's name for a bound character stream: a CharacterStreamParam. */
public class ReaderParameter extends CharacterStreamParam {
    private static String footprint = "$Revision: #1 $";

    public ReaderParameter(Reader in, long length, BaseConnection connection, ErrorFactory errors) {
        super(in, length, connection, errors);
    }
}
