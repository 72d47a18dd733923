/*
 * Holds a protocol message whose only own field is a set of strings, alongside the state inherited
 * from ProtocolMessage. The copy constructor rebuilds that set, and equals and hashCode combine it
 * with the inherited comparison and hash. toString lists the set followed by every non-null
 * inherited field. toString(int) builds the same text against a shrinking budget and clips
 * anything longer than the request to that size, ending in "...".
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadTickerChangeRequestMessage.class)
public class DownloadTickerChangeRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000290499737L;

	/**
	 * Starts as an empty HashSet, so a freshly built message carries no null set unless setIsins
	 * stores one.
	 */
	private Set<String> isins = new HashSet<String>();

	public DownloadTickerChangeRequestMessage() {
	}

	/**
	 * Create copy of instance.
	 * 
	 * @param object - object for copying
	 */
	public DownloadTickerChangeRequestMessage(final DownloadTickerChangeRequestMessage object) {
		super(object);

		// The set is rebuilt as a new HashSet, so later changes to either message's set stay
		// separate; a null source set leaves the copy with its initial empty set.
		if(object.isins != null) {
			this.isins = new HashSet<String>();
			this.isins.addAll(object.isins);
		}
	}

	/**
	 * Returns the live set, not a copy, so callers that add to it modify this message.
	 */
	public Set<String> getIsins() {
		return isins;
	}

	/**
	 * Stores the reference as given; a null set is handled by equals, hashCode and toString.
	 */
	public void setIsins(Set<String> isins) {
		this.isins = isins;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Subclasses pass the instanceof test, and ProtocolMessage.equals must agree on the
		// inherited state before isins is compared null-safely.
		if (!(o instanceof DownloadTickerChangeRequestMessage)) return false;
		if (!super.equals(o)) return false;

		DownloadTickerChangeRequestMessage that = (DownloadTickerChangeRequestMessage) o;

		//noinspection RedundantIfStatement
		if (isins != null ? !isins.equals(that.isins) : that.isins != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Multiplies the inherited hash by 31 and adds the set's hash, or 0 when it is null,
		// matching the fields equals compares.
		int result = super.hashCode();
		result = 31 * result + (isins != null ? isins.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<DownloadTickerChangeRequestMessage(");

		if (isins != null) {
			sb.append("isins"); sb.append("="); sb.append(objectToString(isins));
		}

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

	/**
	 * @param length size of result of toString
	 * @return toString cutted to given length
	 */
	public String toString(int length) {
		final int originalLength = length;

		// Budgets of 3 or less give an empty string, which keeps the later originalLength - 3 cut
		// above zero.
		if (length <= 3) {return "";}

		length++;

		StringBuilder sb = new StringBuilder();
		// The prefix is 36 characters, so toString(50) leaves 51 - 36 - 6 = 9 for the isins value
		// once "isins=" is subtracted.
		String str = "<DownloadTickerChangeRequestMessage(";sb.append(str);length -= str.length();

		if (isins != null) {
			sb.append("isins"); sb.append("="); length -= 6; str = objectToString(isins, length); sb.append(str); length -= str.length();
		}

		if (getSynchRequestId() != null) {
			sb.append(","); length--; sb.append("synchRequestId"); sb.append("="); length -= 15; str = objectToString(getSynchRequestId(), length); sb.append(str); length -= str.length();
		}

		if (getUserId() != null) {
			sb.append(","); length--; sb.append("userId"); sb.append("="); length -= 7; str = objectToString(getUserId(), length); sb.append(str); length -= str.length();
		}

		if (getRequestId() != null) {
			sb.append(","); length--; sb.append("requestId"); sb.append("="); length -= 10; str = objectToString(getRequestId(), length); sb.append(str); length -= str.length();
		}

		if (getAccountLoginId() != null) {
			sb.append(","); length--; sb.append("accountLoginId"); sb.append("="); length -= 15; str = objectToString(getAccountLoginId(), length); sb.append(str); length -= str.length();
		}

		if (getSourceNode() != null) {
			sb.append(","); length--; sb.append("sourceNode"); sb.append("="); length -= 11; str = objectToString(getSourceNode(), length); sb.append(str); length -= str.length();
		}

		if (getSourceServiceType() != null) {
			sb.append(","); length--; sb.append("sourceServiceType"); sb.append("="); length -= 18; str = objectToString(getSourceServiceType(), length); sb.append(str); length -= str.length();
		}

		if (getTimestamp() != null) {
			sb.append(","); length--; sb.append("timestamp"); sb.append("="); length -= 10; str = objectToString(getTimestamp(), length); sb.append(str); length -= str.length();
		}

		if (getCounter() != null) {
			sb.append(","); length--; sb.append("counter"); sb.append("="); length -= 8; str = objectToString(getCounter(), length); sb.append(str); length -= str.length();
		}

		sb.append(")>");length -= 2;
		// Output longer than the request is cut to originalLength - 3 characters plus "...", so
		// the returned string never exceeds originalLength.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}


}
