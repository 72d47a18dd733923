/*
 * Carries a storage request asking for the keys of one file header, identified by a single
 * optional Long on top of the request fields inherited from AbstractStorageRequestMessage. The
 * copy constructor duplicates inherited and own state. equals and hashCode defer to the superclass
 * and then add the header id, keeping them consistent. toString prints every non-null field, the
 * header id first. toString(int) does the same under a character budget and clips the result to
 * the limit with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request to load keys for file header ID.
 */
@DirectHandler(DirectInvocationHandlerLoadKeysRequestMessage.class)
public class LoadKeysRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixes the serialized form's version; a different value makes earlier serialized instances
     * unreadable as this class.
     */
    private static final long serialVersionUID = 111000000937008533L;

    // file header id
    private Long fileHeaderId;

    /**
     * Leaves fileHeaderId null; the id is expected to be supplied through the setter before use.
     */
    public LoadKeysRequestMessage() {
        super();
    }

    /**
     * Copies the superclass state and then the header id; sharing the Long reference is harmless
     * because Long is immutable. A null argument ends in a NullPointerException.
     */
    public LoadKeysRequestMessage(LoadKeysRequestMessage object) {
        super(object);
        this.fileHeaderId = object.fileHeaderId;
    }

    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    /**
     * Accepts null, which leaves the id out of both toString forms and makes it equal only to
     * another null id.
     */
    public void setFileHeaderId(Long fileHeaderId) {
        this.fileHeaderId = fileHeaderId;
    }

    /**
     * Equal only to another LoadKeysRequestMessage (or subclass, via instanceof) that passes
     * super.equals and carries an equal fileHeaderId. The superclass check comes first, so the
     * cast is reached only for candidates already equal on inherited fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadKeysRequestMessage)) return false;
        if (!super.equals(o)) return false;

        LoadKeysRequestMessage that = (LoadKeysRequestMessage) o;

        // Null-safe id match written as a negated mismatch test: true when both ids are null or
        // Long.equals holds, so 5L matches 5L but null does not match 0L.
        return !(fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null);

    }

    /**
     * Combines the superclass hash with the id's hash using the 31 multiplier, null counting as 0.
     * Worked case: id 5L hashes to 5, giving super.hashCode() * 31 + 5; with a null id it is
     * super.hashCode() * 31. Arithmetic wraps on int overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((fileHeaderId == null) ? 0 : fileHeaderId.hashCode());
        return result;
    }

    /**
     * Writes "<LoadKeysRequestMessage(" then name=value pairs in fixed order (fileHeaderId, then
     * the inherited fields from wlEnvironmentKey to counter) and ")>". Null fields are omitted,
     * and values go through the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeysRequestMessage(");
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

    /**
     * Bounded form of toString(): a running budget is reduced by every literal, separator and
     * rendered value, and the remaining budget is offered to objectToString for each value. The
     * final clip guarantees the limit regardless of how values are rendered.
     */
    @Override
    public String toString(int length) {
        String str;
        int originalLength = length;
        // A limit of 3 or less returns an empty string, which also keeps setLength below from
        // getting a negative length.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit before the opening tag is charged; originalLength
        // holds the real limit for the final clip.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        str = "<LoadKeysRequestMessage(";
        sb.append(str);
        length = length - str.length();
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            length = length - "fileHeaderId".length() - 1;
            // The header id is offered the budget left after the tag, the name and the "=".
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length = length - "wlEnvironmentKey".length() - 1;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("clientVersion");
            sb.append("=");
            length = length - "clientVersion".length() - 1;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userName");
            sb.append("=");
            length = length - "userName".length() - 1;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId".length() - 1;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - "counter".length() - 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Cuts an overlong build to originalLength - 3 characters and appends "...", so the result
        // is exactly the limit. Example: limit 30 and a 52-character build give 27 characters plus
        // "...". Output within the limit is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
