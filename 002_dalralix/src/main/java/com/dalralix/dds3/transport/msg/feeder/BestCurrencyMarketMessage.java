/*
 * Represents the best bid and ask for one instrument as a protocol message implementing
 * InstrumentableLowMessage. It holds an instrument string and two CurrencyOffer values on top of
 * the fields inherited from ProtocolMessage. The copy constructor, equals, hashCode and both
 * toString forms walk the own fields in the order instrument, bid, ask and then the inherited
 * values. isDropOnTimeout answers true for every instance. Keeping those field lists in step is
 * the main rule when this class changes.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation names a handler class by class literal, so that class must exist under this exact
 * name for the file to compile.
 */
@DirectHandler(DirectInvocationHandlerBestCurrencyMarketMessage.class)
public class BestCurrencyMarketMessage extends ProtocolMessage implements InstrumentableLowMessage {
    /**
     * Serialization identity for Java serialization; instances written with a different value will
     * not deserialize into this class.
     */
    private static final long serialVersionUID = 111000001390347289L;

    private String instrument;
    /**
     * Either side may be null; a null offer is treated as equal to another null, hashes as 0 and
     * is left out of the text output.
     */
    private CurrencyOffer bid;
    private CurrencyOffer ask;

    public BestCurrencyMarketMessage() {}

    /**
     * Inherited fields are copied by super(object) before the own fields. bid and ask are plain
     * reference assignments, so the copy shares the same CurrencyOffer objects, and if
     * CurrencyOffer is mutable a change through one message is visible through the other.
     */
    public BestCurrencyMarketMessage(BestCurrencyMarketMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.bid = object.bid;
        this.ask = object.ask;
    }

    /**
     * Overrides an inherited declaration of this getter, so callers that only know the supertype
     * still read this field.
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
     * Returns true unconditionally, whatever the field values are.
     */
    @Override
    public boolean isDropOnTimeout() {
        return true;
    }

    /**
     * Runs the identity check, then an instanceof test that rejects null and unrelated types, then
     * the inherited comparison, then null-safe checks of instrument, bid and ask, returning false
     * at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (!(o instanceof BestCurrencyMarketMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        BestCurrencyMarketMessage that = (BestCurrencyMarketMessage) o;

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
     * Folds the own fields into super.hashCode in the same order equals compares them; with all
     * three null the result is 31 * 31 * 31 = 29791 times the inherited hash, wrapping on int
     * overflow.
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
     * Emits entries as name=value inside <BestCurrencyMarketMessage( ... )>, omitting null ones;
     * only the instrument entry is written without a leading comma, while bid, ask and every
     * inherited entry carry one.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("BestCurrencyMarketMessage");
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
     * Length-limited form of toString(): each value is rendered with whatever budget remains, and
     * the final string is cut to the requested size if it runs over.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
         // Returns an empty string when the limit leaves no room beyond the three-character "..."
         // marker.
         if(length <= 3) {
            return "";
        }
        // The working budget is one above the limit and shrinks with every appended piece; for
        // example, a limit of 60 becomes 61, drops to 34 after the 27-character prefix, and to 23
        // after "instrument=".
        length+=1;
        StringBuilder sb = new StringBuilder();
        String str = "<BestCurrencyMarketMessage(";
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
            // The offer is rendered against the budget left after the instrument entry, so a long
            // instrument value leaves less room for bid and ask.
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
        // If the assembled text still exceeds the limit, it is trimmed to limit minus 3 characters
        // and "..." is appended, so the returned length equals the limit exactly; for example, a
        // limit of 30 keeps 27 characters plus the marker.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
