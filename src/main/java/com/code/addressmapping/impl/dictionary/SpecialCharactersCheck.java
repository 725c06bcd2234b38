/*
 * Removes every character that is not a CJK unified ideograph, digit or ASCII word character, so
 * "示例·里" becomes "示例里", and drops words left blank. Clean words pass through unchanged. Its
 * constructor links RegionAddressCheck next.
 */
package com.code.addressmapping.impl.dictionary;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/** 特殊字符检测处理实现（去除非中日韩、英文字符、数字、下划线）. */
public class SpecialCharactersCheck extends AbstractWordCheck {
  // 特殊字符正则
  private static final String PATTERN_STR = "[^\\u4e00-\\u9fa5\\d\\w]";

  public SpecialCharactersCheck() {
    super();
    this.setNextStepCheck(new RegionAddressCheck());
  }

  @Override
  protected Set<String> doCheck(Set<String> words) {
    if (CollectionUtils.isEmpty(words)) {
      return null;
    }
    // Java's \d and \w match only ASCII here, so characters outside ASCII and the CJK range, such
    // as full-width Latin letters, are stripped.
    Pattern pattern = Pattern.compile(PATTERN_STR);
    Set<String> copy = new HashSet<>();
    for (String word : words) {
      Matcher matcher = pattern.matcher(word);
      if (matcher.find()) {
        // 去除特殊字符，将处理后的词语放入词库（若处理后为"无效词"则不记入词库）
        word = word.replaceAll(PATTERN_STR, "");
        if (StringUtils.isNotEmpty(word.trim())) {
          copy.add(word);
        }
      } else {
        copy.add(word);
      }
    }
    return copy;
  }
}
