/*
 * Carries an error response that adds an instrument string to the state inherited from
 * ErrorResponseMessage. The copy constructor, equals and hashCode all work on the superclass state
 * before instrument, so the two levels stay consistent. Both text forms write instrument first and
 * then the inherited values through their getters, leaving out nulls except fatal. The int
 * overload counts down the characters still available as it appends, and any result longer than
 * the requested maximum is trimmed to that maximum with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;

@DirectHandler(DirectInvocationHandlerDfsErrorResponseMessage.class)
public class DfsErrorResponseMessage extends ErrorResponseMessage {
    /**
     * Serialization version: instances serialized under a different value are rejected on
     * deserialization.
     */
    private static final long serialVersionUID = 110999998705987340L;

    /**
     * Optional: null is left out of both toString forms and compares equal only to another null.
     */
    private String instrument;

    public DfsErrorResponseMessage() {
        super();
    }

    /**
     * Reads object.instrument, so a null argument fails; the copy refers to the same String
     * instance.
     */
    public DfsErrorResponseMessage(DfsErrorResponseMessage object) {
        super(object);
        this.instrument = object.instrument;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof test, so a subclass instance may compare equal, and a null argument gives
        // false.
        if (!(o instanceof DfsErrorResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DfsErrorResponseMessage that = (DfsErrorResponseMessage) o;

        // Equal when both are null or when equals holds; a single null makes them unequal.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds instrument to the superclass hash as 31 * result + hash, with 0 standing for null,
        // which matches the null handling in equals.
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DfsErrorResponseMessage(");

        if (instrument != null) {
            // No comma before instrument, because it is the first entry that can appear.
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (getReason() != null) {
            sb.append(",").append("reason").append("=").append(objectToString(getReason()));
        }
        
        // fatal has no null guard and is written for every message.
        sb.append(",").append("fatal").append("=").append(objectToString(isFatal()));
        
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");

        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Saved because the running count below is altered, while the final length check needs the
        // caller's maximum.
        int originalLength = length;
        // At three or fewer there is no room beyond the ellipsis, and originalLength - 3 below
        // would not be positive.
        if (length <= 3) {
            return "";
        }
        // Raises the count by one before the deductions start.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<DfsErrorResponseMessage(";
        // "<DfsErrorResponseMessage(" is 25 characters, so a request of 30 moves the count from 30
        // to 31 and then to 6.
        sb.append(str); length -= str.length();

        if (instrument != null) {
            // 11 is the length of "instrument="; each entry below deducts 1 for its comma and the
            // exact length of its label plus '='.
            sb.append("instrument").append("="); length -= 11;
            
            // The current count is handed to objectToString, and the returned text's length is
            // deducted, so the count may go negative for later entries.
            str = objectToString(instrument, length); sb.append(str); length -= str.length();
        }
        
        if (getReason() != null) {
            sb.append(",");
            length--;
            sb.append("reason").append("=");
            length -= 7;
            
            str = objectToString(getReason(), length); sb.append(str); length -= str.length();
        }
        
        sb.append(",");
        length--;
        sb.append("fatal").append("=");
        length -= 6;
        
        // Written whether or not anything else was, so the shortest rendering still holds the
        // prefix, fatal and ")>".
        str = objectToString(isFatal(), length); sb.append(str); length -= str.length();            
            
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId").append("=");
            length -= 10;
            
            str = objectToString(getSessionId(), length); sb.append(str); length -= str.length();
        }
        
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            
            str = objectToString(getSynchRequestId(), length); sb.append(str); length -= str.length();
        }
        
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;            
            
            str = objectToString(getUserId(), length); sb.append(str); length -= str.length();
        }
        
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            
            str = objectToString(getRequestId(), length); sb.append(str); length -= str.length();

        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            
            str = objectToString(getAccountLoginId(), length); sb.append(str); length -= str.length();
        }
        
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            
            str = objectToString(getSourceNode(), length); sb.append(str); length -= str.length();
        }
        
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            
            str = objectToString(getSourceServiceType(), length); sb.append(str); length -= str.length();
        }
        
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;

            str = objectToString(getTimestamp(), length); sb.append(str); length -= str.length();
        }
        
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            
            str = objectToString(getCounter(), length); sb.append(str); length -= str.length();
        }
        
        // Deducting the two closing characters keeps the count accurate, although the check below
        // uses sb.length().
        sb.append(")>"); length -= 2;

        // A 50-character rendering with a request of 30 is cut to 27 characters and then "..." is
        // added, giving 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
