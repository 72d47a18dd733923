/*
 * Carries a request to subscribe to quotes: a set of instrument names, an optional set of sources,
 * per-instrument Boolean last-tick flags, and five boolean options. The object is a mutable
 * carrier. Setters replace fields by reference, while the copy constructor builds new containers
 * holding the same elements. equals and hashCode extend the inherited ProtocolMessage comparison
 * with exactly the same seven fields. Two toString forms print these fields and then the non-null
 * inherited ids, timestamp and counter; the int form caps the text at a given length and marks a
 * cut with "...".
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Quotes subscribe request message.
 */
@DirectHandler(DirectInvocationHandlerQuoteSubscribeRequestMessage.class)
public class QuoteSubscribeRequestMessage extends ProtocolMessage {

    /**
     * Java serialization compares this id with the one stored in a serialized stream, so changing
     * it stops streams written with the old id from being read back.
     */
    private static final long serialVersionUID = 110999999149259107L;
    // if true, only top of book should be returned
    private boolean topOfBook = false;
    // set of instruments to subscribe to quotes for
    private Set<String> instruments = new HashSet<String>();
    // (optional) set of sources to subscribe to quotes for
    private Set<String> sources = new HashSet<String>();
    // per-instrument last ticks flags
    private Map<String, Boolean> lastTicksConfig = new HashMap<String, Boolean>();
    // flag that says whether FOK amounts should be sent
    private boolean sendFokAmounts = false;
    // flag that says subscription response should carry first-times for instruments
    private boolean needFirstTimes = false;

    /**
     * Like the other flags, it is copied, compared, hashed and printed, but nothing in this class
     * acts on it.
     */
    private boolean subscribeOnSplits = false;

    /**
     * Leaves every collection as an empty, non-null instance and every flag false, so null
     * collections appear only through the setters.
     */
    public QuoteSubscribeRequestMessage() {
    }

    /**
     * Copies inherited state through super, then gives this instance its own HashSet and HashMap
     * containers, so adding or removing entries on the copy leaves the source untouched; the
     * String and Boolean elements themselves are shared. When a source collection is null the copy
     * keeps its own default empty collection instead, so the copy holds an empty collection where
     * the source held null.
     */
    public QuoteSubscribeRequestMessage(QuoteSubscribeRequestMessage object) {
        super(object);
        this.topOfBook = object.topOfBook;
        if (object.instruments != null) {
            this.instruments = new HashSet<String>();
            this.instruments.addAll(object.instruments);
        }
        if (object.sources != null) {
            this.sources = new HashSet<String>();
            this.sources.addAll(object.sources);
        }
        if (object.lastTicksConfig != null) {
            this.lastTicksConfig = new HashMap<String, Boolean>();
            this.lastTicksConfig.putAll(object.lastTicksConfig);
        }
        this.sendFokAmounts = object.sendFokAmounts;
        this.needFirstTimes = object.needFirstTimes;
        this.subscribeOnSplits = object.subscribeOnSplits;
    }

    public boolean isTopOfBook() {
        return this.topOfBook;
    }

    public void setTopOfBook(boolean topOfBook) {
        this.topOfBook = topOfBook;
    }

    /**
     * Returns the live set rather than a copy, so a caller's additions change this message,
     * including its equals and hashCode results.
     */
    public Set<String> getInstruments() {
        return this.instruments;
    }

    /**
     * Stores the given reference as is, and null is accepted; equals, hashCode and both toString
     * methods guard every collection against null.
     */
    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    public Set<String> getSources() {
        return sources;
    }

    public void setSources(Set<String> sources) {
        this.sources = sources;
    }

    /**
     * Returns the live map keyed by instrument name, and it may hold keys that are not in the
     * instruments set because nothing here checks the two against each other.
     */
    public Map<String, Boolean> getLastTicksConfig() {
        return lastTicksConfig;
    }

    public void setLastTicksConfig(Map<String, Boolean> lastTicksConfig) {
        this.lastTicksConfig = lastTicksConfig;
    }

    public boolean isSendFokAmounts() {
        return sendFokAmounts;
    }

    public void setSendFokAmounts(boolean sendFokAmounts) {
        this.sendFokAmounts = sendFokAmounts;
    }

    public boolean isNeedFirstTimes() {
        return needFirstTimes;
    }

    public void setNeedFirstTimes(boolean needFirstTimes) {
        this.needFirstTimes = needFirstTimes;
    }

    public boolean isSubscribeOnSplits() {
        return subscribeOnSplits;
    }

    public void setSubscribeOnSplits(boolean subscribeOnSplits) {
        this.subscribeOnSplits = subscribeOnSplits;
    }

