/*
 * Response message that adds one StorageFileVersion to the fields it inherits, and gives value
 * equality plus two text forms. equals and hashCode both start from the superclass result and then
 * fold in version, so two messages match only when the inherited state and the versions both
 * match. toString lists version and then each non-null inherited field. toString(int) builds the
 * same text while handing each value a shrinking length budget, and cuts the result to the
 * requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerUploadVersionMetadataChunkedResponseMessage.class)
public class UploadVersionMetadataChunkedResponseMessage extends AbstractStorageChunkedContentResponseMessage {
	//version
    private static final long serialVersionUID = 110999998873303549L;

	/**
	 * Null until set. equals, hashCode and both toString forms accept a null version: they skip it
	 * or count it as zero instead of failing.
	 */
	private StorageFileVersion version;

    /**
     * Leaves version null, so it has to be filled through setVersion.
     */
    public UploadVersionMetadataChunkedResponseMessage() {
    }

    /**
     * Copy constructor: the superclass copies the inherited state, then the version reference is
     * shared rather than cloned. Changes made inside that StorageFileVersion are therefore seen
     * through both messages.
     */
    public UploadVersionMetadataChunkedResponseMessage(UploadVersionMetadataChunkedResponseMessage object) {
        super(object);
		this.version = object.version;
	}

    public StorageFileVersion getVersion() {
        return version;
    }

    public void setVersion(StorageFileVersion version) {
        this.version = version;
    }

    /**
     * Indicates whether the specified object is equal to this one.
     *
     * @return true if the specified object is equal to this object; false otherwise
     */
    @Override
    public boolean equals(Object o) {
        // Same-instance shortcut that skips all field comparisons.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false. An instance of a subclass
        // still passes this check.
        if (!(o instanceof UploadVersionMetadataChunkedResponseMessage)){
            return false;
        }
		// Inherited fields are compared before version, so a mismatch there ends the check early.
		if (!super.equals(o)) {
			return false;
		}
		UploadVersionMetadataChunkedResponseMessage that = (UploadVersionMetadataChunkedResponseMessage) o;
		// Null-safe comparison: two null versions count as equal, but null against non-null does
		// not.
		if(version != null ? !version.equals(that.version) : that.version != null) {
			return false;
		}
		return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
		// Starts from the superclass hash so inherited fields affect the result, in step with
		// equals. A null version adds 0, e.g. a super hash of 7 gives 31*7+0 = 217.
		int result = super.hashCode();
		result = prime * result + (version != null ? version.hashCode() : 0);
		return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
		// Output has the shape
		// <UploadVersionMetadataChunkedResponseMessage(version=...,chunkGroupId=...)>, and fields
		// that are null are left out entirely.
		sb.append("<");
		sb.append("UploadVersionMetadataChunkedResponseMessage(");
		if(version != null) {
			sb.append("version");
			sb.append("=");
			sb.append(objectToString(version));
		}
		// Every field after version is written with a leading comma; version, printed first, has
		// none.
		if(getChunkGroupId() != null) {
			sb.append(",");
			sb.append("chunkGroupId");
			sb.append("=");
			sb.append(objectToString(getChunkGroupId()));
		}
		if(getServerVersion() != null) {
			sb.append(",");
			sb.append("serverVersion");
			sb.append("=");
			sb.append(objectToString(getServerVersion()));
		}
		if(getUserName() != null) {
			sb.append(",");
			sb.append("userName");
			sb.append("=");
			sb.append(objectToString(getUserName()));
		}
		if(getSessionId() != null) {
			sb.append(",");
			sb.append("sessionId");
			sb.append("=");
			sb.append(objectToString(getSessionId()));
		}
		if(getSynchRequestId() != null) {
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(getSynchRequestId()));
		}
		if(getUserId() != null) {
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(getUserId()));
		}
		if(getRequestId() != null) {
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(getRequestId()));
		}
		if(getAccountLoginId() != null) {
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(getAccountLoginId()));
		}
		if(getSourceNode() != null) {
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(getSourceNode()));
		}
		if(getSourceServiceType() != null) {
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(getSourceServiceType()));
		}
		if(getTimestamp() != null) {
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(getTimestamp()));
		}
		if(getCounter() != null) {
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
    }

	/**
	 * Builds the string representation, cut to the given length with a trailing "..." if it is longer.
	 */
	@Override
	public String toString(int length) {
		// originalLength keeps the caller's limit for the final cut, while length becomes the
		// running budget passed to each objectToString call.
		int originalLength = length;
		// A limit of 3 or less returns an empty string, because the cut below keeps originalLength
		// - 3 characters plus three dots and would keep nothing of the message.
		if (length <= 3) {
			return "";
		}
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<UploadVersionMetadataChunkedResponseMessage(";
		sb.append(str);
		// The header alone is 45 characters. With a limit of 10 the budget is already 11 - 45 =
		// -34 before any field, so later values can receive a zero or negative budget.
		length -= str.length();
		if(version != null) {
			sb.append("version");
			sb.append("=");
			// 8 is the length of "version=". Each later field subtracts 1 for its comma and then
			// its name plus "=", e.g. 13 for "chunkGroupId=".
			length -= 8;
			// The value gets whatever budget remains after all the text appended so far.
			str = objectToString(version, length);
			sb.append(str);
			length -= str.length();
		}
		if(getChunkGroupId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("chunkGroupId");
			sb.append("=");
			length -= 13;
			str = objectToString(getChunkGroupId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getServerVersion() != null) {
			sb.append(",");
			length -= 1;
			sb.append("serverVersion");
			sb.append("=");
			length -= 14;
			str = objectToString(getServerVersion(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getUserName() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userName");
			sb.append("=");
			length -= 9;
			str = objectToString(getUserName(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSessionId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sessionId");
			sb.append("=");
			length -= 10;
			str = objectToString(getSessionId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSynchRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId");
			sb.append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getUserId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userId");
			sb.append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId");
			sb.append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getAccountLoginId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId");
			sb.append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSourceNode() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode");
			sb.append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSourceServiceType() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getTimestamp() != null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp");
			sb.append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getCounter() != null) {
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
		// The cut compares the real builder length, not the budget, so a value that ran past its
		// budget is still caught. For example, a limit of 10 keeps "<Upload" (7 characters) and
		// adds "...", giving exactly 10 characters.
		if(sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
