package com.seltera.jdbc.greenplumbase;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A message catalogue: the texts of the driver's error and warning numbers, read from a resource bundle.
 * Texts hold {0}, {1}... where the caller's parameters go.
 */
public class ErrorMessages {
    private static String footprint = "$Revision: #1 $";
    protected static final String PREFIX = "[Seltera][Greenplum JDBC Driver]";
    protected ResourceBundle bundle;

    public ErrorMessages(String bundleName) {
        try {
            bundle = ResourceBundle.getBundle(bundleName);
        } catch (MissingResourceException e) {
            bundle = null;
        }
    }

    /**
     * Returns the text of message id with its parameters filled in; with prefix, the driver's
     * "[vendor][driver]" tag stands before it.
     */
    public String getMessage(int id, String[] params, boolean prefix) {
        String text = null;
        try {
            if (bundle != null) text = bundle.getString(Integer.toString(id));
        } catch (MissingResourceException e) {
            text = null;
        }
        if (text == null) {
            StringBuilder sb = new StringBuilder("Message ").append(id);
            if (params != null) for (int i = 0; i < params.length; i++) sb.append(i == 0 ? ": " : ", ").append(params[i]);
            text = sb.toString();
        } else if (params != null) {
            for (int i = 0; i < params.length; i++) {
                text = text.replace("{" + i + "}", params[i] == null ? "null" : params[i]);
            }
        }
        return prefix ? PREFIX + text : text;
    }

    public String lookup(int id, String[] params, boolean prefix) {
        return getMessage(id, params, prefix);
    }
}
