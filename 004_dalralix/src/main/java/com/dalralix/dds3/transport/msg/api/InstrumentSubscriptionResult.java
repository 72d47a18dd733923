/*
 * Carries the data returned for one instrument subscription as a session-level protocol message.
 * It holds the subscribe result, instrument status, last tick and instrument info, a Long-to-Long
 * map, a set of split messages, a sentiment index, rollover details and a String-keyed holiday
 * schedule. Instances are filled through setters or copied with the copy constructor, which shares
 * nested objects but puts the two maps and the set into new containers. Equality and hashing
 * combine the inherited message state with all nine local fields, so both change when a collection
 * returned by a getter is modified. toString lists every non-null field, and toString(int) builds
 * the same text and cuts it to a given length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Binds this message type to the handler class named here; what that handler does is defined in
 * that class.
 */
@DirectHandler(DirectInvocationHandlerInstrumentSubscriptionResult.class)
public class InstrumentSubscriptionResult extends SessionProtocolMessage {

    /**
     * Fixed value used by Java serialization; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999998152776923L;

    private SubscribeResult subscribeToTicksResult;
    private InstrumentStatusUpdateMessage instrumentStatus;
    private CurrencyMarket lastTick;
    private InstrumentInfo instrumentInfo;
    /**
     * Starts as an empty map rather than null. Field initializers run after super(object) and
     * before the copy constructor's body, so a source whose collection is null leaves the copy
     * holding this empty default.
     */
    private Map<Long, Long> firstTimes = new HashMap<Long, Long>();
    /**
     * Membership depends on ApiSplitMessage's equals and hashCode: two equal split messages
     * collapse into one entry, and changing a stored element's hash after insertion can make it
     * unfindable in the set.
     */
    private Set<ApiSplitMessage> splits = new HashSet<ApiSplitMessage>();
    private FxSentimentIndex lastFxSentimentIndex;
    private RolloverDetails lastRolloverDetails;
    private Map<String, HolidayScheduleMessage> holidaySchedule = new HashMap<String, HolidayScheduleMessage>();

    /**
     * Leaves every reference field null except the two maps and the set, which start empty from
     * their initializers.
     */
    public InstrumentSubscriptionResult() {
    }

    /**
     * Passes the source to the superclass constructor first, then copies the local fields.
     * Single-object fields are copied by reference, so the copy and the source share the same
     * status, tick, info, sentiment and rollover objects.
     */
    public InstrumentSubscriptionResult(InstrumentSubscriptionResult object) {
        super(object);
        if (object.subscribeToTicksResult != null) {
            this.subscribeToTicksResult = object.subscribeToTicksResult;
        }
        if (object.instrumentStatus != null) {
            this.instrumentStatus = object.instrumentStatus;
        }
        if (object.lastTick != null) {
            this.lastTick = object.lastTick;
        }
        if (object.instrumentInfo != null) {
            this.instrumentInfo = object.instrumentInfo;
        }
        // A new container is made so adding or removing entries on the copy does not touch the
        // source, but keys, values and elements are still shared. When the source's map is null
        // this is skipped and the copy keeps its empty default, so copy and source then differ
        // under equals (empty versus null).
        if (object.firstTimes != null) {
            this.firstTimes = new HashMap<Long, Long>();
            this.firstTimes.putAll(object.firstTimes);
        }
        if (object.splits != null) {
            this.splits = new HashSet<ApiSplitMessage>();
            this.splits.addAll(object.splits);
        }
        if (object.lastFxSentimentIndex != null) {
            this.lastFxSentimentIndex = object.lastFxSentimentIndex;
        }
        if (object.lastRolloverDetails != null) {
            this.lastRolloverDetails = object.lastRolloverDetails;
        }
        if (object.holidaySchedule != null) {
            this.holidaySchedule = new HashMap<String, HolidayScheduleMessage>();
            this.holidaySchedule.putAll(object.holidaySchedule);
        }
    }

    public SubscribeResult getSubscribeToTicksResult() {
        return this.subscribeToTicksResult;
    }

    public void setSubscribeToTicksResult(SubscribeResult subscribeToTicksResult) {
        this.subscribeToTicksResult = subscribeToTicksResult;
    }

