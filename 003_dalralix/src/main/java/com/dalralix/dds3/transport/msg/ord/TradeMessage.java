/*
 * Carries the details of one executed trade as a message: identifiers, instrument, parties,
 * amounts, prices, side and several flags, on top of state inherited from RasAsyncWritable. Two
 * public constructors fill the core fields through the setters, and the remaining fields are set
 * afterwards. A copy constructor duplicates every field declared here by reference. equals and
 * hashCode both chain to the superclass and treat BigDecimal values by numeric value, so 1.0 and
 * 1.00 match. toString renders the fields as name=value pairs, and toString(int) builds the same
 * sequence while tracking a character budget and cuts the result to fit.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The annotation ties this message class to DirectInvocationHandlerTradeMessage, so renaming or
 * moving that handler class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerTradeMessage.class)
public class TradeMessage extends RasAsyncWritable {

    /**
     * Under Java serialization this fixed value is checked when an instance is read back, so
     * changing it makes previously written instances unreadable.
     */
    private static final long serialVersionUID = 110999998930144662L;

    /**
     * The fields fall into three groups by how equals, hashCode and the toString variants treat
     * them: reference types compared with equals and skipped when null, BigDecimal amounts
     * compared numerically, and two primitive booleans that are always printed.
     */
    private Long tradeId;
    private String orderId;
    private String orderGroupId;
    private String marketPlace;
    private String instrument;
    private String initiator;
    private String counterParty;
    /**
     * The BigDecimal fields here through refPrice, plus the three feedComm fields, are compared
     * with compareTo and hashed after stripTrailingZeros, so their scale never affects equality.
     */
    private BigDecimal amountPrimary;
    private BigDecimal amountSecondary;
    private BigDecimal price;
    private BigDecimal refPrice;
    private String parentOrderId;
    private OrderSide side;
    private String origSystemId;
    /**
     * This primitive flag defaults to false and is never null, so both toString variants print it
     * unconditionally.
     */
    private boolean fundTrade;
    /**
     * This mutable Date is held by reference, so the copy constructor leaves the copy and its
     * source sharing the same instance.
     */
    private Date valueDate;
    private String clientId;
    private boolean wlTrade;
    /**
     * No constructor takes the three feedComm values; they are set only through their setters,
     * although the copy constructor carries them over.
     */
    private BigDecimal feedCommPip;
    private BigDecimal feedCommDukas;
    private BigDecimal feedCommnonDukas;

    /**
     * Sets thirteen fields. orderGroupId, fundTrade, valueDate, clientId, wlTrade and the three
     * feedComm fields keep their defaults (null or false) until they are set separately.
     */
    public TradeMessage(Long tradeId, String orderId, String marketPlace, String instrument, String initiator, String counterParty, BigDecimal amountPrimary, BigDecimal amountSecondary, BigDecimal price, BigDecimal refPrice, String parentOrderId, OrderSide side, String origSystemId) {
        // The constructors call the setters rather than assigning fields. A subclass that
        // overrides a setter therefore sees the call during construction, before its own field
        // initialisers have run.
        setTradeId(tradeId);
        setOrderId(orderId);
        setMarketPlace(marketPlace);
        setInstrument(instrument);
        setInitiator(initiator);
        setCounterParty(counterParty);
        setAmountPrimary(amountPrimary);
        setAmountSecondary(amountSecondary);
        setPrice(price);
        setRefPrice(refPrice);
        setParentOrderId(parentOrderId);
        setSide(side);
        setOrigSystemId(origSystemId);
    }
    
    /**
     * This shorter form sets nine fields and also leaves refPrice, parentOrderId, side and
     * origSystemId null. equals treats those nulls as distinct from any non-null value, so a
     * message built this way does not equal one built with those four filled in.
     */
    public TradeMessage(Long tradeId, String orderId, String marketPlace, String instrument, String initiator, String counterParty, BigDecimal amountPrimary, BigDecimal amountSecondary, BigDecimal price) {
        setTradeId(tradeId);
        setOrderId(orderId);
        setMarketPlace(marketPlace);
        setInstrument(instrument);
        setInitiator(initiator);
        setCounterParty(counterParty);
        setAmountPrimary(amountPrimary);
        setAmountSecondary(amountSecondary);
        setPrice(price);
    }

    /**
     * Creates a message with every own field at its default. It is protected, so only subclasses
     * and classes in this package can call it, and the caller must fill the fields through the
     * setters.
     */
    protected TradeMessage() {
    }

    /**
     * copy constructor
     *
     * @param object
     */
    public TradeMessage(TradeMessage object) {
        // The inherited state is copied first. equals and hashCode both include the superclass
        // result, so a copy only equals its source if this step reproduces that inherited state.
        super(object);
        // Each assignment copies a reference. Strings and BigDecimals are immutable, so sharing
        // them is harmless, but valueDate ends up pointing at the very Date object the source
        // holds.
        this.tradeId = object.tradeId;
        this.orderId = object.orderId;
        this.orderGroupId = object.orderGroupId;
        this.marketPlace = object.marketPlace;
        this.instrument = object.instrument;
        this.initiator = object.initiator;
        this.counterParty = object.counterParty;
        this.amountPrimary = object.amountPrimary;
        this.amountSecondary = object.amountSecondary;
        this.price = object.price;
        this.refPrice = object.refPrice;
        this.parentOrderId = object.parentOrderId;
        this.side = object.side;
        this.origSystemId = object.origSystemId;
        this.fundTrade = object.fundTrade;
        this.valueDate = object.valueDate;
        this.clientId = object.clientId;
        this.wlTrade = object.wlTrade;
        this.feedCommPip = object.feedCommPip;
        this.feedCommDukas = object.feedCommDukas;
        this.feedCommnonDukas = object.feedCommnonDukas;
    }
    
    /**
     * @return the tradeId
     */
    public Long getTradeId() {
        return this.tradeId;
    }

    /**
     * @param tradeId
     *            the tradeId to set
     */
    public void setTradeId(Long tradeId) {
        // This is a plain assignment with no validation. The constructors route through these
        // setters, so any check added to a setter also runs during construction.
        this.tradeId = tradeId;
    }

    /**
     * @return the orderId
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * @param orderId
     *            the orderId to set
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return the orderGroupId
     */
    public String getOrderGroupId() {
        return this.orderGroupId;
    }

    /**
     * @param orderGroupId
     *            the orderGroupId to set
     */
    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    /**
     * @return the marketPlace
     */
    public String getMarketPlace() {
        return this.marketPlace;
    }

    /**
     * @param marketPlace
     *            the marketPlace to set
     */
    public void setMarketPlace(String marketPlace) {
        this.marketPlace = marketPlace;
    }

    /**
     * @return the instrument
     */
    public String getInstrument() {
        return this.instrument;
    }

    /**
     * @param instrument
     *            the instrument to set
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * @return the initiator
     */
    public String getInitiator() {
        return this.initiator;
    }

    /**
     * @param initiator
     *            the initiator to set
     */
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    /**
     * @return the counterParty
     */
    public String getCounterParty() {
        return this.counterParty;
    }

    /**
     * @param counterParty
     *            the counterParty to set
     */
    public void setCounterParty(String counterParty) {
        this.counterParty = counterParty;
    }

    /**
     * @return the amountPrimary
     */
    public BigDecimal getAmountPrimary() {
        return this.amountPrimary;
    }

    /**
     * @param amountPrimary
     *            the amountPrimary to set
     */
    public void setAmountPrimary(BigDecimal amountPrimary) {
        this.amountPrimary = amountPrimary;
    }

    /**
     * @return the amountSecondary
     */
    public BigDecimal getAmountSecondary() {
        return this.amountSecondary;
    }

    /**
     * @param amountSecondary
     *            the amountSecondary to set
     */
    public void setAmountSecondary(BigDecimal amountSecondary) {
        this.amountSecondary = amountSecondary;
    }

    /**
     * @return the price
     */
    public BigDecimal getPrice() {
        return this.price;
    }

    /**
     * @param price
     *            the price to set
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * @return the refPrice
     */
    public BigDecimal getRefPrice() {
        return this.refPrice;
    }

    /**
     * @param refPrice
     *            the refPrice to set
     */
    public void setRefPrice(BigDecimal refPrice) {
        this.refPrice = refPrice;
    }

    /**
     * @return parent order id
     */
    public String getParentOrderId() {
        return parentOrderId;
    }

    /**
     * @param parentOrderId
     *            the parent order id
     */
    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    /**
     * @return the side
     */
    public OrderSide getSide() {
        return this.side;
    }

    /**
     * @param side
     *            the side to set
     */
    public void setSide(OrderSide side) {
        this.side = side;
    }

    /**
     * @return the origSystemId
     */
    public String getOrigSystemId() {
        return this.origSystemId;
    }

    /**
     * @param origSystemId
     *            the origSystemId to set
     */
    public void setOrigSystemId(String origSystemId) {
        this.origSystemId = origSystemId;
    }

    /**
     * @return the fundTrade
     */
    public boolean isFundTrade() {
        return fundTrade;
    }

    /**
     * @param fundTrade
     *            the fundTrade to set
     */
    public void setFundTrade(boolean fundTrade) {
        this.fundTrade = fundTrade;
    }

    /**
     * @return the valueDate
     */
    public Date getValueDate() {
        return this.valueDate;
    }

    /**
     * @param valueDate
     *            the valueDate to set
     */
    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    /**
     * @return the clientId
     */
    public String getClientId() {
        return this.clientId;
    }

    /**
     * @param clientId
     *            the clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * @return the wlTrade
     */
    public boolean isWlTrade() {
        return this.wlTrade;
    }

    /**
     * @param wlTrade
     *            the wlTrade to set
     */
    public void setWlTrade(boolean wlTrade) {
        this.wlTrade = wlTrade;
    }

    /**
     * @return the feedCommPip
     */
    public BigDecimal getFeedCommPip() {
        return this.feedCommPip;
    }

    /**
     * @param feedCommPip
     *            the feedCommPip to set
     */
    public void setFeedCommPip(BigDecimal feedCommPip) {
        this.feedCommPip = feedCommPip;
    }

    /**
     * @return the feedCommDukas
     */
    public BigDecimal getFeedCommDukas() {
        return this.feedCommDukas;
    }

    /**
     * @param feedCommDukas
     *            the feedCommDukas to set
     */
    public void setFeedCommDukas(BigDecimal feedCommDukas) {
        this.feedCommDukas = feedCommDukas;
    }

    /**
     * @return the feedCommnonDukas
     */
    public BigDecimal getFeedCommnonDukas() {
        return this.feedCommnonDukas;
    }

    /**
     * @param feedCommnonDukas
     *            the feedCommnonDukas to set
     */
    public void setFeedCommnonDukas(BigDecimal feedCommnonDukas) {
        this.feedCommnonDukas = feedCommnonDukas;
    }
    
    /**
     * @return primary currency
     */
    public String getCurrencyPrimary(){
        // Returns the text before the first slash of instrument, so "EUR/USD" gives "EUR". An
        // instrument with no slash comes back whole, because split then yields a single-element
        // array. A null instrument gives null.
        String result = null;
        if (instrument != null){
            result = instrument.split("/")[0];
        }
        return result;
    }
    
    /**
     * @return secondary currency
     */
    public String getCurrencySecondary(){
        String result = null;
        if (instrument != null){
            // Returns the element after the first slash, so "EUR/USD" gives "USD", and any text
            // after a second slash is dropped. The instrument must contain a slash here, because
            // without one split yields a single element and index 1 throws
            // ArrayIndexOutOfBoundsException.
            result = instrument.split("/")[1];
        }
        return result;
    }
    
    @Override
    public boolean equals(Object o) {
        // The identity check is a fast path. The instanceof test also rejects null, and it accepts
        // subclasses of TradeMessage.
        if (this == o) return true;
        if (!( o instanceof TradeMessage)) {
            return false;
        }
        // The inherited state must match before any own field is examined. hashCode mirrors this
        // by seeding its result with super.hashCode().
        if (!super.equals(o)) {
			return false;
		}

        TradeMessage that = (TradeMessage) o;

        // The reference fields use a null-safe pattern: both null counts as equal, exactly one
        // null as unequal, and otherwise the field's own equals decides.
        if (tradeId != null ? !tradeId.equals(that.tradeId) : that.tradeId != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        if (marketPlace != null ? !marketPlace.equals(that.marketPlace) : that.marketPlace != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (initiator != null ? !initiator.equals(that.initiator) : that.initiator != null) return false;
        if (counterParty != null ? !counterParty.equals(that.counterParty) : that.counterParty != null) return false;
        // BigDecimal.equals also compares scale, so compareTo is used instead. With compareTo,
        // 100.0 and 100.00 are equal here, whereas equals would reject them. This choice pairs
        // with stripTrailingZeros in hashCode.
        if (amountPrimary != null ? that.amountPrimary == null || amountPrimary.compareTo(that.amountPrimary) != 0 : that.amountPrimary != null) return false;
        if (amountSecondary != null ? that.amountSecondary == null || amountSecondary.compareTo(that.amountSecondary) != 0 : that.amountSecondary != null) return false;
        if (price != null ? that.price == null || price.compareTo(that.price) != 0 : that.price != null) return false;
        if (refPrice != null ? that.refPrice == null || refPrice.compareTo(that.refPrice) != 0 : that.refPrice != null) return false;
        if (parentOrderId != null ? !parentOrderId.equals(that.parentOrderId) : that.parentOrderId != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (origSystemId != null ? !origSystemId.equals(that.origSystemId) : that.origSystemId != null) return false;
        // Primitive booleans are compared directly, so no null check is needed.
        if (fundTrade != that.fundTrade) return false;
        // Date.equals compares the millisecond instants, so two distinct Date objects for the same
        // moment count as equal.
        if (valueDate != null ? !valueDate.equals(that.valueDate) : that.valueDate != null) return false;
        if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null) return false;
        if (wlTrade != that.wlTrade) return false;
        if (feedCommPip != null ? that.feedCommPip == null || feedCommPip.compareTo(that.feedCommPip) != 0 : that.feedCommPip != null) return false;
        if (feedCommDukas != null ? that.feedCommDukas == null || feedCommDukas.compareTo(that.feedCommDukas) != 0 : that.feedCommDukas != null) return false;
        if (feedCommnonDukas != null ? that.feedCommnonDukas == null || feedCommnonDukas.compareTo(that.feedCommnonDukas) != 0 : that.feedCommnonDukas != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals checks, in the same order, using the usual
        // multiply-by-31 step; each null contributes 0 and each boolean 1 or 0. Any field hashed
        // here must also be compared in equals, or two equal messages could hash differently.
        int _result = super.hashCode();
        _result = 31 * _result + (tradeId != null ? tradeId.hashCode() : 0);
        _result = 31 * _result + (orderId != null ? orderId.hashCode() : 0);
        _result = 31 * _result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        _result = 31 * _result + (marketPlace != null ? marketPlace.hashCode() : 0);
        _result = 31 * _result + (instrument != null ? instrument.hashCode() : 0);
        _result = 31 * _result + (initiator != null ? initiator.hashCode() : 0);
        _result = 31 * _result + (counterParty != null ? counterParty.hashCode() : 0);
        // stripTrailingZeros normalises scale before hashing, so the hash agrees with the
        // compareTo test in equals. For example, 2.50 and 2.5 both become 2.5 and hash the same,
        // whereas BigDecimal.hashCode on the raw values differs because it includes scale.
        _result = 31 * _result + (amountPrimary != null ? amountPrimary.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (amountSecondary != null ? amountSecondary.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (refPrice != null ? refPrice.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (parentOrderId != null ? parentOrderId.hashCode() : 0);
        _result = 31 * _result + (side != null ? side.hashCode() : 0);
        _result = 31 * _result + (origSystemId != null ? origSystemId.hashCode() : 0);
        _result = 31 * _result + (fundTrade ? 1 : 0);
        _result = 31 * _result + (valueDate != null ? valueDate.hashCode() : 0);
        _result = 31 * _result + (clientId != null ? clientId.hashCode() : 0);
        _result = 31 * _result + (wlTrade ? 1 : 0);
        _result = 31 * _result + (feedCommPip != null ? feedCommPip.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (feedCommDukas != null ? feedCommDukas.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (feedCommnonDukas != null ? feedCommnonDukas.stripTrailingZeros().hashCode() : 0);

        return _result;
    }

    @Override
    public String toString() {
        // Builds the text between "<TradeMessage(" and ")>" as comma-separated name=value pairs:
        // own fields first, then values read through inherited getters. Null reference values are
        // omitted.
        StringBuilder sb = new StringBuilder();
        sb.append("<TradeMessage(");
        if (tradeId != null) {
            sb.append("tradeId").append("=").append(objectToString(tradeId));
        }
        if (orderId != null) {
            sb.append(",").append("orderId").append("=").append(objectToString(orderId));
        }
        if (orderGroupId != null) {
            sb.append(",").append("orderGroupId").append("=").append(objectToString(orderGroupId));
        }
        if (marketPlace != null) {
            sb.append(",").append("marketPlace").append("=").append(objectToString(marketPlace));
        }
        if (instrument != null) {
            sb.append(",").append("instrument").append("=").append(objectToString(instrument));
        }
        if (initiator != null) {
            sb.append(",").append("initiator").append("=").append(objectToString(initiator));
        }
        if (counterParty != null) {
            sb.append(",").append("counterParty").append("=").append(objectToString(counterParty));
        }
        if (amountPrimary != null) {
            sb.append(",").append("amountPrimary").append("=").append(objectToString(amountPrimary));
        }
        if (amountSecondary != null) {
            sb.append(",").append("amountSecondary").append("=").append(objectToString(amountSecondary));
        }
        if (price != null) {
            sb.append(",").append("price").append("=").append(objectToString(price));
        }
        if (refPrice != null) {
            sb.append(",").append("refPrice").append("=").append(objectToString(refPrice));
        }
        if (parentOrderId != null) {
            sb.append(",").append("parentOrderId").append("=").append(objectToString(parentOrderId));
        }
        if (side != null) {
            sb.append(",").append("side").append("=").append(objectToString(side));
        }
        if (origSystemId != null) {
            sb.append(",").append("origSystemId").append("=").append(objectToString(origSystemId));
        }
        // fundTrade is a primitive and always has a value, so it is appended without a null check.
        sb.append(",").append("fundTrade").append("=").append(objectToString(fundTrade));
        if (valueDate != null) {
            sb.append(",").append("valueDate").append("=").append(objectToString(valueDate));
        }
        if (clientId != null) {
            sb.append(",").append("clientId").append("=").append(objectToString(clientId));
        }
        // wlTrade is appended unconditionally for the same reason as fundTrade.
        sb.append(",").append("wlTrade").append("=").append(objectToString(wlTrade));
        if (feedCommPip != null) {
            sb.append(",").append("feedCommPip").append("=").append(objectToString(feedCommPip));
        }
        if (feedCommDukas != null) {
            sb.append(",").append("feedCommDukas").append("=").append(objectToString(feedCommDukas));
        }
        if (feedCommnonDukas != null) {
            sb.append(",").append("feedCommnonDukas").append("=").append(objectToString(feedCommnonDukas));
        }
        // From here on the values come from inherited getters. Their labels are written out
        // literally, so they must be kept in step by hand if those getters change.
        if (getBestBid() != null) {
            sb.append(",").append("bestBid").append("=").append(objectToString(getBestBid()));
        }
        if (getBestAsk() != null) {
            sb.append(",").append("bestAsk").append("=").append(objectToString(getBestAsk()));
        }
        if (getCheckTime() != null) {
            sb.append(",").append("checkTime").append("=").append(objectToString(getCheckTime()));
        }
        // The result of isInit() is appended unconditionally, like the two own booleans.
        sb.append(",").append("init").append("=").append(objectToString(isInit()));
        if (getTag()!= null) {
            sb.append(",").append("tag").append("=").append(objectToString(getTag()));
        }
        if (getInternalIp()!= null) {
            sb.append(",").append("internalIp").append("=").append(objectToString(getInternalIp()));
        }
        if (getExternalIp()!= null) {
            sb.append(",").append("externalIp").append("=").append(objectToString(getExternalIp()));
        }
        if (getPlatform()!= null) {
            sb.append(",").append("platform").append("=").append(objectToString(getPlatform()));
        }
        if (getManagerId()!= null) {
            sb.append(",").append("managerId").append("=").append(objectToString(getManagerId()));
        }
        if (getManagerType()!= null) {
            sb.append(",").append("managerType").append("=").append(objectToString(getManagerType()));
        }
        if (getTs()!= null) {
            sb.append(",").append("ts").append("=").append(objectToString(getTs()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // Keeps the caller's limit for the final truncation check, because length itself is
        // consumed below as a running budget.
        int originalLength = length;
        // A limit of 3 or less leaves no room for any text plus the three-character "..." marker.
        // It would also make the setLength argument below zero or negative, so an empty string is
        // returned instead.
        if (length <= 3) {
            return "";
        }
        // The budget is raised by one before any subtraction; after this, each step subtracts
        // exactly the number of characters it appends.
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        // The opening "<TradeMessage(" is 14 characters and is taken off the budget like every
        // later piece.
        str = "<TradeMessage(";
        sb.append(str);
        length -= str.length();
        
        if (tradeId != null) {
            sb.append("tradeId").append("=");
            // 8 is the length of "tradeId=". Each later constant likewise equals the label length
            // plus one for "=", such as 13 for "orderGroupId=" or 18 for "sourceServiceType=", so
            // changing a label means changing its constant too.
            length -= 8;
            // objectToString receives whatever budget remains, so values later in the list get
            // less room as earlier ones use it up. The budget can reach zero or go negative; the
            // final check against originalLength is what bounds the output.
            str = objectToString(tradeId, length);
            sb.append(str);
            length -= str.length();
        }
        if (orderId != null) {
            sb.append(",");
            // Each separating comma costs one character of budget.
            length--;
            sb.append("orderId").append("=");
            length -= 8;
            str = objectToString(orderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (orderGroupId != null) {
            sb.append(",");
            length--;
            sb.append("orderGroupId").append("=");
            length -= 13;
            str = objectToString(orderGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (marketPlace != null) {
            sb.append(",");
            length--;
            sb.append("marketPlace").append("=");
            length -= 12;
            str = objectToString(marketPlace, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument").append("=");
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (initiator != null) {
            sb.append(",");
            length--;
            sb.append("initiator").append("=");
            length -= 10;
            str = objectToString(initiator, length);
            sb.append(str);
            length -= str.length();
        }
        if (counterParty != null) {
            sb.append(",");
            length--;
            sb.append("counterParty").append("=");
            length -= 13;
            str = objectToString(counterParty, length);
            sb.append(str);
            length -= str.length();
        }
        if (amountPrimary != null) {
            sb.append(",");
            length--;
            sb.append("amountPrimary").append("=");
            length -= 14;
            str = objectToString(amountPrimary, length);
            sb.append(str);
            length -= str.length();
        }
        if (amountSecondary != null) {
            sb.append(",");
            length--;
            sb.append("amountSecondary").append("=");
            length -= 16;
            str = objectToString(amountSecondary, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price").append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
        if (refPrice != null) {
            sb.append(",");
            length--;
            sb.append("refPrice").append("=");
            length -= 9;
            str = objectToString(refPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (parentOrderId != null) {
            sb.append(",");
            length--;
            sb.append("parentOrderId").append("=");
            length -= 14;
            str = objectToString(parentOrderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (side != null) {
            sb.append(",");
            length--;
            sb.append("side").append("=");
            length -= 5;
            str = objectToString(side, length);
            sb.append(str);
            length -= str.length();
        }
        if (origSystemId != null) {
            sb.append(",");
            length--;
            sb.append("origSystemId").append("=");
            length -= 13;
            str = objectToString(origSystemId, length);
            sb.append(str);
            length -= str.length();
        }
        // fundTrade is written unconditionally, as in toString(), so its comma and label are
        // always charged against the budget.
        sb.append(",");
        length--;
        sb.append("fundTrade").append("=");
        length -= 10;
        str = objectToString(fundTrade, length);
        sb.append(str);
        length -= str.length();
        if (valueDate != null) {
            sb.append(",");
            length--;
            sb.append("valueDate").append("=");
            length -= 10;
            str = objectToString(valueDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (clientId != null) {
            sb.append(",");
            length--;
            sb.append("clientId").append("=");
            length -= 9;
            str = objectToString(clientId, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("wlTrade").append("=");
        length -= 8;
        str = objectToString(wlTrade, length);
        sb.append(str);
        length -= str.length();
        if (feedCommPip != null) {
            sb.append(",");
            length--;
            sb.append("feedCommPip").append("=");
            length -= 12;
            str = objectToString(feedCommPip, length);
            sb.append(str);
            length -= str.length();
        }
        if (feedCommDukas != null) {
            sb.append(",");
            length--;
            sb.append("feedCommDukas").append("=");
            length -= 14;
            str = objectToString(feedCommDukas, length);
            sb.append(str);
            length -= str.length();
        }
        if (feedCommnonDukas != null) {
            sb.append(",");
            length--;
            sb.append("feedCommnonDukas").append("=");
            length -= 17;
            str = objectToString(feedCommnonDukas, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited values follow in the same order as in toString(), each charged for its
        // comma, label and rendered value.
        if (getBestBid() != null) {
            sb.append(",");
            length--;
            sb.append("bestBid").append("=");
            length -= 8;
            str = objectToString(getBestBid(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getBestAsk() != null) {
            sb.append(",");
            length--;
            sb.append("bestAsk").append("=");
            length -= 8;
            str = objectToString(getBestAsk(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCheckTime() != null) {
            sb.append(",");
            length--;
            sb.append("checkTime").append("=");
            length -= 10;
            str = objectToString(getCheckTime(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("init").append("=");
        length -= 5;
        str = objectToString(isInit(), length);
        sb.append(str);
        length -= str.length();
        if (getTag()!= null) {
            sb.append(",");
            length--;
            sb.append("tag").append("=");
            length -= 4;
            str = objectToString(getTag(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getInternalIp()!= null) {
            sb.append(",");
            length--;
            sb.append("internalIp").append("=");
            length -= 11;
            str = objectToString(getInternalIp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExternalIp()!= null) {
            sb.append(",");
            length--;
            sb.append("externalIp").append("=");
            length -= 11;
            str = objectToString(getExternalIp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getPlatform()!= null) {
            sb.append(",");
            length--;
            sb.append("platform").append("=");
            length -= 9;
            str = objectToString(getPlatform(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getManagerId()!= null) {
            sb.append(",");
            length--;
            sb.append("managerId").append("=");
            length -= 10;
            str = objectToString(getManagerId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getManagerType()!= null) {
            sb.append(",");
            length--;
            sb.append("managerType").append("=");
            length -= 12;
            str = objectToString(getManagerType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTs()!= null) {
            sb.append(",");
            length--;
            sb.append("ts").append("=");
            length -= 3;
            str = objectToString(getTs(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        // The closing ")>" is appended before the length check, so it is cut off when the output
        // has to be truncated.
        sb.append(")>");
        length -= 2;
        // This check alone enforces the limit, whatever the running budget did. Output longer than
        // originalLength is cut to originalLength minus 3 characters and "..." is appended, so a
        // limit of 40 yields 37 characters plus "..." for exactly 40. Output that already fits is
        // returned untouched.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }


}
