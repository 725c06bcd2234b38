package com.code.common.rdb;

import java.io.Serializable;

/**
 * 结果集中一列的元数据
 */
public class ColumnMeta implements Serializable {
	private final String label;
	private final int sqlType;

	public ColumnMeta(String label, int sqlType) {
		this.label = label;
		this.sqlType = sqlType;
	}

	public String getLabel() {
		return label;
	}

	public int getSqlType() {
		return sqlType;
	}
}
