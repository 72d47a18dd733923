/*
 * Holds the result of a market open trade action: a transaction id, executed price, executed
 * amount and commission, each optional, added to the response fields it inherits. An instance is
 * either built empty and filled through setters, or copied from another one by the copy
 * constructor, which hands the inherited state to the parent copy constructor. equals and hashCode
 * both consult the parent first and then fold in the four local fields in the same order, so equal
 * messages hash alike. The two toString forms print the same fields in the same order, and the
 * second one cuts the text to a size the caller gives.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Market order opening response.
 */
@DirectHandler(DirectInvocationHandlerExecuteMarketOpenResponseMessage.class)
public class ExecuteMarketOpenResponseMessage
    extends TradingActionResponseMessage
{

    /**
     * Java serialization checks this value against the one stored in a stream when the class is
     * serializable, so changing it makes earlier serialized instances of this class unreadable.
     */
    private final static long serialVersionUID = 111000001228183058L;
    /**
     * All four fields are boxed, so null means "not set"; equals treats two nulls as equal,
     * hashCode counts a null as 0, and both toString forms leave a null field out entirely.
     */
    private Long transactionId;
    private Double priceExecuted;
    private Double amountExecuted;
    private Double commission;

    public ExecuteMarketOpenResponseMessage() {
        super();
    }

    /**
     * Copies each local field by reference, which is harmless here because Long and Double are
     * immutable; a null source fails with a NullPointerException at the latest when its fields are
     * read.
     */
    public ExecuteMarketOpenResponseMessage(
            final ExecuteMarketOpenResponseMessage source) {
        super(source);
        this.transactionId = source.transactionId;
        this.priceExecuted = source.priceExecuted;
        this.amountExecuted = source.amountExecuted;
        this.commission = source.commission;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(
            Long transactionId) {
        this.transactionId = transactionId;
    }

    public Double getPriceExecuted() {
        return priceExecuted;
    }

    public void setPriceExecuted(
            Double priceExecuted) {
        this.priceExecuted = priceExecuted;
    }

    public Double getAmountExecuted() {
        return amountExecuted;
    }

    public void setAmountExecuted(
            Double amountExecuted) {
        this.amountExecuted = amountExecuted;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(
            Double commission) {
        this.commission = commission;
    }

    /**
     * The instanceof test rejects null and foreign types, and it also admits subclass instances,
     * so inherited fields are left to super.equals before the local ones are compared.
     */
    @Override
    public boolean equals(
            final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExecuteMarketOpenResponseMessage)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        final ExecuteMarketOpenResponseMessage that = ((ExecuteMarketOpenResponseMessage) object);
        // Null-safe comparison: both null counts as equal, one null as different; Double.equals
        // compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        if (((this.transactionId == null) ? (that.transactionId != null) : (!this.transactionId.equals(that.transactionId)))) {
            return false;
        }
        if (((this.priceExecuted == null) ? (that.priceExecuted != null) : (!this.priceExecuted.equals(that.priceExecuted)))) {
            return false;
        }
        if (((this.amountExecuted == null) ? (that.amountExecuted != null) : (!this.amountExecuted.equals(that.amountExecuted)))) {
            return false;
        }
        if (((this.commission == null) ? (that.commission != null) : (!this.commission.equals(that.commission)))) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the parent hash and folds each field in with multiplier 31, in the same order
     * equals checks them; with all four fields null the result is 923521 times the parent hash,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = ((31 * result)+(transactionId!= null?transactionId.hashCode(): 0));
        result = ((31 * result)+(priceExecuted!= null?priceExecuted.hashCode(): 0));
        result = ((31 * result)+(amountExecuted!= null?amountExecuted.hashCode(): 0));
        result = ((31 * result)+(commission!= null?commission.hashCode(): 0));
        return result;
    }

    /**
     * Output looks like <ExecuteMarketOpenResponseMessage(transactionId=7,priceExecuted=1.5,...)>,
     * with local fields first and inherited ones after, each read through its getter.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<ExecuteMarketOpenResponseMessage");
        sb.append("(");
        // transactionId is written without a leading comma because it is the first field; every
        // later field writes its own comma.
        if (this.transactionId!= null) {
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(this.transactionId));
        }
        if (this.priceExecuted!= null) {
            sb.append(",");
            sb.append("priceExecuted");
            sb.append("=");
            sb.append(objectToString(this.priceExecuted));
        }
        if (this.amountExecuted!= null) {
            sb.append(",");
            sb.append("amountExecuted");
            sb.append("=");
            sb.append(objectToString(this.amountExecuted));
        }
        if (this.commission!= null) {
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(this.commission));
        }
        if (this.getResponseResult()!= null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.getResponseResult()));
        }
        if (this.getMessage()!= null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.getMessage()));
        }
        if (this.getNotes()!= null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // mode is appended with no null check, unlike every other field, so it always appears in
        // the output.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(this.getMode()));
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
        if (this.getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while keeping a running character budget in length, and
     * passes what remains of it to each objectToString call; the finished text is never longer
     * than the length given.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // At 3 or less the ellipsis alone would fill the space, and below 3 the setLength call at
        // the end would get a negative argument, so an empty string is returned straight away.
        if (length<=3) {
            return "";
        }
        length += 1;
        final StringBuilder sb = new StringBuilder();
        String addString = "<ExecuteMarketOpenResponseMessage(";
        sb.append(addString);
        // The header is 34 characters long, so with length 100 the budget becomes 101 - 34 = 67
        // before the first field.
        length -=addString.length();
        if (this.transactionId!= null) {
            sb.append("transactionId");
            sb.append("=");
            // Each constant subtracted before a value is the field name plus one for "=", here 13
            // + 1; the comma is taken off separately, so these numbers must change if a field name
            // does.
            length -= 14;
            // The budget passed in may already be zero or negative, and the length of the text
            // actually returned is subtracted, so the budget keeps track of what is really in the
            // builder.
            addString = objectToString(this.transactionId, length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.priceExecuted!= null) {
            sb.append(",");
            length -= 1;
            sb.append("priceExecuted");
            sb.append("=");
            length -= 14;
            addString = objectToString(this.priceExecuted, length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.amountExecuted!= null) {
            sb.append(",");
            length -= 1;
            sb.append("amountExecuted");
            sb.append("=");
            length -= 15;
            addString = objectToString(this.amountExecuted, length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.commission!= null) {
            sb.append(",");
            length -= 1;
            sb.append("commission");
            sb.append("=");
            length -= 11;
            addString = objectToString(this.commission, length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getResponseResult()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            addString = objectToString(this.getResponseResult(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getMessage()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("message");
            sb.append("=");
            length -= 8;
            addString = objectToString(this.getMessage(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getNotes()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            addString = objectToString(this.getNotes(), length);
            sb.append(addString);
            length -=addString.length();
        }
        // As in toString(), mode is always written: its comma, "mode=" (5) and value are charged
        // to the budget unconditionally.
        sb.append(",");
        length -= 1;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        addString = objectToString(this.getMode(), length);
        sb.append(addString);
        length -=addString.length();
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            addString = objectToString(this.getSynchRequestId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            addString = objectToString(this.getUserId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            addString = objectToString(this.getRequestId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            addString = objectToString(this.getAccountLoginId(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            addString = objectToString(this.getSourceNode(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            addString = objectToString(this.getSourceServiceType(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            addString = objectToString(this.getTimestamp(), length);
            sb.append(addString);
            length -=addString.length();
        }
        if (this.getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            addString = objectToString(this.getCounter(), length);
            sb.append(addString);
            length -=addString.length();
        }
        sb.append(")>");
        length -= 2;
        // Truncate to the requested length, marking the cut with an ellipsis
        if (sb.length()> originalLength) {
            // Since the header alone is 34 characters, any length below 34 always ends up here;
            // for length 10 the text is cut to "<Execut" and becomes "<Execut...", exactly 10
            // characters.
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
