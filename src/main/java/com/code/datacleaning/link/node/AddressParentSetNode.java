package com.code.datacleaning.link.node;

import com.code.common.utils.MD5;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;
import com.code.index.WordElement;

import java.util.List;

/**
 * Derives a place's parent chain from its token list. Tokens are concatenated until the text
 * reaches the length of the bdzmKey value. That token becomes DDMC, and the earlier tokens form
 * the parent name.
 */
public class AddressParentSetNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private String cutKey;

	private String bdzmKey;

	public AddressParentSetNode(String bdzmKey, String cutKey) {
		super();
		this.bdzmKey = bdzmKey;
		this.cutKey = cutKey;
	}

	@Override
	protected DataRowModel doRun(DataRowModel next) {
		List<WordElement> token = (List<WordElement>) next.get(cutKey);
		// A row with no token list yields null instead of the row.
		if (token == null) {
			return null;
		}
		String asString = next.getAsString(bdzmKey);
		StringBuilder sb = new StringBuilder();
		StringBuilder parentSb = new StringBuilder();
		StringBuilder cjgxSb = new StringBuilder("|");
		StringBuilder cjIdsSb = new StringBuilder("|");

		for (WordElement wordElement : token) {
			String word = wordElement.getWord();
			sb.append(word);
			// Example: tokens "A", "B", "C" with value "ABC". "A" and "B" are kept, with CJ_IDS
			// holding the MD5 of "A" and of "AB". "C" brings the length to 3, so DDMC becomes "C"
			// and FJDDMC becomes "AB".
			if (sb.length() >= asString.length()) {
				next.addProperties("DDMC", word);
				break;
			}
			cjgxSb.append(word);
			cjgxSb.append("|");
			cjIdsSb.append(MD5.md5(sb.toString()));
			cjIdsSb.append("|");
			parentSb.append(word);
		}
		if (parentSb.length() > 0) {
			next.addProperties("FJDDMC", parentSb.toString());
			next.addProperties("FJDD_ID", MD5.md5(parentSb.toString()));
		} else {
			next.addProperties("FJDDMC", null);
			next.addProperties("FJDD_ID", null);
		}
		next.addProperties("CJGX", cjgxSb.toString());
		next.addProperties("CJ_IDS", cjIdsSb.toString());
		return next;
	}

}
