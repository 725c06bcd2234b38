/*
 * Keeps every word and also adds it without its last character when it ends in 市, 县 or 省, or in 区
 * with more than two characters.
 */
package com.code.addressmapping.impl.dictionary;

import java.util.HashSet;
import java.util.Set;

/** 区域地址检测处理实现（区县、市、省简称添加）. */
public class RegionAddressCheck extends AbstractWordCheck {

  public RegionAddressCheck() {
    super();
    this.setNextStepCheck(new LongWordCheck());
  }

  @Override
  Set<String> doCheck(Set<String> words) {
    Set<String> copy = new HashSet<>(words);
    for (String str : words) {
      // The length limit applies only to 区, so "市" alone adds an empty string, which the
      // dictionary writer later skips.
      if ((str.length() > 2 && str.endsWith("区"))
          || str.endsWith("市")
          || str.endsWith("县")
          || str.endsWith("省")) {
        copy.add(str.substring(0, str.length() - 1));
      }
    }
    return copy;
  }
}
