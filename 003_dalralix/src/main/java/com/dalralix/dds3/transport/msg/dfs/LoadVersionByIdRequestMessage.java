/*
 * Carries one optional Long version id as the payload of a storage request, alongside the request
 * fields inherited from AbstractStorageRequestMessage. Equality and hashing combine the superclass
 * result with that id. Both text forms print the id first and then schemaName, wlEnvironmentKey,
 * clientVersion and the remaining inherited getters in a fixed order, skipping any null.
 * toString(int) tracks how many characters remain for each value and shortens anything over the
 * limit to exactly that limit, ending it with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The inherited fields appear in the text only because each getter is listed in both toString
 * methods, so a new superclass field must be added to both by hand.
 */
@DirectHandler(DirectInvocationHandlerLoadVersionByIdRequestMessage.class)
public class LoadVersionByIdRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed serialization id; under Java serialization, altering it makes previously written
     * instances unreadable by this class.
     */
    private static final long serialVersionUID = 111000001801438649L;

    /**
     * null means no id was set; equals, hashCode and both toString forms accept that state.
     */
    private java.lang.Long versionId;

    public LoadVersionByIdRequestMessage() {
    }

    /**
     * Long is immutable, so sharing the reference with the source behaves the same as copying the
     * number.
     */
    public LoadVersionByIdRequestMessage(LoadVersionByIdRequestMessage object) {
        super(object);
        versionId = object.versionId;
    }

    public java.lang.Long getVersionId() {
        return versionId;
    }

    /**
     * Any value is accepted, including null; nothing here checks its range.
     */
    public void setVersionId(java.lang.Long versionId) {
        this.versionId = versionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof admits subclasses; the superclass fields are compared before versionId.
        if (!(o instanceof LoadVersionByIdRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadVersionByIdRequestMessage that = (LoadVersionByIdRequestMessage) o;
        // Long.equals compares numeric value, so two separate Long objects holding 42 are equal;
        // null equals only null.
        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Matches equals: Long 5 hashes to 5, so with a superclass hash of 7 the result is 31*7+5
        // = 222; a null id adds 0, giving 217.
        _result = 31 * _result + (versionId != null ? versionId.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadVersionByIdRequestMessage(");
        // versionId is the one field written without a leading comma; every field after it starts
        // with its own.
        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
        }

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
     * Budgeted form: length caps the result. The working budget is reduced by each literal and
     * each value, and what is left is handed to objectToString; the cut at the end measures
     * against originalLength.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;

        // A cap of 3 or less returns an empty string, since "..." alone would use up the whole
        // space.
        if (length <= 3) {
            return "";
        }

        // Adds one to the working budget only; the final cut does not read it.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<LoadVersionByIdRequestMessage(";
        sb.append(str);
        length -= str.length();

        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            // 10 is the length of "versionId="; each deduction below is that field's name plus
            // "=", with the comma counted separately by length--.
            length -= 10;
            str = objectToString(versionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSchemaName() != null) {
            sb.append(",");
            length--;
            sb.append("schemaName");
            sb.append("=");
            // 11 covers "schemaName="; the comma before it was already counted.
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
            // 17 covers "wlEnvironmentKey=".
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

        // Over-long text is cut to originalLength-3 characters and "..." is appended, so a cap of
        // 30 on a 70-character build returns 27 characters plus "...". Shorter text is returned
        // whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
