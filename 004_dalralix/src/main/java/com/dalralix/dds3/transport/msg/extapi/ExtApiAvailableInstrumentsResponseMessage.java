/*
 * Carries a set of instrument name strings as an ext-API protocol message, alongside the fields
 * inherited from the base message, which are read through inherited getters. The copy constructor
 * copies the set into a new one. equals and hashCode combine the set with the base-class
 * comparison and hash. Both toString forms print the set first and then each non-null inherited
 * field in a fixed order; the int overload also keeps the text within a character budget and ends
 * it with an ellipsis when it is cut.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Binds this message type to the handler class named in the annotation.
 */
@DirectHandler(DirectInvocationHandlerExtApiAvailableInstrumentsResponseMessage.class)
public class ExtApiAvailableInstrumentsResponseMessage extends ProtocolMessage implements ExtApiMessage {

    private static final long serialVersionUID = 110999998942767675L;

    /**
     * Starts as an empty set, so a new message never holds null here; only the setter can make it
     * null, and every method below checks for that case.
     */
    private Set<String> instruments = new HashSet<>();

    public ExtApiAvailableInstrumentsResponseMessage() {
    }

    /**
     * Puts the source's elements into a new HashSet, so later adds or removes on either message do
     * not reach the other; the String elements themselves are shared. If the source set is null,
     * this copy keeps its own default empty set.
     */
    public ExtApiAvailableInstrumentsResponseMessage(ExtApiAvailableInstrumentsResponseMessage object) {
        super(object);
        if (object.instruments != null) {
            this.instruments = new HashSet<>();
            this.instruments.addAll(object.instruments);
        }
    }

    /**
     * Returns the stored set itself, so changes made through it change this message's state.
     */
    public Set<String> getInstruments() {
        return instruments;
    }

    /**
     * Stores the given reference without copying; null is accepted.
     */
    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ExtApiAvailableInstrumentsResponseMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ExtApiAvailableInstrumentsResponseMessage that = (ExtApiAvailableInstrumentsResponseMessage) o;
            // Null-safe comparison: two null sets count as equal, and a null set never equals a
            // non-null one.
            return this.instruments != null ? this.instruments.equals(that.instruments) : that.instruments == null;
        }
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // A null set adds 0, which keeps the hash consistent with equals treating two null sets as
        // equal.
        result = 31 * result + (this.instruments != null ? this.instruments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiAvailableInstrumentsResponseMessage(");
        // The set prints first with no leading comma; each later field is prefixed with one.
        if (this.instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(this.objectToString(this.instruments));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns an empty string, since the trimming step below needs three
        // characters for the ellipsis.
        if (length <= 3) {
            return "";
        } else {
            ++length;
            StringBuilder sb = new StringBuilder();
            String appendString = "<ExtApiAvailableInstrumentsResponseMessage(";
            sb.append(appendString);
            // The header is 43 characters, so a budget of 100 becomes 101 and then 58 here.
            length -= appendString.length();
            if (this.instruments != null) {
                sb.append("instruments");
                sb.append("=");
                // Twelve is the length of "instruments="; continuing the example, 46 is passed on
                // as the budget for the set's text.
                length -= 12;
                // The running budget is handed to the helper and then reduced by what it actually
                // returned, so each later field sees only what is left.
                appendString = this.objectToString(this.instruments, length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getSynchRequestId() != null) {
                sb.append(",");
                // One character for the comma, then 15 for "synchRequestId="; each later block
                // subtracts its own name length plus one for "=".
                --length;
                sb.append("synchRequestId");
                sb.append("=");
                length -= 15;
                appendString = this.objectToString(this.getSynchRequestId(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getUserId() != null) {
                sb.append(",");
                --length;
                sb.append("userId");
                sb.append("=");
                length -= 7;
                appendString = this.objectToString(this.getUserId(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("requestId");
                sb.append("=");
                length -= 10;
                appendString = this.objectToString(this.getRequestId(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getAccountLoginId() != null) {
                sb.append(",");
                --length;
                sb.append("accountLoginId");
                sb.append("=");
                length -= 15;
                appendString = this.objectToString(this.getAccountLoginId(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getSourceNode() != null) {
                sb.append(",");
                --length;
                sb.append("sourceNode");
                sb.append("=");
                length -= 11;
                appendString = this.objectToString(this.getSourceNode(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getSourceServiceType() != null) {
                sb.append(",");
                --length;
                sb.append("sourceServiceType");
                sb.append("=");
                length -= 18;
                appendString = this.objectToString(this.getSourceServiceType(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getTimestamp() != null) {
                sb.append(",");
                --length;
                sb.append("timestamp");
                sb.append("=");
                length -= 10;
                appendString = this.objectToString(this.getTimestamp(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            if (this.getCounter() != null) {
                sb.append(",");
                --length;
                sb.append("counter");
                sb.append("=");
                length -= 8;
                appendString = this.objectToString(this.getCounter(), length);
                sb.append(appendString);
                length -= appendString.length();
            }

            sb.append(")>");
            length -= 2;
            // The final cap is checked against the real built length rather than the running
            // counter, which may have gone negative. Example: with a budget of 50, the header plus
            // "instruments=" is already 55 characters, so the text is cut to 47 and "..." is
            // appended, giving exactly 50.
            if (sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
