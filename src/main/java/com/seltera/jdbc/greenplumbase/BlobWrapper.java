/*
 * The Blob Connection.createBlob hands out: the new value bound to the connection that made it,
 * so that the connection's statements send it as it is.
 */
package com.seltera.jdbc.greenplumbase;

public class BlobWrapper extends BlobImpl {
    private static String footprint = "$Revision: #1 $";

    public BlobWrapper(BlobImpl blob, BaseConnection connection, ErrorFactory errors) {
        super(blob);
        this.connection = connection;
        this.errors = errors;
    }
}
