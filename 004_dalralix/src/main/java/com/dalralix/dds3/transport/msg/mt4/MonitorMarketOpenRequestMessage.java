/*
 * Holds the order parameters of a request: side, instrument, price, amount, stop loss and take
 * profit, on top of the fields inherited from TradingActionMessage. It is a plain mutable bean. It
 * is built with the no-arg constructor and then filled through setters, or duplicated with the
 * copy constructor. equals and hashCode first delegate to the superclass and then fold in the six
 * fields with null-safe checks. toString writes every non-null field plus mode. toString(int)
 * builds the same text while keeping a running character budget for each value, then cuts the
 * result to the requested length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation refers to the handler type by class literal, so
 * DirectInvocationHandlerMonitorMarketOpenRequestMessage must resolve at compile time.
 */
@DirectHandler(DirectInvocationHandlerMonitorMarketOpenRequestMessage.class)
public class MonitorMarketOpenRequestMessage extends TradingActionMessage {
    /**
     * This is the fixed Java serialization version id. Changing it makes streams written with the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111000002073693777L;

    /**
     * All six order fields are reference types and may be null, which means unset. equals,
     * hashCode and both toString methods test for null explicitly instead of dereferencing it.
     */
    private Side side;
    private String instrument;
    private Double price;
    private Double amount;
    private Double stopLoss;
    private Double takeProfit;

    /**
     * Every field starts out null. Nothing here checks that a field is set before the message is
     * used.
     */
    public MonitorMarketOpenRequestMessage() {
    }

    /**
     * Inherited state is copied by super(object) first, then the six fields are assigned by
     * reference. The copy therefore shares the same Side, String and Double objects as the source.
     * A null argument throws NullPointerException no later than the first field read.
     */
    public MonitorMarketOpenRequestMessage(MonitorMarketOpenRequestMessage object) {
        super(object);
        this.side = object.side;
        this.instrument = object.instrument;
        this.price = object.price;
        this.amount = object.amount;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(Double stopLoss) {
        this.stopLoss = stopLoss;
    }

    public Double getTakeProfit() {
        return takeProfit;
    }

    public void setTakeProfit(Double takeProfit) {
        this.takeProfit = takeProfit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check uses instanceof rather than getClass, so a subclass instance can pass this
        // type check. Returning false here also covers a null argument.
        if (!(o instanceof MonitorMarketOpenRequestMessage)) return false;
        // Inherited fields are compared before any field of this class, so a mismatch there ends
        // the comparison early.
        if (!super.equals(o)) return false;

        MonitorMarketOpenRequestMessage that = (MonitorMarketOpenRequestMessage) o;

        // Each comparison is null-safe: two nulls are equal, and null against non-null is not.
        // Price, amount, stopLoss and takeProfit use Double.equals, so NaN equals NaN, while 0.0
        // and -0.0 differ.
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) return false;
        return takeProfit != null ? takeProfit.equals(that.takeProfit) : that.takeProfit == null;

    }

    @Override
    public int hashCode() {
        // The hash folds in exactly the fields equals compares, in the same order, with multiplier
        // 31 and 0 for null, so equal messages hash alike. For example, with super hash h and side
        // null, the next line yields 31*h.
        int result = super.hashCode();
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Own fields are written first, then the inherited ones in a fixed order. Each field is
        // written as name=value and only when it is non-null. Side has no leading comma; every
        // later field starts with one.
        sb.append("<MonitorMarketOpenRequestMessage(");
        if (side != null) {
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(side));
        }
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (price != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(price));
        }
        if (amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
        }
        if (stopLoss != null) {
            sb.append(",");
            sb.append("stopLoss");
            sb.append("=");
            sb.append(objectToString(stopLoss));
        }
        if (takeProfit != null) {
            sb.append(",");
            sb.append("takeProfit");
            sb.append("=");
            sb.append(objectToString(takeProfit));
        }
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        // Mode is appended without a null check, so it appears in every output whatever its value.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(getMode()));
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

    @Override
    public String toString(int length) {
        // The result is never longer than length. A length of 3 or less returns an empty string,
        // because the "..." marker alone already needs three characters.
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // From here on, length is a running budget. Each appended piece is subtracted, and the
        // remainder is passed to objectToString as the space left for the next value.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorMarketOpenRequestMessage(";
        sb.append(str);
        // The header string is 33 characters. With length 40, the budget becomes 41 after the
        // increment and 8 after this line. If side is set, "side=" brings it down to 3 before its
        // value is formatted.
        length -= str.length();
        if (side != null) {
            sb.append("side");
            sb.append("=");
            // This covers the five characters of "side=". Each later field subtracts one for its
            // comma plus the length of its name and "=".
            length -= 5;
            str = objectToString(side, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price");
            sb.append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
        if (amount != null) {
            sb.append(",");
            length--;
            sb.append("amount");
            sb.append("=");
            length -= 7;
            str = objectToString(amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (stopLoss != null) {
            sb.append(",");
            length--;
            sb.append("stopLoss");
            sb.append("=");
            length -= 9;
            str = objectToString(stopLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (takeProfit != null) {
            sb.append(",");
            length--;
            sb.append("takeProfit");
            sb.append("=");
            length -= 11;
            str = objectToString(takeProfit, length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        // As in toString(), mode is always written, together with its comma and "mode=", so those
        // 6 characters are always spent.
        sb.append(",");
        length--;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        str = objectToString(getMode(), length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Values are formatted with only the remaining budget, so the exact cut happens here. For
        // example, with originalLength 40 and 90 built characters, the text is cut to 37 and "..."
        // is appended, giving exactly 40. Text that already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
