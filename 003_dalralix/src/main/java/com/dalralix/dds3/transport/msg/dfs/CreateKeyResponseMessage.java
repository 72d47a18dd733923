/*
 * Holds a StorageKey in createdKey alongside the response result, server version and request
 * metadata inherited from AbstractStorageResponseMessage. It extends the superclass's equality,
 * hashing and text rendering to include that key. equals and hashCode consult the superclass first
 * and then fold in createdKey, keeping the two consistent. Both toString forms write createdKey
 * and then the inherited fields in a fixed order, skipping nulls. toString(int) charges the text
 * against a character budget and cuts an over-long result to exactly the cap, ending it with
 * "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names DirectInvocationHandlerCreateKeyResponseMessage as the handler class for
 * this message type.
 */
@DirectHandler(DirectInvocationHandlerCreateKeyResponseMessage.class)
public class CreateKeyResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 110999998173113862L;
    /**
     * Nullable; a null value is omitted from both toString forms and compared null-safely in
     * equals.
     */
    private StorageKey createdKey;


    public CreateKeyResponseMessage() {
        //empty constructor
    }

    public CreateKeyResponseMessage(CreateKeyResponseMessage object) {
        super(object);
        // super(object) copies the inherited state; createdKey then refers to the same StorageKey
        // object as the source, not a duplicate. Any change made to that key through one message
        // is therefore seen through the other.
        createdKey = object.createdKey;
    }


    /**
     * Gets the value of the createdKey property.
     *
     * @return possible object is {@link StorageKey }
     */
    public StorageKey getCreatedKey() {
        return createdKey;
    }

    /**
     * Sets the value of the createdKey property.
     *
     * @param value allowed object is {@link StorageKey }
     */
    public void setCreatedKey(StorageKey value) {
        this.createdKey = value;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof returns false for null and lets subclass instances through to the remaining
        // checks.
        if (!(o instanceof CreateKeyResponseMessage)) return false;
        if (!super.equals(o)) return false;

        CreateKeyResponseMessage that = (CreateKeyResponseMessage) o;

        // Equality of the key is whatever StorageKey.equals decides; two null keys count as equal.
        if (createdKey != null ? !createdKey.equals(that.createdKey) : that.createdKey != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // For example, a superclass hash of 3 and a null createdKey give 31 * 3 + 0 = 93; a
        // present key adds its own hash instead of 0.
        _result = 31 * _result + (createdKey != null ? createdKey.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Null fields are skipped, so a message with nothing set prints
        // <CreateKeyResponseMessage()>.
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateKeyResponseMessage(");
        // createdKey is written first with no comma before it; each inherited field after it
        // brings its own leading comma.
        if (createdKey != null) {
            sb.append("createdKey");
            sb.append("=");
            // How the nested key appears is left to the inherited objectToString.
            sb.append(objectToString(createdKey));
        }
        // responseResult and serverVersion come before the request metadata, in the same order
        // that toString(int) uses.
        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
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
        int originalLength = length;

        // Caps of 3 or less return an empty string, which keeps originalLength - 3 at least 1 for
        // the setLength call below.
        if (length <= 3) {
            return "";
        }

        // The running budget starts one above the cap; the final cut still measures against
        // originalLength.
        length = length + 1;

        final StringBuilder sb = new StringBuilder();
        String str = "<CreateKeyResponseMessage(";
        sb.append(str);
        // The 26-character header is charged first; a cap of 50 becomes 51 and then 25.
        length = length - str.length();

        if (createdKey != null) {
            sb.append("createdKey");
            sb.append("=");
            // "createdKey=" costs 11 characters, so in that example objectToString gets a budget
            // of 14 for the key's text.
            length = length - "createdKey=".length();
            str = objectToString(createdKey, length);
            sb.append(str);
            // The real length of the key's text is deducted, so a long key can push the budget
            // below zero for every later field.
            length = length - str.length();
        }

        // Each following field pays 1 for its comma and then its label before its value is
        // formatted with whatever budget remains.
        if (getResponseResult() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("responseResult");
            sb.append("=");
            length = length - "responseResult=".length();
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getServerVersion() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("serverVersion");
            sb.append("=");
            length = length - "serverVersion=".length();
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userName");
            sb.append("=");
            length = length - "userName=".length();
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId=".length();
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId=".length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - "userId=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - 2;

        // The cap is only enforced here, once the full text exists. A cap of 20 cuts even the
        // header, giving "<CreateKeyRespons..." at exactly 20 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
