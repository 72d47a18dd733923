/*
 * Holds one candle for an instrument as ten nullable fields inside a ProtocolMessage: two Long
 * times and eight Double price, volume and change values. The copy constructor, equals, hashCode
 * and toString each start from the parent and then walk the fields in declared order. Adding a
 * field therefore means touching all four, plus a getter and a setter. Nothing here checks or
 * derives a value, so high, low and the change figures are stored exactly as given.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerBiopCandleMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerBiopCandleMessage.class)
public class BiopCandleMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000003626658198L;

    /**
     * Every field is a boxed type, so null means unset. A getter can return null, and unboxing
     * that result into long or double throws NullPointerException.
     */
    private Long instrumentId;
    private Long openTime;
    private Long closeTime;
    private Double open;
    private Double high;
    private Double low;
    private Double close;
    private Double volume;
    private Double change;
    private Double changePercent;

    public BiopCandleMessage() {
    }

    /**
     * The fields hold immutable Long and Double objects, so sharing the references still leaves
     * the copy unaffected by later setter calls on the source.
     */
    public BiopCandleMessage(BiopCandleMessage object) {
        super(object);
        this.instrumentId = object.instrumentId;
        this.openTime = object.openTime;
        this.closeTime = object.closeTime;
        this.open = object.open;
        this.high = object.high;
        this.low = object.low;
        this.close = object.close;
        this.volume = object.volume;
        this.change = object.change;
        this.changePercent = object.changePercent;
    }

    public Long getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Long instrumentId) {
        this.instrumentId = instrumentId;
    }

    public Long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public Double getOpen() {
        return open;
    }

    public void setOpen(Double open) {
        this.open = open;
    }

    public Double getHigh() {
        return high;
    }

    public void setHigh(Double high) {
        this.high = high;
    }

    public Double getLow() {
        return low;
    }

    public void setLow(Double low) {
        this.low = low;
    }

    public Double getClose() {
        return close;
    }

    public void setClose(Double close) {
        this.close = close;
    }

    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public Double getChange() {
        return change;
    }

    public void setChange(Double change) {
        this.change = change;
    }

    public Double getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(Double changePercent) {
        this.changePercent = changePercent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiopCandleMessage)) return false;
        // The parent's fields are compared first, so two candles with identical values can still
        // differ through ProtocolMessage state.
        if (!super.equals(o)) return false;

        BiopCandleMessage that = (BiopCandleMessage) o;

        // Each line is a null-safe check: both null match, one null does not, and otherwise the
        // boxed equals decides.
        if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null) return false;
        if (openTime != null ? !openTime.equals(that.openTime) : that.openTime != null) return false;
        if (closeTime != null ? !closeTime.equals(that.closeTime) : that.closeTime != null) return false;
        // Double.equals compares bit patterns, so here NaN equals NaN while 0.0 and -0.0 are
        // unequal, the reverse of the == operator.
        if (open != null ? !open.equals(that.open) : that.open != null) return false;
        if (high != null ? !high.equals(that.high) : that.high != null) return false;
        if (low != null ? !low.equals(that.low) : that.low != null) return false;
        if (close != null ? !close.equals(that.close) : that.close != null) return false;
        if (volume != null ? !volume.equals(that.volume) : that.volume != null) return false;
        if (change != null ? !change.equals(that.change) : that.change != null) return false;
        if (changePercent != null ? !changePercent.equals(that.changePercent) : that.changePercent != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in as result = 31 * result + fieldHash, with null counted as 0. It uses
        // the same fields and order as equals, so equal messages hash alike.
        int result = super.hashCode();
        // Example: a parent hash of 1 and instrumentId 3 give 31 * 1 + 3 = 34 before openTime is
        // folded in. Int overflow in later steps wraps silently.
        result = 31 * result + (instrumentId != null ? instrumentId.hashCode() : 0);
        result = 31 * result + (openTime != null ? openTime.hashCode() : 0);
        result = 31 * result + (closeTime != null ? closeTime.hashCode() : 0);
        result = 31 * result + (open != null ? open.hashCode() : 0);
        result = 31 * result + (high != null ? high.hashCode() : 0);
        result = 31 * result + (low != null ? low.hashCode() : 0);
        result = 31 * result + (close != null ? close.hashCode() : 0);
        result = 31 * result + (volume != null ? volume.hashCode() : 0);
        result = 31 * result + (change != null ? change.hashCode() : 0);
        result = 31 * result + (changePercent != null ? changePercent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopCandleMessage(");
        // Only non-null fields appear. The first field has no separator, and each later field is
        // written as ",name=value".
        if (instrumentId != null) {
            sb.append("instrumentId"); sb.append("="); sb.append(objectToString(instrumentId));
        }
        if (openTime != null) {
            sb.append(","); sb.append("openTime"); sb.append("="); sb.append(objectToString(openTime));
        }
        if (closeTime != null) {
            sb.append(","); sb.append("closeTime"); sb.append("="); sb.append(objectToString(closeTime));
        }
        if (open != null) {
            sb.append(","); sb.append("open"); sb.append("="); sb.append(objectToString(open));
        }
        if (high != null) {
            sb.append(","); sb.append("high"); sb.append("="); sb.append(objectToString(high));
        }
        if (low != null) {
            sb.append(","); sb.append("low"); sb.append("="); sb.append(objectToString(low));
        }
        if (close != null) {
            sb.append(","); sb.append("close"); sb.append("="); sb.append(objectToString(close));
        }
        if (volume != null) {
            sb.append(","); sb.append("volume"); sb.append("="); sb.append(objectToString(volume));
        }
        if (change != null) {
            sb.append(","); sb.append("change"); sb.append("="); sb.append(objectToString(change));
        }
        if (changePercent != null) {
            sb.append(","); sb.append("changePercent"); sb.append("="); sb.append(objectToString(changePercent));
        }
        // The parent's text is always appended last, even when every field above is null.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
