/*
 * Defines a request message that carries the id of the key to edit, on top of key detail and
 * request metadata fields read through inherited getters. Equality and hashing add keyId to the
 * superclass result. There are two text forms: a full dump that skips null fields, and a
 * length-capped variant that passes a shrinking character budget to objectToString for each value.
 * The capped form truncates the final text with "..." so it never exceeds the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names the class the binary protocol layer associates with this message type; renaming or moving
 * that class requires updating this reference.
 */
@DirectHandler(DirectInvocationHandlerEditKeyRequestMessage.class)
public class EditKeyRequestMessage
    extends AbstractKeyDetailesRequestMessage
{
    /**
     * Fixed serialization id; changing it makes previously serialized instances of this class fail
     * to deserialize.
     */
    private static final long serialVersionUID = 111000001860945130L;
    
    /**
     * Id of the key being edited; it may be null, is compared in equals and hashCode, and is
     * printed first in both text forms.
     */
    private Long keyId;
    
    public EditKeyRequestMessage() {
    }
    
    /**
     * Copy constructor: the superclass copies its own fields, then keyId is taken over. Long is
     * immutable, so sharing the reference is harmless.
     */
    public EditKeyRequestMessage(EditKeyRequestMessage object) {
        super(object);
        this.keyId = object.keyId;
    }
    
    public Long getKeyId() {
        return keyId;
    }
    
    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }
    
    /**
     * Value equality over the inherited fields plus keyId. Because the check uses instanceof, an
     * instance of a subclass can compare equal to this class when these fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) 
            return true;
        
        if (!(o instanceof EditKeyRequestMessage))
            return false;
        
        // The inherited fields are compared first, so two requests with the same keyId but, for
        // example, different names are not equal.
        if (!super.equals(o))
            return false;
        
        EditKeyRequestMessage that = (EditKeyRequestMessage) o;
        
        // Null-safe comparison: two null keyIds count as equal, and a null keyId never equals a
        // non-null one.
        if (keyId != null ? !keyId.equals(that.keyId) : that.keyId != null)
            return false;
        
        return true;
    }
    
    /**
     * Matches equals by folding keyId into the superclass hash with the usual 31 multiplier, using
     * 0 for null. For example, a superclass hash of 7 and keyId 5L give 31 * 7 + 5 = 222.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (keyId != null ? keyId.hashCode() : 0);
        return _result;
    }
    
    /**
     * Full text form with no length limit; each non-null field appears as name=value in a fixed
     * order, and null fields are left out entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        
        sb.append("<EditKeyRequestMessage(");
        if (keyId != null) {
            sb.append("keyId").append("=").append(objectToString(keyId));
        }
        // Every field after keyId is written with a leading comma. When keyId is null, the text
        // therefore opens with "(," before the first field that is present.
        if (getName() != null) {
            sb.append(",").append("name").append("=").append(objectToString(getName()));
        }
        if (getDescription() != null) {
            sb.append(",").append("description").append("=").append(objectToString(getDescription()));
        }
        if (getKeyType() != null) {
            sb.append(",").append("keyType").append("=").append(objectToString(getKeyType()));
        }
        if (getExecutionPlace() != null) {
            sb.append(",").append("executionPlace").append("=").append(objectToString(getExecutionPlace()));
        }
        if (getExecutionPlatform() != null) {
            sb.append(",").append("executionPlatform").append("=").append(objectToString(getExecutionPlatform()));
        }
        if (getValidityFrom() != null) {
            sb.append(",").append("validityFrom").append("=").append(objectToString(getValidityFrom()));
        }
        if (getValidityTo() != null) {
            sb.append(",").append("validityTo").append("=").append(objectToString(getValidityTo()));
        }
        if (getSessionCount() != null) {
            sb.append(",").append("sessionCount").append("=").append(objectToString(getSessionCount()));
        }
        if (getDistributionType() != null) {
            sb.append(",").append("distributionType").append("=").append(objectToString(getDistributionType()));
        }
        if (getPrice() != null) {
            sb.append(",").append("price").append("=").append(objectToString(getPrice()));
        }
        if (getCurrency() != null) {
            sb.append(",").append("currency").append("=").append(objectToString(getCurrency()));
        }
        if (getSchemaName() != null) {
            sb.append(",").append("schemaName").append("=").append(objectToString(getSchemaName()));
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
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
     * Length-capped text form. A running budget is reduced by the header, by each label with its
     * comma and '=', and by each rendered value. The reduced budget is passed to objectToString as
     * that value's limit, so later fields receive less room.
     */
    @Override
    public String toString(int length) {
        // A cap of 3 or less leaves no room for even the "..." marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        
        String str;
        // The caller's cap is kept unchanged for the final truncation check, because length is
        // spent while fields are appended.
        int originalLength = length;
        
        // The working budget starts one above the cap. Every later field is charged one extra for
        // its comma, but keyId is written without one.
        ++length;
        
        StringBuilder sb = new StringBuilder();
        
        str = "<EditKeyRequestMessage(";
        sb.append(str);
        
        // The header is 23 characters long, so a cap of 100 leaves 101 - 23 = 78 for the fields.
        length -= str.length();
        
        if (keyId != null) {
            sb.append("keyId").append("=");
            // Six is the length of the "keyId=" label; no comma is charged because keyId is the
            // first field.
            str = objectToString(keyId, length -= 6);
            sb.append(str);
            length -= str.length();
        }
        if (getName() != null) {
            sb.append(",");
            // Each field charge is 1 for the comma plus the label length including '='. Here
            // "name=" is 5, so 6 is subtracted before the value is rendered.
            str = objectToString(getName(), length -= 1 + 5);
            sb.append("name").append("=").append(str);
            length -= str.length();
        }
        if (getDescription() != null) {
            sb.append(",");
            // "description=" is 12 characters, hence 1 + 12. The other labels below follow the
            // same rule, so renaming a field means updating its number.
            str = objectToString(getDescription(), length -= 1 + 12);
            sb.append("description").append("=").append(str);
            length -= str.length();
        }
        if (getKeyType() != null) {
            sb.append(",");
            str = objectToString(getKeyType(), length -= 1 + 8);
            sb.append("keyType").append("=").append(str);
            length -= str.length();
        }
        if (getExecutionPlace() != null) {
            sb.append(",");
            str = objectToString(getExecutionPlace(), length -= 1 + 15);
            sb.append("executionPlace").append("=").append(str);
            length -= str.length();
        }
        if (getExecutionPlatform() != null) {
            sb.append(",");
            str = objectToString(getExecutionPlatform(), length -= 1 + 18);
            sb.append("executionPlatform").append("=").append(str);
            length -= str.length();
        }
        if (getValidityFrom() != null) {
            sb.append(",");
            str = objectToString(getValidityFrom(), length -= 1 + 13);
            sb.append("validityFrom").append("=").append(str);
            length -= str.length();
        }
        if (getValidityTo() != null) {
            sb.append(",");
            str = objectToString(getValidityTo(), length -= 1 + 11);
            sb.append("validityTo").append("=").append(str);
            length -= str.length();
        }
        if (getSessionCount() != null) {
            sb.append(",");
            str = objectToString(getSessionCount(), length -= 1 + 13);
            sb.append("sessionCount").append("=").append(str);
            length -= str.length();
        }
        if (getDistributionType() != null) {
            sb.append(",");
            str = objectToString(getDistributionType(), length -= 1 + 17);
            sb.append("distributionType").append("=").append(str);
            length -= str.length();
        }
        if (getPrice() != null) {
            sb.append(",");
            str = objectToString(getPrice(), length -= 1 + 6);
            sb.append("price").append("=").append(str);
            length -= str.length();
        }
        if (getCurrency() != null) {
            sb.append(",");
            str = objectToString(getCurrency(), length -= 1 + 9);
            sb.append("currency").append("=").append(str);
            length -= str.length();
        }
        if (getSchemaName() != null) {
            sb.append(",");
            str = objectToString(getSchemaName(), length -= 1 + 11);
            sb.append("schemaName").append("=").append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            str = objectToString(getWlEnvironmentKey(), length -= 1 + 17);
            sb.append("wlEnvironmentKey").append("=").append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            str = objectToString(getClientVersion(), length -= 1 + 14);
            sb.append("clientVersion").append("=").append(str);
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
        // The closing ")>" is always appended, even if the budget has run out; the check below is
        // what enforces the cap.
        sb.append(")>");
        
        length -= 2;
        
        // Values may exceed their budget, so the whole text is cut back to the caller's cap. For a
        // cap of 10, the 23-character header alone is too long; the result becomes "<EditKe" plus
        // "...", exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        
        return sb.toString();
    }
}
