/*
 * Holds a quote record for one instrument: an instrument string and four BigDecimal values (ask,
 * bid, pips and commodPerCnter), on top of the fields inherited from ProtocolMessage. The record
 * is built either field by field through setters or as a copy of another instance. Equality and
 * hashing compare the decimals by numeric value, so a value's scale does not matter. Two
 * renderings read the same fields in the same fixed order: toString() prints every non-null field,
 * and toString(int) prints the same text cut to a given number of characters.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerQuotePipsInfo.class)
public class QuotePipsInfo
    extends ProtocolMessage
{
    /**
     * Instrument.
     */
    private String instrument;
    /**
     * Ask quote pips.
     */
    private BigDecimal ask;
    /**
     * Bid quote pips.
     */
    private BigDecimal bid;
    /**
     * Spread.
     */
    private BigDecimal pips;
    /**
     * Value for 1% of commodity per counter
     */
    private BigDecimal commodPerCnter;

    /**
     * Java serialization compares this value when reading an instance, so changing it stops
     * streams written with the old value from being read back.
     */
    private static final long serialVersionUID = 111000001024413174L;

    /**
     * Leaves all five own fields null, so toString() prints only the inherited fields that are
     * set.
     */
    public QuotePipsInfo() {
    }

    /**
     * super(object) copies the inherited fields first. The five own fields are then copied by
     * reference, and because String and BigDecimal are immutable, a later setter call on either
     * object does not change the other.
     */
    public QuotePipsInfo(QuotePipsInfo object) {
        super(object);
        this.instrument = object.instrument;
        this.ask = object.ask;
        this.bid = object.bid;
        this.pips = object.pips;
        this.commodPerCnter = object.commodPerCnter;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getAsk() {
        return ask;
    }

    public void setAsk(BigDecimal ask) {
        this.ask = ask;
    }

    public BigDecimal getBid() {
        return bid;
    }

    public void setBid(BigDecimal bid) {
        this.bid = bid;
    }

    public BigDecimal getPips() {
        return pips;
    }

    public void setPips(BigDecimal pips) {
        this.pips = pips;
    }

    public BigDecimal getCommodPerCnter() {
        return commodPerCnter;
    }

    public void setCommodPerCnter(BigDecimal commodPerCnter) {
        this.commodPerCnter = commodPerCnter;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits; the instanceof check also rejects null. super.equals must agree
        // before any own field is compared.
        if (this == o) return true;
        if (!(o instanceof QuotePipsInfo)) return false;
        if (!super.equals(o)) return false;

        QuotePipsInfo that = (QuotePipsInfo) o;

        // Instrument is compared as an exact string, and null matches only null.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // compareTo ignores scale, so an ask of 1.50 equals an ask of 1.5, which BigDecimal.equals
        // would reject. A null on one side matches only a null on the other.
        if (ask != null ? that.ask == null || ask.compareTo(that.ask) != 0 : that.ask != null)
            return false;
        if (bid != null ? that.bid == null || bid.compareTo(that.bid) != 0 : that.bid != null)
            return false;
        if (pips != null ? that.pips == null || pips.compareTo(that.pips) != 0 : that.pips != null)
            return false;
        if (commodPerCnter != null ? that.commodPerCnter == null || commodPerCnter.compareTo(that.commodPerCnter) != 0 : that.commodPerCnter != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starting from the inherited hash lets the inherited fields contribute, matching the
        // super.equals check in equals.
        int result = super.hashCode();
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the scale-insensitive equals: 1.50 and
        // 1.5 both become 1.5 and hash alike, which a plain hashCode on the two values would not
        // do.
        result = prime * result + (ask != null ? ask.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (bid != null ? bid.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (pips != null ? pips.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (commodPerCnter != null ? commodPerCnter.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are written: own fields first, then inherited ones. Every field
        // after instrument is preceded by a comma, even when instrument is null.
        StringBuilder sb = new StringBuilder();
        sb.append("<QuotePipsInfo(");
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (ask != null) {
            sb.append(",");
            sb.append("ask");
            sb.append("=");
            sb.append(objectToString(ask));
        }
        if (bid != null) {
            sb.append(",");
            sb.append("bid");
            sb.append("=");
            sb.append(objectToString(bid));
        }
        if (pips != null) {
            sb.append(",");
            sb.append("pips");
            sb.append("=");
            sb.append(objectToString(pips));
        }
        if (commodPerCnter != null) {
            sb.append(",");
            sb.append("commodPerCnter");
            sb.append("=");
            sb.append(objectToString(commodPerCnter));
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
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while tracking how much of the length limit is left, so
     * each value can be rendered shorter. The result is never longer than length.
     */
    public String toString(int length) {
        int originalLength = length;
        // Three characters or fewer leave no room for any text before the "..." marker, so an
        // empty string is returned.
        if (length<=3) {
            return "";
        }
        // The running budget starts one above the limit, and the 15-character prefix
        // "<QuotePipsInfo(" is subtracted from it right away.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<QuotePipsInfo(";
        sb.append(str);
        length -= str.length();
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument=", which was just appended. Each later field also
            // subtracts one for its comma and the length of its "name=" text.
            length -= 11;
            // The remaining budget, which can already be zero or negative, goes to the inherited
            // objectToString. Whatever length that call returns is then taken off the budget.
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (ask != null) {
            sb.append(",");
            length -= 1; 
            sb.append("ask");
            sb.append("=");
            length -= 4;
            str = objectToString(ask, length);
            sb.append(str);
            length -= str.length();
        }
        if (bid != null) {
            sb.append(",");
            length -= 1; 
            sb.append("bid");
            sb.append("=");
            length -= 4;
            str = objectToString(bid, length);
            sb.append(str);
            length -= str.length();
        }
        if (pips != null) {
            sb.append(",");
            length -= 1; 
            sb.append("pips");
            sb.append("=");
            length -= 5;
            str = objectToString(pips, length);
            sb.append(str);
            length -= str.length();
        }
        if (commodPerCnter != null) {
            sb.append(",");
            length -= 1; 
            sb.append("commodPerCnter");
            sb.append("=");
            length -= 15;
            str = objectToString(commodPerCnter, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The final cut uses only the builder length, not the running budget. For example, with
        // length 20 and 30 characters built, the text is cut to 17 characters and "..." is added,
        // giving exactly 20. Text that already fits is returned whole.
        if (sb.length()>originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        } 
        return sb.toString();
    }
}
