package com.seltera.jdbcx.greenplumbase;

import com.seltera.jdbc.extensions.ExtStatement;
import com.seltera.jdbc.greenplumbase.ExtStatementInfo;

import java.sql.Statement;

/**
 * A Statement handed out by a BaseConnectionWrapper; ColumnList is its implementation and
 * WrappedPreparedStatement and WrappedCallableStatement extend that.
 */
public interface WrappedStatement extends Statement, ExtStatement, BaseDependent {

	/**
	 * @return the execution details of the wrapped driver statement.
	 */
	ExtStatementInfo getStatementInfo();
}
