package com.seltera.jdbc.greenplumbase;

/**
 * The driver's message catalogue: com/seltera/jdbc/greenplumbase/messages.properties.
 */
public class BaseMessages extends ErrorMessages {
    private static String footprint = "$Revision: #1 $";

    public BaseMessages() {
        super("com.seltera.jdbc.greenplumbase.messages");
    }
}
