/*
 * Builds outgoing wire-protocol messages in a fixed byte buffer and sends them through the
 * connection's socket stream. A caller opens output with startMessage, may chain further messages
 * with nextMessage, appends fields with the write methods, and ends with flushToOutput, which
 * fills in the last length slot and writes everything out. When a field does not fit, flushBuffer
 * moves the buffer's bytes to a TempStore created on first use and restarts at index 0, so one
 * output may be larger than the buffer; tempOffset counts the bytes moved there, and lengthPos
 * tracks whether the open message's length slot is in the buffer or in the store. The value
 * writers (writeBoolean, writeIntValue, writeDate and the like) emit a 4-byte big-endian length
 * followed by the value's bytes, either binary or as ASCII text.
 */
package com.seltera.jdbc.greenplum.wire;

import com.seltera.greenplumutil.CharEncoder;
import com.seltera.greenplumutil.Codec;
import com.seltera.greenplumutil.EncodingException;
import com.seltera.greenplumutil.StringChars;
import com.seltera.greenplumutil.TempStore;
import com.seltera.jdbc.greenplumbase.CalendarTimestamp;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

/**
 * All write methods append at pos and share buf, tempStore and tempOffset, so each output must be
 * sent with flushToOutput before startMessage begins the next one.
 */
public class PacketWriter {

    /**
     * Supplies the socket, the buffer size in kilobytes, the extendedProtocol flag, the error
     * factory and the encoder pool used by encodeChars.
     */
    ConnectionInfo connection;
    /**
     * Left null if the constructor could not get the socket's output stream; only flushToOutput
     * writes through it.
     */
    OutputStream out;
    /**
     * Staging area for outgoing bytes; after a flush, writeBitString and writeBooleanText also
     * reuse it as scratch space, since pos is 0 then.
     */
    byte[] buf;
    /**
     * Equals buf.length; every writer checks pos plus the bytes it needs against it before
     * writing.
     */
    int limit;
    /**
     * Next free index in buf; bytes before it belong to the current output, bytes after it are
     * stale.
     */
    int pos;
    /**
     * Positive: index in buf of the open message's 4-byte length slot. Zero or negative after a
     * flush: the negated absolute offset of that slot in the temp store, e.g. a slot at index 1
     * flushed while tempOffset is 0 becomes -1. Zero also marks a type-0 slot that is still at buf
     * index 0.
     */
    int lengthPos;
    // Fixed bytes copied in front of a message when extendedProtocol is set.
    private static byte[] HEADER = new byte[] {
        (byte) 'B',  0, 0, 0, 13, 0,
        (byte) 'B',  0, 0, 0, 0, 0, 0, 0,
        (byte) 'E',  0, 0, 0, 9,  0, 0, 0, 0, 0
    };
    /**
     * Created by the first flushBuffer call and kept for later messages; flushToOutput releases
     * its contents once they are sent.
     */
    TempStore tempStore;
    /**
     * Bytes of the current output already moved to tempStore; the absolute position of buf[i] in
     * the output is tempOffset + i.
     */
    long tempOffset;
    /**
     * Scratch for writeLongText; 20 bytes hold the 19 digits of the largest long plus a minus
     * sign.
     */
    byte[] digits = new byte[20];

    /**
     * Sizes the buffer as bufferKb kilobytes, so bufferKb 8 gives 8192 bytes. A failure to get the
     * output stream is swallowed and leaves out null.
     */
    public PacketWriter(ConnectionInfo conn) {
        this.connection = conn;
        try {
            this.out = connection.socket.getOutputStream();
        } catch (Exception e) {
            // out stream not found / not established.
        }
        this.buf = new byte[connection.bufferKb << 10];
        limit = buf.length;
    }

    /**
     * Moves buf[0, pos) to the temp store at tempOffset and empties buf, turning any store failure
     * into error 6001 with the cause's message. Callers that computed a write index before calling
     * must restart at 0, since pos is 0 afterwards.
     */
    private final void flushBuffer() throws SQLException {
        if (tempStore == null) {
            tempStore = new TempStore(64, connection.bufferKb);
        }
        try {
            tempStore.write(tempOffset, buf, 0, pos);
        }
        catch (Exception e) {
            throw connection.errors.error(6001, new String[] {e.getMessage()});
        }
        // A non-positive lengthPos marks a length slot already moved to the temp store.
        if (lengthPos > 0) lengthPos = 0 - (int) tempOffset - lengthPos;
        // tempOffset advances only after lengthPos is rebased, because the rebase needs the offset
        // at which this buffer's bytes began.
        tempOffset += pos;
        pos = 0;
    }

