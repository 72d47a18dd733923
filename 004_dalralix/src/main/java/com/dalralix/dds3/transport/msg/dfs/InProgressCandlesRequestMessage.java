/*
 * Holds a request made of three selector sets (instrument names, offer sides, candle periods) plus
 * a nullable Long and a nullable Boolean, on top of the header fields read through the inherited
 * getters. The copy constructor builds new sets, while the setters and getters hand out the live
 * references. equals and hashCode both cover the same five fields and defer to the superclass
 * first, so the two stay consistent. Both toString forms write every non-null field and then the
 * inherited header fields; the bounded form threads a shrinking character budget through
 * objectToString and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.CandlePeriod;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerInProgressCandlesRequestMessage.class)
public class InProgressCandlesRequestMessage extends AbstractDFSMessage {

	private static final long serialVersionUID = 111000000821537449L;

	/**
	 * Each set starts empty rather than null, but a setter can still store null here; equals,
	 * hashCode and both toString methods test for null before touching any field.
	 */
	private Set<String> instrumentNames = new HashSet<String>();
	private Set<OfferSide> offerSides = new HashSet<OfferSide>();
	private Set<CandlePeriod> periods = new HashSet<CandlePeriod>();
	/**
	 * These wrappers start as null, and a null value is left out of both string forms and counts
	 * as 0 in hashCode.
	 */
	private Long tillTime;
	private Boolean providePreviousClose;

	public InProgressCandlesRequestMessage() {
	}

	/**
	 * Builds a new HashSet for each non-null source set, so adding to or removing from one
	 * message's sets does not change the other's, although the elements themselves are shared.
	 * When a source set is null, this copy keeps the empty set from its field initializer instead
	 * of becoming null.
	 */
	public InProgressCandlesRequestMessage(InProgressCandlesRequestMessage objectToCopy) {
		super(objectToCopy);
		if (objectToCopy.instrumentNames != null) {
			this.instrumentNames = new HashSet<String>();
			this.instrumentNames.addAll(objectToCopy.instrumentNames);
		}
		if (objectToCopy.offerSides != null) {
			this.offerSides = new HashSet<OfferSide>();
			this.offerSides.addAll(objectToCopy.offerSides);
		}
		if (objectToCopy.periods != null) {
			this.periods = new HashSet<CandlePeriod>();
			this.periods.addAll(objectToCopy.periods);
		}
		// Long and Boolean are immutable, so sharing the same reference leaves the two messages
		// independent.
		this.tillTime = objectToCopy.tillTime;
		this.providePreviousClose = objectToCopy.providePreviousClose;
	}

	public Set<String> getInstrumentNames() {
		return instrumentNames;
	}

	/**
	 * Stores the caller's set itself, so later changes the caller makes to that set show up in
	 * this message and in its equals and hashCode results.
	 */
	public void setInstrumentNames(Set<String> instrumentNames) {
		this.instrumentNames = instrumentNames;
	}

	public Set<OfferSide> getOfferSides() {
		return offerSides;
	}

	public void setOfferSides(Set<OfferSide> offerSides) {
		this.offerSides = offerSides;
	}

	public Set<CandlePeriod> getPeriods() {
		return periods;
	}

	public void setPeriods(Set<CandlePeriod> periods) {
		this.periods = periods;
	}

	public Long getTillTime() {
		return tillTime;
	}

	public void setTillTime(Long tillTime) {
		this.tillTime = tillTime;
	}

	public Boolean getProvidePreviousClose() {
		return providePreviousClose;
	}

	public void setProvidePreviousClose(Boolean providePreviousClose) {
		this.providePreviousClose = providePreviousClose;
	}

	/**
	 * Returns true at once for the same instance. Otherwise the other object must be this type and
	 * pass the superclass comparison, and then each field must match. Two nulls count as equal,
	 * while null against an empty set does not. Set equality ignores element order.
	 */
	@Override
	public boolean equals(Object another) {
		if (this == another) {
			return true;
		}
		if (!(another instanceof InProgressCandlesRequestMessage)) {
			return false;
		}
		if (!super.equals(another)) {
			return false;
		}
		InProgressCandlesRequestMessage objectToCompare = (InProgressCandlesRequestMessage) another;
		if (this.instrumentNames != null
				? !this.instrumentNames.equals(objectToCompare.instrumentNames)
				: objectToCompare.instrumentNames != null) {
			return false;
		}
		if (this.offerSides != null
				? !this.offerSides.equals(objectToCompare.offerSides)
				: objectToCompare.offerSides != null) {
			return false;
		}
		if (this.periods != null
				? !this.periods.equals(objectToCompare.periods)
				: objectToCompare.periods != null) {
			return false;
		}
		if (this.tillTime != null
				? !this.tillTime.equals(objectToCompare.tillTime)
				: objectToCompare.tillTime != null) {
			return false;
		}
		if (this.providePreviousClose != null
				? !this.providePreviousClose.equals(objectToCompare.providePreviousClose)
				: objectToCompare.providePreviousClose != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Starts from the superclass hash and folds in each field as 31 * h + fieldHash, with null
		// counting as 0, in the same field order equals checks. Set.hashCode is the sum of the
		// element hashes, so two sets holding the same elements in a different iteration order
		// give the same value.
		int hashCode = super.hashCode();
		hashCode = 31 * hashCode + (this.instrumentNames == null ? 0 : this.instrumentNames.hashCode());
		hashCode = 31 * hashCode + (this.offerSides == null ? 0 : this.offerSides.hashCode());
		hashCode = 31 * hashCode + (this.periods == null ? 0 : this.periods.hashCode());
		hashCode = 31 * hashCode + (this.tillTime == null ? 0 : this.tillTime.hashCode());
		hashCode = 31 * hashCode + (this.providePreviousClose == null ? 0 : this.providePreviousClose.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		// Builds "<InProgressCandlesRequestMessage(" followed by name=value pairs for the non-null
		// fields and then ")>". Each field after instrumentNames is written with a leading comma.
		StringBuilder sb = new StringBuilder();
		sb.append("<InProgressCandlesRequestMessage(");
		if (this.instrumentNames != null) {
			sb.append("instrumentNames");
			sb.append("=");
			sb.append(objectToString(this.instrumentNames));
		}
		if (this.offerSides != null) {
			sb.append(",");
			sb.append("offerSides");
			sb.append("=");
			sb.append(objectToString(this.offerSides));
		}
		if (this.periods != null) {
			sb.append(",");
			sb.append("periods");
			sb.append("=");
			sb.append(objectToString(this.periods));
		}
		if (this.tillTime != null) {
			sb.append(",");
			sb.append("tillTime");
			sb.append("=");
			sb.append(objectToString(this.tillTime));
		}
		if (this.providePreviousClose != null) {
			sb.append(",");
			sb.append("providePreviousClose");
			sb.append("=");
			sb.append(objectToString(this.providePreviousClose));
		}
		// The remaining pairs come from the inherited getters and are appended in a fixed order
		// after this class's own fields.
		if (getUserName() != null) {
			sb.append(",");
			sb.append("userName");
			sb.append("=");
			sb.append(objectToString(getUserName()));
		}
		if (getSessionId() != null) {
			sb.append(",");
			sb.append("sessionId");
			sb.append("=");
			sb.append(objectToString(getSessionId()));
		}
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
	public String toString(int maxLength) {
		// Keeps the requested length for the final cut. Any request of 3 or less returns an empty
		// string, which also keeps the later originalLength - 3 from going negative in setLength.
		int originalLength = maxLength;
		if (maxLength <= 3) {
			return "";
		}
		maxLength++;
		StringBuilder sb = new StringBuilder();
		String part;
		String className = "<InProgressCandlesRequestMessage(";
		sb.append(className);
		// The budget is reduced by every literal the method appends. For example, maxLength 100
		// becomes 101, minus 33 for the class-name prefix gives 68, and minus 16 for
		// "instrumentNames=" leaves 52 for the set's own text.
		maxLength -= className.length();
		if (this.instrumentNames != null) {
			sb.append("instrumentNames");
			sb.append("=");

			maxLength -= "instrumentNames".length() + 1;
			// objectToString receives the budget still left at this point, and the length of
			// whatever it returns is then subtracted, so each later field gets a smaller
			// allowance.
			part = objectToString(this.instrumentNames, maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (this.offerSides != null) {
			sb.append(",");
			maxLength--;

			sb.append("offerSides");
			sb.append("=");

			maxLength -= "offerSides".length() + 1;
			part = objectToString(this.offerSides, maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (this.periods != null) {
			sb.append(",");
			maxLength--;

			sb.append("periods");
			sb.append("=");

			maxLength -= "periods".length() + 1;
			part = objectToString(this.periods, maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (this.tillTime != null) {
			sb.append(",");
			maxLength--;

			sb.append("tillTime");
			sb.append("=");

			maxLength -= "tillTime".length() + 1;
			part = objectToString(this.tillTime, maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (this.providePreviousClose != null) {
			sb.append(",");
			maxLength--;

			sb.append("providePreviousClose");
			sb.append("=");

			maxLength -= "providePreviousClose".length() + 1;
			part = objectToString(this.providePreviousClose, maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (getUserName() != null) {
			sb.append(",");
			maxLength--;

			sb.append("userName");
			sb.append("=");

			maxLength -= "userName".length() + 1;
			part = objectToString(getUserName(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (getSessionId() != null) {
			sb.append(",");
			maxLength--;

			sb.append("sessionId");
			sb.append("=");

			maxLength -= "sessionId".length() + 1;
			part = objectToString(getSessionId(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			maxLength--;

			sb.append("synchRequestId");
			sb.append("=");

			maxLength -= "synchRequestId".length() + 1;
			part = objectToString(getSynchRequestId(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			maxLength--;

			sb.append("userId");
			sb.append("=");

			maxLength -= "userId".length() + 1;
			part = objectToString(getUserId(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			maxLength--;

			sb.append("requestId");
			sb.append("=");

			maxLength -= "requestId".length() + 1;
			part = objectToString(getRequestId(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			maxLength--;

			sb.append("accountLoginId");
			sb.append("=");

			maxLength -= "accountLoginId".length() + 1;
			part = objectToString(getAccountLoginId(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}

		if (getSourceNode() != null) {
			sb.append(",");
			maxLength--;

			sb.append("sourceNode");
			sb.append("=");

			maxLength -= "sourceNode".length() + 1;
			part = objectToString(getSourceNode(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}

		if (getSourceServiceType() != null) {
			sb.append(",");
			maxLength--;

			sb.append("sourceServiceType");
			sb.append("=");

			maxLength -= "sourceServiceType".length() + 1;
			part = objectToString(getSourceServiceType(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}

		if (getTimestamp() != null) {
			sb.append(",");
			maxLength--;

			sb.append("timestamp");
			sb.append("=");

			maxLength -= "timestamp".length() + 1;
			part = objectToString(getTimestamp(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}

		if (getCounter() != null) {
			sb.append(",");
			maxLength--;

			sb.append("counter");
			sb.append("=");

			maxLength -= "counter".length() + 1;
			part = objectToString(getCounter(), maxLength);
			sb.append(part);
			maxLength -= part.length();
		}

		sb.append(")>");
		maxLength -= 2;

		// truncate to the requested length, ending with "..."
		if (sb.length() > originalLength) {
			// If the built text is longer than requested, it is cut to exactly the requested
			// length. For example, with 20 requested, the 33-character prefix alone already
			// exceeds the limit, so the text is cut to 17 characters and "..." is appended, giving
			// 20.
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
