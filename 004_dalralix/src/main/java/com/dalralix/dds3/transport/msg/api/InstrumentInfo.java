/*
 * Carries three optional BigDecimal trading quantities (a minimum trade amount, its increment and
 * a per-contract size) alongside the session fields inherited from SessionProtocolMessage. equals
 * compares the amounts numerically with compareTo, and hashCode strips trailing zeros before
 * hashing, so the two agree on values that differ only in scale. The toString forms render the
 * three amounts followed by the inherited fields; the second form keeps the text within a given
 * length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerInstrumentInfo.class)
public class InstrumentInfo extends SessionProtocolMessage {
	/** uid. */
	private static final long serialVersionUID = 110999999810393007L;

	/** Minimal trade amount. */
	private BigDecimal minTradeAmount;

	/** Trade amount increment. */
	private BigDecimal tradeAmountIncrement;

	/** Contract size. */
	private BigDecimal commoditiesPerContract;

	/**
	 * Default constructor.
	 */
	public InstrumentInfo() {
	}

	/**
	 * Copy constructor. Performs deep copy of object.
	 *
	 * @param object
	 *            original object
	 */
	public InstrumentInfo(InstrumentInfo object) {
		// BigDecimal is immutable, so sharing the references gives the copy values that cannot
		// change under it.
		super(object);
		this.minTradeAmount = object.minTradeAmount;
		this.tradeAmountIncrement = object.tradeAmountIncrement;
		this.commoditiesPerContract = object.commoditiesPerContract;
	}

	public BigDecimal getMinTradeAmount() {
		return minTradeAmount;
	}

	/**
	 * null is accepted here and by the other setters. equals treats a null amount as equal only to
	 * null, hashCode counts it as 0, and toString leaves it out.
	 */
	public void setMinTradeAmount(BigDecimal minTradeAmount) {
		this.minTradeAmount = minTradeAmount;
	}

	public BigDecimal getTradeAmountIncrement() {
		return tradeAmountIncrement;
	}

	public void setTradeAmountIncrement(BigDecimal tradeAmountIncrement) {
		this.tradeAmountIncrement = tradeAmountIncrement;
	}

	public BigDecimal getCommoditiesPerContract() {
		return commoditiesPerContract;
	}

	public void setCommoditiesPerContract(BigDecimal commoditiesPerContract) {
		this.commoditiesPerContract = commoditiesPerContract;
	}

	/**
	 * Compares this object with some other considering it's fields values.
	 *
	 * @param o
	 *            the object to compare
	 * @return true if objects are equal
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Rejects null and unrelated types. Subclasses pass and are then checked by the parent's
		// equals.
		if (!(o instanceof InstrumentInfo)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		InstrumentInfo that = (InstrumentInfo) o;

		// compareTo ignores scale, so 1.5 and 1.50 are equal here even though BigDecimal.equals
		// would call them different. A null on only one side makes the objects unequal.
		if (minTradeAmount != null ? (that.minTradeAmount == null || minTradeAmount.compareTo(that.minTradeAmount) != 0)
				: that.minTradeAmount != null) {
			return false;
		}

		if (tradeAmountIncrement != null
				? (that.tradeAmountIncrement == null || tradeAmountIncrement.compareTo(that.tradeAmountIncrement) != 0)
				: that.tradeAmountIncrement != null) {
			return false;
		}

		if (commoditiesPerContract != null ? (that.commoditiesPerContract == null
				|| commoditiesPerContract.compareTo(that.commoditiesPerContract) != 0)
				: that.commoditiesPerContract != null) {
			return false;
		}

		return true;

	}

	@Override
	public int hashCode() {
		final int prime = 31;

		int result = super.hashCode();
		// stripTrailingZeros turns 1.50 (unscaled 150, scale 2) and 1.5 (unscaled 15, scale 1)
		// into the same representation before hashing. Values that equals treats as equal
		// therefore also hash alike; without this step their hashes would differ.
		result = prime * result + ((minTradeAmount == null) ? 0 : minTradeAmount.stripTrailingZeros().hashCode());
		result = prime * result + ((tradeAmountIncrement == null) ? 0 : tradeAmountIncrement.stripTrailingZeros().hashCode());
		result = prime * result + ((commoditiesPerContract == null) ? 0 : commoditiesPerContract.stripTrailingZeros().hashCode());

		return result;
	}

	@Override
	public String toString() {

		final StringBuilder sb = new StringBuilder();
		// Fields appear as name=value only when non-null, amounts first and inherited fields
		// after, each later field preceded by a comma.
		sb.append("<InstrumentInfo(");
		if (minTradeAmount != null) {
			sb.append("minTradeAmount").append("=").append(objectToString(minTradeAmount));
		}
		if (tradeAmountIncrement != null) {
			sb.append(",").append("tradeAmountIncrement").append("=").append(objectToString(tradeAmountIncrement));
		}
		if (commoditiesPerContract != null) {
			sb.append(",").append("commoditiesPerContract").append("=")
					.append(objectToString(commoditiesPerContract));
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

	public String toString(int maxLength) {

		final int tlength = maxLength;
		// A limit of three or less leaves no room beyond the ellipsis, so nothing is returned.
		if (maxLength <= "...".length()) {
			return "";
		}

		// length counts the room left. Every prefix, comma, name and rendered value is taken off
		// it, and what remains is the limit handed to objectToString for the next value, so fields
		// further along get less room.
		int length = maxLength + 1;
		final StringBuilder sb = new StringBuilder();
		String string = null;
		string = "<InstrumentInfo(";
		sb.append(string);
		length -= string.length();

		if (minTradeAmount != null) {
			sb.append("minTradeAmount").append("=");
			length -= "minTradeAmount".length() + 1;
			string = objectToString(minTradeAmount, length);
			sb.append(string);
			length -= string.length();
		}

		if (tradeAmountIncrement != null) {
			sb.append(",");
			length--;
			sb.append("tradeAmountIncrement").append("=");
			length -= "tradeAmountIncrement".length() + 1;
			string = objectToString(tradeAmountIncrement, length);
			sb.append(string);
			length -= string.length();
		}

		if (commoditiesPerContract != null) {
			sb.append(",");
			length--;
			sb.append("commoditiesPerContract").append("=");
			length -= "commoditiesPerContract".length() + 1;
			string = objectToString(commoditiesPerContract, length);
			sb.append(string);
			length -= string.length();
		}

		if (getSessionId() != null) {
			sb.append(",");
			length--;
			sb.append("sessionId").append("=");
			length -= "sessionId".length() + 1;
			string = objectToString(getSessionId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId").append("=");
			length -= "synchRequestId".length() + 1;
			string = objectToString(getSynchRequestId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId").append("=");
			length -= "userId".length() + 1;
			string = objectToString(getUserId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId").append("=");
			length -= "requestId".length() + 1;
			string = objectToString(getRequestId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId").append("=");
			length -= "accountLoginId".length() + 1;
			string = objectToString(getAccountLoginId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode").append("=");
			length -= "sourceNode".length() + 1;
			string = objectToString(getSourceNode(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType").append("=");
			length -= "sourceServiceType".length() + 1;
			string = objectToString(getSourceServiceType(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getTimestamp() != null) {
			sb.append(",");
			length--;
			sb.append("timestamp").append("=");
			length -= "timestamp".length() + 1;
			string = objectToString(getTimestamp(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getCounter() != null) {
			sb.append(",");
			length--;
			sb.append("counter").append("=");
			length -= "counter".length() + 1;
			string = objectToString(getCounter(), length);
			sb.append(string);
			length -= string.length();
		}

		sb.append(")>");
		length -= ")>".length();
		// A result longer than the limit is cut to maxLength - 3 characters plus "...", making it
		// exactly maxLength long. With maxLength 12 and the 16-character prefix
		// "<InstrumentInfo(", the output is "<Instrume...".
		if (sb.length() > tlength) {
			sb.setLength(tlength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
