/*
 * Carries one portion of a file's content as a request message. Along with the bytes it holds a
 * sequence number, a group id that ties the portions of one file together, a last-portion flag,
 * the compression method and the uncompressed total size. It extends the storage request message,
 * so the inherited environment key, client version and base message fields travel with each
 * portion. A copy constructor duplicates the byte payload. equals and hashCode cover the fields
 * declared here on top of what the superclass checks. Two toString forms render the fields, the
 * second cut to a character limit, and neither writes the payload bytes.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

/**
 * The message representing a portion of the file's content.
 *
 */
@DirectHandler(DirectInvocationHandlerAbstractStorageChunkedContentRequestMessage.class)
public class AbstractStorageChunkedContentRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed serialization id that Java serialization compares with the one recorded in a stream;
     * changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 110999999527825115L;

    //Portion ID. BIGINT
    private java.lang.Long seqNum;
    //Indicator for last portion of file. BOOL
    private boolean lastMessage;
    //ID shared by all portions of this file. BIGINT
    private java.lang.Long chunkGroupId;
    //Archiving method. VARCHAR
    private java.lang.String compressionMethod;
    //Full not compressed file size. BIGINT
    private java.lang.Long notCompressedFullFileSize;
    //Portion content. Raw byte array. BYTEA
    private byte[] content;

    /**
     * Leaves every field at its default, with null references and lastMessage false, and the
     * message is then filled through the setters, so readers must expect null in any of the boxed
     * fields.
     */
    public AbstractStorageChunkedContentRequestMessage() {
    }

    /**
     * Copy constructor: the inherited part goes through the superclass copy constructor, then the
     * fields here are copied. Long, String and boolean values are immutable, so sharing them is
     * harmless. content is cloned into a fresh array, so later writes to either message's buffer
     * do not show in the other. A null content stays null, and a zero-length array yields a new
     * zero-length array. A null argument ends in a NullPointerException.
     */
    public AbstractStorageChunkedContentRequestMessage(AbstractStorageChunkedContentRequestMessage object) {
        super(object);

        this.seqNum = object.seqNum;
        this.lastMessage = object.lastMessage;
        this.chunkGroupId = object.chunkGroupId;
        this.compressionMethod = object.compressionMethod;
        this.notCompressedFullFileSize = object.notCompressedFullFileSize;

        if (object.content != null) {
            this.content = new byte[object.content.length];
            System.arraycopy(object.content, 0, this.content, 0, this.content.length);
        }
    }

    public java.lang.Long getSeqNum() {
        return this.seqNum;
    }

    public void setSeqNum(java.lang.Long seqNum) {
        this.seqNum = seqNum;
    }

    public boolean isLastMessage() {
        return this.lastMessage;
    }

    public void setLastMessage(boolean lastMessage) {
        this.lastMessage = lastMessage;
    }

    public java.lang.Long getChunkGroupId() {
        return this.chunkGroupId;
    }

    public void setChunkGroupId(java.lang.Long chunkGroupId) {
        this.chunkGroupId = chunkGroupId;
    }

    public java.lang.String getCompressionMethod() {
        return this.compressionMethod;
    }

    public void setCompressionMethod(java.lang.String compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public java.lang.Long getNotCompressedFullFileSize() {
        return this.notCompressedFullFileSize;
    }

    public void setNotCompressedFullFileSize(java.lang.Long notCompressedFullFileSize) {
        this.notCompressedFullFileSize = notCompressedFullFileSize;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its bytes changes this message,
     * including what equals and hashCode see.
     */
    public byte[] getContent() {
        return this.content;
    }

    /**
     * Stores the caller's array by reference and accepts null; unlike the copy constructor, no
     * copy is made.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }


    /**
     * Checks identity first, then type by instanceof, then the inherited fields through
     * super.equals, and only then the fields here. Each boxed field is compared null-safely: two
     * nulls match, while a null against a value does not. content uses Arrays.equals, so two
     * distinct arrays holding the same bytes match, and two null arrays match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractStorageChunkedContentRequestMessage)) return false;
        if (!super.equals(o)) return false;

        AbstractStorageChunkedContentRequestMessage that = (AbstractStorageChunkedContentRequestMessage) o;

        if (seqNum != null ? !seqNum.equals(that.seqNum) : that.seqNum != null) return false;
        if (lastMessage != that.lastMessage) return false;
        if (chunkGroupId != null ? !chunkGroupId.equals(that.chunkGroupId) : that.chunkGroupId != null) return false;
        if (compressionMethod != null ? !compressionMethod.equals(that.compressionMethod) : that.compressionMethod != null)
            return false;
        if (notCompressedFullFileSize != null ? !notCompressedFullFileSize.equals(that.notCompressedFullFileSize) : that.notCompressedFullFileSize != null)
            return false;
        if (!Arrays.equals(content, that.content)) return false;
        return true;
    }

    /**
     * Folds the superclass hash with each field by the multiply-by-31 chain, in the same order
     * equals compares them. Nulls add 0 and lastMessage adds 1 or 0. content is hashed by its
     * bytes with Arrays.hashCode, so equal messages with separate but identical buffers get the
     * same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (seqNum != null ? seqNum.hashCode() : 0);
        result = 31 * result + (lastMessage ? 1 : 0);
        result = 31 * result + (chunkGroupId != null ? chunkGroupId.hashCode() : 0);
        result = 31 * result + (compressionMethod != null ? compressionMethod.hashCode() : 0);
        result = 31 * result + (notCompressedFullFileSize != null ? notCompressedFullFileSize.hashCode() : 0);
        result = 31 * result + (content != null ? Arrays.hashCode(content) : 0);
        return result;
    }

    /**
     * Builds the unbounded form: the class header, then each non-null field as name=value joined
     * by commas, closed by ")>". lastMessage is always written because a boolean cannot be null.
     * The inherited fields are read through their getters after the ones declared here, and
     * content never appears.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AbstractStorageChunkedContentRequestMessage(");
        if (seqNum != null) {
            sb.append("seqNum");
            sb.append("=");
            sb.append(objectToString(this.seqNum));
        }
        sb.append(",");
        sb.append("lastMessage");
        sb.append("=");
        sb.append(objectToString(this.lastMessage));
        if (chunkGroupId != null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(this.chunkGroupId));
        }
        if (compressionMethod != null) {
            sb.append(",");
            sb.append("compressionMethod");
            sb.append("=");
            sb.append(objectToString(this.compressionMethod));
        }
        if (notCompressedFullFileSize != null) {
            sb.append(",");
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            sb.append(objectToString(this.notCompressedFullFileSize));
        }
        // From here on the values come from inherited getters, listed in the same order the
        // superclass's own toString uses after its header.
        if (getWlEnvironmentKey() !=null ) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(this.getWlEnvironmentKey()));
        }
        if (getClientVersion() !=null ) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(this.getClientVersion()));
        }
        if (getUserName() !=null ) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (getSessionId() !=null ) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() !=null ) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() !=null ) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() !=null ) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() !=null ) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() !=null ) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() !=null ) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() !=null ) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() !=null ) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same rendering as toString() but held to at most length characters. A running budget starts
     * at length plus one. It drops by the header, each comma, each name= prefix and each value,
     * and what is left is passed to objectToString with every value. The size of the result is
     * fixed by the final check, not by the budget.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less give an empty string. For anything larger, originalLength - 3 is at
        // least 1, so the setLength call at the end never receives a negative argument.
        if (length <= 3) {
            return "";
        }
        length++; // extra character
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractStorageChunkedContentRequestMessage(";
        sb.append(str);
        // The header is 45 characters, so with length 20 the budget becomes 21 - 45 = -24 before
        // any field; the values are still appended and the final cut decides the output.
        length -= str.length();
        if (seqNum != null) {
            sb.append("seqNum");
            sb.append("=");
            // 7 is the length of "seqNum=". Each later subtraction likewise equals its field name
            // plus the equals sign, with the comma taken off separately, as in 12 for
            // "lastMessage=" and 26 for "notCompressedFullFileSize=".
            length -= 7;
            str = objectToString(this.seqNum, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("lastMessage");
        sb.append("=");
        length -= 12;
        str = objectToString(this.lastMessage, length);
        sb.append(str);
        length -= str.length();
        if (chunkGroupId != null) {
            sb.append(",");
            length--;
            sb.append("chunkGroupId");
            sb.append("=");
            length -= 13;
            str = objectToString(this.chunkGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (compressionMethod != null) {
            sb.append(",");
            length--;
            sb.append("compressionMethod");
            sb.append("=");
            length -= 18;
            str = objectToString(this.compressionMethod, length);
            sb.append(str);
            length -= str.length();
        }
        if (notCompressedFullFileSize != null) {
            sb.append(",");
            length--;
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            length -= 26;
            str = objectToString(this.notCompressedFullFileSize, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields follow with the same per-field accounting: 17 is
        // "wlEnvironmentKey=" and 14 is "clientVersion=", each after one more for its comma.
        if (getWlEnvironmentKey() !=null ) {
            sb.append(",");
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(this.getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() !=null ) {
            sb.append(",");
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(this.getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() !=null ) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() !=null ) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() !=null ) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() !=null ) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() !=null ) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() !=null ) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() !=null ) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() !=null ) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() !=null ) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() !=null ) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // For toString(20) the built text is longer than 20, so it is cut to 17 characters,
        // "<AbstractStorageC", and "..." is appended to give exactly 20. A result that already
        // fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
