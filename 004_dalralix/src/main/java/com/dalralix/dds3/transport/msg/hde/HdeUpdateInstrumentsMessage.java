/*
 * Carries a set of HdeInstrumentMessage entries on top of the common ProtocolMessage header. The
 * set starts empty and can be replaced, or edited in place through the getter. It takes part in
 * equals, hashCode and both text forms after the superclass state. The bounded toString walks the
 * fields in the same order as the plain one, takes each piece off a running budget, and then clips
 * the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerHdeUpdateInstrumentsMessage.class)
public class HdeUpdateInstrumentsMessage extends ProtocolMessage {
    /**
     * Java serialization compares this value when it reads an instance back; changing it rejects
     * streams written with the old value.
     */
    private static final long serialVersionUID = 111000000384048578L;
    /**
     * Begins empty rather than null. As a HashSet it drops duplicates according to
     * HdeInstrumentMessage equals and hashCode, and its iteration order, and so the element order
     * shown by toString, is not fixed.
     */
    private Set<HdeInstrumentMessage> instruments = new HashSet<>();

    public HdeUpdateInstrumentsMessage() {
    }

    /**
     * The superclass copies the header fields. The set is copied into a new HashSet with the same
     * element objects, so adding or removing elements on one message does not affect the other,
     * but the elements themselves stay shared. A null source set leaves this copy with the empty
     * set from the initializer.
     */
    public HdeUpdateInstrumentsMessage(HdeUpdateInstrumentsMessage object) {
        super(object);
        if (object.instruments != null) {
            this.instruments = new HashSet<>();
            this.instruments.addAll(object.instruments);
        }
    }

    /**
     * Returns the live set; changes made through it alter this message's equality and hash.
     */
    public Set<HdeInstrumentMessage> getInstruments() {
        return instruments;
    }

    /**
     * Keeps the given reference without copying; null is allowed, and the other methods handle it.
     */
    public void setInstruments(Set<HdeInstrumentMessage> instruments) {
        this.instruments = instruments;
    }

    /**
     * After the type and superclass checks, two messages are equal when their sets hold equal
     * elements in any order; a null set matches only another null set.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HdeUpdateInstrumentsMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final HdeUpdateInstrumentsMessage that = (HdeUpdateInstrumentsMessage) o;
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the superclass hash plus the set hash, or plus 0 for a null set. Example:
     * a superclass hash of 2 with a null set gives 62.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instruments == null) ? 0 : instruments.hashCode());
        return result;
    }

    /**
     * Writes instruments first with no leading comma, then the non-null header fields from
     * synchRequestId to counter, with each value formatted by objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeUpdateInstrumentsMessage(");
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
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

    /**
     * Returns an empty string for a length of 3 or less. Otherwise it builds the same text as
     * toString() while a counter that starts at length+1 is reduced by the header, each comma,
     * each name with '=' and each rendered value. The counter is passed to objectToString as the
     * room left for the next value.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        int limit = length;
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<HdeUpdateInstrumentsMessage(";
        sb.append(str);
        length = length - str.length();
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            // 12 is the length of 'instruments=' (11 letters plus '='); no comma comes before the
            // first field, so none is subtracted.
            length = length - 12;
            str = objectToString(instruments, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;

        // Text longer than the limit is cut to limit-3 characters and '...' is added, so the
        // result is exactly limit characters. Example: a limit of 10 and a 50-character text give
        // 7 characters followed by '...'.
        if (sb.length() > limit) {
            sb.setLength(limit - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
