/*
 * Carries an instrument identifier and two CurrencyOffer values, bid and ask, on top of the fields
 * inherited from ProtocolMessage, each exposed through a plain getter and setter. The copy
 * constructor has the parent copy its part and then points the new message at the same offer
 * objects. Equality and hashing start from the parent's result and then fold in these three
 * fields, with the offers compared through CurrencyOffer's own equals and hashCode. Two renderings
 * list only the non-null fields, own first and inherited after, and the length-limited one trims
 * its result to the requested size.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation links this type to the named handler class, so both names must stay in step.
 */
@DirectHandler(DirectInvocationHandlerBestCurrencyMarketMessage.class)
public class BestCurrencyMarketMessage extends ProtocolMessage implements InstrumentableLowMessage {

    /**
     * If Java serialization is used, altering this value breaks reading instances written earlier.
     */
    private static final long serialVersionUID = 111000001390347289L;

    private String instrument;
    private CurrencyOffer bid;
    private CurrencyOffer ask;

    public BestCurrencyMarketMessage() {
        super();
    }

    @SuppressWarnings("all")
    public BestCurrencyMarketMessage(BestCurrencyMarketMessage object) {
        // The parent copies its own fields first. bid and ask are then shared references, not new
        // offers, so any change made inside one offer object shows in both messages.
        super(object);
        this.instrument = object.instrument;
        this.bid = object.bid;
        this.ask = object.ask;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public CurrencyOffer getBid() {
        return bid;
    }

    public void setBid(CurrencyOffer bid) {
        this.bid = bid;
    }

    public CurrencyOffer getAsk() {
        return ask;
    }

    public void setAsk(CurrencyOffer ask) {
        this.ask = ask;
    }

    /**
     * Constant for every instance of this type.
     */
    public boolean isDropOnTimeout() {
        return true;
    }

    /**
     * Also fixed; no field influences it.
     */
    public boolean getCouldBeSentViaUdp() {
        return false;
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BestCurrencyMarketMessage))
            return false;
        // The parent's fields must match before the own fields are examined. The instanceof test
        // above also lets subclass instances through.
        if (!super.equals(o))
            return false;

        BestCurrencyMarketMessage that = (BestCurrencyMarketMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // Offer equality is whatever CurrencyOffer.equals decides; two null offers count as equal.
        if (bid != null ? !bid.equals(that.bid) : that.bid != null)
            return false;
        if (ask != null ? !ask.equals(that.ask) : that.ask != null)
            return false;

        return true;
    }

    @SuppressWarnings("all")
    @Override
    public int hashCode() {
        int prime = 31;
        // Starting from the parent hash mirrors the super.equals call in equals, so equal messages
        // hash alike.
        int result = super.hashCode();
        result = prime * result + (this.instrument != null ? this.instrument.hashCode() : 0);
        result = prime * result + (this.bid != null ? this.bid.hashCode() : 0);
        result = prime * result + (this.ask != null ? this.ask.hashCode() : 0);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BestCurrencyMarketMessage(");

        // Only non-null fields are written. The first entry has no comma, and each later one adds
        // its own.
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (bid != null) {
            sb.append(",");
            sb.append("bid").append("=").append(objectToString(bid));
        }
        if (ask != null) {
            sb.append(",");
            sb.append("ask").append("=").append(objectToString(ask));
        }
        // Inherited values come after bid and ask in a fixed order, shared with toString(int).
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");

        return sb.toString();
    }

    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string, since the cut-off below needs room for
        // "...".
        if (length <= 3) {
            return "";
        }

        // length is the budget still free. It starts at limit + 1 and loses the 27-character
        // header, so a limit of 50 leaves 51 - 27 = 24.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BestCurrencyMarketMessage(";
        sb.append(str);
        length = length - str.length();

        if (instrument != null) {
            sb.append("instrument").append("=");
            // Subtracts the size of "instrument=". Later blocks take 1 for the comma plus their
            // label and "=" (4 for "bid=" and "ask="), then hand the remainder to objectToString.
            length = length - 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length = length - str.length();
        }

        if (bid != null) {
            sb.append(",");
            length = length - 1;
            sb.append("bid").append("=");
            length = length - 4;
            str = objectToString(bid, length);
            sb.append(str);
            length = length - str.length();
        }

        if (ask != null) {
            sb.append(",");
            length = length - 1;
            sb.append("ask").append("=");
            length = length - 4;
            str = objectToString(ask, length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - 2;

        // Whatever the per-value calls produced, text longer than the limit is cut to limit - 3
        // and gets "...". For example, a limit of 30 with 80 characters built keeps 27 and returns
        // exactly 30.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
