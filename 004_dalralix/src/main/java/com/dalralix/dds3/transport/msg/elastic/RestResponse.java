/*
 * Defines a response message that adds a status string to the state it inherits from
 * ProtocolMessage. The DirectHandler annotation names the handler that reads and writes its fields
 * by id. equals and hashCode both combine the inherited result with status. toString lists every
 * non-null field, and toString(int) builds the same text but keeps the result at most maxLength
 * characters long.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this type to DirectInvocationHandlerRestResponse, whose switches must cover status and
 * every inherited field listed in toString.
 */
@DirectHandler(DirectInvocationHandlerRestResponse.class)
public class RestResponse extends ProtocolMessage {

	private static final long serialVersionUID = 111000001473500500L;
	
	private String status;
	
	/**
	 * Sets status through the setter, so any change to setStatus also applies here.
	 */
	public RestResponse(String status) {
		setStatus(status);
	}

	/**
	 * Leaves status null. The handler's createNewInstance calls this constructor and then fills
	 * the fields by id.
	 */
	protected RestResponse() {}
	
	/**
	 * Passes the source to the ProtocolMessage copy constructor, then shares the status reference.
	 * Sharing is fine because a String cannot change.
	 */
	public RestResponse(RestResponse object) {
		super(object);
		status = object.status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof RestResponse))
			return false;
		if (!super.equals(obj))
			return false;

		final RestResponse other = (RestResponse) obj;
		if (status == null ? other.status != null : !status.equals(other.status))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (status != null ? status.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("<RestResponse(");

		// Fields that are null are left out of the text entirely.
		if (status != null) {
			sb.append("status").append("=").append(objectToString(status));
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

	/**
	 * Builds the text in the same order as toString(), asking objectToString for each value with
	 * the budget left in maxLengthToUse. Each label's length plus one for '=' is subtracted:
	 * "status=" is 7 characters and "sourceServiceType=" is 18. The final check cuts the result to
	 * exactly maxLength characters when it is longer.
	 */
	public String toString(final int maxLength) {
		// Returns "" for a limit of 3 or less, so maxLength - 3 below is always at least 1 and
		// setLength never gets a negative length.
		if (maxLength <= 3) {
			return "";
		}
		int maxLengthToUse = maxLength;
		maxLengthToUse++;
		final StringBuilder sb = new StringBuilder();

		String tempString = "<RestResponse(";
		sb.append(tempString);
		// Subtracts the 14 characters of the prefix from the budget.
		maxLengthToUse -= tempString.length();

		if (status != null) {
			sb.append("status").append("=");
			maxLengthToUse -= (7);
			tempString = objectToString(status, maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("synchRequestId").append("=");
			maxLengthToUse -= (15);
			tempString = objectToString(getSynchRequestId(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("userId").append("=");
			maxLengthToUse -= (7);
			tempString = objectToString(getUserId(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("requestId").append("=");
			maxLengthToUse -= (10);
			tempString = objectToString(getRequestId(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("accountLoginId").append("=");
			maxLengthToUse -= (15);
			tempString = objectToString(getAccountLoginId(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("sourceNode").append("=");
			maxLengthToUse -= (11);
			tempString = objectToString(getSourceNode(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("sourceServiceType").append("=");
			maxLengthToUse -= (18);
			tempString = objectToString(getSourceServiceType(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("timestamp").append("=");
			maxLengthToUse -= (10);
			tempString = objectToString(getTimestamp(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		if (getCounter() != null) {
			sb.append(",");
			maxLengthToUse--;
			sb.append("counter").append("=");
			maxLengthToUse -= (8);
			tempString = objectToString(getCounter(), maxLengthToUse);
			sb.append(tempString);
			maxLengthToUse -= tempString.length();
		}
		sb.append(")>");
		maxLengthToUse -= 2;
		// For example, with no fields set the text is "<RestResponse()>" (16 characters). With
		// maxLength 10 it is cut to its first 7 characters, then "..." is added, giving
		// "<RestResponse()>" shortened to "<RestRe...", exactly 10 characters.
		if (sb.length() > maxLength) {
			sb.setLength(maxLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
