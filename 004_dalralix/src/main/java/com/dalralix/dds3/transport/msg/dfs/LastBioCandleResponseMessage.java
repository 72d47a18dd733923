/*
 * Represents a response holding a map from string keys to BioCandle values, with value equality
 * and two text forms. The map starts empty and non-null, and the getter returns it live, so
 * callers can fill it in place. equals and hashCode defer to the superclass and then add the map.
 * toString prints the map and the inherited getters, skipping nulls. toString(int) does the same
 * under a character budget and ends overlong output with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerLastBioCandleResponseMessage.class)
public class LastBioCandleResponseMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 111000001180570762L;

    /**
     * HashMap holds one value per key, so putting an existing key replaces its candle, and
     * printing order is unspecified.
     */
    private Map<String, BioCandle> candles = new HashMap<>();

    public LastBioCandleResponseMessage() {
    }

    /**
     * putAll into a new HashMap copies the entries only: the copy gets its own map, but both
     * messages reference the same BioCandle objects. A null source map leaves the copy with its
     * initial empty map, not null.
     */
    public LastBioCandleResponseMessage(LastBioCandleResponseMessage object) {
        super(object);
        if (object.candles != null) {
            this.candles = new HashMap<>();
            this.candles.putAll(object.candles);
        }
    }

    /**
     * Returns the internal map itself, so edits through it change this message and its equality
     * and hash.
     */
    public Map<String, BioCandle> getCandles() {
        return candles;
    }

    /**
     * Keeps the given reference; later changes to that map show up in this message, and null hides
     * the field from both toString forms.
     */
    public void setCandles(Map<String, BioCandle> candles) {
        this.candles = candles;
    }

    /**
     * Identity, instanceof, superclass equality, then Map.equals, which requires the same keys
     * mapped to equal BioCandle values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LastBioCandleResponseMessage)) return false;
        if (!super.equals(o)) return false;

        LastBioCandleResponseMessage that = (LastBioCandleResponseMessage) o;

        if (candles != null ? !candles.equals(that.candles) : that.candles != null) return false;

        return true;
    }

    /**
     * Built from the same fields as equals; Map.hashCode sums entry hashes, so insertion order
     * does not matter.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (candles != null ? candles.hashCode() : 0);
        return result;
    }

    /**
     * candles comes first without a comma, then each non-null inherited value as ",name=value",
     * then ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LastBioCandleResponseMessage(");
        if (candles != null) {
            sb.append("candles");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(candles));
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
     * Returns at most size characters of the toString() text, tracking the remaining budget in
     * size and the cap in previousSize.
     */
    public String toString(int size) {
        int previousSize = size;
        // Caps up to 3 give an empty string, which keeps previousSize - 3 positive in the
        // truncation.
        if (size <= 3) {
            return "";
        } else {
            size++;
        }
        StringBuilder sb = new StringBuilder();
        String eol = "<LastBioCandleResponseMessage(";
        sb.append(eol);
        // The header is 30 characters: a cap of 40 gives 41 - 30 = 11.
        size -= eol.length();
        if (this.candles != null) {
            sb.append("candles");
            sb.append("=");
            // 8 is "candles=", so in the example only 3 characters of budget are offered to the
            // map's formatter.
            size -= 8;
            eol = ProtocolMessage.objectToString(this.candles, size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            // Each comma after the first field costs one character.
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
        sb.append(")>");
        size -= 2;
        // The real builder length decides: a cap of 40 cuts longer text to 37 characters plus
        // "...", exactly 40.
        if (sb.length() > previousSize) {
            sb.setLength(previousSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
