/*
 * Reply counterpart of the chunked transfer request: it adds one nullable chunk group id to the
 * inherited response fields. The copy constructor, equals and hashCode extend their superclass
 * versions with that single field. Both toString forms print the id first, followed by the
 * non-null inherited response fields read through getters; the second form cuts the text to a
 * caller-given length and ends it with three dots when it is too long.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value = DirectInvocationHandlerAbstractStorageChunkedContentResponseMessage.class)
public class AbstractStorageChunkedContentResponseMessage
    extends AbstractStorageResponseMessage
{

    /**
     * Boxed, so it may be null. A null value is omitted by both toString forms and equals only
     * another null.
     */
    private Long chunkGroupId;
    /**
     * Java serialization compares this id when reading an instance back, so changing it makes
     * previously serialized forms of this class unreadable.
     */
    private final static long serialVersionUID = 111000001962851459L;

    /**
     * Leaves chunkGroupId null; the superclass constructor sets up the inherited state.
     */
    public AbstractStorageChunkedContentResponseMessage() {
        super();
    }

    /**
     * The superclass copies the inherited fields; the Long is immutable, so sharing the reference
     * is enough.
     */
    public AbstractStorageChunkedContentResponseMessage(AbstractStorageChunkedContentResponseMessage object) {
        super(object);
        this.chunkGroupId = object.chunkGroupId;
    }

    /**
     * Return chunkGroupId.
     * 
     * @return Return the chunkGroupId.
     */
    public Long getChunkGroupId() {
        return chunkGroupId;
    }

    /**
     * Sets new chunkGroupId
     * 
     * @param chunkGroupId
     *     New value of chunkGroupId.
     */
    public void setChunkGroupId(Long chunkGroupId) {
        this.chunkGroupId = chunkGroupId;
    }


    /**
     * Equal only when o is this type or a subclass (the test is instanceof), the superclass part
     * matches, and the chunk group ids are both null or equal by Long equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbstractStorageChunkedContentResponseMessage)) {
            return false;
        }
        // The inherited comparison runs first, so chunkGroupId is only read once the shared
        // response fields already match.
        if (!super.equals(o)) {
            return false;
        }
        AbstractStorageChunkedContentResponseMessage that = ((AbstractStorageChunkedContentResponseMessage)o);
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
        return true;
    }

    /**
     * Extends the superclass hash as 31 times the super hash plus the id's hash, using 0 for a
     * null id. For example, a super hash of 5 with a null id gives 155.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = ((31 * _result)+((this.chunkGroupId!= null)?this.chunkGroupId .hashCode():0));
        return _result;
    }

    /**
     * Prints chunkGroupId first with no leading comma, then each non-null inherited field as a
     * comma, its name, an equals sign and its value, and closes with )>.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AbstractStorageChunkedContentResponseMessage(");
        if (this.chunkGroupId!= null) {
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(this.chunkGroupId));
        }
        // The inherited response fields are read through their getters, because they are declared
        // in the superclass rather than here.
        if (this.getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.getResponseResult()));
        }
        if (this.getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(this.getServerVersion()));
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
     * Bounded form of toString(). It passes a shrinking budget to each objectToString call and
     * guarantees the result has no more than length characters.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string, which also keeps setLength(originalLength -
        // 3) below from receiving a negative argument that StringBuilder would reject.
        if (length <= 3) {
            return "";
        }
        // The budget gets one extra character before the deductions; only the values passed to
        // objectToString depend on it, not the final cut.
        length = (length +1);
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractStorageChunkedContentResponseMessage(";
        sb.append(str);
        // The opening text is 46 characters. Each later deduction matches a field name plus its
        // equals sign (13 for chunkGroupId=) and 1 for each comma.
        length -= str.length();
        if (this.chunkGroupId!= null) {
            sb.append("chunkGroupId");
            sb.append("=");
            length -= 13;
            // The remaining budget can already be zero or negative here when earlier text has used
            // it up; the length of the appended value is then subtracted.
            str = objectToString(this.chunkGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields follow in the same fixed order as in toString(), each adding its comma,
        // name and value only when non-null.
        if (this.getResponseResult() != null) {
            sb.append(",");
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getServerVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(this.getServerVersion(), length);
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
        // Worked example with every field null: the text is the 46-character opening plus )>,
        // which is 48 characters. A limit of 48 returns it unchanged, while a limit of 40 cuts it
        // to 37 characters and appends ..., giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
