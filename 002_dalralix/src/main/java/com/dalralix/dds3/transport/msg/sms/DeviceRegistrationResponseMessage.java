/*
 * Carries the answer to a device registration: a DeviceRegistrationStatus and an optional
 * statusText, on top of the session fields inherited from SessionProtocolMessage. The
 * @DirectHandler annotation names DirectInvocationHandlerDeviceRegistrationResponseMessage, which
 * reads and writes these same fields by numeric id through the getters and setters here. equals
 * and hashCode fold in the superclass state, so two responses match only when super.equals also
 * holds. Both toString forms list the non-null fields in the order that handler registers them,
 * own fields first.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * A field added to this class needs its own id in the named handler's init, getFieldValue and
 * setFieldValue, or that handler cannot read or set it.
 */
@DirectHandler(DirectInvocationHandlerDeviceRegistrationResponseMessage.class)
public class DeviceRegistrationResponseMessage extends SessionProtocolMessage implements SMSServerAware {

    private static final long serialVersionUID = 111000002036387100L;
    /**
     * Null until set; toString leaves it out while null, and equals treats two nulls as a match
     * and one null as a mismatch.
     */
    private DeviceRegistrationStatus status;
    private String statusText;

    public DeviceRegistrationResponseMessage() {
        super();
    }

    /**
     * The superclass constructor copies the session fields, then status and statusText are taken
     * over by reference, which is enough since an enum constant and a String cannot change.
     */
    public DeviceRegistrationResponseMessage(DeviceRegistrationResponseMessage object) {
        super(object);
        status = object.status;
        statusText = object.statusText;
    }

    public DeviceRegistrationStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceRegistrationStatus status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class comparison lets a subclass instance compare equal when
        // the checked fields match.
        if (!(o instanceof DeviceRegistrationResponseMessage)) return false;
        // The inherited state is checked first, so two responses with equal status but different
        // session fields are not equal.
        if (!super.equals(o)) return false;

        DeviceRegistrationResponseMessage that = (DeviceRegistrationResponseMessage) o;

        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starting from the superclass hash keeps hashCode consistent with equals, which also
        // compares inherited state; each field then folds in as result times 31 plus its hash, or
        // 0 for null.
        int result = super.hashCode();
        result = prime * result + (status != null ? status.hashCode() : 0);
        result = prime * result + (statusText != null ? statusText.hashCode() : 0);
        return result;
    }

    /**
     * Builds text of the form <DeviceRegistrationResponseMessage(status=...,sessionId=...)>
     * holding only the non-null fields, each value rendered by objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeviceRegistrationResponseMessage(");
        if(status != null) {
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }
        if(statusText != null) {
            sb.append(",");
            sb.append("statusText");
            sb.append("=");
            sb.append(objectToString(statusText));
        }
        if(getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Gives the same listing as toString() but fits it within length characters. length is a
     * running budget, reduced by each label, comma and value written, and the remaining budget is
     * handed to objectToString as that value's limit.
     */
    public String toString(int length) {
        int originalLength = length;
        // Keeps originalLength - 3 positive for the final truncation, so a limit of 3 or less
        // yields an empty string.
        if(length <= 3) { return ""; }
        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<DeviceRegistrationResponseMessage(";
        sb.append(str);
        // The prefix is 35 characters long, so toString(40) leaves a budget of 6 here (40 + 1 -
        // 35).
        length -= str.length();
        if(status != null) {
            sb.append("status");
            sb.append("=");
            // 7 is the length of the label status= just appended. Each later block likewise
            // subtracts its label plus the equals sign, and one more for its comma.
            length -= 7;
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if(statusText != null) {
            sb.append(","); --length;
            sb.append("statusText");
            sb.append("=");
            length -= 11;
            str = objectToString(statusText, length);
            sb.append(str);
            length -= str.length();
        }
        if(getSessionId() != null) {
            sb.append(","); --length;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(","); --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getUserId() != null) {
            sb.append(","); --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRequestId() != null) {
            sb.append(","); --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(","); --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceNode() != null) {
            sb.append(","); --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(","); --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getTimestamp() != null) {
            sb.append(","); --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCounter() != null) {
            sb.append(","); --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // This caps the result whatever the per-field budgets produced. Text longer than
        // originalLength is cut to originalLength - 3 characters and given ..., so it ends exactly
        // originalLength long. With toString(40) and a non-null status, the prefix and label alone
        // reach 42, so the output is the first 37 characters plus ....
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
