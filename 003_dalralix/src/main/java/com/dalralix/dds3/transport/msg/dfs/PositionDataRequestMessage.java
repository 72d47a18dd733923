/*
 * Carries a request with an optional time window (startTime, endTime) and a getClosed flag, added
 * on top of the user, session and request identifiers inherited from AbstractDFSMessage. All three
 * own fields are nullable wrappers, and null means "absent" everywhere: equals and hashCode
 * compare them null-safely, and both toString variants leave them out. The copy constructor has
 * the superclass copy inherited state first, then copies the three fields. toString(int) appends
 * fields in the same order as toString() while counting down a character budget, then cuts the
 * result to the requested width.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this message type to DirectInvocationHandlerPositionDataRequestMessage, so renaming or
 * moving either class must keep this reference in step.
 */
@DirectHandler(DirectInvocationHandlerPositionDataRequestMessage.class)
@SuppressWarnings("serial")
public class PositionDataRequestMessage extends AbstractDFSMessage {

    /**
     * Nullable, like the other two fields; a null value is skipped by both toString methods and
     * counts as equal to another null in equals.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Wrapper Boolean, so it has three states (null, TRUE, FALSE), and each takes part in equals
     * and hashCode separately.
     */
    private Boolean getClosed;

    /**
     * The default constructor
     */
    public PositionDataRequestMessage() {
    }

    /**
     * The copy constructor
     * 
     * @param object
     *            - PositionDataRequestMessage object
     */
    public PositionDataRequestMessage(PositionDataRequestMessage object) {
        // Inherited fields are copied by the superclass before the own fields; the Long and
        // Boolean values are shared by reference, which matters only if a mutable field type is
        // ever added.
        super(object);
        startTime = object.startTime;
        endTime = object.endTime;
        getClosed = object.getClosed;
    }

    /**
     * @return the startTime
     */
    public Long getStartTime() {
        return startTime;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * @return the endTime
     */
    public Long getEndTime() {
        return endTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the getClosed
     */
    public Boolean getGetClosed() {
        return getClosed;
    }

    /**
     * @param getClosed
     *            the getClosed to set
     */
    public void setGetClosed(Boolean getClosed) {
        this.getClosed = getClosed;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        // The instanceof test rejects null and also accepts subclasses, so a subclass instance
        // with matching fields compares equal here.
        if (!(o instanceof PositionDataRequestMessage)) {
            return false;
        }
        // Inherited fields are compared before the own fields, so two messages that differ only in
        // inherited identifiers are unequal.
        if (!super.equals(o)) {
            return false;
        }

        PositionDataRequestMessage that = (PositionDataRequestMessage) o;

        // Null-safe comparison: two nulls are equal, and null against a non-null is unequal.
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
            return false;
        }
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) {
            return false;
        }
        if (getClosed != null ? !getClosed.equals(that.getClosed) : that.getClosed != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash so inherited fields count, and maps null fields to 0,
        // consistent with equals; e.g. with super hash h, startTime and endTime null and getClosed
        // TRUE (hash 1231), the result is (h*31*31)*31+1231.
        int _result = super.hashCode();
        _result = 31 * _result + (startTime != null ? startTime.hashCode() : 0);
        _result = 31 * _result + (endTime != null ? endTime.hashCode() : 0);
        _result = 31 * _result + (getClosed != null ? getClosed.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only non-null fields are printed, own fields first, then the inherited ones, with the
        // whole list wrapped in "<PositionDataRequestMessage(" and ")>".
        sb.append("<PositionDataRequestMessage(");

        if (startTime != null) {
            sb.append("startTime");
            sb.append("=");
            sb.append(objectToString(startTime));
        }

        if (endTime != null) {
            sb.append(",");
            sb.append("endTime");
            sb.append("=");
            sb.append(objectToString(endTime));
        }

        if (getClosed != null) {
            sb.append(",");
            sb.append("getClosed");
            sb.append("=");
            sb.append(objectToString(getClosed));
        }

        // Inherited values are read through their getters, and each is printed only when non-null.
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }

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

        sb.append(")>");

        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // originalLength keeps the caller's limit for the final cut, while length is reduced by
        // every fragment appended and passed on as the space left for each value.
        int originalLength = length;
        // A limit of 3 or less yields an empty string, which also keeps the later
        // setLength(originalLength - 3) from getting a negative argument.
        if (length <= 3)
            return "";
        // The budget starts one above the limit; each later deduction matches the exact characters
        // appended, e.g. 10 for "startTime=" and 1 for each comma.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<PositionDataRequestMessage(";
        sb.append(str);
        length -= str.length();

        if (startTime != null) {
            sb.append("startTime");
            sb.append("=");
            length -= 10;
            // objectToString gets whatever budget is left, which may already be zero or negative
            // once the 28-character prefix has used it up; the cut at the end is what enforces the
            // limit.
            str = objectToString(startTime,length);
            sb.append(str);
            length -= str.length();
        }

        if (endTime != null) {
            sb.append(",");
            length -= 1;
            sb.append("endTime");
            sb.append("=");
            length -= 8;
            str = objectToString(endTime,length);
            sb.append(str);
            length -= str.length();
        }

        if (getClosed != null) {
            sb.append(",");
            length -= 1;
            sb.append("getClosed");
            sb.append("=");
            length -= 10;
            str = objectToString(getClosed,length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(),length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // Clamps the output to exactly originalLength characters; e.g. toString(20) leaves the
        // budget at 20+1-28 = -7, and since the text is longer than 20 it becomes its first 17
        // characters plus "...", giving "<PositionDataRequ...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

    /**
     * Fixed serialization identifier; changing it stops instances serialized with the current
     * value from deserializing.
     */
    private static final long serialVersionUID = 111000001845795022L;

}
