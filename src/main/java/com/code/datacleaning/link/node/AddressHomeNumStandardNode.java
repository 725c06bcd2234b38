/*
 * Extracts the house-number part of the detail address using the shared "cutByStandardHao" helper
 * and stores it on the row.
 */
package com.code.datacleaning.link.node;

import com.code.common.token.CutStandardHomeNumWords;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

public class AddressHomeNumStandardNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private String detailAddressKey;

	private static final String ST_BZDM = "ST_BZDM";

	public AddressHomeNumStandardNode(String detailAddressKey) {
		super();
		this.detailAddressKey = detailAddressKey;
	}

	@Override
	protected DataRowModel doRun(DataRowModel dataRowModel) {

		String asString = dataRowModel.getAsString(detailAddressKey);
		String homeNum = CutStandardHomeNumWords.cutByStandardHao(asString);
		// The output always goes under the fixed key ST_BZDM, whatever detailAddressKey is
		// configured.
		dataRowModel.addProperties(ST_BZDM, homeNum);
		return dataRowModel;
	}
}
