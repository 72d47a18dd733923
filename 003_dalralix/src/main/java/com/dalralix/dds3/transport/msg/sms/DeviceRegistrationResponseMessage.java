/*
 * Carries the answer to a device registration: a DeviceRegistrationStatus and a free-text
 * statusText, on top of the session fields inherited from SessionProtocolMessage. The
 * DirectHandler annotation names the class that gives field access by id. equals and hashCode use
 * the two own fields plus the superclass comparison, which keeps them consistent. The two toString
 * variants print the own fields first and then eight inherited ones, skipping nulls, and the int
 * variant caps the output at a character count.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerDeviceRegistrationResponseMessage.class)
public class DeviceRegistrationResponseMessage extends SessionProtocolMessage implements SMSServerAware {

    // -------------------------------------------------------------------------------------------------------------
    // fields
    // -------------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 111000002036387100L;
    /**
     * Either field may be null. A null status or statusText is skipped by toString, and in equals
     * it matches only another null.
     */
    private DeviceRegistrationStatus status;
    private String statusText;

    // -------------------------------------------------------------------------------------------------------------
    // constructors
    // -------------------------------------------------------------------------------------------------------------
    public DeviceRegistrationResponseMessage() {
    }

	/**
	 * Copy constructor: inherited fields go through the SessionProtocolMessage copy constructor,
	 * and then status and statusText are copied by reference. Both are immutable types, so the
	 * copy and the source share no changeable state.
	 */
	public DeviceRegistrationResponseMessage(DeviceRegistrationResponseMessage object) {
		super(object);
        this.status = object.status;
        this.statusText = object.statusText;
	}

    // -------------------------------------------------------------------------------------------------------------
    // public API
    // -------------------------------------------------------------------------------------------------------------
    /**
     * Gets the value of status
     *
     * @return Status
     */
    public DeviceRegistrationStatus getStatus() {
        return this.status;
    }

    /**
     * Sets the value of status
     *
     * @param status
     *     Status
     */
    public void setStatus(DeviceRegistrationStatus status) {
        this.status = status;
    }
    /**
     * Gets the value of statusText
     *
     * @return Status text
     */
    public String getStatusText() {
        return this.statusText;
    }

    /**
     * Sets the value of statusText
     *
     * @param statusText
     *     Status text
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }


    /**
     * Checks identity, then type, then super.equals, then the two own fields, each compared
     * null-safely. A status mismatch returns before statusText is looked at.
     */
    @SuppressWarnings("RedundantIfStatement")
	@Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceRegistrationResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DeviceRegistrationResponseMessage that = (DeviceRegistrationResponseMessage) o;

        // The cast above is guaranteed by the instanceof test, and enum equals here is identity of
        // constants.
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null) {
            return false;
        }

        return true;
    }

    /**
     * Folds status and statusText into the superclass hash with multiplier 31, counting null as 0.
     * These are the same fields equals checks. With both null the result is super.hashCode() times
     * 961.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (status == null ? 0 : status.hashCode());
        _result = 31 * _result + (statusText == null ? 0 : statusText.hashCode());
        return _result;
    }

	/**
	 * Builds "<DeviceRegistrationResponseMessage(status=...,statusText=...,...)>" from the
	 * non-null fields, with values rendered by objectToString. Fields that are null add neither
	 * text nor separator.
	 */
	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeviceRegistrationResponseMessage(");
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
        // The inherited fields follow, in the same order that toString(int) uses.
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
        sb.append(")>");
        return sb.toString();
	}

    /**
     * Length-limited form of toString(). The budget starts one above length and is reduced by the
     * 35-character header, every comma, every "name=" label and every rendered value. What remains
     * is handed to objectToString for the next value. Only the final check enforces the cap.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less leaves no room for anything before "...", so an empty string is
        // returned. This also keeps the setLength argument below positive.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();

        String str = "<DeviceRegistrationResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (status != null) {
            sb.append("status");
            sb.append("=");
            // 7 is the length of "status=" and 11 is the length of "statusText=". Every later
            // constant follows the same rule of label length plus one for the equals sign.
            length -= 7;
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if (statusText != null) {
            sb.append(",");
            // Pays for the comma just appended.
            length--;
            sb.append("statusText");
            sb.append("=");
            length -= 11;
            str = objectToString(statusText, length);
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
        sb.append(")>");
        length -= 2;
        // When the text overflows, it is cut to originalLength - 3 characters and "..." is
        // appended, yielding exactly originalLength characters. Example: length 10 gives
        // "<Device...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
