/*
 * Holds five nullable values (description, userVersion, fileHeaderId, contentTypeId, fileName) on
 * top of the chunk and request fields it inherits. Callers fill it through setters or clone it
 * with the copy constructor, which hands inherited state to the superclass first. equals and
 * hashCode combine the superclass result with the five own fields, so two messages match only when
 * both layers match. Two text renderers, one full and one length-capped, walk the own fields and
 * then the inherited ones in a single fixed order, skipping null entries.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation refers to the handler class by class literal, so that class must exist and
 * compile alongside this one.
 */
@DirectHandler(DirectInvocationHandlerCreateVersionChunkedRequestMessage.class)
public class CreateVersionChunkedRequestMessage extends AbstractStorageChunkedContentRequestMessage {
    /**
     * Every own field is an object type, so null means "not set": both toString forms omit it, and
     * equals treats two nulls as equal.
     */
    private String description;
    private String userVersion;
    private Long fileHeaderId;
    private Long contentTypeId;
    private String fileName;

    /**
     * Java serialization compares this stamp when reading; a stream carrying a different value is
     * rejected.
     */
    private static final long serialVersionUID = 110999999318452875L;

    /**
     * Leaves every own field null; values are expected to arrive through the setters.
     */
    public CreateVersionChunkedRequestMessage() {
    }


