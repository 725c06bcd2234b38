package com.code.datacleaning.link.node;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

/**
 * Removes each listed property name from every row, then passes the row on.
 */
public class RemoveFieldNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private String[] key;

	public RemoveFieldNode(String... key) {
		super();
		this.key = key;
	}

	@Override
	protected DataRowModel doRun(DataRowModel next) {
		for (String s : key) {
			next.removeProperties(s);
		}
		return next;
	}

}
