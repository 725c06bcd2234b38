package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * A value the driver makes itself (ConnectionState.createType): a parameter, a column being updated, metadata
 * rows. It holds one object of its value type; setValue converts what it is given to that type (normalize),
 * the getters of DataValue convert from it.
 */
public abstract class BaseData extends DataValue {

   private static String footprint = "$Revision: #1 $";
   public BaseConnection connection;
   protected ErrorFactory errors;
   protected Object value;

   protected BaseData(int type) {
      this.type = type;
   }

   protected BaseData(int type, BaseConnection connection) {
      this.type = type;
      this.connection = connection;
   }

   /** Called once the connection is set: takes its error factory and starts as NULL. */
   public void initialize() {
      errors = connection != null ? connection.getErrorFactory() : null;
      value = null;
   }

   @Override
   public boolean isNull() {
      return value == null;
   }

   @Override
   public Object getObject() {
      return value;
   }

   @Override
   public void setValue(int valueType, Object x) throws SQLException {
      value = x == null ? null : normalize(valueType, x);
   }

   /** The object of this value type for x, given as a value of valueType; x itself by default. */
   protected Object normalize(int valueType, Object x) throws SQLException {
      return x;
   }

   /** x as a stream of bytes: streams as they are, text encoded in the charset of streamCharset(). */
   protected final Object byteStream(Object x) throws SQLException {
      if (x instanceof java.io.InputStream) return x;
      byte[] b = x instanceof byte[] || streamCharset() == null ? bytesOf(x, null, errors)
            : textOf(x, errors).getBytes(java.nio.charset.Charset.forName(streamCharset()));
      return new java.io.ByteArrayInputStream(b);
   }

   /** The value type an object is held as for a value mapped to the JDBC type mapping (0 for its own type). */
   public static int sqlTypeOf(Object value, int mapping) {
      return mapping == 0 ? classifyObject(value) : classifyObject(value, mapping);
   }
}
