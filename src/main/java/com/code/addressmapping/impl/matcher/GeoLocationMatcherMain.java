/*
 * Entry matcher that looks an address up in Elasticsearch and, on a miss, hands it to the fallback
 * chain via matcherBranch. The fallbacks call back into matcher with the same query count, which
 * is raised on each entry, so the recursion stops after five rounds. Only the first round
 * word-cuts the address to split off a house number. On a hit the result gets the round count and,
 * when a house number exists, a rebuilt detail name.
 */
package com.code.addressmapping.impl.matcher;

import com.code.common.token.AddressTranslatorUtil;
import com.code.common.utils.Assert;
import com.code.common.utils.PropertiesReader;
import com.code.common.utils.StringUtils;
import com.code.common.vo.DataRowModel;
import com.code.index.GeoLocation;
import com.code.index.IDocumentSearcher;
import com.code.index.searcher.ElasticsearchSearcher;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import org.springframework.util.CollectionUtils;

/**
 * 地名匹配主入口
 */
public class GeoLocationMatcherMain extends AbstractGeoLocationMatcher {


    /**
     * Static, so each constructor call replaces the searcher used by every instance and every
     * fallback matcher.
     */
    private static IDocumentSearcher<GeoLocation> docSearcher;

    /**
     * elasticsearch节点
     */
    private static final String ES_IP = "es.index.ip";

    /**
     * elasticsearch端口
     */
    private static final String ES_PORT = "es.index.port";

    /**
     * elasticsearch索引数据库
     */
    private static final String ES_INDICES = "es.index.indices";

    /**
     * 参数为空时从配置文件读取
     */
    public GeoLocationMatcherMain(String ip, String port, String[] indices) {

        // Blank arguments fall back to the configured values.
        String ip1 = StringUtils.isBlank(ip) ? PropertiesReader.get(ES_IP) : ip;
        String port1 = StringUtils.isBlank(port) ? PropertiesReader.get(ES_PORT) : port;

        // Explicit indices take precedence over the configured index list.
        if (indices != null && indices.length > 0) {
            docSearcher = new ElasticsearchSearcher(ip1, port1, indices);
        } else {
            List<String> list = PropertiesReader.getList(ES_INDICES);
            if (!CollectionUtils.isEmpty(list)) {
                docSearcher = new ElasticsearchSearcher(ip1, port1, list.toArray(new String[list.size()]));
            }
        }
        Assert.hasText(ES_IP, "esIP配置为空");
        Assert.hasText(ES_PORT, "es端口配置为空");
        docSearcher.init();
    }

    @Override
    public GeoLocation matcher(String originalStr, String homeNum, int queryCount) {

        // Raised before the checks, so a caller passing 0 starts at round 1, the fifth nested call
        // is the last that searches, and a sixth returns null.
        queryCount++;
        String standard = originalStr;
        if (StringUtils.isBlank(standard) || queryCount > 5) return null;
        // Only the outermost call splits off the house number; later rounds keep the homeNum they
        // were given.
        if (queryCount <= 1) {
            DataRowModel dataRowModel = AddressTranslatorUtil.cutWords(originalStr);
            if (dataRowModel.get("labels") != null
                    && dataRowModel.get("labels").toString().contains("门牌号")) {
                List<String> labels = Arrays.asList(dataRowModel.get("labels").toString()
                        .split(";"));
                String[] words = dataRowModel.get("words").toString()
                        .split(";");
                standard = dataRowModel.get("standard").toString();
                homeNum = originalStr;
                // Strips every cut word before the 门牌号 label from the original text, leaving the
                // house number and what follows; if the words were 河西区;样例里;7-3 with 门牌号 at index
                // 2, homeNum becomes "7-3".
                for (int i = 0; i < labels.indexOf("门牌号"); i++) {
                    homeNum = homeNum.replace(words[i], "");
                }
            }
        }
        GeoLocation g = docSearcher.searcher(standard);
        if (g != null) {
            g.setQueryCount(queryCount);
            if (StringUtils.isBlank(homeNum)) return g;
            g.setHomeNum(homeNum);
            return setSuffix(g);
        }
        // The fallback receives the original text, not the standardized form.
        return matcherBranch(originalStr, homeNum, queryCount);

    }


    /**
     * Marks the result as a new standard entry and builds its detail name from the house number: a
     * standard name "样例里5" with house number "7-3" gives "样例里7-3", while a name without a trailing
     * number has the house number appended to the existing detail name.
     */
    private GeoLocation setSuffix(GeoLocation g) {
        g.setIsNewStander(1);
        String str = g.getStandardName();
        Matcher matcher = homeNumberMatcher(str);
        if (matcher.find()) {
            g.setDetailName(str.substring(0, matcher.start(1)) + g.getHomeNum());
        } else {
            g.setDetailName(g.getDetailName() + g.getHomeNum());
        }
        return g;
    }

}
