/*
 * Parses a SQL string into a tree of ParsedQuery nodes by backtracking recursive descent, keeping
 * token text and the whitespace runs after tokens, and handling brace escapes, calls, joins and
 * predicates. parseQuery builds a SqlTokenizer, and each rule saves tokenizer.position, consumes
 * tokens, and puts the position back when it fails. Results pass between rules through the shared
 * currentNode field instead of return values. The flags bitmask decides how much grammar applies,
 * and MetaDataFactory levels decide how each escape is rewritten. A Query attached by bind before
 * parsing receives table, alias, column, value and assignment nodes while INSERT and UPDATE are
 * read.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.OpenStreamList;
import java.sql.SQLException;

final class QueryParser {
    private static String footprint = "$Revision: #5 $";
    protected ErrorMessages errorMessages;
    /**
     * Target of the setTable, setAlias, setColumns, setValues, setAssignments, setForUpdate and
     * setReadOnly calls made during parsing. Every call site checks for null, so a parser that was
     * never bound only builds the tree.
     */
    protected Query query;
    /**
     * Replaced on every parseQuery call. Rules read its position field before trying anything and
     * write it back when they fail; that is the only backtracking mechanism, and nothing else is
     * undone.
     */
    SqlTokenizer tokenizer;
    /**
     * Result slot shared by all rules: a rule that succeeds leaves its node here, and one that
     * fails leaves null. Callers must read it right after the call, because the next match
     * overwrites it.
     */
    private ParsedQuery currentNode;
    /**
     * Used only under bit 0x10. parseQuerySpecification creates it, and parseTableRef adds
     * Object[2] entries holding a table-name node and its alias node, or null when there is no
     * alias. Join parsing notes its size first and truncates back to that size when an attempt
     * fails.
     */
    OpenStreamList savedList;
    /**
     * Set while a join is read inside parseOuterJoinEscape or parseBareJoinedTable. isJoinAhead
     * returns false while it is set, so every table inside the join is recorded, even one followed
     * by a join keyword.
     */
    boolean inSelectItem;
    /**
     * The whole values 0 and 1 select special root modes in parseStatementRoot. Otherwise the bits
     * enable grammar: 0x1 parameter markers, 0x2 brace escapes, 0x4 the SELECT, INSERT, UPDATE and
     * DELETE rules, 0x8 structured search conditions with AND, OR and IS reserved, and 0x10 table
     * lists, joins and table recording with CROSS, NATURAL, INNER and USING reserved.
     */
    private int flags;
    /**
     * Read only by parseInsert, where true lets the table name follow INSERT directly, without
     * INTO.
     */
    private boolean allowBareJoin;
    /**
     * Supplies escapeSupport levels through lookupFeature and allowsGenericEscapes through
     * isFeatureEnabled. When it is null every level is 0, except the outer-join level that bit
     * 0x10 forces to 2, and generic escapes are off.
     */
    private MetaDataFactory features;
    /**
     * Cleared by parseQuery and set by parseCallStatement after it wraps an unbraced CALL in
     * synthesized brace nodes, so a caller can tell that the tree holds brace text that was not in
     * the input.
     */
    public boolean bracesUsed;
    
    /**
     * Scratch text shared by collectUntilTokens and parseCaseBody. Each clears it on entry and
     * copies it into a String before returning, so neither sees the other's leftovers, even when
     * one runs inside the other's caller.
     */
    private StringBuilder buffer;
    /**
     * Token types that end a raw text run in parseTokenRun, so that parameter markers, escapes,
     * parenthesized lists and commas can be matched as nodes of their own.
     */
    private static int[] clauseStopTokens;
    /**
     * Token types that end a raw run inside an escape body: the parameter marker, the open brace
     * and the close brace, so nested escapes and markers get their own nodes and the closing brace
     * ends the body.
     */
    private static int[] exprStopTokens;
    /**
     * Text of the brace nodes that parseCallStatement and parseCallStatementTail synthesize around
     * a call written without braces.
     */
    private static String openBrace;
    private static String closeBrace;
    /**
     * Stop lists for parseOperandUntil. A String entry stops the operand at that word, compared
     * case-insensitively by matchWord, and an Integer entry stops it at that token type. The stop
     * is only peeked at and is left for the caller to match.
     */
    private static Object[] isPrefixWords;
    private static Object[] comparisonStops;
    private static Object[] closeParenStops;
    private static Object[] notBetweenWords;
    private static Object[] andWords;
    private static Object[] inNotWords;
    private static Object[] inTypes;
    private static Object[] likeNotWords;
    private static Object[] escapeWords;
    
    /**
     * Default mode: the whole flags value 1 makes parseStatementRoot read the input as one raw
     * token run. Only parameter markers (bit 0x1) and parenthesized lists are split out; escapes
     * need bit 0x2, so none are parsed.
     */
    public QueryParser() {
        this.buffer = new StringBuilder();
        this.features = null;
        this.flags = 1;
        this.allowBareJoin = false;
        this.bracesUsed = false;
    }
    
    /**
     * Leaves allowBareJoin false, so an INSERT is accepted only when INTO follows it.
     */
    public QueryParser(final MetaDataFactory features, final int flags) {
        this.buffer = new StringBuilder();
        this.features = features;
        this.flags = flags;
        this.allowBareJoin = false;
        this.bracesUsed = false;
    }
    
    /**
     * The only constructor that can set allowBareJoin, letting INSERT go without INTO.
     */
    public QueryParser(final MetaDataFactory features, final int flags, final boolean allowBareJoin) {
        this.buffer = new StringBuilder();
        this.features = features;
        this.flags = flags;
        this.allowBareJoin = allowBareJoin;
        this.bracesUsed = false;
    }
    
    /**
     * Must precede parseQuery for the Query callbacks to happen. Both fields stay set across later
     * parses until bind is called again.
     */
    final void bind(final Query query, final ErrorMessages errorMessages) {
        this.query = query;
        this.errorMessages = errorMessages;
    }
    
    /**
     * Resets bracesUsed and hands the input, a single quote and escapeString to a new tokenizer.
     * It then drops leading whitespace and returns the tree from parseStatementRoot. If that root
     * rule fails, it returns one 1016 node holding s unchanged.
     */
    public ParsedQuery parseQuery(final String s, final char escapeString) throws SQLException {
        ParsedQuery s2 = null;
        this.bracesUsed = false;
        (this.tokenizer = new SqlTokenizer()).setInput(s, '\'', escapeString);
        // Consumes the leading tokens that skipWhitespace accepts and discards their nodes, so the
        // tree starts at the first token that is not part of such a run.
        this.advanceToken();
        if (this.parseStatementRoot()) {
            s2 = this.currentNode;
        }
        else {
            s2 = new ParsedQuery(1016, s);
        }
        return s2;
    }
    
    /**
     * Skips the run that skipWhitespace accepts and forgets the collected nodes; parseQuery calls
     * it once, before the root rule.
     */
    private final void advanceToken() throws SQLException {
        this.skipWhitespace();
        this.currentNode = null;
    }
    
    /**
     * Wraps the statement tree in a 1001 root. flags 0 takes the tokenizer's getText unparsed,
     * flags 1 takes one raw token run, and any other value parses a semicolon-separated statement
     * list. The checks compare the whole flags value, so 1 combined with other bits takes the
     * statement-list path.
     */
    private final boolean parseStatementRoot() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final ParsedQuery currentNode = new ParsedQuery(1001);
        if (this.flags == 0) {
            final ParsedQuery currentNode2 = new ParsedQuery(1006);
            // No tokens are read in this mode, so the tree is a single text node under a 1006
            // node.
            currentNode2.addChild(new ParsedQuery(1016, this.tokenizer.getText()));
            currentNode.addChild(currentNode2);
            this.currentNode = currentNode;
            b = true;
        }
        else if (this.flags == 1) {
            if (this.parseStatementBody()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            this.parseStatementList();
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Tries the statement forms in a fixed order and wraps the first success in a 1002 node. Each
     * structured form puts the position back when it fails, and parseStatementBody never fails.
     * Any input that no earlier form accepts therefore becomes a raw token run reaching to end of
     * input.
     */
    private final boolean parseStatement() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.parseQueryExpression() || this.parseInsert() || this.parseUpdate() || this.parseCreateTable() || this.parseDelete() || this.parseCallStatement() || this.parseStatementBody()) {
            final ParsedQuery currentNode = new ParsedQuery(1002);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Chains statements, terminators and the end node by appending them to the first statement. A
     * split at a semicolon happens only when a structured form stopped before it. Example, with
     * flags 0x4: 'DELETE FROM t WHERE a = 1; x' gives the DELETE statement, a terminator around
     * the semicolon, then a raw statement for x and the end node.
     */
    private final void parseStatementList() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        ParsedQuery currentNode = null;
        boolean b2 = true;
        while (b2) {
            if (this.parseStatement()) {
                if (currentNode == null) {
                    currentNode = this.currentNode;
                }
                else {
                    currentNode.append(this.currentNode);
                }
                // parseTerminator succeeds even without a semicolon, so the check for end of input
                // follows every statement.
                if (this.parseTerminator()) {
                    currentNode.append(this.currentNode);
                    if (this.matchEndOfInput()) {
                        currentNode.append(this.currentNode);
                        b = true;
                        b2 = false;
                    }
                }
            }
            else if (this.matchEndOfInput()) {
                b = true;
                b2 = false;
            }
        }
        if (b) {
            this.currentNode = currentNode;
        }
        else {
            this.currentNode = null;
        }
    }
    
    /**
     * Always succeeds. The result is a 1015 node around the semicolon when one comes next, and
     * null otherwise; callers append whatever is left in currentNode.
     */
    private final boolean parseTerminator() throws SQLException {
        this.currentNode = null;
        if (this.matchSemicolon()) {
            final ParsedQuery currentNode = new ParsedQuery(1015);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
        }
        return true;
    }
    
    /**
     * CREATE TABLE followed by a required expression sequence that accepts reserved words as
     * names, so words such as DEFAULT in column definitions stay inside the 1039 node. Unlike
     * DELETE, INSERT and UPDATE, it is not gated by bit 0x4.
     */
    private final boolean parseCreateTable() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.parseCreateKeywords()) {
            final ParsedQuery currentNode = new ParsedQuery(1039);
            currentNode.addChild(this.currentNode);
            if (this.parseExprSequence(true, true, null)) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * A query specification, then optional ORDER BY and FOR UPDATE or FOR READ ONLY, then an
     * optional WITH. parseWithOptional also succeeds when no WITH follows, so success depends only
     * on the specification: if the ORDER BY or FOR part fails, its node is simply left out of the
     * 1003 node.
     */
    private final boolean parseQueryExpression() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.parseQuerySpecification()) {
            final ParsedQuery currentNode = new ParsedQuery(1003);
            currentNode.addChild(this.currentNode);
            if (this.parseOrderByOptional()) {
                currentNode.addChild(this.currentNode);
                if (this.parseForUpdateOptional()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
            if (this.parseWithOptional()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Returns false at once unless bit 0x4 is set, or bit 0x2 is set and the 8208 escape level is
     * 2. Example: flags 0x2, with features giving 8208 level 2, still reads SELECT structure.
     */
    private final boolean parseQuerySpecification() throws SQLException {
        if ((this.flags & 0x4) == 0x0 && ((this.flags & 0x2) == 0x0 || this.lookupFeature(8208) != 2)) {
            return false;
        }
        boolean b = false;
        this.currentNode = null;
        OpenStreamList openStreamList = null;
        if (this.matchSelect()) {
            // Under bit 0x10 an outermost query creates savedList and records into it. A nested
            // query finds savedList already set, so it keeps the outer list aside and nulls the
            // field; its own FROM tables are then not recorded, and on success the outer list is
            // put back.
            if ((this.flags & 0x10) != 0x0) {
                if (this.savedList == null) {
                    this.savedList = new OpenStreamList();
                    openStreamList = this.savedList;
                }
                else {
                    openStreamList = this.savedList;
                    this.savedList = null;
                }
            }
            // Clauses are tried in SQL order. Each optional clause rule returns true when its
            // keyword is absent, so only a clause that began and then failed stops the chain.
            final ParsedQuery currentNode = new ParsedQuery(1022);
            currentNode.addChild(this.currentNode);
            if (this.parseSelectList()) {
                currentNode.addChild(this.currentNode);
                if (this.parseFromClause()) {
                    currentNode.addChild(this.currentNode);
                    if (this.parseWhereClause()) {
                        currentNode.addChild(this.currentNode);
                        if (this.parseGroupByOptional()) {
                            currentNode.addChild(this.currentNode);
                            if (this.parseHavingOptional()) {
                                currentNode.addChild(this.currentNode);
                                if (this.parseSetOperation()) {
                                    currentNode.addChild(this.currentNode);
                                    this.currentNode = currentNode;
                                    b = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (b) {
            this.savedList = openStreamList;
        }
        else {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * DELETE, an optional FROM, a qualified table name, then the WHERE rule, which also accepts no
     * WHERE. Example: 'DELETE t' matches with no FROM node. A semicolon right after the name goes
     * into the name node together with the token after it (see parseQualifiedName).
     */
    private final boolean parseDelete() throws SQLException {
        if ((this.flags & 0x4) == 0x0) {
            return false;
        }
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchDelete()) {
            final ParsedQuery currentNode = new ParsedQuery(1048);
            currentNode.addChild(this.currentNode);
            if (this.matchFrom()) {
                currentNode.addChild(this.currentNode);
            }
            if (this.parseQualifiedName()) {
                currentNode.addChild(this.currentNode);
                if (this.parseWhereClause()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * INSERT, optional INTO, table, optional alias and optional column list, followed by VALUES
     * with a parenthesized list, a subquery with or without parentheses, or DEFAULT VALUES. Table,
     * alias, columns and values go to the bound Query as they are found; those calls stay made
     * even if a later part fails and the position is put back.
     */
    private final boolean parseInsert() throws SQLException {
        if ((this.flags & 0x4) == 0x0) {
            return false;
        }
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchInsert()) {
            final ParsedQuery currentNode = new ParsedQuery(1004);
            currentNode.addChild(this.currentNode);
            final boolean matchInto = this.matchInto();
            // With allowBareJoin set, a missing INTO is accepted and simply leaves no INTO node.
            if (matchInto || this.allowBareJoin) {
                if (matchInto) {
                    currentNode.addChild(this.currentNode);
                }
                if (this.parseQualifiedName()) {
                    if (this.query != null) {
                        this.query.setTable(this.currentNode);
                    }
                    currentNode.addChild(this.currentNode);
                    // The alias reaches only Query.setAlias and is never added to the tree.
                    // parseNameToken(false) refuses VALUES, SELECT and DEFAULT, so in 'INSERT INTO
                    // t VALUES (1)' the word VALUES is not taken as an alias.
                    if (this.parseNameToken(false)) {
                        if (this.query != null) {
                            this.query.setAlias(this.currentNode);
                        }
                    }
                    // parseOptionalColumnList always succeeds, leaving null when no parenthesized
                    // list follows, and the Query then receives that null as its columns.
                    if (this.parseOptionalColumnList()) {
                        if (this.query != null) {
                            this.query.setColumns(this.currentNode);
                        }
                        currentNode.addChild(this.currentNode);
                        if (this.matchValues()) {
                            currentNode.addChild(this.currentNode);
                            if (this.parseParenthesizedList()) {
                                if (this.query != null) {
                                    this.query.setValues(this.currentNode);
                                }
                                currentNode.addChild(this.currentNode);
                                this.currentNode = currentNode;
                                b = true;
                            }
                        }
                        else if (this.parseParenthesizedSubquery()) {
                            currentNode.addChild(this.currentNode);
                            this.currentNode = currentNode;
                            b = true;
                        }
                        else if (this.matchDefault()) {
                            currentNode.addChild(this.currentNode);
                            if (this.matchValues()) {
                                currentNode.addChild(this.currentNode);
                                this.currentNode = currentNode;
                                b = true;
                            }
                        }
                    }
                }
            }
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * UPDATE, table, optional alias, SET and assignments, then the WHERE rule. SET is checked
     * before any alias and is also on parseNameToken's reserved list, so 'UPDATE t SET a = 1'
     * never takes SET as the alias. With 'UPDATE t x SET ...' the alias x goes only to
     * Query.setAlias.
     */
    private final boolean parseUpdate() throws SQLException {
        if ((this.flags & 0x4) == 0x0) {
            return false;
        }
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchUpdate()) {
            final ParsedQuery currentNode = new ParsedQuery(1005);
            currentNode.addChild(this.currentNode);
            if (this.parseQualifiedName()) {
                if (this.query != null) {
                    this.query.setTable(this.currentNode);
                }
                currentNode.addChild(this.currentNode);
                boolean b2 = false;
                if (this.matchSet()) {
                    b2 = true;
                }
                else {
                    currentNode.addChild(this.currentNode);
                    if (this.parseNameToken(false)) {
                        if (this.query != null) {
                            this.query.setAlias(this.currentNode);
                        }
                        if (this.matchSet()) {
                            b2 = true;
                        }
                    }
                }
                if (b2) {
                    currentNode.addChild(this.currentNode);
                    // Assignments are read as a select list: an expression sequence in which '='
                    // and commas are items. So 'a = 1, b = 2' is one run that ends at WHERE, a
                    // reserved word.
                    if (this.parseSelectList()) {
                        if (this.query != null) {
                            this.query.setAssignments(this.currentNode);
                        }
                        currentNode.addChild(this.currentNode);
                        if (this.parseWhereClause()) {
                            currentNode.addChild(this.currentNode);
                            this.currentNode = currentNode;
                            b = true;
                        }
                    }
                }
            }
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * A name, then any run of tokens matched by matchOpenBracket or matchEndMarker, each followed
     * by another name, all kept as children of one 1016 node. The method does not put the position
     * back when it fails; each of its callers does that. A semicolon straight after the name is
     * taken into the node together with whatever token follows it.
     */
    private final boolean parseQualifiedName() throws SQLException {
        boolean b = false;
        if (this.parseNameToken(false)) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            while (true) {
                if (this.matchOpenBracket() || this.matchEndMarker()) {
                    currentNode.addChild(this.currentNode);
                    while (this.matchOpenBracket() || this.matchEndMarker()) {
                        currentNode.addChild(this.currentNode);
                    }
                    // Separators with no name after them fail the whole qualified name.
                    if (!this.parseNameToken(false)) {
                        break;
                    }
                    currentNode.addChild(this.currentNode);
                }
                else {
                    if (this.matchSemicolon()) {
                        currentNode.addChild(this.currentNode);
                        this.consumeAnyToken();
                        currentNode.addChild(this.currentNode);
                        this.currentNode = currentNode;
                        b = true;
                        break;
                    }
                    this.currentNode = currentNode;
                    b = true;
                    break;
                }
            }
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Never fails: wraps whatever parseTokenRun produced, up to end of input, in a 1006 node.
     */
    private final boolean parseStatementBody() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final ParsedQuery currentNode = new ParsedQuery(1006);
        this.parseTokenRun();
        currentNode.addChild(this.currentNode);
        this.currentNode = currentNode;
        b = true;
        return b;
    }
    
    /**
     * Reads raw text to end of input, splitting out tokens that need their own nodes. Each round
     * collects text up to a clauseStopTokens type. Unless at the end, it then takes a parameter
     * marker, escape or parenthesized list at that point, or else consumes one token as plain
     * text. The local currentNode keeps the first piece and currentNode2 the last one appended;
     * each new piece is appended to currentNode2.
     */
    private final void parseTokenRun() throws SQLException {
        this.currentNode = null;
        boolean b = false;
        ParsedQuery currentNode = null;
        ParsedQuery currentNode2 = null;
        while (!b) {
            if (this.collectUntilTokens(QueryParser.clauseStopTokens)) {
                if (currentNode == null) {
                    currentNode = this.currentNode;
                }
                else {
                    if (currentNode2 == null) {
                        currentNode.append(this.currentNode);
                    }
                    else {
                        currentNode2.append(this.currentNode);
                    }
                    currentNode2 = this.currentNode;
                }
                this.currentNode = null;
            }
            // The end piece is a 1016 node with null text and is appended like any other piece, so
            // the chain always ends with it.
            if (this.matchEndOfInput()) {
                if (currentNode == null) {
                    currentNode = this.currentNode;
                }
                else {
                    if (currentNode2 == null) {
                        currentNode.append(this.currentNode);
                    }
                    else {
                        currentNode2.append(this.currentNode);
                    }
                    currentNode2 = this.currentNode;
                }
                this.currentNode = currentNode;
                b = true;
            }
            else {
                // Example with bit 0x1: 'x = ' followed by a parameter marker, a comma and 'y'
                // gives the text 'x = ', a 1018 marker node, the comma consumed as plain text
                // because parseParenthesizedList fails on it, the text 'y', and the end node.
                if (!this.matchParameterMarker() && !this.parseEscape() && !this.parseParenthesizedList()) {
                    this.consumeAnyToken();
                }
                if (currentNode == null) {
                    currentNode = this.currentNode;
                    continue;
                }
                if (currentNode2 == null) {
                    currentNode.append(this.currentNode);
                }
                else {
                    currentNode2.append(this.currentNode);
                }
                currentNode2 = this.currentNode;
            }
        }
    }
    
    /**
     * A required expression sequence that refuses reserved words, so the list ends at FROM, WHERE,
     * GROUP, ORDER, UNION and the like; it is wrapped in a 1014 node.
     */
    private final boolean parseSelectList() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.parseExprSequence(true, false, null)) {
            final ParsedQuery currentNode = new ParsedQuery(1014);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * An absent FROM succeeds with null. Under bit 0x10 the tables are tried as an outer-join
     * escape, a bare join, then a table list, each putting the position back when it fails. If
     * none fits, or the bit is clear, savedList is cut back to its size before FROM and the clause
     * is read as a plain select list.
     */
    private final boolean parseFromClause() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchFrom()) {
            final ParsedQuery currentNode = new ParsedQuery(1008);
            int n = 0;
            if (this.savedList != null) {
                n = this.savedList.size();
            }
            currentNode.addChild(this.currentNode);
            if ((this.flags & 0x10) != 0x0 && (this.parseOuterJoinEscape() || this.parseBareJoinedTable() || this.parseTableRef())) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
            if (!b) {
                if (this.savedList != null) {
                    this.savedList.truncate(n);
                }
                if (this.parseSelectList()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Unlike the other optional clauses, an absent WHERE yields an empty 1009 node rather than
     * null. SELECT, UPDATE and DELETE trees therefore get a 1009 child even without WHERE.
     */
    private final boolean parseWhereClause() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final ParsedQuery currentNode = new ParsedQuery(1009);
        if (this.matchWhere()) {
            currentNode.addChild(this.currentNode);
            if (this.parseSearchCondition()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            this.currentNode = currentNode;
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * With bit 0x8 it reads an optional NOT, a predicate and an optional tail, or a parenthesized
     * condition and an optional tail, into a 1041 node. Tails recurse through parseBooleanTail, so
     * AND and OR nest to the right: 'a = 1 AND b = 2 OR c = 3' becomes a = 1 with a tail holding
     * AND and a condition for b = 2 that carries its own OR tail.
     */
    private final boolean parseSearchCondition() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final ParsedQuery currentNode = new ParsedQuery(1041);
        if ((this.flags & 0x8) != 0x0) {
            if (this.matchNot()) {
                currentNode.addChild(this.currentNode);
            }
            if (this.parseComparison()) {
                currentNode.addChild(this.currentNode);
                b = true;
                if (this.parseBooleanTail()) {
                    currentNode.addChild(this.currentNode);
                }
            }
            else {
                // The parenthesized form restarts at the saved position, so a NOT consumed above
                // is not kept, and this form applies only when the condition starts with an open
                // parenthesis.
                this.tokenizer.position = j;
                if (this.matchOpenParen()) {
                    currentNode.addChild(this.currentNode);
                    if (this.parseSearchCondition()) {
                        currentNode.addChild(this.currentNode);
                        if (this.matchCloseParen()) {
                            b = true;
                            currentNode.addChild(this.currentNode);
                            if (this.parseBooleanTail()) {
                                currentNode.addChild(this.currentNode);
                            }
                        }
                    }
                }
            }
        }
        if (!b) {
            // Fall back to an unstructured expression
            this.tokenizer.position = j;
            // The fallback result is the raw sequence itself, not wrapped in a 1041 node. It fails
            // only when no item matches at the start, for example when WHERE is directly followed
            // by a reserved word such as ORDER.
            if (this.parseExprSequence(true, false, null)) {
                b = true;
            }
            else {
                this.tokenizer.position = j;
            }
        }
        else {
            this.currentNode = currentNode;
        }
        return b;
    }
    
    /**
     * An optional IS TRUE, FALSE or UNKNOWN, then an optional AND or OR followed by a full search
     * condition. It succeeds if either part matched. If AND or OR matched but no condition
     * follows, the whole tail fails, and it returns false when neither part is present, which
     * callers treat as no tail.
     */
    private final boolean parseBooleanTail() throws SQLException {
        boolean b = false;
        final ParsedQuery currentNode = new ParsedQuery(1016);
        if (this.parseIsTail()) {
            currentNode.addChild(this.currentNode);
            b = true;
        }
        if (this.matchAnd() || this.matchOr()) {
            currentNode.addChild(this.currentNode);
            if (this.parseSearchCondition()) {
                currentNode.addChild(this.currentNode);
                b = true;
            }
            else {
                b = false;
            }
        }
        if (b) {
            this.currentNode = currentNode;
        }
        else {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * IS, optional NOT, then TRUE, FALSE or UNKNOWN. Anything else after IS, NULL included, puts
     * the position back to before IS; IS NULL belongs to parseIsNullPredicate.
     */
    private final boolean parseIsTail() throws SQLException {
        boolean b = false;
        final int j = this.tokenizer.position;
        final ParsedQuery currentNode = new ParsedQuery(1016);
        if (this.matchIs()) {
            currentNode.addChild(this.currentNode);
            if (this.matchNot()) {
                currentNode.addChild(this.currentNode);
            }
            if (this.matchTrue()) {
                currentNode.addChild(this.currentNode);
                b = true;
            }
            else if (this.matchFalse()) {
                currentNode.addChild(this.currentNode);
                b = true;
            }
            else if (this.matchUnknown()) {
                currentNode.addChild(this.currentNode);
                b = true;
            }
        }
        if (b) {
            this.currentNode = currentNode;
        }
        else {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Tries the predicate forms in a fixed order, going back to the saved position between them
     * because each one first consumes a left operand. Example under bit 0x8: for 'a BETWEEN 1 AND
     * 2' the plain comparison's left operand runs 'a BETWEEN 1' up to the reserved AND, no
     * operator follows, so it fails and BETWEEN is tried next.
     */
    private final boolean parseComparison() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final ParsedQuery currentNode = new ParsedQuery(1042);
        if (this.parseComparisonPredicate()) {
            currentNode.addChild(this.currentNode);
            b = true;
        }
        else {
            this.tokenizer.position = j;
            if (this.parseBetweenPredicate()) {
                currentNode.addChild(this.currentNode);
                b = true;
            }
            else {
                this.tokenizer.position = j;
                if (this.parseInPredicate()) {
                    currentNode.addChild(this.currentNode);
                    b = true;
                }
                else {
                    this.tokenizer.position = j;
                    if (this.parseLikePredicate()) {
                        currentNode.addChild(this.currentNode);
                        b = true;
                    }
                    else if (this.parseIsNullPredicate()) {
                        currentNode.addChild(this.currentNode);
                        b = true;
                    }
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
        }
        else {
            this.currentNode = currentNode;
        }
        return b;
    }
    
    /**
     * Left operand up to the word IS, then IS, optional NOT and NULL, all in one 1016 node.
     */
    private final boolean parseIsNullPredicate() throws SQLException {
        boolean b = false;
        final int j = this.tokenizer.position;
        ParsedQuery currentNode = null;
        if (this.parseOperandUntil(QueryParser.isPrefixWords)) {
            currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            if (this.matchIs()) {
                currentNode.addChild(this.currentNode);
                if (this.matchNot()) {
                    currentNode.addChild(this.currentNode);
                }
                if (this.matchNull()) {
                    currentNode.addChild(this.currentNode);
                    b = true;
                }
            }
        }
        if (b) {
            this.currentNode = currentNode;
        }
        else {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Left operand up to a comparison or equals token, the operator, then a right operand that
     * stops only at a closing parenthesis without consuming it, so an enclosing parenthesized
     * condition can still match its own. The left operand may be empty when the operator comes
     * first, so '= 5' also parses.
     */
    private final boolean parseComparisonPredicate() throws SQLException {
        boolean b = false;
        final int j = this.tokenizer.position;
        if (this.parseOperandUntil(QueryParser.comparisonStops)) {
            final ParsedQuery currentNode = new ParsedQuery(1043);
            currentNode.addChild(this.currentNode);
            if (this.matchComparisonOperator()) {
                currentNode.addChild(this.currentNode);
                if (this.parseOperandUntil(QueryParser.closeParenStops)) {
                    currentNode.addChild(this.currentNode);
                    b = true;
                }
            }
            this.currentNode = currentNode;
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Operand up to NOT or BETWEEN, optional NOT, BETWEEN, a lower bound up to AND, AND, then an
     * upper bound up to a closing parenthesis. The stop at AND ends the lower bound when bit 0x8
     * is clear, because AND is then an ordinary name to parseNameToken.
     */
    private final boolean parseBetweenPredicate() throws SQLException {
        boolean b = false;
        final int j = this.tokenizer.position;
        if (this.parseOperandUntil(QueryParser.notBetweenWords)) {
            final ParsedQuery currentNode = new ParsedQuery(1044);
            currentNode.addChild(this.currentNode);
            if (this.matchNot()) {
                currentNode.addChild(this.currentNode);
            }
            if (this.matchBetween()) {
                currentNode.addChild(this.currentNode);
                if (this.parseOperandUntil(QueryParser.andWords)) {
                    currentNode.addChild(this.currentNode);
                    if (this.matchAnd()) {
                        currentNode.addChild(this.currentNode);
                        if (this.parseOperandUntil(QueryParser.closeParenStops)) {
                            currentNode.addChild(this.currentNode);
                            this.currentNode = currentNode;
                            b = true;
                        }
                    }
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Operand up to IN or NOT, optional NOT, IN, then a parenthesized subquery or a parenthesized
     * item list. The list form puts each item, stopped at a comma or closing parenthesis, and each
     * separator into a 1007 node. An item that reads nothing acceptable, or a token other than
     * comma or closing parenthesis after one, fails the predicate. Example: 'x IN (1, 2)' gives
     * items 1 and 2 with the comma and the closing parenthesis between them.
     */
    private final boolean parseInPredicate() throws SQLException {
        boolean b = false;
        ParsedQuery currentNode = null;
        final int j = this.tokenizer.position;
        if (this.parseOperandUntil(QueryParser.inNotWords)) {
            currentNode = new ParsedQuery(1045);
            currentNode.addChild(this.currentNode);
            if (this.matchNot()) {
                currentNode.addChild(this.currentNode);
            }
            if (this.matchIn()) {
                currentNode.addChild(this.currentNode);
                if (this.parseParenthesizedQuery()) {
                    currentNode.addChild(this.currentNode);
                    b = true;
                }
                else if (this.matchOpenParen()) {
                    final ParsedQuery currentNode2 = new ParsedQuery(1007);
                    currentNode.addChild(currentNode2);
                    currentNode2.addChild(this.currentNode);
                    b = true;
                    boolean b2 = true;
                    do {
                        // An item can be empty, because parseOperandUntil succeeds when a stop
                        // comes first; 'x IN ()' therefore parses with one empty item.
                        if (this.parseOperandUntil(QueryParser.inTypes)) {
                            currentNode2.addChild(this.currentNode);
                            if (this.matchComma()) {
                                currentNode2.addChild(this.currentNode);
                            }
                            else {
                                if (!this.matchCloseParen()) {
                                    b = false;
                                    break;
                                }
                                currentNode2.addChild(this.currentNode);
                                b2 = false;
                            }
                        }
                        else {
                            b = false;
                            break;
                        }
                    } while (b && b2);
                }
            }
        }
        if (b) {
            this.currentNode = currentNode;
        }
        else {
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Operand up to LIKE or NOT, optional NOT, LIKE, then a pattern up to ESCAPE or a closing
     * parenthesis. If ESCAPE follows, exactly one more token of any kind is taken after it as the
     * escape character.
     */
    private final boolean parseLikePredicate() throws SQLException {
        boolean b = false;
        ParsedQuery currentNode = null;
        final int j = this.tokenizer.position;
        if (this.parseOperandUntil(QueryParser.likeNotWords)) {
            currentNode = new ParsedQuery(1046);
            currentNode.addChild(this.currentNode);
            if (this.matchNot()) {
                currentNode.addChild(this.currentNode);
            }
            if (this.matchLike()) {
                currentNode.addChild(this.currentNode);
                if (this.parseOperandUntil(QueryParser.escapeWords)) {
                    currentNode.addChild(this.currentNode);
                    if (this.matchEscape()) {
                        currentNode.addChild(this.currentNode);
                        this.consumeAnyToken();
                        currentNode.addChild(this.currentNode);
                    }
                    b = true;
                }
            }
        }
        if (b) {
            this.currentNode = currentNode;
        }
        else {
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Wraps a required expression sequence in a 1047 node, ending at the first stop in array. A
     * stop right at the start gives an empty operand that still succeeds.
     */
    private final boolean parseOperandUntil(final Object[] array) throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final ParsedQuery currentNode = new ParsedQuery(1047);
        if (this.parseExprSequence(true, false, array)) {
            currentNode.addChild(this.currentNode);
            b = true;
        }
        if (!b) {
            this.tokenizer.position = j;
        }
        else {
            this.currentNode = currentNode;
        }
        return b;
    }
    
    /**
     * GROUP BY with a required item list in a 1010 node; an absent GROUP BY succeeds with null.
     */
    private final boolean parseGroupByOptional() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchGroupBy()) {
            final ParsedQuery currentNode = new ParsedQuery(1010);
            currentNode.addChild(this.currentNode);
            if (this.parseExprSequence(true, false, null)) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * HAVING takes a full search condition in a 1013 node; an absent HAVING succeeds with null.
     */
    private final boolean parseHavingOptional() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchHaving()) {
            final ParsedQuery currentNode = new ParsedQuery(1013);
            currentNode.addChild(this.currentNode);
            if (this.parseSearchCondition()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * FOR UPDATE, with an optional OF and column list, calls Query.setForUpdate; FOR READ ONLY
     * calls setReadOnly; no FOR succeeds with null. Any other word after FOR, READ without ONLY,
     * or OF without a list fails and puts the position back to before FOR. The callbacks run only
     * after every part matched.
     */
    private final boolean parseForUpdateOptional() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchFor()) {
            final ParsedQuery currentNode = new ParsedQuery(1040);
            currentNode.addChild(this.currentNode);
            if (this.matchUpdate()) {
                currentNode.addChild(this.currentNode);
                if (this.matchOf()) {
                    currentNode.addChild(this.currentNode);
                    if (this.parseSelectList()) {
                        currentNode.addChild(this.currentNode);
                        this.currentNode = currentNode;
                        if (this.query != null) {
                            this.query.setForUpdate(true);
                        }
                        b = true;
                    }
                }
                else {
                    this.currentNode = currentNode;
                    if (this.query != null) {
                        this.query.setForUpdate(true);
                    }
                    b = true;
                }
            }
            else if (this.matchRead()) {
                currentNode.addChild(this.currentNode);
                if (this.matchOnly()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    if (this.query != null) {
                        this.query.setReadOnly(true);
                    }
                    b = true;
                }
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * UNION, INTERSECT or EXCEPT, optional ALL, optional CORRESPONDING with its BY list, then the
     * right operand. No operator succeeds with null. The right operand is a query specification
     * whose own parseSetOperation reads any further operator, so chains nest to the right.
     */
    private final boolean parseSetOperation() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchSetOperator()) {
            final ParsedQuery currentNode = new ParsedQuery(1011);
            currentNode.addChild(this.currentNode);
            if (this.parseAllOptional()) {
                currentNode.addChild(this.currentNode);
                if (this.parseCorrespondingOptional()) {
                    currentNode.addChild(this.currentNode);
                    if (this.parseSetOperand()) {
                        currentNode.addChild(this.currentNode);
                        this.currentNode = currentNode;
                        b = true;
                    }
                }
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * CORRESPONDING, optionally followed by BY and a parenthesized column list; absent
     * CORRESPONDING succeeds with null.
     */
    private final boolean parseCorrespondingOptional() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchCorresponding()) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            if (this.parseCorrespondingByOptional()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * BY without a parenthesized list fails, which also fails the enclosing CORRESPONDING.
     */
    private final boolean parseCorrespondingByOptional() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchBy()) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            if (this.parseParenthesizedList()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            this.currentNode = null;
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * The right side of a set operator: a query specification, or else any required expression
     * sequence, which covers a parenthesized operand such as '(SELECT ...)' through
     * parseParenthesizedQuery.
     */
    private final boolean parseSetOperand() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.parseQuerySpecification()) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
            b = true;
        }
        else if (this.parseExprSequence(true, false, null)) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * ORDER BY with a required item list in a 1012 node. Words such as ASC and DESC are not
     * reserved, so they stay in the list as names; an absent ORDER BY succeeds with null.
     */
    private final boolean parseOrderByOptional() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchOrderBy()) {
            final ParsedQuery currentNode = new ParsedQuery(1012);
            currentNode.addChild(this.currentNode);
            if (this.parseExprSequence(true, false, null)) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * WITH and a required expression sequence in a 1050 node, read after the rest of the query
     * expression; an absent WITH succeeds with null.
     */
    private final boolean parseWithOptional() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchWith()) {
            final ParsedQuery currentNode = new ParsedQuery(1050);
            currentNode.addChild(this.currentNode);
            if (this.parseExprSequence(true, false, null)) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        else {
            b = true;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Always succeeds; the result is null when ALL is absent.
     */
    private final boolean parseAllOptional() throws SQLException {
        this.currentNode = null;
        if (this.matchAll()) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
        }
        return true;
    }
    
    /**
     * Always succeeds; the result is null when no parenthesized list follows.
     */
    private final boolean parseOptionalColumnList() throws SQLException {
        this.currentNode = null;
        if (this.parseParenthesizedList()) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
        }
        return true;
    }
    
    /**
     * Leaves the matched UNION, INTERSECT or EXCEPT word node in currentNode. Each matcher puts
     * the position back when it fails, so the next one tries from the same place.
     */
    private final boolean matchSetOperator() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if (this.matchUnion()) {
            b = true;
        }
        else if (this.matchIntersect()) {
            b = true;
        }
        else if (this.matchExcept()) {
            b = true;
        }
        else {
            this.currentNode = null;
        }
        if (!b) {
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Collects a run of expression items until one of the stop words or token types is
     * seen (without consuming it) or no further item matches.
     */
    private final boolean parseExprSequence(final boolean required, final boolean allowKeywords, final Object[] stopWords) throws SQLException {
        boolean b = false;
        boolean more = true;
        boolean stopped = false;
        ParsedQuery first = null;
        // Each round first peeks at every stop entry; if one matches, the sequence ends with
        // success, even before any item, so an operand can be empty. Otherwise one item is taken
        // from the alternatives below and appended to the first item.
        while (more) {
            this.currentNode = null;
            if (stopWords != null) {
                for (int i = 0; i < stopWords.length; ++i) {
                    boolean found;
                    if (stopWords[i] instanceof Integer) {
                        // Peek mode, with true as the last argument, puts the position back and
                        // builds no node, so the stop token stays for the caller.
                        found = this.matchTokenType(((Integer) stopWords[i]).intValue(), 1016, true);
                    }
                    else {
                        found = this.matchWord((String) stopWords[i], true);
                    }
                    if (found) {
                        stopped = true;
                        more = false;
                        b = true;
                    }
                }
            }
            if (!stopped) {
                // Items: a name (reserved words only when allowKeywords is set), the tokens
                // matchOpenBracket and matchEndMarker test, literals, strings, escapes, parameter
                // markers, commas, comparison operators, equals, a parenthesized query, a
                // parenthesized list, or a CASE expression. The query form comes before the
                // general list, so '(SELECT ...)' keeps its query structure.
                if (!this.parseNameToken(allowKeywords) && !this.matchOpenBracket() && !this.matchEndMarker() && !this.parseLiteralToken() && !this.parseStringLiteral() && !this.parseEscape() && !this.matchParameterMarker() && !this.matchComma() && !this.matchComparisonOperator() && !this.matchEquals() && !this.parseParenthesizedQuery() && !this.parseParenthesizedList() && !this.parseCaseExpression()) {
                    // required matters only when nothing has matched yet: false then gives success
                    // with null, and true gives failure. Once an item has matched, b is already
                    // true. Example: parseParenthesizedList passes false, so '()' is accepted with
                    // no contents.
                    if (!required) {
                        this.currentNode = null;
                        b = true;
                    }
                    more = false;
                    continue;
                }
                if (first == null) {
                    first = this.currentNode;
                }
                else {
                    first.append(this.currentNode);
                }
                b = true;
            }
        }
        if (!b) {
            this.currentNode = null;
        }
        else {
            this.currentNode = first;
        }
        return b;
    }
    
    /**
     * An open parenthesis, an optional item sequence with reserved words allowed, then a closing
     * parenthesis. The contents hang under the open-parenthesis node, and the closing-parenthesis
     * node is its sibling in the 1007 node, so nested parentheses form a nested tree.
     */
    private final boolean parseParenthesizedList() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchOpenParen()) {
            final ParsedQuery currentNode = new ParsedQuery(1007);
            currentNode.addChild(this.currentNode);
            final ParsedQuery currentNode2 = this.currentNode;
            if (this.parseExprSequence(false, true, null)) {
                currentNode2.addChild(this.currentNode);
                if (this.matchCloseParen()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Same layout as parseParenthesizedList, but the contents must be a query specification. If
     * the query bits are off or no SELECT follows, the position goes back to before the open
     * parenthesis.
     */
    private final boolean parseParenthesizedQuery() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchOpenParen()) {
            final ParsedQuery currentNode = new ParsedQuery(1007);
            currentNode.addChild(this.currentNode);
            final ParsedQuery currentNode2 = this.currentNode;
            if (this.parseQuerySpecification()) {
                currentNode2.addChild(this.currentNode);
                if (this.matchCloseParen()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Like parseParenthesizedQuery, but a SELECT without parentheses is also accepted and returned
     * as the query specification's own node.
     */
    private final boolean parseParenthesizedSubquery() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchOpenParen()) {
            final ParsedQuery currentNode = new ParsedQuery(1007);
            currentNode.addChild(this.currentNode);
            final ParsedQuery currentNode2 = this.currentNode;
            if (this.parseQuerySpecification()) {
                currentNode2.addChild(this.currentNode);
                if (this.matchCloseParen()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        else if (this.parseQuerySpecification()) {
            b = true;
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Needs bit 0x2. It peeks for an open brace at level 0, which changes no text, then tries the
     * specific escape forms in order, each putting the position back when it fails. The generic
     * form, which accepts any braced text, runs last and only when the features allow it;
     * otherwise an unknown escape fails and is left for the caller to read as plain tokens.
     */
    private final boolean parseEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        if ((this.flags & 0x2) == 0x0) {
            return false;
        }
        final int j = this.tokenizer.position;
        if (this.matchOpenBrace(0)) {
            this.tokenizer.position = j;
            if (!this.parseCallEscape() && !this.parseFunctionEscape() && !this.parseOuterJoinEscape() && !this.parseTimeEscape() && !this.parseDateEscape() && !this.parseTimestampEscape() && !this.parseLikeEscapeClause()) {
                if (this.isFeatureEnabled() && this.parseGenericEscape()) {
                    b = true;
                }
            }
            else {
                b = true;
            }
            if (!b) {
                this.tokenizer.position = j;
                this.currentNode = null;
            }
            return b;
        }
        this.tokenizer.position = j;
        return false;
    }
    
    /**
     * {T ...} at the level lookupFeature gives for 8193. At level 1, matchOpenBrace and
     * matchTimeFlag blank their nodes: the text becomes a single space and the type 1020.
     * parseLiteralEscapeTail reads the rest.
     */
    private final boolean parseTimeEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final int level = this.lookupFeature(8193);
        if (this.matchOpenBrace(level)) {
            final ParsedQuery currentNode = new ParsedQuery(8193);
            currentNode.addChild(this.currentNode);
            if (this.matchTimeFlag(level)) {
                currentNode.addChild(this.currentNode);
                if (this.parseLiteralEscapeTail(currentNode, level)) {
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Same as parseTimeEscape for the D flag word at the 8194 level.
     */
    private final boolean parseDateEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final int level = this.lookupFeature(8194);
        if (this.matchOpenBrace(level)) {
            final ParsedQuery currentNode = new ParsedQuery(8194);
            currentNode.addChild(this.currentNode);
            if (this.matchDateFlag(level)) {
                currentNode.addChild(this.currentNode);
                if (this.parseLiteralEscapeTail(currentNode, level)) {
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Same as parseTimeEscape for the TS flag word at the 8196 level. matchWord compares whole
     * words, so T and TS cannot be mistaken for each other.
     */
    private final boolean parseTimestampEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final int level = this.lookupFeature(8196);
        if (this.matchOpenBrace(level)) {
            final ParsedQuery currentNode = new ParsedQuery(8196);
            currentNode.addChild(this.currentNode);
            if (this.matchTimestampFlag(level)) {
                currentNode.addChild(this.currentNode);
                if (this.parseLiteralEscapeTail(currentNode, level)) {
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * The ESCAPE clause at the 8212 level. The ESCAPE word itself is never blanked, unlike the
     * flag words of the other escapes.
     */
    private final boolean parseLikeEscapeClause() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final int level = this.lookupFeature(8212);
        if (this.matchOpenBrace(level)) {
            final ParsedQuery currentNode = new ParsedQuery(8212);
            currentNode.addChild(this.currentNode);
            if (this.matchEscape()) {
                currentNode.addChild(this.currentNode);
                if (this.parseLiteralEscapeTail(currentNode, level)) {
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Level 2 requires exactly one string literal and a closing brace, and keeps the node's escape
     * type. Any other level reads the rest as raw text through parseEscapeBody and turns the node
     * into a plain 1016 node. Example at level 1: '{T x}' yields a blanked brace, a blanked T, the
     * text x and a blanked closing brace.
     */
    private final boolean parseLiteralEscapeTail(final ParsedQuery currentNode, final int level) throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (level == 2) {
            if (this.parseStringLiteral()) {
                currentNode.addChild(this.currentNode);
                if (this.matchCloseBrace(level)) {
                    currentNode.addChild(this.currentNode);
                    b = true;
                }
            }
        }
        else {
            this.parseEscapeBody(level);
            currentNode.addChild(this.currentNode);
            currentNode.type = 1016;
            b = true;
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * {FN ...}: at level 2 a function name, whose node type ScalarFunctions.nodeType picks, an
     * argument list and a closing brace. At other levels it reads the raw body, as
     * parseLiteralEscapeTail does.
     */
    private final boolean parseFunctionEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final int level = this.lookupFeature(8200);
        if (this.matchOpenBrace(level)) {
            final ParsedQuery currentNode = new ParsedQuery(8200);
            currentNode.addChild(this.currentNode);
            if (this.matchFunctionFlag(level)) {
                currentNode.addChild(this.currentNode);
                if (level == 2) {
                    if (this.parseFunctionName()) {
                        currentNode.addChild(this.currentNode);
                        if (this.parseArgumentList()) {
                            currentNode.addChild(this.currentNode);
                            if (this.matchCloseBrace(level)) {
                                currentNode.addChild(this.currentNode);
                                this.currentNode = currentNode;
                                b = true;
                            }
                        }
                    }
                }
                else {
                    this.parseEscapeBody(level);
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    currentNode.type = 1016;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Tries the braced form with a parameter marker, '=', CALL, name and arguments at the 8210
     * level first, then the braced CALL, name and arguments at the 8209 level. The first form
     * needs matchParameterMarker, which works only with bit 0x1, so without that bit only the
     * second can match.
     */
    private final boolean parseCallEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final int level = this.lookupFeature(8210);
        if (this.matchOpenBrace(level)) {
            final ParsedQuery currentNode = new ParsedQuery(8210);
            currentNode.addChild(this.currentNode);
            if (this.matchParameterMarker()) {
                currentNode.addChild(this.currentNode);
                if (this.matchEquals()) {
                    currentNode.addChild(this.currentNode);
                    if (this.matchCall()) {
                        currentNode.addChild(this.currentNode);
                        if (this.parseCallEscapeTail(currentNode, level)) {
                            this.currentNode = currentNode;
                            b = true;
                        }
                    }
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
            // The first attempt may have moved the tokenizer; going back to j makes the second
            // attempt start at the open brace again.
            final int level2 = this.lookupFeature(8209);
            if (this.matchOpenBrace(level2)) {
                final ParsedQuery currentNode2 = new ParsedQuery(8209);
                currentNode2.addChild(this.currentNode);
                if (this.matchCall()) {
                    currentNode2.addChild(this.currentNode);
                    if (this.parseCallEscapeTail(currentNode2, level2)) {
                        this.currentNode = currentNode2;
                        b = true;
                    }
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Level 2: a qualified procedure name, an optional argument list and a closing brace. Other
     * levels: the raw body up to the closing brace, and the node becomes a plain 1016 node.
     */
    private final boolean parseCallEscapeTail(final ParsedQuery currentNode, final int level) throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (level == 2) {
            if (this.parseQualifiedName()) {
                currentNode.addChild(this.currentNode);
                if (this.parseArgumentList()) {
                    currentNode.addChild(this.currentNode);
                    if (this.matchCloseBrace(level)) {
                        currentNode.addChild(this.currentNode);
                        b = true;
                    }
                }
            }
        }
        else {
            this.parseEscapeBody(level);
            currentNode.addChild(this.currentNode);
            currentNode.type = 1016;
            b = true;
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Parses a call written without escape braces and wraps it in synthesized braces.
     */
    private final boolean parseCallStatement() throws SQLException {
        // Reads the same two call forms as parseCallEscape when the input has no braces. A 1016
        // node with text '{' is made first and parseCallStatementTail adds a '}' node, so the tree
        // holds the braced form. The result is wrapped in a 1006 node, like parseStatementBody's,
        // and the rule is not gated by bit 0x4.
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final ParsedQuery currentNode = new ParsedQuery(1006);
        final ParsedQuery currentNode2 = new ParsedQuery(8210);
        this.currentNode = new ParsedQuery(1016);
        this.currentNode.text = QueryParser.openBrace;
        currentNode2.addChild(this.currentNode);
        if (this.matchParameterMarker()) {
            currentNode2.addChild(this.currentNode);
            if (this.matchEquals()) {
                currentNode2.addChild(this.currentNode);
                if (this.matchCall()) {
                    currentNode2.addChild(this.currentNode);
                    if (this.parseCallStatementTail(currentNode2)) {
                        currentNode.addChild(currentNode2);
                        this.currentNode = currentNode;
                        b = true;
                    }
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
            // Second form, a plain CALL with name and arguments. The earlier brace node belongs to
            // the discarded first attempt, so a fresh one is made.
            final ParsedQuery currentNode3 = new ParsedQuery(8209);
            this.currentNode = new ParsedQuery(1016);
            this.currentNode.text = QueryParser.openBrace;
            currentNode3.addChild(this.currentNode);
            if (this.matchCall()) {
                currentNode3.addChild(this.currentNode);
                if (this.parseCallStatementTail(currentNode3)) {
                    currentNode.addChild(currentNode3);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        else {
            this.bracesUsed = true;
        }
        return b;
    }
    
    /**
     * parseArgumentList succeeds without parentheses, so 'CALL p' alone is accepted and ends with
     * the synthesized closing brace.
     */
    private final boolean parseCallStatementTail(final ParsedQuery currentNode) throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.parseQualifiedName()) {
            currentNode.addChild(this.currentNode);
            if (this.parseArgumentList()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = new ParsedQuery(1016);
                this.currentNode.text = QueryParser.closeBrace;
                currentNode.addChild(this.currentNode);
                b = true;
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * {OJ ...}: at level 2 a joined table in which INNER JOIN is refused, then a closing brace; at
     * other levels the raw body. The 8208 level is always 2 under bit 0x10. inSelectItem is set
     * for the whole attempt, so every table inside is recorded, and it is cleared afterwards
     * whether or not the escape matched.
     */
    private final boolean parseOuterJoinEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        this.inSelectItem = true;
        final int j = this.tokenizer.position;
        final int level = this.lookupFeature(8208);
        if (this.matchOpenBrace(level)) {
            final ParsedQuery currentNode = new ParsedQuery(8208);
            currentNode.addChild(this.currentNode);
            if (this.matchOuterJoinFlag(level)) {
                currentNode.addChild(this.currentNode);
                if (level == 2) {
                    if (this.parseJoinedTable(true)) {
                        currentNode.addChild(this.currentNode);
                        if (this.matchCloseBrace(level)) {
                            currentNode.addChild(this.currentNode);
                            this.currentNode = currentNode;
                            b = true;
                        }
                    }
                }
                else {
                    this.parseEscapeBody(level);
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    currentNode.type = 1016;
                    b = true;
                }
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        this.inSelectItem = false;
        return b;
    }
    
    /**
     * A join written without escape braces, with INNER JOIN allowed. inSelectItem is set for the
     * attempt, as in parseOuterJoinEscape.
     */
    private final boolean parseBareJoinedTable() throws SQLException {
        boolean b = false;
        this.inSelectItem = true;
        b = this.parseJoinedTable(false);
        this.inSelectItem = false;
        return b;
    }
    
    /**
     * A table ref, a join kind, a table factor, ON and a condition; parseJoinKind sets the node's
     * type. The size of savedList is noted first, so entries from table refs of a failed attempt
     * are removed along with the position. Example under bit 0x10: 'a LEFT OUTER JOIN b ON x = y'
     * records a and b. The right side first tries a nested join at b, fails at ON, and falls back
     * to the table ref b.
     */
    private final boolean parseJoinedTable(final boolean b) throws SQLException {
        boolean b2 = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        int n = 0;
        if (this.savedList != null) {
            n = this.savedList.size();
        }
        if (this.parseTableRef()) {
            final ParsedQuery currentNode = new ParsedQuery(1016);
            currentNode.addChild(this.currentNode);
            if (this.parseJoinKind(currentNode, b)) {
                currentNode.addChild(this.currentNode);
                if (this.parseTableFactor(b)) {
                    currentNode.addChild(this.currentNode);
                    if (this.matchOn()) {
                        currentNode.addChild(this.currentNode);
                        if (this.parseOnClause()) {
                            currentNode.addChild(this.currentNode);
                            this.currentNode = currentNode;
                            b2 = true;
                        }
                    }
                }
            }
        }
        if (!b2) {
            if (this.savedList != null) {
                this.savedList.truncate(n);
            }
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b2;
    }
    
    /**
     * The right side of a join: a nested join if one parses, otherwise a single table ref after
     * savedList is cut back again. So 'a LEFT OUTER JOIN b LEFT OUTER JOIN c ON p ON q' nests to
     * the right, the inner join taking ON p.
     */
    private final boolean parseTableFactor(final boolean b) throws SQLException {
        this.currentNode = null;
        int n = 0;
        if (this.savedList != null) {
            n = this.savedList.size();
        }
        if (this.parseJoinedTable(b)) {
            return true;
        }
        if (this.savedList != null) {
            this.savedList.truncate(n);
        }
        return this.parseTableRef();
    }
    
    /**
     * INNER JOIN, refused when b is true, sets the join node's type to 1049. LEFT, RIGHT or FULL
     * set 1035, 1036 or 1037 and must be followed by OUTER JOIN. Plain JOIN, LEFT JOIN without
     * OUTER, and CROSS JOIN are not accepted. A type set before a later word fails does no harm,
     * because the caller drops that node when the join fails.
     */
    private final boolean parseJoinKind(final ParsedQuery currentNode, final boolean b) throws SQLException {
        boolean b2 = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final ParsedQuery currentNode2 = new ParsedQuery(1016);
        if (!b && this.matchInner()) {
            currentNode.type = 1049;
            currentNode2.addChild(this.currentNode);
            if (this.matchJoin()) {
                currentNode2.addChild(this.currentNode);
                this.currentNode = currentNode2;
                b2 = true;
            }
        }
        else {
            if (this.matchLeft()) {
                currentNode.type = 1035;
                currentNode2.addChild(this.currentNode);
                b2 = true;
            }
            else if (this.matchRight()) {
                currentNode.type = 1036;
                currentNode2.addChild(this.currentNode);
                b2 = true;
            }
            else if (this.matchFull()) {
                currentNode.type = 1037;
                currentNode2.addChild(this.currentNode);
                b2 = true;
            }
            if (b2) {
                b2 = false;
                if (this.matchWord("outer", false)) {
                    currentNode2.addChild(this.currentNode);
                    if (this.matchWord("join", false)) {
                        currentNode2.addChild(this.currentNode);
                        this.currentNode = currentNode2;
                        b2 = true;
                    }
                }
            }
        }
        if (!b2) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b2;
    }
    
    /**
     * A qualified name, an optional alias, and under bit 0x10 an optional comma with another table
     * ref, nested to the right. parseOptionalAlias never fails, so success depends only on the
     * name. With bit 0x10 and a live savedList an entry is recorded, unless isJoinAhead sees a
     * join keyword next.
     */
    private final boolean parseTableRef() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.parseQualifiedName()) {
            final ParsedQuery currentNode = new ParsedQuery(1023);
            currentNode.addChild(this.currentNode);
            Object[] array = null;
            // Record the table name and, below, its alias
            if ((this.flags & 0x10) != 0x0 && this.savedList != null && !this.isJoinAhead()) {
                // array[0] reads currentNode after isJoinAhead has run in the condition above.
                // That works because isJoinAhead puts currentNode back after peeking.
                array = new Object[2];
                array[0] = this.currentNode;
                this.savedList.add(array);
            }
            if (this.parseOptionalAlias()) {
                currentNode.addChild(this.currentNode);
                b = true;
                // isJoinAhead is asked again after the alias, since a join keyword may follow the
                // alias rather than the name; when it does, the entry keeps a null alias.
                if (this.savedList != null && array != null && !this.isJoinAhead()) {
                    array[1] = this.currentNode;
                }
            }
            if ((this.flags & 0x10) != 0x0 && this.matchComma()) {
                currentNode.addChild(this.currentNode);
                if (this.parseTableRef()) {
                    currentNode.addChild(this.currentNode);
                }
            }
            if (b) {
                this.currentNode = currentNode;
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Peeks at the next word and reports whether it is CROSS, LEFT, RIGHT, FULL, INNER or ON,
     * ignoring case. Both tokenizer.position and currentNode are put back, so the caller's pending
     * node survives the peek. It is always false while inSelectItem is set.
     */
    private final boolean isJoinAhead() throws SQLException {
        if (this.inSelectItem) {
            return false;
        }
        boolean b = false;
        final ParsedQuery currentNode = this.currentNode;
        final int j = this.tokenizer.position;
        if (this.matchTokenType(9, 1016, false) && (this.currentNode.text.equalsIgnoreCase("CROSS") || this.currentNode.text.equalsIgnoreCase("LEFT") || this.currentNode.text.equalsIgnoreCase("RIGHT") || this.currentNode.text.equalsIgnoreCase("FULL") || this.currentNode.text.equalsIgnoreCase("INNER") || this.currentNode.text.equalsIgnoreCase("ON"))) {
            b = true;
        }
        this.currentNode = currentNode;
        this.tokenizer.position = j;
        return b;
    }
    
    private final boolean parseOptionalAlias() throws SQLException {
        // currentNode ends up holding the alias node with its trailing run, or null. Reserved
        // words are refused, so in 'FROM t WHERE ...' WHERE is not taken as an alias.
        this.currentNode = null;
        // The alias is optional, so this always succeeds
        this.parseNameToken(false);
        return true;
    }
    
    /**
     * The join condition is a required expression sequence. It ends at the first reserved word,
     * such as ON, WHERE or LEFT, which lets an outer ON belong to the enclosing join.
     */
    private final boolean parseOnClause() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final ParsedQuery currentNode = new ParsedQuery(1038);
        final int j = this.tokenizer.position;
        if (this.parseExprSequence(true, false, null)) {
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
            b = true;
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = currentNode;
        }
        return b;
    }
    
    /**
     * No open parenthesis gives an empty 1007 node and success; '()' gives just the two
     * parenthesis nodes. Otherwise the comma-separated arguments go between them and a closing
     * parenthesis is required.
     */
    private final boolean parseArgumentList() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final ParsedQuery currentNode = new ParsedQuery(1007);
        final int j = this.tokenizer.position;
        if (this.matchOpenParen()) {
            currentNode.addChild(this.currentNode);
            if (this.matchCloseParen()) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
            else {
                this.parseArguments();
                currentNode.addChild(this.currentNode);
                if (this.matchCloseParen()) {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                    b = true;
                }
            }
        }
        else {
            this.currentNode = currentNode;
            b = true;
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Right-recursive: one argument, then, if a comma follows, the comma and the rest of the list
     * are appended to the first argument. '(a, b, c)' therefore gives the chain a, comma, b,
     * comma, c, with one recursion level per comma.
     */
    private final void parseArguments() throws SQLException {
        this.currentNode = null;
        this.parseArgument();
        final ParsedQuery currentNode = this.currentNode;
        if (this.matchComma()) {
            currentNode.append(this.currentNode);
            this.parseArguments();
            currentNode.append(this.currentNode);
            this.currentNode = currentNode;
        }
        else {
            this.currentNode = currentNode;
        }
    }
    
    /**
     * Never fails: an argument with no tokens is a 1024 node around null.
     */
    private final void parseArgument() throws SQLException {
        this.currentNode = null;
        final ParsedQuery currentNode = new ParsedQuery(1024);
        this.parseArgumentTokens();
        currentNode.addChild(this.currentNode);
        this.currentNode = currentNode;
    }
    
    /**
     * Takes argument tokens greedily by recursion, appending each later token to the first. Commas
     * and closing parentheses are not among the alternatives, so they end the argument. Recursion
     * depth grows with the number of tokens in one argument.
     */
    private final void parseArgumentTokens() throws SQLException {
        this.currentNode = null;
        if (this.parseNameToken(true) || this.parseLiteralToken() || this.parseStringLiteral() || this.matchOpenBracket() || this.matchEndMarker() || this.matchParameterMarker() || this.matchSemicolon() || this.matchEquals() || this.parseParenthesizedQuery() || this.parseEscape() || this.parseParenthesizedList()) {
            final ParsedQuery currentNode = this.currentNode;
            this.parseArgumentTokens();
            currentNode.append(this.currentNode);
            this.currentNode = currentNode;
        }
    }
    
    /**
     * Reads raw escape contents up to and including the closing brace, or to end of input. Text
     * runs end at a parameter marker or a brace. A nested escape or a marker gets its own node,
     * and any other stop token is taken as plain text. The method then recurses for the rest,
     * appending each piece to the first. An open brace that parseEscape cannot read therefore
     * becomes plain text, and the next closing brace ends this body.
     */
    private final void parseEscapeBody(final int level) throws SQLException {
        this.currentNode = null;
        ParsedQuery currentNode = null;
        if (this.collectUntilTokens(QueryParser.exprStopTokens)) {
            if (currentNode == null) {
                currentNode = this.currentNode;
            }
            else {
                currentNode.append(this.currentNode);
            }
            this.currentNode = null;
        }
        // The closing brace is blanked at level 1, as the opening one was, so the two stay in
        // step.
        if (!this.matchEndOfInput() && !this.matchCloseBrace(level)) {
            if (!this.parseEscape() && !this.matchParameterMarker()) {
                this.consumeAnyToken();
            }
            if (currentNode == null) {
                currentNode = this.currentNode;
            }
            else {
                currentNode.append(this.currentNode);
            }
            this.parseEscapeBody(level);
            currentNode.append(this.currentNode);
            this.currentNode = currentNode;
        }
        else {
            if (currentNode == null) {
                currentNode = this.currentNode;
            }
            else {
                currentNode.append(this.currentNode);
            }
            this.currentNode = currentNode;
        }
    }
    
    /**
     * GROUP followed by BY, with the BY node as a child of the GROUP node. GROUP alone puts the
     * position back and fails.
     */
    private final boolean matchGroupBy() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchWord("group", false)) {
            final ParsedQuery currentNode = this.currentNode;
            if (this.matchWord("by", false)) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    /**
     * Each single-word matcher hands its literal to matchWord, which compares it
     * case-insensitively with a type 9 token and consumes the word together with the run that
     * follows it.
     */
    private final boolean matchHaving() throws SQLException {
        return this.matchWord("having", false);
    }
    
    private final boolean matchFor() throws SQLException {
        return this.matchWord("for", false);
    }
    
    private final boolean matchOf() throws SQLException {
        return this.matchWord("of", false);
    }
    
    private final boolean matchRead() throws SQLException {
        return this.matchWord("read", false);
    }
    
    private final boolean matchOnly() throws SQLException {
        return this.matchWord("only", false);
    }
    
    private final boolean matchCase() throws SQLException {
        return this.matchWord("case", false);
    }
    
    /**
     * ORDER BY is matched like GROUP BY, with BY as a child of ORDER.
     */
    private final boolean matchOrderBy() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchWord("order", false)) {
            final ParsedQuery currentNode = this.currentNode;
            if (this.matchWord("by", false)) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    private final boolean matchWith() throws SQLException {
        return this.matchWord("with", false);
    }
    
    private final boolean matchUnion() throws SQLException {
        return this.matchWord("union", false);
    }
    
    private final boolean matchIntersect() throws SQLException {
        return this.matchWord("intersect", false);
    }
    
    private final boolean matchExcept() throws SQLException {
        return this.matchWord("except", false);
    }
    
    private final boolean matchBy() throws SQLException {
        return this.matchWord("by", false);
    }
    
    /**
     * CREATE TABLE is matched like GROUP BY, with TABLE as a child of CREATE.
     */
    private final boolean parseCreateKeywords() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchWord("create", false)) {
            final ParsedQuery currentNode = this.currentNode;
            if (this.matchWord("table", false)) {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        return b;
    }
    
    private final boolean matchSelect() throws SQLException {
        return this.matchWord("select", false);
    }
    
    private final boolean matchFrom() throws SQLException {
        return this.matchWord("from", false);
    }
    
    private final boolean matchWhere() throws SQLException {
        return this.matchWord("where", false);
    }
    
    private final boolean matchNot() throws SQLException {
        return this.matchWord("not", false);
    }
    
    private final boolean matchNull() throws SQLException {
        return this.matchWord("null", false);
    }
    
    private final boolean matchBetween() throws SQLException {
        return this.matchWord("between", false);
    }
    
    private final boolean matchLike() throws SQLException {
        return this.matchWord("like", false);
    }
    
    private final boolean matchIn() throws SQLException {
        return this.matchWord("in", false);
    }
    
    private final boolean matchAll() throws SQLException {
        return this.matchWord("all", false);
    }
    
    private final boolean matchCorresponding() throws SQLException {
        return this.matchWord("corresponding", false);
    }
    
    private final boolean matchAnd() throws SQLException {
        return this.matchWord("and", false);
    }
    
    private final boolean matchOr() throws SQLException {
        return this.matchWord("or", false);
    }
    
    private final boolean matchIs() throws SQLException {
        return this.matchWord("is", false);
    }
    
    private final boolean matchTrue() throws SQLException {
        return this.matchWord("true", false);
    }
    
    private final boolean matchFalse() throws SQLException {
        return this.matchWord("false", false);
    }
    
    private final boolean matchUnknown() throws SQLException {
        return this.matchWord("unknown", false);
    }
    
    private final boolean matchInsert() throws SQLException {
        return this.matchWord("insert", false);
    }
    
    private final boolean matchDelete() throws SQLException {
        return this.matchWord("delete", false);
    }
    
    private final boolean matchSet() throws SQLException {
        return this.matchWord("set", false);
    }
    
    private final boolean matchInto() throws SQLException {
        return this.matchWord("into", false);
    }
    
    private final boolean matchUpdate() throws SQLException {
        return this.matchWord("update", false);
    }
    
    private final boolean matchValues() throws SQLException {
        return this.matchWord("values", false);
    }
    
    private final boolean matchDefault() throws SQLException {
        return this.matchWord("default", false);
    }
    
    /**
     * Upper-case literals here behave exactly like the lower-case ones elsewhere, since matchWord
     * ignores case.
     */
    private final boolean matchOn() throws SQLException {
        return this.matchWord("ON", false);
    }
    
    private final boolean matchInner() throws SQLException {
        return this.matchWord("INNER", false);
    }
    
    private final boolean matchJoin() throws SQLException {
        return this.matchWord("JOIN", false);
    }
    
    private final boolean matchLeft() throws SQLException {
        return this.matchWord("left", false);
    }
    
    private final boolean matchRight() throws SQLException {
        return this.matchWord("right", false);
    }
    
    private final boolean matchFull() throws SQLException {
        return this.matchWord("full", false);
    }
    
    /**
     * The OJ flag word. At level 1 its node is blanked to a single-space 1020 node, like the
     * braces, so only the markup loses its text while the contents keep theirs.
     */
    private final boolean matchOuterJoinFlag(final int n) throws SQLException {
        final boolean matchWord = this.matchWord("OJ", false);
        if (matchWord && n == 1) {
            this.currentNode.text = " ";
            this.currentNode.type = 1020;
        }
        return matchWord;
    }
    
    private final boolean matchCall() throws SQLException {
        return this.matchWord("CALL", false);
    }
    
    /**
     * The FN flag word, blanked at level 1 in the same way as OJ.
     */
    private final boolean matchFunctionFlag(final int n) throws SQLException {
        final boolean matchWord = this.matchWord("FN", false);
        if (matchWord && n == 1) {
            this.currentNode.text = " ";
            this.currentNode.type = 1020;
        }
        return matchWord;
    }
    
    /**
     * The D flag word, blanked at level 1 in the same way as OJ.
     */
    private final boolean matchDateFlag(final int n) throws SQLException {
        final boolean matchWord = this.matchWord("D", false);
        if (matchWord && n == 1) {
            this.currentNode.text = " ";
            this.currentNode.type = 1020;
        }
        return matchWord;
    }
    
    /**
     * The T flag word, blanked at level 1 in the same way as OJ.
     */
    private final boolean matchTimeFlag(final int n) throws SQLException {
        final boolean matchWord = this.matchWord("T", false);
        if (matchWord && n == 1) {
            this.currentNode.text = " ";
            this.currentNode.type = 1020;
        }
        return matchWord;
    }
    
    /**
     * The TS flag word, blanked at level 1 in the same way as OJ.
     */
    private final boolean matchTimestampFlag(final int n) throws SQLException {
        final boolean matchWord = this.matchWord("TS", false);
        if (matchWord && n == 1) {
            this.currentNode.text = " ";
            this.currentNode.type = 1020;
        }
        return matchWord;
    }
    
    private final boolean matchEscape() throws SQLException {
        return this.matchWord("ESCAPE", false);
    }
    
    /**
     * One type 9 token as the function name. ScalarFunctions.nodeType picks the node type from its
     * text, and the run after it becomes a child.
     */
    private final boolean parseFunctionName() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final SqlToken b2 = this.tokenizer.nextToken();
        if (b2.type == 9) {
            final int a = ScalarFunctions.nodeType(b2.text);
            final ParsedQuery currentNode = new ParsedQuery(a, b2.text);
            this.skipWhitespace();
            if (this.currentNode == null) {
                this.currentNode = currentNode;
            }
            else {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
            }
            b = true;
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * One type 14 token as a 1016 node, with the run that follows it as a child.
     */
    private final boolean parseStringLiteral() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final SqlToken b2 = this.tokenizer.nextToken();
        if (b2.type == 14) {
            final ParsedQuery currentNode = new ParsedQuery(1016, b2.text);
            this.skipWhitespace();
            if (this.currentNode == null) {
                this.currentNode = currentNode;
            }
            else {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
            }
            b = true;
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * One type 9 or type 4 token as a name. Unless b is true, words on the fixed reserved list are
     * refused, compared after upper-casing; AND, OR and IS join the list under bit 0x8, and CROSS,
     * NATURAL, INNER and USING under bit 0x10. These refusals end expression sequences at clause
     * keywords: 'a b FROM t' gives the items a and b and stops at FROM.
     */
    private final boolean parseNameToken(final boolean b) throws SQLException {
        boolean b2 = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final SqlToken b3 = this.tokenizer.nextToken();
        if (b3.type == 9 || b3.type == 4) {
            final boolean b4 = (this.flags & 0x8) != 0x0;
            final boolean b5 = (this.flags & 0x10) != 0x0;
            final String upperCase = b3.text.toUpperCase();
            if (b || (!upperCase.equals("SELECT") && !upperCase.equals("WITH") && !upperCase.equals("FROM") && !upperCase.equals("WHERE") && !upperCase.equals("GROUP") && !upperCase.equals("ORDER") && !upperCase.equals("UNION") && !upperCase.equals("EXCEPT") && !upperCase.equals("HAVING") && !upperCase.equals("INTERSECT") && !upperCase.equals("VALUES") && !upperCase.equals("LEFT") && !upperCase.equals("RIGHT") && !upperCase.equals("FULL") && !upperCase.equals("FOR") && !upperCase.equals("ON") && !upperCase.equals("UPDATE") && !upperCase.equals("INSERT") && !upperCase.equals("DELETE") && !upperCase.equals("CREATE") && !upperCase.equals("ALTER") && !upperCase.equals("DROP") && !upperCase.equals("SET") && !upperCase.equals("DEFAULT") && !upperCase.equals("CASE") && (!b4 || !upperCase.equals("AND")) && (!b4 || !upperCase.equals("OR")) && (!b4 || !upperCase.equals("IS")) && (!b5 || !upperCase.equals("CROSS")) && (!b5 || !upperCase.equals("NATURAL")) && (!b5 || !upperCase.equals("INNER")) && (!b5 || !upperCase.equals("USING")))) {
                final ParsedQuery currentNode = new ParsedQuery(1016, b3.text);
                this.skipWhitespace();
                if (this.currentNode == null) {
                    this.currentNode = currentNode;
                }
                else {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                }
                b2 = true;
            }
        }
        if (!b2) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b2;
    }
    
    /**
     * One type 16 token as a 1016 node, with the run that follows it as a child.
     */
    private final boolean parseLiteralToken() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final SqlToken b2 = this.tokenizer.nextToken();
        if (b2.type == 16) {
            final ParsedQuery currentNode = new ParsedQuery(1016, b2.text);
            this.skipWhitespace();
            if (this.currentNode == null) {
                this.currentNode = currentNode;
            }
            else {
                currentNode.addChild(this.currentNode);
                this.currentNode = currentNode;
            }
            b = true;
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Matches one token of type n. In peek mode (b true) it puts the position back and leaves
     * currentNode null; otherwise it builds a node of type n2 with the following run as a child.
     * It returns true on a match either way.
     */
    private final boolean matchTokenType(final int n, final int n2, final boolean b) throws SQLException {
        boolean b2 = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final SqlToken b3 = this.tokenizer.nextToken();
        if (b3.type == n) {
            if (b) {
                this.tokenizer.position = j;
            }
            else {
                final ParsedQuery currentNode = new ParsedQuery(n2, b3.text);
                this.skipWhitespace();
                if (this.currentNode == null) {
                    this.currentNode = currentNode;
                }
                else {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                }
            }
            b2 = true;
        }
        if (!b2) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b2;
    }
    
    private final boolean matchSemicolon() throws SQLException {
        return this.matchTokenType(15, 1016, false);
    }
    
    private final boolean matchEndMarker() throws SQLException {
        return this.matchTokenType(18, 1016, false);
    }
    
    private final boolean matchEquals() throws SQLException {
        return this.matchTokenType(7, 1016, false);
    }
    
    /**
     * Parameter markers get node type 1018 and are matched only under bit 0x1. Without the bit,
     * callers see a failure here and take the token as plain text.
     */
    private final boolean matchParameterMarker() throws SQLException {
        if ((this.flags & 0x1) != 0x0) {
            return this.matchTokenType(8, 1018, false);
        }
        return false;
    }
    
    /**
     * Commas get node type 1019, the same type as comparison operators.
     */
    private final boolean matchComma() throws SQLException {
        return this.matchTokenType(1, 1019, false);
    }
    
    /**
     * A type 3 token gives a 1019 node; failing that, a type 7 token gives a 1016 node through
     * matchEquals.
     */
    private final boolean matchComparisonOperator() throws SQLException {
        return this.matchTokenType(3, 1019, false) || this.matchEquals();
    }
    
    private final boolean matchOpenBracket() throws SQLException {
        return this.matchTokenType(5, 1016, false);
    }
    
    private final boolean matchOpenParen() throws SQLException {
        return this.matchTokenType(11, 1016, false);
    }
    
    private final boolean matchCloseParen() throws SQLException {
        return this.matchTokenType(13, 1016, false);
    }
    
    /**
     * At level 1 the matched brace node is blanked: its text becomes a single space and its type
     * 1020, the type skipWhitespace gives type 17 tokens. At every other level it keeps its text.
     */
    private final boolean matchOpenBrace(final int n) throws SQLException {
        final boolean matchTokenType = this.matchTokenType(10, 1016, false);
        if (matchTokenType && n == 1) {
            this.currentNode.text = " ";
            this.currentNode.type = 1020;
        }
        return matchTokenType;
    }
    
    /**
     * Blanks the closing brace at level 1, the same way matchOpenBrace blanks the opening one.
     */
    private final boolean matchCloseBrace(final int n) throws SQLException {
        final boolean matchTokenType = this.matchTokenType(12, 1016, false);
        if (matchTokenType && n == 1) {
            this.currentNode.text = " ";
            this.currentNode.type = 1020;
        }
        return matchTokenType;
    }
    
    /**
     * Skips the run first, then checks for a type 6 token. On success currentNode is a 1016 node
     * with null text, and the skipped nodes are dropped. On failure the position goes back to
     * before the run, so the caller sees it again.
     */
    private final boolean matchEndOfInput() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        this.skipWhitespace();
        if (this.tokenizer.nextToken().type == 6) {
            this.currentNode = new ParsedQuery(1016, null);
            b = true;
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Takes the next token, whatever its type, as a plain 1016 node. skipWhitespace resets
     * currentNode before filling it, so a stale value from an earlier rule never becomes this
     * node's child.
     */
    private final void consumeAnyToken() throws SQLException {
        final SqlToken b = this.tokenizer.nextToken();
        final ParsedQuery currentNode = new ParsedQuery(1016, b.text);
        this.skipWhitespace();
        if (this.currentNode == null) {
            this.currentNode = currentNode;
        }
        else {
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
        }
    }
    
    /**
     * Matches a type 9 token equal to s, ignoring case. Peek mode (b true) puts the position back
     * and builds no node; otherwise the word node takes the following run as its child.
     */
    private final boolean matchWord(final String s, final boolean b) throws SQLException {
        boolean b2 = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final SqlToken b3 = this.tokenizer.nextToken();
        if (b3.type == 9 && b3.text.equalsIgnoreCase(s)) {
            if (b) {
                this.tokenizer.position = j;
            }
            else {
                final ParsedQuery currentNode = new ParsedQuery(1016, b3.text);
                this.skipWhitespace();
                if (this.currentNode == null) {
                    this.currentNode = currentNode;
                }
                else {
                    currentNode.addChild(this.currentNode);
                    this.currentNode = currentNode;
                }
            }
            b2 = true;
        }
        if (!b2) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b2;
    }
    
    /**
     * Consumes a run of type 17 and type 2 tokens, making 1020 and 1021 nodes linked by setNext in
     * input order. It leaves the first node in currentNode, or null when the next token is neither
     * type, and recursion depth equals the run's length. Token matchers call it right after their
     * token, so each token carries the run that follows it.
     */
    private final void skipWhitespace() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final SqlToken b2 = this.tokenizer.nextToken();
        if (b2.type == 17) {
            final ParsedQuery currentNode = new ParsedQuery(1020, b2.text);
            this.skipWhitespace();
            if (this.currentNode != null) {
                currentNode.setNext(this.currentNode);
            }
            this.currentNode = currentNode;
            b = true;
        }
        else if (b2.type == 2) {
            final ParsedQuery currentNode2 = new ParsedQuery(1021, b2.text);
            this.skipWhitespace();
            if (this.currentNode != null) {
                currentNode2.setNext(this.currentNode);
            }
            this.currentNode = currentNode2;
            b = true;
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
    }
    
    /**
     * Joins the text of every token up to, but not including, a token whose type is in array or a
     * type 6 token; neither stop is consumed. It returns one 1016 node, or false with null when
     * the very first token stops, which parseTokenRun and parseEscapeBody treat as no text at that
     * point.
     */
    private final boolean collectUntilTokens(final int[] array) throws SQLException {
        this.currentNode = null;
        this.buffer.setLength(0);
        boolean b = false;
        while (!b) {
            final int j = this.tokenizer.position;
            final SqlToken b2 = this.tokenizer.nextToken();
            if (b2.type != 6) {
                for (int i = 0; i < array.length; ++i) {
                    if (array[i] == b2.type) {
                        this.tokenizer.position = j;
                        b = true;
                        break;
                    }
                }
            }
            else {
                this.tokenizer.position = j;
                b = true;
            }
            if (!b) {
                this.buffer.append(b2.text);
            }
        }
        if (this.buffer.length() > 0) {
            this.currentNode = new ParsedQuery(1016, new String(this.buffer));
            return true;
        }
        return false;
    }
    
    /**
     * The support level for an escape code: 2 for the outer-join code 8208 whenever bit 0x10 is
     * set, 0 with no features, otherwise features.escapeSupport. Callers read 2 as structured
     * parsing, 1 as blanking the markup, and any other value as raw text with the markup kept.
     */
    private final int lookupFeature(final int n) {
        if (n == 8208 && (this.flags & 0x10) != 0x0) {
            return 2;
        }
        if (this.features == null) {
            return 0;
        }
        return this.features.escapeSupport(n);
    }
    
    /**
     * Accepts any braced text once nothing specific matched. processEscapes is switched off on the
     * tokenizer for the attempt and set to true afterwards. The braces keep their text (level 0),
     * and the body is read raw into a plain 1016 node.
     */
    private final boolean parseGenericEscape() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        final int n = 0;
        this.tokenizer.processEscapes = false;
        if (this.matchOpenBrace(n)) {
            final ParsedQuery currentNode = new ParsedQuery(8194);
            currentNode.addChild(this.currentNode);
            this.parseEscapeBody(n);
            currentNode.addChild(this.currentNode);
            this.currentNode = currentNode;
            currentNode.type = 1016;
            b = true;
        }
        if (!b) {
            this.tokenizer.position = j;
            this.currentNode = null;
        }
        this.tokenizer.processEscapes = true;
        return b;
    }
    
    /**
     * Generic escapes stay off when no features object was supplied.
     */
    private final boolean isFeatureEnabled() {
        if (this.features == null) {
            return false;
        }
        return this.features.allowsGenericEscapes();
    }
    
    /**
     * CASE followed by the raw body up to its matching END, with the body appended to the CASE
     * node. On failure the position goes back to before CASE, which also undoes the reading
     * parseCaseBody did before it hit end of input.
     */
    private final boolean parseCaseExpression() throws SQLException {
        boolean b = false;
        this.currentNode = null;
        final int j = this.tokenizer.position;
        if (this.matchCase()) {
            new ParsedQuery(1007).addChild(this.currentNode);
            final ParsedQuery currentNode = this.currentNode;
            if (this.parseCaseBody()) {
                currentNode.append(this.currentNode);
                this.currentNode = currentNode;
                b = true;
            }
        }
        if (!b) {
            this.currentNode = null;
            this.tokenizer.position = j;
        }
        return b;
    }
    
    /**
     * Reads tokens as raw text until the END that closes this CASE, counting nested CASE words in
     * n. END may be followed by CASE. Parameter markers split the text: the text so far becomes a
     * 1016 node and the marker a 1018 node. Reaching end of input first makes it fail.
     */
    private final boolean parseCaseBody() throws SQLException {
        this.currentNode = null;
        this.buffer.setLength(0);
        boolean b = false;
        int n = 0;
        ParsedQuery currentNode = null;
        while (!b) {
            SqlToken b2 = this.tokenizer.nextToken();
            if (b2.type == 6) {
                this.buffer.setLength(0);
                this.currentNode = null;
                return false;
            }
            // After END, and after a following CASE, the run of type 17 and type 2 tokens also
            // goes into the buffer, and the position is set just before the next other token.
            // Example: after 'CASE ', the body 'WHEN a THEN ' plus a marker plus ' ELSE b END '
            // yields the text 'WHEN a THEN ', a marker node, and the text ' ELSE b END '.
            if (b2.text.equalsIgnoreCase("END")) {
                int n2;
                do {
                    this.buffer.append(b2.text);
                    n2 = this.tokenizer.position;
                    b2 = this.tokenizer.nextToken();
                } while (b2.type == 17 || b2.type == 2);
                if (b2.text.equalsIgnoreCase("CASE")) {
                    do {
                        this.buffer.append(b2.text);
                        n2 = this.tokenizer.position;
                        b2 = this.tokenizer.nextToken();
                    } while (b2.type == 17 || b2.type == 2);
                }
                this.tokenizer.position = n2;
                // Depth 0 means this END closes the outermost CASE; an END for a nested CASE only
                // lowers the count.
                if (n == 0) {
                    b = true;
                }
                else {
                    --n;
                }
            }
            else if (b2.text.equalsIgnoreCase("CASE")) {
                this.buffer.append(b2.text);
                ++n;
            }
            else if (b2.type == 8) {
                if (currentNode == null) {
                    currentNode = new ParsedQuery(1016, this.buffer.toString());
                }
                else {
                    currentNode.append(new ParsedQuery(1016, this.buffer.toString()));
                }
                this.buffer.setLength(0);
                currentNode.append(new ParsedQuery(1018, b2.text));
            }
            else {
                this.buffer.append(b2.text);
            }
        }
        // A body with neither text nor markers fails.
        if (this.buffer.length() <= 0 && currentNode == null) {
            return false;
        }
        if (currentNode == null) {
            currentNode = new ParsedQuery(1016, this.buffer.toString());
        }
        else {
            currentNode.append(new ParsedQuery(1016, this.buffer.toString()));
        }
        if (this.currentNode == null) {
            this.currentNode = currentNode;
        }
        else {
            currentNode.append(this.currentNode);
            this.currentNode = currentNode;
        }
        this.buffer.setLength(0);
        return true;
    }
    
    static {
        // 8, 10, 11 and 1 are the types tested by matchParameterMarker, matchOpenBrace,
        // matchOpenParen and matchComma; 12 is the type matchCloseBrace tests.
        QueryParser.clauseStopTokens = new int[] { 8, 10, 11, 1 };
        QueryParser.exprStopTokens = new int[] { 8, 10, 12 };
        QueryParser.openBrace = "{";
        QueryParser.closeBrace = "}";
        QueryParser.isPrefixWords = new Object[] { "is" };
        // 3 and 7 are the types behind matchComparisonOperator and matchEquals, and 13 is the type
        // matchCloseParen tests, so operands stop at an operator or a closing parenthesis.
        QueryParser.comparisonStops = new Object[] { new Integer(3), new Integer(7) };
        QueryParser.closeParenStops = new Object[] { new Integer(13) };
        QueryParser.notBetweenWords = new Object[] { "not", "between" };
        QueryParser.andWords = new Object[] { "and" };
        QueryParser.inNotWords = new Object[] { "in", "not" };
        QueryParser.inTypes = new Object[] { new Integer(1), new Integer(13) };
        QueryParser.likeNotWords = new Object[] { "like", "not" };
        // A LIKE pattern ends at the word escape, matched in any case, or at a closing parenthesis
        // when the pattern sits inside a parenthesized condition.
        QueryParser.escapeWords = new Object[] { "escape", new Integer(13) };
    }
}
