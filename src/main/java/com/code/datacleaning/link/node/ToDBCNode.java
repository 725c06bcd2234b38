/*
 * Passes the configured field's value through StringUtils.toDBC and writes the result back under
 * the same key.
 */
package com.code.datacleaning.link.node;

import com.code.common.utils.StringUtils;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

public class ToDBCNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private String key;

	public ToDBCNode(String key) {
		super();
		this.key = key;
	}

	@Override
	protected DataRowModel doRun(DataRowModel next) {
		String asString = next.getAsString(key);
		// A null value is left as it is, and the row still passes on.
		if (asString != null) {
			next.addProperties(key, StringUtils.toDBC(asString));
		}
		return next;
	}

}
