/*
 * Base for the address matchers: it holds a trailing house-number regex and a single shared
 * HanMatcherMain, which every subclass reaches through matcherBranch when a direct lookup fails.
 */
package com.code.addressmapping.impl.matcher;

import com.code.index.GeoLocation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  地名匹配抽象
 */
public abstract class AbstractGeoLocationMatcher {

    /**
     * Group 1 is the trailing run of ASCII word characters and hyphens that ends in a digit, so
     * "样例里7-3" yields "7-3".
     */
    protected static Pattern HOME_NUMBER_PATTERN = Pattern.compile("([\\w\\d\\-]*[\\d]+$)");

    private static HanMatcherMain hanMatcherMain = new HanMatcherMain();

    abstract GeoLocation matcher(String orgStr, String homeNum, int queryCount);


    protected GeoLocation matcherBranch(String orgStr, String homeNum, int queryCount) {
        return hanMatcherMain.matcher(orgStr, homeNum, queryCount);
    }

    protected Matcher homeNumberMatcher(String orgStr) {
        return HOME_NUMBER_PATTERN.matcher(orgStr);
    }

}
