/*
 * Implements a JDBC callable statement on top of the base statement class: registers OUT
 * parameters by index or name, reads their values back through typed getters, and binds input
 * values by parameter name. Almost every getter and setter holds `lock` and rejects the call with
 * error 6009 when the statement state is 4, the connection has no protocol session, or that
 * session's state is 1. Index getters locate values through findParameterByIndex and name getters
 * through findParameterByName; either lookup can describe the parameters or execute the statement
 * when a value is not yet available. Each value getter records in lastValueNull whether it found
 * SQL NULL, and wasNull reports that flag. Named setters first require the connection metadata to
 * report named-parameter support, and most of them then go through bindParameter.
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
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * Callable statement implementation.
 */
public abstract class CallableStatementImpl extends BaseCallableStatement
        implements CallableStatement
{
    private static String footprint = "$Revision: #5 $";

    /**
     * Written by the value getters once they have found their parameter, and read back by wasNull.
     * A getter that throws or returns before reaching its null check leaves the earlier value in
     * place, so wasNull then describes the previous getter, not the failed one.
     */
    boolean lastValueNull;

    /**
     * Builds an instance with no connection or SQL. Setup happens later through initialize, the
     * same path the other constructor takes.
     */
    public CallableStatementImpl()
    {
    }

    /**
     * Delegates to initialize so that both ways of constructing the statement share one setup
     * routine.
     */
    public CallableStatementImpl(BaseConnection connection, String sql, int type, int concurrency, int holdability)
            throws SQLException
    {
        initialize(connection, sql, type, concurrency, holdability);
    }

    /**
     * Passes false and two nulls for the extra base-class arguments. It then clears lastValueNull
     * so that a reused instance does not report a stale NULL from an earlier run.
     */
    public void initialize(BaseConnection connection, String sql, int type, int concurrency, int holdability)
            throws SQLException
    {
        // The base class must be set up first, because every later step relies on the connection
        // and parameter state it establishes.
        super.initialize(connection, sql, type, concurrency, holdability, false, null, null);
        lastValueNull = false;
    }

    /**
     * Refuses batch execution with error 6092 whenever any OUT parameter has been registered. The
     * check runs before the base executeBatch, so nothing is sent in that case.
     */
    @Override
    public int[] executeBatch() throws SQLException {
        if (parameters.hasOutParameters()) {
            throw errors.create(6092);
        }
        return super.executeBatch();
    }

    /**
     * Holds the lock across both steps so that no other thread sees the parameter set reset while
     * the base state is still uncleared.
     */
    @Override
    public void clearParameters() throws SQLException
    {
        synchronized (lock)
        {  
            // This uses reset(true), while clearBatchState uses reset(false), so clearing
            // parameters and clearing batch state reset the registrations differently.
            parameters.reset(true);
            super.clearParameters();
        }
    }
    
    /**
     * Final, so subclasses cannot skip the parameter reset that runs before the base batch-state
     * cleanup.
     */
    @Override
    final void clearBatchState() throws SQLException {
        parameters.reset(false);
        super.clearBatchState();
    }
    
    /**
     * Every index getter follows the same pattern: guard, look up the parameter, record nullness,
     * then convert. Only the conversion call and the value returned for SQL NULL differ between
     * them.
     */
    public Array getArray(int i) throws SQLException
    {
        synchronized (lock)
        {  
            // The session is cast to ConnectionState to read its state, so the guard expects the
            // protocol session to be of that type. The null test comes first so that the cast and
            // the read never run on a missing session.
            if( state == 4 || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);            

            // This lookup may describe the parameters or execute the statement and drain pending
            // results before it returns, so a getter can have side effects on the first call.
            ParameterValue pm = findParameterByIndex(i);
            
            // Recorded before the early return so that wasNull answers for this call even when the
            // value is NULL.
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            // The parameter's own declared sqlType and this statement are passed along, so the
            // array is built according to how the parameter was registered.
            return pm.getArray(pm.sqlType, this);
        }
    }
    
    /**
     * Returns null for SQL NULL. Otherwise ParameterValue converts the stored value and reports
     * any conversion failure through errors.
     */
    public BigDecimal getBigDecimal(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getBigDecimal(errors);        
        }
    }
    
    /**
     * Passes the caller's scale straight to the value conversion; it is not checked here.
     */
    public BigDecimal getBigDecimal(int i, int scale) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getBigDecimal(scale, errors);            
        }
    }
    
    /**
     * Unlike most getters, this one checks the registered type before checking for NULL. A
     * parameter of the wrong type therefore throws 6008 even when its value is NULL, and
     * lastValueNull is left untouched in that case.
     */
    public Blob getBlob(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
           
            ParameterValue pm = findParameterByIndex(i);
            // Accepts BLOB, or LONGVARBINARY only when the session reports that long data is
            // treated as a LOB. For example, a LONGVARBINARY parameter on a session where
            // treatLongDataAsLob is false throws 6008.
            if(!(pm.sqlType == Types.BLOB || (pm.sqlType == Types.LONGVARBINARY && connection.protocolSession.treatLongDataAsLob())))
                throw errors.create(6008);

            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getBlob(connection, errors);   
        }
    }
    
    /**
     * Returns false for SQL NULL, which a real false value would also give; callers must use
     * wasNull to tell the two apart.
     */
    public boolean getBoolean(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
        
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return false;
            
            return pm.getBoolean(errors);
        }
    }
    
    /**
     * Returns 0 for SQL NULL, so a stored zero and NULL look the same without wasNull.
     */
    public byte getByte(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
    
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return 0;
            
           return pm.getByte(errors);
        }       
    }
    
    /**
     * Returns null for SQL NULL; otherwise converts the value with no length limit.
     */
    public byte[] getBytes(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            // The length argument is -1. The encoding comes from the parameter's resolveEncoding
            // applied to the session's current encoding, so the same value can yield different
            // bytes on sessions with different encodings.
            return pm.getBytes(-1, pm.resolveEncoding(((ConnectionState) connection.protocolSession).getEncoding()), errors);        
        }
    }
    
    /**
     * As in getBlob, the type check runs before the NULL check, so a mismatched type throws 6008
     * whatever the value is.
     */
    public Clob getClob(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            // Accepts CLOB, NCLOB and type code -10 unconditionally. LONGVARCHAR and LONGNVARCHAR
            // are accepted only when the session treats long data as LOBs.
            if(!(pm.sqlType == Types.CLOB ||
                    pm.sqlType == -10 ||
                    pm.sqlType == Types.NCLOB ||
                    ((pm.sqlType == Types.LONGVARCHAR || pm.sqlType == Types.LONGNVARCHAR) && connection.protocolSession.treatLongDataAsLob())))
                throw errors.create(6008);

            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;

            return pm.getClob(connection, errors);     
        }
    }
    
    /**
     * Returns null for SQL NULL; otherwise the stored value is converted to a Date, with failures
     * reported through errors.
     */
    public Date getDate(int i) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getDate(errors);
        }           
   }
    
    /**
     * Same as getDate(int), except the caller's Calendar is passed to the conversion.
     */
    public Date getDate(int i, Calendar cal) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getDate(cal, errors);        
        }
    }
    
    /**
     * Returns 0 for SQL NULL; otherwise the stored value is converted to double.
     */
    public double getDouble(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return 0;
            
            return pm.getDouble(errors);      
        }
    }
    
    /**
     * Returns 0 for SQL NULL; otherwise the stored value is converted to float.
     */
    public float getFloat(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return 0;
            
            return pm.getFloat(errors);      
        }
    }
    
    /**
     * Returns 0 for SQL NULL; otherwise the stored value is converted to int.
     */
    public int getInt(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return 0;
            
            return pm.getInt(errors);         
        }
    }   
    
    /**
     * Returns 0 for SQL NULL; otherwise the stored value is converted to long.
     */
    public long getLong(int i) throws SQLException
    {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return 0;
            
            return pm.getLong(errors);              
        }
    }     
    
    /**
     * Maps the parameter's sqlType to an internal type. For internal type 99, when the statement
     * has an OUT-parameter order, the object is built by JdbcWrapperFactory from the result-column
     * and parameter-column metadata. In every other case, including type 99 with no order, the
     * stored value converts itself.
     */
    public Object getObject(int i) throws SQLException
    {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);

            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            int type = DataTypes.internalType(pm.sqlType);
            
            if(type == 99)
            {
                ColumnInfo pi[] = statementInfo.getParameterColumns();
                int porder[] = statementInfo.getOutParameterOrder();
                if (porder != null)
                {
                    // each entry of the order is compared
                    int outparam = -1;
                    // This searches for the position of the zero-based parameter index within the
                    // OUT order. For example, with order {2, 0, 5} and i = 3, i-1 is 2, which
                    // matches at j = 0, so result column 0 and parameter column 0 are used.
                    for (int j = 0; j < porder.length; j++)
                    {
                        if (i-1 == porder[j])
                        {
                            outparam = j;
                            break;
                        }
                    }
                    // The same position indexes both the result columns and the parameter-column
                    // array, so the two must be kept in the same order.
                    ResultColumn rc = statementInfo.getResultColumn(outparam);
                    ColumnInfo ppi = pi[outparam];
                    Object robj = JdbcWrapperFactory.instance.createObject(this, rc, ppi);
                    return robj;
                }
            }
            // Passes -1 and the connection along with the internal type, so the conversion knows
            // the target type but is given no length.
            return pm.getObject(type, -1, connection, errors);
            
        }
    }    
    
    
    /**
     * The type map is not consulted; the call behaves exactly like getObject(int). Calling
     * getObject(int) while already holding the lock works because Java monitors are reentrant.
     */
    public Object getObject(int i, Map map) throws SQLException
    {
        synchronized (lock)
        {  
            return getObject(i);
        }
    }
    
    /**
     * Always throws 6003 with the method name as its message argument, and reads no parameter.
     */
    public Ref getRef(int i) throws SQLException {
        synchronized (lock)
        {  
        	throw errors.create(6003, new String[] {"CallableStatement.getRef"});
        }
    }
    
    /**
     * Returns 0 for SQL NULL; otherwise the stored value is converted to short.
     */
    public short getShort(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return 0;
            
            return pm.getShort(errors);            
        }
    }
    
    /**
     * A parameter whose sqlType is -100008 is turned into a string from an object built by
     * JdbcWrapperFactory, located the same way as in getObject(int). That path returns before
     * lastValueNull is written, so wasNull afterwards still reflects the previous getter. With no
     * OUT order, the path falls through to the ordinary conversion.
     */
    public String getString(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
            
            ParameterValue pm = findParameterByIndex(i);
            if(pm.sqlType == -100008)
            {
            	ColumnInfo pi[] = statementInfo.getParameterColumns();
                int porder[] = statementInfo.getOutParameterOrder();
                if (porder != null)
                {
                    // each entry of the order is compared
                    int outparam = -1;
                    // This is the same OUT-order search as in getObject(int): it finds where the
                    // zero-based index sits in the order array.
                    for (int j = 0; j < porder.length; j++)
                    {
                        if (i-1 == porder[j])
                        {
                            outparam = j;
                            break;
                        }
                    }
                    ResultColumn rc = statementInfo.getResultColumn(outparam);
                    ColumnInfo ppi = pi[outparam];
                    Object robj = JdbcWrapperFactory.instance.createObject(this, rc, ppi);
                    return robj.toString();
                }

            }

            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            // Converts to a string with -1 as the length argument, so no maximum length is
            // applied.
            return pm.getString(-1, errors);  
        }        
    }
    
    /**
     * Returns null for SQL NULL; otherwise the stored value is converted to a Time.
     */
    public Time getTime(int i) throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
 
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getTime(errors);              
        }
    }
    
    /**
     * Same as getTime(int), except the Calendar is passed to the conversion.
     */
    public Time getTime(int i, Calendar cal) throws SQLException
    {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
        
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getTime(cal, errors);
        }
    }
      
    /**
     * Returns null for SQL NULL; otherwise the stored value is converted to a Timestamp.
     */
    public Timestamp getTimestamp(int i) throws SQLException
    {
        synchronized (lock)
        {
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
      
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getTimestamp(errors);            
        }
   }

    /**
     * Same as getTimestamp(int), except the Calendar is passed to the conversion.
     */
    public Timestamp getTimestamp(int i, Calendar cal) throws SQLException
    {
        synchronized (lock)
        {
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            ParameterValue pm = findParameterByIndex(i);
            
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
            
            return pm.getTimestamp(cal, errors);            
        }
   }    
    
    /**
     * Maps the JDBC type before the guard, so a mapping error is raised even on a statement the
     * guard would reject. The new value is then registered under the index with mode 2, which is
     * the mode findParameterByIndex looks up first.
     */
    public void registerOutParameter(int parameterIndex, int t) throws SQLException
    {
        synchronized (lock)
        {  
            int type = mapSqlType(t);
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);

            // check cursor options
            checkCursorOption(type);

            // Scale -1 is stored here, while the scale overload stores the caller's scale.
            ParameterValue pm = new ParameterValue(type, -1, connection);
            
            parameters.register(parameterIndex, 2, pm);
        }    
    }
    
    /**
     * Same as the two-argument form, except the caller's scale is kept in the registered value for
     * later conversions.
     */
    public void registerOutParameter(int parameterIndex, int t, int scale) throws SQLException
    {
        synchronized (lock)
        {  
            int type = mapSqlType(t);
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);

            // check cursor options
            checkCursorOption(type);

            ParameterValue pm = new ParameterValue(type, scale, connection);
            
            parameters.register(parameterIndex, 2, pm);                
        }    
    }
    
    /**
     * Same as the two-argument form, except the type name is stored on the value object after it
     * has been registered.
     */
    public void registerOutParameter(int parameterIndex, int t, String typeName) throws SQLException
    {
        synchronized (lock)
        {
            int type = mapSqlType(t);
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);

            // check cursor options
            checkCursorOption(type);

            ParameterValue pm = new ParameterValue(type, -1, connection);
            
            parameters.register(parameterIndex, 2, pm);
            pm.typeName = typeName;                
        }
    }    

    /**
     * Checks only the guard and returns the flag left by the last value getter. It never looks at
     * a parameter itself.
     */
    public boolean wasNull() throws SQLException
    {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);

            return lastValueNull;             
        }
    }  
    
    /**
     * Every caller in this class already holds lock, so this method does not take it again. It
     * tries the mode-2 registration first and falls back to mode 1. If neither exists, it throws
     * 6010 with SQLState 07009.
     */
    final ParameterValue findParameterByIndex(int parameterIndex) throws SQLException
    {   
        ParameterValue pm = parameters.find(parameterIndex, 2);
        
        if (pm == null) {
        	// fall back to the IN registration of the same index
        	pm = parameters.find(parameterIndex, 1);
        }
        if (pm == null)
            throw errors.create(6010, "07009");

        // When the value is not yet available, the parameters are described first, and the
        // statement is executed only if describing was not enough.
        if(pm.isParamSpecified() == false)
        {
           statementInfo.describeParameters();
           if (!pm.isParamSpecified())
           {
                // execute, then step through the pending results before checking again
                sendAndWait();
                // Drains every pending result until workState reaches 1, adding one warning per
                // step: 6084 when the state is 3, otherwise 6083. Two pending steps therefore
                // leave two warnings.
                while (workState != 1)
                {
                    if (workState == 3)
                        warnings.add(6084);
                    else
                        warnings.add(6083);
                    advanceWorkState();
                }
                // If execution still produced no value, this falls back to the mode-1 registration
                // and returns it. When none exists it throws 6025, so the caller gets the input
                // value instead of an error.
                if (!pm.isParamSpecified())
                {
                    ParameterValue inParam = parameters.find(parameterIndex, 1);
                    if (inParam == null)
                        throw errors.create(6025);
                    return inParam;
                }
            }
        }
        
        return pm;
    }
    
    /*
     * Looks up a registered OUT parameter by name.
     */
    final ParameterValue findParameterByName(String parameterName) throws SQLException
    {
        ParameterValue pm = parameters.find(parameterName, 2);
        
        if (pm == null) 
            throw errors.create(6010, "07009");
        
        if(pm.isParamSpecified() == false)
        {
            statementInfo.describeParameters();
            if (!pm.isParamSpecified()) 
            {
                // execute, then step through the pending results before checking again
                sendAndWait();
                // This is the same result-draining loop as in findParameterByIndex, with the same
                // warnings per step.
                while (workState != 1)
                {
                    if (workState == 3)
                        warnings.add(6084);
                    else
                        warnings.add(6083);
                    advanceWorkState();
                }
                if (!pm.isParamSpecified())
                    throw errors.create(6025);
            }
        }
        
        return pm;
    }    
    
    /**
     * The named-parameter support check runs before type mapping and before the guard, so an
     * unsupported driver reports 6003 even on a statement the guard would reject.
     */
    public void registerOutParameter(String parameterName, int t) throws SQLException {
        synchronized (lock)
        {  
            if (!connection.getMetaData().supportsNamedParameters())
            	throw errors.create(6003, new String[] {"CallableStatement.registerOutParameter"});
            
            int type = mapSqlType(t);
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);

            // check cursor option here
            checkCursorOption(type);
            
            ParameterValue pm = new ParameterValue(type, -1, connection);
            // Registers under the name with mode 2, the mode findParameterByName looks up.
            parameters.register(parameterName, 2, pm);
        }
    }
    
    /**
     * Same as the two-argument named form, except the caller's scale is stored in the value.
     */
    public void registerOutParameter(String parameterName, int t, int scale) throws SQLException {
        synchronized (lock)
        {    
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.registerOutParameter"});
            
            int type = mapSqlType(t);
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);

            // check cursor option here
            checkCursorOption(type);
            ParameterValue pm = new ParameterValue(type, scale, connection);
            parameters.register(parameterName, 2, pm);
        }
    }
    
    /**
     * Same as the two-argument named form, except typeName is stored on the value after
     * registration.
     */
    public void registerOutParameter(String parameterName, int t, String typeName) throws SQLException {
        synchronized (lock)
        {    
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.registerOutParameter"});
            
            int type = mapSqlType(t);
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
	
	        // check cursor option here
	        checkCursorOption(type);
	        ParameterValue pm = new ParameterValue(type, -1, connection);
	        parameters.register(parameterName, 2, pm);
	        pm.typeName = typeName;
        }
    }    
    
    /*
     * Not support URL now
     */
    public void setURL(String parameterName, URL val) throws SQLException {
        // Always throws 6003, without taking the lock or checking the guard.
        String[] messageArgs = {"CallableStatement.setURL"};
        throw errors.create(6003, messageArgs);
    }
    
    /**
     * Here the guard runs before the named-support check, the reverse of the order in
     * registerOutParameter. The null is bound with an internal type derived from t, and t itself
     * is used as the sqltype.
     */
    public void setNull(String parameterName, int t) throws SQLException {
        synchronized (lock)
        {    
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setNull"});
            
            bindParameter(parameterName, null, DataTypes.internalType(t), t, -1);
        }
    }
    
    /**
     * Sets the value directly instead of going through bindParameter, so the cursor check and the
     * scale update done there do not happen. typesChanged is raised only when the previous type
     * differs; for example, rebinding a BIT parameter leaves it alone, while binding over an
     * INTEGER raises it.
     */
    public void setBoolean(String parameterName, boolean x) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setBoolean"});
            
            ParameterValue pm= parameters.getNamed(parameterName);
            if( pm.sqlType != Types.BIT) 
            {
                parameters.typesChanged=true;
            }
            pm.setValue(x);
            // The type is assigned after the comparison, so the comparison sees the type from the
            // previous binding.
            pm.sqlType = Types.BIT;
        }
    }
    
    /**
     * Same direct path as setBoolean, with TINYINT as the declared type.
     */
    public void setByte(String parameterName, byte x) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setByte"});
            
            ParameterValue pm= parameters.getNamed(parameterName);
            if( pm.sqlType != Types.TINYINT) 
            {
                parameters.typesChanged=true;
            }
            pm.setValue(x);
            pm.sqlType = Types.TINYINT;
        }
    }
    
    /**
     * Same direct path as setBoolean, with SMALLINT as the declared type.
     */
    public void setShort(String parameterName, short x) throws SQLException {
        synchronized (lock)
        {
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setShort"});
            
            ParameterValue pm= parameters.getNamed(parameterName);
            if( pm.sqlType != Types.SMALLINT) 
            {
                parameters.typesChanged=true;
            }
            pm.setValue(x);
            pm.sqlType = Types.SMALLINT;
        }
    }
    
    /**
     * Same direct path as setBoolean, with INTEGER as the declared type.
     */
    public void setInt(String parameterName, int x) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setInt"});
            
            ParameterValue pm= parameters.getNamed(parameterName);
            if( pm.sqlType != Types.INTEGER) 
            {
                parameters.typesChanged=true;
            }
            pm.setValue(x);
            pm.sqlType = Types.INTEGER;
        }
    }
    
    /**
     * Same direct path as setBoolean, with BIGINT as the declared type.
     */
    public void setLong(String parameterName, long x) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setLong"});
            
            ParameterValue pm= parameters.getNamed(parameterName);
            if( pm.sqlType != Types.BIGINT) 
            {
                parameters.typesChanged = true;
            }
            pm.setValue(x);
            pm.sqlType = Types.BIGINT;              
        }   
    }
    
    /**
     * A Java float is declared as REAL, so rebinding a parameter that was last set through
     * setDouble raises typesChanged.
     */
    public void setFloat(String parameterName, float x) throws SQLException {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setFloat"});
            
            ParameterValue pm= parameters.getNamed(parameterName);
            if( pm.sqlType != Types.REAL) 
            {
                parameters.typesChanged= true;
            }
            pm.setValue(x);
            pm.sqlType = Types.REAL;             
        }
    }   
 
    /**
     * Same direct path as setBoolean, with DOUBLE as the declared type.
     */
    public void setDouble(String parameterName, double x) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setDouble"});
            
            ParameterValue pm= this.parameters.getNamed(parameterName);
            if( pm.sqlType != Types.DOUBLE) 
            {
                this.parameters.typesChanged=true;
            }
            pm.setValue(x);
            pm.sqlType = Types.DOUBLE;           
        }   
    } 
     
    /**
     * Binds with internal type 8 and NUMERIC. The maxlen is -1, so bindParameter does not rescale
     * the value.
     */
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        synchronized (lock)
        {  
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setBigDecimal"});
            
            bindParameter(parameterName, x, 8, Types.NUMERIC, -1);
        }   
    } 
        
    /**
     * Binds with internal type 10 and VARCHAR. setNString uses the same internal type but declares
     * NVARCHAR.
     */
    public void setString(String parameterName, String x) throws SQLException {
        synchronized (lock)
        {            
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setString"});
            bindParameter(parameterName, x, 10, Types.VARCHAR, -1);
        } 
    }
    
    /**
     * Binds the array with internal type 2 and VARBINARY. The array itself is stored; it is not
     * copied here.
     */
    public void setBytes(String parameterName, byte x[]) throws SQLException {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setBytes"});
            bindParameter(parameterName, x, 2, Types.VARBINARY, -1);
        }
    }
    
    /**
     * Clones the Date before taking the lock, so later changes the caller makes to their Date
     * object do not alter the bound value.
     */
    public void setDate(String parameterName, Date par4) throws SQLException {
        if (par4 != null)
        {
           par4 = (Date)par4.clone();
        }
        
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setDate"});

            // Binds with internal type 11. The calendar overload instead binds a Timestamp with
            // internal type 13.
            bindParameter(parameterName, par4, 11, Types.DATE, -1);
        }
    }
    
    /**
     * Clones the Time for the same reason as setDate, then binds it with internal type 12 and
     * TIME.
     */
    public void setTime(String parameterName, Time x) throws SQLException {
        if (x != null)
        {
           x = (Time)x.clone();
        }
        
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setTime"});

            bindParameter(parameterName, x, 12, Types.TIME, -1);
        }
    }
    
    /**
     * Binds the result of DataTypes.applyCalendar on the value and calendar, not the caller's Time
     * object itself.
     */
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setTime"});

            bindParameter(parameterName, DataTypes.applyCalendar(x, cal, true), 12, Types.TIME, -1);
        }
    }
    
    /**
     * A null value is bound directly. A non-null value is wrapped in TimestampWithCalendar with a
     * null calendar, whereas the calendar overload passes the caller's calendar.
     */
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setTimestamp"});
            
            if(x == null)
                bindParameter(parameterName, null, 13, Types.TIMESTAMP, -1);
            else
                bindParameter(parameterName,new TimestampWithCalendar(x, null), 13, Types.TIMESTAMP, -1);
        }
    }
    
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setTimestamp"});
            
            if(x == null)
                bindParameter(parameterName, null, 13, Types.TIMESTAMP, -1);
            else
                bindParameter(parameterName,new TimestampWithCalendar(x, cal), 13, Types.TIMESTAMP, -1);
        }
    }
    
    /**
     * Widens the int length to long and delegates. The long overload takes the same lock again,
     * which works because the monitor is reentrant.
     */
    public void setAsciiStream(String parameterName, InputStream x, int length)  throws SQLException {
        synchronized (lock)
        { 
            setAsciiStream(parameterName, x, (long)length);
        }    
    }
    
    /**
     * Widens the int length to long and delegates to the long overload under the same reentrant
     * lock.
     */
    public void setBinaryStream(String parameterName, InputStream x,int length) throws SQLException {
        synchronized (lock)
        { 
            setBinaryStream(parameterName, x, (long)length);
        }
    }
    
    // helper routine
    protected final void bindParameter(String parameterName, Object x, int oid, int sqltype, int maxlen) throws SQLException
    {    	
        checkCursorOption(sqltype);
        
        // Rescaling happens only when a real maxlen is given for DECIMAL or NUMERIC. For example,
        // maxlen 2 with NUMERIC converts the value with toScaledDecimal(2), rebinds it as internal
        // type 8, and stores -1 as the scale.
        if(maxlen != -1 && (sqltype == Types.DECIMAL || sqltype == Types.NUMERIC))
        {
            // The value is first wrapped as a text-format session value of the given internal
            // type, so the input can be any object the session can read as text.
            x = connection.protocolSession.createValue(oid, ValueFormat.FORMAT_TEXT, x).toScaledDecimal(maxlen, errors);
            // bound with the same internal type as setBigDecimal
            oid = 8;
            // Reset after rescaling so that the stored scale does not ask for a second rescale
            // later.
            maxlen = -1;
        }
        
        ParameterValue pm= parameters.getNamed(parameterName);
        // The declared type is updated and typesChanged raised only on a real change, so repeated
        // binds of the same type leave the flag as it was.
        if( pm.sqlType != sqltype) 
        {
            pm.sqlType = sqltype;
            parameters.typesChanged=true;
        }
        pm.setValue(oid, x);
        // This always overwrites the scale, so binding a plain value after a scaled one stores -1.
        pm.scale=maxlen;
    }
    
    /**
     * Maps the target type, then derives an internal type from the value and that target; 0 throws
     * 6069. Clob and Blob values that are not this driver's own objects on this connection are
     * re-read as streams. Timestamps are wrapped, and any other value goes through wrapStream with
     * the caller's scale.
     */
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
    	synchronized (lock)
    	{
    		if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
    			throw errors.create(6009);

    		if (!connection.getMetaData().supportsNamedParameters())
    			throw errors.create(6003, new String[] {"CallableStatement.setObject"});

    		int oid = mapSqlType(targetSqlType);
    		int sqlType = DataTypes.internalType(x, oid);
    		if (sqlType == 0) 
    			throw errors.create(6069);

    		// Internal type 20 is the case where the value is handled as a Clob. It is streamed
    		// unless it is the driver's own Clob type created on this same connection, in which
    		// case it falls through to the direct bind.
    		if(sqlType == 20 && (!(x instanceof GreenplumClob) || ((GreenplumClob)x).connection!=connection))
    		{
    			// The national-character streaming path is chosen from the mapped target type, not
    			// from the Clob itself.
    			if (isNationalCharType(oid))
    			{
    				// The Clob length is cast to int before being passed on, so it must fit in an
    				// int.
    				setNCharacterStream(parameterName, ((Clob)x).getCharacterStream(), (int)((Clob)x).length());
    			}
    			else
    			{
    				setCharacterStream(parameterName, ((Clob)x).getCharacterStream(), (int)((Clob)x).length());
    			}
    		}
    		else if(sqlType == 19 && (!(x instanceof GreenplumBlob) || ((GreenplumBlob)x).connection!=connection))
 			   setBinaryStream(parameterName, ((Blob)x).getBinaryStream(), (int)((Blob)x).length());
    		else
    		{
    			Object entity = null;
    			if(sqlType == 13)
    			{
    				if(x == null)
    					entity = null;
    				else
    					entity = new TimestampWithCalendar((Timestamp)x, null);
    			}
    			else
    			{
    				entity = wrapStream(x, scale);
    			}
    			// The derived internal type goes in the internal-type slot and the mapped target
    			// type in the JDBC-type slot. The caller's scale is passed as maxlen, so DECIMAL
    			// and NUMERIC targets get rescaled in bindParameter.
    			bindParameter(parameterName, entity, sqlType, oid, scale);
    		}
    	}
    }
    
    /**
     * Follows the same routing as the scale overload, but an underivable type throws 6033 instead
     * of 6069, and -1 is passed as both the stream length and maxlen, so decimals are never
     * rescaled.
     */
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
    	
    	synchronized (lock)
    	{
    		if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
    			throw errors.create(6009);

    		if (!connection.getMetaData().supportsNamedParameters())
    			throw errors.create(6003, new String[] {"CallableStatement.setObject"});

    		int oid = mapSqlType(targetSqlType);
    		int sqlType = DataTypes.internalType(x, oid);
    		if (sqlType == 0) 
    			throw errors.create(6033);

    		if(sqlType == 20 && (!(x instanceof GreenplumClob) || ((GreenplumClob)x).connection!=connection))
    		{
    			if (isNationalCharType(oid))
    			{
    				setNCharacterStream(parameterName, ((Clob)x).getCharacterStream(), (int)((Clob)x).length());
    			}
    			else
    			{
    				setCharacterStream(parameterName, ((Clob)x).getCharacterStream(), (int)((Clob)x).length());
    			}
    		}
    		else if(sqlType == 19 && (!(x instanceof GreenplumBlob) || ((GreenplumBlob)x).connection!=connection))
 			   setBinaryStream(parameterName, ((Blob)x).getBinaryStream(), (int)((Blob)x).length());
    		else
    		{
    			Object entity = null;
    			if(sqlType == 13)
    			{
    				if(x == null)
    					entity = null;
    				else
    					entity = new TimestampWithCalendar((Timestamp)x, null);
    			}
    			else
    			{
    				entity = wrapStream(x, -1L);
    			}
    			bindParameter(parameterName, entity, sqlType, oid, -1);
    		}
    	   
   	   }     
    }
    
    /**
     * Derives the internal type from the value alone, with no target type. A foreign Clob is
     * always streamed as ordinary characters, never as national characters.
     */
    public void setObject(String parameterName, Object x) throws SQLException {
    	synchronized (lock)
    	{    
    		if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
    			throw errors.create(6009);

    		if (!connection.getMetaData().supportsNamedParameters())
    			throw errors.create(6003, new String[] {"CallableStatement.setObject"});
    	   
    		int sqlType = DataTypes.internalType(x);
    		if (sqlType == 0) 
    			throw errors.create(6033);

    		if(sqlType == 20 && (!(x instanceof GreenplumClob) || ((GreenplumClob)x).connection!=connection))
    		{
    			setCharacterStream(parameterName, ((Clob)x).getCharacterStream(), (int)((Clob)x).length());
    		}
    		else if(sqlType == 19 && (!(x instanceof GreenplumBlob) || ((GreenplumBlob)x).connection!=connection))
 			   setBinaryStream(parameterName, ((Blob)x).getBinaryStream(), (int)((Blob)x).length());
    		else
    		{
    			Object entity = null;
    			if(sqlType == 13)
    			{
    				// Unlike the other setObject overloads, there is no null test before this
    				// wrap.
    				entity = new TimestampWithCalendar((Timestamp)x, null);
    			}
    			else
    			{
    				entity = wrapStream(x, -1L);
    			}
    			
    			ConnectionState cs = ((ExtStatementInfo)statementInfo).connectionState;
    			
    			// The JDBC type is derived back from the internal type through
    			// ConnectionState.sqlTypeFor, and is then passed in the JDBC-type slot of
    			// bindParameter.
    			int oid = ConnectionState.sqlTypeFor(sqlType);
        		bindParameter(parameterName, entity, sqlType, oid, -1);
    		}
    	}	    	
    }
    
    /**
     * Widens the length to long and delegates to the long overload under the same reentrant lock.
     */
    public void setCharacterStream(String parameterName, Reader reader, int length)
    throws SQLException
	{
       synchronized (lock)
       {   
           setCharacterStream(parameterName, reader, (long)length);
       }
     }

    
    /**
     * Binds as internal type 13 with DATE as the declared type, carrying the calendar. The
     * overload without a calendar binds as internal type 11, so the two overloads send different
     * internal types for the same column.
     */
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setDate"});

            if(x == null)
                bindParameter(parameterName, null, 13, Types.DATE, -1);
            else
            {
            	// Builds a Timestamp from the Date's milliseconds so that it can be carried by
            	// TimestampWithCalendar.
            	Timestamp t = new Timestamp(x.getTime());
                bindParameter(parameterName, new TimestampWithCalendar(t, cal), 13, Types.DATE, -1);
            }
        }
    }
    
    /**
     * The type name is not used; the call behaves exactly like setNull(parameterName, sqlType).
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
    	setNull(parameterName, sqlType);
    }
 
   /**
    * Unlike getString(int), there is no special path for type -100008, and the lookup has no
    * mode-1 fallback, so an unavailable value throws instead.
    */
   public String getString(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getString"});
	   
           ParameterValue pm = findParameterByName(parameterName);
           
           lastValueNull = pm.isNull();
           
           if (lastValueNull)
               return null;
           
           return pm.getString(-1,errors);        
       }	    	
   }
   
   /**
    * Returns false for SQL NULL. As with every named getter, the guard runs before the
    * named-support check.
    */
   public boolean getBoolean(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getBoolean"});
	   
		   ParameterValue pm = findParameterByName(parameterName);
           
           lastValueNull = pm.isNull();
           
           if (lastValueNull)
               return false;
   
           return pm.getBoolean(errors);	   
       }
   }
   
   /**
    * Returns 0 for SQL NULL; otherwise the value found by name is converted to byte.
    */
   public byte getByte(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
       if (!connection.getMetaData().supportsNamedParameters())
           throw errors.create(6003, new String[] {"CallableStatement.getByte"});

       ParameterValue pm = findParameterByName(parameterName);
       
       lastValueNull = pm.isNull();
       
       if (lastValueNull)
           return 0;
       return pm.getByte(errors);
    }	    	  
   }
   /**
    * Returns 0 for SQL NULL; otherwise the value found by name is converted to short.
    */
   public short getShort(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
       if (!connection.getMetaData().supportsNamedParameters())
           throw errors.create(6003, new String[] {"CallableStatement.getShort"});
	   
       ParameterValue pm = findParameterByName(parameterName);
       
       lastValueNull = pm.isNull();
       
       if (lastValueNull)
           return 0;

       return pm.getShort(errors);	   
       }
   }
   /**
    * Returns 0 for SQL NULL; otherwise the value found by name is converted to int.
    */
   public int getInt(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getInt"});
           
           ParameterValue pm = findParameterByName(parameterName);
           
           lastValueNull = pm.isNull();
           
           if (lastValueNull)
               return 0;
   
          return pm.getInt(errors);   
		}
   }
   /**
    * Returns 0 for SQL NULL; otherwise the value found by name is converted to long.
    */
   public long getLong(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getLong"});

           ParameterValue pm = findParameterByName(parameterName);
           
           lastValueNull = pm.isNull();
           
           if (lastValueNull)
               return 0;
   
           return pm.getLong(errors);		   
       }
   }
   /**
    * Returns 0 for SQL NULL; otherwise the value found by name is converted to float.
    */
   public float getFloat(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getFloat"});

           ParameterValue pm = findParameterByName(parameterName);
           
           lastValueNull = pm.isNull();
           
           if (lastValueNull)
               return 0;
   
       	return pm.getFloat(errors);		   
       }
   }
   /**
    * Returns 0 for SQL NULL; otherwise the value found by name is converted to double.
    */
   public double getDouble(String parameterName) throws SQLException {
	   synchronized (lock)
	   {      
   		   if( state== 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);

   		   if (!connection.getMetaData().supportsNamedParameters())
   			   throw errors.create(6003, new String[] {"CallableStatement.getDouble"});

   	   		ParameterValue pm = findParameterByName(parameterName);
	     
   	   		lastValueNull = pm.isNull();
     
   	   		if (lastValueNull)
   	   			return 0;

	   		return pm.getDouble(errors);	   
       }
   }
   /**
    * Uses the same -1 length and session-encoding resolution as getBytes(int).
    */
   public byte[] getBytes(String parameterName) throws SQLException {
	   synchronized (lock)
	   {  
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getBytes"});

	   		ParameterValue pm = findParameterByName(parameterName);
	     
	   		lastValueNull = pm.isNull();
	     
	   		if (lastValueNull)
	   			return null;
	
	   		return pm.getBytes(-1, pm.resolveEncoding(((ConnectionState) connection.protocolSession).getEncoding()), errors);   
	   }
   }
   /**
    * Returns null for SQL NULL; otherwise the value found by name is converted to a Date.
    */
   public Date getDate(String parameterName) throws SQLException {
	   synchronized (lock)
	   {  
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getDate"});
	   		
           ParameterValue pm = findParameterByName(parameterName);
	     
           lastValueNull = pm.isNull();
	     
           if (lastValueNull)
	   			return null;
	
           return pm.getDate(errors);
	   }
   }
   /**
    * Returns null for SQL NULL; otherwise the value found by name is converted to a Time.
    */
   public Time getTime(String parameterName) throws SQLException {
	   synchronized (lock)
	   {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getTime"});

	   		ParameterValue pm = findParameterByName(parameterName);
	     
	   		lastValueNull = pm.isNull();
	     
	   		if (lastValueNull)
	   			return null;
	
	   		return pm.getTime(errors);
	   }
   }
   /**
    * Returns null for SQL NULL; otherwise the value found by name is converted to a Timestamp.
    */
   public Timestamp getTimestamp(String parameterName) throws SQLException {
	   synchronized (lock)
	   {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getTimestamp"});

	   		ParameterValue pm = findParameterByName(parameterName);
	     
	   		lastValueNull = pm.isNull();
	     
	   		if (lastValueNull)
	   			return null;
	
	   		return pm.getTimestamp(errors);   
	   }
   }
   /**
    * Unlike getObject(int), there is no factory path for internal type 99; the stored value always
    * converts itself.
    */
   public Object getObject(String parameterName) throws SQLException {
	   synchronized (lock)
	   {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getObject"});

	   		ParameterValue pm = findParameterByName(parameterName);
	     
	   		lastValueNull = pm.isNull();
	     
	   		if (lastValueNull)
	   			return null;
	
	   		int elementOid = DataTypes.internalType(pm.sqlType);

	     return pm.getObject(elementOid, -1, this.connection, errors);
	   }
   }
   /**
    * Returns null for SQL NULL. There is no scale overload by name in this class.
    */
   public BigDecimal getBigDecimal(String parameterName) throws SQLException {
	   synchronized (lock)
       {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getBigDecimal"});
	   		
	   		ParameterValue pm = findParameterByName(parameterName);
	     
	   		lastValueNull = pm.isNull();
	     
	   		if (lastValueNull)
	   			return null;
	
	   		return pm.getBigDecimal(errors);
	   }
   }
   /**
    * The map is ignored; the call behaves exactly like getObject(String) under the reentrant lock.
    */
   public Object getObject(String parameterName, Map map) throws SQLException {
	   synchronized (lock)
	   {
		   return getObject(parameterName);
	   }
   }
   /**
    * Always throws 6003, without the lock or the guard.
    */
   public Ref getRef(String parameterName) throws SQLException {
      String[] messageArgs = {"CallableStatement.getRef"};
      throw errors.create(6003, messageArgs);
   }
   /**
    * Applies the same type rule as getBlob(int), checked before nullness, so a mismatched type
    * throws 6008 even when the value is NULL.
    */
   public Blob getBlob(String parameterName) throws SQLException {
	   synchronized (lock)
	   {      
	        if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getBlob"});
           
           ParameterValue pm = findParameterByName(parameterName);
           
           if(!(pm.sqlType == Types.BLOB || (pm.sqlType == Types.LONGVARBINARY && connection.protocolSession.treatLongDataAsLob())))
               throw errors.create(6008);

           lastValueNull = pm.isNull();
           
           if (lastValueNull)
            return null;

           return pm.getBlob(connection, errors);
	   }
   }
   /**
    * Applies the same accepted types as getClob(int), including the condition on treating long
    * data as LOBs.
    */
   public Clob getClob(String parameterName) throws SQLException {
	   synchronized (lock)
	   {      
	        if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getClob"});
	   		
           ParameterValue pm = findParameterByName(parameterName);
           
           if(!(pm.sqlType == Types.CLOB || pm.sqlType == -10 || pm.sqlType == Types.NCLOB || ((pm.sqlType == Types.LONGVARCHAR || pm.sqlType == Types.LONGNVARCHAR) && connection.protocolSession.treatLongDataAsLob())))
               throw errors.create(6008);

           lastValueNull = pm.isNull();
           
           if (lastValueNull)
            return null;

           return pm.getClob(connection, errors);
	   }
   }
   /**
    * Builds the array from the parameter's own declared sqlType, the same way getArray(int) does.
    */
   public Array getArray(String parameterName) throws SQLException {
	   synchronized (lock)
	   {
           if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
               throw errors.create(6009);
          if (!connection.getMetaData().supportsNamedParameters())
              throw errors.create(6003, new String[] {"CallableStatement.getArray"});
			
			ParameterValue pm = findParameterByName(parameterName);
     
			lastValueNull = pm.isNull();
     
			if (lastValueNull)
				return null;
	
			return pm.getArray(pm.sqlType, this);
	   }
   }
   /**
    * Same as getDate(String), except the caller's Calendar is passed to the conversion.
    */
   public Date getDate(String parameterName, Calendar cal) throws SQLException {
	   synchronized (lock)
	   {     
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getDate"});
	   		
	   		ParameterValue pm = findParameterByName(parameterName);
     
	   		lastValueNull = pm.isNull();
     
	   		if (lastValueNull)
	   			return null;
	
	   		return pm.getDate(cal, errors);	   
	   }
   }

   /**
    * Same as getTime(String), except the caller's Calendar is passed to the conversion.
    */
   public Time getTime(String parameterName, Calendar cal) throws SQLException {
	   synchronized (lock)
	   {      
		   if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.getTime"});
	   		
	   		ParameterValue pm = findParameterByName(parameterName);
     
	   		lastValueNull = pm.isNull();
     
	   		if (lastValueNull)
	   			return null;
	
	   		return pm.getTime(cal, errors);	   
	   }
   }
   /**
    * Same as getTimestamp(String), except the caller's Calendar is passed to the conversion.
    */
   public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
	   synchronized (lock)
	   {
           if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
               throw errors.create(6009);
          if (!connection.getMetaData().supportsNamedParameters())
              throw errors.create(6003, new String[] {"CallableStatement.getTimestamp"});
			
			ParameterValue pm = findParameterByName(parameterName);
     
			lastValueNull = pm.isNull();
     
			if (lastValueNull)
				return null;
	
			return pm.getTimestamp(cal, errors);	   
	   }
   }
   /**
    * Always throws 6003 with the method name, without the lock or the guard.
    */
   public URL getURL(int parameterIndex) throws SQLException {
       String[] messageArgs = {"CallableStatement.getURL"};
       throw errors.create(6003, messageArgs);
   }
   /**
    * Always throws 6003, for the same reason as the index overload.
    */
   public URL getURL(String parameterName) throws SQLException {
       String[] messageArgs = {"CallableStatement.getURL"};
       throw errors.create(6003, messageArgs);      
   }

   /**
    * Returns null for SQL NULL; otherwise asks the value for a reader, passing -1 as the length
    * together with the connection.
    */
   public Reader getCharacterStream(int parameterIndex) throws SQLException {
      synchronized (lock)       
      {
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
                throw errors.create(6009);
           
            ParameterValue pm = findParameterByIndex(parameterIndex);
              
            lastValueNull = pm.isNull();
            
            if (lastValueNull)
                return null;
             
            return pm.getCharacterStream(-1, connection, errors);                  
      }
   }

   /**
    * Same as the index form, except the value is found through the name lookup, which has no
    * fallback registration.
    */
   public Reader getCharacterStream(String parameterName) throws SQLException {
      synchronized (lock)       
      {
         if( state == 4 
                 || connection.protocolSession==null
                 || ((ConnectionState)connection.protocolSession).state == 1
                 )
             throw errors.create(6009);
        if (!connection.getMetaData().supportsNamedParameters())
            throw errors.create(6003, new String[] {"CallableStatement.getCharacterStream"});
         
         ParameterValue pm = findParameterByName(parameterName);
           
         lastValueNull = pm.isNull();
         
         if (lastValueNull)
                return null;

         return pm.getCharacterStream(-1, connection, errors);
      }
   }
   
   /**
    * Returns the same reader as getCharacterStream; no separate national-character handling is
    * done here.
    */
   public Reader getNCharacterStream(int parameterIndex) throws SQLException
   {
       synchronized (lock)
       {
          return getCharacterStream(parameterIndex);
       }
   }

   public Reader getNCharacterStream(String parameterName) throws SQLException
   {
       synchronized (lock)
       {
          return getCharacterStream(parameterName);
       }
   }
   
   /**
    * Delegates to getString(int), so the special -100008 path and its effect on wasNull apply here
    * too.
    */
   public String getNString(int parameterIndex) throws SQLException
   {
       synchronized (lock)
       {
          return getString(parameterIndex);
       }
   }
   
   /**
    * Delegates to getString(String) under the reentrant lock.
    */
   public String getNString(String parameterName) throws SQLException
   {
       synchronized (lock)
       {
          return getString(parameterName);
       }
   }
   
   /**
    * Passes -1L as the length to the long overload.
    */
   public void setAsciiStream(String parameterName, InputStream x) throws SQLException
   {
       synchronized (lock)
       {
           setAsciiStream(parameterName, x, -1L);
       }    
   }
   
   /**
    * Wraps the stream in BinaryStreamParam and binds it with internal type 15 and a JDBC type of
    * -1. A null stream binds null with the same types.
    */
   public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException
   {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setAsciiStream"});
            
            if (x != null)
            {
                BinaryStreamParam pbs = new BinaryStreamParam(x, length, connection, errors);
                // prepare runs before binding, so if it throws, the parameter keeps its previous
                // value.
                pbs.prepare();
                bindParameter(parameterName, pbs, 15, -1, -1);
            }
            else
                bindParameter(parameterName, null, 15, -1, -1);
        }
   }
      
   /**
    * Passes -1L as the length to the long overload.
    */
   public void setBinaryStream(String parameterName, InputStream x) throws SQLException
   {
       synchronized (lock)
       {
           setBinaryStream(parameterName, x, -1L);
       }
   }
   
   /**
    * Uses the same wrapping as setAsciiStream, but binds with internal type 14 and LONGVARBINARY.
    */
   public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException
   {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setBinaryStream"});
            
            if (x != null)
            {
                BinaryStreamParam pbs = new BinaryStreamParam(x, length, connection, errors);
                pbs.prepare();
                bindParameter(parameterName, pbs, 14, Types.LONGVARBINARY, -1);
            }
            else
                bindParameter(parameterName, null, 14, Types.LONGVARBINARY, -1);
        }
   }
   
   /**
    * Reads both the stream and the length from the Blob and binds them through setBinaryStream, so
    * the value is sent as LONGVARBINARY, not as a LOB reference.
    */
   public void setBlob(String parameterName, Blob x) throws SQLException
   {
       synchronized (lock)
       {
          setBinaryStream(parameterName, x.getBinaryStream(), x.length());
       }
   }

   /**
    * Binds the stream with -1L as its length.
    */
   public void setBlob(String parameterName, InputStream inputStream) throws SQLException
   {
       synchronized (lock)
       {
          setBinaryStream(parameterName, inputStream, -1L);
       }
   }
   
   /**
    * Forwards the stream and length to setBinaryStream unchanged.
    */
   public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException
   {
       synchronized (lock)
       {
           setBinaryStream(parameterName, inputStream, length);
       }
   }
   
   /**
    * Passes -1L as the length to the long overload.
    */
   public void setCharacterStream(String parameterName, Reader reader) throws SQLException
   {
       synchronized (lock)
       {
          setCharacterStream(parameterName, reader, -1L);
       }
   }
   
   /**
    * Wraps the reader in CharacterStreamParam, prepares it before binding, and binds with internal
    * type 18 and a JDBC type of -1.
    */
   public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException
   {
        synchronized (lock)
        { 
            if( state == 4 
                    || connection.protocolSession==null
                    || ((ConnectionState)connection.protocolSession).state == 1
                    )
            	throw errors.create(6009);
            if (!connection.getMetaData().supportsNamedParameters())
                throw errors.create(6003, new String[] {"CallableStatement.setCharacterStream"});
            
            if (reader != null)
            {
                CharacterStreamParam pbs = new CharacterStreamParam(reader, length, connection, errors);
                pbs.prepare();
                bindParameter(parameterName, pbs, 18, -1, -1);
            }
            else
                bindParameter(parameterName, null, 18, -1, -1);
        }
   }
          
   /**
    * Re-reads the Clob as a character stream with its full length, so the data is sent through
    * CharacterStreamParam.
    */
   public void setClob(String parameterName, Clob x) throws SQLException
   {
       synchronized (lock)
       {
          setCharacterStream(parameterName, x.getCharacterStream(), x.length());
       }
   }
   
   /**
    * Binds the reader with -1L as its length.
    */
   public void setClob(String parameterName, Reader reader) throws SQLException
   {
       synchronized (lock)
       {
          setCharacterStream(parameterName, reader, -1L);
       }
   }
   
   /**
    * Forwards the reader and length to setCharacterStream unchanged.
    */
   public void setClob(String parameterName, Reader reader, long length) throws SQLException
   {
       synchronized (lock)
       {
           setCharacterStream(parameterName, reader, length);
       }
   }
   
   /**
    * Passes -1L as the length to the long overload.
    */
   public void setNCharacterStream(String parameterName, Reader reader) throws SQLException
   {
      synchronized (lock)
      {
         setNCharacterStream(parameterName, reader, -1L);
      }
   }
   
   /**
    * Uses the same CharacterStreamParam path and internal type 18 as setCharacterStream; only the
    * declared JDBC type, LONGNVARCHAR, differs.
    */
   public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException
   {
       synchronized (lock)
       { 
           if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
           	throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.setNCharacterStream"});
           
           if (reader != null)
           {
               CharacterStreamParam pbs = new CharacterStreamParam(reader, length, connection, errors);
               pbs.prepare();
               bindParameter(parameterName, pbs, 18, Types.LONGNVARCHAR, -1);
           }
           else
               bindParameter(parameterName, null, 18, Types.LONGNVARCHAR, -1);
       }
   }
   
   /**
    * Binds the reader as a national character stream with -1L as its length.
    */
   public void setNClob(String parameterName, Reader reader) throws SQLException
   {
       synchronized (lock)
       {
          setNCharacterStream(parameterName, reader, -1L);
       }
   }
   
   /**
    * Forwards the reader and length to setNCharacterStream unchanged.
    */
   public void setNClob(String parameterName, Reader reader, long length) throws SQLException
   {
       synchronized (lock)
       {
           setNCharacterStream(parameterName, reader, length);
       }
   }
   
   /**
    * Binds with internal type 10 like setString, but declares NVARCHAR, so switching between the
    * two setters raises typesChanged.
    */
   public void setNString(String parameterName, String value) throws SQLException
   {
       synchronized (lock)
       {  
           if( state == 4 
                   || connection.protocolSession==null
                   || ((ConnectionState)connection.protocolSession).state == 1
                   )
               throw errors.create(6009);
           if (!connection.getMetaData().supportsNamedParameters())
               throw errors.create(6003, new String[] {"CallableStatement.setNString"});
           bindParameter(parameterName, value, 10, Types.NVARCHAR, -1);
       } 
   }
   
}
