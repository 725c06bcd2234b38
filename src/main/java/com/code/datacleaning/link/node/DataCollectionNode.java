/*
 * Acts as a terminal node that adds every incoming row to an externally supplied collection and
 * outputs nothing.
 */
package com.code.datacleaning.link.node;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

import java.util.Collection;

public class DataCollectionNode extends AbstractPipeNode<DataRowModel,Void> {

	Collection<DataRowModel<String>> result;
	@Override
	protected Void doRun(DataRowModel next) {
		// setResult must be called before any row arrives; otherwise result is null here.
		result.add(next);
		return null;
	}

	public Collection<DataRowModel<String>> getResult() {
		return result;
	}

	public void setResult(Collection<DataRowModel<String>> result) {
		this.result = result;
	}

}
