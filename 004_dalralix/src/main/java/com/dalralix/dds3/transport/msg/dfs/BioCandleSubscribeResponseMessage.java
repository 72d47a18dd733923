/*
 * Carries the answer to a candle subscription: a map from String keys to Boolean results and a map
 * from String keys to BioCandle values, alongside the header fields inherited from
 * ProtocolMessage. Copying, equality and hashing cover both maps plus the superclass state. Both
 * text forms print subscribeResult, then lastCandles, then the header fields in a fixed order, and
 * leave out null values. The length-bounded form spends a character budget field by field and
 * trims its output to the requested size with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerBioCandleSubscribeResponseMessage.class)
public class BioCandleSubscribeResponseMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; a different value would make previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 111000002139184334L;

    /**
     * Both maps start empty, so a new message has no null map until a setter stores one.
     */
    private  Map<String, Boolean> subscribeResult = new HashMap<>();
    private Map<String, BioCandle> lastCandles = new HashMap<>();

    public BioCandleSubscribeResponseMessage() { }

    /**
     * Each map is rebuilt as a new HashMap with the same entries, so the copy's maps can grow or
     * shrink independently. The BioCandle values are the same objects, so a change made inside a
     * candle is seen through both messages. A null map in the source leaves the copy with the
     * empty map from the field initializer.
     */
    public BioCandleSubscribeResponseMessage(final BioCandleSubscribeResponseMessage o) {
        super(o);

        if (o.subscribeResult != null) {
            this.subscribeResult = new HashMap<>();
            this.subscribeResult.putAll(o.subscribeResult);
        }
        if (o.lastCandles != null) {
            this.lastCandles = new HashMap<>();
            this.lastCandles.putAll(o.lastCandles);
        }
    }

    /**
     * Returns the live map; editing it edits the message.
     */
    public Map<String, Boolean> getSubscribeResult() {
        return subscribeResult;
    }

    public void setSubscribeResult(Map<String, Boolean> subscribeResult) {
        this.subscribeResult = subscribeResult;
    }

    /**
     * Also returns the live map, with the candle objects it holds.
     */
    public Map<String, BioCandle> getLastCandles() {
        return lastCandles;
    }

    /**
     * Stores the reference without copying; null is accepted and makes the text methods skip the
     * entry.
     */
    public void setLastCandles(Map<String, BioCandle> lastCandles) {
        this.lastCandles = lastCandles;
    }

    /**
     * Checks the superclass fields first, then subscribeResult, then lastCandles. Null matches
     * only null, and equality of lastCandles relies on BioCandle's own equals.
     */
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BioCandleSubscribeResponseMessage)) return false;
        if (!super.equals(o)) return false;

        final BioCandleSubscribeResponseMessage that = (BioCandleSubscribeResponseMessage) o;

        if (subscribeResult != null ? !subscribeResult.equals(that.subscribeResult) : that.subscribeResult != null)
            return false;
        if (lastCandles != null ? !lastCandles.equals(that.lastCandles) : that.lastCandles != null) return false;

        return true;
    }

    /**
     * Chains the superclass hash h through both map hashes as 31 * (31 * h +
     * hash(subscribeResult)) + hash(lastCandles), with null counted as 0. With h = 2 and both maps
     * empty this is 31 * 62 = 1922.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (subscribeResult != null ? subscribeResult.hashCode() : 0);
        result = prime * result + (lastCandles != null ? lastCandles.hashCode() : 0);
        return result;
    }

    /**
     * Only subscribeResult is written without a leading comma; lastCandles and every header field
     * after it start with one.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<");
        sb.append("BioCandleSubscribeResponseMessage");
        sb.append("(");
        if (this.subscribeResult != null) {
            sb.append("subscribeResult");
            sb.append("=");
            str = objectToString(this.subscribeResult);
            sb.append(str);
        }
        if (this.lastCandles != null) {
            sb.append(",");
            sb.append("lastCandles");
            sb.append("=");
            str = objectToString(this.lastCandles);
            sb.append(str);
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            str = objectToString(getSynchRequestId());
            sb.append(str);
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            str = objectToString(getUserId());
            sb.append(str);
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            str = objectToString(getRequestId());
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            str = objectToString(getAccountLoginId());
            sb.append(str);
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            str = objectToString(getSourceNode());
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            str = objectToString(getSourceServiceType());
            sb.append(str);
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            str = objectToString(getTimestamp());
            sb.append(str);
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            str = objectToString(getCounter());
            sb.append(str);
        }
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Bounded form of toString(): the budget starts at length + 1, loses the 35 characters of the
     * header, and each field spends its label and then its formatted value. Values are formatted
     * with whatever budget is left, so later fields get less room. A length of 3 or less returns
     * an empty string.
     */
    public String toString(final int length) {
        int remaining = length;
        if (remaining <= 3) {
            return "";
        }
        remaining++;
        final StringBuilder sb = new StringBuilder();
        String str;
        str = "<BioCandleSubscribeResponseMessage(";
        sb.append(str);
        remaining -= str.length();
        if (this.subscribeResult != null) {
            sb.append("subscribeResult");
            sb.append("=");
            // 16 is the length of "subscribeResult="; with length 40 the budget is 41 - 35 - 16 =
            // -10 when the map is formatted.
            remaining -= 16;
            str = objectToString(this.subscribeResult, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (this.lastCandles != null) {
            sb.append(",");
            remaining--;
            sb.append("lastCandles");
            sb.append("=");
            // The comma is charged on the line above; 12 covers "lastCandles=".
            remaining -= 12;
            // The candle map is formatted with what is left after subscribeResult, so a long
            // result map leaves less budget here.
            str = objectToString(this.lastCandles, remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("synchRequestId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getSynchRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            remaining--;
            sb.append("userId");
            sb.append("=");
            remaining -= 7;
            str = objectToString(getUserId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            remaining--;
            sb.append("requestId");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getRequestId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            remaining--;
            sb.append("accountLoginId");
            sb.append("=");
            remaining -= 15;
            str = objectToString(getAccountLoginId(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceNode");
            sb.append("=");
            remaining -= 11;
            str = objectToString(getSourceNode(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            remaining--;
            sb.append("sourceServiceType");
            sb.append("=");
            remaining -= 18;
            str = objectToString(getSourceServiceType(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            remaining--;
            sb.append("timestamp");
            sb.append("=");
            remaining -= 10;
            str = objectToString(getTimestamp(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            remaining--;
            sb.append("counter");
            sb.append("=");
            remaining -= 8;
            str = objectToString(getCounter(), remaining);
            sb.append(str);
            remaining -= str.length();
        }
        sb.append(")");
        remaining -= 2;
        sb.append(">");
        // Trims to length - 3 characters plus "...", exactly length in all. For length 10 the
        // result is "<BioCan...".
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
