/*
 * Quote snapshot for one instrument, holding its ask and bid as BigDecimal next to the instrument
 * name, sent as a protocol message through its direct invocation handler. Equality and hashing
 * fold the superclass result with the three fields in declaration order, and toString lists only
 * the non-null ones.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerInstrumentQuoteInfo, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerInstrumentQuoteInfo.class)
public class InstrumentQuoteInfo extends ProtocolMessage {

    private static final long serialVersionUID = 110000000320467598L;

    private String instrument;
    private BigDecimal ask;
    private BigDecimal bid;

    public InstrumentQuoteInfo() {
    }

    public InstrumentQuoteInfo(InstrumentQuoteInfo object) {
        // Both BigDecimal values are immutable, so sharing them between the copy and the original
        // is harmless.
        super(object);
        this.instrument = object.instrument;
        this.ask = object.ask;
        this.bid = object.bid;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstrumentQuoteInfo)) return false;
        if (!super.equals(o)) return false;

        InstrumentQuoteInfo that = (InstrumentQuoteInfo) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // BigDecimal.equals also compares scale, so an ask of 1.0 and one of 1.00 make two
        // messages unequal, although compareTo would call the prices equal.
        if (ask != null ? !ask.equals(that.ask) : that.ask != null) return false;
        if (bid != null ? !bid.equals(that.bid) : that.bid != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        // BigDecimal.hashCode also depends on scale, which keeps this hash consistent with the
        // equality above.
        result = 31 * result + (ask != null ? ask.hashCode() : 0);
        result = 31 * result + (bid != null ? bid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<InstrumentQuoteInfo(");
        if (instrument != null) {
            sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        // A comma goes before each field after the first, so with all three set the text reads
        // instrument=…,ask=…,bid=… followed by the superclass part.
        if (ask != null) {
            sb.append(","); sb.append("ask"); sb.append("="); sb.append(objectToString(ask));
        }
        if (bid != null) {
            sb.append(","); sb.append("bid"); sb.append("="); sb.append(objectToString(bid));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
