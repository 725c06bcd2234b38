/*
 * Keeps every word and adds the pieces AddressTranslatorUtil.cutAddressWords returns for any word
 * containing 5 to 100 consecutive CJK characters. As the last link, its output is the chain's
 * result.
 */
package com.code.addressmapping.impl.dictionary;

import com.code.common.token.AddressTranslatorUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 切分特殊的长串地址. */
public class LongWordCheck extends AbstractWordCheck {

  @Override
  Set<String> doCheck(Set<String> words) {
    Set<String> copy = new HashSet<>(words);
    // 有效匹配长度为5到100个中文字符
    Pattern compile = Pattern.compile("[\\u4e00-\\u9fa5]{5,100}");
    for (String str : words) {
      Matcher matcher = compile.matcher(str);
      if (matcher.find()) {
        copy.addAll(
            new HashSet<>(
                Arrays.asList(
                    Objects.requireNonNull(AddressTranslatorUtil.cutAddressWords(str)))));
      }
    }
    return copy;
  }
}