    /**
     * Starts output from an empty state: tempOffset is reset to 0, so spilled bytes not yet sent
     * by flushToOutput stop being counted. Type 0 writes no type byte and puts the length slot at
     * index 0; any other type writes one type byte and then a 4-byte slot, preceded by the HEADER
     * bytes when extendedProtocol is set.
     */
    protected void startMessage(char messageType) throws SQLException {
        if (messageType == 0) {
            lengthPos = 0;
            pos = 4;
        }
        else if (connection.extendedProtocol) {
            // The fixed prefix starts at index 0, so the type byte lands at HEADER.length and its
            // slot right after it.
            System.arraycopy(HEADER, 0, buf, 0, HEADER.length);
            pos = HEADER.length;
            buf[pos++] = (byte) messageType;
            lengthPos = pos;
            pos += 4;
        } else {
            buf[0] = (byte) messageType;
            lengthPos = 1;
            pos = 5;
        }
        tempOffset = 0;
    }

    /**
     * Fills the open message's length slot with the count of bytes from the slot's first byte to
     * the current end, so the count includes the slot's own four bytes.
     */
    private final void writeLength() throws SQLException {
        // The slot is in the temp store only when it was rebased and bytes were actually spilled;
        // a zero lengthPos with nothing spilled is a type-0 slot still at buf index 0.
        if (lengthPos <= 0 && tempOffset > 0) {
            try {
                // The length is total bytes written minus the slot's absolute offset: a slot at
                // offset 1 with tempOffset 8192 and pos 100 gives 8192 + 100 - 1 = 8291.
                tempStore.setLength(-lengthPos, (int) (tempOffset + pos + lengthPos));
                // A complete message is longer than we can buffer.
            } catch (Exception e) {
                throw connection.errors.error(6001, new String[] {e.getMessage()});
            }
        } else {
            // Example: type byte at 0, slot at 1 and pos 13 give len 12, written most significant
            // byte first.
            int len = pos - lengthPos;
            buf[lengthPos] = (byte) (len >> 24);
            buf[lengthPos + 1] = (byte) (len >> 16);
            buf[lengthPos + 2] = (byte) (len >> 8);
            buf[lengthPos + 3] = (byte) len;
        }
    }

    /**
     * Closes the current message's length, then opens another in the same output so that several
     * messages go out with one flushToOutput.
     */
    public void nextMessage(char messageType) throws SQLException {
        writeLength();
        // Start a new message.
        if (pos + 1 + 4 > limit) flushBuffer();
        buf[pos++] = (byte) messageType;
        lengthPos = pos;
        pos += 4;
    }

    /**
     * The raw writers up to writeInt add no length prefix; each flushes first when its bytes would
     * run past limit.
     */
    public final void writeByte(byte b) throws SQLException {
        if (pos + 1 > limit) flushBuffer();
        buf[pos++] = b;
    }

    public final void writeNul() throws SQLException {
        if (pos + 1 > limit) flushBuffer();
        buf[pos++] = 0;
    }

    /**
     * Big-endian, keeping only the low 16 bits of shortVal: 0x1234 is written as 0x12 then 0x34.
     */
    public final void writeShort(int shortVal) throws SQLException {
        int p = pos;
        if (p + 2 > limit) {
            flushBuffer();
            p = 0;
        }
        buf[p] = (byte) (shortVal >> 8);
        buf[p + 1] = (byte) shortVal;
        pos = p + 2;
    }

    public final void writeZeroShort() throws SQLException {
        int p = pos;
        if (p + 2 > limit) {
            flushBuffer();
            p = 0;
        }
        buf[p] = buf[p + 1] = 0;
        pos = p + 2;
    }

    /**
     * Most significant byte first; flushBuffer resets pos, so p restarts at 0 after it.
     */
    public final void writeInt(int intVal) throws SQLException {
        int p = pos;
        if (p + 4 > limit) {
            flushBuffer();
            p = 0;
        }
        buf[p] = (byte) (intVal >> 24);
        buf[p + 1] = (byte) (intVal >> 16);
        buf[p + 2] = (byte) (intVal >> 8);
        buf[p + 3] = (byte) intVal;
        pos = p + 4;
    }

