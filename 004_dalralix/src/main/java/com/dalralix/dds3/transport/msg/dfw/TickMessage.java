/*
 * Holds one market quote as a protocol message: a long time plus ask and bid prices and their
 * volumes. It is built from all five values, by copying another instance, or empty and then filled
 * by setters. equals and hashCode add these five fields on top of the ProtocolMessage result. Both
 * use matching bit-level rules for the doubles, so equal messages hash alike. toString prints the
 * fields and then each inherited header value that is not null, and toString(int) builds the same
 * text but cuts it to a maximum width ending in "...".
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this message type to DirectInvocationHandlerTickMessage through the DirectHandler
 * annotation.
 */
@DirectHandler(DirectInvocationHandlerTickMessage.class)
public class TickMessage extends ProtocolMessage {

    /**
     * Fixed serialization version, so serialized instances stay readable after recompiling as long
     * as this value is unchanged.
     */
    private static final long serialVersionUID = 111000000228861195L;

    /**
     * time is a primitive long, so it defaults to 0 and can never be absent; equals, hashCode and
     * both toString methods always include it without a null check.
     */
    private long time;
    /**
     * Prices and volumes are primitive doubles, so an unset value reads as 0.0 rather than null,
     * and NaN or negative zero pass through the setters unchanged.
     */
    private double ask;
    private double bid;
    private double askVolume;
    private double bidVolume;

    /**
     * Fills all five fields through the setters, which are plain assignments here; a subclass that
     * overrides a setter would have its version run during construction.
     */
    public TickMessage(
        long time,
        double ask,
        double bid,
        double askVolume,
        double bidVolume) {
        super();
        setTime(time);
        setAsk(ask);
        setBid(bid);
        setAskVolume(askVolume);
        setBidVolume(bidVolume);
    }


    /**
     * Leaves every field at its default of 0 or 0.0 until setters are called; only subclasses and
     * same-package code can use it.
     */
    protected TickMessage() {
        super();
    }


    /**
     * Copies the inherited state through super(object) and then the five primitives by value, so
     * later setter calls on either instance do not affect the other.
     */
    public TickMessage(TickMessage object) {
        super(object);
        this.time = object.time;
        this.ask = object.ask;
        this.bid = object.bid;
        this.askVolume = object.askVolume;
        this.bidVolume = object.bidVolume;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getAsk() {
        return ask;
    }

    public void setAsk(double ask) {
        this.ask = ask;
    }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public double getAskVolume() {
        return askVolume;
    }

    public void setAskVolume(double askVolume) {
        this.askVolume = askVolume;
    }

    public double getBidVolume() {
        return bidVolume;
    }

    public void setBidVolume(double bidVolume) {
        this.bidVolume = bidVolume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null; the inherited fields are checked by
        // super.equals before any of the tick fields are compared.
        if (!(o instanceof TickMessage)) return false;
        if (!super.equals(o)) return false;

        TickMessage that = (TickMessage) o;

        if (this.time != that.time) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the doubleToLongBits values hashed below, so equal messages always produce equal hash
        // codes.
        if (Double.compare(that.ask, this.ask) != 0) {
            return false;
        }
        if (Double.compare(that.bid, this.bid) != 0) {
            return false;
        }
        if (Double.compare(that.askVolume, this.askVolume) != 0) {
            return false;
        }
        if (Double.compare(that.bidVolume, this.bidVolume) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash seeded with the ProtocolMessage hash, so the header
        // fields count too; fields are folded in the same order as equals checks them.
        final int prime = 31;
        int result = super.hashCode();
        // A long is folded to an int by XORing its high 32 bits into its low 32 bits; for time
        // 0x100000002 that gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = prime * result + (int) (this.time ^ (this.time >>> 32));
        long temp;
        // doubleToLongBits gives each double a fixed 64-bit pattern, collapsing all NaNs to one,
        // and that pattern is then folded to an int the same way as time.
        temp = Double.doubleToLongBits(this.ask);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.bid);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.askVolume);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.bidVolume);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The five tick fields are always printed in declaration order, so a tick with no header
        // values reads <TickMessage(time=...,ask=...,bid=...,askVolume=...,bidVolume=...)>.
        StringBuilder sb = new StringBuilder();
        sb.append("<TickMessage");
        sb.append("(");
        sb.append("time");
        sb.append("=");
        sb.append(objectToString(this.time));
        sb.append(",");
        sb.append("ask");
        sb.append("=");
        sb.append(objectToString(this.ask));
        sb.append(",");
        sb.append("bid");
        sb.append("=");
        sb.append(objectToString(this.bid));
        sb.append(",");
        sb.append("askVolume");
        sb.append("=");
        sb.append(objectToString(this.askVolume));
        sb.append(",");
        sb.append("bidVolume");
        sb.append("=");
        sb.append(objectToString(this.bidVolume));
        // Each inherited header value is appended with a leading comma only when it is not null,
        // so unset headers leave no trace in the text.
        if (this.getSynchRequestId() != null) {
        sb.append(",");
        sb.append("synchRequestId");
        sb.append("=");
        sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
        sb.append(",");
        sb.append("userId");
        sb.append("=");
        sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
        sb.append(",");
        sb.append("requestId");
        sb.append("=");
        sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
        sb.append(",");
        sb.append("accountLoginId");
        sb.append("=");
        sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
        sb.append(",");
        sb.append("sourceNode");
        sb.append("=");
        sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
        sb.append(",");
        sb.append("sourceServiceType");
        sb.append("=");
        sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
        sb.append(",");
        sb.append("timestamp");
        sb.append("=");
        sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
        sb.append(",");
        sb.append("counter");
        sb.append("=");
        sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() and caps it at length characters. For a length of 3 or
     * less it returns an empty string, since the "..." marker alone would fill the width.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // length becomes a running budget that starts one above the requested width and drops by
        // the size of each appended piece. Its current value is passed as the limit to each
        // objectToString call, and it can reach zero or below once the text passes the width.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<TickMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        str = "time";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.time, length);
        sb.append(str);
        length -= str.length();
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "ask";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.ask, length);
        sb.append(str);
        length -= str.length();
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "bid";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.bid, length);
        sb.append(str);
        length -= str.length();
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "askVolume";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.askVolume, length);
        sb.append(str);
        length -= str.length();
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "bidVolume";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.bidVolume, length);
        sb.append(str);
        length -= str.length();
        if (this.getSynchRequestId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "synchRequestId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSynchRequestId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getUserId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "userId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getUserId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getRequestId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "requestId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getRequestId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "accountLoginId";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getAccountLoginId(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getSourceNode() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "sourceNode";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSourceNode(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "sourceServiceType";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getSourceServiceType(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getTimestamp() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "timestamp";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getTimestamp(), length);
        sb.append(str);
        length -= str.length();
        }
        if (this.getCounter() != null) {
        str = ",";
        sb.append(str);
        length -= str.length();
        str = "counter";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getCounter(), length);
        sb.append(str);
        length -= str.length();
        }
        str = ")>";
        sb.append(str);
        length -= str.length();
        // The final cut uses originalLength, not the running budget. With length 20 and a
        // 70-character full text, setLength(17) keeps the first 17 characters and "..." brings the
        // result to exactly 20; text of 20 characters or fewer is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
