/*
 * Shared value type for the price-aggregated bars: public price, volume and count fields, two
 * completion flags and the time of the element that finished the bar. toBytes and fromBytes store
 * the general part as a fixed big-endian record at an offset in a caller's buffer, using the put
 * and get helpers that subclasses can reuse for their own parts. The order of writes in
 * toBytesGeneral has to match the offsets read in fromBytesGeneral.
 */
package com.dalralix.charts.data.datacache.priceaggregation;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.charts.data.datacache.Data;

/**
 * Base of the price-aggregated bars (range, renko, tick, point and figure, line break and kagi
 * bars): prices and volume, the time of the last element and how many elements formed the bar.
 * <p>
 * Its general binary part takes 57 bytes: time and end time (8 bytes each), open, close, low and
 * high (8 bytes each), volume (4-byte float), the formed elements count (4 bytes) and a flags byte
 * (finished from the end, last bar in the base period).
 */
public abstract class AbstractPriceAggregationData extends Data implements IPriceAggregationBar {

    /**
     * Layout: two longs and four doubles take 48 bytes, the float volume and int count take 4
     * each, and the flags take 1, for 57 in all.
     */
    public static final int GENERAL_BYTES_COUNT = 57;

    /**
     * Bit values in the stored flags byte; they can be combined, so a value of 3 means both flags
     * are set.
     */
    private static final int FINISHED_FROM_THE_END = 1;
    private static final int LAST_BAR_IN_THE_BASE_PERIOD = 2;

    public long endTime;
    public double open;
    public double close;
    public double low;
    public double high;
    public double vol;
    /**
     * Stored as an int, so only counts that fit in an int survive a round trip through the byte
     * form.
     */
    public long formedElementsCount;

    /**
     * Time of the element that finished this bar; Long.MIN_VALUE while it is not known.
     */
    private long elementTimeFinishedCurrentBar = Long.MIN_VALUE;
    private boolean finishedFromTheEnd;
    private boolean lastBarInTheBasePeriod;

    /**
     * Leaves every field at its default, ready for fromBytes to fill it.
     */
    public AbstractPriceAggregationData() {
    }

