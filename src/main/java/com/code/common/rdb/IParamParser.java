package com.code.common.rdb;

import java.util.List;

/**
 * 入参解析
 **/
public interface IParamParser<T> {
	
	/**
	 * 入参顺序解析
	 */
	public List<Object> parse(T param);
}
