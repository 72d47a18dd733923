/*
 * Represents a request to load a storage key by its numeric id. It adds one nullable keyId field
 * to the request fields inherited from AbstractStorageRequestMessage. The copy constructor copies
 * the inherited state through super and then the id. equals and hashCode each ask the parent first
 * and then fold in keyId, so equal messages always hash alike. toString writes every non-null
 * field. toString(int) walks the same fields while spending a character budget, then cuts the text
 * so it is never longer than the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation binds this message type to the named handler class. Keep the two class names in
 * step if either is renamed.
 */
@DirectHandler(DirectInvocationHandlerLoadKeyByIdRequestMessage.class)
public class LoadKeyByIdRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed stream identifier for Java serialization. Changing it makes instances serialized
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 110999999984080640L;

    /**
     * Nullable. A null id is left out of both string forms and hashes as 0.
     */
    private Long              keyId;

    public LoadKeyByIdRequestMessage() {

    }

    /**
     * Builds a copy of another request. The parent constructor copies the inherited fields first,
     * then keyId is taken over; sharing the Long is harmless because Long is immutable.
     */
    public LoadKeyByIdRequestMessage(LoadKeyByIdRequestMessage object) {
        super(object);
        this.keyId = object.keyId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof test rather than a class comparison, so any object of this type or a
        // subtype gets past this point; null also fails here.
        if ( !(o instanceof LoadKeyByIdRequestMessage) ) {
            return false;
        }
        // Inherited fields are compared before keyId. A mismatch in any parent field ends the
        // check without looking at the id.
        if (super.equals(o) == false) {
            return false;
        }

        LoadKeyByIdRequestMessage that = (LoadKeyByIdRequestMessage) o;

        // Null-safe comparison: two null ids count as equal, and a null id never equals a non-null
        // one.
        if (this.keyId != null ? !this.keyId.equals(that.keyId) : that.keyId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Standard 31-multiplier fold of the parent hash with the id hash, using 0 for null. It
        // must use exactly the fields equals compares.
        _result = 31 * _result + (this.keyId != null ? this.keyId.hashCode() : 0);
        return _result;
    }

    /**
     * Only non-null fields are written. keyId comes first and has no leading comma; each inherited
     * field is written with one.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyByIdRequestMessage(");
        // With only keyId set, the output looks like <LoadKeyByIdRequestMessage(keyId=...)>, with
        // the value as rendered by objectToString.
        if (this.keyId != null) {
            sb.append("keyId");
            sb.append("=");
            sb.append(objectToString(this.keyId));
        }
        if (this.getSchemaName() != null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(this.getSchemaName()));
        }
        if (this.getWlEnvironmentKey() != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(this.getWlEnvironmentKey()));
        }
        if (this.getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(this.getClientVersion()));
        }
        if (this.getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns at most length characters. A running budget is reduced by each literal and each
     * value as it is appended, and each value is rendered by objectToString with whatever budget
     * is left at that point.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Below four characters there is no room for even one character plus the three-character
        // ellipsis, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyByIdRequestMessage(";
        sb.append(str);
        // The 27-character prefix is charged against the budget. For a request of 20 the budget is
        // already -6 at this point, so every later value is rendered with a negative allowance.
        length -= str.length();
        if (this.keyId != null) {
            sb.append("keyId");
            sb.append("=");
            // Six is the length of "keyId=". Each later field charges its comma separately and
            // then the length of its name plus the equals sign.
            length -= 6;
            str = objectToString(this.keyId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSchemaName() != null) {
            sb.append(",");
            // Every inherited field pays one character for its separating comma before its name is
            // charged.
            length--;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getWlEnvironmentKey() != null) {
            sb.append(",");
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(this.getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getClientVersion() != null) {
            sb.append(",");
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(this.getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Only this check enforces the bound; the running budget just limits each value. Worked
        // example for 20: the text is cut to its first 17 characters and "..." is added, giving
        // "<LoadKeyByIdReque...", exactly 20 long.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
