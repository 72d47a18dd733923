/*
 * Holds one instrument's order book snapshot for the external API: ask and bid offer lists, a
 * creation timestamp, an indicative flag, and total liquidity and average price for each side. It
 * extends ProtocolMessage, which supplies the request and routing values (synchRequestId, userId,
 * timestamp, counter and others) that both toString methods read through getters. equals and
 * hashCode compare BigDecimal amounts by numeric value rather than by scale. They treat null as a
 * distinct value. toString(int) builds the same text as toString() but cuts it to the caller's
 * limit, ending with "...".
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Names the handler class that the binary protocol uses to read and write this message's fields.
 */
@DirectHandler(DirectInvocationHandlerExtApiCurrencyMarketResponse.class)
public class ExtApiCurrencyMarketResponse extends ProtocolMessage implements ExtApiMessage, InstrumentableLowMessage {

    private static final long serialVersionUID = 111000000388634870L;

    private String instrument;
    /**
     * Both sides start as empty lists, so a new or default-built message never has null asks or
     * bids unless a setter stores null.
     */
    private List<ExtApiCurrencyOfferResponse> asks = new ArrayList<ExtApiCurrencyOfferResponse>();
    private List<ExtApiCurrencyOfferResponse> bids = new ArrayList<ExtApiCurrencyOfferResponse>();
    private String creationTimestamp;
    /**
     * Boxed so that null can mean "not set". Null fields are left out of toString, and equals
     * treats null as different from false.
     */
    private Boolean indicative;
    private BigDecimal totalLiquidityAsk;
    private BigDecimal totalLiquidityBid;
    private BigDecimal averagePriceAsk;
    private BigDecimal averagePriceBid;

    public ExtApiCurrencyMarketResponse() {
    }

