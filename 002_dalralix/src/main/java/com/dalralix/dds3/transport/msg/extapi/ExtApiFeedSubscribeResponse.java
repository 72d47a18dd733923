/*
 * Carries the reply to a feed subscription as a message: a map from string to string holding the
 * results, a list of instrument status update messages, and the header fields inherited from
 * ProtocolMessage. The fields start empty, but the setters accept null. For that reason the copy
 * constructor, equals, hashCode and both toString forms check each collection for null before
 * using it. equals and hashCode first defer to the parent and then fold in the two collections, so
 * they stay consistent with each other. toString(int) uses the same field layout as toString(),
 * keeps a character budget that it passes to each value's rendering, and ends the text with an
 * ellipsis when it runs past the limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links this message type to the handler class named in the annotation.
 */
@DirectHandler(DirectInvocationHandlerExtApiFeedSubscribeResponse.class)
public class ExtApiFeedSubscribeResponse extends ProtocolMessage implements ExtApiMessage {

    /**
     * Fixed serialization id: serialized forms stay compatible across recompiles only while this
     * value is left unchanged.
     */
    private static final long serialVersionUID = 111000000540564165L;

    /**
     * Starts as an empty map, but setSubscriptionResult can replace it with null, which is why
     * every later method checks it.
     */
    private Map<String, String> subscriptionResult = new HashMap<>();

    /**
     * Starts as an empty list, but setInstrumentStatuses can replace it with null.
     */
    private List<ExtApiInstrumentStatusUpdateMessage> instrumentStatuses = new ArrayList<>();

    public ExtApiFeedSubscribeResponse() {
    }

