/*
 * Removes repeated text from an address and writes the result under key. A token-level pass first
 * blanks or trims tokens that overlap other tokens. Each surviving token is then split into
 * characters and regrouped into two-character pairs from both offsets; the ordered sets drop
 * duplicate pairs, and the shorter of the two joins replaces the token. Finally the cleaned tokens
 * are joined into the address.
 */
package com.code.datacleaning.link.node;

import com.code.common.utils.StringUtils;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;
import com.code.index.WordElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class AddressDeleteRepeatNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

    private String key;
    private String cutWordKey;

    public AddressDeleteRepeatNode(String key, String cutWordKey) {
        this.cutWordKey = cutWordKey;
        this.key = key;
    }

    @Override
    protected DataRowModel doRun(DataRowModel next) {
        List<WordElement> token = (List<WordElement>) next.get(cutWordKey);
        // An empty token list returns the row unchanged, leaving key as it was.
        if (token.size() == 0) {
            return next;
        }
        List<String> words = transToken(token);
        List<LinkedHashSet<String>> resultSets = new ArrayList<>();
        // The single set is wrapped in a list so the same shortest-join helper serves both levels.
        // Cleaned tokens that end up identical collapse into one in the set.
        resultSets.add(findRepeatByPreNextWord(words));
        //去重两个粒度去重
        // 双字
        resultSets = deleteRepeatSingleWord(resultSets);
        //合并成最终地址
        String join = collectionSingleWord(resultSets);
        next.addProperties(key, join);
        return next;
    }

    /**
     * For each token, the joins of its two pairings are compared and the shorter is kept.
     */
    private List<LinkedHashSet<String>> deleteRepeatSingleWord(List<LinkedHashSet<String>> resultSets) {
        List<LinkedHashSet<String>> result = new ArrayList<>();
        for (LinkedHashSet<String> resultSet : resultSets) {
            LinkedHashSet<String> ss = new LinkedHashSet<>();
            for (String s : resultSet) {
                char[] chars = s.toCharArray();
                List<String> singleWordList = new ArrayList<>();
                for (char aChar : chars) {
                    singleWordList.add(aChar + "");
                }
                // Tokens blanked by the earlier pass have no characters, so they are skipped and
                // disappear from the output.
                if (singleWordList.size() == 0) {
                    continue;
                }
                List<LinkedHashSet<String>> repeatByTwoWord = findRepeatByTwoWord(singleWordList);
                ss.add(collectionSingleWord(repeatByTwoWord));
            }
            result.add(ss);
        }
        return result;
    }

    /**
     * Returns null for an empty list. On equal lengths the earlier set wins, because only a
     * strictly shorter join replaces it.
     */
    private String collectionSingleWord(List<LinkedHashSet<String>> repeatByTwoWord) {
        String join = null;
        for (LinkedHashSet<String> linkedHashSet : repeatByTwoWord) {
            // 取拼接后最短的结果
            String join1 = String.join("", linkedHashSet);
            join = join == null ? join1 : join;
            if (join1.length() < join.length()) {
                join = join1;
            }
        }
        return join;
    }

    /**
     * 转换token
     */
    private List<String> transToken(List<WordElement> token) {
        List<String> result = new ArrayList<>();
        for (WordElement wordElement : token) {
            result.add(wordElement.getWord());
        }
        return result;
    }

    /**
     * 去重，前后各词与当前词比较覆盖关系
     */
    private LinkedHashSet<String> findRepeatByPreNextWord(List<String> token) {
        // Compares each token with every later one. For ["南京路","南京路88号"], the later token contains
        // the earlier, so it becomes "88号". For ["南京路88号","南京路"], the later token is contained in
        // the earlier, so it is blanked. Two equal tokens take the first branch, and the later one
        // becomes empty.
        LinkedHashSet<String> result = new LinkedHashSet<>();
        LinkedHashMap<Integer, String> temp = new LinkedHashMap<>();
        for (int i = 0; i < token.size(); i++) {
            temp.put(i, token.get(i));
        }
        List<Integer> needDeleteIndex = new ArrayList<>();
        Map<Integer, String> needReplaceIndex = new HashMap<>();
        // Changes are collected first and applied only after every pair is compared, so each
        // comparison sees the original tokens. If several earlier tokens occur inside the same
        // later token, only the last replacement put survives.
        for (int i = 0; i < temp.size(); i++) {
            for (int j = i + 1; j < temp.size(); j++) {
                //比较这两个字符串是否有覆盖关系
                String nextWord = temp.get(j);
                String curWord = temp.get(i);
                if (StringUtils.isNotBlank(curWord) && nextWord.contains(curWord)) {
                    //后一个字符串包含前一个字符串，就把后一个字符串里面的前一个字符串去掉
                    needReplaceIndex.put(j, temp.get(j).replace(curWord, ""));
                } else if (StringUtils.isNotBlank(nextWord) && curWord.contains(nextWord)) {
                    needDeleteIndex.add(j);
                }
            }
        }
        // Replacements are written after deletions, so an index marked for both ends up holding
        // the replaced text.
        for (Integer deleteIndex : needDeleteIndex) {
            temp.put(deleteIndex, "");
        }
        //不能边遍历，边删除
        for (Map.Entry<Integer, String> entry : needReplaceIndex.entrySet()) {
            temp.put(entry.getKey(), entry.getValue());
        }
        // The set keeps the first position of each string, so repeated values, including several
        // blanks, collapse into one.
        for (Integer integer : temp.keySet()) {
            result.add(temp.get(integer));
        }
        return result;
    }

    /**
     * 相邻两个字两两分组去重，分别从第一个字和第二个字开始分组
     */
    private List<LinkedHashSet<String>> findRepeatByTwoWord(List<String> token) {
        // The list must be non-empty, because the second grouping always starts with token 0.
        // Example with 天 津 天 津: set 1 is {"天津"}, which joins to "天津". Set 2 is {"天","津天","津"},
        // which joins to "天津天津". The caller keeps "天津".
        List<LinkedHashSet<String>> result = new ArrayList<>();
        LinkedHashSet<String> wordGroupSet1 = new LinkedHashSet<>();
        result.add(wordGroupSet1);
        for (int i = 0; i < token.size() - 1; i = i + 2) {
            wordGroupSet1.add(token.get(i) + token.get(i + 1));
        }
        // 单加结尾一个字
        if (token.size() % 2 != 0) {
            wordGroupSet1.add(token.get(token.size() - 1));
        }
        LinkedHashSet<String> wordGroupSet2 = new LinkedHashSet<>();
        result.add(wordGroupSet2);
        wordGroupSet2.add(token.get(0));
        for (int i = 1; i < token.size() - 1; i = i + 2) {
            wordGroupSet2.add(token.get(i) + token.get(i + 1));
        }
        // 单加结尾一个字
        if (token.size() % 2 == 0) {
            wordGroupSet2.add(token.get(token.size() - 1));
        }
        return result;
    }

    /**
     * 按顺序消重
     */
    private LinkedHashSet<String> findRepeatByOneWord(List<String> token) {
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        for (String wordElement : token) {
            linkedHashSet.add(wordElement);
        }
        return linkedHashSet;
    }
}
