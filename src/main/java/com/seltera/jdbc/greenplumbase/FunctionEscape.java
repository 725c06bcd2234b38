package com.seltera.jdbc.greenplumbase;

import java.util.ArrayList;
import java.util.List;

/**
 * A scalar function escape {fn name(arg, ...)} (type 8200). The arguments are the texts between
 * the top-level commas of the argument list, trimmed; parameter markers stay in them as '?'.
 */
public class FunctionEscape {
    private static String footprint = "$Revision: #1 $";
    protected final ParsedQuery parsed;
    protected final ErrorFactory errorFactory;
    private String name;
    private int functionType = 1016;
    private final List<String> arguments = new ArrayList<String>();

    public FunctionEscape(ParsedQuery parsed, ErrorFactory errorFactory) {
        this.parsed = parsed;
        this.errorFactory = errorFactory;
        List<ParsedQuery> items = parsed.significantChildren();
        // items: {, FN, name, (arguments), }
        for (int i = 0; i < items.size(); i++) {
            ParsedQuery n = items.get(i);
            String t = n.render().trim();
            if (name == null) {
                if (t.equals("{") || t.equalsIgnoreCase("fn")) {
                    continue;
                }
                name = n.text == null ? t : n.text.trim();
                functionType = n.type;
            } else if (n.type == 1007) {
                collectArguments(n);
                break;
            }
        }
    }

    private void collectArguments(ParsedQuery list) {
        StringBuilder current = new StringBuilder();
        boolean any = false;
        for (ParsedQuery n = list.getChild(); n != null; n = n.getNext()) {
            if (n.type == 1024) {
                current.append(n.render());
                any = true;
            } else if (n.type == 1019 && n.text != null && n.text.equals(",")) {
                arguments.add(current.toString().trim());
                current.setLength(0);
                any = true;
            } else {
                // the parentheses; their trailing white space belongs to no argument
                String t = n.text == null ? "" : n.text.trim();
                if (!t.equals("(") && !t.equals(")")) {
                    current.append(n.render());
                    any = true;
                } else if (t.equals("(")) {
                    for (ParsedQuery c = n.getChild(); c != null; c = c.getNext()) {
                        if (c.type != 1020 && c.type != 1021) {
                            current.append(c.render());
                            any = true;
                        }
                    }
                }
            }
        }
        if (any && (current.toString().trim().length() > 0 || !arguments.isEmpty())) {
            arguments.add(current.toString().trim());
        }
    }

    public final String getFunctionName() {
        return name;
    }

    /** The node type ScalarFunctions gives the name; 1016 for a name it does not know. */
    public final int getFunctionType() {
        return functionType;
    }

    public final int getArgumentCount() {
        return arguments.size();
    }

    /** The argument at a 0-based index. */
    public final String getArgument(int index) {
        return arguments.get(index);
    }
}
