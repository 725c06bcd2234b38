/*
 * Maps a free-text address to a GeoLocation: the text is converted from full-width to half-width,
 * matched through GeoLocationMatcherMain against the configured indices, and kept only if it
 * passes a similarity check. Accepted matches flagged as new standard are also handed, with their
 * source table, to one IncrementAddressThread. That thread is held in a static field and shared by
 * every instance, and stopIncrementThread interrupts it.
 */
package com.code.addressmapping.impl;

import com.code.addressmapping.IGeoLocationMapper;
import com.code.addressmapping.impl.matcher.GeoLocationMatcherMain;
import com.code.addressmapping.impl.matcher.thread.IncrementAddressThread;
import com.code.common.utils.HalfAndFullConverseUtil;
import com.code.common.utils.PropertiesReader;
import com.code.common.utils.SimilarityUtil;
import com.code.index.GeoLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class DefaultGeoLocationMapper implements IGeoLocationMapper {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    private GeoLocationMatcherMain geoLocationMatcherMain;
    /**
     * Static, so constructing another mapper with the increment property on interrupts the thread
     * started by earlier instances and replaces it for all of them.
     */
    private static IncrementAddressThread incrementAddressThread;

    /**
     * Inclusive threshold: a similarity of exactly 0.65 is accepted.
     */
    private static final double MIN_SIMILARITY = 0.65;

    public DefaultGeoLocationMapper(String ip, String port, String indices) {
        if (PropertiesReader.getBoolean("smartIncrementAddress")) {
            if (incrementAddressThread != null) {
                incrementAddressThread.interrupt();
            }
            incrementAddressThread = new IncrementAddressThread();
            incrementAddressThread.start();
        }

        // Indices are separated by semicolons, so "a;b" gives two entries; a null string passes
        // null to the matcher.
        String[] indexArr = indices == null ? null : indices.split(";");
        geoLocationMatcherMain = new GeoLocationMatcherMain(ip, port, indexArr);
    }

    @Override
    public GeoLocation mapping(String origin, String tableName) {
        // Null, empty and one-character inputs return null without any query.
        if (StringUtils.isEmpty(origin) || origin.length() <= 1) {
            return null;
        }

        origin = HalfAndFullConverseUtil.fullToHalf(origin);
        String tmpOrigin = origin;
        GeoLocation geoLocation = geoLocationMatcherMain.matcher(origin, null, 0);
        if (null == geoLocation) {
            return null;
        }
        if (similarityCheck(tmpOrigin, geoLocation)) {
            // Queuing needs both a new-standard match and a thread; a blank table name only logs
            // an error, and the match is still returned.
            if (geoLocation.getIsNewStander() == 1 && incrementAddressThread != null) {
                if (StringUtils.isEmpty(tableName)) {
                    logger.error("增量地理位置数据失败，来源表名为空");
                } else {
                    incrementAddressThread.setSourceTable(tableName);
                    incrementAddressThread.addData(geoLocation);
                }
            }

            return geoLocation;
        }
        return null;
    }

    @Override
    public void stopIncrementThread() {
        if (incrementAddressThread != null) {
            incrementAddressThread.interrupt();
        }
    }

    /**
     * A match with query count 1 is accepted without comparison. Otherwise both strings lose
     * "天津市". For a new-standard match with a house number, that number is removed too, and a
     * standard ending with the origin is accepted: origin "示例路1号" and standard "示例区示例路1号" with
     * number "1号" become "示例路" and "示例区示例路", which is accepted. Every other case stores the
     * similarity on the GeoLocation before comparing.
     */
    private boolean similarityCheck(String originStr, GeoLocation geoLocation) {
        if (geoLocation.getQueryCount() == 1) {
            return true;
        }

        originStr = originStr.replaceAll("天津市", "");
        String standardStr = geoLocation.getDetailName().replaceAll("天津市", "");

        if ((geoLocation.getIsNewStander() == 1) && !StringUtils.isEmpty(geoLocation.getHomeNum())) {
            originStr = originStr.replace(geoLocation.getHomeNum(), "");

            standardStr = standardStr.replace(geoLocation.getHomeNum(), "");
            if (standardStr.endsWith(originStr)) {
                return true;
            }

            double similarity = SimilarityUtil.getSimilarity(originStr, standardStr);
            geoLocation.setCosineSimilarity(similarity);
            return similarity >= MIN_SIMILARITY;
        } else {
            double similarity = SimilarityUtil.getSimilarity(originStr, standardStr);
            geoLocation.setCosineSimilarity(similarity);

            return similarity >= MIN_SIMILARITY;
        }
    }

    public static void main(String[] args) {
        IGeoLocationMapper geoLocationMapper = new DefaultGeoLocationMapper(null, null, null);
        String text = "天津市示例区示例路示例里1号楼1单元底商1-101号";
        GeoLocation gl = geoLocationMapper.mapping(text, "");
        System.out.println(gl);
    }
}
