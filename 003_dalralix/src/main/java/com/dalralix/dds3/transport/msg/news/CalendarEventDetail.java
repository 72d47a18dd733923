/*
 * Holds one line item of a calendar event as seven nullable string fields on top of the
 * ProtocolMessage base, with getters and setters that perform no checks. The copy constructor,
 * equals, hashCode and both toString forms walk those seven fields in one fixed order after the
 * superclass part. When instances sit in CalendarEvent's details list, their equals and hashCode
 * feed straight into that class's own results. Both toString forms also write seven inherited
 * values, such as requestId and timestamp, which equality and hashing here reach only through the
 * superclass calls.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Binds this type to DirectInvocationHandlerCalendarEventDetail via DirectHandler, the same
 * pairing CalendarEvent uses with its own handler class.
 */
@DirectHandler(DirectInvocationHandlerCalendarEventDetail.class)
public class CalendarEventDetail extends ProtocolMessage {
    /**
     * Java serialization checks this id against the one in a stream, and a mismatch fails the read
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 110999999178520888L;

    /**
     * All seven fields are plain strings with no format checks. Values such as actual, expected
     * and previous are stored and compared as text, so "1.0" and "1.00" are unequal.
     */
    private String detailId;

    private String description;

    private String actual;

    private String delta;

    private String expected;

    private String previous;

    private String tag;

    /**
     * Leaves all seven fields null.
     */
    public CalendarEventDetail() {
    }

    /**
     * Copies the superclass part first, then each field by reference. Every field here is a
     * String, which Java makes immutable, so the copy shares no changeable state declared in this
     * class. A null source throws NullPointerException, at the latest on the read of
     * object.detailId.
     */
    public CalendarEventDetail(CalendarEventDetail object) {
        super(object);
        detailId = object.detailId;
        description = object.description;
        actual = object.actual;
        delta = object.delta;
        expected = object.expected;
        previous = object.previous;
        tag = object.tag;
    }


    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public String getExpected() {
        return expected;
    }

    public void setExpected(String expected) {
        this.expected = expected;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Uses instanceof, so subclass instances can match; the superclass comparison runs first and
     * any difference there ends the check. Each string then matches when both are null or equal by
     * String.equals, which is case-sensitive, so "Q1" and "q1" differ.
     */
    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarEventDetail)) return false;
        if (!super.equals(o)) return false;

        CalendarEventDetail that = (CalendarEventDetail) o;

        if (detailId != null ? !detailId.equals(that.detailId) : that.detailId != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (actual != null ? !actual.equals(that.actual) : that.actual != null) return false;
        if (delta != null ? !delta.equals(that.delta) : that.delta != null) return false;
        if (expected != null ? !expected.equals(that.expected) : that.expected != null) return false;
        if (previous != null ? !previous.equals(that.previous) : that.previous != null) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;

        return true;
    }

    /**
     * Seeds with super.hashCode(), then for each field multiplies by 31 and adds the field's hash,
     * wrapping on int overflow, in the order equals uses. A null field adds 0: with only tag set
     * to "a", every step adds 0 except the last, which adds 97, the hash of "a". Changing a field
     * after putting the object in a hash-based collection, or in a CalendarEvent held in one,
     * leaves it under a stale hash.
     */
    @SuppressWarnings("all")
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (detailId != null ? detailId.hashCode() : 0);
        _result = 31 * _result + (description != null ? description.hashCode() : 0);
        _result = 31 * _result + (actual != null ? actual.hashCode() : 0);
        _result = 31 * _result + (delta != null ? delta.hashCode() : 0);
        _result = 31 * _result + (expected != null ? expected.hashCode() : 0);
        _result = 31 * _result + (previous != null ? previous.hashCode() : 0);
        _result = 31 * _result + (tag != null ? tag.hashCode() : 0);
        return _result;
    }


    /**
     * Writes <CalendarEventDetail(name=value,...)> through the inherited objectToString, leaving
     * out every null value. Only detailId has no leading comma; every later field adds one before
     * its name.
     */
    @SuppressWarnings("all")
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("CalendarEventDetail");
        sb.append("(");
        if (detailId != null) {
            sb.append("detailId").append("=");
            sb.append(objectToString(detailId));
        }

        if (description != null) {
            sb.append(",").append("description").append("=");
            sb.append(objectToString(description));
        }

        if (actual != null) {
            sb.append(",").append("actual").append("=");
            sb.append(objectToString(actual));
        }

        if (delta != null) {
            sb.append(",").append("delta").append("=");
            sb.append(objectToString(delta));
        }

        if (expected != null) {
            sb.append(",").append("expected").append("=");
            sb.append(objectToString(expected));
        }

        if (previous != null) {
            sb.append(",").append("previous").append("=");
            sb.append(objectToString(previous));
        }

        if (tag != null) {
            sb.append(",").append("tag").append("=");
            sb.append(objectToString(tag));
        }

        // CalendarEvent writes only accountLoginId from its superclass, but this method writes six
        // more inherited values as well, each skipped when null.
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=");
            sb.append(objectToString(getSynchRequestId()));
        }

        if (getUserId() != null) {
            sb.append(",").append("userId").append("=");
            sb.append(objectToString(getUserId()));
        }

        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=");
            sb.append(objectToString(getRequestId()));
        }

        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=");
            sb.append(objectToString(getSourceNode()));
        }

        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=");
            sb.append(objectToString(getSourceServiceType()));
        }

        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=");
            sb.append(objectToString(getTimestamp()));
        }

        sb.append(")");
        sb.append(">");

        return sb.toString();
    }

    /**
     * Builds the same text as toString() while subtracting each appended piece from a running
     * count, which is passed to objectToString with every value and may go to zero or below.
     */
    @SuppressWarnings("all")
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A length under 3 would also hand the later setLength call a negative value and throw
        // IndexOutOfBoundsException, so those lengths return the empty string too.
        if (length <= 3) { //prevent '...' output exactly
            return "";
        }
        // Sets the running count one above the requested size; this changes only what
        // objectToString receives, because the cut below uses originalLength.
        length++;

        StringBuilder sb = new StringBuilder();
        String str;

        str = "<CalendarEventDetail";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();

        if (detailId != null) {
            str = "detailId";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(detailId, length);
            sb.append(str);
            length -= str.length();
        }

        if (description != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "description";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(description, length);
            sb.append(str);
            length -= str.length();
        }

        if (actual != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "actual";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(actual, length);
            sb.append(str);
            length -= str.length();
        }

        if (delta != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "delta";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(delta, length);
            sb.append(str);
            length -= str.length();
        }

        if (expected != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "expected";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(expected, length);
            sb.append(str);
            length -= str.length();
        }

        if (previous != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "previous";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(previous, length);
            sb.append(str);
            length -= str.length();
        }

        if (tag != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "tag";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(tag, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "synchRequestId";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "userId";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "requestId";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "accountLoginId";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "sourceNode";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "sourceServiceType";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            str = ",";
            sb.append(str);
            length--;
            str = "timestamp";
            sb.append(str).append("=");
            length -= str.length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        str = ")";
        sb.append(str);
        length -= str.length();
        str = ">";
        sb.append(str);
        length -= str.length();

        // For a request of 12, any longer text keeps its first 9 characters "<Calendar" and gets
        // "..." appended, 12 characters in all. Text that already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
