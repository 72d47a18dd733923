/*
 * Holds an array of file header ids plus a source folder id and a target folder id, on top of the
 * request fields inherited from AbstractStorageRequestMessage. The copy constructor duplicates the
 * id array, while the getter and setter pass the array through unchanged. equals and hashCode
 * check the inherited state first, then compare the array by content and the folder ids by value.
 * Both toString forms print the two folder ids and then the inherited fields and leave the id
 * array out; toString(int) trims the text to a requested length with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerMoveFileHeaderRequestMessage.class)
public class MoveFileHeaderRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed serialization id; under Java serialization, changing it stops streams written with the
     * old value from being read back into this class.
     */
    private static final long serialVersionUID = 111000001841471797L;
    /**
     * A primitive array holds no null elements, but the array itself may be null, and equals,
     * hashCode and the copy constructor all accept that.
     */
    private long[] fileHeaderIds;
    /**
     * Nullable; equals compares it with Long.equals, and hashCode counts it as 0 when null.
     */
    private Long sourceFolderId;
    private Long targetFolderId;

    public MoveFileHeaderRequestMessage() {
    }

    public MoveFileHeaderRequestMessage(MoveFileHeaderRequestMessage object) {
        super(object);
        if (object.fileHeaderIds != null) {
            // Allocates a fresh array of the same length and copies every element, so changing an
            // id in the copy leaves the source's array untouched; a null array stays null in the
            // copy.
            this.fileHeaderIds = new long[object.fileHeaderIds.length];
            System.arraycopy(object.fileHeaderIds, 0, this.fileHeaderIds, 0, this.fileHeaderIds.length);
        }
        // Long values are immutable, so copying the references is enough for the folder ids.
        this.sourceFolderId = object.sourceFolderId;
        this.targetFolderId = object.targetFolderId;
    }

    /**
     * Returns the internal array itself, so writing into it changes this message's equality and
     * hash.
     */
    public long[] getFileHeaderIds() {
        return fileHeaderIds;
    }

    /**
     * Keeps the caller's array without copying, so from here on the caller and the message share
     * it.
     */
    public void setFileHeaderIds(long[] fileHeaderIds) {
        this.fileHeaderIds = fileHeaderIds;
    }

    public Long getSourceFolderId() {
        return sourceFolderId;
    }

    public void setSourceFolderId(Long sourceFolderId) {
        this.sourceFolderId = sourceFolderId;
    }

    public Long getTargetFolderId() {
        return targetFolderId;
    }

    public void setTargetFolderId(Long targetFolderId) {
        this.targetFolderId = targetFolderId;
    }

    @Override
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

        // Arrays.equals compares the length and then each element in order; two null arrays are
        // equal, and a null array never equals a non-null one, not even an empty one.
        if (!Arrays.equals(fileHeaderIds, that.fileHeaderIds)) {
            return false;
        }
        // Null-safe comparison: two null folder ids are equal, and a null id never equals a
        // non-null one.
        if (sourceFolderId != null ? !sourceFolderId.equals(that.sourceFolderId) : that.sourceFolderId != null) {
            return false;
        }
        if (targetFolderId != null ? !targetFolderId.equals(that.targetFolderId) : that.targetFolderId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Arrays.hashCode hashes the contents, so two messages with equal id arrays hash the same
        // even when the arrays are different objects.
        _result = 31 * _result + (fileHeaderIds != null ? Arrays.hashCode(fileHeaderIds) : 0);
        _result = 31 * _result + (sourceFolderId != null ? sourceFolderId.hashCode() : 0);
        // Fields are mixed in with the 31 multiplier in the same order that equals checks them,
        // keeping the hash consistent with equals.
        _result = 31 * _result + (targetFolderId != null ? targetFolderId.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // fileHeaderIds is never appended here or in toString(int), so these strings show neither
        // the ids nor how many there are.
        StringBuilder sb = new StringBuilder();
        sb.append("<MoveFileHeaderRequestMessage(");
        if (sourceFolderId != null) {
            sb.append("sourceFolderId");
            sb.append("=");
            sb.append(objectToString(sourceFolderId));
        }
        if (targetFolderId != null) {
            sb.append(",");
            sb.append("targetFolderId");
            sb.append("=");
            sb.append(objectToString(targetFolderId));
        }
        // Inherited fields follow in a fixed order, each read through its getter and written only
        // when non-null.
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

    @Override
    public String toString(int length) {
        // The requested limit is kept for the final cut, while length becomes a budget that
        // shrinks as text is appended.
        final int originalLength = length;
        // A limit of 3 or less cannot hold anything beside the three-character ellipsis, so the
        // empty string is returned.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<MoveFileHeaderRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (sourceFolderId != null) {
            sb.append("sourceFolderId");
            sb.append("=");
            // 15 is the length of sourceFolderId=. Example with a limit of 50: the budget becomes
            // 51, the 30-character prefix leaves 21, and this charge leaves 6 for the folder id's
            // text.
            length -= 15;
            str = objectToString(sourceFolderId, length);
            sb.append(str);
            length -= str.length();
        }
        // Here the decrement covers the comma, and the 15 that follows covers targetFolderId=;
        // each later field charges the same way, with one for the comma and then its name plus
        // one.
        if (targetFolderId != null) {
            sb.append(",");
            length--;
            sb.append("targetFolderId");
            sb.append("=");
            length -= 15;
            // The bounded objectToString gets only the budget left after the source folder id, so
            // this value gets less room the longer that one printed.
            str = objectToString(targetFolderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSchemaName() != null) {
            sb.append(",");
            length--;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            str = objectToString(getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only shapes the field values; this check bounds the whole text. Anything
        // longer than the limit is cut to limit minus 3 and ends in "...", making it exactly the
        // limit long.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
