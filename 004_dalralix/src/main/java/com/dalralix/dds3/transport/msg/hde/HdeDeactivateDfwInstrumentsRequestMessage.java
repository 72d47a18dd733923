/*
 * Holds a request that carries a destination, an instance string and a set of integer instrument
 * ids, on top of the header values kept by ProtocolMessage, such as request id, user id and
 * timestamp. The full constructor sets each value through its setter. The copy constructor
 * duplicates another message and gives the copy its own id set. Equality and hash codes combine
 * the superclass result with the three local fields. Both toString forms list the local fields
 * first and then the inherited header values.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation names the handler class tied to this message type; because the class extends
 * ProtocolMessage, the request id and the other header values live in the superclass.
 */
@DirectHandler(value = DirectInvocationHandlerHdeDeactivateDfwInstrumentsRequestMessage.class)
public class HdeDeactivateDfwInstrumentsRequestMessage extends ProtocolMessage {
	private static final long serialVersionUID = 110999998700617345L;

	private HdeDestination destination;
	private String instance;
	/**
	 * Starts as an empty set, so instances made by the protected constructor already have a set; a
	 * constructor argument or setter call replaces it, and passing null leaves the field null.
	 */
	private Set<Integer> instrumentIds = new HashSet<Integer>();

	/**
	 * The request id is stored in the superclass before the local fields. The id set is stored as
	 * given, not copied, so later changes the caller makes to it show up in this message.
	 */
	public HdeDeactivateDfwInstrumentsRequestMessage(String requestId, HdeDestination destination, String instance, Set<Integer> instrumentIds) {
		setRequestId(requestId);
		setDestination(destination);
		setInstance(instance);
		setInstrumentIds(instrumentIds);
	}

	/**
	 * Leaves destination and instance null and instrumentIds as the empty set from its
	 * initializer.
	 */
	protected HdeDeactivateDfwInstrumentsRequestMessage() {
	}

	/**
	 * Destination and instance references are shared with the source. instrumentIds gets a fresh
	 * HashSet, so adding or removing ids on one message leaves the other alone. If the source set
	 * is null, the copy keeps the empty set from the field initializer rather than null.
	 */
	public HdeDeactivateDfwInstrumentsRequestMessage(HdeDeactivateDfwInstrumentsRequestMessage object) {
		super(object);
		this.destination = object.destination;
		this.instance = object.instance;
		if (object.instrumentIds != null) {
			this.instrumentIds = new HashSet<Integer>();
			this.instrumentIds.addAll(object.instrumentIds);
		}
	}

	public HdeDestination getDestination() {
		return destination;
	}

	public void setDestination(HdeDestination destination) {
		this.destination = destination;
	}

	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	/**
	 * Returns the live set, not a copy, so edits made through it change what equals and hashCode
	 * report for this message.
	 */
	public Set<Integer> getInstrumentIds() {
		return instrumentIds;
	}

	public void setInstrumentIds(Set<Integer> instrumentIds) {
		this.instrumentIds = instrumentIds;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof lets a subclass instance pass this check. Superclass equality must also hold
		// before the local fields are compared, and each comparison is null-safe, so two nulls
		// count as equal.
		if (!(o instanceof HdeDeactivateDfwInstrumentsRequestMessage)) return false;
		if (!super.equals(o)) return false;
		HdeDeactivateDfwInstrumentsRequestMessage that = (HdeDeactivateDfwInstrumentsRequestMessage) o;
		if (destination != null ? !destination.equals(that.destination) : that.destination != null) return false;
		if (instance != null ? !instance.equals(that.instance) : that.instance != null) return false;
		if (instrumentIds != null ? !instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the superclass hash and folds in each field in the same order equals checks
		// them, using 0 for null. With all three fields null the result is 31*31*31 = 29791 times
		// the superclass hash, with int overflow wrapping.
		int result = super.hashCode();
		result = prime * result + ((destination != null) ? destination.hashCode() : 0);
		result = prime * result + ((instance != null) ? instance.hashCode() : 0);
		result = prime * result + ((instrumentIds != null) ? instrumentIds.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<HdeDeactivateDfwInstrumentsRequestMessage(");
		// The first field is written with no leading comma, every later present field adds a comma
		// first, and null fields are skipped entirely.
		if (destination != null) {
			sb.append("destination");
			sb.append("=");
			sb.append(objectToString(destination));
		}
		if (instance != null) {
			sb.append(",");
			sb.append("instance");
			sb.append("=");
			sb.append(objectToString(instance));
		}
		if (instrumentIds != null) {
			sb.append(",");
			sb.append("instrumentIds");
			sb.append("=");
			sb.append(objectToString(instrumentIds));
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

	/**
	 * Renders the same text as toString() but under a cap. A limit of 3 or less gives an empty
	 * string. A result longer than the limit is cut to limit minus 3 characters plus "...", so its
	 * length then equals the limit.
	 */
	public String toString(int length) {
		int originalLength = length;
		String str = null;
		if (length <= 3) {
			return "";
		}
		// length becomes the budget handed to each objectToString call. It starts one above the
		// limit and shrinks by each label, comma and rendered value: for a limit of 50, the
		// 43-character header leaves 51 - 43 = 8.
		length += 1;
		StringBuilder sb = new StringBuilder();
		str = "<HdeDeactivateDfwInstrumentsRequestMessage(";
		sb.append(str);
		length -= str.length();
		if (destination != null) {
			sb.append("destination");
			sb.append("=");
			// 12 covers "destination=". Each later block subtracts its label plus the equals sign,
			// and 1 more for its comma.
			length -= 12;
			str = objectToString(destination, length);
			sb.append(str);
			length -= str.length();
		}
		if (instance != null) {
			sb.append(",");
			length -= 1;
			sb.append("instance");
			sb.append("=");
			length -= 9;
			str = objectToString(instance, length);
			sb.append(str);
			length -= str.length();
		}
		if (instrumentIds != null) {
			sb.append(",");
			length -= 1;
			sb.append("instrumentIds");
			sb.append("=");
			length -= 14;
			str = objectToString(instrumentIds, length);
			sb.append(str);
			length -= str.length();
		}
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
		// The cut is based on the real builder length, not the running budget, so the output never
		// exceeds the limit. The guard at the top keeps originalLength - 3 at 1 or more, so
		// setLength never gets a negative value.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
