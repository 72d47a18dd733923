/*
 * Extends the base order message with forty-six more fields and keeps them in step across a copy
 * constructor, plain accessors, two text renderings, hashCode and equals. The copy constructor,
 * hashCode and equals first hand the inherited state to OrderMessage, then walk the local fields
 * in declaration order. The renderers print the local fields first and read inherited values
 * through getters afterwards. A local boolean appears in text only when true, and any other local
 * field only when non-null. BigDecimal fields are equal by numeric value, so hashCode strips
 * trailing zeros to agree with equals.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mutable holder. Every setter overwrites its field directly, with no validation and no
 * synchronization. Values such as null lists or negative amounts are accepted, so each method here
 * tests for null itself. When a field is added, the copy constructor, both toString methods,
 * hashCode and equals each need a matching entry.
 */
@DirectHandler(DirectInvocationHandlerOrderMessageExt.class)
public class OrderMessageExt extends OrderMessage{

    /**
     * Fixed serialization version. If instances go through Java serialization, this number is
     * compared when reading a stored or transmitted instance back, and changing it makes
     * previously written forms of this class unreadable.
     */
    private static final long serialVersionUID = 110999999307517461L;
    /**
     * A primitive flag, false by default, so it has no unset state. Both renderers write it only
     * when true. Because it is the first local entry, it is written without a leading comma.
     * hashCode adds 1 or 0 for it.
     */
    private boolean hsexUser;
    /**
     * Starts as an empty ArrayList, so a freshly built message never holds null here.
     * setExecutorBlackList can still store null, which the copy constructor, renderers, hashCode
     * and equals each test for. Element order matters because equals and hashCode use List
     * semantics.
     */
    private List<String> executorBlackList = new ArrayList<String>();
    /**
     * Plain String fields like this one are compared with String.equals, so case and surrounding
     * spaces count: "A1" and "a1" are different values to equals and give different hashes.
     */
    private String fundAccountId;
    private String wlFundAccountId;
    /**
     * Boxed, so null (unset) and 0 are distinct states. equals treats them as different, and the
     * renderers skip null but print 0. hashCode uses 0 for null, which is the same contribution
     * Integer 0 gives, so the two collide harmlessly.
     */
    private Integer fundRatio;
    /**
     * A boxed Long with the same null-versus-zero rules as fundRatio. Long.hashCode folds the high
     * and low 32 bits together, so a value of 1L << 32 contributes 1 to hashCode.
     */
    private Long sdExecutionDelay;
    /**
     * The first of seventeen BigDecimal fields. For every one of them, equals uses compareTo and
     * hashCode uses stripTrailingZeros, so 0.10 and 0.1 count as the same value even though their
     * scales differ.
     */
    private BigDecimal sdTrailingUsd;
    /**
     * zlPresent, zlPrevious and zlOnReceive are three separate values with no relation enforced
     * here. Nothing in this class derives one from another, checks their order, or updates one
     * when another changes. The zlAll fields follow the same rule.
     */
    private BigDecimal zlPresent;
    private BigDecimal zlPrevious;
    private BigDecimal zlOnReceive;
    private String dealType;
    private BigDecimal zlAllPresent;
    private BigDecimal zlAllPrevious;
    private BigDecimal zlAllOnReceive;
    private BigDecimal zlCorrection;
    private BigDecimal spreadExCorrection;
    private BigDecimal nseOwnAmount;
    private String commonId;
    /**
     * Like the other primitive flags, it can't be absent. The renderers leave false out entirely,
     * so a message with this flag false prints the same as one where it was never touched.
     */
    private boolean boCancelReplace;
    /**
     * Same initialization and null rules as executorBlackList. The copy constructor gives each
     * copy its own ArrayList, so adding a broker to one message leaves the other unchanged.
     */
    private List<String> primeBroker = new ArrayList<String>();
    /**
     * wlExposure and wlMaxTrade carry no bound checks. Zero and negative values are stored,
     * printed and compared like any other BigDecimal, and no relation between the two is enforced.
     */
    private BigDecimal wlExposure;
    private BigDecimal wlMaxTrade;
    private boolean wlFilter;
    private boolean wlVirtual;
    private boolean reverse;
    private String wlRefOrderId;
    /**
     * A boxed Integer rather than a flag, so null and every int value are distinct to equals. The
     * renderers print it whenever it is non-null, including 0.
     */
    private Integer allowSdex;
    private String ifdType;
    private Integer wlPartnerId;
    /**
     * Held as one free-form String. No parsing or format check is applied to it anywhere in this
     * class.
     */
    private String wlTimes;
    private BigDecimal convMarkup;
    private BigDecimal monAmount;
    private BigDecimal equity;
    private Long activeTimest;
    private String matchId;
    private BigDecimal minAmount;
    /**
     * A plain flag with no effect on the setters. A message with locked set to true can still be
     * changed through every setter here.
     */
    private boolean locked;
    private Integer resubmitCount;
    private boolean skipRepeat;
    private boolean bidOfferCancellReplace;
    /**
     * A Date, so equals compares the millisecond instant through Date.equals, and hashCode uses
     * Date.hashCode. Two dates on the same day but at different times are not equal.
     */
    private Date valueDate;
    /**
     * Starts as an empty HashMap. equals and hashCode use Map semantics, which ignore insertion
     * order. HashMap itself accepts a null key and null values.
     */
    private Map<String, String> properties = new HashMap<String, String>();
    private String activeRef;
    private String transRef;
    private String lpPamm;
    /**
     * The last declared field, and the last one each per-field sequence here handles. The copy
     * constructor, renderers, hashCode and equals all follow the declaration order.
     */
    private BigDecimal lpPammRate;

    /**
     * Default constructor
     */
    public OrderMessageExt() {
    }

    /**
     * Copy constructor
     */
    public OrderMessageExt(OrderMessageExt object) {
        // Java requires the superclass constructor to run first; it receives the same source for
        // the inherited fields. Passing null fails with NullPointerException no later than the
        // first field read in this constructor.
        super(object);
        this.hsexUser = object.hsexUser;
        // Copies into a new ArrayList, so later changes to either message's list stay private to
        // it. When the source list is null, this branch is skipped and the copy keeps the empty
        // list from the field initializer. A null list in the source therefore becomes an empty
        // list in the copy.
        if (object.executorBlackList != null) {
            this.executorBlackList = new ArrayList<String>(object.executorBlackList);
        }
        // Strings, boxed numbers and BigDecimals are immutable. Assigning the reference gives the
        // copy a value that can't change underneath it.
        this.fundAccountId = object.fundAccountId;
        this.wlFundAccountId = object.wlFundAccountId;
        this.fundRatio = object.fundRatio;
        this.sdExecutionDelay = object.sdExecutionDelay;
        this.sdTrailingUsd = object.sdTrailingUsd;
        this.zlPresent = object.zlPresent;
        this.zlPrevious = object.zlPrevious;
        this.zlOnReceive = object.zlOnReceive;
        this.dealType = object.dealType;
        this.zlAllPresent = object.zlAllPresent;
        this.zlAllPrevious = object.zlAllPrevious;
        this.zlAllOnReceive = object.zlAllOnReceive;
        this.zlCorrection = object.zlCorrection;
        this.spreadExCorrection = object.spreadExCorrection;
        this.nseOwnAmount = object.nseOwnAmount;
        this.commonId = object.commonId;
        this.boCancelReplace = object.boCancelReplace;
        // Copied the same way as executorBlackList: a fresh ArrayList, or the initializer's empty
        // list when the source holds null.
        if (object.primeBroker != null) {
            this.primeBroker = new ArrayList<String>(object.primeBroker);
        }
        this.wlExposure = object.wlExposure;
        this.wlMaxTrade = object.wlMaxTrade;
        this.wlFilter = object.wlFilter;
        this.wlVirtual = object.wlVirtual;
        this.reverse = object.reverse;
        this.wlRefOrderId = object.wlRefOrderId;
        this.allowSdex = object.allowSdex;
        this.ifdType = object.ifdType;
        this.wlPartnerId = object.wlPartnerId;
        this.wlTimes = object.wlTimes;
        this.convMarkup = object.convMarkup;
        this.monAmount = object.monAmount;
        this.equity = object.equity;
        this.activeTimest = object.activeTimest;
        this.matchId = object.matchId;
        this.minAmount = object.minAmount;
        this.locked = object.locked;
        this.resubmitCount = object.resubmitCount;
        this.skipRepeat = object.skipRepeat;
        this.bidOfferCancellReplace = object.bidOfferCancellReplace;
        this.valueDate = object.valueDate;
        // Builds a new HashMap and copies the entries in with putAll. Keys and values are Strings,
        // so the copy shares no mutable entries with the source map. A null source map leaves the
        // initializer's empty map in place.
        if (object.properties != null) {
             this.properties = new HashMap<String, String>();
            this.properties.putAll(object.properties);
        }
        this.activeRef = object.activeRef;
        this.transRef = object.transRef;
        this.lpPamm = object.lpPamm;
        this.lpPammRate = object.lpPammRate;
    }

    /**
     * Accessor for hsexUser field
     */
    public boolean isHsexUser() {
        return hsexUser;
    }

    /**
     * Mutator for hsexUser field
     */
    public void setHsexUser(boolean hsexUser) {
        // Setting false removes hsexUser from both renderings, since they write it only when true.
        this.hsexUser = hsexUser;
    }

    /**
     * Accessor for executorBlackList field
     */
    public List<String> getExecutorBlackList() {
        // Returns the stored list itself, not a copy. Adding or removing elements through it
        // changes this message, including what equals, hashCode and the renderers see. May return
        // null after setExecutorBlackList(null).
        return executorBlackList;
    }

