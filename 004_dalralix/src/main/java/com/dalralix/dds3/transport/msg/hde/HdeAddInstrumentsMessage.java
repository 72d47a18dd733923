/*
 * Carries a set of HdeInstrumentMessage entries, on top of the fields inherited from
 * ProtocolMessage, as one message with value semantics. The copy constructor copies the inherited
 * state via super(object) and builds a new set holding the same entries, so the two messages can
 * gain or lose entries independently while still sharing the entry objects. equals and hashCode
 * combine the superclass result with the set's content. Both toString forms list the set before
 * the inherited fields, and the int variant cuts the text to a requested length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation binds the handler class for this message type; the two class names must stay in
 * step.
 */
@DirectHandler(value = DirectInvocationHandlerHdeAddInstrumentsMessage.class)
public class HdeAddInstrumentsMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001856930846L;

    /**
     * Starts empty rather than null. As a HashSet it drops duplicates and finds entries by
     * HdeInstrumentMessage's own equals and hashCode, so an entry changed after insertion in a way
     * that alters its hash may no longer be found.
     */
    private Set<HdeInstrumentMessage> instruments = new HashSet<HdeInstrumentMessage>();

    /**
     * Leaves the set empty; entries can be added through getInstruments() or the whole set
     * replaced through setInstruments.
     */
    public HdeAddInstrumentsMessage() {
        super();
    }

    public HdeAddInstrumentsMessage(HdeAddInstrumentsMessage object) {
        super(object);
        
        // Only the set is new: the HdeInstrumentMessage objects inside are the same instances as
        // in the source, so changing one entry's state shows in both messages. A null source set
        // skips this and leaves the empty initializer set.
        if (object.instruments != null) {
            instruments = new HashSet<HdeInstrumentMessage>();
            instruments.addAll(object.instruments);
        }
    }

    
    /**
     * Returns the live set; mutating it changes this message's equality and hash.
     */
    public Set<HdeInstrumentMessage> getInstruments() {
        return instruments;
    }

    
    /**
     * Stores the given reference without copying; null is accepted and treated as absent by
     * equals, hashCode and toString.
     */
    public void setInstruments(Set<HdeInstrumentMessage> instruments) {
        this.instruments = instruments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The instanceof test lets subclass instances through; super.equals then requires the
        // inherited fields to match before the set is compared.
        if (!(o instanceof HdeAddInstrumentsMessage))
            return false;
        if (!super.equals(o))
            return false;

        HdeAddInstrumentsMessage that = (HdeAddInstrumentsMessage) o;

        // Null-safe comparison: two null sets match, and otherwise the sets compare by content
        // regardless of iteration order.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: the result is super.hashCode() * 31 plus the set's hash, which is the
        // sum of its entries' hashes, or 0 when the set is null.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (instruments != null ? instruments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeAddInstrumentsMessage(");
        // instruments is written first and so has no leading comma; each inherited field after it
        // adds one, and null fields are left out.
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
    
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less returns an empty string, which also keeps the later
        // setLength(originalLength - 3) argument positive.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<HdeAddInstrumentsMessage(";
        sb.append(str);
        // The header is 26 characters, so toString(40) leaves 41 - 26 = 15, and after the 12 for
        // "instruments=" the set gets a budget of 3.
        length -= str.length();
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            length -= 12;
            str = objectToString(instruments,length);
            sb.append(str);
            length -= str.length();
        }
        // Each inherited field subtracts 1 for the comma and its name length plus one for "="; the
        // budget may go negative and is passed on as is.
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
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(),length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The final check, not the running budget, enforces the limit: text longer than
        // originalLength is cut to originalLength - 3 characters and "..." is appended.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }                
}
