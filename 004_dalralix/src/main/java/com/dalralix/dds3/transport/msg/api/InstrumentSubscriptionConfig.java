/*
 * Carries a client's instrument subscription choices as a session protocol message: the set of
 * instrument names, a tick subscription action, boolean flags for extra kinds of data and the set
 * of holiday schedule types. It is a mutable bean that callers fill through setters, and the copy
 * constructor duplicates it with fresh sets so the copy's sets can change on their own. equals and
 * hashCode read the same fields and both fold in the inherited state through super. Two toString
 * forms print the own fields, then any non-null inherited header values; the one taking a capacity
 * cuts its output to that length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Message to select instruments and the scope of data needed
 */
@DirectHandler(DirectInvocationHandlerInstrumentSubscriptionConfig.class)
public class InstrumentSubscriptionConfig extends SessionProtocolMessage {

    /**
     * Fixed stamp for Java serialization; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 111000002027378688L;

    /**
     * Starts null and may stay null: equals and hashCode treat null as its own value, and both
     * toString forms leave the entry out when it is null.
     */
    private TicksSubscribeAction subscribeToTicksAction;
    /**
     * All eight boolean flags start false in a fresh instance and stay false until their setters
     * are called.
     */
    private boolean needLastTick;
    private boolean needInstrumentInfo;
    private boolean needFirstTimes;
    private boolean needInstrumentStatus;
    private boolean subscribeOnRollovers;
    private boolean subscribeOnSplits;
    private boolean subscribeOnFxSentimentIndex;
    /**
     * Starts as an empty HashSet, but setInstruments can replace it with null or any caller-owned
     * set; every method here checks for null before use.
     */
    private Set<String> instruments = new HashSet<String>();
    /**
     * Same lifecycle as instruments: empty at construction, replaceable through its setter,
     * possibly null.
     */
    private Set<String> holidayScheduleTypes = new HashSet<String>();
    private boolean ignoreFeedCommission;

    /**
     * Leaves the defaults from the field initializers: null action, all flags false and two empty
     * sets.
     */
    public InstrumentSubscriptionConfig() {
    }

    /**
     * Makes a copy whose two sets are new HashSets, so adding to or removing from them does not
     * touch o; the action and the strings inside the sets are shared by reference.
     */
    public InstrumentSubscriptionConfig(InstrumentSubscriptionConfig o) {
        // Hands o to the parent constructor so the inherited message fields are copied before this
        // class's own fields.
        super(o);
        subscribeToTicksAction = o.subscribeToTicksAction;
        needLastTick = o.needLastTick;
        needInstrumentInfo = o.needInstrumentInfo;
        needFirstTimes = o.needFirstTimes;
        needInstrumentStatus = o.needInstrumentStatus;
        subscribeOnRollovers = o.subscribeOnRollovers;
        subscribeOnSplits = o.subscribeOnSplits;
        subscribeOnFxSentimentIndex = o.subscribeOnFxSentimentIndex;
        // When o holds a null set, the copy keeps the empty set from its field initializer instead
        // of null, so the null is not carried over.
        if (o.instruments != null) {
            instruments = new HashSet<String>();
            instruments.addAll(o.instruments);
        }
        if (o.holidayScheduleTypes != null) {
            holidayScheduleTypes = new HashSet<String>();
            holidayScheduleTypes.addAll(o.holidayScheduleTypes);
        }
        ignoreFeedCommission = o.ignoreFeedCommission;
    }

    public TicksSubscribeAction getSubscribeToTicksAction() {
        return subscribeToTicksAction;
    }

    public void setSubscribeToTicksAction(TicksSubscribeAction subscribeToTicksAction) {
        this.subscribeToTicksAction = subscribeToTicksAction;
    }

    public boolean isNeedLastTick() {
        return needLastTick;
    }

    public void setNeedLastTick(boolean needLastTick) {
        this.needLastTick = needLastTick;
    }

    public boolean isNeedInstrumentInfo() {
        return needInstrumentInfo;
    }

    public void setNeedInstrumentInfo(boolean needInstrumentInfo) {
        this.needInstrumentInfo = needInstrumentInfo;
    }

