/*
 * Fans one row out into many by running each configured Func and concatenating all their outputs
 * in the order given. The input row appears in the output only if a Func returns it.
 */
package com.code.datacleaning.link.node;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.CollectionOutPipe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ElementSplitNode extends CollectionOutPipe<DataRowModel, DataRowModel> {

	private Func[] funcs;

	public ElementSplitNode(Func... funcs) {
		this.funcs = funcs;
	}

	@Override
	protected List<DataRowModel> doRun(DataRowModel dataRowModel) {
		List<DataRowModel> result = new ArrayList<>();
		for (Func func : funcs) {
			result.addAll(func.split(dataRowModel));
		}
		return result;
	}

	/**
	 * Each implementation returns the rows derived from one input row. An empty list adds nothing.
	 */
	public interface Func extends Serializable {
		/**
		 * 进行拆分
		 */
		List<DataRowModel> split(DataRowModel row);
	}

}
