/*
 * Groups Tianjin address parts into categories; each constant holds a label and one or more regex
 * fragments. getSrcStandardPatterns fixes an ordered sequence of categories, and some categories
 * repeat in it. pattern() joins every fragment of that sequence into one regex, with each fragment
 * as its own optional capturing group. getStandardPattern expands the same sequence so that
 * element i names the category of capture group i+1. otherPattern builds the same kind of regex
 * but leaves out the administrative levels listed in xzqhLevel5Enum.
 */
package com.code.common.token;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

//不能调整顺序,调整影响计算结果
public enum StandardPatternEnum {
    //(?!市) 否则匹配到 天津市河北区 这样的地址; 天津[省]* 预防仅写天津的地址未匹配到
    SHENG("省", "^天津[省]*(?!市)"),
    SHI("市", "天津市"),
    XIAN("县", ("蓟县|静海县|宁河县|宝坻县|武清县")),
    QU("区", ("和平区|河东区|河西区|南开区|河北区|红桥区|东丽区|西青区|津南区|北辰区" +
            "|武清区|宝坻区|滨海新区|宁河区|静海区|塘沽区|大港区|汉沽区|蓟州区")),

    //=================区县-乡镇街道===================
    ZJD("镇街道", (".+?[^a-zA-Z\\d号][镇]"), (".+?[^a-zA-Z\\d号]街道(?!站)")),
    /**
     * Each fragment matches lazily up to a character that is not a letter, digit or 号, so a
     * numbered item such as 3号村 is not read as a village. The 委会 lookaheads leave village
     * committees for WEI_HUI.
     */
    CUN("区域-屯村乡里", ".+?[^a-zA-Z\\d号]屯村(?!委会)", ".+?[^a-zA-Z\\d号]庄村(?!委会|镇)",
            ".+?[^a-zA-Z\\d号]子村(?!委会)", ".+?[^\\d号^庄子新]村(?!委会|街|路|道)",
            ".+?[^a-zA-Z\\d号]乡", ".+?[^a-zA-Z\\d号]邨", ".+?[^a-zA-Z\\d号][屯庄里](?!.?村|乡|小区|路|镇|街)"),

    //===================道路类==================
    JLX("街路巷", (".+?街(?!交口|交叉口|与|村|道|镇|站)"),
            (".+?路(?!交口|交叉口|与|村|口|站)"),
            (".+?[^a-zA-Z\\d号铁车][路道巷]口(?!站)"),
            (".+?[^a-zA-Z\\d号铁车]道(?!交口|交叉口|与|村|口|站)"),
            (".+?[^a-zA-Z\\d号]巷(?!交口|交叉口|与|村|站)")),
    /**
     * JLX sits just before CROSS in the sequence, and its lookaheads refuse to stop before 交口 or
     * 交叉口, so a street name followed by a junction word is left for CROSS.
     */
    CROSS("交叉口", (".+?交叉口"), (".+?交口")),
    //==================区域-楼厦建筑==================
    LOU_SHA("区域-楼厦建筑", (".+?大厦"), (".+?底商"), (".+?大楼"), (".*?宿舍"), ("[^a-zA-Z\\d号]*?宿舍楼"),
    //排除数字开头的, 如: 5楼
    ("[^\\d一二三四五六七八九零号]+?[楼寺庙桥](?![桥镇])")
    ),

    //====================区域-园区====================
    YUAN_QU("区域-园区", (".+?园区"), (".+?开发区"), (".+?生活区"), (".+?业区"), (".+?加工区"),
            (".+?试验区"),
            (".+?实验区"), (".+?[^区A-Za-z\\d零一二三四五六七八九十小]区")),//区前面最少是两个字才行


    //===================区域-学校====================
    XUE_XIAO("区域-学区", (".+?学院"), (".+?学校"), (".+?小学"), (".+?中学"), (".+?高中"), (".+?大学")),


    //================区域-胡同========================
    HU_TONG("区域-胡同", (".+?[^a-zA-Z\\d号]胡同")),

    WEI_HUI("区域-委会", (".+?[^a-zA-Z\\d号]村委会"), (".+?[^a-zA-Z\\d号]居委会"), (".+?[^a-zA-Z\\d号]委员会")),

