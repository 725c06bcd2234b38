package com.seltera.jdbc.greenplumbase;

import java.sql.DriverPropertyInfo;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The list of connection options a driver knows: name, description, default, allowed values and whether
 * the option is required. Driver.getPropertyInfo shows it and a new connection takes its defaults from it.
 */
public class ProtocolMessage {
    private static String footprint = "$Revision: #1 $";
    private final ArrayList entries = new ArrayList();

    private DriverPropertyInfo find(String name) {
        for (int i = 0; i < entries.size(); i++) {
            DriverPropertyInfo p = (DriverPropertyInfo) entries.get(i);
            if (p.name.equalsIgnoreCase(name.trim())) return p;
        }
        return null;
    }

    /** Adds an option, or replaces the one of that name (a later, more specific entry wins). */
    public void addProperty(String name, String description, String defaultValue, String[] choices, boolean required) {
        DriverPropertyInfo p = find(name);
        if (p == null) {
            p = new DriverPropertyInfo(name.trim(), defaultValue);
            entries.add(p);
        }
        p.value = defaultValue;
        p.description = description;
        p.choices = choices;
        p.required = required;
    }

    /** Replaces the defaults of known options with those of a user defaults file; null changes nothing. */
    public void addDefaults(Properties defaults) {
        if (defaults == null) return;
        for (Enumeration e = defaults.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            DriverPropertyInfo p = find(name);
            if (p != null) p.value = defaults.getProperty(name);
        }
    }

    /** The options with the values given in props in place of the defaults. */
    public DriverPropertyInfo[] toPropertyInfo(ConnectionProperties props) {
        DriverPropertyInfo[] result = new DriverPropertyInfo[entries.size()];
        for (int i = 0; i < result.length; i++) {
            DriverPropertyInfo p = (DriverPropertyInfo) entries.get(i);
            String given = props == null || p.name.equalsIgnoreCase("password") ? null : props.getValue(p.name);
            result[i] = new DriverPropertyInfo(p.name, given != null ? given : p.value);
            result[i].description = p.description;
            result[i].choices = p.choices;
            result[i].required = p.required;
        }
        return result;
    }

    /** Gives props every option default it does not set itself. */
    public void applyDefaults(ConnectionProperties props) {
        Properties d = new Properties();
        for (int i = 0; i < entries.size(); i++) {
            DriverPropertyInfo p = (DriverPropertyInfo) entries.get(i);
            if (p.value != null && !p.name.equalsIgnoreCase("user")) d.setProperty(p.name, p.value);
        }
        props.addDefaults(d);
    }
}
