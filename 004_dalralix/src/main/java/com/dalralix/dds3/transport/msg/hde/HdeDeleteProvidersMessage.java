/*
 * Carries a set of integer provider ids on top of the ProtocolMessage base fields. A message is
 * built empty and filled through the setter, or copied from another instance with its own set.
 * equals and hashCode combine the base comparison with the set. Both string forms print the ids
 * first, then the non-null base fields in one fixed order, and toString(int) also keeps a running
 * character budget and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerHdeDeleteProvidersMessage.class)
public class HdeDeleteProvidersMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000000457499758L;

    /**
     * Starts as an empty mutable set rather than null, so a fresh message prints and compares with
     * an empty set; the setter can still put null here, and the methods that read the contents
     * check for that.
     */
    private Set<Integer> providerIds = new HashSet<>();

    public HdeDeleteProvidersMessage() {
    }

    /**
     * Copies the base fields through the superclass and the ids into a new HashSet, so later
     * changes to either message's set do not reach the other; a null source set leaves the copy
     * with the empty set from the field initializer rather than null.
     */
    public HdeDeleteProvidersMessage(HdeDeleteProvidersMessage object) {
        super(object);
        if (object.providerIds != null) {
            providerIds = new HashSet<>();
            providerIds.addAll(object.providerIds);
        }
    }

    /**
     * Returns the live set, not a copy, so adding or removing ids through it changes this
     * message's equality and hashCode.
     */
    public Set<Integer> getProviderIds() {
        return providerIds;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that set show up in
     * this message.
     */
    public void setProviderIds(Set<Integer> providerIds) {
        this.providerIds = providerIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets subclass instances match too, and super.equals compares the
        // base fields before the ids are looked at.
        if (!(o instanceof HdeDeleteProvidersMessage)) return false;
        if (!super.equals(o)) return false;

        HdeDeleteProvidersMessage that = (HdeDeleteProvidersMessage) o;

        // Null-safe comparison: two null sets match and null against an empty set does not;
        // non-null sets compare by Set.equals, so the order of the ids does not matter.
        if (providerIds != null ? !providerIds.equals(that.providerIds) : that.providerIds != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the set's hash into the base hash with the 31 multiplier and 0 for a null set, the
        // same field equals compares, so equal messages hash alike.
        result = prime * result + ((providerIds == null) ? 0 : providerIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeDeleteProvidersMessage(");

        if (providerIds != null) {
            sb.append("providerIds");
            sb.append("=");
            sb.append(objectToString(providerIds));
        }
        if (this.getSynchRequestId() != null) {
            sb.append((",")).append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append((",")).append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append((",")).append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append((",")).append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append((",")).append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append((",")).append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append((",")).append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append((",")).append("counter").append("=").append(objectToString(this.getCounter()));
        }
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Budgeted form of toString(). It returns an empty string for a limit of 3 or less and starts
     * the budget one above the limit. It subtracts the prefix, each name= label and 1 per comma,
     * passes what remains to objectToString for each value, and cuts any text longer than the
     * limit so the result never exceeds it.
     */
    public String toString(int length) {
        int originLength = length;
        if (length <= 3) return "";
        length++;
        String res;
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeDeleteProvidersMessage(");
        // For toString(100) the budget goes 100, then 101 after the increment, then 74 after this
        // 27-character prefix, and 62 after providerIds=; that 62 is what the ids may use.
        length -= "<HdeDeleteProvidersMessage(".length();
        if (providerIds != null) {
            sb.append("providerIds");
            sb.append("=");
            length -= 12;
            res = objectToString(providerIds, length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append((",")).append("synchRequestId").append("=");
            length -= 1;
            length -= 15;
            res = objectToString(this.getSynchRequestId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getUserId() != null) {
            sb.append((",")).append("userId").append("=");
            length -= 1;
            length -= 7;
            res = objectToString(this.getUserId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getRequestId() != null) {
            sb.append((",")).append("requestId").append("=");
            length -= 1;
            length -= 10;
            res = objectToString(this.getRequestId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append((",")).append("accountLoginId").append("=");
            length -= 1;
            length -= 15;
            res = objectToString(this.getAccountLoginId(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSourceNode() != null) {
            sb.append((",")).append("sourceNode").append("=");
            length -= 1;
            length -= 11;
            res = objectToString(this.getSourceNode(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append((",")).append("sourceServiceType").append("=");
            length -= 1;
            length -= 18;
            res = objectToString(this.getSourceServiceType(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getTimestamp() != null) {
            sb.append((",")).append("timestamp").append("=");
            length -= 1;
            length -= 10;
            res = objectToString(this.getTimestamp(), length);
            sb.append(res);
            length -= res.length();
        }
        if (this.getCounter() != null) {
            sb.append((",")).append("counter").append("=");
            length -= 1;
            length -= 8;
            res = objectToString(this.getCounter(), length);
            sb.append(res);
            length -= res.length();
        }
        sb.append(")>");
        length -= ")>".length();
        // Final cut: with a limit of 20 and a longer text, the builder is shortened to 17
        // characters and ... is added, giving exactly 20.
        if (sb.length() > originLength) {
            sb.setLength(originLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
