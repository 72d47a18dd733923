/*
 * Defines a request message that carries the settings of a conditional order: instrument, side,
 * label, comments, amount, price, slippage, stop direction, good-till time and optional stop-loss
 * and take-profit prices with their directions. It extends ProtocolMessage, so its equality, hash
 * and string forms combine these fields with the inherited routing and identity values (request
 * ids, user, account login, source, timestamp, counter). Instances are filled through the
 * no-argument constructor and setters, or cloned with the copy constructor. BigDecimal fields are
 * compared by numeric value rather than by scale. Two string forms exist: a full one and one cut
 * to a character limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names DirectInvocationHandlerSubmitConditionalOrderRequest as the handler class
 * tied to this message type.
 */
@DirectHandler(DirectInvocationHandlerSubmitConditionalOrderRequest.class)
public class SubmitConditionalOrderRequest extends ProtocolMessage implements ExtApiMessage {

    /**
     * Fixed stream identifier for Java serialization; if instances are serialized, changing this
     * value stops older serialized forms from being read back.
     */
    private final static long serialVersionUID = 111000001969632608L;
    /**
     * Every field starts as null, and null means "not set": toString omits it, equals matches it
     * only against another null, and hashCode counts it as 0.
     */
    private String instrument;
    private String side;
    private String label;
    private String comments;
    /**
     * The amount and each price are kept as BigDecimal, and this class compares them with
     * compareTo, so a value of 1.5 equals 1.50 even though their scales differ.
     */
    private BigDecimal amount;
    private BigDecimal price;
    private BigDecimal slippage;
    private String stopDirection;
    private String goodTillTime;
    private BigDecimal stopLossPrice;
    private String stopLossDirection;
    private BigDecimal takeProfitPrice;
    private String takeProfitDirection;

    /**
     * Leaves every field null, so callers set only the values they need through the setters.
     */
    public SubmitConditionalOrderRequest() {
    }

    /**
     * Copies each field by reference after passing the source to the superclass constructor, which
     * handles the inherited state. The String and BigDecimal values are immutable, so sharing them
     * between the copy and the source cannot let either one change the other.
     */
    public SubmitConditionalOrderRequest(SubmitConditionalOrderRequest object) {
        super(object);
        this.instrument = object.instrument;
        this.side = object.side;
        this.label = object.label;
        this.comments = object.comments;
        this.amount = object.amount;
        this.price = object.price;
        this.slippage = object.slippage;
        this.stopDirection = object.stopDirection;
        this.goodTillTime = object.goodTillTime;
        this.stopLossPrice = object.stopLossPrice;
        this.stopLossDirection = object.stopLossDirection;
        this.takeProfitPrice = object.takeProfitPrice;
        this.takeProfitDirection = object.takeProfitDirection;
    }

    public String getInstrument() {
        return instrument;
    }

