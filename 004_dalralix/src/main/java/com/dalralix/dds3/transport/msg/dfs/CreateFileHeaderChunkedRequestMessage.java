/*
 * Describes a file header to create (name, description, title, parent folder, content type, user
 * version, owner and an access flag) as a chunked request built on
 * AbstractStorageChunkedContentRequestMessage. The copy constructor, equals and hashCode handle
 * the superclass part first through super and then the eight local fields, so copying, comparison
 * and hashing agree. Both string forms list the non-null local fields, then the chunk fields read
 * through inherited getters, then the common request fields. toString(int) follows the same order
 * while counting down a character budget, and shortens the result to the limit with a trailing
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message type whose local state is eight nullable wrapper fields. A null field matches only
 * another null in equals, adds 0 to hashCode and is omitted from both string forms.
 */
@DirectHandler(DirectInvocationHandlerCreateFileHeaderChunkedRequestMessage.class)
public class CreateFileHeaderChunkedRequestMessage extends AbstractStorageChunkedContentRequestMessage {

    /**
     * Fixed version number for Java serialization. Altering it makes previously written streams
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 111000001271709244L;

    private String name;
    private String description;
    private String title;
    /**
     * Boxed Long, so "not set" (null) stays distinct from 0. The same holds for contentTypeId and
     * ownerId.
     */
    private Long parentFolderId;
    private Long contentTypeId;
    private String userVersion;
    private Long ownerId;
    /**
     * Boxed Boolean with three states: true, false, or null for not given. Only the non-null
     * values appear in the string forms.
     */
    private Boolean grantAccessForCurrentPlatformOnly;

    /**
     * Leaves every local field null; the setters fill them in.
     */
    public CreateFileHeaderChunkedRequestMessage() {
    }

