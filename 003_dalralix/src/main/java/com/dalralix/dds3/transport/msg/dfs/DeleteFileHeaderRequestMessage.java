/*
 * Request message holding a single file header id on top of the storage-request fields inherited
 * from AbstractStorageRequestMessage. The copy constructor, equals and hashCode each defer to the
 * parent first and then handle the one local field. Both toString methods write the id, then the
 * storage fields schemaName, wlEnvironmentKey and clientVersion, then the common user, session and
 * request fields. Each field is skipped when it is null. The length-limited form keeps a running
 * character budget and truncates with "..." when the text exceeds the caller's limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value = DirectInvocationHandlerDeleteFileHeaderRequestMessage.class)
public class DeleteFileHeaderRequestMessage
    extends AbstractStorageRequestMessage
{

    /**
     * Fixed serialization version; changing it makes instances serialized under the current value
     * fail to deserialize through Java serialization.
     */
    private static final long serialVersionUID = 111000000138147919L;

    //-----------------------------
    // fields declaration 
    //-----------------------------
    private Long fileHeaderId;

    //-----------------------------
    // constructors declaration
    //-----------------------------
    public DeleteFileHeaderRequestMessage()
    {
    }

    /**
     * Copy constructor
     */
    public DeleteFileHeaderRequestMessage(DeleteFileHeaderRequestMessage object)
    {
        super(object);
        // The parent copies its own state first; the Long is shared by reference, which is
        // harmless because Long is immutable.
        this.fileHeaderId = object.fileHeaderId;
    }

    //-----------------------------
    // methods declaration
    //-----------------------------
    public Long getFileHeaderId()
    {
        return this.fileHeaderId;
    }

    /**
     * No validation: a null id is accepted, then omitted from toString and hashed as 0.
     */
    public void setFileHeaderId(Long fileHeaderId)
    {
        this.fileHeaderId = fileHeaderId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof DeleteFileHeaderRequestMessage)) {
            return false;
        }
        // Inherited storage and common fields must match before the id is examined.
        if (!super.equals(o)) {
            return false;
        }
        DeleteFileHeaderRequestMessage that = ((DeleteFileHeaderRequestMessage) o);
        // Null-safe comparison: two nulls match, null against non-null does not, otherwise
        // Long.equals decides.
        if (this.fileHeaderId != null) {
            if (!this.fileHeaderId.equals(that.fileHeaderId)) {
                return false;
            }
        } else {
            if (that.fileHeaderId != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Starts from the parent hash, then multiplies by 31 and adds the id's hash, or 0 for
        // null, which stays consistent with equals.
        int _result = super.hashCode();
        _result = (31 * _result);
        _result += (this.fileHeaderId != null) ? this.fileHeaderId.hashCode(): 0;
        return _result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Produces "<DeleteFileHeaderRequestMessage(name=value,...)>", writing only non-null
        // fields.
        sb.append("<DeleteFileHeaderRequestMessage(");
        if (fileHeaderId!= null) {
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
        }
        // The storage-request fields come right after fileHeaderId, ahead of the user and session
        // fields.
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

    @Override
    public String toString(int length)
    {
        // The caller's limit is kept because length is consumed as a running budget.
        int originalLength = length;
        // Limits of 3 or less return an empty string, keeping originalLength - 3 at 1 or more in
        // the truncation step.
        if (length <= (3)) {
            return "";
        }
        length = (length +(1));
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteFileHeaderRequestMessage(";
        sb.append(str);
        // The prefix is 32 characters, so toString(50) leaves a budget of 51 - 32 = 19 here.
        length = (length -(str.length()));
        if (fileHeaderId!= null) {
            sb.append("fileHeaderId");
            sb.append("=");
            // 13 is the length of "fileHeaderId=". In the example, 19 - 13 = 6 characters are
            // offered to objectToString for the id, and its real output length is then deducted.
            length = (length -(13));
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSchemaName()!= null) {
            // Each later field charges 1 for its comma, then its name plus "=", here the 11
            // characters of "schemaName=".
            sb.append(",");
            length = (length -(1));
            sb.append("schemaName");
            sb.append("=");
            length = (length -(11));
            str = objectToString(getSchemaName(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 covers "wlEnvironmentKey=".
            length = (length -(17));
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getClientVersion()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("clientVersion");
            sb.append("=");
            // 14 covers "clientVersion=".
            length = (length -(14));
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getUserName()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("userName");
            sb.append("=");
            length = (length -(9));
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sessionId");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("synchRequestId");
            sb.append("=");
            length = (length -(15));
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("userId");
            sb.append("=");
            length = (length -(7));
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("requestId");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("accountLoginId");
            sb.append("=");
            length = (length -(15));
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sourceNode");
            sb.append("=");
            length = (length -(11));
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length -(18));
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("timestamp");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        sb.append(")>");
        length = (length -(2));
        // Final guard: any result longer than the limit is cut to limit - 3 characters plus "...".
        // For example, a 120-character result with limit 50 comes back as 47 characters plus
        // "...", exactly 50.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -(3)));
            sb.append("...");
        }
        return sb.toString();
    }

}
