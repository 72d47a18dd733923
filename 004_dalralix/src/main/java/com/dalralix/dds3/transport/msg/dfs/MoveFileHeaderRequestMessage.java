/*
 * Carries a request to move a set of file headers, given as a long array, from a source folder to
 * a target folder, each folder a nullable Long, plus the request fields inherited from
 * AbstractStorageRequestMessage. The copy constructor clones the array, while the getter and
 * setter pass the stored array reference through as is. equals and hashCode cover all three own
 * fields and use Arrays for the identifier array, so contents rather than identity decide. Both
 * toString forms print the folder identifiers and inherited fields but never the identifier array.
 * toString(int) spends a shrinking budget on each value and trims the result to the requested
 * maximum.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

/**
 * Binds this message type to DirectInvocationHandlerMoveFileHeaderRequestMessage; the superclass
 * provides the common request fields and the objectToString helpers.
 */
@DirectHandler(DirectInvocationHandlerMoveFileHeaderRequestMessage.class)
public class MoveFileHeaderRequestMessage extends AbstractStorageRequestMessage {
    /**
     * Serialization identifier; it must stay as is for streams produced under it to remain
     * readable into this class.
     */
    private static final long serialVersionUID = 111000001841471797L;
    /**
     * File header identifiers to be moved.
     */
    private long fileHeaderIds[];
    /**
     * Identifier of the folder to move file from.
     */
    private Long sourceFolderId;
    /**
     * Identifier of the folder to move file to.
     */
    private Long targetFolderId;

    /**
     * All three own fields start null.
     */
    public MoveFileHeaderRequestMessage() { }

    /**
     * Builds an independent copy: inherited state via super(object), the identifier array into a
     * fresh array, and the two Long folder identifiers by reference, which is enough because a
     * Long cannot change.
     */
    public MoveFileHeaderRequestMessage(final MoveFileHeaderRequestMessage object) {
        super(object);
        // A null array stays null in the copy; an empty one becomes a new empty array.
        if (object.fileHeaderIds!= null) {
            // A new array of the same length receives every element, so later writes to either
            // message's array do not reach the other.
            this.fileHeaderIds = new long[object.fileHeaderIds.length];
            System.arraycopy(object.fileHeaderIds, 0, this.fileHeaderIds, 0, this.fileHeaderIds.length);
        }
        this.sourceFolderId = object.sourceFolderId;
        this.targetFolderId = object.targetFolderId;
    }

    /**
     * Get file header identifiers to be moved.
     *
     * @return file header identifiers to be moved
     */
    public long[] getFileHeaderIds() {
        // Returns the stored array itself, so element writes by the caller change this message,
        // including the results of its equals and hashCode.
        return fileHeaderIds;
    }

    /**
     * Set file header identifiers to be moved.
     *
     * @param fileHeaderIds File header identifiers to be moved.
     */
    public void setFileHeaderIds(final long[] fileHeaderIds) {
        // Stores the given array reference without copying; the caller and this message then share
        // one array.
        this.fileHeaderIds = fileHeaderIds;
    }

    /**
     * Get identifier of the folder to move file from.
     *
     * @return identifier of the folder to move file from
     */
    public Long getSourceFolderId() {
        return sourceFolderId;
    }

    /**
     * Set identifier of the folder to move file from.
     *
     * @param sourceFolderId Identifier of the folder to move file from.
     */
    public void setSourceFolderId(final Long sourceFolderId) {
        this.sourceFolderId = sourceFolderId;
    }

    /**
     * Get identifier of the folder to move file to.
     *
     * @return identifier of the folder to move file to
     */
    public Long getTargetFolderId() {
        return targetFolderId;
    }

    /**
     * Set identifier of the folder to move file to.
     *
     * @param targetFolderId Identifier of the folder to move file to.
     */
    public void setTargetFolderId(final Long targetFolderId) {
        this.targetFolderId = targetFolderId;
    }


