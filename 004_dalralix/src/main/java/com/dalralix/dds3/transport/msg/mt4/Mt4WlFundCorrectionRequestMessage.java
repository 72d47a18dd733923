/*
 * Holds the three values of a request (an account id, a second account id and a ratio) on top of
 * the shared fields inherited from ProtocolMessage, and names its handler class through the
 * DirectHandler annotation. The copy constructor, equals and hashCode all work over the same three
 * fields plus whatever the superclass contributes, so two messages that compare equal also hash
 * alike. The two toString methods list the own fields first and then the inherited getters in a
 * fixed order, the second one cutting its output to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message to perform Wl Fund correction
 */
@DirectHandler(DirectInvocationHandlerMt4WlFundCorrectionRequestMessage.class)
public class Mt4WlFundCorrectionRequestMessage extends ProtocolMessage {
    /**
     * Fixed serialization id; changing it makes previously serialized instances of this class fail
     * to deserialize.
     */
    private static final long serialVersionUID = 111000001338852726L;

    /**
     * All three fields are boxed and may be null; null fields are treated as equal to each other
     * in equals, hash as 0 and are left out of both toString forms.
     */
    private Long accountId;
    private Integer wlFundAccountId;
    private Integer fundRatio;

    public Mt4WlFundCorrectionRequestMessage() {
    }

