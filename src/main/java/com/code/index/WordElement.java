/*
 * Pairs one token's text with its StandardPatternEnum pattern, as returned in ITokenizer.token
 * lists; both fields are final and set only by the constructor.
 */
package com.code.index;

import com.code.common.token.StandardPatternEnum;

/**
 * 分词时的单个词结构
 */
public class WordElement {
    private final String word;
    private final StandardPatternEnum pattern;

    public WordElement(String word, StandardPatternEnum pattern) {
        this.word = word;
        this.pattern = pattern;
    }

    public String getWord() {
        return word;
    }

    public StandardPatternEnum getPattern() {
        return pattern;
    }
}
