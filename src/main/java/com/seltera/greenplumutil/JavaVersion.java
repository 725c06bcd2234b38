package com.seltera.greenplumutil;

/**
 * The specification version of the running Java runtime, as a number: 1.4, 1.5, 1.6, 1.7, 1.8,
 * then 9, 10, 11 and so on.
 */
public class JavaVersion {

    private static String footprint = "$Revision: #1 $";
    private static float version = -1f;

    public static float getVersion() {
        if (version < 0f) {
            float v = 0f;
            String spec = System.getProperty("java.specification.version");
            if (spec != null) {
                try {
                    // Keep "major.minor" only.
                    int dot = spec.indexOf('.');
                    int end = dot == -1 ? spec.length() : spec.indexOf('.', dot + 1);
                    v = Float.parseFloat(end == -1 ? spec : spec.substring(0, end));
                } catch (NumberFormatException e) {
                    v = 0f;
                }
            }
            version = v;
        }
        return version;
    }
}
