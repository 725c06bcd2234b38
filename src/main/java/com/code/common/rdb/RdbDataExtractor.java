package com.code.common.rdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 执行查询，并把每一行用解析器解析后依次返回
 */
public class RdbDataExtractor<T> implements Iterator<T> {

	/**
	 * 一行解析成 列标签 -> 字符串值
	 */
	public static final IDataParser<Map<String, String>> MAP_STRING_PARSER = (resultSet, columnMetaMap) -> {
		Map<String, String> row = new LinkedHashMap<>();
		try {
			for (Map.Entry<Integer, ColumnMeta> entry : columnMetaMap.entrySet()) {
				row.put(entry.getValue().getLabel(), resultSet.getString(entry.getKey()));
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return row;
	};

	private final RdbConfig rdbConfig;
	private final IDataParser<T> parser;
	private Iterator<T> rows = new ArrayList<T>().iterator();

	public RdbDataExtractor(RdbConfig rdbConfig, IDataParser<T> parser) {
		this.rdbConfig = rdbConfig;
		this.parser = parser;
	}

	static Connection connect(RdbConfig rdbConfig) throws SQLException {
		try {
			Class.forName(rdbConfig.getDriverName());
		} catch (ClassNotFoundException e) {
			throw new SQLException("driver not found: " + rdbConfig.getDriverName(), e);
		}
		return DriverManager.getConnection(rdbConfig.getUrl(), rdbConfig.getUserName(), rdbConfig.getPassword());
	}

	/**
	 * 执行查询，读出全部行
	 */
	public void extract(String sql) {
		List<T> result = new ArrayList<>();
		try (Connection connection = connect(rdbConfig);
			 Statement statement = connection.createStatement();
			 ResultSet resultSet = statement.executeQuery(sql)) {
			ResultSetMetaData metaData = resultSet.getMetaData();
			Map<Integer, ColumnMeta> columnMetaMap = new HashMap<>();
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				columnMetaMap.put(i, new ColumnMeta(metaData.getColumnLabel(i), metaData.getColumnType(i)));
			}
			while (resultSet.next()) {
				result.add(parser.parse(resultSet, columnMetaMap));
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		rows = result.iterator();
	}

	@Override
	public boolean hasNext() {
		return rows.hasNext();
	}

	@Override
	public T next() {
		return rows.next();
	}
}
