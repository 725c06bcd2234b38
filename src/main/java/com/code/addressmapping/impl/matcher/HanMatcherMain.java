/*
 * Fallback that extracts a region-level part of the address with the patterns from
 * StandardPatternEnum.getQY and retries the main matcher with that part. If a pattern returns the
 * whole address unchanged, the last-word matcher is tried instead. main prints the extracted part
 * for a sample address.
 */
package com.code.addressmapping.impl.matcher;

import com.code.common.token.AddressTranslatorUtil;
import com.code.common.token.StandardPatternEnum;
import com.code.common.utils.StringUtils;
import com.code.index.GeoLocation;

public class HanMatcherMain extends AbstractGeoLocationMatcher {


    private static GeoLocationMatcherMain geoLocationMatcherMain = new GeoLocationMatcherMain(null, null, null);


    private static LastWordMather lastWordMather = new LastWordMather();

    @Override
    protected GeoLocation matcher(String orgStr, String homeNum, int queryCount) {
        boolean flag = false;
        // Patterns are tried in order and the first nonblank label wins.
        for (StandardPatternEnum standardPatternEnum : StandardPatternEnum.getQY()) {
            String label = AddressTranslatorUtil.getLabelValue(orgStr, standardPatternEnum);
            // A label equal to the input would retry the same string, so segmentation by last word
            // is used instead.
            if (orgStr.equals(label)) {
                return lastWordMather.matcher(orgStr, homeNum, queryCount);
            } else if (StringUtils.isNotBlank(label)) {
                orgStr = label;
                flag = true;
                break;
            }
        }
        // No pattern produced a label, so the chain ends here.
        if (!flag) return null;
        return geoLocationMatcherMain.matcher(orgStr, homeNum, queryCount);

    }


    public static void main(String[] args) {
        String orgStr = "河西区样例里7-3";
        for (StandardPatternEnum standardPatternEnum : StandardPatternEnum.getQY()) {
            String label = AddressTranslatorUtil.getLabelValue(orgStr, standardPatternEnum);
            if (StringUtils.isNotBlank(label)) {
                orgStr = label;
                break;
            }
        }
        System.out.println(orgStr);
    }

}
