/*
 * Carries one chunk of version metadata being uploaded in pieces, identified by the id of the
 * version that the metadata belongs to. Sequence number, last-message flag, chunk group,
 * compression and user and session fields come from AbstractStorageChunkedContentRequestMessage
 * and its parents. The only own field is versionId. equals and hashCode chain to the parent and
 * then include versionId. toString and the budgeted toString(int) write versionId first, then the
 * inherited fields in a fixed order, with the budgeted form truncating to the requested length and
 * ending in "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this request type to
 * DirectInvocationHandlerUploadVersionMetadataChunkedRequestMessage in the binary protocol
 * package.
 */
@DirectHandler( value = DirectInvocationHandlerUploadVersionMetadataChunkedRequestMessage.class )
public class UploadVersionMetadataChunkedRequestMessage extends AbstractStorageChunkedContentRequestMessage {
    /**
     * The serialization id must stay unchanged for existing serialized forms of this class to
     * remain readable.
     */
    private static final long serialVersionUID = 111000001367824929l;

    // Id of the version the metadata is uploaded for.
    private Long versionId;

    /**
     * Leaves versionId null; the caller sets it together with the inherited chunk fields.
     */
    public UploadVersionMetadataChunkedRequestMessage() {
    }

    /**
     * The parent copy constructor copies the inherited chunk and request state first.
     */
    public UploadVersionMetadataChunkedRequestMessage(UploadVersionMetadataChunkedRequestMessage object) {
        super(object);
        // versionId is an immutable Long, so the copy and the source share it without either one
        // being able to change the other's value.
        this.versionId = object.versionId;
    }


    /**
     * May return null when no version id was set, so callers must check before unboxing.
     */
    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    /**
     * Instances match only when the parent's equality holds and the versionId values are equal,
     * with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UploadVersionMetadataChunkedRequestMessage)) return false;
        // A mismatch in any inherited chunk or request field ends the comparison before versionId
        // is checked.
        if (!super.equals(o)) return false;

        UploadVersionMetadataChunkedRequestMessage that = (UploadVersionMetadataChunkedRequestMessage) o;

        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) return false;

        return true;
    }

    /**
     * Folds versionId into the parent hash with the multiplier 31, using 0 for null; for example,
     * a parent hash of 1 and a versionId of 5 give 31 plus 5, which is 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((versionId != null) ? versionId.hashCode() : 0);
        return result;
    }

    /**
     * Unbounded rendering: versionId first, then the inherited fields, with null values skipped
     * except for lastMessage.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UploadVersionMetadataChunkedRequestMessage(");
        // versionId is written without a leading comma; every later field adds one before its
        // name.
        if (versionId!= null) {
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
        }
        if (getSeqNum()!= null) {
            sb.append(",");
            sb.append("seqNum");
            sb.append("=");
            sb.append(objectToString(getSeqNum()));
        }
        // lastMessage is always written, with no null check, so each rendering shows it.
        sb.append(",");
        sb.append("lastMessage");
        sb.append("=");
        sb.append(objectToString(isLastMessage()));
        if (getChunkGroupId()!= null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(getChunkGroupId()));
        }
        if (getCompressionMethod()!= null) {
            sb.append(",");
            sb.append("compressionMethod");
            sb.append("=");
            sb.append(objectToString(getCompressionMethod()));
        }
        if (getNotCompressedFullFileSize()!= null) {
            sb.append(",");
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            sb.append(objectToString(getNotCompressedFullFileSize()));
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

        // The closing marker is always present in the unbounded form.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Length-capped rendering that charges each appended piece against a running budget and
     * truncates the final text to the requested length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // With a limit of 3 or fewer characters the result is an empty string, because the "..."
        // marker alone would fill it.
        if (length <= 3) return "";
        // One is added to the budget before the 44-character header is charged; for example,
        // toString(100) leaves a budget of 57 after the header.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<UploadVersionMetadataChunkedRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (versionId!= null) {
            sb.append("versionId");
            sb.append("=");
            // 10 is the length of "versionId="; in the example, 47 characters remain for the
            // value.
            length -= 10;
            str = objectToString(versionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSeqNum()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("seqNum");
            sb.append("=");
            length -= 7;
            str = objectToString(getSeqNum(), length);
            sb.append(str);
            length -= str.length();
        }
        // Like toString(), this section is not guarded by a null check, so a comma and 12
        // characters for "lastMessage=" are always charged.
        sb.append(",");
        length -= 1;
        sb.append("lastMessage");
        sb.append("=");
        length -= 12;
        // The value is passed with whatever budget remains, and the length of the returned text is
        // then subtracted.
        str = objectToString(isLastMessage(), length);
        sb.append(str);
        length -= str.length();
        if (getChunkGroupId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("chunkGroupId");
            sb.append("=");
            length -= 13;
            str = objectToString(getChunkGroupId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCompressionMethod()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("compressionMethod");
            sb.append("=");
            length -= 18;
            str = objectToString(getCompressionMethod(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotCompressedFullFileSize()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            length -= 26;
            str = objectToString(getNotCompressedFullFileSize(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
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

        // Both closing characters are counted, though the final decision uses the builder length
        // rather than this counter.
        sb.append(")>");
        length -= 2;
        // Truncation is triggered only when the built text exceeds the requested length; shorter
        // renderings are returned whole.
        if (sb.length() > originalLength) {
            // Cutting to originalLength minus 3 and adding "..." makes the result exactly
            // originalLength characters; for example, a limit of 50 yields 47 kept characters
            // followed by "...".
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
