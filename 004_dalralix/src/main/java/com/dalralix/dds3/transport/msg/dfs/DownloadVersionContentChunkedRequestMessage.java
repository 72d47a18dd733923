/*
 * Request message value object with four nullable fields of its own (versionId, keyHash, seqNum
 * and securityHash), built on AbstractStorageRequestMessage. It has accessors and a copy
 * constructor that copies field by field. equals and hashCode run through the superclass first and
 * then the four fields in a fixed order. toString prints the own fields first, followed by the
 * inherited wlEnvironmentKey, clientVersion, userName, sessionId and the common message fields,
 * each only when non-null. toString(int) overrides a superclass variant, builds the same text
 * while charging each part against a character budget, and then cuts the result to the limit with
 * "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDownloadVersionContentChunkedRequestMessage.class)
public class DownloadVersionContentChunkedRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed serialization version; a different value would make Java serialization refuse
     * instances written with this one.
     */
    private static final long serialVersionUID = 110999999179530520L;

    /**
     * Nullable and with no initializer, so a new instance starts with all four own fields null.
     */
    private Long versionId;

    private String keyHash;

    private Long seqNum;

    private Long securityHash;

    public DownloadVersionContentChunkedRequestMessage() {
    }

    /**
     * Inherited state is copied by super(object). The four fields are Long and String, which are
     * immutable, so copying the references yields an independent copy.
     */
    public DownloadVersionContentChunkedRequestMessage(DownloadVersionContentChunkedRequestMessage object) {
        super(object);
        this.versionId = object.versionId;
        this.keyHash = object.keyHash;
        this.seqNum = object.seqNum;
        this.securityHash = object.securityHash;
    }

    public Long getVersionId() {
        return versionId;
    }

    /**
     * Stores the value as given, and null is allowed; a null value is skipped by both toString
     * variants.
     */
    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getKeyHash() {
        return keyHash;
    }

    /**
     * Stores the string unchanged, with no check on its content or length.
     */
    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public Long getSeqNum() {
        return seqNum;
    }

    /**
     * Accepts any Long, including null and negative values, since nothing here validates it.
     */
    public void setSeqNum(Long seqNum) {
        this.seqNum = seqNum;
    }

    public Long getSecurityHash() {
        return securityHash;
    }

    /**
     * Stores the Long as given; equals compares it with Long.equals, so the numeric value decides
     * and boxing identity does not matter.
     */
    public void setSecurityHash(Long securityHash) {
        this.securityHash = securityHash;
    }

    /**
     * Determine whether another object is equal to this one.
     *
     * An object is equal to this one if it is also a DownloadVersionContentChunkedRequestMessage and if:
     * <ul>
     *   <li>it is the same instance, or</li>
     *   <li>the same fields have been set</li>
     * </ul>
     *
     * @param obj The reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj
     *         argument; <code>false</code> otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof also accepts subclasses, and it rejects null.
        if (!(obj instanceof DownloadVersionContentChunkedRequestMessage)) {
            return false;
        }
        // The inherited fields must be equal before the four own fields are checked.
        if (!super.equals(obj)) {
            return false;
        }
        DownloadVersionContentChunkedRequestMessage that = ((DownloadVersionContentChunkedRequestMessage) obj);
        // Each field comparison is null-safe: both null counts as equal, and one null does not.
        if (!(this.versionId == null ? that.versionId == null : this.versionId.equals(that.versionId))) {
            return false;
        }
        if (!(this.keyHash == null ? that.keyHash == null : this.keyHash.equals(that.keyHash))) {
            return false;
        }
        if (!(this.seqNum == null ? that.seqNum == null : this.seqNum.equals(that.seqNum))) {
            return false;
        }
        if (!(this.securityHash == null ? that.securityHash == null : this.securityHash.equals(that.securityHash))) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return A hash code for this object.
     * @see #equals(Object obj)
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in versionId, keyHash, seqNum and securityHash
        // in that order with the 31 multiplier, using 0 for null. Changing the order changes the
        // hash values but keeps them consistent with equals.
        int result = super.hashCode();
        result = ((prime * result) + (versionId == null ? 0 : versionId.hashCode()));
        result = ((prime * result) + (keyHash == null ? 0 : keyHash.hashCode()));
        result = ((prime * result) + (seqNum == null ? 0 : seqNum.hashCode()));
        result = ((prime * result) + (securityHash == null ? 0 : securityHash.hashCode()));
        return result;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form <DownloadVersionContentChunkedRequestMessage(name=value,...)>,
        // listing the own fields before the inherited ones.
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
        // From here on the values come from inherited getters. The four storage-request fields are
        // printed before the ones shared with the other messages.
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        // The closing ")>" is always appended, even when no field is set.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns a string representation of the object cut to the defined length.
     *
     * @return A string representation of the object cut to the defined length.
     */
    @Override
    public String toString(int maxSymbols) {
        // The caller's limit is kept for the final cut, and maxSymbols becomes the running
        // remainder.
        int originalCount = maxSymbols;
        // A limit of 3 or less returns an empty string.
        if (maxSymbols <= 3) {
            return "";
        }
        // The budget starts one above the limit before any part is taken off it.
        maxSymbols += 1;
        StringBuilder sb = new StringBuilder();
        String string = "<DownloadVersionContentChunkedRequestMessage(";
        sb.append(string);
        // The prefix is 45 characters, so a limit of 120 leaves 121 - 45 = 76.
        maxSymbols -= string.length();
        if (versionId != null) {
            sb.append("versionId");
            sb.append("=");
            // 10 covers "versionId=". In the example 76 - 10 = 66 remains for the version id text.
            maxSymbols -= 10;
            // The value is rendered within the remaining budget, and the budget then shrinks by
            // the rendered length, so later fields get whatever is left.
            string = objectToString(versionId, maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (keyHash != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("keyHash");
            sb.append("=");
            // The comma cost 1 and "keyHash=" costs 8; the same pattern charges "seqNum=" 7 and
            // "securityHash=" 13 below.
            maxSymbols -= 8;
            string = objectToString(keyHash, maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (seqNum != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("seqNum");
            sb.append("=");
            maxSymbols -= 7;
            string = objectToString(seqNum, maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (securityHash != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("securityHash");
            sb.append("=");
            maxSymbols -= 13;
            string = objectToString(securityHash, maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 is the length of "wlEnvironmentKey=". The deductions that follow (14, 9, 10, 15,
            // 7, 10, 15, 11, 18, 10, 8) are likewise each field name plus "=".
            maxSymbols -= 17;
            string = objectToString(getWlEnvironmentKey(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("clientVersion");
            sb.append("=");
            maxSymbols -= 14;
            string = objectToString(getClientVersion(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("userName");
            sb.append("=");
            maxSymbols -= 9;
            string = objectToString(getUserName(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("sessionId");
            sb.append("=");
            maxSymbols -= 10;
            string = objectToString(getSessionId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        // These common fields are charged in the same order in which toString() prints them.
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxSymbols -= 15;
            string = objectToString(getSynchRequestId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("userId");
            sb.append("=");
            maxSymbols -= 7;
            string = objectToString(getUserId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("requestId");
            sb.append("=");
            maxSymbols -= 10;
            string = objectToString(getRequestId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxSymbols -= 15;
            string = objectToString(getAccountLoginId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxSymbols -= 11;
            string = objectToString(getSourceNode(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxSymbols -= 18;
            string = objectToString(getSourceServiceType(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxSymbols -= 10;
            string = objectToString(getTimestamp(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("counter");
            sb.append("=");
            maxSymbols -= 8;
            string = objectToString(getCounter(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        // The closing marker is appended before the length check, so it is cut off along with the
        // tail when the text is too long.
        sb.append(")>");
        maxSymbols -= 2;
        // If the text is longer than the original limit, it is cut to limit minus 3 and "..." is
        // appended. With limit 120 and 200 characters built, the result is 117 characters plus
        // "...", 120 in total.
        if (sb.length() > originalCount) {
            sb.setLength((originalCount - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
