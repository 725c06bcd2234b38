package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.OpenStreamList;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A SQL statement as the driver sends it. The text is parsed by QueryParser with the flags
 * kind | options (1 parameter markers, 2 JDBC escapes, 4 statement structure, 8 search
 * conditions, 16 table lists); escapes are translated by the feature set's parseEscape and the
 * result is kept as text segments and parameter markers. Markers print as '?' until
 * setParamMarker gives them another text (the extended query protocol numbers them $1, $2 ...).
 * With structure parsing the query also knows its select lists, tables, key columns and, per
 * parameter, queries that describe the parameter's type.
 *
 * Statement types (getType): 1 returns rows (SELECT, WITH, VALUES, SHOW, TABLE, EXPLAIN),
 * 2 UPDATE, DELETE or MERGE, 3 procedure call, 4 INSERT, 5 anything else.
 *
 * A Query made with only options, feature set and errors holds a batch: addBatch stores
 * statements, nextBatch makes the next one current.
 */
public class Query {
    private static String footprint = "$Revision: #1 $";

    private static final Object MARKER = new Object();

    private int kind;
    private int options;
    private SqlFeatureSet features;
    private ErrorFactory errors;

    private String originalSql;
    private int statementType = 5;

    // String or MARKER
    private final List<Object> segments = new ArrayList<Object>();
    private final List<String> markerTexts = new ArrayList<String>();

    // select list parts: {start, end} indexes into segments
    private final List<int[]> selectParts = new ArrayList<int[]>();
    private int specCount;
    private boolean distinct;
    private boolean groupBy;
    private boolean union;
    private boolean join;
    private boolean forUpdate;
    private boolean readOnly;
    private String fromText;

    private String tableName;
    private String alias;
    private ParsedQuery columnsNode;
    private ParsedQuery valuesNode;
    private ParsedQuery assignmentsNode;
    private String keyColumn;

    private final Map<ParsedQuery, List<String>> markerHints = new HashMap<ParsedQuery, List<String>>();
    private final List<List<String>> parameterQueries = new ArrayList<List<String>>();
    private final List<String> fromStack = new ArrayList<String>();
    private String pendingWhere;

    private final List<Object[]> batch = new ArrayList<Object[]>();
    private int batchIndex = -1;

    public Query(String sql, int kind, int options, SqlFeatureSet features, ErrorFactory errors)
            throws SQLException {
        this.options = options;
        this.features = features;
        this.errors = errors;
        parse(sql, kind);
    }

    /** A batch holder; statements are added with addBatch. */
    public Query(int options, SqlFeatureSet features, ErrorFactory errors) {
        this.options = options;
        this.features = features;
        this.errors = errors;
        this.originalSql = "";
    }

    /** Parses another text the way the given query was parsed. */
    public Query(String sql, Query like) throws SQLException {
        this(sql, like.kind, like.options, like.features, like.errors);
    }

    /** Parses the given query's text again with another kind. */
    public Query(Query source, int kind) throws SQLException {
        this(source.originalSql, kind, source.options, source.features, source.errors);
    }

    private void parse(String sql, int kind) throws SQLException {
        this.kind = kind;
        this.originalSql = sql;
        segments.clear();
        markerTexts.clear();
        selectParts.clear();
        markerHints.clear();
        parameterQueries.clear();
        fromStack.clear();
        specCount = 0;
        distinct = groupBy = union = join = forUpdate = readOnly = false;
        fromText = tableName = alias = keyColumn = pendingWhere = null;
        columnsNode = valuesNode = assignmentsNode = null;
        statementType = classify(sql);

        QueryParser parser = new QueryParser(features instanceof MetaDataFactory ? (MetaDataFactory) features : null,
                kind | options);
        // the parser reports no errors of its own; it only calls back with what it found
        parser.bind(this, null);
        ParsedQuery root = parser.parseQuery(sql, '"');
        StringBuilder text = new StringBuilder();
        visit(root, text);
        flush(text);
        if (columnsNode != null && valuesNode != null) {
            hintInsertValues();
        }
    }

    // ---- the walk over the parse tree ----

    private void flush(StringBuilder text) {
        if (text.length() > 0) {
            segments.add(text.toString());
            text.setLength(0);
        }
    }

    private void visitChain(ParsedQuery first, StringBuilder text) throws SQLException {
        for (ParsedQuery n = first; n != null; n = n.getNext()) {
            visit(n, text);
        }
    }

