/*
 * Chain-of-responsibility base for word filters: check runs this link's doCheck and passes its
 * result to the next link. An empty or null set, including one produced by an earlier link, ends
 * the chain with null.
 */
package com.code.addressmapping.impl.dictionary;

import java.util.Set;

import org.springframework.util.CollectionUtils;

public abstract class AbstractWordCheck {
  private AbstractWordCheck nextStepCheck;

  /** 过滤了不合规范词语（如：只含特殊符号的无效词等，详见子类的处理逻辑）. */
  public Set<String> check(Set<String> words) {
    if (CollectionUtils.isEmpty(words)) {
      return null;
    }

    if (this.getNextStepCheck() != null) {
      return getNextStepCheck().check(doCheck(words));
    } else {
      return doCheck(words);
    }
  }

  abstract Set<String> doCheck(Set<String> words);

  public AbstractWordCheck getNextStepCheck() {
    return nextStepCheck;
  }

  public void setNextStepCheck(AbstractWordCheck nextStepCheck) {
    this.nextStepCheck = nextStepCheck;
  }
}
