package com.seltera.greenplumutil;

/**
 * Creates the security contexts used for Kerberos negotiation.
 */
public class GssContextFactory {

    private static String footprint = "$Revision: #6 $";
    static Object lock = new Object();

    /**
     * Creates an appropriate security context object.
     *
     * @param servicePrincipalName The desired Service Principal Name (SPN).
     * @param jaasConfigName       The desired name of the JAAS config.
     * @return A GssContext for managing the negotiation.
     * @throws UtilException When the Java version is below 1.4 or the context cannot be created.
     */
    public static KerberosGssContext createContext(String servicePrincipalName, String jaasConfigName) throws UtilException {
        if (JavaVersion.getVersion() < 1.4f) {
            throw new UtilException(1036);
        }
        return new KerberosGssContext(servicePrincipalName, jaasConfigName);
    }
}
