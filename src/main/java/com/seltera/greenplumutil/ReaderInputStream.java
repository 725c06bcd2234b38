package com.seltera.greenplumutil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * An InputStream over a Reader: the characters read are returned as their UTF-8 bytes.
 */
public class ReaderInputStream extends InputStream {

    private static String footprint = "$Revision: #1 $";

    private final Reader reader;
    private final CharEncoder encoder;
    private final char[] chars = new char[1024];
    private int charPos;
    private int charLimit;
    private boolean eof;
    private final byte[] bytes = new byte[4096];
    private int bytePos;
    private int byteLimit;

    public ReaderInputStream(Reader reader) {
        this.reader = reader;
        this.encoder = new Utf8Codec().encoder();
    }

    // Refills the byte buffer; returns false at the end of the reader.
    private boolean fill() throws IOException {
        bytePos = 0;
        byteLimit = 0;
        while (byteLimit == 0) {
            if (charPos == charLimit) {
                // Bytes of a character cut off by the end of the last buffer come first.
                try {
                    byteLimit = encoder.encode(chars, charPos, 0, bytes, 0, bytes.length, false);
                } catch (EncodingException e) {
                    throw new IOException(e.getMessage());
                }
                if (byteLimit > 0) {
                    return true;
                }
                if (eof) {
                    return false;
                }
                int n = reader.read(chars, 0, chars.length);
                if (n == -1) {
                    eof = true;
                    return false;
                }
                charPos = 0;
                charLimit = n;
            }
            try {
                byteLimit = encoder.encode(chars, charPos, charLimit - charPos, bytes, 0, bytes.length, false);
            } catch (EncodingException e) {
                throw new IOException(e.getMessage());
            }
            charPos += encoder.consumed();
            if (byteLimit == 0 && charPos < charLimit) {
                // A high surrogate waits for its partner: move it to the front and read on.
                chars[0] = chars[charPos];
                int n = reader.read(chars, 1, chars.length - 1);
                charPos = 0;
                charLimit = n == -1 ? 1 : n + 1;
                if (n == -1) {
                    throw new IOException(new EncodingException(1081, new String[]{"UTF-8"}).getMessage());
                }
            }
        }
        return true;
    }

    public int read() throws IOException {
        if (bytePos == byteLimit && !fill()) {
            return -1;
        }
        return bytes[bytePos++] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (bytePos == byteLimit && !fill()) {
            return -1;
        }
        int n = Math.min(len, byteLimit - bytePos);
        System.arraycopy(bytes, bytePos, b, off, n);
        bytePos += n;
        return n;
    }

    public int available() {
        return byteLimit - bytePos;
    }

    public void close() throws IOException {
        reader.close();
    }
}
