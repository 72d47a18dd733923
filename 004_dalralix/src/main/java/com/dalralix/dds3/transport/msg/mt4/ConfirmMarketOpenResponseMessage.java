/*
 * Holds one nullable Long ticket on top of the fields inherited from TradingActionResponseMessage
 * and gives the combined state value semantics and two text forms. The copy constructor, equals
 * and hashCode each handle the superclass first and the ticket second, so they stay in step.
 * toString lists each non-null field, plus the mode byte, in a fixed order. toString(int) walks
 * the same order while tracking a character budget and cuts the result with a trailing "..." when
 * it runs long.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value = DirectInvocationHandlerConfirmMarketOpenResponseMessage.class)
public class ConfirmMarketOpenResponseMessage extends TradingActionResponseMessage {

	/**
	 * Fixed Java serialization identifier; changing it makes streams written with the old value
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 111000001359143207L;
	/**
	 * Nullable; null counts as a value of its own in equals, hashes to 0 and is left out of both
	 * text forms.
	 */
	private java.lang.Long ticket;

	public ConfirmMarketOpenResponseMessage() {
	}

	/**
	 * Inherited fields go through the superclass copy constructor, then the ticket; Long is
	 * immutable, so sharing the reference is enough.
	 */
	public ConfirmMarketOpenResponseMessage(final ConfirmMarketOpenResponseMessage obj) {
		super(obj);
		this.ticket = obj.ticket;
	}

	public java.lang.Long getTicket() {
		return this.ticket;
	}

	public void setTicket(final java.lang.Long ticket) {
		this.ticket = ticket;
	}

	/**
	 * instanceof rather than a class comparison lets an instance of a subclass compare equal when
	 * the inherited fields and the ticket match.
	 */
	@Override
    public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConfirmMarketOpenResponseMessage)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		final ConfirmMarketOpenResponseMessage that = (ConfirmMarketOpenResponseMessage) obj;
		// Two null tickets are equal; one null and one non-null are not.
		if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null) {
			return false;
		}
		return true;
	}

	/**
	 * Multiplies the superclass hash by 31 and adds the ticket hash, e.g. super hash 5 and ticket
	 * 7 give 31*5+7 = 162; it uses the same fields as equals, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (this.ticket != null ? this.ticket.hashCode() : 0);
		return result;
	}
	@Override
    public java.lang.String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("<ConfirmMarketOpenResponseMessage(");
		// The ticket comes first and is the only field written without a leading comma.
		if (this.ticket != null) {
			sb.append("ticket");
			sb.append("=");
			sb.append(objectToString(this.ticket));
		}
		if (getResponseResult() != null) {
			sb.append(",");
			sb.append("responseResult");
			sb.append("=");
			sb.append(objectToString(getResponseResult()));
		}
		if (getMessage() != null) {
			sb.append(",");
			sb.append("message");
			sb.append("=");
			sb.append(objectToString(getMessage()));
		}
		if (getNotes() != null) {
			sb.append(",");
			sb.append("notes");
			sb.append("=");
			sb.append(objectToString(getNotes()));
		}
		// mode is a primitive byte with no null state, so it is always written, boxed for
		// objectToString.
		sb.append(",");
		sb.append("mode");
		sb.append("=");
		sb.append(objectToString(Byte.valueOf(getMode())));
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

	/**
	 * Builds the same text as toString() but keeps a running budget in length, subtracting each
	 * appended piece and passing what is left to objectToString; the budget may go negative and is
	 * passed on as is.
	 */
	@Override
	public java.lang.String toString(int length) {
		final int originalLength = length;

		// Returning early for limits up to 3 keeps originalLength - 3 below from going negative,
		// which would make setLength throw IndexOutOfBoundsException.
		if (length <= 3) {
			return "";
		}

		length++;
		final StringBuilder sb = new StringBuilder();
		java.lang.String str = "<ConfirmMarketOpenResponseMessage(";
		sb.append(str);
		// The header is 34 characters, so a limit of 20 leaves 21 - 34 = -13 here.
		length -= str.length();

		if (this.ticket != null) {
			sb.append("ticket");
			sb.append("=");
			// 7 is the length of "ticket="; each later field subtracts 1 for its comma plus its
			// name and "=", e.g. 18 for "sourceServiceType=".
			length -= 7;
			str = objectToString(this.ticket, length);
			sb.append(str);
			length -= str.length();
		}
		if (getResponseResult() != null) {
			sb.append(",");
			length -= 1;
			sb.append("responseResult");
			sb.append("=");
			length -= 15;
			str = objectToString(getResponseResult(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getMessage() != null) {
			sb.append(",");
			length -= 1;
			sb.append("message");
			sb.append("=");
			length -= 8;
			str = objectToString(getMessage(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getNotes() != null) {
			sb.append(",");
			length -= 1;
			sb.append("notes");
			sb.append("=");
			length -= 6;
			str = objectToString(getNotes(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(",");
		length -= 1;
		sb.append("mode");
		sb.append("=");
		length -= 5;
		str = objectToString(Byte.valueOf(getMode()), length);
		sb.append(str);
		length -= str.length();
		if (getSynchRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId");
			sb.append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userId");
			sb.append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId");
			sb.append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId");
			sb.append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode");
			sb.append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp");
			sb.append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getCounter() != null) {
			sb.append(",");
			length -= 1;
			sb.append("counter");
			sb.append("=");
			length -= 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;

		// The budget only limits the values, so the text can still exceed the limit; it is then
		// cut to originalLength - 3 characters and "..." is added, e.g. a limit of 20 gives 17
		// characters plus "...", exactly 20.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}

		return sb.toString();
	}

}
