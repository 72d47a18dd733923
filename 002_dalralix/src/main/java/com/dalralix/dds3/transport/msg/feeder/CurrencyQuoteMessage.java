/*
 * Represents a quote for one instrument, holding a bid and an ask CurrencyOffer, as a protocol
 * message implementing InstrumentableLowMessage. Its fields and methods have the same layout as
 * BestCurrencyMarketMessage, but equals uses its own type test. Because neither class extends the
 * other, a quote never equals a best-market message with identical values. Data enters through the
 * setters or the copy constructor, and is read back through the getters, equals, hashCode and the
 * two text renderings. isDropOnTimeout answers true for every instance.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The handler is referenced by class literal, so that class's name and package are fixed at
 * compile time through this line.
 */
@DirectHandler(DirectInvocationHandlerCurrencyQuoteMessage.class)
public class CurrencyQuoteMessage extends ProtocolMessage implements InstrumentableLowMessage {
    /**
     * Changing this constant breaks Java deserialization of instances serialized with the previous
     * value.
     */
    private static final long serialVersionUID = 111000001624574649L;

    private String instrument;
    /**
     * Nullable offer references; equals, hashCode and the text output each handle null explicitly
     * instead of dereferencing it.
     */
    private CurrencyOffer bid;
    private CurrencyOffer ask;

    public CurrencyQuoteMessage() {}

    /**
     * The superclass copies its fields first; afterwards the two offers are shared by reference,
     * not duplicated, so both messages point at the same CurrencyOffer instances.
     */
    public CurrencyQuoteMessage(CurrencyQuoteMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.bid = object.bid;
        this.ask = object.ask;
    }

    /**
     * Overrides an inherited declaration of this getter and returns the stored string unchanged,
     * including null.
     */
    @Override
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
     * Answers true regardless of state, for every instance of this class.
     */
    @Override
    public boolean isDropOnTimeout() {
        return true;
    }

    /**
     * Identity short-circuits to true; instanceof then rejects null and any object that is not a
     * CurrencyQuoteMessage, before super.equals and the three null-safe field checks run in
     * declaration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (!(o instanceof CurrencyQuoteMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CurrencyQuoteMessage that = (CurrencyQuoteMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        if (bid != null ? !bid.equals(that.bid) : that.bid != null) {
            return false;
        }
        if (ask != null ? !ask.equals(that.ask) : that.ask != null) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same fields as equals, starting from the inherited hash; for example, an inherited
     * hash of 1 and all three own fields null gives ((31 + 0) * 31 + 0) * 31 + 0 = 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        result = prime * result + ((bid == null) ? 0 : bid.hashCode());
        result = prime * result + ((ask == null) ? 0 : ask.hashCode());
        return result;
    }

    /**
     * Writes <CurrencyQuoteMessage( ... )> listing only the non-null values, with the own fields
     * first and the inherited getters after them in a fixed order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("CurrencyQuoteMessage");
        sb.append("(");

        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }

        if (bid != null) {
            sb.append(",");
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

        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Renders the same entries as toString() but passes each value the characters still left from
     * the limit, then enforces the limit on the whole result.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
         // Limits of 3 or below produce an empty string, since the truncation step below needs
         // more than three characters to work with.
         if(length <= 3) {
            return "";
        }
        // Budget trace: a limit of 30 becomes 31, then 9 after the 22-character prefix, and -2
        // after "instrument=" (11 characters), so the instrument is already rendered with a
        // negative budget.
        length+=1;
        StringBuilder sb = new StringBuilder();
        String str = "<CurrencyQuoteMessage(";
        sb.append(str);
        length -=  str.length();
        if (instrument != null) {
            str = "instrument=";
            sb.append(str);
            length -= str.length();
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }

        if (bid != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "bid=";
            sb.append(str);
            length -= str.length();
            // Whatever objectToString returns is appended in full; the budget only shapes the text
            // it chooses to produce, and overruns are handled by the final trim.
            str = objectToString(bid, length);
            sb.append(str);
            length -= str.length();
        }

        if (ask != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "ask=";
            sb.append(str);
            length -= str.length();
            str = objectToString(ask, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "synchRequestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "userId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "requestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "accountLoginId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "sourceNode=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "sourceServiceType=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "timestamp=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "counter=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        str = ")>";
        sb.append(str);
        length -= str.length();
        // A result longer than the limit is cut to limit - 3 characters and suffixed with "...";
        // for example, a 50-character string with a limit of 30 becomes 27 characters plus the
        // marker, 30 in total.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
