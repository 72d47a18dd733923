/*
 * Holds one tick and stores it as a fixed 20-byte record in a cache chunk. The time is written as
 * an int offset from the chunk's first candle, ask and bid go through the base class's price
 * encoding, and both volumes are written as floats. The depth arrays are optional; when one is
 * absent, its getter returns a one-element array holding the top price or volume. Only the top
 * values are written to bytes, so depth does not survive a toBytes and fromBytes round trip.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.ITick;

import java.util.Arrays;

/**
 * One tick: ask, bid and their volumes (in millions), with the market depth when it is known.
 */
public class TickData extends Data implements ITick {

    /**
     * Sum of the record's parts, at the offsets fromBytes reads: 4 bytes of time offset, 4 per
     * price and 4 per float volume, so 4 + 4 + 4 + 4 + 4 = 20.
     */
    public static final int BYTES_COUNT = 20;

    public double ask;
    public double bid;
    public double askVol;
    public double bidVol;
    /**
     * Depth arrays are null when no depth is known. The constructor stores the caller's arrays as
     * given, without copying them.
     */
    public double[] asks;
    public double[] bids;
    public double[] askVolumes;
    public double[] bidVolumes;

    public TickData() {
    }

    public TickData(long time, double ask, double bid, double askVol, double bidVol) {
        super(time);
        this.ask = ask;
        this.bid = bid;
        this.askVol = askVol;
        this.bidVol = bidVol;
    }

    public TickData(long time, double ask, double bid, double askVol, double bidVol, double[] asks, double[] bids, double[] askVolumes, double[] bidVolumes) {
        this(time, ask, bid, askVol, bidVol);
        this.asks = asks;
        this.bids = bids;
        this.askVolumes = askVolumes;
        this.bidVolumes = bidVolumes;
    }

    @Override
    public double getAsk() {
        return ask;
    }

    @Override
    public double getBid() {
        return bid;
    }

    @Override
    public double getAskVolume() {
        return askVol;
    }

    @Override
    public double getBidVolume() {
        return bidVol;
    }

    @Override
    public double[] getAsks() {
        // With no depth, each call returns a new array, so writing to it leaves the tick
        // unchanged. With depth, the stored array itself is returned.
        return asks == null ? new double[] {ask} : asks;
    }

    @Override
    public double[] getBids() {
        return bids == null ? new double[] {bid} : bids;
    }

    @Override
    public double[] getAskVolumes() {
        return askVolumes == null ? new double[] {askVol} : askVolumes;
    }

    @Override
    public double[] getBidVolumes() {
        return bidVolumes == null ? new double[] {bidVol} : bidVolumes;
    }

    @Override
    public int getBytesCount(int version) {
        return BYTES_COUNT;
    }

    @Override
    public void toBytes(int version, long firstChunkCandle, double pipValue, byte[] buffer, int offset) {
        // The cast to int requires the tick to lie less than 2^31 ms, about 24.8 days, after
        // firstChunkCandle.
        offset = FileCacheUtils.putInt(buffer, offset, (int) (time - firstChunkCandle));
        offset = putPrice(buffer, offset, ask, pipValue);
        offset = putPrice(buffer, offset, bid, pipValue);
        offset = FileCacheUtils.putFloat(buffer, offset, (float) askVol);
        // Float casts keep about 7 significant digits of each volume.
        FileCacheUtils.putFloat(buffer, offset, (float) bidVol);
    }

    @Override
    public void fromBytes(int version, long firstChunkCandle, double pipValue, byte[] buffer, int offset) {
        // Offsets 4, 8, 12 and 16 follow the write order in toBytes. The version argument is not
        // read.
        time = firstChunkCandle + FileCacheUtils.getInt(buffer, offset);
        ask = getPrice(buffer, offset + 4, pipValue);
        bid = getPrice(buffer, offset + 8, pipValue);
        askVol = getVolume(buffer, offset + 12);
        bidVol = getVolume(buffer, offset + 16);
    }

    @Override
    public TickData clone() {
        // Depth arrays are cloned so that the copy and the original do not share them.
        TickData clone = (TickData) super.clone();
        clone.asks = asks == null ? null : asks.clone();
        clone.bids = bids == null ? null : bids.clone();
        clone.askVolumes = askVolumes == null ? null : askVolumes.clone();
        clone.bidVolumes = bidVolumes == null ? null : bidVolumes.clone();
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TickData)) {
            return false;
        }
        TickData other = (TickData) obj;
        // Depth volumes take no part in equality. Only ask and bid depth are compared.
        return time == other.time && ask == other.ask && bid == other.bid && askVol == other.askVol && bidVol == other.bidVol
                && Arrays.equals(asks, other.asks) && Arrays.equals(bids, other.bids);
    }

    @Override
    public int hashCode() {
        // Uses time, ask and bid only, which equals also compares, so equal ticks get equal
        // hashes.
        return Long.hashCode(time) * 31 + Double.hashCode(ask) * 7 + Double.hashCode(bid);
    }

    @Override
    public String toString() {
        return "TickData[time=" + time + ", ask=" + ask + ", bid=" + bid + ", askVol=" + askVol + ", bidVol=" + bidVol + "]";
    }
}