    //================区域-小区========================
    XIAO_QU("区域-小区", (".+?[^a-zA-Z\\d号]小区"), (".+?[^a-zA-Z\\d号]社区"), (".+?[^a-zA-Z\\d号]公寓"),
            (".+?[^a-zA-Z\\d号]花园(?![街路道里]|小区)"), (".+?[^a-zA-Z\\d号]家园(?![街路道里]|小区)"), (".+?[^a-zA-Z\\d号]华府(?![街路道里]|小区)"),
            (".+?[^a-zA-Z\\d号]新村(?![街路道里]|小区)"), (".+?[^a-zA-Z\\d号]别墅区(?!小区)"), (".+?[^a-zA-Z\\d号]别墅(?!小区|区)"),
            ("[^花家期宿\\d号]+?[园苑城居邸舍](?!小区|[园苑城居邸舍区路街里])")),

    //=================区域-中心================
    ZHONG_XIN("区域-中心", (".+?[^a-zA-Z\\d号]中心(?![街路道])")),
    //=================区域-公司店面============
    GONG_SI("区域-公司店面", (".+?[^a-zA-Z\\d号]公司"), (".+?[^a-zA-Z\\d号]店铺"), (".+?[^a-zA-Z\\d号]店面"), (".+?[^a-zA-Z\\d号]专卖店"), (".+?[^a-zA-Z\\d号]厂(?![镇])")),

    JU("区域-局", ("[\\u4e00-\\u9fa5]+?总局"), ("[\\u4e00-\\u9fa5]+?局"), ("[\\u4e00-\\u9fa5]+?所")),

    /**
     * This constant is not in getSrcStandardPatterns, so it adds no group to pattern() and is
     * reached only through getInstanceByName.
     */
    QU_YU("区域", ""),

    /**
     * The second fragment accepts characters outside both ASCII and the CJK block, such as
     * full-width digits. The third fragment is anchored with $ and takes a trailing number that
     * has no 号, e.g. the 12 at the end of an address.
     */
    HAO("门牌号",
            ("[a-zA-Z0-9\\-零一二三四五六七八九十]+[室号#](?!楼|路)"),
            ("[^\\x00-\\xff\\u4e00-\\u9fa5\\-]+[室号#](?!楼|路)"),
            ("[A-Za-z\\d\\-零一二三四五六七八九十#]+$")),
    /**
     * For 3号楼, the first fragment matches the whole token, so it is not split into a house number
     * plus a floor.
     */
    BUILD("幢楼量词",
            "[a-zA-Z0-9\\-零一二三四五六七八九十]+?[号#]楼",
            ("[a-zA-Z0-9\\-零一二三四五六七八九十]+?[区栋舍幢区期]"),
            ("[a-zA-Z0-9\\-零一二三四五六七八九十]+?[排条]"),
            ("[a-zA-Z0-9\\-零一二三四五六七八九十]+?单元")),
    /**
     * For 5层, the second fragment matches the whole token.
     */
    LAYER("楼层量词", (".+?[^a-zA-Z\\d号]门脸"), ("[a-zA-Z0-9\\-零一二三四五六七八九十]+?[元层楼门]")),
    //======================方位========================
    DICTION("方位词", ("[东西南北前后左右]+[侧向方门旁附近角边]*$"), ("[东西南北前后左右]+[侧向方门旁附近角边]+"),
            ("[东西南北前后左右]+[侧向方门旁附近角边]*[0-9]+[米]")),
    MI("距离", ("[0-9\\-零一二三四五六七八九十百千]+?[米]")),
    /**
     * OTHER is a catch-all and is not in the source sequence. It appears only in haoEnum and as
     * the fallback of getInstanceByName.
     */
    OTHER("其他", (".+")),

    ;
    private final String name;
    /**
     * Each fragment becomes exactly one group in pattern(). The mapping in getStandardPattern
     * holds only while no fragment contains its own capturing parentheses.
     */
    private final String[] pattern;

    public final static List<StandardPatternEnum> xzqhLevel5Enum;

    public final static List<StandardPatternEnum> xzqhLevel4Enum;

    public final static List<StandardPatternEnum> xzqhLevel3Enum;

