/*
 * Wraps a single long orderId in a protocol message that also implements BiopMessage, with the
 * DirectHandler annotation naming its handler class. The copy constructor, equals, hashCode and
 * both toString forms each combine orderId with the inherited message fields. This makes the id
 * part of identity, hashing and log output.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.biop.BiopMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCancelOrderChainMessage.class)
public class CancelOrderChainMessage extends ProtocolMessage implements BiopMessage {

	private static final long serialVersionUID = 110999999305220029L;

	/**
	 * Being primitive, the id is never null and is 0 after the no-argument constructor, so an
	 * unset id looks the same as an id of 0.
	 */
	private long orderId;

	public CancelOrderChainMessage() {
	}

	/**
	 * The superclass constructor copies the inherited fields, and the id is then copied by value.
	 */
	public CancelOrderChainMessage(CancelOrderChainMessage object) {
		super(object);
		this.orderId = object.orderId;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CancelOrderChainMessage)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		CancelOrderChainMessage that = (CancelOrderChainMessage) o;

		if (orderId != that.orderId) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		// Folds the 64-bit id into an int by XOR-ing its high and low halves. For orderId
		// 0x100000001 this gives 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
		result = prime * result + (int) (orderId ^ (orderId >>> 32));
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<CancelOrderChainMessage(");
		// orderId has no null check, so it is always printed and always first. That is why it has
		// no leading comma, while each inherited field after it writes its own.
		sb.append("orderId");
		sb.append("=");
		sb.append(objectToString(orderId));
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
		if (getCounter() != null) {
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}

	@Override
	public String toString(int length) {
		int originalLength = length;
		// A limit of 3 or less yields an empty string, keeping originalLength - 3 positive for the
		// cut at the end.
		if (length <= 3) {
			return "";
		}
		// The budget starts one above the limit. For a limit of 50 it is 51, drops to 26 after the
		// 25-character prefix and to 18 after "orderId=", and 18 is what objectToString gets for
		// the id.
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<CancelOrderChainMessage(";
		sb.append(str);
		length -= str.length();
		sb.append("orderId");
		sb.append("=");
		length -= "orderId".length() + 1;
		str = objectToString(orderId, length);
		sb.append(str);
		length -= str.length();
		if (getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId");
			sb.append("=");
			length -= "synchRequestId".length() + 1;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId");
			sb.append("=");
			length -= "userId".length() + 1;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId");
			sb.append("=");
			length -= "requestId".length() + 1;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId");
			sb.append("=");
			length -= "accountLoginId".length() + 1;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode");
			sb.append("=");
			length -= "sourceNode".length() + 1;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= "sourceServiceType".length() + 1;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length--;
			sb.append("timestamp");
			sb.append("=");
			length -= "timestamp".length() + 1;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getCounter() != null) {
			sb.append(",");
			length--;
			sb.append("counter");
			sb.append("=");
			length -= "counter".length() + 1;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;
		// The real length decides the cut: output longer than the limit is trimmed to limit - 3
		// characters and ends in "...", making it exactly the limit long.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
