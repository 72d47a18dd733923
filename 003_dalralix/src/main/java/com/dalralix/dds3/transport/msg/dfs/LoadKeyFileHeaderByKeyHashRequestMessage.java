/*
 * Represents a request to load a key file header selected by a key hash string. It adds one
 * nullable keyHash field to the fields inherited from AbstractStorageRequestMessage. Construction,
 * copying, equality and hashing each handle the parent state first and the hash second. toString
 * lists every non-null field. toString(int) renders the same fields against a shrinking character
 * budget, then trims the result to the caller's limit, marking the cut with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names the handler class tied to this message type; the two names are paired one
 * to one.
 */
@DirectHandler(DirectInvocationHandlerLoadKeyFileHeaderByKeyHashRequestMessage.class)
public class LoadKeyFileHeaderByKeyHashRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Serialization identifier. Altering it breaks reading instances that were written before the
     * change.
     */
    private static final long serialVersionUID = 111000001406601103L;

    /**
     * Nullable string compared by value in equals. A null hash is skipped in output and
     * contributes 0 to hashCode.
     */
    private String            keyHash;

    public LoadKeyFileHeaderByKeyHashRequestMessage() {

    }

    /**
     * Copies the parent's fields through super, then shares the same String reference, which is
     * harmless because strings are immutable.
     */
    public LoadKeyFileHeaderByKeyHashRequestMessage(LoadKeyFileHeaderByKeyHashRequestMessage object) {
        super(object);
        this.keyHash = object.keyHash;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Non-matching types and null end the comparison here, before the cast.
        if ( !(o instanceof LoadKeyFileHeaderByKeyHashRequestMessage) ) {
            return false;
        }
        // The parent's idea of equality must hold first; keyHash is checked only when all
        // inherited fields match.
        if (super.equals(o) == false) {
            return false;
        }

        LoadKeyFileHeaderByKeyHashRequestMessage that = (LoadKeyFileHeaderByKeyHashRequestMessage) o;

        // Equal when both hashes are null or both hold the same characters; case differences count
        // as different.
        if (this.keyHash != null ? !this.keyHash.equals(that.keyHash) : that.keyHash != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Combines the parent hash and the string hash with factor 31, using 0 for null. The
        // result depends only on what equals compares.
        _result = 31 * _result + (this.keyHash != null ? this.keyHash.hashCode() : 0);
        return _result;
    }

    /**
     * keyHash leads without a separator, and every inherited non-null field follows with a leading
     * comma. The order of fields here is the order the budgeted version below also uses.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyFileHeaderByKeyHashRequestMessage(");
        if (this.keyHash != null) {
            sb.append("keyHash");
            sb.append("=");
            sb.append(objectToString(this.keyHash));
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
     * Produces at most length characters by charging each appended literal and value against a
     * budget and finally cutting the text. Any limit of 3 or less returns an empty string.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyFileHeaderByKeyHashRequestMessage(";
        sb.append(str);
        // The prefix alone is 42 characters, so any limit up to 42 leaves a negative budget before
        // the first field is reached.
        length -= str.length();
        if (this.keyHash != null) {
            sb.append("keyHash");
            sb.append("=");
            // Eight is the length of "keyHash=". The hash itself is then rendered with whatever
            // budget remains.
            length -= 8;
            str = objectToString(this.keyHash, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSchemaName() != null) {
            sb.append(",");
            // One character is reserved for the comma before each inherited field's name is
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
            // Seventeen matches "wlEnvironmentKey=". These constants must be kept equal to the
            // literal name length plus one whenever a field name changes.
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
        // The running budget only limits each value, so the assembled text can still exceed the
        // limit. Cutting to three less than the limit and adding "..." makes the result exactly
        // the limit long; for a limit of 30 it reads "<LoadKeyFileHeaderByKeyHash...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
