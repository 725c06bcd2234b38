/*
 * Returns the original row, plus one copy whose value under key has its tail cut off, but only
 * when trimming changed the address. The tail can be a house number, a hyphenated or letter-number
 * code, a bracketed remark, trailing code characters, a direction phrase or a final "向". The seven
 * patterns run in a fixed order on the trimmed value. Each removes its first match and re-trims,
 * so every pattern only sees what the earlier ones left.
 */
package com.code.datacleaning.impl.split;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.node.ElementSplitNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 删除地址结尾的门牌，点位编码
 */
public class AddressDeleteTailSplitTranslatorFunc implements ElementSplitNode.Func {

    /**
     * The match runs from a letter/digit run, an optional hyphen and digits, and one unit
     * character, through to the end of the string. For example, "幸福里3号楼2门" matches from "3" and
     * becomes "幸福里".
     */
    private static final Pattern houseNumberPattern = Pattern.compile("([A-Za-z0-9]+)(-*)([0-9]*)(号|米|门|楼|座|栋|区|层|排).*");
    private static final Pattern hyphenCodePattern = Pattern.compile("[a-zA-Z0-9]+-.+");
    private static final Pattern letterNumberSuffixPattern = Pattern.compile("[A-Za-z][0-9]+.+");
    private static final Pattern parenthesisTailPattern = Pattern.compile("(\\().+");
    private static final Pattern trailingCodePattern = Pattern.compile("([a-zA-Z0-9]|-|/)+$");
    private static final Pattern directionPattern = Pattern.compile("(东|西|南|北|东南|西南|东北|西北)(行|[0-9]|([一二三四五六七八九]层)).+");
    private static final Pattern trailingXiangPattern = Pattern.compile("向$");

    private String key;

    public AddressDeleteTailSplitTranslatorFunc(String key) {
        this.key = key;
    }

    @Override
    public List<DataRowModel> split(DataRowModel content) {
        List<DataRowModel> result = new ArrayList<>();
        result.add(content);
        List<Pattern> patterns = Arrays.asList(
                houseNumberPattern,
                hyphenCodePattern,
                letterNumberSuffixPattern,
                parenthesisTailPattern,
                trailingCodePattern,
                directionPattern,
                trailingXiangPattern
        );
        // The value under key must be non-null, because toString is called on it directly.
        String s = content.get(key).toString();
        DataRowModel dataRowModel = DataRowModel.copyBy(content);
        String newAddress = s.trim();
        for (Pattern p : patterns) {
            Matcher matcher = p.matcher(newAddress);
            newAddress = matcher.replaceFirst("").trim();
        }
        // The comparison is against the trimmed original, so a difference in surrounding
        // whitespace alone never produces a second row.
        if (newAddress.equals(s.trim())) {
            return result;
        }
        dataRowModel.addProperties(key, newAddress);
        result.add(dataRowModel);
        return result;
    }
}
