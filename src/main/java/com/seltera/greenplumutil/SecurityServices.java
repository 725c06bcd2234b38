package com.seltera.greenplumutil;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Creates the security service objects that connection options name by algorithm.
 */
public class SecurityServices {

    private static String footprint = "$Revision: #1 $";

    /**
     * @param service   The kind of service; "SECURERANDOM" for a java.security.SecureRandom.
     * @param algorithm The algorithm name, for example SHA1PRNG.
     * @return The service object.
     * @throws UtilException When the service or the algorithm is not available.
     */
    public static Object getInstance(String service, String algorithm) throws UtilException {
        if ("SECURERANDOM".equalsIgnoreCase(service)) {
            try {
                return SecureRandom.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                throw new UtilException(1085, new String[]{service, algorithm});
            }
        }
        throw new UtilException(1085, new String[]{service, algorithm});
    }
}
