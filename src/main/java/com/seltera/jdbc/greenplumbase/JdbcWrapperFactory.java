package com.seltera.jdbc.greenplumbase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.seltera.jdbcx.greenplumbase.BaseConnectionWrapper;
import com.seltera.jdbcx.greenplumbase.BasePooledConnection;
import com.seltera.jdbcx.greenplumbase.ColumnList;
import com.seltera.jdbcx.greenplumbase.Listener;
import com.seltera.jdbcx.greenplumbase.WrappedCallableStatement;
import com.seltera.jdbcx.greenplumbase.WrappedDatabaseMetaData;
import com.seltera.jdbcx.greenplumbase.WrappedPreparedStatement;
import com.seltera.jdbcx.greenplumbase.WrappedStatement;

/**
 * Creates the driver's JDBC objects for a connection: statements, metadata, the pool wrappers and the
 * protocol session of a database.
 */
public class JdbcWrapperFactory {
    private static String footprint = "$Revision: #1 $";
    public static final JdbcWrapperFactory instance = new JdbcWrapperFactory();
    public static final JdbcWrapperFactory INSTANCE = instance;
    public static final JdbcWrapperFactory factory = instance;

    /** Whether the batchPerformanceWorkaround option is offered (system property of the same name). */
    public static boolean useBatchWorkaround() {
        return Boolean.getBoolean("batchPerformanceWorkaround");
    }

    /** Whether native batches may be optimized (off when the batch performance workaround is in use). */
    public static boolean batchOptimizationEnabled() {
        return !useBatchWorkaround();
    }

    /** A new, unconnected protocol session of the database: com.seltera.jdbc.NAME.NAMEImplConnection. */
    public static ConnectionState createProtocol(String databaseName) throws SQLException {
        String cls = "com.seltera.jdbc." + databaseName.toLowerCase() + "." + databaseName + "ImplConnection";
        try {
            return (ConnectionState) Class.forName(cls).newInstance();
        } catch (Exception e) {
            SQLException se = new SQLException(new BaseMessages().getMessage(6003, new String[] { cls }, true), "08001");
            se.initCause(e);
            throw se;
        }
    }

    public static BaseURLParser getURLParser(String databaseName) {
        return new BaseURLParser();
    }

    public BaseStatement2 newStatement(BaseConnection connection, int type, int concurrency, int holdability) throws SQLException {
        if (type != ResultSet.TYPE_FORWARD_ONLY) {
            return new ScrollableStatementImpl(connection, concurrency, holdability, type);
        }
        return new BaseStatement2(connection, type, concurrency, holdability);
    }

    public BaseStatement2 createStatement(BaseConnection connection, int type, int concurrency, int holdability) throws SQLException {
        return newStatement(connection, type, concurrency, holdability);
    }

    public GreenplumPreparedStatement newPreparedStatement(BaseConnection connection, String sql, int type, int concurrency,
            int holdability, boolean generatedKeys, ResultColumn keyColumns, String[] keyColumnNames) throws SQLException {
        return new BasePreparedStatement(connection, sql, type, concurrency, holdability, generatedKeys, keyColumns, keyColumnNames);
    }

    public CallableStatementImpl newCallableStatement(BaseConnection connection, String sql, int type, int concurrency,
            int holdability) throws SQLException {
        return new CallableStatementImpl2(connection, sql, type, concurrency, holdability);
    }

    /** The ResultSetMetaData of a result's column descriptions (a ResultColumn). */
    public ResultSetMetaDataImpl wrap(Object columns, ErrorFactory errors) {
        return new ResultSetMetaDataImpl((ResultColumn) columns, errors);
    }

    /** The ResultSetMetaData of a prepared statement's described result columns. */
    public ResultSetMetaDataImpl wrapMetaData(GreenplumPreparedStatement statement, ErrorFactory errors) {
        return new ResultSetMetaDataImpl(statement.columns, errors);
    }

    public GreenplumResultSet createResultSet(BaseStatement2 statement, ResultColumn columns, ColumnInfo info) throws SQLException {
        return new GreenplumResultSet(statement, columns, info);
    }

    /** An output parameter that holds rows (a cursor): a result set over the given columns. */
    public Object createObject(CallableStatementImpl statement, ResultColumn columns, ColumnInfo info) throws SQLException {
        GreenplumResultSet rs = new GreenplumResultSet();
        rs.initFromConnection(statement.connection, columns, info);
        return rs;
    }

    // ---- the pooled-connection (jdbcx) wrappers ----
    public BaseConnectionWrapper createConnectionWrapper(BasePooledConnection pooled, ErrorFactory errors) {
        return new BaseConnectionWrapper(pooled, errors);
    }

    public ResultSet createResultSetWrapper(ColumnList statement, ResultSet result, BaseConnectionWrapper connection) {
        return new Listener(statement, result, connection);
    }

    public WrappedStatement wrap(BaseConnectionWrapper connection, Statement statement) {
        return new ColumnList(connection, statement);
    }

    public WrappedPreparedStatement wrap(BaseConnectionWrapper connection, PreparedStatement statement) {
        return new WrappedPreparedStatement(connection, statement);
    }

    public WrappedCallableStatement wrap(BaseConnectionWrapper connection, CallableStatement statement) {
        return new WrappedCallableStatement(connection, statement);
    }

    public WrappedDatabaseMetaData wrap(DatabaseMetaData metaData, BaseConnectionWrapper connection) {
        return new WrappedDatabaseMetaData(metaData, connection);
    }

    public BaseDatabaseMetaData newMetaData(BaseConnection connection, MetaDataInfo info) throws SQLException {
        return new BaseDatabaseMetaData(connection, info);
    }

    public BaseStatement2Wrapper wrapPreparedStatement(BasePreparedStatement statement, StatementPool pool) {
        return new BaseStatement2Wrapper(statement, pool);
    }

    public BaseCallableStatementWrapper wrapCallableStatement(BaseCallableStatement statement, StatementPool pool) {
        return new BaseCallableStatementWrapper(statement, pool);
    }

    /**
     * The statement prepareCall returns for the "ddtc" product check. This driver runs no such check: the
     * statement accepts parameters and close, but executing it or reading a result fails, so it gives no answer.
     */
    public CallableStatement newDdtcStatement(final Connection connection) {
        return (CallableStatement) Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
                new Class[] { CallableStatement.class }, new InvocationHandler() {
                    private boolean closed;

                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        String n = m.getName();
                        if (n.equals("close")) { closed = true; return null; }
                        if (n.equals("isClosed")) return Boolean.valueOf(closed);
                        if (n.equals("getConnection")) return connection;
                        if (n.equals("hashCode")) return Integer.valueOf(System.identityHashCode(proxy));
                        if (n.equals("equals")) return Boolean.valueOf(proxy == args[0]);
                        if (n.equals("toString")) return "ddtc statement";
                        if (closed) throw new SQLException(new BaseMessages().getMessage(6009, null, true), "08003");
                        if (n.startsWith("set") || n.equals("registerOutParameter") || n.equals("clearParameters")) return null;
                        throw new SQLException(new BaseMessages().getMessage(6003, new String[] { "ddtc" }, true), "HYC00");
                    }
                });
    }
}