    public AbstractPriceAggregationData(long time, long endTime, double open, double close, double low, double high, double vol, long formedElementsCount) {
        super(time);
        this.endTime = endTime;
        this.open = open;
        this.close = close;
        this.low = low;
        this.high = high;
        this.vol = vol;
        this.formedElementsCount = formedElementsCount;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    @Override
    public long getFormedElementsCount() {
        return formedElementsCount;
    }

    public void setFormedElementsCount(long formedElementsCount) {
        this.formedElementsCount = formedElementsCount;
    }

    public long getElementTimeFinishedCurrentBar() {
        return elementTimeFinishedCurrentBar;
    }

    public void setElementTimeFinishedCurrentBar(long elementTimeFinishedCurrentBar) {
        this.elementTimeFinishedCurrentBar = elementTimeFinishedCurrentBar;
    }

    /**
     * @return true when the bar was completed by its own rule (the price or count limit), not by
     *         the end of the data or of a period
     */
    public boolean isFinishedFromTheEnd() {
        return finishedFromTheEnd;
    }

    public void setFinishedFromTheEnd(boolean finishedFromTheEnd) {
        this.finishedFromTheEnd = finishedFromTheEnd;
    }

    /**
     * @return true when the bar was closed because its base period (trading session) ended
     */
    public boolean isLastBarInTheBasePeriod() {
        return lastBarInTheBasePeriod;
    }

    public void setLastBarInTheBasePeriod(boolean lastBarInTheBasePeriod) {
        this.lastBarInTheBasePeriod = lastBarInTheBasePeriod;
    }

    /**
     * Narrows the result of the inherited clone to this type.
     */
    @Override
    public AbstractPriceAggregationData clone() {
        return (AbstractPriceAggregationData) super.clone();
    }

    /**
     * Subclasses that store more data override this, and toBytes uses it for the length check.
     */
    @Override
    public int getBytesCount(int version) {
        return GENERAL_BYTES_COUNT;
    }

    @Override
    public void toBytes(int version, long fileStartTime, double pipValue, byte[] buff, int off) {
        // The check runs against the whole record length before any byte is written, so a short
        // buffer is never partly overwritten.
        if (buff.length < off + getBytesCount(version)) {
            throw new ArrayIndexOutOfBoundsException("Buffer too short");
        }
        toBytesGeneral(version, pipValue, buff, off);
    }

    @Override
    public void fromBytes(int version, long fileStartTime, double pipValue, byte[] bytes, int off) {
        // No length check is done on reading; a short array fails with the index error from the
        // first read beyond its end.
        fromBytesGeneral(version, pipValue, bytes, off);
    }

    /**
     * Writes the general part.
     *
     * @return the offset after it
     */
    protected int toBytesGeneral(int version, double pipValue, byte[] buff, int off) {
        off = putLong(buff, off, time);
        off = putLong(buff, off, endTime);
        off = putDouble(buff, off, open);
        off = putDouble(buff, off, close);
        off = putDouble(buff, off, low);
        off = putDouble(buff, off, high);
        // Volume is narrowed to a float, so precision beyond a float is lost.
        off = putInt(buff, off, Float.floatToIntBits((float) vol));
        off = putInt(buff, off, (int) formedElementsCount);
        // Example: finished from the end but not last in the period gives 1, and both flags give
        // 3.
        int flags = (finishedFromTheEnd ? FINISHED_FROM_THE_END : 0) | (lastBarInTheBasePeriod ? LAST_BAR_IN_THE_BASE_PERIOD : 0);
        return putByte(buff, off, (byte) flags);
    }

    /**
     * Reads the general part.
     *
     * @return the offset after it
     */
    protected int fromBytesGeneral(int version, double pipValue, byte[] bytes, int off) {
        time = getLong(bytes, off);
        endTime = getLong(bytes, off + 8);
        open = getDouble(bytes, off + 16);
        close = getDouble(bytes, off + 24);
        low = getDouble(bytes, off + 32);
        high = getDouble(bytes, off + 40);
        // The float goes through its decimal string and not a direct widening. A stored 0.1f
        // therefore reads back as 0.1 rather than 0.10000000149011612.
        vol = Double.valueOf(Float.toString(Float.intBitsToFloat(getInt(bytes, off + 48))));
        // A count written from a value above the int range comes back as the truncated, possibly
        // negative int.
        formedElementsCount = getInt(bytes, off + 52);
        // The byte is sign-extended into the int, but the two low bits that are tested are
        // unchanged.
        int flags = bytes[off + 56];
        finishedFromTheEnd = (flags & FINISHED_FROM_THE_END) != 0;
        lastBarInTheBasePeriod = (flags & LAST_BAR_IN_THE_BASE_PERIOD) != 0;
        return off + GENERAL_BYTES_COUNT;
    }

    protected int putLong(byte[] b, int off, long v) {
        // Most significant byte first: the loop fills the last position with the lowest byte and
        // shifts the value right each time.
        for (int i = 7; i >= 0; i--) {
            b[off + i] = (byte) (v & 0xFF);
            v >>>= 8;
        }
        return off + 8;
    }

    protected long getLong(byte[] b, int off) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            // Masking with 0xFF stops sign extension of negative bytes. For example, the bytes 01
            // 2C at the end give 300.
            v = (v << 8) | (b[off + i] & 0xFF);
        }
        return v;
    }

    protected int putInt(byte[] b, int off, int v) {
        for (int i = 3; i >= 0; i--) {
            b[off + i] = (byte) (v & 0xFF);
            v >>>= 8;
        }
        return off + 4;
    }

    protected int getInt(byte[] b, int off) {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = (v << 8) | (b[off + i] & 0xFF);
        }
        return v;
    }

    protected int putDouble(byte[] b, int off, double v) {
        return putLong(b, off, Double.doubleToLongBits(v));
    }

    protected double getDouble(byte[] b, int off) {
        return Double.longBitsToDouble(getLong(b, off));
    }

    protected int putByte(byte[] b, int off, byte v) {
        b[off] = v;
        return off + 1;
    }

    protected Byte getByte(byte[] b, int off) {
        return b[off];
    }

    protected int putBoolean(byte[] b, int off, Boolean v) {
        // Three-valued encoding: null is stored as Byte.MIN_VALUE, true as 1 and false as 0.
        return putByte(b, off, v == null ? Byte.MIN_VALUE : (byte) (v ? 1 : 0));
    }

    protected Boolean getBoolean(byte[] b, int off) {
        // When reading, any byte other than Byte.MIN_VALUE and 0 counts as true.
        return b[off] == Byte.MIN_VALUE ? null : b[off] != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only objects of the same concrete class can be equal, so bars of two different kinds
        // never compare equal even when their fields match.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        AbstractPriceAggregationData other = (AbstractPriceAggregationData) obj;
        // The flags and the finishing element time are not compared. Doubles are compared with ==,
        // so a NaN field makes a bar unequal to every other bar.
        return time == other.time && endTime == other.endTime && open == other.open && close == other.close && low == other.low
                && high == other.high && vol == other.vol && formedElementsCount == other.formedElementsCount;
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals compares, so equal bars always get equal hash codes.
        return Long.hashCode(time) * 31 + Long.hashCode(endTime) * 17 + Double.hashCode(close);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[time=" + time + ", endTime=" + endTime + ", O=" + open + ", C=" + close + ", L=" + low
                + ", H=" + high + ", V=" + vol + ", elements=" + formedElementsCount + "]";
    }
}
