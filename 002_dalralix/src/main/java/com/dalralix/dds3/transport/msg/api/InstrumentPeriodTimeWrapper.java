/*
 * Carries an instrument name, a period and an optional time as a session protocol message, with a
 * handler class bound through the DirectHandler annotation. The period is a primitive and so is
 * always present, while instrument and time may be null. equals and hashCode combine the
 * superclass result with the three fields, and the two toString forms list the fields and then the
 * inherited session fields, the bounded form cutting the text with "..." to the requested length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerInstrumentPeriodTimeWrapper.class)
public class InstrumentPeriodTimeWrapper extends SessionProtocolMessage {

    private String instrument;
    /**
     * As a primitive long the period defaults to 0 and can never be null, so it is always
     * compared, hashed and printed.
     */
    private long period;
    /**
     * A boxed Long so the time can be absent; null is skipped in toString and matches only another
     * null in equals.
     */
    private Long time;

    public InstrumentPeriodTimeWrapper() {
    }

    public InstrumentPeriodTimeWrapper(InstrumentPeriodTimeWrapper object) {
        // The superclass copy constructor copies the inherited state first; the String and Long
        // are shared by reference and are immutable.
        super(object);
        this.instrument = object.instrument;
        this.period = object.period;
        this.time = object.time;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstrumentPeriodTimeWrapper)) return false;
        // A subclass instance passes the instanceof check, and the superclass comparison must
        // succeed before the own fields are compared.
        if (!super.equals(o)) return false;

        InstrumentPeriodTimeWrapper that = (InstrumentPeriodTimeWrapper) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // Plain == suffices because period is primitive.
        if (period != that.period) return false;
        // Long.equals compares the numeric values, so two distinct Long objects holding the same
        // number are equal.
        if (time != null ? !time.equals(that.time) : that.time != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
        // High and low 32 bits are XORed into an int: a period of 60000 has zero high bits and
        // contributes 60000, while 4294967296 (only bit 32 set) folds to 1.
        result = prime * result + (int) (period ^ (period >>> 32));
        result = prime * result + ((time != null) ? time.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("<").append("InstrumentPeriodTimeWrapper").append("(");

        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }

        // The period is written unconditionally with a leading comma, so when instrument is null
        // the text reads "(,period=...".
        sb.append(",");
        sb.append("period").append("=").append(objectToString(period));

        if (time != null) {
            sb.append(",");
            sb.append("time").append("=").append(objectToString(time));
        }

        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId").append("=").append(objectToString(getSessionId()));
        }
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
        // originalLength keeps the caller's limit for the final cut while length is spent as the
        // running budget; limits of 3 or less give an empty string because "..." plus one
        // character needs at least 4.
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        final StringBuilder sb = new StringBuilder();

        String str = "<InstrumentPeriodTimeWrapper(";

        sb.append(str);
        length -= str.length();
        if (instrument != null) {
            sb.append("instrument").append("=");
            length -= "instrument".length() + 1;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(",");
        // Period is always present, so its comma, name, "=" and rendered value are always deducted
        // from the budget.
        length -= 1;
        sb.append("period").append("=");
        length -= "period".length() + 1;
        // The value is rendered with whatever budget remains, and the real length of the result is
        // what gets subtracted.
        str = objectToString(period, length);
        sb.append(str);
        length -= str.length();

        if (time != null) {
            sb.append(",");
            length -= 1;
            sb.append("time").append("=");
            length -= "time".length() + 1;
            str = objectToString(time, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId").append("=");
            length -= "sessionId".length() + 1;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId").append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId").append("=");
            length -= "userId".length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId").append("=");
            length -= "requestId".length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId").append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode").append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType").append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp").append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter").append("=");
            length -= "counter".length() + 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // When the built text exceeds the limit it is cut to originalLength - 3 characters and
        // "..." is added, so the result is exactly the limit: 50 characters with a limit of 30
        // become 27 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

    /**
     * Java serialization checks this value against the stream, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 111000002057171748L;
}
