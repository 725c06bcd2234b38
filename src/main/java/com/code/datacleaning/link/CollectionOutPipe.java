/*
 * A pipeline node whose doRun yields a list. Instead of passing the list on whole, run feeds each
 * element to the next node separately and concatenates the lists those calls return.
 */
package com.code.datacleaning.link;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CollectionOutPipe<IN, OUT> extends AbstractPipeNode<IN, List<OUT>> {

    @Override
    public List<List<OUT>> run(IN in) {
        List<OUT> outs = (List<OUT>) this.doRun(in);
        List<List<OUT>> result = new ArrayList<>();
        // 如果是末尾结点，把现归中的数据构建成二维数据
        if (nextNode == null) {
            // At the tail the list is wrapped as the only element of the outer list.
            result = Arrays.asList(outs);
        } else if (nextNode != null) {
            /**
             * 如果不是末尾结点，把现阶段归并的数据，依次调用下个结点的run方法，
             * 下个结点可能还会返回数据，如果不是末尾结点，只需要把最后一个结点返回的数据二维数组汇聚到一起就行
             */
            for (OUT out : outs) {
                List<List<OUT>> run = (List<List<OUT>>) ((IPipeNode) this.nextNode).run(out);
                // A null from downstream means the chain stopped for that element, so the element
                // adds nothing to the result.
                if (run != null) {
                    result.addAll(run);
                }
            }
        }
        return result;
    }
}
