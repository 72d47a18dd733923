/*
 * Carries the reply to an edit-folder request: the updated StorageFolder, together with the result
 * and the reply fields held by AbstractStorageResponseMessage. The folder is set and read through
 * a plain setter and getter and may be null. Equality and hashing combine the inherited state with
 * the folder's own equals and hashCode. Two text forms are offered: a full one, and one cut to a
 * given size by charging each label against a running budget.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Edit folder response.
 * 
 */
@DirectHandler(DirectInvocationHandlerEditFolderResponseMessage.class)
public class EditFolderResponseMessage extends AbstractStorageResponseMessage {

	/**
	 * Fixed serialization version; changing it stops instances written with the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 111000000171998955L;
	private StorageFolder updatedFolder;

	public EditFolderResponseMessage() {
	}

	/**
	 * The copy shares the same StorageFolder object with the source instead of duplicating it, so
	 * both messages refer to one folder instance.
	 */
	public EditFolderResponseMessage(final EditFolderResponseMessage object) {
		super(object);
		updatedFolder = object.updatedFolder;
	}

	/**
	 * Returns updated storage folder.
	 * 
	 * @return updated storage folder
	 */
	public StorageFolder getUpdatedFolder() {
		return updatedFolder;
	}

	public void setUpdatedFolder(final StorageFolder updatedFolder) {
		this.updatedFolder = updatedFolder;
	}

	/**
	 * Two responses match only if the inherited state matches and the folders are equal by
	 * StorageFolder.equals, or both are null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof EditFolderResponseMessage)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		final EditFolderResponseMessage that = (EditFolderResponseMessage) o;

		if (updatedFolder != null ? !updatedFolder.equals(that.updatedFolder) : that.updatedFolder != null) {
			return false;
		}

		return true;
	}

	/**
	 * Mirrors equals: the folder's hash is folded in with the multiplier 31, and a null folder
	 * adds 0.
	 */
	@Override
	public int hashCode() {
		int _result = super.hashCode();
		_result = 31 * _result + (updatedFolder != null ? updatedFolder.hashCode() : 0);
		return _result;
	}

	/**
	 * returns readable representation
	 * 
	 */
	@Override
	public String toString() {
		// Writes the folder first, then the inherited fields through their getters in a fixed
		// order, leaving out any that are null.
		StringBuilder sb = new StringBuilder();
		sb.append("<EditFolderResponseMessage(");
		if (updatedFolder != null) {
			sb.append("updatedFolder").append("=").append(objectToString(updatedFolder));
		}
		if (getResponseResult() != null) {
			sb.append(",").append("responseResult").append("=").append(objectToString(getResponseResult()));
		}
		if (getServerVersion() != null) {
			sb.append(",").append("serverVersion").append("=").append(objectToString(getServerVersion()));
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
		// Kept aside because length is used up as a running budget while the text is built.
		int originalLength = length;
		// A size of 3 or less returns an empty string, which also keeps the later setLength
		// argument at 1 or more.
		if (length <= 3) {
			return "";
		}
		length++;
		StringBuilder sb = new StringBuilder();
		String str = "<EditFolderResponseMessage(";
		sb.append(str);
		length -= str.length();
		if (updatedFolder != null) {
			sb.append("updatedFolder").append("=");
			// 14 is the length of "updatedFolder=", which is written without a leading comma, so
			// no decrement is made for one.
			length -= 14;
			str = objectToString(updatedFolder, length);
			sb.append(str);
			length -= str.length();
		}
		if (getResponseResult() != null) {
			// The decrement pays for the comma, and 15 below is the length of "responseResult=".
			sb.append(",").append("responseResult").append("=");
			length--;
			length -= 15;
			str = objectToString(getResponseResult(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getServerVersion() != null) {
			sb.append(",").append("serverVersion").append("=");
			length--;
			length -= 14;
			str = objectToString(getServerVersion(), length);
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
		// Only an over-long result is cut. With a size of 10 and a built text of 40 characters,
		// the first 7 characters are kept and "..." is added, giving exactly 10.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
