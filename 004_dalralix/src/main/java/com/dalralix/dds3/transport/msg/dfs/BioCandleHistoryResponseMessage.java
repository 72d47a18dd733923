/*
 * Bundles a symbol and an ordered list of BioCandle messages into one protocol message. The list
 * starts empty, can be replaced or handed out live through its accessors, and is copied shallowly
 * by the copy constructor. equals and hashCode combine the header with the symbol and the list,
 * whose own equals and hashCode compare the candles in order. The two toString methods print the
 * same fields, the second trimming to a caller's length limit with the same budget scheme as
 * BioCandle.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * As for BioCandle, the annotation names the handler class for this message type; header fields
 * and objectToString come from ProtocolMessage.
 */
@DirectHandler(DirectInvocationHandlerBioCandleHistoryResponseMessage.class)
public class BioCandleHistoryResponseMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it makes Java serialization reject instances written
     * with the old value.
     */
    private static final long serialVersionUID = 111000001990831300L;

    private String symbol;
    /**
     * Starts as an empty ArrayList, so a new message returns a usable list; only setCandles(null)
     * makes it null, a case equals, hashCode and both toString methods handle.
     */
    private List<BioCandle> candles = new ArrayList<BioCandle>();

    public BioCandleHistoryResponseMessage() {
    }

    /**
     * Copies the header, shares the symbol string and puts the same BioCandle objects into a new
     * list: adding or removing candles on one message leaves the other alone, but changing a
     * candle shows in both. A null source list leaves this copy with its empty list, so the copy
     * then differs from the source in equals.
     */
    public BioCandleHistoryResponseMessage(BioCandleHistoryResponseMessage object) {
        super(object);
        symbol = object.symbol;
        if (object.candles != null) {
            candles = new ArrayList<BioCandle>(object.candles);
        }
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Returns the live list, and setCandles keeps the caller's list itself, so later changes made
     * through either reference affect this message.
     */
    public List<BioCandle> getCandles() {
        return candles;
    }

    public void setCandles(List<BioCandle> candles) {
        this.candles = candles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BioCandleHistoryResponseMessage)) return false;
        if (!super.equals(o)) return false;

        BioCandleHistoryResponseMessage that = (BioCandleHistoryResponseMessage) o;

        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
        // List.equals demands the same size and pairwise equal candles in order, so the same
        // candles in another order make the messages unequal; an empty list never equals null.
        if (candles != null ? !candles.equals(that.candles) : that.candles != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((symbol != null) ? symbol.hashCode() : 0);
        // List.hashCode folds the candles' hashes in order, so this contribution follows
        // BioCandle.hashCode.
        result = prime * result + ((candles != null) ? candles.hashCode() : 0);

        return result;
    }

    /**
     * Symbol and candle list come first, then the non-null header fields; how the list is rendered
     * is up to objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BioCandleHistoryResponseMessage(");

        if (symbol != null) {
            sb.append("symbol");
            sb.append("=");
            sb.append(objectToString(symbol));
        }

        if (candles != null) {
            sb.append(",");
            sb.append("candles");
            sb.append("=");
            sb.append(objectToString(candles));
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

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same trimming scheme as BioCandle.toString(int): the budget starts one above the limit and
     * loses the 33-character prefix, so a limit of 40 leaves 8, and "symbol=" then takes 7.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<BioCandleHistoryResponseMessage(";
        sb.append(str);
        length -= str.length();

        if (symbol != null) {
            sb.append("symbol");
            sb.append("=");
            length -= 7;

            str = objectToString(symbol, length);
            sb.append(str);
            length -= str.length();
        }

        if (candles != null) {
            sb.append(",");
            length -= 1;
            sb.append("candles");
            sb.append("=");
            length -= 8;

            // The whole candle list gets only the remaining budget; how it is shortened to fit is
            // up to objectToString.
            str = objectToString(candles, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // For a limit of 40 and 100 characters built, 37 are kept and "..." added, giving exactly
        // 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
