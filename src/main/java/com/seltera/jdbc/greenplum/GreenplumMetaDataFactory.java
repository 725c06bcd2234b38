package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.DateEscape;
import com.seltera.jdbc.greenplumbase.FunctionEscape;
import com.seltera.jdbc.greenplumbase.MetaDataFactory;
import com.seltera.jdbc.greenplumbase.OuterJoinEscape;
import com.seltera.jdbc.greenplumbase.TimeEscape;

import java.sql.SQLException;

/**
 * The JDBC escape clauses in Greenplum SQL: date, time and timestamp literals, scalar functions, procedure
 * calls, the LIKE escape character and column lists.
 */
public class GreenplumMetaDataFactory
  extends MetaDataFactory
{
  private static String footprint = "$Revision: #1 $";

  public int escapeSupport(int paramInt) {
    switch (paramInt) {
      case 8193:
      case 8194:
      case 8196:
      case 8200:
      case 8208:
      case 8209:
      case 8210:
      case 8212:
        return 2;
      default:
        return 0;
    }
  }

  // {d '...'}, {t '...'} and {ts '...'}: the literal tells which by its separators.
  public String translateDate(DateEscape paramDateEscape) throws SQLException {
    String str = paramDateEscape.getText();
    boolean bool1 = str.indexOf('-') != -1;
    boolean bool2 = str.indexOf(':') != -1;
    String keyword = bool1 && bool2 ? "TIMESTAMP" : (bool2 ? "TIME" : "DATE");
    return keyword + " '" + str + "'";
  }

  // {call f(...)} selects the rows of the function; {? = call f(...)} selects its value.
  public String translateTime(TimeEscape paramTimeEscape) throws SQLException {
    String str = paramTimeEscape.getArguments();
    if (str == null || str.length() == 0) str = "()";
    if (paramTimeEscape.hasReturnValue()) return "SELECT " + paramTimeEscape.getProcedureName() + str + " AS RESULT";
    return "SELECT * FROM " + paramTimeEscape.getProcedureName() + str + " AS RESULT";
  }

  // {escape 'c'} of a LIKE predicate.
  public String translateOuterJoin(OuterJoinEscape paramOuterJoinEscape) throws SQLException {
    return "ESCAPE '" + paramOuterJoinEscape.getText() + "'";
  }

  public String translateFunction(FunctionEscape paramFunctionEscape) throws SQLException {
    String str = paramFunctionEscape.getFunctionName().toUpperCase();
    int i = paramFunctionEscape.getArgumentCount();
    String[] arrayOfString = new String[i];
    for (int j = 0; j < i; j++) arrayOfString[j] = paramFunctionEscape.getArgument(j);
    if (i == 0) {
      if (str.equals("CURDATE") || str.equals("CURRENT_DATE")) return "CURRENT_DATE";
      if (str.equals("CURTIME") || str.equals("CURRENT_TIME")) return "CURRENT_TIME";
      if (str.equals("NOW") || str.equals("CURRENT_TIMESTAMP")) return "CURRENT_TIMESTAMP";
      if (str.equals("DATABASE")) return "CURRENT_DATABASE()";
      if (str.equals("USER")) return "CURRENT_USER";
      if (str.equals("RAND")) return "RANDOM()";
      if (str.equals("PI")) return "PI()";
    }
    if (i == 1) {
      String field = null;
      if (str.equals("DAYOFMONTH")) field = "DAY";
      else if (str.equals("DAYOFYEAR")) field = "DOY";
      else if (str.equals("MONTH") || str.equals("YEAR") || str.equals("HOUR") || str.equals("MINUTE")
          || str.equals("QUARTER") || str.equals("WEEK")) field = str;
      if (field != null) return "EXTRACT(" + field + " FROM " + arrayOfString[0] + ")";
      if (str.equals("SECOND")) return "TRUNC(EXTRACT(SECOND FROM " + arrayOfString[0] + "))";
      if (str.equals("DAYOFWEEK")) return "(EXTRACT(DOW FROM " + arrayOfString[0] + ") + 1)";
      if (str.equals("UCASE")) return "UPPER(" + arrayOfString[0] + ")";
      if (str.equals("LCASE")) return "LOWER(" + arrayOfString[0] + ")";
      if (str.equals("LOG")) return "LN(" + arrayOfString[0] + ")";
      if (str.equals("LOG10")) return "LOG(" + arrayOfString[0] + ")";
      if (str.equals("LENGTH")) return "LENGTH(RTRIM(" + arrayOfString[0] + "))";
      if (str.equals("CHAR")) return "CHR(" + arrayOfString[0] + ")";
      if (str.equals("SPACE")) return "REPEAT(' ', " + arrayOfString[0] + ")";
      if (str.equals("RAND")) return "RANDOM()";
    }
    if (i == 2) {
      if (str.equals("CONCAT")) return "(" + arrayOfString[0] + " || " + arrayOfString[1] + ")";
      if (str.equals("IFNULL")) return "COALESCE(" + arrayOfString[0] + ", " + arrayOfString[1] + ")";
      if (str.equals("LOCATE")) return "POSITION(" + arrayOfString[0] + " IN " + arrayOfString[1] + ")";
      if (str.equals("TRUNCATE")) return "TRUNC(" + arrayOfString[0] + ", " + arrayOfString[1] + ")";
      if (str.equals("MOD")) return "MOD(" + arrayOfString[0] + ", " + arrayOfString[1] + ")";
      if (str.equals("LEFT")) return "SUBSTRING(" + arrayOfString[0] + " FROM 1 FOR " + arrayOfString[1] + ")";
      if (str.equals("RIGHT")) return "SUBSTRING(" + arrayOfString[0] + " FROM LENGTH(" + arrayOfString[0] + ") + 1 - (" + arrayOfString[1] + "))";
    }
    if (i == 3 && str.equals("LOCATE")) {
      // position of the first argument in the second from the third on
      return "(CASE WHEN POSITION(" + arrayOfString[0] + " IN SUBSTRING(" + arrayOfString[1] + " FROM " + arrayOfString[2]
          + ")) = 0 THEN 0 ELSE POSITION(" + arrayOfString[0] + " IN SUBSTRING(" + arrayOfString[1] + " FROM " + arrayOfString[2]
          + ")) + " + arrayOfString[2] + " - 1 END)";
    }
    if (str.equals("SUBSTRING") && (i == 2 || i == 3)) {
      return "SUBSTR(" + arrayOfString[0] + ", " + arrayOfString[1] + (i == 3 ? ", " + arrayOfString[2] : "") + ")";
    }
    StringBuilder localStringBuilder = new StringBuilder(paramFunctionEscape.getFunctionName());
    localStringBuilder.append('(');
    for (int k = 0; k < i; k++) {
      if (k > 0) localStringBuilder.append(", ");
      localStringBuilder.append(arrayOfString[k]);
    }
    return localStringBuilder.append(')').toString();
  }
}
