package com.seltera.jdbc.greenplumbase;

import java.io.Reader;
import java.sql.SQLException;

/**
 * A column value of a result row that the row cache can keep: it copies another value of its column, writes
 * itself to a ValueWriter and reads itself back from a ValueReader.
 */
public abstract class ColumnValue extends DataValue {

   private static String footprint = "$Revision: #1 $";
   public BaseConnection connection;
   // the type code of the column the value belongs to
   public int typeOid;
   public boolean isNull = true;
   // a converted form of the value kept for the next getter, dropped whenever the value changes
   protected boolean hasCachedValue;
   protected Object cachedValue;

   @Override
   public int getType() {
      return typeOid;
   }

   @Override
   public boolean isNull() {
      return isNull;
   }

   /** Whether the value is read as a stream rather than held whole. */
   public abstract boolean isStreamable();

   /** Whether the value is converted only when a getter asks for it. */
   public abstract boolean isLazy();

   /** Whether the streams the value hands out are wrapped to follow the statement's limits. */
   public abstract void setWrapStreams(boolean wrapStreams);

   /** Sets the value to NULL. */
   public abstract void reset();

   public abstract void writeTo(ValueWriter out) throws SQLException;

   public abstract void readFrom(ValueReader in) throws SQLException;

   /** Takes the value of val; subclasses copy the data itself. */
   public void assignFrom(ColumnValue val) throws SQLException {
      isNull = val.isNull();
      hasCachedValue = false;
      cachedValue = null;
   }

   /** The characters of the value, unwrapped. */
   public Reader getCharacterReader(int maxLength, BaseConnection statementConnection, ErrorFactory errorFactory)
         throws SQLException {
      return getCharacterStream(maxLength, statementConnection, errorFactory, false);
   }
}
