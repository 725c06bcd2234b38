/*
 * Drops rows whose value under the key has already been seen by this node instance. The first row
 * for each value is kept.
 */
package com.code.datacleaning.link.node;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 字符对象去重，无界
 */
public class StringDuplicateRemovalNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private String key;

	/**
	 * Holds every distinct value seen so far and is never cleared, so it grows with the input.
	 */
	private Set<String> temp = new HashSet<>();

	private DataRowModel next;

	private AtomicLong count = new AtomicLong();

	public StringDuplicateRemovalNode(String key) {
		super();
		this.key = key;
	}

	@Override
	protected DataRowModel doRun(DataRowModel dataRowModel) {
		String asString = dataRowModel.getAsString(key);
		// A missing value is tracked like any other, so only the first such row passes.
		if (temp.contains(asString)) {
			return null;
		}
		temp.add(asString);
		return dataRowModel;
	}
}
