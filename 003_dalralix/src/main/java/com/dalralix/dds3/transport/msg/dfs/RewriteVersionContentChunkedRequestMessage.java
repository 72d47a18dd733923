/*
 * Carries a chunked content request aimed at a version (versionId) and a file name, built on
 * AbstractStorageChunkedContentRequestMessage, which supplies the chunk fields (sequence number,
 * last-message flag, chunk group, compression method, uncompressed size) plus schema, environment
 * key, client version and the session and user identifiers. The two own fields are nullable and
 * are handled null-safely in equals, hashCode and both toString variants. The copy constructor has
 * the superclass copy inherited state before copying versionId and fileName. toString(int) appends
 * fields in the same order as toString() while subtracting each fragment from a character budget,
 * then clamps the result to the requested width.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this message type to DirectInvocationHandlerRewriteVersionContentChunkedRequestMessage, so
 * a rename of either class must keep this reference in step.
 */
@DirectHandler(DirectInvocationHandlerRewriteVersionContentChunkedRequestMessage.class)
@SuppressWarnings("serial")
public class RewriteVersionContentChunkedRequestMessage extends AbstractStorageChunkedContentRequestMessage {

    /**
     * Nullable; when null it is left out of both toString outputs and counts as equal to another
     * null.
     */
    private Long versionId;
    /**
     * Nullable; compared with String.equals, so the match is case-sensitive and exact.
     */
    private String fileName;

    /**
     * The default constructor
     */
    public RewriteVersionContentChunkedRequestMessage() {
    }

    /**
     * The copy constructor
     * 
     * @param object
     *            - RewriteVersionContentChunkedRequestMessage object
     */
    public RewriteVersionContentChunkedRequestMessage(RewriteVersionContentChunkedRequestMessage object) {
        // The superclass copies the chunk and identity fields first; the fields below are shared
        // by reference, and both types are immutable.
        super(object);
        versionId = object.versionId;
        fileName = object.fileName;
    }

    /**
     * @return the versionId
     */
    public Long getVersionId() {
        return versionId;
    }

    /**
     * @param versionId
     *            the versionId to set
     */
    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName
     *            the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        // Rejects null and other message types, but accepts subclasses through instanceof.
        if (!(o instanceof RewriteVersionContentChunkedRequestMessage)) {
            return false;
        }
        // The superclass comparison covers every chunk and identity field, so two requests for the
        // same version but with different sequence numbers are unequal.
        if (!super.equals(o)) {
            return false;
        }

        RewriteVersionContentChunkedRequestMessage that = (RewriteVersionContentChunkedRequestMessage) o;

        // Null-safe comparison: two nulls match, and null against a value does not.
        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) {
            return false;
        }
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds both own fields into the superclass hash with multiplier 31, mapping null to 0 to
        // stay consistent with equals; e.g. with super hash h, versionId 5L (hash 5) and fileName
        // null, the result is (h*31+5)*31.
        int _result = super.hashCode();
        _result = 31 * _result + (versionId != null ? versionId.hashCode() : 0);
        _result = 31 * _result + (fileName != null ? fileName.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Own fields come first, then the inherited chunk fields, then the identity fields, each
        // printed only when non-null except lastMessage.
        sb.append("<RewriteVersionContentChunkedRequestMessage(");

        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
        }

        if (fileName != null) {
            sb.append(",");
            sb.append("fileName");
            sb.append("=");
            sb.append(objectToString(fileName));
        }

        // seqNum is the first inherited field and is always preceded by a comma.
        if (getSeqNum() != null) {
            sb.append(",");
            sb.append("seqNum");
            sb.append("=");
            sb.append(objectToString(getSeqNum()));
        }

        // lastMessage is appended without a null check, so it appears in every output; the cast
        // hands it to objectToString as a Boolean.
        sb.append(",");
        sb.append("lastMessage");
        sb.append("=");
        sb.append(objectToString((Boolean) isLastMessage()));

        if (getChunkGroupId() != null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(getChunkGroupId()));
        }

        if (getCompressionMethod() != null) {
            sb.append(",");
            sb.append("compressionMethod");
            sb.append("=");
            sb.append(objectToString(getCompressionMethod()));
        }

        if (getNotCompressedFullFileSize() != null) {
            sb.append(",");
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            sb.append(objectToString(getNotCompressedFullFileSize()));
        }

        if (getSchemaName() != null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(getSchemaName()));
        }

        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }

        if (getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
        }

        // From here on the fields are the identity fields, read through their getters.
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

        // Closes the field list; the opening and closing markers bracket every output, even one
        // with no fields.
        sb.append(")>");

        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // originalLength keeps the caller's limit for the final cut, while length counts down as
        // fragments are appended and is passed on as the room left for each value.
        int originalLength = length;
        // A limit of 3 or less returns an empty string, which also keeps setLength(originalLength
        // - 3) below from getting a negative argument.
        if (length <= 3)
            return "";
        // The budget starts one above the limit; the later deductions equal the characters
        // actually appended, e.g. 1 per comma.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<RewriteVersionContentChunkedRequestMessage(";
        sb.append(str);
        // The 44-character prefix is charged in full, so any limit under 45 leaves a budget of
        // zero or less before the first field.
        length -= str.length();

        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            // 10 is the length of "versionId=", which is appended without a leading comma.
            length -= 10;
            // objectToString gets the remaining budget, which may already be zero or negative; the
            // cut at the end, not this call, enforces the limit.
            str = objectToString(versionId,length);
            sb.append(str);
            length -= str.length();
        }

        if (fileName != null) {
            sb.append(",");
            length -= 1;
            sb.append("fileName");
            sb.append("=");
            length -= 9;
            str = objectToString(fileName,length);
            sb.append(str);
            length -= str.length();
        }

        if (getSeqNum() != null) {
            sb.append(",");
            length -= 1;
            sb.append("seqNum");
            sb.append("=");
            length -= 7;
            str = objectToString(getSeqNum(),length);
            sb.append(str);
            length -= str.length();
        }

        // Like toString(), lastMessage is always appended, so its comma and 12-character
        // "lastMessage=" label are always charged against the budget.
        sb.append(",");
        length -= 1;
        sb.append("lastMessage");
        sb.append("=");
        length -= 12;
        // The value text is subtracted after appending, so the next field sees the room left after
        // this one.
        str = objectToString((Boolean) isLastMessage(),length);
        sb.append(str);
        length -= str.length();

        if (getChunkGroupId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("chunkGroupId");
            sb.append("=");
            length -= 13;
            str = objectToString(getChunkGroupId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getCompressionMethod() != null) {
            sb.append(",");
            length -= 1;
            sb.append("compressionMethod");
            sb.append("=");
            length -= 18;
            str = objectToString(getCompressionMethod(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getNotCompressedFullFileSize() != null) {
            sb.append(",");
            length -= 1;
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            // 26 is the length of "notCompressedFullFileSize="; each deduction here must match its
            // label's length plus one for "=", or the budget passed on would drift.
            length -= 26;
            str = objectToString(getNotCompressedFullFileSize(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSchemaName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            str = objectToString(getSchemaName(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(getWlEnvironmentKey(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getClientVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(),length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(),length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // Clamps the output to exactly originalLength characters; e.g. toString(30) leaves the
        // budget at 30+1-44 = -13, and since the text is longer than 30 it becomes its first 27
        // characters plus "...", giving "<RewriteVersionContentChunk...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

    /**
     * Fixed serialization identifier; changing it stops instances serialized with the current
     * value from deserializing.
     */
    private static final long serialVersionUID = 111000001464255290L;

}
