/*
 * Wraps a single BigDecimal ratio as a message, on top of the request and routing data inherited
 * from ProtocolMessage. equals compares the ratio by numeric value, and hashCode strips trailing
 * zeros so that equal values hash alike; both also fold in the inherited state. The two toString
 * forms print the ratio and any non-null inherited values, and the second form cuts the result to
 * a character limit.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The DirectHandler annotation names the handler class paired with this message type.
 */
@DirectHandler(DirectInvocationHandlerLPPAMMFundRatio.class)
public class LPPAMMFundRatio extends ProtocolMessage {

    /**
     * Fixed version id checked by Java serialization against a stream's class description.
     */
    private static final long serialVersionUID = 111000001339339326L;

    /**
     * May be null: the protected constructor and setRatio both allow it, and equals, hashCode and
     * toString each handle it.
     */
    private BigDecimal ratio;

    /**
     * Goes through setRatio, which stores the value as given, without a null check.
     */
    public LPPAMMFundRatio(BigDecimal ratio) {
        setRatio(ratio);
    }

    /**
     * Leaves ratio null; being protected, it can be called only from subclasses and classes in
     * this package.
     */
    protected LPPAMMFundRatio() {
    }

    /**
     * Copies the inherited state through ProtocolMessage's copy constructor and shares the ratio
     * reference. BigDecimal is immutable, so neither message can change the other's value through
     * it.
     */
    public LPPAMMFundRatio(LPPAMMFundRatio object) {
        super(object);
        this.ratio = object.ratio;
    }

    /**
     * Get the fund ratio.
     * 
     * @return the ratio.
     */
    public BigDecimal getRatio() {
        return ratio;
    }

    /**
     * Set the fund ratio.
     * 
     * @param ratio the ratio to set.
     */
    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and accepts subclass instances; the inherited state must match
        // before ratio is compared.
        if (!(o instanceof LPPAMMFundRatio)) return false;
        if (!super.equals(o)) return false;

        LPPAMMFundRatio that = (LPPAMMFundRatio)o;

        // Numeric comparison: 0.5 and 0.50 are equal, even though BigDecimal.equals would reject
        // them for their differing scale. One null side makes the messages differ, and two nulls
        // match.
        if (ratio != null ? that.ratio == null || ratio.compareTo(that.ratio) != 0 : that.ratio != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // stripTrailingZeros gives equal-valued ratios one form before hashing, so 0.50 becomes
        // 0.5, and hashCode agrees with the compareTo test in equals. The inherited hash is folded
        // in first.
        result = prime * result + ((ratio != null) ? ratio.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Writes '<LPPAMMFundRatio(', then ratio and the non-null inherited values as name=value
        // pairs in a fixed order, then ')>'.
        sb.append("<LPPAMMFundRatio(");

        if (ratio != null) {
            sb.append("ratio");
            sb.append("=");
            sb.append(objectToString(ratio));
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
     * Bounded form of toString. The prefix takes 17 from a budget started one above the limit, so
     * toString(30) leaves 31 - 17 = 14. 'ratio=' then costs 6, so objectToString gets 8 for the
     * ratio. Each later field subtracts its comma, its name plus '=', and its rendered length.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less yield an empty string, which also keeps originalLength - 3 at least
        // 1 in the truncation below.
        if (length <= 3) {
            return "";
        }

        length += 1;
        StringBuilder sb = new StringBuilder();
        {
            String str = "<LPPAMMFundRatio(";
            sb.append(str);
            length -= str.length();
        }

        if (ratio != null) {
            sb.append("ratio");
            sb.append("=");
            length -= 6;
            String str = objectToString(ratio, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            String str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            String str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            String str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            String str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            String str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            String str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            String str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            String str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than the limit is cut to originalLength - 3 characters and '...' is
        // appended, making it exactly originalLength long; shorter text is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
