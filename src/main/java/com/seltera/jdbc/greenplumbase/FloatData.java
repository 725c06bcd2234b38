package com.seltera.jdbc.greenplumbase;

/** A REAL value (type 6), held as a Float. */
public class FloatData extends BaseData {

   public FloatData(BaseConnection connection) {
      super(6, connection);
   }

   @Override
   protected Object normalize(int valueType, Object x) throws java.sql.SQLException {
      return x instanceof Float ? x : Float.valueOf((float) doubleOf(x, errors));
   }
}
