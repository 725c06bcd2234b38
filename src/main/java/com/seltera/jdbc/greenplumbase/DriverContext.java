package com.seltera.jdbc.greenplumbase;

/**
 * The context a statement's execution runs in, as the cursor and bulk load see it: the chain that
 * collects the warnings and notices the protocol layer reports for it (WarningChain is the statement's).
 */
public abstract class DriverContext extends WarningList {
    private static String footprint = "$Revision: #1 $";

    protected DriverContext(ErrorMessages messages) {
        super(messages);
    }
}