    /**
     * Mutator for executorBlackList field
     */
    public void setExecutorBlackList(List<String> executorBlackList) {
        // Keeps the caller's list by reference, so the caller and this message share it from then
        // on. null is accepted and is then handled as absent everywhere in this class.
        this.executorBlackList = executorBlackList;
    }

    /**
     * Accessor for fundAccountId field
     */
    public String getFundAccountId() {
        return fundAccountId;
    }

    /**
     * Mutator for fundAccountId field
     */
    public void setFundAccountId(String fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    /**
     * Accessor for wlFundAccountId field
     */
    public String getWlFundAccountId() {
        return wlFundAccountId;
    }

    /**
     * Mutator for wlFundAccountId field
     */
    public void setWlFundAccountId(String wlFundAccountId) {
        this.wlFundAccountId = wlFundAccountId;
    }

    /**
     * Accessor for fundRatio field
     */
    public Integer getFundRatio() {
        // May return null. Assigning the result to an int unboxes it and throws
        // NullPointerException when the field is unset.
        return fundRatio;
    }

    /**
     * Mutator for fundRatio field
     */
    public void setFundRatio(Integer fundRatio) {
        this.fundRatio = fundRatio;
    }

    /**
     * Accessor for sdExecutionDelay field
     */
    public Long getSdExecutionDelay() {
        // Null when unset, like the other boxed numbers. Compare results with equals, not ==: two
        // Long objects holding the same value outside the small cached range are distinct
        // references.
        return sdExecutionDelay;
    }

    /**
     * Mutator for sdExecutionDelay field
     */
    public void setSdExecutionDelay(Long sdExecutionDelay) {
        this.sdExecutionDelay = sdExecutionDelay;
    }

    /**
     * Accessor for sdTrailingUsd field
     */
    public BigDecimal getSdTrailingUsd() {
        // Returns the BigDecimal as stored, scale included. Comparing two of these with
        // BigDecimal.equals would treat 1.0 and 1.00 as different, whereas this class's own equals
        // uses compareTo and treats them as the same.
        return sdTrailingUsd;
    }

    /**
     * Mutator for sdTrailingUsd field
     */
    public void setSdTrailingUsd(BigDecimal sdTrailingUsd) {
        // Stores the value with whatever scale the caller gave. No rounding or normalization
        // happens here; the only normalization in this class is hashCode's stripTrailingZeros.
        this.sdTrailingUsd = sdTrailingUsd;
    }

    /**
     * Accessor for zlPresent field
     */
    public BigDecimal getZlPresent() {
        return zlPresent;
    }

    /**
     * Mutator for zlPresent field
     */
    public void setZlPresent(BigDecimal zlPresent) {
        this.zlPresent = zlPresent;
    }

    /**
     * Accessor for zlPrevious field
     */
    public BigDecimal getZlPrevious() {
        return zlPrevious;
    }

    /**
     * Mutator for zlPrevious field
     */
    public void setZlPrevious(BigDecimal zlPrevious) {
        this.zlPrevious = zlPrevious;
    }

    /**
     * Accessor for zlOnReceive field
     */
    public BigDecimal getZlOnReceive() {
        return zlOnReceive;
    }

    /**
     * Mutator for zlOnReceive field
     */
    public void setZlOnReceive(BigDecimal zlOnReceive) {
        this.zlOnReceive = zlOnReceive;
    }

    /**
     * Accessor for dealType field
     */
    public String getDealType() {
        return dealType;
    }

    /**
     * Mutator for dealType field
     */
    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    /**
     * Accessor for zlAllPresent field
     */
    public BigDecimal getZlAllPresent() {
        return zlAllPresent;
    }

    /**
     * Mutator for zlAllPresent field
     */
    public void setZlAllPresent(BigDecimal zlAllPresent) {
        this.zlAllPresent = zlAllPresent;
    }

    /**
     * Accessor for zlAllPrevious field
     */
    public BigDecimal getZlAllPrevious() {
        return zlAllPrevious;
    }

    /**
     * Mutator for zlAllPrevious field
     */
    public void setZlAllPrevious(BigDecimal zlAllPrevious) {
        this.zlAllPrevious = zlAllPrevious;
    }

    /**
     * Accessor for zlAllOnReceive field
     */
    public BigDecimal getZlAllOnReceive() {
        return zlAllOnReceive;
    }

    /**
     * Mutator for zlAllOnReceive field
     */
    public void setZlAllOnReceive(BigDecimal zlAllOnReceive) {
        this.zlAllOnReceive = zlAllOnReceive;
    }

    /**
     * Accessor for zlCorrection field
     */
    public BigDecimal getZlCorrection() {
        return zlCorrection;
    }

    /**
     * Mutator for zlCorrection field
     */
    public void setZlCorrection(BigDecimal zlCorrection) {
        this.zlCorrection = zlCorrection;
    }

    /**
     * Accessor for spreadExCorrection field
     */
    public BigDecimal getSpreadExCorrection() {
        return spreadExCorrection;
    }

    /**
     * Mutator for spreadExCorrection field
     */
    public void setSpreadExCorrection(BigDecimal spreadExCorrection) {
        this.spreadExCorrection = spreadExCorrection;
    }

    /**
     * Accessor for nseOwnAmount field
     */
    public BigDecimal getNseOwnAmount() {
        return nseOwnAmount;
    }

    /**
     * Mutator for nseOwnAmount field
     */
    public void setNseOwnAmount(BigDecimal nseOwnAmount) {
        this.nseOwnAmount = nseOwnAmount;
    }

    /**
     * Accessor for commonId field
     */
    public String getCommonId() {
        return commonId;
    }

    /**
     * Mutator for commonId field
     */
    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    /**
     * Accessor for boCancelReplace field
     */
    public boolean isBoCancelReplace() {
        return boCancelReplace;
    }

    /**
     * Mutator for boCancelReplace field
     */
    public void setBoCancelReplace(boolean boCancelReplace) {
        this.boCancelReplace = boCancelReplace;
    }

    /**
     * Accessor for primeBroker field
     */
    public List<String> getPrimeBroker() {
        // Returns the live list, as getExecutorBlackList does. It may be null if the setter was
        // given null.
        return primeBroker;
    }

    /**
     * Mutator for primeBroker field
     */
    public void setPrimeBroker(List<String> primeBroker) {
        // Shares the caller's list. Building a copy through the copy constructor is how to get a
        // message with an independent list.
        this.primeBroker = primeBroker;
    }

    /**
     * Accessor for wlExposure field
     */
    public BigDecimal getWlExposure() {
        return wlExposure;
    }

    /**
     * Mutator for wlExposure field
     */
    public void setWlExposure(BigDecimal wlExposure) {
        this.wlExposure = wlExposure;
    }

    /**
     * Accessor for wlMaxTrade field
     */
    public BigDecimal getWlMaxTrade() {
        return wlMaxTrade;
    }

    /**
     * Mutator for wlMaxTrade field
     */
    public void setWlMaxTrade(BigDecimal wlMaxTrade) {
        this.wlMaxTrade = wlMaxTrade;
    }

    /**
     * Accessor for wlFilter field
     */
    public boolean isWlFilter() {
        return wlFilter;
    }

    /**
     * Mutator for wlFilter field
     */
    public void setWlFilter(boolean wlFilter) {
        this.wlFilter = wlFilter;
    }

    /**
     * Accessor for wlVirtual field
     */
    public boolean isWlVirtual() {
        return wlVirtual;
    }

    /**
     * Mutator for wlVirtual field
     */
    public void setWlVirtual(boolean wlVirtual) {
        this.wlVirtual = wlVirtual;
    }

    /**
     * Accessor for reverse field
     */
    public boolean isReverse() {
        return reverse;
    }

    /**
     * Mutator for reverse field
     */
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Accessor for wlRefOrderId field
     */
    public String getWlRefOrderId() {
        return wlRefOrderId;
    }

    /**
     * Mutator for wlRefOrderId field
     */
    public void setWlRefOrderId(String wlRefOrderId) {
        this.wlRefOrderId = wlRefOrderId;
    }

    /**
     * Accessor for allowSdex field
     */
    public Integer getAllowSdex() {
        // Returns the boxed value. A test such as getAllowSdex() == 1 unboxes it and throws
        // NullPointerException when the field is null.
        return allowSdex;
    }

    /**
     * Mutator for allowSdex field
     */
    public void setAllowSdex(Integer allowSdex) {
        this.allowSdex = allowSdex;
    }

    /**
     * Accessor for ifdType field
     */
    public String getIfdType() {
        return ifdType;
    }

    /**
     * Mutator for ifdType field
     */
    public void setIfdType(String ifdType) {
        this.ifdType = ifdType;
    }

    /**
     * Accessor for wlPartnerId field
     */
    public Integer getWlPartnerId() {
        return wlPartnerId;
    }

    /**
     * Mutator for wlPartnerId field
     */
    public void setWlPartnerId(Integer wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    /**
     * Accessor for wlTimes field
     */
    public String getWlTimes() {
        return wlTimes;
    }

    /**
     * Mutator for wlTimes field
     */
    public void setWlTimes(String wlTimes) {
        this.wlTimes = wlTimes;
    }

    /**
     * Accessor for convMarkup field
     */
    public BigDecimal getConvMarkup() {
        return convMarkup;
    }

    /**
     * Mutator for convMarkup field
     */
    public void setConvMarkup(BigDecimal convMarkup) {
        this.convMarkup = convMarkup;
    }

    /**
     * Accessor for monAmount field
     */
    public BigDecimal getMonAmount() {
        return monAmount;
    }

    /**
     * Mutator for monAmount field
     */
    public void setMonAmount(BigDecimal monAmount) {
        this.monAmount = monAmount;
    }

    /**
     * Accessor for equity field
     */
    public BigDecimal getEquity() {
        return equity;
    }

    /**
     * Mutator for equity field
     */
    public void setEquity(BigDecimal equity) {
        this.equity = equity;
    }

    /**
     * Accessor for activeTimest field
     */
    public Long getActiveTimest() {
        return activeTimest;
    }

    /**
     * Mutator for activeTimest field
     */
    public void setActiveTimest(Long activeTimest) {
        this.activeTimest = activeTimest;
    }

    /**
     * Accessor for matchId field
     */
    public String getMatchId() {
        return matchId;
    }

    /**
     * Mutator for matchId field
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Accessor for minAmount field
     */
    public BigDecimal getMinAmount() {
        return minAmount;
    }

    /**
     * Mutator for minAmount field
     */
    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * Accessor for locked field
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * Mutator for locked field
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Accessor for resubmitCount field
     */
    public Integer getResubmitCount() {
        // Null until something sets it. An update such as setResubmitCount(getResubmitCount() + 1)
        // throws NullPointerException on a fresh message, so a null check is needed before
        // arithmetic.
        return resubmitCount;
    }

    /**
     * Mutator for resubmitCount field
     */
    public void setResubmitCount(Integer resubmitCount) {
        this.resubmitCount = resubmitCount;
    }

    /**
     * Accessor for skipRepeat field
     */
    public boolean isSkipRepeat() {
        return skipRepeat;
    }

    /**
     * Mutator for skipRepeat field
     */
    public void setSkipRepeat(boolean skipRepeat) {
        this.skipRepeat = skipRepeat;
    }

    /**
     * Accessor for bidOfferCancellReplace field
     */
    public boolean isBidOfferCancellReplace() {
        return bidOfferCancellReplace;
    }

    /**
     * Mutator for bidOfferCancellReplace field
     */
    public void setBidOfferCancellReplace(boolean bidOfferCancellReplace) {
        this.bidOfferCancellReplace = bidOfferCancellReplace;
    }

    /**
     * Accessor for valueDate field
     */
    public Date getValueDate() {
        // Returns the stored Date reference. Calling setTime on it changes this message's value
        // date, and with it the results of equals and hashCode.
        return valueDate;
    }

    /**
     * Mutator for valueDate field
     */
    public void setValueDate(Date valueDate) {
        // Stores the reference as given. null is allowed, and the renderers skip it.
        this.valueDate = valueDate;
    }

    /**
     * Accessor for properties field
     */
    public Map<String, String> getProperties() {
        // Returns the live map, so put and remove calls on the result change this message
        // directly. It may be null after setProperties(null).
        return properties;
    }

    /**
     * Mutator for properties field
     */
    public void setProperties(Map<String, String> properties) {
        // Replaces the whole map by reference, and the caller's map of any Map type becomes this
        // message's. equals compares it with Map.equals regardless of implementation.
        this.properties = properties;
    }

    /**
     * Accessor for activeRef field
     */
    public String getActiveRef() {
        return activeRef;
    }

    /**
     * Mutator for activeRef field
     */
    public void setActiveRef(String activeRef) {
        this.activeRef = activeRef;
    }

    /**
     * Accessor for transRef field
     */
    public String getTransRef() {
        return transRef;
    }

    /**
     * Mutator for transRef field
     */
    public void setTransRef(String transRef) {
        this.transRef = transRef;
    }

    /**
     * Accessor for lpPamm field
     */
    public String getLpPamm() {
        return lpPamm;
    }

    /**
     * Mutator for lpPamm field
     */
    public void setLpPamm(String lpPamm) {
        this.lpPamm = lpPamm;
    }

    /**
     * Accessor for lpPammRate field
     */
    public BigDecimal getLpPammRate() {
        return lpPammRate;
    }

    /**
     * Mutator for lpPammRate field
     */
    public void setLpPammRate(BigDecimal lpPammRate) {
        this.lpPammRate = lpPammRate;
    }

    /**
     * Provides message fields information in human-readable format.
     *
     * @return String containing message fields information
     */
    @Override
    public String toString() {
        // Builds the full rendering with no length limit. It writes the header, then each local
        // field that is set, then the inherited values read through OrderMessage getters, then the
        // closing marker.
        StringBuilder sb = new StringBuilder();
        // Opening marker. The matching ")>" closes the text, so the overall shape is
        // <OrderMessageExt(name=value,...)>.
        sb.append("<OrderMessageExt(");
        // hsexUser is the only entry written without a leading comma. When it is false, the next
        // printed entry starts with a comma right after the opening parenthesis, as in
        // <OrderMessageExt(,executorBlackList=...)>.
        if (hsexUser) {
            sb.append("hsexUser").append("=").append(objectToString(hsexUser));
        }
        // Only null is skipped, so an empty list is still printed. Because the field starts as an
        // empty list, executorBlackList appears in the text of every message whose list was not
        // set to null.
        if (executorBlackList != null) {
            sb.append(",").append("executorBlackList").append("=").append(objectToString(executorBlackList));
        }
        // Null checks, not emptiness checks, decide inclusion. A blank String still produces an
        // entry.
        if (fundAccountId != null) {
            sb.append(",").append("fundAccountId").append("=").append(objectToString(fundAccountId));
        }
        if (wlFundAccountId != null) {
            sb.append(",").append("wlFundAccountId").append("=").append(objectToString(wlFundAccountId));
        }
        // A fundRatio of 0 is printed, since only null is skipped. The flag fields work the other
        // way and drop false.
        if (fundRatio != null) {
            sb.append(",").append("fundRatio").append("=").append(objectToString(fundRatio));
        }
        if (sdExecutionDelay != null) {
            sb.append(",").append("sdExecutionDelay").append("=").append(objectToString(sdExecutionDelay));
        }
        if (sdTrailingUsd != null) {
            sb.append(",").append("sdTrailingUsd").append("=").append(objectToString(sdTrailingUsd));
        }
        if (zlPresent != null) {
            sb.append(",").append("zlPresent").append("=").append(objectToString(zlPresent));
        }
        if (zlPrevious != null) {
            sb.append(",").append("zlPrevious").append("=").append(objectToString(zlPrevious));
        }
        if (zlOnReceive != null) {
            sb.append(",").append("zlOnReceive").append("=").append(objectToString(zlOnReceive));
        }
        if (dealType != null) {
            sb.append(",").append("dealType").append("=").append(objectToString(dealType));
        }
        if (zlAllPresent != null) {
            sb.append(",").append("zlAllPresent").append("=").append(objectToString(zlAllPresent));
        }
        if (zlAllPrevious != null) {
            sb.append(",").append("zlAllPrevious").append("=").append(objectToString(zlAllPrevious));
        }
        if (zlAllOnReceive != null) {
            sb.append(",").append("zlAllOnReceive").append("=").append(objectToString(zlAllOnReceive));
        }
        if (zlCorrection != null) {
            sb.append(",").append("zlCorrection").append("=").append(objectToString(zlCorrection));
        }
        if (spreadExCorrection != null) {
            sb.append(",").append("spreadExCorrection").append("=").append(objectToString(spreadExCorrection));
        }
        if (nseOwnAmount != null) {
            sb.append(",").append("nseOwnAmount").append("=").append(objectToString(nseOwnAmount));
        }
        if (commonId != null) {
            sb.append(",").append("commonId").append("=").append(objectToString(commonId));
        }
        // Primitive flags are tested for truth rather than null, so a false flag is simply absent
        // from the text.
        if (boCancelReplace) {
            sb.append(",").append("boCancelReplace").append("=").append(objectToString(boCancelReplace));
        }
        // Like executorBlackList, the initializer's empty list is printed unless the field was set
        // to null.
        if (primeBroker != null) {
            sb.append(",").append("primeBroker").append("=").append(objectToString(primeBroker));
        }
        if (wlExposure != null) {
            sb.append(",").append("wlExposure").append("=").append(objectToString(wlExposure));
        }
        if (wlMaxTrade != null) {
            sb.append(",").append("wlMaxTrade").append("=").append(objectToString(wlMaxTrade));
        }
        if (wlFilter) {
            sb.append(",").append("wlFilter").append("=").append(objectToString(wlFilter));
        }
        if (wlVirtual) {
            sb.append(",").append("wlVirtual").append("=").append(objectToString(wlVirtual));
        }
        if (reverse) {
            sb.append(",").append("reverse").append("=").append(objectToString(reverse));
        }
        if (wlRefOrderId != null) {
            sb.append(",").append("wlRefOrderId").append("=").append(objectToString(wlRefOrderId));
        }
        if (allowSdex != null) {
            sb.append(",").append("allowSdex").append("=").append(objectToString(allowSdex));
        }
        if (ifdType != null) {
            sb.append(",").append("ifdType").append("=").append(objectToString(ifdType));
        }
        if (wlPartnerId != null) {
            sb.append(",").append("wlPartnerId").append("=").append(objectToString(wlPartnerId));
        }
        if (wlTimes != null) {
            sb.append(",").append("wlTimes").append("=").append(objectToString(wlTimes));
        }
        if (convMarkup != null) {
            sb.append(",").append("convMarkup").append("=").append(objectToString(convMarkup));
        }
        if (monAmount != null) {
            sb.append(",").append("monAmount").append("=").append(objectToString(monAmount));
        }
        if (equity != null) {
            sb.append(",").append("equity").append("=").append(objectToString(equity));
        }
        if (activeTimest != null) {
            sb.append(",").append("activeTimest").append("=").append(objectToString(activeTimest));
        }
        if (matchId != null) {
            sb.append(",").append("matchId").append("=").append(objectToString(matchId));
        }
        if (minAmount != null) {
            sb.append(",").append("minAmount").append("=").append(objectToString(minAmount));
        }
        if (locked) {
            sb.append(",").append("locked").append("=").append(objectToString(locked));
        }
        if (resubmitCount != null) {
            sb.append(",").append("resubmitCount").append("=").append(objectToString(resubmitCount));
        }
        if (skipRepeat) {
            sb.append(",").append("skipRepeat").append("=").append(objectToString(skipRepeat));
        }
        if (bidOfferCancellReplace) {
            sb.append(",").append("bidOfferCancellReplace").append("=").append(objectToString(bidOfferCancellReplace));
        }
        if (valueDate != null) {
            sb.append(",").append("valueDate").append("=").append(objectToString(valueDate));
        }
        // An empty map is printed, because only a null map is skipped.
        if (properties != null) {
            sb.append(",").append("properties").append("=").append(objectToString(properties));
        }
        if (activeRef != null) {
            sb.append(",").append("activeRef").append("=").append(objectToString(activeRef));
        }
        if (transRef != null) {
            sb.append(",").append("transRef").append("=").append(objectToString(transRef));
        }
        if (lpPamm != null) {
            sb.append(",").append("lpPamm").append("=").append(objectToString(lpPamm));
        }
        if (lpPammRate != null) {
            sb.append(",").append("lpPammRate").append("=").append(objectToString(lpPammRate));
        }
        // From here on, the values come from OrderMessage through its getters, in a fixed order.
        // The inherited booleans oco, placeOffer, mcOrder, rollover, fillOrKill,
        // immediateOrCancel, trailSLandTP and init follow the same print-only-when-true rule.
        if (getOrderId() != null) {            sb.append(",").append("orderId").append("=").append(objectToString(getOrderId()));        }
        if (getRootOrderId() != null) {            sb.append(",").append("rootOrderId").append("=").append(objectToString(getRootOrderId()));        }
        if (getInstrument() != null) {            sb.append(",").append("instrument").append("=").append(objectToString(getInstrument()));        }
        if (getAmount() != null) {            sb.append(",").append("amount").append("=").append(objectToString(getAmount()));        }
        if (getSide() != null) {            sb.append(",").append("side").append("=").append(objectToString(getSide()));        }
        if (getPriceLimit() != null) {            sb.append(",").append("priceLimit").append("=").append(objectToString(getPriceLimit()));        }
        if (getPriceTrailingLimit() != null) {            sb.append(",").append("priceTrailingLimit").append("=").append(objectToString(getPriceTrailingLimit()));        }
        if (getPriceStop() != null) {            sb.append(",").append("priceStop").append("=").append(objectToString(getPriceStop()));        }
        if (getPriceClient() != null) {            sb.append(",").append("priceClient").append("=").append(objectToString(getPriceClient()));        }
        if (getPriceClientInitial() != null) {            sb.append(",").append("priceClientInitial").append("=").append(objectToString(getPriceClientInitial()));        }
        if (getOrderGroupId() != null) {            sb.append(",").append("orderGroupId").append("=").append(objectToString(getOrderGroupId()));        }
        if (getDirection() != null) {            sb.append(",").append("direction").append("=").append(objectToString(getDirection()));        }
        if (getStopDirection() != null) {            sb.append(",").append("stopDirection").append("=").append(objectToString(getStopDirection()));        }
        if (isOco()) {            sb.append(",").append("oco").append("=").append(objectToString(isOco()));        }
        if (getState() != null) {            sb.append(",").append("state").append("=").append(objectToString(getState()));        }
        if (getTrades() != null) {            sb.append(",").append("trades").append("=").append(objectToString(getTrades()));        }
        if (getRejectReason() != null) {            sb.append(",").append("rejectReason").append("=").append(objectToString(getRejectReason()));        }
        if (getNotes() != null) {            sb.append(",").append("notes").append("=").append(objectToString(getNotes()));        }
        if (getExecTimeoutMillis() != null) {            sb.append(",").append("execTimeoutMillis").append("=").append(objectToString(getExecTimeoutMillis()));        }
        if (isPlaceOffer()) {            sb.append(",").append("placeOffer").append("=").append(objectToString(isPlaceOffer()));        }
        if (getParentOrderId() != null) {            sb.append(",").append("parentOrderId").append("=").append(objectToString(getParentOrderId()));        }
        if (getCreatedDate() != null) {            sb.append(",").append("createdDate").append("=").append(objectToString(getCreatedDate()));        }
        // After mcOrder, correction is appended in an unconditional block, so it is printed
        // whether true or false. Apart from the header and the closing marker, it is the only part
        // of this rendering that is always present.
        if (isMcOrder()) {            sb.append(",").append("mcOrder").append("=").append(objectToString(isMcOrder()));        }
        {            sb.append(",").append("correction").append("=").append(objectToString(isCorrection()));        }
        if (getExecutionSeqTime() != null) {            sb.append(",").append("executionSeqTime").append("=").append(objectToString(getExecutionSeqTime()));        }
        if (getTrailingStop() != null) {            sb.append(",").append("trailingStop").append("=").append(objectToString(getTrailingStop()));        }
        if (getExternalSysId() != null) {            sb.append(",").append("externalSysId").append("=").append(objectToString(getExternalSysId()));        }
        if (getStrategyId() != null) {            sb.append(",").append("strategyId").append("=").append(objectToString(getStrategyId()));        }
        if (getIfdParentOrderId() != null) {            sb.append(",").append("ifdParentOrderId").append("=").append(objectToString(getIfdParentOrderId()));        }
        if (isRollover()) {            sb.append(",").append("rollover").append("=").append(objectToString(isRollover()));        }
        if (getPricePosOpen() != null) {            sb.append(",").append("pricePosOpen").append("=").append(objectToString(getPricePosOpen()));        }
        if (getClientId() != null) {            sb.append(",").append("clientId").append("=").append(objectToString(getClientId()));        }
        if (getOrigOrdGrId() != null) {            sb.append(",").append("origOrdGrId").append("=").append(objectToString(getOrigOrdGrId()));        }
        if (getOrigAmount() != null) {            sb.append(",").append("origAmount").append("=").append(objectToString(getOrigAmount()));        }
        if (isFillOrKill()) {            sb.append(",").append("fillOrKill").append("=").append(objectToString(isFillOrKill()));        }
        if (getFeedCommission() != null) {            sb.append(",").append("feedCommission").append("=").append(objectToString(getFeedCommission()));        }
        if (getFeedCommissionBid() != null) {            sb.append(",").append("feedCommissionBid").append("=").append(objectToString(getFeedCommissionBid()));        }
        if (getFeedCommissionAsk() != null) {            sb.append(",").append("feedCommissionAsk").append("=").append(objectToString(getFeedCommissionAsk()));        }
        if (getPriceOpen() != null) {            sb.append(",").append("priceOpen").append("=").append(objectToString(getPriceOpen()));        }
        if (isImmediateOrCancel()) {            sb.append(",").append("immediateOrCancel").append("=").append(objectToString(isImmediateOrCancel()));        }
        if (getExecutorId() != null) {            sb.append(",").append("executorId").append("=").append(objectToString(getExecutorId()));        }
        if (getSessionId() != null) {            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));        }
        if (getSignalId() != null) {            sb.append(",").append("signalId").append("=").append(objectToString(getSignalId()));        }
        if (getInternalId() != null) {            sb.append(",").append("internalId").append("=").append(objectToString(getInternalId()));        }
        if (getExternalId() != null) {            sb.append(",").append("externalId").append("=").append(objectToString(getExternalId()));        }
        if (getOrderCommission() != null) {            sb.append(",").append("orderCommission").append("=").append(objectToString(getOrderCommission()));        }
        if (getPlatfTime() != null) {            sb.append(",").append("platfTime").append("=").append(objectToString(getPlatfTime()));        }
        if (getPlatfBid() != null) {            sb.append(",").append("platfBid").append("=").append(objectToString(getPlatfBid()));        }
        if (getPlatfAsk() != null) {            sb.append(",").append("platfAsk").append("=").append(objectToString(getPlatfAsk()));        }
        if (getStrategyType() != null) {            sb.append(",").append("strategyType").append("=").append(objectToString(getStrategyType()));        }
        if (getConvPip() != null) {            sb.append(",").append("convPip").append("=").append(objectToString(getConvPip()));        }
        if (getExecAmount() != null) {            sb.append(",").append("execAmount").append("=").append(objectToString(getExecAmount()));        }
        if (getExecPrice() != null) {            sb.append(",").append("execPrice").append("=").append(objectToString(getExecPrice()));        }
        if (getRouterExecTime() != null) {            sb.append(",").append("routerExecTime").append("=").append(objectToString(getRouterExecTime()));        }
        if (getAccCcy() != null) {            sb.append(",").append("accCcy").append("=").append(objectToString(getAccCcy()));        }
        if (isTrailSLandTP()) {            sb.append(",").append("trailSLandTP").append("=").append(objectToString(isTrailSLandTP()));        }
        if (getParentAmount() != null) {            sb.append(",").append("parentAmount").append("=").append(objectToString(getParentAmount()));        }
        if (getOcoGroupId() != null) {            sb.append(",").append("ocoGroupId").append("=").append(objectToString(getOcoGroupId()));        }
        if (getPosOpenDate() != null) {            sb.append(",").append("posOpenDate").append("=").append(objectToString(getPosOpenDate()));        }
        if (getBestBid() != null) {            sb.append(",").append("bestBid").append("=").append(objectToString(getBestBid()));        }
        if (getBestAsk() != null) {            sb.append(",").append("bestAsk").append("=").append(objectToString(getBestAsk()));        }
        if (getCheckTime() != null) {            sb.append(",").append("checkTime").append("=").append(objectToString(getCheckTime()));        }
        if (isInit()) {            sb.append(",").append("init").append("=").append(objectToString(isInit()));        }
        if (getTag() != null) {            sb.append(",").append("tag").append("=").append(objectToString(getTag()));        }
        if (getInternalIp() != null) {            sb.append(",").append("internalIp").append("=").append(objectToString(getInternalIp()));        }
        if (getExternalIp() != null) {            sb.append(",").append("externalIp").append("=").append(objectToString(getExternalIp()));        }
        if (getPlatform() != null) {            sb.append(",").append("platform").append("=").append(objectToString(getPlatform()));        }
        if (getRasMessageClass() != null) {            sb.append(",").append("rasMessageClass").append("=").append(objectToString(getRasMessageClass()));        }
        if (getManagerId() != null) {            sb.append(",").append("managerId").append("=").append(objectToString(getManagerId()));        }
        if (getManagerType() != null) {            sb.append(",").append("managerType").append("=").append(objectToString(getManagerType()));        }
        if (getTs() != null) {            sb.append(",").append("ts").append("=").append(objectToString(getTs()));        }
        if (getSynchRequestId() != null) {            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));        }
        if (getUserId() != null) {            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));        }
        if (getRequestId() != null) {            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));        }
        if (getAccountLoginId() != null) {            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));        }
        if (getSourceNode() != null) {            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));        }
        if (getSourceServiceType() != null) {            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));        }
        if (getTimestamp() != null) {            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));        }
        // counter is the last entry; the length-limited rendering ends its entries at the same
        // point.
        if (getCounter() != null) {            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));        }
        // Closing marker, appended whatever was printed before it.
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Provides message fields information in human-readable format.
     *
     * @param length limit for length of the resulting string
     * @return String containing message fields information
     */
    @Override
    public String toString(int length) {
        // Limits of 3 or less return an empty string. Without this guard, a limit under 3 would
        // give setLength a negative argument at the end and throw IndexOutOfBoundsException. A
        // limit of exactly 3 would leave room only for the ellipsis.
        if (length <= 3) {
            return "";
        }

        // Kept because length is consumed below as a running budget, while the final truncation
        // needs the caller's limit.
        int originalLength = length;
        // The budget starts one above the limit. The final check compares against originalLength,
        // so the output never exceeds the limit however the budget runs.
        length++;
        StringBuilder sb = new StringBuilder();
        String stringValue;
        // The header is 17 characters. With a limit of 50, the budget falls from 51 to 34 before
        // any field is written.
        String subString = "<OrderMessageExt(";
        sb.append(subString);
        length -= subString.length();
        // Each entry lowers the budget by its fixed text: 9 here is the 8 letters of hsexUser plus
        // the equals sign. The remaining budget is passed to objectToString as its second
        // argument, and the length of what it returns is then deducted.
        if (hsexUser) {
            sb.append("hsexUser").append("=");
            length -= 9;
            stringValue = objectToString(hsexUser, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // The comma costs 1, and executorBlackList= costs 18: its 17 letters plus the equals sign.
        // Every later entry follows the same pattern of subtractions, so a renamed field needs its
        // literal and its number changed together.
        if (executorBlackList != null) {
            sb.append(",");
            length -= 1;
            sb.append("executorBlackList").append("=");
            length -= 18;
            // Nothing stops the sequence when the budget reaches zero or goes negative. Later
            // entries are still built and appended, and the final truncation is what enforces the
            // limit.
            stringValue = objectToString(executorBlackList, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (fundAccountId != null) {
            sb.append(",");
            length -= 1;
            sb.append("fundAccountId").append("=");
            length -= 14;
            stringValue = objectToString(fundAccountId, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlFundAccountId != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlFundAccountId").append("=");
            length -= 16;
            stringValue = objectToString(wlFundAccountId, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (fundRatio != null) {
            sb.append(",");
            length -= 1;
            sb.append("fundRatio").append("=");
            length -= 10;
            stringValue = objectToString(fundRatio, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (sdExecutionDelay != null) {
            sb.append(",");
            length -= 1;
            sb.append("sdExecutionDelay").append("=");
            length -= 17;
            stringValue = objectToString(sdExecutionDelay, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (sdTrailingUsd != null) {
            sb.append(",");
            length -= 1;
            sb.append("sdTrailingUsd").append("=");
            length -= 14;
            stringValue = objectToString(sdTrailingUsd, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (zlPresent != null) {
            sb.append(",");
            length -= 1;
            sb.append("zlPresent").append("=");
            length -= 10;
            stringValue = objectToString(zlPresent, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (zlPrevious != null) {
            sb.append(",");
            length -= 1;
            sb.append("zlPrevious").append("=");
            length -= 11;
            stringValue = objectToString(zlPrevious, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (zlOnReceive != null) {
            sb.append(",");
            length -= 1;
            sb.append("zlOnReceive").append("=");
            length -= 12;
            stringValue = objectToString(zlOnReceive, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (dealType != null) {
            sb.append(",");
            length -= 1;
            sb.append("dealType").append("=");
            length -= 9;
            stringValue = objectToString(dealType, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (zlAllPresent != null) {
            sb.append(",");
            length -= 1;
            sb.append("zlAllPresent").append("=");
            length -= 13;
            stringValue = objectToString(zlAllPresent, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (zlAllPrevious != null) {
            sb.append(",");
            length -= 1;
            sb.append("zlAllPrevious").append("=");
            length -= 14;
            stringValue = objectToString(zlAllPrevious, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (zlAllOnReceive != null) {
            sb.append(",");
            length -= 1;
            sb.append("zlAllOnReceive").append("=");
            length -= 15;
            stringValue = objectToString(zlAllOnReceive, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (zlCorrection != null) {
            sb.append(",");
            length -= 1;
            sb.append("zlCorrection").append("=");
            length -= 13;
            stringValue = objectToString(zlCorrection, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (spreadExCorrection != null) {
            sb.append(",");
            length -= 1;
            sb.append("spreadExCorrection").append("=");
            length -= 19;
            stringValue = objectToString(spreadExCorrection, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (nseOwnAmount != null) {
            sb.append(",");
            length -= 1;
            sb.append("nseOwnAmount").append("=");
            length -= 13;
            stringValue = objectToString(nseOwnAmount, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (commonId != null) {
            sb.append(",");
            length -= 1;
            sb.append("commonId").append("=");
            length -= 9;
            stringValue = objectToString(commonId, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // Boolean entries spend budget only when the flag is true; false flags are skipped and
        // cost nothing.
        if (boCancelReplace) {
            sb.append(",");
            length -= 1;
            sb.append("boCancelReplace").append("=");
            length -= 16;
            stringValue = objectToString(boCancelReplace, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (primeBroker != null) {
            sb.append(",");
            length -= 1;
            sb.append("primeBroker").append("=");
            length -= 12;
            stringValue = objectToString(primeBroker, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlExposure != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlExposure").append("=");
            length -= 11;
            stringValue = objectToString(wlExposure, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlMaxTrade != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlMaxTrade").append("=");
            length -= 11;
            stringValue = objectToString(wlMaxTrade, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlFilter) {
            sb.append(",");
            length -= 1;
            sb.append("wlFilter").append("=");
            length -= 9;
            stringValue = objectToString(wlFilter, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlVirtual) {
            sb.append(",");
            length -= 1;
            sb.append("wlVirtual").append("=");
            length -= 10;
            stringValue = objectToString(wlVirtual, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (reverse) {
            sb.append(",");
            length -= 1;
            sb.append("reverse").append("=");
            length -= 8;
            stringValue = objectToString(reverse, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlRefOrderId != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlRefOrderId").append("=");
            length -= 13;
            stringValue = objectToString(wlRefOrderId, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (allowSdex != null) {
            sb.append(",");
            length -= 1;
            sb.append("allowSdex").append("=");
            length -= 10;
            stringValue = objectToString(allowSdex, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (ifdType != null) {
            sb.append(",");
            length -= 1;
            sb.append("ifdType").append("=");
            length -= 8;
            stringValue = objectToString(ifdType, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlPartnerId != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlPartnerId").append("=");
            length -= 12;
            stringValue = objectToString(wlPartnerId, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (wlTimes != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlTimes").append("=");
            length -= 8;
            stringValue = objectToString(wlTimes, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (convMarkup != null) {
            sb.append(",");
            length -= 1;
            sb.append("convMarkup").append("=");
            length -= 11;
            stringValue = objectToString(convMarkup, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (monAmount != null) {
            sb.append(",");
            length -= 1;
            sb.append("monAmount").append("=");
            length -= 10;
            stringValue = objectToString(monAmount, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (equity != null) {
            sb.append(",");
            length -= 1;
            sb.append("equity").append("=");
            length -= 7;
            stringValue = objectToString(equity, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (activeTimest != null) {
            sb.append(",");
            length -= 1;
            sb.append("activeTimest").append("=");
            length -= 13;
            stringValue = objectToString(activeTimest, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (matchId != null) {
            sb.append(",");
            length -= 1;
            sb.append("matchId").append("=");
            length -= 8;
            stringValue = objectToString(matchId, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (minAmount != null) {
            sb.append(",");
            length -= 1;
            sb.append("minAmount").append("=");
            length -= 10;
            stringValue = objectToString(minAmount, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (locked) {
            sb.append(",");
            length -= 1;
            sb.append("locked").append("=");
            length -= 7;
            stringValue = objectToString(locked, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (resubmitCount != null) {
            sb.append(",");
            length -= 1;
            sb.append("resubmitCount").append("=");
            length -= 14;
            stringValue = objectToString(resubmitCount, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (skipRepeat) {
            sb.append(",");
            length -= 1;
            sb.append("skipRepeat").append("=");
            length -= 11;
            stringValue = objectToString(skipRepeat, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (bidOfferCancellReplace) {
            sb.append(",");
            length -= 1;
            sb.append("bidOfferCancellReplace").append("=");
            length -= 23;
            stringValue = objectToString(bidOfferCancellReplace, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (valueDate != null) {
            sb.append(",");
            length -= 1;
            sb.append("valueDate").append("=");
            length -= 10;
            stringValue = objectToString(valueDate, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // An empty but non-null map still takes the comma, the 11 characters of properties= and
        // whatever objectToString returns for it.
        if (properties != null) {
            sb.append(",");
            length -= 1;
            sb.append("properties").append("=");
            length -= 11;
            stringValue = objectToString(properties, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (activeRef != null) {
            sb.append(",");
            length -= 1;
            sb.append("activeRef").append("=");
            length -= 10;
            stringValue = objectToString(activeRef, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (transRef != null) {
            sb.append(",");
            length -= 1;
            sb.append("transRef").append("=");
            length -= 9;
            stringValue = objectToString(transRef, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (lpPamm != null) {
            sb.append(",");
            length -= 1;
            sb.append("lpPamm").append("=");
            length -= 7;
            stringValue = objectToString(lpPamm, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (lpPammRate != null) {
            sb.append(",");
            length -= 1;
            sb.append("lpPammRate").append("=");
            length -= 11;
            stringValue = objectToString(lpPammRate, length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // Inherited values start here, read through OrderMessage getters with the same comma, name
        // and budget steps. The constant for each is again the name length plus one, such as 8 for
        // orderId=.
        if (getOrderId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("orderId").append("=");
            length -= 8;
            stringValue = objectToString(getOrderId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getRootOrderId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("rootOrderId").append("=");
            length -= 12;
            stringValue = objectToString(getRootOrderId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getInstrument() != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrument").append("=");
            length -= 11;
            stringValue = objectToString(getInstrument(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getAmount() != null) {
            sb.append(",");
            length -= 1;
            sb.append("amount").append("=");
            length -= 7;
            stringValue = objectToString(getAmount(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getSide() != null) {
            sb.append(",");
            length -= 1;
            sb.append("side").append("=");
            length -= 5;
            stringValue = objectToString(getSide(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPriceLimit() != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceLimit").append("=");
            length -= 11;
            stringValue = objectToString(getPriceLimit(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPriceTrailingLimit() != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceTrailingLimit").append("=");
            length -= 19;
            stringValue = objectToString(getPriceTrailingLimit(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPriceStop() != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceStop").append("=");
            length -= 10;
            stringValue = objectToString(getPriceStop(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPriceClient() != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceClient").append("=");
            length -= 12;
            stringValue = objectToString(getPriceClient(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPriceClientInitial() != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceClientInitial").append("=");
            length -= 19;
            stringValue = objectToString(getPriceClientInitial(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getOrderGroupId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("orderGroupId").append("=");
            length -= 13;
            stringValue = objectToString(getOrderGroupId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getDirection() != null) {
            sb.append(",");
            length -= 1;
            sb.append("direction").append("=");
            length -= 10;
            stringValue = objectToString(getDirection(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getStopDirection() != null) {
            sb.append(",");
            length -= 1;
            sb.append("stopDirection").append("=");
            length -= 14;
            stringValue = objectToString(getStopDirection(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (isOco()) {
            sb.append(",");
            length -= 1;
            sb.append("oco").append("=");
            length -= 4;
            stringValue = objectToString(isOco(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getState() != null) {
            sb.append(",");
            length -= 1;
            sb.append("state").append("=");
            length -= 6;
            stringValue = objectToString(getState(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getTrades() != null) {
            sb.append(",");
            length -= 1;
            sb.append("trades").append("=");
            length -= 7;
            stringValue = objectToString(getTrades(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getRejectReason() != null) {
            sb.append(",");
            length -= 1;
            sb.append("rejectReason").append("=");
            length -= 13;
            stringValue = objectToString(getRejectReason(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length -= 1;
            sb.append("notes").append("=");
            length -= 6;
            stringValue = objectToString(getNotes(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExecTimeoutMillis() != null) {
            sb.append(",");
            length -= 1;
            sb.append("execTimeoutMillis").append("=");
            length -= 18;
            stringValue = objectToString(getExecTimeoutMillis(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (isPlaceOffer()) {
            sb.append(",");
            length -= 1;
            sb.append("placeOffer").append("=");
            length -= 11;
            stringValue = objectToString(isPlaceOffer(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getParentOrderId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("parentOrderId").append("=");
            length -= 14;
            stringValue = objectToString(getParentOrderId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getCreatedDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("createdDate").append("=");
            length -= 12;
            stringValue = objectToString(getCreatedDate(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // mcOrder follows the flag rule: it is written and charged only when isMcOrder() is true.
        if (isMcOrder()) {
            sb.append(",");
            length -= 1;
            sb.append("mcOrder").append("=");
            length -= 8;
            stringValue = objectToString(isMcOrder(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        {
            // correction sits in a bare block with no condition. Its comma, name and value are
            // written and charged to the budget on every call, just as in toString().
            sb.append(",");
            length -= 1;
            sb.append("correction").append("=");
            length -= 11;
            stringValue = objectToString(isCorrection(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExecutionSeqTime() != null) {
            sb.append(",");
            length -= 1;
            sb.append("executionSeqTime").append("=");
            length -= 17;
            stringValue = objectToString(getExecutionSeqTime(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getTrailingStop() != null) {
            sb.append(",");
            length -= 1;
            sb.append("trailingStop").append("=");
            length -= 13;
            stringValue = objectToString(getTrailingStop(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExternalSysId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("externalSysId").append("=");
            length -= 14;
            stringValue = objectToString(getExternalSysId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getStrategyId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("strategyId").append("=");
            length -= 11;
            stringValue = objectToString(getStrategyId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getIfdParentOrderId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("ifdParentOrderId").append("=");
            length -= 17;
            stringValue = objectToString(getIfdParentOrderId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (isRollover()) {
            sb.append(",");
            length -= 1;
            sb.append("rollover").append("=");
            length -= 9;
            stringValue = objectToString(isRollover(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPricePosOpen() != null) {
            sb.append(",");
            length -= 1;
            sb.append("pricePosOpen").append("=");
            length -= 13;
            stringValue = objectToString(getPricePosOpen(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getClientId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clientId").append("=");
            length -= 9;
            stringValue = objectToString(getClientId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getOrigOrdGrId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("origOrdGrId").append("=");
            length -= 12;
            stringValue = objectToString(getOrigOrdGrId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getOrigAmount() != null) {
            sb.append(",");
            length -= 1;
            sb.append("origAmount").append("=");
            length -= 11;
            stringValue = objectToString(getOrigAmount(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (isFillOrKill()) {
            sb.append(",");
            length -= 1;
            sb.append("fillOrKill").append("=");
            length -= 11;
            stringValue = objectToString(isFillOrKill(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getFeedCommission() != null) {
            sb.append(",");
            length -= 1;
            sb.append("feedCommission").append("=");
            length -= 15;
            stringValue = objectToString(getFeedCommission(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getFeedCommissionBid() != null) {
            sb.append(",");
            length -= 1;
            sb.append("feedCommissionBid").append("=");
            length -= 18;
            stringValue = objectToString(getFeedCommissionBid(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getFeedCommissionAsk() != null) {
            sb.append(",");
            length -= 1;
            sb.append("feedCommissionAsk").append("=");
            length -= 18;
            stringValue = objectToString(getFeedCommissionAsk(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPriceOpen() != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceOpen").append("=");
            length -= 10;
            stringValue = objectToString(getPriceOpen(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (isImmediateOrCancel()) {
            sb.append(",");
            length -= 1;
            sb.append("immediateOrCancel").append("=");
            length -= 18;
            stringValue = objectToString(isImmediateOrCancel(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExecutorId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("executorId").append("=");
            length -= 11;
            stringValue = objectToString(getExecutorId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId").append("=");
            length -= 10;
            stringValue = objectToString(getSessionId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getSignalId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("signalId").append("=");
            length -= 9;
            stringValue = objectToString(getSignalId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getInternalId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("internalId").append("=");
            length -= 11;
            stringValue = objectToString(getInternalId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExternalId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("externalId").append("=");
            length -= 11;
            stringValue = objectToString(getExternalId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getOrderCommission() != null) {
            sb.append(",");
            length -= 1;
            sb.append("orderCommission").append("=");
            length -= 16;
            stringValue = objectToString(getOrderCommission(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPlatfTime() != null) {
            sb.append(",");
            length -= 1;
            sb.append("platfTime").append("=");
            length -= 10;
            stringValue = objectToString(getPlatfTime(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPlatfBid() != null) {
            sb.append(",");
            length -= 1;
            sb.append("platfBid").append("=");
            length -= 9;
            stringValue = objectToString(getPlatfBid(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPlatfAsk() != null) {
            sb.append(",");
            length -= 1;
            sb.append("platfAsk").append("=");
            length -= 9;
            stringValue = objectToString(getPlatfAsk(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getStrategyType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("strategyType").append("=");
            length -= 13;
            stringValue = objectToString(getStrategyType(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getConvPip() != null) {
            sb.append(",");
            length -= 1;
            sb.append("convPip").append("=");
            length -= 8;
            stringValue = objectToString(getConvPip(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExecAmount() != null) {
            sb.append(",");
            length -= 1;
            sb.append("execAmount").append("=");
            length -= 11;
            stringValue = objectToString(getExecAmount(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExecPrice() != null) {
            sb.append(",");
            length -= 1;
            sb.append("execPrice").append("=");
            length -= 10;
            stringValue = objectToString(getExecPrice(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getRouterExecTime() != null) {
            sb.append(",");
            length -= 1;
            sb.append("routerExecTime").append("=");
            length -= 15;
            stringValue = objectToString(getRouterExecTime(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getAccCcy() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accCcy").append("=");
            length -= 7;
            stringValue = objectToString(getAccCcy(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (isTrailSLandTP()) {
            sb.append(",");
            length -= 1;
            sb.append("trailSLandTP").append("=");
            length -= 13;
            stringValue = objectToString(isTrailSLandTP(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getParentAmount() != null) {
            sb.append(",");
            length -= 1;
            sb.append("parentAmount").append("=");
            length -= 13;
            stringValue = objectToString(getParentAmount(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getOcoGroupId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("ocoGroupId").append("=");
            length -= 11;
            stringValue = objectToString(getOcoGroupId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPosOpenDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("posOpenDate").append("=");
            length -= 12;
            stringValue = objectToString(getPosOpenDate(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getBestBid() != null) {
            sb.append(",");
            length -= 1;
            sb.append("bestBid").append("=");
            length -= 8;
            stringValue = objectToString(getBestBid(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getBestAsk() != null) {
            sb.append(",");
            length -= 1;
            sb.append("bestAsk").append("=");
            length -= 8;
            stringValue = objectToString(getBestAsk(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getCheckTime() != null) {
            sb.append(",");
            length -= 1;
            sb.append("checkTime").append("=");
            length -= 10;
            stringValue = objectToString(getCheckTime(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (isInit()) {
            sb.append(",");
            length -= 1;
            sb.append("init").append("=");
            length -= 5;
            stringValue = objectToString(isInit(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getTag() != null) {
            sb.append(",");
            length -= 1;
            sb.append("tag").append("=");
            length -= 4;
            stringValue = objectToString(getTag(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getInternalIp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("internalIp").append("=");
            length -= 11;
            stringValue = objectToString(getInternalIp(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getExternalIp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("externalIp").append("=");
            length -= 11;
            stringValue = objectToString(getExternalIp(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getPlatform() != null) {
            sb.append(",");
            length -= 1;
            sb.append("platform").append("=");
            length -= 9;
            stringValue = objectToString(getPlatform(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getRasMessageClass() != null) {
            sb.append(",");
            length -= 1;
            sb.append("rasMessageClass").append("=");
            length -= 16;
            stringValue = objectToString(getRasMessageClass(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getManagerId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("managerId").append("=");
            length -= 10;
            stringValue = objectToString(getManagerId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getManagerType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("managerType").append("=");
            length -= 12;
            stringValue = objectToString(getManagerType(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // ts costs 3: its two letters plus the equals sign.
        if (getTs() != null) {
            sb.append(",");
            length -= 1;
            sb.append("ts").append("=");
            length -= 3;
            stringValue = objectToString(getTs(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId").append("=");
            length -= 15;
            stringValue = objectToString(getSynchRequestId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId").append("=");
            length -= 7;
            stringValue = objectToString(getUserId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId").append("=");
            length -= 10;
            stringValue = objectToString(getRequestId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId").append("=");
            length -= 15;
            stringValue = objectToString(getAccountLoginId(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode").append("=");
            length -= 11;
            stringValue = objectToString(getSourceNode(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            stringValue = objectToString(getSourceServiceType(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp").append("=");
            length -= 10;
            stringValue = objectToString(getTimestamp(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // counter is the last entry, in the same position it holds in toString().
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter").append("=");
            length -= 8;
            stringValue = objectToString(getCounter(), length);
            sb.append(stringValue);
            length -= stringValue.length();
        }
        // The closing marker is added before the size check, so it is cut off along with
        // everything else when the text is too long.
        sb.append(")>");
        // subString is reused here only to measure the finished text.
        subString = sb.toString();
        // Worked case: with a limit of 10, the header alone already needs 17 characters. The text
        // is cut to 7 characters and the ellipsis added, giving <OrderM... at exactly 10
        // characters. Text at or under the limit is returned unchanged.
        if (subString.length() > originalLength) {
            // Keeps originalLength - 3 characters, so with the three dots the result is exactly
            // originalLength long. The guard at the top keeps this argument at 1 or more.
            sb.setLength(originalLength - 3); 
            sb.append("...");
        }

        return sb.toString();
    }

    /**
     * Calculates hashcode for message based on field values. 
     */
    @Override
    public int hashCode() {
        // 31 is the usual odd multiplier for combining field hashes. Each step multiplies the
        // running result by it and adds one field's hash, and int overflow simply wraps around.
        final int prime = 31;
        // Starting from OrderMessage's hash lets the inherited fields take part, matching equals,
        // which also calls super.equals.
        int result = super.hashCode();
        // Worked start: if super.hashCode() were 0 and hsexUser true, the result is 31*0+1 = 1. An
        // empty executorBlackList adds the empty List hash 1, giving 31*1+1 = 32. A null
        // fundAccountId then gives 31*32+0 = 992.
        result = prime * result + (hsexUser ? 1 : 0);
        // Uses the List contract's hash, which depends on element order and so matches List
        // equality in equals. An empty list contributes 1 while null contributes 0.
        result = prime * result + ((executorBlackList == null) ? 0 : executorBlackList.hashCode());
        result = prime * result + ((fundAccountId == null) ? 0 : fundAccountId.hashCode());
        result = prime * result + ((wlFundAccountId == null) ? 0 : wlFundAccountId.hashCode());
        result = prime * result + ((fundRatio == null) ? 0 : fundRatio.hashCode());
        result = prime * result + ((sdExecutionDelay == null) ? 0 : sdExecutionDelay.hashCode());
        // stripTrailingZeros makes 2.50 and 2.5 hash alike. BigDecimal.hashCode depends on scale,
        // so without it, two values that equals accepts through compareTo could hash differently
        // and be missed in a HashMap or HashSet lookup.
        result = prime * result + ((sdTrailingUsd == null) ? 0 : sdTrailingUsd.stripTrailingZeros().hashCode());
        result = prime * result + ((zlPresent == null) ? 0 : zlPresent.stripTrailingZeros().hashCode());
        result = prime * result + ((zlPrevious == null) ? 0 : zlPrevious.stripTrailingZeros().hashCode());
        result = prime * result + ((zlOnReceive == null) ? 0 : zlOnReceive.stripTrailingZeros().hashCode());
        result = prime * result + ((dealType == null) ? 0 : dealType.hashCode());
        result = prime * result + ((zlAllPresent == null) ? 0 : zlAllPresent.stripTrailingZeros().hashCode());
        result = prime * result + ((zlAllPrevious == null) ? 0 : zlAllPrevious.stripTrailingZeros().hashCode());
        result = prime * result + ((zlAllOnReceive == null) ? 0 : zlAllOnReceive.stripTrailingZeros().hashCode());
        result = prime * result + ((zlCorrection == null) ? 0 : zlCorrection.stripTrailingZeros().hashCode());
        result = prime * result + ((spreadExCorrection == null) ? 0 : spreadExCorrection.stripTrailingZeros().hashCode());
        result = prime * result + ((nseOwnAmount == null) ? 0 : nseOwnAmount.stripTrailingZeros().hashCode());
        result = prime * result + ((commonId == null) ? 0 : commonId.hashCode());
        // Booleans add 1 or 0. Flipping only one flag always changes the result, since the
        // difference is an odd power of 31, which can't wrap to zero.
        result = prime * result + (boCancelReplace ? 1 : 0);
        result = prime * result + ((primeBroker == null) ? 0 : primeBroker.hashCode());
        result = prime * result + ((wlExposure == null) ? 0 : wlExposure.stripTrailingZeros().hashCode());
        result = prime * result + ((wlMaxTrade == null) ? 0 : wlMaxTrade.stripTrailingZeros().hashCode());
        result = prime * result + (wlFilter ? 1 : 0);
        result = prime * result + (wlVirtual ? 1 : 0);
        result = prime * result + (reverse ? 1 : 0);
        result = prime * result + ((wlRefOrderId == null) ? 0 : wlRefOrderId.hashCode());
        result = prime * result + ((allowSdex == null) ? 0 : allowSdex.hashCode());
        result = prime * result + ((ifdType == null) ? 0 : ifdType.hashCode());
        result = prime * result + ((wlPartnerId == null) ? 0 : wlPartnerId.hashCode());
        result = prime * result + ((wlTimes == null) ? 0 : wlTimes.hashCode());
        result = prime * result + ((convMarkup == null) ? 0 : convMarkup.stripTrailingZeros().hashCode());
        result = prime * result + ((monAmount == null) ? 0 : monAmount.stripTrailingZeros().hashCode());
        result = prime * result + ((equity == null) ? 0 : equity.stripTrailingZeros().hashCode());
        result = prime * result + ((activeTimest == null) ? 0 : activeTimest.hashCode());
        result = prime * result + ((matchId == null) ? 0 : matchId.hashCode());
        result = prime * result + ((minAmount == null) ? 0 : minAmount.stripTrailingZeros().hashCode());
        result = prime * result + (locked ? 1 : 0);
        // Integer.hashCode is the value itself, so a resubmitCount of 3 contributes 3. null
        // contributes 0, the same as an explicit 0.
        result = prime * result + ((resubmitCount == null) ? 0 : resubmitCount.hashCode());
        result = prime * result + (skipRepeat ? 1 : 0);
        result = prime * result + (bidOfferCancellReplace ? 1 : 0);
        // Date.hashCode derives from the millisecond value, so two dates equal under Date.equals
        // hash alike.
        result = prime * result + ((valueDate == null) ? 0 : valueDate.hashCode());
        // Map.hashCode sums the entry hashes, so it doesn't depend on iteration order. An empty
        // map contributes 0, the same as a null map.
        result = prime * result + ((properties == null) ? 0 : properties.hashCode());
        result = prime * result + ((activeRef == null) ? 0 : activeRef.hashCode());
        result = prime * result + ((transRef == null) ? 0 : transRef.hashCode());
        result = prime * result + ((lpPamm == null) ? 0 : lpPamm.hashCode());
        // A field mixed in here must also be compared in equals. Otherwise, two messages equal
        // under equals could differ in that field and get different hashes.
        result = prime * result + ((lpPammRate == null) ? 0 : lpPammRate.stripTrailingZeros().hashCode());
        return result;
    }

    /**
     * Indicates whether some other message is "equal to" this one.
     * @param obj is the reference object with which to compare
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without comparing any fields.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false here. It accepts subclasses
        // of OrderMessageExt as well.
        if (!(obj instanceof OrderMessageExt)) {
            return false;
        }
        // OrderMessage compares the inherited fields before the cast, and a difference there ends
        // the check early.
        if (!super.equals(obj)) {
            return false;
        }
        OrderMessageExt other = (OrderMessageExt) obj;
        // Primitive flags compare with != directly. The first differing field returns false, and
        // the remaining fields are skipped.
        if (hsexUser != other.hsexUser) {
            return false;
        }
        // Null equals only null. Otherwise List.equals compares elements pairwise in order, so [a,
        // b] and [b, a] differ, and an empty list differs from null.
        if (executorBlackList == null) {
            if (other.executorBlackList != null) {
                return false;
            }
        } else if (!executorBlackList.equals(other.executorBlackList)) {
            return false;
        }
        // String and boxed fields use equals, which returns false for a null argument. That is why
        // other's null needs no separate test in this branch.
        if (fundAccountId == null) {
            if (other.fundAccountId != null) {
                return false;
            }
        } else if (!fundAccountId.equals(other.fundAccountId)) {
            return false;
        }
        if (wlFundAccountId == null) {
            if (other.wlFundAccountId != null) {
                return false;
            }
        } else if (!wlFundAccountId.equals(other.wlFundAccountId)) {
            return false;
        }
        // Integer.equals compares values, so two separate Integer objects holding 1000 are equal
        // here, even though == on them would be false.
        if (fundRatio == null) {
            if (other.fundRatio != null) {
                return false;
            }
        } else if (!fundRatio.equals(other.fundRatio)) {
            return false;
        }
        if (sdExecutionDelay == null) {
            if (other.sdExecutionDelay != null) {
                return false;
            }
        } else if (!sdExecutionDelay.equals(other.sdExecutionDelay)) {
            return false;
        }
        // BigDecimal fields use compareTo, which ignores scale, so 1.0 equals 1.00. compareTo
        // throws NullPointerException on a null argument, which is why the test for other's null
        // comes first.
        if (sdTrailingUsd == null) {
            if (other.sdTrailingUsd != null) {
                return false;
            }
        } else if (other.sdTrailingUsd == null || sdTrailingUsd.compareTo(other.sdTrailingUsd) != 0) {
            return false;
        }
        if (zlPresent == null) {
            if (other.zlPresent != null) {
                return false;
            }
        } else if (other.zlPresent == null || zlPresent.compareTo(other.zlPresent) != 0) {
            return false;
        }
        if (zlPrevious == null) {
            if (other.zlPrevious != null) {
                return false;
            }
        } else if (other.zlPrevious == null || zlPrevious.compareTo(other.zlPrevious) != 0) {
            return false;
        }
        if (zlOnReceive == null) {
            if (other.zlOnReceive != null) {
                return false;
            }
        } else if (other.zlOnReceive == null || zlOnReceive.compareTo(other.zlOnReceive) != 0) {
            return false;
        }
        if (dealType == null) {
            if (other.dealType != null) {
                return false;
            }
        } else if (!dealType.equals(other.dealType)) {
            return false;
        }
        if (zlAllPresent == null) {
            if (other.zlAllPresent != null) {
                return false;
            }
        } else if (other.zlAllPresent == null || zlAllPresent.compareTo(other.zlAllPresent) != 0) {
            return false;
        }
        if (zlAllPrevious == null) {
            if (other.zlAllPrevious != null) {
                return false;
            }
        } else if (other.zlAllPrevious == null || zlAllPrevious.compareTo(other.zlAllPrevious) != 0) {
            return false;
        }
        if (zlAllOnReceive == null) {
            if (other.zlAllOnReceive != null) {
                return false;
            }
        } else if (other.zlAllOnReceive == null || zlAllOnReceive.compareTo(other.zlAllOnReceive) != 0) {
            return false;
        }
        if (zlCorrection == null) {
            if (other.zlCorrection != null) {
                return false;
            }
        } else if (other.zlCorrection == null || zlCorrection.compareTo(other.zlCorrection) != 0) {
            return false;
        }
        if (spreadExCorrection == null) {
            if (other.spreadExCorrection != null) {
                return false;
            }
        } else if (other.spreadExCorrection == null || spreadExCorrection.compareTo(other.spreadExCorrection) != 0) {
            return false;
        }
        if (nseOwnAmount == null) {
            if (other.nseOwnAmount != null) {
                return false;
            }
        } else if (other.nseOwnAmount == null || nseOwnAmount.compareTo(other.nseOwnAmount) != 0) {
            return false;
        }
        if (commonId == null) {
            if (other.commonId != null) {
                return false;
            }
        } else if (!commonId.equals(other.commonId)) {
            return false;
        }
        if (boCancelReplace != other.boCancelReplace) {
            return false;
        }
        if (primeBroker == null) {
            if (other.primeBroker != null) {
                return false;
            }
        } else if (!primeBroker.equals(other.primeBroker)) {
            return false;
        }
        if (wlExposure == null) {
            if (other.wlExposure != null) {
                return false;
            }
        } else if (other.wlExposure == null || wlExposure.compareTo(other.wlExposure) != 0) {
            return false;
        }
        if (wlMaxTrade == null) {
            if (other.wlMaxTrade != null) {
                return false;
            }
        } else if (other.wlMaxTrade == null || wlMaxTrade.compareTo(other.wlMaxTrade) != 0) {
            return false;
        }
        if (wlFilter != other.wlFilter) {
            return false;
        }
        if (wlVirtual != other.wlVirtual) {
            return false;
        }
        if (reverse != other.reverse) {
            return false;
        }
        if (wlRefOrderId == null) {
            if (other.wlRefOrderId != null) {
                return false;
            }
        } else if (!wlRefOrderId.equals(other.wlRefOrderId)) {
            return false;
        }
        if (allowSdex == null) {
            if (other.allowSdex != null) {
                return false;
            }
        } else if (!allowSdex.equals(other.allowSdex)) {
            return false;
        }
        if (ifdType == null) {
            if (other.ifdType != null) {
                return false;
            }
        } else if (!ifdType.equals(other.ifdType)) {
            return false;
        }
        if (wlPartnerId == null) {
            if (other.wlPartnerId != null) {
                return false;
            }
        } else if (!wlPartnerId.equals(other.wlPartnerId)) {
            return false;
        }
        if (wlTimes == null) {
            if (other.wlTimes != null) {
                return false;
            }
        } else if (!wlTimes.equals(other.wlTimes)) {
            return false;
        }
        if (convMarkup == null) {
            if (other.convMarkup != null) {
                return false;
            }
        } else if (other.convMarkup == null || convMarkup.compareTo(other.convMarkup) != 0) {
            return false;
        }
        if (monAmount == null) {
            if (other.monAmount != null) {
                return false;
            }
        } else if (other.monAmount == null || monAmount.compareTo(other.monAmount) != 0) {
            return false;
        }
        if (equity == null) {
            if (other.equity != null) {
                return false;
            }
        } else if (other.equity == null || equity.compareTo(other.equity) != 0) {
            return false;
        }
        if (activeTimest == null) {
            if (other.activeTimest != null) {
                return false;
            }
        } else if (!activeTimest.equals(other.activeTimest)) {
            return false;
        }
        if (matchId == null) {
            if (other.matchId != null) {
                return false;
            }
        } else if (!matchId.equals(other.matchId)) {
            return false;
        }
        if (minAmount == null) {
            if (other.minAmount != null) {
                return false;
            }
        } else if (other.minAmount == null || minAmount.compareTo(other.minAmount) != 0) {
            return false;
        }
        if (locked != other.locked) {
            return false;
        }
        if (resubmitCount == null) {
            if (other.resubmitCount != null) {
                return false;
            }
        } else if (!resubmitCount.equals(other.resubmitCount)) {
            return false;
        }
        if (skipRepeat != other.skipRepeat) {
            return false;
        }
        if (bidOfferCancellReplace != other.bidOfferCancellReplace) {
            return false;
        }
        // Date.equals compares getTime() values, so dates differing by one millisecond are not
        // equal.
        if (valueDate == null) {
            if (other.valueDate != null) {
                return false;
            }
        } else if (!valueDate.equals(other.valueDate)) {
            return false;
        }
        // Map.equals compares the entry sets, independent of map type and iteration order. An
        // empty map differs from null.
        if (properties == null) {
            if (other.properties != null) {
                return false;
            }
        } else if (!properties.equals(other.properties)) {
            return false;
        }
        if (activeRef == null) {
            if (other.activeRef != null) {
                return false;
            }
        } else if (!activeRef.equals(other.activeRef)) {
            return false;
        }
        if (transRef == null) {
            if (other.transRef != null) {
                return false;
            }
        } else if (!transRef.equals(other.transRef)) {
            return false;
        }
        if (lpPamm == null) {
            if (other.lpPamm != null) {
                return false;
            }
        } else if (!lpPamm.equals(other.lpPamm)) {
            return false;
        }
        // lpPammRate is the last field checked. Reaching the final return means every local field
        // matched, and the inherited fields had already matched in super.equals.
        if (lpPammRate == null) {
            if (other.lpPammRate != null) {
                return false;
            }
        } else if (other.lpPammRate == null || lpPammRate.compareTo(other.lpPammRate) != 0) {
            return false;
        }
        return true;
    }

}
