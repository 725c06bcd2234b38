package com.code.datacleaning.link;

import java.io.Serializable;
import java.util.List;

/**
 * 管道类，或者说是一个节点
 *
 * @param <OUT> 类型插入
 */
public interface IPipeNode<IN, OUT> extends Serializable {

    /**
     * 添加下个节点
     */
    void setNext(IPipeNode<?, ?> node);

    /**
     * 执行节点
     */
    List<OUT> run(IN in);

    /**
     * 初始化
     */
    void init();

}
