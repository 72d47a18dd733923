/*
 * Defines a storage request message that adds one nullable Long, fileHeaderId, to the inherited
 * request fields. The DirectHandler annotation names the handler class tied to it. equals and
 * hashCode combine the base-class result with a null-safe check of fileHeaderId. Both toString
 * forms print fileHeaderId first, then each non-null inherited field as name=value in a fixed
 * order. The bounded toString tracks a character budget per field and cuts the final text to the
 * requested width with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request message used to load a file header by its id.
 */
@DirectHandler(DirectInvocationHandlerLoadFileHeaderByIdRequestMessage.class)
public class LoadFileHeaderByIdRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Declaring the copy constructor removes Java's implicit no-argument constructor, so this one
     * keeps plain construction available, with fileHeaderId starting as null.
     */
    public LoadFileHeaderByIdRequestMessage() {
    }

    /**
     * Copy constructor: the base class copies the inherited fields, and fileHeaderId is copied
     * here; Long is immutable, so sharing the reference is enough.
     */
    public LoadFileHeaderByIdRequestMessage(LoadFileHeaderByIdRequestMessage object) {
        super(object);
        fileHeaderId = object.fileHeaderId;
    }

    /**
     * Fixed serialization version; changing it makes instances serialized with the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 111000001276236476L;

    /**
     * Identifier of the file header to load. It may be null, in which case it is omitted from both
     * toString forms and compared null-safely in equals.
     */
    private Long fileHeaderId;

    /**
     * @return the fileHeaderId
     */
    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    /**
     * @param fileHeaderId the fileHeaderId to set
     */
    public void setFileHeaderId(Long fileHeaderId) {
        this.fileHeaderId = fileHeaderId;
    }

    @Override
    public boolean equals(Object o) {

        // The same reference is trivially equal, which skips all field comparisons.
        if (this == o) return true;
        // instanceof is false for null, so null and unrelated types return false here without a
        // NullPointerException.
        if (!(o instanceof LoadFileHeaderByIdRequestMessage)) return false;
        // Inherited fields are compared first by the base class; only if they match is
        // fileHeaderId checked.
        if (!super.equals(o)) return false;

        LoadFileHeaderByIdRequestMessage that = (LoadFileHeaderByIdRequestMessage) o;

        // Null-safe comparison: two null ids match, a null and a non-null id do not, and otherwise
        // Long.equals compares the values.
        if (fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // The base hash is mixed with the id's hash using the usual multiplier 31, and 0 stands in
        // for a null id. For example, a base hash of 2 and id 5 give 31 * 2 + 5 = 67.
        result = prime * result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadFileHeaderByIdRequestMessage(");
        // fileHeaderId is printed first, so it takes no leading comma, and every inherited field
        // after it writes its own comma. Null fields are skipped.
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /*
       * if length <= 3 empty line will be returned
       */
    @Override
    public String toString(int length) {
        // The caller's width is kept because only it, not the running budget, decides truncation
        // at the end.
        int originalLength = length;
        // A width of three or less returns an empty string, which also keeps originalLength - 3 at
        // 1 or more when the text is cut below.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested width and shrinks with each appended piece. It
        // may go negative and is only used as the limit handed to objectToString.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadFileHeaderByIdRequestMessage(";
        sb.append(str);
        // For example, a width of 100 gives 101 minus the 34-character prefix, a budget of 67.
        length -= str.length();
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            // 13 is the length of "fileHeaderId="; each field block subtracts its label length
            // plus one for the equals sign.
            length -= 13;
            // The two-argument objectToString receives the remaining budget, and the length it
            // actually returns is then subtracted, so each later field gets a smaller limit.
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            // One character is charged for the comma, as in every later field block.
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than the requested width is cut to width - 3 and "..." is appended, so the
        // result is exactly that width. For example, width 50 with a 120-character text keeps 47
        // characters plus the ellipsis.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
