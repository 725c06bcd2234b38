package com.seltera.greenplumutil;

import java.nio.charset.StandardCharsets;

/**
 * The codec for UTF-8, which every JVM supports; it stands in when the server's encoding is not
 * available.
 */
public class Utf8Codec extends Codec {

    private static String footprint = "$Revision: #1 $";

    public Utf8Codec() {
        super(StandardCharsets.UTF_8);
    }
}
