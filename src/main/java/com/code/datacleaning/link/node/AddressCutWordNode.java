/*
 * Tokenizes the address under key with a PatternTokenizer and stores the List<WordElement> under
 * outKey on the same row. Later nodes read that list as their cut-word input.
 */
package com.code.datacleaning.link.node;

import com.code.common.token.PatternTokenizer;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;
import com.code.index.ITokenizer;
import com.code.index.WordElement;

import java.util.List;

/**
 * 语义分割，把地址分割为行政规划 + 详细地址
 */
public class AddressCutWordNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

    /**
     * Each node instance creates its own tokenizer when it is constructed.
     */
    private ITokenizer tokenizer = new PatternTokenizer();

    private String key;
    private String outKey;

    public AddressCutWordNode(String key, String outKey) {
        this.key = key;
        this.outKey = outKey;
    }

    @Override
    protected DataRowModel doRun(DataRowModel next) {
        //拿到地址
        String asString = next.getAsString(key);
        //拿到分词结果
        List<WordElement> token = tokenizer.token(asString);
        next.addProperties(outKey, token);
        return next;
    }
}
