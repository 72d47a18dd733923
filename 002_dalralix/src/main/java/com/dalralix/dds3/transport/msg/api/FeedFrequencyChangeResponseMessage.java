/*
 * Carries the answer to a feed frequency change as a ProtocolMessage, holding both the frequency
 * before the change and the one after it, alongside the inherited identifier, source and timing
 * fields. The copy constructor, equals and hashCode each combine the two frequency fields with the
 * parent's handling, comparing old before new. toString lists every non-null field, starting with
 * the old and new frequencies. toString(int) builds the same text while spending a character
 * budget per field, then cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation binds this message type to
 * DirectInvocationHandlerFeedFrequencyChangeResponseMessage, so renaming either class means
 * updating this reference.
 */
@DirectHandler(DirectInvocationHandlerFeedFrequencyChangeResponseMessage.class)
public class FeedFrequencyChangeResponseMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it makes streams written with the current value fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = 111000001856265586L;

    /**
     * Frequency in effect before the change. It may be null, and each null frequency field is left
     * out of both toString forms.
     */
    private FeedFrequency    oldFeedFrequency;

    /**
     * Frequency in effect after the change. It may be null independently of oldFeedFrequency.
     */
    private FeedFrequency    newFeedFrequency;

    /**
     * Leaves both frequencies null until their setters are called.
     */
    public FeedFrequencyChangeResponseMessage() {

    }

    /**
     * Copies the parent fields through super, then takes both FeedFrequency references, so the
     * copy shares the same two frequency objects with the source.
     */
    public FeedFrequencyChangeResponseMessage(FeedFrequencyChangeResponseMessage object) {
        super(object);
        oldFeedFrequency = object.oldFeedFrequency;
        newFeedFrequency = object.newFeedFrequency;
    }

    public FeedFrequency getOldFeedFrequency() {
        return oldFeedFrequency;
    }

    public void setOldFeedFrequency(FeedFrequency oldFeedFrequency) {
        this.oldFeedFrequency = oldFeedFrequency;
    }

    public FeedFrequency getNewFeedFrequency() {
        return newFeedFrequency;
    }

    public void setNewFeedFrequency(FeedFrequency newFeedFrequency) {
        this.newFeedFrequency = newFeedFrequency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedFrequencyChangeResponseMessage)) return false;
        // Inherited fields are compared first. Because the check uses instanceof, an instance of a
        // subclass can also pass it.
        if (!super.equals(o)) return false;

        FeedFrequencyChangeResponseMessage that = (FeedFrequencyChangeResponseMessage) o;

        // Each frequency is compared null-safely: two nulls match, but a null and a non-null value
        // do not.
        if (oldFeedFrequency != null ? !oldFeedFrequency.equals(that.oldFeedFrequency) : that.oldFeedFrequency != null)
            return false;
        if (newFeedFrequency != null ? !newFeedFrequency.equals(that.newFeedFrequency) : that.newFeedFrequency != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash, then folds in old and then new with multiplier 31, so
        // swapping the two values usually changes the hash. For example, parent 1, old 2 and new 3
        // give (31*1+2)*31+3 = 1026.
        int result = super.hashCode();
        result = prime * result + (oldFeedFrequency != null ? oldFeedFrequency.hashCode() : 0);
        result = prime * result + (newFeedFrequency != null ? newFeedFrequency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FeedFrequencyChangeResponseMessage(");
        // The old frequency is printed without a leading comma, while every later field writes its
        // own comma first.
        if (oldFeedFrequency != null) {
            sb.append("oldFeedFrequency").append("=")
                .append(objectToString(oldFeedFrequency));
        }
        if (newFeedFrequency != null) {
            sb.append(",")
                .append("newFeedFrequency").append("=")
                .append(objectToString(newFeedFrequency));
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
        // A limit of 3 or less returns an empty string. This also keeps length - 3 at 1 or more
        // when the final cut runs.
        if (actualLength <= 3) return "";

        actualLength++;
        StringBuilder sb = new StringBuilder();
        sb.append(str = "<FeedFrequencyChangeResponseMessage(");
        // The prefix here is 36 characters, one more than the request message's prefix. With
        // length 100, the budget is 101 - 36 = 65 before any field.
        actualLength -= str.length();

        if (oldFeedFrequency != null) {
            sb.append("oldFeedFrequency").append("=");
            // 17 is the length of "oldFeedFrequency=" (16 letters plus the equals sign).
            actualLength -= 17;
            sb.append(str = objectToString(oldFeedFrequency, actualLength));
            actualLength -= str.length();
        }
        if (newFeedFrequency != null) {
            sb.append(",");
            // The comma costs 1, and "newFeedFrequency=" costs another 17.
            actualLength = actualLength - 1;
            sb.append("newFeedFrequency");
            sb.append("=");
            actualLength -= 17;
            sb.append(str = objectToString(newFeedFrequency, actualLength));
            actualLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            // The inherited fields follow the same pattern: 1 for the comma plus the label and
            // "=". For example, 15 is "synchRequestId=", and a renamed label needs its constant
            // updated.
            sb.append(",");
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
            // 18 is the length of "sourceServiceType=", which is the longest label charged in this
            // method.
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
            // 8 is the length of "counter=". Counter is the last field listed, so its value
            // receives whatever budget remains.
            actualLength -= 8;
            sb.append(str = objectToString(getCounter(), actualLength));
            actualLength -= str.length();
        }
        sb.append(")>");
        actualLength -= 2;

        // The budget only guides the value formatting, and this check enforces the limit. Text
        // longer than length is cut to length - 3 and "..." is appended, giving exactly length
        // characters. For example, length 40 and 90 built characters yield the first 37 plus
        // "...". Shorter text is returned unchanged.
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
