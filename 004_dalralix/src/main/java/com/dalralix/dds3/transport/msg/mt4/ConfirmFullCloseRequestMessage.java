/*
 * Holds one trading action's ticket, profit/loss, profit/loss price and swap values, on top of the
 * state inherited from TradingActionMessage, and gives the message value semantics and a readable
 * text form. equals and hashCode both defer to the superclass first and then fold in the same four
 * fields, so a field added here must be added to both, or equal messages could hash differently.
 * The two toString methods write the own fields first, then the inherited properties in a fixed
 * order. The length-bounded variant tracks a shrinking character budget as it appends and cuts the
 * finished text to the requested limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerConfirmFullCloseRequestMessage.class)
public class ConfirmFullCloseRequestMessage extends TradingActionMessage {

    /**
     * Fixed serialization id. Java serialization refuses a stream whose stored id differs from
     * this value, so changing it stops previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 111000000698901352l;

    /**
     * Boxed so it can be null, which means the property is unset. A null ticket is left out of
     * both toString outputs and adds 0 to hashCode.
     */
    private Long ticket;

    /**
     * The Double properties are compared with Double.equals, so NaN counts as equal to NaN while
     * 0.0 and -0.0 count as different, in equals and in hashCode.
     */
    private Double profitLoss;

    private Double profitLossPrice;

    private Double swap;

    /**
     * Constructs an empty instance of the {@link ConfirmFullCloseRequestMessage}.
     */
    public ConfirmFullCloseRequestMessage() {
    }

    /**
     * Constructs a copy of the {@link ConfirmFullCloseRequestMessage}.
     * @param object is an object to create a copy of.
     */
    public ConfirmFullCloseRequestMessage(ConfirmFullCloseRequestMessage object) {
        // The superclass copies its own state first. The assignments below then share the boxed
        // values with the source, which is harmless because Long and Double objects cannot be
        // changed.
        super(object);
        this.ticket = object.ticket;
        this.profitLoss = object.profitLoss;
        this.profitLossPrice = object.profitLossPrice;
        this.swap = object.swap;
    }

    /**
     * Returns the value of the property.
     * @return the <code>ticket</code> property value.
     */
    public Long getTicket() {
        return ticket;
    }

    /**
     * Sets the value for the property.
     * @param ticket a new property value.
     */
    public void setTicket(Long ticket) {
        // No validation is done: any value, including null, is stored as given and later affects
        // equality, hashing and the text output.
        this.ticket = ticket;
    }

    /**
     * Returns the value of the property.
     * @return the <code>profitLoss</code> property value.
     */
    public Double getProfitLoss() {
        return profitLoss;
    }

    /**
     * Sets the value for the property.
     * @param profitLoss a new property value.
     */
    public void setProfitLoss(Double profitLoss) {
        this.profitLoss = profitLoss;
    }

    /**
     * Returns the value of the property.
     * @return the <code>profitLossPrice</code> property value.
     */
    public Double getProfitLossPrice() {
        return profitLossPrice;
    }

    /**
     * Sets the value for the property.
     * @param profitLossPrice a new property value.
     */
    public void setProfitLossPrice(Double profitLossPrice) {
        this.profitLossPrice = profitLossPrice;
    }

    /**
     * Returns the value of the property.
     * @return the <code>swap</code> property value.
     */
    public Double getSwap() {
        return swap;
    }

    /**
     * Sets the value for the property.
     * @param swap a new property value.
     */
    public void setSwap(Double swap) {
        this.swap = swap;
    }

    @Override
    public boolean equals(Object o) {
        // The identity short-cut skips every field comparison when the same instance is passed.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here before super.equals is
        // ever reached.
        if (!(o instanceof ConfirmFullCloseRequestMessage)) {
            return false;
        }
        // Inherited properties must match before the four own fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        ConfirmFullCloseRequestMessage that = (ConfirmFullCloseRequestMessage) o;
        // This is a null-safe comparison: two nulls are treated as equal, but a null and a value
        // are not.
        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }
        if (this.profitLoss != null ? !this.profitLoss.equals(that.profitLoss) : that.profitLoss != null) {
            return false;
        }
        if (this.profitLossPrice != null ? !this.profitLossPrice.equals(that.profitLossPrice) : that.profitLossPrice != null) {
            return false;
        }
        if (this.swap != null ? !this.swap.equals(that.swap) : that.swap != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash is seeded with the superclass hash so that inherited fields count. Each own
        // field then multiplies the running value by 31 and adds its hash, or 0 if null. For
        // example, a super hash of 1, a ticket of 5L and the other fields null give 1*31+5=36,
        // then 1116, then 34596, then 1072476. Integer overflow simply wraps around.
        int result = super.hashCode();
        result = prime * result + ((this.ticket != null) ? this.ticket.hashCode() : 0);
        result = prime * result + ((this.profitLoss != null) ? this.profitLoss.hashCode() : 0);
        result = prime * result + ((this.profitLossPrice != null) ? this.profitLossPrice.hashCode() : 0);
        result = prime * result + ((this.swap != null) ? this.swap.hashCode() : 0);
        return result;
    }

    /**
     * Builds the unbounded text form as "<ConfirmFullCloseRequestMessage(" followed by name=value
     * pairs and ")>". A property is skipped when it is null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ConfirmFullCloseRequestMessage(");
        if (this.ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if (this.profitLoss != null) {
            sb.append(",");
            sb.append("profitLoss");
            sb.append("=");
            sb.append(objectToString(this.profitLoss));
        }
        if (this.profitLossPrice != null) {
            sb.append(",");
            sb.append("profitLossPrice");
            sb.append("=");
            sb.append(objectToString(this.profitLossPrice));
        }
        if (this.swap != null) {
            sb.append(",");
            sb.append("swap");
            sb.append("=");
            sb.append(objectToString(this.swap));
        }
        // From this point on, every value comes from getters inherited from the superclass,
        // written in a fixed order after the four own fields.
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // mode is the only property written without a null check, so it always has a name=value
        // entry.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(this.getMode()));
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but limited to length characters. A limit of 3 or less
     * returns an empty string, because there would be no room for the ellipsis plus any content.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        // originalLength keeps the requested limit for the final check. length becomes a running
        // budget: each appended piece is subtracted from it, and it is passed to objectToString as
        // the room left for the next value.
        int originalLength = length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ConfirmFullCloseRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (this.ticket != null) {
            str = "ticket=";
            sb.append(str);
            length -= str.length();
            // The value is appended whatever the remaining budget is. The overall cap is enforced
            // only by the truncation at the end of the method.
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.profitLoss != null) {
            sb.append(",");
            length -= 1;
            str = "profitLoss=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.profitLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.profitLossPrice != null) {
            sb.append(",");
            length -= 1;
            str = "profitLossPrice=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.profitLossPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.swap != null) {
            sb.append(",");
            length -= 1;
            str = "swap=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.swap, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getNotes() != null) {
            sb.append(",");
            length -= 1;
            str = "notes=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        // As in toString(), mode is written unconditionally, so its separator and label always use
        // up budget.
        sb.append(",");
        length -= 1;
        str = "mode=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getMode(), length);
        sb.append(str);
        length -= str.length();
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            str = "synchRequestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            str = "userId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            str = "requestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            str = "accountLoginId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            str = "sourceNode=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            str = "sourceServiceType=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            str = "timestamp=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length -= 1;
            str = "counter=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // If the text is longer than the limit, it is cut to limit minus 3 characters and "..." is
        // appended, so the result is exactly the limit long. For example, with a limit of 20 the
        // 32-character prefix alone is already too long, and the result is "<ConfirmFullClose...",
        // which is 20 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
