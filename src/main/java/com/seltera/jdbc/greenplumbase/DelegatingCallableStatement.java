/*
 * Wraps a CallableStatementImpl so that callers get a plain JDBC CallableStatement while a
 * StatementPool keeps ownership of the real statement. bind attaches the base class and the
 * delegate field to one statement and pool, and all remaining methods except close pass their
 * arguments and results straight through to delegate. close either returns the delegate to the
 * pool, clearing both references, or closes it outright. When delegate is null, before bind or
 * after a release, each forwarding method hits a NullPointerException and throws whatever
 * validateBatchParameters returns in its place.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Abstract, so it cannot be created directly; ExtendedCallableStatement supplies interface methods
 * such as getNClob, getRowId and getSQLXML that this class does not implement.
 */
public abstract class DelegatingCallableStatement extends DelegatingStatement implements CallableStatement {
   private static String footprint = "$Revision: #3 $";
   /**
    * The statement every call goes to, shared with subclasses through package access. It is null
    * before bind and after close hands it back to the pool, and the NullPointerException catches
    * in every forwarding method depend on that.
    */
   CallableStatementImpl delegate;

   /**
    * Leaves the wrapper unbound, so bind must run before any forwarding method, or each one takes
    * its NullPointerException path.
    */
   DelegatingCallableStatement() {
   }

   /**
    * Gives the same result as the no-argument constructor followed by bind.
    */
   DelegatingCallableStatement(CallableStatementImpl cs, StatementPool owner) {
      this.bind(cs, owner);
   }

   /**
    * Final, so subclasses cannot change the pairing. The base class is attached to the same
    * statement and pool before delegate is set, so both views refer to one object. A second call
    * overwrites both, rebinding the wrapper to another statement.
    */
   final void bind(CallableStatementImpl cs, StatementPool owner) {
      super.attach(cs, owner);
      this.delegate = cs;
   }

   // Hands the statement back to the pool when it may be reused, otherwise closes it.
   public void close() throws SQLException {
      // A wrapper already returned to the pool holds no statement, so a repeated close does
      // nothing.
      if (this.delegate == null) {
         return;
      } else {
         try {
            // Synchronizes on the delegate's own lock object, which requires the delegate to be a
            // BaseStatement2 at runtime. The decision and the release then happen together, with
            // no other holder of that lock running in between.
            synchronized(((BaseStatement2)this.delegate).lock) {
               // Because && binds tighter than ||, a poolable statement goes back to the pool when
               // the pool is not frozen. In a frozen pool it goes back only when needsReset is set
               // and size differs from maxSize. Example: poolable, frozen, needsReset true, size
               // 3, maxSize 10 releases it. The same case with needsReset false, or with size 10,
               // takes the else branch and closes the delegate. A statement that is not poolable
               // is always closed.
               if (this.poolable && (!this.owner.isFrozen() || this.delegate.needsReset && this.owner.size != this.owner.maxSize)) {
                  // A second close that read the lock object before the first close released the
                  // statement waits, then enters with delegate already null. If the pool is not
                  // frozen, the condition above never read delegate, so this check is what stops a
                  // second release.
                  if (this.delegate != null) {
                     // Ownership returns to the pool here. Clearing this field and the base
                     // statement field afterwards stops the wrapper from reaching a statement that
                     // the pool may give to another caller.
                     this.owner.releaseCallableStatement(this.delegate);
                     this.delegate = null;
                     super.statement = null;
                  }
               } else {
                  // Closing directly leaves delegate set. Later calls therefore reach the closed
                  // statement itself instead of the NullPointerException path.
                  this.delegate.close();
               }
            }
         } catch (NullPointerException e) {
            // Any NullPointerException from the block is ignored and close returns normally, for
            // example when the delegate was cleared by another close before it could be read here.
            ;
         }

      }
   }

