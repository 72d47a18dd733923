/*
 * Carries a quote message: bid, ask and price values for an instrument string, plus five more
 * BigDecimal fields, on top of metadata inherited from ProtocolMessage. Every field is a plain
 * nullable reference set through a constructor or its setter, with no checks on the value. equals
 * and hashCode start from the superclass result and compare the BigDecimal fields by numeric
 * value, so scale does not matter. Both toString forms print only the non-null fields, own fields
 * first and inherited ones after. The bounded form also tracks a character budget and cuts the
 * result to a maximum length ending in an ellipsis.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerSetlQuote.class)
public class SetlQuote extends ProtocolMessage {

    /**
     * Kept fixed so that serialized SetlQuote objects can still be read after rebuilds; changing
     * it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 110999998107287359L;

    /**
     * All eight amounts are nullable BigDecimal values. equals compares them with compareTo and
     * hashCode strips trailing zeros first, so any new BigDecimal field must follow both patterns
     * or the two methods stop agreeing.
     */
    private BigDecimal bid;
    private BigDecimal ask;
    private BigDecimal price;
    private BigDecimal commMulti;
    private String instrument;
    private BigDecimal minCom;
    private BigDecimal flatCom;
    private BigDecimal pricePerShare;
    private BigDecimal increment;

    /**
     * Sets only these four values through their setters; commMulti, minCom, flatCom, pricePerShare
     * and increment stay null until set separately.
     */
    public SetlQuote(BigDecimal bid, BigDecimal ask, BigDecimal price, String instrument) {
        setBid(bid);
        setAsk(ask);
        setPrice(price);
        setInstrument(instrument);
    }

    /**
     * Leaves every field null; being protected, only subclasses and code in the same package can
     * create such an empty instance.
     */
    protected SetlQuote() {
    }

    /**
     * Hands the source to the superclass constructor, then copies each field reference. BigDecimal
     * and String are immutable, so sharing them means neither copy can alter the other's values,
     * and a later setter call on one does not touch the other.
     */
    public SetlQuote(SetlQuote object) {
        super(object);
        bid = object.bid;
        ask = object.ask;
        price = object.price;
        commMulti = object.commMulti;
        instrument = object.instrument;
        minCom = object.minCom;
        flatCom = object.flatCom;
        pricePerShare = object.pricePerShare;
        increment = object.increment;
    }

    public BigDecimal getBid() {
        return bid;
    }

    public void setBid(BigDecimal bid) {
        this.bid = bid;
    }

    public BigDecimal getAsk() {
        return ask;
    }

    public void setAsk(BigDecimal ask) {
        this.ask = ask;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCommMulti() {
        return commMulti;
    }

    public void setCommMulti(BigDecimal commMulti) {
        this.commMulti = commMulti;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getMinCom() {
        return minCom;
    }

    public void setMinCom(BigDecimal minCom) {
        this.minCom = minCom;
    }

    public BigDecimal getFlatCom() {
        return flatCom;
    }

    public void setFlatCom(BigDecimal flatCom) {
        this.flatCom = flatCom;
    }

    public BigDecimal getPricePerShare() {
        return pricePerShare;
    }

    public void setPricePerShare(BigDecimal pricePerShare) {
        this.pricePerShare = pricePerShare;
    }

    public BigDecimal getIncrement() {
        return increment;
    }

    public void setIncrement(BigDecimal increment) {
        this.increment = increment;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also accepts subclasses, and super.equals must pass before any field
        // here is checked.
        if (this == o)
            return true;
        if (!(o instanceof SetlQuote))
            return false;
        if (!super.equals(o))
            return false;

        SetlQuote that = (SetlQuote) o;

        // compareTo ignores scale, so a bid of 1.0 matches 1.00 here even though BigDecimal.equals
        // would reject that pair; two nulls match, while null against a value does not.
        if (bid != null ? (that.bid == null || bid.compareTo(that.bid) != 0) : that.bid != null)
            return false;
        if (ask != null ? (that.ask == null || ask.compareTo(that.ask) != 0) : that.ask != null)
            return false;
        if (price != null ? (that.price == null || price.compareTo(that.price) != 0) : that.price != null)
            return false;
        if (commMulti != null ? (that.commMulti == null || commMulti.compareTo(that.commMulti) != 0)
                : that.commMulti != null)
            return false;
        // instrument is a String, so ordinary case-sensitive equals is used instead of compareTo.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        if (minCom != null ? (that.minCom == null || minCom.compareTo(that.minCom) != 0) : that.minCom != null)
            return false;
        if (flatCom != null ? (that.flatCom == null || flatCom.compareTo(that.flatCom) != 0)
                : that.flatCom != null)
            return false;
        if (pricePerShare != null ? (that.pricePerShare == null || pricePerShare.compareTo(that.pricePerShare) != 0)
                : that.pricePerShare != null)
            return false;
        if (increment != null ? (that.increment == null || increment.compareTo(that.increment) != 0)
                : that.increment != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Seeding with the superclass hash keeps inherited state in the result, mirroring the
        // super.equals check in equals.
        int result = super.hashCode();
        // stripTrailingZeros turns both 1.0 and 1.00 into 1 before hashing, matching equals, which
        // treats them as equal; hashing the raw values would give equal messages different hash
        // codes.
        result = prime * result + (bid != null ? bid.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (ask != null ? ask.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (commMulti != null ? commMulti.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        result = prime * result + (minCom != null ? minCom.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (flatCom != null ? flatCom.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (pricePerShare != null ? pricePerShare.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (increment != null ? increment.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        // A null field is left out entirely rather than printed as null, and the fields appear in
        // declaration order.
        sb.append("<" + SetlQuote.class.getSimpleName() + "(");

        if (bid != null) {
            sb.append("bid" + "=" + objectToString(bid));
        }

        if (ask != null) {
            sb.append("," + "ask" + "=" + objectToString(ask));
        }

        if (price != null) {
            sb.append("," + "price" + "=" + objectToString(price));
        }

        if (commMulti != null) {
            sb.append("," + "commMulti" + "=" + objectToString(commMulti));
        }

        if (instrument != null) {
            sb.append("," + "instrument" + "=" + objectToString(instrument));
        }

        if (minCom != null) {
            sb.append("," + "minCom" + "=" + objectToString(minCom));
        }

        if (flatCom != null) {
            sb.append("," + "flatCom" + "=" + objectToString(flatCom));
        }

        if (pricePerShare != null) {
            sb.append("," + "pricePerShare" + "=" + objectToString(pricePerShare));
        }

        if (increment != null) {
            sb.append("," + "increment" + "=" + objectToString(increment));
        }

        // From here on the values come from inherited ProtocolMessage getters.
        if (getSynchRequestId() != null) {
            sb.append("," + "synchRequestId" + "=" + objectToString(getSynchRequestId()));
        }

        if (getUserId() != null) {
            sb.append("," + "userId" + "=" + objectToString(getUserId()));
        }

        if (getRequestId() != null) {
            sb.append("," + "requestId" + "=" + objectToString(getRequestId()));
        }

        if (getAccountLoginId() != null) {
            sb.append("," + "accountLoginId" + "=" + objectToString(getAccountLoginId()));
        }

        if (getSourceNode() != null) {
            sb.append("," + "sourceNode" + "=" + objectToString(getSourceNode()));
        }

        if (getSourceServiceType() != null) {
            sb.append("," + "sourceServiceType" + "=" + objectToString(getSourceServiceType()));
        }

        if (getTimestamp() != null) {
            sb.append("," + "timestamp" + "=" + objectToString(getTimestamp()));
        }

        if (getCounter() != null) {
            sb.append("," + "counter" + "=" + objectToString(getCounter()));
        }

        sb.append(")>");

        return sb.toString();

    }

    /**
     * Produces the same text as toString() but no longer than length characters. A running budget
     * in length shrinks by each piece appended, the rest is passed to objectToString(value,
     * length) as the room left, and a final check trims whatever is still too long.
     */
    public String toString(int length) {

        // With 3 or fewer characters the ellipsis leaves no room, and max - 3 in the final trim
        // would not be positive, so an empty string is returned.
        if (length <= 3) {
            return "";
        }

        final int max = length;

        length++;

        StringBuilder sb = new StringBuilder();

        String str = "<" + SetlQuote.class.getSimpleName() + "(";
        sb.append(str);
        // For example, toString(50) keeps max at 50 and raises the budget to 51; the 11-character
        // prefix <SetlQuote( leaves 40, and after bid= takes 4, 36 is offered for the bid value.
        length -= str.length();

        if (bid != null) {
            sb.append("bid" + "=");
            // Each number subtracted is the key length plus one for the equals sign, so renaming a
            // key means updating its number as well.
            length -= 4;
            str = objectToString(bid, length);
            sb.append(str);
            length -= str.length();
        }

        if (ask != null) {
            sb.append(",");
            // The separating comma costs one more character of budget.
            length--;
            sb.append("ask" + "=");
            length -= 4;
            str = objectToString(ask, length);
            sb.append(str);
            length -= str.length();
        }

        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price" + "=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }

        if (commMulti != null) {
            sb.append(",");
            length--;
            sb.append("commMulti" + "=");
            length -= 10;
            str = objectToString(commMulti, length);
            sb.append(str);
            length -= str.length();
        }

        if (instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument" + "=");
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }

        if (minCom != null) {
            sb.append(",");
            length--;
            sb.append("minCom" + "=");
            length -= 7;
            str = objectToString(minCom, length);
            sb.append(str);
            length -= str.length();
        }

        if (flatCom != null) {
            sb.append(",");
            length--;
            sb.append("flatCom" + "=");
            length -= 8;
            str = objectToString(flatCom, length);
            sb.append(str);
            length -= str.length();
        }

        if (pricePerShare != null) {
            sb.append(",");
            length--;
            sb.append("pricePerShare" + "=");
            length -= 14;
            str = objectToString(pricePerShare, length);
            sb.append(str);
            length -= str.length();
        }

        if (increment != null) {
            sb.append(",");
            length--;
            sb.append("increment" + "=");
            length -= 10;
            str = objectToString(increment, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId" + "=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId" + "=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId" + "=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId" + "=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode" + "=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType" + "=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp" + "=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter" + "=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // The final builder length decides, not the budget. If max is 20 and the text is 35 long,
        // it is cut to 17 characters and ... is appended, giving exactly 20.
        if (sb.length() > max) {
            sb.setLength(max - 3);
            sb.append("...");
        }

        return sb.toString();

    }

}
