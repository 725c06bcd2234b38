package com.seltera.jdbc.greenplumbase;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * The names under which the bulk load row limit is kept in the licence properties: lookup(name) registers a
 * name and gives its token (a SHA-256 digest in hex), resolve(token) gives back a registered name, or null
 * for a token nobody registered.
 */
public class RowLimitSettings {
    private static String footprint = "$Revision: #1 $";
    private final Map tokens = new HashMap();

    public String lookup(String name) {
        String token = digest(name);
        if (token != null) tokens.put(token, name);
        return token;
    }

    public String resolve(String token) {
        return token == null ? null : (String) tokens.get(token.trim().toLowerCase());
    }

    private static String digest(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < d.length; i++) sb.append(Character.forDigit((d[i] >> 4) & 0xf, 16)).append(Character.forDigit(d[i] & 0xf, 16));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
