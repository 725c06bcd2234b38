/*
 * Supplies Lucene with a tokenizer that splits text with a HanLP segmenter. The stored
 * reserved-word set and stemming flag go unchanged to HanLPTokenizer for every field.
 */
package com.hankcs.lucene;

import com.hankcs.hanlp.HanLP;

import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Tokenizer;

public class HanLPAnalyzer extends Analyzer {

    private boolean enablePorterStemming;

    private Set<String> filter;

    /**
     * 传递保留词以及是否启用词干
     */
    public HanLPAnalyzer(Set<String> filter, boolean enablePorterStemming) {
        this.filter = filter;
        this.enablePorterStemming = enablePorterStemming;
    }

    /**
     * 设置是否启用词干提取
     */
    public HanLPAnalyzer(boolean enablePorterStemming) {
        this.enablePorterStemming = enablePorterStemming;
    }

    public HanLPAnalyzer() {
    }

    @Override
    protected TokenStreamComponents createComponents(String fieldName) {
        // A new segmenter with offsets enabled is built on each call. Constructors without a set
        // leave filter null, and the no-argument constructor leaves stemming false.
        Tokenizer tokenizer = new HanLPTokenizer(HanLP.newSegment().enableOffset(true), filter, enablePorterStemming);
        return new TokenStreamComponents(tokenizer);
    }
}
