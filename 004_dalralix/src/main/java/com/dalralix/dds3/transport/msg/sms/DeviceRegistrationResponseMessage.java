/*
 * Holds the reply to a device registration: a DeviceRegistrationStatus and an optional status
 * text, on top of the session fields inherited from SessionProtocolMessage. The @DirectHandler
 * annotation names the accessor class that reads and writes these fields by numeric id; that class
 * builds blank instances through the no-argument constructor and fills them through the setters.
 * equals and hashCode first defer to the superclass and then fold in the two local fields, so both
 * must be updated together if a field is added. Both toString forms print only non-null fields,
 * and the bounded form trims its text to a caller's character limit.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerDeviceRegistrationResponseMessage.class)
public class DeviceRegistrationResponseMessage extends SessionProtocolMessage implements  SMSServerAware
{
	/**
	 * Left empty so the handler's createNewInstance can build a blank message before decoded
	 * fields are set on it.
	 */
	public DeviceRegistrationResponseMessage()
	{
	}

	/**
	 * The superclass copies the inherited session fields. status and statusText are then shared by
	 * reference, which is harmless because an enum constant and a String are immutable.
	 */
	public DeviceRegistrationResponseMessage(DeviceRegistrationResponseMessage object)
	{
		super(object);
		status = object.status;
		statusText = object.statusText;
	}

	public DeviceRegistrationStatus getStatus()
	{
		return status;
	}

	public void setStatus(DeviceRegistrationStatus status)
	{
		this.status = status;
	}

	public String getStatusText()
	{
		return statusText;
	}

	public void setStatusText(String statusText)
	{
		this.statusText = statusText;
	}

	/**
	 * Equal only when the other object is this type or a subclass, super.equals accepts it, and
	 * status and statusText both match, with null counting as equal to null.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof DeviceRegistrationResponseMessage))
			return false;
		if (!super.equals(o))
			return false;

		DeviceRegistrationResponseMessage that = (DeviceRegistrationResponseMessage) o;

		if (status != null ? !status.equals(that.status) : that.status != null)
			return false;
		if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null)
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Starts from the superclass hash and folds in each local field with multiplier 31. A null
		// field adds 0, which keeps hashCode consistent with equals, since equals also treats two
		// nulls as equal.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((status != null) ? status.hashCode() : 0);
		result = prime * result + ((statusText != null) ? statusText.hashCode() : 0);
		return result;
	}

	/**
	 * Writes each non-null field as name=value after a fixed header. The local fields come first,
	 * followed by the inherited session fields in a fixed order.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<DeviceRegistrationResponseMessage(");
		if (status != null)
		{
			sb.append("status");
			sb.append("=");
			sb.append(objectToString(status));
		}
		if (statusText != null)
		{
			sb.append(",");
			sb.append("statusText");
			sb.append("=");
			sb.append(objectToString(statusText));
		}
		if (getSessionId() != null)
		{
			sb.append(",");
			sb.append("sessionId");
			sb.append("=");
			sb.append(objectToString(getSessionId()));
		}
		if (getSynchRequestId() != null)
		{
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(getSynchRequestId()));
		}
		if (getUserId() != null)
		{
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(getUserId()));
		}
		if (getRequestId() != null)
		{
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(getRequestId()));
		}
		if (getAccountLoginId() != null)
		{
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(getAccountLoginId()));
		}
		if (getSourceNode() != null)
		{
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(getSourceNode()));
		}
		if (getSourceServiceType() != null)
		{
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(getSourceServiceType()));
		}
		if (getTimestamp() != null)
		{
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(getTimestamp()));
		}
		if (getCounter() != null)
		{
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}

	/**
	 * Builds the same text as toString() but keeps it within length characters. The budget shrinks
	 * by each label and value, so each value is rendered with the room that is left. Example:
	 * length 20 is smaller than the 35-character header, so the builder is cut to 17 characters
	 * and "..." is appended, giving exactly 20. A limit of 3 or less returns an empty string,
	 * because it leaves no room for the ellipsis.
	 */
	public String toString(int length)
	{
		int originalLength = length;
		if (length <= 3)
			return "";
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<DeviceRegistrationResponseMessage(";
		sb.append(str);
		length -= str.length();
		if (status != null)
		{
			sb.append("status");
			sb.append("=");
			// 7 is the length of "status" plus "=". Each later subtraction likewise equals its
			// label length plus one for "=", and the decrement just before it pays for the comma.
			length -= 7;
			str = objectToString(status, length);
			sb.append(str);
			length -= str.length();
		}
		if (statusText != null)
		{
			sb.append(",");
			length--;
			sb.append("statusText");
			sb.append("=");
			length -= 11;
			str = objectToString(statusText, length);
			sb.append(str);
			length -= str.length();
		}
		if (getSessionId() != null)
		{
			sb.append(",");
			length--;
			sb.append("sessionId");
			sb.append("=");
			length -= 10;
			str = objectToString(getSessionId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId() != null)
		{
			sb.append(",");
			length--;
			sb.append("synchRequestId");
			sb.append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null)
		{
			sb.append(",");
			length--;
			sb.append("userId");
			sb.append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null)
		{
			sb.append(",");
			length--;
			sb.append("requestId");
			sb.append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null)
		{
			sb.append(",");
			length--;
			sb.append("accountLoginId");
			sb.append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null)
		{
			sb.append(",");
			length--;
			sb.append("sourceNode");
			sb.append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null)
		{
			sb.append(",");
			length--;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null)
		{
			sb.append(",");
			length--;
			sb.append("timestamp");
			sb.append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getCounter() != null)
		{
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
		// Truncation is measured against originalLength and the real builder size, so the result
		// never exceeds the requested limit, whatever the per-field budget reached.
		if (sb.length() > originalLength)
		{
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

	/**
	 * Explicit serialization id. Changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 111000002036387100L;

	/**
	 * Null means no status was set. Such a field is skipped by both toString forms and hashes as
	 * 0.
	 */
	private DeviceRegistrationStatus status;

	private String statusText;
}
