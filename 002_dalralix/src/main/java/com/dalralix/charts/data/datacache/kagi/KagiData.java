/*
 * Adds direction, turnaround price and thick and thin spans to the general aggregated-bar fields,
 * and converts them to and from a fixed-size binary record. KagiCreator sets these fields while
 * the line grows. The binary layout written by toBytes is read back at fixed offsets by fromBytes,
 * so the two must change together.
 */
package com.dalralix.charts.data.datacache.kagi;

import com.dalralix.api.feed.IKagi;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;

/**
 * A kagi line from open to close. The yang span is the thick part of the line (above the last
 * shoulder), the yin span the thin part (below the last waist); each is {low, high}, or null when
 * the line has no such part. Its binary form adds the direction (1 byte), the turnaround price and
 * both spans (8 bytes each value) to the general part.
 */
public class KagiData extends AbstractPriceAggregationData implements IKagi {

    /**
     * Written in place of a null turnaround price or span, and read back as null.
     */
    private static final double NO_VALUE = Double.MIN_VALUE;

    private Boolean rising;
    private Double turnaroundPrice;
    private double[] yinSpan;
    private double[] yangSpan;

    public KagiData() {
    }

    public KagiData(long time, long endTime, double open, double close, double low, double high, double vol, long formedElementsCount,
            Boolean rising, Double turnaroundPrice) {
        super(time, endTime, open, close, low, high, vol, formedElementsCount);
        this.rising = rising;
        this.turnaroundPrice = turnaroundPrice;
    }

    @Override
    public Boolean isRising() {
        return rising;
    }

    public void setRising(Boolean rising) {
        this.rising = rising;
    }

    @Override
    public Double getTurnaroundPrice() {
        return turnaroundPrice;
    }

    public void setTurnaroundPrice(Double turnaroundPrice) {
        this.turnaroundPrice = turnaroundPrice;
    }

    public double[] getYinSpan() {
        return yinSpan;
    }

    public void setYinSpan(double[] yinSpan) {
        this.yinSpan = yinSpan;
    }

    public double[] getYangSpan() {
        return yangSpan;
    }

    public void setYangSpan(double[] yangSpan) {
        this.yangSpan = yangSpan;
    }

    @Override
    public KagiData clone() {
        KagiData clone = (KagiData) super.clone();
        // The spans are deep-copied so that changes to the clone's arrays leave this line's arrays
        // unchanged.
        clone.yinSpan = yinSpan == null ? null : yinSpan.clone();
        clone.yangSpan = yangSpan == null ? null : yangSpan.clone();
        return clone;
    }

    @Override
    public int getBytesCount(int version) {
        // The size is 41 bytes beyond the general part for every version: 1 for the direction, 8
        // for the turnaround price and 16 for each span.
        return GENERAL_BYTES_COUNT + 1 + 8 + 16 + 16;
    }

    @Override
    public void toBytes(int version, long fileStartTime, double pipValue, byte[] buff, int off) {
        // Checked before writing, so a short buffer is rejected before any byte is written.
        if (buff.length < off + getBytesCount(version)) {
            throw new ArrayIndexOutOfBoundsException("Buffer too short");
        }
        off = toBytesGeneral(version, pipValue, buff, off);
        // The order must match fromBytes: direction, turnaround price, yin span, yang span.
        off = putBoolean(buff, off, rising);
        off = putDouble(buff, off, turnaroundPrice == null ? NO_VALUE : turnaroundPrice);
        off = putSpan(buff, off, yinSpan);
        putSpan(buff, off, yangSpan);
    }

    private int putSpan(byte[] buff, int off, double[] span) {
        off = putDouble(buff, off, span == null ? NO_VALUE : span[0]);
        return putDouble(buff, off, span == null ? NO_VALUE : span[1]);
    }

    @Override
    public void fromBytes(int version, long fileStartTime, double pipValue, byte[] bytes, int off) {
        off = fromBytesGeneral(version, pipValue, bytes, off);
        rising = getBoolean(bytes, off);
        // The offsets follow the 1-byte direction: the turnaround price is at 1, the yin span at 9
        // and the yang span at 25.
        double turnaround = getDouble(bytes, off + 1);
        turnaroundPrice = turnaround == NO_VALUE ? null : turnaround;
        yinSpan = getSpan(bytes, off + 9);
        yangSpan = getSpan(bytes, off + 25);
    }

    private double[] getSpan(byte[] bytes, int off) {
        double low = getDouble(bytes, off);
        // Only the low value marks absence; the high value is read only when a span is present.
        return low == NO_VALUE ? null : new double[] {low, getDouble(bytes, off + 8)};
    }

    @Override
    public String toString() {
        return super.toString() + " " + (rising == null ? "-" : rising ? "up" : "down");
    }
}
