/*
 * Defines the response to a key edit, holding the resulting StorageKey next to the response
 * result, server version and request metadata inherited from the superclass. Equality and hashing
 * add updatedKey to the superclass result. The full text form lists every non-null field. The
 * capped form spends a character budget across the fields and truncates with "..." to the
 * requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names the class the binary protocol layer associates with this response type.
 */
@DirectHandler(DirectInvocationHandlerEditKeyResponseMessage.class)
public class EditKeyResponseMessage
    extends AbstractStorageResponseMessage
{
    /**
     * Fixed serialization id; altering it breaks deserialization of instances serialized with the
     * current value.
     */
    private static final long serialVersionUID = 111000001275127892L;
    
    /**
     * Key as returned after the edit; it may be null, and it takes part in equality, hashing and
     * both text forms.
     */
    private StorageKey updatedKey;
    
    public EditKeyResponseMessage() {
    }
    
    /**
     * Copy constructor: after the superclass copy, both messages refer to the same StorageKey
     * object rather than to separate copies.
     */
    public EditKeyResponseMessage(EditKeyResponseMessage object) {
        super(object);
        this.updatedKey = object.updatedKey;
    }
    
    public StorageKey getUpdatedKey() {
        return updatedKey;
    }
    
    public void setUpdatedKey(StorageKey updatedKey) {
        this.updatedKey = updatedKey;
    }
    
    /**
     * Value equality over the inherited fields plus updatedKey, which is compared with
     * StorageKey.equals; two null keys count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) 
            return true;
        
        if (!(o instanceof EditKeyResponseMessage))
            return false;
        
        if (!super.equals(o))
            return false;
        
        EditKeyResponseMessage that = (EditKeyResponseMessage) o;
        
        if (updatedKey != null ? !updatedKey.equals(that.updatedKey) : that.updatedKey != null)
            return false;
        
        return true;
    }
    
    /**
     * Combines the superclass hash with the updatedKey hash, using 0 for null, so objects that are
     * equal under equals hash alike.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (updatedKey != null ? updatedKey.hashCode() : 0);
        return _result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        
        sb.append("<EditKeyResponseMessage(");
        // updatedKey is printed first without a comma. Every later field carries a leading comma,
        // so a null key leaves "(," at the start of the field list.
        if (updatedKey != null) {
            sb.append("updatedKey").append("=").append(objectToString(updatedKey));
        }
        if (getResponseResult() != null) {
            sb.append(",").append("responseResult").append("=").append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",").append("serverVersion").append("=").append(objectToString(getServerVersion()));
        }
        if (getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        
        return sb.toString();
    }
    
    /**
     * Length-capped variant of toString. Each value's budget is what remains after the
     * 24-character header, earlier labels, commas and earlier values; the result is cut to the cap
     * at the end.
     */
    @Override
    public String toString(int length) {
        // Caps of 3 or less cannot hold the "..." marker, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        
        String str;
        int originalLength = length;
        
        // The budget starts one above the cap, offsetting the comma charge that the first field,
        // updatedKey, does not pay.
        ++length;
        
        StringBuilder sb = new StringBuilder();
        
        str = "<EditKeyResponseMessage(";
        sb.append(str);
        
        length -= str.length();
        
        if (updatedKey != null) {
            sb.append("updatedKey").append("=");
            // Eleven is the length of "updatedKey=", charged before the key is rendered with the
            // remaining budget.
            str = objectToString(updatedKey, length -= 11);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            // One for the comma plus 14 for "responseResult=". A cap of 80 with no updatedKey
            // leaves 81 - 24 - 15 = 42 for this value.
            str = objectToString(getResponseResult(), length -= 1 + 15);
            sb.append("responseResult").append("=").append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            str = objectToString(getServerVersion(), length -= 1 + 14);
            sb.append("serverVersion").append("=").append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            str = objectToString(getUserName(), length -= 1 + 9);
            sb.append("userName").append("=").append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            str = objectToString(getSessionId(), length -= 1 + 10);
            sb.append("sessionId").append("=").append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            str = objectToString(getSynchRequestId(), length -= 1 + 15);
            sb.append("synchRequestId").append("=").append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            str = objectToString(getUserId(), length -= 1 + 7);
            sb.append("userId").append("=").append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            str = objectToString(getRequestId(), length -= 1 + 10);
            sb.append("requestId").append("=").append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            str = objectToString(getAccountLoginId(), length -= 1 + 15);
            sb.append("accountLoginId").append("=").append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            str = objectToString(getSourceNode(), length -= 1 + 11);
            sb.append("sourceNode").append("=").append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            str = objectToString(getSourceServiceType(), length -= 1 + 18);
            sb.append("sourceServiceType").append("=").append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            str = objectToString(getTimestamp(), length -= 1 + 10);
            sb.append("timestamp").append("=").append(str);
            length -= str.length();
        }
        // The closing ")>" is appended regardless of the remaining budget.
        sb.append(")>");
        
        length -= 2;
        
        // Final hard cap: for a cap of 20, an overlong text is cut to its first 17 characters and
        // "..." is appended, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        
        return sb.toString();
    }
}
