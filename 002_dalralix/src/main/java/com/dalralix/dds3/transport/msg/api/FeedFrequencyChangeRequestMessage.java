/*
 * Carries a request to change a feed frequency as a ProtocolMessage, adding one FeedFrequency
 * field to the inherited identifier, source and timing fields. The copy constructor, equals and
 * hashCode each combine that field with the parent's own handling, so two messages are equal only
 * when the parent's comparison passes and the frequencies match. Two text forms exist: toString
 * lists every non-null field in a fixed order. toString(int) builds the same text while tracking a
 * character budget that it hands to each value's formatter, then cuts the result to the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation binds this message type to
 * DirectInvocationHandlerFeedFrequencyChangeRequestMessage, so renaming either class means
 * updating this reference.
 */
@DirectHandler(DirectInvocationHandlerFeedFrequencyChangeRequestMessage.class)
public class FeedFrequencyChangeRequestMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it makes streams written with the current value fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = 110999998416008204L;

    /**
     * Stays null until set. Equals treats two nulls as equal, hashCode counts null as 0, and both
     * toString forms omit the field when it is null.
     */
    private FeedFrequency    feedFrequency;

    /**
     * Leaves feedFrequency null until setFeedFrequency is called.
     */
    public FeedFrequencyChangeRequestMessage() {

    }

    /**
     * Copies the parent fields through super, then takes the same FeedFrequency reference, so the
     * copy and the source share one FeedFrequency object.
     */
    public FeedFrequencyChangeRequestMessage(FeedFrequencyChangeRequestMessage object) {
        super(object);
        feedFrequency = object.feedFrequency;
    }

    public FeedFrequency getFeedFrequency() {
        return feedFrequency;
    }

    public void setFeedFrequency(FeedFrequency feedFrequency) {
        this.feedFrequency = feedFrequency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedFrequencyChangeRequestMessage)) return false;
        // Inherited fields are compared first. Because the check uses instanceof, an instance of a
        // subclass can also pass it.
        if (!super.equals(o)) return false;

        FeedFrequencyChangeRequestMessage that = (FeedFrequencyChangeRequestMessage) o;

        // Null-safe comparison: two null frequencies match, but a null and a non-null one do not.
        if (feedFrequency != null ? !feedFrequency.equals(that.feedFrequency) : that.feedFrequency != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash so that the inherited fields compared in equals also feed
        // the hash. For example, a parent hash of 7 and a frequency hash of 5 give 31*7+5 = 222.
        int result = super.hashCode();
        result = prime * result + (feedFrequency != null ? feedFrequency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FeedFrequencyChangeRequestMessage(");
        // The frequency is printed first, with no leading comma, while each later field writes its
        // own comma before its name.
        if (feedFrequency != null) {
            sb.append("feedFrequency").append("=")
                .append(objectToString(feedFrequency));
        }
        if (getSynchRequestId() != null) {
            sb.append(",")
            .append("synchRequestId").append("=")
            .append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",")
            .append("userId").append("=")
            .append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",")
            .append("requestId").append("=")
            .append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",")
            .append("accountLoginId").append("=")
            .append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",")
            .append("sourceNode").append("=")
            .append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",")
            .append("sourceServiceType").append("=")
            .append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",")
            .append("timestamp").append("=")
            .append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",")
            .append("counter").append("=")
            .append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // actualLength is the remaining character budget, and each value's objectToString call
        // receives it.
        int actualLength = length;
        String str;
        // A limit of 3 or less returns an empty string. This also guarantees that length - 3 is at
        // least 1 when the final cut runs.
        if (actualLength <= 3) return "";

        actualLength++;
        StringBuilder sb = new StringBuilder();
        sb.append(str = "<FeedFrequencyChangeRequestMessage(");
        // The 35-character prefix is charged after a one-character increment. With length 100, the
        // budget is 101 - 35 = 66 before any field.
        actualLength -= str.length();

        if (feedFrequency != null) {
            sb.append("feedFrequency").append("=");
            // 14 is the length of "feedFrequency=" (13 letters plus the equals sign), so renaming
            // the label means changing this constant too.
            actualLength -= 14;
            sb.append(str = objectToString(feedFrequency, actualLength));
            actualLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Each later field costs 1 for the comma plus the length of its name and "=". Here 15
            // is "synchRequestId=".
            actualLength = actualLength - 1;
            sb.append("synchRequestId");
            sb.append("=");
            actualLength -= 15;
            sb.append(str = objectToString(getSynchRequestId(), actualLength));
            actualLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            actualLength = actualLength - 1;
            sb.append("userId");
            sb.append("=");
            actualLength -= 7;
            sb.append(str = objectToString(getUserId(), actualLength));
            actualLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            actualLength = actualLength - 1;
            sb.append("requestId");
            sb.append("=");
            actualLength -= 10;
            sb.append(str = objectToString(getRequestId(), actualLength));
            actualLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            actualLength = actualLength - 1;
            sb.append("accountLoginId");
            sb.append("=");
            actualLength -= 15;
            sb.append(str = objectToString(getAccountLoginId(), actualLength));
            actualLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            actualLength = actualLength - 1;
            sb.append("sourceNode");
            sb.append("=");
            actualLength -= 11;
            sb.append(str = objectToString(getSourceNode(), actualLength));
            actualLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            actualLength = actualLength - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 is the length of "sourceServiceType=". The other constants follow the same rule,
            // for example 8 for "counter=".
            actualLength -= 18;
            sb.append(str = objectToString(getSourceServiceType(), actualLength));
            actualLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            actualLength = actualLength - 1;
            sb.append("timestamp");
            sb.append("=");
            actualLength -= 10;
            sb.append(str = objectToString(getTimestamp(), actualLength));
            actualLength -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            actualLength = actualLength - 1;
            sb.append("counter");
            sb.append("=");
            actualLength -= 8;
            sb.append(str = objectToString(getCounter(), actualLength));
            actualLength -= str.length();
        }
        sb.append(")>");
        actualLength -= 2;

        // The budget only shapes the values; the hard limit is applied here. Longer text is cut to
        // length - 3 and "..." is appended, so the result is exactly length characters. For
        // example, length 20 and 50 built characters give the first 17 plus "...". Shorter text is
        // returned whole.
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
