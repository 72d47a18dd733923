/*
 * Carries one push notification request as a session protocol message: device token, API id,
 * message text, message type, device type and device id, added to the inherited session fields.
 * The copy constructor, equals, hashCode and both toString variants list these six fields in one
 * fixed order; for output they then add the inherited session getters. Adding or removing a field
 * means editing every one of those methods. The bounded toString subtracts each label and rendered
 * value from a running budget, so later values get less room, and finally cuts the text to the
 * caller's limit.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation binds the class to DirectInvocationHandlerPushNotificationMessage, and
 * SMSServerAware is also implemented.
 */
@DirectHandler(value = DirectInvocationHandlerPushNotificationMessage.class)
public class PushNotificationMessage  extends SessionProtocolMessage  implements SMSServerAware {
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 111000000943864871L;

	/**
	 * All six fields start as null. A null field is omitted from toString and equals only another
	 * null in equals.
	 */
	private String deviceToken;
	private String apiId;
	private String message;
	private String messageType;
	private DeviceType deviceType;
	private String deviceId;
  
	public PushNotificationMessage() {
	}
	
	/**
	 * The parent's copy constructor handles the inherited session fields; then each of the six own
	 * fields is shared by reference with the source.
	 */
	public PushNotificationMessage(PushNotificationMessage object) {
	    super(object);
	    this.deviceToken = object.deviceToken;
	    this.apiId = object.apiId;
	    this.message = object.message;
	    this.messageType = object.messageType;
	    this.deviceType = object.deviceType;
	    this.deviceId = object.deviceId;
	  }
	
	
	  
	  public String getDeviceToken() {
	    return deviceToken;
	  }
	  
	  public void setDeviceToken(String value) {
	    this.deviceToken = value;
	  }
	  
	  public String getApiId() {
	    return apiId;
	  }
	  
	  public void setApiId(String value) {
	    this.apiId = value;
	  }
	  
	  public String getMessage() {
	    return message;
	  }
	  
	  public void setMessage(String value) {
	    this.message = value;
	  }
	  
	  public String getMessageType() {
	    return messageType;
	  }
	  
	  public void setMessageType(String value) {
	    this.messageType = value;
	  }
	  
	  public DeviceType getDeviceType() {
	    return deviceType;
	  }
	  
	  public void setDeviceType(DeviceType value) {
	    this.deviceType = value;
	  }
	  
	  public String getDeviceId() {
	    return deviceId;
	  }
	  
	  public void setDeviceId(String value) {
	    this.deviceId = value;
	  }
	  
