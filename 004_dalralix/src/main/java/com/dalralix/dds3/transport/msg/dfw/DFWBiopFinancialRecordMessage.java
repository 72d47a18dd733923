/*
 * Carries one instrument's financial figures (price range, volume, ratios, dividend date,
 * earnings) as a protocol message that extends ProtocolMessage and inherits its header fields
 * (request ids, user, source, timestamp, counter). All eight figures are boxed and nullable, and
 * null means "not supplied". Values are set through plain setters or copied wholesale with the
 * copy constructor. equals and hashCode first defer to the inherited part and then fold in the
 * eight figures. Both toString forms print only the non-null fields, and the int overload cuts the
 * result to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDFWBiopFinancialRecordMessage.class)
public class DFWBiopFinancialRecordMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it makes Java serialization reject instances written with
     * the old value.
     */
    private static final long serialVersionUID = 111000001535672875L;

    /**
     * Every field is a boxed type, so null is a legal "absent" state: toString skips it, and
     * equals treats two nulls as equal.
     */
    private Long instrumentId;
    private Double low52Week;
    private Double high52Week;
    private Double averageVolume3Months;
    private Double priceEarningsRatio;
    private Long exDividendDate;
    private Double shortRatio;
    private Double earningsPerShare;

    public DFWBiopFinancialRecordMessage() {
    }

    /**
     * super(object) copies the inherited header first. Long and Double are immutable, so sharing
     * the references still gives a fully independent copy. A null argument cannot be copied,
     * because the field reads dereference it.
     */
    public DFWBiopFinancialRecordMessage(DFWBiopFinancialRecordMessage object) {
        super(object);
        instrumentId = object.instrumentId;
        low52Week = object.low52Week;
        high52Week = object.high52Week;
        averageVolume3Months = object.averageVolume3Months;
        priceEarningsRatio = object.priceEarningsRatio;
        exDividendDate = object.exDividendDate;
        shortRatio = object.shortRatio;
        earningsPerShare = object.earningsPerShare;

    }

    public Long getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Long instrumentId) {
        this.instrumentId = instrumentId;
    }

    public Double getLow52Week() {
        return low52Week;
    }

    public void setLow52Week(Double low52Week) {
        this.low52Week = low52Week;
    }

    public Double getHigh52Week() {
        return high52Week;
    }

    public void setHigh52Week(Double high52Week) {
        this.high52Week = high52Week;
    }

    public Double getAverageVolume3Months() {
        return averageVolume3Months;
    }

    public void setAverageVolume3Months(Double averageVolume3Months) {
        this.averageVolume3Months = averageVolume3Months;
    }

    public Double getPriceEarningsRatio() {
        return priceEarningsRatio;
    }

    public void setPriceEarningsRatio(Double priceEarningsRatio) {
        this.priceEarningsRatio = priceEarningsRatio;
    }

    public Long getExDividendDate() {
        return exDividendDate;
    }

    public void setExDividendDate(Long exDividendDate) {
        this.exDividendDate = exDividendDate;
    }

    public Double getShortRatio() {
        return shortRatio;
    }

    public void setShortRatio(Double shortRatio) {
        this.shortRatio = shortRatio;
    }

    public Double getEarningsPerShare() {
        return earningsPerShare;
    }

    public void setEarningsPerShare(Double earningsPerShare) {
        this.earningsPerShare = earningsPerShare;
    }

    /**
     * Checks identity, then type, then the inherited fields through super.equals, and only then
     * the eight figures, stopping at the first difference. Double.equals compares bit patterns, so
     * NaN equals NaN but 0.0 does not equal -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DFWBiopFinancialRecordMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DFWBiopFinancialRecordMessage that = (DFWBiopFinancialRecordMessage) o;
        // Null-safe comparison: two nulls match, one null against a value is a mismatch, and
        // otherwise the values' own equals decides.
        if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null) {
            return false;
        }
        if (low52Week != null ? !low52Week.equals(that.low52Week) : that.low52Week != null) {
            return false;
        }
        if (high52Week != null ? !high52Week.equals(that.high52Week) : that.high52Week != null) {
            return false;
        }
        if (averageVolume3Months != null ? !averageVolume3Months.equals(that.averageVolume3Months) : that.averageVolume3Months != null) {
            return false;
        }
        if (priceEarningsRatio != null ? !priceEarningsRatio.equals(that.priceEarningsRatio) : that.priceEarningsRatio != null) {
            return false;
        }
        if (exDividendDate != null ? !exDividendDate.equals(that.exDividendDate) : that.exDividendDate != null) {
            return false;
        }
        if (shortRatio != null ? !shortRatio.equals(that.shortRatio) : that.shortRatio != null) {
            return false;
        }
        if (earningsPerShare != null ? !earningsPerShare.equals(that.earningsPerShare) : that.earningsPerShare != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the inherited hash and folds in each field in a fixed order with multiplier 31,
     * using 0 for null, so messages that are equal hash alike. Example: with a super hash of 7 and
     * only instrumentId = 5 set, the first step gives 7*31+5 = 222, and each later null field
     * multiplies by 31 again. Int overflow wraps silently. A new field must be added here and in
     * equals.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (instrumentId != null ? instrumentId.hashCode() : 0);
        result = prime * result + (low52Week != null ? low52Week.hashCode() : 0);
        result = prime * result + (high52Week != null ? high52Week.hashCode() : 0);
        result = prime * result + (averageVolume3Months != null ? averageVolume3Months.hashCode() : 0);
        result = prime * result + (priceEarningsRatio != null ? priceEarningsRatio.hashCode() : 0);
        result = prime * result + (exDividendDate != null ? exDividendDate.hashCode() : 0);
        result = prime * result + (shortRatio != null ? shortRatio.hashCode() : 0);
        result = prime * result + (earningsPerShare != null ? earningsPerShare.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<DFWBiopFinancialRecordMessage(name=value,...)>" from non-null fields only: the
     * eight figures first, then the inherited header fields read through their getters.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFWBiopFinancialRecordMessage(");
        if (instrumentId != null) {
            sb.append("instrumentId");
            sb.append("=");
            sb.append(objectToString(instrumentId));
        }
        if (low52Week != null) {
            sb.append(",");
            sb.append("low52Week");
            sb.append("=");
            sb.append(objectToString(low52Week));
        }
        if (high52Week != null) {
            sb.append(",");
            sb.append("high52Week");
            sb.append("=");
            sb.append(objectToString(high52Week));
        }
        if (averageVolume3Months != null) {
            sb.append(",");
            sb.append("averageVolume3Months");
            sb.append("=");
            sb.append(objectToString(averageVolume3Months));
        }
        if (priceEarningsRatio != null) {
            sb.append(",");
            sb.append("priceEarningsRatio");
            sb.append("=");
            sb.append(objectToString(priceEarningsRatio));
        }
        if (exDividendDate != null) {
            sb.append(",");
            sb.append("exDividendDate");
            sb.append("=");
            sb.append(objectToString(exDividendDate));
        }
        if (shortRatio != null) {
            sb.append(",");
            sb.append("shortRatio");
            sb.append("=");
            sb.append(objectToString(shortRatio));
        }
        if (earningsPerShare != null) {
            sb.append(",");
            sb.append("earningsPerShare");
            sb.append("=");
            sb.append(objectToString(earningsPerShare));
        }
        // Inherited header fields always come after the message's own fields, in this fixed order.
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

    // Same as toString(), but truncated with "..." to at most the given length.
    public String toString(int length) {
        // Keeps the caller's limit, because length itself is used up as a running budget below.
        int originalLength = length;
        // A limit of 3 or less returns an empty string, since there is no room for text plus "..."
        // and originalLength - 3 would not be positive.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<DFWBiopFinancialRecordMessage(";
        sb.append(str);
        // The prefix is 31 characters. For example, a limit of 100 becomes 101 and leaves a budget
        // of 70 after this step.
        length -= str.length();
        if (instrumentId != null) {
            sb.append("instrumentId");
            sb.append("=");
            // 13 is the length of "instrumentId=". Every later constant is likewise the field name
            // plus "=", and the separate decrement before it pays for the comma.
            length -= 13;
            // The remaining budget is passed as the cap for this value. Once earlier text has used
            // it up, the budget can be zero or negative, and the returned string is still
            // appended.
            str = objectToString(instrumentId, length);
            sb.append(str);
            length -= str.length();
        }
        if (low52Week != null) {
            sb.append(",");
            length--;
            sb.append("low52Week");
            sb.append("=");
            length -= 10;
            str = objectToString(low52Week, length);
            sb.append(str);
            length -= str.length();
        }
        if (high52Week != null) {
            sb.append(",");
            length--;
            sb.append("high52Week");
            sb.append("=");
            length -= 11;
            str = objectToString(high52Week, length);
            sb.append(str);
            length -= str.length();
        }
        if (averageVolume3Months != null) {
            sb.append(",");
            length--;
            sb.append("averageVolume3Months");
            sb.append("=");
            // 21 is the length of "averageVolume3Months=".
            length -= 21;
            str = objectToString(averageVolume3Months, length);
            sb.append(str);
            length -= str.length();
        }
        if (priceEarningsRatio != null) {
            sb.append(",");
            length--;
            sb.append("priceEarningsRatio");
            sb.append("=");
            length -= 19;
            str = objectToString(priceEarningsRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (exDividendDate != null) {
            sb.append(",");
            length--;
            sb.append("exDividendDate");
            sb.append("=");
            length -= 15;
            str = objectToString(exDividendDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (shortRatio != null) {
            sb.append(",");
            length--;
            sb.append("shortRatio");
            sb.append("=");
            length -= 11;
            str = objectToString(shortRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (earningsPerShare != null) {
            sb.append(",");
            length--;
            sb.append("earningsPerShare");
            sb.append("=");
            length -= 17;
            str = objectToString(earningsPerShare, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited header fields are charged against the same running budget in the same way
        // as the message's own fields.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // This final check alone guarantees the limit. An over-long result is cut to
        // originalLength - 3 characters plus "...", so a limit of 20 with a 45-character build
        // returns 17 characters and "...", exactly 20. The cut may fall inside a name or a value,
        // and output that already fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
