/*
 * Response message with no fields of its own: equality, hashing and content come entirely from
 * ProtocolMessage, and it is marked for the SMS server through SMSServerAware. Both string forms
 * list only the inherited fields, in the same order as the other ProtocolMessage-based messages,
 * with toString(int) trimming the text to a requested size.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerPriceAlertMatchedResponseMessage.class)
public class PriceAlertMatchedResponseMessage extends ProtocolMessage implements SMSServerAware {

	private static final long serialVersionUID = 111000000228736208L;

	public PriceAlertMatchedResponseMessage() {
		
	}

	/**
	 * Delegates everything to the superclass since there is nothing else to copy.
	 */
	public PriceAlertMatchedResponseMessage(PriceAlertMatchedResponseMessage object) {
		super(object);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Equal when the argument is this type or a subclass and the superclass comparison agrees.
		if (!(o instanceof PriceAlertMatchedResponseMessage)) return false;
		if (!super.equals(o)) return false;
		PriceAlertMatchedResponseMessage that = (PriceAlertMatchedResponseMessage) o;
		return true;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// The hash is the inherited one unchanged, keeping it consistent with equals deferring to
		// super.
		int result = super.hashCode();
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<PriceAlertMatchedResponseMessage(");
			// synchRequestId is the first field here, so it is written without a leading comma.
			if (getSynchRequestId() != null) {
				sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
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
		// Truncates to at most length characters by cutting to length-3 and appending "..."; the
		// 34-character prefix plus ")>" makes every result at least 36 characters, so requests
		// under 36 truncate, e.g. length 12 gives "<PriceAle...".
		int originalLength = length;
		// Requests of 3 or less return an empty string.
		if (length <= 3) return "";
		// The working budget starts one above the request and is only used to size each value
		// passed to objectToString.
		length += 1; 
		StringBuilder sb = new StringBuilder();
		String str = null;

		str = "<PriceAlertMatchedResponseMessage(";
		sb.append(str);
		length -= str.length();

			if (getSynchRequestId() != null) {
				sb.append("synchRequestId").append("=");
				// Fifteen is the length of "synchRequestId="; later blocks also subtract one for
				// the comma.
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
		// Separators and names are written whatever the budget, so this is where the length limit
		// is actually enforced.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength-3);
			sb.append("...");
		}
		return sb.toString();
	}
}
