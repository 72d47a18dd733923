/*
 * Holds four nullable values for editing a stored file: a title, a description, a file id and a
 * Boolean flag. They sit on top of the request fields inherited from
 * AbstractStorageRequestMessage, and the annotation ties this message type to its handler class.
 * Values come in through plain setters or are duplicated by the copy constructor, and nothing here
 * checks them, so any of them may stay null. equals and hashCode both fold the parent's result
 * together with the same four fields, so they stay consistent. Both toString forms list these
 * fields and then the inherited ones in one fixed order, skipping nulls. The bounded form cuts its
 * result to a caller-given character count.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation links this message to
 * DirectInvocationHandlerEditFileHeaderRequestMessage, so renaming or moving that class means
 * updating this reference too.
 */
@DirectHandler(value = DirectInvocationHandlerEditFileHeaderRequestMessage.class)
public class EditFileHeaderRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixes the serialized form's identity; changing it makes Java serialization reject streams
     * written with the old value.
     */
    private static final long serialVersionUID = 111000000394917998L;

    /**
     * The four own fields use wrapper types, so null is a separate state from an empty string,
     * zero or false, and both toString forms leave null fields out entirely.
     */
    private String fileTitle;
    private String fileDescription;
    private Long fileId;
    private Boolean grantAccessForCurrentPlatformOnly;

    public EditFileHeaderRequestMessage() {
        super();
    }

    /**
     * Copies the inherited fields through the parent's copy constructor, then this class's four
     * references; String, Long and Boolean are immutable, so sharing them between the two objects
     * is harmless.
     */
    public EditFileHeaderRequestMessage(EditFileHeaderRequestMessage object) {
        super(object);
        this.fileTitle = object.fileTitle;
        this.fileDescription = object.fileDescription;
        this.fileId = object.fileId;
        this.grantAccessForCurrentPlatformOnly = object.grantAccessForCurrentPlatformOnly;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public Boolean getGrantAccessForCurrentPlatformOnly() {
        return grantAccessForCurrentPlatformOnly;
    }

    public void setGrantAccessForCurrentPlatformOnly(Boolean grantAccessForCurrentPlatformOnly) {
        this.grantAccessForCurrentPlatformOnly = grantAccessForCurrentPlatformOnly;
    }

    /**
     * Uses instanceof rather than a class comparison, so an instance of a subclass can compare
     * equal when the parent fields and these four match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditFileHeaderRequestMessage)) return false;
        // The parent fields are compared first, and any difference there ends the check before
        // this class's own fields are read.
        if (!super.equals(o)) return false;

        EditFileHeaderRequestMessage that = (EditFileHeaderRequestMessage) o;

        // Each field is compared null-safely: two nulls count as equal, while a null against a
        // value does not.
        if (fileTitle != null ? !fileTitle.equals(that.fileTitle) : that.fileTitle != null) return false;
        if (fileDescription != null ? !fileDescription.equals(that.fileDescription) : that.fileDescription != null)
            return false;
        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;
        if (grantAccessForCurrentPlatformOnly != null ? !grantAccessForCurrentPlatformOnly.equals(that.grantAccessForCurrentPlatformOnly) : that.grantAccessForCurrentPlatformOnly != null)
            return false;

        return true;
    }

    /**
     * Starts from the parent's hash and mixes in each field with multiplier 31, with null adding
     * 0. If all four fields are null and the parent hash is h, the result is 31^4·h = 923521·h,
     * wrapping on int overflow. Any field added to equals must also be added here.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (fileTitle != null ? fileTitle.hashCode() : 0);
        result = prime * result + (fileDescription != null ? fileDescription.hashCode() : 0);
        result = prime * result + (fileId != null ? fileId.hashCode() : 0);
        result = prime * result + (grantAccessForCurrentPlatformOnly != null ? grantAccessForCurrentPlatformOnly.hashCode() : 0);
        return result;
    }

    /**
     * Writes every non-null field as name=value in a fixed order: this class's four fields, then
     * the inherited ones, read through their getters. The whole list is wrapped in
     * "<EditFileHeaderRequestMessage(" and ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<EditFileHeaderRequestMessage(");
        // fileTitle is written with no leading comma, while every later field adds its own comma
        // before its name.
        if (fileTitle != null) {
            sb.append("fileTitle");
            sb.append("=");
            sb.append(objectToString(fileTitle));
        }
        if (fileDescription != null) {
            sb.append(",");
            sb.append("fileDescription");
            sb.append("=");
            sb.append(objectToString(fileDescription));
        }
        if (fileId != null) {
            sb.append(",");
            sb.append("fileId");
            sb.append("=");
            sb.append(objectToString(fileId));
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            sb.append(objectToString(grantAccessForCurrentPlatformOnly));
        }
        // From here on the values come from inherited getters, so a new parent field appears in
        // this text only if a block is added for it here and in toString(int).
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
     * Builds the same text as toString(), but passes each value a shrinking character budget and
     * finally cuts the result to at most length characters, ending in "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A cap of 3 or less returns an empty string, which also keeps originalLength - 3 in the
        // cut below at 1 or more. A cap of 4 on an over-long result gives "<...".
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the cap before the header is subtracted. With a cap
        // of 100, the budget is 101 - 30 = 71 after the 30-character header, and 71 - 10 = 61 is
        // passed for fileTitle.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<EditFileHeaderRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (fileTitle != null) {
            sb.append("fileTitle");
            sb.append("=");
            // Each subtracted constant is the field name's length plus 1 for "=". fileTitle is 9 +
            // 1 = 10, and every later block also takes 1 for its comma. These numbers must change
            // whenever a name changes.
            length -= 10;
            // objectToString receives only the budget that is left, and the budget then shrinks by
            // however many characters it actually returned.
            str = objectToString(fileTitle, length);
            sb.append(str);
            length -= str.length();
        }
        if (fileDescription != null) {
            sb.append(",");
            length--;
            sb.append("fileDescription");
            sb.append("=");
            length -= 16;
            str = objectToString(fileDescription, length);
            sb.append(str);
            length -= str.length();
        }
        if (fileId != null) {
            sb.append(",");
            length--;
            sb.append("fileId");
            sb.append("=");
            length -= 7;
            str = objectToString(fileId, length);
            sb.append(str);
            length -= str.length();
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            length--;
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            // grantAccessForCurrentPlatformOnly is 33 characters, so 33 + 1 for "=" gives 34.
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
        // The final cut works on the real builder length, not the running budget, so the cap holds
        // whatever objectToString returned. A cap of 40 on a 95-character result keeps 37
        // characters and adds "...", giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
