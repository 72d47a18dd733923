/*
 * Carries an edit-folder request: a folder's id, its new name and its new description, on top of
 * the request fields held by AbstractStorageRequestMessage. The three values are set through plain
 * setters and read back through getters, with no checks, so any of them may be null. Equality and
 * hashing cover the inherited state through super plus these three fields. Two text forms are
 * offered: a full one, and one cut to a given size for output that must stay short.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Edit folder request.
 * 
 */
@DirectHandler(DirectInvocationHandlerEditFolderRequestMessage.class)
public class EditFolderRequestMessage extends AbstractStorageRequestMessage {

	/**
	 * Fixed serialization version; changing it stops instances written with the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 110999999054413683L;
	private String folderName;
	private String folderDescription;
	private Long folderId;

	public EditFolderRequestMessage() {
	}

	/**
	 * Inherited state is copied by the base constructor first, then the three fields are copied by
	 * reference, which is enough because String and Long values cannot change.
	 */
	public EditFolderRequestMessage(final EditFolderRequestMessage object) {
		super(object);
		folderName = object.folderName;
		folderDescription = object.folderDescription;
		folderId = object.folderId;
	}

	/**
	 * Returns folder's name.
	 * 
	 * @return folder's name
	 */
	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(final String folderName) {
		this.folderName = folderName;
	}

	/**
	 * Returns folder's description.
	 * 
	 * @return folder's description.
	 */
	public String getFolderDescription() {
		return folderDescription;
	}

	public void setFolderDescription(final String folderDescription) {
		this.folderDescription = folderDescription;
	}

	/**
	 * Returns folder's id.
	 * 
	 * @return folder's id
	 */
	public Long getFolderId() {
		return folderId;
	}

	public void setFolderId(final Long folderId) {
		this.folderId = folderId;
	}

	/**
	 * Uses instanceof, so a subclass instance can compare equal when the inherited state and these
	 * three fields match.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof EditFolderRequestMessage)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		final EditFolderRequestMessage that = (EditFolderRequestMessage) o;

		// Null-safe comparison: two nulls count as equal, and null against a value does not.
		if (folderName != null ? !folderName.equals(that.folderName) : that.folderName != null) {
			return false;
		}
		if (folderDescription != null ? !folderDescription.equals(that.folderDescription)
				: that.folderDescription != null) {
			return false;
		}
		if (folderId != null ? !folderId.equals(that.folderId) : that.folderId != null) {
			return false;
		}

		return true;
	}

	/**
	 * Built from the same fields equals compares, so equal messages always hash alike; each null
	 * field adds 0 before the multiply by 31.
	 */
	@Override
	public int hashCode() {
		int _result = super.hashCode();
		_result = 31 * _result + (folderName != null ? folderName.hashCode() : 0);
		_result = 31 * _result + (folderDescription != null ? folderDescription.hashCode() : 0);
		_result = 31 * _result + (folderId != null ? folderId.hashCode() : 0);
		return _result;
	}

	/**
	 * returns readable representation
	 * 
	 */
	@Override
	public String toString() {
		// Fields are written in a fixed order, own fields first and then the inherited ones read
		// through getters, and null fields are left out entirely.
		StringBuilder sb = new StringBuilder();
		sb.append("<EditFolderRequestMessage(");
		if (folderName != null) {
			sb.append("folderName").append("=").append(objectToString(folderName));
		}
		if (folderDescription != null) {
			sb.append(",").append("folderDescription").append("=").append(objectToString(folderDescription));
		}
		if (folderId != null) {
			sb.append(",").append("folderId").append("=").append(objectToString(folderId));
		}
		if (getSchemaName() != null) {
			sb.append(",").append("schemaName").append("=").append(objectToString(getSchemaName()));
		}
		if (getWlEnvironmentKey() != null) {
			sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
		}
		if (getClientVersion() != null) {
			sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
		}
		if (getUserName() != null) {
			sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
		}
		if (getSessionId() != null) {
			sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
		}
		if (getSynchRequestId() != null) {
			sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
		}
		if (getUserId() != null) {
			sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
		}
		if (getRequestId() != null) {
			sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
		}
		if (getAccountLoginId() != null) {
			sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
		}
		if (getSourceNode() != null) {
			sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
		}
		if (getSourceServiceType() != null) {
			sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
		}
		if (getTimestamp() != null) {
			sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
		}
		sb.append(")>");
		return sb.toString();
	}

	@Override
	public String toString(int length) {
		// The requested size is kept apart because length is used up as a running budget while the
		// text is built.
		int originalLength = length;
		// A size of 3 or less leaves no room for more than the ellipsis, so an empty string is
		// returned; this also keeps the later setLength argument at 1 or more.
		if (length <= 3) {
			return "";
		}
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<EditFolderRequestMessage(";
		sb.append(str);
		// From here on, each value is rendered with only the budget that the text before it has
		// left over.
		length -= str.length();
		if (folderName != null) {
			sb.append("folderName").append("=");
			// 11 is the length of "folderName=", which is written without a leading comma.
			length -= 11;
			str = objectToString(folderName, length);
			sb.append(str);
			length -= str.length();
		}
		if (folderDescription != null) {
			sb.append(",").append("folderDescription").append("=");
			// The decrement pays for the comma, and 18 below is the length of
			// "folderDescription=".
			length--;
			length -= 18;
			str = objectToString(folderDescription, length);
			sb.append(str);
			length -= str.length();
		}
		if (folderId != null) {
			sb.append(",").append("folderId").append("=");
			length--;
			length -= 9;
			str = objectToString(folderId, length);
			sb.append(str);
			length -= str.length();
		}
		if (getSchemaName() != null) {
			sb.append(",").append("schemaName").append("=");
			length--;
			length -= 11;
			str = objectToString(getSchemaName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getWlEnvironmentKey() != null) {
			sb.append(",").append("wlEnvironmentKey").append("=");
			length--;
			length -= 17;
			str = objectToString(getWlEnvironmentKey(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getClientVersion() != null) {
			sb.append(",").append("clientVersion").append("=");
			length--;
			length -= 14;
			str = objectToString(getClientVersion(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserName() != null) {
			sb.append(",").append("userName").append("=");
			length--;
			length -= 9;
			str = objectToString(getUserName(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSessionId() != null) {
			sb.append(",").append("sessionId").append("=");
			length--;
			length -= 10;
			str = objectToString(getSessionId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",").append("synchRequestId").append("=");
			length--;
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append(",").append("userId").append("=");
			length--;
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append(",").append("requestId").append("=");
			length--;
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",").append("accountLoginId").append("=");
			length--;
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",").append("sourceNode").append("=");
			length--;
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",").append("sourceServiceType").append("=");
			length--;
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",").append("timestamp").append("=");
			length--;
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;
		// Only an over-long result is cut. With a size of 20 and a built text of 50 characters,
		// the first 17 characters are kept and "..." is added, giving exactly 20.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