    /**
     * Copies the parent fields through super(object), then gives this message its own collections.
     * The map gets a new HashMap filled by putAll, and the list is a new ArrayList of the same
     * element references, so the status messages themselves stay shared with the source. A null
     * collection in the source is skipped, which leaves this copy with its empty default rather
     * than null.
     */
    public ExtApiFeedSubscribeResponse(ExtApiFeedSubscribeResponse object) {
        super(object);
        if (object.subscriptionResult != null) {
            this.subscriptionResult = new HashMap<>();
            this.subscriptionResult.putAll(object.subscriptionResult);
        }
        if (object.instrumentStatuses != null) {
            this.instrumentStatuses = new ArrayList<>(object.instrumentStatuses);
        }
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter this message and its equals
     * and hashCode results.
     */
    public Map<String, String> getSubscriptionResult() {
        return subscriptionResult;
    }

    /**
     * Stores the given map by reference; null is accepted.
     */
    public void setSubscriptionResult(Map<java.lang.String, java.lang.String> subscriptionResult) {
        this.subscriptionResult = subscriptionResult;
    }

    /**
     * Returns the live list, so changes made through it show up in this message.
     */
    public List<ExtApiInstrumentStatusUpdateMessage> getInstrumentStatuses() {
        return instrumentStatuses;
    }

    /**
     * Stores the given list by reference; null is accepted.
     */
    public void setInstrumentStatuses(List<com.dalralix.dds3.transport.msg.extapi.ExtApiInstrumentStatusUpdateMessage> instrumentStatuses) {
        this.instrumentStatuses = instrumentStatuses;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances pass this test; after that, the parent's equals must
        // also agree before the two collections are compared.
        if (!(o instanceof ExtApiFeedSubscribeResponse)) return false;
        if (!super.equals(o)) return false;

        ExtApiFeedSubscribeResponse that = (ExtApiFeedSubscribeResponse) o;

        // Null-safe comparison: two null maps count as equal, and a null map never equals a
        // non-null one, even an empty one.
        if (subscriptionResult != null ? !subscriptionResult.equals(that.subscriptionResult) : that.subscriptionResult != null) return false;
        if (instrumentStatuses != null ? !instrumentStatuses.equals(that.instrumentStatuses) : that.instrumentStatuses != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash and folds in each collection with multiplier 31, using 0 for
        // null. With parent hash h and both fields null, the result is 31*(31*h+0)+0 = 961*h,
        // which matches equals treating two nulls as equal.
        int result = super.hashCode();
        result = prime * result + ((subscriptionResult == null) ? 0 : subscriptionResult.hashCode());
        result = prime * result + ((instrumentStatuses == null) ? 0 : instrumentStatuses.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists this class's two fields first, then the inherited header fields in a fixed order,
        // skipping any that are null; every field after the first is preceded by a comma.
        StringBuilder sb = new StringBuilder();
        sb.append( "<ExtApiFeedSubscribeResponse(" );
        if(subscriptionResult != null) {
            sb.append( "subscriptionResult" ).append( "=" ).append( objectToString( subscriptionResult ) );
        }
        if(instrumentStatuses != null) {
            sb.append( "," ).append( "instrumentStatuses" ).append( "=" ).append( objectToString( instrumentStatuses ) );
        }
        if(getSynchRequestId() != null) {
            sb.append( "," ).append( "synchRequestId" ).append( "=" ).append( objectToString( getSynchRequestId() ) );
        }
        if(getUserId() != null) {
            sb.append( "," ).append( "userId" ).append( "=" ).append( objectToString( getUserId() ) );
        }
        if(getRequestId() != null) {
            sb.append( "," ).append( "requestId" ).append( "=" ).append( objectToString( getRequestId() ) );
        }
        if(getAccountLoginId() != null) {
            sb.append( "," ).append( "accountLoginId" ).append( "=" ).append( objectToString( getAccountLoginId() ) );
        }
        if(getSourceNode() != null) {
            sb.append( "," ).append( "sourceNode" ).append( "=" ).append( objectToString( getSourceNode() ) );
        }
        if(getSourceServiceType() != null) {
            sb.append( "," ).append( "sourceServiceType" ).append( "=" ).append( objectToString( getSourceServiceType() ) );
        }
        if(getTimestamp() != null) {
            sb.append( "," ).append( "timestamp" ).append( "=" ).append( objectToString( getTimestamp() ) );
        }
        if(getCounter() != null) {
            sb.append( "," ).append( "counter" ).append( "=" ).append( objectToString( getCounter() ) );
        }
        sb.append( ")>" );
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Returns "" for a limit of 3 or less, since the cut at the end keeps limit minus 3
        // characters before adding "...".
        int originalLength = length;
        if(length <= 3) return "";
        // The budget starts at the limit plus one. It then drops by the prefix length, by each
        // comma and key with its "=", and by each rendered value, so every later field is handed
        // only what is left; it can go below zero.
        ++length;
        StringBuilder sb = new StringBuilder();
        String tmp = "<ExtApiFeedSubscribeResponse(";
        sb.append( tmp );
        length -= tmp.length();
        if(subscriptionResult != null) {
            sb.append( "subscriptionResult" ).append( "=" );
            // 19 is the length of "subscriptionResult=", 18 letters plus the sign; each such
            // constant below must match its key text if a key is renamed.
            length -= 19;
            tmp = objectToString( subscriptionResult, length );
            sb.append( tmp );
            length -= tmp.length();
        }
        if(instrumentStatuses != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "instrumentStatuses" ).append( "=" );
            // 19 is the length of "instrumentStatuses=".
            length -= 19;
            tmp = objectToString( instrumentStatuses, length );
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getSynchRequestId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "synchRequestId" ).append( "=" );
            length -= 15;
            tmp = objectToString( getSynchRequestId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getUserId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "userId" ).append( "=" );
            length -= 7;
            tmp = objectToString( getUserId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getRequestId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "requestId" ).append( "=" );
            length -= 10;
            tmp = objectToString( getRequestId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getAccountLoginId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "accountLoginId" ).append( "=" );
            length -= 15;
            tmp = objectToString( getAccountLoginId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getSourceNode() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "sourceNode" ).append( "=" );
            length -= 11;
            tmp = objectToString( getSourceNode() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getSourceServiceType() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "sourceServiceType" ).append( "=" );
            length -= 18;
            tmp = objectToString( getSourceServiceType() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getTimestamp() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "timestamp" ).append( "=" );
            length -= 10;
            tmp = objectToString( getTimestamp() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getCounter() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "counter" ).append( "=" );
            length -= 8;
            tmp = objectToString( getCounter() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        sb.append( ")>" );
        length -= 2;
        // Enforces the limit on the finished text. With a limit of 20 and 45 built characters, the
        // text is cut to 17 and "..." is added, giving exactly 20; text already within the limit
        // is returned unchanged.
        if(sb.length() > originalLength) { sb.setLength(originalLength - 3); sb.append("..."); }
        return sb.toString();
    }

}
