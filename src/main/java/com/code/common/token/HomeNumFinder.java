/*
 * Isolates the trailing house-number run of a token list: find walks back from the last token
 * while tokens carry a HAO-type label and contain digits, letters or Chinese numerals, and records
 * in overIndex where the run starts. If the run's first token begins with other text, that prefix
 * is cut into mayBuildString and the scan stops. find must run before either collect method; both
 * rebuild the list with the prefix reinserted, and collectionHao also merges the run into one HAO
 * token. When the last token is outside any run, overIndex equals the list size and the tokens
 * come back unchanged.
 */
package com.code.common.token;

import com.code.common.utils.StringUtils;
import com.code.index.WordElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeNumFinder {
	private static final Pattern numberOrZimuP = Pattern.compile("[a-zA-Z\\d一二三四五六七八九十零]+");
	/**
	 * Unlike numberOrZimuP it also excludes '-', so a leading prefix stops at a hyphen.
	 */
	private static final Pattern nonumberOrZimuP = Pattern.compile("[^a-zA-Z\\d一二三四五六七八九十零\\-]+");
	/**
	 * Each character's index equals its digit value, which transHanzi and transNumber rely on.
	 */
	private static final List<Character> numberList = Arrays.asList('零', '一', '二', '三', '四', '五', '六', '七', '八',
			'九');
	/**
	 * Copies of token at the same indexes, with the prefix removed from the run's first token.
	 */
	private final WordElement[] standardWords;

	private List<WordElement> token;

	/**
	 * Set once the scan leaves the run; any later HAO token is then copied unchanged.
	 */
	private boolean isOver = false;
	/**
	 * Stays 0 when every token belongs to the run and none has a prefix.
	 */
	private int overIndex = 0;
	private String mayBuildString;

	public HomeNumFinder(List<WordElement> token) {
		this.token = token;
		this.standardWords = new WordElement[token.size()];
	}

	public void find() {
		for (int i = token.size() - 1; i >= 0; i--) {
			WordElement element = token.get(i);
			if (isHao(element) && !isOver) {
				mayBuildString = null;
				String word = element.getWord();
				mayBuildString = findMayBuild(mayBuildString, word);
				if (mayBuildString != null) {
					// The prefix is escaped so replaceFirst treats it as literal text.
					word = word.replaceFirst(StringUtils.escapeExprSpecialWord(mayBuildString), "");
					overIndex = i;
					isOver = true;
				}
				WordElement wordElement = new WordElement(word, element.getPattern());
				standardWords[i] = wordElement;
			} else {
				WordElement wordElement = new WordElement(element.getWord(), element.getPattern());
				standardWords[i] = wordElement;
				if (!isOver) {
					// A non-run token at i means the run starts at i+1; for the last token this
					// equals the list size, i.e. no run.
					overIndex = i + 1;
				}
				isOver = true;
			}
		}
	}

	public List<WordElement> collectionResult() {
		List<WordElement> result;
		if (overIndex != token.size()) {
			result = new ArrayList<>();
			for (int i = 0; i < overIndex; i++) {
				result.add(standardWords[i]);
			}
			if (StringUtils.isNotBlank(mayBuildString)) {
				if (mayBuildString.length() == 1) {
					result.add(
							new WordElement(mayBuildString, StandardPatternEnum.OTHER));
				}else {
					result.add(
							new WordElement(mayBuildString, StandardPatternEnum.QU_YU));
				}
			}
			for (int i = overIndex; i < standardWords.length; i++) {
				result.add(standardWords[i]);
			}
		} else {
			result = new ArrayList<>(Arrays.asList(standardWords));
		}
		return result;
	}

	public List<WordElement> collectionHao() {
		List<WordElement> result;
		if (overIndex != token.size()) {
			result = new ArrayList<>();
			for (int i = 0; i < overIndex; i++) {
				result.add(standardWords[i]);
			}
			if (StringUtils.isNotBlank(mayBuildString)) {
				result.add(new WordElement(mayBuildString, StandardPatternEnum.QU_YU));
			}
			StringBuilder hao = new StringBuilder();
			for (int i = overIndex; i < standardWords.length; i++) {
				// Each token becomes hyphen-ended groups, e.g. 6号, A座, 1号楼, 101室 give
				// "6-A-1-101-", and the last hyphen is removed below, giving "6-A-1-101".
				hao.append(transNumber(transHanzi(transHao(standardWords[i].getWord()))));
			}
			hao.deleteCharAt(hao.length()-1);
			result.add(new WordElement(hao.toString(), StandardPatternEnum.HAO));
		} else {
			result = new ArrayList<>(Arrays.asList(standardWords));
		}
		return result;
	}

	private String findMayBuild(String mayBuildString, String word) {
		Matcher matcher = nonumberOrZimuP.matcher(word);
		if (matcher.find() && matcher.start() == 0) {
			mayBuildString = word.substring(0, matcher.end());
		}
		return mayBuildString;
	}

	/**
	 * Keeps only runs of digits, letters and Chinese numerals, each followed by '-', e.g. "7条1"
	 * gives "7-1-".
	 */
	private String transHao(String word) {
		Matcher matcher = numberOrZimuP.matcher(word);
		StringBuilder haoSB = new StringBuilder();
		while (matcher.find()) {
			String group = matcher.group();
			haoSB.append(group);
			haoSB.append("-");
		}
		return haoSB.toString();
	}

	/**
	 * A Chinese numeral after any Arabic digit becomes '-' plus its digit, e.g. "3一-" gives
	 * "3-1-"; the flag stays set for the rest of the string.
	 */
	private String transHanzi(String word) {
		StringBuilder haoSB = new StringBuilder();
		char[] chars = word.toCharArray();
		boolean isAlaboNumber = false;
		for (char c : chars) {
			if (c >= '0' && c <= '9') {
				isAlaboNumber = true;
				haoSB.append(c);
			} else {
				int index = numberList.indexOf(c);
				if (index != -1 && isAlaboNumber) {
					haoSB.append("-");
					haoSB.append(index);
				} else {
					haoSB.append(c);
				}
			}
		}
		return haoSB.toString();
	}

	/**
	 * Digits are written back into chars so the 十 check sees converted values; 十 gets a leading 1
	 * unless a digit precedes it and a trailing 0 unless a numeral follows, so "十一-" gives "11-"
	 * and "二十-" gives "20-".
	 */
	private String transNumber(String num) {
		char[] chars = num.toCharArray();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			int index = numberList.indexOf(c);
			if (index != -1) {
				chars[i] = (char) (index + '0');
				sb.append(chars[i]);
			} else if (c == '十') {
				if (i == 0 || chars[i - 1] < '0' || chars[i - 1] > '9') {
					sb.append('1');
				}
				if (i + 1 >= chars.length || numberList.indexOf(chars[i + 1]) == -1) {
					sb.append('0');
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private boolean isHao(WordElement element) {
		StandardPatternEnum pattern = element.getPattern();
		Matcher matcher = numberOrZimuP.matcher(element.getWord());
		return StandardPatternEnum.haoEnum.contains(pattern) && matcher.find();
	}

	public static void main(String[] args) {

		String transNumber = new HomeNumFinder(Arrays.asList(new WordElement(null, null)))
				.transNumber("十一-");
		System.out.println(transNumber);
	}
}
