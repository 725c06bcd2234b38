package com.code.index;

/**
 * 索引文档查询器
 *
 *
 */
public interface IDocumentSearcher<E> {

    void init();

    /**
     * 搜索引擎查找最优结果
     *
     * @param stdName 地址对象名称中的字符串
     * @return 匹配结果
     */
    E searcher(String stdName);
    
    /**
     * 搜索引擎查找最优结果
     *@param columnNae 要查的字段
     * @param orgin 地址对象名称中的字符串
     * @return 匹配结果
     */
    E searcher(String columnNae,String orgin);

}