    /**
     * Copies the inherited state through super and then the three field references; sharing them
     * is harmless because Long and Integer are immutable.
     */
    public Mt4WlFundCorrectionRequestMessage(Mt4WlFundCorrectionRequestMessage object) {
        super(object);
        this.accountId = object.accountId;
        this.wlFundAccountId = object.wlFundAccountId;
        this.fundRatio = object.fundRatio;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getWlFundAccountId() {
        return wlFundAccountId;
    }

    public void setWlFundAccountId(Integer wlFundAccountId) {
        this.wlFundAccountId = wlFundAccountId;
    }

    public Integer getFundRatio() {
        return fundRatio;
    }

    public void setFundRatio(Integer fundRatio) {
        this.fundRatio = fundRatio;
    }

    /**
     * Null-safe comparison of each field, and it requires super.equals to agree first, so two
     * messages with equal fields but different inherited state are not equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Mt4WlFundCorrectionRequestMessage)) return false;
        if (!super.equals(o)) return false;

        final Mt4WlFundCorrectionRequestMessage that = (Mt4WlFundCorrectionRequestMessage) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (wlFundAccountId != null ? !wlFundAccountId.equals(that.wlFundAccountId) : that.wlFundAccountId != null) return false;
        if (fundRatio != null ? !fundRatio.equals(that.fundRatio) : that.fundRatio != null) return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field with multiplier 31; for example,
     * with all three fields null and a super hash h, the result is 31*31*31*h = 29791h, wrapping
     * on int overflow.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (accountId != null ? accountId.hashCode() : 0);
        result = prime * result + (wlFundAccountId != null ? wlFundAccountId.hashCode() : 0);
        result = prime * result + (fundRatio != null ? fundRatio.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<Mt4WlFundCorrectionRequestMessage(name=value,...)>" from non-null fields only, each
     * value rendered through the inherited objectToString.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<Mt4WlFundCorrectionRequestMessage(");
        if (accountId != null) {
            sb.append("accountId");
            sb.append("=");
            Object accountIdObject = accountId;
            sb.append(objectToString(accountIdObject));
        }
        if (wlFundAccountId != null) {
            sb.append("," + "wlFundAccountId");
            sb.append("=");
            Object wlFundAccountIdObject = wlFundAccountId;
            sb.append(objectToString(wlFundAccountIdObject));
        }
        if (fundRatio != null) {
            sb.append("," + "fundRatio");
            sb.append("=");
            Object fundRatioObject = fundRatio;
            sb.append(objectToString(fundRatioObject));
        }
        // Inherited fields follow the own fields in a fixed order, read through their getters
        // because they are not fields of this class.
        if (getSynchRequestId() != null) {
            sb.append("," + "synchRequestId");
            sb.append("=");
            Object synchRequestIdObject = getSynchRequestId();
            sb.append(objectToString(synchRequestIdObject));
        }
        if (getUserId() != null) {
            sb.append("," + "userId");
            sb.append("=");
            Object getUserIdObject = getUserId();
            sb.append(objectToString(getUserIdObject));
        }
        if (getRequestId() != null) {
            sb.append("," + "requestId");
            sb.append("=");
            Object getRequestIdObject = getRequestId();
            sb.append(objectToString(getRequestIdObject));
        }
        if (getAccountLoginId() != null) {
            sb.append("," + "accountLoginId");
            sb.append("=");
            Object getAccountLoginIdObject = getAccountLoginId();
            sb.append(objectToString(getAccountLoginIdObject));
        }
        if (getSourceNode() != null) {
            sb.append("," + "sourceNode");
            sb.append("=");
            Object sourceNodeObject = getSourceNode();
            sb.append(objectToString(sourceNodeObject));
        }
        if (getSourceServiceType() != null) {
            sb.append("," + "sourceServiceType");
            sb.append("=");
            Object sourceServiceTypeObject = getSourceServiceType();
            sb.append(objectToString(sourceServiceTypeObject));
        }
        if (getTimestamp() != null) {
            sb.append("," + "timestamp");
            sb.append("=");
            Object getTimestampObject = getTimestamp();
            sb.append(objectToString(getTimestampObject));
        }
        if (getCounter() != null) {
            sb.append("," + "counter");
            sb.append("=");
            Object getCounterObject = getCounter();
            sb.append(objectToString(getCounterObject));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(), but keeps a running budget that shrinks by each piece appended
     * and passes what remains to objectToString(Object, int), then cuts the final text to exactly
     * maxLength characters ending in "..." if it is longer.
     */
    public String toString(int maxLength) {
        final int maxLengthCache = maxLength;
        // With a limit of 3 or less nothing meaningful fits beside the three-character ellipsis,
        // and setLength with a negative length would throw, so an empty string is returned.
        if (maxLength <= 3) {
            return "";
        } else {
            // The working budget starts one above the limit; maxLengthCache keeps the true limit
            // for the final cut.
            maxLength += 1;
        }
        String limitSign = "...";
        final StringBuilder sb = new StringBuilder();
        String stringToAppend;
        stringToAppend = "<Mt4WlFundCorrectionRequestMessage(";
        sb.append(stringToAppend);
        // The header alone is 35 characters, so for maxLength 20 the budget becomes 21 - 35 = -14
        // before any field is written.
        maxLength -= stringToAppend.length();
        if (accountId != null) {
            sb.append("accountId");
            sb.append("=");
            maxLength -= "accountId".length() + 1;
            Object accountIdObject = accountId;
            // The remaining budget handed to objectToString can already be zero or negative once
            // earlier pieces have used it up.
            stringToAppend = objectToString(accountIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (wlFundAccountId != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("wlFundAccountId");
            sb.append("=");
            maxLength -= "wlFundAccountId".length() + 1;
            Object wlFundAccountIdObject = wlFundAccountId;
            stringToAppend = objectToString(wlFundAccountIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (fundRatio != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("fundRatio");
            sb.append("=");
            maxLength -= "fundRatio".length() + 1;
            Object fundRatioObject = fundRatio;
            stringToAppend = objectToString(fundRatioObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= "synchRequestId".length() + 1;
            Object synchRequestIdObject = getSynchRequestId();
            stringToAppend = objectToString(synchRequestIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("=");
            maxLength -= "userId".length() + 1;
            Object getUserIdObject = getUserId();
            stringToAppend = objectToString(getUserIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("=");
            maxLength -= "requestId".length() + 1;
            Object getRequestIdObject = getRequestId();
            stringToAppend = objectToString(getRequestIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= "accountLoginId".length() + 1;
            Object getAccountLoginIdObject = getAccountLoginId();
            stringToAppend = objectToString(getAccountLoginIdObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= "sourceNode".length() + 1;
            Object sourceNodeObject = getSourceNode();
            stringToAppend = objectToString(sourceNodeObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= "sourceServiceType".length() + 1;
            Object sourceServiceTypeObject = getSourceServiceType();
            stringToAppend = objectToString(sourceServiceTypeObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= "timestamp".length() + 1;
            Object getTimestampObject = getTimestamp();
            stringToAppend = objectToString(getTimestampObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter");
            sb.append("=");
            maxLength -= "counter".length() + 1;
            Object getCounterObject = getCounter();
            stringToAppend = objectToString(getCounterObject, maxLength);
            sb.append(stringToAppend);
            maxLength -= stringToAppend.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Final cut to the true limit: for maxLength 20 the builder is set to 17 characters and
        // "..." is appended, giving exactly 20; shorter output is returned unchanged.
        if (sb.length() > maxLengthCache) {
            sb.setLength(maxLengthCache - limitSign.length());
            sb.append(limitSign);
        }
        return sb.toString();
    }
}
