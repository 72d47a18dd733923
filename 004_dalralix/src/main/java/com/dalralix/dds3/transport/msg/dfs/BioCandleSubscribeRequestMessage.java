/*
 * Carries a map from String keys to Boolean flags as a subscribe request, on top of the header
 * fields inherited from ProtocolMessage. The copy constructor, equals and hashCode all combine the
 * map with the superclass state, so two requests match only when both the inherited fields and the
 * maps are equal. Both text forms list the map first and then the inherited header fields in a
 * fixed order, skipping any null value. The bounded form spends a shrinking character budget field
 * by field and cuts its result to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerBioCandleSubscribeRequestMessage.class)
public class BioCandleSubscribeRequestMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it stops previously serialized instances of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 110999999256418608L;

    /**
     * Starts as an empty map, so a new message never holds null here unless the setter stores
     * null.
     */
    private Map<String, Boolean> subscribeRequest = new HashMap<>();

    public BioCandleSubscribeRequestMessage() { }

    /**
     * The entries go into a new HashMap, so later puts or removes on either message leave the
     * other unchanged; keys and Boolean values are shared. When the source map is null, the field
     * keeps the empty map from its initializer, which runs after super(o), so the copy holds an
     * empty map rather than null.
     */
    public BioCandleSubscribeRequestMessage(final BioCandleSubscribeRequestMessage o) {
        super(o);

        if (o.subscribeRequest != null) {
            this.subscribeRequest = new HashMap<>();
            this.subscribeRequest.putAll(o.subscribeRequest);
        }
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this message and its
     * equals and hashCode results.
     */
    public Map<String, Boolean> getSubscribeRequest() {
        return subscribeRequest;
    }

    /**
     * Stores the given reference as is, null included; both text forms then leave the entry out.
     */
    public void setSubscribeRequest(Map<String, Boolean> subscribeRequest) {
        this.subscribeRequest = subscribeRequest;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal. The superclass comparison covers
     * the inherited header fields before the map is compared, and two null maps count as equal.
     */
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BioCandleSubscribeRequestMessage)) return false;
        if (!super.equals(o)) return false;

        final BioCandleSubscribeRequestMessage that = (BioCandleSubscribeRequestMessage) o;

        if (subscribeRequest != null ? !subscribeRequest.equals(that.subscribeRequest)
                : that.subscribeRequest != null) return false;

        return true;
    }

    /**
     * Folds the map's hash into the superclass hash with the multiplier 31 and counts a null map
     * as 0. With a superclass hash of 5 and an empty map (hash 0) the result is 155. Equal
     * messages therefore give equal hashes.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (subscribeRequest != null ? subscribeRequest.hashCode() : 0);
        return result;
    }

    /**
     * Builds the full form, for example
     * <BioCandleSubscribeRequestMessage(subscribeRequest={...},userId=...)>; every entry after the
     * map starts with a comma.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<");
        sb.append("BioCandleSubscribeRequestMessage");
        sb.append("(");
        if (this.subscribeRequest != null) {
            sb.append("subscribeRequest");
            sb.append("=");
            str = objectToString(this.subscribeRequest);
            sb.append(str);
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            str = objectToString(getSynchRequestId());
            sb.append(str);
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            str = objectToString(getUserId());
            sb.append(str);
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            str = objectToString(getRequestId());
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            str = objectToString(getAccountLoginId());
            sb.append(str);
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            str = objectToString(getSourceNode());
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            str = objectToString(getSourceServiceType());
            sb.append(str);
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            str = objectToString(getTimestamp());
            sb.append(str);
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            str = objectToString(getCounter());
            sb.append(str);
        }
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Same layout as toString(), but each value is formatted with the budget left after everything
     * written so far. The whole result is cut to at most length characters. A length of 3 or less
     * gives an empty string, which also keeps the later setLength(length - 3) from going negative.
     */
    public String toString(final int length) {
        int remaining = length;
        if (remaining <= 3) {
            return "";
        }
        // The budget starts one above the requested length before the 34-character header is
        // subtracted.
        remaining++;
        final StringBuilder sb = new StringBuilder();
        String str;
        str = "<BioCandleSubscribeRequestMessage(";
        sb.append(str);
        remaining -= str.length();
        if (this.subscribeRequest != null) {
            sb.append("subscribeRequest");
            sb.append("=");
            // 17 is the length of "subscribeRequest="; each later field first takes one for its
            // comma and then its name length plus one for the equals sign.
            remaining -= 17;
            str = objectToString(this.subscribeRequest, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("synchRequestId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getSynchRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            remaining--;
            sb.append("userId");
            sb.append("=");
            remaining -= 7;
            str = objectToString(getUserId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("requestId");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            remaining--;
            sb.append("accountLoginId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getAccountLoginId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceNode");
            sb.append("=");
            remaining -= 11;
            str = objectToString(getSourceNode(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceServiceType");
            sb.append("=");
            remaining -= 18;
            str = objectToString(getSourceServiceType(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            remaining--;
            sb.append("timestamp");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getTimestamp(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            remaining--;
            sb.append("counter");
            sb.append("=");
            remaining -= 8;
            str = objectToString(getCounter(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        sb.append(")");
        remaining -= 2;
        sb.append(">");
        // Keeps the first length - 3 characters and appends "...", so the result is exactly length
        // long. For length 20 the header alone overflows, and the result is
        // "<BioCandleSubscri...".
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
