/*
 * Represents the answer to a load-key-by-id request, carrying one StorageKey on top of the
 * response fields inherited from AbstractStorageResponseMessage. The copy constructor, equals,
 * hashCode and both toString forms follow the request's pattern: parent state is handled first,
 * then the key. toString(int) spends a character budget across the fields and trims the final text
 * to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Response message for retrieving key by KeyId
 */
@DirectHandler(DirectInvocationHandlerLoadKeyByIdResponseMessage.class)
public class LoadKeyByIdResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Serialization identifier. It must stay unchanged for previously serialized responses to keep
     * deserializing.
     */
    private static final long serialVersionUID = 110999998926903550L;

    /**
     * Nullable. It is compared with StorageKey.equals and hashed with StorageKey.hashCode, so
     * those two methods decide equality of the whole response.
     */
    private StorageKey        key;

    public LoadKeyByIdResponseMessage() {

    }

    /**
     * After the parent copy, the key reference itself is assigned. Both messages then point at the
     * same StorageKey instance, and a change made through one is seen through the other.
     */
    public LoadKeyByIdResponseMessage(LoadKeyByIdResponseMessage object) {
        super(object);
        this.key = object.key;
    }

    public StorageKey getKey() {
        return key;
    }

    public void setKey(StorageKey key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and any object that is not this type or a subtype before the cast below.
        if ( !(o instanceof LoadKeyByIdResponseMessage) ) {
            return false;
        }
        if (super.equals(o) == false) {
            return false;
        }

        LoadKeyByIdResponseMessage that = (LoadKeyByIdResponseMessage) o;

        // Two null keys compare equal. Otherwise the receiver's key decides through its own
        // equals.
        if (this.key != null ? !this.key.equals(that.key) : that.key != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mixes the parent hash with the key hash using the multiplier 31, with 0 standing in for
        // a null key. This matches the fields equals looks at.
        _result = 31 * _result + (this.key != null ? this.key.hashCode() : 0);
        return _result;
    }

    /**
     * The key is written first without a comma. Each inherited field follows only when non-null,
     * starting with responseResult and serverVersion, each with a comma in front.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyByIdResponseMessage(");
        if (this.key != null) {
            sb.append("key");
            sb.append("=");
            sb.append(objectToString(this.key));
        }
        if (this.getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.getResponseResult()));
        }
        if (this.getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(this.getServerVersion()));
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
     * Same budgeted rendering as the request side. A limit of 3 or less yields an empty string;
     * otherwise the result is the full text or a copy cut to the limit.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyByIdResponseMessage(";
        sb.append(str);
        // The prefix is 28 characters, one more than the request's, because of the longer class
        // name.
        length -= str.length();
        if (this.key != null) {
            sb.append("key");
            sb.append("=");
            // Four is the length of "key=". The key's own text is then produced with the remaining
            // budget, and its real length is subtracted afterwards.
            length -= 4;
            str = objectToString(this.key, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            // Fifteen covers "responseResult=". The comma was charged separately just above.
            length -= 15;
            str = objectToString(this.getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getServerVersion() != null) {
            sb.append(",");
            length--;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(this.getServerVersion(), length);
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
        // The final length check is what keeps the output within bounds. With a limit of 10, for
        // instance, the text becomes its first 7 characters plus "...", that is "<LoadKe...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