    /**
     * The instanceof test lets subclass instances compare equal when all the listed fields and the
     * inherited state match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuoteSubscribeRequestMessage)) {
            return false;
        }

        // Inherited fields are compared first, so two requests with identical quote settings but
        // different inherited state, such as request ids, are not equal.
        if (!super.equals(o)) {
            return false;
        }

        QuoteSubscribeRequestMessage that = (QuoteSubscribeRequestMessage)o;

        if (topOfBook != that.topOfBook) {
            return false;
        }
        // Each collection comparison is null-safe: two nulls match, and null never matches even an
        // empty set. Set and map equality depend on contents only, so {"A","B"} equals {"B","A"}.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }
        if (sources != null ? !sources.equals(that.sources) : that.sources != null) {
            return false;
        }
        if (lastTicksConfig != null ? !lastTicksConfig.equals(that.lastTicksConfig) : that.lastTicksConfig != null) {
            return false;
        }
        if (sendFokAmounts != that.sendFokAmounts) {
            return false;
        }
        if (needFirstTimes != that.needFirstTimes) {
            return false;
        }
        if (subscribeOnSplits != that.subscribeOnSplits) {
            return false;
        }

        return true;
    }

    /**
     * Mixes the same fields equals compares, in the same order, keeping equal messages on equal
     * hashes. Each boolean adds 1 or 0, and an empty HashSet or HashMap hashes to 0. With every
     * field at its default, the result is the inherited hash multiplied by 31 seven times,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (topOfBook ? 1 : 0);
        result = prime * result + ((instruments != null) ? instruments.hashCode() : 0);
        result = prime * result + ((sources != null) ? sources.hashCode() : 0);
        result = prime * result + ((lastTicksConfig != null) ? lastTicksConfig.hashCode() : 0);
        result = prime * result + (sendFokAmounts ? 1 : 0);
        result = prime * result + (needFirstTimes ? 1 : 0);
        result = prime * result + (subscribeOnSplits ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // topOfBook is always printed first, so every later entry can safely start with its own
        // comma.
        StringBuilder sb = new StringBuilder();
        sb.append("<QuoteSubscribeRequestMessage(");
        sb.append("topOfBook");
        sb.append("=");
        sb.append(objectToString(topOfBook));
        // A null collection is left out of the text entirely, while an empty one prints through
        // objectToString like any other value.
        if (instruments != null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        if (sources != null) {
            sb.append(",");
            sb.append("sources");
            sb.append("=");
            sb.append(objectToString(sources));
        }
        if (lastTicksConfig != null) {
            sb.append(",");
            sb.append("lastTicksConfig");
            sb.append("=");
            sb.append(objectToString(lastTicksConfig));
        }
        sb.append(",");
        sb.append("sendFokAmounts");
        sb.append("=");
        sb.append(objectToString(sendFokAmounts));
        sb.append(",");
        sb.append("needFirstTimes");
        sb.append("=");
        sb.append(objectToString(needFirstTimes));
        sb.append(",");
        sb.append("subscribeOnSplits");
        sb.append("=");
        sb.append(objectToString(subscribeOnSplits));
        // Inherited values are appended only when non-null, in a fixed order, after this class's
        // own fields.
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
     * Builds the same text as toString(), but passes each value a shrinking character budget and
     * guarantees the result is no longer than the given length.
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less cannot hold anything beyond the "..." marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<QuoteSubscribeRequestMessage(";
        sb.append(str);
        // length is a running budget reduced by each piece appended. It only serves as the limit
        // handed to the nested objectToString calls; the final fit is decided from the builder's
        // real length.
        length -= str.length();
        sb.append("topOfBook");
        sb.append("=");
        length -= "topOfBook".length() + 1;
        // The remaining budget can already be negative here, because the 30-character header alone
        // exceeds any limit below 30.
        str = objectToString(topOfBook, length);
        sb.append(str);
        length -= str.length();
        if (instruments != null) {
            sb.append(",");
            length -= 1;
            sb.append("instruments");
            sb.append("=");
            length -= "instruments".length() + 1;
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
        if (sources != null) {
            sb.append(",");
            length -= 1;
            sb.append("sources");
            sb.append("=");
            length -= "sources".length() + 1;
            str = objectToString(sources, length);
            sb.append(str);
            length -= str.length();
        }
        if (lastTicksConfig != null) {
            sb.append(",");
            length -= 1;
            sb.append("lastTicksConfig");
            sb.append("=");
            length -= "lastTicksConfig".length() + 1;
            str = objectToString(lastTicksConfig, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("sendFokAmounts");
        sb.append("=");
        length -= "sendFokAmounts".length() + 1;
        str = objectToString(sendFokAmounts, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("needFirstTimes");
        sb.append("=");
        length -= "needFirstTimes".length() + 1;
        str = objectToString(needFirstTimes, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("subscribeOnSplits");
        sb.append("=");
        length -= "subscribeOnSplits".length() + 1;
        str = objectToString(subscribeOnSplits, length);
        sb.append(str);
        length -= str.length();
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
        // Trims the text to fit and marks the cut. For example, with a limit of 40 and a
        // 90-character build, the text is cut to 37 characters and "..." is appended, giving
        // exactly 40; text of 40 characters or fewer is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
