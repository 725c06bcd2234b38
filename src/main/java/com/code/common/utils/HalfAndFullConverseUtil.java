/*
 * Converts strings between ASCII printable characters and their full-width forms by shifting each
 * char by a fixed Unicode offset. Both directions strip whitespace first. fullToHalf also runs
 * regex clean-ups: it cuts a distance suffix, removes "市辖区", and after conversion drops everything
 * but CJK, digit and word characters.
 */
package com.code.common.utils;

/**
 * 字符串半角和全角之间的转换
 */
public class HalfAndFullConverseUtil {

    //半角!~ 对应全角！～ 的Unicode码值的范围，全角～是0xff5e,而不是0xff40
    private static final char DBC_CHAR_START = 33;     //半角!
    /**
     * Together with DBC_CHAR_START this is the ASCII range '!' (33) to '~' (126); each code in it
     * plus CONVERT_STEP gives its full-width form.
     */
    private static final char DBC_CHAR_END = 126;      //半角~

    /**
     * 65281 - CONVERT_STEP = 33, so this range is exactly the ASCII range shifted by the offset.
     */
    private static final char SBC_CHAR_START = 65281;         //全角！
    private static final char SBC_CHAR_END = 65374;           //全角～

    //Unicode码值偏移，半角 全角
    private static final int CONVERT_STEP = 65248;

    //全角空格  半角空格
    private static final char SBC_SPACE = 12288;
    private static final char DBC_SPACE = 32;

    /**
     * 去除尾部 + 正则【提取四个方向关键字】 + 只保留： 中文 数字 英文 的正则表达式 +正则【去除多余标点】 + 去除空格 + 去除【市辖区】
     */
    private final static String cut_suffix = "[旁附近东西南北前后左右]*[侧向方门角行]*[约]*[0-9]+[公里米处]+[0-9]+[公里米处]+$";

    //把所有字符半角转换成全角
    public static String halfToFull(String src) {
        // Null input gives null rather than an empty string.
        if (src == null) {
            return null;
        }
        //去空格
        src = src.replaceAll("\\s*", "");
        StringBuilder buf = new StringBuilder(src.length() + 1);
        char[] ca = src.toCharArray();
        for (char c : ca) {
            if (c == DBC_SPACE) {//如果是半角空格，直接用全角空格替代
                buf.append(SBC_SPACE);
            } else if ((c >= DBC_CHAR_START) && (c <= DBC_CHAR_END)) {
                // Example: 'A' (65) + 65248 = 65313, the full-width A.
                buf.append((char) (c + CONVERT_STEP));
            } else {
                buf.append(c);
            }
        }
        return buf.toString();
    }


    //把所有字符全角转换成半角
    public static String fullToHalf(String src) {
        // Null in, null out, as in halfToFull.
        if (src == null)
            return null;

        // 去 正则【提取四个方向关键词 】 + 去除尾部
        src = src.replaceAll(cut_suffix, "");

        //去空格
        src = src.replaceAll("\\s*", "");

        // 去除 市辖区
        src = src.replaceAll("市辖区", "");

        StringBuilder buf = new StringBuilder(src.length() + 1);
        char[] ca = src.toCharArray();
        for (int i = 0; i < src.length(); i++) {
            if (ca[i] >= SBC_CHAR_START && ca[i] <= SBC_CHAR_END) { //如果位于全角！到全角～区间内
                // Example: 65313 - 65248 = 65, giving 'A' back.
                buf.append((char) (ca[i] - CONVERT_STEP));
            } else if (ca[i] == SBC_SPACE) { //如果是全角空格
                // The ASCII space written here is not in the class kept at the next regex, so it
                // is dropped from the final result.
                buf.append(DBC_SPACE);
            } else { //不处理全角空格，全角！到全角～区间外的字符
                buf.append(ca[i]);
            }
        }
        String result = buf.toString();

        // 留下 【中文 数字 英文】
        result = result.replaceAll("[^\\u4E00-\\u9FA5-\\d\\w]", "");
        return result;
    }


}
