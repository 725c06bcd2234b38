/*
 * Chains pipe nodes in insertion order and runs an input through them. Nodes are queued with
 * addPipe. init() then initializes each node and links it to the next through setNext, with the
 * pipeline itself as the head of the chain. run() hands the input only to the first queued node
 * and casts whatever collection it returns to the output list. So init() must run after the last
 * addPipe and before run().
 */
package com.code.datacleaning;

import com.code.datacleaning.link.IPipeLine;
import com.code.datacleaning.link.IPipeNode;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PipeLine<IN, OUT> implements IPipeLine<IN, OUT> {
    private static final Logger logger = LoggerFactory.getLogger(PipeLine.class);
    private IPipeNode<?, ?> nextPipeLine;
    private final Queue<IPipeNode<?, ?>> pipes = new LinkedList<>();
    @Override
    public void setNext(IPipeNode<?, ?> node) {
        this.nextPipeLine = node;
    }

    @Override
    public List<OUT> run(IN input) {
        // With no pipes added, peek returns null and this call throws NullPointerException.
        IPipeNode<IN, ?> firstPipe = (IPipeNode<IN, ?>) pipes.peek();
        Collection<?> run = firstPipe.run(input);
        // The cast to List is unchecked, and run fails if the first node returns another
        // collection type.
        return (List<OUT>) run;
    }

    @Override
    public void addPipe(IPipeNode<?, ?> node) {
        pipes.add(node);
    }

    @Override
    public void init() {
        // This cast holds only because the field is created as a LinkedList.
        LinkedList<IPipeNode<?, ?>> pipesList = (LinkedList<IPipeNode<?, ?>>) this.pipes;
        IPipeNode<?,?> prevPipe = this;
        for (IPipeNode<?,?> pipe : pipesList) {
            pipe.init();
            // On the first pass prevPipe is this pipeline, so nextPipeLine becomes the first node.
            // Each later node is linked to the one after it.
            prevPipe.setNext(pipe);
            prevPipe = pipe;
        }
    }

}
