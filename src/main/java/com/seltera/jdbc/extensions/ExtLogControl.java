package com.seltera.jdbc.extensions;

/**
 * Switches the logging of a logging connection (the spy) on and off.
 */
public interface ExtLogControl {

    void setEnableLogging(boolean enableLogging);

    boolean getEnableLogging();
}
