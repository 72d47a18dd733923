/*
 * Represents a protocol message whose own payload is a mutable set of Long rollover set ids, added
 * to the fields held by ProtocolMessage. The set starts empty. The getter hands out the live set
 * and the setter stores the caller's set as it is, so changes made through either reference show
 * up in the message. The copy constructor, equals and hashCode defer to the superclass before
 * handling the set. The two toString forms print the set ahead of the inherited fields, and the
 * int overload trims the text to a requested length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation binds this message type to
 * DirectInvocationHandlerOracleRolloverSetContentChangedMessage as its direct handler.
 */
@DirectHandler(DirectInvocationHandlerOracleRolloverSetContentChangedMessage.class)
public class OracleRolloverSetContentChangedMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value when reading a stream, so changing it stops older
     * serialized instances from loading.
     */
    private static final long serialVersionUID = 110999998438315603L;

    /**
     * Leaves rolloverSetIds as the empty set created by its initializer.
     */
    public OracleRolloverSetContentChangedMessage() {
    }

    public OracleRolloverSetContentChangedMessage(OracleRolloverSetContentChangedMessage object) {
        // The superclass copies the base fields; the field initializer has already run by the time
        // this body starts.
        super(object);
        // rolloverSetIds -----
        if (object.rolloverSetIds != null) {
            // A fresh HashSet receives the source's Long elements, so adding or removing ids on
            // either message leaves the other unchanged. A null source set skips this block and
            // leaves the initializer's empty set in place, not null.
            this.rolloverSetIds = new HashSet<Long>();
            this.rolloverSetIds.addAll(object.rolloverSetIds);
        }
    }

    /**
     * Initialized to an empty set so that a new message holds no null; setRolloverSetIds can still
     * store null.
     */
    private Set<Long> rolloverSetIds = new HashSet<Long>();

    /**
     * Returns the stored set itself, so callers can change the message's ids through it.
     */
    public Set<Long> getRolloverSetIds() {
        return rolloverSetIds;
    }

    /**
     * Stores the given set by reference, so later changes the caller makes to it affect this
     * message.
     */
    public void setRolloverSetIds(Set<Long> rolloverSetIds) {
        this.rolloverSetIds = rolloverSetIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and other types and accepts subclasses.
        if (!(o instanceof OracleRolloverSetContentChangedMessage)) {
            return false;
        }
        // The base fields must match first.
        if (!super.equals(o)) {
            return false;
        }
        // Set equality goes by membership, so element order in the HashSet does not matter; two
        // null sets are equal.
        OracleRolloverSetContentChangedMessage that = (OracleRolloverSetContentChangedMessage) o;
        // rolloverSetIds -----
        if (rolloverSetIds != null ? !rolloverSetIds.equals(that.rolloverSetIds) : that.rolloverSetIds != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the superclass hash keeps the base fields in the result, since equals
        // compares them too.
        int result = super.hashCode();
        // A Set's hashCode is the sum of its element hashes, so equal sets hash equally whatever
        // their order; null adds 0.
        result = prime * result + (rolloverSetIds != null ? rolloverSetIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields print in a fixed order; null ones are skipped, and inherited ones get a leading
        // comma.
        sb.append("<OracleRolloverSetContentChangedMessage(");
        // rolloverSetIds -----
        if (this.rolloverSetIds != null) {
            sb.append("rolloverSetIds").append("=").append(objectToString(this.rolloverSetIds));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString(), held to at most length characters; each value's
     * objectToString call gets the budget still left.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits up to 3 return ""; under 3, the setLength(originalLength - 3) below would be
        // negative.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above length and shrinks by each piece appended.
        int currentLength = length + 1;
        StringBuilder sb = new StringBuilder();
        String objectString = "<OracleRolloverSetContentChangedMessage(";
        sb.append(objectString);
        // The header is 40 characters, which leaves 61 - 40 = 21 for length 60.
        currentLength = currentLength - objectString.length();
        // rolloverSetIds -----
        if (this.rolloverSetIds != null) {
            sb.append("rolloverSetIds").append("=");
            // 15 is the 14-character name plus "=".
            currentLength = currentLength - 15;
            objectString = objectToString(this.rolloverSetIds, currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("synchRequestId").append("=");
            currentLength = currentLength - 15;
            objectString = objectToString(this.getSynchRequestId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("userId").append("=");
            currentLength = currentLength - 7;
            objectString = objectToString(this.getUserId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("requestId").append("=");
            currentLength = currentLength - 10;
            objectString = objectToString(this.getRequestId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            currentLength--;
            sb.append("accountLoginId").append("=");
            currentLength = currentLength - 15;
            objectString = objectToString(this.getAccountLoginId(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            currentLength--;
            sb.append("sourceNode").append("=");
            currentLength = currentLength - 11;
            objectString = objectToString(this.getSourceNode(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            currentLength--;
            sb.append("sourceServiceType").append("=");
            currentLength = currentLength - 18;
            objectString = objectToString(this.getSourceServiceType(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            currentLength--;
            sb.append("timestamp").append("=");
            currentLength = currentLength - 10;
            objectString = objectToString(this.getTimestamp(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            currentLength--;
            sb.append("counter").append("=");
            currentLength = currentLength - 8;
            objectString = objectToString(this.getCounter(), currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        sb.append(")>");
        currentLength = currentLength - 2;
        // Text longer than length is cut to length - 3 characters and "..." is added; with length
        // 30 the header alone overflows, and the result is "<OracleRolloverSetContentCh...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
