/*
 * Fallback that formats the house number, cuts the original address where that number begins, and
 * retries the main matcher with the prefix as address and the rest as house number.
 */
package com.code.addressmapping.impl.matcher;

import com.code.common.token.AddressTranslatorUtil;
import com.code.index.GeoLocation;

import java.util.regex.Matcher;

public class WithoutHomeNumMather extends AbstractGeoLocationMatcher {


    private static GeoLocationMatcherMain geoLocationMatcherMain = new GeoLocationMatcherMain(null, null, null);

    @Override
    GeoLocation matcher(String originalStr, String homeNum, int queryCount) {
        String standard = AddressTranslatorUtil.formatHouseNumber(originalStr);
        if (standard == null) return null;
        Matcher matcher = homeNumberMatcher(standard);
        if (!matcher.find()) return null;
        // The first hyphen-separated part is what gets located in the original text.
        String[] homeNumArr = matcher.group(1).split("-");
        if (homeNumArr.length > 0 && originalStr.contains(homeNumArr[0]) && originalStr.length() > 0) {
            // The search starts at the smaller of the match position in the formatted text and the
            // last occurrence in the original; if the formatted text is "样例里7-3", "7" is found at
            // 3, giving prefix "样例里" and house number "7-3".
            int start = originalStr.indexOf(homeNumArr[0], Math.min(matcher.start(1), originalStr.lastIndexOf(homeNumArr[0])));
            homeNum = originalStr.substring(start);
            originalStr = originalStr.substring(0, start);
            return geoLocationMatcherMain.matcher(originalStr, homeNum, queryCount);
        }
        return null;

    }

}
