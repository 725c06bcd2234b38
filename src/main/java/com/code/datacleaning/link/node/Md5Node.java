/*
 * Writes the MD5 of a field's string form to another field. A row lacking the input field yields
 * null instead of the row.
 */
package com.code.datacleaning.link.node;

import com.code.common.utils.MD5;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

public class Md5Node extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private String inKey;
	private String outKey;

	public Md5Node(String inKey, String outKey) {
		super();
		this.inKey = inKey;
		this.outKey = outKey;
	}

	@Override
	protected DataRowModel doRun(DataRowModel next) {
		Object o = next.get(inKey);
		if (o == null) {
			return null;
		}
		next.addProperties(outKey, MD5.md5(o.toString()));
		return next;
	}

}
