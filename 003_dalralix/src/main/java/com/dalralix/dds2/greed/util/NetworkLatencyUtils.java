/*
 * Keeps the last 100 latency samples in a fixed ring buffer and reports either their plain mean or
 * a mean weighted toward the newest samples. Every method is synchronized on the class, so a
 * reader never sees a sample written without its index advance.
 */
package com.dalralix.dds2.greed.util;

public class NetworkLatencyUtils {

    private static final int MAX_SIZE = 100;

    private static class LatencyCache {
        private int index;
        private long[] cache;

        public LatencyCache(int size) {
            this.cache = new long[size];
        }
    }

    private static final LatencyCache latency = new LatencyCache(MAX_SIZE);

    public static synchronized void addLatency(long time) {
        // Writes at the current slot, then wraps to 0 after slot 99, so the 101st sample
        // overwrites the first.
        latency.cache[latency.index++] = time;
        if (latency.index >= latency.cache.length) {
            latency.index = 0;
        }
    }

    public static synchronized long getLatency() {
        long latencySum = 0;
        int denominator = 0;
        for (long latencyValue : latency.cache) {
            // Slots that were never written still hold 0, so they are skipped along with any
            // non-positive sample; with nothing counted the result is 0.
            if (latencyValue > 0) {
                latencySum += latencyValue;
                denominator++;
            }
        }
        long result = 0;
        if (denominator > 0) {
            result = latencySum / denominator;
        }
        return result;
    }

    public static synchronized long getWeightedLatency() {
        int index = latency.index;
        long nominator = 0;
        int denominator = 0;
        // Walks backwards from the newest sample, which gets weight 100, the one before it 99, and
        // so on. For example, newest 10 and previous 20 give (100*10 + 99*20) / 199 = 2980 / 199 =
        // 14 after integer division.
        for (int weight = MAX_SIZE; weight > 0; weight--) {
            if (--index < 0) {
                index = latency.cache.length - 1;
            }
            long latencyValue = latency.cache[index];
            if (latencyValue > 0) {
                denominator += weight;
                nominator += weight * latency.cache[index];
            }
        }
        long result = 0;
        if (denominator > 0) {
            result = nominator / denominator;
        }
        return result;
    }

}
