/*
 * Carries an integer status code, an optional detailed status code and an optional string value,
 * together with the fields inherited from ProtocolMessage. The DirectHandler annotation ties the
 * class to the handler that reads and writes these fields by short descriptor, and that handler's
 * default for statusCode matches the 200 set here. Value equality and hashing combine the
 * superclass result with all three fields. The two toString forms render the fields in the same
 * order: the status fields first, then the inherited ones. The bounded form also charges each
 * piece against a character budget and clips the result to the given length.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerAuthResponseMessage.class)
public class AuthResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998385231838L;
    /**
     * A primitive with a default of 200, so it is never null: equals, hashCode and both toString
     * forms use it without a null check.
     */
    private int statusCode = 200;
    /**
     * Nullable box, which lets a message carry no detailed code at all, unlike statusCode.
     */
    private Integer detailedStatusCode;
    private String value;

    public AuthResponseMessage() {
        super();
    }

    /**
     * Copies references directly; Integer and String are immutable, so sharing them cannot couple
     * the two messages.
     */
    public AuthResponseMessage(AuthResponseMessage object) {
        super(object);
        this.statusCode = object.statusCode;
        this.detailedStatusCode = object.detailedStatusCode;
        this.value = object.value;
    }


    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Integer getDetailedStatusCode() {
        return this.detailedStatusCode;
    }

    public void setDetailedStatusCode(Integer detailedStatusCode) {
        this.detailedStatusCode = detailedStatusCode;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthResponseMessage)) return false;
        if (!super.equals(o)) return false;

        AuthResponseMessage that = (AuthResponseMessage) o;

        // statusCode is compared with == as a primitive; the two nullable fields use a null-safe
        // equals, so two nulls count as a match.
        if (statusCode != that.statusCode) return false;
        if (detailedStatusCode != null ? !detailedStatusCode.equals(that.detailedStatusCode) : that.detailedStatusCode != null)
            return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;

        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each field adds to the running hash in the same order equals checks them, so equal
        // messages give equal hashes, and a null field adds 0.
        result = 31 * result + statusCode;
        result = 31 * result + (detailedStatusCode != null ? detailedStatusCode.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    /**
     * statusCode is always written first with no leading comma, so every later field can safely
     * begin with one. A message holding only the default status renders as
     * "<AuthResponseMessage(statusCode=" followed by objectToString(200) and ")>".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AuthResponseMessage(");
        sb.append("statusCode");
        sb.append("=");
        sb.append(objectToString(statusCode));
        if (detailedStatusCode != null) {
            sb.append(",");
            sb.append("detailedStatusCode");
            sb.append("=");
            sb.append(objectToString(detailedStatusCode));
        }
        if (value != null) {
            sb.append(",");
            sb.append("value");
            sb.append("=");
            sb.append(objectToString(value));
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
     * Returns "" when the limit is 3 or less. Otherwise each label and its "=" are subtracted from
     * the budget: 11 for "statusCode=", 19 for "detailedStatusCode=", 6 for "value=", and the
     * inherited labels as in the request message. Each comma costs one more, and each rendered
     * value is subtracted after it is appended. The shrinking budget is passed to objectToString
     * so later values get less room.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AuthResponseMessage(";
        sb.append(str);
        length -= str.length();
        sb.append("statusCode");
        sb.append("=");
        length -= 11;
        str = objectToString(statusCode, length);
        sb.append(str);
        length -= str.length();
        // Only present optional fields are charged, so a response without a detailed code leaves
        // those 20 characters, label plus comma, for the fields that follow.
        if (detailedStatusCode != null) {
            sb.append(",");
            length--;
            sb.append("detailedStatusCode");
            sb.append("=");
            length -= 19;
            str = objectToString(detailedStatusCode, length);
            sb.append(str);
            length -= str.length();
        }
        if (value != null) {
            sb.append(",");
            length--;
            sb.append("value");
            sb.append("=");
            length -= 6;
            str = objectToString(value, length);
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
        // If the text still exceeds the caller's limit it is cut to limit minus 3 and "..." is
        // appended. With a limit of 40 and a 70-character result this keeps 37 characters, making
        // the output exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
