/*
 * Defines an error-reply message holding the text of the request that failed and a list of error
 * strings, along with the inherited ProtocolMessage header fields. The copy constructor duplicates
 * the list, so a copy's list can change without affecting the source. equals and hashCode combine
 * the superclass result with exact string and ordered list comparison. The two toString forms
 * print the non-null fields in a fixed order; the length-limited one trims the output with a "..."
 * marker.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation binds the message type to the handler class it names.
 */
@DirectHandler(DirectInvocationHandlerExtApiErrorResponse.class)
public class ExtApiErrorResponse extends ProtocolMessage implements ExtApiMessage {

    private static final long serialVersionUID = 110999998808932225L;
    /**
     * May be null, in which case it is omitted from toString and equals only another null.
     */
    private String requestMessage;
    /**
     * Starts as an empty list, so a new message prints "errors=" in toString even before any error
     * is added.
     */
    private List<String> errors = new ArrayList<>();

    public ExtApiErrorResponse() {
    }

    public ExtApiErrorResponse(ExtApiErrorResponse object) {
        super(object);
        this.requestMessage = object.requestMessage;
        // If the source list is null, the copy keeps the fresh empty list from the field
        // initializer rather than null. The new ArrayList copies only the list, not the string
        // elements, which are immutable anyway.
        if (object.errors != null) {
            this.errors = new ArrayList<>(object.errors);
        }
    }

    public String getRequestMessage() {
        return this.requestMessage;
    }

    public void setRequestMessage(String value) {
        this.requestMessage = value;
    }

    /**
     * Returns the live list, so callers that add to it change this message, its equality and its
     * hash.
     */
    public List<String> getErrors() {
        return this.errors;
    }

    /**
     * Stores the given reference as is, including null; later changes to that list show through
     * this message.
     */
    public void setErrors(List<String> value) {
        this.errors = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtApiErrorResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ExtApiErrorResponse that = (ExtApiErrorResponse) o;

        // Strings are compared exactly, case included, and a null matches only another null.
        if (this.requestMessage != null ? !this.requestMessage.equals(that.requestMessage)
            : that.requestMessage != null) {
            return false;
        }
        // List.equals is order-sensitive: errors ["a","b"] and ["b","a"] make two messages
        // unequal.
        if (this.errors != null ? !this.errors.equals(that.errors) : that.errors != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the superclass hash with multiplier 31; null fields contribute 0,
        // matching the null handling in equals.
        int result = super.hashCode();
        result = 31 * result + (this.requestMessage != null ? this.requestMessage.hashCode() : 0);
        result = 31 * result + (this.errors != null ? this.errors.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiErrorResponse(");
        if (this.requestMessage != null) {
            sb.append("requestMessage");
            sb.append("=");
            sb.append(objectToString(this.requestMessage));
        }
        // Checks for null only, so an empty list still produces the "errors" entry.
        if (this.errors != null) {
            sb.append(",");
            sb.append("errors");
            sb.append("=");
            sb.append(objectToString(this.errors));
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
     * Produces the same text as toString(), but passes a shrinking budget to each objectToString
     * call and caps the final length at maxLength.
     */
    public String toString(int maxLength) {
        int originalLength = maxLength;
        // At three or fewer characters nothing could precede the "..." marker, so an empty string
        // is returned.
        if (maxLength <= 3) {
            return "";
        }
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String s = "<ExtApiErrorResponse(";
        sb.append(s);
        // The header is 21 characters; with maxLength 60 the budget runs 61, then 40, then 25
        // after the 15-character "requestMessage=" label.
        maxLength -= s.length();
        if (this.requestMessage != null) {
            sb.append("requestMessage");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(this.requestMessage, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.errors != null) {
            sb.append(",");
            maxLength--;
            sb.append("errors");
            sb.append("=");
            maxLength -= 7;
            // The list is formatted within the remaining budget, and the budget is reduced by
            // whatever length objectToString actually returned.
            s = objectToString(this.errors, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getSynchRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(getUserId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getAccountLoginId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            s = objectToString(getSourceNode(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            s = objectToString(getSourceServiceType(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getTimestamp(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            s = objectToString(getCounter(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // When the assembled text exceeds the limit, it keeps originalLength - 3 characters and
        // ends in "...", so a limit of 60 yields exactly 60 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
