/*
 * Base translator for SQL escape clauses. parseEscape picks a translation by the escape's numeric
 * type, stores the resulting SQL and, for column-list escapes, a rebuilt WHERE clause;
 * getParsedSql and getWhereClause then return them. Here, date, time, function and outer-join
 * translations return null and appendOperand adds nothing, leaving them for subclasses. The
 * column-list translation and WHERE-clause building are concrete.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

import com.seltera.greenplumutil.DebugAssert;

public class SqlFeatureSet {

    private static String footprint = "$Revision: #4 $";
    protected ExtStatementInfo statement;
    private String parsedSql;
    private String whereClause;
    protected DriverContext context;
    protected ErrorFactory options;

    public void reset() {
    }

    public void setContext(DriverContext context) {
        this.context = context;
    }

    public void setWarnings(WarningChain warnings) { setContext(warnings); } // a statement's warnings are its context

    public void setErrors(ErrorFactory errors) { setOptions(errors); }

    public void setCursor(ExtStatementInfo cursor) { setStatement(cursor); }

    public void setOptions(ErrorFactory options) {
        this.options = options;
    }

    protected void setStatement(ExtStatementInfo statement) {
        this.statement = statement;
    }

    public String translateTime(TimeEscape time) throws SQLException {
        return null;
    }

    public String translateFunction(FunctionEscape escape) throws SQLException {
        return null;
    }

    public String translateDate(DateEscape date) throws SQLException {
        return null;
    }

    public String translateOuterJoin(OuterJoinEscape outerJoin) throws SQLException {
        return null;
    }

    /**
     * Returns 2 regardless of the current length.
     */
    public int getEscapeLength(int currentLength) {
        return (2);
    }

    /**
     * Joins the column names with ", " and appends each alias after a space: columns a (alias x)
     * and b give "a x, b". An escape with no columns gives an empty string.
     */
    public String translateColumnList(ColumnListEscape escape) throws SQLException {
        boolean firstColumn = true;
        StringBuilder rebuiltStatement = new StringBuilder("");
        String columnAlias = null;

        while (escape.nextColumn()) {
            String currentColumn = escape.getColumnName();

            columnAlias = escape.getColumnAlias();
            if (firstColumn) {
                firstColumn = false;
            } else {
                rebuiltStatement.append(", ");
            }

            rebuiltStatement.append(currentColumn);
            if (columnAlias != null) {
                rebuiltStatement.append(" ");
                rebuiltStatement.append(columnAlias);
            }
        }

        return (rebuiltStatement.toString());
    }

    public void appendOperand(StringBuilder value, int code) {
    }

    /**
     * Joins each condition, after appendOperand has adjusted it, with " ) AND ". Starting fresh,
     * it prefixes "WHERE ". An existing clause gets " ) AND " even before its first new condition.
     */
    private final String buildWhereClause(ColumnListEscape columnEscape, String currentWhere) {
        int needEndBracket = 0;
        StringBuilder rebuiltWhere;
        boolean firstColumn;

        if (currentWhere == null) {
            rebuiltWhere = new StringBuilder("WHERE ");
            firstColumn = true;
        } else {
            rebuiltWhere = new StringBuilder(currentWhere);
            firstColumn = false;
        }

        // Example: conditions c1, c2, c3 give "WHERE c1 ) AND c2 ) AND c3", and the two inserts at
        // position 6 then give "WHERE  ( (c1 ) AND c2 ) AND c3". The fixed position only lands
        // after the keyword when the clause starts with a six-character "WHERE ".
        while (columnEscape.nextCondition()) {
            StringBuilder newRow = new StringBuilder(columnEscape.getCondition());
            appendOperand(newRow, columnEscape.getOperandCode());
            if (firstColumn) {
                firstColumn = false;
            } else {
                rebuiltWhere.append(" ) AND ");
                needEndBracket++;
            }
            rebuiltWhere.append(newRow.toString());
        }

        // Open one bracket after "WHERE " for every " ) AND " appended above.
        while (needEndBracket != 0) {
            rebuiltWhere.insert(6, " (");
            needEndBracket--;
        }

        return (rebuiltWhere.toString());
    }

    /**
     * Type codes 8193, 8194 and 8196 go to translateDate, 8200 to translateFunction, 8208 to the
     * column list, 8209 and 8210 to translateTime, and 8212 to translateOuterJoin. Only the
     * column-list case keeps a WHERE clause; the others clear it.
     */
    public final void parseEscape(ParsedQuery escape, String whereClause) throws SQLException {
        int escapeType = escape.escapeType;
        String currentWhere = whereClause;

        if (escapeType == 8193 || escapeType == 8194 || escapeType == 8196) {
            parsedSql = translateDate(new DateEscape(escape, options));
            this.whereClause = null;
        } else if (escapeType == 8200) {
            parsedSql = translateFunction(new FunctionEscape(escape, options));
            this.whereClause = null;
        } else if (escapeType == 8208) {
            ColumnListEscape columnEscape = new ColumnListEscape(escape, options);
            parsedSql = translateColumnList(columnEscape);
            this.whereClause = buildWhereClause(columnEscape, currentWhere);
        } else if (escapeType == 8209 || escapeType == 8210) {
            parsedSql = translateTime(new TimeEscape(escape, options));
            this.whereClause = null;
        } else if (escapeType == 8212) {
            parsedSql = translateOuterJoin(new OuterJoinEscape(escape, options));
            this.whereClause = null;
        } else {
            // For an unknown type, neither parsedSql nor whereClause is changed, so they keep the
            // previous call's values.
            DebugAssert.check("Unknown escape type.", false);
        }
    }

    public final String getParsedSql() {
        return (parsedSql);
    }

    public final String getWhereClause() {
        return (whereClause);
    }

    public boolean needsWhereClause() {
        return false;
    }
}
