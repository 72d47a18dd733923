/*
 * Carries a set of HdeProviderMessage entries on top of the common ProtocolMessage header. The set
 * starts empty and may be swapped through the setter or edited through the getter. Equality and
 * hashing combine the superclass state with the set. Both text forms list providers first and then
 * the inherited header fields in a fixed order, and the bounded form takes each part off a budget
 * before clipping to the requested length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerHdeUpdateProvidersMessage.class)
public class HdeUpdateProvidersMessage extends ProtocolMessage {
    /**
     * Java serialization checks this value when it reads an instance back; altering it makes
     * streams written with the previous value unreadable.
     */
    private static final long serialVersionUID = 111000000553687948L;
    /**
     * Empty rather than null at construction. HdeProviderMessage equals and hashCode decide which
     * entries count as duplicates, and HashSet iteration order is not fixed.
     */
    private Set<HdeProviderMessage> providers = new HashSet<>();

    public HdeUpdateProvidersMessage() {
    }

    /**
     * The header comes from the superclass copy. The set is copied into a fresh HashSet that
     * shares the element objects, so membership changes stay local to each message while edits
     * inside an element are seen by both. When the source set is null, this copy keeps the empty
     * initializer set.
     */
    public HdeUpdateProvidersMessage(HdeUpdateProvidersMessage object) {
        super(object);
        if (object.providers != null) {
            this.providers = new HashSet<>();
            this.providers.addAll(object.providers);
        }
    }

    /**
     * Hands out the live set, not a copy; changes made through it affect this message's equality
     * and hash.
     */
    public Set<HdeProviderMessage> getProviders() {
        return providers;
    }

    /**
     * Stores the reference as given, with no copy; null is permitted, and equals, hashCode and
     * toString handle it.
     */
    public void setProviders(Set<HdeProviderMessage> providers) {
        this.providers = providers;
    }

    /**
     * Type check, then superclass state, then set equality, which ignores order; a null set equals
     * only another null set.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HdeUpdateProvidersMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final HdeUpdateProvidersMessage that = (HdeUpdateProvidersMessage) o;
        if (providers != null ? !providers.equals(that.providers) : that.providers != null) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the superclass hash plus the set hash, with 0 for a null set. Example: a
     * superclass hash of 5 and a null set give 155.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((providers == null) ? 0 : providers.hashCode());
        return result;
    }

    /**
     * providers is written first without a comma, and each following non-null header field is
     * written with a leading comma, all wrapped in '<HdeUpdateProvidersMessage(' and ')>'.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeUpdateProvidersMessage(");
        if (providers != null) {
            sb.append("providers");
            sb.append("=");
            sb.append(objectToString(providers));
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
     * A length of 3 or less gives an empty string. Otherwise the budget starts at length+1 and,
     * field by field, loses the comma, the name with '=' and the rendered value, and the remainder
     * is passed to objectToString as the room for the next value.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        int limit = length;
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<HdeUpdateProvidersMessage(";
        sb.append(str);
        length = length - str.length();
        if (providers != null) {
            sb.append("providers");
            sb.append("=");
            // 10 is the length of 'providers=' (9 letters plus '='); as the first field it has no
            // comma to subtract.
            length = length - 10;
            str = objectToString(providers, length);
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

        // Overlong text is cut to limit-3 characters and '...' is added, so the result is exactly
        // limit characters. Example: a limit of 25 and a 60-character text give 22 characters plus
        // '...'.
        if (sb.length() > limit) {
            sb.setLength(limit - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
