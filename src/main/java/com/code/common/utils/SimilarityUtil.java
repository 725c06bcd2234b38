package com.code.common.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 字符串相似度：按字符计数的余弦相似度，0 到 1
 */
public class SimilarityUtil {

    public static double getSimilarity(String a, String b) {
        if (StringUtils.isBlank(a) || StringUtils.isBlank(b)) {
            return 0;
        }
        Map<Character, Integer> countA = count(a);
        Map<Character, Integer> countB = count(b);
        Set<Character> chars = new HashSet<>(countA.keySet());
        chars.addAll(countB.keySet());
        double dot = 0, normA = 0, normB = 0;
        for (Character c : chars) {
            int x = countA.getOrDefault(c, 0);
            int y = countB.getOrDefault(c, 0);
            dot += x * y;
            normA += x * x;
            normB += y * y;
        }
        return dot / Math.sqrt(normA * normB);
    }

    private static Map<Character, Integer> count(String text) {
        Map<Character, Integer> counts = new HashMap<>();
        for (char c : text.toCharArray()) {
            counts.merge(c, 1, Integer::sum);
        }
        return counts;
    }
}
