/*
 * Carries a destination string and a long time value as a protocol message, on top of the request
 * and source metadata inherited from ProtocolMessage. Instances are filled through the
 * two-argument constructor, the setters or the copy constructor, and none of them validate input.
 * Equality and hashing combine the inherited comparison with both local fields, so the two methods
 * must change together. Two renderings exist: a full toString and a length-bounded toString(int)
 * that trims its output with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Names the handler class bound to this message type through the binary protocol's DirectHandler
 * annotation.
 */
@DirectHandler(DirectInvocationHandlerYahooSplitExecutedMessage.class)
public class YahooSplitExecutedMessage
    extends ProtocolMessage
{

    /**
     * Fixes the serialized form's version; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999999662288639L;

    /**
     * May be null; both toString forms then leave out the destination entry but still write the
     * comma before time.
     */
    private String destination;

    private long time;

    /**
     * Assigns through the setters rather than the fields, so setter behavior also applies at
     * construction.
     */
    public YahooSplitExecutedMessage(String destination, long time) {
        this.setDestination(destination);
        this.setTime(time);
    }

    /**
     * Leaves destination null and time 0 until the setters run.
     */
    @SuppressWarnings("unused")
    protected YahooSplitExecutedMessage() {
    }

    /**
     * Copy constructor
     *
     */
    public YahooSplitExecutedMessage(YahooSplitExecutedMessage object) {
        // Inherited state is handed to the superclass constructor; only the two local fields are
        // copied here, and the destination string is shared, as strings are immutable.
        super(object);
        this.destination = object.destination;
        this.time = object.time;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal when the inherited check and both
     * fields agree; super.equals runs first, so an inherited difference ends the check before the
     * local fields are read.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof YahooSplitExecutedMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        YahooSplitExecutedMessage that = (YahooSplitExecutedMessage) o;
        // Two null destinations count as equal; a null and a non-null one do not.
        if (this.destination != null ?!this.destination.equals(that.destination) :that.destination != null) {
            return false;
        }
        if (this.time!= that.time) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the inherited hash with the same two fields equals compares, using multiplier 31, so
     * equal messages hash alike; a null destination contributes 0.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((this.destination!= null)? this.destination.hashCode(): 0));
        // Folds the 64-bit time into 32 bits by XOR-ing its high and low halves: for time = 2^32 +
        // 5 the halves are 1 and 5, giving 4.
        result = ((prime*result)+((int)(this.time^(this.time >>> 32))));
        return result;
    }


    /**
     * Writes local fields first, then the inherited ones in a fixed order ending with counter,
     * each inherited value only when non-null, with every value rendered by the inherited
     * objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<YahooSplitExecutedMessage(");
        if (this.destination!= null) {
            sb.append("destination");
            sb.append("=");
            sb.append(objectToString(this.destination));
        }
        sb.append(",");
        sb.append("time");
        sb.append("=");
        sb.append(objectToString(this.time));
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), passing each value the character budget still left, then
     * caps the result at length characters; a budget of 3 or less returns an empty string.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<YahooSplitExecutedMessage(";
        sb.append(str);
        length -= str.length();
        if (this.destination!= null) {
            sb.append("destination");
            sb.append("=");
            // Each subtraction is the key plus its equals sign, 12 for destination=, with commas
            // taken off separately, one each.
            length -= 12;
            str = objectToString(this.destination, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("time");
        sb.append("=");
        length -= 5;
        str = objectToString(this.time, length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Only the final size is checked: text over the limit is cut to length minus 3 and
        // followed by three dots, giving exactly length characters. With length 20 the
        // 27-character prefix alone is too long, so the result is <YahooSplitExecut followed by
        // the dots.
        if (sb.length()>originalLength) {
            sb.setLength((originalLength-3));
            sb.append("...");
        }
        return sb.toString();
    }

}
