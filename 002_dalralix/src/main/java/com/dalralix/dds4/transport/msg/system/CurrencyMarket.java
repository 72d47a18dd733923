/*
 * Holds one depth snapshot as plain fields plus two offer lists, with value semantics over its own
 * fields and those of ProtocolMessage. Prices and liquidity compare by numeric value, not by
 * scale, and hashCode is kept consistent with that. The copy constructor copies references, so a
 * copy and its source share their ask and bid lists. toString prints only the fields that are set,
 * its own first and the inherited ones after.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerCurrencyMarket;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Market depth of one instrument at a moment: ask and bid offers, best first. From protocol
 * version 2 on it travels in the compact form of CurrencyMarketCodec. The total liquidity and
 * average price of each side are filled by the sender where it computes them.
 */
@DirectHandler(DirectInvocationHandlerCurrencyMarket.class)
public class CurrencyMarket extends ProtocolMessage implements InstrumentableLowMessage {

    /**
     * Java deserialization rejects a stream whose id differs from this value. Changing it
     * therefore stops instances serialized under the current value from being read.
     */
    private static final long serialVersionUID = 110000000424618569L;

    private String instrumentPrimary;
    private String instrumentSecondary;
    private long creationTimestamp;
    private boolean indicative;
    /**
     * Both lists start empty rather than null, so a new message has no offers. The setters still
     * accept null, and equals, hashCode and toString each handle a null list.
     */
    private List<CurrencyOffer> asks = new ArrayList<CurrencyOffer>();
    private List<CurrencyOffer> bids = new ArrayList<CurrencyOffer>();
    private BigDecimal totalLiquidityAsk;
    private BigDecimal totalLiquidityBid;
    private BigDecimal averagePriceAsk;
    private BigDecimal averagePriceBid;

    public CurrencyMarket() {
    }

    /**
     * A shallow copy: the lists are the same objects, so adding an offer to one message's asks
     * also shows in the other. The String and BigDecimal fields are immutable, so sharing them has
     * no such effect.
     */
    public CurrencyMarket(CurrencyMarket object) {
        super(object);
        this.instrumentPrimary = object.instrumentPrimary;
        this.instrumentSecondary = object.instrumentSecondary;
        this.creationTimestamp = object.creationTimestamp;
        this.indicative = object.indicative;
        this.asks = object.asks;
        this.bids = object.bids;
        this.totalLiquidityAsk = object.totalLiquidityAsk;
        this.totalLiquidityBid = object.totalLiquidityBid;
        this.averagePriceAsk = object.averagePriceAsk;
        this.averagePriceBid = object.averagePriceBid;
    }

    public String getInstrumentPrimary() {
        return instrumentPrimary;
    }

    public void setInstrumentPrimary(String instrumentPrimary) {
        this.instrumentPrimary = instrumentPrimary;
    }

    public String getInstrumentSecondary() {
        return instrumentSecondary;
    }

