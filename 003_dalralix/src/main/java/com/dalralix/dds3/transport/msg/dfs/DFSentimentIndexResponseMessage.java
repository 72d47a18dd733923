/*
 * Value object for a sentiment index response, carrying an index time and a numeric index value
 * alongside the fields inherited from AbstractDFSMessage. The copy constructor, equals and
 * hashCode each defer to the parent first and then handle the two local fields. The double is
 * compared with Double.compare and hashed from its bit pattern, so equality and hashing agree on
 * NaN and signed zero. Unlike the boxed time, the primitive value is always written by both
 * toString methods, even when it is 0.0. The length-limited toString charges every piece against a
 * character budget and truncates with "..." past the limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value = DirectInvocationHandlerDFSentimentIndexResponseMessage.class)
public class DFSentimentIndexResponseMessage
    extends AbstractDFSMessage
{

    /**
     * Fixed serialization version; changing it makes instances serialized under the current value
     * fail to deserialize through Java serialization.
     */
    private static final long serialVersionUID = 110999999068376638L;

    //-----------------------------
    // fields declaration 
    //-----------------------------
    private Long indexTime;
    /**
     * Primitive, so it defaults to 0.0 and cannot be absent; equals, hashCode and toString
     * therefore never test it for null.
     */
    private double indexValue;

    //-----------------------------
    // constructors declaration
    //-----------------------------
    public DFSentimentIndexResponseMessage()
    {
    }

    /**
     * Copy constructor
     */
    public DFSentimentIndexResponseMessage(DFSentimentIndexResponseMessage object)
    {
        // The parent copies its own state first; the Long is shared by reference, which is
        // harmless because Long is immutable, and the double is copied by value.
        super(object);
        this.indexTime = object.indexTime;
        this.indexValue = object.indexValue;
    }

    //-----------------------------
    // methods declaration
    //-----------------------------
    public Long getIndexTime()
    {
        return this.indexTime;
    }

    public void setIndexTime(Long indexTime)
    {
        this.indexTime = indexTime;
    }

    public double getIndexValue()
    {
        return this.indexValue;
    }

    /**
     * No range check: NaN and infinities are stored as given, and equals then treats two NaN
     * values as equal.
     */
    public void setIndexValue(double indexValue)
    {
        this.indexValue = indexValue;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof DFSentimentIndexResponseMessage)) {
            return false;
        }
        // Inherited fields must match before the local ones are examined.
        if (!super.equals(o)) {
            return false;
        }
        DFSentimentIndexResponseMessage that = ((DFSentimentIndexResponseMessage) o);
        // Null-safe comparison: two nulls match, null against non-null does not.
        if (this.indexTime != null) {
            if (!this.indexTime.equals(that.indexTime)) {
                return false;
            }
        } else {
            if (that.indexTime != null) {
                return false;
            }
        }
        // Double.compare, unlike ==, makes NaN equal to NaN and 0.0 differ from -0.0. This matches
        // the doubleToLongBits hash below, so equal messages always hash alike.
        if (Double.compare(that.indexValue, this.indexValue) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Starts from the parent hash and folds in indexTime with the 31 multiplier, counting null
        // as 0.
        int _result = super.hashCode();
        _result = (31 * _result);
        _result += (this.indexTime != null) ? this.indexTime.hashCode(): 0;
        long temp;
        // The 64-bit pattern is folded to 32 bits by XOR-ing its high and low halves. For example,
        // 1.0 has bits 0x3FF0000000000000, so 0x3FF00000 XOR 0 adds 0x3FF00000 to the result.
        temp = Double.doubleToLongBits(this.indexValue);
        _result = (31 * _result);
        _result += ((int)(temp^(temp >>> 32)));
        return _result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFSentimentIndexResponseMessage(");
        // indexTime is written only when non-null.
        if (indexTime!= null) {
            sb.append("indexTime");
            sb.append("=");
            sb.append(objectToString(indexTime));
        }
        // The comma and indexValue are written unconditionally because the field is primitive.
        sb.append(",");
        sb.append("indexValue");
        sb.append("=");
        sb.append(objectToString(indexValue));
        // Inherited fields are read through their getters, each omitted when null.
        if (getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length)
    {
        // The caller's limit is kept because length is consumed as a running budget.
        int originalLength = length;
        // Limits of 3 or less return an empty string, keeping originalLength - 3 at 1 or more in
        // the truncation step.
        if (length <= (3)) {
            return "";
        }
        length = (length +(1));
        StringBuilder sb = new StringBuilder();
        String str = "<DFSentimentIndexResponseMessage(";
        sb.append(str);
        // The prefix is 33 characters, so toString(60) leaves a budget of 61 - 33 = 28 here.
        length = (length -(str.length()));
        if (indexTime!= null) {
            sb.append("indexTime");
            sb.append("=");
            // 10 is the length of "indexTime="; the rendered value's real length is then deducted.
            length = (length -(10));
            str = objectToString(indexTime, length);
            sb.append(str);
            length = (length -(str.length()));
        }
        sb.append(",");
        // The comma and the 11 characters of "indexValue=" are always charged. With a null
        // indexTime in the example, 28 - 1 - 11 = 16 is the budget handed to objectToString.
        length = (length -(1));
        sb.append("indexValue");
        sb.append("=");
        length = (length -(11));
        str = objectToString(indexValue, length);
        sb.append(str);
        length = (length -(str.length()));
        // Each inherited field deducts 1 for its comma plus its name and "=", then the length
        // actually rendered.
        if (getUserName()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("userName");
            sb.append("=");
            length = (length -(9));
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sessionId");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("synchRequestId");
            sb.append("=");
            length = (length -(15));
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("userId");
            sb.append("=");
            length = (length -(7));
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("requestId");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("accountLoginId");
            sb.append("=");
            length = (length -(15));
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sourceNode");
            sb.append("=");
            length = (length -(11));
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length -(18));
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("timestamp");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        sb.append(")>");
        length = (length -(2));
        // Final guard: any result longer than the limit is cut to limit - 3 characters plus "...",
        // so a 70-character result with limit 60 comes back as exactly 60.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -(3)));
            sb.append("...");
        }
        return sb.toString();
    }

}
