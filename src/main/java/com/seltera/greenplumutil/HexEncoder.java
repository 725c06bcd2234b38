package com.seltera.greenplumutil;

/**
 * Writes bytes as lower-case hexadecimal ASCII digits, two per byte, as MD5 password
 * authentication needs them.
 */
public class HexEncoder {

    private static String footprint = "$Revision: #1 $";
    private static final byte[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Writes the hex digits of bytes into out from position 0.
     *
     * @param bytes The bytes.
     * @param out   Receives 2 * bytes.length digits.
     */
    public static void encode(byte[] bytes, byte[] out) {
        int j = 0;
        for (int i = 0; i < bytes.length; i++) {
            out[j++] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[j++] = DIGITS[bytes[i] & 0x0f];
        }
    }
}
