package com.seltera.greenplumutil;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Creates the random generator the randomGenerator connection option asks for: RANDOM gives a
 * java.util.Random, SECURERANDOM (the default) a SecureRandom, of the secureRandomAlgorithm when
 * one is named and available.
 */
public class RandomFactory {

    private static String footprint = "$Revision: #1 $";

    public static Random create(String generator, String algorithm) {
        if (generator != null && generator.trim().equalsIgnoreCase("RANDOM")) {
            return new Random();
        }
        if (algorithm != null && algorithm.trim().length() > 0) {
            try {
                return (SecureRandom) SecurityServices.getInstance("SECURERANDOM", algorithm.trim());
            } catch (UtilException e) {
                // algorithm not available: fall back to the platform default below
            }
        }
        return new SecureRandom();
    }
}
