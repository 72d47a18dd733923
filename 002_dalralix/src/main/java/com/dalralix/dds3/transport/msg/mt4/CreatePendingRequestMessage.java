/*
 * Carries the details of a pending-order request on top of the fields inherited from
 * TradingActionMessage: ticket, side, type, instrument, trigger price, requested amount, stop
 * loss, take profit and expiration date. The same field order is used by the copy constructor,
 * equals, hashCode and both text forms, so a new field has to be added to each of them. equals and
 * hashCode start from the superclass result and then fold in the local fields. toString lists
 * every non-null field, and toString(int) builds the same text against a character budget and cuts
 * it to that limit. The annotation names the handler class for direct field access.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Date;

@DirectHandler(DirectInvocationHandlerCreatePendingRequestMessage.class)
public class CreatePendingRequestMessage extends TradingActionMessage {

    private static final long serialVersionUID = 110999998477030124L;

    /**
     * Every field is a nullable reference; a null field is left out of both text forms and in
     * equals matches only another null.
     */
    private Long ticket;
    private Side side;
    private PendingType type;
    private String instrument;
    /**
     * The prices and the amount are boxed Doubles, so a Double left null is different from one set
     * to 0.0, both in equals and in the text forms.
     */
    private Double priceTrigger;
    private Double amountRequested;
    private Double stopLoss;
    private Double takeProfit;
    /**
     * expirationDate is a mutable java.util.Date held by reference; the getter, the setter and the
     * copy constructor all pass the same instance, so changing it through one holder changes it
     * for every message that shares it.
     */
    private Date expirationDate;

    public CreatePendingRequestMessage() {
        super();
    }

    /**
     * Copy constructor: the superclass copies the inherited fields, then each local reference is
     * shared. This is a plain copy for the boxed numbers and the String but not for
     * expirationDate, whose Date object becomes shared.
     */
    public CreatePendingRequestMessage(CreatePendingRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.side = object.side;
        this.type = object.type;
        this.instrument = object.instrument;
        this.priceTrigger = object.priceTrigger;
        this.amountRequested = object.amountRequested;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
        this.expirationDate = object.expirationDate;
    }

 // ------- getters and setters ---------

    /**
     * @return the ticket
     */
    public Long getTicket() {
        return this.ticket;
    }

    /**
     * @param ticket the ticket to set
     */
    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    /**
     * @return the side
     */
    public Side getSide() {
        return this.side;
    }

    /**
     * @param side the side to set
     */
    public void setSide(Side side) {
        this.side = side;
    }

    /**
     * @return the type
     */
    public PendingType getType() {
        return this.type;
    }

    /**
     * @param type the type to set
     */
    public void setType(PendingType type) {
        this.type = type;
    }

    /**
     * @return the instrument
     */
    public String getInstrument() {
        return this.instrument;
    }

    /**
     * @param instrument the instrument to set
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * @return the priceTrigger
     */
    public Double getPriceTrigger() {
        return this.priceTrigger;
    }

    /**
     * @param priceTrigger the priceTrigger to set
     */
    public void setPriceTrigger(Double priceTrigger) {
        this.priceTrigger = priceTrigger;
    }

    /**
     * @return the amountRequested
     */
    public Double getAmountRequested() {
        return this.amountRequested;
    }

    /**
     * @param amountRequested the amountRequested to set
     */
    public void setAmountRequested(Double amountRequested) {
        this.amountRequested = amountRequested;
    }

    /**
     * @return the stopLoss
     */
    public Double getStopLoss() {
        return this.stopLoss;
    }

    /**
     * @param stopLoss the stopLoss to set
     */
    public void setStopLoss(Double stopLoss) {
        this.stopLoss = stopLoss;
    }

    /**
     * @return the takeProfit
     */
    public Double getTakeProfit() {
        return this.takeProfit;
    }

    /**
     * @param takeProfit the takeProfit to set
     */
    public void setTakeProfit(Double takeProfit) {
        this.takeProfit = takeProfit;
    }

    /**
     * @return the expirationDate
     */
    public Date getExpirationDate() {
        return this.expirationDate;
    }

    /**
     * @param expirationDate the expirationDate to set
     */
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

 // ------- aux methods ---------

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; a non-instance, including null, fails the instanceof
        // test, and a subclass instance passes it. After that the inherited fields are compared
        // through super.equals before any local field.
        if (this == o) {
            return true;
        }

        if (!(o instanceof CreatePendingRequestMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        // The cast is safe here only because of the instanceof check above.
        CreatePendingRequestMessage that = (CreatePendingRequestMessage) o;
        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }

        if (this.side != null ? !this.side.equals(that.side) : that.side != null) {
            return false;
        }

        if (this.type != null ? !this.type.equals(that.type) : that.type != null) {
            return false;
        }

        if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }

        // Double.equals compares bit patterns, so two NaN triggers count as equal, while 0.0 and
        // -0.0 do not.
        if (this.priceTrigger != null ? !this.priceTrigger.equals(that.priceTrigger) : that.priceTrigger != null) {
            return false;
        }

        if (this.amountRequested != null ? !this.amountRequested.equals(that.amountRequested) : that.amountRequested != null) {
            return false;
        }

        if (this.stopLoss != null ? !this.stopLoss.equals(that.stopLoss) : that.stopLoss != null) {
            return false;
        }

        if (this.takeProfit != null ? !this.takeProfit.equals(that.takeProfit) : that.takeProfit != null) {
            return false;
        }

        // Date.equals compares the millisecond instants, so two distinct Date objects for the same
        // moment are equal.
        if (this.expirationDate != null ? !this.expirationDate.equals(that.expirationDate) : that.expirationDate != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Applies result = 31 * result + fieldHash for each local field in declaration order, with
        // 0 for null, and lets int arithmetic wrap on overflow. For a superclass hash of 1, ticket
        // 5L and all other fields null, the first step gives 31 * 1 + 5 = 36, and each of the
        // eight null fields then multiplies by 31.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ticket != null) ? this.ticket.hashCode() : 0);
        result = prime * result + ((this.side != null) ? this.side.hashCode() : 0);
        result = prime * result + ((this.type != null) ? this.type.hashCode() : 0);
        result = prime * result + ((this.instrument != null) ? this.instrument.hashCode() : 0);
        result = prime * result + ((this.priceTrigger != null) ? this.priceTrigger.hashCode() : 0);
        result = prime * result + ((this.amountRequested != null) ? this.amountRequested.hashCode() : 0);
        result = prime * result + ((this.stopLoss != null) ? this.stopLoss.hashCode() : 0);
        result = prime * result + ((this.takeProfit != null) ? this.takeProfit.hashCode() : 0);
        result = prime * result + ((this.expirationDate != null) ? this.expirationDate.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // ticket is the first candidate field and is written without a leading comma; each later
        // field writes a comma before its name=value pair.
        sb.append("<CreatePendingRequestMessage(");

        if (this.ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }

        if (this.side != null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(this.side));
        }

        if (this.type != null) {
            sb.append(",");
            sb.append("type");
            sb.append("=");
            sb.append(objectToString(this.type));
        }

        if (this.instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }

        if (this.priceTrigger != null) {
            sb.append(",");
            sb.append("priceTrigger");
            sb.append("=");
            sb.append(objectToString(this.priceTrigger));
        }

        if (this.amountRequested != null) {
            sb.append(",");
            sb.append("amountRequested");
            sb.append("=");
            sb.append(objectToString(this.amountRequested));
        }

        if (this.stopLoss != null) {
            sb.append(",");
            sb.append("stopLoss");
            sb.append("=");
            sb.append(objectToString(this.stopLoss));
        }

        if (this.takeProfit != null) {
            sb.append(",");
            sb.append("takeProfit");
            sb.append("=");
            sb.append(objectToString(this.takeProfit));
        }

        if (this.expirationDate != null) {
            sb.append(",");
            sb.append("expirationDate");
            sb.append("=");
            sb.append(objectToString(this.expirationDate));
        }

        // Inherited fields are read through their getters and always follow the local fields, in
        // this fixed order.
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }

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

    @Override
    public String toString(int length) {
        // A limit of 3 or less gives an empty string; any other limit gives a result no longer
        // than the limit, ending in "..." when it had to be cut.
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<CreatePendingRequestMessage(";
        sb.append(str);
        // length becomes a running budget: each header, comma and name= prefix is subtracted by
        // its character count, and what remains is passed to objectToString for the next value.
        // For a limit of 100 the budget starts at 101, drops to 101 - 29 = 72 after the header and
        // to 72 - 7 = 65 before ticket.
        length -= str.length();

        if (this.ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // 7 is the length of "ticket="; each later constant is likewise the field name's
            // length plus one for the equals sign.
            length -= 7;
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.side != null) {
            sb.append(",");
            // Every field after ticket costs one more character for its comma; continuing the
            // trace, side gets 65 minus the ticket text, minus 1, minus 5.
            length--;
            sb.append("side");
            sb.append("=");
            length -= 5;
            str = objectToString(this.side, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.type != null) {
            sb.append(",");
            length--;
            sb.append("type");
            sb.append("=");
            length -= 5;
            str = objectToString(this.type, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.priceTrigger != null) {
            sb.append(",");
            length--;
            sb.append("priceTrigger");
            sb.append("=");
            length -= 13;
            str = objectToString(this.priceTrigger, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.amountRequested != null) {
            sb.append(",");
            length--;
            sb.append("amountRequested");
            sb.append("=");
            length -= 16;
            str = objectToString(this.amountRequested, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.stopLoss != null) {
            sb.append(",");
            length--;
            sb.append("stopLoss");
            sb.append("=");
            length -= 9;
            str = objectToString(this.stopLoss, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.takeProfit != null) {
            sb.append(",");
            length--;
            sb.append("takeProfit");
            sb.append("=");
            length -= 11;
            str = objectToString(this.takeProfit, length);
            sb.append(str);
            length -= str.length();
        }

        // expirationDate is the last local field; the inherited fields that follow use the same
        // pattern and the same budget.
        if (this.expirationDate != null) {
            sb.append(",");
            length--;
            sb.append("expirationDate");
            sb.append("=");
            length -= 15;
            str = objectToString(this.expirationDate, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(this.getNotes(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // Cuts the text to originalLength - 3 characters and appends "...", so the result is
        // exactly originalLength long. With a limit of 10 the output is "<Create...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