    /**
     * super(counterpart) copies inherited state before the five own fields are assigned by
     * reference. String and Long are immutable and the setters replace references rather than
     * mutate them, so sharing these values cannot make a later change on one message show up in
     * the other.
     */
    public CreateVersionChunkedRequestMessage(CreateVersionChunkedRequestMessage counterpart) {
        super(counterpart);
        this.description = counterpart.description;
        this.userVersion = counterpart.userVersion;
        this.fileHeaderId = counterpart.fileHeaderId;
        this.contentTypeId = counterpart.contentTypeId;
        this.fileName = counterpart.fileName;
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


    /**
     * Because the check uses instanceof, an instance of a subclass can compare equal to this
     * class. The superclass comparison runs before the own fields, so an inherited difference
     * returns false without touching them.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof CreateVersionChunkedRequestMessage)) return false;
        if(!super.equals(o)) return false;

        CreateVersionChunkedRequestMessage that = (CreateVersionChunkedRequestMessage) o;

        // Null-safe pattern used for each field: two nulls match, a null and a non-null do not,
        // and otherwise the value's own equals decides. For the Long fields this compares numeric
        // values, so two distinct Long objects that both hold 5 match.
        if(description != null ? !description.equals(that.description) : that.description != null) return false;
        if(userVersion != null ? !userVersion.equals(that.userVersion) : that.userVersion != null) return false;
        if(fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) return false;
        if(contentTypeId != null ? !contentTypeId.equals(that.contentTypeId) : that.contentTypeId != null)
            return false;
        if(fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;


        return true;
    }


    /**
     * Starts from the superclass hash and folds in each own field with the multiplier 31, with
     * null contributing 0, matching the null rule in equals. Example: a superclass hash of 1 and
     * all five fields null give 31^5 = 28629151. int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (description != null ? description.hashCode() : 0);
        _result = 31 * _result + (userVersion != null ? userVersion.hashCode() : 0);
        _result = 31 * _result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        _result = 31 * _result + (contentTypeId != null ? contentTypeId.hashCode() : 0);
        _result = 31 * _result + (fileName != null ? fileName.hashCode() : 0);
        return _result;
    }


    /**
     * Full text form. Own fields come first, then inherited ones, each as name=value and only when
     * non-null. description is the first possible entry and carries no leading comma; every later
     * entry is prefixed by one.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateVersionChunkedRequestMessage(");
        if(description != null) {
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(description));
        }
        if(userVersion != null) {
            sb.append(",");
            sb.append("userVersion");
            sb.append("=");
            sb.append(objectToString(userVersion));
        }
        if(fileHeaderId != null) {
            sb.append(",");
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
        }
        if(contentTypeId != null) {
            sb.append(",");
            sb.append("contentTypeId");
            sb.append("=");
            sb.append(objectToString(contentTypeId));
        }
        if(fileName != null) {
            sb.append(",");
            sb.append("fileName");
            sb.append("=");
            sb.append(objectToString(fileName));
        }
        if(getSeqNum() != null) {
            sb.append(",");
            sb.append("seqNum");
            sb.append("=");
            sb.append(objectToString(getSeqNum()));
        }
        // lastMessage is written unconditionally, unlike every other entry, so it always appears
        // in the output.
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
        if(getSchemaName() != null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(getSchemaName()));
        }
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
        sb.append(")>");
        return sb.toString();
    }


    /**
     * Renders the same entries in the same order as toString(), while length tracks a remaining
     * character budget. Each entry charges 1 for its comma, the size of its name plus "=", and the
     * size of its rendered value. objectToString receives whatever budget is left at that moment.
     */
    @Override
    public String toString(int length) {
        // Budgets of three or fewer yield an empty string. This guard also keeps originalLength -
        // 3 in the final cut at 1 or more, so setLength never receives a negative argument.
        if(length <= 3) {
            return "";
        }
        String str;
        final int originalLength = length;
        // The running budget starts one above the requested size. Only the final check uses
        // originalLength, so this offset affects just the budgets handed to objectToString.
        length++;
        StringBuilder sb = new StringBuilder();
        sb.append(str = "<CreateVersionChunkedRequestMessage(");
        length -= str.length();
        if(description != null) {
            sb.append("description");
            sb.append("=");
            // 12 is the size of "description=" (11 letters plus the equals sign). Every other
            // constant follows the same rule, e.g. 13 for "fileHeaderId=" and 9 for "fileName=".
            length -= 12;
            // The value is rendered against the budget left after its prefix, and its actual size
            // is then subtracted. Each later field therefore sees a smaller budget, and the budget
            // can drop to zero or below.
            sb.append(str = objectToString(description, length));
            length -= str.length();
        }
        if(userVersion != null) {
            sb.append(",");
            length--;
            sb.append("userVersion");
            sb.append("=");
            length -= 12;
            sb.append(str = objectToString(userVersion, length));
            length -= str.length();
        }
        if(fileHeaderId != null) {
            sb.append(",");
            length--;
            sb.append("fileHeaderId");
            sb.append("=");
            length -= 13;
            sb.append(str = objectToString(fileHeaderId, length));
            length -= str.length();
        }
        if(contentTypeId != null) {
            sb.append(",");
            length--;
            sb.append("contentTypeId");
            sb.append("=");
            length -= 14;
            sb.append(str = objectToString(contentTypeId, length));
            length -= str.length();
        }
        if(fileName != null) {
            sb.append(",");
            length--;
            sb.append("fileName");
            sb.append("=");
            length -= 9;
            sb.append(str = objectToString(fileName, length));
            length -= str.length();
        }
        if(getSeqNum() != null) {
            sb.append(",");
            length--;
            sb.append("seqNum");
            sb.append("=");
            length -= 7;
            sb.append(str = objectToString(getSeqNum(), length));
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("lastMessage");
        sb.append("=");
        // Because lastMessage is always rendered, its comma (1) and "lastMessage=" (12) are always
        // charged.
        length -= 12;
        sb.append(str = objectToString(isLastMessage(), length));
        length -= str.length();
        if(getChunkGroupId() != null) {
            sb.append(",");
            length--;
            sb.append("chunkGroupId");
            sb.append("=");
            length -= 13;
            sb.append(str = objectToString(getChunkGroupId(), length));
            length -= str.length();
        }
        if(getCompressionMethod() != null) {
            sb.append(",");
            length--;
            sb.append("compressionMethod");
            sb.append("=");
            length -= 18;
            sb.append(str = objectToString(getCompressionMethod(), length));
            length -= str.length();
        }
        if(getNotCompressedFullFileSize() != null) {
            sb.append(",");
            length--;
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            // 26 is the size of "notCompressedFullFileSize=" (25 letters plus "="), the longest
            // prefix in this method.
            length -= 26;
            sb.append(str = objectToString(getNotCompressedFullFileSize(), length));
            length -= str.length();
        }
        if(getSchemaName() != null) {
            sb.append(",");
            length--;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            sb.append(str = objectToString(getSchemaName(), length));
            length -= str.length();
        }
        if(getWlEnvironmentKey() != null) {
            sb.append(",");
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            sb.append(str = objectToString(getWlEnvironmentKey(), length));
            length -= str.length();
        }
        if(getClientVersion() != null) {
            sb.append(",");
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            sb.append(str = objectToString(getClientVersion(), length));
            length -= str.length();
        }
        if(getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            sb.append(str = objectToString(getUserName(), length));
            length -= str.length();
        }
        if(getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(getSessionId(), length));
            length -= str.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(getSynchRequestId(), length));
            length -= str.length();
        }
        if(getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            sb.append(str = objectToString(getUserId(), length));
            length -= str.length();
        }
        if(getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(getRequestId(), length));
            length -= str.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(getAccountLoginId(), length));
            length -= str.length();
        }
        if(getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            sb.append(str = objectToString(getSourceNode(), length));
            length -= str.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            sb.append(str = objectToString(getSourceServiceType(), length));
            length -= str.length();
        }
        if(getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(getTimestamp(), length));
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Final cap: text longer than requested is cut to originalLength - 3 characters and "..."
        // is appended, giving exactly originalLength characters. Example: a request for 40 and a
        // built text of 95 characters yields 37 characters plus "...", 40 in total. Text that
        // already fits is returned unchanged.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
