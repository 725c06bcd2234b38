package com.seltera.jdbc.greenplumbase;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The connection options of one connection. Names are kept in upper case, so look-ups ignore case;
 * the user, password and new password are held as char arrays and never as Strings.
 */
public class ConnectionProperties extends Properties {
    private static String footprint = "$Revision: #1 $";
    private final Hashtable values = new Hashtable();
    private char[] user;
    private char[] password;
    private char[] newPassword;
    protected boolean copyDefaults;

    public ConnectionProperties(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    private static String key(String name) {
        return name.trim().toUpperCase();
    }

    public void setValue(String name, String value) {
        String k = key(name);
        if (k.equals("USER")) { user = value == null ? null : value.toCharArray(); values.put(k, ""); }
        else if (k.equals("PASSWORD")) { password = value == null ? null : value.toCharArray(); values.put(k, ""); }
        else if (k.equals("NEWPASSWORD")) { newPassword = value == null ? null : value.toCharArray(); values.put(k, ""); }
        else if (value == null) values.remove(k);
        else values.put(k, value);
    }

    /** The value of an option, or null when it was not given and has no default. */
    public String getValue(String name) {
        String k = key(name);
        if (k.equals("USER")) return user == null ? null : new String(user);
        return (String) values.get(k);
    }

    public String getProperty(String name) { return getValue(name); }

    public String getOption(String name) { return getValue(name); }

    public Enumeration propertyNames() { return values.keys(); }

    /** Sets each option of props that is not set yet (the defaults of the property list). */
    public void addDefaults(Properties props) {
        for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            if (!values.containsKey(key(name))) setValue(name, props.getProperty(name));
        }
    }

    private static char[] dup(char[] c) { return c == null ? null : (char[]) c.clone(); }

    public char[] getUser() { return dup(user); }
    public char[] getUserChars() { return dup(user); }
    public char[] getPassword() { return dup(password); }
    public char[] getPasswordChars() { return dup(password); }
    public char[] getNewPassword() { return dup(newPassword); }
    public void setUser(char[] v) { user = dup(v); values.put("USER", ""); }
    public void setPassword(char[] v) { password = dup(v); values.put("PASSWORD", ""); }
    public void setNewPassword(char[] v) { newPassword = dup(v); values.put("NEWPASSWORD", ""); }

    public ConnectionProperties copy() {
        ConnectionProperties c = new ConnectionProperties(copyDefaults);
        c.values.putAll(values);
        c.user = dup(user);
        c.password = dup(password);
        c.newPassword = dup(newPassword);
        return c;
    }

    /** Whether the options allow a highly available (clustered) server: AllowHighAvailability, default true. */
    public boolean allowsHighAvailability() {
        String v = getValue("allowHighAvailability");
        return v == null || !v.equalsIgnoreCase("false");
    }
}
