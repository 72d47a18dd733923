/*
 * Carries market data for one instrument id as a message that extends CurrencyMarket, adding a
 * single int field to the inherited market state. The copy constructor passes the source to the
 * base class and then copies the id. equals and hashCode extend the base-class results with that
 * id, which keeps the two consistent. isDropOnTimeout is overridden to return false. toString
 * prints the id followed by the inherited values, and toString(int) produces the same listing
 * within a character budget, trimmed with "...". The @DirectHandler annotation names
 * DirectInvocationHandlerDFTickMessage for this class.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

@DirectHandler(DirectInvocationHandlerDFTickMessage.class)
public class DFTickMessage
    extends CurrencyMarket
{

    /**
     * Under Java serialization this value must match on both ends; changing it makes tick messages
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 110999999359761161L;
    /**
     * This is the only field the class adds. It is an int, so new instances start at 0 and copies
     * carry the exact value.
     */
    private int instrumentId;

    public DFTickMessage() {
    }

    /**
     * super(object) runs first and copies the base-class state, and only then is the id copied. A
     * null source ends in a NullPointerException by the time the id is read, if not earlier.
     */
    public DFTickMessage(DFTickMessage object) {
        super(object);
        this.instrumentId = object.instrumentId;
    }

    public int getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(int instrumentId) {
        this.instrumentId = instrumentId;
    }

    /**
     * Returns false for every tick message instance, whatever the base class would answer.
     */
    @Override
    public boolean isDropOnTimeout() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and non-tick objects before the cast; subclass instances pass this check.
        if (!(o instanceof DFTickMessage)) {
            return false;
        }
        // The base-class comparison runs before the id check, so equality also requires whatever
        // CurrencyMarket.equals demands.
        if (!super.equals(o)) {
            return false;
        }

        DFTickMessage that = (DFTickMessage) o;

        if (instrumentId != that.instrumentId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // The base hash is multiplied by 31 and the id is added. For example, base 1 and id 7 give
        // 38; int overflow wraps silently.
        _result = 31 * _result + instrumentId;
        return _result;
    }

    @Override
    public String toString() {
        // The id comes first, then the inherited values. creationTimestamp and indicative are
        // printed unconditionally, while every other inherited value is appended only when its
        // getter returns non-null.
        StringBuilder sb = new StringBuilder();
        sb.append("<DFTickMessage(");
        // instrumentId is an int, so it is always printed, even when it is 0.
        sb.append("instrumentId").append("=").append(objectToString(instrumentId));
        if (getInstrumentPrimary() != null) {
                sb.append(",").append("instrumentPrimary").append("=").append(objectToString(getInstrumentPrimary()));
            }
        if (getInstrumentSecondary() != null) {
                sb.append(",").append("instrumentSecondary").append("=").append(objectToString(getInstrumentSecondary()));
            }
        // There is no null check here, so this entry is present in every rendering, unlike the
        // optional entries around it.
        sb.append(",").append("creationTimestamp").append("=").append(objectToString(getCreationTimestamp()));
        if (getAsks() != null) {
                sb.append(",").append("asks").append("=").append(objectToString(getAsks()));
            }
        if (getBids() != null) {
                sb.append(",").append("bids").append("=").append(objectToString(getBids()));
            }
        sb.append(",").append("indicative").append("=").append(objectToString(isIndicative()));
        // Liquidity and average-price values are skipped when null and are listed in ask-then-bid
        // order.
        if (getTotalLiquidityAsk() != null) {
                sb.append(",").append("totalLiquidityAsk").append("=").append(objectToString(getTotalLiquidityAsk()));
            }
        if (getTotalLiquidityBid() != null) {
                sb.append(",").append("totalLiquidityBid").append("=").append(objectToString(getTotalLiquidityBid()));
            }
        if (getAveragePriceAsk() != null) {
                sb.append(",").append("averagePriceAsk").append("=").append(objectToString(getAveragePriceAsk()));
            }
        if (getAveragePriceBid() != null) {
                sb.append(",").append("averagePriceBid").append("=").append(objectToString(getAveragePriceBid()));
            }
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
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The running budget begins one above the limit and is reduced by every literal and value
        // appended. The remainder tells objectToString how much room the next value has, and it
        // may turn negative once earlier values have used it up.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DFTickMessage(";
        sb.append(str);
        length -= str.length();
        sb.append("instrumentId").append("=");
        length -= "instrumentId".length()+1;
        str = objectToString(instrumentId, length);
        sb.append(str);
        length -= str.length();
        // Optional values deduct their comma, name and "=" from the budget only when present, so
        // skipped values leave room for later ones.
        if (getInstrumentPrimary() != null) {
                sb.append(",");
                length -= 1;
                sb.append("instrumentPrimary").append("=");
                length -= "instrumentPrimary".length()+1;
                str = objectToString(getInstrumentPrimary(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getInstrumentSecondary() != null) {
                sb.append(",");
                length -= 1;
                sb.append("instrumentSecondary").append("=");
                length -= "instrumentSecondary".length()+1;
                str = objectToString(getInstrumentSecondary(), length);
                sb.append(str);
                length -= str.length();
            }
        // This entry, and indicative below, deduct their separators unconditionally, matching
        // their unconditional printing in toString.
        sb.append(",");
        length -= 1;
        sb.append("creationTimestamp").append("=");
        length -= "creationTimestamp".length()+1;
        str = objectToString(getCreationTimestamp(), length);
        sb.append(str);
        length -= str.length();
        // The remaining budget goes down by whatever objectToString returns for asks, so a long
        // asks text leaves less budget for bids and every value after it.
        if (getAsks() != null) {
                sb.append(",");
                length -= 1;
                sb.append("asks").append("=");
                length -= "asks".length()+1;
                str = objectToString(getAsks(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getBids() != null) {
                sb.append(",");
                length -= 1;
                sb.append("bids").append("=");
                length -= "bids".length()+1;
                str = objectToString(getBids(), length);
                sb.append(str);
                length -= str.length();
            }
        sb.append(",");
        length -= 1;
        sb.append("indicative").append("=");
        length -= "indicative".length()+1;
        str = objectToString(isIndicative(), length);
        sb.append(str);
        length -= str.length();
        if (getTotalLiquidityAsk() != null) {
                sb.append(",");
                length -= 1;
                sb.append("totalLiquidityAsk").append("=");
                length -= "totalLiquidityAsk".length()+1;
                str = objectToString(getTotalLiquidityAsk(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getTotalLiquidityBid() != null) {
                sb.append(",");
                length -= 1;
                sb.append("totalLiquidityBid").append("=");
                length -= "totalLiquidityBid".length()+1;
                str = objectToString(getTotalLiquidityBid(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getAveragePriceAsk() != null) {
                sb.append(",");
                length -= 1;
                sb.append("averagePriceAsk").append("=");
                length -= "averagePriceAsk".length()+1;
                str = objectToString(getAveragePriceAsk(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getAveragePriceBid() != null) {
                sb.append(",");
                length -= 1;
                sb.append("averagePriceBid").append("=");
                length -= "averagePriceBid".length()+1;
                str = objectToString(getAveragePriceBid(), length);
                sb.append(str);
                length -= str.length();
            }
        // The request and origin values close the list, in the same order as in toString.
        if (getSynchRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("synchRequestId").append("=");
                length -= "synchRequestId".length()+1;
                str = objectToString(getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getUserId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("userId").append("=");
                length -= "userId".length()+1;
                str = objectToString(getUserId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("requestId").append("=");
                length -= "requestId".length()+1;
                str = objectToString(getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getAccountLoginId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("accountLoginId").append("=");
                length -= "accountLoginId".length()+1;
                str = objectToString(getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getSourceNode() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceNode").append("=");
                length -= "sourceNode".length()+1;
                str = objectToString(getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getSourceServiceType() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceServiceType").append("=");
                length -= "sourceServiceType".length()+1;
                str = objectToString(getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }
        if (getTimestamp() != null) {
                sb.append(",");
                length -= 1;
                sb.append("timestamp").append("=");
                length -= "timestamp".length()+1;
                str = objectToString(getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }
        sb.append(")>");
        length -= 2;
        // Truncation checks the real built length, not the budget. Longer text is cut to
        // originalLength-3 characters and "..." is appended, so the result is exactly the limit;
        // for example, a limit of 10 yields "<DFTick...".
        if (sb.length()>originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }

}
