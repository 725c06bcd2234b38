/*
 * Static helpers that run one shared CutStandardHomeNumWords over an address and read the
 * DataRowModel it returns: the joined house-number form, the raw model, the word list, or the word
 * under a given label. Only formatHouseNumber converts full-width characters to half-width first.
 */
package com.code.common.token;

import com.code.common.utils.HalfAndFullConverseUtil;
import com.code.common.utils.StringUtils;
import com.code.common.vo.DataRowModel;

import java.util.Arrays;
import java.util.List;

public class AddressTranslatorUtil {
	private static CutStandardHomeNumWords cutStandardHomeNumWords = new CutStandardHomeNumWords();

	/**
	 * 格式化门牌号
	 */
	public static String formatHouseNumber(String orgStr) {
		orgStr = HalfAndFullConverseUtil.fullToHalf(orgStr);
		DataRowModel dataRowModel = cutStandardHomeNumWords.cut(orgStr);
		return dataRowModel != null && !StringUtils.isBlank((String)dataRowModel.get("standard")) ? (String) dataRowModel.get("standard") : null;
	}
	
	public static DataRowModel cutWords(String orgStr) {
		return cutStandardHomeNumWords.cut(orgStr);
	}

	/**
	 * 分词，返回按“;”号分割的地址词
	 */
	public static String[] cutAddressWords(String orgStr) {
		if (StringUtils.isBlank(orgStr)) {
			return null;
		}
		DataRowModel model = cutStandardHomeNumWords.cut(orgStr);
		// Words are stored with a trailing ';', which split drops, so "a;b;" gives [a, b].
		return model != null && model.get("words") != null ? model.get("words").toString().split(";") : null;
	}

	/**
	 * 获取指定标签最后一次出现时对应的词
	 */
	public static String getLabelValue(String orgStr, StandardPatternEnum label) {
		DataRowModel model = cutStandardHomeNumWords.cut(orgStr);

		if (model == null || model.get("labels") == null || label == null) {
			return null;
		}
		String[] labels = model.get("labels").toString().split(";");
		List<String> labelLs = Arrays.asList(labels);
		if (!labelLs.contains(label.getName())) {
			return null;
		}
		String[] words = model.get("words").toString().split(";");
		// labels and words are built in step, so one index pairs a label with its word;
		// lastIndexOf takes the last match, e.g. labels 市;区;路 with label 区 returns words[1].
		return words[labelLs.lastIndexOf(label.getName())];

	}
}
