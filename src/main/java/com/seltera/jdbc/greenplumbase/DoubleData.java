package com.seltera.jdbc.greenplumbase;

/** A DOUBLE value (type 7), held as a Double. */
public class DoubleData extends BaseData {

   public DoubleData(BaseConnection connection) {
      super(7, connection);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Double ? x : Double.valueOf(doubleOf(x, errors));
   }
}
