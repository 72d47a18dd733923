/*
 * Holds the push-specific part of a notification message on top of the fields inherited from
 * BaseNotificationMessage: a title, a device token, a bundle id, a string-to-string custom data
 * map and a device OS. The copy constructor duplicates a message. It puts the custom data entries
 * into a new HashMap and shares every other reference. equals and hashCode first defer to the
 * superclass and then fold in the five local fields null-safely, so the two stay consistent with
 * each other. Two toString forms list the set local fields, then the set inherited fields read
 * through getters: one renders everything, the other cuts the text to a caller-given character
 * count.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds this message class to DirectInvocationHandlerPUSHNotificationMessage through the
 * DirectHandler annotation from the binary protocol package.
 */
@DirectHandler(DirectInvocationHandlerPUSHNotificationMessage.class)
public class PUSHNotificationMessage extends BaseNotificationMessage {

	/**
	 * Fixed Java serialization version for this class; changing it makes streams written with the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 111000001442109401L;

	private String title;
	private String deviceToken;
	private String bundleId;
	/**
	 * Starts as an empty map, so a freshly built message returns a non-null map that callers can
	 * fill directly. setCustomData can still replace it with null, and equals, hashCode and both
	 * toString forms all handle that case.
	 */
	private Map<String, String> customData = new HashMap<String, String>();
	private DeviceOS deviceOS;

	public PUSHNotificationMessage() {
	}

	/**
	 * This constructor creates objects with field shallow copies.
	 */
	public PUSHNotificationMessage(PUSHNotificationMessage object) {
		// Inherited state is copied first. A null argument fails with a NullPointerException at
		// the latest when object.title is read.
		super(object);
		this.title = object.title;
		this.deviceToken = object.deviceToken;
		this.bundleId = object.bundleId;
		// Only the map gets a new container, so later puts on the copy do not reach the source.
		// When the source map is null, this field keeps the empty HashMap from its initializer, so
		// the copy holds an empty map rather than null.
		if(object.customData != null) {
			this.customData = new HashMap<String, String>();
			this.customData.putAll(object.customData);
		}
		this.deviceOS = object.deviceOS;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getBundleId() {
		return bundleId;
	}

	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}

	/**
	 * Returns the live map, not a copy, so changes made through it alter this message's equals,
	 * hashCode and toString results.
	 */
	public Map<String, String> getCustomData() {
		return customData;
	}

	/**
	 * Stores the caller's map reference as is; null is accepted.
	 */
	public void setCustomData(Map<String, String> customData) {
		this.customData = customData;
	}

	public DeviceOS getDeviceOS() {
		return deviceOS;
	}

	public void setDeviceOS(DeviceOS deviceOS) {
		this.deviceOS = deviceOS;
	}

