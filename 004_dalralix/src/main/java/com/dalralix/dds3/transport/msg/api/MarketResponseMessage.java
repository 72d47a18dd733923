/*
 * A session message carrying a map from string keys to MarketInfo objects next to the session
 * fields it inherits. The map starts empty and the getter returns it directly, so callers fill it
 * in place or replace it with the setter. The copy constructor gives the copy its own map but
 * shares the MarketInfo values. equals and hashCode extend the superclass's comparison with the
 * map. Both toString forms render the map first and then the inherited fields, the second within a
 * character limit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerMarketResponseMessage.class)
public class MarketResponseMessage extends SessionProtocolMessage {

    /**
     * Java serialization checks this value against the stream; changing it breaks reading
     * instances written earlier.
     */
    private static final long serialVersionUID = 111000001452166384L;

    /**
     * Starts as an empty HashMap, so a new message never holds null; setMarkets can still store
     * null, and the other methods accept that.
     */
    private Map<String, MarketInfo> markets = new HashMap<>();

    public MarketResponseMessage() {
        super();
    }

    /**
     * The copy gets its own HashMap, so entries added or removed later stay separate. putAll
     * copies references, though, so both messages share the same MarketInfo objects, and a change
     * made to one through either map shows in both. If the source map is null, the copy keeps the
     * empty map from the initializer.
     */
    public MarketResponseMessage(MarketResponseMessage object) {
        super(object);
        if (object.markets != null) {
            this.markets = new HashMap<>();
            this.markets.putAll(object.markets);
        }
    }

    /**
     * Returns the live map, not a copy. Changes made through it, including to the contained
     * MarketInfo values, alter this message's equals and hashCode results.
     */
    public Map<String, MarketInfo> getMarkets() {
        return markets;
    }

    /**
     * Stores the caller's map by reference.
     */
    public void setMarkets(Map<String, MarketInfo> markets) {
        this.markets = markets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MarketResponseMessage))
            return false;
        if (!super.equals(o))
            return false;

        MarketResponseMessage that = (MarketResponseMessage) o;

        // Map equality requires the same keys, with each key's values equal by MarketInfo.equals,
        // which also compares each value's inherited session fields.
        if (markets != null ? !markets.equals(that.markets) : that.markets != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The map hash is the sum of its entry hashes, each built from the key and
        // MarketInfo.hashCode, so it changes whenever a contained MarketInfo is modified.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (markets != null ? markets.hashCode() : 0);
        return result;
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<MarketResponseMessage(");

        // The whole map goes to the inherited objectToString, which decides how the entries and
        // the nested MarketInfo values are printed.
        if (markets != null) {
            sb.append("markets").append("=").append(objectToString(markets));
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
     * Uses the same budget bookkeeping as the other messages. Example: a limit of 50 starts the
     * budget at 51, the 23-character "<MarketResponseMessage(" prefix leaves 28, and "markets="
     * leaves 20 of room for the map's rendering.
     */
    public String toString(int length) {

        int originalLength = length;

        // Limits of 3 or less return the empty string.
        if (length <= 3) {
            return "";
        }
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<MarketResponseMessage(";
        sb.append(str);
        length = length - str.length();

        if (markets != null) {
            sb.append("markets").append("=");
            length = length - 8;
            str = objectToString(markets, length);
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
        // Caps the result at the limit: longer output is cut to three characters short of it and
        // ended with "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
