/*
 * One candle of one side as a plain value with public fields and the IBar getters over them. It
 * also has a fixed 24-byte record form: toBytes writes it into a buffer at an offset and fromBytes
 * reads the same layout back, so both calls must get the same first chunk candle time and pip
 * value. equals compares every field, while hashCode uses only time and close.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.IBar;

/**
 * One candle of one offer side: start time, open, close, low, high and volume (in millions).
 */
public class CandleData extends Data implements IBar {

    /**
     * Four bytes for the time offset, four for each of the four prices and four for the float
     * volume: the offsets 0, 4, 8, 12, 16 and 20 read in fromBytes end at 24, whatever version is
     * asked for.
     */
    public static final int BYTES_COUNT = 24;

    public double open;
    public double close;
    public double low;
    public double high;
    public double vol;

    public CandleData() {
    }

    public CandleData(long time, double open, double close, double low, double high, double vol) {
        super(time);
        this.open = open;
        this.close = close;
        this.low = low;
        this.high = high;
        this.vol = vol;
    }

    @Override
    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    @Override
    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    @Override
    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    @Override
    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    @Override
    public double getVolume() {
        return vol;
    }

    public void setVolume(double vol) {
        this.vol = vol;
    }

    /**
     * A flat candle had no trades: no volume and one price.
     */
    public boolean isFlat() {
        // For example open, close, low and high all 1.2 with vol 0 is flat; any volume, or one
        // price that differs, is not.
        return vol == 0 && open == close && open == low && open == high;
    }

    @Override
    public int getBytesCount(int version) {
        return BYTES_COUNT;
    }

    @Override
    public void toBytes(int version, long firstChunkCandle, double pipValue, byte[] buffer, int offset) {
        // The time is kept as an int difference from firstChunkCandle, so the candle must lie
        // within the int range of that time; fromBytes adds the difference back.
        offset = FileCacheUtils.putInt(buffer, offset, (int) (time - firstChunkCandle));
        offset = putPrice(buffer, offset, open, pipValue);
        offset = putPrice(buffer, offset, close, pipValue);
        offset = putPrice(buffer, offset, low, pipValue);
        offset = putPrice(buffer, offset, high, pipValue);
        // The volume is narrowed to a float, so it reads back with float precision only.
        FileCacheUtils.putFloat(buffer, offset, (float) vol);
    }

    @Override
    public void fromBytes(int version, long firstChunkCandle, double pipValue, byte[] buffer, int offset) {
        time = firstChunkCandle + FileCacheUtils.getInt(buffer, offset);
        open = getPrice(buffer, offset + 4, pipValue);
        close = getPrice(buffer, offset + 8, pipValue);
        low = getPrice(buffer, offset + 12, pipValue);
        high = getPrice(buffer, offset + 16, pipValue);
        vol = getVolume(buffer, offset + 20);
    }

    @Override
    public CandleData clone() {
        return (CandleData) super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        CandleData other = (CandleData) obj;
        return time == other.time && open == other.open && close == other.close && low == other.low && high == other.high && vol == other.vol;
    }

    @Override
    public int hashCode() {
        // Objects that are equal by equals have the same time and close, so hashing just these two
        // stays consistent with equals.
        return Long.hashCode(time) * 31 + Double.hashCode(close);
    }

    @Override
    public String toString() {
        return "CandleData[time=" + time + ", O=" + open + ", C=" + close + ", L=" + low + ", H=" + high + ", V=" + vol + "]";
    }
}
