package com.seltera.greenplumutil;

import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Properties;

/**
 * A properties file shipped as a resource next to a class, such as the build and version
 * information of the driver's packages.
 */
public class PropertyResource {

    private static String footprint = "$Revision: #1 $";

    private final Class owner;
    private final String name;

    /**
     * @param owner The class whose package holds the resource.
     * @param name  The resource name relative to that package, for example "base.properties".
     */
    public PropertyResource(Class owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * Reads the resource.
     *
     * @return Its properties.
     * @throws UtilException When the resource is missing or cannot be read.
     */
    public Properties load() throws UtilException {
        InputStream in = (InputStream) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                return owner.getResourceAsStream(name);
            }
        });
        if (in == null) {
            throw new UtilException(1083, new String[]{name, "not found"});
        }
        Properties props = new Properties();
        try {
            props.load(in);
        } catch (IOException e) {
            throw new UtilException(1083, new String[]{name, e.getMessage()});
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // ignore
            }
        }
        return props;
    }
}
