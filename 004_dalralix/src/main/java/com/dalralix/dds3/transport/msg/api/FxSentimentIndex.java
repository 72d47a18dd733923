/*
 * Carries a sentiment reading for a currency pair: a time plus short and long figures, alongside
 * the request metadata inherited from ProtocolMessage. The pair is stored as two currency fields.
 * A transient instrument string of the form primary/secondary is built from them on first access
 * and cached until either currency setter clears it. equals and hashCode combine the superclass
 * result with the derived instrument and all own fields. Both toString variants print only
 * non-null fields, and the one taking a length trims its output to that length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerFxSentimentIndex.class)
public class FxSentimentIndex extends ProtocolMessage {

	private static final long serialVersionUID = 110999998861218511L;

	/**
	 * Derived cache of primaryCurrency + "/" + secondaryCurrency; being transient it is not
	 * serialized, so it is null after deserialization and getInstrument rebuilds it.
	 */
	private transient String instrument;

	/**
	 * Package-private, so code in this package that assigns these fields directly bypasses the
	 * setters and leaves a previously cached instrument stale.
	 */
	String primaryCurrency;
	String secondaryCurrency;

	/**
	 * Kept as wrapper types so each can be null; a null value is left out of both toString outputs
	 * and compared null-aware in equals.
	 */
	private java.lang.Long time;
	private java.lang.Double shorts;
	private java.lang.Double longs;

	/**
	 * Constructor
	 */
	public FxSentimentIndex() {
	}

	/**
	 * Copies every field reference, including the cached instrument, so the copy starts with the
	 * same derived string as the source.
	 */
	public FxSentimentIndex(FxSentimentIndex object) {
		super(object);
		this.instrument = object.instrument;
		this.primaryCurrency = object.primaryCurrency;
		this.secondaryCurrency = object.secondaryCurrency;
		this.time = object.time;
		this.shorts = object.shorts;
		this.longs = object.longs;
	}

	/**
	 * Getter for primaryCurrency field.
	 * @return the primaryCurrency
	 */
	public String getPrimaryCurrency() {
		return primaryCurrency;
	}

	/**
	 * Getter for secondaryCurrency field.
	 * @return the secondaryCurrency
	 */
	public String getSecondaryCurrency() {
		return secondaryCurrency;
	}

	/**
	 * Getter for time field.
	 * @return the time
	 */
	public Long getTime() {
		return time;
	}

	/**
	 * Setter for time field.
	 * @param time the time
	 */
	public void setTime(Long time) {
		this.time = time;
	}

	/**
	 * Getter for shorts field.
	 * @return the shorts
	 */
	public Double getShorts() {
		return shorts;
	}

	/**
	 * Setter for shorts field.
	 * @param shorts the shorts
	 */
	public void setShorts(Double shorts) {
		this.shorts = shorts;
	}

	/**
	 * Getter for longs field.
	 * @return the longs
	 */
	public Double getLongs() {
		return longs;
	}

	/**
	 * Setter for longs field.
	 * @param longs the longs
	 */
	public void setLongs(Double longs) {
		this.longs = longs;
	}

	/**
	 * Getter for instrument field, built lazily from both currencies.
	 * @return the instrument
	 */
	public String getInstrument() {

		// The string is built only when the cache is empty. With "EUR" and "USD" the result is
		// "EUR/USD", and a missing currency becomes the text null, as in "EUR/null", so the result
		// is never null.
		if (instrument == null) {
			instrument = primaryCurrency + "/" + secondaryCurrency;
		}
		return instrument;
	}


	/**
	 * Setter for primaryCurrency field; resets the cached instrument.
	 * @param primaryCurrency the primaryCurrency
	 */
	public void setPrimaryCurrency(String primaryCurrency) {
		this.primaryCurrency = primaryCurrency;
		// Clearing the cache here keeps getInstrument consistent with the new currency.
		this.instrument = null;
	}

	/**
	 * Setter for secondaryCurrency field; resets the cached instrument.
	 * @param secondaryCurrency the secondaryCurrency
	 */
	public void setSecondaryCurrency(String secondaryCurrency) {
		this.secondaryCurrency = secondaryCurrency;
		this.instrument = null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The instanceof test also rejects null, and super.equals must agree before any own field
		// is compared.
		if (!(o instanceof FxSentimentIndex))
			return false;
		if (!super.equals(o))
			return false;

		FxSentimentIndex that = (FxSentimentIndex) o;

		// getInstrument never returns null, so this call needs no null check; it also fills the
		// cache on both objects as a side effect.
		if (!getInstrument().equals(that.getInstrument()))
			return false;
		if (primaryCurrency != null ? !primaryCurrency.equals(that.primaryCurrency) : that.primaryCurrency != null)
			return false;
		if (secondaryCurrency != null ? !secondaryCurrency.equals(that.secondaryCurrency) : that.secondaryCurrency != null)
			return false;
		if (time != null ? !time.equals(that.time) : that.time != null)
			return false;
		if (shorts != null ? !shorts.equals(that.shorts) : that.shorts != null)
			return false;
		if (longs != null ? !longs.equals(that.longs) : that.longs != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Uses the same fields as equals, so equal objects hash alike; calling getInstrument here
		// may also fill the cache.
		result = 31 * result + getInstrument().hashCode();
		result = 31 * result + (primaryCurrency != null ? primaryCurrency.hashCode() : 0);
		result = 31 * result + (secondaryCurrency != null ? secondaryCurrency.hashCode() : 0);
		result = 31 * result + (time != null ? time.hashCode() : 0);
		result = 31 * result + (shorts != null ? shorts.hashCode() : 0);
		result = 31 * result + (longs != null ? longs.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("<FxSentimentIndex(");
		// Reads the field rather than getInstrument, so the instrument appears only if it has
		// already been cached, and printing never fills the cache.
		if (instrument != null) {
			sb.append("instrument");
			sb.append("=");
			sb.append(objectToString(instrument));
		}

		if (primaryCurrency != null) {
			sb.append(",");
			sb.append("primaryCurrency");
			sb.append("=");
			sb.append(objectToString(primaryCurrency));
		}

		if (secondaryCurrency != null) {
			sb.append(",");
			sb.append("secondaryCurrency");
			sb.append("=");
			sb.append(objectToString(secondaryCurrency));
		}

		if (time != null) {
			sb.append(",");
			sb.append("time");
			sb.append("=");
			sb.append(objectToString(time));
		}

		if (shorts != null) {
			sb.append(",");
			sb.append("shorts");
			sb.append("=");
			sb.append(objectToString(shorts));
		}

		if (longs != null) {
			sb.append(",");
			sb.append("longs");
			sb.append("=");
			sb.append(objectToString(longs));
		}

		// The remaining entries come from the inherited ProtocolMessage getters, each printed only
		// when non-null.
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

	public String toString(int maxLen) {
		final int originalLen = maxLen;
		// result serves as the return value for tiny budgets and then holds each value text just
		// appended, whose length is subtracted from the budget.
		String result = "";
		// Budgets of 3 or less return an empty string, which also keeps the later setLength
		// argument, originalLen - 3, at least 1.
		if (maxLen <= 3) {
			return result;
		}
		maxLen = maxLen + 1;
	    StringBuilder sb = new StringBuilder();
	    result = "<FxSentimentIndex(";
	    sb.append(result);
	    // The running budget drops by the 18 characters of the prefix. Each field below then
	    // subtracts its name length plus one for '=' (10 for instrument, 15 for primaryCurrency,
	    // and so on), one for its leading comma, and the length of its value text. What remains is
	    // the budget objectToString receives for the next value.
	    maxLen = maxLen - result.length();
		if (instrument != null) {
			sb.append("instrument");
			sb.append("=");
			maxLen = maxLen - 10 - 1;
			result = objectToString(instrument, maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (primaryCurrency != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("primaryCurrency");
			sb.append("=");
			maxLen = maxLen - 15 - 1;
			result = objectToString(primaryCurrency, maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (secondaryCurrency != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("secondaryCurrency");
			sb.append("=");
			maxLen = maxLen - 17 - 1;
			result = objectToString(secondaryCurrency, maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (time != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("time");
			sb.append("=");
			maxLen = maxLen - 4 - 1;
			result = objectToString(time, maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (shorts != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("shorts");
			sb.append("=");
			maxLen = maxLen - 6 - 1;
			result = objectToString(shorts, maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (longs != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("longs");
			sb.append("=");
			maxLen = maxLen - 5 - 1;
			result = objectToString(longs, maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getSynchRequestId() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("synchRequestId");
			sb.append("=");
			maxLen = maxLen - 14 - 1;
			result = objectToString(getSynchRequestId(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getUserId() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("userId");
			sb.append("=");
			maxLen = maxLen - 6 - 1;
			result = objectToString(getUserId(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getRequestId() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("requestId");
			sb.append("=");
			maxLen = maxLen - 9 - 1;
			result = objectToString(getRequestId(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getAccountLoginId() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("accountLoginId");
			sb.append("=");
			maxLen = maxLen - 14 - 1;
			result = objectToString(getAccountLoginId(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getSourceNode() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("sourceNode");
			sb.append("=");
			maxLen = maxLen - 10 - 1;
			result = objectToString(getSourceNode(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getSourceServiceType() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("sourceServiceType");
			sb.append("=");
			maxLen = maxLen - 17 - 1;
			result = objectToString(getSourceServiceType(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getTimestamp() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("timestamp");
			sb.append("=");
			maxLen = maxLen - 9 - 1;
			result = objectToString(getTimestamp(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}

		if (getCounter() != null) {
			sb.append(",");
			maxLen = maxLen - 1;
			sb.append("counter");
			sb.append("=");
			maxLen = maxLen - 7 - 1;
			result = objectToString(getCounter(), maxLen);
			sb.append(result);
			maxLen = maxLen - result.length();
		}




	    sb.append(")>");
		maxLen = maxLen - 2;
		// The cut depends only on originalLen, not on the running budget: longer output is
		// truncated to originalLen - 3 characters plus "...", so the result is exactly originalLen
		// long. With maxLen 4 the prefix alone is longer, giving "<...".
		if (sb.length() > originalLen) {
			sb.setLength(originalLen - 3);
			sb.append("...");
		}
		return sb.toString();

	}
}
