/*
 * Carries a request to submit an offer: instrument name, order label and comment, amount, price
 * and an expiry held as text, on top of the header values inherited from ProtocolMessage.
 * Instances start empty and are filled through setters, or are copied with the copy constructor.
 * equals and hashCode compare the two BigDecimal fields by numeric value, so amounts of 10 and
 * 10.00 match, and compare the string fields exactly. Both toString forms write only the non-null
 * fields, own fields in declaration order and then the inherited header values, and the int form
 * keeps the result within a caller-given character limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Request to submit an offer for an instrument.
 */
@DirectHandler(DirectInvocationHandlerSubmitOfferRequest.class)
public class SubmitOfferRequest extends ProtocolMessage implements ExtApiMessage{

	private static final long serialVersionUID = 110999998397678042L;

	private String instrument;
	private String label;
	private String comments;
	/**
	 * Amount and price are BigDecimal, so their scale varies with input; equals and hashCode below
	 * ignore it.
	 */
	private BigDecimal amount;
	private BigDecimal price;
	/**
	 * The expiry is kept as a plain string; nothing in this class parses or checks its format.
	 */
	private String goodTillTime;

	public SubmitOfferRequest() {
	}

	/**
	 * The superclass copy constructor copies the header state, then all six fields share the
	 * source's references. Strings and BigDecimals are immutable, so later setter calls on either
	 * message do not affect the other.
	 */
	public SubmitOfferRequest(SubmitOfferRequest object) {
		super(object);
		this.instrument = object.instrument;
		this.label = object.label;
		this.comments = object.comments;
		this.amount = object.amount;
		this.price = object.price;
		this.goodTillTime = object.goodTillTime;
	}

	/**
	 * Name of instrument
	 */
	public String getInstrument() {
		return instrument;
	}


	/**
	 * Name of instrument
	 */
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}


	/**
	 * Label of order
	 */
	public String getLabel() {
		return label;
	}


	/**
	 * Label of order
	 */
	public void setLabel(String label) {
		this.label = label;
	}


	/**
	 * Comment for order
	 */
	public String getComments() {
		return comments;
	}


	/**
	 * Comment for order
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}


	/**
	 * Amount of offer
	 */
	public BigDecimal getAmount() {
		return amount;
	}


	/**
	 * Amount of offer
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}


	/**
	 * Price value
	 */
	public BigDecimal getPrice() {
		return price;
	}


	/**
	 * Price value
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}


	/**
	 * Expire of order
	 */
	public String getGoodTillTime() {
		return goodTillTime;
	}


	/**
	 * Expire of order
	 */
	public void setGoodTillTime(String goodTillTime) {
		this.goodTillTime = goodTillTime;
	}

	/**
	 * True only when the superclass comparison passes and all six own fields match, with two nulls
	 * counting as equal for each.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SubmitOfferRequest)) return false;
		if (!super.equals(o)) return false;

		SubmitOfferRequest that = (SubmitOfferRequest) o;

		if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
		if (label != null ? !label.equals(that.label) : that.label != null) return false;
		if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;
		// compareTo makes 10 and 10.00 equal amounts, which BigDecimal.equals would reject because
		// their scales differ; price is compared the same way.
		if (amount != null ? ((that.amount == null) || (amount.compareTo(that.amount) != 0)) : that.amount != null) return false;
		if (price != null ? ((that.price == null) || (price.compareTo(that.price) != 0)) : that.price != null) return false;
		if (goodTillTime != null ? !goodTillTime.equals(that.goodTillTime) : that.goodTillTime != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (this.instrument != null ? this.instrument.hashCode() : 0);
		result = prime * result + (this.label != null ? this.label.hashCode() : 0);
		result = prime * result + (this.comments != null ? this.comments.hashCode() : 0);
		// stripTrailingZeros turns 10.00 and 10 into the same value before hashing, so objects
		// that equals accepts on these fields also hash alike.
		result = prime * result + (this.amount != null ? this.amount.stripTrailingZeros().hashCode() : 0);
		result = prime * result + (this.price != null ? this.price.stripTrailingZeros().hashCode() : 0);
		result = prime * result + (this.goodTillTime != null ? this.goodTillTime.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<SubmitOfferRequest(");
		// The instrument opens the list without a leading comma; every later field is preceded by
		// one.
		if (instrument != null) {
			sb.append("instrument").append("=").append(objectToString(instrument));
		}
		if (label != null) {
			sb.append(",").append("label").append("=").append(objectToString(label));
		}
		if (comments != null) {
			sb.append(",").append("comments").append("=").append(objectToString(comments));
		}
		if (amount != null) {
			sb.append(",").append("amount").append("=").append(objectToString(amount));
		}
		if (price != null) {
			sb.append(",").append("price").append("=").append(objectToString(price));
		}
		if (goodTillTime != null) {
			sb.append(",").append("goodTillTime").append("=").append(objectToString(goodTillTime));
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
	 * A bounded variant of toString(). A budget starts at the limit, and every literal and value
	 * appended is subtracted from it. The rest is passed to objectToString, so fields later in the
	 * list receive less room when earlier ones are long.
	 */
	@Override
	public String toString(int length) {
		int originalLength = length;
		// With a limit of three or less nothing but the "..." marker would fit, so an empty string
		// is returned.
		if (length <= 3) {
			return "";
		}
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<SubmitOfferRequest(";
		sb.append(str);
		// The 20-character prefix is charged first; for a limit of 50 the budget becomes 51 minus
		// 20, leaving 31.
		length -= str.length();
		if (instrument != null) {
			sb.append("instrument").append("=");
			// 11 is the length of "instrument=", leaving 20 characters for the instrument name in
			// that example.
			length -= 11;
			str = objectToString(instrument, length);
			sb.append(str);
			length -= str.length();
		}
		if (label != null) {
			sb.append(",");
			length -= 1;
			sb.append("label").append("=");
			length -= 6;
			str = objectToString(label, length);
			sb.append(str);
			length -= str.length();
		}
		if (comments != null) {
			sb.append(",");
			length -= 1;
			sb.append("comments").append("=");
			// Each constant is the field name's length plus one for "=", as in 9 for "comments="
			// and 13 for "goodTillTime=" below.
			length -= 9;
			str = objectToString(comments, length);
			sb.append(str);
			length -= str.length();
		}
		if (amount != null) {
			sb.append(",");
			length -= 1;
			sb.append("amount").append("=");
			length -= 7;
			str = objectToString(amount, length);
			sb.append(str);
			length -= str.length();
		}
		if (price != null) {
			sb.append(",");
			length -= 1;
			sb.append("price").append("=");
			length -= 6;
			str = objectToString(price, length);
			sb.append(str);
			length -= str.length();
		}
		if (goodTillTime != null) {
			sb.append(",");
			length -= 1;
			sb.append("goodTillTime").append("=");
			length -= 13;
			str = objectToString(goodTillTime, length);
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
		// Truncation checks the builder's real length, not the budget, so the result never exceeds
		// the limit.
		if (sb.length() > originalLength) {
			// Cuts to three below the limit to make room for "...": a limit of 50 and 90 built
			// characters yields 47 characters plus the marker, exactly 50.
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
