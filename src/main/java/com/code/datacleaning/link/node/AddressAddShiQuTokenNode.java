/*
 * Reorders a row's tokens so the city token comes first, followed by the district or county, and
 * stores the reordered copy under newCutWordKey. Tokens already present are moved. Missing ones
 * are created from the row's values under qxMcKey or shiMcKey. The district or county is moved to
 * the head first and the city second, which leaves the city at index 0.
 */
package com.code.datacleaning.link.node;

import com.code.common.token.StandardPatternEnum;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;
import com.code.index.WordElement;

import java.util.ArrayList;
import java.util.List;

public class AddressAddShiQuTokenNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

    private String qxMcKey;

    private String shiMcKey;

    private String cutWordKey;
    private String newCutWordKey;

    public AddressAddShiQuTokenNode(String qxMcKey, String shiMcKey, String cutWordKey, String newCutWordKey) {
        this.qxMcKey = qxMcKey;
        this.shiMcKey = shiMcKey;
        this.cutWordKey = cutWordKey;
        this.newCutWordKey = newCutWordKey;
    }

    @Override
    protected DataRowModel doRun(DataRowModel next) {
        //检测下是否有区
        List<WordElement> wordElements = new ArrayList<>((List<WordElement>) next.get(cutWordKey));
        List<StandardPatternEnum> labels = new ArrayList<>();
        int quIndex = -1;
        int xianIndex = -1;
        for (int i = 0; i < wordElements.size(); i++) {
            WordElement wordElement = wordElements.get(i);
            if (wordElement.getPattern() == StandardPatternEnum.QU) {
                // If a pattern occurs more than once, the last index found is kept.
                quIndex = i;
            }
            if (wordElement.getPattern() == StandardPatternEnum.XIAN) {
                xianIndex = i;
            }
        }
        for (WordElement wordElement : wordElements) {
            labels.add(wordElement.getPattern());
        }
        //查找县区，移到头部
        if (xianIndex == -1) {
            //查找区
            resetWord(next, wordElements, quIndex, qxMcKey, StandardPatternEnum.QU);
        }
        // When both a district and a county token exist, neither reset runs, so neither is moved.
        if (quIndex == -1 && xianIndex != -1) {
            //查找县
            resetWord(next, wordElements, xianIndex, qxMcKey, StandardPatternEnum.XIAN);
        }
        //查找市
        int shiIndex = labels.indexOf(StandardPatternEnum.SHI);
        // City indices are recomputed on the already reordered list, because moving the district
        // to the front shifts positions. For example, [X, SHI, QU] becomes [QU, X, SHI], so the
        // city is found at 2, not 1.
        for (int i = 0; i < wordElements.size(); i++) {
            WordElement wordElement = wordElements.get(i);
            if (wordElement.getPattern() == StandardPatternEnum.SHI) {
                shiIndex = i;
            }
        }
        resetWord(next, wordElements, shiIndex, shiMcKey, StandardPatternEnum.SHI);
        next.addProperties(newCutWordKey, wordElements);
        return next;
    }

    /**
     * With index -1, a new token is inserted at the head, built from the row's value under key
     * with the given pattern, and only when that value is non-null. Otherwise the existing token
     * is removed and reinserted at index 0.
     */
    private void resetWord(DataRowModel next, List<WordElement> wordElements, int quIndex, String key, StandardPatternEnum standardPatternEnum) {
        //调整顺序，塞入头部
        if (quIndex == -1) {
            String qx = next.getAsString(key);
            if (qx != null) {
                wordElements.add(0, new WordElement(qx, standardPatternEnum));
            }
        } else {
            wordElements.add(0, wordElements.remove(quIndex));
        }
    }
}