    /**
     * Encodes chars into buf through an encoder taken from the pool in connection.tempStore,
     * spilling buf to this writer's temp store whenever it fills, and returns the number of bytes
     * produced, which may differ from len.
     */
    private final int encodeChars(char[] chars, int off, int len) throws SQLException {
        try {
            CharEncoder encoder = connection.tempStore.encoder();
            int consumed;
            int written;
            int totalWritten = 0;
            // Makes room for at least one byte before the first encode call.
            if (pos == limit) flushBuffer();
            int outLen = limit - pos;
            do {
                written = encoder.encode(chars, off, len, buf, pos, outLen, false);
                // No output: stop when all input is consumed or when buf is already empty, since
                // another flush would free no space; otherwise flush and retry with the whole
                // buffer.
                if (written <= 0) {
                    if (len <= 0 || pos == 0) break;
                    flushBuffer();
                    outLen = limit - pos;
                    continue;
                }
                pos += written;
                totalWritten += written;
                outLen -= written;
                // consumed() gives the number of chars the last encode call used, which moves the
                // input window forward.
                consumed = encoder.consumed();
                len -= consumed;
                off += consumed;
                // A full buffer is flushed at once so the next pass has room.
                if (outLen == 0) {
                    flushBuffer();
                    outLen = limit - pos;
                }
            } while (true);
            encoder.reset();
            connection.tempStore.recycle(encoder);
            return totalWritten;
        }
        catch (EncodingException e) {
            throw connection.errors.error(e);
        }
    }

    private final void writeChars(char[] chars, int off, int len) throws SQLException {
        this.encodeChars(chars, off, len);
    }

    public final void writeCString(char[] chars) throws SQLException {
        writeCStringRange(chars, 0, chars.length);
    }

    /**
     * Writes the encoded chars and then one zero byte as the C-string terminator.
     */
    private final void writeCStringRange(char[] chars, int off, int len) throws SQLException {
        writeChars(chars, off, len);
        writeNul();
    }

    public final void writeCString(String s) throws SQLException {
        writeCStringRange(StringChars.chars(s), StringChars.offset(s), s.length());
    }

    public final void writeChars(String s) throws SQLException {
        writeChars(StringChars.chars(s), StringChars.offset(s), s.length());
    }

    /**
     * Writes raw bytes with no length prefix. When they do not fit in the rest of buf, the buffer
     * is flushed and the bytes go straight to the temp store with pos left at 0, so a block larger
     * than buf is never copied into it.
     */
    public void writeBytesRange(byte[] bytes, int off, int len) throws SQLException {
        if ((pos + len) > limit) {
            flushBuffer();
            try {
                // write returns the number of bytes it stored, and tempOffset advances by that
                // amount.
                tempOffset += tempStore.write(tempOffset, bytes, off, len);
            } catch (Exception e) {
                throw connection.errors.error(6001, new String[] {e.getMessage()});
            }
        }
        else {
            System.arraycopy(bytes, off, buf, pos, len);
            pos += len;
        }
    }

    /**
     * Finishes the open message's length, then sends the spilled bytes before the buffer's bytes,
     * which keeps the output in the order it was written.
     */
    protected void flushToOutput() throws SQLException {
        writeLength();
        if (tempOffset > 0) {
            try {
                long ofs = 0;
                do {
                    // Chunks are read in order from offset 0 and the last is trimmed to the bytes
                    // actually spilled: with 8192-byte chunks and tempOffset 20000 the writes are
                    // 8192, 8192 and 3616 bytes.
                    byte[] block = tempStore.readChunk(ofs);
                    long blockRem = tempOffset - ofs;
                    int len = blockRem > block.length ? block.length: (int) blockRem;
                    out.write(block, 0, len);
                    out.flush();
                    ofs += block.length;
                } while (ofs < tempOffset);
                // Releasing the store and zeroing tempOffset lets the next output spill from
                // offset 0.
                tempStore.release(true);
                tempOffset = 0;
            }
            catch (Exception e) {
                throw connection.errors.error(6001, new String[] {e.getMessage()});
            }
        }
        // A failure of this final write is reported as error 1018, without the cause's message
        // that the spill path's 6001 carries.
        try {
            out.write(buf, 0, pos);
            out.flush();
        }
        catch (Exception e) {
            throw connection.errors.error(1018);
        }
    }

    /**
     * A length of -1, four 0xFF bytes, with no data bytes after it: the wire protocol's marker for
     * a NULL value.
     */
    public void writeNullValue() throws SQLException {
        int p = pos;
        if (p + 4 > limit) {
            flushBuffer();
            p = 0;
        }
        buf[p] = buf[p + 1] = buf[p + 2] = buf[p + 3] = -1;
        pos = p + 4;
    }