	/**
	 * The instanceof check rejects null and unrelated types before the cast. super.equals compares
	 * the inherited state, and only then are the five local fields compared.
	 */
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(!(o instanceof PUSHNotificationMessage)) {
			return false;
		}
		if(!super.equals(o)) {
			return false;
		}
		PUSHNotificationMessage that = (PUSHNotificationMessage) o;
		// Null-safe comparison used for every field: a null value equals only another null, and
		// otherwise String, Map or DeviceOS equals decides.
		if ( title != null ? !title.equals(that.title) : that.title != null ) return false;
		if ( deviceToken != null ? !deviceToken.equals(that.deviceToken) : that.deviceToken != null ) return false;
		if ( bundleId != null ? !bundleId.equals(that.bundleId) : that.bundleId != null ) return false;
		if ( customData != null ? !customData.equals(that.customData) : that.customData != null ) return false;
		if ( deviceOS != null ? !deviceOS.equals(that.deviceOS) : that.deviceOS != null ) return false;
		return true;
	}

	/**
	 * Hashes the same fields that equals compares, so equal messages get equal codes. With every
	 * local field null and a superclass hash h, the result is h multiplied by 31 five times,
	 * wrapping on int overflow.
	 */
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		result = prime * result + (title != null ? title.hashCode() : 0);
		result = prime * result + (deviceToken != null ? deviceToken.hashCode() : 0);
		result = prime * result + (bundleId != null ? bundleId.hashCode() : 0);
		result = prime * result + (customData != null ? customData.hashCode() : 0);
		result = prime * result + (deviceOS != null ? deviceOS.hashCode() : 0);
		return result;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<PUSHNotificationMessage(");
		// Title is written first and has no leading comma; every later field is prefixed with a
		// comma only when it is present.
		if ( title != null ) {
			sb.append("title");
			sb.append("=");
			sb.append(this.objectToString(title));
		}
		if (deviceToken != null) {
			sb.append(",");
			sb.append("deviceToken");
			sb.append("=");
			sb.append(this.objectToString(deviceToken));
		}
		if (bundleId != null) {
			sb.append(",");
			sb.append("bundleId");
			sb.append("=");
			sb.append(this.objectToString(bundleId));
		}
		if (customData != null) {
			sb.append(",");
			sb.append("customData");
			sb.append("=");
			sb.append(this.objectToString(customData));
		}
		if (deviceOS != null) {
			sb.append(",");
			sb.append("deviceOS");
			sb.append("=");
			sb.append(this.objectToString(deviceOS));
		}
		// Inherited values follow the local ones in a fixed order, each read through its getter
		// and skipped when null.
		if (getRecipientId() != null) {
			sb.append(",");
			sb.append("recipientId");
			sb.append("=");
			sb.append(this.objectToString(getRecipientId()));
		}
		if (getNotificationId() != null) {
			sb.append(",");
			sb.append("notificationId");
			sb.append("=");
			sb.append(this.objectToString(getNotificationId()));
		}
		if (getApplicationId() != null) {
			sb.append(",");
			sb.append("applicationId");
			sb.append("=");
			sb.append(this.objectToString(getApplicationId()));
		}
		if (getNotificationName() != null) {
			sb.append(",");
			sb.append("notificationName");
			sb.append("=");
			sb.append(this.objectToString(getNotificationName()));
		}
		if (getTemplateParams() != null) {
			sb.append(",");
			sb.append("templateParams");
			sb.append("=");
			sb.append(this.objectToString(getTemplateParams()));
		}
		if (getLanguage() != null) {
			sb.append(",");
			sb.append("language");
			sb.append("=");
			sb.append(this.objectToString(getLanguage()));
		}
		if (getFromName() != null) {
			sb.append(",");
			sb.append("fromName");
			sb.append("=");
			sb.append(this.objectToString(getFromName()));
		}
		if (getMessageBody() != null) {
			sb.append(",");
			sb.append("messageBody");
			sb.append("=");
			sb.append(this.objectToString(getMessageBody()));
		}
		if (getReportTopicName() != null) {
			sb.append(",");
			sb.append("reportTopicName");
			sb.append("=");
			sb.append(this.objectToString(getReportTopicName()));
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(this.objectToString(getSynchRequestId()));
		}
		if (getUserId() != null) {
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(this.objectToString(getUserId()));
		}
		if (getRequestId() != null) {
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(this.objectToString(getRequestId()));
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(this.objectToString(getAccountLoginId()));
		}
		if (getSourceNode() != null) {
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(this.objectToString(getSourceNode()));
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(this.objectToString(getSourceServiceType()));
		}
		if (getTimestamp() != null) {
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(this.objectToString(getTimestamp()));
		}
		if (getCounter() != null) {
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(this.objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}

	/**
	 * Renders the same text as toString() while tracking a remaining-character budget. Each field
	 * value is passed the budget left at that point, and the actual length of the returned text is
	 * then subtracted. The final result is never longer than the requested length.
	 */
	public String toString(int length) {
		int originalLength = length;
		// Limits of 3 or less return an empty string. This also keeps the later
		// setLength(originalLength - 3) argument at 1 or more.
		if (length <= 3) {
			return "";
		}
		// The working budget starts one above the limit. The final cut is measured against
		// originalLength, not against this counter.
		length = length + 1;
		StringBuilder sb = new StringBuilder();
		String str = "<PUSHNotificationMessage(";
		sb.append(str);
		// The 25-character prefix is charged up front; for a limit of 100 the budget becomes 101 -
		// 25 = 76.
		length = length - str.length();
		if ( title != null ) {
			sb.append("title");
			sb.append("=");
			// Charges the 6 characters of "title="; title has no comma, so nothing is charged for
			// one.
			length = length - 6;
			str = this.objectToString(title, length);
			sb.append(str);
			length = length - str.length();
		}
		if (deviceToken != null) {
			sb.append(",");
			// Every later field is charged 1 for its comma plus its name length plus 1 for "=",
			// here 11 + 1 = 12.
			length = length - 1;
			sb.append("deviceToken");
			sb.append("=");
			length = length - 12;
			str = this.objectToString(deviceToken, length);
			sb.append(str);
			length = length - str.length();
		}
		if (bundleId != null) {
			sb.append(",");
			length = length - 1;
			sb.append("bundleId");
			sb.append("=");
			length = length - 9;
			str = this.objectToString(bundleId, length);
			sb.append(str);
			length = length - str.length();
		}
		if (customData != null) {
			sb.append(",");
			length = length - 1;
			sb.append("customData");
			sb.append("=");
			length = length - 11;
			str = this.objectToString(customData, length);
			sb.append(str);
			length = length - str.length();
		}
		if (deviceOS != null) {
			sb.append(",");
			length = length - 1;
			sb.append("deviceOS");
			sb.append("=");
			length = length - 9;
			str = this.objectToString(deviceOS, length);
			sb.append(str);
			length = length - str.length();
		}
		// Inherited fields use the same accounting; each constant is the field name's length plus
		// one.
		if (getRecipientId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("recipientId");
			sb.append("=");
			length = length - 12;
			str = this.objectToString(getRecipientId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getNotificationId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("notificationId");
			sb.append("=");
			length = length - 15;
			str = this.objectToString(getNotificationId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getApplicationId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("applicationId");
			sb.append("=");
			length = length - 14;
			str = this.objectToString(getApplicationId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getNotificationName() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("notificationName");
			sb.append("=");
			length = length - 17;
			str = this.objectToString(getNotificationName(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getTemplateParams() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("templateParams");
			sb.append("=");
			length = length - 15;
			str = this.objectToString(getTemplateParams(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getLanguage() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("language");
			sb.append("=");
			length = length - 9;
			str = this.objectToString(getLanguage(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getFromName() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("fromName");
			sb.append("=");
			length = length - 9;
			str = this.objectToString(getFromName(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getMessageBody() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("messageBody");
			sb.append("=");
			length = length - 12;
			str = this.objectToString(getMessageBody(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getReportTopicName() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("reportTopicName");
			sb.append("=");
			length = length - 16;
			str = this.objectToString(getReportTopicName(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("synchRequestId");
			sb.append("=");
			length = length - 15;
			str = this.objectToString(getSynchRequestId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("userId");
			sb.append("=");
			length = length - 7;
			str = this.objectToString(getUserId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("requestId");
			sb.append("=");
			length = length - 10;
			str = this.objectToString(getRequestId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("accountLoginId");
			sb.append("=");
			length = length - 15;
			str = this.objectToString(getAccountLoginId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("sourceNode");
			sb.append("=");
			length = length - 11;
			str = this.objectToString(getSourceNode(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length = length - 18;
			str = this.objectToString(getSourceServiceType(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("timestamp");
			sb.append("=");
			length = length - 10;
			str = this.objectToString(getTimestamp(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getCounter() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("counter");
			sb.append("=");
			length = length - 8;
			str = this.objectToString(getCounter(), length);
			sb.append(str);
			length = length - str.length();
		}
		sb.append(")>");
		length = length - 2;
		// Checks the actual builder length, because the per-field budget can still let the text
		// run past the limit. For a limit of 30, longer text is cut to 27 characters and "..." is
		// appended, giving exactly 30.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
