/*
 * Carries an error response that adds a free-text details string to the state inherited from
 * ErrorResponseMessage. The copy constructor, equals and hashCode each handle the superclass state
 * first and then details, which keeps equality and hashing consistent across both levels. The two
 * text renderings write details first and then the inherited values read through getters. Null
 * values are skipped, except fatal, which is always written. The int overload tracks a running
 * count of characters left and cuts any result longer than the requested maximum down to exactly
 * that length, ending it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;

@DirectHandler(DirectInvocationHandlerDetailedDfsErrorResponseMessage.class)
public class DetailedDfsErrorResponseMessage extends ErrorResponseMessage {
    /**
     * Fixed serialization version: changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999998781751100L;

    /**
     * May be null; both toString variants then omit it, and equals treats two null values as
     * equal.
     */
    private String details;

    public DetailedDfsErrorResponseMessage() {
        super();
    }

    /**
     * The argument must not be null, since object.details is read; the new instance shares the
     * same details reference.
     */
    public DetailedDfsErrorResponseMessage(DetailedDfsErrorResponseMessage object) {
        super(object);
        this.details = object.details;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so an instance of a subclass can compare
        // equal; null also returns false here.
        if (!(o instanceof DetailedDfsErrorResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DetailedDfsErrorResponseMessage that = (DetailedDfsErrorResponseMessage) o;

        // Null-tolerant comparison: two nulls match, but null against a non-null value does not.
        if (details != null ? !details.equals(that.details) : that.details != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the superclass hash with the usual multiplier 31 and uses 0 for a null details,
        // so objects equal under equals also hash equal.
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DetailedDfsErrorResponseMessage(");

        if (details != null) {
            // details is the first possible entry, so unlike the entries below it has no leading
            // comma.
            sb.append("details").append("=").append(objectToString(details));
        }
        if (getReason() != null) {
            sb.append(",").append("reason").append("=").append(objectToString(getReason()));
        }
        // fatal is appended with no null check, unlike every other entry.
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
        // Holds the requested maximum; the truncation test at the end compares against this value,
        // not against the running count.
        int originalLength = length;
        // Limits of three or fewer yield an empty string, because the cut below keeps
        // originalLength - 3 characters and the ellipsis alone takes three.
        if (length <= 3) {
            return "";
        }
        // The running count starts one above the request, and each append below subtracts its
        // exact character count from it.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<DetailedDfsErrorResponseMessage(";
        // The prefix is 33 characters, so a request of 40 moves the count from 40 to 41 and then
        // to 8 before any field is written.
        sb.append(str); length -= str.length();

        if (details != null) {
            // 8 is the length of "details=". Each later subtraction is likewise the length of the
            // label plus '=' (reason= 7, sessionId= 10, sourceServiceType= 18), with a separate 1
            // for the comma.
            sb.append("details").append("="); length -= 8;
            
            // objectToString gets the count left at this point, and the length of what it returns
            // is subtracted, so later fields can see zero or a negative count.
            str = objectToString(details, length); sb.append(str); length -= str.length();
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
        
        // Because fatal is always written, even a message with every nullable value empty renders
        // the prefix, the fatal entry and the closing marker.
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
        
        // The closing marker is subtracted as well, but only sb.length() decides truncation below.
        sb.append(")>"); length -= 2;
        
        // For a request of 40, a 55-character rendering is cut to 37 characters and then gets
        // "...", giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