    private void visit(ParsedQuery node, StringBuilder text) throws SQLException {
        switch (node.type) {
            case 1018:
                flush(text);
                segments.add(MARKER);
                markerTexts.add("?");
                List<String> hint = markerHints.get(node);
                parameterQueries.add(hint == null ? new ArrayList<String>() : hint);
                visitChain(node.getChild(), text);
                return;
            case 8193:
            case 8194:
            case 8196:
            case 8200:
            case 8208:
            case 8209:
            case 8210:
            case 8212:
                if (features != null) {
                    features.parseEscape(node, pendingWhere);
                    String translated = features.getParsedSql();
                    if (translated != null) {
                        if (node.type == 8208) {
                            join = true;
                            // the join conditions move to the WHERE clause
                            if (features.getWhereClause() != null) {
                                pendingWhere = features.getWhereClause();
                            }
                        }
                        if (node.type == 8209 || node.type == 8210) {
                            statementType = 3;
                        }
                        emitText(translated, text);
                        // the white space that followed the escape
                        String raw = node.render();
                        int end = raw.length();
                        while (end > 0 && Character.isWhitespace(raw.charAt(end - 1))) {
                            end--;
                        }
                        text.append(raw.substring(end));
                        return;
                    }
                }
                break;
            case 1022:
                visitSpecification(node, text);
                return;
            case 1005:
            case 1048:
                if (node.type == 1048 && tableName == null) {
                    // DELETE [FROM] table: the parser does not report the table
                    for (ParsedQuery c : node.significantChildren()) {
                        String t = c.render().trim();
                        if (c.type != 1009 && !t.equalsIgnoreCase("delete") && !t.equalsIgnoreCase("from")) {
                            tableName = t;
                            break;
                        }
                    }
                }
                fromStack.add(tableName);
                if (node.type == 1005 && assignmentsNode != null) {
                    hintAssignments(assignmentsNode);
                }
                break;
            case 1043:
            case 1044:
            case 1045:
            case 1046:
                hintPredicate(node);
                break;
            default:
                break;
        }
        if (node.text != null) {
            text.append(node.text);
        }
        visitChain(node.getChild(), text);
    }

    private void visitSpecification(ParsedQuery spec, StringBuilder text) throws SQLException {
        specCount++;
        String savedWhere = pendingWhere;
        // The WHERE clause of this specification, for outer join escapes that add conditions
        ParsedQuery whereNode = null;
        for (ParsedQuery c = spec.getChild(); c != null; c = c.getNext()) {
            if (c.type == 1009) {
                whereNode = c;
            } else if (c.type == 1008) {
                String from = c.render().trim();
                from = from.length() >= 4 ? from.substring(4).trim() : "";
                fromStack.add(from);
                if (specCount == 1) {
                    fromText = from;
                }
            }
        }
        String whereText = whereNode == null ? "" : whereNode.render().trim();
        pendingWhere = whereText.length() == 0 ? null : whereText;
        String originalWhere = pendingWhere;
        if (spec.text != null) {
            text.append(spec.text);
        }
        for (ParsedQuery c = spec.getChild(); c != null; c = c.getNext()) {
            if (c.type == 1014) {
                visitSelectList(c, text);
            } else if (c.type == 1009 && pendingWhere != null && pendingWhere != originalWhere) {
                if (text.length() > 0 && !Character.isWhitespace(text.charAt(text.length() - 1))) {
                    text.append(' ');
                }
                text.append(pendingWhere).append(' ');
            } else {
                if (c.type == 1010) {
                    groupBy = true;
                } else if (c.type == 1011) {
                    union = true;
                } else if (c.type == 1008) {
                    markJoin(c);
                }
                visit(c, text);
            }
        }
        if (whereNode == null && pendingWhere != null && pendingWhere != originalWhere) {
            text.append(' ').append(pendingWhere).append(' ');
        }
        pendingWhere = savedWhere;
    }

    private void visitSelectList(ParsedQuery list, StringBuilder text) throws SQLException {
        flush(text);
        int start = segments.size();
        List<ParsedQuery> items = list.significantChildren();
        if (!items.isEmpty()) {
            String first = items.get(0).render().trim();
            if (first.equalsIgnoreCase("distinct")) {
                distinct = true;
            }
        }
        StringBuilder part = new StringBuilder();
        visit(list, part);
        // Trailing white space stays outside the part, so a rewritten part keeps its separator
        int keep = part.length();
        while (keep > 0 && Character.isWhitespace(part.charAt(keep - 1))) {
            keep--;
        }
        String trailing = part.substring(keep);
        part.setLength(keep);
        flush(part);
        selectParts.add(new int[] {start, segments.size()});
        text.append(trailing);
    }

