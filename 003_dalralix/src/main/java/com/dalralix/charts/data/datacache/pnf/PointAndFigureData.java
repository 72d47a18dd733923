/*
 * Holds one point-and-figure column. It stores the generic aggregated price fields plus a nullable
 * direction flag. The direction takes part in equality, hashing, text output and the fixed-size
 * binary form. Serialization writes the shared fields first and then the direction after them.
 */
package com.dalralix.charts.data.datacache.pnf;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;

public class PointAndFigureData extends AbstractPriceAggregationData implements IPointAndFigure{

    /**
     * Three states: null while the column is not formed yet, TRUE for rising and FALSE for
     * falling.
     */
    private Boolean rising;

    private static final int BYTES_COUNT_VER_1 = 1;
    public PointAndFigureData() {
    }
    public PointAndFigureData(long time, long endTime,double open, double close, double low, double high, double vol, long formedElementsCount, Boolean rising) {
        super(time, endTime, open, close, low, high, vol, formedElementsCount);
        this.rising = rising;
    }

    /**
     * Point & Figure box type
     * @return null - in case the type is not yet formed, true - for rising, false - for falling boxes
     */
    @Override
    public Boolean isRising() {
        return rising;
    }
    public void setRising(Boolean rising) {
        this.rising = rising;
    }
    @Override
    public PointAndFigureData clone() {
        return (PointAndFigureData)super.clone();
    }
    @Override
    public String toString() {
        // A rising column prints as "P&F: X", a falling one as "P&F: O" and an unformed one as
        // "P&F: -".
        String pf="P&F: "+(isRising() == null ? "-" : (Boolean.TRUE.equals(isRising()) ? "X" : "O"));
        return super.toString() +" "+ pf;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null direction adds 0, so unformed columns hash only by the inherited fields.
        result = prime * result + ((rising == null) ? 0 : rising.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The inherited fields are compared first, and the direction is checked only when they
        // already match.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        PointAndFigureData other = (PointAndFigureData) obj;
        if (rising == null) {
            if (other.rising != null)
                return false;
        } else if (!rising.equals(other.rising))
            return false;
        return true;
    }
    @Override
    public void fromBytes(int version, long fileStartTime, double pipValue,byte[] bytes, int off) {
        // fromBytesGeneral returns the offset just after the shared fields, so the direction is
        // read from the byte that follows them.
        off = fromBytesGeneral(version, pipValue, bytes,off);
        rising = getBoolean(bytes,off);
    }
    @Override
    public void toBytes(int version, long fileStartTime, double pipValue,byte[] buff, int off) {
        // The whole record length is checked before any write, so a short buffer is left unchanged
        // rather than partly filled.
        if(buff.length<off+getBytesCount(version)){
            throw new ArrayIndexOutOfBoundsException("Buffer too short");
        }
        off = toBytesGeneral(version, pipValue, buff, off);
        putBoolean(buff,off,rising);
    }
    @Override
    public int getBytesCount(int version) {
        // The size is 58 bytes for every version, so the version argument does not change the
        // record length.
        return 58;
    }
    public static int getLength(int version) {
        return 58;
    }
    
}
