/*
 * Reads and binds stored-procedure parameters that hold NClob, SQLXML and RowId values, and adds
 * typed getObject lookups and wrapper support to the callable statement it extends. Nearly every
 * accessor takes the shared lock and raises error 6009 when the statement state is 4, the
 * connection has no protocol session, or that session's state is 1. Name-based accessors also
 * raise error 6003 unless the connection metadata reports named-parameter support. Getters find a
 * ParameterValue, record in lastValueNull whether it is SQL NULL, and then either wrap the raw
 * value through LobFactory or convert it. Setters turn foreign NClob and SQLXML objects into
 * character streams before binding, and pass other objects to the superclass.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.Reader;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Wrapper;

public class CallableStatementImpl2 extends CallableStatementImpl implements
        Wrapper {
    private static String footprint = "$Revision: #2 $";

    /**
     * Runs only the superclass's no-argument construction, so no connection, SQL text or cursor
     * settings are supplied here.
     */
    public CallableStatementImpl2() {
    }

    /**
     * Passes all five arguments unchanged to CallableStatementImpl, which does all of the setup.
     */
    public CallableStatementImpl2(BaseConnection connection, String sql, int type, int concurrency, int holdability)
            throws SQLException {
        super(connection, sql, type, concurrency, holdability);
    }

    /**
     * Returns the value of an output parameter by its 1-based index. SQLXML and NCLOB parameters
     * come back as LOB objects. Values whose object type code is 99 are built from the statement's
     * out-parameter column metadata. All other values go through ParameterValue.convert.
     */
    @Override
    public Object getObject(int param) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            ParameterValue pv = findParameterByIndex(param);
            // lastValueNull is set before the null return, so a null result always matches the
            // recorded SQL NULL state.
            lastValueNull = pv.isNull();
            if (lastValueNull)
                return null;

            // 2009 and 2011 are the java.sql.Types codes for SQLXML and NCLOB. These values are
            // wrapped from the raw value instead of converted.
            if (pv.type == 2009)
                return LobFactory.createSQLXML(pv.getValue(), connection, errors);
            else if (pv.type == 2011)
                return LobFactory.createNClob(pv.getValue(), connection, errors);

            int sqlType = SqlTypes.getObjectTypeCode(pv.type);
            // Only code 99 takes the column-metadata path. Any other code goes straight to convert
            // below.
            if (sqlType == 99) {
                ColumnInfo[] cis = statementInfo.getParameterColumns();
                // usedCols holds the zero-based parameter positions of the out parameters, in
                // result-column order. When it is null, control falls through to the plain
                // conversion.
                int[] usedCols = statementInfo.getOutParameterOrder();
                if (usedCols != null) {
                    int index = -1;
                    for (int i = 0; i < usedCols.length; ++i) {
                        // Compares against param - 1 because param is 1-based. For example, param
                        // 3 with usedCols {0, 2} matches at i = 1, so result column 1 and cis[1]
                        // describe the value.
                        if (param - 1 == usedCols[i]) {
                            index = i;
                            break;
                        }
                    }
                    ResultColumn column = statementInfo.getResultColumn(index);
                    // The object is built by the shared wrapper factory from the result column and
                    // its parameter column info, rather than from ParameterValue.
                    return JdbcWrapperFactory.instance.createObject(this, column, cis[index]);
                }
            }

            return pv.convert(sqlType, -1, connection, errors);
        }
    }

    /**
     * Same as the index version, but the parameter is looked up by name and there is no code-99
     * column path. Every non-LOB value goes through convert.
     */
    @Override
    public Object getObject(String param) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            // Throw an error if named parameters are not supported
            if (!connection.getMetaData().supportsNamedParameters()) {
                // The method name goes into the 6003 message as its only argument.
                String args[] = { "CallableStatement.getObject" };
                throw errors.createException(6003, args);
            }

            ParameterValue pv = findParameterByName(param);
            lastValueNull = pv.isNull();
            if (lastValueNull)
                return null;

            if (pv.type == 2009)
                return LobFactory.createSQLXML(pv.getValue(), connection, errors);
            if (pv.type == 2011)
                return LobFactory.createNClob(pv.getValue(), connection, errors);

            return pv.convert(SqlTypes.getObjectTypeCode(pv.type), -1, connection,
                    errors);
        }
    }

    /**
     * Binds a value to a named parameter, using an explicit target type and scale. The target type
     * is first mapped to the driver's type code, and that code is used in every branch.
     */
    @Override
    public void setObject(String param, Object obj, int targetSqlType,
            int scale) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            // Throw an error if named parameters are not supported
            if (!connection.getMetaData().supportsNamedParameters()) {
                String args[] = { "CallableStatement.setObject" };
                throw errors.createException(6003, args);
            }

            int sqlType = mapSqlType(targetSqlType);

            if (obj != null && obj instanceof NClob) {
                // An NClobImpl that belongs to this same connection is bound as the object itself
                // with bind kind 20. An NClob from another connection or another implementation is
                // copied through setNCharacterStream, with its length cast to int.
                if (obj instanceof NClobImpl) {
                    // If the object is a NClob from this driver
                    if (((NClobImpl) obj).connection == connection)
                        bindParameter(param, obj, 20, sqlType, -1);
                    else
                        this
                                .setNCharacterStream(param, ((NClob) obj)
                                        .getCharacterStream(), (int) ((NClob) obj)
                                        .length());
                } else {
                    this.setNCharacterStream(param, ((NClob) obj)
                            .getCharacterStream(), (int) ((NClob) obj).length());
                }
            } else if (obj != null && obj instanceof SQLXML) {
                Reader reader;
                // The driver's own SQLXMLImpl provides its reader through getReader. Any other
                // SQLXML is read through the standard getCharacterStream.
                if (obj instanceof SQLXMLImpl) {
                    reader = ((SQLXMLImpl) obj).getReader();
                } else {
                    reader = ((SQLXML) obj).getCharacterStream();
                }
                // The reader is wrapped with a length of -1L and initialized before it is bound
                // with bind kind 18 and the caller's scale.
                CharacterStreamParam cs = new CharacterStreamParam(reader, -1L,
                        connection, errors);
                cs.initialize();
                bindParameter(param, cs, 18, sqlType, scale);
            } else {
                // Everything else goes to the superclass with the mapped type, including null and
                // plain values.
                super.setObject(param, obj, sqlType, scale);
            }
        }
    }

    /**
     * Without a target type, the JDBC codes are fixed: NCLOB (2011) for the connection's own
     * NClobImpl, and SQLXML (2009) for XML. Other objects go to the superclass, which chooses the
     * type.
     */
    @Override
    public void setObject(String param, Object obj) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            // Throw an error if named parameters are not supported
            if (!connection.getMetaData().supportsNamedParameters()) {
                String args[] = { "CallableStatement.setObject" };
                throw errors.createException(6003, args);
            }

            if (obj != null && obj instanceof NClob) {
                if (obj instanceof NClobImpl) {
                    // If the object is a NClob from this driver
                    if (((NClobImpl) obj).connection == connection)
                        bindParameter(param, obj, 20, 2011, -1);
                    else
                        this
                                .setNCharacterStream(param, ((NClob) obj)
                                        .getCharacterStream(), (int) ((NClob) obj)
                                        .length());
                } else {
                    this.setNCharacterStream(param, ((NClob) obj)
                            .getCharacterStream(), (int) ((NClob) obj).length());
                }
            } else if (obj != null && obj instanceof SQLXML) {
                Reader reader;
                if (obj instanceof SQLXMLImpl) {
                    reader = ((SQLXMLImpl) obj).getReader();
                } else {
                    reader = ((SQLXML) obj).getCharacterStream();
                }
                CharacterStreamParam cs = new CharacterStreamParam(reader, -1L,
                        connection, errors);
                cs.initialize();
                // The scale is -1 here because the caller gave no scale.
                bindParameter(param, cs, 18, 2009, -1);
            } else {
                super.setObject(param, obj);
            }
        }
    }

    /**
     * Same flow as the four-argument setter, but the SQLXML branch always uses scale -1 and the
     * fallback passes no scale.
     */
    @Override
    public void setObject(String param, Object obj, int targetSqlType)
            throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            // Throw an error if named parameters are not supported
            if (!connection.getMetaData().supportsNamedParameters()) {
                String args[] = { "CallableStatement.setObject" };
                throw errors.createException(6003, args);
            }

            int sqlType = mapSqlType(targetSqlType);
            if (obj != null && obj instanceof NClob) {
                if (obj instanceof NClobImpl) {
                    // If the object is a NClob from this driver
                    if (((NClobImpl) obj).connection == connection)
                        bindParameter(param, obj, 20, sqlType, -1);
                    else
                        this
                                .setNCharacterStream(param, ((NClob) obj)
                                        .getCharacterStream(), (int) ((NClob) obj)
                                        .length());
                } else {
                    this.setNCharacterStream(param, ((NClob) obj)
                            .getCharacterStream(), (int) ((NClob) obj).length());
                }
            } else if (obj != null && obj instanceof SQLXML) {
                Reader reader;
                if (obj instanceof SQLXMLImpl) {
                    reader = ((SQLXMLImpl) obj).getReader();
                } else {
                    reader = ((SQLXML) obj).getCharacterStream();
                }
                CharacterStreamParam cs = null;
                // In this overload, a null reader from the SQLXML object binds a null stream
                // parameter instead of constructing a CharacterStreamParam.
                if (reader != null) {
                    cs = new CharacterStreamParam(reader, -1L, connection,
                            errors);
                    cs.initialize();
                }
                bindParameter(param, cs, 18, sqlType, -1);
            } else {
                super.setObject(param, obj, sqlType);
            }
        }
    }

    /**
     * Returns an output parameter as an NClob. CLOB (2005) and NCLOB (2011) are always accepted.
     * LONGVARCHAR (-1) and LONGNVARCHAR (-16) are accepted only when the protocol session allows
     * long character data as NClob. Any other type raises 6008.
     */
    @Override
    public NClob getNClob(int param) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            ParameterValue pv = findParameterByIndex(param);

            // The type is checked before the null check, so a SQL NULL of a wrong type still
            // raises 6008.
            if (pv.type != 2005 && pv.type != 2011) {
                // LONGVARCHAR and LONGNVARCHAR are accepted when the session allows it
                if ((pv.type == -1 && connection.protocolSession.allowsLongCharAsNClob())
                        || (pv.type == -16 && connection.protocolSession.allowsLongCharAsNClob()))
                    ;
                else
                    throw errors.createException(6008);
            }

            // lastValueNull is updated only after the type check passes. A rejected call leaves
            // the previous value in place.
            lastValueNull = pv.isNull();
            if (lastValueNull)
                return null;
            return LobFactory.createNClob(pv.getValue(), connection, errors);
        }
    }

    /**
     * Same type rules as the index version, after the named-parameter check.
     */
    @Override
    public NClob getNClob(String param) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            // Throw an error if named parameters are not supported
            if (!connection.getMetaData().supportsNamedParameters()) {
                String args[] = { "CallableStatement.getNClob" };
                throw errors.createException(6003, args);
            }

            ParameterValue pv = findParameterByName(param);

            if (pv.type != 2005 && pv.type != 2011) {
                // LONGVARCHAR and LONGNVARCHAR are accepted when the session allows it
                if ((pv.type == -1 && connection.protocolSession.allowsLongCharAsNClob())
                        || (pv.type == -16 && connection.protocolSession.allowsLongCharAsNClob()))
                    ;
                else
                    throw errors.createException(6008);
            }

            lastValueNull = pv.isNull();
            if (lastValueNull)
                return null;
            return LobFactory.createNClob(pv.getValue(), connection, errors);
        }
    }

    /**
     * Always raises 6137 with the method signature as the message argument. There is no lock or
     * state check.
     */
    @Override
    public RowId getRowId(int parameterIndex) throws SQLException {
        String args[] = { "CallableStatement.getRowId(int parameterIndex)" };
        throw errors.createException(6137, args);
    }

    @Override
    public RowId getRowId(String parameterName) throws SQLException {
        String args[] = { "CallableStatement.getRowId(String parameterName)" };
        throw errors.createException(6137, args);
    }

    /**
     * There is no type check. Any non-null parameter value is handed to LobFactory as SQLXML.
     */
    @Override
    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            ParameterValue pv = findParameterByIndex(parameterIndex);
            lastValueNull = pv.isNull();
            if (lastValueNull)
                return null;
            return LobFactory.createSQLXML(pv.getValue(), connection, errors);
        }
    }

    /**
     * The name-based counterpart of getSQLXML. It adds the named-parameter check before the
     * lookup.
     */
    @Override
    public SQLXML getSQLXML(String parameterName) throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            // Throw an error if named parameters are not supported
            if (!connection.getMetaData().supportsNamedParameters()) {
                String args[] = { "CallableStatement.getSQLXML" };
                throw errors.createException(6003, args);
            }

            ParameterValue pv = findParameterByName(parameterName);
            lastValueNull = pv.isNull();
            if (lastValueNull)
                return null;
            return LobFactory.createSQLXML(pv.getValue(), connection, errors);
        }
    }

    /**
     * Has no state or named-parameter check of its own and leaves those to setNull and
     * setNCharacterStream. A null NClob becomes a NULL of type NCLOB. Otherwise the content is
     * streamed with its full long length.
     */
    @Override
    public void setNClob(String parameterName, NClob value)
            throws SQLException {
        synchronized (lock) {
            if (value == null)
                this.setNull(parameterName, 2011);
            else
                this.setNCharacterStream(parameterName, value.getCharacterStream(),
                        value.length());
        }
    }

    /**
     * Index-based form of setNClob, with the same null handling.
     */
    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        synchronized (lock) {
            if (value == null)
                this.setNull(parameterIndex, 2011);
            else
                this.setNCharacterStream(parameterIndex,
                        value.getCharacterStream(), value.length());
        }
    }

    /**
     * Always raises 6137, like the other RowId methods.
     */
    @Override
    public void setRowId(String parameterName, RowId x) throws SQLException {
        String args[] = { "CallableStatement.setRowId(String parameterName, RowId x)" };
        throw errors.createException(6137, args);
    }

    /**
     * A null xmlObject binds null with the same bind kind 18 and SQLXML type 2009. The parameter
     * therefore becomes an SQLXML NULL instead of an untyped one.
     */
    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject)
            throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            if (xmlObject != null) {
                Reader reader;
                if (xmlObject instanceof SQLXMLImpl) {
                    reader = ((SQLXMLImpl) xmlObject).getReader();
                } else {
                    reader = ((SQLXML) xmlObject).getCharacterStream();
                }
                // The reader is wrapped with length -1L and initialized before binding, as in the
                // setObject SQLXML branches.
                CharacterStreamParam cs = new CharacterStreamParam(reader, -1L,
                        connection, errors);
                cs.initialize();
                bindParameter(parameterIndex, cs, 18, 2009, -1);
            } else {
                bindParameter(parameterIndex, null, 18, 2009, -1);
            }
        }
    }

    /**
     * Name-based form of setSQLXML. It adds the named-parameter check.
     */
    @Override
    public void setSQLXML(String parameterName, SQLXML xmlObject)
            throws SQLException {
        synchronized (lock) {
            if (state == 4 || connection.protocolSession == null
                    || ((ConnectionState) connection.protocolSession).state == 1)
                throw errors.createException(6009);

            // Throw an error if named parameters are not supported
            if (!connection.getMetaData().supportsNamedParameters()) {
                String args[] = { "CallableStatement.setSQLXML" };
                throw errors.createException(6003, args);
            }

            if (xmlObject != null) {
                Reader reader;
                if (xmlObject instanceof SQLXMLImpl) {
                    reader = ((SQLXMLImpl) xmlObject).getReader();
                } else {
                    reader = ((SQLXML) xmlObject).getCharacterStream();
                }
                CharacterStreamParam cs = new CharacterStreamParam(reader, -1L,
                        connection, errors);
                cs.initialize();
                bindParameter(parameterName, cs, 18, 2009, -1);
            } else {
                bindParameter(parameterName, null, 18, 2009, -1);
            }
        }
    }

    /**
     * Index form of setRowId. It raises 6137 unconditionally.
     */
    @Override
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        String args[] = { "CallableStatement.setRowId(int parameterIndex, RowId x)" };
        throw errors.createException(6137, args);
    }

    /**
     * Delegates to WrapperSupport, which decides using this statement instance.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) {
        return WrapperSupport.isWrapperFor(iface, this);
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // WrapperSupport returns null when the object cannot be unwrapped to iface. In that case a
        // plain SQLException naming the requested class is thrown instead of returning null.
        Object unwrapped = WrapperSupport.unwrap(iface, this);
        if (unwrapped == null) {
            throw new SQLException("Cannot unwrap object to class "
                    + iface.getCanonicalName());
        } else
            return (T) unwrapped;
    }

    /**
     * The parameter's value if it is an instance of the requested class (error 6003 if not).
     */
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        // SQL NULL returns null for any requested class. No conversion is attempted. For example,
        // if getObject returns an Integer and Long.class is requested, error 6003 is raised.
        Object o = getObject(parameterIndex);
        if (o == null)
            return null;
        if (!type.isInstance(o))
            throw errors.create(6003, new String[] {"CallableStatement.getObject(" + type.getName() + ")"});
        return type.cast(o);
    }

    /**
     * Goes through getObject(String), so the state check and the named-parameter 6003 check run
     * before the instance test.
     */
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        Object o = getObject(parameterName);
        if (o == null)
            return null;
        if (!type.isInstance(o))
            throw errors.create(6003, new String[] {"CallableStatement.getObject(" + type.getName() + ")"});
        return type.cast(o);
    }
}