	  /**
	   * Tests this instance and obj for equality.
	   *
	   */
	  public boolean equals(Object obj) {
	    // Same-instance shortcut that skips every field comparison.
	    if (this == obj) {
	      return true;
	    }
	    // The instanceof test rejects null and unrelated types, while letting subclass instances
	    // through.
	    if (!(obj instanceof PushNotificationMessage)) {
	      return false;
	    }
	    // Inherited session fields are compared first, and a mismatch there returns before any own
	    // field is read.
	    if (!super.equals(obj)) {
	      return false;
	    }
	    PushNotificationMessage that = (PushNotificationMessage)obj;
	    // Each field matches when both sides are null or both are equal; a null on only one side
	    // makes the messages differ.
	    if (deviceToken != null ? !deviceToken.equals(that.deviceToken) : that.deviceToken != null) {
	      return false;
	    }
	    if (apiId != null ? !apiId.equals(that.apiId) : that.apiId != null) {
	      return false;
	    }
	    if (message != null ? !message.equals(that.message) : that.message != null) {
	      return false;
	    }
	    if (messageType != null ? !messageType.equals(that.messageType) : that.messageType != null) {
	      return false;
	    }
	    // Whether two deviceType values match depends on DeviceType's own equals.
	    if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) {
	      return false;
	    }
	    if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) {
	      return false;
	    }
	    return true;
	  }
	  
	  /**
	   * Returns hash code value for this instance.
	   *
	   */
	  public int hashCode() {
	    // Combines the parent's hash with the same six fields that equals compares, using
	    // multiplier 31 and 0 for null. Example: with all six null, the result is super.hashCode()
	    // times 31 to the sixth power (887503681), wrapping on int overflow.
	    int _result = super.hashCode();
	    _result = 31 * _result + (deviceToken != null ? deviceToken.hashCode() : 0);
	    _result = 31 * _result + (apiId != null ? apiId.hashCode() : 0);
	    _result = 31 * _result + (message != null ? message.hashCode() : 0);
	    _result = 31 * _result + (messageType != null ? messageType.hashCode() : 0);
	    _result = 31 * _result + (deviceType != null ? deviceType.hashCode() : 0);
	    _result = 31 * _result + (deviceId != null ? deviceId.hashCode() : 0);
	    return _result;
	  }
	  
	  /**
	   * Returns string representation of the object.
	   *
	   */
	  public String toString() {
	    // Writes the six own fields, then the inherited session fields, as name=value pairs inside
	    // "<PushNotificationMessage(" and ")>", skipping every null.
	    StringBuilder sb = new StringBuilder();
	    sb.append("<PushNotificationMessage(");
	    // Only this first pair omits the leading comma, so with deviceToken null the text starts
	    // "<PushNotificationMessage(,apiId=".
	    if (deviceToken != null) {
	      sb.append("deviceToken");
	      sb.append("=");
	      sb.append(objectToString(deviceToken));
	    }
	    if (apiId != null) {
	      sb.append(",");
	      sb.append("apiId");
	      sb.append("=");
	      sb.append(objectToString(apiId));
	    }
	    if (message != null) {
	      sb.append(",");
	      sb.append("message");
	      sb.append("=");
	      sb.append(objectToString(message));
	    }
	    if (messageType != null) {
	      sb.append(",");
	      sb.append("messageType");
	      sb.append("=");
	      sb.append(objectToString(messageType));
	    }
	    if (deviceType != null) {
	      sb.append(",");
	      sb.append("deviceType");
	      sb.append("=");
	      sb.append(objectToString(deviceType));
	    }
	    if (deviceId != null) {
	      sb.append(",");
	      sb.append("deviceId");
	      sb.append("=");
	      sb.append(objectToString(deviceId));
	    }
	    // Session values come from the parent's getters and always follow the six own fields.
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
	   * Returns string representation of the object, limited to bytes amount.
	   *
	   */
	  public String toString(int bytes) {
	    // originalLength holds the caller's limit for the final cut, while bytes becomes the
	    // running budget.
	    int originalLength = bytes;
	    // Limits of 3 or less return the empty string, because the cut below needs three
	    // characters for "...".
	    if (bytes <= 3) {
	      return "";
	    }
	    // Adds one to the budget before the prefix is charged.
	    bytes++;
	    StringBuilder sb = new StringBuilder();
	    String str = "<PushNotificationMessage(";
	    sb.append(str);
	    // The prefix "<PushNotificationMessage(" is 25 characters, so a limit of 40 leaves 41
	    // minus 25, which is 16.
	    bytes -= str.length();
	    if (deviceToken != null) {
	      sb.append("deviceToken");
	      sb.append("=");
	      // 12 is the length of "deviceToken="; with a limit of 40, 4 is left for rendering the
	      // token.
	      bytes -= 12;
	      // The value is rendered with whatever budget remains, which may already be zero or
	      // negative; the budget then falls by the length actually appended.
	      str = objectToString(deviceToken, bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (apiId != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("apiId");
	      sb.append("=");
	      // 6 is the length of "apiId="; the comma was charged on its own just above.
	      bytes -= 6;
	      str = objectToString(apiId, bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (message != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("message");
	      sb.append("=");
	      // 8 is the length of "message=".
	      bytes -= 8;
	      str = objectToString(message, bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (messageType != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("messageType");
	      sb.append("=");
	      // 12 is the length of "messageType=".
	      bytes -= 12;
	      str = objectToString(messageType, bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (deviceType != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("deviceType");
	      sb.append("=");
	      // 11 is the length of "deviceType=".
	      bytes -= 11;
	      str = objectToString(deviceType, bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (deviceId != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("deviceId");
	      sb.append("=");
	      // 9 is the length of "deviceId=".
	      bytes -= 9;
	      str = objectToString(deviceId, bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    // Each session pair costs one for its comma plus its label length, for example 10 for
	    // "sessionId=" and 15 for "synchRequestId=".
	    if (getSessionId() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("sessionId");
	      sb.append("=");
	      bytes -= 10;
	      str = objectToString(getSessionId(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (getSynchRequestId() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("synchRequestId");
	      sb.append("=");
	      bytes -= 15;
	      str = objectToString(getSynchRequestId(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (getUserId() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("userId");
	      sb.append("=");
	      bytes -= 7;
	      str = objectToString(getUserId(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (getRequestId() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("requestId");
	      sb.append("=");
	      bytes -= 10;
	      str = objectToString(getRequestId(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (getAccountLoginId() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("accountLoginId");
	      sb.append("=");
	      bytes -= 15;
	      str = objectToString(getAccountLoginId(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (getSourceNode() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("sourceNode");
	      sb.append("=");
	      bytes -= 11;
	      str = objectToString(getSourceNode(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (getSourceServiceType() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("sourceServiceType");
	      sb.append("=");
	      bytes -= 18;
	      str = objectToString(getSourceServiceType(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    if (getTimestamp() != null) {
	      sb.append(",");
	      bytes -= 1;
	      sb.append("timestamp");
	      sb.append("=");
	      bytes -= 10;
	      str = objectToString(getTimestamp(), bytes);
	      sb.append(str);
	      bytes -= str.length();
	    }
	    sb.append(")>");
	    bytes -= 2;
	    // The budget only shapes how values are rendered; this comparison against the original
	    // limit is what caps the length. Text that is too long is cut to the limit minus 3 and
	    // ends in "...", so a limit of 40 yields exactly 40 characters.
	    if (sb.length() > originalLength) {
	      sb.setLength(originalLength - 3);
	      sb.append("...");
	    }
	    return sb.toString();
	  }


}
