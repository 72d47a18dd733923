/*
 * Holds a map from string keys to FxSentimentIndexSubscriptionResult entries, on top of the
 * session fields inherited from SessionProtocolMessage. The copy constructor, equals and hashCode
 * treat the map as the class's only own field and leave the inherited fields to the superclass.
 * There are two text forms. toString prints every non-null field. toString(int) spends a character
 * budget field by field and then cuts the text to the requested size, ending it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotation names the handler class tied to this type. The inherited getters supply the
 * session, request, user, source, timestamp and counter fields that both toString forms print.
 */
@DirectHandler(value = DirectInvocationHandlerFxSentimentIndexSubscriptionResponseMessage.class)
public class FxSentimentIndexSubscriptionResponseMessage extends SessionProtocolMessage {



    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 110999999043163482L;

    /**
     * Subscription results
     */
    private
    Map<String, FxSentimentIndexSubscriptionResult> subscriptionResult = new HashMap<String, FxSentimentIndexSubscriptionResult>();

    /**
     * Constructor
     */
    public FxSentimentIndexSubscriptionResponseMessage() {
        // The map field is already an empty HashMap here, so getSubscriptionResult does not return
        // null unless setSubscriptionResult stores null.
        super();
    }

    /**
     * Constructor
     *
     * @param object {@link FxSentimentIndexSubscriptionResponseMessage}
     */
    public FxSentimentIndexSubscriptionResponseMessage(FxSentimentIndexSubscriptionResponseMessage object) {
        // The superclass copies the inherited fields before this class copies its own.
        super(object);
        // When the source map is null this branch is skipped, and the copy keeps the empty map
        // from the field initializer rather than null.
        if (object.subscriptionResult != null) {
            subscriptionResult = new HashMap<String, FxSentimentIndexSubscriptionResult>();
            // putAll copies only the key-to-value references. The copy gets its own map, so adding
            // or removing keys in one message leaves the other alone, but both share the same
            // result objects.
            subscriptionResult.putAll(object.subscriptionResult);
        }
    }

    /**
     * Method getter for property subscriptionResult.
     *
     * @return subscriptionResult
     */
    public Map<String, FxSentimentIndexSubscriptionResult> getSubscriptionResult() {
        // Returns the live map, not a copy, so a caller's changes to it alter this message and its
        // equals and hashCode.
        return subscriptionResult;
    }

    /**
     * Method setter for property subscriptionResult.
     *
     * @param subscriptionResult Object value to be assigned to property subscriptionResult
     */
    public void setSubscriptionResult(Map<String, FxSentimentIndexSubscriptionResult> subscriptionResult) {
        // Stores the caller's map itself, which may be null, so later edits to that map show up in
        // this message.
        this.subscriptionResult = subscriptionResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses and returns false for null.
        if (!(o instanceof FxSentimentIndexSubscriptionResponseMessage)) {
            return false;
        }
        // Inherited fields are compared first, so two messages with the same map but different
        // session data are unequal.
        if (!super.equals(o)) {
            return false;
        }

        FxSentimentIndexSubscriptionResponseMessage that = (FxSentimentIndexSubscriptionResponseMessage) o;

        // A null map matches only null; otherwise Map.equals compares the maps entry by entry, so
        // an empty map and a null map are unequal.
        if (subscriptionResult != null ? !subscriptionResult.equals(that.subscriptionResult)
                : that.subscriptionResult != null) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        // Mixes in the map hash with the 31 multiplier, with null counting as 0. It uses the same
        // field equals compares, so equal messages hash alike. Example: a super hash of 7 and an
        // empty map (hash 0) give 31 * 7 + 0 = 217.
        result = prime * result + ((subscriptionResult == null) ? 0 : subscriptionResult.hashCode());

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FxSentimentIndexSubscriptionResponseMessage(");

        // Only this first field has no comma before it; each later field writes its own comma
        // before its name.
        if (subscriptionResult != null) {
            sb.append("subscriptionResult");
            sb.append("=");
            sb.append(objectToString(subscriptionResult));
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
     * {@inheritDoc}
     */
    public String toString(int length) {

        // originalLength keeps the requested size for the final cut, while length becomes a
        // running budget that shrinks with each piece appended.
        int originalLength = length;

        // A request of 3 or less gets an empty string, since the ellipsis used below alone takes
        // three characters.
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<FxSentimentIndexSubscriptionResponseMessage(";
        sb.append(str);
        // Example: a request of 100 becomes 101 above, and this 45-character prefix leaves 56.
        length -= str.length();

        if (subscriptionResult != null) {

            sb.append("subscriptionResult");
            sb.append("=");
            // The field name plus the equals sign cost 19, so in the example 37 is left as the
            // budget for the map's text.
            length -= "subscriptionResult".length() + 1;

            // Each value gets whatever budget remains at its turn, so fields earlier in this order
            // get more room than later ones.
            str = objectToString(subscriptionResult, length);
            sb.append(str);
            length -= str.length();

        }
        if (getSessionId() != null) {

            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= "sessionId".length() + 1;

            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getSynchRequestId() != null) {

            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length() + 1;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getUserId() != null) {

            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length() + 1;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getRequestId() != null) {

            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length() + 1;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getAccountLoginId() != null) {

            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length() + 1;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getSourceNode() != null) {

            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length() + 1;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getSourceServiceType() != null) {

            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length() + 1;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getTimestamp() != null) {

            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length() + 1;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();

        }
        if (getCounter() != null) {

            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length() + 1;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();

        }

        sb.append(")>");
        length -= 2;

        // The cut compares the built length with the original request, not the running budget. For
        // a request of 50 with 80 built characters, the text is cut to 47 and "..." is appended,
        // giving exactly 50. Text that already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
