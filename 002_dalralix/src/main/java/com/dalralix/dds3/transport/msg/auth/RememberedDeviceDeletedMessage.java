/*
 * Carries a single device identifier on top of the fields inherited from ProtocolMessage, and
 * gives it value equality, hashing and two text renderings. The copy constructor, equals and
 * hashCode each handle the inherited state through the superclass first and then deviceId, so a
 * new field needs a line in all of them as well as in both toString methods. toString lists every
 * non-null field. toString(int) builds the same text while tracking a character budget, then cuts
 * the result to that budget and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerRememberedDeviceDeletedMessage.class)
public class RememberedDeviceDeletedMessage extends ProtocolMessage {
	
	/**
	 * Fixed identifier for Java serialization; changing it makes instances serialized under the
	 * old value unreadable.
	 */
	private static final long serialVersionUID = 111000002040365456L;
	
	/**
	 * May be null; equals, hashCode and both renderings accept null as a normal value.
	 */
	private String deviceId;

    public RememberedDeviceDeletedMessage() {
    }

    /**
     * Inherited state is copied by the superclass copy constructor, and the deviceId reference is
     * shared; Strings are immutable, so the copy and the original cannot affect each other through
     * it.
     */
    public RememberedDeviceDeletedMessage(RememberedDeviceDeletedMessage object) {
        super(object);
        this.deviceId = object.deviceId;
    }

	public String getDeviceId() {
		return deviceId;
	}

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The instanceof test also rejects null, so equals(null) returns false without a separate
		// check; instances of subclasses pass this test.
		if (!(o instanceof RememberedDeviceDeletedMessage)) return false;
		if (!super.equals(o)) return false;

		RememberedDeviceDeletedMessage that = (RememberedDeviceDeletedMessage) o;

		// Null-safe comparison: two null deviceIds are equal, while a null and a non-null one are
		// not.
		if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals: a null deviceId adds 0, so such a message hashes to 31 times the
		// superclass hash.
		result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<RememberedDeviceDeletedMessage(");
		
		// deviceId is written without a leading comma and every later field adds one, so when
		// deviceId is null the list opens with a comma, as in
		// <RememberedDeviceDeletedMessage(,userId=...)>.
		if (deviceId != null) {
			sb.append("deviceId").append("=").append(objectToString(deviceId));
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
		final int originalLength = length;
		// Budgets of 3 or less return an empty string, so the cut at the end always keeps at least
		// one character before the ellipsis.
		if (length <= 3) {
			return "";
		}
		// The running budget starts one above the request and shrinks by the exact length of every
		// prefix, label, comma and value appended, so each objectToString call gets only the room
		// that is left.
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<RememberedDeviceDeletedMessage(";
		sb.append(str);
		length -= str.length();
				
		if (deviceId != null) {
			sb.append("deviceId").append("=");
			// 9 is the length of deviceId= and each later subtraction likewise equals its label
			// plus the equals sign, so renaming a label means changing its number.
			length -= 9;
			// The remaining budget can already be zero or negative here if the prefix used it up;
			// it is passed on as is.
			str = objectToString(deviceId, length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getSynchRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId").append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getUserId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userId").append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId").append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getAccountLoginId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId").append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getSourceNode() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode").append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getSourceServiceType() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType").append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getTimestamp() != null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp").append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		
		if (getCounter() != null) {
			sb.append(",");
			length -= 1;
			sb.append("counter").append("=");
			length -= 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		
		sb.append(")>");
		length -= 2;
		// The limit is enforced only by this check. For example, toString(20) has a 32-character
		// prefix alone, so the builder is cut to 17 characters and "..." is added, giving exactly
		// 20.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
