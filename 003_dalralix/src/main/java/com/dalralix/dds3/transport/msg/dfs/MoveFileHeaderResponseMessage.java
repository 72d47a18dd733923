/*
 * Response message for a move-file-header request; it declares no fields of its own, so all of its
 * state is inherited from AbstractStorageResponseMessage. Equality, hashing and copying all defer
 * to the superclass. The two toString forms render the inherited fields that are not null, in a
 * fixed order; the int variant also keeps the text within a character budget.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Responses on {@link MoveFileHeaderRequestMessage new move file header request}.
 */
@DirectHandler(DirectInvocationHandlerMoveFileHeaderResponseMessage.class)
public class MoveFileHeaderResponseMessage extends AbstractStorageResponseMessage {

	/**
	 * A fixed serial version UID keeps Java serialization of this message stable as long as the
	 * value is unchanged.
	 */
	private static final long serialVersionUID = 111000000671454569L;


	public MoveFileHeaderResponseMessage() {

	}

	/**
	 * Copy constructor; because all state lives in the superclass, copying is delegated entirely
	 * to it.
	 */
	public MoveFileHeaderResponseMessage(MoveFileHeaderResponseMessage object) {
		super(object);
	}

	/**
	 * Same reference is equal at once, and the instanceof test also rejects null and other types;
	 * beyond that, equality is whatever the superclass comparison of inherited state decides.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof MoveFileHeaderResponseMessage)) {
			return false;
		} else  if (!super.equals(o)) {
			return false;
		} else {
			MoveFileHeaderResponseMessage that = (MoveFileHeaderResponseMessage) o;
			return true;
		}
	}

	/**
	 * The hash comes only from the superclass, which keeps it consistent with equals, since both
	 * depend solely on inherited state.
	 */
	@Override
	public int hashCode() {
		int _result = super.hashCode();
		return _result;
	}

	/**
	 * Each non-null inherited field is written as name=value, with the value rendered by
	 * objectToString, in a fixed order inside "<MoveFileHeaderResponseMessage(" and ")>".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<MoveFileHeaderResponseMessage(");
		if (getResponseResult()!= null) {
			sb.append("responseResult");
			sb.append("=");
			sb.append(objectToString(getResponseResult()));
		}
		if (getServerVersion()!= null) {
			sb.append(",");
			sb.append("serverVersion");
			sb.append("=");
			sb.append(objectToString(getServerVersion()));
		}
		if (getUserName()!= null) {
			sb.append(",");
			sb.append("userName");
			sb.append("=");
			sb.append(objectToString(getUserName()));
		}
		if (getSessionId()!= null) {
			sb.append(",");
			sb.append("sessionId");
			sb.append("=");
			sb.append(objectToString(getSessionId()));
		}
		if (getSynchRequestId()!= null) {
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(getSynchRequestId()));
		}
		if (getUserId()!= null) {
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(getUserId()));
		}
		if (getRequestId()!= null) {
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(getRequestId()));
		}
		if (getAccountLoginId()!= null) {
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(getAccountLoginId()));
		}
		if (getSourceNode()!= null) {
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(getSourceNode()));
		}
		if (getSourceServiceType()!= null) {
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(getSourceServiceType()));
		}
		if (getTimestamp()!= null) {
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(getTimestamp()));
		}
		sb.append(")>");
		return sb.toString();
	}

	/**
	 * Budgeted rendering aimed at at most `length` characters; a budget of 3 or less returns an
	 * empty string.
	 */
	@Override
	public String toString(int length) {
		int originalLength = length;
		if (length <= 3) {
			return "";
		}
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<MoveFileHeaderResponseMessage(";
		sb.append(str);
		// The running budget shrinks by every piece appended, and what remains is passed to
		// objectToString so each value can shorten itself; the header alone is 31 characters.
		length -= str.length();
		if (getResponseResult()!= null) {
			sb.append("responseResult");
			sb.append("=");
			// 15 is "responseResult" (14 characters) plus "="; each later field subtracts its own
			// name length plus one in the same way.
			length -= 15;
			str = objectToString(getResponseResult(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getServerVersion()!= null) {
			sb.append("serverVersion");
			sb.append("=");
			length -= 14;
			str = objectToString(getServerVersion(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserName()!= null) {
			sb.append("userName");
			sb.append("=");
			length -= 9;
			str = objectToString(getUserName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSessionId()!= null) {
			sb.append("sessionId");
			sb.append("=");
			length -= 10;
			str = objectToString(getSessionId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId()!= null) {
			sb.append("synchRequestId");
			sb.append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId()!= null) {
			sb.append("userId");
			sb.append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId()!= null) {
			sb.append("requestId");
			sb.append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId()!= null) {
			sb.append("accountLoginId");
			sb.append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode()!= null) {
			sb.append("sourceNode");
			sb.append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType()!= null) {
			sb.append("sourceServiceType");
			sb.append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp()!= null) {
			sb.append("timestamp");
			sb.append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;
		// Final guard: text longer than the original budget is cut to originalLength minus 3 and
		// "..." is appended, so the result is exactly originalLength long; e.g. a budget of 40
		// with 55 built characters keeps 37 characters and adds "...".
		if (sb.length() > originalLength) {
			sb.setLength((originalLength -3));
			sb.append("...");
		}
		return sb.toString();
	}

}
