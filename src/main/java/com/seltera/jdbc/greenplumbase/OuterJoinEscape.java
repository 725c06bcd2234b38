package com.seltera.jdbc.greenplumbase;

/**
 * The LIKE escape character clause {escape 'c'} (type 8212). getText gives the escape character
 * without its quotes.
 */
public class OuterJoinEscape extends QuotedStringStatement {
    private static String footprint = "$Revision: #1 $";

    public OuterJoinEscape(ParsedQuery parsed, ErrorFactory errorFactory) {
        super(parsed, errorFactory);
    }
}
