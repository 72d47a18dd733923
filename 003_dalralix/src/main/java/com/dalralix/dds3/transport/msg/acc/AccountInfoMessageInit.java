/*
 * Holds an account message's extended state on top of AccountInfoMessage: commission values,
 * amount limits, margin and execution settings, several flags, and collections of client settings,
 * position ids, clients, client ids and feed commissions. Instances are filled through the setters
 * or copied with the copy constructor, which gives the copy its own collection containers while
 * sharing the elements. equals, hashCode and both toString forms walk the own fields in
 * declaration order and fold in the base-class state through super calls or its getters.
 * BigDecimal fields are compared by numeric value, so equals and hashCode both ignore scale, and
 * the bounded toString cuts its output to a caller-given size.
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
 * The annotation ties this message class to DirectInvocationHandlerAccountInfoMessageInit, the
 * handler type named in it; the class extends AccountInfoMessage, whose state the equals, hashCode
 * and toString methods below also take into account.
 */
@DirectHandler(DirectInvocationHandlerAccountInfoMessageInit.class)
public class AccountInfoMessageInit
    extends AccountInfoMessage
{

    /**
     * Fixed serialization version: Java serialization rejects a stream whose stored value differs
     * from this one with InvalidClassException, so changing it stops previously written instances
     * from being read back.
     */
    private static final long serialVersionUID = 111000000682695791L;
    /**
     * Starts as an empty map, so a freshly built message never holds null here; a setter can still
     * store null, and equals, hashCode and toString each check for that case.
     */
    private Map<String, String> clientSettings = new HashMap<>();
    /**
     * Same empty-default rule as clientSettings; as a HashSet it keeps no order and drops
     * duplicate ids, and Set equality in equals ignores order as well.
     */
    private Set<String> positionIds = new HashSet<>();
    /**
     * The BigDecimal fields (comVol, comPip, comPipPerc, minAmount, maxAmount, mcEquityLimit and
     * the reset value further down) are nullable and are compared by numeric value, not by scale:
     * 2.50 and 2.5 count as equal in equals and hash alike.
     */
    private BigDecimal comVol;
    private BigDecimal comPip;
    private BigDecimal comPipPerc;
    /**
     * Primitive flags such as this one start false, can never be null, and are therefore written
     * by both toString methods every time, unlike the nullable fields.
     */
    private boolean miniFx;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    private BigDecimal mcEquityLimit;
    /**
     * The Integer fields are nullable; a null value is left out by both toString methods, adds 0
     * in hashCode, and equals a field only when that field is null too.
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
     * A List keeps insertion order and allows duplicates, and equals compares it element by
     * element in that order, so the same clients in another order make two messages unequal.
     */
    private List<ClientInfoMessage> clients = new ArrayList<>();
    /**
     * Same empty default and order-insensitive Set equality as positionIds.
     */
    private Set<String> clientIds = new HashSet<>();
    private BigDecimal fxcmAccountReset;
    private Integer executorType;
    private Integer wlPartnerId;
    private Integer feedCommissionMapId;
    /**
     * Keyed by String; Map equality in equals needs the same key set and, for each key,
     * FeedCommission values that are equal by their own equals.
     */
    private Map<String, FeedCommission> feedCommissionMap = new HashMap<>();
    private String wlTimes;
    private String orderGroupIdPrefix;
    private boolean contest;
    private boolean locked;
    private boolean mergeDenied;
    private String marginExt;
    private Integer expMapId;

    /**
     * Leaves the five collections as empty containers, the boxed and BigDecimal fields null and
     * the flags false; callers fill in the rest through the setters.
     */
    public AccountInfoMessageInit() {
    }

    /**
     * Copies another instance after super(object) has copied the base-class state. Each of the
     * five collections gets a new container, so adding or removing entries on the copy leaves the
     * source untouched, but the elements themselves, such as ClientInfoMessage and FeedCommission
     * objects, are the same objects in both. A null argument ends in an exception, at the latest
     * when object.clientSettings is read.
     */
    public AccountInfoMessageInit(AccountInfoMessageInit object) {
        super(object);
        // When a source collection is null, the copy keeps the new empty container from its field
        // initializer rather than null.
        if (object.clientSettings!= null) {
            this.clientSettings = new HashMap<>();
            this.clientSettings.putAll(object.clientSettings);
        }
        if (object.positionIds!= null) {
            this.positionIds = new HashSet<>();
            this.positionIds.addAll(object.positionIds);
        }
        // BigDecimal, Integer and String values are immutable, so sharing the same references
        // between the copy and the source cannot let one change the other.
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
        // ArrayList's copy constructor keeps the source order and any duplicates; only the list is
        // new, while each ClientInfoMessage is the same object as in the source.
        if (object.clients!= null) {
            this.clients = new ArrayList<>(object.clients);
        }
        // Copied into a fresh HashSet the same way as positionIds, so later additions on either
        // side stay separate.
        if (object.clientIds!= null) {
            this.clientIds = new HashSet<>();
            this.clientIds.addAll(object.clientIds);
        }
        this.fxcmAccountReset = object.fxcmAccountReset;
        this.executorType = object.executorType;
        this.wlPartnerId = object.wlPartnerId;
        this.feedCommissionMapId = object.feedCommissionMapId;
        // Only the map is new: each FeedCommission value is shared with the source, so changing
        // one through either message shows in both.
        if (object.feedCommissionMap!= null) {
            this.feedCommissionMap = new HashMap<>();
            this.feedCommissionMap.putAll(object.feedCommissionMap);
        }
        this.wlTimes = object.wlTimes;
        this.orderGroupIdPrefix = object.orderGroupIdPrefix;
        this.contest = object.contest;
        this.locked = object.locked;
        this.mergeDenied = object.mergeDenied;
        this.marginExt = object.marginExt;
        this.expMapId = object.expMapId;
    }

    /**
     * Returns the live map, not a copy: changes made through it alter this message, including its
     * equals and hashCode results, so a message kept as a hash key must not be changed this way.
     */
    public Map<String, String> getClientSettings() {
        return clientSettings;
    }

    /**
     * Stores the caller's map itself, so later changes by the caller show through; null is
     * accepted and handled by equals, hashCode and toString.
     */
    public void setClientSettings(Map<String, String> clientSettings) {
        this.clientSettings = clientSettings;
    }

    /**
     * Same live-collection rule as getClientSettings: edits to the returned set change this
     * message.
     */
    public Set<String> getPositionIds() {
        return positionIds;
    }

    /**
     * Stores the given set as is, null included, so the caller and this message share one set.
     */
    public void setPositionIds(Set<String> positionIds) {
        this.positionIds = positionIds;
    }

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
     * Returns the live list; reordering it changes equals and hashCode, since both follow list
     * order.
     */
    public List<ClientInfoMessage> getClients() {
        return clients;
    }

    /**
     * Stores the caller's list as is; the copy constructor is the way to get a message with its
     * own list.
     */
    public void setClients(List<ClientInfoMessage> clients) {
        this.clients = clients;
    }

    /**
     * Live set, same sharing rule as getPositionIds.
     */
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

    /**
     * Live map, same sharing rule as getClientSettings.
     */
    public Map<String, FeedCommission> getFeedCommissionMap() {
        return feedCommissionMap;
    }

    /**
     * Stores the given map as is, null included.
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

    /**
     * Returns true for the same instance, false for any object that is not an
     * AccountInfoMessageInit, and false if the base-class comparison fails; otherwise it compares
     * each own field and stops at the first difference. Since the type test uses instanceof, a
     * subclass instance can pass it as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without a separate
        // check.
        if (!(o instanceof AccountInfoMessageInit)) {
            return false;
        }
        // Base-class state is checked before the cast and before any own field, so a difference
        // there ends the comparison early.
        if (!super.equals(o)) {
            return false;
        }
        AccountInfoMessageInit that = ((AccountInfoMessageInit) o);
        // Pattern used for each reference field: when this side is non-null, its equals decides;
        // when it is null, the fields match only if the other side is null too. Map equality here
        // ignores insertion order.
        if (((clientSettings!= null)?(!clientSettings.equals(that.clientSettings)):(that.clientSettings!= null))) {
            return false;
        }
        if (((positionIds!= null)?(!positionIds.equals(that.positionIds)):(that.positionIds!= null))) {
            return false;
        }
        // BigDecimal fields use compareTo instead of equals, because BigDecimal.equals also
        // compares scale: 1.0 and 1.00 give compareTo 0 and count as equal here, while equals
        // would call them different. The separate null test on that.comVol is needed because
        // compareTo(null) would throw NullPointerException.
        if (((comVol!= null)?((that.comVol == null)||(comVol.compareTo(that.comVol) != 0)):(that.comVol!= null))) {
            return false;
        }
        if (((comPip!= null)?((that.comPip == null)||(comPip.compareTo(that.comPip) != 0)):(that.comPip!= null))) {
            return false;
        }
        if (((comPipPerc!= null)?((that.comPipPerc == null)||(comPipPerc.compareTo(that.comPipPerc) != 0)):(that.comPipPerc!= null))) {
            return false;
        }
        // Primitive booleans are compared directly, with no null case to handle.
        if (miniFx!= that.miniFx) {
            return false;
        }
        if (((minAmount!= null)?((that.minAmount == null)||(minAmount.compareTo(that.minAmount) != 0)):(that.minAmount!= null))) {
            return false;
        }
        if (((maxAmount!= null)?((that.maxAmount == null)||(maxAmount.compareTo(that.maxAmount) != 0)):(that.maxAmount!= null))) {
            return false;
        }
        if (((mcEquityLimit!= null)?((that.mcEquityLimit == null)||(mcEquityLimit.compareTo(that.mcEquityLimit) != 0)):(that.mcEquityLimit!= null))) {
            return false;
        }
        // Integer.equals compares the int values, so two separate Integer objects both holding 100
        // match even where == would be false.
        if (((mcLeverageUse!= null)?(!mcLeverageUse.equals(that.mcLeverageUse)):(that.mcLeverageUse!= null))) {
            return false;
        }
        if (((weekendLeverage!= null)?(!weekendLeverage.equals(that.weekendLeverage)):(that.weekendLeverage!= null))) {
            return false;
        }
        if (useExternal!= that.useExternal) {
            return false;
        }
        if (((maxGroups!= null)?(!maxGroups.equals(that.maxGroups)):(that.maxGroups!= null))) {
            return false;
        }
        if (((maxOrders!= null)?(!maxOrders.equals(that.maxOrders)):(that.maxOrders!= null))) {
            return false;
        }
        if (((mcMode!= null)?(!mcMode.equals(that.mcMode)):(that.mcMode!= null))) {
            return false;
        }
        if (((marginMode!= null)?(!marginMode.equals(that.marginMode)):(that.marginMode!= null))) {
            return false;
        }
        if (((executionMode!= null)?(!executionMode.equals(that.executionMode)):(that.executionMode!= null))) {
            return false;
        }
        // List.equals checks size and then each pair of elements in order, using the elements' own
        // equals.
        if (((clients!= null)?(!clients.equals(that.clients)):(that.clients!= null))) {
            return false;
        }
        // Set equality: same size and every id of one set contained in the other, regardless of
        // iteration order.
        if (((clientIds!= null)?(!clientIds.equals(that.clientIds)):(that.clientIds!= null))) {
            return false;
        }
        if (((fxcmAccountReset!= null)?((that.fxcmAccountReset == null)||(fxcmAccountReset.compareTo(that.fxcmAccountReset) != 0)):(that.fxcmAccountReset!= null))) {
            return false;
        }
        if (((executorType!= null)?(!executorType.equals(that.executorType)):(that.executorType!= null))) {
            return false;
        }
        if (((wlPartnerId!= null)?(!wlPartnerId.equals(that.wlPartnerId)):(that.wlPartnerId!= null))) {
            return false;
        }
        if (((feedCommissionMapId!= null)?(!feedCommissionMapId.equals(that.feedCommissionMapId)):(that.feedCommissionMapId!= null))) {
            return false;
        }
        // Map equality: same keys, and for each key values that are equal by FeedCommission's
        // equals.
        if (((feedCommissionMap!= null)?(!feedCommissionMap.equals(that.feedCommissionMap)):(that.feedCommissionMap!= null))) {
            return false;
        }
        // String fields compare by character content, so equal text held in different objects
        // matches.
        if (((wlTimes!= null)?(!wlTimes.equals(that.wlTimes)):(that.wlTimes!= null))) {
            return false;
        }
        if (((orderGroupIdPrefix!= null)?(!orderGroupIdPrefix.equals(that.orderGroupIdPrefix)):(that.orderGroupIdPrefix!= null))) {
            return false;
        }
        if (contest!= that.contest) {
            return false;
        }
        if (locked!= that.locked) {
            return false;
        }
        if (mergeDenied!= that.mergeDenied) {
            return false;
        }
        if (((marginExt!= null)?(!marginExt.equals(that.marginExt)):(that.marginExt!= null))) {
            return false;
        }
        if (((expMapId!= null)?(!expMapId.equals(that.expMapId)):(that.expMapId!= null))) {
            return false;
        }
        // Reached only when every field above matched.
        return true;
    }

    /**
     * Combines super.hashCode() with each own field in declaration order by multiplying the
     * running value by 31 and adding the field's hash; int overflow wraps silently, which does no
     * harm to hashing. A null field adds 0 and a boolean adds 1 or 0. Messages equal under equals
     * must give equal values here, so a field added to equals needs a matching step here that
     * follows its equality rule.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Worked step: with base hash h and a null clientSettings, the value after the next line
        // is 31*h + 0; every later field multiplies again before adding, so a field's position
        // changes its weight.
        _result = (31 * _result);
        _result = (_result + ((clientSettings!= null)? clientSettings.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((positionIds!= null)? positionIds.hashCode(): 0));
        _result = (31 * _result);
        // stripTrailingZeros makes the hash follow compareTo rather than scale: 1.50 and 1.5 both
        // become 1.5 (unscaled 15, scale 1) and hash alike, matching equals, which counts them
        // equal. Hashing the raw value would give equal messages different hashes and break
        // HashMap lookups.
        _result = (_result + ((comVol!= null)? comVol.stripTrailingZeros().hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((comPip!= null)? comPip.stripTrailingZeros().hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((comPipPerc!= null)? comPipPerc.stripTrailingZeros().hashCode(): 0));
        _result = (31 * _result);
        // true adds 1 and false adds 0, so a flip of this flag changes the result.
        _result = (_result + (miniFx? 1 : 0));
        _result = (31 * _result);
        _result = (_result + ((minAmount!= null)? minAmount.stripTrailingZeros().hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((maxAmount!= null)? maxAmount.stripTrailingZeros().hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((mcEquityLimit!= null)? mcEquityLimit.stripTrailingZeros().hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((mcLeverageUse!= null)? mcLeverageUse.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((weekendLeverage!= null)? weekendLeverage.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + (useExternal? 1 : 0));
        _result = (31 * _result);
        _result = (_result + ((maxGroups!= null)? maxGroups.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((maxOrders!= null)? maxOrders.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((mcMode!= null)? mcMode.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((marginMode!= null)? marginMode.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((executionMode!= null)? executionMode.hashCode(): 0));
        _result = (31 * _result);
        // List.hashCode depends on element order, in line with the order-sensitive list comparison
        // in equals.
        _result = (_result + ((clients!= null)? clients.hashCode(): 0));
        _result = (31 * _result);
        // Set and Map hashes are sums over their entries, so they do not depend on iteration
        // order, just as their equality does not.
        _result = (_result + ((clientIds!= null)? clientIds.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((fxcmAccountReset!= null)? fxcmAccountReset.stripTrailingZeros().hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((executorType!= null)? executorType.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((wlPartnerId!= null)? wlPartnerId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((feedCommissionMapId!= null)? feedCommissionMapId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((feedCommissionMap!= null)? feedCommissionMap.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((wlTimes!= null)? wlTimes.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((orderGroupIdPrefix!= null)? orderGroupIdPrefix.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + (contest? 1 : 0));
        _result = (31 * _result);
        _result = (_result + (locked? 1 : 0));
        _result = (31 * _result);
        _result = (_result + (mergeDenied? 1 : 0));
        _result = (31 * _result);
        _result = (_result + ((marginExt!= null)? marginExt.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((expMapId!= null)? expMapId.hashCode(): 0));
        return _result;
    }

    /**
     * Builds a one-line dump of the form <AccountInfoMessageInit(name=value,...)>: own fields
     * first in declaration order, then base-class values read through getters. Null reference
     * fields are left out entirely, while the boolean flags always appear. Each value is formatted
     * by the inherited objectToString helper.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<AccountInfoMessageInit(");
        // clientSettings is written without a leading separator; each later entry begins with its
        // own comma.
        if (this.clientSettings!= null) {
            sb.append("clientSettings");
            sb.append("=");
            sb.append(objectToString(this.clientSettings));
        }
        if (this.positionIds!= null) {
            sb.append(",");
            sb.append("positionIds");
            sb.append("=");
            sb.append(objectToString(this.positionIds));
        }
        // Only non-null BigDecimal values are written; their printed form keeps the scale, so 1.50
        // and 1.5 print differently even though equals treats them as equal.
        if (this.comVol!= null) {
            sb.append(",");
            sb.append("comVol");
            sb.append("=");
            sb.append(objectToString(this.comVol));
        }
        if (this.comPip!= null) {
            sb.append(",");
            sb.append("comPip");
            sb.append("=");
            sb.append(objectToString(this.comPip));
        }
        if (this.comPipPerc!= null) {
            sb.append(",");
            sb.append("comPipPerc");
            sb.append("=");
            sb.append(objectToString(this.comPipPerc));
        }
        // miniFx has no null check because it is a primitive, so it always appears, as do
        // useExternal, contest, locked and mergeDenied below.
        sb.append(",");
        sb.append("miniFx");
        sb.append("=");
        sb.append(objectToString(this.miniFx));
        if (this.minAmount!= null) {
            sb.append(",");
            sb.append("minAmount");
            sb.append("=");
            sb.append(objectToString(this.minAmount));
        }
        if (this.maxAmount!= null) {
            sb.append(",");
            sb.append("maxAmount");
            sb.append("=");
            sb.append(objectToString(this.maxAmount));
        }
        if (this.mcEquityLimit!= null) {
            sb.append(",");
            sb.append("mcEquityLimit");
            sb.append("=");
            sb.append(objectToString(this.mcEquityLimit));
        }
        if (this.mcLeverageUse!= null) {
            sb.append(",");
            sb.append("mcLeverageUse");
            sb.append("=");
            sb.append(objectToString(this.mcLeverageUse));
        }
        if (this.weekendLeverage!= null) {
            sb.append(",");
            sb.append("weekendLeverage");
            sb.append("=");
            sb.append(objectToString(this.weekendLeverage));
        }
        sb.append(",");
        sb.append("useExternal");
        sb.append("=");
        sb.append(objectToString(this.useExternal));
        if (this.maxGroups!= null) {
            sb.append(",");
            sb.append("maxGroups");
            sb.append("=");
            sb.append(objectToString(this.maxGroups));
        }
        if (this.maxOrders!= null) {
            sb.append(",");
            sb.append("maxOrders");
            sb.append("=");
            sb.append(objectToString(this.maxOrders));
        }
        if (this.mcMode!= null) {
            sb.append(",");
            sb.append("mcMode");
            sb.append("=");
            sb.append(objectToString(this.mcMode));
        }
        if (this.marginMode!= null) {
            sb.append(",");
            sb.append("marginMode");
            sb.append("=");
            sb.append(objectToString(this.marginMode));
        }
        if (this.executionMode!= null) {
            sb.append(",");
            sb.append("executionMode");
            sb.append("=");
            sb.append(objectToString(this.executionMode));
        }
        // The whole client list goes through objectToString, so the size of this part grows with
        // the number of clients.
        if (this.clients!= null) {
            sb.append(",");
            sb.append("clients");
            sb.append("=");
            sb.append(objectToString(this.clients));
        }
        if (this.clientIds!= null) {
            sb.append(",");
            sb.append("clientIds");
            sb.append("=");
            sb.append(objectToString(this.clientIds));
        }
        if (this.fxcmAccountReset!= null) {
            sb.append(",");
            sb.append("fxcmAccountReset");
            sb.append("=");
            sb.append(objectToString(this.fxcmAccountReset));
        }
        if (this.executorType!= null) {
            sb.append(",");
            sb.append("executorType");
            sb.append("=");
            sb.append(objectToString(this.executorType));
        }
        if (this.wlPartnerId!= null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(this.wlPartnerId));
        }
        if (this.feedCommissionMapId!= null) {
            sb.append(",");
            sb.append("feedCommissionMapId");
            sb.append("=");
            sb.append(objectToString(this.feedCommissionMapId));
        }
        if (this.feedCommissionMap!= null) {
            sb.append(",");
            sb.append("feedCommissionMap");
            sb.append("=");
            sb.append(objectToString(this.feedCommissionMap));
        }
        if (this.wlTimes!= null) {
            sb.append(",");
            sb.append("wlTimes");
            sb.append("=");
            sb.append(objectToString(this.wlTimes));
        }
        if (this.orderGroupIdPrefix!= null) {
            sb.append(",");
            sb.append("orderGroupIdPrefix");
            sb.append("=");
            sb.append(objectToString(this.orderGroupIdPrefix));
        }
        sb.append(",");
        sb.append("contest");
        sb.append("=");
        sb.append(objectToString(this.contest));
        sb.append(",");
        sb.append("locked");
        sb.append("=");
        sb.append(objectToString(this.locked));
        sb.append(",");
        sb.append("mergeDenied");
        sb.append("=");
        sb.append(objectToString(this.mergeDenied));
        if (this.marginExt!= null) {
            sb.append(",");
            sb.append("marginExt");
            sb.append("=");
            sb.append(objectToString(this.marginExt));
        }
        if (this.expMapId!= null) {
            sb.append(",");
            sb.append("expMapId");
            sb.append("=");
            sb.append(objectToString(this.expMapId));
        }
        // From here on the values come from the base class through its getters, after all of this
        // class's own fields.
        if (this.getName()!= null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(this.getName()));
        }
        if (this.getBalance()!= null) {
            sb.append(",");
            sb.append("balance");
            sb.append("=");
            sb.append(objectToString(this.getBalance()));
        }
        if (this.getCurrency()!= null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(this.getCurrency()));
        }
        if (this.getEquity()!= null) {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(objectToString(this.getEquity()));
        }
        if (this.getBaseEquity()!= null) {
            sb.append(",");
            sb.append("baseEquity");
            sb.append("=");
            sb.append(objectToString(this.getBaseEquity()));
        }
        if (this.getUsableMargin()!= null) {
            sb.append(",");
            sb.append("usableMargin");
            sb.append("=");
            sb.append(objectToString(this.getUsableMargin()));
        }
        if (this.getLeverage()!= null) {
            sb.append(",");
            sb.append("leverage");
            sb.append("=");
            sb.append(objectToString(this.getLeverage()));
        }
        // global, like onQuote, executor and noMc below, is written without a null check, so it
        // appears in every dump.
        sb.append(",");
        sb.append("global");
        sb.append("=");
        sb.append(objectToString(this.isGlobal()));
        if (this.getFeedCommision()!= null) {
            sb.append(",");
            sb.append("feedCommision");
            sb.append("=");
            sb.append(objectToString(this.getFeedCommision()));
        }
        if (this.getPl()!= null) {
            sb.append(",");
            sb.append("pl");
            sb.append("=");
            sb.append(objectToString(this.getPl()));
        }
        if (this.getComm()!= null) {
            sb.append(",");
            sb.append("comm");
            sb.append("=");
            sb.append(objectToString(this.getComm()));
        }
        if (this.getState()!= null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(this.getState()));
        }
        sb.append(",");
        sb.append("onQuote");
        sb.append("=");
        sb.append(objectToString(this.isOnQuote()));
        sb.append(",");
        sb.append("executor");
        sb.append("=");
        sb.append(objectToString(this.isExecutor()));
        sb.append(",");
        sb.append("noMc");
        sb.append("=");
        sb.append(objectToString(this.isNoMc()));
        if (this.getInstrQuote()!= null) {
            sb.append(",");
            sb.append("instrQuote");
            sb.append("=");
            sb.append(objectToString(this.getInstrQuote()));
        }
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        // Closing marker matching the opening "<AccountInfoMessageInit(".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same content and order as toString(), but bounded: the result never exceeds length
     * characters. A running counter starts from the budget and drops by each literal piece and
     * each formatted value, and the current remainder is passed to objectToString along with each
     * value. The final check then cuts the built text to fit.
     */
    @Override
    public String toString(int length) {
        // Kept unchanged because length is used up below; the final truncation measures against
        // this original value.
        final int originalLength = length;
        // A budget of 3 or less returns an empty string. This also keeps originalLength - 3 in the
        // truncation step from going negative, where StringBuilder.setLength would throw.
        if (length <= 0x3) {
            return "";
        }
        length += 0x1;
        final StringBuilder sb = new StringBuilder();
        String str = "<AccountInfoMessageInit(";
        sb.append(str);
        // The header <AccountInfoMessageInit( is 24 characters, so the counter drops by 24 here.
        length -= str.length();
        if (this.clientSettings!= null) {
            sb.append("clientSettings");
            sb.append("=");
            // Each constant of this kind is the field name's length plus one for "=":
            // clientSettings has 14 characters, so 0xF = 15. The comma before later fields is
            // charged separately as 0x1, so renaming a field means updating its constant to keep
            // the count in step with the text.
            length -= 0xF;
            str = objectToString(this.clientSettings, length);
            sb.append(str);
            length -= str.length();
        }
        // From this field on, each block charges 1 for the comma, then name plus "=", then the
        // length of the formatted value.
        if (this.positionIds!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("positionIds");
            sb.append("=");
            length -= 0xC;
            str = objectToString(this.positionIds, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.comVol!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("comVol");
            sb.append("=");
            length -= 0x7;
            str = objectToString(this.comVol, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.comPip!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("comPip");
            sb.append("=");
            length -= 0x7;
            str = objectToString(this.comPip, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.comPipPerc!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("comPipPerc");
            sb.append("=");
            length -= 0xB;
            str = objectToString(this.comPipPerc, length);
            sb.append(str);
            length -= str.length();
        }
        // Unconditional block for the primitive miniFx: always charged 1 + 7 plus the printed
        // value.
        sb.append(",");
        length -= 0x1;
        sb.append("miniFx");
        sb.append("=");
        length -= 0x7;
        str = objectToString(this.miniFx, length);
        sb.append(str);
        length -= str.length();
        if (this.minAmount!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("minAmount");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.minAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.maxAmount!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("maxAmount");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.maxAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.mcEquityLimit!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("mcEquityLimit");
            sb.append("=");
            length -= 0xE;
            str = objectToString(this.mcEquityLimit, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.mcLeverageUse!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("mcLeverageUse");
            sb.append("=");
            length -= 0xE;
            str = objectToString(this.mcLeverageUse, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.weekendLeverage!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("weekendLeverage");
            sb.append("=");
            // weekendLeverage has 15 letters, so name and "=" cost 16, written as 0x10.
            length -= 0x10;
            str = objectToString(this.weekendLeverage, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 0x1;
        sb.append("useExternal");
        sb.append("=");
        length -= 0xC;
        str = objectToString(this.useExternal, length);
        sb.append(str);
        length -= str.length();
        if (this.maxGroups!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("maxGroups");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.maxGroups, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.maxOrders!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("maxOrders");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.maxOrders, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.mcMode!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("mcMode");
            sb.append("=");
            length -= 0x7;
            str = objectToString(this.mcMode, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.marginMode!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("marginMode");
            sb.append("=");
            length -= 0xB;
            str = objectToString(this.marginMode, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.executionMode!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("executionMode");
            sb.append("=");
            length -= 0xE;
            str = objectToString(this.executionMode, length);
            sb.append(str);
            length -= str.length();
        }
        // The list's formatted length is subtracted once, as a single value; the counter may go
        // below zero after a long list.
        if (this.clients!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("clients");
            sb.append("=");
            length -= 0x8;
            str = objectToString(this.clients, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.clientIds!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("clientIds");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.clientIds, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.fxcmAccountReset!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("fxcmAccountReset");
            sb.append("=");
            length -= 0x11;
            str = objectToString(this.fxcmAccountReset, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.executorType!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("executorType");
            sb.append("=");
            length -= 0xD;
            str = objectToString(this.executorType, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.wlPartnerId!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("wlPartnerId");
            sb.append("=");
            length -= 0xC;
            str = objectToString(this.wlPartnerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.feedCommissionMapId!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("feedCommissionMapId");
            sb.append("=");
            // feedCommissionMapId has 19 letters, so name and "=" cost 20, written as 0x14.
            length -= 0x14;
            str = objectToString(this.feedCommissionMapId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.feedCommissionMap!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("feedCommissionMap");
            sb.append("=");
            length -= 0x12;
            str = objectToString(this.feedCommissionMap, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.wlTimes!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("wlTimes");
            sb.append("=");
            length -= 0x8;
            str = objectToString(this.wlTimes, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.orderGroupIdPrefix!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("orderGroupIdPrefix");
            sb.append("=");
            // orderGroupIdPrefix has 18 letters, so this entry charges 19 before its value.
            length -= 0x13;
            str = objectToString(this.orderGroupIdPrefix, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 0x1;
        sb.append("contest");
        sb.append("=");
        length -= 0x8;
        str = objectToString(this.contest, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 0x1;
        sb.append("locked");
        sb.append("=");
        length -= 0x7;
        str = objectToString(this.locked, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 0x1;
        sb.append("mergeDenied");
        sb.append("=");
        length -= 0xC;
        str = objectToString(this.mergeDenied, length);
        sb.append(str);
        length -= str.length();
        if (this.marginExt!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("marginExt");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.marginExt, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.expMapId!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("expMapId");
            sb.append("=");
            length -= 0x9;
            str = objectToString(this.expMapId, length);
            sb.append(str);
            length -= str.length();
        }
        // Base-class values follow in the same order as in toString(), charged by the same
        // name-plus-one rule: "name=" costs 5.
        if (this.getName()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("name");
            sb.append("=");
            length -= 0x5;
            str = objectToString(this.getName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getBalance()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("balance");
            sb.append("=");
            length -= 0x8;
            str = objectToString(this.getBalance(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCurrency()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("currency");
            sb.append("=");
            length -= 0x9;
            str = objectToString(this.getCurrency(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getEquity()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("equity");
            sb.append("=");
            length -= 0x7;
            str = objectToString(this.getEquity(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getBaseEquity()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("baseEquity");
            sb.append("=");
            length -= 0xB;
            str = objectToString(this.getBaseEquity(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUsableMargin()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("usableMargin");
            sb.append("=");
            length -= 0xD;
            str = objectToString(this.getUsableMargin(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getLeverage()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("leverage");
            sb.append("=");
            length -= 0x9;
            str = objectToString(this.getLeverage(), length);
            sb.append(str);
            length -= str.length();
        }
        // Unconditional, as in toString(): "global=" costs 7 plus the comma.
        sb.append(",");
        length -= 0x1;
        sb.append("global");
        sb.append("=");
        length -= 0x7;
        str = objectToString(this.isGlobal(), length);
        sb.append(str);
        length -= str.length();
        if (this.getFeedCommision()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("feedCommision");
            sb.append("=");
            length -= 0xE;
            str = objectToString(this.getFeedCommision(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getPl()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("pl");
            sb.append("=");
            // pl is the shortest name here: two letters plus "=" give 3.
            length -= 0x3;
            str = objectToString(this.getPl(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getComm()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("comm");
            sb.append("=");
            length -= 0x5;
            str = objectToString(this.getComm(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getState()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("state");
            sb.append("=");
            length -= 0x6;
            str = objectToString(this.getState(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 0x1;
        sb.append("onQuote");
        sb.append("=");
        length -= 0x8;
        str = objectToString(this.isOnQuote(), length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 0x1;
        sb.append("executor");
        sb.append("=");
        length -= 0x9;
        str = objectToString(this.isExecutor(), length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 0x1;
        sb.append("noMc");
        sb.append("=");
        length -= 0x5;
        str = objectToString(this.isNoMc(), length);
        sb.append(str);
        length -= str.length();
        if (this.getInstrQuote()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("instrQuote");
            sb.append("=");
            length -= 0xB;
            str = objectToString(this.getInstrQuote(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 0xF;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("userId");
            sb.append("=");
            length -= 0x7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("requestId");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 0xF;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 0xB;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("sourceServiceType");
            sb.append("=");
            // sourceServiceType has 17 letters, so this entry charges 18 for name and "=".
            length -= 0x12;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            length -= 0x1;
            sb.append("timestamp");
            sb.append("=");
            length -= 0xA;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        // The closing ")>" is charged 2 like any other literal text.
        sb.append(")>");
        length -= 0x2;
        // The counter only shapes the values handed to objectToString; the real size check is this
        // comparison on the built text. Example: with length 50 and 200 built characters, the
        // builder is cut to 47 and "..." is appended, giving exactly 50. Text that already fits is
        // returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength-0x3));
            sb.append("...");
        }
        return sb.toString();
    }

}
