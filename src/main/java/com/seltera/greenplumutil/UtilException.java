package com.seltera.greenplumutil;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The exception of the utility layer. It carries an error number and the arguments of its message;
 * the text comes from the driver's message resource, and callers convert it into a SQLException.
 */
public class UtilException extends Exception {

    private static String footprint = "$Revision: #1 $";
    private static final long serialVersionUID = 1L;
    private static final String BUNDLE = "com.seltera.jdbc.greenplumbase.messages";
    private static UtilLocalMessages messages;

    private final int errorId;
    private final String[] args;

    public UtilException(int errorId) {
        this(errorId, (String[]) null);
    }

    public UtilException(int errorId, String arg) {
        this(errorId, new String[]{arg});
    }

    public UtilException(int errorId, String[] args) {
        super();
        this.errorId = errorId;
        this.args = args;
    }

    /**
     * @return The error number of this exception.
     */
    public int getErrorId() {
        return errorId;
    }

    /**
     * @return The message text for the error number with its arguments put in place of {0}, {1}, ...
     */
    public String getMessage() {
        String text = null;
        try {
            synchronized (UtilException.class) {
                if (messages == null) {
                    UtilLocalMessages m = new UtilLocalMessages();
                    m.setBundle(ResourceBundle.getBundle(BUNDLE));
                    messages = m;
                }
            }
            text = messages.getMessage(errorId, args);
        } catch (MissingResourceException e) {
            // no text for this number: fall back to the number and the arguments
        }
        if (text == null) {
            StringBuilder sb = new StringBuilder("[").append(errorId).append(']');
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    sb.append(i == 0 ? " " : ", ").append(args[i]);
                }
            }
            return sb.toString();
        }
        StringBuilder sb = new StringBuilder(text.length() + 32);
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int close = c == '{' ? text.indexOf('}', i) : -1;
            if (close > i + 1) {
                try {
                    int n = Integer.parseInt(text.substring(i + 1, close));
                    sb.append(args != null && n < args.length ? args[n] : "");
                    i = close + 1;
                    continue;
                } catch (NumberFormatException e) {
                    // not a placeholder
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
