package com.code.common.utils;

/**
 * 参数断言
 */
public class Assert {

    public static void hasText(String text, String message) {
        if (StringUtils.isBlank(text)) {
            throw new IllegalArgumentException(message);
        }
    }
}
