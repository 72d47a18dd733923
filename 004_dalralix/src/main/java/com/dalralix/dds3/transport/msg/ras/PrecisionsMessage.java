/*
 * Carries a map from string keys to integer precision values, together with a ucn. It also holds
 * the request metadata inherited from ProtocolMessage. The map begins empty and is copied by the
 * copy constructor, but the accessors hand it over and take it in directly. equals and hashCode
 * compare the map, the ucn and the superclass state. toString() prints the non-null fields, and
 * toString(int) fits the same text into a fixed length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The DirectHandler annotation names the handler class for this message. Both local fields take
 * part in equals, hashCode and the two text forms.
 */
@com.dalralix.dds4.transport.common.protocol.binary.DirectHandler(value = com.dalralix.dds3.transport.msg.ras.DirectInvocationHandlerPrecisionsMessage.class)
public class PrecisionsMessage extends ProtocolMessage {
	
	private static final long serialVersionUID = 111000000372406626L;
	/**
	 * Starts empty, so a new message reports no precisions rather than null.
	 */
	private Map<String, Integer> precisions = new HashMap<String, Integer>();
    private String ucn;

    public PrecisionsMessage() {
        super();
    }

    /**
     * Copies the entries into a new HashMap. Later puts on either map do not reach the other, and
     * the Integer values are immutable, so sharing them is harmless. A null source map leaves this
     * copy with the empty map from the field initializer.
     */
    public PrecisionsMessage(PrecisionsMessage object) {
        super(object);
        if (object.precisions != null) {
            this.precisions = new HashMap<String, Integer>();
            this.precisions.putAll(object.precisions);
        }
        this.ucn = object.ucn;
    }

    /**
     * Returns the live map, so changes the caller makes alter this message's equality and hash.
     */
    public Map<String, Integer> getPrecisions() {
        return this.precisions;
    }

    /**
     * Keeps the given map without copying it, and null is allowed.
     */
    public void setPrecisions(Map<String, Integer> precisions) {
        this.precisions = precisions;
    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
     * Map equality compares entries, not map types or insertion order. Each field check is
     * null-safe, and super.equals covers the inherited state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrecisionsMessage)) {
            return false;
        }
        if (!super.equals(o))
            return false;

        PrecisionsMessage that = (PrecisionsMessage) o;
        if (precisions != null ? !precisions.equals(that.precisions)
                : that.precisions != null)
            return false;
        if (ucn != null ? !ucn.equals(that.ucn)
                : that.ucn != null)
            return false;

        return true;
    }

    /**
     * With both fields null the result is super.hashCode() * 961. An empty map adds 0 for its own
     * hash, just as null would, yet equals still tells them apart.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((precisions != null) ? precisions.hashCode() : 0);
        result = prime * result + ((ucn != null) ? ucn.hashCode() : 0);
        return result;
    }

    /**
     * Fields that are null are left out. Later fields are joined with commas, and the superclass
     * getters supply the inherited values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<PrecisionsMessage(");
        if (precisions != null) {
            sb.append("precisions");
            sb.append("=");
            sb.append(objectToString(precisions));
        }
        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
        }
        // inherited fields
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
     * A limit of 3 or less yields "", leaving room for nothing beyond the "..." marker.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3)
            return "";

        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<PrecisionsMessage(";
        sb.append(str);
        // The prefix "<PrecisionsMessage(" uses 19 characters, so toString(50) leaves 51 - 19 =
        // 32. Deducting "precisions=" (11) then leaves 21 as the length argument for the map text.
        length -= str.length();
        if (precisions != null) {
            sb.append("precisions");
            sb.append("=");
            length -= 11;
            str = objectToString(precisions, length);
            sb.append(str);
            length -= str.length();
        }
        if (ucn != null) {
            sb.append(",");
            // Takes off one for the comma, then 4 for "ucn=".
            --length;
            sb.append("ucn");
            sb.append("=");
            length -= 4;
            str = objectToString(ucn, length);
            sb.append(str);
            length -= str.length();
        }
        // inherited fields
        if (getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The result is exactly originalLength characters once cut. The prefix and ")>" already
        // take 21, so toString(15) keeps the first 12 characters and adds "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
