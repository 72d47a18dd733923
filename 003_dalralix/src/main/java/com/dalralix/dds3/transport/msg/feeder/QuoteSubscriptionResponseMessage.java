/*
 * Holds a serializable protocol message made of three string-keyed maps: SubscribeResult values,
 * InstrumentStatusUpdateMessage values and CurrencyMarket values, plus the state inherited from
 * ProtocolMessage. A producer fills the maps through the setters or clones an existing message
 * with the copy constructor. equals and hashCode build on the inherited comparison and add the
 * three maps. toString prints the maps and then the inherited fields, and toString(int) does the
 * same under a character budget, ending with "..." when the budget is exceeded.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerQuoteSubscriptionResponseMessage.class)
public class QuoteSubscriptionResponseMessage extends ProtocolMessage {

    /**
     * The explicit identifier keeps serialized instances readable across rebuilds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 111000001376388138L;

    /**
     * Each map starts empty, so a new message is never null here unless a setter stores null.
     */
    private Map<String, SubscribeResult> subscriptionResult = new HashMap<String, SubscribeResult>();
    private Map<String, InstrumentStatusUpdateMessage> instrumentStatuses = new HashMap<>();
    private Map<String, CurrencyMarket> marketSnapshot = new HashMap<>();

    /**
     * super(object) copies the inherited part first. Each map is copied into a new HashMap, so the
     * clone can gain or lose entries independently. The value objects are shared, so changing a
     * SubscribeResult, status message or CurrencyMarket through the clone also changes it in the
     * original. A null map in the source leaves the clone with its own empty default.
     */
    public QuoteSubscriptionResponseMessage(QuoteSubscriptionResponseMessage object) {
        super(object);
        if (object.subscriptionResult != null) {
            this.subscriptionResult = new HashMap<String, SubscribeResult>();
            this.subscriptionResult.putAll(object.subscriptionResult);
        }
        if (object.instrumentStatuses != null) {
            this.instrumentStatuses = new HashMap<>();
            this.instrumentStatuses.putAll(object.instrumentStatuses);
        }
        if (object.marketSnapshot != null) {
            this.marketSnapshot = new HashMap<String, CurrencyMarket>();
            this.marketSnapshot.putAll(object.marketSnapshot);
        }
    }

    public QuoteSubscriptionResponseMessage() {
    }

    /**
     * The getters return the live maps, so callers that put entries change this message directly,
     * including its hashCode.
     */
    public Map<String, SubscribeResult> getSubscriptionResult() {
        return subscriptionResult;
    }

    /**
     * The setters keep the caller's map as is. A later change to that map shows up in this
     * message.
     */
    public void setSubscriptionResult(Map<String, SubscribeResult> subscriptionResult) {
        this.subscriptionResult = subscriptionResult;
    }

    public Map<String, InstrumentStatusUpdateMessage> getInstrumentStatuses() {
        return instrumentStatuses;
    }

    public void setInstrumentStatuses(Map<String, InstrumentStatusUpdateMessage> instrumentStatuses) {
        this.instrumentStatuses = instrumentStatuses;
    }

    public Map<String, CurrencyMarket> getMarketSnapshot() {
        return marketSnapshot;
    }

    public void setMarketSnapshot(Map<String, CurrencyMarket> marketSnapshot) {
        this.marketSnapshot = marketSnapshot;
    }

    /**
     * Accepts subclasses via instanceof and requires super.equals to agree. Each map then compares
     * entry by entry through Map.equals, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof QuoteSubscriptionResponseMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        QuoteSubscriptionResponseMessage that = (QuoteSubscriptionResponseMessage) o;

        if (subscriptionResult != null ? !subscriptionResult.equals(that.subscriptionResult) : that.subscriptionResult != null) {
            return false;
        }
        if (instrumentStatuses != null ? !instrumentStatuses.equals(that.instrumentStatuses) : that.instrumentStatuses != null) {
            return false;
        }
        if (marketSnapshot != null ? !marketSnapshot.equals(that.marketSnapshot) : that.marketSnapshot != null) {
            return false;
        }

        return true;
    }


    /**
     * Starts from the inherited hash and folds in the three maps with the factor 31, in the same
     * order as equals; a null map adds 0.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (subscriptionResult != null ? subscriptionResult.hashCode() : 0);
        _result = 31 * _result + (instrumentStatuses != null ? instrumentStatuses.hashCode() : 0);
        _result = 31 * _result + (marketSnapshot != null ? marketSnapshot.hashCode() : 0);
        return _result;
    }

    /**
     * subscriptionResult is printed first with no leading comma. Each later field is prefixed by a
     * comma and printed only when non-null, with the inherited fields read through their getters.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder().append("<").append("QuoteSubscriptionResponseMessage").append("(").toString());
        if (subscriptionResult != null) {
            sb.append("subscriptionResult");
            sb.append("=");
            sb.append(objectToString(subscriptionResult));
        }
        if (instrumentStatuses != null) {sb.append(",");
            sb.append("instrumentStatuses");
            sb.append("=");
            sb.append(objectToString(instrumentStatuses));
        }
        if (marketSnapshot != null) {
            sb.append(",");
            sb.append("marketSnapshot");
            sb.append("=");
            sb.append(objectToString(marketSnapshot));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Uses the same field order as toString() but deducts every appended piece from a budget and
     * passes what remains to objectToString. The prefix is 34 characters, so toString(100) works
     * from 101 − 34 = 67 before the first field.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less cannot hold even the "..." marker, so nothing is returned.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = new StringBuilder().append("<").append("QuoteSubscriptionResponseMessage").append("(").toString();
        sb.append(str);
        length -= str.length();
        if (subscriptionResult != null){
            sb.append("subscriptionResult");
            sb.append("=");
            // 19 is the length of "subscriptionResult=". Continuing toString(100), the map is
            // rendered with a budget of 67 − 19 = 48.
            length -= 19;
            str = objectToString(subscriptionResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrumentStatuses != null){
            sb.append(",");
            length -= 1;
            sb.append("instrumentStatuses");
            sb.append("=");
            // 19 again for "instrumentStatuses=", plus the comma already deducted above. Each
            // later constant follows the same label-length rule, e.g. 18 for "sourceServiceType=".
            length -= 19;
            str = objectToString(instrumentStatuses, length);
            sb.append(str);
            length -= str.length();
        }
        if (marketSnapshot != null){
            sb.append(",");
            length -= 1;
            sb.append("marketSnapshot");
            sb.append("=");
            length -= 15;
            str = objectToString(marketSnapshot, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // A result still over the limit is cut to originalLength − 3 characters and gets "..."
        // appended. For example, 130 characters with limit 100 become 97 plus "...", so the output
        // never exceeds the requested length.
        if (sb.length() > originalLength){
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
