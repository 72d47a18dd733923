/*
 * Carries a device registration request: four strings and a DeviceType on top of the session
 * fields inherited from SessionProtocolMessage. Values go in and out through plain getters and
 * setters, which DirectInvocationHandlerDeviceRegistrationMessage calls by numeric field id when
 * the message is read or written. equals and hashCode cover the same five own fields plus the
 * superclass comparison, so the two stay consistent. Both toString variants print the own fields
 * first and then eight inherited ones in a fixed order, and they skip any field that is null. The
 * int variant caps the result at a given number of characters.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation ties this class to the handler that maps each field to a short id for reading and
 * writing.
 */
@DirectHandler(DirectInvocationHandlerDeviceRegistrationMessage.class)
public class DeviceRegistrationMessage extends SessionProtocolMessage implements SMSServerAware {

    // -------------------------------------------------------------------------------------------------------------
    // fields
    // -------------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 111000001576163997L;
    /**
     * Any of these five fields may be null. A null field is left out of both toString variants,
     * and in equals it matches only another null.
     */
    private String deviceToken;
    private String deviceId;
    private String deviceVendor;
    private String deviceModel;
    private DeviceType deviceType;

    // -------------------------------------------------------------------------------------------------------------
    // constructors
    // -------------------------------------------------------------------------------------------------------------
    public DeviceRegistrationMessage() {
    }

	/**
	 * Copy constructor: the source goes to the SessionProtocolMessage copy constructor for the
	 * inherited part, and then each own field is copied by reference. Strings and enum constants
	 * are immutable, so sharing these references leaves no changeable state in common.
	 */
	public DeviceRegistrationMessage(DeviceRegistrationMessage object) {
		super(object);
        this.deviceToken = object.deviceToken;
        this.deviceId = object.deviceId;
        this.deviceVendor = object.deviceVendor;
        this.deviceModel = object.deviceModel;
        this.deviceType = object.deviceType;
	}

    // -------------------------------------------------------------------------------------------------------------
    // public API
    // -------------------------------------------------------------------------------------------------------------
    /**
     * Gets the value of deviceToken
     *
     * @return Device token
     */
    public String getDeviceToken() {
        return this.deviceToken;
    }

    /**
     * Sets the value of deviceToken
     *
     * @param deviceToken
     *     Device token
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
    /**
     * Gets the value of deviceId
     *
     * @return Device unique id
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Sets the value of deviceId
     *
     * @param deviceId
     *     Device unique id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    /**
     * Gets the value of deviceVendor
     *
     * @return Device vendor
     */
    public String getDeviceVendor() {
        return this.deviceVendor;
    }

    /**
     * Sets the value of deviceVendor
     *
     * @param deviceVendor
     *     Device vendor
     */
    public void setDeviceVendor(String deviceVendor) {
        this.deviceVendor = deviceVendor;
    }
    /**
     * Gets the value of deviceModel
     *
     * @return Device model
     */
    public String getDeviceModel() {
        return this.deviceModel;
    }

