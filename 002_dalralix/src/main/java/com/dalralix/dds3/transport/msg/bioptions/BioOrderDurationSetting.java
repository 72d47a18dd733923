/*
 * Carries order duration bounds, a minimum and a maximum held as BigDecimal, as a protocol message
 * together with the request metadata inherited from ProtocolMessage. Values come from setters or
 * the copy constructor. equals compares the bounds by numeric value, and hashCode strips trailing
 * zeros so values that compare equal also hash alike. Two toString forms list the non-null fields,
 * and the bounded form cuts its text to a caller's length with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Binary options order duration settings
 */
@DirectHandler(DirectInvocationHandlerBioOrderDurationSetting.class)
public class BioOrderDurationSetting extends ProtocolMessage {

	/**
	 * Fixed serialization identity; altering it stops streams written with the old value from
	 * deserializing.
	 */
	private static final long serialVersionUID = 111000000227225785L;

	/**
	 * Either bound may be null; equals, hashCode and toString all treat null as absent.
	 */
	private BigDecimal min;
	private BigDecimal max;

	public BioOrderDurationSetting() {
		super();
	}

	/**
	 * Copies references, with super(object) handling the inherited metadata; setting a bound on
	 * one copy leaves the other unchanged.
	 */
	public BioOrderDurationSetting(BioOrderDurationSetting object) {
		super(object);
		this.min = object.min;
		this.max = object.max;
	}

	/**
	 * Get min order duration
	 * 
	 * @return min
	 */
	public BigDecimal getMin() {
		return min;
	}

	/**
	 * Set min order duration
	 * 
	 * @param min
	 *            Min order duration
	 */
	public void setMin(BigDecimal min) {
		this.min = min;
	}

	/**
	 * Get max order duration
	 * 
	 * @return max
	 */
	public BigDecimal getMax() {
		return max;
	}

	/**
	 * Set max order duration
	 * 
	 * @param max
	 *            Max order duration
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
		// Rejects null and other types while letting subclass instances through.
		if (!(o instanceof BioOrderDurationSetting)) {
			return false;
		}
		// Inherited metadata must match before the bounds are checked.
		if (!super.equals(o)) {
			return false;
		}

		BioOrderDurationSetting that = (BioOrderDurationSetting) o;

		// compareTo ignores scale, so 30 and 30.0 are equal bounds; null equals only null.
		if (min != null ? (that.min == null || min.compareTo(that.min) != 0) : that.min != null) {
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
		// Trailing zeros are stripped so 30 and 30.0, equal under compareTo, give the same hash,
		// which keeps hashCode consistent with equals; null contributes 0.
		result = prime * result + ((min != null) ? min.stripTrailingZeros().hashCode() : 0);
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
		// Only non-null values are printed. Fields after min carry a leading comma, so with min
		// null the text starts "<BioOrderDurationSetting(,max=".
		StringBuilder sb = new StringBuilder();
		sb.append("<BioOrderDurationSetting(");

		if (min != null) {
			sb.append("min");
			sb.append("=");
			sb.append(objectToString(min));
		}
		if (max != null) {
			sb.append(",");
			sb.append("max");
			sb.append("=");
			sb.append(objectToString(max));
		}
		// Inherited metadata follows the two bounds, read through getters.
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
		// originalLength is kept for the final cut, while length is the running budget.
		int originalLength = length;
		// Limits of 3 or less return an empty string, so any cut below keeps at least one
		// character before "...".
		if (length <= 3) {
			return "";
		}
		length++;

		StringBuilder sb = new StringBuilder();
		String str = "<BioOrderDurationSetting(";
		sb.append(str);
		// Each literal written reduces the budget; a label step counts the label plus "=".
		length -= str.length();

		if (min != null) {
			sb.append("min");
			sb.append("=");
			// 4 is the length of "min=".
			length -= 4;
			// objectToString receives the remaining budget, which may be zero or negative by this
			// point.
			str = objectToString(min, length);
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
		// Metadata fields use the same budget steps and order as the unbounded toString.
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

		// The cut uses the builder's real length. Example: toString(12) starts with the
		// 25-character prefix "<BioOrderDurationSetting(", so the text is cut to 9 characters plus
		// "...", giving "<BioOrder...".
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}

		return sb.toString();
	}

}