    /**
     * super(object) copies the chunk and request state first. Every local field is then shared by
     * reference, which is harmless because String, Long and Boolean are immutable.
     */
    public CreateFileHeaderChunkedRequestMessage(CreateFileHeaderChunkedRequestMessage object) {
        super(object);
        name = object.name;
        description = object.description;
        title = object.title;
        parentFolderId = object.parentFolderId;
        contentTypeId = object.contentTypeId;
        userVersion = object.userVersion;
        ownerId = object.ownerId;
        grantAccessForCurrentPlatformOnly = object.grantAccessForCurrentPlatformOnly;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the value without validation. Null is allowed and removes the field from both string
     * forms, as with every setter here.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(Long parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public Long getContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(Long contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Boolean getGrantAccessForCurrentPlatformOnly() {
        return grantAccessForCurrentPlatformOnly;
    }

    public void setGrantAccessForCurrentPlatformOnly(Boolean grantAccessForCurrentPlatformOnly) {
        this.grantAccessForCurrentPlatformOnly = grantAccessForCurrentPlatformOnly;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can pass this test. super.equals has to
        // succeed before any local field is compared.
        if (!(o instanceof CreateFileHeaderChunkedRequestMessage)) return false;
        if (!super.equals(o)) return false;

        CreateFileHeaderChunkedRequestMessage that = (CreateFileHeaderChunkedRequestMessage) o;

        // Each line compares one field null-safely: two nulls match, while a null and a non-null
        // value never do. The first mismatch returns false at once.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (parentFolderId != null ? !parentFolderId.equals(that.parentFolderId) : that.parentFolderId != null)
            return false;
        if (contentTypeId != null ? !contentTypeId.equals(that.contentTypeId) : that.contentTypeId != null)
            return false;
        if (userVersion != null ? !userVersion.equals(that.userVersion) : that.userVersion != null)
            return false;
        if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null) return false;
        // Boolean.equals compares values, so two distinct Boolean objects holding true are treated
        // as equal.
        if (grantAccessForCurrentPlatformOnly != null ? !grantAccessForCurrentPlatformOnly.equals(that.grantAccessForCurrentPlatformOnly) : that.grantAccessForCurrentPlatformOnly != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash with the superclass hash, then for each field in declaration order
        // multiplies by 31 and adds the field's hash, or 0 for null. Changing the order changes
        // the hash values but keeps them consistent with equals.
        int result = super.hashCode();
        result = prime * result + (name != null ? name.hashCode() : 0);
        result = prime * result + (description != null ? description.hashCode() : 0);
        result = prime * result + (title != null ? title.hashCode() : 0);
        result = prime * result + (parentFolderId != null ? parentFolderId.hashCode() : 0);
        result = prime * result + (contentTypeId != null ? contentTypeId.hashCode() : 0);
        result = prime * result + (userVersion != null ? userVersion.hashCode() : 0);
        result = prime * result + (ownerId != null ? ownerId.hashCode() : 0);
        // Example: with superclass hash h, name hash n and every other field null, the result is
        // 31^7 * (31*h + n). Int overflow wraps silently.
        result = prime * result + (grantAccessForCurrentPlatformOnly != null ? grantAccessForCurrentPlatformOnly.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only the first block, name, omits the leading comma; every later block adds one before
        // its label.
        sb.append("<CreateFileHeaderChunkedRequestMessage(");
                if(name != null) {
                    sb.append("name");
                    sb.append("=");
                    sb.append(objectToString(name));
                }
                if(description != null) {
                    sb.append(",");
                    sb.append("description");
                    sb.append("=");
                    sb.append(objectToString(description));
                }
                if(title != null) {
                    sb.append(",");
                    sb.append("title");
                    sb.append("=");
                    sb.append(objectToString(title));
                }
                if(parentFolderId != null) {
                    sb.append(",");
                    sb.append("parentFolderId");
                    sb.append("=");
                    sb.append(objectToString(parentFolderId));
                }
                if(contentTypeId != null) {
                    sb.append(",");
                    sb.append("contentTypeId");
                    sb.append("=");
                    sb.append(objectToString(contentTypeId));
                }
                if(userVersion != null) {
                    sb.append(",");
                    sb.append("userVersion");
                    sb.append("=");
                    sb.append(objectToString(userVersion));
                }
                if(ownerId != null) {
                    sb.append(",");
                    sb.append("ownerId");
                    sb.append("=");
                    sb.append(objectToString(ownerId));
                }
                if(grantAccessForCurrentPlatformOnly != null) {
                    sb.append(",");
                    sb.append("grantAccessForCurrentPlatformOnly");
                    sb.append("=");
                    sb.append(objectToString(grantAccessForCurrentPlatformOnly));
                }
                // The chunk fields start here and are read through getters inherited from the
                // chunked superclass.
                if(getSeqNum() != null) {
                    sb.append(",");
                    sb.append("seqNum");
                    sb.append("=");
                    sb.append(objectToString(getSeqNum()));
                }
                    // Written on every call with no null check, so lastMessage always appears in
                    // the output, unlike the fields around it.
                    sb.append(",");
                    sb.append("lastMessage");
                    sb.append("=");
                    sb.append(objectToString(isLastMessage()));
                if(getChunkGroupId() != null) {
                    sb.append(",");
                    sb.append("chunkGroupId");
                    sb.append("=");
                    sb.append(objectToString(getChunkGroupId()));
                }
                if(getCompressionMethod() != null) {
                    sb.append(",");
                    sb.append("compressionMethod");
                    sb.append("=");
                    sb.append(objectToString(getCompressionMethod()));
                }
                if(getNotCompressedFullFileSize() != null) {
                    sb.append(",");
                    sb.append("notCompressedFullFileSize");
                    sb.append("=");
                    sb.append(objectToString(getNotCompressedFullFileSize()));
                }
                // The common request fields follow in the same order as in the other string form,
                // each formatted by objectToString.
                if(getWlEnvironmentKey() != null) {
                    sb.append(",");
                    sb.append("wlEnvironmentKey");
                    sb.append("=");
                    sb.append(objectToString(getWlEnvironmentKey()));
                }
                if(getClientVersion() != null) {
                    sb.append(",");
                    sb.append("clientVersion");
                    sb.append("=");
                    sb.append(objectToString(getClientVersion()));
                }
                if(getUserName() != null) {
                    sb.append(",");
                    sb.append("userName");
                    sb.append("=");
                    sb.append(objectToString(getUserName()));
                }
                if(getSessionId() != null) {
                    sb.append(",");
                    sb.append("sessionId");
                    sb.append("=");
                    sb.append(objectToString(getSessionId()));
                }
                if(getSynchRequestId() != null) {
                    sb.append(",");
                    sb.append("synchRequestId");
                    sb.append("=");
                    sb.append(objectToString(getSynchRequestId()));
                }
                if(getUserId() != null) {
                    sb.append(",");
                    sb.append("userId");
                    sb.append("=");
                    sb.append(objectToString(getUserId()));
                }
                if(getRequestId() != null) {
                    sb.append(",");
                    sb.append("requestId");
                    sb.append("=");
                    sb.append(objectToString(getRequestId()));
                }
                if(getAccountLoginId() != null) {
                    sb.append(",");
                    sb.append("accountLoginId");
                    sb.append("=");
                    sb.append(objectToString(getAccountLoginId()));
                }
                if(getSourceNode() != null) {
                    sb.append(",");
                    sb.append("sourceNode");
                    sb.append("=");
                    sb.append(objectToString(getSourceNode()));
                }
                if(getSourceServiceType() != null) {
                    sb.append(",");
                    sb.append("sourceServiceType");
                    sb.append("=");
                    sb.append(objectToString(getSourceServiceType()));
                }
                if(getTimestamp() != null) {
                    sb.append(",");
                    sb.append("timestamp");
                    sb.append("=");
                    sb.append(objectToString(getTimestamp()));
                }
                if(getCounter() != null) {
                    sb.append(",");
                    sb.append("counter");
                    sb.append("=");
                    sb.append(objectToString(getCounter()));
                }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() under a limit of length characters. A running budget is
     * reduced by each comma, each label with "=", and each formatted value. The remaining budget
     * is passed to objectToString, so values near the end get less room.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string instead of just "...".
        if(length <= 3) {
            return "";
        }
        // The budget starts one above the limit; the check against originalLength at the end still
        // enforces the exact limit.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<CreateFileHeaderChunkedRequestMessage(";
        sb.append(str);
        // The prefix takes 39 characters. For example, a limit of 100 leaves 101 - 39 = 62.
        length -= str.length();
                if(name != null) {
                    sb.append("name");
                    sb.append("=");
                    // 5 is "name" plus "="; the name block has no comma to pay for. Continuing the
                    // example, objectToString receives 62 - 5 = 57.
                    length -= 5;
                    // Gets only what is left of the budget, which may already be zero or negative
                    // after long earlier values.
                    str = objectToString(name, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(description != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("description");
                    sb.append("=");
                    length -= 12;
                    str = objectToString(description, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(title != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("title");
                    sb.append("=");
                    length -= 6;
                    str = objectToString(title, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(parentFolderId != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("parentFolderId");
                    sb.append("=");
                    length -= 15;
                    str = objectToString(parentFolderId, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(contentTypeId != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("contentTypeId");
                    sb.append("=");
                    length -= 14;
                    str = objectToString(contentTypeId, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(userVersion != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("userVersion");
                    sb.append("=");
                    length -= 12;
                    str = objectToString(userVersion, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(ownerId != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("ownerId");
                    sb.append("=");
                    length -= 8;
                    str = objectToString(ownerId, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(grantAccessForCurrentPlatformOnly != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("grantAccessForCurrentPlatformOnly");
                    sb.append("=");
                    // 34 is "grantAccessForCurrentPlatformOnly" (33 characters) plus the equals
                    // sign. Every label constant here follows that rule, so renaming a label means
                    // updating its number.
                    length -= 34;
                    str = objectToString(grantAccessForCurrentPlatformOnly, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSeqNum() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("seqNum");
                    sb.append("=");
                    length -= 7;
                    str = objectToString(getSeqNum(), length);
                    sb.append(str);
                    length -= str.length();
                }
                    // Like in toString(), lastMessage is charged and written unconditionally: 1
                    // for the comma and 12 for "lastMessage=".
                    sb.append(",");
                    length -= 1;
                    sb.append("lastMessage");
                    sb.append("=");
                    length -= 12;
                    str = objectToString(isLastMessage(), length);
                    sb.append(str);
                    length -= str.length();
                if(getChunkGroupId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("chunkGroupId");
                    sb.append("=");
                    length -= 13;
                    str = objectToString(getChunkGroupId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getCompressionMethod() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("compressionMethod");
                    sb.append("=");
                    length -= 18;
                    str = objectToString(getCompressionMethod(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getNotCompressedFullFileSize() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("notCompressedFullFileSize");
                    sb.append("=");
                    // 26 is "notCompressedFullFileSize" (25 characters) plus "=".
                    length -= 26;
                    str = objectToString(getNotCompressedFullFileSize(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getWlEnvironmentKey() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("wlEnvironmentKey");
                    sb.append("=");
                    length -= 17;
                    str = objectToString(getWlEnvironmentKey(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getClientVersion() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("clientVersion");
                    sb.append("=");
                    length -= 14;
                    str = objectToString(getClientVersion(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getUserName() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("userName");
                    sb.append("=");
                    length -= 9;
                    str = objectToString(getUserName(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSessionId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("sessionId");
                    sb.append("=");
                    length -= 10;
                    str = objectToString(getSessionId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSynchRequestId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("synchRequestId");
                    sb.append("=");
                    length -= 15;
                    str = objectToString(getSynchRequestId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getUserId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("userId");
                    sb.append("=");
                    length -= 7;
                    str = objectToString(getUserId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getRequestId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("requestId");
                    sb.append("=");
                    length -= 10;
                    str = objectToString(getRequestId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getAccountLoginId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("accountLoginId");
                    sb.append("=");
                    length -= 15;
                    str = objectToString(getAccountLoginId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSourceNode() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("sourceNode");
                    sb.append("=");
                    length -= 11;
                    str = objectToString(getSourceNode(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSourceServiceType() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("sourceServiceType");
                    sb.append("=");
                    length -= 18;
                    str = objectToString(getSourceServiceType(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getTimestamp() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("timestamp");
                    sb.append("=");
                    length -= 10;
                    str = objectToString(getTimestamp(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getCounter() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("counter");
                    sb.append("=");
                    length -= 8;
                    str = objectToString(getCounter(), length);
                    sb.append(str);
                    length -= str.length();
                }
        sb.append(")>");
        length -= 2;
        // Example: toString(30). The 39-character prefix already exceeds 30, so the builder is cut
        // to 27 characters and "..." is appended. The result is "<CreateFileHeaderChunkedReq...",
        // exactly 30 characters long.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
