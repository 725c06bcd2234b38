/*
 * Fallback that segments the address with HanLP and retries the main matcher using only the last
 * segment, keeping the given suffix and query count.
 */
package com.code.addressmapping.impl.matcher;

import com.code.common.utils.Assert;
import com.code.index.GeoLocation;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.seg.Segment;
import com.hankcs.hanlp.seg.common.Term;

import java.util.List;

import org.springframework.util.CollectionUtils;

public class LastWordMather extends AbstractGeoLocationMatcher {

    private static Segment segment = HanLP.newSegment();
    private static GeoLocationMatcherMain geoLocationMatcherMain = new GeoLocationMatcherMain(null, null, null);

    static {
        // Turns off organization and place recognition and turns on the custom dictionary, so
        // segment boundaries come from the dictionary rather than name recognition.
        segment.enableOrganizationRecognize(false);
        // 启用词典分词
        segment.enableCustomDictionary(true);
        segment.enablePlaceRecognize(false);
    }

    @Override
    GeoLocation matcher(String oriStr, String suffix, int queryCount) {
        Assert.hasText(oriStr, "被切词不能为空");
        List<Term> x = segment.seg(oriStr);
        // Only retries when there are more than three terms; with four terms the fourth is
        // searched, with three or fewer the result is null.
        if (!CollectionUtils.isEmpty(x) && x.size() > 3) {
            return geoLocationMatcherMain.matcher(x.get(x.size() - 1).word, suffix, queryCount);
        }
        return null;
    }
}
