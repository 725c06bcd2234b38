/*
 * Base of the driver's Clob objects. connection is the connection the clob belongs to, or null for
 * one that belongs to none; a statement binds a clob of its own connection as it is and streams
 * any other clob.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.Clob;

public abstract class GreenplumClob implements Clob {
    private static String footprint = "$Revision: #1 $";

    public BaseConnection connection;
}
