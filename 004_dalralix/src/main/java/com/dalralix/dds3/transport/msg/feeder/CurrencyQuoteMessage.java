/*
 * Holds an instrument identifier plus bid and ask CurrencyOffer values alongside the fields
 * inherited from ProtocolMessage, each set and read through simple accessors. A copy constructor
 * lets the parent copy its part, then reuses the same offer objects in the new message. equals and
 * hashCode build on the parent's versions and add the three own fields, relying on CurrencyOffer
 * for offer comparison. Two string forms list the non-null fields in a fixed order; the one taking
 * a length trims its output to that many characters.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation names the handler class bound to this message type, so both names must be kept in
 * agreement.
 */
@DirectHandler(DirectInvocationHandlerCurrencyQuoteMessage.class)
public class CurrencyQuoteMessage extends ProtocolMessage implements InstrumentableLowMessage {

    /**
     * Under Java serialization, changing this value prevents reading instances written before the
     * change.
     */
    private static final long serialVersionUID = 111000001624574649L;
    private String instrument;
    private CurrencyOffer bid;
    private CurrencyOffer ask;

    public CurrencyQuoteMessage() {
        super();
    }

    @SuppressWarnings("all")
    public CurrencyQuoteMessage(CurrencyQuoteMessage object) {
        // After the parent copies its fields, bid and ask are shared with the source message
        // rather than duplicated, so changing an offer's contents affects both messages.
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
     * Same answer for every instance; no field changes it.
     */
    public boolean isDropOnTimeout() {
        return true;
    }

    /**
     * Constant as well, independent of the message contents.
     */
    public boolean getCouldBeSentViaUdp() {
        return false;
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CurrencyQuoteMessage))
            return false;
        // Inherited fields are compared before instrument, bid and ask. The instanceof test above
        // admits subclass instances too.
        if (!super.equals(o))
            return false;

        CurrencyQuoteMessage that = (CurrencyQuoteMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // Offers match when CurrencyOffer.equals says so, or when both are null.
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
        // The parent hash is the seed, matching the super.equals check, so messages that are equal
        // also hash equal.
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
        sb.append("<CurrencyQuoteMessage(");

        // Null fields are skipped entirely. The first entry has no comma in front, and later ones
        // prepend their own.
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
        // Inherited fields follow in the same fixed order that toString(int) uses.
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
        // Limits of 3 or below give an empty string, as the truncation step needs three characters
        // for "...".
        if (length <= 3) {
            return "";
        }

        // Running budget: limit + 1 minus the 22-character header, so a limit of 40 leaves 41 - 22
        // = 19.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<CurrencyQuoteMessage(";
        sb.append(str);
        length = length - str.length();

        if (instrument != null) {
            sb.append("instrument").append("=");
            // 11 is the size of "instrument=". Each later field removes 1 for the comma and its
            // label plus "=" (4 for "bid="), then passes the rest to objectToString.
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

        // If the built text is longer than the limit, it is cut to limit - 3 and "..." is added.
        // For example, a limit of 25 with 70 characters built keeps 22 and returns exactly 25.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
