/*
 * Holds one StorageFileVersion, rewrittenVersion, on top of the chunk-group and session fields it
 * inherits from AbstractStorageChunkedContentResponseMessage. The version is set through the
 * setter or copied by the copy constructor. It takes part in equals, hashCode and both string
 * forms next to the inherited fields. toString lists each non-null field as name=value inside
 * <RewriteVersionContentChunkedResponseMessage(...)>. toString(int) builds the same text while
 * handing a shrinking character budget to objectToString, then cuts the result to the requested
 * size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names the handler class paired with this message type.
 */
@DirectHandler(DirectInvocationHandlerRewriteVersionContentChunkedResponseMessage.class)
public class RewriteVersionContentChunkedResponseMessage extends AbstractStorageChunkedContentResponseMessage {

    /**
     * Stream identifier used by Java serialization when the class is serializable; changing it
     * makes data written with the old value unreadable.
     */
    private static final long serialVersionUID = 111000001862644740L;

    /**
     * The only field this class adds. When null it is left out of both string forms, counts as 0
     * in hashCode and equals only another null.
     */
    private StorageFileVersion rewrittenVersion;

    /**
     * Leaves rewrittenVersion null; the inherited fields get whatever the superclass no-argument
     * constructor gives them.
     */
    public RewriteVersionContentChunkedResponseMessage() {
    }

    /**
     * The superclass copy constructor copies the inherited fields, then the version reference is
     * copied, so the copy and the source share the same StorageFileVersion object. With a null
     * argument, reading object.rewrittenVersion throws NullPointerException if the superclass
     * constructor has not already failed.
     */
    public RewriteVersionContentChunkedResponseMessage(RewriteVersionContentChunkedResponseMessage object) {
        super(object);
        this.rewrittenVersion = object.rewrittenVersion;
    }

    public StorageFileVersion getRewrittenVersion() {
        return rewrittenVersion;
    }

    public void setRewrittenVersion(StorageFileVersion rewrittenVersion) {
        this.rewrittenVersion = rewrittenVersion;
    }

    /**
     * Two messages are equal when o is this class or a subclass, the superclass judges the
     * inherited fields equal, and both versions are null or equal by StorageFileVersion.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RewriteVersionContentChunkedResponseMessage)) return false;
        if (!super.equals(o) ) return false;

        RewriteVersionContentChunkedResponseMessage that = (RewriteVersionContentChunkedResponseMessage) o;

        if (rewrittenVersion != null ? !rewrittenVersion.equals(that.rewrittenVersion) : that.rewrittenVersion != null)
            return false;

        return true;
    }

    /**
     * Folds the version hash into the superclass hash with multiplier 31, using 0 for null, so the
     * fields compared in equals are the fields hashed here. Example: a superclass hash of 7 and a
     * version hash of 5 give 31 * 7 + 5 = 222; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((rewrittenVersion == null) ? 0 : rewrittenVersion.hashCode());
        return result;
    }

    /**
     * Renders every non-null field as name=value through objectToString, this class's version
     * first and then the inherited fields in a fixed order, with no length limit; use
     * toString(int) where size matters.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RewriteVersionContentChunkedResponseMessage(");

        // rewrittenVersion is written without a leading comma because it is first in the list;
        // every later block writes its own comma.
        if (rewrittenVersion != null) {
            sb.append("rewrittenVersion");
            sb.append("=");
            sb.append(this.objectToString(rewrittenVersion));
        }

        if (getChunkGroupId() != null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(this.objectToString(getChunkGroupId()));
        }

        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(this.objectToString(getServerVersion()));
        }

        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(this.objectToString(getUserName()));
        }

        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(this.objectToString(getSessionId()));
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(getSynchRequestId()));
        }

        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(getUserId()));
        }

        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(getRequestId()));
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(getAccountLoginId()));
        }

        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(getSourceNode()));
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(getSourceServiceType()));
        }

        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(getTimestamp()));
        }

        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Same layout as toString(), but the limit is enforced only by the final size check. A running
     * budget starts at length + 1 and loses the header size. For each present field it then loses
     * the comma, the name with its '=', and the text objectToString returned when given the budget
     * left at that point.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less give an empty string. This also keeps originalLength - 3 at 1 or
        // more in the truncation below, so setLength never gets a negative size.
        if (length <= 3) {
            return "";
        }

        length = length + 1;
        StringBuilder sb = new StringBuilder();

        String str = "<RewriteVersionContentChunkedResponseMessage(";
        sb.append(str);
        // The header is 45 characters, so toString(100) leaves 101 - 45 = 56 here.
        length = length - str.length();

        if (rewrittenVersion != null) {
            sb.append("rewrittenVersion");
            sb.append("=");
            // 17 is the size of "rewrittenVersion=" (16 letters plus '='). In the example above,
            // 56 - 17 = 39 is the budget passed to objectToString.
            length = length - 17;

            str = this.objectToString(rewrittenVersion, length);
            sb.append(str);
            length = length - str.length();
        }

        if (getChunkGroupId() != null) {
            sb.append(",");
            // Each later block charges 1 for its comma, then the name's length plus one for the
            // '='. For example, "chunkGroupId=" costs 13 and "sourceServiceType=" costs 18.
            length = length - 1;

            sb.append("chunkGroupId");
            sb.append("=");
            length = length - 13;

            str = this.objectToString(getChunkGroupId(), length);
            sb.append(str);
            // When earlier values are long the budget can fall below zero; it is passed on
            // unchanged, and only the final check cuts the text.
            length = length - str.length();
        }

        if (getServerVersion() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("serverVersion");
            sb.append("=");
            length = length - 14;

            str = this.objectToString(getServerVersion(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("userName");
            sb.append("=");
            length = length - 9;

            str = this.objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sessionId");
            sb.append("=");
            length = length - 10;

            str = this.objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;

            str = this.objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("userId");
            sb.append("=");
            length = length - 7;

            str = this.objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("requestId");
            sb.append("=");
            length = length - 10;

            str = this.objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;

            str = this.objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;

            str = this.objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;

            str = this.objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("timestamp");
            sb.append("=");
            length = length - 10;

            str = this.objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("counter");
            sb.append("=");
            length = length - 8;

            str = this.objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - 2;

        // Example: with length 20 and 60 characters built, the builder is cut to 17 and "..." is
        // appended, giving exactly 20 characters. A shorter text is returned as built.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
