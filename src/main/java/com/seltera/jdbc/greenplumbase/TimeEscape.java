package com.seltera.jdbc.greenplumbase;

import java.util.List;

/**
 * A procedure call escape: {call name(args)} (type 8209) or {? = call name(args)} (8210), the
 * second with a return value parameter. getArguments gives the argument list as written,
 * parentheses included, or an empty string when the call has none.
 */
public class TimeEscape {
    private static String footprint = "$Revision: #1 $";
    protected final ParsedQuery parsed;
    protected final ErrorFactory errorFactory;
    private String procedureName = "";
    private String arguments = "";

    public TimeEscape(ParsedQuery parsed, ErrorFactory errorFactory) {
        this.parsed = parsed;
        this.errorFactory = errorFactory;
        List<ParsedQuery> items = parsed.significantChildren();
        boolean afterCall = false;
        for (int i = 0; i < items.size(); i++) {
            ParsedQuery n = items.get(i);
            String t = n.render().trim();
            if (!afterCall) {
                afterCall = t.equalsIgnoreCase("call") || (n.text != null && n.text.trim().equalsIgnoreCase("call"));
            } else if (n.type == 1007) {
                arguments = t;
            } else if (!t.equals("}") && procedureName.length() == 0) {
                procedureName = t;
            }
        }
    }

    public final boolean hasReturnValue() {
        return parsed.escapeType == 8210;
    }

    public final String getProcedureName() {
        return procedureName;
    }

    public final String getArguments() {
        return arguments;
    }
}
