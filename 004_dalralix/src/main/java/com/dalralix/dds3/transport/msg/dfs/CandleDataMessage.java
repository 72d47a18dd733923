/*
 * Carries one candle's time, open, high, low, close and volume values, plus an optional previous
 * close, as a session message whose inherited header (session, request, user and source fields) is
 * reached only through superclass getters. The copy constructor duplicates both layers:
 * super(object) copies the header and the body copies this class's fields. equals and hashCode
 * first defer to the superclass and then fold in the same seven fields, so the two methods stay
 * consistent. toString() renders every field in full, while toString(int) builds the same text
 * against a character budget and cuts any overflow to exactly the requested length, ending in
 * "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation binds this message type to its own dedicated handler class.
 */
@DirectHandler(DirectInvocationHandlerCandleDataMessage.class)
public class CandleDataMessage extends SessionProtocolMessage {

    /**
     * Fixed serialization version; changing it stops instances written under the old value from
     * being read back.
     */
    private static final long serialVersionUID = 110999998083741005L;
    
    private long time;
    private double open;
    private double high;
    private double low;
    private double close;
    private double volume;
    /**
     * Boxed so that "no previous close" can be represented as null; toString omits the field in
     * that case, and equals and hashCode treat null as a value of its own.
     */
    private Double previousClose;
    
    /**
     * Leaves every primitive field at zero and previousClose null; callers fill the candle through
     * the setters.
     */
    public CandleDataMessage() {}
    
    /**
     * Double is immutable, so sharing previousClose with the source leaves the two objects
     * independent.
     */
    public CandleDataMessage(CandleDataMessage object) {
        super(object);
        time = object.time;
        open = object.open;
        high = object.high;
        low = object.low;
        close = object.close;
        volume = object.volume;
        previousClose = object.previousClose;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public Double getPreviousClose() {
        return previousClose;
    }

    public void setPreviousClose(Double previousClose) {
        this.previousClose = previousClose;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof CandleDataMessage)) return false;

        // Header fields must match too, so two candles with identical prices from different
        // sessions or requests are not equal.
        if (!super.equals(o)) return false;

        CandleDataMessage that = (CandleDataMessage) o;

        if (time != that.time) return false;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, the
        // same rules that doubleToLongBits gives hashCode; equal objects therefore always hash
        // alike.
        if (Double.compare(that.open, open) != 0) return false;
        if (Double.compare(that.high, high) != 0) return false;
        if (Double.compare(that.low, low) != 0) return false;
        if (Double.compare(that.close, close) != 0) return false;
        if (Double.compare(that.volume, volume) != 0) return false;
        if (previousClose != null ? !previousClose.equals(that.previousClose) : that.previousClose != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half; for time
        // = 2^32 + 5 this gives (1 ^ 5) = 4 in the low word, so the added term is 4.
        result = 31 * result + (int) (time ^ (time >>> 32));
        long temp;
        temp = Double.doubleToLongBits(open);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(high);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(low);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(close);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(volume);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // A null previous close contributes 0, in line with equals treating two nulls as equal.
        result = 31 * result + (previousClose != null ? previousClose.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The six primitive fields are always printed, each separated by a comma; previousClose
        // and the header fields appear only when non-null, so the field list varies between
        // messages.
        StringBuilder sb = new StringBuilder();
        sb.append("<CandleDataMessage(");
        sb.append("time");
        sb.append("=");
        sb.append(objectToString(time));
        sb.append(",");
        sb.append("open");
        sb.append("=");
        sb.append(objectToString(open));
        sb.append(",");
        sb.append("high");
        sb.append("=");
        sb.append(objectToString(high));
        sb.append(",");
        sb.append("low");
        sb.append("=");
        sb.append(objectToString(low));
        sb.append(",");
        sb.append("close");
        sb.append("=");
        sb.append(objectToString(close));
        sb.append(",");
        sb.append("volume");
        sb.append("=");
        sb.append(objectToString(volume));
        if (this.previousClose != null) {
            sb.append(",");
            sb.append("previousClose");
            sb.append("=");
            sb.append(objectToString(previousClose));
        }
        // Header fields come from superclass getters and are printed after this class's own
        // fields, in a fixed order.
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the toString() text within a limit of length characters, with a running budget
     * tracking how much room is left for each value.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less cannot hold even the "..." marker, so the result is empty.
        if(length <= 3) {
            return "";
        }
        // The running budget starts one above the limit. It only guides how much room each value
        // is given; the hard cap is applied at the end against originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<CandleDataMessage(";
        sb.append(str);
        // The prefix "<CandleDataMessage(" uses 19 characters of the budget.
        length -= str.length();
        sb.append("time");
        sb.append("=");
        // Each label subtraction equals the label plus "=", e.g. "time=" is 5 and "low=" is 4; if
        // a label is renamed, its constant must change with it or later values receive the wrong
        // budget.
        length -= 5;
        // Each value receives whatever budget is left, which can already be zero or negative once
        // earlier text has used it up.
        str = objectToString(time, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("open");
        sb.append("=");
        length -= 5;
        str = objectToString(open, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("high");
        sb.append("=");
        length -= 5;
        str = objectToString(high, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("low");
        sb.append("=");
        length -= 4;
        str = objectToString(low, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("close");
        sb.append("=");
        length -= 6;
        str = objectToString(close, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("volume");
        sb.append("=");
        length -= 7;
        str = objectToString(volume, length);
        sb.append(str);
        length -= str.length();
        // Optional and header fields are charged to the budget only when they are printed,
        // matching what toString() omits.
        if (this.previousClose != null) {
            sb.append(",");
            length -= 1;
            sb.append("previousClose");
            sb.append("=");
            length -= 14;
            str = objectToString(previousClose, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Final cap: with a limit of 20, the 19-character prefix alone plus "time=" already
        // exceeds 20, so the text is cut to 17 characters and "..." is appended, giving exactly
        // 20.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
    

}
