/*
 * Holds one long time bound, toTime, alongside the header fields inherited from ProtocolMessage,
 * and gives it value equality, hashing and two text forms. equals and hashCode first defer to the
 * superclass and then fold in toTime, so two requests match only when both the inherited part and
 * the bound agree. toString lists toTime and then each inherited field that is not null.
 * toString(int) builds the same text while tracking a character budget and cuts the result to fit.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Request for cached tick data up to the given time.
 */
@DirectHandler(DirectInvocationHandlerTickCacheDataRequestMessage.class)
public class TickCacheDataRequestMessage extends ProtocolMessage {
    /**
     * Fixed stream version for Java serialization; changing it makes instances written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 111000001901554920L;

    private long toTime;

    /**
     * Goes through the setter rather than the field, so an override of setToTime in a subclass
     * also applies at construction.
     */
    public TickCacheDataRequestMessage(long toTime) {
        setToTime(toTime);
    }

    /**
     * Leaves toTime at the Java default of 0 and is reachable only from the package and
     * subclasses.
     */
    protected TickCacheDataRequestMessage() {
    }

    /**
     * The source is handed to the superclass copy constructor for the inherited part, then toTime
     * is read straight from its field.
     */
    public TickCacheDataRequestMessage(TickCacheDataRequestMessage object) {
        super(object);
        this.toTime = object.toTime;
    }

    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and is false for null, so a null argument returns
        // false before the superclass check runs.
        if (!(o instanceof TickCacheDataRequestMessage)) return false;
        // Inherited header fields are compared first, and a mismatch there ends the check before
        // toTime is read.
        if (!super.equals(o)) return false;

        final TickCacheDataRequestMessage that = (TickCacheDataRequestMessage) o;

        if (toTime != that.toTime) return false;

        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit toTime into 32 bits by XOR-ing its high and low halves, as
        // Long.hashCode does; for toTime = 2^32 + 5 the halves are 1 and 5, giving 4.
        result = prime * result + (int) (toTime ^ (toTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TickCacheDataRequestMessage(");
        // toTime is a primitive, so it is always printed; each inherited field after it gets a
        // leading comma and appears only when not null.
        sb.append("toTime").append("=").append(objectToString(toTime));
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less yields an empty string, which also keeps originalLength - 3 below
        // from going negative, a value setLength would reject with an exception.
        if (length <= 3) return "";

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<TickCacheDataRequestMessage(";
        sb.append(str);
        length -= str.length();
        sb.append("toTime").append("=");
        // Each fixed charge equals the label plus its '=' sign: "toTime=" is 7 characters and
        // "synchRequestId=" is 15. The value is then charged by its printed length, so the budget
        // passed to each later objectToString call shrinks as fields are added.
        length -= 7;
        str = objectToString(toTime, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // The cut is measured against the requested length, not the running budget: the text is
        // cut to originalLength - 3 and "..." is appended, so an over-long result has exactly
        // originalLength characters. With 20, the 29-character prefix alone is too long, giving
        // "<TickCacheDataReq...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
