/*
 * Describes one signal request as a message: it adds instrument, order id, amount, side, stop
 * price, stop direction and trailing-limit price to the fields inherited from ProtocolMessage. The
 * copy constructor, equals and hashCode all cover the same seven fields and defer to the
 * superclass for the inherited ones. Decimal fields are compared by numeric value rather than by
 * scale, so equals and hashCode stay consistent for values like 1.5 and 1.50. Both toString
 * variants list only non-null fields, own fields first and then inherited ones read through
 * getters. The length-limited variant caps its result at the requested length.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names DirectInvocationHandlerSignalMessage as the handler class tied to this
 * message type.
 */
@DirectHandler(DirectInvocationHandlerSignalMessage.class)
public class SignalMessage
    extends ProtocolMessage
{

    /**
     * Fixed serialization id; changing it makes previously serialized SignalMessage instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 111000001365806860L;
    /**
     * Every payload field may be null; equals and hashCode handle null for each one, and both
     * toString methods omit null fields.
     */
    private String instrument;
    private String orderId;
    private BigDecimal amount;
    private OrderSide side;
    private BigDecimal priceStop;
    private StopDirection stopDirection;
    private BigDecimal priceTrailingLimit;

    /**
     * Creates new instance of {@link SignalMessage}
     */
    public SignalMessage() {
    }

    /**
     * Creates clone instance of specified {@link SignalMessage}
     *
     * @param original source object
     */
    public SignalMessage(SignalMessage original) {
        // Copies the inherited fields first, then the own fields by reference. This is a full copy
        // for String and BigDecimal, which are immutable, and for the enum values.
        super(original);
        this.instrument          = original.instrument;
        this.orderId             = original.orderId;
        this.amount              = original.amount;
        this.side                = original.side;
        this.priceStop           = original.priceStop;
        this.stopDirection       = original.stopDirection;
        this.priceTrailingLimit  = original.priceTrailingLimit;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public OrderSide getSide() {
        return side;
    }

    public void setSide(OrderSide side) {
        this.side = side;
    }

    public BigDecimal getPriceStop() {
        return priceStop;
    }

    public void setPriceStop(BigDecimal priceStop) {
        this.priceStop = priceStop;
    }

    public StopDirection getStopDirection() {
        return stopDirection;
    }

    public void setStopDirection(StopDirection stopDirection) {
        this.stopDirection = stopDirection;
    }

    public BigDecimal getPriceTrailingLimit() {
        return priceTrailingLimit;
    }

    public void setPriceTrailingLimit(BigDecimal priceTrailingLimit) {
        this.priceTrailingLimit = priceTrailingLimit;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check means a subclass instance can compare equal here, while the
        // superclass check below must also pass before any own field is compared.
        if (this == o) return true;
        if (!(o instanceof SignalMessage)) return false;
        if (!super.equals(o)) return false;

        SignalMessage that = (SignalMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        // compareTo ignores scale, so amount 2.0 equals 2.00. A null amount matches only a null
        // amount, and a non-null amount against a null one returns false.
        if (amount != null ? (that.amount != null ? (amount.compareTo(that.amount) != 0) : true) : that.amount != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (priceStop != null ? (that.priceStop != null ? (priceStop.compareTo(that.priceStop) != 0) : true) : that.priceStop != null) return false;
        if (stopDirection != null ? !stopDirection.equals(that.stopDirection) : that.stopDirection != null) return false;
        if (priceTrailingLimit != null ? (that.priceTrailingLimit != null ? (priceTrailingLimit.compareTo(that.priceTrailingLimit) != 0) : true) : that.priceTrailingLimit != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the usual 31 multiplier,
        // using 0 for null. Fields are folded in the same order that equals checks them.
        int _result = super.hashCode();
        _result = 31 * _result + (instrument != null ? instrument.hashCode() : 0);
        _result = 31 * _result + (orderId != null ? orderId.hashCode() : 0);
        // stripTrailingZeros makes equal values hash alike, matching the compareTo test in equals:
        // 2.00 and 2.0 both strip to 2 before hashing.
        _result = 31 * _result + (amount != null ? amount.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (side != null ? side.hashCode() : 0);
        _result = 31 * _result + (priceStop != null ? priceStop.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (stopDirection != null ? stopDirection.hashCode() : 0);
        _result = 31 * _result + (priceTrailingLimit != null ? priceTrailingLimit.stripTrailingZeros().hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Builds "<SignalMessage(name=value,...)>" with each value rendered by objectToString. No
        // length limit is applied here.
        final StringBuilder sb = new StringBuilder();
        sb.append("<SignalMessage");
        sb.append("(");
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        // A comma is written before each field after instrument whether or not instrument was
        // present, so field order and separators depend only on which fields are non-null.
        if (orderId != null) {
            sb.append(",");
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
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
        if (priceStop != null) {
            sb.append(",");
            sb.append("priceStop");
            sb.append("=");
            sb.append(objectToString(priceStop));
        }
        if (stopDirection != null) {
            sb.append(",");
            sb.append("stopDirection");
            sb.append("=");
            sb.append(objectToString(stopDirection));
        }
        if (priceTrailingLimit != null) {
            sb.append(",");
            sb.append("priceTrailingLimit");
            sb.append("=");
            sb.append(objectToString(priceTrailingLimit));
        }
        // Inherited fields come after the own ones and are read through getters.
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
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int maxLength) {
        final int originalLength = maxLength;
        // A limit of 3 or less returns an empty string. Because of this guard, originalLength - 3
        // below is at least 1, so the "..." truncation never gets a negative length.
        if (maxLength <= 3) {
            return "";
        }
        // The running budget is only passed to objectToString for each value; the final cap is
        // taken from originalLength. For example, 100 becomes 101 here, then 87 after the
        // 14-character header, then 86 after "(".
        maxLength ++;

        final StringBuilder sb = new StringBuilder();
        String str = "<SignalMessage";
        sb.append(str);
        maxLength -= str.length();
        sb.append("(");
        maxLength -= 1;
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument=". Each later field subtracts its name length plus
            // one for "=", for example 8 for "orderId=" and 19 for "priceTrailingLimit=". Renaming
            // a field means updating its constant.
            maxLength -= 11;
            // The budget can fall to zero or below once earlier values use it up; it is passed on
            // unchanged.
            str = objectToString(instrument, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (orderId != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("orderId");
            sb.append("=");
            maxLength -= 8;
            str = objectToString(orderId, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (amount != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("amount");
            sb.append("=");
            maxLength -= 7;
            str = objectToString(amount, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (side != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("side");
            sb.append("=");
            maxLength -= 5;
            str = objectToString(side, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (priceStop != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("priceStop");
            sb.append("=");
            maxLength -= 10;
            str = objectToString(priceStop, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (stopDirection != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("stopDirection");
            sb.append("=");
            maxLength -= 14;
            str = objectToString(stopDirection, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (priceTrailingLimit != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("priceTrailingLimit");
            sb.append("=");
            maxLength -= 19;
            str = objectToString(priceTrailingLimit, maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            str = objectToString(getSynchRequestId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            str = objectToString(getUserId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            str = objectToString(getRequestId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            str = objectToString(getAccountLoginId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            str = objectToString(getSourceNode(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            str = objectToString(getSourceServiceType(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            str = objectToString(getTimestamp(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // If the built text is longer than the limit, it is cut to limit - 3 characters and "..."
        // is added, so the result is exactly the limit. For example, with a limit of 20, a longer
        // text becomes its first 17 characters plus "...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
