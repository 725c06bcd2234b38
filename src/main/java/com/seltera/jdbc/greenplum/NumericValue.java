package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorFactory;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * A numeric, real or double precision value received in the text format (digits, or NaN and Infinity for the
 * floating types).
 */
public class NumericValue
  extends TextValue
{
  private static String footprint = "$Revision: #1 $";

  public NumericValue(GreenplumImplConnection paramGreenplumImplConnection, int paramInt)
  {
    // room for the digits, sign, point and exponent
    super(((ConnectionState) paramGreenplumImplConnection).connection, 156, paramInt + 8);
  }

  private NumericValue(NumericValue paramNumericValue) {
    super(paramNumericValue.baseConnection, 156, paramNumericValue.length);
  }

  public ValueBase copy() throws SQLException {
    NumericValue localNumericValue = new NumericValue(this);
    copyTo(localNumericValue);
    return localNumericValue;
  }

  public double getDouble(ErrorFactory errorFactory) throws SQLException {
    if (this.isNull) return 0.0D;
    String str = numberText(errorFactory);
    if (str.equals("NaN")) return Double.NaN;
    if (str.equals("Infinity")) return Double.POSITIVE_INFINITY;
    if (str.equals("-Infinity")) return Double.NEGATIVE_INFINITY;
    return super.getDouble(errorFactory);
  }

  public Object getObject() throws SQLException {
    if (this.isNull) return null;
    ErrorFactory localErrorFactory = this.baseConnection.getErrorFactory();
    String str = numberText(localErrorFactory);
    try {
      return new BigDecimal(str);
    } catch (NumberFormatException localNumberFormatException) {
      // NaN and the infinities have no BigDecimal form
      return Double.valueOf(getDouble(localErrorFactory));
    }
  }
}
