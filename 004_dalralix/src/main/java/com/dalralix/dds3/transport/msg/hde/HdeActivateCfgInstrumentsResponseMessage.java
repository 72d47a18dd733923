/*
 * Carries the reply to an activation request: a status, a text message and a set of integer
 * instrument ids, on top of the request, user, source and timing fields inherited from
 * ProtocolMessage. The public constructor routes every value through the setters. The copy
 * constructor gives the copy its own id set, so later adds or removes on one message's set do not
 * reach the other. equals and hashCode both fold in the superclass result before the three local
 * fields, which keeps them consistent with each other. The two toString forms render the same
 * fields in the same order, and the second cuts the text to a width the caller gives.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The DirectHandler annotation names the handler class for this type; the class itself holds only
 * data, comparison and text rendering.
 */
@DirectHandler(DirectInvocationHandlerHdeActivateCfgInstrumentsResponseMessage.class)
public class HdeActivateCfgInstrumentsResponseMessage extends ProtocolMessage {

    /**
     * Fixes the Java serialization version; changing it stops instances serialized under the old
     * value from deserializing.
     */
    private static final long serialVersionUID = 111000001314664813L;

    public HdeActivateCfgInstrumentsResponseMessage(String requestId,
            Status status,
            String message,
            Set<Integer> instrumentIds) {
        // The setters are used so the request id lands in the inherited field; the id set is
        // stored by reference, so a caller who keeps changing the passed set also changes this
        // message.
        setRequestId(requestId);
        setStatus(status);
        setMessage(message);
        // Passing null replaces the default empty set with null, and equals, hashCode and both
        // toString forms all accept that.
        setInstrumentIds(instrumentIds);
    }

    /**
     * Leaves status and message null and instrumentIds as the empty set from its initializer; only
     * subclasses and this package can build such a blank instance.
     */
    protected HdeActivateCfgInstrumentsResponseMessage() {}

    public HdeActivateCfgInstrumentsResponseMessage(HdeActivateCfgInstrumentsResponseMessage object) {
        // The inherited fields are copied first; field initializers then run, so instrumentIds
        // already holds a fresh empty set before this body continues.
        super(object);
        this.status = object.status;
        this.message = object.message;
        // A null source set leaves that empty set in place, so a copy never has a null id set even
        // when the original does.
        if (object.instrumentIds != null) {
            this.instrumentIds = new HashSet<Integer>();

            this.instrumentIds.addAll(object.instrumentIds);
        }
    }

    private Status status;
    private String message;
    /**
     * Defaults to an empty mutable set, and the getter returns this same instance, so callers can
     * add ids in place.
     */
    private Set<Integer> instrumentIds = new HashSet<Integer>();

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Set<Integer> getInstrumentIds() {
        return instrumentIds;
    }

    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than an exact class check lets a subclass instance compare equal when
        // every compared field matches.
        if (!(o instanceof HdeActivateCfgInstrumentsResponseMessage)) return false;

        // Inherited fields are compared first, so two replies with the same status but different
        // request ids are unequal.
        if (!super.equals(o)) return false;

        HdeActivateCfgInstrumentsResponseMessage that = (HdeActivateCfgInstrumentsResponseMessage)o;

        if (this.status != null ? !this.status.equals(that.status) : that.status != null) return false;
        if (this.message != null ? !this.message.equals(that.message) : that.message != null) return false;
        // Set equality ignores order, so ids {1, 2} match {2, 1}.
        if (this.instrumentIds != null ? !this.instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the superclass hash mixes the inherited fields in; a null field contributes
        // 0, which agrees with equals treating two nulls as equal.
        int result = super.hashCode();
        result = prime * result + (this.status != null ? this.status.hashCode() : 0);
        result = prime * result + (this.message != null ? this.message.hashCode() : 0);
        result = prime * result + (this.instrumentIds != null ? this.instrumentIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<HdeActivateCfgInstrumentsResponseMessage(");
        // status is written with no leading comma, each later field that is present is prefixed by
        // one, and null fields are left out entirely.
        if (status != null) {
            sb.append("status");
            sb.append("=");

            sb.append(objectToString(status));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");

            sb.append(objectToString(message));
        }
        if (instrumentIds != null) {
            sb.append(",");
            sb.append("instrumentIds");
            sb.append("=");

            sb.append(objectToString(instrumentIds));
        }
        {
            // The inherited fields follow in a fixed order: synchRequestId, userId, requestId,
            // accountLoginId, sourceNode, sourceServiceType, timestamp, counter.
            if (getSynchRequestId() != null) {
                sb.append(",");
                sb.append("synchRequestId");
                sb.append("=");

                sb.append(objectToString(getSynchRequestId()));
            }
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
     * Builds the same text as toString() but caps the result at length characters, and returns an
     * empty string for a length of 3 or less.
     */
    public String toString(int length) {
        int originalLength = length;

        // This guard keeps originalLength - 3 in the final cut from going negative, where
        // setLength would throw.
        if (length <= 3) return "";
        // Adds one to the running budget before the written parts are subtracted; that budget is
        // what each objectToString call gets as its limit.
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<HdeActivateCfgInstrumentsResponseMessage(";
        sb.append(str);
        // The 42-character prefix can exhaust small budgets at once: with length 20 the budget
        // becomes 21 - 42 = -21 before any field is rendered.
        length -= str.length();
        if (status != null) {
            sb.append("status");
            sb.append("=");
            length -= "status=".length();
            // Each label and separator is charged against the budget before the value is rendered,
            // and the rendered value's real length afterwards.
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if (message != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length -= "message=".length();
            str = objectToString(message, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrumentIds != null) {
            sb.append(",");
            length--;
            sb.append("instrumentIds");
            sb.append("=");
            length -= "instrumentIds=".length();
            str = objectToString(instrumentIds, length);
            sb.append(str);
            length -= str.length();
        }
        {
            if (getSynchRequestId() != null) {
                sb.append(",");
                length--;
                sb.append("synchRequestId");
                sb.append("=");
                length -= "synchRequestId=".length();
                str = objectToString(getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= "userId=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= "counter=".length();
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= ")>".length();
        // The hard cap relies on the builder's real length rather than the running budget: for
        // length 20 the text is cut to 17 characters and "..." added, giving
        // "<HdeActivateCfgIn..." at exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - "...".length());
            sb.append("...");
        }
        return sb.toString();
    }
}
