/*
 * Carries a request that names a destination, an instance string and a set of integer instrument
 * ids to activate, on top of the request, user, source and timing fields inherited from
 * ProtocolMessage. The public constructor passes every value through the setters. The copy
 * constructor gives the copy its own id set, so later adds or removes on either message's set stay
 * separate. equals and hashCode both start from the superclass result and then take the three
 * local fields in the same order. toString renders every non-null field, and toString(int) renders
 * the same fields but keeps the output within a caller-given width.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The DirectHandler annotation names this request's handler class; the message itself holds only
 * data, comparison and text rendering.
 */
@DirectHandler(DirectInvocationHandlerHdeActivateDfwInstrumentsRequestMessage.class)
public class HdeActivateDfwInstrumentsRequestMessage extends ProtocolMessage {

    /**
     * Fixes the Java serialization version; altering it makes instances serialized under the
     * previous value unreadable.
     */
    private static final long serialVersionUID = 111000000441232896L;

    public HdeActivateDfwInstrumentsRequestMessage(String requestId,
            HdeDestination destination,
            String instance,
            Set<Integer> instrumentIds) {
        // Going through the setters places the request id in the inherited field; the id set is
        // kept by reference, so changes the caller makes to that set afterwards show up in this
        // message.
        setRequestId(requestId);
        setDestination(destination);
        setInstance(instance);
        // A null argument swaps the default empty set for null, and equals, hashCode and both
        // toString forms all handle that.
        setInstrumentIds(instrumentIds);
    }

    /**
     * Produces a blank message with null destination and instance and an empty id set; only
     * subclasses and this package can call it.
     */
    protected HdeActivateDfwInstrumentsRequestMessage() {}

    public HdeActivateDfwInstrumentsRequestMessage(HdeActivateDfwInstrumentsRequestMessage object) {
        // super(object) copies the inherited fields; the field initializers run next, so
        // instrumentIds is already a new empty set when this body continues.
        super(object);
        // destination and instance are shared with the source, not duplicated.
        this.destination = object.destination;
        this.instance = object.instance;
        // When the source set is null, the copy keeps that empty set, so the copy's id set is
        // never null.
        if (object.instrumentIds != null) {
            this.instrumentIds = new HashSet<Integer>();

            this.instrumentIds.addAll(object.instrumentIds);
        }
    }

    private HdeDestination destination;
    private String instance;
    /**
     * Starts as an empty mutable set that the getter exposes directly, so ids can be added without
     * calling the setter.
     */
    private Set<Integer> instrumentIds = new HashSet<Integer>();

    public HdeDestination getDestination() {
        return destination;
    }

    public void setDestination(HdeDestination destination) {
        this.destination = destination;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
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
        // An instanceof test lets a subclass instance equal this one when every compared field
        // matches.
        if (!(o instanceof HdeActivateDfwInstrumentsRequestMessage)) return false;

        // Inherited fields decide first, so requests with the same destination but different
        // request ids or counters are unequal.
        if (!super.equals(o)) return false;

        HdeActivateDfwInstrumentsRequestMessage that = (HdeActivateDfwInstrumentsRequestMessage)o;

        if (this.destination != null ? !this.destination.equals(that.destination) : that.destination != null) return false;
        if (this.instance != null ? !this.instance.equals(that.instance) : that.instance != null) return false;
        // Set equality ignores order, so ids {3, 7} equal {7, 3}.
        if (this.instrumentIds != null ? !this.instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folding in the superclass hash covers the inherited fields; null fields contribute 0, in
        // line with equals treating two nulls as equal.
        int result = super.hashCode();
        result = prime * result + (this.destination != null ? this.destination.hashCode() : 0);
        result = prime * result + (this.instance != null ? this.instance.hashCode() : 0);
        result = prime * result + (this.instrumentIds != null ? this.instrumentIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<HdeActivateDfwInstrumentsRequestMessage(");
        // destination has no leading comma; every later non-null field is prefixed by one, and
        // null fields are omitted.
        if (destination != null) {
            sb.append("destination");
            sb.append("=");

            sb.append(objectToString(destination));
        }
        if (instance != null) {
            sb.append(",");
            sb.append("instance");
            sb.append("=");

            sb.append(objectToString(instance));
        }
        if (instrumentIds != null) {
            sb.append(",");
            sb.append("instrumentIds");
            sb.append("=");

            sb.append(objectToString(instrumentIds));
        }
        {
            // The inherited fields come after the local ones, in the order synchRequestId, userId,
            // requestId, accountLoginId, sourceNode, sourceServiceType, timestamp, counter.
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
     * Produces the toString() text limited to length characters, and returns an empty string when
     * length is 3 or less.
     */
    public String toString(int length) {
        int originalLength = length;

        // Without this guard, originalLength - 3 in the final cut could be negative and setLength
        // would throw.
        if (length <= 3) return "";
        // Raises the running budget by one before the written parts are subtracted; that budget is
        // the limit passed to every objectToString call.
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<HdeActivateDfwInstrumentsRequestMessage(";
        sb.append(str);
        // The prefix is 41 characters, so with length 30 the budget is 31 - 41 = -10 before any
        // field is rendered.
        length -= str.length();
        if (destination != null) {
            sb.append("destination");
            sb.append("=");
            // Each label and separator is charged before the value is rendered, and the value's
            // real rendered length after it.
            length -= "destination=".length();
            str = objectToString(destination, length);
            sb.append(str);
            length -= str.length();
        }
        if (instance != null) {
            sb.append(",");
            length--;
            sb.append("instance");
            sb.append("=");
            length -= "instance=".length();
            str = objectToString(instance, length);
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
        // The cap uses the builder's real length, not the running budget: for length 30 the text
        // is cut to 27 characters and "..." added, giving "<HdeActivateDfwInstrumentsR..." at
        // exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - "...".length());
            sb.append("...");
        }
        return sb.toString();
    }
}
