package com.code.common.rdb;

import java.io.Serializable;

/**
 * 关系数据库连接配置
 */
public class RdbConfig implements Serializable {
	private String driverName;
	private String url;
	private String userName;
	private String password;
	private String sql;

	public static Builder builder() {
		return new Builder();
	}

	public String getDriverName() {
		return driverName;
	}

	public String getUrl() {
		return url;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public static class Builder {
		private final RdbConfig config = new RdbConfig();

		public Builder driverName(String driverName) {
			config.driverName = driverName;
			return this;
		}

		public Builder url(String url) {
			config.url = url;
			return this;
		}

		public Builder userName(String userName) {
			config.userName = userName;
			return this;
		}

		public Builder password(String password) {
			config.password = password;
			return this;
		}

		public Builder sql(String sql) {
			config.sql = sql;
			return this;
		}

		public RdbConfig build() {
			return config;
		}
	}
}
