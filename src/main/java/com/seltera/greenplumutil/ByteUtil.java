package com.seltera.greenplumutil;

/**
 * Formats bytes for logs.
 */
public class ByteUtil {

    private static String footprint = "$Revision: #1 $";

    /**
     * @return The first len bytes as hexadecimal digits, two per byte.
     */
    public static String bytesToString(byte[] bytes, int len) {
        if (bytes == null) {
            return "null";
        }
        len = Math.min(len, bytes.length);
        byte[] part = bytes;
        if (len != bytes.length) {
            part = new byte[len];
            System.arraycopy(bytes, 0, part, 0, len);
        }
        byte[] hex = new byte[len * 2];
        HexEncoder.encode(part, hex);
        char[] chars = new char[hex.length];
        for (int i = 0; i < hex.length; i++) {
            chars[i] = (char) hex[i];
        }
        return new String(chars);
    }
}
