package com.seltera.jdbc.greenplumbase;

/**
 * A date, time or timestamp literal escape: {d 'yyyy-mm-dd'} (type 8194), {t 'hh:mm:ss'} (8193)
 * or {ts 'yyyy-mm-dd hh:mm:ss.f...'} (8196). getText gives the literal without its quotes.
 */
public class DateEscape extends QuotedStringStatement {
    private static String footprint = "$Revision: #1 $";

    public DateEscape(ParsedQuery parsed, ErrorFactory errorFactory) {
        super(parsed, errorFactory);
    }
}
