/*
 * Gives a request that carries one optional fileHeaderId value semantics, on top of the request
 * fields inherited from AbstractStorageRequestMessage. The copy constructor, equals and hashCode
 * each handle the inherited state first through the superclass and then fileHeaderId, so two
 * requests match only when both parts agree. toString lists every non-null field in a fixed order,
 * with this class's own field first and the inherited getters after it. toString(int) writes the
 * same text under a character budget and cuts it with an ellipsis when it runs over the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerLoadVersionsRequestMessage.class)
public class LoadVersionsRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed serialization id; under Java serialization, changing it stops streams written with the
     * old value from being read back into this class.
     */
    private static final long serialVersionUID = 110999999380754812L;
    /**
     * Null means unset; equals, hashCode and both toString forms treat null as an ordinary value
     * rather than failing on it.
     */
    private Long fileHeaderId;

    public LoadVersionsRequestMessage() {
    }

    /**
     * Copies the inherited state through the superclass copy constructor, then the id; Long is
     * immutable, so sharing the reference still leaves the copy independent.
     */
    public LoadVersionsRequestMessage(LoadVersionsRequestMessage object) {
        super(object);
        this.fileHeaderId = object.fileHeaderId;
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
        // instanceof also rejects null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof LoadVersionsRequestMessage)) {
            return false;
        }
        // Inherited fields are compared first, and a mismatch there returns false before
        // fileHeaderId is looked at.
        if (!super.equals(o)) {
            return false;
        }

        LoadVersionsRequestMessage that = (LoadVersionsRequestMessage) o;

        // Null-safe comparison: two null ids are equal, a null id never equals a non-null one, and
        // otherwise Long.equals compares the values.
        if (fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and mixes in the id with the 31 multiplier, a null id
        // counting as 0; it uses the same state as equals, so equal messages get equal hashes.
        int _result = super.hashCode();
        _result = 31 * _result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field is written as name=value through the inherited objectToString, and a null
        // field is left out entirely.
        sb.append("<LoadVersionsRequestMessage(");
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
        }
        // Inherited fields follow in a fixed order, each read through its getter and preceded by a
        // comma.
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
        // The requested limit is kept for the final check, because length itself becomes a running
        // budget that shrinks as text is added.
        final int originalLength = length;
        // A limit of 3 or less cannot hold anything beside the three-character ellipsis, so the
        // empty string is returned.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadVersionsRequestMessage(";
        sb.append(str);
        // The prefix is charged against the budget in full. Example with a limit of 20: the budget
        // becomes 21, and the 28-character prefix takes it to -7 before any field is written.
        length -= str.length();
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            // 13 is the length of fileHeaderId= written just above; each later field charges one
            // for its comma and then its name plus one for the equals sign.
            length -= 13;
            // objectToString gets whatever budget is left, so later fields get less room as
            // earlier values use it up.
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            length -= str.length();
        }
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
        // The budget only shapes field values; this check bounds the whole result. Text longer
        // than the limit is cut to limit minus 3 and given "...", making it exactly the limit
        // long. For a limit of 20, the prefix alone overflows and the result is
        // "<LoadVersionsRequ...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
