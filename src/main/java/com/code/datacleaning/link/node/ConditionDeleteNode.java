/*
 * Passes a row through unchanged, or returns null in its place when the supplied Condition reports
 * it should be filtered on the configured key.
 */
package com.code.datacleaning.link.node;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

import java.io.Serializable;

public class ConditionDeleteNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private Condition condition;
	private String key;

	public ConditionDeleteNode(String key, Condition condition) {
		super();
		this.condition = condition;
		this.key = key;
	}

	@Override
	protected DataRowModel doRun(DataRowModel next) {
		if(condition.isFilter(next, key)) {
			return null;
		}
		return next;
	}

	/**
	 * Serializable so the node can be serialized together with its condition.
	 */
	public interface Condition extends Serializable {
		boolean isFilter(DataRowModel row, String key);
	}

}
