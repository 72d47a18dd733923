/*
 * Represents a protocol message whose only own payload is a String named rolloverSetIds, added to
 * the fields held by ProtocolMessage. The copy constructor, equals and hashCode each run the
 * superclass first and then handle the one local field, so the base fields and the local field
 * together decide equality and hash. Both toString forms print the local field before the
 * inherited fields, which they read through getters, and skip any null. The int overload keeps a
 * running character budget and cuts the result to the requested length, ending it with "...".
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation binds this message type to
 * DirectInvocationHandlerOracleRolloverSetChangedEventGroupMessage as its direct handler.
 */
@DirectHandler(DirectInvocationHandlerOracleRolloverSetChangedEventGroupMessage.class)
public class OracleRolloverSetChangedEventGroupMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value when reading a stream, so changing it stops older
     * serialized instances from loading.
     */
    private static final long serialVersionUID = 111000001231506375L;

    /**
     * Leaves rolloverSetIds null until setRolloverSetIds is called.
     */
    public OracleRolloverSetChangedEventGroupMessage() {
    }

    public OracleRolloverSetChangedEventGroupMessage(OracleRolloverSetChangedEventGroupMessage object) {
        // The superclass copies the base fields; the String reference can be shared because String
        // is immutable.
        super(object);
        // rolloverSetIds -----
        rolloverSetIds = object.rolloverSetIds;
    }

    /**
     * Held as one String rather than a collection; null is allowed and is handled by equals,
     * hashCode and both toString methods.
     */
    private String rolloverSetIds;

    public String getRolloverSetIds() {
        return rolloverSetIds;
    }

    public void setRolloverSetIds(String rolloverSetIds) {
        this.rolloverSetIds = rolloverSetIds;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without comparing any fields.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and it lets subclasses through.
        if (!(o instanceof OracleRolloverSetChangedEventGroupMessage)) {
            return false;
        }
        // The base fields must match before the local field is checked.
        if (!super.equals(o)) {
            return false;
        }
        // The comparison below is null-safe: two nulls are equal, and null against a value is not.
        OracleRolloverSetChangedEventGroupMessage that = (OracleRolloverSetChangedEventGroupMessage) o;
        // rolloverSetIds -----
        if (rolloverSetIds != null ? !rolloverSetIds.equals(that.rolloverSetIds) : that.rolloverSetIds != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeded from the superclass hash so that the base fields, which equals also compares,
        // feed the result.
        int result = super.hashCode();
        // A null field adds 0, and equal Strings give equal hashes, which keeps hashCode
        // consistent with equals.
        result = prime * result + (rolloverSetIds != null ? rolloverSetIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The own field comes first, then each inherited field in a fixed order; each one is
        // omitted when null and formatted by objectToString.
        sb.append("<OracleRolloverSetChangedEventGroupMessage(");
        // rolloverSetIds -----
        if (this.rolloverSetIds != null) {
            sb.append("rolloverSetIds").append("=").append(objectToString(this.rolloverSetIds));
        }
        // Inherited fields carry a leading comma to separate them from whatever precedes them.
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
     * Builds the same text as toString() but keeps it within length characters, passing each
     * value's objectToString call the budget still left.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string; below 3, the final setLength(originalLength
        // - 3) would be negative and throw.
        if (length <= 3) {
            return "";
        }
        // currentLength tracks the room left: it starts at length + 1 and drops by every character
        // appended.
        int currentLength = length + 1;
        StringBuilder sb = new StringBuilder();
        String objectString = "<OracleRolloverSetChangedEventGroupMessage(";
        sb.append(objectString);
        // The header is 43 characters long, so for length 100 the budget falls to 101 - 43 = 58.
        currentLength = currentLength - objectString.length();
        // rolloverSetIds -----
        if (this.rolloverSetIds != null) {
            sb.append("rolloverSetIds").append("=");
            // 15 is the 14-character name plus "="; each later constant is likewise the field
            // name's length plus one.
            currentLength = currentLength - 15;
            objectString = objectToString(this.rolloverSetIds, currentLength);
            sb.append(objectString);
            currentLength = currentLength - objectString.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            // The comma costs one more character.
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
        // Text over the limit is cut to length - 3 characters and "..." is appended, so the result
        // is exactly length long; for length 20 the 43-character header alone overflows, and the
        // result is "<OracleRolloverSe...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
