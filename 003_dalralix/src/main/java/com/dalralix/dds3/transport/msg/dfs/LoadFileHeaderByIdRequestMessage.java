/*
 * Defines a request message that adds one nullable Long, fileHeaderId, to
 * AbstractStorageRequestMessage. The copy constructor, equals and hashCode each combine that id
 * with the superclass result, so two requests match only when the inherited state matches and the
 * ids are equal or both null. toString() shows fileHeaderId first and then the inherited header
 * fields, skipping nulls. toString(int) builds the same listing against a character budget and
 * cuts it to that length with a trailing "..." when it is too long.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler (DirectInvocationHandlerLoadFileHeaderByIdRequestMessage.class)
public class LoadFileHeaderByIdRequestMessage extends AbstractStorageRequestMessage {

	private static final long serialVersionUID = 111000001276236476L;

	// Nullable; a request whose id is null still compares, hashes and prints, with null matched
	// only by null and hashed as 0.
	private Long fileHeaderId;

	public LoadFileHeaderByIdRequestMessage() {
	}

	// The id is copied along with whatever the superclass constructor copies; a Long is immutable,
	// so the two messages cannot affect each other through it.
	public LoadFileHeaderByIdRequestMessage(LoadFileHeaderByIdRequestMessage object) {
		super(object);
		fileHeaderId = object.fileHeaderId;
	}

	public Long getFileHeaderId() {
		return fileHeaderId;
	}

	public void setFileHeaderId(Long fileHeaderId) {
		this.fileHeaderId = fileHeaderId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LoadFileHeaderByIdRequestMessage)) {
			return false;
		}
		// Inherited state is compared before fileHeaderId, so a superclass mismatch returns false
		// first.
		if (!super.equals(o)) {
			return false;
		}
		LoadFileHeaderByIdRequestMessage that = (LoadFileHeaderByIdRequestMessage) o;
		// The comparison is null-safe: both null counts as equal; otherwise Long.equals compares
		// the values, which also requires both to be Long.
		if (fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) {
			return false;
		}
		return true;
    }

	@Override
    public int hashCode() {
        int _result = super.hashCode();
        // Folds the id into the superclass hash with the usual factor 31 and 0 for null. Example:
        // super hash h and id 7L give 31·h + 7; with a null id the result is 31·h.
        _result = 31 * _result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        return _result;
    }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<LoadFileHeaderByIdRequestMessage(");
		// fileHeaderId is printed first with no leading comma; every field after it carries one,
		// and null fields are skipped along with their names.
		if (fileHeaderId != null) {
			sb.append("fileHeaderId");
			sb.append("=");
			sb.append(objectToString(fileHeaderId));
		}
		if (getSchemaName() != null) {
			sb.append(",");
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
		// A budget of 3 or less gives an empty string, which also keeps setLength(originalLength -
		// 3) at the end from getting a negative argument.
		if (length <= 3) {
			return "";
		}
		// length is a working budget that starts one above the request; it only sets the limits
		// passed to objectToString, and the final cut uses originalLength.
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<LoadFileHeaderByIdRequestMessage(";
		sb.append(str);
		length -= str.length();
		if (fileHeaderId != null) {
			sb.append("fileHeaderId");
			sb.append("=");
			length -= "fileHeaderId".length() + "=".length();
			// The first field pays for its name, '=' and value; each later field also pays one
			// character for its leading comma.
			str = objectToString(fileHeaderId, length);
			sb.append(str);
			length -= str.length();
		}
		if (getSchemaName() != null) {
			sb.append(",");
			length--;
			sb.append("schemaName");
			sb.append("=");
			length -= "schemaName".length() + "=".length();
			// Each value is rendered with the budget left after everything appended before it, so
			// fields further down get smaller limits and may be given zero or less.
			str = objectToString(getSchemaName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getWlEnvironmentKey() != null) {
			sb.append(",");
			length--;
			sb.append("wlEnvironmentKey");
			sb.append("=");
			length -= "wlEnvironmentKey".length() + "=".length();
			str = objectToString(getWlEnvironmentKey(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getClientVersion() != null) {
			sb.append(",");
			length--;
			sb.append("clientVersion");
			sb.append("=");
			length -= "clientVersion".length() + "=".length();
			str = objectToString(getClientVersion(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserName() != null) {
			sb.append(",");
			length--;
			sb.append("userName");
			sb.append("=");
			length -= "userName".length() + "=".length();
			str = objectToString(getUserName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSessionId() != null) {
			sb.append(",");
			length--;
			sb.append("sessionId");
			sb.append("=");
			length -= "sessionId".length() + "=".length();
			str = objectToString(getSessionId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId");
			sb.append("=");
			length -= "synchRequestId".length() + "=".length();
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId");
			sb.append("=");
			length -= "userId".length() + "=".length();
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId");
			sb.append("=");
			length -= "requestId".length() + "=".length();
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId");
			sb.append("=");
			length -= "accountLoginId".length() + "=".length();
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode");
			sb.append("=");
			length -= "sourceNode".length() + "=".length();
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= "sourceServiceType".length() + "=".length();
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length--;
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
		// Only this check bounds the output. Example: with length 30 and a 70-character build, the
		// first 27 characters are kept and "..." is appended for exactly 30; a build that already
		// fits is returned as is.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
