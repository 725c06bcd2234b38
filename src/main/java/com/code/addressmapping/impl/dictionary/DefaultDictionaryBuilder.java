/*
 * Builds a dictionary text file of address words. Every configured SQL query is run through the
 * extractor, and each row's WORDS value is split on semicolons into one deduplicated set. Each
 * word is then passed alone through the IllegalWordCheckMain filter chain, and its surviving forms
 * are written one per line. Any existing file at the path and its .bin companion are deleted
 * first, and write failures surface as IllegalStateException.
 */
package com.code.addressmapping.impl.dictionary;

import com.code.common.rdb.RdbConfig;
import com.code.common.rdb.RdbDataExtractor;
import com.code.common.utils.HalfAndFullConverseUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 自定义地理位置地址字典分词生成器.
 */
public class DefaultDictionaryBuilder implements IDictionaryBuilder {
  private final Logger logger = LoggerFactory.getLogger(DefaultDictionaryBuilder.class);

  private final RdbDataExtractor<Map<String, String>> extractor;
  private final Set<String> sql;

  public DefaultDictionaryBuilder(RdbConfig rdbConfig, Set<String> sql) {
    this.extractor =
            new RdbDataExtractor<>(rdbConfig, RdbDataExtractor.MAP_STRING_PARSER);
    this.sql = sql;
  }

  @Override
  public void build(String path) {
    Set<String> words = new HashSet<>();
    for (String s : sql) {
      extractor.extract(s);
      while (extractor.hasNext()) {
        Map<String, String> row = extractor.next();
        // A row whose WORDS value is null throws NullPointerException here, outside the try in
        // generateDictTxt.
        String[] strings = row.get("WORDS").split(";");
        words.addAll(Arrays.asList(strings));
      }
    }
    generateDictTxt(words, path);
  }

  private void generateDictTxt(Set<String> words, String path) {
    BufferedWriter writer = null;
    try {
      File file = preProcess(path);
      // OutputStreamWriter without a charset uses the platform default encoding.
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
      for (String word : words) {
        // A new chain is built per word, so each word's expansions, such as a shortened region
        // name, are written alongside its cleaned form.
        Set<String> wordSet = illegalCheck(word);
        if (CollectionUtils.isEmpty(wordSet)) {
          continue;
        }
        writeDDictTxt(writer, wordSet);
      }
      writer.flush();
    } catch (Exception e) {
      // Wrapping keeps the path in the message; the finally block still closes the writer, and a
      // close failure is only printed.
      throw new IllegalStateException("生成字典文件失败: " + path, e);
    } finally {
      try {
        if (writer != null) {
          writer.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private void writeDDictTxt(BufferedWriter writer, Set<String> words) {
    try {
      for (String str : words) {
        // 跳过去除首尾空白后为空的词
        if (StringUtils.isEmpty(str.trim())) {
          continue;
        }
        writer.write(HalfAndFullConverseUtil.fullToHalf(str));
        writer.newLine();
      }
    } catch (Exception e) {
      throw new IllegalStateException("写入字典词失败", e);
    }
  }

  private Set<String> illegalCheck(String orgStr) {
    if (StringUtils.isBlank(orgStr)) {
      return null;
    }
    Set<String> set = new HashSet<>();
    set.add(orgStr);

    return new IllegalWordCheckMain().check(set);
  }

  // 执行任务之前预处理文件（删除旧文件和索引文件）
  private File preProcess(String path) {
    File file = new File(path);
    boolean isDelete = file.delete();
    if (isDelete && logger.isDebugEnabled()) {
      logger.debug("deleted file: [{}]", file.getAbsolutePath());
    }

    // Deletion is best effort: a missing file makes delete return false, and nothing is logged.
    File binFile = new File(path + ".bin");
    if (binFile.delete() && logger.isDebugEnabled()) {
      logger.debug("deleted file: [{}]", binFile.getAbsolutePath());
    }

    return file;
  }
}
