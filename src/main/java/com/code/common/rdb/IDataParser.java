/*
 * Turns a JDBC ResultSet, with column metadata keyed by integer, into a T.
 */
package com.code.common.rdb;

import java.sql.ResultSet;
import java.util.Map;

/**
 * 将结果集ResultSet<br>
 * 解析成自定义格式对象<br>
 */
public interface IDataParser<T> {
	T parse(ResultSet resultSet, Map<Integer, ColumnMeta> columnMetaMap);
}
