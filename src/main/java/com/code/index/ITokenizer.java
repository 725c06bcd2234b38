/*
 * Splits text into words, each tagged with a StandardPatternEnum pattern.
 */
package com.code.index;

import java.io.Serializable;
import java.util.List;

/**
 * 分词器接口
 */
public interface ITokenizer extends Serializable {

    List<WordElement> token(String text);
}
