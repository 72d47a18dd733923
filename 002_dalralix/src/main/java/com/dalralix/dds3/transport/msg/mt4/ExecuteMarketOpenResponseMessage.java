/*
 * Holds the outcome of a market-open trading action (a transaction id, the executed price and
 * amount, a commission, a status and a text message) on top of the state inherited from
 * TradingActionMessage. Instances start empty and are filled through setters, or are duplicated by
 * the copy constructor, which lets the superclass copy its part first. equals and hashCode both
 * fold the superclass result together with each own field, null-safely, so the two agree. toString
 * lists every non-null own and inherited field, and toString(int) builds the same text while
 * handing a shrinking budget to objectToString, then cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value = DirectInvocationHandlerExecuteMarketOpenResponseMessage.class)
public class ExecuteMarketOpenResponseMessage extends TradingActionMessage {
    private static final long serialVersionUID = 111000001228183058L;

    /**
     * All fields are boxed so that null can stand for unset: both renderings leave a null field
     * out, equals counts two nulls as equal, and hashCode lets a null field add 0.
     */
    private Long         transactionId;
    private Double       priceExecuted;
    private Double       amountExecuted;
    private Double       commission;
    private Status       status;
    private String       message;

    public ExecuteMarketOpenResponseMessage() {
    }

    /**
     * super(object) copies the inherited state first, then each own field is assigned by
     * reference. Long, Double and String values are immutable, but the Status instance ends up
     * shared with the source. A null argument throws NullPointerException, at the latest when
     * object.transactionId is read.
     */
    public ExecuteMarketOpenResponseMessage(ExecuteMarketOpenResponseMessage object) {
        super(object);
        transactionId = object.transactionId;
        priceExecuted = object.priceExecuted;
        amountExecuted = object.amountExecuted;
        commission = object.commission;
        status = object.status;
        message = object.message;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Double getPriceExecuted() {
        return priceExecuted;
    }

    public void setPriceExecuted(Double priceExecuted) {
        this.priceExecuted = priceExecuted;
    }

    public Double getAmountExecuted() {
        return amountExecuted;
    }

    public void setAmountExecuted(Double amountExecuted) {
        this.amountExecuted = amountExecuted;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Checks run in this order: the same-reference shortcut, then the type test, then the
     * superclass comparison, then each own field. A null o fails the instanceof test and gives
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExecuteMarketOpenResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ExecuteMarketOpenResponseMessage that = (ExecuteMarketOpenResponseMessage) o;

        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null) {
            return false;
        }
        // Double.equals compares bit patterns, so here NaN equals NaN while 0.0 and -0.0 are
        // unequal, which is the opposite of what == does on primitives.
        if (priceExecuted != null ? !priceExecuted.equals(that.priceExecuted) : that.priceExecuted != null) {
            return false;
        }
        if (amountExecuted != null ? !amountExecuted.equals(that.amountExecuted) : that.amountExecuted != null) {
            return false;
        }
        if (commission != null ? !commission.equals(that.commission) : that.commission != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }

        return true;
    }

    /**
     * Starts from super.hashCode() and folds in the own fields with multiplier 31, in the same
     * order that equals checks them. Equal objects therefore hash alike. With every own field null
     * the result is super.hashCode() times 31 to the sixth power, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (transactionId != null ? transactionId.hashCode() : 0);
        result = prime * result + (priceExecuted != null ? priceExecuted.hashCode() : 0);
        result = prime * result + (amountExecuted != null ? amountExecuted.hashCode() : 0);
        result = prime * result + (commission != null ? commission.hashCode() : 0);
        result = prime * result + (status != null ? status.hashCode() : 0);
        result = prime * result + (message != null ? message.hashCode() : 0);

        return result;
    }

    /**
     * Writes "<ExecuteMarketOpenResponseMessage(", then name=value for each non-null own field,
     * then the non-null inherited fields, and closes with ")>". Each value is rendered through
     * objectToString, and null fields leave no trace in the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("ExecuteMarketOpenResponseMessage");
        sb.append("(");

        if (transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(transactionId));
        }
        if (priceExecuted != null) {
            sb.append(",");
            sb.append("priceExecuted");
            sb.append("=");
            sb.append(objectToString(priceExecuted));
        }
        if (amountExecuted != null) {
            sb.append(",");
            sb.append("amountExecuted");
            sb.append("=");
            sb.append(objectToString(amountExecuted));
        }
        if (commission != null) {
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(commission));
        }
        if (status != null) {
            sb.append(",");
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(message));
        }
        // Inherited fields come after the own ones, in this fixed order, read through the
        // superclass getters. toString(int) keeps the same order.
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")");
        sb.append(">");

        return sb.toString();
    }

    /**
     * Returns text no longer than length. It renders like toString, but passes the remaining
     * budget to objectToString for each value so that long values can be shortened, and then
     * truncates the whole with "..." if it still exceeds the limit.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // Limits of 3 or less give an empty string. The guard also keeps originalLength - 3
        // positive for the setLength call at the end, which would reject a negative length.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the limit. It only shapes the limits handed to
        // objectToString, because the final cut compares against originalLength instead.
        length += 1;

        final StringBuilder sb = new StringBuilder();
        String str = "<ExecuteMarketOpenResponseMessage(";
        sb.append(str);
        // The header takes 34 characters. For example, a length of 100 becomes 101 and then 67
        // here, and after "transactionId=" the transaction id value gets a budget of 53.
        length -= str.length();

        if (transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            // Each constant is the length of the field name plus one for "=", here 13 + 1 = 14. A
            // renamed field needs its constant updated to match.
            length -= 14;
            str = objectToString(transactionId, length);
            sb.append(str);
            // The rendered value's real length is charged, so a short value leaves more room for
            // the fields after it.
            length -= str.length();
        }
        if (priceExecuted != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceExecuted");
            sb.append("=");
            length -= 14;
            str = objectToString(priceExecuted, length);
            sb.append(str);
            length -= str.length();
        }
        if (amountExecuted != null) {
            sb.append(",");
            length -= 1;
            sb.append("amountExecuted");
            sb.append("=");
            length -= 15;
            str = objectToString(amountExecuted, length);
            sb.append(str);
            length -= str.length();
        }
        if (commission != null) {
            sb.append(",");
            length -= 1;
            sb.append("commission");
            sb.append("=");
            length -= 11;
            str = objectToString(commission, length);
            sb.append(str);
            length -= str.length();
        }
        if (status != null) {
            sb.append(",");
            length -= 1;
            sb.append("status");
            sb.append("=");
            length -= 7;
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if (message != null) {
            sb.append(",");
            length -= 1;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(message, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields follow in the same order as in toString, and each is charged one for
        // its comma plus its name and "=".
        if (getNotes() != null) {
            sb.append(",");
            length -= 1;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")");
        length -= 1;
        sb.append(">");
        length -= 1;
        // This is the final cut against the caller's limit: the text is clipped to originalLength
        // - 3 characters and "..." is appended, giving exactly originalLength. For a length of 20
        // the 34-character header alone overflows, so the result is "<ExecuteMarketOpe...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
