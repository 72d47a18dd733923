/*
 * Holds one order as a message object: its identifiers, instrument, amounts, prices, order flags,
 * lifecycle state and the trades executed against it. Beyond plain accessors, it derives values
 * from those fields. The two currency codes are split out of the instrument string. Four
 * predicates classify the order from its direction, side, stop price, trailing limit and stop
 * direction. The trade list is folded into an executed amount and a volume-weighted execution
 * price, and getTTLAsString turns the execution timeout into expiry text relative to the current
 * clock. equals compares BigDecimal fields by numeric value and hashCode strips trailing zeros so
 * the two agree; both fold in the superclass, as do the two toString forms, the second of which
 * trims its output to a character budget.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.CustRejectReason;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Order message.
 * 
 * The attributes below contain flags:<br>
 * - mcOrder<br>
 * - correction<br>
 * - rollover<br>
 * - fillOrKill<br>
 * - immediateOrCancel<br>
 * - placeOffer<br>
 * 
 */
@DirectHandler(DirectInvocationHandlerOrderMessage.class)
public class OrderMessage
    extends RasAsyncWritable
    implements CustodianMessage
{

	/**
	 * Fixes the serial form version, so instances serialized earlier still deserialize as long as
	 * this value stays the same. Changing it makes Java serialization reject previously written
	 * instances with InvalidClassException, even if the fields did not change.
	 */
	private static final long serialVersionUID = 111000001364401260L;
    
    /**
     * Threshold in millis (2 years) for understanding "Good Till Cancelled" option.
     */
    public final static long GTC_THRESHOLD = 24 * 3600 * 1000L * 365 * 2;

    /** Server ID. */
    private String orderId;
    /**
     * An orderId created by the system for the parent order in the case of OCO,ID,IFD. For all child orders, orderId of the parent order is stored in this field.
     */
    private String rootOrderId;
    /** String representation of an instrument. */
    private String instrument;
    /** Amount of primary currency. */
    private BigDecimal amount;
    /**
     * <p>
     * Order side is showing whether order intended to be executed on bid or ask side.
     * </p>
     * <p>
     * Stop Sell order with direction 'OPEN' has priceStop > priceFill > priceLimit.
     * </p>
     * <p>
     * Stop Sell order with direction 'CLOSE' has priceLimit > priceFill > priceStop.
     * </p>
     * <p>
     * Stop Buy order with direction 'OPEN' has priceLimit > priceFill > priceStop.
     * </p>
     * <p>
     * Stop Buy order with direction 'CLOSE' has priceStop > priceFill > priceLimit.
     * </p>
     */
    private OrderSide side;
    /** Requested price limit. */
    private BigDecimal priceLimit;
    /**
     * This field displays the price that is farther away from the Stop-Loss level. When the price reaches this level the order turns into a normal limit order.
     */
    private BigDecimal priceTrailingLimit;
    /** price for STOP */
    private BigDecimal priceStop;
    /** Actual user's price chosen for current deal. */
    private BigDecimal priceClient;
    /**
     * Kept separately from priceClient. Nothing in this class derives one from the other, so a
     * caller that changes priceClient must also set this field if the two should stay related.
     */
    private BigDecimal priceClientInitial;
    /**
     * Server generates string value which can be used to make grouping of related orders. This could be filled with client ID for OCO and and with orderID of the parent order for child order.
     */
    private String orderGroupId;
    /**
     * Order direction. - CLOSE - is used for Stop loss and Take profit orders
     */
    private OrderDirection direction;
    /**
     * Read by isStopLoss, isTakeProfit, isMIT and isLimit, which accept either the
     * LESS_ASK/LESS_BID pair or the GREATER_ASK/GREATER_BID pair depending on side. A null value
     * makes all four return false once their earlier checks pass, because it matches neither pair.
     */
    private StopDirection stopDirection;
    /** One-Cancels-the-Other order */
    private boolean oco;
    /**
     * Starts as CREATED for the no-arg constructor; the copy constructor overwrites it with the
     * source state. setState accepts null, which equals and hashCode handle through their null
     * branches and which both toString forms leave out.
     */
    private OrderState state = OrderState.CREATED;
    /** Trades fired on this order. */
    private List<TradeMessage> trades = new ArrayList<>();
    /**
     * The ID of cause code of the order cancellation.
     */
    private CustRejectReason rejectReason;
    /** Explanatory text. */
    private String notes;
    /**
     * Execution Time To Live. This is optional value of time as Long in milliseconds which is used to determine when the order expires.
     */
    private Long execTimeoutMillis;
    /**
     * Plain flag that defaults to false. Like every boolean here except correction, both toString
     * forms write it only when it is true, while equals and hashCode always take it into account.
     */
    private boolean placeOffer;
    /** Parent order id in case when order is related to IF or OCO orderGroup */
    private String parentOrderId;
    /** Date of creation */
    private Date createdDate;
    /**
     * Defaults to false; hashCode folds it in as 1 or 0, and equals compares it directly.
     */
    private boolean mcOrder;
    /**
     * is this order a correction order
     */
    private boolean correction;
    /**
     * Takes values according to SimpleDateFormat("yyyyMMddHHmmssSS")
     */
    private String executionSeqTime;
    /**
     * Independent of priceTrailingLimit. The order-type predicates read only priceTrailingLimit,
     * so setting this value alone changes neither isMIT nor isLimit.
     */
    private BigDecimal trailingStop;
    /**
     * This is a unique order identifier used in the upstream system to match orders DDS->LP and LP->DDS
     */
    private String externalSysId;
    /**
     * String used as strategy id.
     */
    private String strategyId;
    /**
     * Extended field, uses for deals, contains parent order ID for IFD orders
     */
    private String ifdParentOrderId;
    /**
     * Flag compared directly in equals and written by toString only when true.
     */
    private boolean rollover;
    /**
     * Compared by numeric value in equals, so 1.10 and 1.1 count as the same open price. hashCode
     * strips trailing zeros from it to match that comparison.
     */
    private BigDecimal pricePosOpen;
    /** Client's Id of an order. */
    private String clientId;
    /** Client's Id of an initial order to which correction order id related to. */
    private String origOrdGrId;
    /** Client's amount of an initial order. */
    private BigDecimal origAmount;
    /** Fill or kill real money order. */
    private boolean fillOrKill;
    /**
     * Stored alongside the separate bid and ask commissions below. No code here derives it from
     * them, or them from it, so each one must be set on its own.
     */
    private BigDecimal feedCommission;
    /** Commission charged for bid price. */
    private BigDecimal feedCommissionBid;
    /** Commission charged for ask price. */
    private BigDecimal feedCommissionAsk;
    /**
     * Distinct from pricePosOpen. The two are copied, compared, hashed and printed independently,
     * and no method here relates them.
     */
    private BigDecimal priceOpen;
    /** Fill or cancel (Immediate or cancel). */
    private boolean immediateOrCancel;
    /**
     * This identifier and the ones after it are carried as given. They are copied by reference and
     * compared with String.equals, so case and whitespace differences make two messages unequal,
     * and they are left out of toString output while null.
     */
    private String executorId;
    private String sessionId;
    private String signalId;
    /**
     * Separate from externalId and externalSysId. equals checks all three independently, so
     * messages that differ in any one of them are unequal.
     */
    private String internalId;
    private String externalId;
    /**
     * Not computed from feedCommission or from the trades. Whatever the caller sets is what
     * equals, hashCode and both toString forms see.
     */
    private BigDecimal orderCommission;
    /**
     * A mutable Date shared by reference with any copy made through the copy constructor, so
     * mutating the Date object through one message changes it in the other. getTTLAsString reads
     * the system clock, not this field.
     */
    private Date platfTime;
    /**
     * Held as BigDecimal and compared by value, so a bid of 1.2000 equals one of 1.2 in equals and
     * hashes the same.
     */
    private BigDecimal platfBid;
    private BigDecimal platfAsk;
    /**
     * Boxed Integer, so an unset type stays null and is omitted from toString. equals compares it
     * with Integer.equals, which compares values, not references.
     */
    private Integer strategyType;
    /**
     * Not used in any calculation in this class; it is only copied, compared, hashed and printed.
     */
    private BigDecimal convPip;
    /**
     * A stored value, separate from getExecutedAmount, which sums the trade list on every call
     * instead. The two can disagree unless the caller keeps them in step.
     */
    private BigDecimal execAmount;
    /**
     * Likewise separate from getExecutionPrice, which computes a weighted average from the trades
     * each time it is called.
     */
    private BigDecimal execPrice;
//  Date of REAL execution.
    private Date routerExecTime;
    /**
     * Account currency for multicurrency accounts.
     */
    private String accCcy;
    /**
     * Flag with no effect on the order-type predicates or on any other computation here.
     */
    private boolean trailSLandTP;
    /**
     * Amount of the parent order
     */
    private BigDecimal parentAmount;
    /**
     * Identifier of the OCO group.
     */
    private Long ocoGroupId;
    /**
     * The last field that the copy constructor, equals, hashCode and both toString forms handle.
     * Each of those lists its fields by hand, so a new field must be added to all five, or copies,
     * comparisons and logs will leave it out.
     */
    private Date posOpenDate;

    /**
     * Leaves every field at its default except two. state starts at CREATED from its initializer,
     * and trades starts as an empty ArrayList, so addTrade, getExecutedAmount and
     * getExecutionPrice work right away.
     */
    public OrderMessage() {
    }

    /**
     * Shallow field-by-field copy, with super(object) copying inherited state first. String,
     * BigDecimal, enums and boxed numbers are immutable, so sharing them has no effect; the Date
     * fields, however, refer to the same objects as the source. A null argument fails with
     * NullPointerException when its fields are read.
     */
    public OrderMessage(OrderMessage object) {
        super(object);
        this.orderId = object.orderId;
        this.rootOrderId = object.rootOrderId;
        this.instrument = object.instrument;
        this.amount = object.amount;
        this.side = object.side;
        this.priceLimit = object.priceLimit;
        this.priceTrailingLimit = object.priceTrailingLimit;
        this.priceStop = object.priceStop;
        this.priceClient = object.priceClient;
        this.priceClientInitial = object.priceClientInitial;
        this.orderGroupId = object.orderGroupId;
        this.direction = object.direction;
        this.stopDirection = object.stopDirection;
        this.oco = object.oco;
        // Overwrites the CREATED default with the source state, null included if the source state
        // was set to null.
        this.state = object.state;
        // Only the list is copied. The new ArrayList holds the same TradeMessage instances, so
        // adding or removing trades on the copy leaves the source list alone, while changes inside
        // a shared trade show in both. If the source list is null, the copy keeps the empty list
        // from the field initializer rather than null.
        if (object.trades != null) {
            this.trades = new ArrayList<>(object.trades);
        }
        this.rejectReason = object.rejectReason;
        this.notes = object.notes;
        this.execTimeoutMillis = object.execTimeoutMillis;
        this.placeOffer = object.placeOffer;
        this.parentOrderId = object.parentOrderId;
        // The same Date instance as the source. None of the Date fields (createdDate, platfTime,
        // routerExecTime, posOpenDate) is cloned.
        this.createdDate = object.createdDate;
        this.mcOrder = object.mcOrder;
        this.correction = object.correction;
        this.executionSeqTime = object.executionSeqTime;
        this.trailingStop = object.trailingStop;
        this.externalSysId = object.externalSysId;
        this.strategyId = object.strategyId;
        this.ifdParentOrderId = object.ifdParentOrderId;
        this.rollover = object.rollover;
        this.pricePosOpen = object.pricePosOpen;
        this.clientId = object.clientId;
        this.origOrdGrId = object.origOrdGrId;
        this.origAmount = object.origAmount;
        this.fillOrKill = object.fillOrKill;
        this.feedCommission = object.feedCommission;
        this.feedCommissionBid = object.feedCommissionBid;
        this.feedCommissionAsk = object.feedCommissionAsk;
        this.priceOpen = object.priceOpen;
        this.immediateOrCancel = object.immediateOrCancel;
        this.executorId = object.executorId;
        this.sessionId = object.sessionId;
        this.signalId = object.signalId;
        this.internalId = object.internalId;
        this.externalId = object.externalId;
        this.orderCommission = object.orderCommission;
        this.platfTime = object.platfTime;
        this.platfBid = object.platfBid;
        this.platfAsk = object.platfAsk;
        this.strategyType = object.strategyType;
        this.convPip = object.convPip;
        this.execAmount = object.execAmount;
        this.execPrice = object.execPrice;
        this.routerExecTime = object.routerExecTime;
        this.accCcy = object.accCcy;
        this.trailSLandTP = object.trailSLandTP;
        this.parentAmount = object.parentAmount;
        this.ocoGroupId = object.ocoGroupId;
        this.posOpenDate = object.posOpenDate;
    }

    /**
     * Gets the value of the orderId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Sets the value of the orderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderId(String value) {
        this.orderId = value;
    }

    /**
     * Gets the value of the rootOrderId property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     *     
     */
    public String getRootOrderId() {
        return rootOrderId;
    }

    /**
     * Sets the value of the rootOrderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void setRootOrderId(String value) {
        this.rootOrderId = value;
    }

    /**
     * Gets the value of the instrument property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstrument() {
        return instrument;
    }

    /**
     * Sets the value of the instrument property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstrument(String value) {
        // getCurrencyPrimary and getCurrencySecondary split this value on '/'. A pair such as
        // EUR/USD yields EUR and USD, while a value without a slash makes getCurrencySecondary
        // throw.
        this.instrument = value;
    }

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmount(BigDecimal value) {
        // Stored as given, scale included. equals compares it with compareTo and hashCode strips
        // trailing zeros, so 1000 and 1000.00 count as the same amount.
        this.amount = value;
    }

    /**
     * Gets the value of the side property.
     * 
     * @return
     *     possible object is
     *     {@link OrderSide }
     *     
     */
    public OrderSide getSide() {
        return side;
    }

    /**
     * Sets the value of the side property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderSide }
     *     
     */
    public void setSide(OrderSide value) {
        // The predicates test only for SELL (isStopLoss) or BUY (the other three). Any other
        // value, null included, takes their else branch and is treated like the opposite side.
        this.side = value;
    }

    /**
     * Gets the value of the priceLimit property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPriceLimit() {
        return priceLimit;
    }

    /**
     * Sets the value of the priceLimit property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPriceLimit(BigDecimal value) {
        // Not consulted by the order-type predicates, which read priceStop and priceTrailingLimit
        // instead.
        this.priceLimit = value;
    }

    /**
     * Gets the value of the priceTrailingLimit property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPriceTrailingLimit() {
        return priceTrailingLimit;
    }

    /**
     * Sets the value of the priceTrailingLimit property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPriceTrailingLimit(BigDecimal value) {
        // Decides between isMIT and isLimit. A non-zero value lets only isMIT return true, and an
        // exact zero at any scale (compareTo is used, so 0.00 counts) lets only isLimit return
        // true. A null value makes both false.
        this.priceTrailingLimit = value;
    }

    /**
     * Gets the value of the priceStop property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPriceStop() {
        return priceStop;
    }

    /**
     * Sets the value of the priceStop property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPriceStop(BigDecimal value) {
        // A null stop price makes isStopLoss, isTakeProfit, isMIT and isLimit all return false,
        // whatever the other fields hold.
        this.priceStop = value;
    }

    /**
     * Gets the value of the priceClient property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPriceClient() {
        return priceClient;
    }

    /**
     * Sets the value of the priceClient property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPriceClient(BigDecimal value) {
        this.priceClient = value;
    }

    /**
     * Gets the value of the priceClientInitial property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPriceClientInitial() {
        return priceClientInitial;
    }

    /**
     * Sets the value of the priceClientInitial property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPriceClientInitial(BigDecimal value) {
        this.priceClientInitial = value;
    }

    /**
     * Gets the value of the orderGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderGroupId() {
        return orderGroupId;
    }

    /**
     * Sets the value of the orderGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderGroupId(String value) {
        this.orderGroupId = value;
    }

    /**
     * Gets the value of the direction property.
     * 
     * @return
     *     possible object is
     *     {@link OrderDirection }
     *     
     */
    public OrderDirection getDirection() {
        return direction;
    }

    /**
     * Sets the value of the direction property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderDirection }
     *     
     */
    public void setDirection(OrderDirection value) {
        // Only CLOSE is tested here. isClosing, isStopLoss and isTakeProfit require it, while
        // isMIT and isLimit ignore direction entirely.
        this.direction = value;
    }

    /**
     * Gets the value of the stopDirection property.
     * 
     * @return
     *     possible object is
     *     {@link StopDirection }
     *     
     */
    public StopDirection getStopDirection() {
        return stopDirection;
    }

    /**
     * Sets the value of the stopDirection property.
     * 
     * @param value
     *     allowed object is
     *     {@link StopDirection }
     *     
     */
    public void setStopDirection(StopDirection value) {
        this.stopDirection = value;
    }

    /**
     * Gets the value of the oco property.
     * 
     */
    public boolean isOco() {
        return oco;
    }

    /**
     * Sets the value of the oco property.
     * 
     */
    public void setOco(boolean value) {
        this.oco = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link OrderState }
     *     
     */
    public OrderState getState() {
        // Never null on a freshly built message, but can be null after setState(null) or after
        // copying a message whose state was null.
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderState }
     *     
     */
    public void setState(OrderState value) {
        // No transition check is made: any state is accepted, including null or a move back to an
        // earlier state.
        this.state = value;
    }

    /**
     * Gets the value of the trades property.
     * 
     * 
     *  This accessor method returns a reference to the live list,
     *     not a snapshot. Therefore any modification you make to the
     *     returned list will be present inside this object.
     * 
     *  For example, to add a new item, do as follows:
     * 
     *    getTrades().add(newItem);
     * 
     * 
     *  Objects of the following type(s) are allowed in the list
     *     {@link TradeMessage }
     *     
     */
    public List<TradeMessage> getTrades() {
        return trades;
    }

    /**
     * Sets the value of the trades property.
     * @see #getTrades()
     * @param trades the trades property
     */
    public void setTrades(List<TradeMessage> trades) {
        // Stores the caller's list itself, not a copy, so later changes through either reference
        // are shared. A null list makes addTrade, getExecutedAmount and getExecutionPrice throw
        // NullPointerException, while equals, hashCode and toString handle it.
        this.trades = trades;
    }

    /**
     * Gets the value of the rejectReason property.
     * 
     * @return
     *     possible object is
     *     {@link CustRejectReason }
     *     
     */
    public CustRejectReason getRejectReason() {
        return rejectReason;
    }

    /**
     * Sets the value of the rejectReason property.
     * 
     * @param  rejectReason
     *     allowed object is
     *     {@link CustRejectReason }
     *     
     */
    public void setRejectReason(CustRejectReason rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Gets the value of the notes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Sets the value of the notes property.
     * 
     * @param notes the notes property
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Get the value of execTimeoutMillis property. If it's not set, null returns.
     * 
     * @return {@link Long}
     */
    public Long getExecTimeoutMillis() {
        // Returns null when no timeout is set, which getTTLAsString turns into an empty string.
        return execTimeoutMillis;
    }

    /**
     * Set value for execTimeoutMillis property.
     * 
     * @param execTimeoutMillis the execTimeoutMillis property
     */
    public void setExecTimeoutMillis(Long execTimeoutMillis) {
        // getTTLAsString compares this value directly with System.currentTimeMillis, so it is
        // treated as an absolute epoch time in milliseconds, not as a duration. A value such as
        // 60000 lies in the past and goes through the elapsed-time branch.
        this.execTimeoutMillis = execTimeoutMillis;
    }

    public boolean isPlaceOffer() {
        return placeOffer;
    }

    public void setPlaceOffer(boolean placeOffer) {
        this.placeOffer = placeOffer;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isMcOrder() {
        return mcOrder;
    }

    public void setMcOrder(boolean mcOrder) {
        this.mcOrder = mcOrder;
    }

    public boolean isCorrection() {
        return correction;
    }

    public void setCorrection(boolean correction) {
        this.correction = correction;
    }

    public String getExecutionSeqTime() {
        return executionSeqTime;
    }

    /**
     * Takes values according to SimpleDateFormat("yyyyMMddHHmmssSS")
     * @param executionSeqTime
     */
    public void setExecutionSeqTime(String executionSeqTime) {
        this.executionSeqTime = executionSeqTime;
    }

    public BigDecimal getTrailingStop() {
        return trailingStop;
    }

    public void setTrailingStop(BigDecimal trailingStop) {
        this.trailingStop = trailingStop;
    }

    public String getExternalSysId() {
        return externalSysId;
    }

    public void setExternalSysId(String externalSysId) {
        this.externalSysId = externalSysId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getIfdParentOrderId() {
        return ifdParentOrderId;
    }

    public void setIfdParentOrderId(String ifdParentOrderId) {
        this.ifdParentOrderId = ifdParentOrderId;
    }

    public boolean isRollover() {
        return rollover;
    }

    public void setRollover(boolean rollover) {
        this.rollover = rollover;
    }

    public BigDecimal getPricePosOpen() {
        return pricePosOpen;
    }

    public void setPricePosOpen(BigDecimal pricePosOpen) {
        this.pricePosOpen = pricePosOpen;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Id of the initial order (for correction orders)
     */
    public String getOrigOrdGrId() {
        return origOrdGrId;
    }

    /**
     * Id of the initial order (for correction orders)
     */
    public void setOrigOrdGrId(String origOrdGrId) {
        this.origOrdGrId = origOrdGrId;
    }

    public BigDecimal getOrigAmount() {
        return origAmount;
    }

    public void setOrigAmount(BigDecimal origAmount) {
        this.origAmount = origAmount;
    }

    public boolean isFillOrKill() {
        return fillOrKill;
    }

    public void setFillOrKill(boolean fillOrKill) {
        this.fillOrKill = fillOrKill;
    }

    public BigDecimal getFeedCommission() {
        return feedCommission;
    }

    public void setFeedCommission(BigDecimal feedCommission) {
        this.feedCommission = feedCommission;
    }

    public BigDecimal getFeedCommissionBid() {
        return feedCommissionBid;
    }

    public void setFeedCommissionBid(BigDecimal feedCommissionBid) {
        this.feedCommissionBid = feedCommissionBid;
    }

    public BigDecimal getFeedCommissionAsk() {
        return feedCommissionAsk;
    }

    public void setFeedCommissionAsk(BigDecimal feedCommissionAsk) {
        this.feedCommissionAsk = feedCommissionAsk;
    }

    public BigDecimal getPriceOpen() {
        return priceOpen;
    }

    public void setPriceOpen(BigDecimal priceOpen) {
        this.priceOpen = priceOpen;
    }

    public boolean isImmediateOrCancel() {
        return immediateOrCancel;
    }

    public void setImmediateOrCancel(boolean immediateOrCancel) {
        this.immediateOrCancel = immediateOrCancel;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSignalId() {
        return signalId;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public BigDecimal getOrderCommission() {
        return orderCommission;
    }

    public void setOrderCommission(BigDecimal orderCommission) {
        this.orderCommission = orderCommission;
    }

    public Date getPlatfTime() {
        return platfTime;
    }

    public void setPlatfTime(Date platfTime) {
        this.platfTime = platfTime;
    }

    public BigDecimal getPlatfBid() {
        return platfBid;
    }

    public void setPlatfBid(BigDecimal platfBid) {
        this.platfBid = platfBid;
    }

    public BigDecimal getPlatfAsk() {
        return platfAsk;
    }

    public void setPlatfAsk(BigDecimal platfAsk) {
        this.platfAsk = platfAsk;
    }

    public Integer getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(Integer strategyType) {
        this.strategyType = strategyType;
    }

    public BigDecimal getConvPip() {
        return convPip;
    }

    public void setConvPip(BigDecimal convPip) {
        this.convPip = convPip;
    }

    public BigDecimal getExecAmount() {
        return execAmount;
    }

    public void setExecAmount(BigDecimal execAmount) {
        this.execAmount = execAmount;
    }

    public BigDecimal getExecPrice() {
        return execPrice;
    }

    public void setExecPrice(BigDecimal execPrice) {
        this.execPrice = execPrice;
    }

    public Date getRouterExecTime() {
        return routerExecTime;
    }

    public void setRouterExecTime(Date routerExecTime) {
        this.routerExecTime = routerExecTime;
    }

    /**
     * Account currency for multicurrency accounts.
     * 
     * @see #setAccCcy(String)
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccCcy() {
        return accCcy;
    }

    /**
     * Account currency for multicurrency accounts.
     * 
     * @see #getAccCcy()
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccCcy(String value) {
        this.accCcy = value;
    }

    /**
     * Trailing stop and take profit property.
     *
     * @return <code>true</code> if trailing stop and take profit.
     */
    public boolean isTrailSLandTP() {
        return trailSLandTP;
    }

    /**
     * Sets trailing stop and take profit property.
     */
    public void setTrailSLandTP(boolean trailSLandTP) {
        this.trailSLandTP = trailSLandTP;
    }

    public BigDecimal getParentAmount() {
        return parentAmount;
    }

    public void setParentAmount(BigDecimal parentAmount) {
        this.parentAmount = parentAmount;
    }

    public Long getOcoGroupId() {
        // Boxed Long: null means no group id. It is left out of both toString forms, and equals
        // compares it with Long.equals.
        return ocoGroupId;
    }

    public void setOcoGroupId(Long ocoGroupId) {
        this.ocoGroupId = ocoGroupId;
    }

    public Date getPosOpenDate() {
        return posOpenDate;
    }

    public void setPosOpenDate(Date posOpenDate) {
        this.posOpenDate = posOpenDate;
    }

    // ***** Business methods *****

    public String getCurrencyPrimary() {
        // split takes a regular expression, and '/' matches a literal slash. With a slash the part
        // before it is returned, for example EUR from EUR/USD; without one, the whole instrument
        // comes back unchanged. A null instrument gives null rather than throwing.
        return (this.instrument != null) ? this.instrument.split("/")[0] : null;
    }

    public String getCurrencySecondary() {
        // Index 1 exists only when the instrument holds a slash with text after it. EUR/USD gives
        // USD, but a value with no slash, or one ending in a slash (split drops trailing empty
        // strings), throws ArrayIndexOutOfBoundsException. Anything after a second slash is
        // ignored.
        return (this.instrument != null) ? this.instrument.split("/")[1] : null;
    }

    public boolean isStopLoss() {
        // A stop loss must be a closing order with a stop price, so opening orders and orders
        // without priceStop return false here before side or stop direction is read.
        if (OrderDirection.CLOSE != getDirection() || null == getPriceStop()) {
            return false;
        }
        // A closing SELL qualifies with stop direction LESS_ASK or LESS_BID; any other side, null
        // included, needs GREATER_ASK or GREATER_BID. Example: SELL, CLOSE, priceStop set and
        // LESS_BID gives true. The same order with GREATER_BID gives false here, and isTakeProfit
        // returns true for it.
        if (OrderSide.SELL == getSide()) {
            return StopDirection.LESS_ASK == getStopDirection()
                || StopDirection.LESS_BID == getStopDirection();
        } else {
            return StopDirection.GREATER_ASK == getStopDirection()
                || StopDirection.GREATER_BID == getStopDirection();
        }
    }

    public boolean isTakeProfit() {
        // Mirror image of isStopLoss, with the same preconditions but the opposite pairing: BUY
        // goes with the LESS directions and every other side with the GREATER ones. For a closing
        // BUY or SELL order with a stop price, at most one of the two returns true.
        if (OrderDirection.CLOSE != getDirection() || null == getPriceStop()) {
            return false;
        }
        if (OrderSide.BUY == getSide()) {
            return StopDirection.LESS_ASK == getStopDirection()
                || StopDirection.LESS_BID == getStopDirection();
        } else {
            return StopDirection.GREATER_ASK == getStopDirection()
                || StopDirection.GREATER_BID == getStopDirection();
        }
    }

    public boolean isMIT() {
        // Unlike the two methods above, direction is not checked. A stop price and a non-zero
        // trailing limit are required, and compareTo makes 0.00 count as zero. BUY then needs a
        // LESS stop direction and any other side a GREATER one, the same pairing as isTakeProfit.
        if (null == getPriceStop() || getPriceTrailingLimit() == null
            || getPriceTrailingLimit().compareTo(BigDecimal.ZERO) == 0) {
            return false;
        }
        if (OrderSide.BUY == getSide()) {
            return StopDirection.LESS_ASK == getStopDirection()
                || StopDirection.LESS_BID == getStopDirection();
        } else {
            return StopDirection.GREATER_ASK == getStopDirection()
                || StopDirection.GREATER_BID == getStopDirection();
        }
    }

    /**
     * Same as isMIT except that the trailing limit must equal zero by value, so for any order at
     * most one of the two is true. Example: BUY, priceStop set, priceTrailingLimit 0.0 and
     * LESS_ASK gives isLimit true and isMIT false. With priceTrailingLimit 0.5 the answers swap,
     * and with null both are false.
     */
    public boolean isLimit() {
        if (null == getPriceStop() || getPriceTrailingLimit() == null
            || getPriceTrailingLimit().compareTo(BigDecimal.ZERO) != 0) {
            return false;
        }
        if (OrderSide.BUY == getSide()) {
            return StopDirection.LESS_ASK == getStopDirection()
                || StopDirection.LESS_BID == getStopDirection();
        } else {
            return StopDirection.GREATER_ASK == getStopDirection()
                || StopDirection.GREATER_BID == getStopDirection();
        }
    }

    public boolean isClosing() {
        // A null direction yields false, since only an exact match with CLOSE counts.
        final OrderDirection orderDirection = getDirection();
        return OrderDirection.CLOSE == orderDirection;
    }

    /**
     * Method calculate TTL. If expired time in more than {@link #GTC_THRESHOLD} "EXPIRES: GTC" will be returned. If it's not in the future, it is formatted as elapsed time. Otherwise, expired time will be
     * returned as string. Returns an empty string when no timeout is set.
     * 
     * @return formatted string expired time.
     */
    public String getTTLAsString() {
        // No timeout gives the empty string, without the leading space that every other result
        // carries.
        if (getExecTimeoutMillis() == null) {
            return "";
        }
        // Sampled once, so the future/past comparison and the delta below use the same instant.
        long currentPlatformTime = System.currentTimeMillis();
        // Only a timeout strictly later than now counts as future. A timeout equal to the current
        // millisecond goes to the elapsed-time branch.
        if (getExecTimeoutMillis() > currentPlatformTime) {
            long deltaMillis = getExecTimeoutMillis() - currentPlatformTime;
            // GTC_THRESHOLD is 24 * 3600 * 1000 * 365 * 2 = 63,072,000,000 ms, two 365-day years;
            // the 1000L factor widens the product to long before it could overflow int. Only a
            // timeout more than that far ahead prints as GTC. At exactly the threshold the date is
            // printed instead.
            if (deltaMillis > GTC_THRESHOLD) {
                return " EXPIRES: GTC";
            } else {
                // The Calendar only carries the instant into the formatter, since cal.getTime()
                // returns the same moment whatever its zone. The formatter's own GMT setting
                // decides which fields are printed.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                cal.setTimeInMillis(getExecTimeoutMillis());
                // 'kk' is the 1-24 hour field, so an expiry exactly at midnight GMT prints hour 24
                // rather than 00. The result reads ' EXPIRES: ' followed by the GMT date and time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return " EXPIRES: " + simpleDateFormat.format(cal.getTime());
            }
        } else {
            // For a timeout that is not in the future, the epoch value itself is formatted as a
            // GMT time of day with hours (0-23), minutes and seconds only, so any whole days in
            // the value are not shown. Example: 3,723,000 ms prints ' EXPIRES after: 01 hour 02
            // min 03 sec'.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH' hour 'mm' min 'ss' sec'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return " EXPIRES after: " + simpleDateFormat.format(new Date(getExecTimeoutMillis()));
        }

    }

    /**
     * Add trade to existing trades list.
     *
     * @param trade the trade object.
     */
    public void addTrade(TradeMessage trade) {
        // Appends to whatever list trades currently holds, including one passed to setTrades.
        // Duplicates are not detected, so adding the same trade twice counts its amount twice in
        // getExecutedAmount and weights it twice in getExecutionPrice.
        trades.add(trade);
    }

    /**
     * Returns sum of primary executed amounts.
     *
     * @return sum of primary executed amounts
     */
    public BigDecimal getExecutedAmount() {
        // Starting at zero means an empty trade list yields 0 rather than null. The result's scale
        // is the largest scale among the summed amounts: trades of 100 and 250.5 sum to 350.5. A
        // trade with a null primary amount makes add throw NullPointerException.
        BigDecimal result = BigDecimal.ZERO;
        for (TradeMessage trade : trades) {
            result = result.add(trade.getAmountPrimary());
        }
        return result;
    }

    /**
     * Calculates execution price (pricePri * amountPri / sum of amountPri)
     *
     * @return execution price of the order, <code>null</code> when no trades executed or the executed amount is zero
     */
    public BigDecimal getExecutionPrice() {
        // With no trades the result is null rather than zero, so callers can tell an unfilled
        // order from a real price.
        if (trades.size() == 0) {
            return null;
        }

        BigDecimal value = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        // Volume-weighted average: the sum of amount × price divided by the sum of amount. Each
        // trade needs a non-null amountPrimary and price, or the loop throws NullPointerException.
        for (TradeMessage trade : trades) {
            BigDecimal tradeAmount = trade.getAmountPrimary();
            BigDecimal tradeValue = tradeAmount.multiply(trade.getPrice());
            amount = amount.add(tradeAmount);
            value = value.add(tradeValue);
        }
        // Guards the division: amounts that are all zero, or that cancel each other out, would
        // otherwise make divide throw ArithmeticException.
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            return null;
        } else {
            // divide(divisor, RoundingMode) keeps the scale of value, which is the largest
            // amount-scale-plus-price-scale among the trades, and rounds half-even at that scale
            // before trailing zeros are dropped. Example: 100 at 1.2345 and 300 at 1.2355 give
            // value 494.1000 and amount 400. 494.1000 / 400 = 1.23525, and rounding half-even to
            // four places gives 1.2352.
            return value.divide(amount, RoundingMode.HALF_EVEN).stripTrailingZeros();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is used rather than a class check, so an instance of a subclass passes this
        // test.
        if (!(o instanceof OrderMessage)) return false;
        // The superclass compares the inherited fields first, and a mismatch there ends the
        // comparison before any field of this class is read.
        if (!super.equals(o)) return false;

        OrderMessage that = (OrderMessage) o;

        // Object fields follow one pattern: both null counts as equal, exactly one null as
        // unequal, and otherwise the field's equals decides.
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (rootOrderId != null ? !rootOrderId.equals(that.rootOrderId) : that.rootOrderId != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // BigDecimal fields use compareTo instead of equals, because BigDecimal.equals also
        // compares scale: 1.5 and 1.50 are equal here but not under equals. The explicit
        // that.amount == null test keeps compareTo from receiving null.
        if (amount != null ? that.amount == null || amount.compareTo(that.amount) != 0 : that.amount != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (priceLimit != null ? that.priceLimit == null || priceLimit.compareTo(that.priceLimit) != 0 : that.priceLimit != null) return false;
        if (priceTrailingLimit != null ? that.priceTrailingLimit == null || priceTrailingLimit.compareTo(that.priceTrailingLimit) != 0 : that.priceTrailingLimit != null) return false;
        if (priceStop != null ? that.priceStop == null || priceStop.compareTo(that.priceStop) != 0 : that.priceStop != null) return false;
        if (priceClient != null ? that.priceClient == null || priceClient.compareTo(that.priceClient) != 0 : that.priceClient != null) return false;
        if (priceClientInitial != null ? that.priceClientInitial == null || priceClientInitial.compareTo(that.priceClientInitial) != 0 : that.priceClientInitial != null) return false;
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        if (direction != null ? !direction.equals(that.direction) : that.direction != null) return false;
        if (stopDirection != null ? !stopDirection.equals(that.stopDirection) : that.stopDirection != null) return false;
        // Primitive booleans are compared directly, with no null case.
        if (oco != that.oco) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        // List equality is element-wise and order-sensitive, so the same trades in a different
        // order make the messages unequal. An empty list and a null list are also unequal.
        if (trades != null ? !trades.equals(that.trades) : that.trades != null) return false;
        if (rejectReason != null ? !rejectReason.equals(that.rejectReason) : that.rejectReason != null) return false;
        if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;
        // Long.equals compares the boxed values, so two separately boxed timeouts with the same
        // millisecond value match.
        if (execTimeoutMillis != null ? !execTimeoutMillis.equals(that.execTimeoutMillis) : that.execTimeoutMillis != null) return false;
        if (placeOffer != that.placeOffer) return false;
        if (parentOrderId != null ? !parentOrderId.equals(that.parentOrderId) : that.parentOrderId != null) return false;
        // Date.equals compares the millisecond instant, so two distinct Date objects for the same
        // moment match.
        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null) return false;
        if (mcOrder != that.mcOrder) return false;
        if (correction != that.correction) return false;
        if (executionSeqTime != null ? !executionSeqTime.equals(that.executionSeqTime) : that.executionSeqTime != null) return false;
        if (trailingStop != null ? that.trailingStop == null || trailingStop.compareTo(that.trailingStop) != 0 : that.trailingStop != null) return false;
        if (externalSysId != null ? !externalSysId.equals(that.externalSysId) : that.externalSysId != null) return false;
        if (strategyId != null ? !strategyId.equals(that.strategyId) : that.strategyId != null) return false;
        if (ifdParentOrderId != null ? !ifdParentOrderId.equals(that.ifdParentOrderId) : that.ifdParentOrderId != null) return false;
        if (rollover != that.rollover) return false;
        if (pricePosOpen != null ? that.pricePosOpen == null || pricePosOpen.compareTo(that.pricePosOpen) != 0 : that.pricePosOpen != null)
            return false;
        if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null) return false;
        if (origOrdGrId != null ? !origOrdGrId.equals(that.origOrdGrId) : that.origOrdGrId != null) return false;
        if (origAmount != null ? that.origAmount == null || origAmount.compareTo(that.origAmount) != 0 : that.origAmount != null) return false;
        if (fillOrKill != that.fillOrKill) return false;
        if (feedCommission != null ? that.feedCommission == null || feedCommission.compareTo(that.feedCommission) != 0 : that.feedCommission != null)
            return false;
        if (feedCommissionBid != null ? that.feedCommissionBid == null || feedCommissionBid.compareTo(that.feedCommissionBid) != 0 : that.feedCommissionBid != null)
            return false;
        if (feedCommissionAsk != null ? that.feedCommissionAsk == null || feedCommissionAsk.compareTo(that.feedCommissionAsk) != 0 : that.feedCommissionAsk != null)
            return false;
        if (priceOpen != null ? that.priceOpen == null || priceOpen.compareTo(that.priceOpen) != 0 : that.priceOpen != null) return false;
        if (immediateOrCancel != that.immediateOrCancel) return false;
        if (executorId != null ? !executorId.equals(that.executorId) : that.executorId != null) return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) return false;
        if (signalId != null ? !signalId.equals(that.signalId) : that.signalId != null) return false;
        if (internalId != null ? !internalId.equals(that.internalId) : that.internalId != null) return false;
        if (externalId != null ? !externalId.equals(that.externalId) : that.externalId != null) return false;
        if (orderCommission != null ? that.orderCommission == null || orderCommission.compareTo(that.orderCommission) != 0 : that.orderCommission != null)
            return false;
        if (platfTime != null ? !platfTime.equals(that.platfTime) : that.platfTime != null) return false;
        if (platfBid != null ? that.platfBid == null || platfBid.compareTo(that.platfBid) != 0 : that.platfBid != null) return false;
        if (platfAsk != null ? that.platfAsk == null || platfAsk.compareTo(that.platfAsk) != 0 : that.platfAsk != null) return false;
        if (strategyType != null ? !strategyType.equals(that.strategyType) : that.strategyType != null) return false;
        if (convPip != null ? that.convPip == null || convPip.compareTo(that.convPip) != 0 : that.convPip != null) return false;
        if (execAmount != null ? that.execAmount == null || execAmount.compareTo(that.execAmount) != 0 : that.execAmount != null) return false;
        if (execPrice != null ? that.execPrice == null || execPrice.compareTo(that.execPrice) != 0 : that.execPrice != null) return false;
        if (routerExecTime != null ? !routerExecTime.equals(that.routerExecTime) : that.routerExecTime != null) return false;
        if (accCcy != null ? !accCcy.equals(that.accCcy) : that.accCcy != null) return false;
        if (trailSLandTP != that.trailSLandTP) return false;
        if (parentAmount != null ? that.parentAmount == null || parentAmount.compareTo(that.parentAmount) != 0 : that.parentAmount != null) return false;
        if (ocoGroupId != null ? !ocoGroupId.equals(that.ocoGroupId) : that.ocoGroupId != null) return false;
        if (posOpenDate != null ? !posOpenDate.equals(that.posOpenDate) : that.posOpenDate != null) return false;

        // Reached only when the superclass and every field checked above agree.
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeded with the superclass hash so inherited fields contribute, in line with the
        // super.equals call at the start of equals.
        int result = super.hashCode();
        // Each field is folded in as result * 31 + fieldHash, with 0 for null. The field order
        // follows equals; reordering these lines changes every hash value without affecting
        // correctness.
        result = prime * result + (orderId != null ? orderId.hashCode() : 0);
        result = prime * result + (rootOrderId != null ? rootOrderId.hashCode() : 0);
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo-based equals.
        // BigDecimal.hashCode depends on scale, so 1.50 and 1.5 would hash differently, but both
        // strip to 15 with scale 1 and so hash alike. Every BigDecimal field below is treated the
        // same way.
        result = prime * result + (amount != null ? amount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (side != null ? side.hashCode() : 0);
        result = prime * result + (priceLimit != null ? priceLimit.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (priceTrailingLimit != null ? priceTrailingLimit.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (priceStop != null ? priceStop.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (priceClient != null ? priceClient.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (priceClientInitial != null ? priceClientInitial.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        result = prime * result + (direction != null ? direction.hashCode() : 0);
        result = prime * result + (stopDirection != null ? stopDirection.hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = prime * result + (oco ? 1 : 0);
        result = prime * result + (state != null ? state.hashCode() : 0);
        // List.hashCode depends on element order and on each TradeMessage hash, matching the
        // order-sensitive list comparison in equals.
        result = prime * result + (trades != null ? trades.hashCode() : 0);
        result = prime * result + (rejectReason != null ? rejectReason.hashCode() : 0);
        result = prime * result + (notes != null ? notes.hashCode() : 0);
        result = prime * result + (execTimeoutMillis != null ? execTimeoutMillis.hashCode() : 0);
        result = prime * result + (placeOffer ? 1 : 0);
        result = prime * result + (parentOrderId != null ? parentOrderId.hashCode() : 0);
        // Date.hashCode is derived from the millisecond instant, which matches Date.equals.
        result = prime * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = prime * result + (mcOrder ? 1 : 0);
        result = prime * result + (correction ? 1 : 0);
        result = prime * result + (executionSeqTime != null ? executionSeqTime.hashCode() : 0);
        result = prime * result + (trailingStop != null ? trailingStop.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (externalSysId != null ? externalSysId.hashCode() : 0);
        result = prime * result + (strategyId != null ? strategyId.hashCode() : 0);
        result = prime * result + (ifdParentOrderId != null ? ifdParentOrderId.hashCode() : 0);
        result = prime * result + (rollover ? 1 : 0);
        result = prime * result + (pricePosOpen != null ? pricePosOpen.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (clientId != null ? clientId.hashCode() : 0);
        result = prime * result + (origOrdGrId != null ? origOrdGrId.hashCode() : 0);
        result = prime * result + (origAmount != null ? origAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (fillOrKill ? 1 : 0);
        result = prime * result + (feedCommission != null ? feedCommission.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (feedCommissionBid != null ? feedCommissionBid.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (feedCommissionAsk != null ? feedCommissionAsk.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (priceOpen != null ? priceOpen.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (immediateOrCancel ? 1 : 0);
        result = prime * result + (executorId != null ? executorId.hashCode() : 0);
        result = prime * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = prime * result + (signalId != null ? signalId.hashCode() : 0);
        result = prime * result + (internalId != null ? internalId.hashCode() : 0);
        result = prime * result + (externalId != null ? externalId.hashCode() : 0);
        result = prime * result + (orderCommission != null ? orderCommission.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (platfTime != null ? platfTime.hashCode() : 0);
        result = prime * result + (platfBid != null ? platfBid.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (platfAsk != null ? platfAsk.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (strategyType != null ? strategyType.hashCode() : 0);
        result = prime * result + (convPip != null ? convPip.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (execAmount != null ? execAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (execPrice != null ? execPrice.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (routerExecTime != null ? routerExecTime.hashCode() : 0);
        result = prime * result + (accCcy != null ? accCcy.hashCode() : 0);
        result = prime * result + (trailSLandTP ? 1 : 0);
        result = prime * result + (parentAmount != null ? parentAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (ocoGroupId != null ? ocoGroupId.hashCode() : 0);
        result = prime * result + (posOpenDate != null ? posOpenDate.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Writes the fields of this class first and then the values reached through inherited
        // getters, all between '<OrderMessage(' and ')>', in the same order as equals.
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderMessage(");

        // orderId is written without a leading comma, and every later entry prefixes one. Object
        // fields appear only when non-null and boolean flags only when true, so the text lists
        // just the populated parts of the message.
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
        }
        if (rootOrderId != null) {
            sb.append(",");
            sb.append("rootOrderId");
            sb.append("=");
            sb.append(objectToString(rootOrderId));
        }
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
        }
        if (side != null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(side));
        }
        if (priceLimit != null) {
            sb.append(",");
            sb.append("priceLimit");
            sb.append("=");
            sb.append(objectToString(priceLimit));
        }
        if (priceTrailingLimit != null) {
            sb.append(",");
            sb.append("priceTrailingLimit");
            sb.append("=");
            sb.append(objectToString(priceTrailingLimit));
        }
        if (priceStop != null) {
            sb.append(",");
            sb.append("priceStop");
            sb.append("=");
            sb.append(objectToString(priceStop));
        }
        if (priceClient != null) {
            sb.append(",");
            sb.append("priceClient");
            sb.append("=");
            sb.append(objectToString(priceClient));
        }
        if (priceClientInitial != null) {
            sb.append(",");
            sb.append("priceClientInitial");
            sb.append("=");
            sb.append(objectToString(priceClientInitial));
        }
        if (orderGroupId != null) {
            sb.append(",");
            sb.append("orderGroupId");
            sb.append("=");
            sb.append(objectToString(orderGroupId));
        }
        if (direction != null) {
            sb.append(",");
            sb.append("direction");
            sb.append("=");
            sb.append(objectToString(direction));
        }
        if (stopDirection != null) {
            sb.append(",");
            sb.append("stopDirection");
            sb.append("=");
            sb.append(objectToString(stopDirection));
        }
        // Flags such as oco only show up when set, so the absence of an entry means false.
        if (oco) {
            sb.append(",");
            sb.append("oco");
            sb.append("=");
            sb.append(objectToString(oco));
        }
        if (state != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(state));
        }
        // trades is printed even when the list is empty, since only null is skipped.
        if (trades != null) {
            sb.append(",");
            sb.append("trades");
            sb.append("=");
            sb.append(objectToString(trades));
        }
        if (rejectReason != null) {
            sb.append(",");
            sb.append("rejectReason");
            sb.append("=");
            sb.append(objectToString(rejectReason));
        }
        if (notes != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(notes));
        }
        if (execTimeoutMillis != null) {
            sb.append(",");
            sb.append("execTimeoutMillis");
            sb.append("=");
            sb.append(objectToString(execTimeoutMillis));
        }
        if (placeOffer) {
            sb.append(",");
            sb.append("placeOffer");
            sb.append("=");
            sb.append(objectToString(placeOffer));
        }
        if (parentOrderId != null) {
            sb.append(",");
            sb.append("parentOrderId");
            sb.append("=");
            sb.append(objectToString(parentOrderId));
        }
        if (createdDate != null) {
            sb.append(",");
            sb.append("createdDate");
            sb.append("=");
            sb.append(objectToString(createdDate));
        }
        if (mcOrder) {
            sb.append(",");
            sb.append("mcOrder");
            sb.append("=");
            sb.append(objectToString(mcOrder));
        }
        // correction is written unconditionally, true or false, unlike every other flag.
        sb.append(",");
        sb.append("correction");
        sb.append("=");
        sb.append(objectToString(correction));
        if (executionSeqTime != null) {
            sb.append(",");
            sb.append("executionSeqTime");
            sb.append("=");
            sb.append(objectToString(executionSeqTime));
        }
        if (trailingStop != null) {
            sb.append(",");
            sb.append("trailingStop");
            sb.append("=");
            sb.append(objectToString(trailingStop));
        }
        if (externalSysId != null) {
            sb.append(",");
            sb.append("externalSysId");
            sb.append("=");
            sb.append(objectToString(externalSysId));
        }
        if (strategyId != null) {
            sb.append(",");
            sb.append("strategyId");
            sb.append("=");
            sb.append(objectToString(strategyId));
        }
        if (ifdParentOrderId != null) {
            sb.append(",");
            sb.append("ifdParentOrderId");
            sb.append("=");
            sb.append(objectToString(ifdParentOrderId));
        }
        if (rollover) {
            sb.append(",");
            sb.append("rollover");
            sb.append("=");
            sb.append(objectToString(rollover));
        }
        if (pricePosOpen != null) {
            sb.append(",");
            sb.append("pricePosOpen");
            sb.append("=");
            sb.append(objectToString(pricePosOpen));
        }
        if (clientId != null) {
            sb.append(",");
            sb.append("clientId");
            sb.append("=");
            sb.append(objectToString(clientId));
        }
        if (origOrdGrId != null) {
            sb.append(",");
            sb.append("origOrdGrId");
            sb.append("=");
            sb.append(objectToString(origOrdGrId));
        }
        if (origAmount != null) {
            sb.append(",");
            sb.append("origAmount");
            sb.append("=");
            sb.append(objectToString(origAmount));
        }
        if (fillOrKill) {
            sb.append(",");
            sb.append("fillOrKill");
            sb.append("=");
            sb.append(objectToString(fillOrKill));
        }
        if (feedCommission != null) {
            sb.append(",");
            sb.append("feedCommission");
            sb.append("=");
            sb.append(objectToString(feedCommission));
        }
        if (feedCommissionBid != null) {
            sb.append(",");
            sb.append("feedCommissionBid");
            sb.append("=");
            sb.append(objectToString(feedCommissionBid));
        }
        if (feedCommissionAsk != null) {
            sb.append(",");
            sb.append("feedCommissionAsk");
            sb.append("=");
            sb.append(objectToString(feedCommissionAsk));
        }
        if (priceOpen != null) {
            sb.append(",");
            sb.append("priceOpen");
            sb.append("=");
            sb.append(objectToString(priceOpen));
        }
        if (immediateOrCancel) {
            sb.append(",");
            sb.append("immediateOrCancel");
            sb.append("=");
            sb.append(objectToString(immediateOrCancel));
        }
        if (executorId != null) {
            sb.append(",");
            sb.append("executorId");
            sb.append("=");
            sb.append(objectToString(executorId));
        }
        if (sessionId != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(sessionId));
        }
        if (signalId != null) {
            sb.append(",");
            sb.append("signalId");
            sb.append("=");
            sb.append(objectToString(signalId));
        }
        if (internalId != null) {
            sb.append(",");
            sb.append("internalId");
            sb.append("=");
            sb.append(objectToString(internalId));
        }
        if (externalId != null) {
            sb.append(",");
            sb.append("externalId");
            sb.append("=");
            sb.append(objectToString(externalId));
        }
        if (orderCommission != null) {
            sb.append(",");
            sb.append("orderCommission");
            sb.append("=");
            sb.append(objectToString(orderCommission));
        }
        if (platfTime != null) {
            sb.append(",");
            sb.append("platfTime");
            sb.append("=");
            sb.append(objectToString(platfTime));
        }
        if (platfBid != null) {
            sb.append(",");
            sb.append("platfBid");
            sb.append("=");
            sb.append(objectToString(platfBid));
        }
        if (platfAsk != null) {
            sb.append(",");
            sb.append("platfAsk");
            sb.append("=");
            sb.append(objectToString(platfAsk));
        }
        if (strategyType != null) {
            sb.append(",");
            sb.append("strategyType");
            sb.append("=");
            sb.append(objectToString(strategyType));
        }
        if (convPip != null) {
            sb.append(",");
            sb.append("convPip");
            sb.append("=");
            sb.append(objectToString(convPip));
        }
        if (execAmount != null) {
            sb.append(",");
            sb.append("execAmount");
            sb.append("=");
            sb.append(objectToString(execAmount));
        }
        if (execPrice != null) {
            sb.append(",");
            sb.append("execPrice");
            sb.append("=");
            sb.append(objectToString(execPrice));
        }
        if (routerExecTime != null) {
            sb.append(",");
            sb.append("routerExecTime");
            sb.append("=");
            sb.append(objectToString(routerExecTime));
        }
        if (accCcy != null) {
            sb.append(",");
            sb.append("accCcy");
            sb.append("=");
            sb.append(objectToString(accCcy));
        }
        if (trailSLandTP) {
            sb.append(",");
            sb.append("trailSLandTP");
            sb.append("=");
            sb.append(objectToString(trailSLandTP));
        }
        if (parentAmount != null) {
            sb.append(",");
            sb.append("parentAmount");
            sb.append("=");
            sb.append(objectToString(parentAmount));
        }
        if (ocoGroupId != null) {
            sb.append(",");
            sb.append("ocoGroupId");
            sb.append("=");
            sb.append(objectToString(ocoGroupId));
        }
        if (posOpenDate != null) {
            sb.append(",");
            sb.append("posOpenDate");
            sb.append("=");
            sb.append(objectToString(posOpenDate));
        }
        // From here on the values come from inherited getters. Each getter is called twice, once
        // for the null test and once for the value.
        if (getBestBid() != null) {
            sb.append(",");
            sb.append("bestBid");
            sb.append("=");
            sb.append(objectToString(getBestBid()));
        }
        if (getBestAsk() != null) {
            sb.append(",");
            sb.append("bestAsk");
            sb.append("=");
            sb.append(objectToString(getBestAsk()));
        }
        if (getCheckTime() != null) {
            sb.append(",");
            sb.append("checkTime");
            sb.append("=");
            sb.append(objectToString(getCheckTime()));
        }
        // isInit is a boolean getter, so init is printed only when true, like the flags of this
        // class.
        if (isInit()) {
            sb.append(",");
            sb.append("init");
            sb.append("=");
            sb.append(objectToString(isInit()));
        }
        if (getTag() != null) {
            sb.append(",");
            sb.append("tag");
            sb.append("=");
            sb.append(objectToString(getTag()));
        }
        if (getInternalIp() != null) {
            sb.append(",");
            sb.append("internalIp");
            sb.append("=");
            sb.append(objectToString(getInternalIp()));
        }
        if (getExternalIp() != null) {
            sb.append(",");
            sb.append("externalIp");
            sb.append("=");
            sb.append(objectToString(getExternalIp()));
        }
        if (getPlatform() != null) {
            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(getPlatform()));
        }
        if (getRasMessageClass() != null) {
            sb.append(",");
            sb.append("rasMessageClass");
            sb.append("=");
            sb.append(objectToString(getRasMessageClass()));
        }
        if (getManagerId() != null) {
            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(getManagerId()));
        }
        if (getManagerType() != null) {
            sb.append(",");
            sb.append("managerType");
            sb.append("=");
            sb.append(objectToString(getManagerType()));
        }
        if (getTs() != null) {
            sb.append(",");
            sb.append("ts");
            sb.append("=");
            sb.append(objectToString(getTs()));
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
        // counter is the last entry before the closing ')>'.
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // originalLength is saved because length is consumed below as a running budget; only
        // originalLength decides the final cut.
        final int originalLength = length;
        // At three characters or fewer there is no room for text before the '...' suffix.
        // Returning early also keeps setLength(originalLength - 3) at the end from receiving a
        // negative argument, which would throw for values below 3.
        if (length <= 3 ) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<OrderMessage(";
        sb.append(str);
        // The budget is reduced by each literal appended; '<OrderMessage(' takes 14.
        length -= str.length();

        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            // 8 is the length of 'orderId='. Each later entry subtracts 1 for its comma, then its
            // name length plus 1 for the '='. The remaining budget is passed to objectToString as
            // its length argument, and the length of what comes back is subtracted in turn, so the
            // budget can reach zero or below as entries accumulate.
            length = length - 8;
            str = objectToString(orderId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (rootOrderId != null) {
            sb.append(",");
            length--;
            sb.append("rootOrderId");
            sb.append("=");
            // 12 = 'rootOrderId' (11) + '='. If a field is renamed, its constant here must change
            // with it, or the budget drifts away from the text actually appended.
            length = length - 12;
            str = objectToString(rootOrderId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length = length - 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length = length - str.length();
        }
        if (amount != null) {
            sb.append(",");
            length--;
            sb.append("amount");
            sb.append("=");
            length = length - 7;
            str = objectToString(amount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (side != null) {
            sb.append(",");
            length--;
            sb.append("side");
            sb.append("=");
            length = length - 5;
            str = objectToString(side, length);
            sb.append(str);
            length = length - str.length();
        }
        if (priceLimit != null) {
            sb.append(",");
            length--;
            sb.append("priceLimit");
            sb.append("=");
            length = length - 11;
            str = objectToString(priceLimit, length);
            sb.append(str);
            length = length - str.length();
        }
        if (priceTrailingLimit != null) {
            sb.append(",");
            length--;
            sb.append("priceTrailingLimit");
            sb.append("=");
            // 19 = 'priceTrailingLimit' (18) + '='.
            length = length - 19;
            str = objectToString(priceTrailingLimit, length);
            sb.append(str);
            length = length - str.length();
        }
        if (priceStop != null) {
            sb.append(",");
            length--;
            sb.append("priceStop");
            sb.append("=");
            length = length - 10;
            str = objectToString(priceStop, length);
            sb.append(str);
            length = length - str.length();
        }
        if (priceClient != null) {
            sb.append(",");
            length--;
            sb.append("priceClient");
            sb.append("=");
            length = length - 12;
            str = objectToString(priceClient, length);
            sb.append(str);
            length = length - str.length();
        }
        if (priceClientInitial != null) {
            sb.append(",");
            length--;
            sb.append("priceClientInitial");
            sb.append("=");
            length = length - 19;
            str = objectToString(priceClientInitial, length);
            sb.append(str);
            length = length - str.length();
        }
        if (orderGroupId != null) {
            sb.append(",");
            length--;
            sb.append("orderGroupId");
            sb.append("=");
            length = length - 13;
            str = objectToString(orderGroupId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (direction != null) {
            sb.append(",");
            length--;
            sb.append("direction");
            sb.append("=");
            length = length - 10;
            str = objectToString(direction, length);
            sb.append(str);
            length = length - str.length();
        }
        if (stopDirection != null) {
            sb.append(",");
            length--;
            sb.append("stopDirection");
            sb.append("=");
            length = length - 14;
            str = objectToString(stopDirection, length);
            sb.append(str);
            length = length - str.length();
        }
        // Flags are skipped when false, exactly as in the unbounded toString, so both forms list
        // the same entries in the same order.
        if (oco) {
            sb.append(",");
            length--;
            sb.append("oco");
            sb.append("=");
            length = length - 4;
            str = objectToString(oco, length);
            sb.append(str);
            length = length - str.length();
        }
        if (state != null) {
            sb.append(",");
            length--;
            sb.append("state");
            sb.append("=");
            length = length - 6;
            str = objectToString(state, length);
            sb.append(str);
            length = length - str.length();
        }
        if (trades != null) {
            sb.append(",");
            length--;
            sb.append("trades");
            sb.append("=");
            length = length - 7;
            // The whole trade list is handed the remaining budget, which may already be small
            // after the price fields.
            str = objectToString(trades, length);
            sb.append(str);
            length = length - str.length();
        }
        if (rejectReason != null) {
            sb.append(",");
            length--;
            sb.append("rejectReason");
            sb.append("=");
            length = length - 13;
            str = objectToString(rejectReason, length);
            sb.append(str);
            length = length - str.length();
        }
        if (notes != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length = length - 6;
            str = objectToString(notes, length);
            sb.append(str);
            length = length - str.length();
        }
        if (execTimeoutMillis != null) {
            sb.append(",");
            length--;
            sb.append("execTimeoutMillis");
            sb.append("=");
            length = length - 18;
            str = objectToString(execTimeoutMillis, length);
            sb.append(str);
            length = length - str.length();
        }
        if (placeOffer) {
            sb.append(",");
            length--;
            sb.append("placeOffer");
            sb.append("=");
            length = length - 11;
            str = objectToString(placeOffer, length);
            sb.append(str);
            length = length - str.length();
        }
        if (parentOrderId != null) {
            sb.append(",");
            length--;
            sb.append("parentOrderId");
            sb.append("=");
            length = length - 14;
            str = objectToString(parentOrderId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (createdDate != null) {
            sb.append(",");
            length--;
            sb.append("createdDate");
            sb.append("=");
            length = length - 12;
            str = objectToString(createdDate, length);
            sb.append(str);
            length = length - str.length();
        }
        if (mcOrder) {
            sb.append(",");
            length--;
            sb.append("mcOrder");
            sb.append("=");
            length = length - 8;
            str = objectToString(mcOrder, length);
            sb.append(str);
            length = length - str.length();
        }
        // correction is written unconditionally here as well, matching the unbounded form.
        sb.append(",");
        length--;
        sb.append("correction");
        sb.append("=");
        // 11 = 'correction' (10) + '='.
        length = length - 11;
        str = objectToString(correction, length);
        sb.append(str);
        length = length - str.length();
        if (executionSeqTime != null) {
            sb.append(",");
            length--;
            sb.append("executionSeqTime");
            sb.append("=");
            length = length - 17;
            str = objectToString(executionSeqTime, length);
            sb.append(str);
            length = length - str.length();
        }
        if (trailingStop != null) {
            sb.append(",");
            length--;
            sb.append("trailingStop");
            sb.append("=");
            length = length - 13;
            str = objectToString(trailingStop, length);
            sb.append(str);
            length = length - str.length();
        }
        if (externalSysId != null) {
            sb.append(",");
            length--;
            sb.append("externalSysId");
            sb.append("=");
            length = length - 14;
            str = objectToString(externalSysId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (strategyId != null) {
            sb.append(",");
            length--;
            sb.append("strategyId");
            sb.append("=");
            length = length - 11;
            str = objectToString(strategyId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (ifdParentOrderId != null) {
            sb.append(",");
            length--;
            sb.append("ifdParentOrderId");
            sb.append("=");
            length = length - 17;
            str = objectToString(ifdParentOrderId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (rollover) {
            sb.append(",");
            length--;
            sb.append("rollover");
            sb.append("=");
            length = length - 9;
            str = objectToString(rollover, length);
            sb.append(str);
            length = length - str.length();
        }
        if (pricePosOpen != null) {
            sb.append(",");
            length--;
            sb.append("pricePosOpen");
            sb.append("=");
            length = length - 13;
            str = objectToString(pricePosOpen, length);
            sb.append(str);
            length = length - str.length();
        }
        if (clientId != null) {
            sb.append(",");
            length--;
            sb.append("clientId");
            sb.append("=");
            length = length - 9;
            str = objectToString(clientId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (origOrdGrId != null) {
            sb.append(",");
            length--;
            sb.append("origOrdGrId");
            sb.append("=");
            length = length - 12;
            str = objectToString(origOrdGrId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (origAmount != null) {
            sb.append(",");
            length--;
            sb.append("origAmount");
            sb.append("=");
            length = length - 11;
            str = objectToString(origAmount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (fillOrKill) {
            sb.append(",");
            length--;
            sb.append("fillOrKill");
            sb.append("=");
            length = length - 11;
            str = objectToString(fillOrKill, length);
            sb.append(str);
            length = length - str.length();
        }
        if (feedCommission != null) {
            sb.append(",");
            length--;
            sb.append("feedCommission");
            sb.append("=");
            length = length - 15;
            str = objectToString(feedCommission, length);
            sb.append(str);
            length = length - str.length();
        }
        if (feedCommissionBid != null) {
            sb.append(",");
            length--;
            sb.append("feedCommissionBid");
            sb.append("=");
            length = length - 18;
            str = objectToString(feedCommissionBid, length);
            sb.append(str);
            length = length - str.length();
        }
        if (feedCommissionAsk != null) {
            sb.append(",");
            length--;
            sb.append("feedCommissionAsk");
            sb.append("=");
            length = length - 18;
            str = objectToString(feedCommissionAsk, length);
            sb.append(str);
            length = length - str.length();
        }
        if (priceOpen != null) {
            sb.append(",");
            length--;
            sb.append("priceOpen");
            sb.append("=");
            length = length - 10;
            str = objectToString(priceOpen, length);
            sb.append(str);
            length = length - str.length();
        }
        if (immediateOrCancel) {
            sb.append(",");
            length--;
            sb.append("immediateOrCancel");
            sb.append("=");
            length = length - 18;
            str = objectToString(immediateOrCancel, length);
            sb.append(str);
            length = length - str.length();
        }
        if (executorId != null) {
            sb.append(",");
            length--;
            sb.append("executorId");
            sb.append("=");
            length = length - 11;
            str = objectToString(executorId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (sessionId != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length = length - 10;
            str = objectToString(sessionId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (signalId != null) {
            sb.append(",");
            length--;
            sb.append("signalId");
            sb.append("=");
            length = length - 9;
            str = objectToString(signalId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (internalId != null) {
            sb.append(",");
            length--;
            sb.append("internalId");
            sb.append("=");
            length = length - 11;
            str = objectToString(internalId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (externalId != null) {
            sb.append(",");
            length--;
            sb.append("externalId");
            sb.append("=");
            length = length - 11;
            str = objectToString(externalId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (orderCommission != null) {
            sb.append(",");
            length--;
            sb.append("orderCommission");
            sb.append("=");
            length = length - 16;
            str = objectToString(orderCommission, length);
            sb.append(str);
            length = length - str.length();
        }
        if (platfTime != null) {
            sb.append(",");
            length--;
            sb.append("platfTime");
            sb.append("=");
            length = length - 10;
            str = objectToString(platfTime, length);
            sb.append(str);
            length = length - str.length();
        }
        if (platfBid != null) {
            sb.append(",");
            length--;
            sb.append("platfBid");
            sb.append("=");
            length = length - 9;
            str = objectToString(platfBid, length);
            sb.append(str);
            length = length - str.length();
        }
        if (platfAsk != null) {
            sb.append(",");
            length--;
            sb.append("platfAsk");
            sb.append("=");
            length = length - 9;
            str = objectToString(platfAsk, length);
            sb.append(str);
            length = length - str.length();
        }
        if (strategyType != null) {
            sb.append(",");
            length--;
            sb.append("strategyType");
            sb.append("=");
            length = length - 13;
            str = objectToString(strategyType, length);
            sb.append(str);
            length = length - str.length();
        }
        if (convPip != null) {
            sb.append(",");
            length--;
            sb.append("convPip");
            sb.append("=");
            length = length - 8;
            str = objectToString(convPip, length);
            sb.append(str);
            length = length - str.length();
        }
        if (execAmount != null) {
            sb.append(",");
            length--;
            sb.append("execAmount");
            sb.append("=");
            length = length - 11;
            str = objectToString(execAmount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (execPrice != null) {
            sb.append(",");
            length--;
            sb.append("execPrice");
            sb.append("=");
            length = length - 10;
            str = objectToString(execPrice, length);
            sb.append(str);
            length = length - str.length();
        }
        if (routerExecTime != null) {
            sb.append(",");
            length--;
            sb.append("routerExecTime");
            sb.append("=");
            length = length - 15;
            str = objectToString(routerExecTime, length);
            sb.append(str);
            length = length - str.length();
        }
        if (accCcy != null) {
            sb.append(",");
            length--;
            sb.append("accCcy");
            sb.append("=");
            length = length - 7;
            str = objectToString(accCcy, length);
            sb.append(str);
            length = length - str.length();
        }
        if (trailSLandTP) {
            sb.append(",");
            length--;
            sb.append("trailSLandTP");
            sb.append("=");
            length = length - 13;
            str = objectToString(trailSLandTP, length);
            sb.append(str);
            length = length - str.length();
        }
        if (parentAmount != null) {
            sb.append(",");
            length--;
            sb.append("parentAmount");
            sb.append("=");
            length = length - 13;
            str = objectToString(parentAmount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (ocoGroupId != null) {
            sb.append(",");
            length--;
            sb.append("ocoGroupId");
            sb.append("=");
            length = length - 11;
            str = objectToString(ocoGroupId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (posOpenDate != null) {
            sb.append(",");
            length--;
            sb.append("posOpenDate");
            sb.append("=");
            length = length - 12;
            str = objectToString(posOpenDate, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited values follow, with the same budget accounting; 8 = 'bestBid' (7) + '='.
        if (getBestBid() != null) {
            sb.append(",");
            length--;
            sb.append("bestBid");
            sb.append("=");
            length = length - 8;
            str = objectToString(getBestBid(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getBestAsk() != null) {
            sb.append(",");
            length--;
            sb.append("bestAsk");
            sb.append("=");
            length = length - 8;
            str = objectToString(getBestAsk(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCheckTime() != null) {
            sb.append(",");
            length--;
            sb.append("checkTime");
            sb.append("=");
            length = length - 10;
            str = objectToString(getCheckTime(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (isInit()) {
            sb.append(",");
            length--;
            sb.append("init");
            sb.append("=");
            length = length - 5;
            str = objectToString(isInit(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTag() != null) {
            sb.append(",");
            length--;
            sb.append("tag");
            sb.append("=");
            length = length - 4;
            str = objectToString(getTag(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getInternalIp() != null) {
            sb.append(",");
            length--;
            sb.append("internalIp");
            sb.append("=");
            length = length - 11;
            str = objectToString(getInternalIp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getExternalIp() != null) {
            sb.append(",");
            length--;
            sb.append("externalIp");
            sb.append("=");
            length = length - 11;
            str = objectToString(getExternalIp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getPlatform() != null) {
            sb.append(",");
            length--;
            sb.append("platform");
            sb.append("=");
            length = length - 9;
            str = objectToString(getPlatform(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRasMessageClass() != null) {
            sb.append(",");
            length--;
            sb.append("rasMessageClass");
            sb.append("=");
            length = length - 16;
            str = objectToString(getRasMessageClass(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getManagerId() != null) {
            sb.append(",");
            length--;
            sb.append("managerId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getManagerId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getManagerType() != null) {
            sb.append(",");
            length--;
            sb.append("managerType");
            sb.append("=");
            length = length - 12;
            str = objectToString(getManagerType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTs() != null) {
            sb.append(",");
            length--;
            sb.append("ts");
            sb.append("=");
            length = length - 3;
            str = objectToString(getTs(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 = 'sourceServiceType' (17) + '='.
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The cut depends only on the built text. Anything longer than originalLength is cut to
        // originalLength - 3 characters plus '...', giving exactly originalLength. Example:
        // originalLength 40 and 95 built characters give 37 characters plus '...'; output of 40
        // characters or fewer is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