    /**
     * Setters store the given reference as is, with no validation or normalisation; null is
     * accepted and clears the field.
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }
    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
    public BigDecimal getSlippage() {
        return slippage;
    }

    public void setSlippage(BigDecimal slippage) {
        this.slippage = slippage;
    }
    public String getStopDirection() {
        return stopDirection;
    }

    public void setStopDirection(String stopDirection) {
        this.stopDirection = stopDirection;
    }
    public String getGoodTillTime() {
        return goodTillTime;
    }

    public void setGoodTillTime(String goodTillTime) {
        this.goodTillTime = goodTillTime;
    }
    public BigDecimal getStopLossPrice() {
        return stopLossPrice;
    }

    public void setStopLossPrice(BigDecimal stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }
    public String getStopLossDirection() {
        return stopLossDirection;
    }

    public void setStopLossDirection(String stopLossDirection) {
        this.stopLossDirection = stopLossDirection;
    }
    public BigDecimal getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public void setTakeProfitPrice(BigDecimal takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }
    public String getTakeProfitDirection() {
        return takeProfitDirection;
    }

    public void setTakeProfitDirection(String takeProfitDirection) {
        this.takeProfitDirection = takeProfitDirection;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses instanceof rather than a class comparison, so an instance of a subclass can compare
        // equal to an instance of this class.
        if (!(o instanceof SubmitConditionalOrderRequest))
            return false;
        // The inherited ProtocolMessage state must match as well, so two requests with the same
        // order fields but different inherited values are not equal.
        if (!super.equals(o))
            return false;

        SubmitConditionalOrderRequest that = (SubmitConditionalOrderRequest) o;

        // String fields use null-aware equals: both null counts as a match, and exactly one null
        // counts as a mismatch.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;
        // For BigDecimal fields, compareTo ignores scale. For example, amount 100.0 and amount
        // 100.00 give compareTo 0, so the check passes, whereas BigDecimal.equals would reject the
        // pair.
        if (amount != null ? (that.amount == null || amount.compareTo(that.amount) != 0) : that.amount != null) return false;
        if (price != null ? (that.price == null || price.compareTo(that.price) != 0) : that.price != null) return false;
        if (slippage != null ? (that.slippage == null || slippage.compareTo(that.slippage) != 0) : that.slippage != null) return false;
        if (stopDirection != null ? !stopDirection.equals(that.stopDirection) : that.stopDirection != null) return false;
        if (goodTillTime != null ? !goodTillTime.equals(that.goodTillTime) : that.goodTillTime != null) return false;
        if (stopLossPrice != null ? (that.stopLossPrice == null || stopLossPrice.compareTo(that.stopLossPrice) != 0) : that.stopLossPrice != null) return false;
        if (stopLossDirection != null ? !stopLossDirection.equals(that.stopLossDirection) : that.stopLossDirection != null) return false;
        if (takeProfitPrice != null ? (that.takeProfitPrice == null || takeProfitPrice.compareTo(that.takeProfitPrice) != 0) : that.takeProfitPrice != null) return false;
        if (takeProfitDirection != null ? !takeProfitDirection.equals(that.takeProfitDirection) : that.takeProfitDirection != null) return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash starts from the superclass hash and mixes in each field with the usual
        // multiply-by-31 chain, in declaration order, so reordering these lines changes every hash
        // value.
        int result = super.hashCode();
        result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
        result = prime * result + ((side != null) ? side.hashCode() : 0);
        result = prime * result + ((label != null) ? label.hashCode() : 0);
        result = prime * result + ((comments != null) ? comments.hashCode() : 0);
        // BigDecimal fields are hashed through their double value so that the hash agrees with the
        // compareTo-based equals. For example, 1.50 and 1.5 both become the double 1.5 and produce
        // the same hash.
        result = prime * result + ((amount != null) ? Double.valueOf(amount.doubleValue()).hashCode() : 0);
        result = prime * result + ((price != null) ? Double.valueOf(price.doubleValue()).hashCode() : 0);
        result = prime * result + ((slippage != null) ? Double.valueOf(slippage.doubleValue()).hashCode() : 0);
        result = prime * result + ((stopDirection != null) ? stopDirection.hashCode() : 0);
        result = prime * result + ((goodTillTime != null) ? goodTillTime.hashCode() : 0);
        result = prime * result + ((stopLossPrice != null) ? Double.valueOf(stopLossPrice.doubleValue()).hashCode() : 0);
        result = prime * result + ((stopLossDirection != null) ? stopLossDirection.hashCode() : 0);
        result = prime * result + ((takeProfitPrice != null) ? Double.valueOf(takeProfitPrice.doubleValue()).hashCode() : 0);
        result = prime * result + ((takeProfitDirection != null) ? takeProfitDirection.hashCode() : 0);
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds "<SubmitConditionalOrderRequest(name=value,...)>", listing only non-null fields,
        // with each value rendered by the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<SubmitConditionalOrderRequest(");
        // instrument is written first with no leading separator, and each later field is prefixed
        // with a comma.
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (side != null) {
            sb.append(",").append("side").append("=").append(objectToString(side));
        }
        if (label != null) {
            sb.append(",").append("label").append("=").append(objectToString(label));
        }
        if (comments != null) {
            sb.append(",").append("comments").append("=").append(objectToString(comments));
        }
        if (amount != null) {
            sb.append(",").append("amount").append("=").append(objectToString(amount));
        }
        if (price != null) {
            sb.append(",").append("price").append("=").append(objectToString(price));
        }
        if (slippage != null) {
            sb.append(",").append("slippage").append("=").append(objectToString(slippage));
        }
        if (stopDirection != null) {
            sb.append(",").append("stopDirection").append("=").append(objectToString(stopDirection));
        }
        if (goodTillTime != null) {
            sb.append(",").append("goodTillTime").append("=").append(objectToString(goodTillTime));
        }
        if (stopLossPrice != null) {
            sb.append(",").append("stopLossPrice").append("=").append(objectToString(stopLossPrice));
        }
        if (stopLossDirection != null) {
            sb.append(",").append("stopLossDirection").append("=").append(objectToString(stopLossDirection));
        }
        if (takeProfitPrice != null) {
            sb.append(",").append("takeProfitPrice").append("=").append(objectToString(takeProfitPrice));
        }
        if (takeProfitDirection != null) {
            sb.append(",").append("takeProfitDirection").append("=").append(objectToString(takeProfitDirection));
        }
        // After the order fields, the inherited ProtocolMessage values follow, read through their
        // getters, in a fixed order ending with counter.
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /*
     * String representation cut to at most length characters, ending in "..." when cut.
     */
    @Override
    public String toString(int length) {
        // The requested limit is kept here because the final cut uses it, while length becomes the
        // running budget that shrinks as text is appended.
        int originalLength = length;
        // For a limit of 3 or less there is no room for any text before "...", so an empty string
        // is returned.
        if (length <= 3) return "";
        // The working budget starts one above the limit. It only affects the budget passed to each
        // objectToString call, because the final cut checks against originalLength.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<SubmitConditionalOrderRequest(";
        sb.append(str);
        length = length - str.length();
        if (instrument != null) {
            sb.append("instrument").append("=");
            // Each subtracted constant is the length of the field name plus one for "=". Here
            // "instrument=" is 11 characters.
            length = length - 11;
            // The remaining budget is passed to objectToString so that a single long value can be
            // shortened. Its returned length is then deducted from what is left for the fields
            // after it.
            str = objectToString(instrument, length);
            sb.append(str);
            length = length - str.length();
        }
        if (side != null) {
            sb.append(",");
            // The comma before each later field costs one character of the budget, taken
            // separately from the name-and-equals constant.
            length = length - 1;
            sb.append("side").append("=");
            length = length - 5;
            str = objectToString(side, length);
            sb.append(str);
            length = length - str.length();
        }
        if (label != null) {
            sb.append(",");
            length = length - 1;
            sb.append("label").append("=");
            length = length - 6;
            str = objectToString(label, length);
            sb.append(str);
            length = length - str.length();
        }
        if (comments != null) {
            sb.append(",");
            length = length - 1;
            sb.append("comments").append("=");
            length = length - 9;
            str = objectToString(comments, length);
            sb.append(str);
            length = length - str.length();
        }
        if (amount != null) {
            sb.append(",");
            length = length - 1;
            sb.append("amount").append("=");
            length = length - 7;
            str = objectToString(amount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (price != null) {
            sb.append(",");
            length = length - 1;
            sb.append("price").append("=");
            length = length - 6;
            str = objectToString(price, length);
            sb.append(str);
            length = length - str.length();
        }
        if (slippage != null) {
            sb.append(",");
            length = length - 1;
            sb.append("slippage").append("=");
            length = length - 9;
            str = objectToString(slippage, length);
            sb.append(str);
            length = length - str.length();
        }
        if (stopDirection != null) {
            sb.append(",");
            length = length - 1;
            sb.append("stopDirection").append("=");
            length = length - 14;
            str = objectToString(stopDirection, length);
            sb.append(str);
            length = length - str.length();
        }
        if (goodTillTime != null) {
            sb.append(",");
            length = length - 1;
            sb.append("goodTillTime").append("=");
            length = length - 13;
            str = objectToString(goodTillTime, length);
            sb.append(str);
            length = length - str.length();
        }
        if (stopLossPrice != null) {
            sb.append(",");
            length = length - 1;
            sb.append("stopLossPrice").append("=");
            length = length - 14;
            str = objectToString(stopLossPrice, length);
            sb.append(str);
            length = length - str.length();
        }
        if (stopLossDirection != null) {
            sb.append(",");
            length = length - 1;
            sb.append("stopLossDirection").append("=");
            length = length - 18;
            str = objectToString(stopLossDirection, length);
            sb.append(str);
            length = length - str.length();
        }
        if (takeProfitPrice != null) {
            sb.append(",");
            length = length - 1;
            sb.append("takeProfitPrice").append("=");
            length = length - 16;
            str = objectToString(takeProfitPrice, length);
            sb.append(str);
            length = length - str.length();
        }
        if (takeProfitDirection != null) {
            sb.append(",");
            length = length - 1;
            sb.append("takeProfitDirection").append("=");
            length = length - 20;
            str = objectToString(takeProfitDirection, length);
            sb.append(str);
            length = length - str.length();
        }
        // The inherited values follow the same pattern. For example, "synchRequestId=" is 15
        // characters.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The per-field budgets do not guarantee the limit, so this final check enforces it. If
        // the builder is too long, it is cut to originalLength minus 3 and "..." is appended, so
        // the result is exactly originalLength characters.
        if (sb.length() > originalLength) {
            // For example, with a limit of 20 the text is cut to "<SubmitConditiona" (17
            // characters) and becomes "<SubmitConditiona...".
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
