/*
 * Carries a request naming a parent file header, as a nullable Long, whose versions are to be
 * loaded, together with the request fields inherited from AbstractStorageRequestMessage. equals
 * and hashCode build on the superclass results and add fileHeaderId, which keeps the two
 * consistent. toString lists every non-null field. toString(int) produces the same layout but
 * feeds a shrinking budget to objectToString for each value, then trims the text to the requested
 * maximum and ends it with '...'.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation links this type to DirectInvocationHandlerLoadVersionsRequestMessage; the shared
 * request fields and the objectToString helpers come from AbstractStorageRequestMessage.
 */
@DirectHandler(DirectInvocationHandlerLoadVersionsRequestMessage.class)
public class LoadVersionsRequestMessage extends AbstractStorageRequestMessage {
    /**
     * Serialization identifier of this class; reading a serialized message whose stream records
     * another value fails with InvalidClassException.
     */
    private static final long serialVersionUID = 110999999380754812L;
    /**
     * Parent file header identifier to load versions for.
     */
    private Long fileHeaderId;

    /**
     * fileHeaderId stays null until it is set.
     */
    public LoadVersionsRequestMessage() { }

    /**
     * Inherited state goes through super(object), then fileHeaderId is copied by reference, which
     * is enough because a Long cannot change.
     */
    public LoadVersionsRequestMessage(final LoadVersionsRequestMessage object) {
        super(object);
        this.fileHeaderId = object.fileHeaderId;
    }

    /**
     * Get parent file header identifier to load versions for.
     *
     * @return parent file header identifier to load versions for
     */
    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    /**
     * Set parent file header identifier to load versions for.
     *
     * @param fileHeaderId Parent file header identifier to load versions for.
     */
    public void setFileHeaderId(final Long fileHeaderId) {
        this.fileHeaderId = fileHeaderId;
    }


    /**
     * The same instance short-circuits to true. Anything that is not an instance, including null,
     * gives false before any field is read, and inherited fields are checked by super.equals
     * before fileHeaderId.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadVersionsRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadVersionsRequestMessage that = (LoadVersionsRequestMessage) o;
        // Two nulls are equal, a null against a value is not, and two values compare through
        // Long.equals.
        if (fileHeaderId!= null? ! fileHeaderId.equals(that.fileHeaderId): that.fileHeaderId!= null) {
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
        // Combines the superclass hash and fileHeaderId as result * 31 + field hash, with 0 for
        // null. Example: a superclass hash of 3 and a fileHeaderId of 100 give 31 * 3 + 100 = 193.
        final int prime = 31;
        int result = super.hashCode();
        result = (prime * result)+((fileHeaderId!= null)? fileHeaderId.hashCode(): 0);
        return result;
    }

    /**
     * Fields appear in a fixed order, starting with fileHeaderId and then the inherited ones, each
     * as name=value. Missing values leave no trace, and only fields after fileHeaderId get a
     * leading comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadVersionsRequestMessage(");
        if (fileHeaderId!= null) {
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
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
        // The requested maximum is kept aside for the final trim; length from here on is the
        // remaining budget.
        final int originalLength = length;
        // Requests for 3 characters or fewer return an empty string at once, so no text is built
        // and the later setLength argument is always at least 1.
        if (length <= 3) {
            return "";
        }
        length = ((length)+1);
        StringBuilder sb = (new StringBuilder());
        String str = "<LoadVersionsRequestMessage(";
        sb.append(str);
        // Example: a request for 30 gives a budget of 31, and the 28-character
        // '<LoadVersionsRequestMessage(' prefix leaves 3 for the fields.
        length -= str.length();
        if (fileHeaderId!= null) {
            sb.append("fileHeaderId");
            sb.append("=");
            // 13 is 'fileHeaderId=', the 12-letter name plus '='. Continuing the example, the
            // budget of 3 drops to -10 here.
            length -= 13;
            // objectToString receives whatever is left of the budget, negative in the example, and
            // the length of the text it returns is subtracted next.
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // Each inherited block subtracts 1 for its comma and then its name length plus one for
            // '='; here that is 16 + 1.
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
            // 15 accounts for 'synchRequestId='.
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
            // 18 accounts for 'sourceServiceType=', the longest name printed.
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
        // ')>' closes the text before the size check, so a trimmed result never ends with it.
        sb.append(")>");
        length -= 2;
        // Final trim: output over the limit keeps its first originalLength - 3 characters and
        // gains '...', so its length equals the request exactly. With fileHeaderId set and a
        // request for 30, the built text has at least 43 characters, so the result is its first 27
        // characters plus '...'.
        if ((sb.length())> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
