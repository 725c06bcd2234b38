package com.seltera.jdbc.greenplumbase;

import java.util.ArrayList;

/**
 * The client info properties a connection supports, in the order they were added.
 */
public class ClientInfoList extends ArrayList {
    private static String footprint = "$Revision: #1 $";

    public boolean add(ClientInfoEntry entry) {
        return super.add(entry);
    }
}
