/*
 * Asks for candle history of one symbol over a span bounded by two Long values, sent as a
 * ProtocolMessage. The bounds are stored as given; nothing here checks their order or whether they
 * are set. Copying, equality, hashing and printing handle symbol, from and to in that order after
 * the parent.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerBioCandleHistoryRequestMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerBioCandleHistoryRequestMessage.class)
public class BioCandleHistoryRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000004202983111L;

    /**
     * String.equals in equals makes symbol matching exact and case-sensitive.
     */
    private String symbol;
    /**
     * The bounds are nullable. A null from getFrom or getTo unboxed into long throws
     * NullPointerException, and nothing here requires from to be at most to.
     */
    private Long from;
    private Long to;

    public BioCandleHistoryRequestMessage() {
    }

    public BioCandleHistoryRequestMessage(BioCandleHistoryRequestMessage object) {
        super(object);
        this.symbol = object.symbol;
        this.from = object.from;
        this.to = object.to;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Long getFrom() {
        return from;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public Long getTo() {
        return to;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BioCandleHistoryRequestMessage)) return false;
        if (!super.equals(o)) return false;

        BioCandleHistoryRequestMessage that = (BioCandleHistoryRequestMessage) o;

        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
        if (from != null ? !from.equals(that.from) : that.from != null) return false;
        if (to != null ? !to.equals(that.to) : that.to != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a parent hash of 0, a null symbol, from 10 and to 20 give 0, then 31 * 0 + 10 =
        // 10, then 31 * 10 + 20 = 330.
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BioCandleHistoryRequestMessage(");
        // Only set fields are printed, each after the first with a leading comma, and ",super="
        // plus the parent's text always ends the list.
        if (symbol != null) {
            sb.append("symbol"); sb.append("="); sb.append(objectToString(symbol));
        }
        if (from != null) {
            sb.append(","); sb.append("from"); sb.append("="); sb.append(objectToString(from));
        }
        if (to != null) {
            sb.append(","); sb.append("to"); sb.append("="); sb.append(objectToString(to));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
