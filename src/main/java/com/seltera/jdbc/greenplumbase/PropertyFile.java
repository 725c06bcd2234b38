package com.seltera.jdbc.greenplumbase;

import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Properties;

/**
 * Reads one property from a properties file found on the class path (the driver's class loader first,
 * then the thread's context class loader). A file that is not there has no properties.
 */
public class PropertyFile {
    private static String footprint = "$Revision: #1 $";

    public String getProperty(final String fileName, final String key) {
        Properties props = (Properties) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                return load(fileName);
            }
        });
        return props == null ? null : props.getProperty(key);
    }

    private Properties load(String fileName) {
        InputStream in = PropertyFile.class.getClassLoader() == null ? null
                : PropertyFile.class.getClassLoader().getResourceAsStream(fileName);
        if (in == null) {
            ClassLoader context = Thread.currentThread().getContextClassLoader();
            if (context != null) in = context.getResourceAsStream(fileName);
        }
        if (in == null) return null;
        try {
            Properties p = new Properties();
            p.load(in);
            return p;
        } catch (IOException e) {
            return null;
        } finally {
            try { in.close(); } catch (IOException e) { }
        }
    }
}
