/*
 * Splits an address by the regular expressions of StandardPatternEnum. segment applies one
 * combined pattern once, labels each non-null capture group with the enum at the same position,
 * and hands groups outside the level-3 division set, plus the text after the match, to cutAgain,
 * which re-splits them with every single pattern. HomeNumFinder then separates a prefix from the
 * house-number run. Text the combined pattern does not match gives an empty list.
 */
package com.code.common.token;

import com.code.common.utils.StringUtils;
import com.code.index.ITokenizer;
import com.code.index.WordElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 基于正则模式的分词算法<br>
 */
public class PatternTokenizer implements ITokenizer {
	private final Pattern pattern = StandardPatternEnum.pattern();

	@Override
	public List<WordElement> token(String text) {
		List<WordElement> segment = this.segment(text, pattern);
		HomeNumFinder finder = new HomeNumFinder(segment);
		finder.find();
		return finder.collectionResult();
	}

	private List<WordElement> segment(String text, Pattern pattern) {
		StandardPatternEnum[] standardPattern = StandardPatternEnum.getStandardPattern();
		Matcher matcher = pattern.matcher(text);
		List<WordElement> result = new ArrayList<>();
		if (matcher.find()) {
			for (int i = 1; i <= matcher.groupCount(); i++) {
				String group = matcher.group(i);

				if (group != null) {
					StandardPatternEnum currEnum = standardPattern[i - 1];

					// A group covering the whole text becomes the only token, skipping the
					// remainder handling.
					if (group.equals(text)) {
						result.add(new WordElement(group, currEnum));
						return result;
					}
					if (StandardPatternEnum.xzqhLevel3Enum.contains(currEnum)) {
						result.add(new WordElement(group, currEnum));
					} else {
						result.addAll(cutAgain(group, currEnum));
					}
				}
			}

			// An end of 0 means the match consumed nothing, so the whole text is re-split as
			// OTHER.
			if (matcher.end() != 0) {
				String trim = text.substring(matcher.end()).trim();
				result.addAll(cutAgain(trim, StandardPatternEnum.OTHER));
			} else {
				String trim = text;
				result.addAll(cutAgain(trim, StandardPatternEnum.OTHER));
			}
		}
		return result;
	}

	private static final List<Pattern> ps = new ArrayList<>();
	private static final List<StandardPatternEnum> allStandardPatterns;
	static {
		ArrayList<StandardPatternEnum> standardPatternEnums = new ArrayList<>(new LinkedHashSet<>(Arrays.asList(StandardPatternEnum.getSrcStandardPatterns())));
		allStandardPatterns = new ArrayList<>();
		for (StandardPatternEnum value : standardPatternEnums) {

			for (String s : value.getPattern()) {
				allStandardPatterns.add(value);
				ps.add(Pattern.compile(s));
			}
		}
	}

	private List<WordElement> againSegment(String text) {
		return new AgainSegment().againSegment(text);
	}

	/**
	 * Holds scan positions, so againSegment creates a fresh instance per call.
	 */
	private class AgainSegment {
		private int start = 0;
		private int end = Integer.MAX_VALUE;

		public List<WordElement> againSegment(String text) {
			List<WordElement> result = new ArrayList<>();
			List<Matcher> matchers = new ArrayList<>();
			for (Pattern p : ps) {
				matchers.add(p.matcher(text));
			}

			while (this.end != text.length()) {
				Map<Integer, String> otherMap = new HashMap<>();
				String group = null;
				int index = 0;
				boolean hasStartGroup = false;
				// A match at start wins if it ends no later than the current choice, later
				// patterns winning ties; until one is found, each pattern matching further on
				// replaces the choice and stores the skipped text under its index.
				for (int i = 0; i < matchers.size(); i++) {
					Matcher matcher = matchers.get(i);
					if (matcher.find(start)) {
						if (matcher.start() != start && !hasStartGroup) {
							otherMap.put(i, text.substring(start, matcher.start()));
							this.end = matcher.end();
							group = matcher.group();
							index = i;

						}
						if (matcher.start() == start && matcher.end() <= end) {
							this.end = matcher.end();
							group = matcher.group();
							index = i;
							hasStartGroup = true;
						}
					}
				}
				hasStartGroup = false;

				// No pattern matched from start; the leftover text becomes OTHER below.
				if (end == Integer.MAX_VALUE) {
					break;
				}
				this.start = this.end;
				this.end = Integer.MAX_VALUE;
				// The gap before a match found further on is emitted as OTHER ahead of it.
				if (otherMap.containsKey(index)) {
					result.add(new WordElement(otherMap.get(index), StandardPatternEnum.OTHER));
				}
				result.add(new WordElement(group, allStandardPatterns.get(index)));
			}
			if (this.start != text.length()) {
				result.add(new WordElement(text.substring(start), StandardPatternEnum.OTHER));
			}

			return result;
		}
	}

	/**
	 * Blank text gives no tokens; if re-splitting yields at most one token, the whole text keeps
	 * label e instead of a matched pattern's label.
	 */
	private List<WordElement> cutAgain(String currText, StandardPatternEnum e) {
		List<WordElement> result = new ArrayList<>();
		if (StringUtils.isNotBlank(currText)) {
			List<WordElement> segment = againSegment(currText);
			if (segment.size() <= 1) {
				result.add(new WordElement(currText, e));
			} else {
				result.addAll(segment);
			}
		}
		return result;
	}
}
