/*
 * Carries order amount bounds as a protocol message: a minimum, an increment and a maximum, each a
 * BigDecimal that may be null, alongside the request metadata inherited from ProtocolMessage.
 * Callers fill it through setters or the copy constructor. equals compares the amounts by numeric
 * value, and hashCode strips trailing zeros so that values equal by compareTo hash alike. Two
 * toString forms list the non-null fields in declaration order, and the bounded one cuts its
 * output to a caller's length with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Binary options order amount settings
 */
@DirectHandler(DirectInvocationHandlerBioOrderAmountSetting.class)
public class BioOrderAmountSetting extends ProtocolMessage {

	/**
	 * Fixed serialization identity; changing it breaks reading of streams written with the old
	 * value.
	 */
	private static final long serialVersionUID = 110999998394649781L;

	/**
	 * Declaration order (min, increment, max) is the order used by hashCode and both toString
	 * forms.
	 */
	private BigDecimal min;
	private BigDecimal increment;
	private BigDecimal max;

	public BioOrderAmountSetting() {
		super();
	}

	/**
	 * References are copied, and super(object) copies the inherited metadata; later setters on one
	 * copy do not reach the other.
	 */
	public BioOrderAmountSetting(BioOrderAmountSetting object) {
		super(object);
		this.min = object.min;
		this.increment = object.increment;
		this.max = object.max;
	}

	/**
	 * 
	 * @return min
	 */
	public BigDecimal getMin() {
		return min;
	}

	/**
	 * Set min order contract amount
	 * 
	 * @param min
	 *            Min order contract amount
	 */
	public void setMin(BigDecimal min) {
		this.min = min;
	}

	/**
	 * 
	 * 
	 * @return increment
	 */
	public BigDecimal getIncrement() {
		return increment;
	}

	/**
	 * Set step to increment order contract amount
	 * 
	 * @param increment
	 *            Step to increment order contract amount
	 */
	public void setIncrement(BigDecimal increment) {
		this.increment = increment;
	}

	/**
	 * 
	 * 
	 * @return max
	 */
	public BigDecimal getMax() {
		return max;
	}

	/**
	 * Set max order contract amount
	 * 
	 * @param max
	 *            Max order contract amount
	 */
	public void setMax(BigDecimal max) {
		this.max = max;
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
		// Rejects null and other types; subclass instances still pass this check.
		if (!(o instanceof BioOrderAmountSetting)) {
			return false;
		}
		// Inherited metadata is compared first, so differing metadata makes otherwise equal bounds
		// unequal.
		if (!super.equals(o)) {
			return false;
		}

		BioOrderAmountSetting that = (BioOrderAmountSetting) o;

		// compareTo ignores scale, so 10 and 10.00 match; a null only matches another null.
		if (min != null ? (that.min == null || min.compareTo(that.min) != 0) : that.min != null) {
			return false;
		}
		if (increment != null ? (that.increment == null || increment.compareTo(that.increment) != 0) : that.increment != null) {
			return false;
		}
		if (max != null ? (that.max == null || max.compareTo(that.max) != 0) : that.max != null) {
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
		int result = super.hashCode();
		// Each field folds in as result * 31 plus the hash of its value with trailing zeros
		// stripped, with 0 for null, in declaration order.
		result = prime * result + ((min != null) ? min.stripTrailingZeros().hashCode() : 0);
		result = prime * result + ((increment != null) ? increment.stripTrailingZeros().hashCode() : 0);
		result = prime * result + ((max != null) ? max.stripTrailingZeros().hashCode() : 0);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Null fields are skipped. Each field after min is preceded by a comma, so with min null
		// the text starts "<BioOrderAmountSetting(,increment=".
		StringBuilder sb = new StringBuilder();
		sb.append("<BioOrderAmountSetting(");

		if (min != null) {
			sb.append("min");
			sb.append("=");
			sb.append(objectToString(min));
		}
		if (increment != null) {
			sb.append(",");
			sb.append("increment");
			sb.append("=");
			sb.append(objectToString(increment));
		}
		if (max != null) {
			sb.append(",");
			sb.append("max");
			sb.append("=");
			sb.append(objectToString(max));
		}
		// Inherited metadata is appended after the own fields, read through getters.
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
		// originalLength is the hard limit for the final cut; length is the budget that shrinks as
		// text is added.
		int originalLength = length;
		// Limits of 3 or less return an empty string, so the cut below keeps at least one
		// character ahead of "...".
		if (length <= 3) {
			return "";
		}
		length++;

		StringBuilder sb = new StringBuilder();
		String str = "<BioOrderAmountSetting(";
		sb.append(str);
		// The budget shrinks by each literal written; a label step is its length plus one for "=".
		length -= str.length();

		if (min != null) {
			sb.append("min");
			sb.append("=");
			// 4 is the length of "min=".
			length -= 4;
			// objectToString gets the remaining budget, which can already be zero or negative.
			str = objectToString(min, length);
			sb.append(str);
			length -= str.length();
		}
		if (increment != null) {
			sb.append(",");
			// The comma is charged one unit before the label is charged.
			length -= 1;
			sb.append("increment");
			sb.append("=");
			length -= 10;
			str = objectToString(increment, length);
			sb.append(str);
			length -= str.length();
		}
		if (max != null) {
			sb.append(",");
			length -= 1;
			sb.append("max");
			sb.append("=");
			length -= 4;
			str = objectToString(max, length);
			sb.append(str);
			length -= str.length();
		}
		// Metadata fields are budgeted the same way, in the same order as the unbounded toString.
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

		// The cut is based on the real builder length. Example: toString(20) writes at least the
		// 23-character prefix "<BioOrderAmountSetting(", so the text is cut to 17 characters plus
		// "...", giving "<BioOrderAmountSe...".
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}

		return sb.toString();
	}

}
