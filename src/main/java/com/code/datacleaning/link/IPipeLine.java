/*
 * A pipeline is itself a node, so it can be chained like one; nodes are given to it through
 * addPipe.
 */
package com.code.datacleaning.link;

public interface IPipeLine<IN, OUT> extends IPipeNode<IN, OUT> {

    void addPipe(IPipeNode<?, ?> pipe);
}
