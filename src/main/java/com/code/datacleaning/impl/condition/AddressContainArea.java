/*
 * Decides whether a ConditionDeleteNode should drop a row. isFilter returns true unless the
 * address under the given key starts with "天津市" followed by a district or county name. The names
 * come from the first pattern of StandardPatternEnum.QU or XIAN.
 */
package com.code.datacleaning.impl.condition;

import com.code.common.token.StandardPatternEnum;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.node.ConditionDeleteNode;

public class AddressContainArea implements ConditionDeleteNode.Condition {

    @Override
    public boolean isFilter(DataRowModel dataRowModel, String key) {
        String detailName = checkLegal(dataRowModel.getAsString(key));
        // checkLegal returns null only when no district or county name matched. Only that null
        // check is used here, so the rewritten address it may return is discarded.
        if (detailName == null) {
            return true;
        }
        return false;
    }

    private String checkLegal(String address) {
        StandardPatternEnum qu = StandardPatternEnum.QU;
        StandardPatternEnum xian = StandardPatternEnum.XIAN;
        String patternStr = qu.getPattern()[0];
        // The first pattern string is a "|"-separated list of names, split here into separate
        // candidates. District names are tried before county names.
        String[] qus = patternStr.split("\\|");
        String[] xians = xian.getPattern()[0].split("\\|");
        for (String s : qus) {
            if (address.startsWith("天津市" + s)) {
                return address;
            }
        }
        for (String s : xians) {
            if (address.startsWith("天津市" + s)) {
                String head = "天津市";
                // A matched county is rewritten to district form: "蓟县" becomes "蓟州区", and any
                // other name has every "县" replaced by "区". The result is then substituted for the
                // "天津市"+name prefix.
                if (s.equals("蓟县")) {
                    head += "蓟州区";
                } else {
                    head += s.replaceAll("县", "区");
                }
                address = address.replaceAll("天津市" + s, head);
                return address;
            }
        }
        return null;
    }
}
