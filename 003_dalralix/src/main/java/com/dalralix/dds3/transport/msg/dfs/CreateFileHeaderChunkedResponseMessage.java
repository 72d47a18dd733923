/*
 * Carries the result of a chunked create-file-header call: one StorageFileHeader on top of the
 * chunk-group, response and session fields inherited from
 * AbstractStorageChunkedContentResponseMessage. The header is set through the setter or copied by
 * the copy constructor. It then takes part, together with the inherited fields, in equality,
 * hashing and both string forms. toString() lists every non-null field as name=value in a fixed
 * order, own field first. toString(int) builds the same text while tracking a remaining-character
 * budget that it hands to objectToString for each value, and cuts the result with an ellipsis if
 * it still overruns.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this message type to the handler class named in the annotation, for use by the binary
 * protocol layer.
 */
@DirectHandler(DirectInvocationHandlerCreateFileHeaderChunkedResponseMessage.class)
public class CreateFileHeaderChunkedResponseMessage extends AbstractStorageChunkedContentResponseMessage {

  /**
   * Fixed value, so serialized instances stay readable while the class shape remains compatible;
   * change it only when old serialized forms are meant to be rejected.
   */
  private static final long serialVersionUID = 111000000188684610L;

    /**
     * Header of the created file; null until set, and null is treated as absent by equals,
     * hashCode and both toString forms.
     */
    private StorageFileHeader createdFile;

    /**
     * Leaves createdFile null; it is filled in later through setCreatedFile.
     */
    public CreateFileHeaderChunkedResponseMessage() {
    }

    /**
     * Shallow copy: the superclass copy constructor handles the inherited fields, and the header
     * reference is shared with the source rather than cloned, so changes made to that header
     * object show through both messages.
     */
    public CreateFileHeaderChunkedResponseMessage(CreateFileHeaderChunkedResponseMessage object) {
        super(object);
        this.createdFile = object.createdFile;
    }

    public StorageFileHeader getCreatedFile() {
        return createdFile;
    }

    public void setCreatedFile(final StorageFileHeader createdFile) {
        this.createdFile = createdFile;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false here. It also admits
        // subclass instances.
        if (!(o instanceof CreateFileHeaderChunkedResponseMessage)) {
            return false;
        }
        // Inherited fields must match before the header is even looked at.
        if (!super.equals(o)) {
            return false;
        }

        CreateFileHeaderChunkedResponseMessage that = (CreateFileHeaderChunkedResponseMessage)o;

        // Null-safe comparison: two null headers count as equal, while one null and one set do
        // not.
        if ((createdFile != null) ? (!createdFile.equals(that.createdFile)) : (that.createdFile != null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with the superclass hash and folds in the header with the 31 multiplier, using 0
        // for null. Equal messages therefore hash alike, as equals requires.
        int _result = super.hashCode();
        _result = (31 * _result) + ((createdFile != null) ? createdFile.hashCode() : 0);
        return _result;
    }

    /**
     * Only the first field is written without a leading comma. When createdFile is null, the next
     * present field's comma follows the opening parenthesis directly, as in
     * "<CreateFileHeaderChunkedResponseMessage(,requestId=...)>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateFileHeaderChunkedResponseMessage(");
        if (this.createdFile != null) {
            sb.append("createdFile").append("=").append(objectToString(this.createdFile));
        }
        // Inherited fields follow the own field, read through their getters in a fixed order. Each
        // is skipped when null.
        if (this.getChunkGroupId() != null) {
            sb.append(",").append("chunkGroupId").append("=").append(objectToString(this.getChunkGroupId()));
        }
        if (this.getResponseResult() != null) {
            sb.append(",").append("responseResult").append("=").append(objectToString(this.getResponseResult()));
        }
        if (this.getServerVersion() != null) {
            sb.append(",").append("serverVersion").append("=").append(objectToString(this.getServerVersion()));
        }
        if (this.getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(this.getUserName()));
        }
        if (this.getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns at most length characters. A running budget starts from length, and every appended
     * header, comma, name, "=" and value is subtracted from it. The remaining budget is passed to
     * objectToString so each value can be rendered against what is left.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less has no room beyond the ellipsis itself, so the result is empty.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit before the 40-character header is subtracted.
        length ++;
        StringBuilder sb = new StringBuilder();
        String str = "<CreateFileHeaderChunkedResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (this.createdFile != null) {
            sb.append("createdFile").append("=");
            // 12 is the length of "createdFile=": 11 for the name plus one for the equals sign.
            // Later blocks subtract the name length plus one in the same way, and one more for
            // their comma.
            length -= 12;
            // The budget may already be zero or negative here, for example after the header when
            // the limit is small. The final check below still caps the total length.
            str = objectToString(this.createdFile, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getChunkGroupId() != null) {
            sb.append(",");
            length --;
            sb.append("chunkGroupId").append("=");
            length -= 13;
            str = objectToString(this.getChunkGroupId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getResponseResult() != null) {
            sb.append(",");
            length --;
            sb.append("responseResult").append("=");
            length -= 15;
            str = objectToString(this.getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getServerVersion() != null) {
            sb.append(",");
            length --;
            sb.append("serverVersion").append("=");
            length -= 14;
            str = objectToString(this.getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserName() != null) {
            sb.append(",");
            length --;
            sb.append("userName").append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            length --;
            sb.append("sessionId").append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length --;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length --;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length --;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length --;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length --;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length --;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length --;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Final cap: an overrun is cut to length minus 3 and "..." is appended, giving exactly
        // length characters. With a limit of 20, the 40-character header alone overruns, so the
        // result is "<CreateFileHeader...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
