/*
 * Bundles a set of FxSentimentIndexSubscriptionConfig entries into one request, on top of the
 * fields inherited from SessionProtocolMessage. The copy constructor, equals and hashCode each
 * defer to the base class for the inherited fields and then handle the set, whose membership and
 * comparison rely on each config's own equals and hashCode. toString prints the set and every
 * non-null inherited field as name=value in a fixed order, and toString(int) does the same under a
 * character budget, trimming the result to the limit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The DirectHandler annotation ties this type to
 * DirectInvocationHandlerFxSentimentIndexSubscriptionRequestMessage, so renaming or moving either
 * class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerFxSentimentIndexSubscriptionRequestMessage.class)
public class FxSentimentIndexSubscriptionRequestMessage extends SessionProtocolMessage {

    /**
     * Fixed serialization version; a mismatch with a stored stream makes Java serialization throw
     * InvalidClassException.
     */
    private static final long serialVersionUID = 110999999572188964L;
    
    /**
     * A HashSet of configs: two configs that are equal by their equals collapse into one entry,
     * and a config changed after being added may no longer be found, because the set placed it by
     * the hash it had on insertion.
     */
    private Set<FxSentimentIndexSubscriptionConfig> subscriptionConfig = new HashSet<>();

    /**
     * Starts with an empty config set.
     */
    public FxSentimentIndexSubscriptionRequestMessage() {}

    /**
     * Builds a new set holding the same config objects: adding or removing configs in the copy
     * leaves the source alone, but changing a config inside it also changes the source's config. A
     * null source set leaves the copy with the empty default.
     */
    public FxSentimentIndexSubscriptionRequestMessage(FxSentimentIndexSubscriptionRequestMessage object) {
        super(object);
        if (object.subscriptionConfig != null) {
            this.subscriptionConfig = new HashSet<>();
            this.subscriptionConfig.addAll(object.subscriptionConfig);
        }
    }

    /**
     * Returns the live set, so configs added through it become part of this request's equality,
     * hash and output.
     */
    public Set<FxSentimentIndexSubscriptionConfig> getSubscriptionConfig() {
        return subscriptionConfig;
    }

    /**
     * Stores the reference as given; null is accepted and treated as absent by the other methods.
     */
    public void setSubscriptionConfig(Set<FxSentimentIndexSubscriptionConfig> subscriptionConfig) {
        this.subscriptionConfig = subscriptionConfig;
    }

    /**
     * instanceof lets subclass instances pass the type check; super.equals compares the inherited
     * fields before the config set is checked.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FxSentimentIndexSubscriptionRequestMessage))
            return false;
        if (!super.equals(o))
            return false;
        FxSentimentIndexSubscriptionRequestMessage that = (FxSentimentIndexSubscriptionRequestMessage)o;
        // Set.equals requires the same size and every config of one set to be contained in the
        // other, using the configs' hashCode and equals, regardless of order.
        if (subscriptionConfig != null ? !subscriptionConfig.equals(that.subscriptionConfig) : that.subscriptionConfig != null)
            return false;
        return true;
    }

    /**
     * Base hash times 31 plus the set's hash, or plus 0 for a null set; the set's hash is the sum
     * of its configs' hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (subscriptionConfig != null ? subscriptionConfig.hashCode() : 0);
        return result;
    }

    /**
     * Prints the config set first, with each config rendered through objectToString, then the
     * inherited fields in a fixed order, skipping null values and prefixing each later field with
     * a comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FxSentimentIndexSubscriptionRequestMessage(");
        if (subscriptionConfig != null) {
            sb.append("subscriptionConfig");
            sb.append("=");
            sb.append(objectToString(subscriptionConfig));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Budgeted variant of toString(): a running length is reduced by every piece appended, and
     * each value is rendered with the budget left at that point, before a final trim to the
     * caller's limit.
     */
    public String toString(int length) {
        int original_length = length;
        // Limits of 3 or less return an empty string, so the trim below never receives a negative
        // length.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<FxSentimentIndexSubscriptionRequestMessage(";
        sb.append(str);
        // The header is 44 characters, so a limit of 100 leaves 101 - 44 = 57.
        length -= str.length();
        if (subscriptionConfig != null) {
            sb.append("subscriptionConfig");
            sb.append("=");
            // 19 covers subscriptionConfig=; with a limit of 100, the set is offered 101 - 44 - 19
            // = 38 characters.
            length -= 19;
            // The nested configs' text has to fit in this one budget, and whatever length comes
            // back is charged before the inherited fields.
            str = objectToString(subscriptionConfig, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            // 8 covers counter=, the last field in the fixed order.
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        if (sb.length() > original_length) {
            sb.setLength(original_length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