    public InstrumentStatusUpdateMessage getInstrumentStatus() {
        return this.instrumentStatus;
    }

    public void setInstrumentStatus(InstrumentStatusUpdateMessage instrumentStatus) {
        this.instrumentStatus = instrumentStatus;
    }

    public CurrencyMarket getLastTick() {
        return this.lastTick;
    }

    public void setLastTick(CurrencyMarket lastTick) {
        this.lastTick = lastTick;
    }

    public InstrumentInfo getInstrumentInfo() {
        return this.instrumentInfo;
    }

    public void setInstrumentInfo(InstrumentInfo instrumentsInfo) {
        this.instrumentInfo = instrumentsInfo;
    }

    /**
     * Returns the live map, not a copy: changes made through it alter this message's equals,
     * hashCode and toString results.
     */
    public Map<Long, Long> getFirstTimes() {
        return this.firstTimes;
    }

    /**
     * Stores the caller's map itself, so later changes by the caller show up here. Null is
     * accepted, after which equals, hashCode and both toString forms treat the field as absent.
     */
    public void setFirstTimes(Map<Long, Long> firstTimes) {
        this.firstTimes = firstTimes;
    }

    public Set<ApiSplitMessage> getSplits() {
        return this.splits;
    }

    /**
     * Stores the caller's set itself, without copying, so the caller and this message share one
     * set.
     */
    public void setSplits(Set<ApiSplitMessage> splits) {
        this.splits = splits;
    }

    public FxSentimentIndex getLastFxSentimentIndex() {
        return this.lastFxSentimentIndex;
    }

    public void setLastFxSentimentIndex(FxSentimentIndex lastFxSentimentIndex) {
        this.lastFxSentimentIndex = lastFxSentimentIndex;
    }

    public RolloverDetails getLastRolloverDetails() {
        return this.lastRolloverDetails;
    }

    public void setLastRolloverDetails(RolloverDetails lastRolloverDetails) {
        this.lastRolloverDetails = lastRolloverDetails;
    }

    public Map<String, HolidayScheduleMessage> getHolidaySchedule() {
        return this.holidaySchedule;
    }

    public void setHolidaySchedule(Map<String, HolidayScheduleMessage> holidaySchedule) {
        this.holidaySchedule = holidaySchedule;
    }


