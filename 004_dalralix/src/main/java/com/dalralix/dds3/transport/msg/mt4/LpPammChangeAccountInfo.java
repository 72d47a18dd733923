/*
 * Carries one account's change data as a ProtocolMessage: a reference id, an integer fund account
 * id and a BigDecimal ratio, alongside the inherited request metadata. Copy construction, equality
 * and both text renderings use these three fields plus the superclass's state. equals and hashCode
 * first defer to the superclass, then compare the local fields, treating ratios that differ only
 * in scale as equal. toString lists every non-null field, and toString(int) builds the same text
 * against a shrinking character budget, then cuts the result to the limit with a trailing
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerLpPammChangeAccountInfo.class)
public class LpPammChangeAccountInfo
extends ProtocolMessage
{
    /**
     * Fixed serialization version; Java serialization rejects a stream whose recorded UID differs,
     * so changing it stops previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 111000002141961039L;

    /**
     * All three fields may be null; both toString methods skip a null field, and equals treats
     * null as equal only to null.
     */
    private Long id;
    private Integer lppammFundAccountId;
    private BigDecimal lppammRatio;

    public LpPammChangeAccountInfo() {
        // no op
    }

    /**
     * The superclass copies its own state first, then the three references are shared; Long,
     * Integer and BigDecimal are immutable, so later changes to the source cannot reach the copy
     * through them.
     */
    public LpPammChangeAccountInfo(LpPammChangeAccountInfo object) {
        super(object);
        this.id = object.id;
        this.lppammFundAccountId = object.lppammFundAccountId;
        this.lppammRatio = object.lppammRatio;
    }

    /**
    * Reference id.
     */
    public Long getId() {
        return id;
    }

    /**
    * Reference id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
    * Fund account id.
     */
    public Integer getLppammFundAccountId() {
        return lppammFundAccountId;
    }

    /**
    * Fund account id.
     */
    public void setLppammFundAccountId(Integer lppammFundAccountId) {
        this.lppammFundAccountId = lppammFundAccountId;
    }

    /**
    * LPPAMM_RATIO for given account.
     */
    public BigDecimal getLppammRatio() {
        return lppammRatio;
    }

    /**
    * LPPAMM_RATIO for given account.
     */
    public void setLppammRatio(BigDecimal lppammRatio) {
        // A null ratio is accepted and stays consistent with equals and hashCode, which both
        // handle null.
        this.lppammRatio = lppammRatio;
    }

    /**
     * Equal only when the other object passes instanceof for this class, the superclass state
     * matches, and each local field matches null-for-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(!(o instanceof LpPammChangeAccountInfo)) return false;
        if(!super.equals(o)) return false;

        final LpPammChangeAccountInfo that = (LpPammChangeAccountInfo) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (lppammFundAccountId != null ? !lppammFundAccountId.equals(that.lppammFundAccountId) : that.lppammFundAccountId != null) return false;
        // The ratio uses compareTo rather than equals, so scale is ignored: 1.5 and 1.50 are equal
        // here, although BigDecimal.equals would say they are not.
        if (lppammRatio != null ? that.lppammRatio == null || lppammRatio.compareTo(that.lppammRatio) != 0 : that.lppammRatio != null) return false;
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field as result = 31 * result + fieldHash,
     * using 0 for a null field, in the same order as equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (lppammFundAccountId != null ? lppammFundAccountId.hashCode() : 0);
        // stripTrailingZeros makes equal-valued ratios hash alike, which matches the compareTo
        // check in equals: 1.50 and 1.5 both reduce to unscaled value 15 at scale 1.
        result = 31 * result + (lppammRatio != null ? lppammRatio.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Renders each non-null field as name=value between "<LpPammChangeAccountInfo(" and ")>":
     * local fields first, then the inherited metadata read through its getters, all formatted by
     * the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LpPammChangeAccountInfo(");

        // Only id is written without a leading comma; every later block puts a comma before its
        // name.
        if(id != null) {
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(id));
        }

        if(lppammFundAccountId != null) {
            sb.append(",");
            sb.append("lppammFundAccountId");
            sb.append("=");
            sb.append(objectToString(lppammFundAccountId));
        }

        if(lppammRatio != null) {
            sb.append(",");
            sb.append("lppammRatio");
            sb.append("=");
            sb.append(objectToString(lppammRatio));
        }

        // The remaining blocks render superclass state, so a field added to ProtocolMessage shows
        // up in this text only if a matching block is added here.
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
     * Builds the same text as toString(), passing each value the remaining budget through
     * objectToString(value, length), and returns a string no longer than the given limit. For
     * example, with 20 the result is "<LpPammChangeAcco..." (20 characters).
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less gives an empty string. This also keeps the later
        // setLength(originalLength - 3) from receiving a negative value, which StringBuilder
        // rejects with an exception.
        if(length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<LpPammChangeAccountInfo(";
        sb.append(str);
        // length now holds the budget left after the header and may already be negative: a limit
        // of 20 gives 21 - 25 = -4.
        length -= str.length();

        if(id != null) {
            sb.append("id");
            sb.append("=");
            // Each deduction equals the characters just appended: 3 for "id=", and in later blocks
            // 1 for the comma plus the name length plus 1 for "=".
            length -= 3;
            str = objectToString(id, length);
            sb.append(str);
            length -= str.length();

        }

        if(lppammFundAccountId != null) {
            sb.append(",");
            length--;
            sb.append("lppammFundAccountId");
            sb.append("=");
            // 20 covers "lppammFundAccountId" (19 characters) plus "=".
            length -= 20;
            str = objectToString(lppammFundAccountId, length);
            sb.append(str);
            length -= str.length();

        }

        if(lppammRatio != null) {
            sb.append(",");
            length--;
            sb.append("lppammRatio");
            sb.append("=");
            length -= 12;
            str = objectToString(lppammRatio, length);
            sb.append(str);
            length -= str.length();

        }

        if(getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();

        }

        if(getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();

        }

        // The closing ")>" is appended before the length check, so truncation cuts it off together
        // with any overflow.
        sb.append(")>");
        length -= 2;

        // The budget only guides objectToString; this check against the real builder length is
        // what enforces the limit. Overflowing text keeps originalLength - 3 characters and gains
        // "...", so the result is exactly the limit: with 20, "<LpPammChangeAcco" (17) plus "..."
        // makes 20.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
