/*
 * Represents a request carrying one position identifier as a protocol message that also implements
 * ExtApiMessage. It adds that single field to the state inherited from ProtocolMessage. Instances
 * are filled through the no-argument constructor and setPositionId, or cloned with the copy
 * constructor, which lets the superclass copy its own fields first. equals, hashCode and both
 * toString forms each combine this field with the inherited values, so any new field has to be
 * added to all four to keep them consistent.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The handler class literal in this annotation is checked at compile time, so renaming or moving
 * that class requires changing this line as well.
 */
@DirectHandler(DirectInvocationHandlerSubmitPositionCloseRequest.class)
public class SubmitPositionCloseRequest extends ProtocolMessage implements ExtApiMessage {
    /**
     * Fixed serialization identity; changing it makes Java serialization reject previously
     * serialized instances of this class with an InvalidClassException.
     */
    private static final long serialVersionUID = 111000000182515591L;

    /**
     * May stay null: equals treats two nulls as equal, hashCode counts null as 0, and both
     * toString forms leave the entry out.
     */
    private String positionId;

    public SubmitPositionCloseRequest() {}

    /**
     * super(object) must run first and copies the inherited fields; positionId is an immutable
     * String, so sharing the reference gives an independent copy.
     */
    public SubmitPositionCloseRequest(SubmitPositionCloseRequest object) {
        super(object);
        this.positionId = object.positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Checks run from cheapest to most specific: identity, then instanceof (which also rejects
     * null), then the inherited fields via super.equals, then a null-safe comparison of
     * positionId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (!(o instanceof SubmitPositionCloseRequest)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SubmitPositionCloseRequest that = (SubmitPositionCloseRequest) o;

        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) {
            return false;
        }

        return true;
    }

    /**
     * Seeds the result with super.hashCode so objects that are equal here also hash equally; for
     * example, a null positionId gives 31 * super.hashCode(), with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((positionId == null) ? 0 : positionId.hashCode());
        return result;
    }

    /**
     * Produces text shaped like <SubmitPositionCloseRequest(positionId=p,requestId=r)>, skipping
     * null values and listing the inherited getters in a fixed order after the own field; each
     * entry after positionId is written with a leading comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("SubmitPositionCloseRequest");
        sb.append("(");

        if (positionId != null) {
            sb.append("positionId");
            sb.append("=");
            sb.append(objectToString(positionId));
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

        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but gives each value a shrinking character budget and
     * caps the final result at the requested length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
         // At 3 or fewer characters there is no room for any text before the "..." marker, so the
         // method returns an empty string.
         if(length <= 3) {
            return "";
        }
        // The budget starts one above the requested length and drops by each appended piece; for
        // example, a request of 40 leaves 41 - 28 = 13 after the 28-character prefix, and 2 after
        // "positionId=".
        length+=1;
        StringBuilder sb = new StringBuilder();
        String str = "<SubmitPositionCloseRequest(";
        sb.append(str);
        length -=  str.length();
        if (positionId != null) {
            str = "positionId=";
            sb.append(str);
            length -= str.length();
            // The remaining budget, which can reach zero or go negative by this point, goes to
            // objectToString; the length of what it returns is subtracted afterwards, not the
            // budget that was offered.
            str = objectToString(positionId, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "synchRequestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "userId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "requestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "accountLoginId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "sourceNode=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "sourceServiceType=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "timestamp=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "counter=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        str = ")>";
        sb.append(str);
        length -= str.length();
        // Any overshoot is cut back to exactly the requested length with a trailing marker; for
        // example, a 45-character result with originalLength 20 keeps 17 characters and adds
        // "...", giving 20.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
