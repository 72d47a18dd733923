/*
 * Holds four nullable values for editing a folder: a name, a description, a folder id and a
 * Boolean flag. They sit on top of the request fields inherited from
 * AbstractStorageRequestMessage, and the annotation ties this message type to its handler class.
 * Values arrive through plain setters or the copy constructor, and nothing here checks them, so
 * any may stay null. equals and hashCode combine the parent's result with the same four fields, so
 * they agree. Both toString forms write these fields and then the inherited ones in one fixed
 * order, leaving out nulls. The bounded form shortens its result to a caller-given character
 * count.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation links this message to
 * DirectInvocationHandlerEditFolderRequestMessage, so renaming or moving that class means updating
 * this reference as well.
 */
@DirectHandler(value = DirectInvocationHandlerEditFolderRequestMessage.class)
public class EditFolderRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Identifies the serialized form; changing it makes Java serialization reject streams written
     * with the old value.
     */
    private static final long serialVersionUID = 110999999054413683L;

    /**
     * All four own fields are wrapper types, so null means unset rather than empty, zero or false,
     * and toString output omits null fields.
     */
    private String folderName;
    private String folderDescription;
    private Long folderId;
    private Boolean grantAccessForCurrentPlatformOnly;

    public EditFolderRequestMessage() {
        super();
    }

    /**
     * Runs the parent's copy constructor for the inherited fields, then copies these four
     * references; String, Long and Boolean are immutable, so sharing them is harmless.
     */
    public EditFolderRequestMessage(EditFolderRequestMessage object) {
        super(object);
        this.folderName = object.folderName;
        this.folderDescription = object.folderDescription;
        this.folderId = object.folderId;
        this.grantAccessForCurrentPlatformOnly = object.grantAccessForCurrentPlatformOnly;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderDescription() {
        return folderDescription;
    }

    public void setFolderDescription(String folderDescription) {
        this.folderDescription = folderDescription;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Boolean getGrantAccessForCurrentPlatformOnly() {
        return grantAccessForCurrentPlatformOnly;
    }

    public void setGrantAccessForCurrentPlatformOnly(Boolean grantAccessForCurrentPlatformOnly) {
        this.grantAccessForCurrentPlatformOnly = grantAccessForCurrentPlatformOnly;
    }

    /**
     * Relies on instanceof, so a subclass instance can compare equal when the parent fields and
     * these four agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditFolderRequestMessage)) return false;
        // The parent comparison runs before this class's own fields are read, and any difference
        // there returns false at once.
        if (!super.equals(o)) return false;

        EditFolderRequestMessage that = (EditFolderRequestMessage) o;

        // Each field is compared null-safely: two nulls match, while null against a value does
        // not.
        if (folderName != null ? !folderName.equals(that.folderName) : that.folderName != null) return false;
        if (folderDescription != null ? !folderDescription.equals(that.folderDescription) : that.folderDescription != null)
            return false;
        if (folderId != null ? !folderId.equals(that.folderId) : that.folderId != null) return false;
        if (grantAccessForCurrentPlatformOnly != null ? !grantAccessForCurrentPlatformOnly.equals(that.grantAccessForCurrentPlatformOnly) : that.grantAccessForCurrentPlatformOnly != null)
            return false;

        return true;
    }

    /**
     * Folds each field into the parent's hash with multiplier 31, with a null field contributing
     * 0. With all four fields null and a parent hash of h, the result is 923521·h, wrapping on int
     * overflow. Keep the field list identical to equals.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (folderName != null ? folderName.hashCode() : 0);
        result = prime * result + (folderDescription != null ? folderDescription.hashCode() : 0);
        result = prime * result + (folderId != null ? folderId.hashCode() : 0);
        result = prime * result + (grantAccessForCurrentPlatformOnly != null ? grantAccessForCurrentPlatformOnly.hashCode() : 0);
        return result;
    }

    /**
     * Writes each non-null field as name=value: this class's four fields first, then the inherited
     * fields read through getters. The whole list is wrapped in "<EditFolderRequestMessage(" and
     * ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<EditFolderRequestMessage(");
        // folderName has no leading comma, while each following field writes its own comma first.
        if (folderName != null) {
            sb.append("folderName");
            sb.append("=");
            sb.append(objectToString(folderName));
        }
        if (folderDescription != null) {
            sb.append(",");
            sb.append("folderDescription");
            sb.append("=");
            sb.append(objectToString(folderDescription));
        }
        if (folderId != null) {
            sb.append(",");
            sb.append("folderId");
            sb.append("=");
            sb.append(objectToString(folderId));
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            sb.append(objectToString(grantAccessForCurrentPlatformOnly));
        }
        // The remaining blocks read inherited getters; a new parent field shows up in this text
        // only if a block is added for it here and in toString(int).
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but passes each value a shrinking character budget, and
     * finally limits the result to at most length characters, ending in "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A cap of 3 or less returns an empty string, which keeps originalLength - 3 positive in
        // the cut below. A cap of 4 on an over-long result gives "<...".
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the cap before the header is subtracted. With a cap of 100,
        // it becomes 101 - 26 = 75 after the 26-character header, and 75 - 11 = 64 is handed over
        // for folderName.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<EditFolderRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (folderName != null) {
            sb.append("folderName");
            sb.append("=");
            // Each constant is the field name's length plus 1 for "=". folderName is 10 + 1 = 11,
            // and later blocks also take 1 for their comma. Update these numbers if a name
            // changes.
            length -= 11;
            // objectToString is given only the remaining budget, which then shrinks by the length
            // of the string it actually returned.
            str = objectToString(folderName, length);
            sb.append(str);
            length -= str.length();
        }
        if (folderDescription != null) {
            sb.append(",");
            length--;
            sb.append("folderDescription");
            sb.append("=");
            length -= 18;
            str = objectToString(folderDescription, length);
            sb.append(str);
            length -= str.length();
        }
        if (folderId != null) {
            sb.append(",");
            length--;
            sb.append("folderId");
            sb.append("=");
            length -= 9;
            str = objectToString(folderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            length--;
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            // grantAccessForCurrentPlatformOnly has 33 characters, so 33 + 1 for "=" gives 34.
            length -= 34;
            str = objectToString(grantAccessForCurrentPlatformOnly, length);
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
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cut checks the real builder length rather than the running budget, so the cap holds
        // whatever objectToString produced. A cap of 30 on an 80-character result keeps 27
        // characters and adds "...", giving exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
