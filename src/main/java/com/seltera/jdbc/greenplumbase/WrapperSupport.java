/*
 * java.sql.Wrapper answers for the driver's objects: an object wraps an interface when it
 * implements it, and unwraps to itself.
 */
package com.seltera.jdbc.greenplumbase;

public final class WrapperSupport {

    private static String footprint = "$Revision: #1 $";

    private WrapperSupport() {
    }

    public static boolean isWrapperFor(Class<?> iface, Object object) {
        return iface != null && iface.isInstance(object);
    }

    /**
     * The object as the interface, or null when it does not implement it.
     */
    public static Object unwrap(Class<?> iface, Object object) {
        return isWrapperFor(iface, object) ? object : null;
    }
}
