package com.seltera.greenplumutil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Converts strings to and from the bytes of one character set, the one a connection talks to the
 * server in. Codecs are made from a server encoding name (forName) or a Java character set name
 * (create); encoders for the wire are pooled through encoder() and recycle().
 */
public class Codec {

    private static String footprint = "$Revision: #1 $";

    // Server (PostgreSQL client_encoding) names and the Java character sets they stand for.
    private static final Map<String, String> SERVER_NAMES = new HashMap<String, String>();

    static {
        String[] names = {
                "UTF8", "UTF-8", "UNICODE", "UTF-8", "SQL_ASCII", "US-ASCII",
                "LATIN1", "ISO-8859-1", "LATIN2", "ISO-8859-2", "LATIN3", "ISO-8859-3",
                "LATIN4", "ISO-8859-4", "LATIN5", "ISO-8859-9", "LATIN6", "ISO-8859-10",
                "LATIN7", "ISO-8859-13", "LATIN8", "ISO-8859-14", "LATIN9", "ISO-8859-15",
                "LATIN10", "ISO-8859-16", "ISO_8859_5", "ISO-8859-5", "ISO_8859_6", "ISO-8859-6",
                "ISO_8859_7", "ISO-8859-7", "ISO_8859_8", "ISO-8859-8",
                "WIN866", "IBM866", "WIN874", "x-windows-874", "KOI8", "KOI8-R", "KOI8R", "KOI8-R",
                "KOI8U", "KOI8-U", "EUC_JP", "EUC-JP", "EUC_CN", "GB2312", "EUC_KR", "EUC-KR",
                "EUC_TW", "x-EUC-TW", "SJIS", "Shift_JIS", "BIG5", "Big5", "GBK", "GBK",
                "GB18030", "GB18030", "UHC", "x-windows-949", "JOHAB", "x-Johab"
        };
        for (int i = 0; i < names.length; i += 2) {
            SERVER_NAMES.put(names[i], names[i + 1]);
        }
    }

    private final Charset charset;
    private final CharsetDecoder decoder;
    private CharEncoder[] encoders = new CharEncoder[2];
    private int encoderCount;

    protected Codec(Charset charset) {
        this.charset = charset;
        this.decoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
    }

    /**
     * Returns the codec for a server encoding name such as UTF8, LATIN1, WIN1252 or 1252; a Java
     * character set name is accepted too. A codePageOverride in the options replaces the name.
     *
     * @param name    The encoding name.
     * @param options The connection's encoding options; may be null.
     * @throws UtilException When the encoding is not supported by the JVM.
     */
    public static Codec forName(String name, Properties options) throws UtilException {
        String override = options == null ? null : options.getProperty("codePageOverride");
        if (override != null && override.trim().length() > 0) {
            name = override.trim();
        }
        if (name == null) {
            throw new UtilException(1080, "null");
        }
        String upper = name.toUpperCase();
        String javaName = SERVER_NAMES.get(upper);
        if (javaName == null) {
            if (upper.startsWith("WIN") && upper.length() > 3 && isDigits(upper.substring(3))) {
                javaName = "windows-" + upper.substring(3);
            } else if (isDigits(upper)) {
                javaName = "windows-" + upper;
            } else {
                javaName = name;
            }
        }
        return create(javaName, null);
    }

    /**
     * Returns the codec for a Java character set name.
     *
     * @param javaName The character set name, for example UTF-8.
     * @param options  The connection properties; the name alone selects the character set.
     * @throws UtilException When the character set is not supported by the JVM.
     */
    public static Codec create(String javaName, Properties options) throws UtilException {
        Charset cs;
        try {
            cs = Charset.forName(javaName);
        } catch (Exception e) {
            throw new UtilException(1080, javaName);
        }
        if (cs.equals(StandardCharsets.UTF_8)) {
            return new Utf8Codec();
        }
        if (!cs.canEncode()) {
            throw new UtilException(1080, javaName);
        }
        return new Codec(cs);
    }

    private static boolean isDigits(String s) {
        if (s.length() == 0) return false;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    /**
     * @return An encoder for this character set, taken from the pool when one is free.
     */
    public synchronized CharEncoder encoder() {
        if (encoderCount > 0) {
            CharEncoder e = encoders[--encoderCount];
            encoders[encoderCount] = null;
            return e;
        }
        return new CharEncoder(charset);
    }

    /**
     * Gives an encoder obtained from encoder() back to the pool.
     */
    public synchronized void recycle(CharEncoder encoder) {
        if (encoder == null) return;
        encoder.reset();
        if (encoderCount == encoders.length) {
            CharEncoder[] bigger = new CharEncoder[encoders.length * 2];
            System.arraycopy(encoders, 0, bigger, 0, encoderCount);
            encoders = bigger;
        }
        encoders[encoderCount++] = encoder;
    }

    /**
     * Decodes bytes into a string.
     *
     * @throws DecodingException When the bytes are not valid in this character set.
     */
    public synchronized String decode(byte[] bytes, int off, int len) throws DecodingException {
        decoder.reset();
        try {
            return decoder.decode(ByteBuffer.wrap(bytes, off, len)).toString();
        } catch (CharacterCodingException e) {
            throw new DecodingException(1082, new String[]{charset.name()});
        }
    }

    /**
     * @return A reader that decodes the stream in this character set.
     */
    public Reader decoder(InputStream in) {
        return new InputStreamReader(in, charset.newDecoder());
    }

    /**
     * Encodes a string.
     *
     * @param s     The string.
     * @param count Receives in count[0] the number of bytes of the result that are used.
     * @return A buffer holding the encoded bytes from position 0.
     * @throws EncodingException When a character cannot be encoded in this character set.
     */
    public byte[] encode(String s, int[] count) throws EncodingException {
        try {
            ByteBuffer bb = charset.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .encode(CharBuffer.wrap(s));
            count[0] = bb.remaining();
            if (bb.hasArray() && bb.arrayOffset() == 0 && bb.position() == 0) {
                return bb.array();
            }
            byte[] bytes = new byte[bb.remaining()];
            bb.get(bytes);
            return bytes;
        } catch (CharacterCodingException e) {
            throw new EncodingException(1081, new String[]{charset.name()});
        }
    }
}