    public boolean isNeedFirstTimes() {
        return needFirstTimes;
    }

    public void setNeedFirstTimes(boolean needFirstTimes) {
        this.needFirstTimes = needFirstTimes;
    }

    public boolean isNeedInstrumentStatus() {
        return needInstrumentStatus;
    }

    public void setNeedInstrumentStatus(boolean needInstrumentStatus) {
        this.needInstrumentStatus = needInstrumentStatus;
    }

    public boolean isSubscribeOnRollovers() {
        return subscribeOnRollovers;
    }

    public void setSubscribeOnRollovers(boolean subscribeOnRollovers) {
        this.subscribeOnRollovers = subscribeOnRollovers;
    }

    public boolean isSubscribeOnSplits() {
        return subscribeOnSplits;
    }

    public void setSubscribeOnSplits(boolean subscribeOnSplits) {
        this.subscribeOnSplits = subscribeOnSplits;
    }

    public boolean isSubscribeOnFxSentimentIndex() {
        return subscribeOnFxSentimentIndex;
    }

    public void setSubscribeOnFxSentimentIndex(boolean subscribeOnFxSentimentIndex) {
        this.subscribeOnFxSentimentIndex = subscribeOnFxSentimentIndex;
    }

    /**
     * Returns the stored set itself, so a caller's changes to it change this message and its
     * equals and hashCode results.
     */
    public Set<String> getInstruments() {
        return instruments;
    }

    /**
     * Stores the given reference as is, with no copy, so the caller and this message share one set
     * from here on.
     */
    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    public Set<String> getHolidayScheduleTypes() {
        return holidayScheduleTypes;
    }

    public void setHolidayScheduleTypes(Set<String> holidayScheduleTypes) {
        this.holidayScheduleTypes = holidayScheduleTypes;
    }

    public boolean isIgnoreFeedCommission() {
        return ignoreFeedCommission;
    }

    public void setIgnoreFeedCommission(boolean ignoreFeedCommission) {
        this.ignoreFeedCommission = ignoreFeedCommission;
    }

