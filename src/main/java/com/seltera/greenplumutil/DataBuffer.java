package com.seltera.greenplumutil;

/**
 * The storage the connection hands to a LOB it creates (Connection.createBlob, createClob); a new
 * buffer is empty, so the new value starts with no data.
 */
public class DataBuffer {

    private static String footprint = "$Revision: #1 $";

    public DataBuffer() {
    }
}
