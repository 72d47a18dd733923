package com.dalralix.charts.data.datacache.nisonrenko;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;

/**
 * A renko brick: open and close are one brick size apart. An indication brick is the one still
 * forming: its close is the last price and it becomes a brick only when that price reaches a
 * brick size. Its binary form adds the indication flag (1 byte) to the general part.
 */
public class RenkoData extends AbstractPriceAggregationData implements IRenkoBar {

    private boolean indicationRenko;

    public RenkoData() {
    }

    public RenkoData(long time, long endTime, double open, double close, double low, double high, double vol, long formedElementsCount) {
        super(time, endTime, open, close, low, high, vol, formedElementsCount);
    }

    public boolean isIndicationRenko() {
        return indicationRenko;
    }

    public void setIndicationRenko(boolean indicationRenko) {
        this.indicationRenko = indicationRenko;
    }

    /**
     * @return true for a rising brick
     */
    public boolean isRising() {
        return close >= open;
    }

    @Override
    public RenkoData clone() {
        return (RenkoData) super.clone();
    }

    @Override
    public int getBytesCount(int version) {
        return GENERAL_BYTES_COUNT + 1;
    }

    @Override
    public void toBytes(int version, long fileStartTime, double pipValue, byte[] buff, int off) {
        if (buff.length < off + getBytesCount(version)) {
            throw new ArrayIndexOutOfBoundsException("Buffer too short");
        }
        off = toBytesGeneral(version, pipValue, buff, off);
        putBoolean(buff, off, indicationRenko);
    }

    @Override
    public void fromBytes(int version, long fileStartTime, double pipValue, byte[] bytes, int off) {
        off = fromBytesGeneral(version, pipValue, bytes, off);
        indicationRenko = Boolean.TRUE.equals(getBoolean(bytes, off));
    }
}
