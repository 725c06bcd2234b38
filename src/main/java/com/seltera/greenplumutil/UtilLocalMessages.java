package com.seltera.greenplumutil;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilLocalMessages {

    private static String footprint = "$Revision: #3 $";
    protected ResourceBundle bundle;


    /**
     * Sets the bundle to be used by this class.
     *
     * @param bundle The ResourceBundle to set.
     */
    public void setBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Retrieve a resource string.
     *
     * @param id   The error ID for the error message.
     * @param args The error message arguments; not used.
     */
    public String getMessage(int id, String args[]) throws MissingResourceException {
        String msg = bundle.getString(Integer.toString(id));

        return msg;
    }

}
