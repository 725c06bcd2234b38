/*
 * Base of the driver's Blob objects. connection is the connection the blob belongs to, or null for
 * one that belongs to none; a statement binds a blob of its own connection as it is and streams
 * any other blob.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.Blob;

public abstract class GreenplumBlob implements Blob {
    private static String footprint = "$Revision: #1 $";

    public BaseConnection connection;
}
