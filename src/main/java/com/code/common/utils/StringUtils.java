package com.code.common.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final String EXPR_SPECIAL_WORDS = "\\$()*+.[]?^{}|";

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /**
     * 转义正则表达式的特殊字符
     */
    public static String escapeExprSpecialWord(String keyword) {
        if (isBlank(keyword)) {
            return keyword;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : keyword.toCharArray()) {
            if (EXPR_SPECIAL_WORDS.indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 全角转半角
     */
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
