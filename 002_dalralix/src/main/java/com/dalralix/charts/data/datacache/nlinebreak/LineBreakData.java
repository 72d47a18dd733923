/*
 * Line-break bar that adds a direction, a wick price and a turnaround price to the shared
 * aggregation fields. It serialises to a fixed-size binary record, where a null value is written
 * as a sentinel and read back as null.
 */
package com.dalralix.charts.data.datacache.nlinebreak;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;

public class LineBreakData extends AbstractPriceAggregationData implements ILineBreak {

    /**
     * Null while the direction is undecided, as for a bootstrap line that has not yet completed.
     */
    private Boolean rising;
    
    /**
     * last higher or lower value depending on the bar direction
     */
    private Double wickPrice;
    
    /**
     * The price that should be exceeded to turnaround the direction of the bar
     * <==> the price that confirms that there was a direction turn
     */
    private Double turnaroundPrice;
    
    public LineBreakData() {
    }

    public LineBreakData(long time,
                         long endTime,
                         double open, double close, double low, double high, double vol,
                         long formedElementsCount,
                         Boolean rising, Double wickPrice, Double turnaroundPrice) {
        super(time, endTime, open, close, low, high, vol, formedElementsCount);
        this.wickPrice = wickPrice;
        this.rising = rising;
        this.turnaroundPrice = turnaroundPrice;
    }

    /**
     * @return the wickPrice
     */
    @Override
    public Double getWickPrice() {
        return wickPrice;
    }

    /**
     * @param wickPrice the wickPrice to set
     */
    public void setWickPrice(Double wickPrice) {
        this.wickPrice = wickPrice;
    }
    
    @Override
    public Boolean isRising() {
        return rising;
    }

    /**
     * @param rising the rising to set
     */
    public void setRising(Boolean rising) {
        this.rising = rising;
    }

    /**
     * @return the turnaroundPrice
     */
    @Override
    public Double getTurnaroundPrice() {
        return turnaroundPrice;
    }

    /**
     * @param turnaroundPrice the turnaroundPrice to set
     */
    public void setTurnaroundPrice(Double turnaroundPrice) {
        this.turnaroundPrice = turnaroundPrice;
    }
    
    @Override
    public LineBreakData clone() {
        return (LineBreakData) super.clone();
    }

    @Override
    public void fromBytes(int version, long fileStartTime, double pipValue, byte[] bytes, int off) {
        // After the general fields come an 8-byte wick at off, a 1-byte direction at off+8 and an
        // 8-byte turnaround at off+9; this layout must match toBytes.
        off = fromBytesGeneral(version, pipValue, bytes, off);
        
        wickPrice = this.getDouble(bytes, off);
        // Double.MIN_VALUE is the null sentinel, so a stored value that happens to equal it also
        // comes back as null.
        if (wickPrice == Double.MIN_VALUE) {
            wickPrice = null; //no value case
        }
        Byte isRisingB = this.getByte(bytes, off + 8);
        // Byte.MIN_VALUE marks an unset direction; any other byte is decoded as a boolean.
        if (isRisingB == Byte.MIN_VALUE) { //means not set
            rising = null;
        } else {
            rising = this.getBoolean(bytes, off + 8);
        }
        turnaroundPrice = this.getDouble(bytes, off + 8 + 1);
        if (turnaroundPrice == Double.MIN_VALUE) {
            turnaroundPrice = null; //no value case
        }
    }

    @Override
    public void toBytes(int version, long fileStartTime, double pipValue, byte[] buff, int off) {
        // The whole record must fit before anything is written, so a short buffer is never partly
        // overwritten.
        if (buff.length < (off + getBytesCount(version))) {
            throw new ArrayIndexOutOfBoundsException("Buffer too short");
        }
        off = toBytesGeneral(version, pipValue, buff, off);
        
        // Each null is written as the sentinel that fromBytes maps back to null, keeping the field
        // widths fixed.
        if (wickPrice != null) {
            off = putDouble(buff, off, wickPrice);
        } else {
            off = putDouble(buff, off, Double.MIN_VALUE);
        }
        if (rising != null) {
            off = putBoolean(buff, off, rising);
        } else {
            off = putByte(buff, off, Byte.MIN_VALUE); //means NA
        }
        if (turnaroundPrice != null) {
            off = putDouble(buff, off, turnaroundPrice);
        } else {
            off = putDouble(buff, off, Double.MIN_VALUE);
        }
    }

    @Override
    public int getBytesCount(int version) {
        // Same size for every version; getLength must return the same value.
        return 74;
    }
    
    public static int getLength(int version){
        return 74;
    }
}
