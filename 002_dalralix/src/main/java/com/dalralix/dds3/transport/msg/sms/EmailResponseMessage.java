/*
 * Carries an email outcome, a status code plus optional descriptive text, on top of the
 * session-level fields inherited from SessionProtocolMessage, and is marked for the SMS server
 * through SMSServerAware. The two own fields take part in copying, equality, hashing and both
 * string forms alongside the inherited fields, so a new field must be added to the copy
 * constructor, equals, hashCode, toString and toString(int) together. The bounded toString(int)
 * walks the same fields in the same order as toString, keeps a running character budget and trims
 * the final text to the requested size.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerEmailResponseMessage.class)
public class EmailResponseMessage extends SessionProtocolMessage implements SMSServerAware {

	private static final long serialVersionUID = 110999997878391397L;
	private EmailStatus status;
	private String statusText;

	public EmailResponseMessage() {
		
	}

	/**
	 * Inherited fields are copied by the superclass constructor first, then status and statusText
	 * are shared by reference, which is harmless for an enum constant and an immutable String.
	 */
	public EmailResponseMessage(EmailResponseMessage object) {
		super(object);
		status = object.status;
		statusText = object.statusText;
	}

	public EmailStatus getStatus() {
		return status;
	}

	public void setStatus(EmailStatus status) {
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
		// instanceof rather than a class check lets a subclass instance compare equal when all
		// fields match; super.equals must also agree, so messages differing only in session fields
		// are unequal.
		if (!(o instanceof EmailResponseMessage)) return false;
		if (!super.equals(o)) return false;
		EmailResponseMessage that = (EmailResponseMessage) o;
		// Null-safe comparison: two nulls are equal, a null and a non-null are not.
		if (status != null ? !status.equals(that.status) : that.status != null) return false;
		if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null) return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the inherited hash and folds in each own field with multiplier 31, using 0
		// for null, mixing in the same fields equals compares.
		int result = super.hashCode();
		result = prime * result + (status != null ? status.hashCode() : 0);
		result = prime * result +  (statusText != null ? statusText.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Only non-null fields are written, each as name=value through the inherited
		// objectToString, own fields first and then the inherited ones in a fixed order.
		sb.append("<EmailResponseMessage(");
			if (status != null) {
				sb.append("status").append("=").append(objectToString(status));
			}

			if (statusText != null) {
				sb.append(",").append("statusText").append("=").append(objectToString(statusText));
			}

			if (getSessionId() != null) {
				sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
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
	
	@Override
	public String toString(int length) {
		// Returns at most length characters: the text is built in full and, if longer than
		// requested, cut to length-3 characters plus "...". For length 20 the 22-character prefix
		// alone overflows, so the result is the first 17 characters followed by "...", exactly 20
		// long.
		int originalLength = length;
		// Budgets of 3 or less yield an empty string, leaving no room for the ellipsis.
		if (length <= 3) return "";
		// The working budget starts one above the request and only sizes each value handed to
		// objectToString; the final cut uses originalLength.
		length += 1; 
		StringBuilder sb = new StringBuilder();
		String str = null;

		str = "<EmailResponseMessage(";
		sb.append(str);
		length -= str.length();

			if (status != null) {
				sb.append("status").append("=");
				// Seven is the length of "status="; each later block subtracts one for its comma
				// plus the length of its own name and "=".
				length -= 7;
				str = objectToString(status, length);
				sb.append(str);
				length -= str.length();
			}

			if (statusText != null) {
				sb.append(","); length--;
				sb.append("statusText").append("=");
				length -= 11;
				str = objectToString(statusText, length);
				sb.append(str);
				length -= str.length();
			}

			if (getSessionId() != null) {
				sb.append(","); length--;
				sb.append("sessionId").append("=");
				length -= 10;
				str = objectToString(getSessionId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getSynchRequestId() != null) {
				sb.append(","); length--;
				sb.append("synchRequestId").append("=");
				length -= 15;
				str = objectToString(getSynchRequestId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getUserId() != null) {
				sb.append(","); length--;
				sb.append("userId").append("=");
				length -= 7;
				str = objectToString(getUserId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getRequestId() != null) {
				sb.append(","); length--;
				sb.append("requestId").append("=");
				length -= 10;
				str = objectToString(getRequestId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getAccountLoginId() != null) {
				sb.append(","); length--;
				sb.append("accountLoginId").append("=");
				length -= 15;
				str = objectToString(getAccountLoginId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getSourceNode() != null) {
				sb.append(","); length--;
				sb.append("sourceNode").append("=");
				length -= 11;
				str = objectToString(getSourceNode(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getSourceServiceType() != null) {
				sb.append(","); length--;
				sb.append("sourceServiceType").append("=");
				length -= 18;
				str = objectToString(getSourceServiceType(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getTimestamp() != null) {
				sb.append(","); length--;
				sb.append("timestamp").append("=");
				length -= 10;
				str = objectToString(getTimestamp(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getCounter() != null) {
				sb.append(","); length--;
				sb.append("counter").append("=");
				length -= 8;
				str = objectToString(getCounter(), length);
				sb.append(str);
				length -= str.length();
			}

		sb.append(")>"); 
		length -= 2; 
		// Prefix, names and separators are written whatever the budget, so this check is what
		// enforces the limit.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength-3);
			sb.append("...");
		}
		return sb.toString();
	}
}
