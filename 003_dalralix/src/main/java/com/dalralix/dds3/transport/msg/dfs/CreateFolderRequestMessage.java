/*
 * Requests creation of a storage folder, carrying its name, description, parent folder id and
 * owner id. These sit on top of the schema, environment key, client version and session fields
 * inherited from AbstractStorageRequestMessage. All four own fields are objects that stay null
 * until set, and null counts as absent everywhere: in equality, in hashing and in both string
 * forms. toString() renders every non-null field as name=value, own fields first and inherited
 * ones after in a fixed order. toString(int) produces the same text against a character budget and
 * ends with "..." when the text exceeds it.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this request type to the handler class named in the annotation, for use by the binary
 * protocol layer.
 */
@DirectHandler(DirectInvocationHandlerCreateFolderRequestMessage.class)
public class CreateFolderRequestMessage extends AbstractStorageRequestMessage {

  /**
   * Fixed value, so serialized requests stay readable while the class shape remains compatible;
   * change it only when older serialized forms are meant to be rejected.
   */
  private static final long serialVersionUID = 110999998726234277L;

    /**
     * Name for the new folder. No length, emptiness or character check is made in this class.
     */
    private String folderName;
    private String folderDescription;
    /**
     * Boxed ids, so null can mean "not provided". They are compared by value through Long.equals,
     * never by reference.
     */
    private Long parentFolderId;
    private Long ownerId;

    /**
     * Leaves all four fields null; they are populated through the setters.
     */
    public CreateFolderRequestMessage() {
    }

    /**
     * The superclass copy constructor handles the inherited fields. Copying references is enough
     * for these four because String and Long are immutable, so the copy and the source cannot
     * affect each other through them.
     */
    public CreateFolderRequestMessage(CreateFolderRequestMessage object) {
        super(object);
        this.folderName = object.folderName;
        this.folderDescription = object.folderDescription;
        this.parentFolderId = object.parentFolderId;
        this.ownerId = object.ownerId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(final String folderName) {
        this.folderName = folderName;
    }

    public String getFolderDescription() {
        return folderDescription;
    }

    public void setFolderDescription(final String folderDescription) {
        this.folderDescription = folderDescription;
    }

    public Long getParentFolderId() {
        return parentFolderId;
    }

    /**
     * Accepts null. A null parent is simply left out of toString and compared as absent by equals.
     */
    public void setParentFolderId(final Long parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * Accepts null in the same way as the other setters.
     */
    public void setOwnerId(final Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false. Subclass instances pass
        // this check.
        if (!(o instanceof CreateFolderRequestMessage)) {
            return false;
        }
        // The inherited fields, such as schema and session data, must match first.
        if (!super.equals(o)) {
            return false;
        }

        CreateFolderRequestMessage that = (CreateFolderRequestMessage)o;

        // Each field uses the same null-safe pattern: both null counts as equal, and exactly one
        // null does not.
        if ((folderName != null) ? (!folderName.equals(that.folderName)) : (that.folderName != null)) {
            return false;
        }
        if ((folderDescription != null) ? (!folderDescription.equals(that.folderDescription)) : (that.folderDescription != null)) {
            return false;
        }
        // Long.equals compares values, so two distinct Long objects holding the same id are equal
        // here.
        if ((parentFolderId != null) ? (!parentFolderId.equals(that.parentFolderId)) : (that.parentFolderId != null)) {
            return false;
        }
        if ((ownerId != null) ? (!ownerId.equals(that.ownerId)) : (that.ownerId != null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The 31-multiplier chain makes field order matter. For a superclass hash h, with only
        // ownerId set to 5, the result is 31^4*h + 5, wrapping on int overflow, because the three
        // nulls contribute 0 and Long.hashCode(5) is 5.
        int _result = super.hashCode();
        _result = (31 * _result) + ((folderName != null) ? folderName.hashCode() : 0);
        _result = (31 * _result) + ((folderDescription != null) ? folderDescription.hashCode() : 0);
        _result = (31 * _result) + ((parentFolderId != null) ? parentFolderId.hashCode() : 0);
        _result = (31 * _result) + ((ownerId != null) ? ownerId.hashCode() : 0);
        return _result;
    }

    /**
     * Only folderName is written without a leading comma. If it is null, the next present field's
     * comma follows the parenthesis directly, as in "<CreateFolderRequestMessage(,ownerId=...)>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateFolderRequestMessage(");
        if (this.folderName != null) {
            sb.append("folderName").append("=").append(objectToString(this.folderName));
        }
        if (this.folderDescription != null) {
            sb.append(",").append("folderDescription").append("=").append(objectToString(this.folderDescription));
        }
        if (this.parentFolderId != null) {
            sb.append(",").append("parentFolderId").append("=").append(objectToString(this.parentFolderId));
        }
        if (this.ownerId != null) {
            sb.append(",").append("ownerId").append("=").append(objectToString(this.ownerId));
        }
        // Inherited fields come after the four own fields, read through their getters in a fixed
        // order.
        if (this.getSchemaName() != null) {
            sb.append(",").append("schemaName").append("=").append(objectToString(this.getSchemaName()));
        }
        if (this.getWlEnvironmentKey() != null) {
            sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(this.getWlEnvironmentKey()));
        }
        if (this.getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(this.getClientVersion()));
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
     * Same fields and order as toString(), but the budget is tracked as the text grows. Whatever
     * remains is handed to objectToString for each value, and the finished text never exceeds
     * length characters.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // Limits of 3 or less return an empty string rather than a bare "...".
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit before the 28-character header is subtracted.
        length ++;
        StringBuilder sb = new StringBuilder();
        String str = "<CreateFolderRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (this.folderName != null) {
            sb.append("folderName").append("=");
            // 11 is the length of "folderName=". Each later block subtracts its name length plus
            // one for "=", and one more for its comma.
            length -= 11;
            str = objectToString(this.folderName, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.folderDescription != null) {
            sb.append(",");
            length --;
            sb.append("folderDescription").append("=");
            length -= 18;
            // A long description is where a small budget matters most, since objectToString
            // receives whatever is left after the fields before it.
            str = objectToString(this.folderDescription, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.parentFolderId != null) {
            sb.append(",");
            length --;
            sb.append("parentFolderId").append("=");
            length -= 15;
            str = objectToString(this.parentFolderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.ownerId != null) {
            sb.append(",");
            length --;
            sb.append("ownerId").append("=");
            length -= 8;
            str = objectToString(this.ownerId, length);
            sb.append(str);
            length -= str.length();
        }
        // From here the inherited fields are appended, with the same comma and name accounting as
        // the own fields.
        if (this.getSchemaName() != null) {
            sb.append(",");
            length --;
            sb.append("schemaName").append("=");
            length -= 11;
            str = objectToString(this.getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getWlEnvironmentKey() != null) {
            sb.append(",");
            length --;
            sb.append("wlEnvironmentKey").append("=");
            length -= 17;
            str = objectToString(this.getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getClientVersion() != null) {
            sb.append(",");
            length --;
            sb.append("clientVersion").append("=");
            length -= 14;
            str = objectToString(this.getClientVersion(), length);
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
        // length characters. With a limit of 20, the 28-character header alone overruns, so the
        // result is "<CreateFolderRequ...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
