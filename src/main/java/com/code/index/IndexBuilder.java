package com.code.index;

import java.util.Iterator;

/**
 * description: Lucene 索引构建步骤 1. 索引构建开始，如果there 存在索引文件，清空后重新建立
 * 2. 设置输入实体类，如果不存在，使用反射自动获取类 3. 获得迭代器，索引构建
 */
public interface IndexBuilder<E> {
    /**
     * 创建索引
     * @param i 原始数据迭代器
     */
    void build(Iterator<E> i);

    /**
     * 创建一条索引
     * @param e 地址对象
     */
    void build(E e);

    /**
     * 提交数据
     */
    void commit();

    /**
     * !!!close before searcher or trigger builder build when the code app destroy
     */
    void close();

}