    private void markJoin(ParsedQuery from) {
        SqlTokenizer t = new SqlTokenizer(from.render());
        int depth = 0;
        for (SqlToken tok = t.next(); tok.type != 6; tok = t.next()) {
            if (tok.type == 11) {
                depth++;
            } else if (tok.type == 13) {
                depth--;
            } else if (depth == 0 && (tok.type == 1 || tok.type == 10
                    || (tok.type == 9 && tok.text.equalsIgnoreCase("join")))) {
                join = true;
            }
        }
    }

    // Writes translated escape text; '?' markers in it become parameter markers again.
    private void emitText(String translated, StringBuilder text) {
        SqlTokenizer t = new SqlTokenizer(translated);
        for (SqlToken tok = t.next(); tok.type != 6; tok = t.next()) {
            if (tok.type == 8) {
                flush(text);
                segments.add(MARKER);
                markerTexts.add("?");
                parameterQueries.add(new ArrayList<String>());
            } else {
                text.append(tok.text);
            }
        }
    }

    private static int classify(String sql) {
        SqlTokenizer t = new SqlTokenizer(sql);
        for (SqlToken tok = t.next(); tok.type != 6; tok = t.next()) {
            if (tok.type == 17 || tok.type == 2 || tok.type == 11 || tok.type == 10 || tok.type == 8
                    || tok.type == 7) {
                continue;
            }
            if (tok.type != 9) {
                return 5;
            }
            String w = tok.text.toUpperCase();
            if (w.equals("SELECT") || w.equals("WITH") || w.equals("VALUES") || w.equals("SHOW")
                    || w.equals("TABLE") || w.equals("EXPLAIN")) {
                return 1;
            }
            if (w.equals("INSERT")) {
                return 4;
            }
            if (w.equals("UPDATE") || w.equals("DELETE") || w.equals("MERGE")) {
                return 2;
            }
            if (w.equals("CALL") || w.equals("EXEC") || w.equals("EXECUTE")) {
                return 3;
            }
            return 5;
        }
        return 5;
    }

    // ---- parameter description hints ----

    private String currentFrom() {
        return fromStack.isEmpty() ? null : fromStack.get(fromStack.size() - 1);
    }

    private List<String> describeQueries(String expression, boolean charish) {
        List<String> list = new ArrayList<String>();
        if (charish) {
            list.add("charish");
        }
        String from = currentFrom();
        if (expression != null && isColumnReference(expression) && from != null && from.length() > 0) {
            list.add("SELECT " + expression + " FROM " + from);
        }
        return list;
    }

    // A column name, possibly qualified: names, quoted names and periods only.
    private static boolean isColumnReference(String expression) {
        SqlTokenizer t = new SqlTokenizer(expression);
        boolean name = false;
        for (SqlToken tok = t.next(); tok.type != 6; tok = t.next()) {
            if (tok.type == 9 || tok.type == 4) {
                name = true;
            } else if (tok.type != 5 && tok.type != 17) {
                return false;
            }
        }
        return name;
    }

    // The marker node when the operand is a lone parameter marker.
    private static ParsedQuery loneMarker(ParsedQuery operand) {
        ParsedQuery n = operand;
        while (n != null && n.type != 1018) {
            List<ParsedQuery> items = n.significantChildren();
            if (items.size() != 1) {
                if (n.getChild() != null && n.getChild().type == 1018 && items.size() == 1) {
                    return n.getChild();
                }
                return null;
            }
            n = items.get(0);
        }
        return n;
    }

    private void hintPredicate(ParsedQuery predicate) {
        List<ParsedQuery> operands = new ArrayList<ParsedQuery>();
        List<ParsedQuery> listItems = new ArrayList<ParsedQuery>();
        for (ParsedQuery c = predicate.getChild(); c != null; c = c.getNext()) {
            if (c.type == 1047) {
                operands.add(c);
            } else if (c.type == 1007) {
                for (ParsedQuery i = c.getChild(); i != null; i = i.getNext()) {
                    if (i.type == 1047) {
                        listItems.add(i);
                    }
                }
            }
        }
        if (operands.isEmpty()) {
            return;
        }
        ParsedQuery left = operands.get(0);
        String leftText = left.render().trim();
        boolean like = predicate.type == 1046;
        if (predicate.type == 1043 && operands.size() == 2) {
            ParsedQuery m = loneMarker(operands.get(1));
            if (m != null) {
                markerHints.put(m, describeQueries(leftText, false));
            }
            m = loneMarker(left);
            if (m != null) {
                markerHints.put(m, describeQueries(operands.get(1).render().trim(), false));
            }
            return;
        }
        for (int i = 1; i < operands.size(); i++) {
            ParsedQuery m = loneMarker(operands.get(i));
            if (m != null) {
                markerHints.put(m, describeQueries(leftText, like && i == 1));
            }
        }
        for (int i = 0; i < listItems.size(); i++) {
            ParsedQuery m = loneMarker(listItems.get(i));
            if (m != null) {
                markerHints.put(m, describeQueries(leftText, false));
            }
        }
    }

