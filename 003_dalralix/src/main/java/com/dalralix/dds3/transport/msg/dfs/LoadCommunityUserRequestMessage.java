/*
 * Defines a request message type that adds no state of its own to AbstractStorageRequestMessage,
 * so copying, equality and hashing all defer to the superclass, and only the class itself sets
 * this message apart. A DirectHandler annotation names its handler class. Two text renderings list
 * the inherited header fields that are non-null. toString() gives them in full. toString(int) cuts
 * them to a caller-given character budget, ending in "..." when the text would be longer.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler (DirectInvocationHandlerLoadCommunityUserRequestMessage.class)
public class LoadCommunityUserRequestMessage extends AbstractStorageRequestMessage {

	private static final long serialVersionUID = 110999998712521987L;

	public LoadCommunityUserRequestMessage() {
	}

	// Copy constructor; this class declares no fields, so what gets copied is whatever the
	// superclass constructor copies.
	public LoadCommunityUserRequestMessage(LoadCommunityUserRequestMessage object) {
		super(object);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The check uses instanceof rather than comparing getClass(), so from this side an
		// instance of a subclass also passes the type check.
		if (!(o instanceof LoadCommunityUserRequestMessage)) {
			return false;
		}
		// Equality rests entirely on the inherited fields, since this class declares none to
		// compare.
		if (!super.equals(o)) {
			return false;
		}
		LoadCommunityUserRequestMessage that = (LoadCommunityUserRequestMessage) o;
		return true;
    }

	@Override
    public int hashCode() {
        // Only the superclass hash is returned, which keeps hashCode consistent with equals:
        // objects that are equal by super.equals get the same value.
        int _result = super.hashCode();
        return _result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<LoadCommunityUserRequestMessage(");
		// schemaName is written without a leading comma and every later field with one; a null
		// field is left out together with its name.
		if (getSchemaName() != null) {
			sb.append("schemaName");
			sb.append("=");
			sb.append(objectToString(getSchemaName()));
		}
		if (getWlEnvironmentKey() != null) {
			sb.append(",");
			sb.append("wlEnvironmentKey");
			sb.append("=");
			sb.append(objectToString(getWlEnvironmentKey()));
		}
		if (getClientVersion() != null) {
			sb.append(",");
			sb.append("clientVersion");
			sb.append("=");
			sb.append(objectToString(getClientVersion()));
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
		sb.append(")>");
		return sb.toString();
	}

	@Override
	public String toString(int length) {
		int originalLength = length;
		// A budget of 3 or less yields an empty string; this also keeps the later
		// setLength(originalLength - 3) from getting a negative value, which StringBuilder rejects
		// with an exception.
		if (length <= 3) {
			return "";
		}
		// The working budget starts one above the requested length; it only feeds the limits
		// handed to objectToString, while the final cut uses originalLength.
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<LoadCommunityUserRequestMessage(";
		sb.append(str);
		length -= str.length();
		if (getSchemaName() != null) {
			sb.append("schemaName");
			sb.append("=");
			length -= "schemaName".length() + "=".length();
			// Each value is rendered with the budget still left after the prefix and earlier
			// fields, and the length of its result is then taken off that budget, which can fall
			// to zero or below once earlier fields have used it up.
			str = objectToString(getSchemaName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getWlEnvironmentKey() != null) {
			sb.append("wlEnvironmentKey");
			sb.append("=");
			length -= "wlEnvironmentKey".length() + "=".length();
			str = objectToString(getWlEnvironmentKey(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getClientVersion() != null) {
			sb.append("clientVersion");
			sb.append("=");
			length -= "clientVersion".length() + "=".length();
			str = objectToString(getClientVersion(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserName() != null) {
			sb.append("userName");
			sb.append("=");
			length -= "userName".length() + "=".length();
			str = objectToString(getUserName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSessionId() != null) {
			sb.append("sessionId");
			sb.append("=");
			length -= "sessionId".length() + "=".length();
			str = objectToString(getSessionId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append("synchRequestId");
			sb.append("=");
			length -= "synchRequestId".length() + "=".length();
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append("userId");
			sb.append("=");
			length -= "userId".length() + "=".length();
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append("requestId");
			sb.append("=");
			length -= "requestId".length() + "=".length();
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append("accountLoginId");
			sb.append("=");
			length -= "accountLoginId".length() + "=".length();
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append("sourceNode");
			sb.append("=");
			length -= "sourceNode".length() + "=".length();
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append("sourceServiceType");
			sb.append("=");
			length -= "sourceServiceType".length() + "=".length();
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append("timestamp");
			sb.append("=");
			length -= "timestamp".length() + "=".length();
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		str = ")>";
		sb.append(str);
		length -= str.length();
		// The running budget does not bound the result; this check does. Example: with length 40
		// and a 55-character build, the text is cut to 37 characters and "..." is appended, giving
		// exactly 40.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