    /**
     * Length 1, then the text byte t or f; five bytes are checked together so the prefix and the
     * value stay in one buffer.
     */
    public void writeBoolean(boolean bool) throws SQLException {
        int p = pos;

        if (p + 4 + 1 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 1;
        p += 4;
        buf[p] = (byte) (bool ? 't' : 'f');
        pos = p + 1;
    }

    /**
     * Writes the raw bytes behind a 4-byte length. When prefix and bytes do not fit, the buffer is
     * flushed and both go to the temp store instead.
     */
    public void writeByteArray(byte[] bytes) throws SQLException {
        int len = bytes.length;
        int p = pos;
        if (p + 4 + len > limit) {
            flushBuffer();
            try {
                // setLength fills the 4 bytes at tempOffset, which is why tempOffset moves by 4
                // before the data is written.
                tempStore.setLength(tempOffset, len);
                tempOffset += 4;
                tempStore.write(tempOffset, bytes, 0, len);
                tempOffset += len;
            } catch (Exception e) {
                throw connection.errors.error(6001, new String[] {e.getMessage()});
            }
        } else {
            buf[p++] = (byte) (len >> 24);
            buf[p++] = (byte) (len >> 16);
            buf[p++] = (byte) (len >> 8);
            buf[p++] = (byte) len;
            System.arraycopy(bytes, 0, buf, p, len);
            pos = p + len;
        }
    }

    /**
     * Copies up to len bytes from stream behind a 4-byte length. If the stream ends early, the
     * prefix is rewritten with the count actually read, so the prefix matches the data that
     * follows.
     */
    public void writeStream(InputStream stream, long len) throws SQLException {
        int p = pos;
        try {
            // Small enough to stage in buf: the data is read straight into it after the prefix.
            if (p + 4 + len <= limit) {
                buf[p++] = (byte) (len >> 24);
                buf[p++] = (byte) (len >> 16);
                buf[p++] = (byte) (len >> 8);
                buf[p++] = (byte) len;
                int done = 0;
                int i = -1;
                while (done < len) {
                    // read may return fewer bytes than asked for, so the loop repeats until len
                    // bytes arrive or the stream ends.
                    i = stream.read(buf, p, (int) len - done);
                    if (i == -1) {
                        break;
                    }
                    p += i;
                    done += i;
                }
                if (i != -1) stream.read();
                // The prefix was written at the original pos, which p has since passed, so it is
                // patched there: len 100 with only 60 bytes available leaves 60 in the prefix.
                if (done < len) {
                    buf[pos] = (byte) (done >> 24);
                    buf[pos + 1] = (byte) (done >> 16);
                    buf[pos + 2] = (byte) (done >> 8);
                    buf[pos + 3] = (byte) done;
                }
                pos = p;
            } else {
                // Too large for buf: flush, reserve the prefix in the temp store, then let
                // transferFrom copy from the stream right after it.
                flushBuffer();
                tempStore.setLength(tempOffset, (int) len);
                tempOffset += 4;
                long done = tempStore.transferFrom(tempOffset, stream);
                // The prefix sits 4 bytes before the data, hence tempOffset - 4.
                if (done < len) tempStore.setLength(tempOffset - 4, (int) done);
                // Math.min keeps tempOffset from moving past len even if transferFrom reports more
                // bytes.
                tempOffset += Math.min(done, len);
            }
        } catch (Exception e) {
            throw connection.errors.error(e);
        }
    }

    /**
     * Length 2, then the two value bytes big-endian; six bytes are checked together so the field
     * is not split.
     */
    public void writeShortValue(short shortVal) throws SQLException {
        int p = pos;
        if (p + 4 + 2 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 2;
        p += 4;
        buf[p] = (byte) (shortVal >> 8);
        buf[p + 1] = (byte) shortVal;
        pos = p + 2;
    }

    /**
     * Length 4, then four big-endian bytes, e.g. 258 becomes 00 00 01 02.
     */
    public void writeIntValue(int intVal) throws SQLException {
        int p = pos;
        if (p + 4 + 4 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 4;
        p += 4;
        buf[p] = (byte) (intVal >> 24);
        buf[p + 1] = (byte) (intVal >> 16);
        buf[p + 2] = (byte) (intVal >> 8);
        buf[p + 3] = (byte) intVal;
        pos = p + 4;
    }

    /**
     * Length 8, then the eight bytes of the long, most significant first.
     */
    public void writeLongValue(long longVal) throws SQLException {
        int p = pos;
        if (p + 4 + 8 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 8;
        p += 4;
        buf[p] = (byte) (longVal >> 56);
        buf[p + 1] = (byte) (longVal >> 48);
        buf[p + 2] = (byte) (longVal >> 40);
        buf[p + 3] = (byte) (longVal >> 32);
        buf[p + 4] = (byte) (longVal >> 24);
        buf[p + 5] = (byte) (longVal >> 16);
        buf[p + 6] = (byte) (longVal >> 8);
        buf[p + 7] = (byte) longVal;
        pos = p + 8;
    }

    /**
     * The float's IEEE 754 bit pattern from floatToIntBits is sent as a big-endian int behind a
     * length of 4.
     */
    public void writeFloatValue(float floatVal) throws SQLException {
        int p = pos;
        if (p + 4 + 4 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 4;
        p += 4;
        int intVal = Float.floatToIntBits(floatVal);
        buf[p] = (byte) (intVal >> 24);
        buf[p + 1] = (byte) (intVal >> 16);
        buf[p + 2] = (byte) (intVal >> 8);
        buf[p + 3] = (byte) intVal;
        pos = p + 4;
    }

    /**
     * The double's bit pattern from doubleToLongBits is sent as eight big-endian bytes behind a
     * length of 8.
     */
    public void writeDoubleValue(double doubleVal) throws SQLException {
        int p = pos;
        if (p + 4 + 8 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 8;
        p += 4;

        long longVal = Double.doubleToLongBits(doubleVal);
        buf[p] = (byte) (longVal >> 56);
        buf[p + 1] = (byte) (longVal >> 48);
        buf[p + 2] = (byte) (longVal >> 40);
        buf[p + 3] = (byte) (longVal >> 32);
        buf[p + 4] = (byte) (longVal >> 24);
        buf[p + 5] = (byte) (longVal >> 16);
        buf[p + 6] = (byte) (longVal >> 8);
        buf[p + 7] = (byte) longVal;
        pos = p + 8;
    }

    /**
     * Sends the value's decimal text as a length-prefixed field. Digits are produced least
     * significant first into the right end of digits, so ix ends one slot before the first
     * character.
     */
    public void writeLongText(long longTextVal) throws SQLException {
        boolean neg = false;
        long val = longTextVal;
        if (val < 0) {
            neg = true;
            val = -val;
        }
        int ix = digits.length - 1;
        // The first digit is written unconditionally so that 0 gives the one-character text 0.
        digits[ix--] = (byte) ((val % 10) + '0');
        val = val / 10;
        while (val > 0) {
            digits[ix--] = (byte) ((val % 10) + '0');
            val = val / 10;
        }
        if (neg) {
            digits[ix--] = '-';
        }
        // Example: -305 fills the last four slots with -305, ix stops at 15, and len is 20 - 15 -
        // 1 = 4.
        int len = digits.length - ix - 1;


        int p = pos;
        if (p + 4 + len > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p++] = (byte) (len >> 24);
        buf[p++] = (byte) (len >> 16);
        buf[p++] = (byte) (len >> 8);
        buf[p++] = (byte) len;

        // Copies from ix + 1, the first character written.
        System.arraycopy(digits, ix + 1, buf, p, len);
        pos = p + len;
    }

    /**
     * Ten bytes of YYYY-MM-DD text. java.sql.Date's getYear counts from 1900 and getMonth from 0,
     * hence the added 1900 and 1; the year is split into four digits by repeated division.
     */
    public void writeDate(Date dateVal) throws SQLException {
        int p = pos;
        if (p + 4 + 10 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 10;
        p += 4;
        int year = dateVal.getYear() + 1900;
        buf[p++] = (byte) ((year / 1000) + '0');
        year = year % 1000;
        buf[p++] = (byte) ((year / 100) + '0');
        year = year % 100;
        buf[p++] = (byte) ((year / 10) + '0');
        year = year % 10;
        buf[p++] = (byte) (year + '0');

        buf[p++] = '-';

        int month = dateVal.getMonth() + 1;
        buf[p++] = (byte) ((month / 10) + '0');
        buf[p++] = (byte) ((month % 10) + '0');

        buf[p++] = '-';

        int day = dateVal.getDate();
        buf[p++] = (byte) ((day / 10) + '0');
        buf[p++] = (byte) ((day % 10) + '0');
        pos = p;
    }

    /**
     * Same ten-byte layout as writeDate, taking the year as getYear returns it and adding 1 to
     * getMonth.
     */
    public void writeDateFields(CalendarTimestamp calendarTs) throws SQLException {
        int p = pos;
        if (p + 4 + 10 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 10;
        p += 4;
        int year = calendarTs.getYear();
        buf[p++] = (byte) ((year / 1000) + '0');
        year = year % 1000;
        buf[p++] = (byte) ((year / 100) + '0');
        year = year % 100;
        buf[p++] = (byte) ((year / 10) + '0');
        year = year % 10;
        buf[p++] = (byte) (year + '0');

        buf[p++] = '-';

        int month = calendarTs.getMonth() + 1;
        buf[p++] = (byte) ((month / 10) + '0');
        buf[p++] = (byte) ((month % 10) + '0');

        buf[p++] = '-';

        int day = calendarTs.getDay();
        buf[p++] = (byte) ((day / 10) + '0');
        buf[p++] = (byte) ((day % 10) + '0');
        pos = p;
    }

    /**
     * Eight bytes of HH:MM:SS text, each field as two digits with a leading zero, e.g. hour 9
     * gives 09.
     */
    public void writeTime(Time timeVal) throws SQLException {
        int p = pos;
        if (p + 4 + 8 > limit) {
            flushBuffer();
            p = 0;

        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 8;
            p += 4;

        int hour = timeVal.getHours();
        buf[p++] = (byte) ((hour / 10) + '0');
        buf[p++] = (byte) ((hour % 10) + '0');

        buf[p++] = ':';

        int minutes = timeVal.getMinutes();
        buf[p++] = (byte) ((minutes / 10) + '0');
        buf[p++] = (byte) ((minutes % 10) + '0');

        buf[p++] = ':';

        int seconds = timeVal.getSeconds();
        buf[p++] = (byte) ((seconds / 10) + '0');
        buf[p++] = (byte) ((seconds % 10) + '0');
        pos = p;
    }

    /**
     * Eight bytes when nanos is not positive, else 18: the time plus a dot and nine fraction
     * digits.
     */
    public void writeTimeFields(CalendarTimestamp calendarTs) throws SQLException {
        int nanos = calendarTs.getNanos();
        int len = nanos > 0? 18: 8;

        int p = pos;
        if (p + 4 + len > limit) {
            flushBuffer();
            p = 0;

        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = (byte) len;
            p += 4;

        int hour = calendarTs.getHour();
        buf[p++] = (byte) ((hour / 10) + '0');
        buf[p++] = (byte) ((hour % 10) + '0');

        buf[p++] = ':';

        int minutes = calendarTs.getMinute();
        buf[p++] = (byte) ((minutes / 10) + '0');
        buf[p++] = (byte) ((minutes % 10) + '0');

        buf[p++] = ':';

        int seconds = calendarTs.getSecond();
        buf[p++] = (byte) ((seconds / 10) + '0');
        buf[p++] = (byte) ((seconds % 10) + '0');

        if (nanos > 0) {
            buf[p++] = '.';
            // Digits fill from the last slot backwards and the rest are padded with zeros, so
            // nanos 5000 gives .000005000; all nine places are kept, trailing zeros included.
            for (int ix = 8; ix >= 0; --ix) {
                if (nanos > 0) {
                    buf[p + ix] = (byte) ((nanos % 10) + '0');
                    nanos = nanos / 10;
                }
                else {
                    buf[p + ix] = '0';
                }
            }
            // p still points at the first fraction digit, since the loop writes at p + ix without
            // moving p.
            pos = p + 9;
        }
        else {
            pos = p;
        }
    }

    /**
     * Produces the same ten bytes as writeDate.
     */
    public void writeDateText(Date dateVal) throws SQLException {
        int p = pos;
        if (p + 4 + 10 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 10;
        p += 4;
        int year = dateVal.getYear() + 1900;
        buf[p++] = (byte) ((year / 1000) + '0');
        year = year % 1000;
        buf[p++] = (byte) ((year / 100) + '0');
        year = year % 100;
        buf[p++] = (byte) ((year / 10) + '0');
        year = year % 10;
        buf[p++] = (byte) (year + '0');

        buf[p++] = '-';

        int month = dateVal.getMonth() + 1;
        buf[p++] = (byte) ((month / 10) + '0');
        buf[p++] = (byte) ((month % 10) + '0');

        buf[p++] = '-';

        int day = dateVal.getDate();
        buf[p++] = (byte) ((day / 10) + '0');
        buf[p++] = (byte) ((day % 10) + '0');

        pos = p;
    }

    /**
     * A 19-byte timestamp text: a fixed date, a space, then the time's HH:MM:SS.
     */
    public void writeTimeAsTimestamp(Time timeVal) throws SQLException {
        int p = pos;
        if (p + 4 + 19 > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = 19;
        p += 4;

        buf[p++] = '1';
        buf[p++] = '9';
        buf[p++] = '7';
        buf[p++] = '0';

        buf[p++] = '-';

        buf[p++] = '0';
        buf[p++] = '1';

        buf[p++] = '-';

        buf[p++] = '0';
        buf[p++] = '1';

        buf[p++] = ' ';

        int hour = timeVal.getHours();
        buf[p++] = (byte) ((hour / 10) + '0');
        buf[p++] = (byte) ((hour % 10) + '0');

        buf[p++] = ':';

        int minutes = timeVal.getMinutes();
        buf[p++] = (byte) ((minutes / 10) + '0');
        buf[p++] = (byte) ((minutes % 10) + '0');

        buf[p++] = ':';

        int seconds = timeVal.getSeconds();
        buf[p++] = (byte) ((seconds / 10) + '0');
        buf[p++] = (byte) ((seconds % 10) + '0');

        pos = p;
    }

    /**
     * Length 19 for YYYY-MM-DD HH:MM:SS, or 29 when nanos is positive, adding a dot and nine
     * fraction digits.
     */
    public void writeTimestamp(CalendarTimestamp calendarTs) throws SQLException {
        int nanos = calendarTs.getNanos();
        int len = nanos > 0? 29: 19;

        int p = pos;
        if (p + 4 + len > limit) {
            flushBuffer();
            p = 0;
        }

        buf[p] = buf[p + 1] = buf[p + 2] = 0;
        buf[p + 3] = (byte) len;
        p += 4;
        int year = calendarTs.getYear();
        buf[p++] = (byte) ((year / 1000) + '0');
        year = year % 1000;
        buf[p++] = (byte) ((year / 100) + '0');
        year = year % 100;
        buf[p++] = (byte) ((year / 10) + '0');
        year = year % 10;
        buf[p++] = (byte) (year + '0');

        buf[p++] = '-';

        int month = calendarTs.getMonth() + 1;
        buf[p++] = (byte) ((month / 10) + '0');
        buf[p++] = (byte) ((month % 10) + '0');

        buf[p++] = '-';

        int day = calendarTs.getDay();
        buf[p++] = (byte) ((day / 10) + '0');
        buf[p++] = (byte) ((day % 10) + '0');

        buf[p++] = ' ';

        int hour = calendarTs.getHour();
        buf[p++] = (byte) ((hour / 10) + '0');
        buf[p++] = (byte) ((hour % 10) + '0');

        buf[p++] = ':';

        int minutes = calendarTs.getMinute();
        buf[p++] = (byte) ((minutes / 10) + '0');
        buf[p++] = (byte) ((minutes % 10) + '0');

        buf[p++] = ':';

        int seconds = calendarTs.getSecond();
        buf[p++] = (byte) ((seconds / 10) + '0');
        buf[p++] = (byte) ((seconds % 10) + '0');

        // Same fraction layout as in writeTimeFields.
        if (nanos > 0) {
            buf[p++] = '.';
            for (int ix = 8; ix >= 0; --ix) {
                if (nanos > 0) {
                    buf[p + ix] = (byte) ((nanos % 10) + '0');
                    nanos = nanos / 10;
                }
                else {
                    buf[p + ix] = '0';
                }
            }
            pos = p + 9;
        }
        else {
            pos = p;
        }
    }

    /**
     * Writes the bits as text, eight characters per input byte, most significant bit first, e.g.
     * 0xA0 becomes 10100000.
     */
    public void writeBitString(byte[] bufVal) throws SQLException {
        int len = bufVal.length << 3;
        int p = pos;
        if (p + 4 + len > limit) {
            flushBuffer();
            try {
                tempStore.setLength(tempOffset, len);
                tempOffset += 4;
                int init = 0;
                int blockLen = 0;
                while (init < bufVal.length) {
                    // Blocks are sized so their text fills at most one buffer: with limit 8192 and
                    // 3000 input bytes, blocks of 1024, 1024 and 952 bytes give 8192, 8192 and
                    // 7616 characters.
                    if (((bufVal.length - init) << 3) > limit) {
                        blockLen = limit / 8;
                    } else {
                        blockLen = bufVal.length - init;
                    }
                    len = 0;
                    for (int ix = 0; ix < blockLen; ++ix) {
                        byte b = bufVal[init + ix];
                        // buf is scratch here; pos stays 0 after flushBuffer, so none of these
                        // bytes count as buffered output.
                        buf[len++] = (byte) (((b >> 7) & 1) + '0');
                        buf[len++] = (byte) (((b >> 6) & 1) + '0');
                        buf[len++] = (byte) (((b >> 5) & 1) + '0');
                        buf[len++] = (byte) (((b >> 4) & 1) + '0');
                        buf[len++] = (byte) (((b >> 3) & 1) + '0');
                        buf[len++] = (byte) (((b >> 2) & 1) + '0');
                        buf[len++] = (byte) (((b >> 1) & 1) + '0');
                        buf[len++] = (byte) ((b & 1) + '0');
                    }
                    tempStore.write(tempOffset, buf, 0, len);
                    tempOffset += len;
                    init += blockLen;
                }
            } catch (Exception e) {
                throw connection.errors.error(6001, new String[] {e.getMessage()});
            }
        } else {
            buf[p++] = (byte) (len >> 24);
            buf[p++] = (byte) (len >> 16);
            buf[p++] = (byte) (len >> 8);
            buf[p++] = (byte) len;
            int end = bufVal.length;
            for (int ix = 0; ix < end; ++ix) {
                byte b = bufVal[ix];
                buf[p++] = (byte) (((b >> 7) & 1) + '0');
                buf[p++] = (byte) (((b >> 6) & 1) + '0');
                buf[p++] = (byte) (((b >> 5) & 1) + '0');
                buf[p++] = (byte) (((b >> 4) & 1) + '0');
                buf[p++] = (byte) (((b >> 3) & 1) + '0');
                buf[p++] = (byte) (((b >> 2) & 1) + '0');
                buf[p++] = (byte) (((b >> 1) & 1) + '0');
                buf[p++] = (byte) ((b & 1) + '0');
            }
            pos = p;
        }
    }

    /**
     * Length 1, then the text byte 1 or 0.
     */
    public void writeBooleanText(boolean boolVal) throws SQLException {
        int p = pos;
        int len = 1;
        if (p + 4 + len > limit) {
            flushBuffer();
            try {
                // After the flush, buf again serves as scratch for the one value byte, which goes
                // to the temp store behind its prefix.
                tempStore.setLength(tempOffset, len);
                tempOffset += 4;
                len = 0;
                if (boolVal) {
                    buf[len++] = '1';
                } else {
                    buf[len++] = '0';
                }
                tempStore.write(tempOffset, buf, 0, len);
                tempOffset += len;
            } catch (Exception e) {
                throw connection.errors.error(6001, new String[] {e.getMessage()});
            }
        } else {
            buf[p++] = (byte) (len >> 24);
            buf[p++] = (byte) (len >> 16);
            buf[p++] = (byte) (len >> 8);
            buf[p++] = (byte) len;

            if (boolVal) {
                buf[p++] = '1';
            } else {
                buf[p++] = '0';
            }
            pos = p;
        }
    }

    /**
     * Copies each char as one byte behind a length prefix; a char of 256 or above fails with error
     * 6008, so len chars give len bytes and the prefix can be written first.
     */
    public void writeAsciiString(String str) throws SQLException {
        int len = str.length();
        char[] chars = StringChars.chars(str);
        int off = StringChars.offset(str);

        int p = pos;
        if (p + 4 + len > limit) {
            flushBuffer();
            try {
                tempStore.setLength(tempOffset, len);
                tempOffset += 4;
                int blockLen;
                int done = 0;
                while (done < len) {
                    // Each block fills at most the whole buffer, which is empty after the flush.
                    if (len - done > limit) {
                        blockLen = limit;
                    } else {
                        blockLen = len - done;
                    }
                    p = 0;
                    for (int ix = 0; ix < blockLen; ++ix) {
                        if ((chars[off + done + ix] >> 8) != 0) throw connection.errors.error(6008);
                        buf[p++] = (byte) chars[off + done + ix];
                    }
                    tempStore.write(tempOffset, buf, 0, blockLen);
                    tempOffset += blockLen;
                    done += blockLen;
                }
            } catch (SQLException e) {
                // Rethrown as is so that error 6008 is not rewrapped as 6001.
                throw e;
            } catch (Exception e) {
                throw connection.errors.error(6001, new String[] {e.getMessage()});
            }
        } else {
            buf[p] = (byte) (len >> 24);
            buf[p + 1] = (byte) (len >> 16);
            buf[p + 2] = (byte) (len >> 8);
            buf[p + 3] = (byte) len;

            p += 4;
            for (int ix = 0; ix < len; ++ix) {
                if ((chars[off + ix] >> 8) != 0) throw connection.errors.error(6008);
                buf[p++] = (byte) chars[off + ix];
            }
            pos = p;
        }
    }

    /**
     * Reserves a 4-byte length slot, encodes the string after it with encodeChars, then fills the
     * slot with the encoded byte count.
     */
    public void writeEncodedString(String str, Codec codec) throws SQLException {
        int len = str.length();
        char[] chars = StringChars.chars(str);
        int off = StringChars.offset(str);

        try {
            // Flushing first keeps the 4-byte slot whole within buf.
            if (pos + 4 > limit) flushBuffer();
            int cntOffset = pos;
            pos += 4;
            long start = tempOffset;
            len = this.encodeChars(chars, off, len);
            // A changed tempOffset means a flush during encoding took the slot along; its absolute
            // offset is start + cntOffset, so start 0 and cntOffset 8000 put it at 8000 in the
            // store.
            if (start != tempOffset) {
                tempStore.setLength(start + cntOffset, len);
            } else {
                buf[cntOffset++] = (byte) (len >> 24);
                buf[cntOffset++] = (byte) (len >> 16);
                buf[cntOffset++] = (byte) (len >> 8);
                buf[cntOffset++] = (byte) len;
            }
        }
        catch (EncodingException e) {
            throw connection.errors.error(e);
        }
        catch (com.seltera.greenplumutil.UtilException e) {
            // the length of a string moved to the temp store
            throw connection.errors.error(6001, new String[] {e.getMessage()});
        }
    }
}
