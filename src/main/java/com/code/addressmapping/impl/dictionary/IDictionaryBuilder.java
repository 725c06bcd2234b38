/*
 * Contract for writing a word dictionary to the file at the given path.
 */
package com.code.addressmapping.impl.dictionary;

public interface IDictionaryBuilder {
  void build(String path);
}
