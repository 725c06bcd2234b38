package com.seltera.greenplumutil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Random-access storage for a message too long for the packet buffer. Data is kept in blocks of
 * blockKb kilobytes; the first maxMemoryBlocks blocks stay in memory, further ones go to a temporary
 * file. readChunk gives the data back block by block for sending.
 */
public class TempStore {

    private static String footprint = "$Revision: #1 $";

    private final int blockSize;
    private final int maxMemoryBlocks;
    private final ArrayList<byte[]> blocks = new ArrayList<byte[]>();
    private File file;
    private RandomAccessFile raf;
    private byte[] chunk;
    private final byte[] four = new byte[4];

    /**
     * @param maxMemoryBlocks The number of blocks kept in memory before a temporary file is used.
     * @param blockKb         The block size in kilobytes.
     */
    public TempStore(int maxMemoryBlocks, int blockKb) {
        this.maxMemoryBlocks = Math.max(maxMemoryBlocks, 1);
        this.blockSize = Math.max(blockKb, 1) << 10;
    }

    private long memoryLimit() {
        return (long) maxMemoryBlocks * blockSize;
    }

    /**
     * Writes bytes at an offset, growing the store as needed.
     *
     * @return The number of bytes written, len.
     * @throws UtilException When the temporary file cannot be written.
     */
    public int write(long offset, byte[] b, int off, int len) throws UtilException {
        int done = 0;
        while (done < len) {
            long pos = offset + done;
            if (pos < memoryLimit()) {
                int index = (int) (pos / blockSize);
                while (blocks.size() <= index) {
                    blocks.add(new byte[blockSize]);
                }
                int inBlock = (int) (pos % blockSize);
                int n = Math.min(len - done, blockSize - inBlock);
                System.arraycopy(b, off + done, blocks.get(index), inBlock, n);
                done += n;
            } else {
                try {
                    RandomAccessFile f = file();
                    f.seek(pos - memoryLimit());
                    f.write(b, off + done, len - done);
                } catch (IOException e) {
                    throw new UtilException(1084, e.getMessage());
                }
                done = len;
            }
        }
        return len;
    }

    /**
     * Writes a 4-byte big-endian length at an offset.
     *
     * @throws UtilException When the temporary file cannot be written.
     */
    public void setLength(long offset, int length) throws UtilException {
        four[0] = (byte) (length >> 24);
        four[1] = (byte) (length >> 16);
        four[2] = (byte) (length >> 8);
        four[3] = (byte) length;
        write(offset, four, 0, 4);
    }

    /**
     * Copies a stream to its end into the store from an offset.
     *
     * @return The number of bytes copied.
     * @throws UtilException When the stream or the temporary file fails.
     */
    public long transferFrom(long offset, InputStream in) throws UtilException {
        byte[] b = new byte[blockSize];
        long total = 0;
        try {
            int n;
            while ((n = in.read(b, 0, b.length)) != -1) {
                write(offset + total, b, 0, n);
                total += n;
            }
        } catch (IOException e) {
            throw new UtilException(1084, e.getMessage());
        }
        return total;
    }

    /**
     * Returns the block that starts at a block-aligned offset; its length is the block size.
     * A block from the file is read into a buffer reused by the next call.
     *
     * @throws UtilException When the temporary file cannot be read.
     */
    public byte[] readChunk(long offset) throws UtilException {
        if (offset < memoryLimit()) {
            int index = (int) (offset / blockSize);
            while (blocks.size() <= index) {
                blocks.add(new byte[blockSize]);
            }
            return blocks.get(index);
        }
        if (chunk == null) {
            chunk = new byte[blockSize];
        }
        try {
            RandomAccessFile f = file();
            long pos = offset - memoryLimit();
            f.seek(pos);
            int done = 0;
            while (done < chunk.length) {
                int n = f.read(chunk, done, chunk.length - done);
                if (n == -1) break;
                done += n;
            }
        } catch (IOException e) {
            throw new UtilException(1084, e.getMessage());
        }
        return chunk;
    }

    /**
     * Ends the use of the stored data. The temporary file is always deleted; with freeMemory the
     * memory blocks are dropped too, otherwise they are kept for the next message.
     */
    public void release(boolean freeMemory) {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                // ignore
            }
            raf = null;
        }
        if (file != null) {
            if (!file.delete()) {
                file.deleteOnExit();
            }
            file = null;
        }
        chunk = null;
        if (freeMemory) {
            blocks.clear();
        }
    }

    private RandomAccessFile file() throws IOException {
        if (raf == null) {
            file = File.createTempFile("gpjdbc", ".tmp");
            file.deleteOnExit();
            raf = new RandomAccessFile(file, "rw");
        }
        return raf;
    }
}
