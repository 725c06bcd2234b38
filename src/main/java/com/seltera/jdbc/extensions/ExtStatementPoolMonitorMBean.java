package com.seltera.jdbc.extensions;

import java.util.ArrayList;

/**
 * The JMX management interface of a statement pool monitor (registered when the
 * registerStatementPoolMonitorMBean option is true).
 */
public interface ExtStatementPoolMonitorMBean {

    String getName();

    int getCurrentSize();

    long getHitCount();

    long getMissCount();

    int getMaxSize();

    void setMaxSize(int size);

    void emptyPool();

    void resetCounts();

    boolean isFrozen();

    void setFrozen(boolean frozen);

    ArrayList poolEntries(int type, int resultSetType, int resultSetConcurrency) throws java.sql.SQLException;

    void importStatements(String inputFileName) throws java.sql.SQLException;

    void exportStatements(String outputFileName) throws java.sql.SQLException;
}
