package com.seltera.jdbc.greenplumbase;

/**
 * A node of the tree QueryParser builds from a SQL text. type tells what the node is (1016 plain
 * text, 1018 parameter marker, 1020 white space, 1021 comment, 1022 query specification, 1014
 * select list, 1008 FROM, 1009 WHERE, 8193 and up the JDBC escapes); text is the text the node
 * contributes, emitted before its children. Children form a chain through next, so a node and
 * the nodes appended after it are written out in order. escapeType keeps the type the node was
 * created with, value the text it was read as; the parser may later rewrite type and text (a
 * passed-through escape becomes 1016, a dropped brace a single space).
 */
public class ParsedQuery {
    private static String footprint = "$Revision: #1 $";
    public int type;
    public String text;
    public final int escapeType;
    public final String value;
    private ParsedQuery child;
    private ParsedQuery next;
    // a node at or before the end of this node's chain, to append without walking it all
    private ParsedQuery tail;

    public ParsedQuery(int type) {
        this(type, null);
    }

    public ParsedQuery(int type, String text) {
        this.type = type;
        this.escapeType = type;
        this.text = text;
        this.value = text;
    }

    public final ParsedQuery getChild() {
        return this.child;
    }

    public final ParsedQuery getNext() {
        return this.next;
    }

    public final void setNext(ParsedQuery node) {
        this.next = node;
    }

    /** Adds the node (with the nodes chained after it) at the end of this node's children. */
    public final void addChild(ParsedQuery node) {
        if (node == null) {
            return;
        }
        if (this.child == null) {
            this.child = node;
        } else {
            this.child.append(node);
        }
    }

    /** Chains the node after the last node of this node's chain. */
    public final void append(ParsedQuery node) {
        if (node == null || node == this) {
            return;
        }
        ParsedQuery last = this.tail != null ? this.tail : this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = node;
        this.tail = node;
    }

    /**
     * Returns the escape in nested form, leaving out braces, white space and comments: a node of
     * the escape's type whose child is the escape keyword (D, T, TS, FN, OJ, CALL, ESCAPE), whose
     * children are the significant items that follow it. For {d '2024-01-31'} that gives
     * 8194 -> D -> '2024-01-31'.
     */
    public final ParsedQuery getParsed() {
        ParsedQuery root = new ParsedQuery(this.escapeType, this.text);
        ParsedQuery keyword = null;
        for (ParsedQuery n = this.child; n != null; n = n.next) {
            if (n.type == 1020 || n.type == 1021) {
                continue;
            }
            String t = n.render().trim();
            if (t.length() == 0 || t.equals("{") || t.equals("}")) {
                continue;
            }
            ParsedQuery item = new ParsedQuery(n.type, t);
            if (keyword == null) {
                keyword = item;
                root.addChild(keyword);
            } else {
                keyword.addChild(item);
            }
        }
        return root;
    }

    /** Returns the text of this node and its children (not of the nodes chained after it). */
    public final String render() {
        StringBuilder sb = new StringBuilder();
        renderTo(sb);
        return sb.toString();
    }

    final void renderTo(StringBuilder sb) {
        if (this.text != null) {
            sb.append(this.text);
        }
        for (ParsedQuery n = this.child; n != null; n = n.next) {
            n.renderTo(sb);
        }
    }

    // The children that are not white space or comments, nor empty.
    final java.util.List<ParsedQuery> significantChildren() {
        java.util.List<ParsedQuery> list = new java.util.ArrayList<ParsedQuery>();
        for (ParsedQuery n = this.child; n != null; n = n.next) {
            if (n.type != 1020 && n.type != 1021 && n.render().trim().length() > 0) {
                list.add(n);
            }
        }
        return list;
    }

    public String toString() {
        return render();
    }
}
