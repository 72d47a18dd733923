/*
 * Carries one subscription setting, a Boolean subscribe flag plus a set of instrument strings, on
 * top of the fields inherited from SessionProtocolMessage. The copy constructor, equals and
 * hashCode each let the base class handle the inherited fields and then handle these two, so the
 * flag, the instruments and the inherited fields together decide identity. toString renders every
 * non-null field as name=value in a fixed order, and toString(int) renders the same layout against
 * a character budget and trims the result to the limit. Because equals and hashCode read mutable
 * fields, an instance stored in a hash-based collection must not be changed while it is in there,
 * or lookups will miss it.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The DirectHandler annotation ties this type to
 * DirectInvocationHandlerFxSentimentIndexSubscriptionConfig, so renaming or moving either class
 * means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerFxSentimentIndexSubscriptionConfig.class)
public class FxSentimentIndexSubscriptionConfig extends SessionProtocolMessage {

    /**
     * Fixed serialization version; changing it makes Java serialization reject previously
     * serialized instances with InvalidClassException.
     */
    private static final long serialVersionUID = 110999999829121006L;
    /**
     * Three states: null is skipped by both text forms and equals only another null, while true
     * and false compare by value.
     */
    private Boolean subscribe;
    /**
     * Starts as an empty HashSet, so instruments have no order and duplicate strings collapse into
     * one; the setter may replace it with any Set, including null.
     */
    private Set<String> instruments = new HashSet<>();
    
    /**
     * Leaves subscribe null and instruments empty.
     */
    public FxSentimentIndexSubscriptionConfig() {}

    /**
     * Passes the source to the base copy constructor for the inherited fields, shares the
     * immutable Boolean, and copies the instruments into a new HashSet. A null source set keeps
     * the field's empty default, so the copy holds an empty set instead of null.
     */
    public FxSentimentIndexSubscriptionConfig(FxSentimentIndexSubscriptionConfig object) {
        super(object);
        this.subscribe = object.subscribe;
        if (object.instruments != null) {
            this.instruments = new HashSet<>();
            // The copy is a separate set, so later changes to either object's instruments do not
            // reach the other.
            this.instruments.addAll(object.instruments);
        }
    }
    
    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Returns the live set; adding or removing instruments through it changes this object's
     * equals, hashCode and output.
     */
    public Set<String> getInstruments() {
        return instruments;
    }

    /**
     * Stores the reference as given, null included, without copying.
     */
    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    /**
     * instanceof lets subclass instances pass the type check; super.equals checks the inherited
     * fields first, then subscribe and instruments are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FxSentimentIndexSubscriptionConfig))
            return false;
        if (!super.equals(o))
            return false;
        FxSentimentIndexSubscriptionConfig that = (FxSentimentIndexSubscriptionConfig)o;
        if (subscribe != null ? !subscribe.equals(that.subscribe) : that.subscribe != null)
            return false;
        // Set.equals ignores iteration order, so two configs with the same instruments added in
        // different orders compare equal.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null)
            return false;
        return true;
    }

    /**
     * Combines the base hash with subscribe and then instruments, each step being result * 31 +
     * field hash (0 for null), so it uses the same fields as equals; Set.hashCode sums element
     * hashes, so instrument order does not matter here either.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (subscribe != null ? subscribe.hashCode() : 0);
        result = prime * result + (instruments != null ? instruments.hashCode() : 0);
        return result;
    }

    /**
     * Prints subscribe first, then instruments and the inherited fields in a fixed order, skipping
     * each null value; every field after subscribe is preceded by a comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FxSentimentIndexSubscriptionConfig(");
        if (subscribe != null) {
            sb.append("subscribe");
            sb.append("=");
            sb.append(objectToString(subscribe));
        }
        if (instruments != null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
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
     * Same budgeted rendering as toString(): the header and each name, equals sign, comma and
     * rendered value are subtracted from a running length, and each value is passed the budget
     * left at that point.
     */
    public String toString(int length) {
        int original_length = length;
        // Limits of 3 or less return an empty string, which keeps the setLength call below from
        // receiving a negative argument.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<FxSentimentIndexSubscriptionConfig(";
        sb.append(str);
        // The header <FxSentimentIndexSubscriptionConfig( is 36 characters; with a limit of 50,
        // the running budget becomes 51 - 36 = 15 before any field.
        length -= str.length();
        if (subscribe != null) {
            sb.append("subscribe");
            sb.append("=");
            // 10 covers subscribe=; in the example above, 15 - 10 = 5 remain for the rendered
            // flag.
            length -= 10;
            str = objectToString(subscribe, length);
            sb.append(str);
            length -= str.length();
        }
        if (instruments != null) {
            sb.append(",");
            length -= 1;
            sb.append("instruments");
            sb.append("=");
            // 12 covers instruments=; its comma was charged one line up.
            length -= 12;
            // The set's text is offered the remaining budget, which can already be zero or
            // negative when earlier fields used it up.
            str = objectToString(instruments, length);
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
        // Output longer than the limit is cut to limit - 3 characters and ends in ..., giving
        // exactly original_length characters; with a limit of 50, the first 47 characters are
        // kept.
        if (sb.length() > original_length) {
            sb.setLength(original_length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
