/*
 * Holds a pattern string, an instrument string and five numeric values alongside the base
 * ProtocolMessage fields, and defines equality, hashing and text output over them. Values are set
 * one by one through setters or taken from another instance by the copy constructor. The same
 * seven fields appear in the copy constructor, equals, hashCode and both toString methods, so
 * adding a field means touching all five to keep them in agreement. toString shows every set
 * value, and toString(int) bounds the text length, ending a cut with "...".
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The DirectHandler annotation points at DirectInvocationHandlerTradePatternMessage; renaming
 * either class requires changing this reference.
 */
@DirectHandler(value = DirectInvocationHandlerTradePatternMessage.class)
public class TradePatternMessage extends ProtocolMessage {

	/**
	 * Fixed so Java serialization does not compute an identifier from the class shape; a different
	 * value breaks deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = 111000001883033696L;

	/**
	 * Pattern and instrument are the only nullable fields: equals handles null, hashCode maps it
	 * to 0, and both toString methods omit it.
	 */
	private String pattern;
	private String instrument;
	private long period;
	private int quality;
	private int magnitude;
	private long time;
	private int length;

	/**
	 * Strings start null and numbers zero, so an unfilled instance prints just the five numeric
	 * fields and any set base fields.
	 */
	public TradePatternMessage() {
	}

