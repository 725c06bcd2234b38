package com.seltera.jdbc.greenplumbase;

/**
 * The counting BinaryStreamParam and CharacterStreamParam share: the units (bytes or characters)
 * delivered since prepare, against the length when it is known (-1: to the end) and a maximum
 * field size the caller passes in (-1: no limit).
 */
final class StreamLimit {
    private static String footprint = "$Revision: #1 $";
    private final long length;
    private long count;

    StreamLimit(long length) {
        this.length = length;
    }

    /** The number of units the stream delivers under the maximum max, or -1 when it is not known. */
    long getLength(long max) {
        if (length == -1L) {
            return -1L;
        }
        return max != -1L && max < length ? max : length;
    }

    /** Starts counting the delivered data afresh. */
    void reset() {
        count = 0;
    }

    /** Adds n delivered units (a single read's n when it is positive) and returns n. */
    int counted(int n) {
        if (n > 0) {
            count += n;
        }
        return n;
    }

    /** Adds the n units a skip passed over and returns n. */
    long skipped(long n) {
        count += n;
        return n;
    }

    /** The number of units still to deliver under the maximum max. */
    long remaining(long max) {
        long left = Long.MAX_VALUE;
        if (length != -1L) {
            left = length - count;
        }
        if (max != -1L) {
            left = Math.min(left, max - count);
        }
        return left;
    }

    /**
     * How many units a read of len units may ask for under the maximum max: 0 when len is 0, -1 when
     * nothing is left.
     */
    int allowance(int len, long max) {
        if (len == 0) {
            return 0;
        }
        long left = remaining(max);
        if (left <= 0) {
            return -1;
        }
        return (int) Math.min(len, left);
    }
}
