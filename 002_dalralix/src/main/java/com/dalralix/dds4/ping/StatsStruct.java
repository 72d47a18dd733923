/*
 * Accumulates a series of double samples into count, first, last, min, max and sum. Every read and
 * write of those fields is synchronized on the instance, so a reader never sees a half-applied
 * sample.
 */
package com.dalralix.dds4.ping;

/**
 * First, last, lowest, highest and mean of a series of samples.
 */
public class StatsStruct {

    private long count;
    private double first;
    private double last;
    private double min;
    private double max;
    private double sum;

    public synchronized void addValue(double value) {
        // The first sample seeds min and max, so no sentinel values are needed. For samples 3, 1,
        // 2 the result is first 3, last 2, min 1, max 3 and average 2.
        if (count == 0) {
            first = value;
            min = value;
            max = value;
        } else {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        last = value;
        sum += value;
        count++;
    }

    public synchronized long getCount() {
        return count;
    }

    public synchronized double getFirst() {
        return first;
    }

    public synchronized double getLast() {
        return last;
    }

    public synchronized double getMin() {
        return min;
    }

    public synchronized double getMax() {
        return max;
    }

    public synchronized double getAverage() {
        // An empty series reports 0 rather than dividing by zero.
        return count == 0 ? 0 : sum / count;
    }

    /**
     * Each rounded getter takes the lock once, through its plain getter; Math.round rounds halves
     * up, so 2.5 gives 3.
     */
    public long getRoundedFirst() {
        return Math.round(getFirst());
    }

    public long getRoundedLast() {
        return Math.round(getLast());
    }

    public long getRoundedMin() {
        return Math.round(getMin());
    }

    public long getRoundedMax() {
        return Math.round(getMax());
    }

    public long getRoundedAverage() {
        return Math.round(getAverage());
    }
}
