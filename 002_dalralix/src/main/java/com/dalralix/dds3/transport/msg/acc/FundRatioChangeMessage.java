/*
 * Carries a fund ratio change as a serializable protocol message: per-key decimal exposures, old
 * and new integer ratios for a fund account, old and new decimal ratios for an lp account, a
 * reason and a status. The DirectHandler annotation names the handler class attached to it.
 * Instances are built empty and filled through setters, or cloned with the copy constructor, which
 * duplicates the exposure map but shares every other field value. equals and hashCode treat the
 * two lp ratios as equal regardless of scale, and both toString forms print the set fields
 * followed by the inherited ProtocolMessage fields, the second one cut to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerFundRatioChangeMessage.class)
public class FundRatioChangeMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value, so changing it makes data serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998104413636L;

    /**
     * Starts as an empty HashMap, so a message has a null map only after setExposures(null).
     */
    private Map<String, BigDecimal> exposures = new HashMap<>();
    /**
     * The fund ratios are whole numbers compared with Integer.equals, while the lp ratios below
     * are BigDecimal and compared by numeric value.
     */
    private Integer oldRatio;
    private Integer newRatio;
    private String fundAccountId;

    private BigDecimal lpOldRatio;
    private BigDecimal lpNewRatio;
    private String lpAccountId;

    private String reason;
    private FundRatioChangeStatus status;

    /**
     * Leaves every field null except exposures, which holds the empty map from its initializer.
     */
    public FundRatioChangeMessage() {
    }

    /**
     * Copies the inherited state through super, then this class's fields. The exposure map goes
     * into a fresh HashMap, so puts on the copy do not reach the source, but the BigDecimal
     * values, strings and status are the same references.
     */
    public FundRatioChangeMessage(FundRatioChangeMessage object) {
        super(object);
        // When the source map is null the copy keeps the empty map from the field initializer, so
        // the copy's map is not null.
        if (object.exposures != null) {
            exposures = new HashMap<>();
            exposures.putAll(object.exposures);
        }
        oldRatio = object.oldRatio;
        newRatio = object.newRatio;
        fundAccountId = object.fundAccountId;
        lpOldRatio = object.lpOldRatio;
        lpNewRatio = object.lpNewRatio;
        lpAccountId = object.lpAccountId;
        reason = object.reason;
        status = object.status;
    }


    /**
     * Returns the live map, not a copy, so changes made through it alter this message and its
     * equals and hashCode.
     */
    public Map<String, BigDecimal> getExposures() {
        return exposures;
    }

    /**
     * Stores the given reference as is, including null, which equals, hashCode and toString all
     * accept.
     */
    public void setExposures(Map<String, BigDecimal> exposures) {
        this.exposures = exposures;
    }

    public Integer getOldRatio() {
        return oldRatio;
    }

    public void setOldRatio(Integer oldRatio) {
        this.oldRatio = oldRatio;
    }

    public Integer getNewRatio() {
        return newRatio;
    }

    public void setNewRatio(Integer newRatio) {
        this.newRatio = newRatio;
    }

    public String getFundAccountId() {
        return fundAccountId;
    }

    public void setFundAccountId(String fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    public BigDecimal getLpOldRatio() {
        return lpOldRatio;
    }

    public void setLpOldRatio(BigDecimal lpOldRatio) {
        this.lpOldRatio = lpOldRatio;
    }

    public BigDecimal getLpNewRatio() {
        return lpNewRatio;
    }

    public void setLpNewRatio(BigDecimal lpNewRatio) {
        this.lpNewRatio = lpNewRatio;
    }

    public String getLpAccountId() {
        return lpAccountId;
    }

    public void setLpAccountId(String lpAccountId) {
        this.lpAccountId = lpAccountId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public FundRatioChangeStatus getStatus() {
        return status;
    }

    public void setStatus(FundRatioChangeStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so a subclass instance can pass. super.equals
        // runs first, so the inherited fields must match as well.
        if (!(o instanceof FundRatioChangeMessage)) return false;
        if (!super.equals(o)) return false;

        FundRatioChangeMessage that = (FundRatioChangeMessage) o;

        // Map.equals compares values with BigDecimal.equals, so exposure values 1.0 and 1.00 make
        // two messages unequal, unlike the lp ratios below.
        if (exposures != null ? !exposures.equals(that.exposures) : that.exposures != null) return false;
        if (oldRatio != null ? !oldRatio.equals(that.oldRatio) : that.oldRatio != null) return false;
        if (newRatio != null ? !newRatio.equals(that.newRatio) : that.newRatio != null) return false;
        if (fundAccountId != null ? !fundAccountId.equals(that.fundAccountId) : that.fundAccountId != null)
            return false;

        // Uses compareTo instead of equals so that decimals differing only in scale match: 2.50
        // and 2.5 compare as 0 and count as equal here.
        if (lpOldRatio != null ? !(that.lpOldRatio != null && lpOldRatio.compareTo(that.lpOldRatio) == 0)
                : that.lpOldRatio != null) return false;
        if (lpNewRatio != null ? !(that.lpNewRatio != null && lpNewRatio.compareTo(that.lpNewRatio) == 0)
                : that.lpNewRatio != null) return false;

        if (lpAccountId != null ? !lpAccountId.equals(that.lpAccountId) : that.lpAccountId != null) return false;
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the inherited hash with multiplier 31, in the same field order as
        // equals, and uses 0 for null fields.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((exposures != null) ? exposures.hashCode() : 0);
        result = prime * result + ((oldRatio != null) ? oldRatio.hashCode() : 0);
        result = prime * result + ((newRatio != null) ? newRatio.hashCode() : 0);
        result = prime * result + ((fundAccountId != null) ? fundAccountId.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo-based equals. 2.50 and
        // 2.5 both become 2.5 with scale 1 and hash the same, while a plain BigDecimal.hashCode
        // would differ by scale.
        result = prime * result + ((lpOldRatio != null) ? lpOldRatio.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((lpNewRatio != null) ? lpNewRatio.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((lpAccountId != null) ? lpAccountId.hashCode() : 0);
        result = prime * result + ((reason != null) ? reason.hashCode() : 0);
        result = prime * result + ((status != null) ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only non-null fields as name=value, this class's fields first and then the
        // inherited ones read through their getters. Each value is formatted by the inherited
        // objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<FundRatioChangeMessage(");
        if (exposures != null) {
            sb.append("exposures");sb.append("=");sb.append(objectToString(exposures));
        }
        if (oldRatio != null) {
            sb.append(",");sb.append("oldRatio");sb.append("=");sb.append(objectToString(oldRatio));
        }
        if (newRatio != null) {
            sb.append(",");sb.append("newRatio");sb.append("=");sb.append(objectToString(newRatio));
        }
        if (fundAccountId != null) {
            sb.append(",");sb.append("fundAccountId");sb.append("=");sb.append(objectToString(fundAccountId));
        }
        if (lpOldRatio != null) {
            sb.append(",");sb.append("lpOldRatio");sb.append("=");sb.append(objectToString(lpOldRatio));
        }
        if (lpNewRatio != null) {
            sb.append(",");sb.append("lpNewRatio");sb.append("=");sb.append(objectToString(lpNewRatio));
        }
        if (lpAccountId != null) {
            sb.append(",");sb.append("lpAccountId");sb.append("=");sb.append(objectToString(lpAccountId));
        }
        if (reason != null) {
            sb.append(",");sb.append("reason");sb.append("=");sb.append(objectToString(reason));
        }
        if (status != null) {
            sb.append(",");sb.append("status");sb.append("=");sb.append(objectToString(status));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");sb.append("synchRequestId");sb.append("=");sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");sb.append("userId");sb.append("=");sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");sb.append("requestId");sb.append("=");sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");sb.append("accountLoginId");sb.append("=");sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");sb.append("sourceNode");sb.append("=");sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");sb.append("sourceServiceType");sb.append("=");sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");sb.append("timestamp");sb.append("=");sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");sb.append("counter");sb.append("=");sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Builds the same text as toString() while keeping a running budget in length. Each
        // literal appended is subtracted from it, and the remainder goes to objectToString so each
        // value is formatted against what is left. originalLength keeps the caller's limit for the
        // final cut.
        int originalLength = length;
        // A limit of 3 or less returns an empty string, since the final cut needs room for the
        // three-character ellipsis.
        if (length <= 3) return "";
; length ++ ;
StringBuilder sb = new StringBuilder();
String str = "<FundRatioChangeMessage(";
sb.append(str);
length -= str.length();
if (exposures != null) {
// 10 is the length of "exposures=", the label plus the equals sign. Each block below subtracts 1
// for its comma, then the label length plus 1, for example 9 for "oldRatio=".
sb.append("exposures");sb.append("=");length -= 10;
str = objectToString(exposures, length);
 sb.append(str);
length -= str.length();
 }
if (oldRatio != null) {
sb.append(",");length --;sb.append("oldRatio");sb.append("=");length -= 9;
str = objectToString(oldRatio, length);
 sb.append(str);
length -= str.length();
 }
if (newRatio != null) {
sb.append(",");length --;sb.append("newRatio");sb.append("=");length -= 9;
str = objectToString(newRatio, length);
 sb.append(str);
length -= str.length();
 }
if (fundAccountId != null) {
sb.append(",");length --;sb.append("fundAccountId");sb.append("=");length -= 14;
str = objectToString(fundAccountId, length);
 sb.append(str);
length -= str.length();
 }
if (lpOldRatio != null) {
sb.append(",");length --;sb.append("lpOldRatio");sb.append("=");length -= 11;
str = objectToString(lpOldRatio, length);
 sb.append(str);
length -= str.length();
 }
if (lpNewRatio != null) {
sb.append(",");length --;sb.append("lpNewRatio");sb.append("=");length -= 11;
str = objectToString(lpNewRatio, length);
 sb.append(str);
length -= str.length();
 }
if (lpAccountId != null) {
sb.append(",");length --;sb.append("lpAccountId");sb.append("=");length -= 12;
str = objectToString(lpAccountId, length);
 sb.append(str);
length -= str.length();
 }
if (reason != null) {
sb.append(",");length --;sb.append("reason");sb.append("=");length -= 7;
str = objectToString(reason, length);
 sb.append(str);
length -= str.length();
 }
if (status != null) {
sb.append(",");length --;sb.append("status");sb.append("=");length -= 7;
str = objectToString(status, length);
 sb.append(str);
length -= str.length();
 }
// The inherited fields follow in the same order as in toString(), with the same budget steps as
// the fields above.
if (getSynchRequestId() != null) {
sb.append(",");length --;sb.append("synchRequestId");sb.append("=");length -= 15;
str = objectToString(getSynchRequestId(), length);
 sb.append(str);
length -= str.length();
 }
if (getUserId() != null) {
sb.append(",");length --;sb.append("userId");sb.append("=");length -= 7;
str = objectToString(getUserId(), length);
 sb.append(str);
length -= str.length();
 }
if (getRequestId() != null) {
sb.append(",");length --;sb.append("requestId");sb.append("=");length -= 10;
str = objectToString(getRequestId(), length);
 sb.append(str);
length -= str.length();
 }
if (getAccountLoginId() != null) {
sb.append(",");length --;sb.append("accountLoginId");sb.append("=");length -= 15;
str = objectToString(getAccountLoginId(), length);
 sb.append(str);
length -= str.length();
 }
if (getSourceNode() != null) {
sb.append(",");length --;sb.append("sourceNode");sb.append("=");length -= 11;
str = objectToString(getSourceNode(), length);
 sb.append(str);
length -= str.length();
 }
if (getSourceServiceType() != null) {
sb.append(",");length --;sb.append("sourceServiceType");sb.append("=");length -= 18;
str = objectToString(getSourceServiceType(), length);
 sb.append(str);
length -= str.length();
 }
if (getTimestamp() != null) {
sb.append(",");length --;sb.append("timestamp");sb.append("=");length -= 10;
str = objectToString(getTimestamp(), length);
 sb.append(str);
length -= str.length();
 }
if (getCounter() != null) {
sb.append(",");length --;sb.append("counter");sb.append("=");length -= 8;
str = objectToString(getCounter(), length);
 sb.append(str);
length -= str.length();
 }
sb.append(")>");length -=2;
// The running budget does not cap the builder, so the cut happens here: text longer than
// originalLength is trimmed to originalLength-3 characters plus "...", giving exactly
// originalLength. With a limit of 20, the 24-character prefix "<FundRatioChangeMessage(" alone
// exceeds it, so the result is "<FundRatioChangeM...".
if (sb.length() > originalLength) {
sb.setLength(originalLength-3);sb.append("...");
}
return sb.toString();
}
}