    /**
     * Compares every own field and, through super.equals, the inherited ones; any single
     * difference returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof accepts subclasses as well, and it also returns false for a null argument.
        if(!(o instanceof InstrumentSubscriptionConfig)) {
            return false;
        }
        // The parent comparison runs before the own fields, so a difference in inherited state
        // ends the check early.
        if (!super.equals(o)) {
            return false;
        }
        InstrumentSubscriptionConfig that = (InstrumentSubscriptionConfig)o;
        // Null-safe compare: two nulls match, while a null on only one side gives false, before
        // equals is ever called on a null.
        if (subscribeToTicksAction != null ? !subscribeToTicksAction.equals(that.subscribeToTicksAction) : that.subscribeToTicksAction != null) {
            return false;
        }
        if (needLastTick != that.needLastTick) {
            return false;
        }
        if (needInstrumentInfo != that.needInstrumentInfo) {
            return false;
        }
        if (needFirstTimes != that.needFirstTimes) {
            return false;
        }
        if (needInstrumentStatus != that.needInstrumentStatus) {
            return false;
        }
        if (subscribeOnRollovers != that.subscribeOnRollovers) {
            return false;
        }
        if (subscribeOnSplits != that.subscribeOnSplits) {
            return false;
        }
        if (subscribeOnFxSentimentIndex != that.subscribeOnFxSentimentIndex) {
            return false;
        }
        // Set equality is by content, so two HashSets holding the same names in any order match;
        // null matches only null.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }
        if (holidayScheduleTypes != null ? !holidayScheduleTypes.equals(that.holidayScheduleTypes) : that.holidayScheduleTypes != null) {
            return false;
        }
        if (ignoreFeedCommission != that.ignoreFeedCommission) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields that equals compares, in the same order, so objects that equals
     * calls equal get the same hash.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Each step multiplies the running value by 31 and adds the field's hash, with 0 for null.
        // With a parent hash of h, a null action gives 31*h.
        result = prime * result + ((subscribeToTicksAction == null) ? 0 : subscribeToTicksAction.hashCode());
        // Each boolean adds 1 when true and 0 when false. From a running value r, a true
        // needLastTick gives 31*r + 1, and a false one gives 31*r.
        result = prime * result + (needLastTick == true ? 1 : 0);
        result = prime * result + (needInstrumentInfo == true ? 1 : 0);
        result = prime * result + (needFirstTimes == true ? 1 : 0);
        result = prime * result + (needInstrumentStatus == true ? 1 : 0);
        result = prime * result + (subscribeOnRollovers == true ? 1 : 0);
        result = prime * result + (subscribeOnSplits == true ? 1 : 0);
        result = prime * result + (subscribeOnFxSentimentIndex == true ? 1 : 0);
        result = prime * result + ((instruments == null) ? 0 : instruments.hashCode());
        result = prime * result + (holidayScheduleTypes == null ? 0 : holidayScheduleTypes.hashCode());
        // Writes the product in the other order, result * prime, which gives the same value as the
        // lines above.
        result = result * prime + (ignoreFeedCommission ? 1 : 0);
        return result;
    }

    /**
     * Builds "<InstrumentSubscriptionConfig(...)>", listing own fields first and inherited fields
     * after them.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("InstrumentSubscriptionConfig");
        sb.append("(");
        // Only this entry is skipped on null, but the comma below is written anyway. So a null
        // action yields "<InstrumentSubscriptionConfig(,needLastTick=false,...".
        if (subscribeToTicksAction != null) {
            sb.append("subscribeToTicksAction");
            sb.append("=");
            sb.append(objectToString(subscribeToTicksAction));
        }
        // The boolean entries are written every time, each with its leading comma.
        sb.append(",");
        sb.append("needLastTick");
        sb.append("=");
        sb.append(objectToString(needLastTick));
        sb.append(",");
        sb.append("needInstrumentInfo");
        sb.append("=");
        sb.append(objectToString(needInstrumentInfo));
        sb.append(",");
        sb.append("needFirstTimes");
        sb.append("=");
        sb.append(objectToString(needFirstTimes));
        sb.append(",");
        sb.append("needInstrumentStatus");
        sb.append("=");
        sb.append(objectToString(needInstrumentStatus));
        sb.append(",");
        sb.append("subscribeOnRollovers");
        sb.append("=");
        sb.append(objectToString(subscribeOnRollovers));
        sb.append(",");
        sb.append("subscribeOnSplits");
        sb.append("=");
        sb.append(objectToString(subscribeOnSplits));
        sb.append(",");
        sb.append("subscribeOnFxSentimentIndex");
        sb.append("=");
        sb.append(objectToString(subscribeOnFxSentimentIndex));
        // Each set is listed only when non-null, so its comma is written inside the check.
        if (instruments != null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        if (holidayScheduleTypes != null) {
            sb.append(",");
            sb.append("holidayScheduleTypes");
            sb.append("=");
            sb.append(objectToString(holidayScheduleTypes));
        }
        sb.append(",");
        sb.append("ignoreFeedCommission");
        sb.append("=");
        sb.append(objectToString(ignoreFeedCommission));
        // The inherited header values come from the parent's getters, and each one is appended
        // only when it is non-null.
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
     * Builds the same text as toString() while tracking a running character budget, passing the
     * remaining budget to objectToString for each value. If the result exceeds the original
     * capacity, it is cut so its total length equals that capacity.
     */
    public String toString(int capacity) {
        int originalValue = capacity;
        // A capacity of 3 or less returns an empty string, since there would be no room for
        // anything besides the "..." marker.
        if (capacity <= 3) {
            return "";
        }
        capacity += 1;
        StringBuilder sb = new StringBuilder();
        String className = "<InstrumentSubscriptionConfig(";
        sb.append(className);
        // Each fixed piece taken from the budget is a field name plus one for "=". For example,
        // "needLastTick" has 12 characters, so 13 is taken off.
        capacity -= className.length();
        if (subscribeToTicksAction != null) {
            sb.append("subscribeToTicksAction");
            sb.append("=");
            // 23 is "subscribeToTicksAction" (22 characters) plus the "=". The remaining budget
            // then goes to objectToString for the value.
            capacity -= 23;
            className = objectToString(subscribeToTicksAction, capacity);
            sb.append(className);
            capacity -= className.length();
        }
        sb.append(",");
        capacity -= 1;
        sb.append("needLastTick");
        sb.append("=");
        capacity -= 13;
        // The className variable is reused to hold each value's text, and that text's length is
        // then taken off the budget.
        className = objectToString(needLastTick, capacity);
        sb.append(className);
        capacity -= className.length();
        sb.append(",");
        capacity -= 1;
        sb.append("needInstrumentInfo");
        sb.append("=");
        capacity -= 19;
        className = objectToString(needInstrumentInfo, capacity);
        sb.append(className);
        capacity -= className.length();
        sb.append(",");
        capacity -= 1;
        sb.append("needFirstTimes");
        sb.append("=");
        capacity -= 15;
        className = objectToString(needFirstTimes, capacity);
        sb.append(className);
        capacity -= className.length();
        sb.append(",");
        capacity -= 1;
        sb.append("needInstrumentStatus");
        sb.append("=");
        capacity -= 21;
        className = objectToString(needInstrumentStatus, capacity);
        sb.append(className);
        capacity -= className.length();
        sb.append(",");
        capacity -= 1;
        sb.append("subscribeOnRollovers");
        sb.append("=");
        capacity -= 21;
        className = objectToString(subscribeOnRollovers, capacity);
        sb.append(className);
        capacity -= className.length();
        sb.append(",");
        capacity -= 1;
        sb.append("subscribeOnSplits");
        sb.append("=");
        capacity -= 18;
        className = objectToString(subscribeOnSplits, capacity);
        sb.append(className);
        capacity -= className.length();
        sb.append(",");
        capacity -= 1;
        sb.append("subscribeOnFxSentimentIndex");
        sb.append("=");
        capacity -= 28;
        className = objectToString(subscribeOnFxSentimentIndex, capacity);
        sb.append(className);
        capacity -= className.length();
        // The optional entries take their comma, name and "=" from the budget only when they are
        // actually appended, which keeps the count in line with the text built.
        if (instruments != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("instruments");
            sb.append("=");
            capacity -= 12;
            className = objectToString(instruments, capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (holidayScheduleTypes != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("holidayScheduleTypes");
            sb.append("=");
            capacity -= 21;
            className = objectToString(holidayScheduleTypes, capacity);
            sb.append(className);
            capacity -= className.length();
        }
        sb.append(",");
        capacity -= 1;
        sb.append("ignoreFeedCommission");
        sb.append("=");
        capacity -= 21;
        className = objectToString(ignoreFeedCommission, capacity);
        sb.append(className);
        capacity -= className.length();
        // The inherited values follow the same pattern. For example, 10 is "sessionId" (9
        // characters) plus the "=".
        if (getSessionId() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("sessionId");
            sb.append("=");
            capacity -= 10;
            className = objectToString(getSessionId(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            capacity -= 15;
            className = objectToString(getSynchRequestId(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("userId");
            sb.append("=");
            capacity -= 7;
            className = objectToString(getUserId(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("requestId");
            sb.append("=");
            capacity -= 10;
            className = objectToString(getRequestId(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            capacity -= 15;
            className = objectToString(getAccountLoginId(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("sourceNode");
            sb.append("=");
            capacity -= 11;
            className = objectToString(getSourceNode(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            capacity -= 18;
            className = objectToString(getSourceServiceType(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("timestamp");
            sb.append("=");
            capacity -= 10;
            className = objectToString(getTimestamp(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            capacity -= 1;
            sb.append("counter");
            sb.append("=");
            capacity -= 8;
            className = objectToString(getCounter(), capacity);
            sb.append(className);
            capacity -= className.length();
        }
        sb.append(")>");
        capacity -= 2;
        // Truncation is judged against the original capacity, not the running budget. With
        // capacity 10 and longer output, 7 characters are kept and "..." is added, giving
        // "<Instru..." of exactly 10 characters.
        if (sb.length() > originalValue) {
            sb.setLength(originalValue - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
