/*
 * Carries an account id, a fund account id and a fund ratio as one protocol message, on top of the
 * fields inherited from ProtocolMessage. All three values are boxed and may be null, and every
 * method here handles null as a separate case. The copy constructor, equals, hashCode and both
 * toString methods work through the three fields in the same order and then defer to or print the
 * inherited fields. The length-limited toString keeps a running character budget, gives what
 * remains to objectToString for each value, and trims the final text to the requested length with
 * a trailing "...".
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerMt4FundCorrectionRequestMessage.class)
public class Mt4FundCorrectionRequestMessage extends ProtocolMessage {

    /**
     * Serialization version identifier; changing it makes Java serialization reject data written
     * with the old value.
     */
    private static final long serialVersionUID = 111000000499611009L;

    /**
     * Boxed so that an unset value can stay null; the null checks in equals, hashCode and toString
     * depend on this.
     */
    private Long accountId;

    private Integer fundAccountId;

    private Integer fundRatio;

    public Mt4FundCorrectionRequestMessage()
    {
    }

    /**
     * Copies the base fields through the ProtocolMessage copy constructor, then the three values.
     * Long and Integer are immutable, so sharing their references between the two messages is
     * harmless.
     */
    public Mt4FundCorrectionRequestMessage(Mt4FundCorrectionRequestMessage object)
    {
        super(object);
        this.accountId = object.accountId;
        this.fundAccountId = object.fundAccountId;
        this.fundRatio = object.fundRatio;
    }

    /**
     * Get accountId property value.
     *
     * @return accountId property value
     */
    public Long getAccountId()
    {
        // May return null when the value was never set.
        return accountId;
    }

    /**
     * Sets accountId property value.
     *
     * @param accountId property value
     */
    public void setAccountId(Long accountId)
    {
        // Accepts null, which removes the field from toString output and counts as a distinct
        // value in equals.
        this.accountId = accountId;
    }

    /**
     * Get fundAccountId property value.
     *
     * @return fundAccountId property value
     */
    public Integer getFundAccountId()
    {
        return fundAccountId;
    }

    /**
     * Sets fundAccountId property value.
     *
     * @param fundAccountId property value
     */
    public void setFundAccountId(Integer fundAccountId)
    {
        // Accepts null; null and a set value are never equal in equals.
        this.fundAccountId = fundAccountId;
    }

    /**
     * Get fundRatio property value.
     *
     * @return fundRatio property value
     */
    public Integer getFundRatio()
    {
        return fundRatio;
    }

    /**
     * Sets fundRatio property value.
     *
     * @param fundRatio property value
     */
    public void setFundRatio(Integer fundRatio)
    {
        // Stored as given, without any range check.
        this.fundRatio = fundRatio;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The instanceof check also rejects null and accepts subclass instances.
        if (!(o instanceof Mt4FundCorrectionRequestMessage))
        {
            return false;
        }
        // Inherited fields must match before the three local fields are compared.
        if (!super.equals(o))
        {
            return false;
        }

        Mt4FundCorrectionRequestMessage that = (Mt4FundCorrectionRequestMessage) o;

        // Each field follows the same rule: both null are equal, and otherwise the values are
        // compared with equals.
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
        {
            return false;
        }
        // Integer.equals compares values, so two distinct Integer objects holding the same number
        // count as equal.
        if (fundAccountId != null ? !fundAccountId.equals(that.fundAccountId)
                : that.fundAccountId != null)
        {
            return false;
        }
        if (fundRatio != null ? !fundRatio.equals(that.fundRatio) : that.fundRatio != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds each field into the base hash in declaration order with factor 31, so the order of
        // these lines affects the result. For example, base 1 with all three fields null gives 31
        // * (31 * (31 * 1 + 0) + 0) + 0 = 29791.
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (fundAccountId != null ? fundAccountId.hashCode() : 0);
        result = 31 * result + (fundRatio != null ? fundRatio.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4FundCorrectionRequestMessage(");

        // accountId is the only field written without a leading comma, so a null accountId leaves
        // the next printed field starting with ",".
        if (accountId != null)
        {
            sb.append("accountId");
            sb.append("=");
            sb.append(objectToString(accountId));
        }
        // Each later field, including the inherited ones, is written as ",name=value" and only
        // when its value is non-null.
        if (fundAccountId != null)
        {
            sb.append(",");
            sb.append("fundAccountId");
            sb.append("=");
            sb.append(objectToString(fundAccountId));
        }
        if (fundRatio != null)
        {
            sb.append(",");
            sb.append("fundRatio");
            sb.append("=");
            sb.append(objectToString(fundRatio));
        }
        // Inherited fields follow in a fixed order: synchRequestId, userId, requestId,
        // accountLoginId, sourceNode, sourceServiceType, timestamp, counter.
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the toString() text but keeps the result within length characters, marking a cut with
     * "...".
     */
    public String toString(int length)
    {
        final int originalLength = length;
        // Limits of 3 or less yield an empty string.
        if (length <= 3)
        {
            return "";
        }
        // The budget starts one above the limit.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<Mt4FundCorrectionRequestMessage(";
        sb.append(str);
        // "<Mt4FundCorrectionRequestMessage(" takes 33 characters. With length 100, the budget
        // goes from 101 to 68.
        length -= str.length();

        if (accountId != null)
        {
            sb.append("accountId");
            sb.append("=");
            // "accountId=" costs 10 characters, so in the example 58 are left for the account id
            // text.
            length -= ("accountId".length() + 1);
            // The value is rendered with whatever budget remains, which may be zero or negative.
            str = objectToString(accountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (fundAccountId != null)
        {
            sb.append(",");
            // Each later field costs one character for its comma before its label is deducted.
            length--;
            sb.append("fundAccountId");
            sb.append("=");
            // For example, "fundAccountId=" deducts another 14 characters after that comma.
            length -= ("fundAccountId".length() + 1);
            str = objectToString(fundAccountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (fundRatio != null)
        {
            sb.append(",");
            length--;
            sb.append("fundRatio");
            sb.append("=");
            length -= ("fundRatio".length() + 1);
            str = objectToString(fundRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= ("synchRequestId".length() + 1);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= ("userId".length() + 1);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= ("requestId".length() + 1);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= ("accountLoginId".length() + 1);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= ("sourceNode".length() + 1);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= ("sourceServiceType".length() + 1);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= ("timestamp".length() + 1);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= ("counter".length() + 1);
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        // The closing ")>" is appended in full even when the budget is already exhausted; the
        // check below enforces the limit.
        sb.append(")>");
        length -= 2;

        // Compares the builder's actual length with the caller's limit, not with the running
        // budget. For example, with length 20 the 33-character prefix is already too long, so the
        // result is the first 17 characters followed by "...".
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
