/*
 * An NClob the driver holds; it behaves as ClobImpl, the characters being Unicode either way.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.NClob;

public class NClobImpl extends ClobImpl implements NClob {
    private static String footprint = "$Revision: #1 $";

    public NClobImpl(ClobSource source, BaseConnection connection, ErrorFactory errors) {
        super(source, connection, errors);
    }
}
