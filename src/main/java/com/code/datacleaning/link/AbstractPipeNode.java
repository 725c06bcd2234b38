/*
 * Base for chained pipeline nodes. run applies doRun, then passes that single result to nextNode's
 * run and returns whatever the end of the chain returns.
 */
package com.code.datacleaning.link;

import java.util.Arrays;
import java.util.List;

/**
 * 节点的描写类
 *
 * @param <OUT>
 */
public abstract class AbstractPipeNode<BEAN, OUT> implements IPipeNode<BEAN, OUT> {

    /**
     * Set through setNext; a null value marks this node as the tail.
     */
    protected IPipeNode<?, ?> nextNode;

    @Override
    public void setNext(IPipeNode<?, ?> node) {
        this.nextNode = node;
    }

    @Override
    public List<OUT> run(BEAN bean) {
        OUT currResult = doRun(bean);
        //两种情况，一种是已经是尾节点，直接返回
        List<OUT> result = null;
        if (nextNode == null) {
            // At the tail the single result is wrapped as a one-element list, even when it is
            // null.
            result = Arrays.asList(currResult);
        } else if (currResult != null) {
            // 节点中间间，中间结点的数据运算结果可能为null,此时break，后续pipe是不用运算的
            result = (List<OUT>) ((IPipeNode) nextNode).run(currResult);
        }
        return result;
    }

    /**
     * Does nothing by default; subclasses override it when they need setup.
     */
    @Override
    public void init() {

    }

    /**
     * 执行管道的方法
     */
    protected abstract OUT doRun(BEAN bean);
}
