/*
 * A session message carrying a set of strings next to the session fields it inherits. The set
 * starts empty and the getter returns it directly, so callers either fill it in place or replace
 * it with the setter. The copy constructor gives the copy a set of its own. equals and hashCode
 * add the set to the superclass's comparison. Both toString forms render the set first and then
 * the inherited fields; the second form stays within a character limit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerMarketRequestMessage.class)
public class MarketRequestMessage extends SessionProtocolMessage {

    /**
     * Java serialization checks this value against the stream, so changing it breaks reading
     * instances written earlier.
     */
    private static final long serialVersionUID = 110999998541520078L;

    /**
     * Initialised to an empty HashSet, so a new message never starts with null;
     * setMarketShortNames can still store null, and equals, hashCode and toString all accept that.
     */
    private Set<String> marketShortNames = new HashSet<>();

    public MarketRequestMessage() {
        super();
    }

    /**
     * Fills a new HashSet with the source's elements, so later additions or removals on either
     * message do not reach the other; the strings themselves are shared, which is harmless because
     * String is immutable. If the source set is null, the field keeps its initializer's empty set,
     * so the copy holds an empty set rather than null.
     */
    public MarketRequestMessage(MarketRequestMessage object) {
        super(object);
        if (object.marketShortNames != null) {
            this.marketShortNames = new HashSet<>();
            this.marketShortNames.addAll(object.marketShortNames);
        }
    }

    /**
     * Returns the live set, not a copy. Changes made through it alter this message's equals and
     * hashCode results, which matters if the message is kept in a hashed collection.
     */
    public Set<String> getMarketShortNames() {
        return marketShortNames;
    }

    /**
     * Stores the caller's set by reference, so the caller can still change its contents
     * afterwards.
     */
    public void setMarketShortNames(Set<String> marketShortNames) {
        this.marketShortNames = marketShortNames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MarketRequestMessage))
            return false;
        if (!super.equals(o))
            return false;

        MarketRequestMessage that = (MarketRequestMessage) o;

        // Set equality is by content, whatever the concrete Set class or iteration order; a null
        // set equals only another null set.
        if (marketShortNames != null ? !marketShortNames.equals(that.marketShortNames) : that.marketShortNames != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the set's hash, which the Set contract defines as the
        // sum of its element hashes, and uses 0 for null, in line with what equals compares.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (marketShortNames != null ? marketShortNames.hashCode() : 0);
        return result;
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<MarketRequestMessage(");

        if (marketShortNames != null) {
            sb.append("marketShortNames").append("=").append(objectToString(marketShortNames));
        }

        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Uses the same budget bookkeeping as the other fields. Example: a limit of 60 starts the
     * budget at 61, the 22-character "<MarketRequestMessage(" prefix leaves 39, and the
     * 17-character "marketShortNames=" leaves 22 of room for the set's rendering.
     */
    public String toString(int length) {

        int originalLength = length;

        // Limits of 3 or less give the empty string, since nothing beyond an ellipsis would fit.
        if (length <= 3) {
            return "";
        }
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<MarketRequestMessage(";
        sb.append(str);
        length = length - str.length();

        if (marketShortNames != null) {
            sb.append("marketShortNames").append("=");
            length = length - 17;
            str = objectToString(marketShortNames, length);
            sb.append(str);
            length = length - str.length();
        }

        // Each inherited field costs one for its comma plus its label length and '=', then the
        // length its value actually rendered to.
        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId").append("=");
            length = length - 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - 2;
        // Caps the result at the limit: longer output is cut to three characters short of the
        // limit and ended with "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
