/*
 * Defines a response message that adds one StorageFileVersion value, rewrittenVersion, to the
 * state it inherits. That inherited state includes chunk group id, response result and server
 * version, plus the user, session, request, source and timestamp fields read through inherited
 * getters. The DirectHandler annotation links the class to
 * DirectInvocationHandlerRewriteVersionContentChunkedResponseMessage. The copy constructor, equals
 * and hashCode each let the superclass handle inherited state first and then add rewrittenVersion,
 * so all three must change together when a field is added. Both toString forms print only non-null
 * fields, in a fixed order that starts with rewrittenVersion.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value=DirectInvocationHandlerRewriteVersionContentChunkedResponseMessage.class)
public class RewriteVersionContentChunkedResponseMessage
extends AbstractStorageChunkedContentResponseMessage {

    private static final long serialVersionUID = 111000001862644740L;

    /**
     * May be null. A null value matches only another null in equals, adds 0 in hashCode and is
     * left out of both toString forms.
     */
    private StorageFileVersion rewrittenVersion;

    public RewriteVersionContentChunkedResponseMessage() {
    }

    /**
     * Copy constructor for RewriteVersionContentChunkedResponseMessage
     */
    public RewriteVersionContentChunkedResponseMessage(RewriteVersionContentChunkedResponseMessage object) {
        // Inherited state is copied first. rewrittenVersion is then assigned by reference, so the
        // original and the copy share the same StorageFileVersion instance.
        super(object);
        rewrittenVersion = object.rewrittenVersion;
    }

    /**
     * Returns rewrittenVersion field value
     *
     * @return rewrittenVersion
     */
    public StorageFileVersion getRewrittenVersion() {
        return this.rewrittenVersion;
    }

    /**
     * Sets rewrittenVersion field value
     *
     * @param rewrittenVersion
     */
    public void setRewrittenVersion(StorageFileVersion rewrittenVersion) {
        this.rewrittenVersion = rewrittenVersion;
    }

    /**
     * Compares RewriteVersionContentChunkedResponseMessage object with specified object
     */
    @Override
    public boolean equals(Object o) {
        // Comparing an object with itself returns true before any field is examined.
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without reaching
        // the field compare.
        if (!(o instanceof RewriteVersionContentChunkedResponseMessage)) {
            return false;
        }
        // A mismatch in any state the superclass compares ends the check here, before
        // rewrittenVersion is looked at.
        if (!super.equals(o)) {
            return false;
        }

        RewriteVersionContentChunkedResponseMessage that = (RewriteVersionContentChunkedResponseMessage) o;

        // Null-safe compare: two nulls match, exactly one null is a mismatch, and otherwise
        // StorageFileVersion.equals decides.
        if (rewrittenVersion != null ? !rewrittenVersion.equals(that.rewrittenVersion) : that.rewrittenVersion != null) {
            return false;
        }

        return true;
    }

    /**
     * Returns RewriteVersionContentChunkedResponseMessage object hash code
     */
    @Override
    public int hashCode() {
        // Seeding from the superclass hash keeps this in step with equals, which also requires
        // super.equals. For example, a super hash of 7 and a null version give 31*7 + 0 = 217.
        int _result = super.hashCode();
        _result = 31 * _result + ((rewrittenVersion != null) ? rewrittenVersion.hashCode() : 0);
        return _result;
    }

    /**
     * Returns string representation of the object. The returned string will contain all non-null
     * field names and values.
     *
     * @return string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RewriteVersionContentChunkedResponseMessage(");
        // rewrittenVersion is written with no separator. Every field after it is preceded by a
        // comma.
        if (rewrittenVersion!= null) {
            sb.append("rewrittenVersion");
            sb.append("=");
            sb.append(objectToString(rewrittenVersion));
        }
        // The inherited chunk fields come next, followed by the message header fields that the
        // other messages also print.
        if (getChunkGroupId()!= null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(getChunkGroupId()));
        }
        if (getResponseResult()!= null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion()!= null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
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
        // The closing ")>" is added even when no field was printed, giving
        // "<RewriteVersionContentChunkedResponseMessage()>".
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Supports object debugging. Returned string will begin with &lt;ClassName( and end with )&gt;
     *
     * @param maxLength maximum allowed length of debug string.
     * @return a debug string
     */
    @Override
    public String toString(int maxLength) {
        int freeLength = maxLength;
        // A budget of 3 or less returns an empty string. This also keeps maxLength-3 in the final
        // cut from going below zero.
        if (freeLength<=3) {
            return "";
        }
        freeLength++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<RewriteVersionContentChunkedResponseMessage(";
        sb.append(str);
        // The 45-character prefix is charged against the budget. With maxLength 20 this leaves 21
        // - 45 = -24, so the remainder passed to objectToString below can be zero or negative.
        freeLength -= str.length();
        if (rewrittenVersion!= null) {
            sb.append("rewrittenVersion");
            sb.append("=");
            // 17 covers "rewrittenVersion=": 16 letters plus the equals sign. Each later field
            // charges 1 for its comma, then its name length plus 1 in the same way.
            freeLength -= 17;
            // The value text gets whatever budget is left, and its actual length is then deducted
            // so later fields see only what remains.
            str = objectToString(rewrittenVersion, freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getChunkGroupId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("chunkGroupId");
            sb.append("=");
            freeLength -= 13;
            str = objectToString(getChunkGroupId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getResponseResult()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("responseResult");
            sb.append("=");
            freeLength -= 15;
            str = objectToString(getResponseResult(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getServerVersion()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("serverVersion");
            sb.append("=");
            freeLength -= 14;
            str = objectToString(getServerVersion(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("userName");
            sb.append("=");
            freeLength -= 9;
            str = objectToString(getUserName(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("sessionId");
            sb.append("=");
            freeLength -= 10;
            str = objectToString(getSessionId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            freeLength -= 15;
            str = objectToString(getSynchRequestId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("userId");
            sb.append("=");
            freeLength -= 7;
            str = objectToString(getUserId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("requestId");
            sb.append("=");
            freeLength -= 10;
            str = objectToString(getRequestId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            freeLength -= 15;
            str = objectToString(getAccountLoginId(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            freeLength -= 11;
            str = objectToString(getSourceNode(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            freeLength -= 18;
            str = objectToString(getSourceServiceType(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            freeLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            freeLength -= 10;
            str = objectToString(getTimestamp(), freeLength);
            sb.append(str);
            freeLength -= str.length();
        }
        sb.append(")>");
        freeLength -= 2;
        // This is the hard limit, whatever the per-field budgets came to. A longer result is cut
        // to maxLength-3 characters and "..." is appended, so it is exactly maxLength long. For
        // maxLength 10 the output is "<Rewrit...".
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }

        return sb.toString();
    }

}
