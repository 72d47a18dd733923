/*
 * Carries the answer to a quote subscription. It holds per-instrument subscribe results,
 * instrument status and market snapshots keyed by name, an optional set of first times and an
 * optional list of splits. Like its request counterpart, it is a mutable carrier. Setters store
 * references, and the copy constructor builds new containers holding the same element objects.
 * equals and hashCode extend the inherited ProtocolMessage comparison with these five collections.
 * Both toString forms print the non-null collections and then the non-null inherited ids,
 * timestamp and counter; the int form caps the length and marks a cut with "...".
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.api.ApiSplitMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentPeriodTimeWrapper;
import com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subscribe response message for quotes.
 */
@DirectHandler(DirectInvocationHandlerQuoteSubscriptionResponseMessage.class)
public class QuoteSubscriptionResponseMessage extends ProtocolMessage {

    /**
     * Java serialization checks this id against the id recorded in a stream, so altering it
     * prevents reading data written under the old id.
     */
    private static final long serialVersionUID = 111000001376388138L;
    // results of subscription for particular instruments
    private Map<String, SubscribeResult> subscriptionResult = new HashMap<String, SubscribeResult>();
    // snapshot of instruments statuses
    private Map<String, InstrumentStatusUpdateMessage> instrumentStatuses = new HashMap<String, InstrumentStatusUpdateMessage>();
    // snapshot of instruments markets
    private Map<String, CurrencyMarket> marketSnapshot = new HashMap<String, CurrencyMarket>();
    // (optional) first times of instruments
    private Set<InstrumentPeriodTimeWrapper> firstTimes = new HashSet<InstrumentPeriodTimeWrapper>();
    // (optional) list of splits
    private List<ApiSplitMessage> splits = new ArrayList<ApiSplitMessage>();


    /**
     * Starts all five collections empty and non-null, so a response built this way prints and
     * compares every field unless a setter later installs null.
     */
    public QuoteSubscriptionResponseMessage() {
    }

    /**
     * Copies inherited state through super, then creates fresh maps, set and list for this
     * instance. The SubscribeResult, InstrumentStatusUpdateMessage, CurrencyMarket, time wrapper
     * and split objects are shared, not cloned, so changing one through either message is visible
     * in both. If a source collection is null, this copy keeps its default empty collection
     * instead of null.
     */
    public QuoteSubscriptionResponseMessage(QuoteSubscriptionResponseMessage object) {
        super(object);

        if (object.subscriptionResult != null) {
            this.subscriptionResult = new HashMap<String, SubscribeResult>();
            this.subscriptionResult.putAll(object.subscriptionResult);
        }
        if (object.instrumentStatuses != null) {
            this.instrumentStatuses = new HashMap<String, InstrumentStatusUpdateMessage>();
            this.instrumentStatuses.putAll(object.instrumentStatuses);
        }
        if (object.marketSnapshot != null) {
            this.marketSnapshot = new HashMap<String, CurrencyMarket>();
            this.marketSnapshot.putAll(object.marketSnapshot);
        }
        if (object.firstTimes != null) {
            this.firstTimes = new HashSet<InstrumentPeriodTimeWrapper>();
            this.firstTimes.addAll(object.firstTimes);
        }
        if (object.splits != null) {
            // The ArrayList copy constructor keeps the source's element order, which matters
            // because list equality is order-sensitive.
            this.splits = new ArrayList<ApiSplitMessage>(object.splits);
        }
    }

    /**
     * Returns the live map, so changes made through it alter this message's equality and hash.
     */
    public Map<String, SubscribeResult> getSubscriptionResult() {
        return subscriptionResult;
    }

    /**
     * Keeps the caller's map reference and accepts null; the other setters behave the same way.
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
        return this.marketSnapshot;
    }

    public void setMarketSnapshot(Map<String, CurrencyMarket> marketSnapshot) {
        this.marketSnapshot = marketSnapshot;
    }

    public Set<InstrumentPeriodTimeWrapper> getFirstTimes() {
        return firstTimes;
    }

    public void setFirstTimes(Set<InstrumentPeriodTimeWrapper> firstTimes) {
        this.firstTimes = firstTimes;
    }

    /**
     * Returns the live list in its stored order; duplicates are allowed, unlike the firstTimes
     * set.
     */
    public List<ApiSplitMessage> getSplits() {
        return splits;
    }

    public void setSplits(List<ApiSplitMessage> splits) {
        this.splits = splits;
    }

