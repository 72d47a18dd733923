/*
 * Pairs an instrument name, a primitive long period and an optional Long time with the session
 * fields inherited from SessionProtocolMessage. Because period is a primitive it is never null, so
 * equals, hashCode and both toString forms always include it. Instrument and time are skipped or
 * treated as absent when null. The copy constructor copies field by field after the parent copy.
 * The bounded toString shares a running character budget across all fields before cutting the text
 * to the limit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message carrying an instrument, a period and a time.
 *
 */
@DirectHandler(DirectInvocationHandlerInstrumentPeriodTimeWrapper.class)
public class InstrumentPeriodTimeWrapper extends SessionProtocolMessage {
    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 111000002057171748L;

    private String instrument;
    private long period;
    /**
     * Nullable, unlike period; a null time is left out of toString, counts as 0 in hashCode and
     * equals only another null time.
     */
    private Long time;

    /**
     * Default constructor.
     */
    public InstrumentPeriodTimeWrapper() {
    }

    /**
     * Copy constructor. Performs deep copy of object.
     *
     * @param object
     *            original object
     */
    public InstrumentPeriodTimeWrapper(InstrumentPeriodTimeWrapper object) {
        // String and Long are immutable, so sharing their references leaves the copy unaffected by
        // later changes to the source's fields.
        super(object);
        this.instrument = object.instrument;
        this.period = object.period;
        this.time = object.time;
    }

    /**
     * Returns name of instrument
     * 
     * @return Instrument
     */
    public String getInstrument() {
        return instrument;
    }

    /**
     * Sets name of instrument
     * 
     * @param instrument
     *            Instrument
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns period
     * 
     * @return Period
     */
    public long getPeriod() {
        return period;
    }

    /**
     * Sets period
     * 
     * @param period
     *            Period
     */
    public void setPeriod(long period) {
        this.period = period;
    }

    /**
     * Returns time
     * 
     * @return Time
     */
    public Long getTime() {
        return time;
    }

    /**
     * Sets time
     * 
     * @param time
     *            Time
     */
    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Compares this object with some other considering it's fields values.
     *
     * @param o
     *            the object to compare
     * @return true if objects are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and other types before super.equals compares the inherited fields.
        if (!(o instanceof InstrumentPeriodTimeWrapper)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InstrumentPeriodTimeWrapper that = (InstrumentPeriodTimeWrapper) o;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        // Compared by value as a primitive; period has no null case.
        if (period != that.period) {
            return false;
        }
        // Long.equals compares the boxed values, so two distinct Long objects holding the same
        // number match.
        if (time != null ? !time.equals(that.time) : that.time != null) {
            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        final int prime = 31;

        int result = super.hashCode();
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        // Folds the 64-bit period into 32 bits by XOR of its high and low halves, the same formula
        // Long.hashCode uses. For period 60000 the high half is zero and the term is 60000. For -1
        // both halves are all ones and the term is 0.
        result = prime * result + (int) (period ^ (period >>> 32));
        result = prime * result + ((time == null) ? 0 : time.hashCode());

        return result;
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();
        sb.append("<InstrumentPeriodTimeWrapper(");
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        // period is written on every call, with a leading comma, since it cannot be null.
        sb.append(",").append("period").append("=").append(objectToString(period));
        if (time != null) {
            sb.append(",").append("time").append("=").append(objectToString(time));
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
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
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    public String toString(int maxLength) {

        final int tlength = maxLength;
        // Limits of three or less cannot fit any text beyond the ellipsis, so the empty string is
        // returned.
        if (maxLength <= "...".length()) {
            return "";
        }

        // length holds the characters still free. Each separator, name and value shortens it, and
        // the current figure bounds the next objectToString call.
        int length = maxLength + 1;
        final StringBuilder sb = new StringBuilder();
        String string = null;
        string = "<InstrumentPeriodTimeWrapper(";
        sb.append(string);
        length -= string.length();

        if (instrument != null) {
            sb.append("instrument").append("=");
            length -= "instrument".length() + 1;
            string = objectToString(instrument, length);
            sb.append(string);
            length -= string.length();
        }

        // Unlike the optional fields, period is appended and charged against the budget
        // unconditionally.
        sb.append(",");
        length--;
        sb.append("period").append("=");
        length -= "period".length() + 1;
        string = objectToString(period, length);
        sb.append(string);
        length -= string.length();

        if (time != null) {
            sb.append(",");
            length--;
            sb.append("time").append("=");
            length -= "time".length() + 1;
            string = objectToString(time, length);
            sb.append(string);
            length -= string.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId").append("=");
            length -= "sessionId".length() + 1;
            string = objectToString(getSessionId(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= "synchRequestId".length() + 1;
            string = objectToString(getSynchRequestId(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= "userId".length() + 1;
            string = objectToString(getUserId(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= "requestId".length() + 1;
            string = objectToString(getRequestId(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= "accountLoginId".length() + 1;
            string = objectToString(getAccountLoginId(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= "sourceNode".length() + 1;
            string = objectToString(getSourceNode(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= "sourceServiceType".length() + 1;
            string = objectToString(getSourceServiceType(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= "timestamp".length() + 1;
            string = objectToString(getTimestamp(), length);
            sb.append(string);
            length -= string.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= "counter".length() + 1;
            string = objectToString(getCounter(), length);
            sb.append(string);
            length -= string.length();
        }

        sb.append(")>");
        length -= ")>".length();
        // Any result longer than the limit is cut to maxLength - 3 characters and given "...", so
        // it is exactly maxLength long. For maxLength 15, the 29-character prefix
        // "<InstrumentPeriodTimeWrapper(" overflows, giving "<InstrumentP...".
        if (sb.length() > tlength) {
            sb.setLength(tlength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
