package com.code.common.rdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * 用配置中的 SQL 批量写入数据，每行的参数由入参解析器给出
 */
public class RdbDataOperator<T> {

	private final IParamParser<T> paramParser;
	private final RdbConfig rdbConfig;

	public RdbDataOperator(IParamParser<T> paramParser, RdbConfig rdbConfig) {
		this.paramParser = paramParser;
		this.rdbConfig = rdbConfig;
	}

	public int[] insert(Iterator<T> rows) throws SQLException {
		try (Connection connection = RdbDataExtractor.connect(rdbConfig);
			 PreparedStatement statement = connection.prepareStatement(rdbConfig.getSql())) {
			while (rows.hasNext()) {
				List<Object> params = paramParser.parse(rows.next());
				for (int i = 0; i < params.size(); i++) {
					statement.setObject(i + 1, params.get(i));
				}
				statement.addBatch();
			}
			return statement.executeBatch();
		}
	}
}
