/*
 * Holds the data of one order message: its own nullable fields sit on top of BiopClientRequest,
 * and the inherited request fields take part in equality, hashing and string output. Values come
 * in through the no-argument constructor and the setters, or through the copy constructor, and go
 * out through the getters. equals and hashCode work as a pair. BigDecimal fields are compared by
 * numeric value and hashed after trailing zeros are stripped, so numbers that differ only in scale
 * stay equal and hash the same. toString renders every non-null field, this class's fields first
 * and then the inherited ones. toString(int) renders the same content within a character budget
 * and ends in "..." when the text would be longer.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.OptionDirection;
import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;


/**
 * The DirectHandler annotation binds this message class to
 * DirectInvocationHandlerBiopOrderMessage. Every field below is a boxed or reference type, so any
 * of them may be null, and both equals and the two toString methods treat null as "not set".
 */
@DirectHandler(DirectInvocationHandlerBiopOrderMessage.class)
public class BiopOrderMessage
    extends BiopClientRequest
{

    /**
     * Java serialization compares this value with the one recorded in a serialized stream.
     * Changing it makes streams written under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 110999998049772673L;
    /**
     * The 24 fields below appear in the same order in the copy constructor, equals, hashCode and
     * both toString methods. A new field has to be added to all five. Its position in hashCode
     * also changes every hash value computed after it.
     */
    private Long orderId;
    private OptionType optionType;
    private OptionDirection direction;
    private String instrument;
    /**
     * Like every other BigDecimal field here, amount is compared in equals with compareTo, so 5
     * and 5.00 count as the same amount.
     */
    private BigDecimal amount;
    private Integer maturity;
    private OrderState orderState;
    private BigDecimal refundPercent;
    private Long creationTime;
    private Long startTime;
    private BigDecimal condPrice;
    private StopDirection condDirection;
    private BigDecimal minPayoutPercent;
    private Long expirationTime;
    private Long lastChangeTime;
    private BigDecimal payoutPercent;
    private BigDecimal strikePrice;
    private BigDecimal expirationPrice;
    private String ccy;
    private BigDecimal amountPl;
    private BigDecimal dmaCcyAmount;
    private String fundAccId;
    private RejectReason rejectReason;
    private String text;

    /**
     * Leaves all of this class's fields null, so until setters fill them neither toString method
     * prints any of them.
     */
    public BiopOrderMessage() {
    }

    /**
     * super(object) copies the inherited request fields first. Then every field of this class is
     * assigned by reference, so the copy shares the same BigDecimal, String, enum and RejectReason
     * objects with the source rather than holding new ones. A null argument raises an exception,
     * at the latest on the first field read.
     */
    public BiopOrderMessage(BiopOrderMessage object) {
        super(object);
        orderId = object.orderId;
        optionType = object.optionType;
        direction = object.direction;
        instrument = object.instrument;
        amount = object.amount;
        maturity = object.maturity;
        orderState = object.orderState;
        refundPercent = object.refundPercent;
        creationTime = object.creationTime;
        startTime = object.startTime;
        condPrice = object.condPrice;
        condDirection = object.condDirection;
        minPayoutPercent = object.minPayoutPercent;
        expirationTime = object.expirationTime;
        lastChangeTime = object.lastChangeTime;
        payoutPercent = object.payoutPercent;
        strikePrice = object.strikePrice;
        expirationPrice = object.expirationPrice;
        ccy = object.ccy;
        amountPl = object.amountPl;
        dmaCcyAmount = object.dmaCcyAmount;
        fundAccId = object.fundAccId;
        rejectReason = object.rejectReason;
        text = object.text;
    }

    /**
     * Getters return the stored reference unchanged, which is null for any field that was never
     * set.
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * Setters store the given reference as is, with no validation. Passing null clears the field,
     * which then drops out of both toString outputs and adds 0 to hashCode.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public OptionType getOptionType() {
        return optionType;
    }

    public void setOptionType(OptionType optionType) {
        this.optionType = optionType;
    }

    public OptionDirection getDirection() {
        return direction;
    }

    public void setDirection(OptionDirection direction) {
        this.direction = direction;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * No scale or sign rule is applied, so whatever scale the caller passes is kept. equals
     * ignores scale differences, but toString shows the value as stored.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getMaturity() {
        return maturity;
    }

    public void setMaturity(Integer maturity) {
        this.maturity = maturity;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public BigDecimal getRefundPercent() {
        return refundPercent;
    }

    public void setRefundPercent(BigDecimal refundPercent) {
        this.refundPercent = refundPercent;
    }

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

    public BigDecimal getCondPrice() {
        return condPrice;
    }

    public void setCondPrice(BigDecimal condPrice) {
        this.condPrice = condPrice;
    }

    public StopDirection getCondDirection() {
        return condDirection;
    }

    public void setCondDirection(StopDirection condDirection) {
        this.condDirection = condDirection;
    }

    public BigDecimal getMinPayoutPercent() {
        return minPayoutPercent;
    }

    public void setMinPayoutPercent(BigDecimal minPayoutPercent) {
        this.minPayoutPercent = minPayoutPercent;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public Long getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(Long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    public BigDecimal getPayoutPercent() {
        return payoutPercent;
    }

    public void setPayoutPercent(BigDecimal payoutPercent) {
        this.payoutPercent = payoutPercent;
    }

    public BigDecimal getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(BigDecimal strikePrice) {
        this.strikePrice = strikePrice;
    }

    public BigDecimal getExpirationPrice() {
        return expirationPrice;
    }

    public void setExpirationPrice(BigDecimal expirationPrice) {
        this.expirationPrice = expirationPrice;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public BigDecimal getAmountPl() {
        return amountPl;
    }

    public void setAmountPl(BigDecimal amountPl) {
        this.amountPl = amountPl;
    }

    public BigDecimal getDmaCcyAmount() {
        return dmaCcyAmount;
    }

    public void setDmaCcyAmount(BigDecimal dmaCcyAmount) {
        this.dmaCcyAmount = dmaCcyAmount;
    }

    public String getFundAccId() {
        return fundAccId;
    }

    public void setFundAccId(String fundAccId) {
        this.fundAccId = fundAccId;
    }

    public RejectReason getRejectReason() {
        return rejectReason;
    }

    /**
     * RejectReason is compared in equals through its own equals method and hashed through its own
     * hashCode, so those two methods decide when two rejections count as the same.
     */
    public void setRejectReason(RejectReason rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Two messages are equal only when the superclass check passes and every one of the 24 own
     * fields matches, with null matching only null. Checks run in declaration order and return
     * false at the first mismatch, so cheap identity and type tests come before any field work.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, so all field comparisons are skipped.
        if (this == o) {
            return true;
        }
        // instanceof is false for null and for unrelated types, which rejects them here and
        // guarantees that the cast below cannot throw ClassCastException.
        if (!(o instanceof BiopOrderMessage)) {
            return false;
        }
        // Inherited request fields are compared by the superclass before any own field. Two orders
        // with identical order data but different inherited values are therefore unequal.
        if (!super.equals(o)) {
            return false;
        }
        BiopOrderMessage that = ((BiopOrderMessage) o);
        // Each check reads the same way: if this side is non-null, the fields differ unless equals
        // agrees; if this side is null, they differ unless the other side is null too.
        if (orderId!= null ?(!orderId.equals(that.orderId)):(that.orderId!= null)) {
            return false;
        }
        if (optionType!= null ?(!optionType.equals(that.optionType)):(that.optionType!= null)) {
            return false;
        }
        if (direction!= null ?(!direction.equals(that.direction)):(that.direction!= null)) {
            return false;
        }
        // String fields use String.equals, so case and whitespace differences make two messages
        // unequal.
        if (instrument!= null ?(!instrument.equals(that.instrument)):(that.instrument!= null)) {
            return false;
        }
        // BigDecimal uses compareTo instead of equals because BigDecimal.equals also compares
        // scale: 1.5 and 1.50 differ under equals but give compareTo 0 here. The explicit null
        // test on the other side is required because compareTo(null) throws NullPointerException
        // instead of returning false.
        if (amount!= null ?((that.amount == null)||(amount.compareTo(that.amount)!= 0)):(that.amount!= null)) {
            return false;
        }
        if (maturity!= null ?(!maturity.equals(that.maturity)):(that.maturity!= null)) {
            return false;
        }
        if (orderState!= null ?(!orderState.equals(that.orderState)):(that.orderState!= null)) {
            return false;
        }
        // Same value-based rule as amount: a refundPercent of 10 and one of 10.00 compare as
        // equal.
        if (refundPercent!= null ?((that.refundPercent == null)||(refundPercent.compareTo(that.refundPercent)!= 0)):(that.refundPercent!= null)) {
            return false;
        }
        // Long and Integer fields use equals on the boxed value, which compares the numbers
        // exactly and returns false for a null argument.
        if (creationTime!= null ?(!creationTime.equals(that.creationTime)):(that.creationTime!= null)) {
            return false;
        }
        if (startTime!= null ?(!startTime.equals(that.startTime)):(that.startTime!= null)) {
            return false;
        }
        if (condPrice!= null ?((that.condPrice == null)||(condPrice.compareTo(that.condPrice)!= 0)):(that.condPrice!= null)) {
            return false;
        }
        if (condDirection!= null ?(!condDirection.equals(that.condDirection)):(that.condDirection!= null)) {
            return false;
        }
        if (minPayoutPercent!= null ?((that.minPayoutPercent == null)||(minPayoutPercent.compareTo(that.minPayoutPercent)!= 0)):(that.minPayoutPercent!= null)) {
            return false;
        }
        // Time fields must match exactly, so two messages that differ only in expirationTime or
        // lastChangeTime are unequal.
        if (expirationTime!= null ?(!expirationTime.equals(that.expirationTime)):(that.expirationTime!= null)) {
            return false;
        }
        if (lastChangeTime!= null ?(!lastChangeTime.equals(that.lastChangeTime)):(that.lastChangeTime!= null)) {
            return false;
        }
        if (payoutPercent!= null ?((that.payoutPercent == null)||(payoutPercent.compareTo(that.payoutPercent)!= 0)):(that.payoutPercent!= null)) {
            return false;
        }
        if (strikePrice!= null ?((that.strikePrice == null)||(strikePrice.compareTo(that.strikePrice)!= 0)):(that.strikePrice!= null)) {
            return false;
        }
        if (expirationPrice!= null ?((that.expirationPrice == null)||(expirationPrice.compareTo(that.expirationPrice)!= 0)):(that.expirationPrice!= null)) {
            return false;
        }
        if (ccy!= null ?(!ccy.equals(that.ccy)):(that.ccy!= null)) {
            return false;
        }
        if (amountPl!= null ?((that.amountPl == null)||(amountPl.compareTo(that.amountPl)!= 0)):(that.amountPl!= null)) {
            return false;
        }
        if (dmaCcyAmount!= null ?((that.dmaCcyAmount == null)||(dmaCcyAmount.compareTo(that.dmaCcyAmount)!= 0)):(that.dmaCcyAmount!= null)) {
            return false;
        }
        if (fundAccId!= null ?(!fundAccId.equals(that.fundAccId)):(that.fundAccId!= null)) {
            return false;
        }
        // rejectReason is delegated to RejectReason.equals, so its notion of equality decides this
        // field.
        if (rejectReason!= null ?(!rejectReason.equals(that.rejectReason)):(that.rejectReason!= null)) {
            return false;
        }
        if (text!= null ?(!text.equals(that.text)):(that.text!= null)) {
            return false;
        }
        // Reached only when every field check above passed.
        return true;
    }

    /**
     * Built to match equals. It starts from super.hashCode(), and for each own field in
     * declaration order it multiplies the running value by 31 and adds the field's hash, with null
     * adding 0. int overflow wraps silently, which does no harm to a hash code.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Example: if super.hashCode() returned 7 and orderId were null, _result becomes 31 * 7 +
        // 0 = 217. Each later field repeats this step on the running value, so field order affects
        // the outcome.
        _result = ((31 * _result)+((orderId!= null)?orderId.hashCode(): 0));
        _result = ((31 * _result)+((optionType!= null)?optionType.hashCode(): 0));
        _result = ((31 * _result)+((direction!= null)?direction.hashCode(): 0));
        _result = ((31 * _result)+((instrument!= null)?instrument.hashCode(): 0));
        // stripTrailingZeros makes numerically equal values hash the same, matching the compareTo
        // test in equals: 2.50 and 2.5 both become 2.5. Hashing the raw values would let two equal
        // messages get different hash codes, because BigDecimal.hashCode depends on scale.
        _result = ((31 * _result)+((amount!= null)?amount.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((maturity!= null)?maturity.hashCode(): 0));
        _result = ((31 * _result)+((orderState!= null)?orderState.hashCode(): 0));
        // Each BigDecimal field below follows the same stripTrailingZeros rule. Dropping it for
        // any one field would break hash-based collections for messages that differ only in that
        // field's scale.
        _result = ((31 * _result)+((refundPercent!= null)?refundPercent.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((creationTime!= null)?creationTime.hashCode(): 0));
        _result = ((31 * _result)+((startTime!= null)?startTime.hashCode(): 0));
        _result = ((31 * _result)+((condPrice!= null)?condPrice.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((condDirection!= null)?condDirection.hashCode(): 0));
        _result = ((31 * _result)+((minPayoutPercent!= null)?minPayoutPercent.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((expirationTime!= null)?expirationTime.hashCode(): 0));
        _result = ((31 * _result)+((lastChangeTime!= null)?lastChangeTime.hashCode(): 0));
        _result = ((31 * _result)+((payoutPercent!= null)?payoutPercent.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((strikePrice!= null)?strikePrice.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((expirationPrice!= null)?expirationPrice.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((ccy!= null)?ccy.hashCode(): 0));
        _result = ((31 * _result)+((amountPl!= null)?amountPl.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((dmaCcyAmount!= null)?dmaCcyAmount.stripTrailingZeros().hashCode(): 0));
        _result = ((31 * _result)+((fundAccId!= null)?fundAccId.hashCode(): 0));
        _result = ((31 * _result)+((rejectReason!= null)?rejectReason.hashCode(): 0));
        // text is the last factor, so changing its hash shifts the final result by that hash times
        // 1.
        _result = ((31 * _result)+((text!= null)?text.hashCode(): 0));
        return _result;
    }

    /**
     * Writes "<BiopOrderMessage(" and then a name=value pair for each non-null field, each value
     * formatted by the inherited objectToString, and closes with ")>". Own fields come first, then
     * the inherited request fields; null fields are left out entirely.
     */
    @Override
    public  String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopOrderMessage(");
        // orderId is the only pair written without a leading comma. Every later pair prepends one.
        if (orderId!= null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(this.orderId));
        }
        if (optionType!= null) {
            sb.append(",");
            sb.append("optionType");
            sb.append("=");
            sb.append(objectToString(this.optionType));
        }
        if (direction!= null) {
            sb.append(",");
            sb.append("direction");
            sb.append("=");
            sb.append(objectToString(this.direction));
        }
        if (instrument!= null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        if (amount!= null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(this.amount));
        }
        if (maturity!= null) {
            sb.append(",");
            sb.append("maturity");
            sb.append("=");
            sb.append(objectToString(this.maturity));
        }
        if (orderState!= null) {
            sb.append(",");
            sb.append("orderState");
            sb.append("=");
            sb.append(objectToString(this.orderState));
        }
        if (refundPercent!= null) {
            sb.append(",");
            sb.append("refundPercent");
            sb.append("=");
            sb.append(objectToString(this.refundPercent));
        }
        if (creationTime!= null) {
            sb.append(",");
            sb.append("creationTime");
            sb.append("=");
            sb.append(objectToString(this.creationTime));
        }
        if (startTime!= null) {
            sb.append(",");
            sb.append("startTime");
            sb.append("=");
            sb.append(objectToString(this.startTime));
        }
        if (condPrice!= null) {
            sb.append(",");
            sb.append("condPrice");
            sb.append("=");
            sb.append(objectToString(this.condPrice));
        }
        if (condDirection!= null) {
            sb.append(",");
            sb.append("condDirection");
            sb.append("=");
            sb.append(objectToString(this.condDirection));
        }
        if (minPayoutPercent!= null) {
            sb.append(",");
            sb.append("minPayoutPercent");
            sb.append("=");
            sb.append(objectToString(this.minPayoutPercent));
        }
        if (expirationTime!= null) {
            sb.append(",");
            sb.append("expirationTime");
            sb.append("=");
            sb.append(objectToString(this.expirationTime));
        }
        if (lastChangeTime!= null) {
            sb.append(",");
            sb.append("lastChangeTime");
            sb.append("=");
            sb.append(objectToString(this.lastChangeTime));
        }
        if (payoutPercent!= null) {
            sb.append(",");
            sb.append("payoutPercent");
            sb.append("=");
            sb.append(objectToString(this.payoutPercent));
        }
        if (strikePrice!= null) {
            sb.append(",");
            sb.append("strikePrice");
            sb.append("=");
            sb.append(objectToString(this.strikePrice));
        }
        if (expirationPrice!= null) {
            sb.append(",");
            sb.append("expirationPrice");
            sb.append("=");
            sb.append(objectToString(this.expirationPrice));
        }
        if (ccy!= null) {
            sb.append(",");
            sb.append("ccy");
            sb.append("=");
            sb.append(objectToString(this.ccy));
        }
        if (amountPl!= null) {
            sb.append(",");
            sb.append("amountPl");
            sb.append("=");
            sb.append(objectToString(this.amountPl));
        }
        if (dmaCcyAmount!= null) {
            sb.append(",");
            sb.append("dmaCcyAmount");
            sb.append("=");
            sb.append(objectToString(this.dmaCcyAmount));
        }
        if (fundAccId!= null) {
            sb.append(",");
            sb.append("fundAccId");
            sb.append("=");
            sb.append(objectToString(this.fundAccId));
        }
        if (rejectReason!= null) {
            sb.append(",");
            sb.append("rejectReason");
            sb.append("=");
            sb.append(objectToString(this.rejectReason));
        }
        if (text!= null) {
            sb.append(",");
            sb.append("text");
            sb.append("=");
            sb.append(objectToString(this.text));
        }
        // Inherited request fields are read through the superclass getters, after all own fields,
        // in a fixed order: platformInfo, synchRequestId, userId, requestId, accountLoginId,
        // sourceNode, sourceServiceType, timestamp.
        if (getPlatformInfo()!= null) {
            sb.append(",");
            sb.append("platformInfo");
            sb.append("=");
            sb.append(objectToString(this.getPlatformInfo()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        // The closing marker is written whether or not any field was present, so an empty message
        // still yields the opening and closing markers.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(), but keeps a running budget in length. Each piece written is
     * subtracted from it, and the remainder is passed to objectToString(value, length) so each
     * value can be rendered within what is left. At the end the text is cut to the requested
     * length if it is longer.
     */
    @Override
    public  String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less return an empty string. Past this guard, originalLength - 3 is at
        // least 1, so the final setLength call always gets a positive size.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested length. The final check compares
        // against originalLength, not this working value, so the extra unit only changes what the
        // objectToString calls receive.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiopOrderMessage(";
        sb.append(str);
        // The header "<BiopOrderMessage(" has 18 characters, so a requested length of 50 leaves 51
        // - 18 = 33 after this step.
        length -= str.length();
        if (orderId!= null) {
            sb.append("orderId");
            sb.append("=");
            // 8 is the length of "orderId=". Every constant below is its label's length plus one
            // for "=", and each comma costs one more. Renaming a label requires updating its
            // constant, or every later value gets a wrong budget.
            length -= 8;
            // The budget may already be zero or negative here. The final cut below bounds the
            // total output regardless of what objectToString returns.
            str = objectToString(this.orderId, length);
            sb.append(str);
            // The actual rendered length is subtracted rather than an estimate, so a short value
            // leaves more room for the fields after it.
            length -= str.length();
        }
        if (optionType!= null) {
            sb.append(",");
            length -= 1;
            sb.append("optionType");
            sb.append("=");
            length -= 11;
            str = objectToString(this.optionType, length);
            sb.append(str);
            length -= str.length();
        }
        if (direction!= null) {
            sb.append(",");
            length -= 1;
            sb.append("direction");
            sb.append("=");
            length -= 10;
            str = objectToString(this.direction, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrument!= null) {
            sb.append(",");
            length -= 1;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (amount!= null) {
            sb.append(",");
            length -= 1;
            sb.append("amount");
            sb.append("=");
            length -= 7;
            str = objectToString(this.amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (maturity!= null) {
            sb.append(",");
            length -= 1;
            sb.append("maturity");
            sb.append("=");
            length -= 9;
            str = objectToString(this.maturity, length);
            sb.append(str);
            length -= str.length();
        }
        if (orderState!= null) {
            sb.append(",");
            length -= 1;
            sb.append("orderState");
            sb.append("=");
            length -= 11;
            str = objectToString(this.orderState, length);
            sb.append(str);
            length -= str.length();
        }
        if (refundPercent!= null) {
            sb.append(",");
            length -= 1;
            sb.append("refundPercent");
            sb.append("=");
            // 14 is the length of "refundPercent=". Example: with 40 left before the comma, the
            // budget drops to 39 after the comma and to 25 after the label.
            length -= 14;
            str = objectToString(this.refundPercent, length);
            sb.append(str);
            length -= str.length();
        }
        if (creationTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("creationTime");
            sb.append("=");
            length -= 13;
            str = objectToString(this.creationTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (startTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("startTime");
            sb.append("=");
            length -= 10;
            str = objectToString(this.startTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (condPrice!= null) {
            sb.append(",");
            length -= 1;
            sb.append("condPrice");
            sb.append("=");
            length -= 10;
            str = objectToString(this.condPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (condDirection!= null) {
            sb.append(",");
            length -= 1;
            sb.append("condDirection");
            sb.append("=");
            length -= 14;
            str = objectToString(this.condDirection, length);
            sb.append(str);
            length -= str.length();
        }
        if (minPayoutPercent!= null) {
            sb.append(",");
            length -= 1;
            sb.append("minPayoutPercent");
            sb.append("=");
            length -= 17;
            str = objectToString(this.minPayoutPercent, length);
            sb.append(str);
            length -= str.length();
        }
        if (expirationTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("expirationTime");
            sb.append("=");
            length -= 15;
            str = objectToString(this.expirationTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (lastChangeTime!= null) {
            sb.append(",");
            length -= 1;
            sb.append("lastChangeTime");
            sb.append("=");
            length -= 15;
            str = objectToString(this.lastChangeTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (payoutPercent!= null) {
            sb.append(",");
            length -= 1;
            sb.append("payoutPercent");
            sb.append("=");
            length -= 14;
            str = objectToString(this.payoutPercent, length);
            sb.append(str);
            length -= str.length();
        }
        if (strikePrice!= null) {
            sb.append(",");
            length -= 1;
            sb.append("strikePrice");
            sb.append("=");
            length -= 12;
            str = objectToString(this.strikePrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (expirationPrice!= null) {
            sb.append(",");
            length -= 1;
            sb.append("expirationPrice");
            sb.append("=");
            length -= 16;
            str = objectToString(this.expirationPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (ccy!= null) {
            sb.append(",");
            length -= 1;
            sb.append("ccy");
            sb.append("=");
            // 4 is the length of "ccy=", the shortest label among the own fields.
            length -= 4;
            str = objectToString(this.ccy, length);
            sb.append(str);
            length -= str.length();
        }
        if (amountPl!= null) {
            sb.append(",");
            length -= 1;
            sb.append("amountPl");
            sb.append("=");
            length -= 9;
            str = objectToString(this.amountPl, length);
            sb.append(str);
            length -= str.length();
        }
        if (dmaCcyAmount!= null) {
            sb.append(",");
            length -= 1;
            sb.append("dmaCcyAmount");
            sb.append("=");
            length -= 13;
            str = objectToString(this.dmaCcyAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (fundAccId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("fundAccId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.fundAccId, length);
            sb.append(str);
            length -= str.length();
        }
        if (rejectReason!= null) {
            sb.append(",");
            length -= 1;
            sb.append("rejectReason");
            sb.append("=");
            length -= 13;
            str = objectToString(this.rejectReason, length);
            sb.append(str);
            length -= str.length();
        }
        if (text!= null) {
            sb.append(",");
            length -= 1;
            sb.append("text");
            sb.append("=");
            length -= 5;
            str = objectToString(this.text, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited request fields draw on the same remaining budget, after all own fields. When
        // the text overflows, they are the first to be cut away.
        if (getPlatformInfo()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("platformInfo");
            sb.append("=");
            length -= 13;
            str = objectToString(this.getPlatformInfo(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 is the length of "sourceServiceType=", the longest label in this method.
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        // The closing marker is always appended, and the cut below may remove it.
        sb.append(")>");
        length -= 2;
        // Example: requested 20 and built text of 45 characters gives setLength(17), which keeps
        // the first 17 characters, and "..." brings the result to exactly 20. Text of 20
        // characters or fewer is returned whole.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        // The returned text is never longer than the requested length once that length exceeds 3.
        return sb.toString();
    }

}
