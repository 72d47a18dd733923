/*
 * Represents a storage request message that carries a single nullable Long key id on top of the
 * request fields it inherits from AbstractStorageRequestMessage. The DirectHandler annotation
 * names DirectInvocationHandlerLoadKeyByIdRequestMessage as the handler class for this message.
 * Equality and hashing combine the inherited comparison with keyId. Two messages therefore match
 * only when the superclass considers them equal and their key ids are both null or equal. Two text
 * renderings list keyId first, then the inherited fields in a fixed order, and skip null values;
 * the length-bounded rendering also cuts its result to a maximum the caller supplies.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerLoadKeyByIdRequestMessage.class)
public class LoadKeyByIdRequestMessage extends AbstractStorageRequestMessage {

    private static final long serialVersionUID = 110999999984080640L;

    /**
     * Nullable key id; when it is null it is left out of both text renderings and adds 0 to the
     * hash.
     */
    private Long keyId;

    public LoadKeyByIdRequestMessage() {
    }

    /**
     * The copy constructor has the superclass copy the inherited fields, then shares the key id
     * reference, which is harmless because Long is immutable.
     */
    public LoadKeyByIdRequestMessage(final LoadKeyByIdRequestMessage object) {
        super(object);
        keyId = object.keyId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(final Long keyId) {
        this.keyId = keyId;
    }

    /**
     * Using instanceof rather than a class comparison lets subclass instances pass the type check.
     * The inherited fields are compared before keyId, so a mismatch there returns false without
     * looking at the id.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadKeyByIdRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final LoadKeyByIdRequestMessage that = (LoadKeyByIdRequestMessage) o;
        // Null-safe comparison: two null ids match, but a null id and a non-null id do not.
        if (keyId != null ? !keyId.equals(that.keyId) : that.keyId != null) {
            return false;
        }
        return true;
    }

    /**
     * Mixes keyId into the superclass hash with multiplier 31 and uses the same field that equals
     * compares. For example, a super hash of 1 and keyId 5L give 31 * 1 + 5 = 36, because
     * Long.hashCode of 5 is 5.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (keyId != null ? keyId.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<LoadKeyByIdRequestMessage(keyId=...,name=...)>" with each value rendered by the
     * inherited objectToString. Null fields are skipped entirely, and each inherited field writes
     * its own leading comma.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyByIdRequestMessage(");
        if (keyId != null) {
            sb.append("keyId");
            sb.append("=");
            sb.append(objectToString(keyId));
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
     * Renders the same fields in the same order as toString(), but passes each value to
     * objectToString along with the budget still remaining. The whole string is then cut to at
     * most length characters.
     */
    @Override
    public String toString(final int length) {
        final int originalLength = length;
        // A limit of 3 or less returns an empty string, because the cut needs at least one kept
        // character plus the three-character "..." marker. A limit of 4 can yield "<...".
        if (length <= 3) {
            return "";
        }
        // left counts the characters still available. Each literal subtracted below equals its
        // text length, such as 6 for "keyId=", 17 for "wlEnvironmentKey=" and 1 for each comma.
        int left = length + 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyByIdRequestMessage(";
        sb.append(str);
        // The 27-character prefix alone can drive left below zero for small limits; for example,
        // length 10 gives 11 - 27 = -16.
        left = left - str.length();
        if (keyId != null) {
            sb.append("keyId");
            sb.append("=");
            left = left - 6;
            // The remaining budget is passed along with the value, and left is then reduced by the
            // length of the text actually returned, not by any fixed amount.
            str = objectToString(keyId, left);
            sb.append(str);
            left = left - str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            left = left - 17;
            str = objectToString(getWlEnvironmentKey(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("clientVersion");
            sb.append("=");
            left = left - 14;
            str = objectToString(getClientVersion(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("userName");
            sb.append("=");
            left = left - 9;
            str = objectToString(getUserName(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("sessionId");
            sb.append("=");
            left = left - 10;
            str = objectToString(getSessionId(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("synchRequestId");
            sb.append("=");
            left = left - 15;
            str = objectToString(getSynchRequestId(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("userId");
            sb.append("=");
            left = left - 7;
            str = objectToString(getUserId(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("requestId");
            sb.append("=");
            left = left - 10;
            str = objectToString(getRequestId(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("accountLoginId");
            sb.append("=");
            left = left - 15;
            str = objectToString(getAccountLoginId(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("sourceNode");
            sb.append("=");
            left = left - 11;
            str = objectToString(getSourceNode(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            left = left - 18;
            str = objectToString(getSourceServiceType(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("timestamp");
            sb.append("=");
            left = left - 10;
            str = objectToString(getTimestamp(), left);
            sb.append(str);
            left = left - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            left = left - 1;
            sb.append("counter");
            sb.append("=");
            left = left - 8;
            str = objectToString(getCounter(), left);
            sb.append(str);
            left = left - str.length();
        }
        sb.append(")>");
        left = left - 2;
        // The final cut checks the real builder length rather than left, so it applies whatever
        // objectToString did with its budget. For example, length 10 keeps the first 7 characters
        // and appends "...", giving "<LoadKe...", which is exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