    // SET a = ?, b = ? : markers after name = get the column's type.
    private void hintAssignments(ParsedQuery list) {
        List<ParsedQuery> flat = new ArrayList<ParsedQuery>();
        flatten(list, flat);
        for (int i = 2; i < flat.size(); i++) {
            ParsedQuery n = flat.get(i);
            if (n.type == 1018 && "=".equals(flat.get(i - 1).text == null ? null : flat.get(i - 1).text.trim())) {
                String column = flat.get(i - 2).text == null ? null : flat.get(i - 2).text.trim();
                List<String> list2 = new ArrayList<String>();
                if (column != null && tableName != null) {
                    list2.add("SELECT " + column + " FROM " + tableName);
                }
                markerHints.put(n, list2);
            }
        }
    }

    private static void flatten(ParsedQuery node, List<ParsedQuery> out) {
        for (ParsedQuery n = node.getChild(); n != null; n = n.getNext()) {
            if (n.type == 1020 || n.type == 1021) {
                continue;
            }
            if (n.text != null && n.text.trim().length() > 0 || n.type == 1018) {
                out.add(n);
            }
            if (n.type != 1018) {
                flatten(n, out);
            }
        }
    }

    // INSERT INTO t (a, b) VALUES (?, ?): the i-th value describes like the i-th column.
    private void hintInsertValues() {
        List<String> columns = new ArrayList<String>();
        List<ParsedQuery> flat = new ArrayList<ParsedQuery>();
        flatten(columnsNode, flat);
        for (ParsedQuery n : flat) {
            String t = n.text.trim();
            if (!t.equals("(") && !t.equals(")") && !t.equals(",")) {
                columns.add(t);
            }
        }
        List<List<ParsedQuery>> values = new ArrayList<List<ParsedQuery>>();
        List<ParsedQuery> current = new ArrayList<ParsedQuery>();
        flat.clear();
        flatten(valuesNode, flat);
        int depth = 0;
        for (ParsedQuery n : flat) {
            String t = n.text == null ? "" : n.text.trim();
            if (t.equals("(")) {
                if (depth++ == 0) {
                    continue;
                }
            } else if (t.equals(")")) {
                if (--depth == 0) {
                    continue;
                }
            } else if (t.equals(",") && depth == 1) {
                values.add(current);
                current = new ArrayList<ParsedQuery>();
                continue;
            }
            current.add(n);
        }
        values.add(current);
        if (values.size() != columns.size()) {
            return;
        }
        // Markers are numbered in order; those of the VALUES row are the last of the statement
        List<ParsedQuery> all = new ArrayList<ParsedQuery>();
        flatten(valuesNode, all);
        int index = countMarkersBefore(valuesNode);
        for (ParsedQuery n : all) {
            if (n.type != 1018) {
                continue;
            }
            for (int col = 0; col < values.size(); col++) {
                List<ParsedQuery> v = values.get(col);
                if (v.size() == 1 && v.get(0) == n && index < parameterQueries.size()) {
                    List<String> q = new ArrayList<String>();
                    q.add("SELECT " + columns.get(col) + " FROM " + tableName);
                    parameterQueries.set(index, q);
                }
            }
            index++;
        }
    }

    private int countMarkersBefore(ParsedQuery node) {
        // markers of the VALUES list are the last ones of an INSERT ... VALUES statement
        List<ParsedQuery> all = new ArrayList<ParsedQuery>();
        flatten(node, all);
        int inValues = 0;
        for (ParsedQuery n : all) {
            if (n.type == 1018) {
                inValues++;
            }
        }
        return Math.max(0, markerTexts.size() - inValues);
    }

    // ---- callbacks from QueryParser ----

    final void setTable(ParsedQuery node) {
        tableName = node == null ? null : node.render().trim();
    }