    /**
     * Only a MoveFileHeaderRequestMessage or a subclass can be equal; inherited fields are checked
     * by super.equals before the three own fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoveFileHeaderRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MoveFileHeaderRequestMessage that = (MoveFileHeaderRequestMessage) o;
        // Arrays.equals compares length and elements in order, so {1, 2} equals a different array
        // holding {1, 2} but not {2, 1}. Two null arrays are equal, and a null array never equals
        // an empty one.
        if (!Arrays.equals(fileHeaderIds, that.fileHeaderIds)) {
            return false;
        }
        // Folder identifiers compare null-safely: both null match, a null and a value do not, and
        // two values go through Long.equals.
        if (sourceFolderId!= null? ! sourceFolderId.equals(that.sourceFolderId): that.sourceFolderId!= null) {
            return false;
        }
        if (targetFolderId!= null? ! targetFolderId.equals(that.targetFolderId): that.targetFolderId!= null) {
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
        // Mixes the superclass hash with the array, the source and the target in that order. Each
        // step multiplies by 31, and a null adds 0, so equal messages get equal hashes.
        final int prime = 31;
        int result = super.hashCode();
        // Arrays.hashCode depends only on contents: for {1, 2} it computes 31 * (31 * 1 + 1) + 2 =
        // 994, the same for any array holding 1 then 2.
        result = (prime * result)+((fileHeaderIds!= null)? Arrays.hashCode(fileHeaderIds): 0);
        result = (prime * result)+((sourceFolderId!= null)? sourceFolderId.hashCode(): 0);
        result = (prime * result)+((targetFolderId!= null)? targetFolderId.hashCode(): 0);
        return result;
    }

    /**
     * Starts with sourceFolderId, written without a comma, then targetFolderId and the inherited
     * fields, each with a leading comma and only when non-null; fileHeaderIds does not appear in
     * the output.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MoveFileHeaderRequestMessage(");
        if (sourceFolderId!= null) {
            sb.append("sourceFolderId");
            sb.append("=");
            sb.append(objectToString(sourceFolderId));
        }
        if (targetFolderId!= null) {
            sb.append(",");
            sb.append("targetFolderId");
            sb.append("=");
            sb.append(objectToString(targetFolderId));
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
        // The requested maximum is kept for the final trim, while length becomes the running
        // budget.
        final int originalLength = length;
        // A limit of three or fewer returns an empty string, which keeps originalLength - 3 at 1
        // or more for the trim at the end.
        if (length <= 3) {
            return "";
        }
        // Example: a request for 40 becomes a budget of 41, and the 30-character
        // '<MoveFileHeaderRequestMessage(' prefix leaves 11.
        length = ((length)+1);
        StringBuilder sb = (new StringBuilder());
        String str = "<MoveFileHeaderRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (sourceFolderId!= null) {
            sb.append("sourceFolderId");
            sb.append("=");
            // 15 is 'sourceFolderId=', 14 letters and the equals sign; continuing the example, the
            // budget drops from 11 to -4 before objectToString is called.
            length -= 15;
            // objectToString is given the remaining budget, which may be zero or negative at this
            // point, and the returned text's length is taken off afterwards.
            str = objectToString(sourceFolderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (targetFolderId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("targetFolderId");
            sb.append("=");
            // The same charge applies for 'targetFolderId=' as for the source, plus 1 for the
            // comma before it.
            length -= 15;
            str = objectToString(targetFolderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 covers 'wlEnvironmentKey='; the inherited blocks follow the same pattern of comma
            // plus name plus '='.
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
            // 18 covers 'sourceServiceType=', the longest field name printed here.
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
        // The closing ')>' is appended before the size check and falls in the part cut away
        // whenever truncation applies.
        sb.append(")>");
        length -= 2;
        // Final trim to the exact limit: longer text keeps its first originalLength - 3 characters
        // and gets '...'. Example: with sourceFolderId set and a request for 40, the built text is
        // at least 47 characters, so the result is its first 37 characters followed by '...'.
        if ((sb.length())> originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
