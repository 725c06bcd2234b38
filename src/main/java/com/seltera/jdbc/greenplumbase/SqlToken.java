package com.seltera.jdbc.greenplumbase;

/**
 * One lexical token of a SQL text, as returned by SqlTokenizer.next(). type is one of the token
 * codes of SqlTokenizer (1 comma, 2 comment, 3 comparison operator, 4 quoted identifier, 5 period,
 * 6 end of input, 7 equals sign, 8 parameter marker, 9 word, 10 open brace, 11 open parenthesis,
 * 12 close brace, 13 close parenthesis, 14 string literal, 15 semicolon, 16 number, 17 white
 * space, 18 any other character); text is the exact source text of the token.
 */
public final class SqlToken {
    private static String footprint = "$Revision: #1 $";
    public int type;
    public String text;

    public SqlToken(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String toString() {
        return this.text;
    }
}
