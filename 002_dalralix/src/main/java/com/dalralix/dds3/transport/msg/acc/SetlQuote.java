/*
 * Holds a quote for one instrument as a protocol message: bid, ask and price plus the commMulti,
 * minCom, flatCom, pricePerShare and increment values, all as BigDecimal, on top of the inherited
 * request and routing fields. The public constructor fills the four core values through the
 * setters and leaves the rest null until set. Equality compares decimals by numeric value rather
 * than scale, and hashCode runs every decimal through decimalHash so that numerically equal values
 * hash alike. Both toString methods list this class's non-null fields first and the inherited ones
 * after, the second within a character limit.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerSetlQuote.class)
public class SetlQuote extends ProtocolMessage {

    private static final long serialVersionUID = 110999998107287359L;

    /**
     * Any decimal field may be null; equals, hashCode and both toString methods handle null for
     * each one separately.
     */
    private BigDecimal bid;
    private BigDecimal ask;
    private BigDecimal price;
    private BigDecimal commMulti;
    /**
     * The only non-decimal field, compared with String.equals and so sensitive to case and
     * whitespace.
     */
    private java.lang.String instrument;
    private BigDecimal minCom;
    private BigDecimal flatCom;
    private BigDecimal pricePerShare;
    private BigDecimal increment;

    /**
     * Sets bid, ask, price and instrument through the setters, leaving commMulti, minCom, flatCom,
     * pricePerShare and increment null. Null arguments are stored as given.
     */
    public SetlQuote(BigDecimal bid, BigDecimal ask, BigDecimal price, java.lang.String instrument) {
        this.setBid(bid);
        this.setAsk(ask);
        this.setPrice(price);
        this.setInstrument(instrument);
    }

    /**
     * Leaves every field null; being protected, it is reachable only from this package and
     * subclasses.
     */
    protected SetlQuote() {
    }

    /**
     * Copies references rather than values, which still gives an independent copy because
     * BigDecimal and String are immutable. The inherited fields are handled by the superclass
     * constructor.
     */
    public SetlQuote(SetlQuote object) {
        super(object);
        this.bid = object.bid;
        this.ask = object.ask;
        this.price = object.price;
        this.commMulti = object.commMulti;
        this.instrument = object.instrument;
        this.minCom = object.minCom;
        this.flatCom = object.flatCom;
        this.pricePerShare = object.pricePerShare;
        this.increment = object.increment;
    }

    public BigDecimal getBid() {
        return this.bid;
    }

    public void setBid(BigDecimal bid) {
        this.bid = bid;
    }

    public BigDecimal getAsk() {
        return this.ask;
    }

    public void setAsk(BigDecimal ask) {
        this.ask = ask;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCommMulti() {
        return this.commMulti;
    }

    public void setCommMulti(BigDecimal commMulti) {
        this.commMulti = commMulti;
    }

    public java.lang.String getInstrument() {
        return this.instrument;
    }

    public void setInstrument(java.lang.String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getMinCom() {
        return this.minCom;
    }

    public void setMinCom(BigDecimal minCom) {
        this.minCom = minCom;
    }

    public BigDecimal getFlatCom() {
        return this.flatCom;
    }

    public void setFlatCom(BigDecimal flatCom) {
        this.flatCom = flatCom;
    }

    public BigDecimal getPricePerShare() {
        return this.pricePerShare;
    }

    public void setPricePerShare(BigDecimal pricePerShare) {
        this.pricePerShare = pricePerShare;
    }

    public BigDecimal getIncrement() {
        return this.increment;
    }

    public void setIncrement(BigDecimal increment) {
        this.increment = increment;
    }

    /**
     * Decimal fields are compared with compareTo rather than BigDecimal.equals, so scale is
     * ignored. A bid of 1.50 equals a bid of 1.5, where BigDecimal.equals would reject it for
     * having scale 2 against scale 1. A null field matches only a null field. The superclass check
     * runs first, so messages that differ in inherited fields fail before any field here is read.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetlQuote)) return false;
        if(!super.equals(o)) return false;

        SetlQuote that = (SetlQuote) o;

        if (bid != null ? (that.bid == null || bid.compareTo(that.bid) != 0) : that.bid != null) return false;
        if (ask != null ? (that.ask == null || ask.compareTo(that.ask) != 0) : that.ask != null) return false;
        if (price != null ? (that.price == null || price.compareTo(that.price) != 0) : that.price != null) return false;
        if (commMulti != null ? (that.commMulti == null || commMulti.compareTo(that.commMulti) != 0) : that.commMulti != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (minCom != null ? (that.minCom == null || minCom.compareTo(that.minCom) != 0) : that.minCom != null) return false;
        if (flatCom != null ? (that.flatCom == null || flatCom.compareTo(that.flatCom) != 0) : that.flatCom != null) return false;
        if (pricePerShare != null ? (that.pricePerShare == null || pricePerShare.compareTo(that.pricePerShare) != 0) : that.pricePerShare != null) return false;
        if (increment != null ? (that.increment == null || increment.compareTo(that.increment) != 0) : that.increment != null) return false;

        return true;
    }


    /**
     * Must agree with equals, which ignores scale, so each decimal goes through decimalHash
     * instead of BigDecimal.hashCode. Hashing 1.50 and 1.5 directly would give different values
     * for objects that equals calls equal. The instrument uses the plain String hash, with 0 for
     * null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + decimalHash(bid);
        result = 31 * result + decimalHash(ask);
        result = 31 * result + decimalHash(price);
        result = 31 * result + decimalHash(commMulti);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + decimalHash(minCom);
        result = 31 * result + decimalHash(flatCom);
        result = 31 * result + decimalHash(pricePerShare);
        result = 31 * result + decimalHash(increment);
        return result;
    }

    /**
     * Reduces a value to its shortest scale before hashing, so 1.50 and 1.5 both become 1.5
     * (unscaled 15, scale 1) and hash alike. Zero is caught first and mapped to 0 like null, which
     * gives 0, 0.0 and 0.00 the same hash without depending on how stripTrailingZeros treats zero.
     * Null and zero sharing a hash is allowed, since equals never calls them equal.
     */
    private static int decimalHash(BigDecimal value) {
        if (value == null || value.signum() == 0) return 0;
        return value.stripTrailingZeros().hashCode();
    }

    /**
     * Writes each non-null value as name=value, with the quote fields in declaration order and the
     * inherited fields after them; the bid is the only entry written without a leading comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SetlQuote(");
        if (bid != null) {
            sb.append("bid");
            sb.append("=");
            sb.append(objectToString(bid));
        }
        if (ask != null) {
            sb.append(",");
            sb.append("ask");
            sb.append("=");
            sb.append(objectToString(ask));
        }
        if (price != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(price));
        }
        if (commMulti != null) {
            sb.append(",");
            sb.append("commMulti");
            sb.append("=");
            sb.append(objectToString(commMulti));
        }
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (minCom != null) {
            sb.append(",");
            sb.append("minCom");
            sb.append("=");
            sb.append(objectToString(minCom));
        }
        if (flatCom != null) {
            sb.append(",");
            sb.append("flatCom");
            sb.append("=");
            sb.append(objectToString(flatCom));
        }
        if (pricePerShare != null) {
            sb.append(",");
            sb.append("pricePerShare");
            sb.append("=");
            sb.append(objectToString(pricePerShare));
        }
        if (increment != null) {
            sb.append(",");
            sb.append("increment");
            sb.append("=");
            sb.append(objectToString(increment));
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
     * Renders the same fields as toString() while tracking a budget that starts one above the
     * limit. Each value is handed to objectToString with what remains of that budget, and the
     * whole text is capped at the end.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<SetlQuote(";
        sb.append(str);
        // For a limit of 30, the budget becomes 31, the 11-character prefix leaves 20, and "bid="
        // takes 4, so objectToString gets 16 for the bid.
        length -= str.length();
        if (bid != null) {
            sb.append("bid");
            sb.append("=");
            length -= 4;
            str = objectToString(bid, length);
            sb.append(str);
            length -= str.length();
        }
        if (ask != null) {
            sb.append(",");
            length--;
            sb.append("ask");
            sb.append("=");
            length -= 4;
            str = objectToString(ask, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price");
            sb.append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
        if (commMulti != null) {
            sb.append(",");
            length--;
            sb.append("commMulti");
            sb.append("=");
            // Each constant is the field name's length plus one for "=", as with 10 for
            // "commMulti=" and 14 for "pricePerShare=". The comma before each is taken off by the
            // decrement above it, so renaming a field means changing its constant too.
            length -= 10;
            str = objectToString(commMulti, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (minCom != null) {
            sb.append(",");
            length--;
            sb.append("minCom");
            sb.append("=");
            length -= 7;
            str = objectToString(minCom, length);
            sb.append(str);
            length -= str.length();
        }
        if (flatCom != null) {
            sb.append(",");
            length--;
            sb.append("flatCom");
            sb.append("=");
            length -= 8;
            str = objectToString(flatCom, length);
            sb.append(str);
            length -= str.length();
        }
        if (pricePerShare != null) {
            sb.append(",");
            length--;
            sb.append("pricePerShare");
            sb.append("=");
            length -= 14;
            str = objectToString(pricePerShare, length);
            sb.append(str);
            length -= str.length();
        }
        if (increment != null) {
            sb.append(",");
            length--;
            sb.append("increment");
            sb.append("=");
            length -= 10;
            str = objectToString(increment, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited fields follow in the same order as in toString(), with the same
        // name-plus-equals accounting against the budget.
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
        // Only this check bounds the output; the running budget just limits what each value is
        // offered. Text longer than the limit is cut to three characters short of it and "..." is
        // appended, so a limit of 30 with a 50-character result returns exactly 30 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
