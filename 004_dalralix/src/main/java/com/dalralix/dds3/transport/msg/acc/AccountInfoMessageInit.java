/*
 * Holds the account settings carried by an init-style account-info message, on top of the fields
 * inherited from AccountInfoMessage: per-instrument integer maps, client settings, id sets, a
 * client list, a feed-commission map and many decimal, integer, string and boolean limits and
 * flags. Instances start with empty collections and are filled through setters, or cloned by the
 * copy constructor, which gives the copy its own maps, sets and list but shares their elements and
 * all scalar values. equals and hashCode both begin with the superclass result and then cover the
 * same fields, with decimals matched by numeric value and hashed after stripping trailing zeros,
 * so 2.50 and 2.5 agree in both. The two toString methods print the non-null fields and then the
 * inherited values through the inherited objectToString helper; the bounded one tracks a character
 * budget and cuts its result to at most maxLength characters when maxLength is above 3.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The annotation binds DirectInvocationHandlerAccountInfoMessageInit to this message type as a
 * class reference, so renaming or moving either type means updating this line as well.
 */
@DirectHandler(DirectInvocationHandlerAccountInfoMessageInit.class)
public class AccountInfoMessageInit extends AccountInfoMessage {

    /**
     * Java serialization checks this value when reading a stream back, so changing it makes
     * instances written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 111000000682695791L;

    /**
     * Collection fields start as empty containers, so a freshly built message can be filled
     * without null checks. A setter may still replace any of them with null; equals, hashCode and
     * the copy constructor each test for that case before using the value.
     */
    private Map<String, Integer> instrumentLeverage = new HashMap<String, Integer>();
    private Map<String, Integer> instrumentRatio = new HashMap<String, Integer>();
    private Map<String, String> clientSettings = new HashMap<String, String>();
    /**
     * A HashSet, so adding the same id twice leaves one entry, and iteration order, and with it
     * the order in the toString output, does not follow insertion order.
     */
    private Set<String> positionIds = new HashSet<String>();
    /**
     * The decimal fields are compared by numeric value in equals and hashed without regard to
     * scale.
     */
    private BigDecimal comVol;
    private BigDecimal comPip;
    private BigDecimal comPipPerc;
    /**
     * Primitive booleans cannot be null, so unlike the boxed fields they are compared, hashed and
     * printed without a null guard, and they default to false in a new instance.
     */
    private boolean miniFx;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    private BigDecimal mcEquityLimit;
    /**
     * Boxed Integer fields default to null; equals treats null as matching only null, so null and
     * zero are different values, and both toString methods leave a null field out entirely.
     */
    private Integer mcLeverageUse;
    private Integer weekendLeverage;
    private boolean useExternal;
    private Integer maxGroups;
    private Integer maxOrders;
    private Integer mcMode;
    private Integer marginMode;
    private Integer executionMode;
    /**
     * A list, so unlike the id sets it keeps duplicates and its order matters: two messages with
     * the same clients in a different order are unequal and normally hash differently.
     */
    private List<ClientInfoMessage> clients = new ArrayList<ClientInfoMessage>();
    /**
     * Stored apart from clients; nothing in this class ties the ids in this set to the entries of
     * the clients list, so code that needs them to agree must update both.
     */
    private Set<String> clientIds = new HashSet<String>();
    private BigDecimal fxcmAccountReset;
    private Integer executorType;
    private Integer wlPartnerId;
    private Integer feedCommissionMapId;
    /**
     * Values are FeedCommission objects, which the copy constructor shares between the two
     * messages rather than cloning.
     */
    private Map<String, FeedCommission> feedCommissionMap = new HashMap<String, FeedCommission>();
    private String wlTimes;
    private String orderGroupIdPrefix;
    private boolean contest;
    private boolean locked;
    private boolean mergeDenied;
    private String marginExt;
    private Integer expMapId;
    private Integer baseCcyRnd;
    private String sessionId;
    private BigDecimal maxNop;
    private Integer maxNopPercent;
    private BigDecimal riskBucketMultiplier;

    /**
     * Leaves each collection field as its empty default, each other object field null and each
     * boolean false; the implicit super() call sets up the inherited state.
     */
    public AccountInfoMessageInit() {

    }