    public final static List<StandardPatternEnum> haoEnum;

    static {
        // The static block runs after every constant is built, so these references are non-null.
        // Arrays.asList returns fixed-size lists.
        xzqhLevel5Enum = Arrays.asList(SHI, XIAN, QU, ZJD, CUN);//市,县,区,镇,村
        xzqhLevel4Enum = Arrays.asList(SHI, XIAN, QU, ZJD);//市,县,区,镇
        xzqhLevel3Enum = Arrays.asList(SHI, XIAN, QU);//市,县,区
        haoEnum = Arrays.asList(HAO, BUILD, LAYER, OTHER);
    }

    StandardPatternEnum(String name, String... pattern) {
        this.name = name;
        this.pattern = pattern;
    }

    /**
     * Optional groups are tried left to right, and each can match only after the text taken by
     * earlier groups. Repeats such as HAO after JLX and again near the end let a house number be
     * picked up at several positions.
     */
    public static StandardPatternEnum[] getSrcStandardPatterns() {
        return new StandardPatternEnum[]{
                //=========================行政区划==============
                SHI, QU, XIAN, ZJD, JLX, HAO, CUN, YUAN_QU, HAO, DICTION, MI,
                CROSS, JLX, HAO, DICTION, MI,
                XUE_XIAO, LOU_SHA, CUN, HU_TONG, WEI_HUI, XIAO_QU, ZHONG_XIN,
                GONG_SI,

                JU, MI,
                BUILD, LAYER,
                HAO,
                //======================方位========================
                DICTION, MI
        };

    }

    /**
     * 每条正则对应一个元素, 顺序与pattern()中的分组一致
     */
    public static StandardPatternEnum[] getStandardPattern() {
        // The enum is added once per fragment, e.g. one entry for SHI, two for ZJD and five for
        // JLX, so the array lines up with the groups of pattern().
        StandardPatternEnum[] srcStandardPatterns = getSrcStandardPatterns();
        final List<StandardPatternEnum> standardPatternList = new ArrayList<>();
        for (StandardPatternEnum srcStandardPattern : srcStandardPatterns) {
            for(String s:srcStandardPattern.getPattern()){
                standardPatternList.add(srcStandardPattern);
            }
        }
        return standardPatternList.toArray(new StandardPatternEnum[standardPatternList.size()]);
    }


    public String getName() {
        return name;
    }

    public String[] getPattern() {
        return pattern;
    }


    /**
     * This is a linear search over the labels, which are all distinct. An unknown or null name
     * gives OTHER.
     */
    public static final StandardPatternEnum getInstanceByName(String name) {
        for (StandardPatternEnum v : values()) {
            if (v.name.equals(name)) {
                return v;
            }

        }
        return OTHER;
    }

    /**
     * The regex is rebuilt and recompiled on every call.
     */
    public static Pattern pattern(){
        StringBuilder patternStr = new StringBuilder();
        StandardPatternEnum[] patterns = getSrcStandardPatterns();
        for(int i=0;i<patterns.length;i++){
            StandardPatternEnum value = patterns[i];
            for(String s:value.getPattern()){
                patternStr.append("(").append(s).append(")?");
            }
        }
        return Pattern.compile(patternStr.toString());
    }

    /**
     * Because SHI, XIAN, QU, ZJD and CUN are skipped, the group numbers here do not line up with
     * getStandardPattern.
     */
    public static Pattern otherPattern(){
        StringBuilder patternStr = new StringBuilder();
        StandardPatternEnum[] patterns = getSrcStandardPatterns();
        for(int i=0;i<patterns.length;i++){
            StandardPatternEnum value = patterns[i];
            if(xzqhLevel5Enum.contains(value)){
                continue;
            }
            for(String s:value.getPattern()){
                patternStr.append("(").append(s).append(")?");
            }
        }
        return Pattern.compile(patternStr.toString());
    }


    public static StandardPatternEnum[] getQY(){
        return new StandardPatternEnum[]{ GONG_SI, ZHONG_XIN, JU, XIAO_QU, WEI_HUI, XUE_XIAO,
                HU_TONG, YUAN_QU, LOU_SHA, CUN, JLX,
                ZJD
        };
    }
}
