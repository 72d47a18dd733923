/*
 * Carries a request to load one storage folder by its numeric id, adding a nullable Long folderId
 * to the inherited request fields. equals and hashCode extend the superclass versions with the id,
 * so a pair of requests compares equal only when the inherited fields and the id both match.
 * toString() prints each non-null field as name=value, id first and then the inherited fields in a
 * fixed order (schema name, wlEnvironmentKey, client version, user and session data, request ids,
 * source, timestamp). toString(int) renders the same fields against a shrinking character budget
 * and finally trims the text to the given limit with a "..." suffix.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The class literal here ties this request type to its handler class at compile time, so both must
 * be renamed or moved together.
 */
@DirectHandler(DirectInvocationHandlerLoadFolderByIdRequestMessage.class)
public class LoadFolderByIdRequestMessage
    extends AbstractStorageRequestMessage
{
    /**
     * Under Java serialization, altering this number stops previously written instances of this
     * class from being read back.
     */
    private static final long serialVersionUID = 111000001808473409L;
    /**
     * Null means no id has been set; a null id is skipped in both text forms and equals another
     * null only.
     */
    private Long folderId;

    public LoadFolderByIdRequestMessage() {}

    /**
     * Copy constructor.
     * @param object entity to be copied.
     */
    public LoadFolderByIdRequestMessage(final LoadFolderByIdRequestMessage object) {
        super(object);
        // Copies the boxed id reference; Long is immutable and the setter replaces the reference,
        // so the copy and the source cannot change each other's id.
        this.folderId = object.folderId;
    }

    public Long getFolderId() {
        return folderId;
    }

    /**
     * No check is made here, so null and any numeric value, including negative ones, are accepted.
     */
    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and unrelated types before the cast; instances of subclasses still pass.
        if (!(o instanceof LoadFolderByIdRequestMessage)) {
            return false;
        }
        // Inherited request fields are compared first by the superclass, so the id is only checked
        // when those agree.
        if (!super.equals(o)) {
            return false;
        }
        LoadFolderByIdRequestMessage that = (LoadFolderByIdRequestMessage) o;
        // Long.equals compares numeric values, so two distinct boxed Long objects holding the same
        // id are equal; null equals only null.
        if (folderId!= null?!folderId.equals(that.folderId):that.folderId!= null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int _result = super.hashCode();
        // Long.hashCode depends only on the numeric value, matching the value comparison in
        // equals; a null id adds 0 to the 31-weighted sum.
        _result = (31* _result)+((folderId!= null)?folderId.hashCode(): 0);
        return _result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadFolderByIdRequestMessage(");
        // The id is written without a leading comma; each inherited field that follows gets one.
        if (folderId!= null) {
            sb.append("folderId");
            sb.append("=");
            sb.append(objectToString(folderId));
        }
        // Inherited fields are fetched through their getters, skipped when null, and rendered by
        // the inherited objectToString.
        if (getSchemaName()!= null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(getSchemaName()));
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion()!= null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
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
     * Returns a {@link String} representation of this {@link LoadFolderByIdRequestMessage} object limited to the specified length.
     * This method works like  {@link #toString()}, but doesn't return full string representation of an {@link LoadFolderByIdRequestMessage} object when it length exceeds specified, but tries to return the nearest full representation using substring of all inner fields. 
     * @param length limit in characters of a returned string.
     * @return string representation of this {@link LoadFolderByIdRequestMessage} object limited to the specified length.
     */
    public String toString(int length) {
        // The caller's limit is kept unchanged for the final length check, while length is spent
        // down as parts are appended.
        int originalLength = length;
        String str;
        // With a limit of 3 or less the result is empty. The smallest accepted limit, 4, always
        // yields "<...", since even the prefix is longer: the text is cut to 1 character and the
        // dots are added.
        if (length <= 3) {
            return "";
        }
        // Adds one character of slack to the running budget; the returned string is still capped
        // by originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        str = "<LoadFolderByIdRequestMessage(";
        sb.append(str);
        // The prefix is 30 characters, so a limit of 50 leaves 51 - 30 = 21.
        length -= str.length();
        if (folderId!= null) {
            sb.append("folderId");
            sb.append("=");
            // 9 is the length of "folderId="; in the example, 21 - 9 = 12 characters are offered
            // for the id value.
            length -= 9;
            str = objectToString(folderId, length);
            sb.append(str);
            // Later fields are budgeted from what remains after the id's actual printed length.
            length -= str.length();
        }
        if (getSchemaName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("schemaName");
            sb.append("=");
            // 11 is "schemaName" plus "="; each field's name-and-equals cost is counted separately
            // from its leading comma.
            length -= 11;
            str = objectToString(getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            // Once the budget is zero or negative the label and "=" are still appended, and the
            // final cut brings the text back within the limit.
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        // The closing marker is appended before the limit check, so it survives only when the
        // whole text fits.
        sb.append(")>");
        length -= 2;
        // Longer text is trimmed to limit - 3 and "..." is appended: a limit of 50 on 70
        // characters gives 47 characters plus the dots, 50 in total.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
