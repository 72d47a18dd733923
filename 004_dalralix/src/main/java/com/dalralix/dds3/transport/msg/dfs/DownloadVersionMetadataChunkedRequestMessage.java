/*
 * Holds a request made of two optional Long values, versionId and seqNum, plus the fields
 * inherited from AbstractStorageRequestMessage, and gives it value semantics. The copy
 * constructor, equals and hashCode each handle the superclass part first and then these two
 * fields, so they stay consistent with one another. It has two text forms. toString lists every
 * non-null field, its own fields first and then the inherited ones. toString(int) builds the same
 * text while tracking a character budget and then cuts the result to fit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Ties this message type to the handler class named in the annotation; if either class is renamed,
 * this reference must change with it.
 */
@DirectHandler(DirectInvocationHandlerDownloadVersionMetadataChunkedRequestMessage.class)
public class DownloadVersionMetadataChunkedRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Java serialization compares this value when reading a serialized instance back; changing it
     * makes instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 111000001939892328L;

    /**
     * Null means unset: null fields are left out of both text forms, and equals treats two nulls
     * as equal.
     */
    private Long versionId;

    private Long seqNum;


    /**
     * Leaves both fields null; callers fill them through the setters.
     */
    public DownloadVersionMetadataChunkedRequestMessage() {
    }


    /**
     * Copies the inherited state through super(object) and then both fields; Long is immutable, so
     * sharing the references still gives an independent copy. A null argument ends in a
     * NullPointerException, at the latest when object.versionId is read.
     */
    public DownloadVersionMetadataChunkedRequestMessage(DownloadVersionMetadataChunkedRequestMessage object) {
        super(object);
        versionId = object.versionId;
        seqNum = object.seqNum;
    }


    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public Long getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(Long seqNum) {
        this.seqNum = seqNum;
    }

    /**
     * Equal only when super.equals agrees and each Long field is equal or null on both sides; the
     * instanceof test means an instance of a subclass can also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadVersionMetadataChunkedRequestMessage)) return false;
        if (!super.equals(o)) return false;

        DownloadVersionMetadataChunkedRequestMessage that = (DownloadVersionMetadataChunkedRequestMessage) o;

        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) return false;
        if (seqNum != null ? !seqNum.equals(that.seqNum) : that.seqNum != null) return false;

        return true;
    }

    /**
     * Combines the superclass hash with each field by multiplying by 31 and adding, with null
     * counting as 0, so objects that are equal under equals share a hash. Example: super hash 1,
     * versionId 5L, seqNum null gives 31*1+5 = 36, then 31*36+0 = 1116.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((versionId == null) ? 0 : versionId.hashCode());
        result = prime * result + ((seqNum == null) ? 0 : seqNum.hashCode());
        return result;
    }

    /**
     * Each field after versionId gets a leading comma, and a null field is dropped together with
     * its name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadVersionMetadataChunkedRequestMessage(");
        sb.append((versionId != null) ? ("versionId" + "=" + objectToString(versionId)) : "");
        sb.append((seqNum != null) ? ("," + "seqNum" + "=" + objectToString(seqNum)) : "");
        sb.append((getWlEnvironmentKey() != null) ? ("," + "wlEnvironmentKey" + "=" + objectToString(getWlEnvironmentKey())) : "");
        sb.append((getClientVersion() != null) ? ("," + "clientVersion" + "=" + objectToString(getClientVersion())) : "");
        sb.append((getUserName() != null) ? ("," + "userName" + "=" + objectToString(getUserName())) : "");
        sb.append((getSessionId() != null) ? ("," + "sessionId" + "=" + objectToString(getSessionId())) : "");
        sb.append((getSynchRequestId() != null) ? ("," + "synchRequestId" + "=" + objectToString(getSynchRequestId())) : "");
        sb.append((getUserId() != null) ? ("," + "userId" + "=" + objectToString(getUserId())) : "");
        sb.append((getRequestId() != null) ? ("," + "requestId" + "=" + objectToString(getRequestId())) : "");
        sb.append((getAccountLoginId() != null) ? ("," + "accountLoginId" + "=" + objectToString(getAccountLoginId())) : "");
        sb.append((getSourceNode() != null) ? ("," + "sourceNode" + "=" + objectToString(getSourceNode())) : "");
        sb.append((getSourceServiceType() != null) ? ("," + "sourceServiceType" + "=" + objectToString(getSourceServiceType())) : "");
        sb.append((getTimestamp() != null) ? ("," + "timestamp" + "=" + objectToString(getTimestamp())) : "");
        sb.append((getCounter() != null) ? ("," + "counter" + "=" + objectToString(getCounter())) : "");
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns at most length characters. A limit of 3 or less yields an empty string, and a longer
     * text is cut to length-3 characters plus "...". For example, limit 20 on a 60-character text
     * gives 17 characters and "...", 20 in all.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // From here length is the remaining budget, starting one above the limit. Each appended
        // piece is subtracted, and the current remainder is passed to objectToString for each
        // value, so later values get smaller and possibly negative budgets.
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append(str = "<DownloadVersionMetadataChunkedRequestMessage(");
        length -= str.length();
        // Each field follows the same pattern: append the separator and the name, subtract them,
        // then render the value within what is left.
        if (versionId != null) {
            sb.append(str = "versionId" + "=");
            length -= str.length();
            sb.append(str = objectToString(versionId, length));
            length -= str.length();
        }
        if (seqNum != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "seqNum" + "=");
            length -= str.length();
            sb.append(str = objectToString(seqNum, length));
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "wlEnvironmentKey" + "=");
            length -= str.length();
            sb.append(str = objectToString(getWlEnvironmentKey(), length));
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "clientVersion" + "=");
            length -= str.length();
            sb.append(str = objectToString(getClientVersion(), length));
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "userName" + "=");
            length -= str.length();
            sb.append(str = objectToString(getUserName(), length));
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "sessionId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSessionId(), length));
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "synchRequestId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSynchRequestId(), length));
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "userId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getUserId(), length));
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "requestId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getRequestId(), length));
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "accountLoginId" + "=");
            length -= str.length();
            sb.append(str = objectToString(getAccountLoginId(), length));
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "sourceNode" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSourceNode(), length));
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "sourceServiceType" + "=");
            length -= str.length();
            sb.append(str = objectToString(getSourceServiceType(), length));
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "timestamp" + "=");
            length -= str.length();
            sb.append(str = objectToString(getTimestamp(), length));
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(str = ",");
            length -= str.length();
            sb.append(str = "counter" + "=");
            length -= str.length();
            sb.append(str = objectToString(getCounter(), length));
            length -= str.length();
        }
        sb.append(str = ")>");
        length -= str.length();
        // The budget only steers objectToString; this check against the original limit is what
        // fixes the length of the result.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
