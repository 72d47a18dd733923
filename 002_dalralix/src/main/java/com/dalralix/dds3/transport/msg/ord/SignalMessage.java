/*
 * Holds the data of one signal message (instrument, order id, amount, an OrderSide, a stop price,
 * a StopDirection and a trailing or limit amount), on top of the fields inherited from
 * ProtocolMessage. Instances are filled through setters or copied from another instance, then
 * compared, hashed or printed. equals and hashCode extend the parent's results with these seven
 * fields and compare the three BigDecimal fields by numeric value, so scale differences alone do
 * not separate two messages. toString lists every non-null field, and toString(int) writes the
 * same text against a character budget and ends it with "..." when it overruns.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names DirectInvocationHandlerSignalMessage as the handler class bound to this
 * message type.
 */
@DirectHandler(value=DirectInvocationHandlerSignalMessage.class) 
public class SignalMessage
    extends ProtocolMessage
{

    /**
     * Java serialization checks this fixed number when reading instances back, so changing it
     * makes messages written before the change unreadable by this class.
     */
    private final static long serialVersionUID = 111000001365806860L;
    /**
     * Instrument
     */
    private String instrument;
    /**
     * Order Id
     */
    private String orderId;
    /**
     * Amount
     */
    private BigDecimal amount;
    /**
     * Direction
     */
    private OrderSide side;
    /**
     * Stop Loss/Take Profit/Trailing Stop price
     */
    private BigDecimal priceStop;
    /**
     * Stop Loss/ Take Profit/ Trailing Stop
     */
    private StopDirection stopDirection;
    /**
     * Entry/Trailing step amount
     */
    private BigDecimal priceTrailingLimit;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public SignalMessage() {
    }

    /**
     * Shallow copy: super(object) copies the inherited fields and each own field then shares the
     * source's reference. String and BigDecimal are immutable, so that sharing cannot let one copy
     * change the other's values.
     */
    public SignalMessage(SignalMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.orderId = object.orderId;
        this.amount = object.amount;
        this.side = object.side;
        this.priceStop = object.priceStop;
        this.stopDirection = object.stopDirection;
        this.priceTrailingLimit = object.priceTrailingLimit;
    }

    /**
     * Instrument
     */
    public String getInstrument() {
        return instrument;
    }

    /**
     * Instrument
     */
    public void setInstrument(String value) {
        this.instrument = value;
    }

    /**
     * Order Id
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Order Id
     */
    public void setOrderId(String value) {
        this.orderId = value;
    }

    /**
     * Amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Amount
     */
    public void setAmount(BigDecimal value) {
        // The value is stored as given, with no copy, check or rounding; passing null clears the
        // amount, which then drops out of both toString forms and adds 0 to the hash.
        this.amount = value;
    }

    /**
     * Direction
     */
    public OrderSide getSide() {
        return side;
    }

    /**
     * Direction
     */
    public void setSide(OrderSide value) {
        this.side = value;
    }

    /**
     * Stop Loss/Take Profit/Trailing Stop price
     */
    public BigDecimal getPriceStop() {
        return priceStop;
    }

    /**
     * Stop Loss/Take Profit/Trailing Stop price
     */
    public void setPriceStop(BigDecimal value) {
        this.priceStop = value;
    }

    /**
     * Stop Loss/ Take Profit/ Trailing Stop
     */
    public StopDirection getStopDirection() {
        return stopDirection;
    }

    /**
     * Stop Loss/ Take Profit/ Trailing Stop
     */
    public void setStopDirection(StopDirection value) {
        this.stopDirection = value;
    }

    /**
     * Entry/Trailing step amount
     */
    public BigDecimal getPriceTrailingLimit() {
        return priceTrailingLimit;
    }

    /**
     * Entry/Trailing step amount
     */
    public void setPriceTrailingLimit(BigDecimal value) {
        this.priceTrailingLimit = value;
    }

    /**
     * Needs an instance of this class, equal inherited state through super.equals and a match on
     * each of the seven own fields; two nulls match, and a null never matches a non-null value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignalMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SignalMessage that = ((SignalMessage) o);
        // Each test reads as: if this side is non-null, fail when equals reports a difference; if
        // it is null, fail when the other side is not null.
        if (instrument!= null ? (!instrument.equals(that.instrument)):(that.instrument!= null)) {
            return false;
        }
        if (orderId!= null ? (!orderId.equals(that.orderId)):(that.orderId!= null)) {
            return false;
        }
        // compareTo ignores scale where BigDecimal.equals does not, so an amount of 100 equals
        // 100.00 here. that.amount is tested for null first because compareTo would throw
        // NullPointerException on a null argument.
        if (amount!= null ? ((that.amount == null) || (amount.compareTo(that.amount) != 0)):(that.amount!= null)) {
            return false;
        }
        if (side!= null ? (!side.equals(that.side)):(that.side!= null)) {
            return false;
        }
        // Same numeric comparison for the stop price: 1.2500 and 1.25 compare as equal.
        if (priceStop!= null ? ((that.priceStop == null) || (priceStop.compareTo(that.priceStop) != 0)):(that.priceStop!= null)) {
            return false;
        }
        if (stopDirection!= null ? (!stopDirection.equals(that.stopDirection)):(that.stopDirection!= null)) {
            return false;
        }
        // priceTrailingLimit uses the same null-safe numeric rule as the other two BigDecimal
        // fields.
        if (priceTrailingLimit!= null ? ((that.priceTrailingLimit == null) || (priceTrailingLimit.compareTo(that.priceTrailingLimit) != 0)):(that.priceTrailingLimit!= null)) {
            return false;
        }
        return true;
    }

    /**
     * Must agree with equals, so each BigDecimal is normalized with stripTrailingZeros before
     * hashing; otherwise 100 and 100.00, equal under compareTo, could land in different hash
     * buckets.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the parent's hash folds the inherited fields in, matching the super.equals
        // call in equals.
        int result = super.hashCode();
        result = prime*result+((instrument == null)? 0 :instrument.hashCode());
        result = prime*result+((orderId == null)? 0 :orderId.hashCode());
        // 100.00 and 100 both strip to the same BigDecimal and so give the same hash; a null
        // amount adds 0.
        result = prime*result+((amount == null)? 0 :amount.stripTrailingZeros().hashCode());
        result = prime*result+((side == null)? 0 :side.hashCode());
        result = prime*result+((priceStop == null)? 0 :priceStop.stripTrailingZeros().hashCode());
        result = prime*result+((stopDirection == null)? 0 :stopDirection.hashCode());
        result = prime*result+((priceTrailingLimit == null)? 0 :priceTrailingLimit.stripTrailingZeros().hashCode());
        return result;
    }

    /**
     * Builds "<SignalMessage(", then a name=value pair for each non-null field, own fields first
     * and inherited ones after, and closes with ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SignalMessage(");
        // The first field carries no leading comma, and each later field writes its comma before
        // its name.
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (orderId!= null) {
            sb.append(",");
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
        }
        if (amount!= null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
        }
        if (side!= null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(side));
        }
        if (priceStop!= null) {
            sb.append(",");
            sb.append("priceStop");
            sb.append("=");
            sb.append(objectToString(priceStop));
        }
        if (stopDirection!= null) {
            sb.append(",");
            sb.append("stopDirection");
            sb.append("=");
            sb.append(objectToString(stopDirection));
        }
        if (priceTrailingLimit!= null) {
            sb.append(",");
            sb.append("priceTrailingLimit");
            sb.append("=");
            sb.append(objectToString(priceTrailingLimit));
        }
        // The inherited part is read through getters starting at synchRequestId; this class prints
        // no sessionId entry, unlike SLTPModifyMessage, whose parent is SessionProtocolMessage.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the toString text capped at length characters. A running budget is lowered by each
     * label, comma and value written and passed to objectToString for each value, and the finished
     * text is cut if it still runs over.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        String str;
        // A budget of 3 or less leaves no room beyond the "..." marker, so an empty string is
        // returned.
        if (length<=(((3+ 0)+ 0)+ 0)) {
            return "";
        }
        str = "<";
        // Adding 1 and subtracting the one-character "<" leaves the budget equal to the original
        // length; the class name (13 characters) and "(" are then charged, so a budget of 60
        // becomes 46 before the first field.
        length = ((length+ 1)- str.length());
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        str = "SignalMessage";
        length -= str.length();
        sb.append(str);
        str = "(";
        length -= str.length();
        sb.append(str);
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument="; each later field charges 1 for its comma plus the
            // length of its "name=" label, for example 7 for "amount=" and 19 for
            // "priceTrailingLimit=".
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            // The budget drops by the length objectToString actually returned, so later values are
            // given only what remains.
            length -= str.length();
        }
        if (orderId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("orderId");
            sb.append("=");
            length -= 8;
            str = objectToString(orderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (amount!= null) {
            sb.append(",");
            length -= 1;
            sb.append("amount");
            sb.append("=");
            length -= 7;
            str = objectToString(amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (side!= null) {
            sb.append(",");
            length -= 1;
            sb.append("side");
            sb.append("=");
            length -= 5;
            str = objectToString(side, length);
            sb.append(str);
            length -= str.length();
        }
        if (priceStop!= null) {
            sb.append(",");
            length -= 1;
            sb.append("priceStop");
            sb.append("=");
            length -= 10;
            str = objectToString(priceStop, length);
            sb.append(str);
            length -= str.length();
        }
        if (stopDirection!= null) {
            sb.append(",");
            length -= 1;
            sb.append("stopDirection");
            sb.append("=");
            length -= 14;
            str = objectToString(stopDirection, length);
            sb.append(str);
            length -= str.length();
        }
        if (priceTrailingLimit!= null) {
            sb.append(",");
            length -= 1;
            sb.append("priceTrailingLimit");
            sb.append("=");
            length -= 19;
            str = objectToString(priceTrailingLimit, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields follow the same pattern, with the constants equal to their label
        // lengths, such as 15 for "synchRequestId=" and 10 for "requestId=".
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        // The closing ")" and ">" are charged too, but only the check below decides whether the
        // text is cut.
        str = ")";
        length -= str.length();
        sb.append(str);
        str = ">";
        length -= str.length();
        sb.append(str);
        // When the text is longer than requested it is cut to originalLength-3 characters and
        // "..." is added, giving exactly originalLength characters: a budget of 30 with 48 built
        // characters yields 27 characters plus "...".
        if (sb.length()>originalLength) {
            sb.setLength((originalLength-3));
            sb.append("...");
        }
        return sb.toString();
    }


}
