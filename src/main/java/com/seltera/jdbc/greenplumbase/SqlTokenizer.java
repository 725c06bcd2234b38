package com.seltera.jdbc.greenplumbase;

/**
 * Splits SQL text into tokens. next() returns every token, white space and comments included,
 * so that the texts of all tokens put together give back the input; position is the offset of
 * the next token and may be saved and set back to re-read tokens. nextToken is another name of
 * next.
 */
public final class SqlTokenizer {
    private static String footprint = "$Revision: #1 $";

    public int position;

    /**
     * When set, backslash escapes are honoured inside E'...' literals, so that E'it\'s' is one
     * literal; generic escape bodies are read with it cleared.
     */
    public boolean processEscapes = true;

    private String input = "";
    private int length;
    private char quoteChar = '\'';
    private char identifierQuoteChar = '"';

    public SqlTokenizer() {
    }

    public SqlTokenizer(String sql) {
        setInput(sql, '\'', '"');
    }

    public void setInput(String sql, char quoteChar, char identifierQuoteChar) {
        this.input = sql == null ? "" : sql;
        this.length = this.input.length();
        this.quoteChar = quoteChar;
        this.identifierQuoteChar = identifierQuoteChar;
        this.position = 0;
    }

    public String getText() {
        return this.input;
    }

    /**
     * Reads the token at position and moves position past it. At the end of the input it returns
     * a token of type 6 with empty text and leaves position unchanged.
     */
    public SqlToken next() {
        int start = this.position;
        if (start >= this.length) {
            return new SqlToken(6, "");
        }
        char c = this.input.charAt(start);
        int end = start + 1;
        int type;
        char n = start + 1 < this.length ? this.input.charAt(start + 1) : '\0';
        if (Character.isWhitespace(c)) {
            while (end < this.length && Character.isWhitespace(this.input.charAt(end))) {
                end++;
            }
            type = 17;
        } else if (c == '-' && n == '-') {
            end = this.input.indexOf('\n', start);
            end = end < 0 ? this.length : end;
            type = 2;
        } else if (c == '/' && n == '*') {
            end = skipBlockComment(start);
            type = 2;
        } else if (c == this.quoteChar) {
            end = skipQuoted(start, this.quoteChar, false);
            type = 14;
        } else if (c == this.identifierQuoteChar) {
            end = skipQuoted(start, this.identifierQuoteChar, false);
            type = 4;
        } else if (c == '$' && isDollarQuoteStart(start)) {
            end = skipDollarQuoted(start);
            type = 14;
        } else if (Character.isDigit(c) || (c == '.' && Character.isDigit(n))) {
            end = skipNumber(start);
            type = 16;
        } else if (Character.isLetter(c) || c == '_') {
            while (end < this.length && isWordPart(this.input.charAt(end))) {
                end++;
            }
            type = 9;
            // Prefixed literals such as E'...', N'...', B'...' and X'...' are one literal
            if (end == start + 1 && end < this.length && this.input.charAt(end) == this.quoteChar
                    && "EeNnBbXx".indexOf(c) >= 0) {
                end = skipQuoted(end, this.quoteChar, this.processEscapes && (c == 'E' || c == 'e'));
                type = 14;
            }
        } else {
            switch (c) {
                case ',': type = 1; break;
                case '.': type = 5; break;
                case '=': type = 7; break;
                case '?': type = 8; break;
                case '{': type = 10; break;
                case '(': type = 11; break;
                case '}': type = 12; break;
                case ')': type = 13; break;
                case ';': type = 15; break;
                case '<':
                    if (n == '=' || n == '>') {
                        end++;
                    }
                    type = 3;
                    break;
                case '>':
                    if (n == '=') {
                        end++;
                    }
                    type = 3;
                    break;
                case '!':
                    if (n == '=') {
                        end++;
                        type = 3;
                    } else {
                        type = 18;
                    }
                    break;
                default:
                    type = 18;
            }
        }
        this.position = end;
        return new SqlToken(type, this.input.substring(start, end));
    }

    public SqlToken nextToken() {
        return next();
    }

    private static boolean isWordPart(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$';
    }

    // Returns the offset after the closing quote; a doubled quote stays inside the text.
    private int skipQuoted(int start, char quote, boolean backslashEscapes) {
        int i = start + 1;
        while (i < this.length) {
            char c = this.input.charAt(i);
            if (backslashEscapes && c == '\\') {
                i += 2;
                continue;
            }
            if (c == quote) {
                if (i + 1 < this.length && this.input.charAt(i + 1) == quote) {
                    i += 2;
                    continue;
                }
                return i + 1;
            }
            i++;
        }
        return this.length;
    }

    // Block comments nest, as in PostgreSQL.
    private int skipBlockComment(int start) {
        int depth = 0;
        int i = start;
        while (i < this.length) {
            if (this.input.startsWith("/*", i)) {
                depth++;
                i += 2;
            } else if (this.input.startsWith("*/", i)) {
                depth--;
                i += 2;
                if (depth == 0) {
                    return i;
                }
            } else {
                i++;
            }
        }
        return this.length;
    }

    // $tag$ opens a dollar-quoted string; $1 (a positional parameter) does not.
    private boolean isDollarQuoteStart(int start) {
        int i = start + 1;
        if (i < this.length && Character.isDigit(this.input.charAt(i))) {
            return false;
        }
        while (i < this.length && (Character.isLetterOrDigit(this.input.charAt(i)) || this.input.charAt(i) == '_')) {
            i++;
        }
        return i < this.length && this.input.charAt(i) == '$';
    }

    private int skipDollarQuoted(int start) {
        int tagEnd = this.input.indexOf('$', start + 1) + 1;
        String tag = this.input.substring(start, tagEnd);
        int close = this.input.indexOf(tag, tagEnd);
        return close < 0 ? this.length : close + tag.length();
    }

    private int skipNumber(int start) {
        int i = start;
        boolean dot = false;
        while (i < this.length) {
            char c = this.input.charAt(i);
            if (Character.isDigit(c)) {
                i++;
            } else if (c == '.' && !dot) {
                dot = true;
                i++;
            } else {
                break;
            }
        }
        if (i < this.length && (this.input.charAt(i) == 'e' || this.input.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < this.length && (this.input.charAt(j) == '+' || this.input.charAt(j) == '-')) {
                j++;
            }
            if (j < this.length && Character.isDigit(this.input.charAt(j))) {
                i = j;
                while (i < this.length && Character.isDigit(this.input.charAt(i))) {
                    i++;
                }
            }
        }
        return i;
    }
}
