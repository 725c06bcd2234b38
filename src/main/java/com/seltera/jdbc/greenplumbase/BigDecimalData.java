package com.seltera.jdbc.greenplumbase;

/** A NUMERIC value (type 8), held as a BigDecimal. */
public class BigDecimalData extends BaseData {

   public BigDecimalData() {
      super(8);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return decimalOf(x, errors);
   }
}