    /**
     * Copies another response field by field after the superclass copies its own state. The lists
     * are new ArrayLists, so adding or removing offers on the copy does not touch the source. The
     * ExtApiCurrencyOfferResponse elements themselves are shared between the two.
     */
    public ExtApiCurrencyMarketResponse(ExtApiCurrencyMarketResponse object) {
        super(object);
        this.instrument = object.instrument;
        // When the source list is null, the copy keeps its own empty default. The copy then holds
        // an empty list where the source has null, and equals treats those two as unequal.
        if (object.asks != null) {
            this.asks = new ArrayList<ExtApiCurrencyOfferResponse>(object.asks);
        }
        if (object.bids != null) {
            this.bids = new ArrayList<ExtApiCurrencyOfferResponse>(object.bids);
        }
        // Strings, Boolean and BigDecimal are immutable, so sharing these references between
        // source and copy is enough.
        this.creationTimestamp = object.creationTimestamp;
        this.indicative = object.indicative;
        this.totalLiquidityAsk = object.totalLiquidityAsk;
        this.totalLiquidityBid = object.totalLiquidityBid;
        this.averagePriceAsk = object.averagePriceAsk;
        this.averagePriceBid = object.averagePriceBid;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns the stored list itself, not a copy. Changes through it alter this message and its
     * equals and hashCode.
     */
    public List<ExtApiCurrencyOfferResponse> getAsks() {
        return asks;
    }

    /**
     * Stores the caller's list by reference, and null is accepted. Later changes the caller makes
     * to that list show up in this message.
     */
    public void setAsks(List<ExtApiCurrencyOfferResponse> asks) {
        this.asks = asks;
    }

    public List<ExtApiCurrencyOfferResponse> getBids() {
        return bids;
    }

    public void setBids(List<ExtApiCurrencyOfferResponse> bids) {
        this.bids = bids;
    }

    public String getCreationTimestamp() {
        return creationTimestamp;
    }

    public void setCreationTimestamp(String creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public Boolean getIndicative() {
        return indicative;
    }

    public void setIndicative(Boolean indicative) {
        this.indicative = indicative;
    }

    public BigDecimal getTotalLiquidityAsk() {
        return totalLiquidityAsk;
    }

    public void setTotalLiquidityAsk(BigDecimal totalLiquidityAsk) {
        this.totalLiquidityAsk = totalLiquidityAsk;
    }

    public BigDecimal getTotalLiquidityBid() {
        return totalLiquidityBid;
    }

    public void setTotalLiquidityBid(BigDecimal totalLiquidityBid) {
        this.totalLiquidityBid = totalLiquidityBid;
    }

    public BigDecimal getAveragePriceAsk() {
        return averagePriceAsk;
    }

    public void setAveragePriceAsk(BigDecimal averagePriceAsk) {
        this.averagePriceAsk = averagePriceAsk;
    }

    public BigDecimal getAveragePriceBid() {
        return averagePriceBid;
    }

    public void setAveragePriceBid(BigDecimal averagePriceBid) {
        this.averagePriceBid = averagePriceBid;
    }

    /**
     * A fixed answer for every instance of this class; no field affects it.
     */
    public boolean isDropOnTimeout() {
        return true;
    }

    /**
     * Also fixed for the class: always false, whatever the message holds.
     */
    public boolean getCouldBeSentViaUdp() {
        return false;
    }

    /**
     * Requires an ExtApiCurrencyMarketResponse whose superclass state is equal and whose fields
     * all match. Strings, Boolean and lists use equals. Lists therefore match only with equal
     * elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtApiCurrencyMarketResponse)) {
            return false;
        }
        // Delegating first means the inherited request and routing values must also match before
        // any field here is checked.
        if (!super.equals(o)) {
            return false;
        }
        ExtApiCurrencyMarketResponse that = (ExtApiCurrencyMarketResponse) o;
        if (instrument != null ? !instrument.equals(that.instrument) : (that.instrument != null)) {
            return false;
        }
        if (asks != null ? !asks.equals(that.asks) : (that.asks != null)) {
            return false;
        }
        if (bids != null ? !bids.equals(that.bids) : (that.bids != null)) {
            return false;
        }
        if (creationTimestamp != null ? !creationTimestamp.equals(that.creationTimestamp) : (that.creationTimestamp != null)) {
            return false;
        }
        if (indicative != null ? !indicative.equals(that.indicative) : (that.indicative != null)) {
            return false;
        }
        // BigDecimal amounts are compared with compareTo, not equals, so scale is ignored. For
        // example 1.5 and 1.50 count as equal, while one null and one non-null side count as
        // unequal.
        if (totalLiquidityAsk != null ? (that.totalLiquidityAsk == null || totalLiquidityAsk.compareTo(that.totalLiquidityAsk) != 0) : (that.totalLiquidityAsk != null)) {
            return false;
        }
        if (totalLiquidityBid != null ? (that.totalLiquidityBid == null || totalLiquidityBid.compareTo(that.totalLiquidityBid) != 0) : (that.totalLiquidityBid != null)) {
            return false;
        }
        if (averagePriceAsk != null ? (that.averagePriceAsk == null || averagePriceAsk.compareTo(that.averagePriceAsk) != 0) : (that.averagePriceAsk != null)) {
            return false;
        }
        if (averagePriceBid != null ? (that.averagePriceBid == null || averagePriceBid.compareTo(that.averagePriceBid) != 0) : (that.averagePriceBid != null)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the superclass hash with each field using the usual multiply-by-31 chain; a null
     * field contributes 0.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
        result = prime * result + ((asks != null) ? asks.hashCode() : 0);
        result = prime * result + ((bids != null) ? bids.hashCode() : 0);
        result = prime * result + ((creationTimestamp != null) ? creationTimestamp.hashCode() : 0);
        result = prime * result + ((indicative != null) ? indicative.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo-based equals. For
        // example 1.50 and 1.5 both strip to 1.5 and hash alike, whereas their raw hashCodes
        // differ by scale.
        result = prime * result + ((totalLiquidityAsk != null) ? totalLiquidityAsk.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((totalLiquidityBid != null) ? totalLiquidityBid.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((averagePriceAsk != null) ? averagePriceAsk.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((averagePriceBid != null) ? averagePriceBid.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Builds "<ExtApiCurrencyMarketResponse(name=value,...)>" from the non-null fields only,
     * formatting each value with objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("ExtApiCurrencyMarketResponse").append("(");
        // instrument is written without a leading comma, and every later field is written with
        // one.
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (asks != null) {
            sb.append(",").append("asks").append("=").append(objectToString(asks));
        }
        if (bids != null) {
            sb.append(",").append("bids").append("=").append(objectToString(bids));
        }
        if (creationTimestamp != null) {
            sb.append(",").append("creationTimestamp").append("=").append(objectToString(creationTimestamp));
        }
        if (indicative != null) {
            sb.append(",").append("indicative").append("=").append(objectToString(indicative));
        }
        if (totalLiquidityAsk != null) {
            sb.append(",").append("totalLiquidityAsk").append("=").append(objectToString(totalLiquidityAsk));
        }
        if (totalLiquidityBid != null) {
            sb.append(",").append("totalLiquidityBid").append("=").append(objectToString(totalLiquidityBid));
        }
        if (averagePriceAsk != null) {
            sb.append(",").append("averagePriceAsk").append("=").append(objectToString(averagePriceAsk));
        }
        if (averagePriceBid != null) {
            sb.append(",").append("averagePriceBid").append("=").append(objectToString(averagePriceBid));
        }
        // The request and routing values come from getters rather than fields, so they appear
        // after this class's own fields.
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Length-limited form of toString(). The result is the same text, or, if longer than the
     * limit, its first limit-3 characters followed by "...". The running length is only a budget
     * passed to each objectToString call; the final cut uses the saved original limit, so the
     * result never exceeds it.
     */
    public String toString(int length) {
        int clen = length;
        // A limit of 3 or less leaves no room for text plus "...". Below 3, the setLength(clen -
        // 3) call further down would also get a negative length and throw.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ExtApiCurrencyMarketResponse(";
        sb.append(str);
        // Worked example: a limit of 50 becomes 51 after the increment. The 30-character prefix
        // leaves 21, and "instrument=" then leaves 10 for the instrument value.
        length = length - str.length();
        if (instrument != null) {
            sb.append("instrument").append("=");
            // Each subtraction equals the length of the name plus "=" just appended, 11 characters
            // here. Renaming a field means updating both the literal and this count.
            length = length - 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length = length - str.length();
        }
        if (asks != null) {
            sb.append(",");
            // One character for the comma, which precedes every field after instrument.
            length--;
            sb.append("asks").append("=");
            length = length - 5;
            str = objectToString(asks, length);
            sb.append(str);
            length = length - str.length();
        }
        if (bids != null) {
            sb.append(",");
            length--;
            sb.append("bids").append("=");
            length = length - 5;
            str = objectToString(bids, length);
            sb.append(str);
            length = length - str.length();
        }
        if (creationTimestamp != null) {
            sb.append(",");
            length--;
            sb.append("creationTimestamp").append("=");
            length = length - 18;
            str = objectToString(creationTimestamp, length);
            sb.append(str);
            length = length - str.length();
        }
        if (indicative != null) {
            sb.append(",");
            length--;
            sb.append("indicative").append("=");
            length = length - 11;
            str = objectToString(indicative, length);
            sb.append(str);
            length = length - str.length();
        }
        if (totalLiquidityAsk != null) {
            sb.append(",");
            length--;
            sb.append("totalLiquidityAsk").append("=");
            length = length - 18;
            str = objectToString(totalLiquidityAsk, length);
            sb.append(str);
            length = length - str.length();
        }
        if (totalLiquidityBid != null) {
            sb.append(",");
            length--;
            sb.append("totalLiquidityBid").append("=");
            length = length - 18;
            str = objectToString(totalLiquidityBid, length);
            sb.append(str);
            length = length - str.length();
        }
        if (averagePriceAsk != null) {
            sb.append(",");
            length--;
            sb.append("averagePriceAsk").append("=");
            length = length - 16;
            str = objectToString(averagePriceAsk, length);
            sb.append(str);
            length = length - str.length();
        }
        if (averagePriceBid != null) {
            sb.append(",");
            length--;
            sb.append("averagePriceBid").append("=");
            length = length - 16;
            str = objectToString(averagePriceBid, length);
            sb.append(str);
            length = length - str.length();
        }
        // The inherited values are budgeted the same way. The budget can go negative once earlier
        // values use it up; it is still passed on to objectToString unchanged.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Only this check bounds the output. For example, with a limit of 40 and 100 built
        // characters, the text is cut to 37 characters and "..." is appended, giving exactly 40.
        if (sb.length() > clen) {
            sb.setLength(clen - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
