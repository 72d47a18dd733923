/*
 * Carries a three-level map from instrument name to offer side to candle period to a
 * CandleDataMessage, on top of the header fields read through the inherited getters. The copy
 * constructor copies only the outermost map level. equals and hashCode defer to the superclass and
 * then compare or fold the whole nested map. Both toString forms write the map and the non-null
 * header fields, and the bounded form shrinks a character budget per field and then cuts the
 * result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.CandlePeriod;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerInProgressCandlesResponseMessage.class)
public class InProgressCandlesResponseMessage extends AbstractDFSMessage {

	private static final long serialVersionUID = 110999999118260853L;

	/**
	 * Starts as an empty map, but the setter can replace it with null; every method that reads it
	 * checks for null first.
	 */
	private Map<String, Map<OfferSide, Map<CandlePeriod, CandleDataMessage>>> response = new HashMap<String, Map<OfferSide, Map<CandlePeriod, CandleDataMessage>>>();

	public InProgressCandlesResponseMessage() {
	}

	/**
	 * putAll copies only the outer entries. The inner offer-side and period maps, and the
	 * CandleDataMessage values, are the same objects in both messages, so changing an inner map
	 * through the copy also changes the original. A null source map leaves this copy with its
	 * initial empty map.
	 */
	public InProgressCandlesResponseMessage(InProgressCandlesResponseMessage objectToCopy) {
		super(objectToCopy);
		if (objectToCopy.response != null) {
			this.response = new HashMap<String, Map<OfferSide, Map<CandlePeriod, CandleDataMessage>>>();
			this.response.putAll(objectToCopy.response);
		}
	}

	public Map<String, Map<OfferSide, Map<CandlePeriod, CandleDataMessage>>> getResponse() {
		return response;
	}

	/**
	 * Keeps the caller's map reference without copying it.
	 */
	public void setResponse(Map<String, Map<OfferSide, Map<CandlePeriod, CandleDataMessage>>> response) {
		this.response = response;
	}

	/**
	 * After the identity, type and superclass checks, the maps are compared with Map.equals, which
	 * recurses into the inner maps and uses the equals of CandleDataMessage for the values. Two
	 * null maps count as equal.
	 */
	@Override
	public boolean equals(Object another) {
		if (this == another) {
			return true;
		}
		if (!(another instanceof InProgressCandlesResponseMessage)) {
			return false;
		}
		if (!super.equals(another)) {
			return false;
		}
		InProgressCandlesResponseMessage objectToCompare = (InProgressCandlesResponseMessage) another;
		if (this.response != null
				? !this.response.equals(objectToCompare.response)
				: objectToCompare.response != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Map.hashCode sums its entry hashes, so the result does not depend on iteration order. A
		// null map counts as 0.
		int hashCode = super.hashCode();
		hashCode = 31 * hashCode + (this.response == null ? 0 : this.response.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		// The response map comes first without a leading comma, followed by the non-null inherited
		// header fields, each preceded by a comma.
		StringBuilder sb = new StringBuilder();
		sb.append("<InProgressCandlesResponseMessage(");
		if (this.response != null) {
			sb.append("response");
			sb.append("=");
			sb.append(objectToString(this.response));
		}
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
		int originalLength = maxLength;
		if (maxLength <= 3) {
			return "";
		}
		maxLength++;
		StringBuilder sb = new StringBuilder();
		String part;
		String className = "<InProgressCandlesResponseMessage(";
		sb.append(className);
		// For example, maxLength 50 becomes 51, minus 34 for "<InProgressCandlesResponseMessage("
		// gives 17, and minus 9 for "response=" leaves 8 characters for the whole nested map's
		// text.
		maxLength -= className.length();
		if (this.response != null) {
			sb.append("response");
			sb.append("=");

			maxLength -= "response".length() + 1;
			part = objectToString(this.response, maxLength);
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
			// When the result is longer than the requested length, it is cut back to that length
			// minus 3 and then "..." is appended, so the returned string is exactly the requested
			// length.
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
