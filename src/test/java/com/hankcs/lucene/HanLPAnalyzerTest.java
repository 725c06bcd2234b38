package com.hankcs.lucene;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HanLPAnalyzerTest {

    private static List<String> terms(Analyzer analyzer, String text) throws IOException {
        List<String> terms = new ArrayList<>();
        try (TokenStream stream = analyzer.tokenStream("address", text)) {
            CharTermAttribute term = stream.addAttribute(CharTermAttribute.class);
            stream.reset();
            while (stream.incrementToken()) {
                terms.add(term.toString());
            }
            stream.end();
        }
        return terms;
    }

    @Test
    public void analyzersGiveTheTermsOfASentence() throws IOException {
        assertEquals("[天津市, 和平区, 南京路, 的, 商店]", terms(new HanLPAnalyzer(), "天津市和平区南京路的商店").toString());
        List<String> indexTerms = terms(new HanLPIndexAnalyzer(), "天津市和平区南京路的商店");
        assertTrue(indexTerms.containsAll(terms(new HanLPAnalyzer(), "天津市和平区南京路的商店")));
        assertTrue(indexTerms.contains("天津") && indexTerms.contains("南京"));
    }
}
