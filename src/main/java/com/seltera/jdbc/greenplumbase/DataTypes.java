package com.seltera.jdbc.greenplumbase;

import java.sql.Time;
import java.util.Calendar;

/** The value type codes as the callable statement asks for them; DataValue computes them. */
public final class DataTypes {

   private DataTypes() {
   }

   /** The value type of the JDBC type sqlType. */
   public static int internalType(int sqlType) {
      return DataValue.valueTypeFor(sqlType);
   }

   /** The value type of a Java object, 0 when the driver takes no such object. */
   public static int internalType(Object x) {
      return DataValue.classifyObject(x);
   }

   /** The value type of a Java object set for the JDBC type sqlType. */
   public static int internalType(Object x, int sqlType) {
      return DataValue.classifyObject(x, sqlType);
   }

   public static Time applyCalendar(Time x, Calendar cal, boolean toCalendar) {
      return DataValue.adjustTime(x, cal, toCalendar);
   }
}
