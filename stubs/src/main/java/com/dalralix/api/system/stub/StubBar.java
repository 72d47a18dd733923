/*
 * Stand-in for the platform's history servers: one bar computed from the stand-in's ticks (a time
 * bar, a tick bar or a range bar).
 */
package com.dalralix.api.system.stub;

import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITickBar;

final class StubBar implements ITickBar, IRangeBar {

    private final long time;
    private final double open;
    private double high;
    private double low;
    private double close;
    private double volume;
    private long endTime;
    private long formedElementsCount;

    /**
     * A bar opened by one price; with volume 0 it is a flat bar, one without ticks.
     */
    StubBar(long time, double price, double volume) {
        this.time = time;
        this.open = price;
        this.high = price;
        this.low = price;
        this.close = price;
        this.volume = volume;
        this.endTime = time;
        this.formedElementsCount = volume == 0 ? 0 : 1;
    }

    void add(long tickTime, double price, double tickVolume) {
        endTime = tickTime;
        formedElementsCount++;
        high = Math.max(high, price);
        low = Math.min(low, price);
        close = price;
        volume += tickVolume;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public double getOpen() {
        return open;
    }

    @Override
    public double getHigh() {
        return high;
    }

    @Override
    public double getLow() {
        return low;
    }

    @Override
    public double getClose() {
        return close;
    }

    @Override
    public double getVolume() {
        return volume;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getFormedElementsCount() {
        return formedElementsCount;
    }

    @Override
    public String toString() {
        return time + " O" + open + " H" + high + " L" + low + " C" + close + " V" + volume;
    }
}
