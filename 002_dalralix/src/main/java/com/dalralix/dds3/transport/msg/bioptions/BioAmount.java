/*
 * Holds one instrument's trade-amount limits for an order type as a protocol message: a minimum, a
 * maximum and an increment, each a BigDecimal, plus the request metadata inherited from
 * ProtocolMessage. Values arrive through plain setters or the copy constructor. equals and
 * hashCode compare amounts by numeric value rather than by scale, so the two must be changed
 * together. Both toString forms render the same fields in the same order, and the bounded form
 * cuts its text to a given length, ending it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerBioAmount.class)
public class BioAmount extends ProtocolMessage {

	/**
	 * Fixed serialization identity; changing it makes streams written with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 111000001302502243L;

	private OptionType orderType;
	private String instrument;
	/**
	 * Any field may be null; equals, hashCode and both toString forms treat null as absent rather
	 * than failing.
	 */
	private BigDecimal minTradeAmount;
	private BigDecimal maxTradeAmount;
	private BigDecimal incrementAmount;

	public BioAmount() {
		super();
	}

	/**
	 * Copies field references, not values; super(object) copies the inherited metadata. The
	 * setters replace references rather than mutating them, so setting a field on either copy
	 * leaves the other unchanged.
	 */
	public BioAmount(BioAmount object) {
		super(object);
		this.orderType = object.orderType;
		this.instrument = object.instrument;
		this.minTradeAmount = object.minTradeAmount;
		this.maxTradeAmount = object.maxTradeAmount;
		this.incrementAmount = object.incrementAmount;
	}

	/**
	 * Get the order type
	 * 
	 * @return orderType The order type
	 */
	public OptionType getOrderType() {
		return orderType;
	}

	/**
	 * Set the order type
	 * 
	 * @param orderType
	 *            The order type
	 */
	public void setOrderType(OptionType orderType) {
		this.orderType = orderType;
	}

	/**
	 * Get the instrument
	 * 
	 * @return instrument The instrument
	 */
	public String getInstrument() {
		return instrument;
	}

	/**
	 * Set the instrument name
	 * 
	 * @param instrument
	 *            The instrument name
	 */
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	/**
	 * Get the min trade amount
	 * 
	 * @return minTradeAmount The min trade amount
	 */
	public BigDecimal getMinTradeAmount() {
		return minTradeAmount;
	}

	/**
	 * Set the min trade amount
	 * 
	 * @param minTradeAmount
	 *            The min trade amount
	 */
	public void setMinTradeAmount(BigDecimal minTradeAmount) {
		this.minTradeAmount = minTradeAmount;
	}

	/**
	 * Get the max trade amount
	 * 
	 * @return maxTradeAmount The max trade amount
	 */
	public BigDecimal getMaxTradeAmount() {
		return maxTradeAmount;
	}

	/**
	 * Set the max trade amount
	 * 
	 * @param maxTradeAmount
	 *            The max trade amount
	 */
	public void setMaxTradeAmount(BigDecimal maxTradeAmount) {
		this.maxTradeAmount = maxTradeAmount;
	}

	/**
	 * Get the increment amount
	 * 
	 * @return incrementAmount The increment amount
	 */
	public BigDecimal getIncrementAmount() {
		return incrementAmount;
	}

	/**
	 * Set the increment amount
	 * 
	 * @param incrementAmount
	 *            The increment amount
	 */
	public void setIncrementAmount(BigDecimal incrementAmount) {
		this.incrementAmount = incrementAmount;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof rejects null and unrelated types but lets subclass instances through.
		if (!(o instanceof BioAmount)) {
			return false;
		}
		// Inherited metadata must match before the own fields are compared.
		if (!super.equals(o)) {
			return false;
		}

		BioAmount that = (BioAmount) o;

		// orderType and instrument use plain equals, so these two are compared exactly, with no
		// numeric leniency.
		if (orderType != null ? !orderType.equals(that.orderType) : that.orderType != null) {
			return false;
		}
		if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
			return false;
		}
		// compareTo ignores scale, so 2.5 and 2.50 count as equal here, whereas BigDecimal.equals
		// would reject them; a null matches only another null.
		if (minTradeAmount != null ? (that.minTradeAmount == null || minTradeAmount.compareTo(that.minTradeAmount) != 0) : that.minTradeAmount != null) {
			return false;
		}
		if (maxTradeAmount != null ? (that.maxTradeAmount == null || maxTradeAmount.compareTo(that.maxTradeAmount) != 0) : that.maxTradeAmount != null) {
			return false;
		}
		if (incrementAmount != null ? (that.incrementAmount == null || incrementAmount.compareTo(that.incrementAmount) != 0) : that.incrementAmount != null) {
			return false;
		}

		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeded from the inherited hash so the metadata that super.equals compares also feeds the
		// hash.
		int result = super.hashCode();
		// Each field folds in as result * 31 plus its hash, with 0 for null or a zero amount.
		// Amounts hash with trailing zeros stripped, so 1.0 and 1.00 hash alike, as in equals.
		// The fields are taken in declaration order.
		result = prime * result + ((orderType != null) ? orderType.hashCode() : 0);
		result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
		result = prime * result + ((minTradeAmount != null && minTradeAmount.signum() != 0) ? minTradeAmount.stripTrailingZeros().hashCode() : 0);
		result = prime * result + ((maxTradeAmount != null && maxTradeAmount.signum() != 0) ? maxTradeAmount.stripTrailingZeros().hashCode() : 0);
		result = prime * result + ((incrementAmount != null && incrementAmount.signum() != 0) ? incrementAmount.stripTrailingZeros().hashCode() : 0);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only non-null fields appear. The comma is written before every field after orderType, so
		// with orderType null the text begins "<BioAmount(,instrument=".
		StringBuilder sb = new StringBuilder();
		sb.append("<BioAmount(");

		if (orderType != null) {
			sb.append("orderType");
			sb.append("=");
			sb.append(objectToString(orderType));
		}
		if (instrument != null) {
			sb.append(",");
			sb.append("instrument");
			sb.append("=");
			sb.append(objectToString(instrument));
		}
		if (minTradeAmount != null) {
			sb.append(",");
			sb.append("minTradeAmount");
			sb.append("=");
			sb.append(objectToString(minTradeAmount));
		}
		if (maxTradeAmount != null) {
			sb.append(",");
			sb.append("maxTradeAmount");
			sb.append("=");
			sb.append(objectToString(maxTradeAmount));
		}
		if (incrementAmount != null) {
			sb.append(",");
			sb.append("incrementAmount");
			sb.append("=");
			sb.append(objectToString(incrementAmount));
		}
		// Inherited metadata follows the own fields and is read through its getters.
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
		// originalLength keeps the caller's limit for the final cut, while length becomes a
		// running budget that shrinks as text is written.
		int originalLength = length;
		// Limits of 3 or less give an empty string, so the cut at the end always keeps at least
		// one character before "...".
		if (length <= 3) {
			return "";
		}
		length++;

		StringBuilder sb = new StringBuilder();
		String str = "<BioAmount(";
		sb.append(str);
		// The budget drops by the length of each literal written; every numeric step below equals
		// a label's length plus one for "=".
		length -= str.length();

		if (orderType != null) {
			sb.append("orderType");
			sb.append("=");
			// 10 is the length of "orderType=".
			length -= 10;
			// objectToString receives whatever budget remains, which may already be zero or
			// negative after long earlier fields.
			str = objectToString(orderType, length);
			sb.append(str);
			length -= str.length();
		}
		if (instrument != null) {
			sb.append(",");
			// The separating comma costs one unit of budget, taken separately from the label.
			length -= 1;
			sb.append("instrument");
			sb.append("=");
			length -= 11;
			str = objectToString(instrument, length);
			sb.append(str);
			length -= str.length();
		}
		if (minTradeAmount != null) {
			sb.append(",");
			length -= 1;
			sb.append("minTradeAmount");
			sb.append("=");
			length -= 15;
			str = objectToString(minTradeAmount, length);
			sb.append(str);
			length -= str.length();
		}
		if (maxTradeAmount != null) {
			sb.append(",");
			length -= 1;
			sb.append("maxTradeAmount");
			sb.append("=");
			length -= 15;
			str = objectToString(maxTradeAmount, length);
			sb.append(str);
			length -= str.length();
		}
		if (incrementAmount != null) {
			sb.append(",");
			length -= 1;
			sb.append("incrementAmount");
			sb.append("=");
			length -= 16;
			str = objectToString(incrementAmount, length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId() != null) {
			// The inherited fields follow the same budget steps as the own fields, in the same
			// order as the unbounded toString.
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

		// The final cut decides by the builder's real length, not by the running budget. Example:
		// toString(10) builds at least "<BioAmount(" (11 characters), which is more than 10, so
		// the text is cut to 7 characters and "..." is added, giving "<BioAmo...", exactly 10
		// long.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}

		return sb.toString();
	}

}
