package com.seltera.jdbc.greenplumbase;

/**
 * The warnings of a statement.
 */
public class WarningChain extends DriverContext {
    private static String footprint = "$Revision: #1 $";

    public WarningChain(ErrorMessages messages) {
        super(messages);
    }

    public void add(int id) { addWarning(id); }
    public void addWarningWithArgs(int id, String[] params) { addWarning(id, params); }
}
