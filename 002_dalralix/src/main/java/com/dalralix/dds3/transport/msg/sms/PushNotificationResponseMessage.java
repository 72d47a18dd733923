/*
 * Carries the reply to a push-notification request: a status code, error text and an assigned
 * device id, on top of the session and common fields inherited from SessionProtocolMessage. Fields
 * are filled through setters or the copy constructor without checks. equals and hashCode compare
 * and hash the three strings null-safely after the inherited state. toString lists each non-null
 * field, own fields first, then sessionId and the other inherited values, and toString(int) builds
 * the same text capped at a given length.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerPushNotificationResponseMessage.class)
public class PushNotificationResponseMessage extends SessionProtocolMessage implements SMSServerAware {

    private static final long serialVersionUID = 110999998509155494L;

    /**
     * Status code
     */
    private String status;

    /**
     * Error details
     */
    private String statusText;

    /**
     * Assigned DeviceId
     */
    private String deviceId;

    /**
     * Leaves status, statusText and deviceId null until set.
     */
    public PushNotificationResponseMessage() {
    }

    /**
     * Copy constructor
     */
    public PushNotificationResponseMessage(PushNotificationResponseMessage object) {
        // Superclass state, including the session fields, is copied before the three strings;
        // Strings are immutable, so sharing the references is enough.
        super(object);
        this.status = object.status;
        this.statusText = object.statusText;
        this.deviceId = object.deviceId;
    }

    /**
     * Getter for status.
     * 
     * @return status Status code
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Setter for status.
     * 
     * @param status Status code
     */
    public void setStatus(String status) {
        // Any string is accepted, null included; toString then leaves the status out.
        this.status = status;
    }

    /**
     * Getter for statusText.
     * 
     * @return statusText Error details
     */
    public String getStatusText() {
        return this.statusText;
    }

    /**
     * Setter for statusText.
     * 
     * @param statusText Error details
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Getter for deviceId.
     * 
     * @return deviceId Assigned DeviceId
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Setter for deviceId.
     * 
     * @param deviceId Assigned DeviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Rejects null and unrelated types; subclasses of this class still reach the field checks.
        if (!(o instanceof PushNotificationResponseMessage))
            return false;

        // SessionProtocolMessage.equals runs first, so differing session or common fields end the
        // check before any string is compared.
        if (!super.equals(o))
            return false;

        PushNotificationResponseMessage that = (PushNotificationResponseMessage) o;

        // Two null statuses count as equal and a null on one side only is a mismatch; statusText
        // and deviceId follow the same rule.
        if (status != null ? !status.equals(that.status) : that.status != null)
            return false;

        if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null)
            return false;

        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the inherited hash keeps hashCode in line with equals, which also requires
        // superclass equality; each string then adds in with factor 31, and null adds 0.
        int result = super.hashCode();
        result = prime * result + ((status != null) ? status.hashCode() : 0);
        result = prime * result + ((statusText != null) ? statusText.hashCode() : 0);
        result = prime * result + ((deviceId != null) ? deviceId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the form <PushNotificationResponseMessage(status=...,statusText=...)>,
        // skipping null fields; the comma goes before each field except status, so a missing
        // status leaves a leading comma.
        sb.append("<PushNotificationResponseMessage");
        sb.append("(");

        if (status != null) {
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }

        if (statusText != null) {
            sb.append(",");
            sb.append("statusText");
            sb.append("=");
            sb.append(objectToString(statusText));
        }

        if (deviceId != null) {
            sb.append(",");
            sb.append("deviceId");
            sb.append("=");
            sb.append(objectToString(deviceId));
        }

        // sessionId comes from the session-aware superclass and is listed ahead of the common
        // request fields.
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Limited form of toString(): returns at most length characters and marks a cut with a
     * trailing "...".
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less has no room for anything but the ellipsis, so the method returns an
        // empty string.
        if (length <= 3) {
            return "";
        }

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<PushNotificationResponseMessage(";
        sb.append(str);
        // length is now the remaining allowance; each field's fixed cost is its label plus "="
        // and, after the first, one for the comma, e.g. 7 for "status=" and 1 plus 11 for
        // ",statusText=".
        length -= str.length();

        if (status != null) {
            sb.append("status");
            sb.append("=");
            length -= 7;
            // objectToString gets what is left of the allowance, so it can shorten a long value;
            // fields further on get less room once earlier ones have used it.
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }

        if (statusText != null) {
            sb.append(",");
            length--;
            sb.append("statusText");
            sb.append("=");
            length -= 11;
            str = objectToString(statusText, length);
            sb.append(str);
            length -= str.length();
        }

        if (deviceId != null) {
            sb.append(",");
            length--;
            sb.append("deviceId");
            sb.append("=");
            length -= 9;
            str = objectToString(deviceId, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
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

        // Truncation is decided on the builder's real length, not the allowance. Example: a limit
        // of 40 with 65 built characters keeps the first 37 and appends "...", returning 40
        // characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();

    }
}