    final void setAlias(ParsedQuery node) {
        alias = node == null ? null : node.render().trim();
    }

    final void setColumns(ParsedQuery node) {
        columnsNode = node;
    }

    final void setValues(ParsedQuery node) {
        valuesNode = node;
    }

    final void setAssignments(ParsedQuery node) {
        assignmentsNode = node;
    }

    final void setForUpdate(boolean forUpdate) {
        this.forUpdate = forUpdate;
    }

    final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    // ---- text ----

    private String render(boolean markers) {
        StringBuilder sb = new StringBuilder();
        int m = 0;
        for (Object s : segments) {
            if (s == MARKER) {
                sb.append(markers ? markerTexts.get(m) : "?");
                m++;
            } else {
                sb.append((String) s);
            }
        }
        return sb.toString();
    }

    /** The text to send, escapes translated and markers written as set by setParamMarker. */
    public String getSql() {
        return render(true);
    }

    /** The translated text with '?' parameter markers. */
    public String getNativeSQL() {
        return render(false);
    }

    public int getParameterCount() {
        return markerTexts.size();
    }

    public int getParamCount() {
        return markerTexts.size();
    }

    /** Sets the text written for the parameter marker at a 0-based index. */
    public void setParamMarker(int index, String text) {
        markerTexts.set(index, text);
    }

    public int getType() {
        return statementType;
    }

    public int getStatementType() {
        return statementType;
    }

    public int getStatementKind() {
        return statementType;
    }

    /** The statement as the application wrote it. */
    public String getSqlText() {
        return originalSql;
    }

    /** A statement can be sent again after a reconnect when it only reads: a query not FOR UPDATE. */
    public boolean isReplayable(int replayOptions) {
        if ((replayOptions & 1) != 0) {
            return true;
        }
        return statementType == 1 && !forUpdate;
    }

    /** Select failover keeps row bookmarks for a query that returns rows, unless option bit 1 turns them off. */
    public boolean needsBookmarks(int bookmarkOptions) {
        return statementType == 1 && (bookmarkOptions & 1) == 0;
    }

    // ---- structure ----

    public boolean allowsGeneratedKeys() {
        return statementType == 4 || statementType == 2;
    }

    public String getTableName() {
        if (tableName != null) {
            return tableName;
        }
        String[] single = singleTable();
        return single == null ? null : single[0];
    }

    /**
     * With name set, the table as written for use in a FROM clause; otherwise the name that
     * qualifies its columns (the alias when there is one). null unless the statement reads or
     * changes exactly one table.
     */
    public String getTableReference(boolean name, BaseConnection connection) {
        if (tableName != null && statementType != 1) {
            return name || alias == null ? tableName : alias;
        }
        String[] single = singleTable();
        if (single == null) {
            return null;
        }
        return name || single[1] == null ? single[0] : single[1];
    }

    // {table, alias} of a FROM clause naming exactly one table, else null
    private String[] singleTable() {
        if (specCount != 1 || fromText == null || join || union) {
            return null;
        }
        SqlTokenizer t = new SqlTokenizer(fromText);
        List<String> words = new ArrayList<String>();
        StringBuilder name = new StringBuilder();
        boolean dot = false;
        for (SqlToken tok = t.next(); tok.type != 6; tok = t.next()) {
            if (tok.type == 17 || tok.type == 2) {
                continue;
            }
            if (tok.type == 5) {
                if (words.size() != 1 && name.length() == 0) {
                    return null;
                }
                dot = true;
                name.append('.');
                continue;
            }
            if (tok.type != 9 && tok.type != 4) {
                return null;
            }
            if (dot || words.isEmpty() && name.length() == 0) {
                name.append(tok.text);
                dot = false;
                if (words.isEmpty()) {
                    continue;
                }
            }
            if (words.isEmpty()) {
                words.add(name.toString());
            }
            if (!tok.text.equalsIgnoreCase("as")) {
                words.add(tok.text);
            }
        }
        if (words.isEmpty() && name.length() > 0) {
            words.add(name.toString());
        }
        if (words.isEmpty() || words.size() > 2) {
            return null;
        }
        return new String[] {words.get(0), words.size() == 2 ? words.get(1) : null};
    }

    public boolean hasSingleTable() {
        return getTableName() != null && !join;
    }

    public boolean hasDistinct() {
        return distinct;
    }

    public boolean hasGroupBy() {
        return groupBy;
    }

    public boolean hasUnion() {
        return union;
    }

    public boolean hasJoin() {
        return join;
    }

