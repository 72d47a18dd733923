/*
 * Carries a candle subscription request as a serializable DFS message. The request has an
 * instrument name, a start time, an end time, a period, and two boolean switches for a last-candle
 * request and for volumes as doubles. The DirectHandler annotation ties it to
 * DirectInvocationHandlerCandleSubscribeRequestMessage. The four object fields may be null, while
 * the two flags are primitives that default to false and are always present. equals, hashCode and
 * both toString forms follow that split and also include the state inherited from
 * AbstractDFSMessage, so a new field has to be added to all four.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerCandleSubscribeRequestMessage.class)
public class CandleSubscribeRequestMessage
    extends AbstractDFSMessage
{


    /**
     * Java serialization accepts a stream only when this value matches the one it was written
     * with. Changing it makes earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 110999998998462130L;
    /**
     * The four boxed fields stay null until set. The text forms skip them while null, and equals
     * and hashCode treat null as a value of its own.
     */
    private String instrument;
    private Long startTime;
    private Long endTime;
    private Long period;
    /**
     * Primitive flags start as false after the no-argument constructor and cannot be null, so
     * equals, hashCode and both text forms always include them.
     */
    private boolean lastCandleRequest;
    private boolean volumesInDouble;

    public CandleSubscribeRequestMessage() {
        super();
    }

    /**
     * Copies inherited state through the parent copy constructor, then each field of this class.
     * The flags are copied by value and the boxed fields by reference, so nulls carry over
     * unchanged.
     */
    public CandleSubscribeRequestMessage(CandleSubscribeRequestMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.startTime = object.startTime;
        this.endTime = object.endTime;
        this.period = object.period;
        this.lastCandleRequest = object.lastCandleRequest;
        this.volumesInDouble = object.volumesInDouble;
    }

    /**
     * Gets the value of the instrument property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstrument() {
        return instrument;
    }

    /**
     * Sets the value of the instrument property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstrument(String value) {
        this.instrument = value;
    }

    /**
     * Gets the value of the startTime property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getStartTime() {
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setStartTime(Long value) {
        this.startTime = value;
    }

    /**
     * Gets the value of the endTime property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEndTime() {
        return endTime;
    }

    /**
     * Sets the value of the endTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEndTime(Long value) {
        this.endTime = value;
    }

    /**
     * Gets the value of the period property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPeriod(Long value) {
        this.period = value;
    }

    /**
     * Gets the value of the lastCandleRequest property.
     * 
     */
    public boolean isLastCandleRequest() {
        return lastCandleRequest;
    }

    /**
     * Sets the value of the lastCandleRequest property.
     * 
     */
    public void setLastCandleRequest(boolean value) {
        this.lastCandleRequest = value;
    }

    /**
     * Gets the value of the volumesInDouble property.
     * 
     */
    public boolean isVolumesInDouble() {
        return volumesInDouble;
    }

    /**
     * Sets the value of the volumesInDouble property.
     * 
     */
    public void setVolumesInDouble(boolean value) {
        this.volumesInDouble = value;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut. The instanceof test below also returns false for null.
        if (this == o) {
            return true;
        }
        if (!(o instanceof CandleSubscribeRequestMessage)) {
            return false;
        }
        // Inherited fields are compared first, and a mismatch there returns before any field of
        // this class is read.
        if (!super.equals(o)) {
            return false;
        }

        CandleSubscribeRequestMessage that = ((CandleSubscribeRequestMessage) o);

        // Boxed fields are compared null-safely: two nulls match, a null and a non-null do not,
        // and otherwise equals on the value decides.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
            return false;
        }
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) {
            return false;
        }
        if (period != null ? !period.equals(that.period) : that.period != null) {
            return false;
        }
        // Primitive flags are compared directly with != and need no null handling.
        if (lastCandleRequest != that.lastCandleRequest) {
            return false;
        }
        if (volumesInDouble != that.volumesInDouble) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and adds each field in the same order as equals, multiplying
        // by 31 each step. A null counts as 0, and a flag adds 1 when true and 0 when false. With
        // every object field null and both flags false the result is the parent hash times
        // 887503681 (31 to the sixth, wrapping on int overflow). Setting lastCandleRequest to true
        // adds 31 to that, because its 1 is multiplied once more by the final step.
        int _result = super.hashCode();
        _result = (31 *_result)+((instrument!= null)?instrument.hashCode(): 0);
        _result = (31 *_result)+((startTime!= null)?startTime.hashCode(): 0);
        _result = (31 *_result)+((endTime!= null)?endTime.hashCode(): 0);
        _result = (31 *_result)+((period!= null)?period.hashCode(): 0);
        _result = (31 *_result)+(lastCandleRequest? 1 : 0);
        _result = (31 *_result)+(volumesInDouble? 1 : 0);

        return _result;
    }

    @Override
    public String toString() {
        // Writes name=value pairs inside the "<CandleSubscribeRequestMessage(" and ")>" wrapper,
        // skipping any boxed field that is null.
        StringBuilder sb = new StringBuilder();
        sb.append("<CandleSubscribeRequestMessage(");
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (startTime!= null) {
            sb.append(",");
            sb.append("startTime");
            sb.append("=");
            sb.append(objectToString(startTime));
        }
        if (endTime!= null) {
            sb.append(",");
            sb.append("endTime");
            sb.append("=");
            sb.append(objectToString(endTime));
        }
        if (period!= null) {
            sb.append(",");
            sb.append("period");
            sb.append("=");
            sb.append(objectToString(period));
        }
        // The two flags are always written, between the optional fields of this class and the
        // inherited values.
        sb.append(",");
        sb.append("lastCandleRequest");
        sb.append("=");
        sb.append(objectToString(lastCandleRequest));
        sb.append(",");
        sb.append("volumesInDouble");
        sb.append("=");
        sb.append(objectToString(volumesInDouble));
        // Inherited values are read through getters from AbstractDFSMessage. Each is written only
        // when non-null and is always preceded by a comma.
        if (getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Builds the same text as toString() under a character limit. The limit is carried as a
        // budget that shrinks as text is appended and is passed to objectToString for each value.
        // A limit of 3 or less returns an empty string, because the final cut keeps originalLength
        // - 3 characters before the three dots.
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<CandleSubscribeRequestMessage(";
        sb.append(str);
        // The 31-character prefix is charged first. After it, every name with its equals sign,
        // every comma and the real length of every value text are taken from the budget, so later
        // values receive what is left, possibly a negative number.
        length -= str.length();
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument=". Each similar constant in this method is the
            // name's length plus one for the equals sign, for example 18 for "lastCandleRequest="
            // and 16 for "volumesInDouble=".
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (startTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("startTime");
            sb.append("=");
            length -= 10;
            str = objectToString(startTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (endTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("endTime");
            sb.append("=");
            length -= 8;
            str = objectToString(endTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (period!= null) {
            sb.append(",");
            length -= 1;
            sb.append("period");
            sb.append("=");
            length -= 7;
            str = objectToString(period, length);
            sb.append(str);
            length -= str.length();
        }
        // The flag entries are charged on every call whatever their value, so under a small limit
        // they shrink the budget passed to every inherited value after them.
        sb.append(",");
        length -= 1;
        sb.append("lastCandleRequest");
        sb.append("=");
        length -= 18;
        str = objectToString(lastCandleRequest, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("volumesInDouble");
        sb.append("=");
        length -= 16;
        str = objectToString(volumesInDouble, length);
        sb.append(str);
        length -= str.length();
        // Inherited values follow in the same order as in toString(), each charged one extra for
        // its leading comma.
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only guides objectToString, and this check enforces the limit on the
        // assembled text. For example, with length 10 the prefix alone is too long, so the builder
        // is cut to "<Candle" (7 characters) and "..." is added, giving "<Candle..." of exactly 10
        // characters. Shorter text is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
