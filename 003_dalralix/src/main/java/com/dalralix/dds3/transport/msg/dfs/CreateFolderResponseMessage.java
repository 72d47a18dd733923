/*
 * Replies to a create-folder request, carrying the resulting StorageFolder on top of the response
 * result, server version and session fields inherited from AbstractStorageResponseMessage. The
 * folder is held by reference and shared by the copy constructor. It is compared, hashed and
 * printed null-safely together with the inherited fields. toString() writes each non-null field as
 * name=value in a fixed order, own field first. toString(int) writes the same text against a
 * character budget passed on to objectToString for each value, and trims the text to the limit
 * with a trailing "..." when it overruns.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this response type to the handler class named in the annotation, for use by the binary
 * protocol layer.
 */
@DirectHandler(DirectInvocationHandlerCreateFolderResponseMessage.class)
public class CreateFolderResponseMessage extends AbstractStorageResponseMessage {

  /**
   * Fixed value, so serialized responses stay readable while the class shape remains compatible.
   */
  private static final long serialVersionUID = 110999998588371961L;

    /**
     * Folder produced by the request; null when not set, and then omitted from both string forms.
     */
    private StorageFolder createdFolder;

    public CreateFolderResponseMessage() {
    }

    /**
     * Shallow copy: inherited fields go through the superclass copy constructor, and the same
     * StorageFolder object is shared rather than cloned.
     */
    public CreateFolderResponseMessage(CreateFolderResponseMessage object) {
        super(object);
        this.createdFolder = object.createdFolder;
    }

    public StorageFolder getCreatedFolder() {
        return createdFolder;
    }

    public void setCreatedFolder(final StorageFolder createdFolder) {
        this.createdFolder = createdFolder;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof makes equals(null) return false and lets subclass instances through.
        if (!(o instanceof CreateFolderResponseMessage)) {
            return false;
        }
        // Inherited response and session fields must match before the folder is compared.
        if (!super.equals(o)) {
            return false;
        }

        CreateFolderResponseMessage that = (CreateFolderResponseMessage)o;

        // Two null folders are equal; a null on only one side is not.
        if ((createdFolder != null) ? (!createdFolder.equals(that.createdFolder)) : (that.createdFolder != null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and adds the folder's hash with the 31 multiplier, or 0
        // when the folder is null.
        int _result = super.hashCode();
        _result = (31 * _result) + ((createdFolder != null) ? createdFolder.hashCode() : 0);
        return _result;
    }

    /**
     * When createdFolder is null, the first present inherited field still gets its leading comma,
     * so the text reads "<CreateFolderResponseMessage(,responseResult=...)>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateFolderResponseMessage(");
        if (this.createdFolder != null) {
            sb.append("createdFolder").append("=").append(objectToString(this.createdFolder));
        }
        // Inherited fields follow in a fixed order, each skipped when null.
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
     * Builds the toString() text while subtracting every appended piece from a running budget. The
     * remaining budget goes to objectToString for each value, and the result is capped at length
     * characters.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // Limits of 3 or less return an empty string.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit before the 29-character header is subtracted.
        length ++;
        StringBuilder sb = new StringBuilder();
        String str = "<CreateFolderResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (this.createdFolder != null) {
            sb.append("createdFolder").append("=");
            // 14 is the length of "createdFolder=": 13 for the name plus the equals sign.
            length -= 14;
            // The budget may be zero or negative by now; the closing check below still bounds the
            // total.
            str = objectToString(this.createdFolder, length);
            sb.append(str);
            length -= str.length();
        }
        // Each inherited block subtracts one for its comma, then its name length plus one for "=".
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
        // Final cap: an overrun is cut to length minus 3 and "..." is appended, so the result is
        // exactly length characters. With a limit of 20, the 29-character header alone overruns,
        // giving "<CreateFolderResp...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
