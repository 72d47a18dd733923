/*
 * Holds one order record as a flat set of nullable fields: strings, boxed numbers, BigDecimal
 * amounts and prices, enums and two nested objects, plus a primitive chainLength. Setters store
 * what they get without checks. The copy constructor, equals, hashCode and toString each walk the
 * same fields in the same order and also bring in the parent's state through a super call. Two
 * messages are equal only if every field matches by value, BigDecimal scale included. Adding,
 * removing or renaming a field means changing all four walks in step, or copies drop it, equals
 * ignores it, or equal messages hash differently.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.ChainType;
import com.dalralix.dds3.transport.msg.types.OptionDirection;
import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds3.transport.msg.types.TransactionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerBiOrderMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerBiOrderMessage.class)
public class BiOrderMessage extends ProtocolMessage {

    /**
     * Java serialization reads this number from each stream and rejects, with an
     * InvalidClassException, data written under a different one; keep it while the fields stay
     * compatible, and change it only when old serialized messages must be refused.
     */
    private static final long serialVersionUID = 110000001140051780L;

    /**
     * The fields from here to chainType appear in this same order in the copy constructor, equals,
     * hashCode and toString; keeping that order makes a missed field easy to spot when the four
     * walks are read side by side.
     */
    private String prod;
    private String prodt;
    private String externalId;
    /**
     * platform is an enum and platformId a boxed Integer; both are compared with equals, so the
     * enum matches by identity and the Integer by numeric value, with null meaning unset.
     */
    private PlatformType platform;
    private Integer platformId;
    private String platformVersion;
    /**
     * The three ids are boxed Longs: null means unset, and a caller that unboxes one to long while
     * it is unset gets a NullPointerException.
     */
    private Long orderId;
    private Long parentOrderId;
    private Long transId;
    private OrderState orderState;
    /**
     * The three time fields are plain boxed Longs; nothing here fixes a unit or checks that one
     * time comes before another.
     */
    private Long creationTime;
    private Long startTime;
    private Long lastChangeTime;
    /**
     * This field named optionType holds an OptionDirection, while the field orderType further down
     * holds an OptionType; match the two by type, not by name, when filling them.
     */
    private OptionDirection optionType;
    private String instrument;
    private String index;
    /**
     * changeType holds a TransactionType; like the other enum fields it is compared by identity in
     * equals and hashed with the enum's own hashCode.
     */
    private TransactionType changeType;
    /**
     * Amounts and prices are BigDecimal, so they keep exactly the decimal digits they are set
     * with; equals compares scale too, so 5.0 and 5.00 make two otherwise matching messages
     * unequal.
     */
    private BigDecimal amount;
    private BigDecimal dmaCcyAmount;
    private String ccy;
    private OrderSide side;
    private BigDecimal amountPl;
    private OptionType orderType;
    /**
     * trigTime is a boxed Long sitting among the price fields; it is compared and hashed by
     * numeric value like the other Longs.
     */
    private Long trigTime;
    private BigDecimal priceStrike;
    private BigDecimal indexPriceStrike;
    private BigDecimal priceTrig;
    private BigDecimal indexPriceTrig;
    private BigDecimal condPrice;
    private BigDecimal lastPrice;
    private StopDirection condDirection;
    private BigDecimal minPayOutPerc;
    /**
     * fundAccId and extComment are free strings compared with String.equals, which is
     * case-sensitive, so text differing only in letter case makes two messages unequal.
     */
    private String fundAccId;
    private String extComment;
    /**
     * currentBid and currentAsk are stored independently; nothing here checks one against the
     * other.
     */
    private BigDecimal currentBid;
    private BigDecimal currentAsk;
    /**
     * msg has no private modifier, so code in this package can read or write it directly without
     * going through getMsg or setMsg; it is still copied, compared, hashed and printed like the
     * private fields.
     */
    MessageObject msg;
    /**
     * maturity is a boxed Integer, so null means unset rather than zero.
     */
    private Integer maturity;
    private BigDecimal payOutPerc;
    private BigDecimal refundPercent;
    /**
     * balChange is compared with MoneyConvertionInfo's own equals and hashed with its own
     * hashCode, so equality for this field is only as strict as that class makes it.
     */
    private MoneyConvertionInfo balChange;
    /**
     * dealSrc is a String and dealSrcId a boxed Long; they are separate fields and nothing here
     * keeps them consistent with each other.
     */
    private String dealSrc;
    private Long dealSrcId;
    private String dealDescription;
    /**
     * apiSessionId is a plain String compared case-sensitively; timeToLive below is a boxed Long
     * that this class only stores, compares and prints.
     */
    private String apiSessionId;
    private Long timeToLive;
    private BigDecimal volCommClose;
    private BigDecimal volCommOpen;
    /**
     * leverage is a boxed Long, not a BigDecimal like the amounts around it, so it holds and
     * compares whole-number values only.
     */
    private Long leverage;
    /**
     * The fields from here to touchDistance are BigDecimal and follow the same scale-sensitive
     * equality as amount.
     */
    private BigDecimal stopLossPl;
    private BigDecimal takeProfitPl;
    private BigDecimal accSwap;
    private BigDecimal accDividendAdjustment;
    private BigDecimal touchPrice;
    private BigDecimal touchPriceSymmetric;
    private BigDecimal touchDistance;
    /**
     * chainLength is the only primitive field: it starts at 0 rather than null, so it cannot be
     * unset, and it is compared with != in equals, hashed by its own value and always printed by
     * toString.
     */
    private int chainLength;
    /**
     * chainType holds a ChainType enum and is the last field each of the four walks visits.
     */
    private ChainType chainType;

    /**
     * Leaves every reference field null and chainLength 0; the message is then filled through the
     * setters one field at a time, and any field never set stays null and is left out of toString.
     */
    public BiOrderMessage() {
    }

    /**
     * Copies each field by plain assignment, so both messages refer to the same objects; for
     * String, BigDecimal, boxed numbers and enums that makes no difference, but msg and balChange
     * stay shared, so if those objects can change, a change to one shows through both messages.
     */
    public BiOrderMessage(BiOrderMessage object) {
        // The parent copies its own state first; a null argument fails with a NullPointerException
        // at the latest when object.prod is read.
        super(object);
        this.prod = object.prod;
        this.prodt = object.prodt;
        this.externalId = object.externalId;
        this.platform = object.platform;
        this.platformId = object.platformId;
        this.platformVersion = object.platformVersion;
        this.orderId = object.orderId;
        this.parentOrderId = object.parentOrderId;
        this.transId = object.transId;
        this.orderState = object.orderState;
        this.creationTime = object.creationTime;
        this.startTime = object.startTime;
        this.lastChangeTime = object.lastChangeTime;
        this.optionType = object.optionType;
        this.instrument = object.instrument;
        this.index = object.index;
        this.changeType = object.changeType;
        // BigDecimal is immutable, so sharing the reference is enough to keep the copy independent
        // for this and the other BigDecimal fields.
        this.amount = object.amount;
        this.dmaCcyAmount = object.dmaCcyAmount;
        this.ccy = object.ccy;
        this.side = object.side;
        this.amountPl = object.amountPl;
        this.orderType = object.orderType;
        this.trigTime = object.trigTime;
        this.priceStrike = object.priceStrike;
        this.indexPriceStrike = object.indexPriceStrike;
        this.priceTrig = object.priceTrig;
        this.indexPriceTrig = object.indexPriceTrig;
        this.condPrice = object.condPrice;
        this.lastPrice = object.lastPrice;
        this.condDirection = object.condDirection;
        this.minPayOutPerc = object.minPayOutPerc;
        this.fundAccId = object.fundAccId;
        this.extComment = object.extComment;
        this.currentBid = object.currentBid;
        this.currentAsk = object.currentAsk;
        // Shares the same MessageObject instance with the source message, not a copy of it.
        this.msg = object.msg;
        this.maturity = object.maturity;
        this.payOutPerc = object.payOutPerc;
        this.refundPercent = object.refundPercent;
        // Shares the same MoneyConvertionInfo instance with the source.
        this.balChange = object.balChange;
        this.dealSrc = object.dealSrc;
        this.dealSrcId = object.dealSrcId;
        this.dealDescription = object.dealDescription;
        this.apiSessionId = object.apiSessionId;
        this.timeToLive = object.timeToLive;
        this.volCommClose = object.volCommClose;
        this.volCommOpen = object.volCommOpen;
        this.leverage = object.leverage;
        this.stopLossPl = object.stopLossPl;
        this.takeProfitPl = object.takeProfitPl;
        this.accSwap = object.accSwap;
        this.accDividendAdjustment = object.accDividendAdjustment;
        this.touchPrice = object.touchPrice;
        this.touchPriceSymmetric = object.touchPriceSymmetric;
        this.touchDistance = object.touchDistance;
        // chainLength is an int, so this copies the value itself.
        this.chainLength = object.chainLength;
        this.chainType = object.chainType;
    }

    /**
     * Each getter and setter pair below reads or writes one field as is: no null checks, range
     * checks or copies, so a setter accepts null for any reference field and the getter returns
     * exactly what was set.
     */
    public String getProd() {
        return prod;
    }

    public void setProd(String prod) {
        this.prod = prod;
    }

    public String getProdt() {
        return prodt;
    }

    public void setProdt(String prodt) {
        this.prodt = prodt;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public PlatformType getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformType platform) {
        this.platform = platform;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    /**
     * Returns null when no order id was set; unboxing the result to long throws in that case.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(Long parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public Long getTransId() {
        return transId;
    }

    public void setTransId(Long transId) {
        this.transId = transId;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    /**
     * The time getters return the Long exactly as it was set; this class does not convert or
     * validate it.
     */
    public Long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(Long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    /**
     * Returns an OptionDirection despite the getter's name; getOrderType is the one that returns
     * an OptionType.
     */
    public OptionDirection getOptionType() {
        return optionType;
    }

    public void setOptionType(OptionDirection optionType) {
        this.optionType = optionType;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public TransactionType getChangeType() {
        return changeType;
    }

    public void setChangeType(TransactionType changeType) {
        this.changeType = changeType;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change the
     * message through it.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getDmaCcyAmount() {
        return dmaCcyAmount;
    }

    public void setDmaCcyAmount(BigDecimal dmaCcyAmount) {
        this.dmaCcyAmount = dmaCcyAmount;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public OrderSide getSide() {
        return side;
    }

    public void setSide(OrderSide side) {
        this.side = side;
    }

    public BigDecimal getAmountPl() {
        return amountPl;
    }

    public void setAmountPl(BigDecimal amountPl) {
        this.amountPl = amountPl;
    }

    /**
     * Returns an OptionType; see getOptionType for the OptionDirection.
     */
    public OptionType getOrderType() {
        return orderType;
    }

    public void setOrderType(OptionType orderType) {
        this.orderType = orderType;
    }

    public Long getTrigTime() {
        return trigTime;
    }

    public void setTrigTime(Long trigTime) {
        this.trigTime = trigTime;
    }

    public BigDecimal getPriceStrike() {
        return priceStrike;
    }

    public void setPriceStrike(BigDecimal priceStrike) {
        this.priceStrike = priceStrike;
    }

    public BigDecimal getIndexPriceStrike() {
        return indexPriceStrike;
    }

    public void setIndexPriceStrike(BigDecimal indexPriceStrike) {
        this.indexPriceStrike = indexPriceStrike;
    }

    public BigDecimal getPriceTrig() {
        return priceTrig;
    }

    public void setPriceTrig(BigDecimal priceTrig) {
        this.priceTrig = priceTrig;
    }

    public BigDecimal getIndexPriceTrig() {
        return indexPriceTrig;
    }

    public void setIndexPriceTrig(BigDecimal indexPriceTrig) {
        this.indexPriceTrig = indexPriceTrig;
    }

    public BigDecimal getCondPrice() {
        return condPrice;
    }

    public void setCondPrice(BigDecimal condPrice) {
        this.condPrice = condPrice;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public StopDirection getCondDirection() {
        return condDirection;
    }

    public void setCondDirection(StopDirection condDirection) {
        this.condDirection = condDirection;
    }

    public BigDecimal getMinPayOutPerc() {
        return minPayOutPerc;
    }

    public void setMinPayOutPerc(BigDecimal minPayOutPerc) {
        this.minPayOutPerc = minPayOutPerc;
    }

    public String getFundAccId() {
        return fundAccId;
    }

    public void setFundAccId(String fundAccId) {
        this.fundAccId = fundAccId;
    }

    public String getExtComment() {
        return extComment;
    }

    public void setExtComment(String extComment) {
        this.extComment = extComment;
    }

    public BigDecimal getCurrentBid() {
        return currentBid;
    }

    public void setCurrentBid(BigDecimal currentBid) {
        this.currentBid = currentBid;
    }

    public BigDecimal getCurrentAsk() {
        return currentAsk;
    }

    public void setCurrentAsk(BigDecimal currentAsk) {
        this.currentAsk = currentAsk;
    }

    /**
     * Returns the stored MessageObject itself, the same instance that copies made from this
     * message share.
     */
    public MessageObject getMsg() {
        return msg;
    }

    public void setMsg(MessageObject msg) {
        this.msg = msg;
    }

    public Integer getMaturity() {
        return maturity;
    }

    public void setMaturity(Integer maturity) {
        this.maturity = maturity;
    }

    public BigDecimal getPayOutPerc() {
        return payOutPerc;
    }

    public void setPayOutPerc(BigDecimal payOutPerc) {
        this.payOutPerc = payOutPerc;
    }

    public BigDecimal getRefundPercent() {
        return refundPercent;
    }

    public void setRefundPercent(BigDecimal refundPercent) {
        this.refundPercent = refundPercent;
    }

    public MoneyConvertionInfo getBalChange() {
        return balChange;
    }

    /**
     * Stores the given object by reference; later changes to it, if it can change, show in this
     * message and in its equals, hashCode and toString results.
     */
    public void setBalChange(MoneyConvertionInfo balChange) {
        this.balChange = balChange;
    }

    public String getDealSrc() {
        return dealSrc;
    }

    public void setDealSrc(String dealSrc) {
        this.dealSrc = dealSrc;
    }

    public Long getDealSrcId() {
        return dealSrcId;
    }

    public void setDealSrcId(Long dealSrcId) {
        this.dealSrcId = dealSrcId;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getApiSessionId() {
        return apiSessionId;
    }

    public void setApiSessionId(String apiSessionId) {
        this.apiSessionId = apiSessionId;
    }

    public Long getTimeToLive() {
        return timeToLive;
    }

    public void setTimeToLive(Long timeToLive) {
        this.timeToLive = timeToLive;
    }

    public BigDecimal getVolCommClose() {
        return volCommClose;
    }

    public void setVolCommClose(BigDecimal volCommClose) {
        this.volCommClose = volCommClose;
    }

    public BigDecimal getVolCommOpen() {
        return volCommOpen;
    }

    public void setVolCommOpen(BigDecimal volCommOpen) {
        this.volCommOpen = volCommOpen;
    }

    public Long getLeverage() {
        return leverage;
    }

    public void setLeverage(Long leverage) {
        this.leverage = leverage;
    }

    public BigDecimal getStopLossPl() {
        return stopLossPl;
    }

    public void setStopLossPl(BigDecimal stopLossPl) {
        this.stopLossPl = stopLossPl;
    }

    public BigDecimal getTakeProfitPl() {
        return takeProfitPl;
    }

    public void setTakeProfitPl(BigDecimal takeProfitPl) {
        this.takeProfitPl = takeProfitPl;
    }

    public BigDecimal getAccSwap() {
        return accSwap;
    }

    public void setAccSwap(BigDecimal accSwap) {
        this.accSwap = accSwap;
    }

    public BigDecimal getAccDividendAdjustment() {
        return accDividendAdjustment;
    }

    public void setAccDividendAdjustment(BigDecimal accDividendAdjustment) {
        this.accDividendAdjustment = accDividendAdjustment;
    }

    public BigDecimal getTouchPrice() {
        return touchPrice;
    }

    public void setTouchPrice(BigDecimal touchPrice) {
        this.touchPrice = touchPrice;
    }

    public BigDecimal getTouchPriceSymmetric() {
        return touchPriceSymmetric;
    }

    public void setTouchPriceSymmetric(BigDecimal touchPriceSymmetric) {
        this.touchPriceSymmetric = touchPriceSymmetric;
    }

    public BigDecimal getTouchDistance() {
        return touchDistance;
    }

    public void setTouchDistance(BigDecimal touchDistance) {
        this.touchDistance = touchDistance;
    }

    /**
     * Never null; 0 both when set to 0 and when never set, so the two cases cannot be told apart.
     */
    public int getChainLength() {
        return chainLength;
    }

    /**
     * Accepts any int, negative values included; nothing here checks a range.
     */
    public void setChainLength(int chainLength) {
        this.chainLength = chainLength;
    }

    /**
     * Returns null when no chain type was set, unlike getChainLength, which cannot return null.
     */
    public ChainType getChainType() {
        return chainType;
    }

    public void setChainType(ChainType chainType) {
        this.chainType = chainType;
    }

    /**
     * Compares by value: identity first as a shortcut, then type, then the parent's state, then
     * every field in declaration order, returning false at the first mismatch so later fields are
     * not read.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field.
        if (!(o instanceof BiOrderMessage)) return false;
        // The parent's fields must match before any field of this class is looked at.
        if (!super.equals(o)) return false;

        BiOrderMessage that = (BiOrderMessage) o;

        // Each reference field uses the same null-aware test: two nulls match, a null against a
        // value does not, and two values match only if the field's own equals says so.
        if (prod != null ? !prod.equals(that.prod) : that.prod != null) return false;
        if (prodt != null ? !prodt.equals(that.prodt) : that.prodt != null) return false;
        if (externalId != null ? !externalId.equals(that.externalId) : that.externalId != null) return false;
        if (platform != null ? !platform.equals(that.platform) : that.platform != null) return false;
        if (platformId != null ? !platformId.equals(that.platformId) : that.platformId != null) return false;
        // Strings such as platformVersion compare character by character with String.equals, so
        // two strings that differ only in spacing or letter case make two messages unequal.
        if (platformVersion != null ? !platformVersion.equals(that.platformVersion) : that.platformVersion != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (parentOrderId != null ? !parentOrderId.equals(that.parentOrderId) : that.parentOrderId != null) return false;
        if (transId != null ? !transId.equals(that.transId) : that.transId != null) return false;
        if (orderState != null ? !orderState.equals(that.orderState) : that.orderState != null) return false;
        if (creationTime != null ? !creationTime.equals(that.creationTime) : that.creationTime != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
        if (lastChangeTime != null ? !lastChangeTime.equals(that.lastChangeTime) : that.lastChangeTime != null) return false;
        if (optionType != null ? !optionType.equals(that.optionType) : that.optionType != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (index != null ? !index.equals(that.index) : that.index != null) return false;
        if (changeType != null ? !changeType.equals(that.changeType) : that.changeType != null) return false;
        // BigDecimal.equals also compares scale, so amounts of 2.5 and 2.50 are unequal here, and
        // BigDecimal.hashCode keeps to the same rule in hashCode below.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (dmaCcyAmount != null ? !dmaCcyAmount.equals(that.dmaCcyAmount) : that.dmaCcyAmount != null) return false;
        if (ccy != null ? !ccy.equals(that.ccy) : that.ccy != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (amountPl != null ? !amountPl.equals(that.amountPl) : that.amountPl != null) return false;
        if (orderType != null ? !orderType.equals(that.orderType) : that.orderType != null) return false;
        if (trigTime != null ? !trigTime.equals(that.trigTime) : that.trigTime != null) return false;
        if (priceStrike != null ? !priceStrike.equals(that.priceStrike) : that.priceStrike != null) return false;
        if (indexPriceStrike != null ? !indexPriceStrike.equals(that.indexPriceStrike) : that.indexPriceStrike != null) return false;
        if (priceTrig != null ? !priceTrig.equals(that.priceTrig) : that.priceTrig != null) return false;
        if (indexPriceTrig != null ? !indexPriceTrig.equals(that.indexPriceTrig) : that.indexPriceTrig != null) return false;
        if (condPrice != null ? !condPrice.equals(that.condPrice) : that.condPrice != null) return false;
        if (lastPrice != null ? !lastPrice.equals(that.lastPrice) : that.lastPrice != null) return false;
        if (condDirection != null ? !condDirection.equals(that.condDirection) : that.condDirection != null) return false;
        if (minPayOutPerc != null ? !minPayOutPerc.equals(that.minPayOutPerc) : that.minPayOutPerc != null) return false;
        if (fundAccId != null ? !fundAccId.equals(that.fundAccId) : that.fundAccId != null) return false;
        if (extComment != null ? !extComment.equals(that.extComment) : that.extComment != null) return false;
        if (currentBid != null ? !currentBid.equals(that.currentBid) : that.currentBid != null) return false;
        if (currentAsk != null ? !currentAsk.equals(that.currentAsk) : that.currentAsk != null) return false;
        // msg is compared through MessageObject's equals; if that class does not override it, only
        // the very same instance matches.
        if (msg != null ? !msg.equals(that.msg) : that.msg != null) return false;
        if (maturity != null ? !maturity.equals(that.maturity) : that.maturity != null) return false;
        if (payOutPerc != null ? !payOutPerc.equals(that.payOutPerc) : that.payOutPerc != null) return false;
        if (refundPercent != null ? !refundPercent.equals(that.refundPercent) : that.refundPercent != null) return false;
        // balChange goes through MoneyConvertionInfo's equals; even with identity equality there,
        // a message and a copy made by the copy constructor still match here because they share
        // the same instance.
        if (balChange != null ? !balChange.equals(that.balChange) : that.balChange != null) return false;
        if (dealSrc != null ? !dealSrc.equals(that.dealSrc) : that.dealSrc != null) return false;
        if (dealSrcId != null ? !dealSrcId.equals(that.dealSrcId) : that.dealSrcId != null) return false;
        if (dealDescription != null ? !dealDescription.equals(that.dealDescription) : that.dealDescription != null) return false;
        if (apiSessionId != null ? !apiSessionId.equals(that.apiSessionId) : that.apiSessionId != null) return false;
        if (timeToLive != null ? !timeToLive.equals(that.timeToLive) : that.timeToLive != null) return false;
        if (volCommClose != null ? !volCommClose.equals(that.volCommClose) : that.volCommClose != null) return false;
        if (volCommOpen != null ? !volCommOpen.equals(that.volCommOpen) : that.volCommOpen != null) return false;
        if (leverage != null ? !leverage.equals(that.leverage) : that.leverage != null) return false;
        if (stopLossPl != null ? !stopLossPl.equals(that.stopLossPl) : that.stopLossPl != null) return false;
        if (takeProfitPl != null ? !takeProfitPl.equals(that.takeProfitPl) : that.takeProfitPl != null) return false;
        if (accSwap != null ? !accSwap.equals(that.accSwap) : that.accSwap != null) return false;
        if (accDividendAdjustment != null ? !accDividendAdjustment.equals(that.accDividendAdjustment) : that.accDividendAdjustment != null) return false;
        if (touchPrice != null ? !touchPrice.equals(that.touchPrice) : that.touchPrice != null) return false;
        if (touchPriceSymmetric != null ? !touchPriceSymmetric.equals(that.touchPriceSymmetric) : that.touchPriceSymmetric != null) return false;
        if (touchDistance != null ? !touchDistance.equals(that.touchDistance) : that.touchDistance != null) return false;
        // chainLength is a primitive int and is compared directly with !=.
        if (chainLength != that.chainLength) return false;
        // chainType is checked last, so when every other field matches, this enum decides the
        // result.
        if (chainType != null ? !chainType.equals(that.chainType) : that.chainType != null) return false;

        return true;
    }

    /**
     * Hashes the same fields that equals compares, so equal messages get equal hashes; starting
     * from the parent's hash, each step computes 31 * result + fieldHash in int arithmetic, which
     * wraps on overflow without error. For example, with a parent hash of 1 and prod and prodt
     * both null, result goes 1, then 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null field adds 0 to the sum, so an unset field and a field whose hash is 0 weigh the
        // same.
        result = 31 * result + (prod != null ? prod.hashCode() : 0);
        result = 31 * result + (prodt != null ? prodt.hashCode() : 0);
        result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        result = 31 * result + (platformId != null ? platformId.hashCode() : 0);
        result = 31 * result + (platformVersion != null ? platformVersion.hashCode() : 0);
        // Changing any field changes the hash, so a message used as a HashMap or HashSet key must
        // not be changed while it is stored there, or lookups no longer find it.
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (parentOrderId != null ? parentOrderId.hashCode() : 0);
        result = 31 * result + (transId != null ? transId.hashCode() : 0);
        result = 31 * result + (orderState != null ? orderState.hashCode() : 0);
        result = 31 * result + (creationTime != null ? creationTime.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (lastChangeTime != null ? lastChangeTime.hashCode() : 0);
        result = 31 * result + (optionType != null ? optionType.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (index != null ? index.hashCode() : 0);
        result = 31 * result + (changeType != null ? changeType.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (dmaCcyAmount != null ? dmaCcyAmount.hashCode() : 0);
        result = 31 * result + (ccy != null ? ccy.hashCode() : 0);
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (amountPl != null ? amountPl.hashCode() : 0);
        result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
        result = 31 * result + (trigTime != null ? trigTime.hashCode() : 0);
        result = 31 * result + (priceStrike != null ? priceStrike.hashCode() : 0);
        result = 31 * result + (indexPriceStrike != null ? indexPriceStrike.hashCode() : 0);
        result = 31 * result + (priceTrig != null ? priceTrig.hashCode() : 0);
        result = 31 * result + (indexPriceTrig != null ? indexPriceTrig.hashCode() : 0);
        result = 31 * result + (condPrice != null ? condPrice.hashCode() : 0);
        result = 31 * result + (lastPrice != null ? lastPrice.hashCode() : 0);
        result = 31 * result + (condDirection != null ? condDirection.hashCode() : 0);
        result = 31 * result + (minPayOutPerc != null ? minPayOutPerc.hashCode() : 0);
        result = 31 * result + (fundAccId != null ? fundAccId.hashCode() : 0);
        result = 31 * result + (extComment != null ? extComment.hashCode() : 0);
        result = 31 * result + (currentBid != null ? currentBid.hashCode() : 0);
        result = 31 * result + (currentAsk != null ? currentAsk.hashCode() : 0);
        // msg and balChange contribute their own hashCode values, so if those objects can change,
        // this message's hash changes with them.
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        result = 31 * result + (maturity != null ? maturity.hashCode() : 0);
        result = 31 * result + (payOutPerc != null ? payOutPerc.hashCode() : 0);
        result = 31 * result + (refundPercent != null ? refundPercent.hashCode() : 0);
        result = 31 * result + (balChange != null ? balChange.hashCode() : 0);
        result = 31 * result + (dealSrc != null ? dealSrc.hashCode() : 0);
        result = 31 * result + (dealSrcId != null ? dealSrcId.hashCode() : 0);
        result = 31 * result + (dealDescription != null ? dealDescription.hashCode() : 0);
        result = 31 * result + (apiSessionId != null ? apiSessionId.hashCode() : 0);
        result = 31 * result + (timeToLive != null ? timeToLive.hashCode() : 0);
        result = 31 * result + (volCommClose != null ? volCommClose.hashCode() : 0);
        result = 31 * result + (volCommOpen != null ? volCommOpen.hashCode() : 0);
        result = 31 * result + (leverage != null ? leverage.hashCode() : 0);
        result = 31 * result + (stopLossPl != null ? stopLossPl.hashCode() : 0);
        result = 31 * result + (takeProfitPl != null ? takeProfitPl.hashCode() : 0);
        result = 31 * result + (accSwap != null ? accSwap.hashCode() : 0);
        result = 31 * result + (accDividendAdjustment != null ? accDividendAdjustment.hashCode() : 0);
        result = 31 * result + (touchPrice != null ? touchPrice.hashCode() : 0);
        result = 31 * result + (touchPriceSymmetric != null ? touchPriceSymmetric.hashCode() : 0);
        result = 31 * result + (touchDistance != null ? touchDistance.hashCode() : 0);
        // Integer.hashCode returns the int itself, so a chainLength of 3 adds 3 after the
        // multiply.
        result = 31 * result + Integer.hashCode(chainLength);
        result = 31 * result + (chainType != null ? chainType.hashCode() : 0);
        return result;
    }

    /**
     * Builds a one-line text of the form <BiOrderMessage(name=value,...,super=...)>, writing only
     * the fields that are not null, each value rendered by the inherited objectToString, and the
     * parent's own text last.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiOrderMessage(");
        // prod is written without a leading comma; every later field writes its own comma before
        // its name.
        if (prod != null) {
            sb.append("prod"); sb.append("="); sb.append(objectToString(prod));
        }
        if (prodt != null) {
            sb.append(","); sb.append("prodt"); sb.append("="); sb.append(objectToString(prodt));
        }
        if (externalId != null) {
            sb.append(","); sb.append("externalId"); sb.append("="); sb.append(objectToString(externalId));
        }
        if (platform != null) {
            sb.append(","); sb.append("platform"); sb.append("="); sb.append(objectToString(platform));
        }
        if (platformId != null) {
            sb.append(","); sb.append("platformId"); sb.append("="); sb.append(objectToString(platformId));
        }
        if (platformVersion != null) {
            sb.append(","); sb.append("platformVersion"); sb.append("="); sb.append(objectToString(platformVersion));
        }
        if (orderId != null) {
            sb.append(","); sb.append("orderId"); sb.append("="); sb.append(objectToString(orderId));
        }
        if (parentOrderId != null) {
            sb.append(","); sb.append("parentOrderId"); sb.append("="); sb.append(objectToString(parentOrderId));
        }
        if (transId != null) {
            sb.append(","); sb.append("transId"); sb.append("="); sb.append(objectToString(transId));
        }
        if (orderState != null) {
            sb.append(","); sb.append("orderState"); sb.append("="); sb.append(objectToString(orderState));
        }
        if (creationTime != null) {
            sb.append(","); sb.append("creationTime"); sb.append("="); sb.append(objectToString(creationTime));
        }
        if (startTime != null) {
            sb.append(","); sb.append("startTime"); sb.append("="); sb.append(objectToString(startTime));
        }
        if (lastChangeTime != null) {
            sb.append(","); sb.append("lastChangeTime"); sb.append("="); sb.append(objectToString(lastChangeTime));
        }
        if (optionType != null) {
            sb.append(","); sb.append("optionType"); sb.append("="); sb.append(objectToString(optionType));
        }
        // Strings go through objectToString like every other value; this method adds no quoting of
        // its own.
        if (instrument != null) {
            sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (index != null) {
            sb.append(","); sb.append("index"); sb.append("="); sb.append(objectToString(index));
        }
        if (changeType != null) {
            sb.append(","); sb.append("changeType"); sb.append("="); sb.append(objectToString(changeType));
        }
        if (amount != null) {
            sb.append(","); sb.append("amount"); sb.append("="); sb.append(objectToString(amount));
        }
        if (dmaCcyAmount != null) {
            sb.append(","); sb.append("dmaCcyAmount"); sb.append("="); sb.append(objectToString(dmaCcyAmount));
        }
        if (ccy != null) {
            sb.append(","); sb.append("ccy"); sb.append("="); sb.append(objectToString(ccy));
        }
        if (side != null) {
            sb.append(","); sb.append("side"); sb.append("="); sb.append(objectToString(side));
        }
        if (amountPl != null) {
            sb.append(","); sb.append("amountPl"); sb.append("="); sb.append(objectToString(amountPl));
        }
        if (orderType != null) {
            sb.append(","); sb.append("orderType"); sb.append("="); sb.append(objectToString(orderType));
        }
        if (trigTime != null) {
            sb.append(","); sb.append("trigTime"); sb.append("="); sb.append(objectToString(trigTime));
        }
        if (priceStrike != null) {
            sb.append(","); sb.append("priceStrike"); sb.append("="); sb.append(objectToString(priceStrike));
        }
        if (indexPriceStrike != null) {
            sb.append(","); sb.append("indexPriceStrike"); sb.append("="); sb.append(objectToString(indexPriceStrike));
        }
        if (priceTrig != null) {
            sb.append(","); sb.append("priceTrig"); sb.append("="); sb.append(objectToString(priceTrig));
        }
        if (indexPriceTrig != null) {
            sb.append(","); sb.append("indexPriceTrig"); sb.append("="); sb.append(objectToString(indexPriceTrig));
        }
        if (condPrice != null) {
            sb.append(","); sb.append("condPrice"); sb.append("="); sb.append(objectToString(condPrice));
        }
        if (lastPrice != null) {
            sb.append(","); sb.append("lastPrice"); sb.append("="); sb.append(objectToString(lastPrice));
        }
        if (condDirection != null) {
            sb.append(","); sb.append("condDirection"); sb.append("="); sb.append(objectToString(condDirection));
        }
        if (minPayOutPerc != null) {
            sb.append(","); sb.append("minPayOutPerc"); sb.append("="); sb.append(objectToString(minPayOutPerc));
        }
        if (fundAccId != null) {
            sb.append(","); sb.append("fundAccId"); sb.append("="); sb.append(objectToString(fundAccId));
        }
        if (extComment != null) {
            sb.append(","); sb.append("extComment"); sb.append("="); sb.append(objectToString(extComment));
        }
        if (currentBid != null) {
            sb.append(","); sb.append("currentBid"); sb.append("="); sb.append(objectToString(currentBid));
        }
        if (currentAsk != null) {
            sb.append(","); sb.append("currentAsk"); sb.append("="); sb.append(objectToString(currentAsk));
        }
        // msg is printed through objectToString, so its text is whatever that method makes of a
        // MessageObject.
        if (msg != null) {
            sb.append(","); sb.append("msg"); sb.append("="); sb.append(objectToString(msg));
        }
        if (maturity != null) {
            sb.append(","); sb.append("maturity"); sb.append("="); sb.append(objectToString(maturity));
        }
        if (payOutPerc != null) {
            sb.append(","); sb.append("payOutPerc"); sb.append("="); sb.append(objectToString(payOutPerc));
        }
        if (refundPercent != null) {
            sb.append(","); sb.append("refundPercent"); sb.append("="); sb.append(objectToString(refundPercent));
        }
        if (balChange != null) {
            sb.append(","); sb.append("balChange"); sb.append("="); sb.append(objectToString(balChange));
        }
        if (dealSrc != null) {
            sb.append(","); sb.append("dealSrc"); sb.append("="); sb.append(objectToString(dealSrc));
        }
        if (dealSrcId != null) {
            sb.append(","); sb.append("dealSrcId"); sb.append("="); sb.append(objectToString(dealSrcId));
        }
        if (dealDescription != null) {
            sb.append(","); sb.append("dealDescription"); sb.append("="); sb.append(objectToString(dealDescription));
        }
        if (apiSessionId != null) {
            sb.append(","); sb.append("apiSessionId"); sb.append("="); sb.append(objectToString(apiSessionId));
        }
        if (timeToLive != null) {
            sb.append(","); sb.append("timeToLive"); sb.append("="); sb.append(objectToString(timeToLive));
        }
        if (volCommClose != null) {
            sb.append(","); sb.append("volCommClose"); sb.append("="); sb.append(objectToString(volCommClose));
        }
        if (volCommOpen != null) {
            sb.append(","); sb.append("volCommOpen"); sb.append("="); sb.append(objectToString(volCommOpen));
        }
        if (leverage != null) {
            sb.append(","); sb.append("leverage"); sb.append("="); sb.append(objectToString(leverage));
        }
        if (stopLossPl != null) {
            sb.append(","); sb.append("stopLossPl"); sb.append("="); sb.append(objectToString(stopLossPl));
        }
        if (takeProfitPl != null) {
            sb.append(","); sb.append("takeProfitPl"); sb.append("="); sb.append(objectToString(takeProfitPl));
        }
        if (accSwap != null) {
            sb.append(","); sb.append("accSwap"); sb.append("="); sb.append(objectToString(accSwap));
        }
        if (accDividendAdjustment != null) {
            sb.append(","); sb.append("accDividendAdjustment"); sb.append("="); sb.append(objectToString(accDividendAdjustment));
        }
        if (touchPrice != null) {
            sb.append(","); sb.append("touchPrice"); sb.append("="); sb.append(objectToString(touchPrice));
        }
        if (touchPriceSymmetric != null) {
            sb.append(","); sb.append("touchPriceSymmetric"); sb.append("="); sb.append(objectToString(touchPriceSymmetric));
        }
        if (touchDistance != null) {
            sb.append(","); sb.append("touchDistance"); sb.append("="); sb.append(objectToString(touchDistance));
        }
        // chainLength has no null check because an int is never null, so it appears in every
        // result, 0 included.
        sb.append(","); sb.append("chainLength"); sb.append("="); sb.append(objectToString(chainLength));
        if (chainType != null) {
            sb.append(","); sb.append("chainType"); sb.append("="); sb.append(objectToString(chainType));
        }
        // The parent's toString is nested at the end, after all of this class's fields.
        sb.append("," + "super="); sb.append(super.toString());
        // Closes the bracket opened at the start, so the output always ends with )>.
        sb.append(")>");
        return sb.toString();
    }
}
