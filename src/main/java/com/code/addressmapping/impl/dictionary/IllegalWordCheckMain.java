/*
 * First link of the dictionary filter chain. Its constructor links SpecialCharactersCheck, which
 * links RegionAddressCheck, which links LongWordCheck, so check on a new instance runs all four in
 * that order.
 */
package com.code.addressmapping.impl.dictionary;

import com.code.common.utils.HalfAndFullConverseUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.CollectionUtils;

/** 无效词检测处理实现（丢弃以字母、数字或下划线结尾的词）. */
public class IllegalWordCheckMain extends AbstractWordCheck {
  // 不合法词正则（以字母、数字或下划线结尾）
  private static final String PATTERN_STR = "([\\w\\d\\-]*[\\d\\w]+$)";

  public IllegalWordCheckMain() {
    super();
    this.setNextStepCheck(new SpecialCharactersCheck());
  }

  @Override
  Set<String> doCheck(Set<String> words) {
    if (CollectionUtils.isEmpty(words)) {
      return null;
    }
    Set<String> copy = new HashSet<>();
    Pattern pattern = Pattern.compile(PATTERN_STR);
    for (String str : words) {
      // 去除所有空白字符
      str = str.replaceAll("\\s*", "");
      str = HalfAndFullConverseUtil.fullToHalf(str);
      Matcher matcher = pattern.matcher(str);
      // 只保留不匹配的词
      if (!matcher.find()) {
        copy.add(str);
      }
    }
    return copy;
  }
}