    /** True when a word of the statement (outside literals) is one of the given words. */
    public boolean containsAny(String[] words) {
        if (words == null || words.length == 0) {
            return false;
        }
        SqlTokenizer t = new SqlTokenizer(originalSql);
        for (SqlToken tok = t.next(); tok.type != 6; tok = t.next()) {
            if (tok.type == 9 || tok.type == 4) {
                for (int i = 0; i < words.length; i++) {
                    if (words[i] != null && words[i].equalsIgnoreCase(tok.text)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getKeyColumns() {
        return keyColumn;
    }

    public void setKeyColumn(String key) {
        keyColumn = key;
    }

    public int getSelectListCount() {
        return selectParts.size();
    }

    /** The texts making up a select list, markers as '?'. */
    public OpenStreamList getSelectListPart(int index) {
        int[] range = selectParts.get(index);
        OpenStreamList list = new OpenStreamList();
        for (int i = range[0]; i < range[1]; i++) {
            Object s = segments.get(i);
            list.add(s == MARKER ? "?" : s);
        }
        return list;
    }

    public boolean partContains(OpenStreamList part, String text) {
        for (int i = 0; i < part.size(); i++) {
            SqlTokenizer t = new SqlTokenizer(String.valueOf(part.get(i)));
            for (SqlToken tok = t.next(); tok.type != 6; tok = t.next()) {
                if (tok.text.equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Replaces a select list; '?' markers in the new text stay parameter markers. */
    public void setSelectListPart(int index, String text) {
        int[] range = selectParts.get(index);
        int markersBefore = 0;
        for (int i = 0; i < range[0]; i++) {
            if (segments.get(i) == MARKER) {
                markersBefore++;
            }
        }
        int oldMarkers = 0;
        for (int i = range[0]; i < range[1]; i++) {
            if (segments.get(i) == MARKER) {
                oldMarkers++;
            }
        }
        List<Object> tail = new ArrayList<Object>(segments.subList(range[1], segments.size()));
        List<String> markerTail = new ArrayList<String>(markerTexts.subList(markersBefore + oldMarkers, markerTexts.size()));
        List<List<String>> queryTail = new ArrayList<List<String>>(
                parameterQueries.subList(Math.min(markersBefore + oldMarkers, parameterQueries.size()), parameterQueries.size()));
        while (segments.size() > range[0]) {
            segments.remove(segments.size() - 1);
        }
        while (markerTexts.size() > markersBefore) {
            markerTexts.remove(markerTexts.size() - 1);
        }
        while (parameterQueries.size() > markersBefore) {
            parameterQueries.remove(parameterQueries.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        emitText(text, sb);
        flush(sb);
        int delta = segments.size() - range[1];
        range[1] = segments.size();
        segments.addAll(tail);
        markerTexts.addAll(markerTail);
        parameterQueries.addAll(queryTail);
        for (int i = index + 1; i < selectParts.size(); i++) {
            selectParts.get(i)[0] += delta;
            selectParts.get(i)[1] += delta;
        }
    }

    /** The row of an INSERT ... VALUES statement, "(?, ?)", or null for other statements. */
    public String getValuesClause() {
        return valuesNode == null ? null : valuesNode.render().trim();
    }

    /**
     * Per parameter marker, a list of queries whose single result column has the parameter's
     * type; "charish" in a list marks a parameter that should be character data (a LIKE pattern).
     */
    public OpenStreamList getParameterQueries() {
        OpenStreamList list = new OpenStreamList();
        for (int i = 0; i < parameterQueries.size(); i++) {
            OpenStreamList candidates = new OpenStreamList();
            for (String q : parameterQueries.get(i)) {
                candidates.add(q);
            }
            list.add(candidates);
        }
        return list;
    }

    // ---- batches ----

    public void setFeatureSet(SqlFeatureSet features) {
        this.features = features;
    }

    public void addBatch(String sql, int kind) {
        batch.add(new Object[] {sql, Integer.valueOf(kind)});
    }

    public void clearBatch() {
        batch.clear();
        batchIndex = -1;
    }

    public int getBatchSize() {
        return batch.size();
    }

    /** Makes the next batched statement current; getSql, getType and the rest then describe it. */
    public void nextBatch() throws SQLException {
        batchIndex++;
        if (batchIndex >= batch.size()) {
            batchIndex = 0;
        }
        Object[] entry = batch.get(batchIndex);
        parse((String) entry[0], ((Integer) entry[1]).intValue());
    }

    public String getBatchSql() {
        return getSql();
    }
}
