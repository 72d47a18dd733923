/*
 * Carries a request to load one stored version, named by a nullable Long identifier, on top of the
 * request fields inherited from AbstractStorageRequestMessage. Equality and hashing extend the
 * superclass results with that identifier, so two requests match only when both the inherited
 * state and versionId match. Both text forms use the same field list. toString writes every
 * non-null field in full, while toString(int) passes a shrinking character budget to
 * objectToString for each value and then cuts the whole text to the requested maximum with a
 * trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message type to DirectInvocationHandlerLoadVersionByIdRequestMessage;
 * the superclass supplies the shared request fields and the objectToString helpers used by both
 * toString methods.
 */
@DirectHandler(DirectInvocationHandlerLoadVersionByIdRequestMessage.class)
public class LoadVersionByIdRequestMessage extends AbstractStorageRequestMessage {
    /**
     * Fixed serialization identifier; a stream written under a different value fails to
     * deserialize into this class, so it must stay the same for as long as such streams are read.
     */
    private static final long serialVersionUID = 111000001801438649L;
    /**
     * Version identifier to be loaded.
     */
    private Long versionId;

    /**
     * Leaves versionId null until setVersionId is called.
     */
    public LoadVersionByIdRequestMessage() { }

    /**
     * Copies the inherited fields through the superclass copy constructor, then the identifier;
     * Long is immutable, so sharing the reference cannot let later changes leak between the two
     * messages.
     */
    public LoadVersionByIdRequestMessage(final LoadVersionByIdRequestMessage object) {
        super(object);
        this.versionId = object.versionId;
    }

    /**
     * Get version identifier to be loaded.
     *
     * @return version identifier to be loaded
     */
    public Long getVersionId() {
        return versionId;
    }

    /**
     * Set version identifier to be loaded.
     *
     * @param versionId Version identifier to be loaded.
     */
    public void setVersionId(final Long versionId) {
        this.versionId = versionId;
    }


    /**
     * Accepts subclass instances through instanceof, lets super.equals judge the inherited fields,
     * and only then compares versionId.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadVersionByIdRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadVersionByIdRequestMessage that = (LoadVersionByIdRequestMessage) o;
        // Null-safe comparison: a null versionId matches only a null one; otherwise Long.equals
        // compares by value, so two distinct Long objects holding 42 are equal.
        if (versionId!= null? ! versionId.equals(that.versionId): that.versionId!= null) {
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the receiver.
     * <p/>
     * This method is supported primarily for hash tables, such as those provided in
     * <code>HashMap</code>.
     *
     * @return an integer hash code for the receiver
     * @see java.util.HashMap
     */
    public int hashCode() {
        // Folds versionId into the superclass hash with multiplier 31, counting null as 0, so
        // objects that are equal under equals hash alike. Example: a superclass hash of 7 and a
        // versionId of 5 give 31 * 7 + 5 = 222, because a Long of 5 hashes to 5.
        final int prime = 31;
        int result = super.hashCode();
        result = (prime * result)+((versionId!= null)? versionId.hashCode(): 0);
        return result;
    }

    /**
     * Writes the prefix, then each non-null field as name=value in a fixed order, with the own
     * field first and the inherited ones after, and closes with ')>'. versionId carries no leading
     * comma, every later field is preceded by one, and null fields are skipped entirely.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadVersionByIdRequestMessage(");
        if (versionId!= null) {
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion()!= null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
        }
        if (getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns a string representation of the object with specified maximum length. If the specified length
     * is insufficient, the representation is truncated.
     */
    public String toString(int length) {
        // originalLength keeps the requested maximum for the final cut, while length turns into a
        // running budget.
        final int originalLength = length;
        // A maximum of three or fewer yields an empty string; above that, the originalLength - 3
        // used in the truncation step is at least 1.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the maximum. A request for 40 becomes 41 here, and
        // subtracting the 31-character prefix below leaves 10.
        length = ((length)+1);
        StringBuilder sb = (new StringBuilder());
        String str = "<LoadVersionByIdRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (versionId!= null) {
            sb.append("versionId");
            sb.append("=");
            // 10 is the length of 'versionId='; continuing the example, the budget falls from 10
            // to 0. Each later block likewise subtracts 1 for its comma and the length of its name
            // plus '='.
            length -= 10;
            // The budget handed to objectToString may already be zero or negative once earlier
            // text has used it up; the length of whatever comes back is then charged against it.
            str = objectToString(versionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 covers 'wlEnvironmentKey=', which is 16 letters plus the equals sign.
            length -= 17;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        // The closing marker is appended before the length check, so it is among the characters
        // cut off whenever truncation happens.
        sb.append(")>");
        length -= 2;
        // Hard cap on the result: text longer than originalLength is cut to originalLength - 3
        // characters and '...' is added, giving exactly originalLength. Example: a request for 20
        // with 45 characters built returns the first 17 characters followed by '...'.
        if ((sb.length())> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
