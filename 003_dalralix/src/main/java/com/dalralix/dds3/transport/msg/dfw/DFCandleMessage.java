/*
 * Holds one price candle as a mutable message: an instrument id, a period and a time as longs, a
 * bid flag, and open, high, low, close and volume as doubles, on top of the state inherited from
 * ProtocolMessage. The copy constructor hands the source to the base class and then copies each
 * candle field. equals and hashCode both start from the base-class result and then cover the same
 * nine fields in the same order, so they stay consistent. toString lists every field, while
 * toString(int) builds the same text under a character budget and trims it with "...". The
 * @DirectHandler annotation names DirectInvocationHandlerDFCandleMessage for this class.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDFCandleMessage.class)
public class DFCandleMessage
    extends ProtocolMessage
{

    /**
     * Under Java serialization this value must match between the writing and the reading class;
     * changing it makes earlier serialized candles unreadable.
     */
    private static final long serialVersionUID = 111000001709244377L;
    /**
     * All candle fields are primitives, so the no-argument constructor leaves zeros and false, and
     * plain assignment in the copy constructor duplicates each value fully.
     */
    private int instrumentId;
    private long period;
    private long time;
    private boolean bid;
    private double open;
    private double high;
    private double low;
    private double close;
    private double volume;

    public DFCandleMessage() {
    }

    /**
     * super(object) copies whatever the base class copies, and the assignments below then copy the
     * candle fields one by one. A null argument ends in a NullPointerException no later than the
     * first field read.
     */
    public DFCandleMessage(DFCandleMessage object) {
        super(object);
        this.instrumentId = object.instrumentId;
        this.period = object.period;
        this.time = object.time;
        this.bid = object.bid;
        this.open = object.open;
        this.high = object.high;
        this.low = object.low;
        this.close = object.close;
        this.volume = object.volume;
    }

    public int getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(int instrumentId) {
        this.instrumentId = instrumentId;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isBid() {
        return bid;
    }

    public void setBid(boolean bid) {
        this.bid = bid;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null and true for subclasses, so null is rejected before the
        // cast, and a subclass instance can still match.
        if (!(o instanceof DFCandleMessage)) {
            return false;
        }
        // Inherited state is compared before the candle fields, so candles with identical prices
        // but different base-class state are unequal.
        if (!super.equals(o)) {
            return false;
        }

        DFCandleMessage that = (DFCandleMessage) o;

        if (instrumentId != that.instrumentId) return false;
        if (period != that.period) return false;
        if (time != that.time) return false;
        if (bid != that.bid) return false;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0; the
        // hash uses doubleToLongBits, so it follows the same rules.
        if (Double.compare(that.open, open) != 0) return false;
        if (Double.compare(that.high, high) != 0) return false;
        if (Double.compare(that.low, low) != 0) return false;
        if (Double.compare(that.close, close) != 0) return false;
        if (Double.compare(that.volume, volume) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, in the order
        // equals checks them; int overflow simply wraps.
        int _result = super.hashCode();
        _result = 31 * _result + instrumentId;
        // A long is folded to an int by XOR of its upper and lower halves. For example, period
        // 1L<<32 gives 0x100000001 after the XOR and 1 after the cast.
        _result = 31 * _result + (int) (period ^ (period >>> 32));
        _result = 31 * _result + (int) (time ^ (time >>> 32));
        _result = 31 * _result + (bid ? 1 : 0);
        // doubleToLongBits maps each NaN to one bit pattern and keeps the sign of zero, so values
        // equal under Double.compare hash alike. The same temp variable is reused for each double.
        long temp = Double.doubleToLongBits(open);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(high);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(low);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(close);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(volume);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Candle fields are printed unconditionally in declaration order. The inherited values
        // follow and appear only when their getters return non-null, so absent ones leave no entry
        // at all.
        sb.append("<DFCandleMessage(");
        sb.append("instrumentId").append("=").append(objectToString(instrumentId));
        sb.append(",").append("period").append("=").append(objectToString(period));
        sb.append(",").append("time").append("=").append(objectToString(time));
        sb.append(",").append("bid").append("=").append(objectToString(bid));
        sb.append(",").append("open").append("=").append(objectToString(open));
        sb.append(",").append("high").append("=").append(objectToString(high));
        sb.append(",").append("low").append("=").append(objectToString(low));
        sb.append(",").append("close").append("=").append(objectToString(close));
        sb.append(",").append("volume").append("=").append(objectToString(volume));
        if (getSynchRequestId() != null) {
                sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
            }
        if (getUserId() != null) {
                sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
            }
        if (getRequestId() != null) {
                sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
            }
        if (getAccountLoginId() != null) {
                sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
            }
        if (getSourceNode() != null) {
                sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
            }
        if (getSourceServiceType() != null) {
                sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
            }
        if (getTimestamp() != null) {
                sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
            }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns an empty string. This also guarantees that
        // originalLength-3 is at least 1 at the truncation below, so setLength never gets a
        // negative length.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit and drops by the length of every literal
        // and value appended. What remains is handed to objectToString as the room for the next
        // value, and it can fall below zero on long output.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DFCandleMessage(";
        sb.append(str);
        length -= str.length();
        sb.append("instrumentId").append("=");
        length -= "instrumentId".length()+1;
        str = objectToString(instrumentId, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("period").append("=");
        length -= "period".length()+1;
        str = objectToString(period, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("time").append("=");
        length -= "time".length()+1;
        str = objectToString(time, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("bid").append("=");
        length -= "bid".length()+1;
        str = objectToString(bid, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("open").append("=");
        length -= "open".length()+1;
        str = objectToString(open, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("high").append("=");
        length -= "high".length()+1;
        str = objectToString(high, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("low").append("=");
        length -= "low".length()+1;
        str = objectToString(low, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("close").append("=");
        length -= "close".length()+1;
        str = objectToString(close, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("volume").append("=");
        length -= "volume".length()+1;
        str = objectToString(volume, length);
        sb.append(str);
        length -= str.length();
        // Inherited values use the same skip-when-null rule as toString, so their names and commas
        // cost budget only when present.
        if (getSynchRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("synchRequestId").append("=");
                length -= "synchRequestId".length()+1;
                str = objectToString(getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getUserId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("userId").append("=");
                length -= "userId".length()+1;
                str = objectToString(getUserId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("requestId").append("=");
                length -= "requestId".length()+1;
                str = objectToString(getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getAccountLoginId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("accountLoginId").append("=");
                length -= "accountLoginId".length()+1;
                str = objectToString(getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getSourceNode() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceNode").append("=");
                length -= "sourceNode".length()+1;
                str = objectToString(getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getSourceServiceType() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceServiceType").append("=");
                length -= "sourceServiceType".length()+1;
                str = objectToString(getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getTimestamp() != null) {
                sb.append(",");
                length -= 1;
                sb.append("timestamp").append("=");
                length -= "timestamp".length()+1;
                str = objectToString(getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }
        sb.append(")>");
        length -= 2;
        // The final cap does not rely on the running budget. Longer text is cut to
        // originalLength-3 characters plus "...", so a limit of 20 returns 17 characters then
        // "...", and a limit of 4 returns "<...". Text that fits is returned whole.
        if (sb.length()>originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }

}
