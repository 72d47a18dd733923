/*
 * Carries one price bar: a long time plus open, high, low, close and volume doubles, on top of the
 * inherited session and protocol fields. Setters store values as given with no cross-field checks,
 * so a high below low, or NaN values, pass through unchanged. equals compares the six primitives
 * after the superclass fields, and hashCode folds each into the inherited hash in the same order.
 * The text forms always print the six primitives, which cannot be null, then list the non-null
 * inherited fields. The bounded variant tracks a character budget and cuts the text with "..."
 * when it runs over.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerCandleDataMessage.class)
public class CandleDataMessage extends SessionProtocolMessage {

    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 110999998083741005L;

    /**
     * Defaults to 0, as do the five doubles, when a message is built with the no-argument
     * constructor and no setter is called.
     */
    private long time;

    private double open;

    private double high;

    private double low;

    private double close;

    private double volume;

    public CandleDataMessage() {
        super();
    }

    /** Clone constructor */
    public CandleDataMessage(CandleDataMessage object) {
        // Primitives are copied by value, so the clone's six price fields are independent of the
        // source.
        super(object);
        this.time = object.time;
        this.open = object.open;
        this.high = object.high;
        this.low = object.low;
        this.close = object.close;
        this.volume = object.volume;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance can pass this check before super.equals compares
        // the inherited fields.
        if (!(o instanceof CandleDataMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        CandleDataMessage that = (CandleDataMessage)o;

        // time is compared with != as a long. The doubles use Double.compare, which treats NaN as
        // equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (time != that.time) {
            return false;
        }
        if (Double.compare(that.open, open) != 0) {
            return false;
        }
        if (Double.compare(that.high, high) != 0) {
            return false;
        }
        if (Double.compare(that.low, low) != 0) {
            return false;
        }
        if (Double.compare(that.close, close) != 0) {
            return false;
        }
        if (Double.compare(that.volume, volume) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the long's high and low 32 bits with XOR, as Long.hashCode does; for example, time
        // = 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, whose int cast is 0.
        result = prime * result + (int)(time ^ (time >>> 32));
        // doubleToLongBits maps every NaN to one bit pattern and keeps the sign of zero, matching
        // Double.compare in equals, so messages that compare equal also hash alike.
        long temp = Double.doubleToLongBits(open);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(high);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(low);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(close);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(volume);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<CandleDataMessage(");
        // The primitive fields are printed unconditionally, time first with no leading comma, so
        // each inherited field that follows always gets one.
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
        // Inherited fields appear only when their getters return non-null, in the same order used
        // by the other message types.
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

    @Override
    public String toString(int length) {
        final int originalLength = length;
        if (length <= 3) { // minimum is substitution length, so there is no
                           // point to optimize
            return "";
        }
        // The budget is raised by one before deductions; the final cut compares against
        // originalLength, so this only widens the budgets passed to objectToString.
        length++;
        final StringBuilder sb = new StringBuilder();
        String str = "<CandleDataMessage(";
        sb.append(str);
        // The header "<CandleDataMessage(" is 19 characters. For example, toString(40) starts with
        // a budget of 41 - 19 = 22, and "time=" leaves 17 for the time text. If that text comes
        // back 13 characters long, the budget is 4 before the comma and "open=" take 6 and leave
        // -2.
        length -= str.length();
        sb.append("time");
        sb.append("=");
        // Each fixed deduction is the label plus '=': "time=", "open=" and "high=" are 5, "low="
        // 4, "close=" 6, "volume=" 7. Commas are taken off separately, so renaming a label means
        // changing its constant as well.
        length -= 5;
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
        // The inherited fields keep the same order and costs as in the full toString, for example
        // "sessionId=" at 10 and "sourceServiceType=" at 18.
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
        // When the built text exceeds the request, it is cut to originalLength - 3 and "..." is
        // added, giving exactly originalLength characters. The running length value is not
        // consulted here, so the result is never longer than requested.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
