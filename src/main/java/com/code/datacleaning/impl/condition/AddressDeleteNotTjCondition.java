package com.code.datacleaning.impl.condition;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.node.ConditionDeleteNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 删除非天津市的详细地址：以其他省、市开头的地址被删除，以天津开头或不带省市的地址保留
 */
public class AddressDeleteNotTjCondition implements ConditionDeleteNode.Condition {

    private static final Pattern PROVINCE_OR_CITY = Pattern.compile("^([\\u4e00-\\u9fa5]{2,4}?)(省|市|自治区|特别行政区)");

    @Override
    public boolean isFilter(DataRowModel row, String key) {
        String address = row.getAsString(key);
        if (address == null || address.startsWith("天津")) {
            return false;
        }
        Matcher matcher = PROVINCE_OR_CITY.matcher(address);
        // 前缀中带区县街道等字样的，是天津市内的地名而不是省市
        return matcher.find() && !matcher.group(1).matches(".*[区县镇村路街道].*");
    }
}
