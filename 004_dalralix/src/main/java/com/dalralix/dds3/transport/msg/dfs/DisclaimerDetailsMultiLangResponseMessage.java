/*
 * Message value object that holds a map from numeric keys to inner maps of string keys to
 * Disclaimer objects, on top of the fields it inherits from ProtocolMessage. A caller reads or
 * swaps the map through the getter and setter. The copy constructor creates a new outer map.
 * equals and hashCode combine the superclass state with the map, so two messages with equal nested
 * maps and equal inherited state match. toString lists every non-null field, and toString(int)
 * builds the same text against a character budget and cuts it to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;

@DirectHandler(DirectInvocationHandlerDisclaimerDetailsMultiLangResponseMessage.class)
public class DisclaimerDetailsMultiLangResponseMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it stops Java serialization from reading instances
     * written with the old value.
     */
    private static final long serialVersionUID = 110999998613037219L;

    /**
     * Starts as an empty HashMap, so a fresh instance is not null here until setDisclaimers(null)
     * is called.
     */
    private Map<Long, Map<String, Disclaimer>> disclaimers = new java.util.HashMap<Long, Map<String, Disclaimer>>();

    public DisclaimerDetailsMultiLangResponseMessage() {
    }

    /**
     * Builds a new outer HashMap when the source map is non-null; if the source map is null, this
     * field keeps its initial empty map.
     */
    public DisclaimerDetailsMultiLangResponseMessage(DisclaimerDetailsMultiLangResponseMessage object) {
        super(object);
        if (object.disclaimers != null) {
            this.disclaimers = new java.util.HashMap<Long, Map<String, Disclaimer>>();
            // putAll copies only the outer entries. The inner maps and the Disclaimer objects stay
            // shared with the source, so editing an inner map through either message affects both.
            this.disclaimers.putAll(object.disclaimers);
        }
    }

    /**
     * Returns the live nested map, so changes made by the caller directly alter this message's
     * equals and hashCode results.
     */
    public Map<Long, Map<String, Disclaimer>> getDisclaimers() {
        return disclaimers;
    }

    /**
     * Stores the given reference unchanged, and null is accepted.
     */
    public void setDisclaimers(Map<Long, Map<String, Disclaimer>> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * Determine whether another object is equal to this one.
     *
     * An object is equal to this one if it is also a DisclaimerDetailsMultiLangResponseMessage and if:
     * <ul>
     *   <li>it is the same instance, or</li>
     *   <li>the same fields have been set</li>
     * </ul>
     *
     * @param obj The reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj
     *         argument; <code>false</code> otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Subclass instances can pass this instanceof test, and null never does.
        if (!(obj instanceof DisclaimerDetailsMultiLangResponseMessage)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DisclaimerDetailsMultiLangResponseMessage that = ((DisclaimerDetailsMultiLangResponseMessage) obj);
        // Map.equals compares entries deeply, so the inner maps and each Disclaimer's equals
        // decide the outcome. Two null maps count as equal, while null and empty do not.
        if (!(this.disclaimers == null ? that.disclaimers == null : this.disclaimers.equals(that.disclaimers))) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return A hash code for this object.
     * @see #equals(Object obj)
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash starts from the superclass hash and adds the map's hash with the 31 multiplier,
        // using 0 for null. Map hashing walks every nested entry, so large maps make this call
        // proportionally slower.
        result = ((prime * result) + (disclaimers == null ? 0 : disclaimers.hashCode()));
        return result;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text has the form <DisclaimerDetailsMultiLangResponseMessage(name=value,...)>, and
        // null fields are omitted.
        sb.append("<DisclaimerDetailsMultiLangResponseMessage(");
        if (disclaimers != null) {
            sb.append("disclaimers");
            sb.append("=");
            sb.append(objectToString(disclaimers));
        }
        // The rest of the fields come from inherited getters; each is printed with a leading comma
        // only when non-null.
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
     * Returns a string representation of the object cut to the defined length.
     *
     * @return A string representation of the object cut to the defined length.
     */
    public String toString(int maxSymbols) {
        // Keeps the requested limit for the final cut, while maxSymbols is used as a running
        // remainder.
        int originalCount = maxSymbols;
        // Limits of 3 or less give an empty string, since they leave no room beyond the "..."
        // marker.
        if (maxSymbols <= 3) {
            return "";
        }
        maxSymbols += 1;
        StringBuilder sb = new StringBuilder();
        String string = "<DisclaimerDetailsMultiLangResponseMessage(";
        sb.append(string);
        // The prefix is 43 characters, so a limit of 80 leaves 81 - 43 = 38.
        maxSymbols -= string.length();
        if (disclaimers != null) {
            sb.append("disclaimers");
            sb.append("=");
            // 12 is the length of "disclaimers=". In the example 38 - 12 = 26 remains for the
            // nested map's text.
            maxSymbols -= 12;
            // The nested map is rendered within the remaining budget, and the budget then drops by
            // the length actually returned.
            string = objectToString(disclaimers, maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Each later field costs 1 for the comma plus its name and "=" ("synchRequestId=" is
            // 15).
            maxSymbols -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxSymbols -= 15;
            string = objectToString(getSynchRequestId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("userId");
            sb.append("=");
            maxSymbols -= 7;
            string = objectToString(getUserId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("requestId");
            sb.append("=");
            maxSymbols -= 10;
            string = objectToString(getRequestId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxSymbols -= 15;
            string = objectToString(getAccountLoginId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxSymbols -= 11;
            string = objectToString(getSourceNode(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxSymbols -= 18;
            string = objectToString(getSourceServiceType(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxSymbols -= 10;
            string = objectToString(getTimestamp(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("counter");
            sb.append("=");
            maxSymbols -= 8;
            string = objectToString(getCounter(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        sb.append(")>");
        maxSymbols -= 2;
        // If the built text is longer than the original limit, it is trimmed to limit minus 3 and
        // "..." is appended. For example, a 120-character text with limit 80 becomes 77 characters
        // plus "...".
        if (sb.length() > originalCount) {
            sb.setLength((originalCount - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
