/*
 * Holds a response with a status, a text message and a map from HdeDestination to maps of string
 * keys to integer sets, on top of the common ProtocolMessage header fields. It is filled through
 * the setters or copied with the copy constructor. equals and hashCode check the superclass state
 * first and then the three own fields, so two responses match only when both header and payload
 * match. Both toString methods write the own fields first and then the inherited header fields in
 * a fixed order; the second one clips the text to a length the caller gives.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Response carrying the active DFW instruments per destination.
 */
@DirectHandler(DirectInvocationHandlerHdeGetActiveDfwInstrumentsResponseMessage.class)
public class HdeGetActiveDfwInstrumentsResponseMessage extends ProtocolMessage {

    /**
     * Java serialization compares this value when it reads an instance back, so changing it
     * rejects streams written with the old value.
     */
    private static final long serialVersionUID = 110999999659346065L;

    private Status status;
    private String message;
    /**
     * Starts as an empty map, so a new response has no destinations rather than null; the setter
     * can still put null here, and equals, hashCode and both toString methods handle that.
     */
    private Map<HdeDestination, Map<String, Set<Integer>>> activeInstruments = new HashMap<>();

    /**
     * Constructs new instance of the message.
     */
    public HdeGetActiveDfwInstrumentsResponseMessage() {
    }

    /**
     * Header fields are copied by the superclass, and status and message are copied as references.
     * The outer map goes into a new HashMap, but the inner maps and sets stay shared with the
     * source, so editing an inner set through either message affects both. If the source map is
     * null, this copy keeps the empty map from the field initializer rather than null.
     */
    public HdeGetActiveDfwInstrumentsResponseMessage(HdeGetActiveDfwInstrumentsResponseMessage object) {
        super(object);
        this.status = object.status;
        this.message = object.message;
        if (object.activeInstruments != null) {
            this.activeInstruments = new HashMap<>();
            this.activeInstruments.putAll(object.activeInstruments);
        }
    }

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

    /**
     * Returns the live map, not a copy, so edits made through it change this message's equals and
     * hashCode results.
     */
    public Map<HdeDestination, Map<String, Set<Integer>>> getActiveInstruments() {
        return activeInstruments;
    }

    /**
     * Stores the reference as given, without copying; null is accepted.
     */
    public void setActiveInstruments(Map<HdeDestination, Map<String, Set<Integer>>> activeInstruments) {
        this.activeInstruments = activeInstruments;
    }

    /**
     * Accepts this class or any subclass and leaves the header comparison to the superclass. It
     * then compares status, message and the map with null-safe checks, where two nulls count as
     * equal; map equality ignores entry order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HdeGetActiveDfwInstrumentsResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final HdeGetActiveDfwInstrumentsResponseMessage that = (HdeGetActiveDfwInstrumentsResponseMessage) o;
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (activeInstruments != null ? !activeInstruments.equals(that.activeInstruments) : that.activeInstruments != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds each own field into the superclass hash with multiplier 31, and a null field adds 0.
     * It uses the same fields as equals, so equal messages get equal hashes. Example: a superclass
     * hash of 1 with all three fields null gives 31*(31*(31*1)) = 29791.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + ((activeInstruments == null) ? 0 : activeInstruments.hashCode());
        return result;
    }

    /**
     * Wraps the non-null fields as name=value in '<HdeGetActiveDfwInstrumentsResponseMessage(' and
     * ')>', with each value formatted by the inherited objectToString. The own fields come first,
     * then the header fields from synchRequestId to counter; only status is written without a
     * leading comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeGetActiveDfwInstrumentsResponseMessage(");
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
        if (activeInstruments != null) {
            sb.append(",");
            sb.append("activeInstruments");
            sb.append("=");
            sb.append(objectToString(activeInstruments));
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
     * Builds the same text as toString() but within length characters; a length of 3 or less
     * returns an empty string. A running budget starts one above the limit and loses the header
     * length, then for each non-null field the comma, the name with '=' and the rendered value.
     * What is left of the budget is passed to objectToString as the room for the next value.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        int limit = length;
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<HdeGetActiveDfwInstrumentsResponseMessage(";
        sb.append(str);
        length = length - str.length();
        if (status != null) {
            sb.append("status");
            sb.append("=");
            // 7 is the length of 'status='; the first field has no comma, so nothing more is taken
            // off.
            length = length - 7;
            str = objectToString(status, length);
            sb.append(str);
            length = length - str.length();
        }
        if (message != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length = length - 8;
            str = objectToString(message, length);
            sb.append(str);
            length = length - str.length();
        }
        if (activeInstruments != null) {
            sb.append(",");
            length--;
            sb.append("activeInstruments");
            sb.append("=");
            // 18 is the length of 'activeInstruments=' (17 letters plus '='); every later field
            // subtracts its name length plus one in the same way.
            length = length - 18;
            str = objectToString(activeInstruments, length);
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

        // If the text still exceeds the limit, it is cut to limit-3 characters and '...' is added,
        // so the result is exactly limit characters long. Example: a limit of 40 and a
        // 95-character text give the first 37 characters plus '...'. The length>3 check at the
        // start keeps limit-3 at 1 or more.
        if (sb.length() > limit) {
            sb.setLength(limit - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
