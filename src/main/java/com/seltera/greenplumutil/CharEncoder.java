package com.seltera.greenplumutil;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Encodes characters into a caller's byte buffer in a codec's character set, piece by piece: each
 * call fills as much of the output range as the input allows and tells through consumed() how many
 * characters it used. A character whose bytes do not all fit in the space left is encoded aside and
 * its remaining bytes are written first by the next call, so a call with input left and room in the
 * output always writes something.
 */
public class CharEncoder {

    private static String footprint = "$Revision: #1 $";

    private final CharsetEncoder encoder;
    // Bytes of a character that did not fit in the previous output range.
    private final ByteBuffer pending = ByteBuffer.allocate(16);
    private int consumed;

    CharEncoder(Charset charset) {
        encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        pending.limit(0);
    }

    /**
     * Encodes characters into out.
     *
     * @param chars      The characters.
     * @param off        The first character to encode.
     * @param len        The number of characters to encode.
     * @param out        The output buffer.
     * @param outOff     The first output position to write.
     * @param outLen     The number of bytes that may be written.
     * @param endOfInput Whether no characters follow the given ones.
     * @return The number of bytes written; 0 when all input is encoded or outLen is 0.
     * @throws EncodingException When a character cannot be encoded in the character set.
     */
    public int encode(char[] chars, int off, int len, byte[] out, int outOff, int outLen, boolean endOfInput)
            throws EncodingException {
        consumed = 0;
        int written = 0;
        while (written < outLen && pending.hasRemaining()) {
            out[outOff + written++] = pending.get();
        }
        if (written == outLen || len <= 0) {
            return written;
        }
        CharBuffer in = CharBuffer.wrap(chars, off, len);
        ByteBuffer dst = ByteBuffer.wrap(out, outOff + written, outLen - written);
        CoderResult result = encoder.encode(in, dst, endOfInput);
        if (result.isError()) {
            throw failure();
        }
        if (result.isOverflow() && in.hasRemaining() && dst.hasRemaining()) {
            // The next character needs more bytes than are left: encode it aside.
            int start = in.position();
            int n = (Character.isHighSurrogate(chars[start]) && in.remaining() > 1) ? 2 : 1;
            CharBuffer one = CharBuffer.wrap(chars, start, n);
            pending.clear();
            result = encoder.encode(one, pending, endOfInput && n == in.remaining());
            pending.flip();
            if (result.isError()) {
                pending.limit(0);
                throw failure();
            }
            in.position(one.position());
            while (dst.hasRemaining() && pending.hasRemaining()) {
                dst.put(pending.get());
            }
        }
        consumed = in.position() - off;
        return dst.position() - outOff;
    }

    /**
     * @return The number of characters the last call of encode used.
     */
    public int consumed() {
        return consumed;
    }

    /**
     * Makes the encoder ready for a new string, dropping any bytes still pending.
     */
    public void reset() {
        encoder.reset();
        pending.limit(0);
        consumed = 0;
    }

    private EncodingException failure() {
        return new EncodingException(1081, new String[]{encoder.charset().name()});
    }
}
