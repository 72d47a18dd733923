/*
 * Represents a request naming sets of stock and market names, with value equality and two text
 * forms. Both sets start empty and non-null, and the getters hand out the live sets, so callers
 * can fill them in place. equals and hashCode defer to the superclass and then add both sets.
 * toString lists the sets and the inherited getters in a fixed order, skipping nulls.
 * toString(int) does the same under a character budget and truncates with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerLastBioCandleRequestMessage.class)
public class LastBioCandleRequestMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value, so changing it breaks reading instances serialized
     * before the change.
     */
    private static final long serialVersionUID = 111000001857894900L;

    /**
     * HashSet keeps one copy of each name, so adding a duplicate has no effect, and iteration
     * order, including the order printed by toString, is unspecified.
     */
    private Set<String> stockNames = new HashSet<>();
    private Set<String> marketNames = new HashSet<>();

    public LastBioCandleRequestMessage() {
    }

    /**
     * Builds fresh HashSets holding the same strings, so adding to or removing from the copy's
     * sets leaves the source untouched. When a source set is null, the copy keeps the empty set
     * from its field initializer rather than null.
     */
    public LastBioCandleRequestMessage(LastBioCandleRequestMessage object) {
        super(object);
        if (object.stockNames != null) {
            this.stockNames = new HashSet<>();
            this.stockNames.addAll(object.stockNames);
        }
        if (object.marketNames != null) {
            this.marketNames = new HashSet<>();
            this.marketNames.addAll(object.marketNames);
        }
    }

    /**
     * Returns the stored set itself, not a copy; changes through it alter this message.
     */
    public Set<String> getStockNames() {
        return stockNames;
    }

    /**
     * Stores the given reference as is, null included; null makes both toString forms omit the
     * field.
     */
    public void setStockNames(Set<String> stockNames) {
        this.stockNames = stockNames;
    }

    public Set<String> getMarketNames() {
        return marketNames;
    }

    public void setMarketNames(Set<String> marketNames) {
        this.marketNames = marketNames;
    }

    /**
     * Identity, then instanceof, then the superclass fields, then both sets compared with
     * Set.equals, which ignores order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LastBioCandleRequestMessage)) return false;
        if (!super.equals(o)) return false;

        LastBioCandleRequestMessage that = (LastBioCandleRequestMessage) o;

        // Each set is compared null-safely: both null matches, exactly one null does not, and an
        // empty set never equals null.
        if (stockNames != null ? !stockNames.equals(that.stockNames) : that.stockNames != null) return false;
        if (marketNames != null ? !marketNames.equals(that.marketNames) : that.marketNames != null) return false;

        return true;
    }

    /**
     * Built from the same fields as equals; Set.hashCode sums element hashes, so it does not
     * depend on iteration order.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (stockNames != null ? stockNames.hashCode() : 0);
        result = 31 * result + (marketNames != null ? marketNames.hashCode() : 0);
        return result;
    }

    /**
     * stockNames goes first without a comma; every later non-null value is written as
     * ",name=value" before the closing ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LastBioCandleRequestMessage(");
        if (stockNames != null) {
            sb.append("stockNames");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(stockNames));
        }
        if (marketNames != null) {
            sb.append(",");
            sb.append("marketNames");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(marketNames));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same text as toString() but capped at size characters; size becomes the running budget and
     * previousSize keeps the cap.
     */
    public String toString(int size) {
        int previousSize = size;
        // Caps of 3 or less return an empty string, so the truncation below always keeps at least
        // one character.
        if (size <= 3) {
            return "";
        } else {
            // The working budget starts one above the cap; the cap itself is held in previousSize.
            size++;
        }
        StringBuilder sb = new StringBuilder();
        String eol = "<LastBioCandleRequestMessage(";
        sb.append(eol);
        // The header is 29 characters: a cap of 50 leaves 51 - 29 = 22 here.
        size -= eol.length();
        if (this.stockNames != null) {
            sb.append("stockNames");
            sb.append("=");
            // 11 is "stockNames" plus "="; continuing the example, 22 - 11 = 11 is offered to the
            // set's formatter.
            size -= 11;
            eol = ProtocolMessage.objectToString(this.stockNames, size);
            sb.append(eol);
            // Charges what the formatter actually returned, which may be shorter than what was
            // offered.
            size -= eol.length();
        }
        if (this.marketNames != null) {
            sb.append(",");
            // One character for the comma before each field after the first.
            size--;
            sb.append("marketNames");
            sb.append("=");
            // 12 is "marketNames" (11) plus "=".
            size -= 12;
            eol = ProtocolMessage.objectToString(this.marketNames, size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("synchRequestId");
            sb.append("=");
            size -= 15;
            eol = ProtocolMessage.objectToString(this.getSynchRequestId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            size--;
            sb.append("userId");
            sb.append("=");
            size -= 7;
            eol = ProtocolMessage.objectToString(this.getUserId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("requestId");
            sb.append("=");
            size -= 10;
            eol = ProtocolMessage.objectToString(this.getRequestId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            size--;
            sb.append("accountLoginId");
            sb.append("=");
            size -= 15;
            eol = ProtocolMessage.objectToString(this.getAccountLoginId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            size--;
            sb.append("sourceNode");
            sb.append("=");
            size -= 11;
            eol = ProtocolMessage.objectToString(this.getSourceNode(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            size--;
            sb.append("sourceServiceType");
            sb.append("=");
            size -= 18;
            eol = ProtocolMessage.objectToString(this.getSourceServiceType(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            size--;
            sb.append("timestamp");
            sb.append("=");
            size -= 10;
            eol = ProtocolMessage.objectToString(this.getTimestamp(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            size--;
            sb.append("counter");
            sb.append("=");
            size -= 8;
            eol = ProtocolMessage.objectToString(this.getCounter(), size);
            sb.append(eol);
            size -= eol.length();
        }
        // The result length is checked against the cap directly; the budget is no longer read
        // after this point.
        sb.append(")>");
        size -= 2;
        // When the text overruns a cap of 50, it is cut to 47 characters and "..." is added,
        // returning exactly 50.
        if (sb.length() > previousSize) {
            sb.setLength(previousSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
