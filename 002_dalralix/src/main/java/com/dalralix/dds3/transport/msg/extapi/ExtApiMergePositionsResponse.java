/*
 * Message type with one field, a set of position ID strings, and a second field, a single new
 * position ID string, layered over the common ProtocolMessage fields. The class gives value
 * equality and a matching hash that fold in the inherited state through super. It has two
 * renderings that list every non-null field after the own fields. The unbounded toString emits
 * everything. toString(int) hands each field a shrinking character budget and then cuts the whole
 * string to the caller's limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerExtApiMergePositionsResponse.class)
public class ExtApiMergePositionsResponse extends ProtocolMessage implements ExtApiMessage {
    /**
     * Fixed stream identifier for Java serialization; changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 111000000887868251L;

    /**
     * Starts as an empty HashSet, so a default-constructed message renders and compares with an
     * empty set rather than null; only the setter can make it null.
     */
    private Set<String> positionsIDs = new HashSet<>();

    private String newPositionId;

    public ExtApiMergePositionsResponse() {
    }

    /**
     * Copy constructor: super copies the inherited fields, and the set is copied into a fresh
     * HashSet so adding to or removing from one message's set leaves the other's untouched.
     */
    public ExtApiMergePositionsResponse(ExtApiMergePositionsResponse object) {
        super(object);
        // When the source set is null the field keeps the empty set from its initializer, so the
        // copy holds an empty set where the source held null.
        if (object.positionsIDs != null) {
            positionsIDs = new HashSet<>();
            positionsIDs.addAll(object.positionsIDs);
        }
        newPositionId = object.newPositionId;
    }

    /**
     * Returns the stored set itself, so changes a caller makes to it change this message,
     * including its hash.
     */
    public Set<String> getPositionsIDs() {
        return positionsIDs;
    }

    /**
     * Stores the given reference as is, null included; the other methods treat a null set as
     * absent.
     */
    public void setPositionsIDs(Set<String> positionsIDs) {
        this.positionsIDs = positionsIDs;
    }

    public String getNewPositionId() {
        return newPositionId;
    }

    public void setNewPositionId(String newPositionId) {
        this.newPositionId = newPositionId;
    }

    /**
     * Uses instanceof rather than an exact class check, then requires the inherited fields to
     * match before comparing the two own fields, each null only equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtApiMergePositionsResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExtApiMergePositionsResponse that = (ExtApiMergePositionsResponse) o;
        // Set equality is by content, so two sets holding the same IDs in a different iteration
        // order compare equal.
        if (positionsIDs != null ? !positionsIDs.equals(that.positionsIDs) : that.positionsIDs != null) {
            return false;
        }
        if (newPositionId != null ? !newPositionId.equals(that.newPositionId) : that.newPositionId != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: starts from the inherited hash and folds in each own field with the
     * multiplier 31, a null field contributing 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((positionsIDs != null) ? positionsIDs.hashCode() : 0);
        result = prime * result + ((newPositionId != null) ? newPositionId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Fields appear in a fixed order, own fields first, and a null field is skipped entirely
        // along with its label.
        sb.append("<ExtApiMergePositionsResponse(");
        if (positionsIDs != null) {
            sb.append("positionsIDs");
            sb.append("=");
            sb.append(objectToString(positionsIDs));
        }
        if (newPositionId != null) {
            // Every field after positionsIDs is prefixed with a comma; positionsIDs, being first,
            // never is.
            sb.append(",");
            sb.append("newPositionId");
            sb.append("=");
            sb.append(objectToString(newPositionId));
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
     * Bounded rendering: the result is never longer than the given limit, and an over-long result
     * ends in "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string, since there is no room beyond the
        // three-character ellipsis.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit. It only steers the per-field budgets
        // handed to objectToString, while the final cut works from originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ExtApiMergePositionsResponse(";
        sb.append(str);
        length -= str.length();
        if (positionsIDs != null) {
            sb.append("positionsIDs");
            sb.append("=");
            // 13 is the length of the label "positionsIDs=" just appended; each later block
            // subtracts 1 for its comma and its own label length in the same way.
            length -= 13;
            // Passes the budget left at this point, which can already be zero or negative when
            // earlier parts used it up.
            str = objectToString(positionsIDs, length);
            sb.append(str);
            length -= str.length();
        }
        if (newPositionId != null) {
            sb.append(",");
            length--;
            sb.append("newPositionId");
            sb.append("=");
            length -= 14;
            str = objectToString(newPositionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Final cut: with a limit of 30 and a built string of 52 characters, the first 27 are kept
        // and "..." is appended, giving exactly 30; a string within the limit is returned
        // unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