	/**
	 * Base fields are copied by super(object) before the local ones; string fields share
	 * references, which is harmless since String is immutable.
	 */
	public TradePatternMessage(final TradePatternMessage object) {
		super(object);
		this.pattern = object.pattern;
		this.instrument = object.instrument;
		this.period = object.period;
		this.quality = object.quality;
		this.magnitude = object.magnitude;
		this.time = object.time;
		this.length = object.length;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(final String pattern) {
		this.pattern = pattern;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(final String instrument) {
		this.instrument = instrument;
	}

	public long getPeriod() {
		return period;
	}

	public void setPeriod(final long period) {
		this.period = period;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(final int quality) {
		this.quality = quality;
	}

	public int getMagnitude() {
		return magnitude;
	}

	public void setMagnitude(final int magnitude) {
		this.magnitude = magnitude;
	}

	public long getTime() {
		return time;
	}

	public void setTime(final long time) {
		this.time = time;
	}

	public int getLength() {
		return length;
	}

	public void setLength(final int length) {
		this.length = length;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// Subclass instances pass instanceof too, and null fails it, so the later checks never see
		// null.
		if (!(o instanceof TradePatternMessage)) return false;
		// Differing base state makes the messages unequal even when all seven local fields match.
		if (!super.equals(o)) return false;

		TradePatternMessage that = (TradePatternMessage) o;

		// Null against null is equal; null against a value is not.
		if (pattern != null ? !pattern.equals(that.pattern) : that.pattern != null) return false;
		if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
		if (period != that.period) return false;
		if (quality != that.quality) return false;
		if (magnitude != that.magnitude) return false;
		if (time != that.time) return false;
		if (length != that.length) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		// Seeding with the base hash mirrors equals, which also demands equal base fields.
		int result = super.hashCode();
		result = prime * result + (pattern != null ? pattern.hashCode() : 0);
		result = prime * result + (instrument != null ? instrument.hashCode() : 0);
		result = prime * result + (int)(period ^ (period >>> 32));
		result = prime * result + quality;
		result = prime * result + magnitude;
		// The xor of high and low halves reduces the long to an int; e.g. time = 4294967296
		// (1L<<32) yields 4294967297, truncated to 1.
		result = prime * result + (int)(time ^ (time >>> 32));
		result = prime * result + length;
		return result;
	}

	@Override
	public String toString() {
		// Primitives cannot be null and are printed unconditionally; strings and base values are
		// added only when present.
		StringBuilder sb = new StringBuilder();
		sb.append("<TradePatternMessage(");
		if (pattern != null) {
			 sb.append("pattern"); sb.append("="); sb.append(objectToString(pattern));
		}
		if (instrument != null) {
			 sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
		}
		 sb.append(","); sb.append("period"); sb.append("="); sb.append(objectToString(period));
		 sb.append(","); sb.append("quality"); sb.append("="); sb.append(objectToString(quality));
		 sb.append(","); sb.append("magnitude"); sb.append("="); sb.append(objectToString(magnitude));
		 sb.append(","); sb.append("time"); sb.append("="); sb.append(objectToString(time));
		 sb.append(","); sb.append("length"); sb.append("="); sb.append(objectToString(length));
		if (getSynchRequestId() != null) {
			sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
		}
		if (getUserId() != null) {
			sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));
		}
		if (getRequestId() != null) {
			sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));
		}
		if (getAccountLoginId() != null) {
			sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));
		}
		if (getSourceNode() != null) {
			sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));
		}
		if (getSourceServiceType() != null) {
			sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));
		}
		if (getTimestamp() != null) {
			sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));
		}
		if (getCounter() != null) {
			sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}

	@Override
	public String toString(int length) {
		// Saved because the parameter is reused as the running budget.
		int originalLength = length;
		// Limits up to 3 return an empty string at once, which also keeps originalLength - 3 in
		// the final cut non-negative.
		if (length <= 3) return "";
		// The budget begins one over the limit and drops by each appended piece, e.g. 1 for a
		// comma and 7 for "period=".
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<TradePatternMessage(";
		sb.append(str);
		// The 21-character header is charged first; a limit of 30 leaves 31 - 21 = 10, and
		// "pattern=" then leaves 2 for the pattern value.
		length -= str.length();
		if (pattern != null) {
			sb.append("pattern"); sb.append("="); length-=8; str = objectToString(pattern, length); sb.append(str); length-=str.length();
		}
		if (instrument != null) {
			sb.append(","); length--; sb.append("instrument"); sb.append("="); length-=11; str = objectToString(instrument, length); sb.append(str); length-=str.length();
		}
		sb.append(","); length--; sb.append("period"); sb.append("="); length-=7; str = objectToString(period, length); sb.append(str); length-=str.length();
		sb.append(","); length--; sb.append("quality"); sb.append("="); length-=8; str = objectToString(quality, length); sb.append(str); length-=str.length();
		sb.append(","); length--; sb.append("magnitude"); sb.append("="); length-=10; str = objectToString(magnitude, length); sb.append(str); length-=str.length();
		sb.append(","); length--; sb.append("time"); sb.append("="); length-=5; str = objectToString(time, length); sb.append(str); length-=str.length();
		// this.length is the field; plain length is the budget parameter that shadows it.
		sb.append(","); length--; sb.append("length"); sb.append("="); length-=7; str = objectToString(this.length, length); sb.append(str); length-=str.length();
		if (getSynchRequestId() != null) {
			sb.append(","); length--; sb.append("synchRequestId"); sb.append("="); length-=15; str = objectToString(getSynchRequestId(), length); sb.append(str); length-=str.length();
		}
		if (getUserId() != null) {
			sb.append(","); length--; sb.append("userId"); sb.append("="); length-=7; str = objectToString(getUserId(), length); sb.append(str); length-=str.length();
		}
		if (getRequestId() != null) {
			sb.append(","); length--; sb.append("requestId"); sb.append("="); length-=10; str = objectToString(getRequestId(), length); sb.append(str); length-=str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(","); length--; sb.append("accountLoginId"); sb.append("="); length-=15; str = objectToString(getAccountLoginId(), length); sb.append(str); length-=str.length();
		}
		if (getSourceNode() != null) {
			sb.append(","); length--; sb.append("sourceNode"); sb.append("="); length-=11; str = objectToString(getSourceNode(), length); sb.append(str); length-=str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(","); length--; sb.append("sourceServiceType"); sb.append("="); length-=18; str = objectToString(getSourceServiceType(), length); sb.append(str); length-=str.length();
		}
		if (getTimestamp() != null) {
			sb.append(","); length--; sb.append("timestamp"); sb.append("="); length-=10; str = objectToString(getTimestamp(), length); sb.append(str); length-=str.length();
		}
		if (getCounter() != null) {
			sb.append(","); length--; sb.append("counter"); sb.append("="); length-=8; str = objectToString(getCounter(), length); sb.append(str); length-=str.length();
		}
		sb.append(")>");
		length -= 2;
		// The check uses the built text, so a too-long result is cut to originalLength - 3
		// characters plus "...", exactly originalLength in total; e.g. limit 15 keeps
		// "<TradePatte" followed by "...".
		if (sb.length() > originalLength) { sb.setLength(originalLength - 3); sb.append("...");};
		return sb.toString();
	}

}
