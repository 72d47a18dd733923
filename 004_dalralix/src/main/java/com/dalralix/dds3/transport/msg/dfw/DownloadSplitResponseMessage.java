/*
 * Holds a protocol message made of a result value, a text message, a set of DownloadedSplitMessage
 * entries and two sets of strings, on top of the state inherited from ProtocolMessage. The copy
 * constructor rebuilds each set, so the copy can be changed without touching the source. equals
 * and hashCode both cover every own field plus the inherited ones through super. Two renderings
 * exist: toString lists every non-null field, and toString(int) builds the same text while
 * tracking a shrinking budget, then clips the result to the requested size with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadSplitResponseMessage.class)
public class DownloadSplitResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999997980830579L;

    private ResponseResult responseResult;

	private String message;

	/**
	 * Starts as an empty HashSet, so a new message never has a null set unless a setter stores
	 * one; membership relies on the equals and hashCode of DownloadedSplitMessage.
	 */
	private Set<DownloadedSplitMessage> splits = new HashSet<DownloadedSplitMessage>();

	private Set<String> noActionProvided = new HashSet<String>();

	private Set<String> notParsed = new HashSet<String>();
	
	/**
	 * Leaves the result and message null and every set empty.
	 */
	public DownloadSplitResponseMessage() {
	}

	/**
	 * Create copy of instance.
	 * 
	 * @param object - object for copying
	 */
	public DownloadSplitResponseMessage(final DownloadSplitResponseMessage object) {
		// Lets the ProtocolMessage copy constructor handle the inherited state before the own
		// fields are copied.
		super(object);

		// The result and message are assigned by reference, so both instances point at the same
		// objects.
		this.responseResult = object.responseResult;
		this.message = object.message;


		// Each set is rebuilt as a new HashSet, so adding to or removing from the copy leaves the
		// source set unchanged, though the elements are shared; when the source set is null the
		// copy keeps its initial empty set instead.
		if(object.splits != null) {
			this.splits = new HashSet<DownloadedSplitMessage>();
			this.splits.addAll(object.splits);
		}

		if(object.noActionProvided != null) {
			this.noActionProvided = new HashSet<String>();
			this.noActionProvided.addAll(object.noActionProvided);
		}

		if(object.notParsed != null) {
			this.notParsed = new HashSet<String>();
			this.notParsed.addAll(object.notParsed);
		}
	}

	public ResponseResult getResponseResult() {
		return responseResult;
	}

	public void setResponseResult(ResponseResult responseResult) {
		this.responseResult = responseResult;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns the live set, so changes made by the caller alter this message and its hashCode.
	 */
	public Set<DownloadedSplitMessage> getSplits() {
		return splits;
	}

	/**
	 * Stores the given reference without copying; null is accepted, and equals, hashCode and
	 * toString all handle a null set.
	 */
	public void setSplits(Set<DownloadedSplitMessage> splits) {
		this.splits = splits;
	}

	public Set<String> getNoActionProvided() {
		return noActionProvided;
	}

	public void setNoActionProvided(Set<String> noActionProvided) {
		this.noActionProvided = noActionProvided;
	}

	public Set<String> getNotParsed() {
		return notParsed;
	}

	public void setNotParsed(Set<String> notParsed) {
		this.notParsed = notParsed;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof lets subclass instances pass, then ProtocolMessage.equals compares the
		// inherited state before the own fields are checked.
		if (!(o instanceof DownloadSplitResponseMessage)) return false;
		if (!super.equals(o)) return false;

		DownloadSplitResponseMessage that = (DownloadSplitResponseMessage) o;

		// Each field is compared null-safely: two nulls count as equal, null against a value does
		// not.
		if (responseResult != null ? !responseResult.equals(that.responseResult) : that.responseResult != null)
			return false;
		if (message != null ? !message.equals(that.message) : that.message != null) return false;
		if (splits != null ? !splits.equals(that.splits) : that.splits != null) return false;
		if (noActionProvided != null ? !noActionProvided.equals(that.noActionProvided) : that.noActionProvided != null)
			return false;
		//noinspection RedundantIfStatement
		if (notParsed != null ? !notParsed.equals(that.notParsed) : that.notParsed != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Begins with the inherited hash and folds in each own field with the factor 31, a null
		// field adding 0; these are the same fields equals checks, so equal messages hash equally.
		int result = super.hashCode();
		result = 31 * result + (responseResult != null ? responseResult.hashCode() : 0);
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (splits != null ? splits.hashCode() : 0);
		result = 31 * result + (noActionProvided != null ? noActionProvided.hashCode() : 0);
		result = 31 * result + (notParsed != null ? notParsed.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Own fields come first, then the inherited ones through their getters; null values are
		// skipped entirely.
		sb.append("<DownloadSplitResponseMessage(");

		if (responseResult != null) {
			sb.append("responseResult"); sb.append("="); sb.append(objectToString(responseResult));
		}

		if (message != null) {
			sb.append(","); sb.append("message"); sb.append("="); sb.append(objectToString(message));
		}

		if (splits != null) {
			sb.append(","); sb.append("splits"); sb.append("="); sb.append(objectToString(splits));
		}

		if (noActionProvided != null) {
			sb.append(","); sb.append("noActionProvided"); sb.append("="); sb.append(objectToString(noActionProvided));
		}

		if (notParsed != null) {
			sb.append(","); sb.append("notParsed"); sb.append("="); sb.append(objectToString(notParsed));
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

		// A budget of 3 or less returns an empty string, so the later cut to originalLength - 3
		// never gets a size below 1.
		if (length <= 3) {return "";}

		// The working budget starts one above the requested size; only originalLength decides the
		// final cut.
		length++;

		StringBuilder sb = new StringBuilder();
		// Each appended piece is subtracted from the budget, and the remainder is what
		// objectToString receives as its own limit.
		String str = "<DownloadSplitResponseMessage(";sb.append(str);length -= str.length();

		if (responseResult != null) {
			// The constant 15 is the length of "responseResult=", and every later field also
			// subtracts 1 for its comma; for example toString(100) leaves 101 - 30 - 15 = 56 for
			// the result value.
			sb.append("responseResult"); sb.append("="); length -= 15; str = objectToString(responseResult, length); sb.append(str); length -= str.length();
		}

		if (message != null) {
			sb.append(","); length--; sb.append("message"); sb.append("="); length -= 8; str = objectToString(message, length); sb.append(str); length -= str.length();
		}

		if (splits != null) {
			sb.append(","); length--; sb.append("splits"); sb.append("="); length -= 7; str = objectToString(splits, length); sb.append(str); length -= str.length();
		}

		if (noActionProvided != null) {
			sb.append(","); length--; sb.append("noActionProvided"); sb.append("="); length -= 17; str = objectToString(noActionProvided, length); sb.append(str); length -= str.length();
		}

		if (notParsed != null) {
			sb.append(","); length--; sb.append("notParsed"); sb.append("="); length -= 10; str = objectToString(notParsed, length); sb.append(str); length -= str.length();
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
		// If the text still exceeds the request, it is cut to originalLength - 3 characters and
		// "..." is added, so toString(10) yields "<Downlo..." of exactly 10 characters.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
