/*
 * Carries a request to move the take profit price of one existing order: an order identifier and a
 * new price, on top of the header values inherited from ProtocolMessage. Instances start empty and
 * are filled through setters, or are copied with the copy constructor. Equality and hashing treat
 * prices that differ only in scale as the same, so 1.5 matches 1.50. Both toString forms list only
 * the non-null fields, own fields first and inherited header values after, and the int form keeps
 * the text within a caller-given character limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Request to change the take profit price of an existing order.
 */
@DirectHandler(DirectInvocationHandlerSubmitModifyTakeProfitRequest.class)
public class SubmitModifyTakeProfitRequest extends ProtocolMessage implements ExtApiMessage{

	private static final long serialVersionUID = 110999998272562467L;

	private String orderId;
	private BigDecimal price;

	public SubmitModifyTakeProfitRequest() {
	}

	/**
	 * The superclass copy constructor copies the inherited header state. The two own fields share
	 * the source's references, and because String and BigDecimal are immutable the copy cannot
	 * change through them.
	 */
	public SubmitModifyTakeProfitRequest(SubmitModifyTakeProfitRequest object) {
		super(object);
		this.orderId = object.orderId;
		this.price = object.price;
	}

	public String getOrderId() {
		return orderId;
	}


	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}


	/**
	 * New take profit price
	 */
	public BigDecimal getPrice() {
		return price;
	}


	/**
	 * New take profit price
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * True only when the superclass comparison passes and both own fields match, with two nulls
	 * counting as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SubmitModifyTakeProfitRequest)) return false;
		if (!super.equals(o)) return false;

		SubmitModifyTakeProfitRequest that = (SubmitModifyTakeProfitRequest) o;

		if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
		// Uses compareTo instead of equals so that 2.0 matches 2.00; BigDecimal.equals would
		// reject them because their scales differ.
		if (price != null ? ((that.price == null) || (price.compareTo(that.price) != 0)) : that.price != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (this.orderId != null ? this.orderId.hashCode() : 0);
		// Stripping trailing zeros hashes 2.0 and 2.00 alike, keeping hashCode consistent with the
		// compareTo test in equals.
		result = prime * result + (this.price != null ? this.price.stripTrailingZeros().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<SubmitModifyTakeProfitRequest(");
		if (orderId != null) {
			sb.append("orderId").append("=").append(objectToString(orderId));
		}
		if (price != null) {
			sb.append(",").append("price").append("=").append(objectToString(price));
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
	 * Produces the same text as toString() but bounded by the given limit. A running budget starts
	 * at the limit, and each literal and value appended is subtracted from it. What remains is
	 * handed to objectToString, so later values get less room.
	 */
	@Override
	public String toString(int length) {
		int originalLength = length;
		// Limits of three or less leave no room for text before the "..." marker, so an empty
		// string is returned.
		if (length <= 3) {
			return "";
		}
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<SubmitModifyTakeProfitRequest(";
		sb.append(str);
		// The 31-character prefix is charged first; with a limit of 60 the budget becomes 61 minus
		// 31, leaving 30.
		length -= str.length();
		if (orderId != null) {
			sb.append("orderId").append("=");
			// 8 is the length of "orderId=", so in that example 22 characters are offered for the
			// identifier.
			length -= 8;
			str = objectToString(orderId, length);
			sb.append(str);
			length -= str.length();
		}
		if (price != null) {
			sb.append(",");
			length -= 1;
			sb.append("price").append("=");
			// Each constant here and below is its field name's length plus one for the equals
			// sign, as in 6 for "price=".
			length -= 6;
			str = objectToString(price, length);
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
		// The check uses the builder's real length, so the result never exceeds the limit. With a
		// limit of 60 and 75 characters built, the text is cut to 57 and "..." is appended, giving
		// exactly 60.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
