package com.dalralix.charts.data.datacache;

import com.dalralix.api.impl.TimedData;

/**
 * Base of the cached feed elements (ticks, candles and price-aggregated bars): a time and the
 * binary form the cache files use. Prices are stored as tenths of a pip in 4-byte ints, volumes
 * as 4-byte floats and times as offsets from the start of the chunk.
 */
public abstract class Data implements TimedData, Cloneable {

    public long time;

    public Data() {
    }

    public Data(long time) {
        this.time = time;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * @return the number of bytes one element takes in a cache file of the given version
     */
    public abstract int getBytesCount(int version);

    public abstract void toBytes(int version, long firstChunkCandle, double pipValue, byte[] buffer, int offset);

    public abstract void fromBytes(int version, long firstChunkCandle, double pipValue, byte[] buffer, int offset);

    @Override
    public Data clone() {
        try {
            return (Data) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static int putPrice(byte[] buffer, int offset, double price, double pipValue) {
        return FileCacheUtils.putInt(buffer, offset, (int) Math.round(price / pipValue * 10));
    }

    protected static double getPrice(byte[] buffer, int offset, double pipValue) {
        double price = FileCacheUtils.getInt(buffer, offset) / 10d * pipValue;
        return Math.round(price * 100000000d) / 100000000d;
    }

    protected static double getVolume(byte[] buffer, int offset) {
        return Double.valueOf(Float.toString(FileCacheUtils.getFloat(buffer, offset)));
    }
}