    /**
     * Compares inherited state through super.equals, then each local field with null-safe
     * equality: two nulls match, but null never matches an empty collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses instanceof rather than an exact class check, so an instance of a subclass can pass
        // this test.
        if (!(o instanceof InstrumentSubscriptionResult))
            return false;
        // If the inherited state differs, no local field is examined.
        if (!super.equals(o))
            return false;

        InstrumentSubscriptionResult that = (InstrumentSubscriptionResult) o;

        if (subscribeToTicksResult != null ? !subscribeToTicksResult.equals(that.subscribeToTicksResult) : that.subscribeToTicksResult != null)
            return false;
        if (instrumentStatus != null ? !instrumentStatus.equals(that.instrumentStatus) : that.instrumentStatus != null)
            return false;
        if (lastTick != null ? !lastTick.equals(that.lastTick) : that.lastTick != null)
            return false;
        if (instrumentInfo != null ? !instrumentInfo.equals(that.instrumentInfo) : that.instrumentInfo != null)
            return false;
        if (firstTimes != null ? !firstTimes.equals(that.firstTimes) : that.firstTimes != null)
            return false;
        if (splits != null ? !splits.equals(that.splits) : that.splits != null)
            return false;
        if (lastFxSentimentIndex != null ? !lastFxSentimentIndex.equals(that.lastFxSentimentIndex) : that.lastFxSentimentIndex != null)
            return false;
        if (lastRolloverDetails != null ? !lastRolloverDetails.equals(that.lastRolloverDetails) : that.lastRolloverDetails != null)
            return false;
        if (holidaySchedule != null ? !holidaySchedule.equals(that.holidaySchedule) : that.holidaySchedule != null)
            return false;

        return true;
    }

    /**
     * Follows the same field order as equals: it starts from the superclass hash and, for each
     * local field, multiplies by 31 and adds that field's hash, or 0 for null. With all nine
     * fields set to null, the result is super.hashCode() multiplied by 31 nine times, with int
     * overflow. Collections are hashed by content, so mutating one while this object sits in a
     * hash-based collection loses track of it.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (subscribeToTicksResult != null ? subscribeToTicksResult.hashCode() : 0);
        result = 31 * result + (instrumentStatus != null ? instrumentStatus.hashCode() : 0);
        result = 31 * result + (lastTick != null ? lastTick.hashCode() : 0);
        result = 31 * result + (instrumentInfo != null ? instrumentInfo.hashCode() : 0);
        result = 31 * result + (firstTimes != null ? firstTimes.hashCode() : 0);
        result = 31 * result + (splits != null ? splits.hashCode() : 0);
        result = 31 * result + (lastFxSentimentIndex != null ? lastFxSentimentIndex.hashCode() : 0);
        result = 31 * result + (lastRolloverDetails != null ? lastRolloverDetails.hashCode() : 0);
        result = 31 * result + (holidaySchedule != null ? holidaySchedule.hashCode() : 0);
        return result;
    }

    /**
     * Local fields come first, then inherited ones read through getters; any null value is
     * skipped, and values are rendered by the inherited objectToString. Because the two maps and
     * the set start non-null, a freshly constructed instance with only lastTick set still prints
     * firstTimes, splits and holidaySchedule after it.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<InstrumentSubscriptionResult(");

        if (subscribeToTicksResult != null) {
            sb.append("subscribeToTicksResult");
            sb.append("=");
            sb.append(objectToString(subscribeToTicksResult));
        }
        if (instrumentStatus != null) {
            sb.append(",");
            sb.append("instrumentStatus");
            sb.append("=");
            sb.append(objectToString(instrumentStatus));
        }
        if (lastTick != null) {
            sb.append(",");
            sb.append("lastTick");
            sb.append("=");
            sb.append(objectToString(lastTick));
        }
        if (instrumentInfo != null) {
            sb.append(",");
            sb.append("instrumentInfo");
            sb.append("=");
            sb.append(objectToString(instrumentInfo));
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
        if (lastFxSentimentIndex != null) {
            sb.append(",");
            sb.append("lastFxSentimentIndex");
            sb.append("=");
            sb.append(objectToString(lastFxSentimentIndex));
        }
        if (lastRolloverDetails != null) {
            sb.append(",");
            sb.append("lastRolloverDetails");
            sb.append("=");
            sb.append(objectToString(lastRolloverDetails));
        }
        if (holidaySchedule != null) {
            sb.append(",");
            sb.append("holidaySchedule");
            sb.append("=");
            sb.append(objectToString(holidaySchedule));
        }
        // Inherited fields follow in a fixed order, each read through its getter and omitted when
        // null.
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Builds the same text as toString() but caps it at length characters. A running budget,
     * remaining, is handed to objectToString(value, remaining) for each field so long values can
     * be shortened as they are rendered; the hard limit is enforced only by the final cut.
     */
    public String toString(int length) {
        int remaining = length;
        // A limit of 3 or less leaves no room for text plus the "..." marker, so an empty string
        // is returned; this also keeps length - 3 in the final cut at 1 or more.
        if (remaining <= 3) {
            return "";
        } else {
            // The budget is raised by one before the 30-character header
            // "<InstrumentSubscriptionResult(" is subtracted; for length 100 the budget after the
            // header is 100 + 1 - 30 = 71.
            remaining++;
            StringBuilder sb = new StringBuilder();
            String str = "<InstrumentSubscriptionResult(";
            sb.append(str);
            remaining = remaining - str.length();

            if (subscribeToTicksResult != null) {
                sb.append("subscribeToTicksResult");
                sb.append("=");
                // Each label costs its name plus one for "="; "subscribeToTicksResult" is 22
                // characters, hence 23. No comma is charged for this first field. These constants
                // are literals and must be changed by hand if a label is renamed.
                remaining = remaining - 23;
                str = objectToString(subscribeToTicksResult, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (instrumentStatus != null) {
                sb.append(",");
                // One unit for the comma, then 17 for "instrumentStatus=" (16 + 1); every later
                // field is charged by this same pattern.
                remaining--;
                sb.append("instrumentStatus");
                sb.append("=");
                remaining = remaining - 17;
                str = objectToString(instrumentStatus, remaining);
                sb.append(str);
                // The budget can fall to zero or below; whatever objectToString returns for such a
                // budget is still appended, and only the final cut bounds the total length.
                remaining = remaining - str.length();
            }
            if (lastTick != null) {
                sb.append(",");
                remaining--;
                sb.append("lastTick");
                sb.append("=");
                remaining = remaining - 9;
                str = objectToString(lastTick, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (instrumentInfo != null) {
                sb.append(",");
                remaining--;
                sb.append("instrumentInfo");
                sb.append("=");
                remaining = remaining - 15;
                str = objectToString(instrumentInfo, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (firstTimes != null) {
                sb.append(",");
                remaining--;
                sb.append("firstTimes");
                sb.append("=");
                remaining = remaining - 11;
                str = objectToString(firstTimes, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (splits != null) {
                sb.append(",");
                remaining--;
                sb.append("splits");
                sb.append("=");
                remaining = remaining - 7;
                str = objectToString(splits, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (lastFxSentimentIndex != null) {
                sb.append(",");
                remaining--;
                sb.append("lastFxSentimentIndex");
                sb.append("=");
                remaining = remaining - 21;
                str = objectToString(lastFxSentimentIndex, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (lastRolloverDetails != null) {
                sb.append(",");
                remaining--;
                sb.append("lastRolloverDetails");
                sb.append("=");
                remaining = remaining - 20;
                str = objectToString(lastRolloverDetails, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (holidaySchedule != null) {
                sb.append(",");
                remaining--;
                sb.append("holidaySchedule");
                sb.append("=");
                remaining = remaining - 16;
                str = objectToString(holidaySchedule, remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            // Inherited fields are charged the same way, e.g. ",sessionId=" costs 1 + 10 before
            // its value is rendered.
            if (getSessionId() != null) {
                sb.append(",");
                remaining--;
                sb.append("sessionId");
                sb.append("=");
                remaining = remaining - 10;
                str = objectToString(getSessionId(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getSynchRequestId() != null) {
                sb.append(",");
                remaining--;
                sb.append("synchRequestId");
                sb.append("=");
                remaining = remaining - 15;
                str = objectToString(getSynchRequestId(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getUserId() != null) {
                sb.append(",");
                remaining--;
                sb.append("userId");
                sb.append("=");
                remaining = remaining - 7;
                str = objectToString(getUserId(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getRequestId() != null) {
                sb.append(",");
                remaining--;
                sb.append("requestId");
                sb.append("=");
                remaining = remaining - 10;
                str = objectToString(getRequestId(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getAccountLoginId() != null) {
                sb.append(",");
                remaining--;
                sb.append("accountLoginId");
                sb.append("=");
                remaining = remaining - 15;
                str = objectToString(getAccountLoginId(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getSourceNode() != null) {
                sb.append(",");
                remaining--;
                sb.append("sourceNode");
                sb.append("=");
                remaining = remaining - 11;
                str = objectToString(getSourceNode(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getSourceServiceType() != null) {
                sb.append(",");
                remaining--;
                sb.append("sourceServiceType");
                sb.append("=");
                remaining = remaining - 18;
                str = objectToString(getSourceServiceType(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getTimestamp() != null) {
                sb.append(",");
                remaining--;
                sb.append("timestamp");
                sb.append("=");
                remaining = remaining - 10;
                str = objectToString(getTimestamp(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            if (getCounter() != null) {
                sb.append(",");
                remaining--;
                sb.append("counter");
                sb.append("=");
                remaining = remaining - 8;
                str = objectToString(getCounter(), remaining);
                sb.append(str);
                remaining = remaining - str.length();
            }
            sb.append(")>");
            remaining -= 2;
            // When the assembled text is longer than length, it is trimmed to length - 3 and "..."
            // is appended, so the result is exactly length characters. For example, length 40 with
            // 95 characters built yields the first 37 characters plus "...". Shorter text is
            // returned unchanged.
            if (sb.length() > length) {
                sb.setLength(length - 3);
                sb.append("...");
            }
            return sb.toString();
        }
    }

}
