/*
 * Carries a manual weekend mode switch as a protocol message: an on/off flag and an optional event
 * timestamp, on top of the fields inherited from ProtocolMessage. The DirectHandler annotation
 * names its handler class. The copy constructor, equals, hashCode and both toString forms each
 * cover these two fields plus the inherited state, so a field added here has to be added to each
 * of them.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerManualWeekendMode.class)
public class ManualWeekendMode extends ProtocolMessage {

    private static final long serialVersionUID = 111000000872285425L;

    /**
     * Primitive, so it defaults to false and is never null. It is always compared, hashed and
     * printed, unlike eventTimestamp, which toString skips when null.
     */
    private boolean on;
    /**
     * Boxed, so null means no event time was set. It is separate from the inherited timestamp that
     * toString also prints.
     */
    private Long eventTimestamp;

    public ManualWeekendMode() {
    }

    /**
     * Copies the inherited state via super, then both fields. The Long is shared, but it is
     * immutable, so no change can pass between the copies.
     */
    public ManualWeekendMode(ManualWeekendMode object) {
        super(object);
        on = object.on;
        eventTimestamp = object.eventTimestamp;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public Long getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(Long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof plus super.equals, as FundRatioChangeMessage does, so the inherited
        // fields are checked before the two fields here.
        if (!(o instanceof ManualWeekendMode)) return false;
        if (!super.equals(o)) return false;

        ManualWeekendMode that = (ManualWeekendMode) o;

        if (on != that.on) return false;
        if (eventTimestamp != null ? !eventTimestamp.equals(that.eventTimestamp) : that.eventTimestamp != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // true hashes as 1 and false as 0 before the multiply-by-31 fold, so flipping the flag
        // changes the hash.
        result = prime * result + (on ? 1 : 0);
        result = prime * result + ((eventTimestamp != null) ? eventTimestamp.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ManualWeekendMode(");
// on is appended without a null check or a leading comma. It is therefore always the first entry,
// and every later field can start with a comma.
sb.append("on");sb.append("=");sb.append(objectToString(on));
        if (eventTimestamp != null) {
            sb.append(",");sb.append("eventTimestamp");sb.append("=");sb.append(objectToString(eventTimestamp));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");sb.append("synchRequestId");sb.append("=");sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");sb.append("userId");sb.append("=");sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");sb.append("requestId");sb.append("=");sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");sb.append("accountLoginId");sb.append("=");sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");sb.append("sourceNode");sb.append("=");sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");sb.append("sourceServiceType");sb.append("=");sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");sb.append("timestamp");sb.append("=");sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");sb.append("counter");sb.append("=");sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Uses the same budget scheme as FundRatioChangeMessage.toString(int). A limit of 3 or
        // less returns an empty string, and the text is cut at the end if it grows past the limit.
        int originalLength = length;
        if (length <= 3) return "";
; length ++ ;
StringBuilder sb = new StringBuilder();
String str = "<ManualWeekendMode(";
sb.append(str);
length -= str.length();
// 3 covers "on=". objectToString then gets the boolean and whatever budget remains.
sb.append("on");sb.append("=");length -= 3;
str = objectToString(on, length);
 sb.append(str);
length -= str.length();
 if (eventTimestamp != null) {
// 15 is the length of "eventTimestamp=". The comma's 1 is taken separately just before it.
sb.append(",");length --;sb.append("eventTimestamp");sb.append("=");length -= 15;
str = objectToString(eventTimestamp, length);
 sb.append(str);
length -= str.length();
 }
if (getSynchRequestId() != null) {
sb.append(",");length --;sb.append("synchRequestId");sb.append("=");length -= 15;
str = objectToString(getSynchRequestId(), length);
 sb.append(str);
length -= str.length();
 }
if (getUserId() != null) {
sb.append(",");length --;sb.append("userId");sb.append("=");length -= 7;
str = objectToString(getUserId(), length);
 sb.append(str);
length -= str.length();
 }
if (getRequestId() != null) {
sb.append(",");length --;sb.append("requestId");sb.append("=");length -= 10;
str = objectToString(getRequestId(), length);
 sb.append(str);
length -= str.length();
 }
if (getAccountLoginId() != null) {
sb.append(",");length --;sb.append("accountLoginId");sb.append("=");length -= 15;
str = objectToString(getAccountLoginId(), length);
 sb.append(str);
length -= str.length();
 }
if (getSourceNode() != null) {
sb.append(",");length --;sb.append("sourceNode");sb.append("=");length -= 11;
str = objectToString(getSourceNode(), length);
 sb.append(str);
length -= str.length();
 }
if (getSourceServiceType() != null) {
sb.append(",");length --;sb.append("sourceServiceType");sb.append("=");length -= 18;
str = objectToString(getSourceServiceType(), length);
 sb.append(str);
length -= str.length();
 }
if (getTimestamp() != null) {
sb.append(",");length --;sb.append("timestamp");sb.append("=");length -= 10;
str = objectToString(getTimestamp(), length);
 sb.append(str);
length -= str.length();
 }
if (getCounter() != null) {
sb.append(",");length --;sb.append("counter");sb.append("=");length -= 8;
str = objectToString(getCounter(), length);
 sb.append(str);
length -= str.length();
 }
sb.append(")>");length -=2;
// Text longer than originalLength is cut to originalLength-3 characters plus "...". With a limit
// of 10, the 19-character prefix "<ManualWeekendMode(" already exceeds it, so the result is
// "<Manual...", exactly 10 characters.
if (sb.length() > originalLength) {
sb.setLength(originalLength-3);sb.append("...");
}
return sb.toString();
}
}
