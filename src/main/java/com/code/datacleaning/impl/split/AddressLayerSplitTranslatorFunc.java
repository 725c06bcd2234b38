/*
 * Expands one address row into the row itself plus one copy per prefix of its token list, so a
 * full address also yields rows for its coarser levels. Tokens are read from cutWordKey and the
 * full address from bzdmKey. Each copy stores the accumulated prefix under bzdmKey, and the same
 * prefix without level-3 administrative tokens under xxdzKey. main shows the required order:
 * tokenize with PatternTokenizer, store the tokens under cutWordKey, then call split.
 */
package com.code.datacleaning.impl.split;

import com.code.common.token.PatternTokenizer;
import com.code.common.token.StandardPatternEnum;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.node.ElementSplitNode;
import com.code.index.ITokenizer;
import com.code.index.WordElement;

import java.util.ArrayList;
import java.util.List;

public class AddressLayerSplitTranslatorFunc implements ElementSplitNode.Func {

    private String xxdzKey;
    private String bzdmKey;
    private String cutWordKey;
    private String qxmcKey;

    public AddressLayerSplitTranslatorFunc(String qxmcKey, String xxdzKey, String bzdmKey, String cutWordKey) {
        this.xxdzKey = xxdzKey;
        this.qxmcKey = qxmcKey;
        this.cutWordKey = cutWordKey;
        this.bzdmKey = bzdmKey;
    }

    @Override
    public List<DataRowModel> split(DataRowModel content) {
        List<DataRowModel> result = new ArrayList<>();
        result.add(content);
        // cutWordKey must hold a List<WordElement>, such as the one AddressCutWordNode stores;
        // this cast is unchecked.
        List<WordElement> token = (List<WordElement>) content.get(cutWordKey);
        String address = content.getAsString(bzdmKey);
        result.addAll(split(content, token, address));
        return result;
    }

    private DataRowModel createStandardHaoRow(List<WordElement> wordElements, DataRowModel content) {
        DataRowModel dataRowModel = DataRowModel.copyBy(content);
        StringBuilder sb = new StringBuilder();
        for (WordElement wordElement : wordElements) {
            sb.append(wordElement.getWord());
        }
        dataRowModel.addProperties(bzdmKey, sb.toString());
        return dataRowModel;
    }

    private List<DataRowModel> split(DataRowModel content, List<WordElement> token, String address) {
        List<DataRowModel> result = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder xxdzSb = new StringBuilder();
        // Prefixes grow by one token per step. sb holds the whole prefix, and xxdzSb holds the
        // same prefix minus level-3 tokens.
        for (int i = 0; i < token.size(); i++) {
            WordElement wordElement = token.get(i);
            sb.append(wordElement.getWord());
            if (!isXzqhLevel3(wordElement)) {
                xxdzSb.append(wordElement.getWord());
            }
            // No row ends on a token whose pattern is in haoEnum, but that token's text still
            // carries into longer prefixes. Suppose the tokens were "天津市" (level 3), "X路" and "5号"
            // (hao) for the address "天津市X路5号". Step 0 emits "天津市" with xxdz null. Step 1 emits
            // "天津市X路" with xxdz "X路". Step 2 emits nothing.
            if (isSplit(wordElement)) {
                String value = sb.toString();
                // A prefix equal to the full address is skipped because the original row is
                // already first in the result.
                if (!value.equals(address)) {
                    DataRowModel dataRowModel = DataRowModel.copyBy(content);
                    // When the prefix is just the first token, the copy's qxmcKey is cleared,
                    // whatever that token is.
                    if (i == 0) {
                        dataRowModel.addProperties(qxmcKey, null);
                    }
                    dataRowModel.addProperties(bzdmKey, value);
                    // If every token so far was level 3, xxdzKey is set to null rather than an
                    // empty string.
                    dataRowModel.addProperties(xxdzKey, xxdzSb.length() == 0 ? null : xxdzSb.toString());
                    result.add(dataRowModel);
                }
            }
        }
        return result;
    }

    private boolean isXzqhLevel3(WordElement wordElement) {
        return StandardPatternEnum.xzqhLevel3Enum.contains(wordElement.getPattern());
    }

    /**
     * 判断是否截断，不截断区域结尾的号位
     */
    private boolean isSplit(WordElement wordElement) {
        return !StandardPatternEnum.haoEnum.contains(wordElement.getPattern());
    }

    /**
     * Demo: tokenizes a sample address, runs split and prints the bzdm value of every resulting
     * row.
     */
    public static void main(String[] args) {
        ITokenizer tokenizer = new PatternTokenizer();
        String key = "BZDM";
        String xxdzkey = "XXDZ";
        String cutWordKey = "BZDM_CUT";
        String text = "天津市红桥区欧澜家园7号公寓";
        DataRowModel dataRowModel = new DataRowModel<>();
        dataRowModel.addProperties(key, text);
        dataRowModel.addProperties(cutWordKey, tokenizer.token(text));
        List<DataRowModel> split = new AddressLayerSplitTranslatorFunc("QXMC", xxdzkey, key, cutWordKey)
                .split(dataRowModel);
        for (DataRowModel s : split) {
            System.out.println(s.getAsString(key));
        }
    }
}
