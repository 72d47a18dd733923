/*
 * Carries one piece of a chunked storage transfer request. On top of the inherited request fields
 * it holds a sequence number, a last-piece flag, a chunk group id, an optional compression method
 * name, an uncompressed full size and the raw byte payload. All fields are plain mutable
 * properties set through setters. The copy constructor duplicates the payload array but shares the
 * immutable wrapper and string values. equals and hashCode first defer to the superclass and then
 * fold in every own field, comparing the payload by content; both toString forms print own fields
 * before inherited ones, and the second form cuts the text to a caller-given limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

@DirectHandler(value = DirectInvocationHandlerAbstractStorageChunkedContentRequestMessage.class)
public class AbstractStorageChunkedContentRequestMessage
    extends AbstractStorageRequestMessage
{

    /**
     * Boxed, so it may be null; a null value is left out of both toString forms, and equals treats
     * two nulls as equal.
     */
    private Long seqNum;
    /**
     * Primitive, so it always has a value: unlike the other fields it is printed even when false,
     * and it adds 1 or 0 to hashCode.
     */
    private boolean lastMessage;
    /**
     * Nullable like seqNum; equals, hashCode and toString handle it with the same null rules.
     */
    private Long chunkGroupId;
    /**
     * Free-form text with no check on its content; null is allowed and is then omitted from
     * toString output.
     */
    private String compressionMethod;
    private Long notCompressedFullFileSize;
    /**
     * Payload bytes. They take part in equals and hashCode by content, but neither toString form
     * ever prints them.
     */
    private byte[] content;
    /**
     * Java serialization compares this id when reading an instance back, so changing it makes
     * previously serialized forms of this class unreadable.
     */
    private final static long serialVersionUID = 110999999527825115L;

    /**
     * Leaves every own field at its default: the boxed values and content are null, and
     * lastMessage is false.
     */
    public AbstractStorageChunkedContentRequestMessage() {
        super();
    }

    /**
     * The superclass copies the inherited fields first. Long and String values are immutable, so
     * sharing them is enough, but the payload is copied into a new array so the two messages never
     * share bytes.
     */
    public AbstractStorageChunkedContentRequestMessage(AbstractStorageChunkedContentRequestMessage object) {
        super(object);
        this.seqNum = object.seqNum;
        this.lastMessage = object.lastMessage;
        this.chunkGroupId = object.chunkGroupId;
        this.compressionMethod = object.compressionMethod;
        this.notCompressedFullFileSize = object.notCompressedFullFileSize;
        // A null payload stays null in the copy rather than becoming an empty array, so the copy
        // still equals its source.
        if (object.content!= null) {
            this.content = new byte[object.content.length];
            System.arraycopy(object.content, 0, this.content, 0, this.content.length);
        }
    }

    /**
     * Return seqNum.
     * 
     * @return Return the seqNum.
     */
    public Long getSeqNum() {
        return seqNum;
    }

    /**
     * Sets new seqNum
     * 
     * @param seqNum
     *     New value of seqNum.
     */
    public void setSeqNum(Long seqNum) {
        this.seqNum = seqNum;
    }

    /**
     * Return lastMessage.
     * 
     * @return Return the lastMessage.
     */
    public boolean isLastMessage() {
        return lastMessage;
    }

    /**
     * Sets new lastMessage
     * 
     * @param lastMessage
     *     New value of lastMessage.
     */
    public void setLastMessage(boolean lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Group id for chunks 
     * Return chunkGroupId.
     * 
     * @return Return the chunkGroupId.
     */
    public Long getChunkGroupId() {
        return chunkGroupId;
    }

    /**
     * Group id for chunks 
     * Sets new chunkGroupId
     * 
     * @param chunkGroupId
     *     New value of chunkGroupId.
     */
    public void setChunkGroupId(Long chunkGroupId) {
        this.chunkGroupId = chunkGroupId;
    }

    /**
     * compression method if any 
     * Return compressionMethod.
     * 
     * @return Return the compressionMethod.
     */
    public String getCompressionMethod() {
        return compressionMethod;
    }

    /**
     * compression method if any 
     * Sets new compressionMethod
     * 
     * @param compressionMethod
     *     New value of compressionMethod.
     */
    public void setCompressionMethod(String compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    /**
     * Return notCompressedFullFileSize.
     * 
     * @return Return the notCompressedFullFileSize.
     */
    public Long getNotCompressedFullFileSize() {
        return notCompressedFullFileSize;
    }

    /**
     * Sets new notCompressedFullFileSize
     * 
     * @param notCompressedFullFileSize
     *     New value of notCompressedFullFileSize.
     */
    public void setNotCompressedFullFileSize(Long notCompressedFullFileSize) {
        this.notCompressedFullFileSize = notCompressedFullFileSize;
    }

    /**
     * Return content.
     * 
     * @return Return the content.
     */
    public byte[] getContent() {
        // Returns the stored array itself, not a copy; writing into it changes this message's
        // equals and hashCode results.
        return content;
    }

    /**
     * Sets new content
     * 
     * @param content
     *     New value of content.
     */
    public void setContent(byte[] content) {
        // Stores the caller's array without copying, so later writes by the caller are seen by
        // this message.
        this.content = content;
    }


    /**
     * Equal only when o is this type or a subclass (the test is instanceof), the superclass part
     * matches, each boxed field is null on both sides or equal, the flags match and the payloads
     * hold the same bytes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbstractStorageChunkedContentRequestMessage)) {
            return false;
        }
        // The superclass check runs before any own field is read, so inherited differences end the
        // comparison early.
        if (!super.equals(o)) {
            return false;
        }
        AbstractStorageChunkedContentRequestMessage that = ((AbstractStorageChunkedContentRequestMessage)o);
        // Null-safe pattern repeated for each boxed field: null matches only null, and otherwise
        // Long or String equals decides.
        if (this.seqNum!= null) {
            if (that.seqNum== null) {
                return false;
            }
            if (!this.seqNum.equals(that.seqNum)) {
                return false;
            }
        } else {
            if (that.seqNum!= null) {
                return false;
            }
        }
        if (this.lastMessage!= that.lastMessage) {
            return false;
        }
        if (this.chunkGroupId!= null) {
            if (that.chunkGroupId== null) {
                return false;
            }
            if (!this.chunkGroupId.equals(that.chunkGroupId)) {
                return false;
            }
        } else {
            if (that.chunkGroupId!= null) {
                return false;
            }
        }
        if (this.compressionMethod!= null) {
            if (that.compressionMethod== null) {
                return false;
            }
            if (!this.compressionMethod.equals(that.compressionMethod)) {
                return false;
            }
        } else {
            if (that.compressionMethod!= null) {
                return false;
            }
        }
        if (this.notCompressedFullFileSize!= null) {
            if (that.notCompressedFullFileSize== null) {
                return false;
            }
            if (!this.notCompressedFullFileSize.equals(that.notCompressedFullFileSize)) {
                return false;
            }
        } else {
            if (that.notCompressedFullFileSize!= null) {
                return false;
            }
        }
        // Arrays.equals compares length and each byte and treats two null arrays as equal, so
        // distinct arrays with the same bytes match.
        if (!Arrays.equals(this.content, that.content)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying the running value by 31
     * at each step, so objects that are equal give the same hash. For example, a super hash h with
     * seqNum null and lastMessage true gives 31 * (31h + 0) + 1 = 961h + 1 before the remaining
     * fields are added.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = ((31 * _result)+((this.seqNum!= null)?this.seqNum .hashCode():0));
        _result = ((31 * _result)+(this.lastMessage?1 : 0));
        _result = ((31 * _result)+((this.chunkGroupId!= null)?this.chunkGroupId .hashCode():0));
        _result = ((31 * _result)+((this.compressionMethod!= null)?this.compressionMethod .hashCode():0));
        _result = ((31 * _result)+((this.notCompressedFullFileSize!= null)?this.notCompressedFullFileSize .hashCode():0));
        // Arrays.hashCode hashes by content, which matches the Arrays.equals check in equals.
        _result = ((31 * _result)+((this.content!= null)?Arrays.hashCode(this.content) :0));
        return _result;
    }

    /**
     * Builds text of the form
     * <AbstractStorageChunkedContentRequestMessage(seqNum=...,lastMessage=...,...)>. Own fields
     * come first, then the inherited ones read through their getters; any null field is skipped
     * together with its name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AbstractStorageChunkedContentRequestMessage(");
        if (this.seqNum!= null) {
            sb.append("seqNum");
            sb.append("=");
            sb.append(objectToString(this.seqNum));
        }
        // lastMessage is always printed, so its comma is always added; seqNum, being first, gets
        // no comma before it.
        sb.append(",");
        sb.append("lastMessage");
        sb.append("=");
        sb.append(objectToString(this.lastMessage));
        if (this.chunkGroupId!= null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(this.chunkGroupId));
        }
        if (this.compressionMethod!= null) {
            sb.append(",");
            sb.append("compressionMethod");
            sb.append("=");
            sb.append(objectToString(this.compressionMethod));
        }
        if (this.notCompressedFullFileSize!= null) {
            sb.append(",");
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            sb.append(objectToString(this.notCompressedFullFileSize));
        }
        // The inherited request fields follow in a fixed order, each printed only when its getter
        // returns a non-null value.
        if (this.getSchemaName() != null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(this.getSchemaName()));
        }
        if (this.getWlEnvironmentKey() != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(this.getWlEnvironmentKey()));
        }
        if (this.getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(this.getClientVersion()));
        }
        if (this.getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Bounded form of toString(). It builds the same text while passing a shrinking remaining
     * budget to each objectToString call, and the final check keeps the result at no more than
     * length characters.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less give an empty string. This also keeps the later
        // setLength(originalLength - 3) from receiving a negative argument, which StringBuilder
        // rejects with an exception.
        if (length <= 3) {
            return "";
        }
        // The budget is raised by one before the deductions start. It only steers the values
        // passed to objectToString; the final cut uses originalLength.
        length = (length +1);
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractStorageChunkedContentRequestMessage(";
        sb.append(str);
        // Each deduction matches the text just appended: 45 characters for this opening, then 7
        // for seqNum=, 1 for each comma, 12 for lastMessage= and so on. In this way length tracks
        // the characters still unused.
        length -= str.length();
        if (this.seqNum!= null) {
            sb.append("seqNum");
            sb.append("=");
            length -= 7;
            // The value gets whatever budget is left, which can already be zero or negative once
            // earlier text has used it up; the length of what was actually appended is then
            // subtracted.
            str = objectToString(this.seqNum, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("lastMessage");
        sb.append("=");
        length -= 12;
        // lastMessage is passed to objectToString as a boxed Boolean, since it is always printed.
        str = objectToString(this.lastMessage, length);
        sb.append(str);
        length -= str.length();
        if (this.chunkGroupId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("chunkGroupId");
            sb.append("=");
            length -= 13;
            str = objectToString(this.chunkGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.compressionMethod!= null) {
            sb.append(",");
            length -= 1;
            sb.append("compressionMethod");
            sb.append("=");
            length -= 18;
            str = objectToString(this.compressionMethod, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.notCompressedFullFileSize!= null) {
            sb.append(",");
            length -= 1;
            sb.append("notCompressedFullFileSize");
            sb.append("=");
            length -= 26;
            str = objectToString(this.notCompressedFullFileSize, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields use the same rule, each deduction being the field name plus one for
        // the equals sign.
        if (this.getSchemaName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getWlEnvironmentKey() != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            str = objectToString(this.getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getClientVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(this.getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Worked example: with length 40, the 45-character opening alone exceeds the limit, so the
        // text is cut to 37 characters and ... is appended, giving exactly 40 characters. Text
        // already within the limit is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
