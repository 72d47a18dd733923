/*
 * Carries one bar of a sentiment index as a response message. It holds two nullable Long times and
 * the high, low, open and close prices, on top of the session and routing fields of
 * AbstractDFSMessage. The copy constructor, equals and hashCode start from the superclass result
 * and then add the six local fields in one fixed order. Both toString forms print the local fields
 * first and the non-null inherited fields after them. DFSentimentIndexGroupResponseMessage carries
 * a list of these bars.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Usage of this Class:
 * - response sentiment index bar
 */
@DirectHandler(DirectInvocationHandlerDFSentimentIndexBarResponseMessage.class)
public class DFSentimentIndexBarResponseMessage
    extends AbstractDFSMessage
{
    /**
     * Under Java serialization this fixed id must match between writer and reader; changing it
     * makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998794070843L;

    /**
     * The times are boxed so they can be absent. A null time is skipped by both toString forms and
     * counts as equal only to another null in equals.
     */
    private Long indexTime;
    private Long barTime;
    /**
     * The four prices are primitives that default to 0.0, and they are always printed because a
     * double cannot be null.
     */
    private double high;
    private double low;
    private double open;
    private double close;

    /**
     * Leaves both times null and every price at 0.0 until the setters fill them.
     */
    public DFSentimentIndexBarResponseMessage() {
    }

    /**
     * Copies the inherited fields through super(object) and then this object's fields, sharing the
     * Long references rather than creating new ones; object is dereferenced below, so it must not
     * be null.
     */
    public DFSentimentIndexBarResponseMessage(DFSentimentIndexBarResponseMessage object) {
        super(object);
        // The null check only skips an assignment that would store null into a field that is
        // already null, so the copy ends up with the same time either way.
        if (null!= object.indexTime) {
            this.indexTime = object.indexTime;
        }
        if (null!= object.barTime) {
            this.barTime = object.barTime;
        }
        this.high = object.high;
        this.low = object.low;
        this.open = object.open;
        this.close = object.close;
    }

    public Long getIndexTime() {
        return indexTime;
    }

    public void setIndexTime(Long indexTime) {
        this.indexTime = indexTime;
    }

    public Long getBarTime() {
        return barTime;
    }

    public void setBarTime(Long barTime) {
        this.barTime = barTime;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early; instanceof then also rejects null and unrelated types.
        if (this == o) return true;
        if (!(o instanceof DFSentimentIndexBarResponseMessage)) return false;
        // The inherited fields must match before the local ones are compared.
        if (!super.equals(o)) return false;

        DFSentimentIndexBarResponseMessage that = (DFSentimentIndexBarResponseMessage) o;

        // Null-safe comparison: two null times are equal, but a null and a non-null time are not.
        if (indexTime != null ? !indexTime.equals(that.indexTime) : that.indexTime != null) return false;
        if (barTime != null ? !barTime.equals(that.barTime) : that.barTime != null) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches the bit-based hashing in hashCode.
        if (Double.compare(that.high, high) != 0) return false;
        if (Double.compare(that.low, low) != 0) return false;
        if (Double.compare(that.open, open) != 0) return false;
        if (Double.compare(that.close, close) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with multiplier 31, in the same
        // order that equals checks them; a null time adds 0.
        int _result = super.hashCode();
        _result = 31 * _result + (indexTime != null ? indexTime.hashCode() : 0);
        _result = 31 * _result + (barTime != null ? barTime.hashCode() : 0);
        long temp;
        // Each double is hashed as its 64-bit pattern, folded to 32 bits by XOR of the high and
        // low halves (the same value Double.hashCode gives). For 1.0 the bits are
        // 0x3FF0000000000000, which folds to 0x3FF00000.
        temp = Double.doubleToLongBits(high);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(low);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(open);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(close);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Opens with '<' and the class name. The first local field gets no leading comma, and
        // every later field is preceded by one.
        sb.append("<");
        sb.append("DFSentimentIndexBarResponseMessage(");
        if (indexTime != null) {
            sb.append("indexTime");
            sb.append("=");
            sb.append(objectToString(indexTime));
        }
        if (barTime != null) {
            sb.append(",");
            sb.append("barTime");
            sb.append("=");
            sb.append(objectToString(barTime));
        }
        // The prices are appended unconditionally.
        sb.append(",");
        sb.append("high");
        sb.append("=");
        sb.append(objectToString(high));
        sb.append(",");
        sb.append("low");
        sb.append("=");
        sb.append(objectToString(low));
        sb.append(",");
        sb.append("open");
        sb.append("=");
        sb.append(objectToString(open));
        sb.append(",");
        sb.append("close");
        sb.append("=");
        sb.append(objectToString(close));
        // Inherited fields follow the local ones and appear only when their getters return
        // non-null.
        if (null != getUserName()) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (null != getSessionId()) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (null != getSynchRequestId()) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (null != getUserId()) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (null != getRequestId()) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (null != getAccountLoginId()) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (null != getSourceNode()) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (null != getSourceServiceType()) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (null != getTimestamp()) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Keeps the caller's limit for the final cut, while length becomes the running budget that
        // remains.
        int originalLength = length;
        // Any limit of 3 or less, including zero and negatives, gives an empty string. This also
        // keeps originalLength - 3 below positive, since StringBuilder.setLength rejects a
        // negative length.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit, and each later step deducts exactly the
        // characters it appends. The value handed to objectToString is therefore one more than the
        // room actually left, and it can go negative.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DFSentimentIndexBarResponseMessage(";
        sb.append(str);
        // With a limit of 20, the budget of 21 minus the 36-character prefix leaves -15 before any
        // field is written.
        length = length - str.length();
        if (indexTime != null) {
            sb.append("indexTime");
            sb.append("=");
            length = length - "indexTime".length() - "=".length();
            // Each value is rendered against the budget left so far, and the actual length of the
            // returned text, not the budget, is deducted.
            str = objectToString(indexTime, length);
            sb.append(str);
            length = length - str.length();
        }
        if (barTime != null) {
            sb.append(",");
            length--;
            sb.append("barTime");
            sb.append("=");
            length = length - "barTime".length() - "=".length();
            str = objectToString(barTime, length);
            sb.append(str);
            length = length - str.length();
        }
        // Every price is always included, and each costs a comma, its name, '=' and its rendered
        // value.
        sb.append(",");
        length--;
        sb.append("high");
        sb.append("=");
        length = length - "high".length() - "=".length();
        str = objectToString(high, length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length--;
        sb.append("low");
        sb.append("=");
        length = length - "low".length() - "=".length();
        str = objectToString(low, length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length--;
        sb.append("open");
        sb.append("=");
        length = length - "open".length() - "=".length();
        str = objectToString(open, length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length--;
        sb.append("close");
        sb.append("=");
        length = length - "close".length() - "=".length();
        str = objectToString(close, length);
        sb.append(str);
        length = length - str.length();
        // Inherited fields follow in the same order as in toString(), each only when non-null.
        if (null != getUserName()) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length = length - "userName".length() - "=".length();
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSessionId()) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId".length() - "=".length();
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSynchRequestId()) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - "=".length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getUserId()) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - "=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getRequestId()) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - "=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getAccountLoginId()) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - "=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSourceNode()) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - "=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSourceServiceType()) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - "=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getTimestamp()) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - "=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - ")>".length();
        // The cut depends only on the built length, not on the tracked budget: text longer than
        // the limit is trimmed to limit - 3 characters plus '...', so the result is exactly the
        // limit. With a limit of 20, the prefix alone overflows, and the output is
        // "<DFSentimentIndex...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
