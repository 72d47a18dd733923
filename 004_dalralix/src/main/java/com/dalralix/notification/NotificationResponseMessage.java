/*
 * Carries the outcome of a notification request as a protocol message: a status, a map of string
 * response data and a list of error strings, layered onto the ProtocolMessage header fields.
 * Equality, hashing and both renderings combine these three fields with the inherited ones. The
 * copy constructor duplicates both collections. The getters and setters pass the live references
 * through, so the message and its callers can share them. The budgeted toString(int) follows the
 * full toString's layout but keeps the text within a given length.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerNotificationResponseMessage.class)
public class NotificationResponseMessage extends ProtocolMessage {

    /**
     * Pinned so instances written with Java serialization stay readable while the class keeps this
     * identifier.
     */
    private static final long serialVersionUID = 111000001955268914L;

    private NotificationStatus status;
    /**
     * Both collections start empty, but the setters accept null, so every method below null-checks
     * them before use.
     */
    private Map<String, String> responseData = new HashMap<String, String>();
    private List<String> errors = new ArrayList<String>();

    public NotificationResponseMessage() {
    }

    /**
     * Produces a message that shares no mutable state with the source; the status is an enum
     * constant, so sharing that reference is fine.
     */
    public NotificationResponseMessage(NotificationResponseMessage that) {
        super(that);
        this.status = that.status;
        // If the source map is null, the copy keeps the empty map from the field initializer and
        // does not become null.
        if(that.responseData != null) {
            this.responseData = new HashMap<String, String>();
            this.responseData.putAll(that.responseData);
        }
        // The ArrayList copy constructor keeps the errors in their original order, so a copy
        // compares equal under List.equals.
        if(that.errors != null) {
            this.errors = new ArrayList<String>(that.errors);
        }
    }

    public NotificationStatus getStatus() {
        return status;
    }

    public void setStatus(NotificationStatus status) {
        this.status = status;
    }

    /**
     * Returns the live map; entries added by a caller change this message's equality and hash.
     */
    public Map<String, String> getResponseData() {
        return responseData;
    }

    public void setResponseData(Map<String, String> responseData) {
        this.responseData = responseData;
    }

    /**
     * Returns the live list, so a caller can append errors in place without calling the setter.
     */
    public List<String> getErrors() {
        return errors;
    }

    /**
     * Keeps the caller's list as-is, so later changes the caller makes to that list show up in
     * this message.
     */
    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    /**
     * Matches only when the base header fields and all three own fields are equal, with nulls
     * equal to each other; the error lists must also agree in order.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationResponseMessage)) return false;
        if (!super.equals(o)) return false;

        NotificationResponseMessage that = (NotificationResponseMessage) o;

        // The status is an enum, so equals here is an identity check between constants.
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (responseData != null ? !responseData.equals(that.responseData) : that.responseData != null) return false;
        if (errors != null ? !errors.equals(that.errors) : that.errors != null) return false;

        return true;
    }

    /**
     * Combines the base hash with each own field, using 0 for null, to stay consistent with
     * equals. The status contributes an enum hash, which is identity-based and so can differ
     * between JVM runs.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (responseData != null ? responseData.hashCode() : 0);
        result = 31 * result + (errors != null ? errors.hashCode() : 0);
        return result;
    }

    /**
     * Renders the own fields and then the inherited header fields in a fixed order as name=value
     * pairs, skipping any that are null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NotificationResponseMessage(");
        if (status != null) {
            sb.append("status").append("=").append(objectToString(status));
        }
        if (responseData != null) {
            sb.append(",").append("responseData").append("=").append(objectToString(responseData));
        }
        if (errors != null) {
            sb.append(",").append("errors").append("=").append(objectToString(errors));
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

    /**
     * Length-limited form of the rendering above: a running budget loses the length of each
     * prefix, comma, label and rendered value, and each value is rendered against the budget left
     * at that point.
     */
    public String toString(int maxLength) {
        int initialMaxLength = maxLength;
        // Anything up to 3 characters cannot hold text plus the "..." marker, so an empty string
        // is returned; this also keeps the truncation below from asking for a negative length.
        if (maxLength <= 3) return "";
        maxLength += 1;
        final StringBuilder sb = new StringBuilder();
        String s;
        sb.append(s = "<NotificationResponseMessage(");
        maxLength -= s.length();
        if (status != null) {
            sb.append("status").append("=");
            maxLength -= "status".length() + 1;
            // The status is the first own field, so no comma is charged for it, unlike every field
            // after it.
            sb.append(s = objectToString(status, maxLength));
            maxLength -= s.length();
        }
        if (responseData != null) {
            sb.append(",");
            maxLength--;
            sb.append("responseData").append("=");
            maxLength -= "responseData".length() + 1;
            // The map is rendered with whatever budget is left after the status, so a long status
            // leaves less room for the response data.
            sb.append(s = objectToString(responseData, maxLength));
            maxLength -= s.length();
        }
        if (errors != null) {
            sb.append(",");
            maxLength--;
            sb.append("errors").append("=");
            maxLength -= "errors".length() + 1;
            sb.append(s = objectToString(errors, maxLength));
            maxLength -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId").append("=");
            maxLength -= "synchRequestId".length() + 1;
            sb.append(s = objectToString(getSynchRequestId(), maxLength));
            maxLength -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId").append("=");
            maxLength -= "userId".length() + 1;
            sb.append(s = objectToString(getUserId(), maxLength));
            maxLength -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId").append("=");
            maxLength -= "requestId".length() + 1;
            sb.append(s = objectToString(getRequestId(), maxLength));
            maxLength -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId").append("=");
            maxLength -= "accountLoginId".length() + 1;
            sb.append(s = objectToString(getAccountLoginId(), maxLength));
            maxLength -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode").append("=");
            maxLength -= "sourceNode".length() + 1;
            sb.append(s = objectToString(getSourceNode(), maxLength));
            maxLength -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType").append("=");
            maxLength -= "sourceServiceType".length() + 1;
            sb.append(s = objectToString(getSourceServiceType(), maxLength));
            maxLength -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp").append("=");
            maxLength -= "timestamp".length() + 1;
            sb.append(s = objectToString(getTimestamp(), maxLength));
            maxLength -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter").append("=");
            maxLength -= "counter".length() + 1;
            sb.append(s = objectToString(getCounter(), maxLength));
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The builder's real length decides truncation: with maxLength 40 and 60 built characters,
        // it is cut to 37 and "..." is appended, so the result is exactly 40 characters.
        if (sb.length() > initialMaxLength) {
            sb.setLength(initialMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