    /**
     * Sets the value of deviceModel
     *
     * @param deviceModel
     *     Device model
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
    /**
     * Gets the value of deviceType
     *
     * @return Device type
     */
    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    /**
     * Sets the value of deviceType
     *
     * @param deviceType
     *     Device type
     */
    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }


    /**
     * Equality is decided in steps: identity, then type, then the superclass comparison, then each
     * own field. The instanceof test also accepts subclass instances, and the cast below relies on
     * it.
     */
    @SuppressWarnings("RedundantIfStatement")
	@Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceRegistrationMessage)) {
            return false;
        }
        // The superclass check runs before the own fields, so messages must pass
        // SessionProtocolMessage.equals as well as match on device data.
        if (!super.equals(o)) {
            return false;
        }

        DeviceRegistrationMessage that = (DeviceRegistrationMessage) o;

        // Each check below is null-safe: two nulls match, a null against a non-null differs, and
        // otherwise String or enum equals decides.
        if (deviceToken != null ? !deviceToken.equals(that.deviceToken) : that.deviceToken != null) {
            return false;
        }
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) {
            return false;
        }
        if (deviceVendor != null ? !deviceVendor.equals(that.deviceVendor) : that.deviceVendor != null) {
            return false;
        }
        if (deviceModel != null ? !deviceModel.equals(that.deviceModel) : that.deviceModel != null) {
            return false;
        }
        if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) {
            return false;
        }

        return true;
    }

    /**
     * Starts from the superclass hash and folds in the same five fields that equals compares, each
     * step multiplying by 31 and counting null as 0, so equal messages hash alike. Example: with
     * all five fields null the result is super.hashCode() times 28629151 (31 to the fifth),
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (deviceToken != null ? deviceToken.hashCode() : 0);
        _result = 31 * _result + (deviceId != null ? deviceId.hashCode() : 0);
        _result = 31 * _result + (deviceVendor != null ? deviceVendor.hashCode() : 0);
        _result = 31 * _result + (deviceModel == null ? 0 : deviceModel.hashCode());
        _result = 31 * _result + (deviceType ==null ? 0 : deviceType.hashCode());
        return _result;
    }

	/**
	 * Builds "<DeviceRegistrationMessage(name=value,...)>", with each non-null value rendered by
	 * the inherited objectToString. A null field adds nothing, not even a separator.
	 */
	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeviceRegistrationMessage(");
        // deviceToken is the first field, so it is written without a leading comma.
        if (deviceToken != null) {
            sb.append("deviceToken");
            sb.append("=");
            sb.append(objectToString(deviceToken));
        }
        if (deviceId != null) {
            sb.append(",");
            sb.append("deviceId");
            sb.append("=");
            sb.append(objectToString(deviceId));
        }
        if (deviceVendor != null) {
            sb.append(",");
            sb.append("deviceVendor");
            sb.append("=");
            sb.append(objectToString(deviceVendor));
        }
        if (deviceModel != null) {
            sb.append(",");
            sb.append("deviceModel");
            sb.append("=");
            sb.append(objectToString(deviceModel));
        }
        if (deviceType != null) {
            sb.append(",");
            sb.append("deviceType");
            sb.append("=");
            sb.append(objectToString(deviceType));
        }
        // The inherited session fields follow the device fields, in the same order that
        // toString(int) and the handler's field ids use.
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
     * Gives the same text as toString(), limited to at most length characters. A running budget
     * starts one above length and shrinks by the header, each comma, each "name=" label and each
     * rendered value. The remaining budget is passed to objectToString for the next value. The
     * final check, not the budget, guarantees the cap.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // At 3 or fewer there is no room for any character before the "..." marker, so an empty
        // string is returned. This also keeps originalLength - 3 positive below.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();

        String str = "<DeviceRegistrationMessage(";
        sb.append(str);
        // The header is 27 characters long. A budget of 50 becomes 51 after the increment and
        // drops to 24 here.
        length -= str.length();
        if (deviceToken != null) {
            sb.append("deviceToken");
            sb.append("=");
            // 12 is the length of "deviceToken=". Each later constant is likewise the label length
            // plus one for "=", and the comma is counted separately by length--.
            length -= 12;
            // The budget passed here may already be zero or negative once the header and labels
            // have used it up; the truncation at the end still applies.
            str = objectToString(deviceToken, length);
            sb.append(str);
            length -= str.length();
        }
        if (deviceId != null) {
            sb.append(",");
            // Pays for the comma just appended.
            length--;
            sb.append("deviceId");
            sb.append("=");
            length -= 9;
            str = objectToString(deviceId, length);
            sb.append(str);
            length -= str.length();
        }
        if (deviceVendor != null) {
            sb.append(",");
            length--;
            sb.append("deviceVendor");
            sb.append("=");
            length -= 13;
            str = objectToString(deviceVendor, length);
            sb.append(str);
            length -= str.length();
        }
        if (deviceModel != null) {
            sb.append(",");
            length--;
            sb.append("deviceModel");
            sb.append("=");
            length -= 12;
            str = objectToString(deviceModel, length);
            sb.append(str);
            length -= str.length();
        }
        if (deviceType != null) {
            sb.append(",");
            length--;
            sb.append("deviceType");
            sb.append("=");
            length -= 11;
            str = objectToString(deviceType, length);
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
        // An over-long result is cut to originalLength - 3 characters and "..." is appended,
        // giving exactly originalLength characters. Example: with length 4, the 27-character
        // header alone is too long, and the result is "<...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
