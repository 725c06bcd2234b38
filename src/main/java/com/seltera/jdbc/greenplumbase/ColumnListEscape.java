package com.seltera.jdbc.greenplumbase;

import java.util.ArrayList;
import java.util.List;

/**
 * An outer join escape {oj table1 alias LEFT OUTER JOIN table2 ON condition ...} (type 8208),
 * taken apart for translation into a table list and WHERE conditions. nextColumn steps through
 * the joined tables in order (getColumnName, getColumnAlias); nextCondition steps through the ON
 * conditions (getCondition) with the kind of join each belongs to (getOperandCode: 0 inner,
 * 1 left, 2 right, 3 full outer join).
 */
public class ColumnListEscape {
    private static String footprint = "$Revision: #1 $";
    protected final ParsedQuery parsed;
    protected final ErrorFactory errorFactory;
    private final List<String[]> tables = new ArrayList<String[]>();
    private final List<String> conditions = new ArrayList<String>();
    private final List<Integer> operandCodes = new ArrayList<Integer>();
    private int tableIndex = -1;
    private int conditionIndex = -1;

    public ColumnListEscape(ParsedQuery parsed, ErrorFactory errorFactory) {
        this.parsed = parsed;
        this.errorFactory = errorFactory;
        for (ParsedQuery n = parsed.getChild(); n != null; n = n.getNext()) {
            collect(n);
        }
    }

    private void collect(ParsedQuery node) {
        int code = -1;
        switch (node.type) {
            case 1023:
                addTable(node);
                return;
            case 1049: code = 0; break;
            case 1035: code = 1; break;
            case 1036: code = 2; break;
            case 1037: code = 3; break;
            case 1038:
                return;
            default:
                break;
        }
        for (ParsedQuery n = node.getChild(); n != null; n = n.getNext()) {
            if (n.type == 1038) {
                conditions.add(n.render().trim());
                operandCodes.add(Integer.valueOf(code < 0 ? 0 : code));
            } else {
                collect(n);
            }
        }
    }

    // A table reference: name, optional alias, and with table lists ", " and further references.
    private void addTable(ParsedQuery ref) {
        String name = null;
        String alias = null;
        for (ParsedQuery n = ref.getChild(); n != null; n = n.getNext()) {
            if (n.type == 1023) {
                addTable(n);
                continue;
            }
            String t = n.render().trim();
            if (t.length() == 0 || n.type == 1020 || n.type == 1021) {
                continue;
            }
            if (name == null) {
                name = t;
                tables.add(new String[] {name, null});
            } else if (t.equals(",")) {
                continue;
            } else if (alias == null) {
                alias = t;
                tables.get(tables.size() - 1)[1] = alias;
            }
        }
    }

    public final boolean nextColumn() {
        if (tableIndex + 1 < tables.size()) {
            tableIndex++;
            return true;
        }
        return false;
    }

    public final String getColumnName() {
        return tables.get(tableIndex)[0];
    }

    public final String getColumnAlias() {
        return tables.get(tableIndex)[1];
    }

    public final boolean nextCondition() {
        if (conditionIndex + 1 < conditions.size()) {
            conditionIndex++;
            return true;
        }
        return false;
    }

    public final String getCondition() {
        return conditions.get(conditionIndex);
    }

    public final int getOperandCode() {
        return operandCodes.get(conditionIndex).intValue();
    }
}
