/*
 * Carries a request to delete a folder, identified by folderId and ownerId, on top of the
 * inherited request header fields, and extends AbstractStorageRequestMessage. The copy
 * constructor, equals and hashCode all include both own fields after delegating to the superclass,
 * so two requests match only when their inherited state and both ids match. toString lists the own
 * fields first and then the inherited ones, skipping nulls. toString(int) builds the same shape
 * while subtracting each piece's length from a character budget, then clips the text to the
 * requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names DirectInvocationHandlerDeleteFolderRequestMessage through the DirectHandler annotation, so
 * renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerDeleteFolderRequestMessage.class)
public class DeleteFolderRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Serialization version marker; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111000000206215124L;

    /**
     * Nullable id of the target folder; null is treated as absent, so toString omits it and equals
     * treats two nulls as equal.
     */
    private Long folderId;
    /**
     * Nullable owner id, handled by the same null rules as folderId in equals, hashCode and both
     * toString methods.
     */
    private Long ownerId;

    public DeleteFolderRequestMessage() {
    }

    /**
     * Copies the superclass state first and then both ids, so the new instance equals the source
     * under equals.
     */
    public DeleteFolderRequestMessage(DeleteFolderRequestMessage object) {
        super(object);
        // Long values are immutable, so the copy and the source cannot affect each other through
        // these shared references.
        this.folderId = object.folderId;
        this.ownerId = object.ownerId;
    }

    public Long getFolderId() {
        return folderId;
    }

    /**
     * Stores the value as given with no checks; null is accepted and clears the id.
     */
    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteFolderRequestMessage)) return false;
        // Compares the inherited request fields before looking at the folder and owner ids.
        if (!super.equals(o)) return false;

        DeleteFolderRequestMessage that = (DeleteFolderRequestMessage) o;

        // Null-aware comparison: null matches only null, and otherwise Long.equals compares the
        // numeric values.
        if (folderId != null ? !folderId.equals(that.folderId) : that.folderId != null) return false;
        if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Folds each id in with the multiplier 31, using 0 for null; for example, a superclass
        // hash h, folderId 5 and a null ownerId give (31h + 5) * 31 + 0 = 961h + 155.
        _result = 31 * _result + (folderId != null ? folderId.hashCode() : 0);
        _result = 31 * _result + (ownerId != null ? ownerId.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteFolderRequestMessage(");
        // folderId is printed first and has no leading comma; every later field adds a comma
        // before its name.
        if (folderId != null) {
            sb.append("folderId");
            sb.append("=");
            sb.append(objectToString(folderId));
        }
        if (ownerId != null) {
            sb.append(",");
            sb.append("ownerId");
            sb.append("=");
            sb.append(objectToString(ownerId));
        }
        // The inherited request header values follow the two own fields, in a fixed order ending
        // with timestamp.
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

    /**
     * Builds a string representation limited to the given length, cut off with "..." when longer.
     */
    @Override
    public String toString(int length) {
        // Saves the requested maximum, because length is reduced as a running budget while text is
        // built.
        int originalLength = length;
        // A budget of three or less returns an empty string, so the final setLength(originalLength
        // - 3) never receives a negative argument.
        if (length <= 3) {
            return "";
        }
        // Starts the running budget one above the requested maximum before any costs are
        // subtracted.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteFolderRequestMessage(";
        sb.append(str);
        // "<DeleteFolderRequestMessage(" is 28 characters, so a request for 30 leaves 31 - 28 = 3
        // here.
        length -= str.length();
        if (folderId != null) {
            sb.append("folderId");
            sb.append("=");
            // "folderId=" costs 9 characters; continuing the example, a budget of 3 becomes -6
            // before the value is rendered.
            length -= 9;
            // objectToString is given the remaining budget, which can be zero or negative once
            // earlier text has used it up.
            str = objectToString(folderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (ownerId != null) {
            sb.append(",");
            // The separating comma costs one character, then "ownerId=" costs 8 more.
            length--;
            sb.append("ownerId");
            sb.append("=");
            length -= 8;
            str = objectToString(ownerId, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields are charged in the same way: one character for the comma plus the label
        // length including "=".
        if (getSchemaName() != null) {
            sb.append(",");
            length--;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            str = objectToString(getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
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
        sb.append(")>");
        length -= 2;
        // Final clip: continuing the example, "<DeleteFolderRequestMessage(folderId=5)>" is 40
        // characters, above 30, so it is cut to 27 characters and "..." is appended, giving
        // exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