    /**
     * Copies the source field by field into new containers: maps and sets are rebuilt entry by
     * entry and the client list is copied, but keys, values and list elements stay shared with the
     * source. The source must not be null, since its fields are read directly, and it is handed to
     * the superclass constructor first so the inherited part is copied before this class's fields.
     */
    public AccountInfoMessageInit(AccountInfoMessageInit object) {
        super(object);

        // When a source collection is null the null is not carried over; the target keeps the
        // empty container from its field initializer instead.
        if (object.instrumentLeverage != null) {
            this.instrumentLeverage = new HashMap<String, Integer>();
            this.instrumentLeverage.putAll(object.instrumentLeverage);
        }
        if (object.instrumentRatio != null) {
            this.instrumentRatio = new HashMap<String, Integer>();
            this.instrumentRatio.putAll(object.instrumentRatio);
        }
        if (object.clientSettings != null) {
            this.clientSettings = new HashMap<String, String>();
            this.clientSettings.putAll(object.clientSettings);
        }
        if (object.positionIds != null) {
            this.positionIds = new HashSet<String>();
            this.positionIds.addAll(object.positionIds);
        }

        // BigDecimal, Integer and String values are immutable, so copying the references is enough
        // to keep the two messages from changing each other through these fields.
        this.comVol = object.comVol;
        this.comPip = object.comPip;
        this.comPipPerc = object.comPipPerc;
        this.miniFx = object.miniFx;
        this.minAmount = object.minAmount;
        this.maxAmount = object.maxAmount;
        this.mcEquityLimit = object.mcEquityLimit;
        this.mcLeverageUse = object.mcLeverageUse;
        this.weekendLeverage = object.weekendLeverage;
        this.useExternal = object.useExternal;
        this.maxGroups = object.maxGroups;
        this.maxOrders = object.maxOrders;
        this.mcMode = object.mcMode;
        this.marginMode = object.marginMode;
        this.executionMode = object.executionMode;

        // The ArrayList copy constructor yields a new list holding the same ClientInfoMessage
        // instances in the same order. Adding or removing entries on one message does not affect
        // the other, but changing a client object through one message shows in both.
        if (object.clients != null) {
            this.clients = new ArrayList<ClientInfoMessage>(object.clients);
        }
        // A new HashSet keeps the copy's id set separate, so ids added to one message later do not
        // appear in the other.
        if (object.clientIds != null) {
            this.clientIds = new HashSet<String>();
            this.clientIds.addAll(object.clientIds);
        }

        this.fxcmAccountReset = object.fxcmAccountReset;
        this.executorType = object.executorType;
        this.wlPartnerId = object.wlPartnerId;
        this.feedCommissionMapId = object.feedCommissionMapId;

        // putAll copies the mappings only; each FeedCommission value remains one object referenced
        // by both messages.
        if (object.feedCommissionMap != null) {
            this.feedCommissionMap = new HashMap<String, FeedCommission>();
            this.feedCommissionMap.putAll(object.feedCommissionMap);
        }

        this.wlTimes = object.wlTimes;
        this.orderGroupIdPrefix = object.orderGroupIdPrefix;
        this.contest = object.contest;
        this.locked = object.locked;
        this.mergeDenied = object.mergeDenied;
        this.marginExt = object.marginExt;
        this.expMapId = object.expMapId;
        this.baseCcyRnd = object.baseCcyRnd;
        this.sessionId = object.sessionId;
        this.maxNop = object.maxNop;
        this.maxNopPercent = object.maxNopPercent;
        this.riskBucketMultiplier = object.riskBucketMultiplier;
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes alter this message and its
     * equals and hashCode results; a message used as a key in a hash-based collection should not
     * be changed this way.
     */
    public Map<String, Integer> getInstrumentLeverage() {
        return instrumentLeverage;
    }

    /**
     * Stores the given reference as is, without copying; null is accepted, and the caller can keep
     * changing the map afterwards with the changes visible here.
     */
    public void setInstrumentLeverage(Map<String, Integer> instrumentLeverage) {
        this.instrumentLeverage = instrumentLeverage;
    }

    public Map<String, Integer> getInstrumentRatio() {
        return instrumentRatio;
    }

    public void setInstrumentRatio(Map<String, Integer> instrumentRatio) {
        this.instrumentRatio = instrumentRatio;
    }

    public Map<String, String> getClientSettings() {
        return clientSettings;
    }

    public void setClientSettings(Map<String, String> clientSettings) {
        this.clientSettings = clientSettings;
    }

    /**
     * Returns the live set; ids added through it become part of this message and of its equality
     * and hash.
     */
    public Set<String> getPositionIds() {
        return positionIds;
    }

    public void setPositionIds(Set<String> positionIds) {
        this.positionIds = positionIds;
    }

    /**
     * The decimal comes back with whatever scale was set; only this class's equals and hashCode
     * ignore scale, so code comparing two returned values itself should use compareTo rather than
     * BigDecimal.equals.
     */
    public BigDecimal getComVol() {
        return comVol;
    }

    public void setComVol(BigDecimal comVol) {
        this.comVol = comVol;
    }

    public BigDecimal getComPip() {
        return comPip;
    }

    public void setComPip(BigDecimal comPip) {
        this.comPip = comPip;
    }

    public BigDecimal getComPipPerc() {
        return comPipPerc;
    }

    public void setComPipPerc(BigDecimal comPipPerc) {
        this.comPipPerc = comPipPerc;
    }

    public boolean isMiniFx() {
        return miniFx;
    }

    public void setMiniFx(boolean miniFx) {
        this.miniFx = miniFx;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public BigDecimal getMcEquityLimit() {
        return mcEquityLimit;
    }

    public void setMcEquityLimit(BigDecimal mcEquityLimit) {
        this.mcEquityLimit = mcEquityLimit;
    }

    /**
     * May return null when the value was never set; callers unboxing it into an int must check
     * first.
     */
    public Integer getMcLeverageUse() {
        return mcLeverageUse;
    }

    public void setMcLeverageUse(Integer mcLeverageUse) {
        this.mcLeverageUse = mcLeverageUse;
    }

    public Integer getWeekendLeverage() {
        return weekendLeverage;
    }

    public void setWeekendLeverage(Integer weekendLeverage) {
        this.weekendLeverage = weekendLeverage;
    }

    public boolean isUseExternal() {
        return useExternal;
    }

    public void setUseExternal(boolean useExternal) {
        this.useExternal = useExternal;
    }

    public Integer getMaxGroups() {
        return maxGroups;
    }

    public void setMaxGroups(Integer maxGroups) {
        this.maxGroups = maxGroups;
    }

    public Integer getMaxOrders() {
        return maxOrders;
    }

    public void setMaxOrders(Integer maxOrders) {
        this.maxOrders = maxOrders;
    }

    public Integer getMcMode() {
        return mcMode;
    }

    public void setMcMode(Integer mcMode) {
        this.mcMode = mcMode;
    }

    public Integer getMarginMode() {
        return marginMode;
    }

    public void setMarginMode(Integer marginMode) {
        this.marginMode = marginMode;
    }

    public Integer getExecutionMode() {
        return executionMode;
    }

    public void setExecutionMode(Integer executionMode) {
        this.executionMode = executionMode;
    }

    /**
     * Returns the live list; adding or removing clients through it changes this message directly,
     * including its hash.
     */
    public List<ClientInfoMessage> getClients() {
        return clients;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this message.
     */
    public void setClients(List<ClientInfoMessage> clients) {
        this.clients = clients;
    }

    public Set<String> getClientIds() {
        return clientIds;
    }

    public void setClientIds(Set<String> clientIds) {
        this.clientIds = clientIds;
    }

    public BigDecimal getFxcmAccountReset() {
        return fxcmAccountReset;
    }

    public void setFxcmAccountReset(BigDecimal fxcmAccountReset) {
        this.fxcmAccountReset = fxcmAccountReset;
    }

    public Integer getExecutorType() {
        return executorType;
    }

    public void setExecutorType(Integer executorType) {
        this.executorType = executorType;
    }

    public Integer getWlPartnerId() {
        return wlPartnerId;
    }

    public void setWlPartnerId(Integer wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    public Integer getFeedCommissionMapId() {
        return feedCommissionMapId;
    }

    public void setFeedCommissionMapId(Integer feedCommissionMapId) {
        this.feedCommissionMapId = feedCommissionMapId;
    }

    public Map<String, FeedCommission> getFeedCommissionMap() {
        return feedCommissionMap;
    }

    /**
     * Stores the reference without copying; both the map and its FeedCommission values remain
     * shared with the caller.
     */
    public void setFeedCommissionMap(Map<String, FeedCommission> feedCommissionMap) {
        this.feedCommissionMap = feedCommissionMap;
    }

    public String getWlTimes() {
        return wlTimes;
    }

    public void setWlTimes(String wlTimes) {
        this.wlTimes = wlTimes;
    }

    public String getOrderGroupIdPrefix() {
        return orderGroupIdPrefix;
    }

    public void setOrderGroupIdPrefix(String orderGroupIdPrefix) {
        this.orderGroupIdPrefix = orderGroupIdPrefix;
    }

    public boolean isContest() {
        return contest;
    }

    public void setContest(boolean contest) {
        this.contest = contest;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isMergeDenied() {
        return mergeDenied;
    }

    public void setMergeDenied(boolean mergeDenied) {
        this.mergeDenied = mergeDenied;
    }

    public String getMarginExt() {
        return marginExt;
    }

    public void setMarginExt(String marginExt) {
        this.marginExt = marginExt;
    }

    public Integer getExpMapId() {
        return expMapId;
    }

    public void setExpMapId(Integer expMapId) {
        this.expMapId = expMapId;
    }

    public Integer getBaseCcyRnd() {
        return baseCcyRnd;
    }

    public void setBaseCcyRnd(Integer baseCcyRnd) {
        this.baseCcyRnd = baseCcyRnd;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public BigDecimal getMaxNop() {
        return maxNop;
    }

    public void setMaxNop(BigDecimal maxNop) {
        this.maxNop = maxNop;
    }

    public Integer getMaxNopPercent() {
        return maxNopPercent;
    }

    public void setMaxNopPercent(Integer maxNopPercent) {
        this.maxNopPercent = maxNopPercent;
    }

    public BigDecimal getRiskBucketMultiplier() {
        return riskBucketMultiplier;
    }

    /**
     * The stored decimal keeps the scale it was given; equals and hashCode treat 1.5 and 1.50 as
     * the same value even though the stored objects differ.
     */
    public void setRiskBucketMultiplier(BigDecimal riskBucketMultiplier) {
        this.riskBucketMultiplier = riskBucketMultiplier;
    }

    /**
     * Checks identity, then type, then the superclass comparison, and then this class's fields one
     * by one, returning false at the first mismatch. The instanceof test also accepts instances of
     * subclasses of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof is false for null, so equals(null) returns false here before the cast is
        // reached.
        if (!(o instanceof AccountInfoMessageInit))
            return false;
        // The superclass comparison runs before the field checks, so any inherited difference
        // makes the messages unequal regardless of the fields below.
        if (!super.equals(o))
            return false;

        AccountInfoMessageInit that = (AccountInfoMessageInit) o;

        // Collection and boxed fields use one null-aware pattern: two nulls match, a single null
        // fails, and otherwise the value's own equals decides. For the hash maps and sets this
        // means the same entries, in any order.
        if (instrumentLeverage != null ? !instrumentLeverage.equals(that.instrumentLeverage)
                : that.instrumentLeverage != null)
            return false;
        if (instrumentRatio != null ? !instrumentRatio.equals(that.instrumentRatio) : that.instrumentRatio != null)
            return false;
        if (clientSettings != null ? !clientSettings.equals(that.clientSettings) : that.clientSettings != null)
            return false;
        if (positionIds != null ? !positionIds.equals(that.positionIds) : that.positionIds != null)
            return false;

        // Decimals use compareTo in place of equals. Example: comVol 0.50 against 0.5 gives
        // compareTo 0, so the check passes, where BigDecimal.equals would reject them because
        // their scales, 2 and 1, differ. The explicit null test on the other side keeps compareTo
        // from being called with null.
        if (comVol != null ? (that.comVol == null || comVol.compareTo(that.comVol) != 0) : that.comVol != null)
            return false;
        if (comPip != null ? (that.comPip == null || comPip.compareTo(that.comPip) != 0) : that.comPip != null)
            return false;
        if (comPipPerc != null ? (that.comPipPerc == null || comPipPerc.compareTo(that.comPipPerc) != 0) : that.comPipPerc != null)
            return false;

        // Booleans are compared directly with != because primitives have no null case.
        if (miniFx != that.miniFx)
            return false;
        if (minAmount != null ? (that.minAmount == null || minAmount.compareTo(that.minAmount) != 0) : that.minAmount != null)
            return false;
        if (maxAmount != null ? (that.maxAmount == null || maxAmount.compareTo(that.maxAmount) != 0) : that.maxAmount != null)
            return false;
        if (mcEquityLimit != null ? (that.mcEquityLimit == null || mcEquityLimit.compareTo(that.mcEquityLimit) != 0)
                : that.mcEquityLimit != null)
            return false;

        if (mcLeverageUse != null ? !mcLeverageUse.equals(that.mcLeverageUse) : that.mcLeverageUse != null)
            return false;
        if (weekendLeverage != null ? !weekendLeverage.equals(that.weekendLeverage) : that.weekendLeverage != null)
            return false;
        if (useExternal != that.useExternal)
            return false;
        if (maxGroups != null ? !maxGroups.equals(that.maxGroups) : that.maxGroups != null)
            return false;
        if (maxOrders != null ? !maxOrders.equals(that.maxOrders) : that.maxOrders != null)
            return false;
        if (mcMode != null ? !mcMode.equals(that.mcMode) : that.mcMode != null)
            return false;
        if (marginMode != null ? !marginMode.equals(that.marginMode) : that.marginMode != null)
            return false;
        if (executionMode != null ? !executionMode.equals(that.executionMode) : that.executionMode != null)
            return false;
        // List equality walks both lists in step, so the same clients in a different order make
        // the messages unequal.
        if (clients != null ? !clients.equals(that.clients) : that.clients != null)
            return false;
        // Set equality ignores order: clientIds {a, b} and {b, a} match here.
        if (clientIds != null ? !clientIds.equals(that.clientIds) : that.clientIds != null)
            return false;

        if (fxcmAccountReset != null ? (that.fxcmAccountReset == null || fxcmAccountReset.compareTo(
                that.fxcmAccountReset) != 0) : that.fxcmAccountReset != null)
            return false;

        if (executorType != null ? !executorType.equals(that.executorType) : that.executorType != null)
            return false;
        if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null)
            return false;
        if (feedCommissionMapId != null ? !feedCommissionMapId.equals(that.feedCommissionMapId)
                : that.feedCommissionMapId != null)
            return false;
        if (feedCommissionMap != null ? !feedCommissionMap.equals(that.feedCommissionMap)
                : that.feedCommissionMap != null)
            return false;
        if (wlTimes != null ? !wlTimes.equals(that.wlTimes) : that.wlTimes != null)
            return false;
        if (orderGroupIdPrefix != null ? !orderGroupIdPrefix.equals(that.orderGroupIdPrefix)
                : that.orderGroupIdPrefix != null)
            return false;

        if (contest != that.contest)
            return false;
        if (locked != that.locked)
            return false;
        if (mergeDenied != that.mergeDenied)
            return false;
        if (marginExt != null ? !marginExt.equals(that.marginExt) : that.marginExt != null)
            return false;
        if (expMapId != null ? !expMapId.equals(that.expMapId) : that.expMapId != null)
            return false;
        if (baseCcyRnd != null ? !baseCcyRnd.equals(that.baseCcyRnd) : that.baseCcyRnd != null)
            return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;
        if (maxNop != null ? (that.maxNop == null || maxNop.compareTo(that.maxNop) != 0) : that.maxNop != null)
            return false;
        if (maxNopPercent != null ? !maxNopPercent.equals(that.maxNopPercent) : that.maxNopPercent != null)
            return false;
        if (riskBucketMultiplier != null ? (that.riskBucketMultiplier == null || riskBucketMultiplier
                .compareTo(that.riskBucketMultiplier) != 0) : that.riskBucketMultiplier != null)
            return false;

        // Reached only after each field above has matched.
        return true;
    }

    /**
     * This is the usual 31-multiplier fold, starting from the superclass hash. Each step computes
     * result = 31 * result + h, where h is the field's hashCode (a decimal's taken without trailing
     * zeros), 0 for null, or 1 or 0 for a boolean. With a super hash of 7 and a null
     * instrumentLeverage, the first step gives 31 * 7 + 0 = 217. Integer overflow wraps silently,
     * as int arithmetic always does.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from super.hashCode() keeps the inherited fields in the hash, mirroring the
        // super.equals call in equals.
        int result = super.hashCode();
        result = prime * result + (instrumentLeverage != null ? instrumentLeverage.hashCode() : 0);
        result = prime * result + (instrumentRatio != null ? instrumentRatio.hashCode() : 0);
        result = prime * result + (clientSettings != null ? clientSettings.hashCode() : 0);
        result = prime * result + (positionIds != null ? positionIds.hashCode() : 0);
        // stripTrailingZeros turns 1.50 (unscaled 150, scale 2) and 1.5 (unscaled 15, scale 1)
        // into the same value, so their hashes agree just as compareTo treats them as equal in
        // equals.
        result = prime * result + (comVol != null ? (comVol.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + (comPip != null ? (comPip.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + (comPipPerc != null ? (comPipPerc.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + (miniFx ? 1 : 0);
        result = prime * result + (minAmount != null ? (minAmount.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + (maxAmount != null ? (maxAmount.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + (mcEquityLimit != null ? (mcEquityLimit.stripTrailingZeros().hashCode()) : 0);

        result = prime * result + (mcLeverageUse != null ? mcLeverageUse.hashCode() : 0);
        result = prime * result + (weekendLeverage != null ? weekendLeverage.hashCode() : 0);
        result = prime * result + (useExternal ? 1 : 0);
        result = prime * result + (maxGroups != null ? maxGroups.hashCode() : 0);
        result = prime * result + (maxOrders != null ? maxOrders.hashCode() : 0);
        result = prime * result + (mcMode != null ? mcMode.hashCode() : 0);
        result = prime * result + (marginMode != null ? marginMode.hashCode() : 0);
        result = prime * result + (executionMode != null ? executionMode.hashCode() : 0);
        // A list hash depends on element order, which matches the order-sensitive list comparison
        // in equals.
        result = prime * result + (clients != null ? clients.hashCode() : 0);
        result = prime * result + (clientIds != null ? clientIds.hashCode() : 0);
        result = prime * result + (fxcmAccountReset != null ? (fxcmAccountReset.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + (executorType != null ? executorType.hashCode() : 0);
        result = prime * result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);
        result = prime * result + (feedCommissionMapId != null ? feedCommissionMapId.hashCode() : 0);
        result = prime * result + (feedCommissionMap != null ? feedCommissionMap.hashCode() : 0);
        result = prime * result + (wlTimes != null ? wlTimes.hashCode() : 0);
        result = prime * result + (orderGroupIdPrefix != null ? orderGroupIdPrefix.hashCode() : 0);
        result = prime * result + (contest ? 1 : 0);
        result = prime * result + (locked ? 1 : 0);
        result = prime * result + (mergeDenied ? 1 : 0);
        result = prime * result + (marginExt != null ? marginExt.hashCode() : 0);
        result = prime * result + (expMapId != null ? expMapId.hashCode() : 0);
        result = prime * result + (baseCcyRnd != null ? baseCcyRnd.hashCode() : 0);
        result = prime * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = prime * result + (maxNop != null ? (maxNop.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + (maxNopPercent != null ? maxNopPercent.hashCode() : 0);
        result = prime * result + (riskBucketMultiplier != null ? (riskBucketMultiplier.stripTrailingZeros().hashCode()) : 0);

        // Any change to the fields compared in equals needs the same change here, or equal
        // messages could hash differently.
        return result;
    }

    /**
     * Builds one line of the form <AccountInfoMessageInit(name=value,...)>, with this class's
     * fields first and the inherited values after them. Boxed, decimal, string and collection
     * fields appear only when non-null; boolean fields are written unconditionally. Each value is
     * formatted by the inherited objectToString helper.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountInfoMessageInit(");

        // clientSettings is the first entry and is written without a leading comma; each later
        // entry starts with its own comma.
        if (clientSettings != null) {
            sb.append("clientSettings");
            sb.append("=");
            sb.append(objectToString(clientSettings));
        }
        if (positionIds != null) {
            sb.append(",");
            sb.append("positionIds");
            sb.append("=");
            sb.append(objectToString(positionIds));
        }
        if (comVol != null) {
            sb.append(",");
            sb.append("comVol");
            sb.append("=");
            sb.append(objectToString(comVol));
        }
        if (comPip != null) {
            sb.append(",");
            sb.append("comPip");
            sb.append("=");
            sb.append(objectToString(comPip));
        }
        if (comPipPerc != null) {
            sb.append(",");
            sb.append("comPipPerc");
            sb.append("=");
            sb.append(objectToString(comPipPerc));
        }
        // miniFx has no null guard because it is a primitive; it is written in each output,
        // whether true or false.
        sb.append(",");
        sb.append("miniFx");
        sb.append("=");
        sb.append(objectToString(miniFx));
        if (minAmount != null) {
            sb.append(",");
            sb.append("minAmount");
            sb.append("=");
            sb.append(objectToString(minAmount));
        }
        if (maxAmount != null) {
            sb.append(",");
            sb.append("maxAmount");
            sb.append("=");
            sb.append(objectToString(maxAmount));
        }
        if (mcEquityLimit != null) {
            sb.append(",");
            sb.append("mcEquityLimit");
            sb.append("=");
            sb.append(objectToString(mcEquityLimit));
        }
        if (mcLeverageUse != null) {
            sb.append(",");
            sb.append("mcLeverageUse");
            sb.append("=");
            sb.append(objectToString(mcLeverageUse));
        }
        if (weekendLeverage != null) {
            sb.append(",");
            sb.append("weekendLeverage");
            sb.append("=");
            sb.append(objectToString(weekendLeverage));
        }
        // useExternal is likewise a primitive and is written unconditionally between the boxed
        // limits.
        sb.append(",");
        sb.append("useExternal");
        sb.append("=");
        sb.append(objectToString(useExternal));
        if (maxGroups != null) {
            sb.append(",");
            sb.append("maxGroups");
            sb.append("=");
            sb.append(objectToString(maxGroups));
        }
        if (maxOrders != null) {
            sb.append(",");
            sb.append("maxOrders");
            sb.append("=");
            sb.append(objectToString(maxOrders));
        }
        if (mcMode != null) {
            sb.append(",");
            sb.append("mcMode");
            sb.append("=");
            sb.append(objectToString(mcMode));
        }
        if (marginMode != null) {
            sb.append(",");
            sb.append("marginMode");
            sb.append("=");
            sb.append(objectToString(marginMode));
        }
        if (executionMode != null) {
            sb.append(",");
            sb.append("executionMode");
            sb.append("=");
            sb.append(objectToString(executionMode));
        }
        if (clients != null) {
            sb.append(",");
            sb.append("clients");
            sb.append("=");
            sb.append(objectToString(clients));
        }
        if (clientIds != null) {
            sb.append(",");
            sb.append("clientIds");
            sb.append("=");
            sb.append(objectToString(clientIds));
        }
        if (fxcmAccountReset != null) {
            sb.append(",");
            sb.append("fxcmAccountReset");
            sb.append("=");
            sb.append(objectToString(fxcmAccountReset));
        }
        if (executorType != null) {
            sb.append(",");
            sb.append("executorType");
            sb.append("=");
            sb.append(objectToString(executorType));
        }
        if (wlPartnerId != null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(wlPartnerId));
        }
        if (feedCommissionMapId != null) {
            sb.append(",");
            sb.append("feedCommissionMapId");
            sb.append("=");
            sb.append(objectToString(feedCommissionMapId));
        }
        if (feedCommissionMap != null) {
            sb.append(",");
            sb.append("feedCommissionMap");
            sb.append("=");
            sb.append(objectToString(feedCommissionMap));
        }
        if (wlTimes != null) {
            sb.append(",");
            sb.append("wlTimes");
            sb.append("=");
            sb.append(objectToString(wlTimes));
        }
        if (orderGroupIdPrefix != null) {
            sb.append(",");
            sb.append("orderGroupIdPrefix");
            sb.append("=");
            sb.append(objectToString(orderGroupIdPrefix));
        }
        // The three boolean flags are written back to back without guards, each with its own
        // comma.
        sb.append(",");
        sb.append("contest");
        sb.append("=");
        sb.append(objectToString(contest));
        sb.append(",");
        sb.append("locked");
        sb.append("=");
        sb.append(objectToString(locked));
        sb.append(",");
        sb.append("mergeDenied");
        sb.append("=");
        sb.append(objectToString(mergeDenied));

        if (expMapId != null) {
            sb.append(",");
            sb.append("expMapId");
            sb.append("=");
            sb.append(objectToString(expMapId));
        }
        if (baseCcyRnd != null) {
            sb.append(",");
            sb.append("baseCcyRnd");
            sb.append("=");
            sb.append(objectToString(baseCcyRnd));
        }
        if (sessionId != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(sessionId));
        }
        if (maxNop != null) {
            sb.append(",");
            sb.append("maxNop");
            sb.append("=");
            sb.append(objectToString(maxNop));
        }
        if (maxNopPercent != null) {
            sb.append(",");
            sb.append("maxNopPercent");
            sb.append("=");
            sb.append(objectToString(maxNopPercent));
        }
        if (riskBucketMultiplier != null) {
            sb.append(",");
            sb.append("riskBucketMultiplier");
            sb.append("=");
            sb.append(objectToString(riskBucketMultiplier));
        }
        // From here on the values come from inherited getters rather than from fields of this
        // class, so which of them appear depends on the superclass state.
        if (getBalance() != null) {
            sb.append(",");
            sb.append("balance");
            sb.append("=");
            sb.append(objectToString(getBalance()));
        }
        if (getCurrency() != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(getCurrency()));
        }
        if (getEquity() != null) {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(objectToString(getEquity()));
        }
        if (getBaseEquity() != null) {
            sb.append(",");
            sb.append("baseEquity");
            sb.append("=");
            sb.append(objectToString(getBaseEquity()));
        }
        if (getUsableMargin() != null) {
            sb.append(",");
            sb.append("usableMargin");
            sb.append("=");
            sb.append(objectToString(getUsableMargin()));
        }
        if (getLeverage() != null) {
            sb.append(",");
            sb.append("leverage");
            sb.append("=");
            sb.append(objectToString(getLeverage()));
        }
        // isGlobal is a boolean accessor, so the global entry is written without a null check.
        sb.append(",");
        sb.append("global");
        sb.append("=");
        sb.append(objectToString(isGlobal()));
        if (getState() != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(getState()));
        }
        sb.append(",");
        sb.append("onQuote");
        sb.append("=");
        sb.append(objectToString(isOnQuote()));
        sb.append(",");
        sb.append("executor");
        sb.append("=");
        sb.append(objectToString(isExecutor()));
        sb.append(",");
        sb.append("noMc");
        sb.append("=");
        sb.append(objectToString(isNoMc()));
        if (getAccountHash() != null) {
            sb.append(",");
            sb.append("accountHash");
            sb.append("=");
            sb.append(objectToString(getAccountHash()));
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
        // The closing ")>" matches the "<AccountInfoMessageInit(" prefix written at the start.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same layout as toString(), but passes a running character budget to each
     * objectToString call and, at the end, trims the whole text to maxLength if it is still too
     * long. The budget only guides the helper; the final length check is what caps the result.
     */
    @Override
    public String toString(int maxLength) {
        int remainsLength = maxLength;
        // Three characters or fewer cannot hold the "..." appended on truncation, so an empty
        // string is returned. This early exit also ensures maxLength - 3 is at least 1 in the
        // final setLength call.
        if (remainsLength <= 3)
            return "";
        // The budget starts one above maxLength. With maxLength 100 it starts at 101, and the
        // 24-character prefix below brings it down to 77.
        remainsLength += 1;
        StringBuilder sb = new StringBuilder();
        String returnValue;
        {
            String temp = "<AccountInfoMessageInit(";
            sb.append(temp);
            // temp.length() is 24 for this prefix, the opening angle bracket, the 22-letter class
            // name and the parenthesis.
            remainsLength -= temp.length();
        }

        // each value gets the budget left after its separator, name and '='
        if (clientSettings != null) {
            sb.append("clientSettings");
            sb.append("=");
            // 15 is the length of "clientSettings=": the 14-letter name plus the '='. With the
            // budget at 77 after the prefix, the clientSettings value is offered 62 characters.
            // Each later constant follows the same rule, name length plus one, with the comma
            // taken off by its own decrement; renaming a label means changing its constant too.
            remainsLength -= 15;
            returnValue = objectToString(clientSettings, remainsLength);
            sb.append(returnValue);
            // The length actually returned, not the budget offered, is deducted, so later fields
            // get whatever this value did not use.
            remainsLength -= returnValue.length();
        }
        if (positionIds != null) {
            sb.append(",");
            // The separate decrement accounts for the comma, keeping the constant below equal to
            // the name length plus one.
            remainsLength--;
            sb.append("positionIds");
            sb.append("=");
            // 12 covers "positionIds=": 11 letters of the name and one for '='.
            remainsLength -= 12;
            returnValue = objectToString(positionIds, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (comVol != null) {
            sb.append(",");
            remainsLength--;
            sb.append("comVol");
            sb.append("=");
            remainsLength -= 7;
            returnValue = objectToString(comVol, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (comPip != null) {
            sb.append(",");
            remainsLength--;
            sb.append("comPip");
            sb.append("=");
            remainsLength -= 7;
            returnValue = objectToString(comPip, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (comPipPerc != null) {
            sb.append(",");
            remainsLength--;
            sb.append("comPipPerc");
            sb.append("=");
            remainsLength -= 11;
            returnValue = objectToString(comPipPerc, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        // miniFx is written unconditionally; 7 covers "miniFx=", six letters plus the '='.
        sb.append(",");
        remainsLength--;
        sb.append("miniFx");
        sb.append("=");
        remainsLength -= 7;
        returnValue = objectToString(miniFx, remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        if (minAmount != null) {
            sb.append(",");
            remainsLength--;
            sb.append("minAmount");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(minAmount, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (maxAmount != null) {
            sb.append(",");
            remainsLength--;
            sb.append("maxAmount");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(maxAmount, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (mcEquityLimit != null) {
            sb.append(",");
            remainsLength--;
            sb.append("mcEquityLimit");
            sb.append("=");
            // 14 covers "mcEquityLimit=": 13 letters plus the '='.
            remainsLength -= 14;
            returnValue = objectToString(mcEquityLimit, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (mcLeverageUse != null) {
            sb.append(",");
            remainsLength--;
            sb.append("mcLeverageUse");
            sb.append("=");
            remainsLength -= 14;
            returnValue = objectToString(mcLeverageUse, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (weekendLeverage != null) {
            sb.append(",");
            remainsLength--;
            sb.append("weekendLeverage");
            sb.append("=");
            remainsLength -= 16;
            returnValue = objectToString(weekendLeverage, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        // useExternal is written without a guard; 12 covers its 11-letter name and the '='.
        sb.append(",");
        remainsLength--;
        sb.append("useExternal");
        sb.append("=");
        remainsLength -= 12;
        returnValue = objectToString(useExternal, remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        if (maxGroups != null) {
            sb.append(",");
            remainsLength--;
            sb.append("maxGroups");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(maxGroups, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (maxOrders != null) {
            sb.append(",");
            remainsLength--;
            sb.append("maxOrders");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(maxOrders, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (mcMode != null) {
            sb.append(",");
            remainsLength--;
            sb.append("mcMode");
            sb.append("=");
            remainsLength -= 7;
            returnValue = objectToString(mcMode, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (marginMode != null) {
            sb.append(",");
            remainsLength--;
            sb.append("marginMode");
            sb.append("=");
            remainsLength -= 11;
            returnValue = objectToString(marginMode, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (executionMode != null) {
            sb.append(",");
            remainsLength--;
            sb.append("executionMode");
            sb.append("=");
            remainsLength -= 14;
            returnValue = objectToString(executionMode, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        // The client list is offered the remaining budget as a whole; how the helper shortens a
        // long list is decided inside objectToString.
        if (clients != null) {
            sb.append(",");
            remainsLength--;
            sb.append("clients");
            sb.append("=");
            remainsLength -= 8;
            returnValue = objectToString(clients, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (clientIds != null) {
            sb.append(",");
            remainsLength--;
            sb.append("clientIds");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(clientIds, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (fxcmAccountReset != null) {
            sb.append(",");
            remainsLength--;
            sb.append("fxcmAccountReset");
            sb.append("=");
            // 17 covers the 16-letter field name plus the '='.
            remainsLength -= 17;
            returnValue = objectToString(fxcmAccountReset, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (executorType != null) {
            sb.append(",");
            remainsLength--;
            sb.append("executorType");
            sb.append("=");
            remainsLength -= 13;
            returnValue = objectToString(executorType, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (wlPartnerId != null) {
            sb.append(",");
            remainsLength--;
            sb.append("wlPartnerId");
            sb.append("=");
            remainsLength -= 12;
            returnValue = objectToString(wlPartnerId, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (feedCommissionMapId != null) {
            sb.append(",");
            remainsLength--;
            sb.append("feedCommissionMapId");
            sb.append("=");
            // 20 covers "feedCommissionMapId=": 19 letters plus the '='.
            remainsLength -= 20;
            returnValue = objectToString(feedCommissionMapId, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (feedCommissionMap != null) {
            sb.append(",");
            remainsLength--;
            sb.append("feedCommissionMap");
            sb.append("=");
            remainsLength -= 18;
            returnValue = objectToString(feedCommissionMap, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (wlTimes != null) {
            sb.append(",");
            remainsLength--;
            sb.append("wlTimes");
            sb.append("=");
            remainsLength -= 8;
            returnValue = objectToString(wlTimes, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (orderGroupIdPrefix != null) {
            sb.append(",");
            remainsLength--;
            sb.append("orderGroupIdPrefix");
            sb.append("=");
            remainsLength -= 19;
            returnValue = objectToString(orderGroupIdPrefix, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        // The three boolean flags are again written unconditionally, each deducting its comma and
        // then its name length plus one.
        sb.append(",");
        remainsLength--;
        sb.append("contest");
        sb.append("=");
        remainsLength -= 8;
        returnValue = objectToString(contest, remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        sb.append(",");
        remainsLength--;
        sb.append("locked");
        sb.append("=");
        remainsLength -= 7;
        returnValue = objectToString(locked, remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        sb.append(",");
        remainsLength--;
        sb.append("mergeDenied");
        sb.append("=");
        remainsLength -= 12;
        returnValue = objectToString(mergeDenied, remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();

        if (expMapId != null) {
            sb.append(",");
            remainsLength--;
            sb.append("expMapId");
            sb.append("=");
            remainsLength -= 9;
            returnValue = objectToString(expMapId, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (baseCcyRnd != null) {
            sb.append(",");
            remainsLength--;
            sb.append("baseCcyRnd");
            sb.append("=");
            remainsLength -= 11;
            returnValue = objectToString(baseCcyRnd, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (sessionId != null) {
            sb.append(",");
            remainsLength--;
            sb.append("sessionId");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(sessionId, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (maxNop != null) {
            sb.append(",");
            remainsLength--;
            sb.append("maxNop");
            sb.append("=");
            remainsLength -= 7;
            returnValue = objectToString(maxNop, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (maxNopPercent != null) {
            sb.append(",");
            remainsLength--;
            sb.append("maxNopPercent");
            sb.append("=");
            remainsLength -= 14;
            returnValue = objectToString(maxNopPercent, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (riskBucketMultiplier != null) {
            sb.append(",");
            remainsLength--;
            sb.append("riskBucketMultiplier");
            sb.append("=");
            // 21 covers "riskBucketMultiplier=": 20 letters plus the '='.
            remainsLength -= 21;
            returnValue = objectToString(riskBucketMultiplier, remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        // Inherited values follow in the same order as in toString(), each read through its getter
        // for both the null check and the formatting call.
        if (getBalance() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("balance");
            sb.append("=");
            remainsLength -= 8;
            returnValue = objectToString(getBalance(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getCurrency() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("currency");
            sb.append("=");
            remainsLength -= 9;
            returnValue = objectToString(getCurrency(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getEquity() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("equity");
            sb.append("=");
            remainsLength -= 7;
            returnValue = objectToString(getEquity(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getBaseEquity() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("baseEquity");
            sb.append("=");
            remainsLength -= 11;
            returnValue = objectToString(getBaseEquity(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getUsableMargin() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("usableMargin");
            sb.append("=");
            remainsLength -= 13;
            returnValue = objectToString(getUsableMargin(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getLeverage() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("leverage");
            sb.append("=");
            remainsLength -= 9;
            returnValue = objectToString(getLeverage(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        // global is a boolean and is written without a guard; 7 covers "global=".
        sb.append(",");
        remainsLength--;
        sb.append("global");
        sb.append("=");
        remainsLength -= 7;
        returnValue = objectToString(isGlobal(), remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        if (getState() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("state");
            sb.append("=");
            remainsLength -= 6;
            returnValue = objectToString(getState(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        // onQuote, executor and noMc are booleans, so each is written unconditionally with its
        // comma and label deducted.
        sb.append(",");
        remainsLength--;
        sb.append("onQuote");
        sb.append("=");
        remainsLength -= 8;
        returnValue = objectToString(isOnQuote(), remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        sb.append(",");
        remainsLength--;
        sb.append("executor");
        sb.append("=");
        remainsLength -= 9;
        returnValue = objectToString(isExecutor(), remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        sb.append(",");
        remainsLength--;
        sb.append("noMc");
        sb.append("=");
        remainsLength -= 5;
        returnValue = objectToString(isNoMc(), remainsLength);
        sb.append(returnValue);
        remainsLength -= returnValue.length();
        if (getAccountHash() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("accountHash");
            sb.append("=");
            remainsLength -= 12;
            returnValue = objectToString(getAccountHash(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("synchRequestId");
            sb.append("=");
            remainsLength -= 15;
            returnValue = objectToString(getSynchRequestId(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("userId");
            sb.append("=");
            remainsLength -= 7;
            returnValue = objectToString(getUserId(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("requestId");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(getRequestId(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("accountLoginId");
            sb.append("=");
            remainsLength -= 15;
            returnValue = objectToString(getAccountLoginId(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("sourceNode");
            sb.append("=");
            remainsLength -= 11;
            returnValue = objectToString(getSourceNode(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 covers "sourceServiceType=": 17 letters plus the '='.
            remainsLength -= 18;
            returnValue = objectToString(getSourceServiceType(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("timestamp");
            sb.append("=");
            remainsLength -= 10;
            returnValue = objectToString(getTimestamp(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            remainsLength--;
            sb.append("counter");
            sb.append("=");
            remainsLength -= 8;
            returnValue = objectToString(getCounter(), remainsLength);
            sb.append(returnValue);
            remainsLength -= returnValue.length();
        }
        sb.append(")>");
        remainsLength -= 2;
        // Truncation example: maxLength 50 with an 80-character build cuts it to 47 characters and
        // appends "...", giving exactly 50. A build of 50 characters or fewer is returned
        // unchanged.
        if (sb.length() > maxLength) {
            sb.setLength(maxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
