/*
 * Holds four optional request values (a version id, a key hash, a sequence number and a security
 * hash) on top of the header fields inherited from AbstractStorageRequestMessage. The copy
 * constructor lets the superclass copy its part and then copies the local fields. equals and
 * hashCode defer to the superclass first and then fold in the four local fields, so two messages
 * match only when both parts agree. Two toString forms print the local fields and then the
 * inherited ones in a fixed order. The int variant works against a character budget and ends with
 * an ellipsis when the text runs over.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDownloadVersionContentChunkedRequestMessage.class)
public class DownloadVersionContentChunkedRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Java serialization checks this value when reading an instance back, so changing it stops
     * instances written under the old value from deserializing.
     */
    private static final long serialVersionUID = 110999999179530520L;


    /**
     * All four fields are boxed, so null means the value was never set. equals treats two nulls as
     * equal, hashCode maps null to 0, and both toString forms leave out a null field together with
     * its name.
     */
    private Long versionId;
    private String keyHash;
    private Long seqNum;
    private Long securityHash;

    /**
     * Leaves all four local fields null; the superclass constructor sets the initial state of the
     * inherited fields.
     */
    public DownloadVersionContentChunkedRequestMessage() {
        super();
    }

    /**
     * The superclass copies the inherited fields first, then the four local references are shared
     * with the source. Long and String are immutable, so neither message can change the other's
     * values. A null argument is not checked here.
     */
    public DownloadVersionContentChunkedRequestMessage(DownloadVersionContentChunkedRequestMessage object ) {
        super(object);
        this.versionId = object.versionId;
        this.keyHash = object.keyHash;
        this.seqNum = object.seqNum;
        this.securityHash = object.securityHash;
    }


    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public Long getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(Long seqNum) {
        this.seqNum = seqNum;
    }

    public Long getSecurityHash() {
        return securityHash;
    }

    public void setSecurityHash(Long securityHash) {
        this.securityHash = securityHash;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early, and the instanceof test also rejects null. The
        // superclass comparison runs before the local fields, so a difference in the inherited
        // header ends the check early.
        if (this == o) return true;
        if (!(o instanceof DownloadVersionContentChunkedRequestMessage)) return false;
        if (!super.equals(o)) return false;

        DownloadVersionContentChunkedRequestMessage that = (DownloadVersionContentChunkedRequestMessage) o;

        // Each line is a null-safe comparison. When this side is null the other must be null too;
        // otherwise Long.equals compares values, so two separately boxed 5L values are equal.
        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) return false;
        if (keyHash != null ? !keyHash.equals(that.keyHash) : that.keyHash != null) return false;
        if (seqNum != null ? !seqNum.equals(that.seqNum) : that.seqNum != null) return false;
        if (securityHash != null ? !securityHash.equals(that.securityHash) : that.securityHash != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash h and folds in each local field with multiplier 31, in
        // the same order as equals. With only seqNum 7 set, the result is 923521*h + 217 in
        // wrapping int arithmetic.
        int _result = super.hashCode();
        _result = 31 * _result + (versionId != null ? versionId.hashCode() : 0);
        _result = 31 * _result + (keyHash != null ? keyHash.hashCode() : 0);
        _result = 31 * _result + (seqNum != null ? seqNum.hashCode() : 0);
        _result = 31 * _result + (securityHash != null ? securityHash.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Lists the local fields first and then the inherited values read through the superclass
        // getters. Each field after versionId is preceded by a comma.
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadVersionContentChunkedRequestMessage(");
        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
        }
        if (keyHash != null) {
            sb.append(",");
            sb.append("keyHash");
            sb.append("=");
            sb.append(objectToString(keyHash));
        }
        if (seqNum != null) {
            sb.append(",");
            sb.append("seqNum");
            sb.append("=");
            sb.append(objectToString(seqNum));
        }
        if (securityHash != null) {
            sb.append(",");
            sb.append("securityHash");
            sb.append("=");
            sb.append(objectToString(securityHash));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but keeps a running budget of characters still allowed
     * and hands it to objectToString for each value. The whole result is then cut to at most
     * length characters.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // Returns an empty string for three or fewer. The final cut sets the builder length to
        // length minus 3, which would be negative below 3 and make setLength throw.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested length and drops with every piece appended. It
        // can reach zero or below, and objectToString then receives whatever is left.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadVersionContentChunkedRequestMessage(";
        sb.append(str);
        // The prefix alone is 45 characters, so a request for 20 leaves a budget of 21 - 45 = -24
        // before any field.
        length = length - str.length();
        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            // 10 is the length of versionId= with no comma, since it is the first field. Each
            // later block subtracts 1 for its comma plus its name and equals sign, for example 8
            // for keyHash=.
            length = length - 10;
            str = objectToString(versionId, length);
            sb.append(str);
            // Subtracting the length actually returned keeps the budget in step with what the
            // builder holds.
            length = length - str.length();
        }
        if (keyHash != null) {
            sb.append(",");
            length = length - 1;
            sb.append("keyHash");
            sb.append("=");
            length = length - 8;
            str = objectToString(keyHash, length);
            sb.append(str);
            length = length - str.length();
        }
        if (seqNum != null) {
            sb.append(",");
            length = length - 1;
            sb.append("seqNum");
            sb.append("=");
            length = length - 7;
            str = objectToString(seqNum, length);
            sb.append(str);
            length = length - str.length();
        }
        if (securityHash != null) {
            sb.append(",");
            length = length - 1;
            sb.append("securityHash");
            sb.append("=");
            length = length - 13;
            str = objectToString(securityHash, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited fields go through the same budget steps, in the same order as in toString().
        if (getSchemaName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("schemaName");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSchemaName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length = length - 17;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("clientVersion");
            sb.append("=");
            length = length - 14;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userName");
            sb.append("=");
            length = length - 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The final cut is what enforces the bound. For length 20 the built text is far longer, so
        // it is cut to 17 characters and three dots are added, giving <DownloadVersionC... of
        // exactly 20 characters. Text already within length is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
