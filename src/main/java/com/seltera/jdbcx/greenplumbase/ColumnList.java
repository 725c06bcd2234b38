/*
 * Wraps a BaseStatement2 for a BaseConnectionWrapper and forwards each Statement call to it. Every
 * SQLException is first handed to connectionWrapper.handleSqlException and then rethrown
 * unchanged. A null statement, as left by close or clearDelegate, surfaces as a
 * NullPointerException that is turned into error 6009 from the wrapper's error factory. close,
 * cancel and isClosed treat a null statement as already finished instead of failing. Result sets
 * from executeQuery, getResultSet and getGeneratedKeys are wrapped by JdbcWrapperFactory with this
 * object and the connection wrapper.
 */
package com.seltera.jdbcx.greenplumbase;

import com.seltera.jdbc.extensions.ExtStatement;
import com.seltera.jdbc.greenplumbase.BaseStatement2;
import com.seltera.jdbc.greenplumbase.ExtStatementInfo;
import com.seltera.jdbc.greenplumbase.JdbcWrapperFactory;
import com.seltera.jdbc.greenplumbase.WrapperSupport;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class ColumnList implements Statement , BaseDependent,
								   ExtStatement, WrappedStatement
{
	private static String footprint="$Revision: #4 $";
	
	/**
	 * Delegate, cast from the Statement given to initStatement; null after close or clearDelegate,
	 * which every method reads as closed.
	 */
	protected BaseStatement2 statement;
	/**
	 * Handles SQL errors, serves as the lock for close, supplies the error factory and is what
	 * getConnection returns.
	 */
	protected BaseConnectionWrapper connectionWrapper;

    /**
     * Closes this Statement if it is still open, then finalizes.
     */
    protected void releaseResources() throws Throwable
    {
        // Closes only while a delegate is still set; any exception from close reaches the caller
        // as a Throwable.
        if ( statement != null ) close();
        super.finalize();
    }
	
	public Object getDelegate() {
		return statement;
	}
	
	public void clearDelegate() {
		// Drops the delegate without closing it or removing this object from the connection
		// wrapper's registry; afterwards the methods behave as on a closed statement.
		statement=null;	}
	
	/**
	 * Leaves both fields null; initStatement must be called before any other method.
	 */
	ColumnList()
	{
	}

	/**
	 * Initializes the Statement object. The wrapper is responsible
	 * for distributing calls to the parent.
	 */
	public ColumnList(BaseConnectionWrapper connectionWrapper, Statement statement)
	{
		initStatement(connectionWrapper,statement);
	}

	/**
	 * Reinitializes the Statement object. 
	 */
	public void initStatement(BaseConnectionWrapper connectionWrapper , Statement statement)
	{
		this.connectionWrapper = connectionWrapper;
        // A statement that is not a BaseStatement2 throws ClassCastException here; calling again
        // replaces both the wrapper and the delegate.
        this.statement = (BaseStatement2) statement;        
        
	}
	
	//Executes a SQL statement and returns a wrapped ResultSet Object
	 public ResultSet executeQuery(String sql)
	throws SQLException
	{
		try{
			// The catch below covers any NullPointerException raised in this block, including one
			// from a null delegate, and reports it as a closed statement.
			final ResultSet result = this.statement.executeQuery(sql);
			
			// The caller receives the wrapped result set, built with this object as its statement
			// and the same connection wrapper.
			final ResultSet wrapped = JdbcWrapperFactory.instance.createResultSetWrapper(this, result,connectionWrapper);
			
			return wrapped;
		}
        catch (NullPointerException npe) { throw createClosedException(); }
		catch(SQLException e){
			// The wrapper sees the error first; the caller then gets the very same exception
			// object.
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}//end executeQuery
	
	public int executeUpdate(String sql)
	throws SQLException
	{
		try{
			return this.statement.executeUpdate(sql);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	 }
	
	public boolean execute(String sql)
	throws SQLException
	{
		try{
			return this.statement.execute(sql);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
    public void close() throws SQLException
	{
		try{
			// Runs under the connection wrapper's lock. The delegate is closed first; if that
			// throws, this object stays registered and keeps its delegate.
			synchronized(connectionWrapper)
			{
				this.statement.close();
				//statement removed from connection registry
				connectionWrapper.removeStatement(this);
				// Clearing the delegate last makes later calls fail as closed and a repeated close
				// a no-op.
				statement = null;
			}
		}
		catch (NullPointerException npe) {}
		catch(SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int getMaxFieldSize()
	throws SQLException
	{
		try{
			return this.statement.getMaxFieldSize();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void setMaxFieldSize(int max)
	throws SQLException
	{	
		try{
			this.statement.setMaxFieldSize(max);
		}catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int getMaxRows()
	throws SQLException
	{
		try{
			return this.statement.getMaxRows();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public  void setMaxRows(int max)
	throws SQLException
	{
		try{
			this.statement.setMaxRows(max);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void setEscapeProcessing(boolean enable)
	throws SQLException
	{
		try{
			this.statement.setEscapeProcessing(enable);
		}  catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getQueryTimeout()
	throws SQLException
	{
		try{
			return this.statement.getQueryTimeout();
		}  catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void setQueryTimeout(int seconds)
	throws SQLException
	{
		try{
			this.statement.setQueryTimeout(seconds);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void cancel()
	throws SQLException
	{
		try{
			// On a closed statement cancel is a silent no-op rather than error 6009.
			this.statement.cancel(); 
		}
		catch (NullPointerException npe) {}
		catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public SQLWarning getWarnings()
	throws SQLException
	{
		try{
			return statement.getWarnings();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void clearWarnings()
	throws SQLException
	{
		try{
			this.statement.clearWarnings();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void setCursorName(String name)
	throws SQLException
	{
		try{
			this.statement.setCursorName(name);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	//get the result of the current query as a wrapped ResultSet Object, or null if there is none
	public ResultSet getResultSet()
	throws SQLException
	{ 
		try{
			final ResultSet result = this.statement.getResultSet();
			ResultSet wrapped=null;
			// A null result, meaning no current result set, is returned as null rather than
			// wrapped.
			if(result!=null){
				wrapped = JdbcWrapperFactory.instance.createResultSetWrapper(this, result,connectionWrapper);
			}
			return wrapped;
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int getUpdateCount()
	throws SQLException
	{ 
		try{
			return this.statement.getUpdateCount();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public boolean getMoreResults()
	throws SQLException
	{
		try{
			return this.statement.getMoreResults();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void setFetchDirection(int direction)
	throws SQLException
	{
		try{
			this.statement.setFetchDirection(direction);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int getFetchDirection()
	throws SQLException
	{
		try{
			return this.statement.getFetchDirection();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void setFetchSize(int rows)
	throws SQLException
	{
		try{
			this.statement.setFetchSize(rows);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public int getFetchSize()
	throws SQLException
	{
		try{
			return this.statement.getFetchSize();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	

	public int getResultSetConcurrency()
	throws SQLException
	{
		try{
			return this.statement.getResultSetConcurrency();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int getResultSetType()
	throws SQLException
	{
		try{
			return this.statement.getResultSetType();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void addBatch(String sql)
	throws SQLException
	{
		try{
			this.statement.addBatch(sql);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public void clearBatch()
	throws SQLException
	{
		try{
			this.statement.clearBatch();
		}catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	//Submit a batch of commands to the database for execution
	public int[] executeBatch()
	throws SQLException
	{
		try{
			return statement.executeBatch();
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public Connection getConnection()
	{
		// Returns the connection wrapper, never the physical connection, and needs no open
		// delegate.
		return connectionWrapper;
	}
	
	protected SQLException createClosedException()
	{
		// Every closed-statement case builds its error the same way, from the wrapper's error
		// factory with code 6009.
		return connectionWrapper.errorFactory.createException(6009);
	}

	public boolean getMoreResults(int current)
	throws SQLException
	{
		try{
			return this.statement.getMoreResults(current);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch(SQLException e){
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public ResultSet getGeneratedKeys()
	throws SQLException
	{
		ResultSet keys;
		ResultSet wrapped;
		try
		{
            keys = statement.getGeneratedKeys();
            
            // Unlike getResultSet, the keys result set goes to the factory without a null test.
            wrapped = JdbcWrapperFactory.instance.createResultSetWrapper(this,keys,connectionWrapper);
		} catch (NullPointerException npe) {
            throw createClosedException();
        } catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
		
		return wrapped;
	}

	public int executeUpdate(String sql, int autoGeneratedKeys)
	throws SQLException
	{
		try
		{
			return statement.executeUpdate(sql, autoGeneratedKeys);
		} catch (NullPointerException npe) {
            throw createClosedException();
        }catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int executeUpdate(String sql, int[] columnIndexes)
	throws SQLException
	{
		try
		{
			return statement.executeUpdate(sql, columnIndexes);
		} catch (NullPointerException npe) {
            throw createClosedException();
        }catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int executeUpdate(String sql, String[] columnNames)
	throws SQLException
	{
		try
		{
			return statement.executeUpdate(sql, columnNames);
		} catch (NullPointerException npe) {
            throw createClosedException();
        }catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean execute(String sql, int autoGeneratedKeys)
	throws SQLException
	{
		try
		{
			return statement.execute(sql, autoGeneratedKeys);
		} catch (NullPointerException npe) {
            throw createClosedException();
        }
		catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public boolean execute(String sql, int[] columnIndexes)
	throws SQLException
	{
		try
		{
			return statement.execute(sql, columnIndexes);
		} catch (NullPointerException npe) {
            throw createClosedException();
        }
		catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public boolean execute(String sql, String[] columnNames)
	throws SQLException
	{
		try
		{
			return statement.execute(sql, columnNames);
		} catch (NullPointerException npe) {
            throw createClosedException();
        }
		catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int getResultSetHoldability()
	throws SQLException 
	{
		try	{
			return statement.getResultSetHoldability();
		} catch (NullPointerException npe) {
            throw createClosedException();
        }catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void setLongDataCacheSize(int size)
	throws SQLException
	{
		try 
		{
			statement.setLongDataCacheSize(size);
		}catch (NullPointerException npe) {
            throw createClosedException();
        } catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public int getLongDataCacheSize()
	throws SQLException
	{
		try 
		{
			return statement.getLongDataCacheSize();
		}catch (NullPointerException npe) {
            throw createClosedException();
        } catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public boolean isClosed()
	throws SQLException
	{
		try {
			return statement.isClosed();
		} catch (NullPointerException npe) {
		 	// A null delegate counts as closed, so this never throws error 6009.
		 	return true;
		} catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public void setPoolable(boolean poolable) 
	throws SQLException	
	{
		try	{
			statement.setPoolable(poolable);
		} catch (NullPointerException npe) {
            throw createClosedException();
        }catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}
	
	public boolean isPoolable()
	throws SQLException	
	{
		try	{
			return statement.isPoolable();
		} catch (NullPointerException npe) {
            throw createClosedException();
        }catch (SQLException e)
		{
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	/**
	 * Has no try block, so it needs the delegate still set and gives no closed-statement error.
	 */
	public ExtStatementInfo getStatementInfo()
	{
		return statement.getStatementInfo();
	}
	
	public void closeOnCompletion() throws SQLException
	{
		try {
			statement.closeOnCompletion();
		} catch (NullPointerException npe) {
			throw createClosedException();
		} catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isCloseOnCompletion() throws SQLException
	{
		try {
			return statement.isCloseOnCompletion();
		} catch (NullPointerException npe) {
			throw createClosedException();
		} catch (SQLException e) {
			connectionWrapper.handleSqlException(e);
			throw e;
		}
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		// The answer comes from WrapperSupport applied to this object.
		return WrapperSupport.isWrapperFor(iface, this);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		Object o = WrapperSupport.unwrap(iface, this);
		// A null from WrapperSupport becomes an SQLException naming the requested class; otherwise
		// the result is cast to iface.
		if (o == null)
			throw new SQLException("Cannot unwrap object to class " + iface.getCanonicalName());
		return iface.cast(o);
	}
	
}//end class ColumnList
