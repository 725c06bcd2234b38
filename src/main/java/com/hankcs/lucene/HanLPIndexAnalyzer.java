/*
 * Builds Lucene token streams like HanLPAnalyzer, but turns on the segmenter's index mode instead
 * of offsets. The reserved-word set and stemming flag pass straight to HanLPTokenizer.
 */
package com.hankcs.lucene;

import com.hankcs.hanlp.HanLP;

import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Tokenizer;

public class HanLPIndexAnalyzer extends Analyzer {
    private boolean pstemming;

    private Set<String> filter;

    /**
     * 传递保留词以及是否启用词干
     */
    public HanLPIndexAnalyzer(Set<String> filter, boolean pstemming) {
        this.filter = filter;
        this.pstemming = pstemming;
    }

    /**
     * 设置是否启用词干提取
     */
    public HanLPIndexAnalyzer(boolean pstemming) {
        this.pstemming = pstemming;
    }

    public HanLPIndexAnalyzer() {
    }

    @Override
    protected TokenStreamComponents createComponents(String fieldName) {
        // Each call builds its own segmenter. filter stays null unless the two-argument
        // constructor was used, and pstemming defaults to false.
        Tokenizer tokenizer = new HanLPTokenizer(HanLP.newSegment().enableIndexMode(true), filter, pstemming);
        return new TokenStreamComponents(tokenizer);
    }
}
