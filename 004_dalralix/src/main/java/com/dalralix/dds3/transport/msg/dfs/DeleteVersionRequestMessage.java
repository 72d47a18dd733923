/*
 * Holds a storage request that adds one nullable Long, versionId, to the fields inherited from
 * AbstractStorageRequestMessage, and gives it value equality, hashing and two text forms. The
 * @DirectHandler annotation names DirectInvocationHandlerDeleteVersionRequestMessage as the
 * handler class paired with this message. equals and hashCode both apply the superclass result
 * first and then fold in versionId, so versionId is compared and hashed the same way in both. The
 * toString variants write versionId and then the inherited fields in one fixed order, skipping any
 * that are null. The bounded variant also cuts its result to a caller-given maximum length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDeleteVersionRequestMessage.class)
public class DeleteVersionRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed stream identifier for Java serialization; changing it makes instances serialized
     * earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111000000373267938L;

    /**
     * Leaves versionId null and the inherited fields as the superclass no-arg constructor sets
     * them.
     */
    public DeleteVersionRequestMessage() {
    }

    /**
     * Copy constructor: the superclass constructor receives the source for the inherited fields,
     * then versionId is copied by reference, which is harmless because Long is immutable. A null
     * argument ends in NullPointerException no later than the versionId read.
     */
    public DeleteVersionRequestMessage(DeleteVersionRequestMessage object) {
        super(object);
        this.versionId = object.versionId;
    }

    /**
     * May be null; equals, hashCode and both toString methods each handle the null case
     * explicitly.
     */
    private Long versionId;

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }


    /**
     * Calculates equals on object.
     */
    public boolean equals(Object o) {
        // Identity shortcut that also makes equals reflexive without reading any field.
        if (this == o) return true;
        // instanceof rejects null and unrelated types, but subclasses of this message still pass
        // this check.
        if (!(o instanceof DeleteVersionRequestMessage)) {
            return false;
        }
        // Inherited fields are compared before versionId; if they differ, the result is false
        // whatever versionId holds.
        if (!super.equals(o)) { return false; }
        DeleteVersionRequestMessage that = (DeleteVersionRequestMessage) o;
        // Null-safe comparison: two null versionIds match, one null and one non-null do not, and
        // otherwise Long.equals compares values, so two separately boxed 5L values are equal.
        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) { return false; }
        return true;
    }

    /**
     * Calculates hashCode on object attributes.
     */
    public int hashCode() {
        // Example: with super.hashCode() = 7 and versionId = 2L, the result is 31 * 7 + 2 = 219;
        // with versionId null it is 31 * 7 + 0 = 217.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( versionId != null ? versionId.hashCode() : 0 );
        return result;
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString() {
        // Builds "<DeleteVersionRequestMessage(" followed by name=value pairs and ")>", formatting
        // each value with the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteVersionRequestMessage(");
        // versionId is written first with no comma in front; each later field writes its own comma
        // before its name.
        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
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
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns a string representation of the object. Maximum length is <tt>length</tt>. String will replaced by '...' if
     * it's length is bigger.
     */
    public String toString(int length) {
        // originalLength keeps the caller's limit for the final cut, while length becomes a
        // running budget that shrinks as text is appended.
        int originalLength = length;
        // Limits of 3 or less return the empty string, since no room would remain for the "..."
        // suffix.
        if (length <= 3) { return ""; }
        // The budget starts one above the limit and then drops by the 29 characters of the prefix;
        // the 10 subtracted below matches the 10 characters of "versionId=".
        length++; StringBuilder sb = new StringBuilder(); String str = "<DeleteVersionRequestMessage("; sb.append(str); length -= str.length(); if (versionId != null) {
            // objectToString receives the remaining budget, and the length of whatever it returns
            // is then taken off the budget.
            sb.append("versionId"); sb.append("="); length -= 10; str = objectToString(versionId, length); sb.append(str); length -= str.length();
        }
        if (this.getWlEnvironmentKey() != null) {
            // Each inherited field is charged one for the comma plus its name and '=', here 16 + 1
            // = 17, before its value is charged.
            sb.append(","); length--; sb.append("wlEnvironmentKey"); sb.append("="); length -= 17; str = objectToString(this.getWlEnvironmentKey(), length); sb.append(str); length -= str.length();
        }
        if (this.getClientVersion() != null) {
            sb.append(","); length--; sb.append("clientVersion"); sb.append("="); length -= 14; str = objectToString(this.getClientVersion(), length); sb.append(str); length -= str.length();
        }
        if (this.getUserName() != null) {
            sb.append(","); length--; sb.append("userName"); sb.append("="); length -= 9; str = objectToString(this.getUserName(), length); sb.append(str); length -= str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(","); length--; sb.append("sessionId"); sb.append("="); length -= 10; str = objectToString(this.getSessionId(), length); sb.append(str); length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(","); length--; sb.append("synchRequestId"); sb.append("="); length -= 15; str = objectToString(this.getSynchRequestId(), length); sb.append(str); length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(","); length--; sb.append("userId"); sb.append("="); length -= 7; str = objectToString(this.getUserId(), length); sb.append(str); length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(","); length--; sb.append("requestId"); sb.append("="); length -= 10; str = objectToString(this.getRequestId(), length); sb.append(str); length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(","); length--; sb.append("accountLoginId"); sb.append("="); length -= 15; str = objectToString(this.getAccountLoginId(), length); sb.append(str); length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(","); length--; sb.append("sourceNode"); sb.append("="); length -= 11; str = objectToString(this.getSourceNode(), length); sb.append(str); length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(","); length--; sb.append("sourceServiceType"); sb.append("="); length -= 18; str = objectToString(this.getSourceServiceType(), length); sb.append(str); length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(","); length--; sb.append("timestamp"); sb.append("="); length -= 10; str = objectToString(this.getTimestamp(), length); sb.append(str); length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(","); length--; sb.append("counter"); sb.append("="); length -= 8; str = objectToString(this.getCounter(), length); sb.append(str); length -= str.length();
        }
        // The cut depends only on the built length, not on the budget: if it exceeds
        // originalLength, the builder is cut to originalLength - 3 and "..." is appended, giving
        // exactly originalLength characters. Example: a 60-character form with limit 20 becomes
        // its first 17 characters plus "...".
        sb.append(")>"); length -= 2; if (sb.length() > originalLength) { sb.setLength(originalLength - 3); sb.append("..."); }
        return sb.toString();
    }

}
