/*
 * Represents a storage request message that looks something up by a nullable String key hash,
 * adding that one field to the request fields inherited from AbstractStorageRequestMessage. The
 * DirectHandler annotation names DirectInvocationHandlerLoadKeyFileHeaderByKeyHashRequestMessage
 * as its handler class. Equality first defers to the superclass, then compares keyHash
 * null-safely, and hashCode folds the same field into the inherited hash, so equal messages hash
 * alike. The two text renderings print keyHash first, followed by the inherited fields in a fixed
 * order, and omit nulls; the bounded rendering trims the output to a caller-chosen length ending
 * in "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerLoadKeyFileHeaderByKeyHashRequestMessage.class)
public class LoadKeyFileHeaderByKeyHashRequestMessage extends AbstractStorageRequestMessage {

    private static final long serialVersionUID = 111000001406601103L;

    /**
     * Nullable key hash. When it is null, it is omitted from the text renderings, contributes 0 to
     * the hash, and equals only a null hash in another message.
     */
    private String keyHash;

    public LoadKeyFileHeaderByKeyHashRequestMessage() {
    }

    /**
     * The copy constructor delegates the inherited fields to the superclass copy constructor, then
     * shares the keyHash reference, which needs no defensive copy because String is immutable.
     */
    public LoadKeyFileHeaderByKeyHashRequestMessage(final LoadKeyFileHeaderByKeyHashRequestMessage object) {
        super(object);
        keyHash = object.keyHash;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(final String keyHash) {
        this.keyHash = keyHash;
    }

    /**
     * The instanceof check accepts subclasses as well. The superclass comparison runs before the
     * keyHash check, so differing inherited fields return false early.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadKeyFileHeaderByKeyHashRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final LoadKeyFileHeaderByKeyHashRequestMessage that = (LoadKeyFileHeaderByKeyHashRequestMessage) o;
        // Two null hashes count as equal; otherwise String.equals decides, which compares
        // characters exactly and is case-sensitive.
        if (keyHash != null ? !keyHash.equals(that.keyHash) : that.keyHash != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the inherited hash with keyHash using the usual 31 multiplier. For example, with a
     * super hash of 2 and keyHash "ab", whose String hash is 97 * 31 + 98 = 3105, the result is 31
     * * 2 + 3105 = 3167.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (keyHash != null ? keyHash.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<LoadKeyFileHeaderByKeyHashRequestMessage(keyHash=...,...)>" through objectToString,
     * printing only non-null fields. Each inherited field carries its own comma separator.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyFileHeaderByKeyHashRequestMessage(");
        if (keyHash != null) {
            sb.append("keyHash");
            sb.append("=");
            sb.append(objectToString(keyHash));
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
     * Bounded rendering of the same fields: each value is formatted through objectToString with
     * the budget still remaining, and the finished text is trimmed so it never exceeds length
     * characters.
     */
    @Override
    public String toString(final int length) {
        final int originalLength = length;
        // Limits of 3 or less give an empty string, because trimming needs room for at least one
        // character plus the "..." marker.
        if (length <= 3) {
            return "";
        }
        // left starts one above the limit and shrinks by each piece appended. The literal amounts
        // match the label text, such as 8 for "keyHash=", 15 for "synchRequestId=" and 1 per
        // comma.
        int left = length + 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyFileHeaderByKeyHashRequestMessage(";
        sb.append(str);
        // The 42-character prefix is charged first, so any limit below 42 leaves left negative
        // before the first value is formatted.
        left = left - str.length();
        if (keyHash != null) {
            sb.append("keyHash");
            sb.append("=");
            left = left - 8;
            // The value receives whatever budget remains, and left then drops by the length of the
            // string that comes back.
            str = objectToString(keyHash, left);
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
        // Truncation is decided by the builder's actual length, not by left. For example, length
        // 20 keeps 17 characters and adds "...", giving "<LoadKeyFileHeade...", which is exactly
        // 20 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
