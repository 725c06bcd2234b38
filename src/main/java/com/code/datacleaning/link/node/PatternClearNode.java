package com.code.datacleaning.link.node;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Applies a regex replacement to one field of a row. The value is trimmed before matching and
 * again after replacement. Only the first match is replaced unless isReplaceAll is set.
 * Constructors without replaceString use "", which deletes the matches. A missing field makes
 * doRun return null.
 */
public class PatternClearNode extends AbstractPipeNode<DataRowModel,DataRowModel> {

	private final Pattern p;
	private final String key;
	private final String replaceString;
	private boolean isReplaceAll;
	
	public PatternClearNode(String key,Pattern p,String replaceString) {
		this.p = p;
		this.key = key;
		this.replaceString = replaceString;
		this.isReplaceAll = false;
	}
	
	public PatternClearNode(String key,Pattern p) {
		this.p = p;
		this.key = key;
		this.replaceString = "";
		this.isReplaceAll = false;
	}
	
	public PatternClearNode(String key,Pattern p,String replaceString,boolean isReplaceAll) {
		this.p = p;
		this.key = key;
		this.replaceString = replaceString;
		this.isReplaceAll = isReplaceAll;
	}
	
	public PatternClearNode(String key,Pattern p,boolean isReplaceAll) {
		this.p = p;
		this.key = key;
		this.replaceString = "";
		this.isReplaceAll = isReplaceAll;
	}

	@Override
	protected DataRowModel doRun(DataRowModel bean) {
		Object o = bean.get(key);
		if(o==null) {
			return null;
		}
		Matcher matcher = p.matcher(o.toString().trim());
		if(isReplaceAll) {
			// replaceString follows Matcher replacement syntax, so "$" and "\" in it are treated
			// specially.
			bean.addProperties(key, matcher.replaceAll(replaceString).trim());
		}else {
			bean.addProperties(key, matcher.replaceFirst(replaceString).trim());	
		}
		return bean;
	}

}
