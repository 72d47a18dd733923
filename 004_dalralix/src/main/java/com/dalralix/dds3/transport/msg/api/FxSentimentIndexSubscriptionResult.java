/*
 * Holds the outcome of one subscription as a subscribed flag and a last FxSentimentIndex value, on
 * top of the session fields inherited from SessionProtocolMessage. This type is the value type of
 * the map carried by FxSentimentIndexSubscriptionResponseMessage. The copy constructor, equals and
 * hashCode cover both own fields and leave the inherited ones to the superclass. toString prints
 * all set fields, while toString(int) builds the same text under a character budget and cuts it
 * with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation names the handler class for this type. Both own fields are single values, so
 * copying is plain assignment with no collection to rebuild.
 */
@DirectHandler(value = DirectInvocationHandlerFxSentimentIndexSubscriptionResult.class)
public class FxSentimentIndexSubscriptionResult extends SessionProtocolMessage {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 111000000249486537L;

    /**
     * Flag indicating subscription to FX Sentiment Index updates
     */
    private boolean subscribed;

    /**
     * Last {@link FxSentimentIndex} object
     */
    private FxSentimentIndex lastFxSentimentIndex;

    /**
     * Constructor
     */
    public FxSentimentIndexSubscriptionResult() {
        // A new result starts unsubscribed, since the boolean defaults to false, and with a null
        // last index.
        super();
    }

    /**
     * Constructor
     *
     * @param object {@link FxSentimentIndexSubscriptionResult}
     */
    public FxSentimentIndexSubscriptionResult(FxSentimentIndexSubscriptionResult object) {
        // The superclass copies the inherited fields first.
        super(object);
        subscribed = object.subscribed;
        // Only the reference is copied, so the copy and the source share one FxSentimentIndex
        // object, and changes made to it through either one are seen by both.
        lastFxSentimentIndex = object.lastFxSentimentIndex;
    }

    /**
     * Method getter for property subscribed.
     *
     * @return subscribed
     */
    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Method setter for property subscribed.
     *
     * @param subscribed Object value to be assigned to property subscribed
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Method getter for property lastFxSentimentIndex.
     *
     * @return lastFxSentimentIndex
     */
    public FxSentimentIndex getLastFxSentimentIndex() {
        // May return null, since nothing sets this field until setLastFxSentimentIndex is called
        // or a copy carries a value over.
        return lastFxSentimentIndex;
    }

    /**
     * Method setter for property lastFxSentimentIndex.
     *
     * @param lastFxSentimentIndex Object value to be assigned to property lastFxSentimentIndex
     */
    public void setLastFxSentimentIndex(FxSentimentIndex lastFxSentimentIndex) {
        // Accepts null; a null index is then left out of both toString forms.
        this.lastFxSentimentIndex = lastFxSentimentIndex;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also lets subclasses through and rejects null.
        if (!(o instanceof FxSentimentIndexSubscriptionResult)) {
            return false;
        }
        // Inherited fields must match before the own fields are checked.
        if (!super.equals(o)) {
            return false;
        }

        FxSentimentIndexSubscriptionResult that = (FxSentimentIndexSubscriptionResult) o;

        // The primitive flag is compared directly.
        if (subscribed != that.subscribed) {
            return false;
        }
        // A null index matches only null; otherwise FxSentimentIndex.equals decides.
        if (lastFxSentimentIndex != null ? !lastFxSentimentIndex.equals(that.lastFxSentimentIndex)
                : that.lastFxSentimentIndex != null) {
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

        // The flag adds 1 when true and 0 when false. Example: with a super hash of 7, a
        // subscribed result with no last index hashes to 31 * (31 * 7 + 1) + 0 = 6758.
        result = prime * result + (subscribed ? 1 : 0);
        result = prime * result + ((lastFxSentimentIndex == null) ? 0 : lastFxSentimentIndex.hashCode());

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FxSentimentIndexSubscriptionResult(");

        // The flag is a primitive and so is always printed first. Every later field begins with
        // its own comma, so the text never has a comma straight after the opening parenthesis.
        sb.append("subscribed");
        sb.append("=");
        sb.append(objectToString(subscribed));

        if (lastFxSentimentIndex != null) {
            sb.append(",");
            sb.append("lastFxSentimentIndex");
            sb.append("=");
            sb.append(objectToString(lastFxSentimentIndex));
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

        // originalLength keeps the requested size for the final cut; length becomes a running
        // budget that shrinks with each piece appended.
        int originalLength = length;

        // A request of 3 or less returns an empty string, since the ellipsis used below alone
        // takes three characters.
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<FxSentimentIndexSubscriptionResult(";
        sb.append(str);
        // Example: a request of 100 becomes 101 above, and this 36-character prefix leaves 65.
        length -= str.length();

        sb.append("subscribed");
        sb.append("=");
        // The flag name and equals sign cost 11, leaving 54 in the example as the budget for the
        // flag's text.
        length -= "subscribed".length() + 1;

        // Each value gets whatever budget remains at its turn, so fields printed later get less
        // room than earlier ones.
        str = objectToString(subscribed, length);
        sb.append(str);
        length -= str.length();

        if (lastFxSentimentIndex != null) {

            sb.append(",");
            length--;
            sb.append("lastFxSentimentIndex");
            sb.append("=");
            length -= "lastFxSentimentIndex".length() + 1;

            // The last index is printed only when set. Its text uses the remaining budget, and its
            // length is subtracted before the session fields are added.
            str = objectToString(lastFxSentimentIndex, length);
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

        // The cut compares the built length with the request, not the running budget. A request of
        // 60 with 90 built characters gives 57 characters plus "...", exactly 60. Text that
        // already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
