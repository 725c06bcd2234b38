package com.seltera.greenplumutil;

/**
 * Checks of conditions the code expects; they fail only when assertions are enabled for the
 * driver (java -ea), otherwise they are no-ops.
 */
public class DebugAssert {

    private static String footprint = "$Revision: #1 $";

    /**
     * @param message   What went wrong when the condition is false.
     * @param condition The condition expected to hold.
     */
    public static void check(String message, boolean condition) {
        assert condition : message;
    }
}
