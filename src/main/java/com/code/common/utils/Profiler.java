/*
 * Measures elapsed milliseconds per thread: begin() stores the current time in a ThreadLocal and
 * end() subtracts it. If end() runs on a thread where begin() was not called, the initial value is
 * taken at that first read, giving roughly zero.
 */
package com.code.common.utils;

/**
 * 耗时统计工具类
 */
public class Profiler {
    private final ThreadLocal<Long> time = ThreadLocal.withInitial(System::currentTimeMillis);
    private Profiler() {
    }

    public long begin() {
        // Removing first forces a fresh value for this thread before the set below.
        clear();
        long current = System.currentTimeMillis();
        time.set(current);
        return current;
    }

    public long end() {
        return System.currentTimeMillis() - time.get();
    }

    /**
     * Uses only the given start time and ignores the thread-local value.
     */
    public long end(long start) {
        return System.currentTimeMillis() - start;
    }

    public void clear() {
        time.remove();
    }

    public static Profiler newInstance() {
        return new Profiler();
    }

}
