/*
 * Holds seven nullable numeric values (six Double and one Long) as a ProtocolMessage, together
 * with the inherited header fields. The copy constructor, setters and getters pass the boxed
 * values straight through. equals and hashCode compare and hash all seven values after the
 * superclass state, so the two methods stay consistent. Two text forms print the seven values in
 * declaration order followed by the header fields and skip nulls. The bounded form budgets
 * characters per field and trims the result to the requested length with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerBioFinancialRecord.class)
public class BioFinancialRecord extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID = 111000000833061397L;

    /**
     * All seven values are boxed and may be null. A null value is left out of both text forms and
     * matches only another null in equals.
     */
    private Double low52Week;

    private Double high52Week;

    private Double averageVolume3Months;

    private Double priceEarningsRatio;

    /**
     * The only integral value among the seven; it is compared and hashed with Long semantics
     * rather than Double.
     */
    private Long exDividendDate;

    private Double shortRatio;

    private Double earningsPerShare;


    public BioFinancialRecord() { }

    /**
     * Copies each boxed value by reference. Double and Long are immutable, so later setter calls
     * on either record never affect the other.
     */
    public BioFinancialRecord(final BioFinancialRecord o) {
        super(o);
        low52Week = o.low52Week;
        high52Week = o.high52Week;
        averageVolume3Months = o.averageVolume3Months;
        priceEarningsRatio = o.priceEarningsRatio;
        exDividendDate = o.exDividendDate;
        shortRatio = o.shortRatio;
        earningsPerShare = o.earningsPerShare;
    }


    /**
     * The getters and setters below read and write one field each, without checks, and setters
     * accept null.
     */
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
     * Compares the superclass state first and then the seven values in declaration order, stopping
     * at the first difference. Double.equals compares bit patterns, so two NaN values match while
     * 0.0 and -0.0 do not. hashCode follows the same rule, which keeps the two methods consistent.
     */
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BioFinancialRecord)) return false;
        if (!super.equals(o)) return false;

        final BioFinancialRecord that = (BioFinancialRecord) o;

        if (low52Week != null ? !low52Week.equals(that.low52Week) : that.low52Week != null) return false;
        if (high52Week != null ? !high52Week.equals(that.high52Week) : that.high52Week != null) return false;
        if (averageVolume3Months != null ? !averageVolume3Months.equals(that.averageVolume3Months)
                : that.averageVolume3Months != null)
            return false;
        if (priceEarningsRatio != null ? !priceEarningsRatio.equals(that.priceEarningsRatio)
                : that.priceEarningsRatio != null)
            return false;
        if (exDividendDate != null ? !exDividendDate.equals(that.exDividendDate)
                : that.exDividendDate != null)
            return false;
        if (shortRatio != null ? !shortRatio.equals(that.shortRatio) : that.shortRatio != null) return false;
        if (earningsPerShare != null ? !earningsPerShare.equals(that.earningsPerShare)
                : that.earningsPerShare != null)
            return false;

        return true;
    }

    /**
     * Folds the seven values into the superclass hash in declaration order, multiplying by 31 at
     * each step and counting null as 0. Because position matters, swapping the values of two
     * fields usually changes the hash. With every value null the result is the superclass hash
     * times 31 to the power 7, in int arithmetic that wraps on overflow.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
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
     * Writes the record's own values first and the inherited header fields after them. Only
     * low52Week is written without a leading comma, and each null value is skipped entirely.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<");
        sb.append("BioFinancialRecord");
        sb.append("(");
        if (this.low52Week != null) {
            sb.append("low52Week");
            sb.append("=");
            str = objectToString(this.low52Week);
            sb.append(str);
        }
        if (this.high52Week != null) {
            sb.append(",");
            sb.append("high52Week");
            sb.append("=");
            str = objectToString(this.high52Week);
            sb.append(str);
        }
        if (this.averageVolume3Months != null) {
            sb.append(",");
            sb.append("averageVolume3Months");
            sb.append("=");
            str = objectToString(this.averageVolume3Months);
            sb.append(str);
        }
        if (this.priceEarningsRatio != null) {
            sb.append(",");
            sb.append("priceEarningsRatio");
            sb.append("=");
            str = objectToString(this.priceEarningsRatio);
            sb.append(str);
        }
        if (this.exDividendDate != null) {
            sb.append(",");
            sb.append("exDividendDate");
            sb.append("=");
            str = objectToString(this.exDividendDate);
            sb.append(str);
        }
        if (this.shortRatio != null) {
            sb.append(",");
            sb.append("shortRatio");
            sb.append("=");
            str = objectToString(this.shortRatio);
            sb.append(str);
        }
        if (this.earningsPerShare != null) {
            sb.append(",");
            sb.append("earningsPerShare");
            sb.append("=");
            str = objectToString(this.earningsPerShare);
            sb.append(str);
        }
        // From here on the inherited ProtocolMessage fields are written, in the same order as in
        // the other messages' toString methods.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            str = objectToString(getSynchRequestId());
            sb.append(str);
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            str = objectToString(getUserId());
            sb.append(str);
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            str = objectToString(getRequestId());
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            str = objectToString(getAccountLoginId());
            sb.append(str);
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            str = objectToString(getSourceNode());
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            str = objectToString(getSourceServiceType());
            sb.append(str);
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            str = objectToString(getTimestamp());
            sb.append(str);
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            str = objectToString(getCounter());
            sb.append(str);
        }
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Bounded form of toString(): the budget starts at length + 1 and shrinks by each label and
     * formatted value. Every value is formatted with whatever budget is left at that point, so
     * fields later in the list get less room. Lengths of 3 or less return an empty string, which
     * keeps setLength(length - 3) non-negative at the end.
     */
    public String toString(final int length) {
        int remaining = length;
        if (remaining <= 3) {
            return "";
        }
        remaining++;
        final StringBuilder sb = new StringBuilder();
        String str;
        str = "<BioFinancialRecord(";
        sb.append(str);
        // The header "<BioFinancialRecord(" is 20 characters, so with length 30 the budget falls
        // from 31 to 11 here.
        remaining -= str.length();
        if (this.low52Week != null) {
            sb.append("low52Week");
            sb.append("=");
            // 10 covers "low52Week="; continuing the example, low52Week is formatted with a budget
            // of 1.
            remaining -= 10;
            str = objectToString(this.low52Week, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (this.high52Week != null) {
            sb.append(",");
            remaining--;
            sb.append("high52Week");
            sb.append("=");
            // After the comma, 11 covers "high52Week=". Each label charge is its name length plus
            // one for the equals sign.
            remaining -= 11;
            str = objectToString(this.high52Week, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (this.averageVolume3Months != null) {
            sb.append(",");
            remaining--;
            sb.append("averageVolume3Months");
            sb.append("=");
            // 21 covers "averageVolume3Months=", the longest label in this record.
            remaining -= 21;
            str = objectToString(this.averageVolume3Months, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (this.priceEarningsRatio != null) {
            sb.append(",");
            remaining--;
            sb.append("priceEarningsRatio");
            sb.append("=");
            // 19 covers "priceEarningsRatio=".
            remaining -= 19;
            str = objectToString(this.priceEarningsRatio, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (this.exDividendDate != null) {
            sb.append(",");
            remaining--;
            sb.append("exDividendDate");
            sb.append("=");
            // 15 covers "exDividendDate=".
            remaining -= 15;
            str = objectToString(this.exDividendDate, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (this.shortRatio != null) {
            sb.append(",");
            remaining--;
            sb.append("shortRatio");
            sb.append("=");
            // 11 covers "shortRatio=".
            remaining -= 11;
            str = objectToString(this.shortRatio, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (this.earningsPerShare != null) {
            sb.append(",");
            remaining--;
            sb.append("earningsPerShare");
            sb.append("=");
            // 17 covers "earningsPerShare=", the last of the record's own fields before the
            // inherited ones.
            remaining -= 17;
            str = objectToString(this.earningsPerShare, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        // The inherited header fields follow with the same label charges as in the message types
        // above.
        if (getSynchRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("synchRequestId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getSynchRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            remaining--;
            sb.append("userId");
            sb.append("=");
            remaining -= 7;
            str = objectToString(getUserId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("requestId");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            remaining--;
            sb.append("accountLoginId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getAccountLoginId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceNode");
            sb.append("=");
            remaining -= 11;
            str = objectToString(getSourceNode(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceServiceType");
            sb.append("=");
            remaining -= 18;
            str = objectToString(getSourceServiceType(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            remaining--;
            sb.append("timestamp");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getTimestamp(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            remaining--;
            sb.append("counter");
            sb.append("=");
            remaining -= 8;
            str = objectToString(getCounter(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        sb.append(")");
        remaining -= 2;
        sb.append(">");
        // The budget only shapes how each value is formatted; this check alone enforces the limit.
        // If the text is longer than length, it keeps length - 3 characters and appends "...". For
        // length 12 the result is "<BioFinan...".
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
