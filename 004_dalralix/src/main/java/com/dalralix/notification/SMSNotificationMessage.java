/*
 * Carries the SMS-specific destination phone number on top of the fields inherited from
 * BaseNotificationMessage. The copy constructor and equals/hashCode each handle the inherited part
 * through the superclass first and then the one local field. toString lists the set fields with
 * the phone number first. The toString(int) variant applies the same order under a character
 * budget and cuts any overflow with "...".
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this class to DirectInvocationHandlerSMSNotificationMessage through the binary protocol's
 * DirectHandler annotation.
 */
@DirectHandler(DirectInvocationHandlerSMSNotificationMessage.class)
public class SMSNotificationMessage extends BaseNotificationMessage {

	/**
	 * Fixed Java serialization version; altering it breaks reading instances serialized with the
	 * previous value.
	 */
	private static final long serialVersionUID = 111000001877171980L;

	private String toPhoneNumber;

	public SMSNotificationMessage() {
	}

	/**
	 * This constructor creates objects with field shallow copies.
	 */
	public SMSNotificationMessage(SMSNotificationMessage object) {
		// Inherited fields are copied by the superclass constructor before the phone number
		// reference is shared. A null argument fails with a NullPointerException at the latest on
		// object.toPhoneNumber.
		super(object);
		this.toPhoneNumber = object.toPhoneNumber;
	}

	public String getToPhoneNumber() {
		return toPhoneNumber;
	}

	public void setToPhoneNumber(String toPhoneNumber) {
		this.toPhoneNumber = toPhoneNumber;
	}

	/**
	 * Self-identity returns true immediately. Null and non-SMS objects are rejected before the
	 * cast, and inherited state must match before the phone numbers are compared.
	 */
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(!(o instanceof SMSNotificationMessage)) {
			return false;
		}
		if(!super.equals(o)) {
			return false;
		}
		SMSNotificationMessage that = (SMSNotificationMessage) o;
		// Null-safe: two null numbers are equal, and a null never equals a non-null number.
		if ( toPhoneNumber != null ? !toPhoneNumber.equals(that.toPhoneNumber) : that.toPhoneNumber != null ) return false;
		return true;
	}

	/**
	 * Combines the superclass hash with the phone number hash, using 0 for null, so it agrees with
	 * equals. For a superclass hash h and a null number the result is 31 * h.
	 */
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		result = prime * result + (toPhoneNumber != null ? toPhoneNumber.hashCode() : 0);
		return result;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<SMSNotificationMessage(");
		// The phone number leads without a comma; every inherited field after it adds a comma only
		// when it is non-null.
		if ( toPhoneNumber != null ) {
			sb.append("toPhoneNumber");
			sb.append("=");
			sb.append(this.objectToString(toPhoneNumber));
		}
		// Inherited fields come through getters in the same fixed order used by the push message.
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
	 * Works like toString() but deducts each appended piece from a budget, passes what remains to
	 * each field's value rendering, and caps the final text at the requested length.
	 */
	public String toString(int length) {
		int originalLength = length;
		// Limits of 3 or less give an empty string, which also keeps setLength(originalLength - 3)
		// from receiving zero or a negative value.
		if (length <= 3) {
			return "";
		}
		// The budget starts one above the limit; only originalLength decides the final cut.
		length = length + 1;
		StringBuilder sb = new StringBuilder();
		String str = "<SMSNotificationMessage(";
		sb.append(str);
		// Charges the 24-character prefix; a limit of 60 leaves 61 - 24 = 37.
		length = length - str.length();
		if ( toPhoneNumber != null ) {
			sb.append("toPhoneNumber");
			sb.append("=");
			// Charges 14 for "toPhoneNumber=", the name's 13 characters plus the equals sign; no
			// comma precedes the first field.
			length = length - 14;
			str = this.objectToString(toPhoneNumber, length);
			sb.append(str);
			length = length - str.length();
		}
		if (getRecipientId() != null) {
			sb.append(",");
			// Inherited fields are charged 1 for the comma and then name length plus one, for
			// example 11 + 1 = 12 for "recipientId=".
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
		// The closing ")>" is appended even when the budget is already used up; the check below
		// trims the result.
		sb.append(")>");
		length = length - 2;
		// Uses the builder's real length. For a limit of 40, longer output is cut to 37 characters
		// and "..." is added, so the result is exactly 40.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
