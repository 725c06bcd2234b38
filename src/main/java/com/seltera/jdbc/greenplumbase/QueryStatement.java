package com.seltera.jdbc.greenplumbase;

/**
 * Base of the driver's statement implementations (see ExtStatementInfo): query is the statement's
 * current Query, as set through ExtStatementInfo.setQuery.
 */
public abstract class QueryStatement {
    private static String footprint = "$Revision: #1 $";
    public Query query;
}
