/*
 * Builds the detailed address by concatenating, in order, the words of the tokens under cutKey
 * whose pattern is not in xzqhLevel3Enum, and stores it under xxdzKey on the same row. This
 * follows the same rule as the xxdz value in AddressLayerSplitTranslatorFunc. Here, though, an
 * address made only of administrative tokens gives an empty string instead of null.
 */
package com.code.datacleaning.link.node;

import com.code.common.token.StandardPatternEnum;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;
import com.code.index.WordElement;

import java.util.List;

/**
 * 从分词结果中获取详细地址
 */
public class AddressDetailNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

    private String cutKey;
    private String xxdzKey;

    public AddressDetailNode(String xxdzKey, String cutKey) {
        this.xxdzKey = xxdzKey;
        this.cutKey = cutKey;
    }

    @Override
    protected DataRowModel doRun(DataRowModel next) {
        List<WordElement> token = (List<WordElement>) next.get(cutKey);
        StringBuilder sb = new StringBuilder();
        for (WordElement wordElement : token) {
            if (!StandardPatternEnum.xzqhLevel3Enum.contains(wordElement.getPattern())) {
                sb.append(wordElement.getWord());
            }
        }
        next.addProperties(xxdzKey, sb.toString());
        return next;
    }
}