   /**
    * Forwards the registration. A NullPointerException, whether from an unbound or released
    * wrapper or from inside the delegate, is replaced by the value validateBatchParameters
    * returns, which must be an SQLException or unchecked for this throw to compile. Every
    * forwarding method below handles it the same way.
    */
   public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
      try {
         this.delegate.registerOutParameter(parameterIndex, sqlType);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Scale is passed on as given. This class checks no argument value in any of its methods, so
    * range and index errors come from the delegate.
    */
   public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
      try {
         this.delegate.registerOutParameter(parameterIndex, sqlType, scale);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * In JDBC, typeName names a user-defined or REF out parameter type; it is handed on unchanged.
    */
   public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
      try {
         this.delegate.registerOutParameter(parameterIndex, sqlType, typeName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * In JDBC, wasNull reports on the last out parameter read, so it is meaningful only after a
    * getter. All getters here go to the same delegate, so that state lives in the delegate, not in
    * the wrapper.
    */
   public boolean wasNull() throws SQLException {
      try {
         return this.delegate.wasNull();
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Index-based getters take JDBC's 1-based parameterIndex and pass it unchanged, so reading an
    * unregistered or out-of-range index fails inside the delegate.
    */
   public String getString(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getString(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public boolean getBoolean(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getBoolean(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public byte getByte(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getByte(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public short getShort(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getShort(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public int getInt(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getInt(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public long getLong(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getLong(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public float getFloat(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getFloat(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public double getDouble(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getDouble(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * JDBC deprecates this form with an explicit scale in favour of the one-argument getBigDecimal;
    * both are forwarded without any rounding here.
    */
   public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
      try {
         return this.delegate.getBigDecimal(parameterIndex, scale);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public byte[] getBytes(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getBytes(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Date getDate(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getDate(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Time getTime(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getTime(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Timestamp getTimestamp(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getTimestamp(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * The Java type of the returned object is decided by the delegate from the registered SQL type;
    * the wrapper returns it as is.
    */
   public Object getObject(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getObject(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getBigDecimal(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * The raw Map is the JDBC type map for user-defined SQL types and goes to the delegate
    * unchanged.
    */
   public Object getObject(int parameterIndex, Map map) throws SQLException {
      try {
         return this.delegate.getObject(parameterIndex, map);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Ref getRef(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getRef(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Blob getBlob(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getBlob(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Clob getClob(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getClob(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Array getArray(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getArray(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * In JDBC the Calendar supplies the time zone used to build the value. The wrapper passes it,
    * null or not, straight to the delegate.
    */
   public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
      try {
         return this.delegate.getDate(parameterIndex, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTime(parameterIndex, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTimestamp(parameterIndex, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Name-based overloads start here: the same forwarding, keyed by parameter name instead of
    * position. How names are matched, and what happens on an unknown name, is up to the delegate.
    */
   public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
      try {
         this.delegate.registerOutParameter(parameterName, sqlType);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
      try {
         this.delegate.registerOutParameter(parameterName, sqlType, scale);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
      try {
         this.delegate.registerOutParameter(parameterName, sqlType, typeName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Setters in this class exist only in name-based form; the index-based setters are not declared
    * here.
    */
   public void setURL(String parameterName, URL x) throws SQLException {
      try {
         this.delegate.setURL(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * sqlType is a java.sql.Types code. The three-argument setNull further down adds a type name
    * for user-defined types.
    */
   public void setNull(String parameterName, int sqlType) throws SQLException {
      try {
         this.delegate.setNull(parameterName, sqlType);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBoolean(String parameterName, boolean x) throws SQLException {
      try {
         this.delegate.setBoolean(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setByte(String parameterName, byte x) throws SQLException {
      try {
         this.delegate.setByte(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setShort(String parameterName, short x) throws SQLException {
      try {
         this.delegate.setShort(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setInt(String parameterName, int x) throws SQLException {
      try {
         this.delegate.setInt(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setLong(String parameterName, long x) throws SQLException {
      try {
         this.delegate.setLong(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setFloat(String parameterName, float x) throws SQLException {
      try {
         this.delegate.setFloat(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setDouble(String parameterName, double x) throws SQLException {
      try {
         this.delegate.setDouble(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
      try {
         this.delegate.setBigDecimal(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setString(String parameterName, String x) throws SQLException {
      try {
         this.delegate.setString(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBytes(String parameterName, byte[] x) throws SQLException {
      try {
         this.delegate.setBytes(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Date, Time and Timestamp setters without a Calendar map to the delegate's own overloads
    * without a Calendar; no default calendar is supplied here.
    */
   public void setDate(String parameterName, Date x) throws SQLException {
      try {
         this.delegate.setDate(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setTime(String parameterName, Time x) throws SQLException {
      try {
         this.delegate.setTime(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
      try {
         this.delegate.setTime(parameterName, x, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
      try {
         this.delegate.setTimestamp(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
      try {
         this.delegate.setTimestamp(parameterName, x, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * The int-length and long-length stream overloads each map to the matching delegate overload,
    * so no narrowing or widening of length happens in this wrapper.
    */
   public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
      try {
         this.delegate.setAsciiStream(parameterName, x, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
      try {
         this.delegate.setBinaryStream(parameterName, x, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * In JDBC, scale matters for DECIMAL and NUMERIC targets. Both it and targetSqlType pass
    * through untouched.
    */
   public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
      try {
         this.delegate.setObject(parameterName, x, targetSqlType, scale);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
      try {
         this.delegate.setObject(parameterName, x, targetSqlType);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setObject(String parameterName, Object x) throws SQLException {
      try {
         this.delegate.setObject(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
      try {
         this.delegate.setCharacterStream(parameterName, reader, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
      try {
         this.delegate.setDate(parameterName, x, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
      try {
         this.delegate.setNull(parameterName, sqlType, typeName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Name-based getters mirror the index-based ones above, and wasNull after one of them reports
    * on that value in the same way.
    */
   public String getString(String parameterName) throws SQLException {
      try {
         return this.delegate.getString(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public boolean getBoolean(String parameterName) throws SQLException {
      try {
         return this.delegate.getBoolean(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public byte getByte(String parameterName) throws SQLException {
      try {
         return this.delegate.getByte(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public short getShort(String parameterName) throws SQLException {
      try {
         return this.delegate.getShort(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public int getInt(String parameterName) throws SQLException {
      try {
         return this.delegate.getInt(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public long getLong(String parameterName) throws SQLException {
      try {
         return this.delegate.getLong(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public float getFloat(String parameterName) throws SQLException {
      try {
         return this.delegate.getFloat(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public double getDouble(String parameterName) throws SQLException {
      try {
         return this.delegate.getDouble(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public byte[] getBytes(String parameterName) throws SQLException {
      try {
         return this.delegate.getBytes(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Date getDate(String parameterName) throws SQLException {
      try {
         return this.delegate.getDate(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Time getTime(String parameterName) throws SQLException {
      try {
         return this.delegate.getTime(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Timestamp getTimestamp(String parameterName) throws SQLException {
      try {
         return this.delegate.getTimestamp(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Object getObject(String parameterName) throws SQLException {
      try {
         return this.delegate.getObject(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public BigDecimal getBigDecimal(String parameterName) throws SQLException {
      try {
         return this.delegate.getBigDecimal(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Object getObject(String parameterName, Map map) throws SQLException {
      try {
         return this.delegate.getObject(parameterName, map);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Ref getRef(String parameterName) throws SQLException {
      try {
         return this.delegate.getRef(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Blob getBlob(String parameterName) throws SQLException {
      try {
         return this.delegate.getBlob(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Clob getClob(String parameterName) throws SQLException {
      try {
         return this.delegate.getClob(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Array getArray(String parameterName) throws SQLException {
      try {
         return this.delegate.getArray(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Date getDate(String parameterName, Calendar cal) throws SQLException {
      try {
         return this.delegate.getDate(parameterName, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Time getTime(String parameterName, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTime(parameterName, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTimestamp(parameterName, cal);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Values such as URL, Reader and byte[] are returned exactly as the delegate produces them,
    * without being wrapped or copied here.
    */
   public URL getURL(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getURL(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public URL getURL(String parameterName) throws SQLException {
      try {
         return this.delegate.getURL(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Reader getCharacterStream(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getCharacterStream(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Reader getCharacterStream(String parameterName) throws SQLException {
      try {
         return this.delegate.getCharacterStream(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * The national-character getters forward to the delegate's N variants, keeping their encoding
    * rules apart from the plain character getters.
    */
   public Reader getNCharacterStream(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getNCharacterStream(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public Reader getNCharacterStream(String parameterName) throws SQLException {
      try {
         return this.delegate.getNCharacterStream(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public String getNString(int parameterIndex) throws SQLException {
      try {
         return this.delegate.getNString(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public String getNString(String parameterName) throws SQLException {
      try {
         return this.delegate.getNString(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * In JDBC a stream setter without a length reads until end of stream. This wrapper never reads,
    * buffers or closes the stream itself.
    */
   public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
      try {
         this.delegate.setAsciiStream(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
      try {
         this.delegate.setAsciiStream(parameterName, x, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
      try {
         this.delegate.setBinaryStream(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
      try {
         this.delegate.setBinaryStream(parameterName, x, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * A Blob can be set from a Blob object or from an InputStream, with or without length, and each
    * form reaches the delegate overload with the same signature.
    */
   public void setBlob(String parameterName, Blob x) throws SQLException {
      try {
         this.delegate.setBlob(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
      try {
         this.delegate.setBlob(parameterName, inputStream);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
      try {
         this.delegate.setBlob(parameterName, inputStream, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
      try {
         this.delegate.setCharacterStream(parameterName, reader);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
      try {
         this.delegate.setCharacterStream(parameterName, reader, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * The Clob and NClob setters follow the same split between object, reader, and reader with
    * length.
    */
   public void setClob(String parameterName, Clob x) throws SQLException {
      try {
         this.delegate.setClob(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setClob(String parameterName, Reader reader) throws SQLException {
      try {
         this.delegate.setClob(parameterName, reader);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setClob(String parameterName, Reader reader, long length) throws SQLException {
      try {
         this.delegate.setClob(parameterName, reader, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setNCharacterStream(String parameterName, Reader reader) throws SQLException {
      try {
         this.delegate.setNCharacterStream(parameterName, reader);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
      try {
         this.delegate.setNCharacterStream(parameterName, reader, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setNClob(String parameterName, Reader reader) throws SQLException {
      try {
         this.delegate.setNClob(parameterName, reader);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
      try {
         this.delegate.setNClob(parameterName, reader, length);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * value goes to the delegate unchanged, with no conversion between national and plain character
    * data.
    */
   public void setNString(String parameterName, String value) throws SQLException {
      try {
         this.delegate.setNString(parameterName, value);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }
}