    public void setInstrumentSecondary(String instrumentSecondary) {
        this.instrumentSecondary = instrumentSecondary;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public void setCreationTimestamp(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public boolean isIndicative() {
        return indicative;
    }

    public void setIndicative(boolean indicative) {
        this.indicative = indicative;
    }

    /**
     * Returns the live list, not a copy; changes made through it change this message.
     */
    public List<CurrencyOffer> getAsks() {
        return asks;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it change this message.
     */
    public void setAsks(List<CurrencyOffer> asks) {
        this.asks = asks;
    }

    public List<CurrencyOffer> getBids() {
        return bids;
    }

    public void setBids(List<CurrencyOffer> bids) {
        this.bids = bids;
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
     * The instrument as primary and secondary currency joined by a slash, for example "EUR/USD".
     */
    @Override
    public String getInstrument() {
        // A null part appears as the text null: primary EUR with a null secondary gives
        // "EUR/null".
        return instrumentPrimary + "/" + instrumentSecondary;
    }

    /**
     * Ticks are dropped rather than delivered late.
     */
    @Override
    public boolean isDropOnTimeout() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrencyMarket)) return false;
        // The instanceof test accepts subclasses. super.equals must hold first, so the inherited
        // message fields take part in equality.
        if (!super.equals(o)) return false;

        CurrencyMarket that = (CurrencyMarket) o;

        if (instrumentPrimary != null ? !instrumentPrimary.equals(that.instrumentPrimary) : that.instrumentPrimary != null) return false;
        if (instrumentSecondary != null ? !instrumentSecondary.equals(that.instrumentSecondary) : that.instrumentSecondary != null) return false;
        if (creationTimestamp != that.creationTimestamp) return false;
        if (indicative != that.indicative) return false;
        // List.equals compares offers pairwise and in order using CurrencyOffer.equals, so the
        // same offers in a different order make the markets unequal.
        if (asks != null ? !asks.equals(that.asks) : that.asks != null) return false;
        if (bids != null ? !bids.equals(that.bids) : that.bids != null) return false;
        // compareTo rather than equals makes 1.50 and 1.5 equal, because BigDecimal.equals also
        // compares scale.
        if (totalLiquidityAsk != null ? totalLiquidityAsk.compareTo(that.totalLiquidityAsk) != 0 : that.totalLiquidityAsk != null) return false;
        if (totalLiquidityBid != null ? totalLiquidityBid.compareTo(that.totalLiquidityBid) != 0 : that.totalLiquidityBid != null) return false;
        if (averagePriceAsk != null ? averagePriceAsk.compareTo(that.averagePriceAsk) != 0 : that.averagePriceAsk != null) return false;
        if (averagePriceBid != null ? averagePriceBid.compareTo(that.averagePriceBid) != 0 : that.averagePriceBid != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrumentPrimary != null ? instrumentPrimary.hashCode() : 0);
        result = 31 * result + (instrumentSecondary != null ? instrumentSecondary.hashCode() : 0);
        // Long.hashCode folds the high and low 32 bits together, so the high bits of the timestamp
        // count in the hash too.
        result = 31 * result + Long.hashCode(creationTimestamp);
        result = 31 * result + Boolean.hashCode(indicative);
        result = 31 * result + (asks != null ? asks.hashCode() : 0);
        result = 31 * result + (bids != null ? bids.hashCode() : 0);
        // stripTrailingZeros keeps hashCode consistent with the compareTo equality above. 1.50 and
        // 1.5 both become 1.5 and hash the same, whereas their plain hash codes differ because
        // their scales differ.
        result = 31 * result + (totalLiquidityAsk != null ? totalLiquidityAsk.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (totalLiquidityBid != null ? totalLiquidityBid.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (averagePriceAsk != null ? averagePriceAsk.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (averagePriceBid != null ? averagePriceBid.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CurrencyMarket(");
        if (instrumentPrimary != null) {
            sb.append("instrumentPrimary"); sb.append("="); sb.append(objectToString(instrumentPrimary));
        }
        if (instrumentSecondary != null) {
            sb.append(","); sb.append("instrumentSecondary"); sb.append("="); sb.append(objectToString(instrumentSecondary));
        }
        // The two primitive fields are always printed, even when zero or false; every reference
        // field is printed only when non-null.
        sb.append(","); sb.append("creationTimestamp"); sb.append("="); sb.append(objectToString(creationTimestamp));
        sb.append(","); sb.append("indicative"); sb.append("="); sb.append(objectToString(indicative));
        if (asks != null) {
            sb.append(","); sb.append("asks"); sb.append("="); sb.append(objectToString(asks));
        }
        if (bids != null) {
            sb.append(","); sb.append("bids"); sb.append("="); sb.append(objectToString(bids));
        }
        if (totalLiquidityAsk != null) {
            sb.append(","); sb.append("totalLiquidityAsk"); sb.append("="); sb.append(objectToString(totalLiquidityAsk));
        }
        if (totalLiquidityBid != null) {
            sb.append(","); sb.append("totalLiquidityBid"); sb.append("="); sb.append(objectToString(totalLiquidityBid));
        }
        if (averagePriceAsk != null) {
            sb.append(","); sb.append("averagePriceAsk"); sb.append("="); sb.append(objectToString(averagePriceAsk));
        }
        if (averagePriceBid != null) {
            sb.append(","); sb.append("averagePriceBid"); sb.append("="); sb.append(objectToString(averagePriceBid));
        }
        // The inherited values come last, read through their getters, and each is printed only
        // when non-null.
        if (getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
}