    /**
     * Accepts subclass instances through instanceof and compares inherited state before this
     * class's collections, so differing inherited fields make two responses unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuoteSubscriptionResponseMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        QuoteSubscriptionResponseMessage that = (QuoteSubscriptionResponseMessage) o;

        // Map comparisons go by key-value pairs regardless of insertion order, and each value's
        // own equals decides whether entries match.
        if (subscriptionResult != null ? !subscriptionResult.equals(that.subscriptionResult) : that.subscriptionResult != null) {
            return false;
        }
        if (instrumentStatuses != null ? !instrumentStatuses.equals(that.instrumentStatuses) : that.instrumentStatuses != null) {
            return false;
        }
        if (marketSnapshot != null ? !marketSnapshot.equals(that.marketSnapshot) : that.marketSnapshot != null) {
            return false;
        }
        // Set equality relies on the wrapper's equals and hashCode to match elements.
        if (firstTimes != null ? !firstTimes.equals(that.firstTimes) : that.firstTimes != null) {
            return false;
        }
        // Lists must hold equal splits in the same order; [s1, s2] does not equal [s2, s1].
        if (splits != null ? !splits.equals(that.splits) : that.splits != null) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same five collections as equals, in the same order, so equal responses hash alike.
     * Empty maps, sets and lists hash to 0, 0 and 1. With all fields at their defaults, the result
     * is h·31⁵ + 1 with int wraparound, where h is the inherited hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((subscriptionResult != null) ? subscriptionResult.hashCode() : 0);
        result = prime * result + ((instrumentStatuses != null) ? instrumentStatuses.hashCode() : 0);
        result = prime * result + ((marketSnapshot != null) ? marketSnapshot.hashCode() : 0);
        result = prime * result + ((firstTimes != null) ? firstTimes.hashCode() : 0);
        result = prime * result + ((splits != null) ? splits.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike the request's text, no field here is always printed, so the separator logic
        // depends on which collections are non-null.
        StringBuilder sb = new StringBuilder();
        sb.append("<QuoteSubscriptionResponseMessage(");
        // No comma precedes this entry because it directly follows the opening parenthesis; every
        // later entry writes its comma first, so a null subscriptionResult leaves a comma right
        // after "(".
        if (subscriptionResult != null) {
            sb.append("subscriptionResult");
            sb.append("=");
            sb.append(objectToString(subscriptionResult));
        }
        if (instrumentStatuses != null) {
            sb.append(",");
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
        if (firstTimes != null) {
            sb.append(",");
            sb.append("firstTimes");
            sb.append("=");
            sb.append(objectToString(firstTimes));
        }
        if (splits != null) {
            sb.append(",");
            sb.append("splits");
            sb.append("=");
            sb.append(objectToString(splits));
        }
        // Inherited values follow the collections, each printed only when non-null.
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
     * Same layout as toString(), but each value gets the remaining character budget and the final
     * text never exceeds the requested length.
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less has no room past the "..." marker, so an empty string comes back.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<QuoteSubscriptionResponseMessage(";
        sb.append(str);
        // The 34-character header alone can drive the budget negative. For example, a limit of 20
        // becomes 21 and then -13 before any field is written.
        length -= str.length();
        if (subscriptionResult != null) {
            sb.append("subscriptionResult");
            sb.append("=");
            length -= "subscriptionResult".length() + 1;
            // The budget passed here limits the nested rendering of the map; the running count
            // then drops by whatever length actually came back.
            str = objectToString(subscriptionResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrumentStatuses != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrumentStatuses");
            sb.append("=");
            length -= "instrumentStatuses".length() + 1;
            str = objectToString(instrumentStatuses, length);
            sb.append(str);
            length -= str.length();
        }
        if (marketSnapshot != null) {
            sb.append(",");
            length -= 1;
            sb.append("marketSnapshot");
            sb.append("=");
            length -= "marketSnapshot".length() + 1;
            str = objectToString(marketSnapshot, length);
            sb.append(str);
            length -= str.length();
        }
        if (firstTimes != null) {
            sb.append(",");
            length -= 1;
            sb.append("firstTimes");
            sb.append("=");
            length -= "firstTimes".length() + 1;
            str = objectToString(firstTimes, length);
            sb.append(str);
            length -= str.length();
        }
        if (splits != null) {
            sb.append(",");
            length -= 1;
            sb.append("splits");
            sb.append("=");
            length -= "splits".length() + 1;
            str = objectToString(splits, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length() + 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Checks the real builder length against the requested one. For example, a limit of 50
        // with a 120-character build is cut to 47 characters and gets "...", giving exactly 50;
        // shorter text is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
