/*
 * Adds the JDBC methods for NClob, RowId, SQLXML and typed getObject, plus the Wrapper interface,
 * to the callable-statement wrapper. Each data method casts the inherited delegate to
 * CallableStatementImpl2 before forwarding, so the bound statement must be of that type. A
 * NullPointerException, such as from an unbound or released wrapper, is turned into the exception
 * validateBatchParameters returns. unwrap and isWrapperFor use WrapperSupport instead of the
 * delegate.
 */
package com.seltera.jdbc.greenplumbase;

import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

/**
 * Concrete, unlike its parent, and it adds no fields. Its implicit no-argument constructor leaves
 * delegate null until bind is called.
 */
public class ExtendedCallableStatement extends DelegatingCallableStatement {
   private static String footprint = "$Revision: #1 $";

   public NClob getNClob(int parameterIndex) throws SQLException {
      try {
         // Only a null delegate is mapped. If the bound statement is not a CallableStatementImpl2,
         // the cast throws ClassCastException, which none of these catches handle.
         return ((CallableStatementImpl2)this.delegate).getNClob(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public NClob getNClob(String parameterName) throws SQLException {
      try {
         return ((CallableStatementImpl2)this.delegate).getNClob(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public RowId getRowId(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatementImpl2)this.delegate).getRowId(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public RowId getRowId(String parameterName) throws SQLException {
      try {
         return ((CallableStatementImpl2)this.delegate).getRowId(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public SQLXML getSQLXML(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatementImpl2)this.delegate).getSQLXML(parameterIndex);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public SQLXML getSQLXML(String parameterName) throws SQLException {
      try {
         return ((CallableStatementImpl2)this.delegate).getSQLXML(parameterName);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setNClob(String parameterName, NClob x) throws SQLException {
      try {
         ((CallableStatementImpl2)this.delegate).setNClob(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setRowId(String parameterName, RowId x) throws SQLException {
      try {
         ((CallableStatementImpl2)this.delegate).setRowId(parameterName, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Unlike the inherited setters, which are name-only, these newer types get setters by both
    * index and name.
    */
   public void setRowId(int parameterIndex, RowId x) throws SQLException {
      try {
         ((CallableStatementImpl2)this.delegate).setRowId(parameterIndex, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setNClob(int parameterIndex, NClob x) throws SQLException {
      try {
         ((CallableStatementImpl2)this.delegate).setNClob(parameterIndex, x);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException {
      try {
         ((CallableStatementImpl2)this.delegate).setSQLXML(parameterName, xmlObject);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
      try {
         ((CallableStatementImpl2)this.delegate).setSQLXML(parameterIndex, xmlObject);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   /**
    * Checks against this wrapper object, not the delegate.
    */
   public boolean isWrapperFor(Class<?> iface) {
      return WrapperSupport.isWrapperFor(iface, this);
   }

   public <T> T unwrap(Class<T> iface) throws SQLException {
      Object obj = WrapperSupport.unwrap(iface, this);
      // A null from WrapperSupport means no match and becomes an SQLException whose message ends
      // with the class's canonical name. For example, asking for a type this wrapper cannot
      // provide fails here.
      if (obj == null) {
         throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
      } else {
         // The cast is unchecked because of erasure, so an object of the wrong type would only
         // fail with ClassCastException where the caller uses it.
         return (T)obj;
      }
   }

   /**
    * The conversion to the requested type is done by the delegate; a null delegate is mapped like
    * the other methods.
    */
   public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
      try {
         return ((CallableStatementImpl2)this.delegate).getObject(parameterIndex, type);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }

   public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
      try {
         return ((CallableStatementImpl2)this.delegate).getObject(parameterName, type);
      } catch (NullPointerException e) {
         throw this.validateBatchParameters();
      }
   }
}
