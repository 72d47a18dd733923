/*
 * Carries the metadata for creating a new stored-file version as a chunked request message. The
 * six fields declared here describe the version, while sequence, chunk-group, compression, session
 * and routing values are inherited and read through getters. Equality, hashing and both text forms
 * cover this class's fields first and then defer to, or list, the inherited ones. The class
 * annotation ties the message to the handler type it names.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerCreateVersionChunkedRequestMessage.class)
public class CreateVersionChunkedRequestMessage extends AbstractStorageChunkedContentRequestMessage {

    /**
     * Fixed serialization id, so serialized instances keep matching this class across rebuilds as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 110999999318452875L;
    /**
     * Printed first in both toString forms. It is the only field written without a leading comma.
     */
    private String description;
    private String userVersion;
    /**
     * Boxed rather than primitive, so null can mean not set. Equality, hashing and printing all
     * treat null as its own value.
     */
    private Long fileHeaderId;
    private Long contentTypeId;
    private String fileName;
    /**
     * Three states: true, false, or null when not set. Null is left out of toString, while false
     * is printed.
     */
    private Boolean grantAccessForCurrentPlatformOnly;

    /**
     * Leaves all six fields here null, so none of them appear in toString until their setters are
     * called.
     */
    public CreateVersionChunkedRequestMessage() {
    }

    /**
     * Copy constructor
     */
    public CreateVersionChunkedRequestMessage(CreateVersionChunkedRequestMessage from) {
        // Inherited state is copied by the superclass copy constructor before this class's fields.
        // A null argument fails with a NullPointerException, at the latest when from.description
        // is read.
        super(from);
        // All six fields are String, Long or Boolean, which are immutable, so sharing the
        // references gives the copy independent values.
        this.description = from.description;
        this.userVersion = from.userVersion;
        this.fileHeaderId = from.fileHeaderId;
        this.contentTypeId = from.contentTypeId;
        this.fileName = from.fileName;
        this.grantAccessForCurrentPlatformOnly = from.grantAccessForCurrentPlatformOnly;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    /**
     * Accepts null, which returns the id to the not-set state.
     */
    public void setFileHeaderId(Long fileHeaderId) {
        this.fileHeaderId = fileHeaderId;
    }

    public Long getContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(Long contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Boolean getGrantAccessForCurrentPlatformOnly() {
        return grantAccessForCurrentPlatformOnly;
    }

    public void setGrantAccessForCurrentPlatformOnly(
            Boolean grantAccessForCurrentPlatformOnly) {
        this.grantAccessForCurrentPlatformOnly = grantAccessForCurrentPlatformOnly;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut. It also makes equals reflexive without comparing any field.
        if (this == o) return true;
        // Uses instanceof rather than a class check, so null yields false and a subclass instance
        // can compare equal when every compared field matches.
        if (!(o instanceof CreateVersionChunkedRequestMessage)) return false;
        // Inherited fields are compared first. A mismatch there ends the check before the cast and
        // before this class's fields are read.
        if (!super.equals(o)) return false;

        CreateVersionChunkedRequestMessage that = (CreateVersionChunkedRequestMessage) o;

        // Each line treats two nulls as equal and null against non-null as different. Boxed Long
        // and Boolean compare by value, so two separately boxed 5L ids are equal.
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (userVersion != null ? !userVersion.equals(that.userVersion) : that.userVersion != null) return false;
        if (fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) return false;
        if (contentTypeId != null ? !contentTypeId.equals(that.contentTypeId) : that.contentTypeId != null)
            return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        if (grantAccessForCurrentPlatformOnly != null ? !grantAccessForCurrentPlatformOnly.equals(that.grantAccessForCurrentPlatformOnly) : that.grantAccessForCurrentPlatformOnly != null)
            return false;

        // Reached only when the superclass and all six fields agree.
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with the inherited hash, so fields that super.equals compares also feed the hash,
        // keeping equal objects' hashes equal.
        int result = super.hashCode();
        // Standard 31-multiplier fold in which a null field adds 0. With a super hash of 1 and all
        // six fields null, the result is 31^6 = 887503681. Reordering these lines changes the
        // values but not their consistency with equals.
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (userVersion != null ? userVersion.hashCode() : 0);
        result = 31 * result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        result = 31 * result + (contentTypeId != null ? contentTypeId.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (grantAccessForCurrentPlatformOnly != null ? grantAccessForCurrentPlatformOnly.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces "<CreateVersionChunkedRequestMessage(name=value,...)>", listing this class's
        // fields before the inherited ones and skipping any that are null.
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateVersionChunkedRequestMessage(");
        // No comma precedes this entry because it is the first one written.
        if (description != null) {
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(description));
        }
        if (userVersion != null) {
            sb.append(",");
            sb.append("userVersion");
            sb.append("=");
            sb.append(objectToString(userVersion));
        }
        if (fileHeaderId != null) {
            sb.append(",");
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
        }
        if (contentTypeId != null) {
            sb.append(",");
            sb.append("contentTypeId");
            sb.append("=");
            sb.append(objectToString(contentTypeId));
        }
        if (fileName != null) {
            sb.append(",");
            sb.append("fileName");
            sb.append("=");
            sb.append(objectToString(fileName));
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            sb.append(objectToString(grantAccessForCurrentPlatformOnly));
        }
        // Inherited values are read through getters in a fixed order that the bounded toString
        // below repeats.
        if (getSeqNum() != null) {
            sb.append(",");
            sb.append("seqNum");
            sb.append("=");
            sb.append(objectToString(getSeqNum()));
        }
        // Written unconditionally, with no null check, so every rendering includes lastMessage.
        sb.append(",");
        sb.append("lastMessage");
        sb.append("=");
        sb.append(objectToString(isLastMessage()));
        if (getChunkGroupId() != null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(getChunkGroupId()));
        }
        if (getCompressionMethod() != null) {
            sb.append(",");
            sb.append("compressionMethod");
            sb.append("=");
            sb.append(objectToString(getCompressionMethod()));
        }
        if (getNotCompressedFullFileSize() != null) {
            sb.append(",");
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            sb.append(objectToString(getNotCompressedFullFileSize()));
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        // Closing marker after the last field.
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int maxLength) {
        // The limit is kept aside because maxLength is consumed below as a running budget and
        // cannot be used for the final cut.
        int initialLength = maxLength;
        // Limits of three or less give an empty string. This also guarantees that initialLength -
        // 3 in the cut below is at least 1.
        if (maxLength <= 3) return "";
        // The budget is raised by one before any text is charged, so a limit of 100 becomes 101.
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String write = "<CreateVersionChunkedRequestMessage(";
        sb.append(write);
        // The header is 36 characters, so a limit of 100 leaves 101 - 36 = 65.
        maxLength -= write.length();
        if (description != null) {
            sb.append("description");
            sb.append("=");
            // Each entry is charged its name length plus one for "=". Here that is 11 + 1 = 12, so
            // the example's 65 drops to 53 before the value is rendered.
            maxLength -= (12);
            // The remaining budget is passed to the inherited objectToString overload, and the
            // length of whatever it returns is then charged.
            write = objectToString(description, maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (userVersion != null) {
            sb.append(",");
            // The separating comma is charged on its own, apart from the name.
            maxLength--;
            sb.append("userVersion");
            sb.append("=");
            maxLength -= (12);
            write = objectToString(userVersion, maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (fileHeaderId != null) {
            sb.append(",");
            maxLength--;
            sb.append("fileHeaderId");
            sb.append("=");
            maxLength -= (13);
            write = objectToString(fileHeaderId, maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (contentTypeId != null) {
            sb.append(",");
            maxLength--;
            sb.append("contentTypeId");
            sb.append("=");
            maxLength -= (14);
            write = objectToString(contentTypeId, maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (fileName != null) {
            sb.append(",");
            maxLength--;
            sb.append("fileName");
            sb.append("=");
            maxLength -= (9);
            write = objectToString(fileName, maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            maxLength--;
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            // The 33-character name plus "=" gives 34.
            maxLength -= (34);
            write = objectToString(grantAccessForCurrentPlatformOnly, maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getSeqNum() != null) {
            sb.append(",");
            maxLength--;
            sb.append("seqNum");
            sb.append("=");
            maxLength -= (7);
            write = objectToString(getSeqNum(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        // Charged unconditionally, mirroring toString: 1 for the comma plus 12 for "lastMessage=".
        sb.append(",");
        maxLength--;
        sb.append("lastMessage");
        sb.append("=");
        maxLength -= (12);
        // The budget can already be zero or negative by this point. It is passed along as is.
        write = objectToString(isLastMessage(), maxLength);
        sb.append(write);
        maxLength -= write.length();
        if (getChunkGroupId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("chunkGroupId");
            sb.append("=");
            maxLength -= (13);
            write = objectToString(getChunkGroupId(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getCompressionMethod() != null) {
            sb.append(",");
            maxLength--;
            sb.append("compressionMethod");
            sb.append("=");
            maxLength -= (18);
            write = objectToString(getCompressionMethod(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getNotCompressedFullFileSize() != null) {
            sb.append(",");
            maxLength--;
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            // The 25-character name plus "=" gives 26.
            maxLength -= (26);
            write = objectToString(getNotCompressedFullFileSize(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            maxLength--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            maxLength -= (17);
            write = objectToString(getWlEnvironmentKey(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            maxLength--;
            sb.append("clientVersion");
            sb.append("=");
            maxLength -= (14);
            write = objectToString(getClientVersion(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userName");
            sb.append("=");
            maxLength -= (9);
            write = objectToString(getUserName(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sessionId");
            sb.append("=");
            maxLength -= (10);
            write = objectToString(getSessionId(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= (15);
            write = objectToString(getSynchRequestId(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId");
            sb.append("=");
            maxLength -= (7);
            write = objectToString(getUserId(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId");
            sb.append("=");
            maxLength -= (10);
            write = objectToString(getRequestId(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= (15);
            write = objectToString(getAccountLoginId(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= (11);
            write = objectToString(getSourceNode(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= (18);
            write = objectToString(getSourceServiceType(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= (10);
            write = objectToString(getTimestamp(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        // Last inherited entry, ending the same field order as toString.
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter");
            sb.append("=");
            maxLength -= (8);
            write = objectToString(getCounter(), maxLength);
            sb.append(write);
            maxLength -= write.length();
        }
        sb.append(")>");
        // Charges the closing marker. The length check below relies on the builder's real length,
        // not on this counter.
        maxLength -= 2;
        // Enforces the hard limit whatever objectToString returned. For a limit of 40 and 120
        // built characters, the text is cut to 37 and "..." is added, giving exactly 40.
        if (sb.length() > initialLength) {
            sb.setLength(initialLength - 3);
            sb.append("...");
        }
        // Text that already fits is returned whole and may be shorter than the limit.
        return sb.toString();
    }

}
