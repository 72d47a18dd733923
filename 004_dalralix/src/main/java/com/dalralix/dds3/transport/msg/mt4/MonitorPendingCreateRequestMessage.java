/*
 * Gathers eight values on top of the TradingActionMessage fields: a Side, a PendingType, an
 * instrument string, four Double amounts and a Long expiration. Each value is set independently
 * through its setter or copied by the copy constructor, so any subset may be null. equals,
 * hashCode and toString each start from the superclass result and then visit the fields in
 * declaration order. Null fields are skipped in toString and match only another null in equals.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerMonitorPendingCreateRequestMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerMonitorPendingCreateRequestMessage.class)
public class MonitorPendingCreateRequestMessage extends TradingActionMessage {

    private static final long serialVersionUID = 110000001739139031L;

    /**
     * Side and PendingType are compared with equals and hashed with hashCode like the other
     * fields. Nothing here checks how they combine with the prices.
     */
    private Side side;
    private PendingType type;
    private String instrument;
    /**
     * Boxed Doubles, so each price-like value is either null or a number. The class applies no
     * range, sign or ordering check among price, stopLoss and takeProfit.
     */
    private Double price;
    private Double amount;
    private Double stopLoss;
    private Double takeProfit;
    /**
     * Stored as given, with no unit conversion here. Null means the value was not set.
     */
    private Long expiration;

    public MonitorPendingCreateRequestMessage() {
    }

    public MonitorPendingCreateRequestMessage(MonitorPendingCreateRequestMessage object) {
        // Copies every field reference after the TradingActionMessage copy. A setter called on
        // either object afterwards does not affect the other.
        super(object);
        this.side = object.side;
        this.type = object.type;
        this.instrument = object.instrument;
        this.price = object.price;
        this.amount = object.amount;
        this.stopLoss = object.stopLoss;
        this.takeProfit = object.takeProfit;
        this.expiration = object.expiration;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public PendingType getType() {
        return type;
    }

    public void setType(PendingType type) {
        this.type = type;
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

    public Long getExpiration() {
        return expiration;
    }

    public void setExpiration(Long expiration) {
        this.expiration = expiration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MonitorPendingCreateRequestMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorPendingCreateRequestMessage that = (MonitorPendingCreateRequestMessage) o;

        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal,
        // unlike the == operator.
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) return false;
        if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) return false;
        if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // There are eight 31-fold steps, so a change in side alone shifts the hash by its hash
        // difference times 31 to the seventh power, and int overflow wraps silently.
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        // Double.hashCode folds the 64-bit pattern into an int, which keeps it consistent with the
        // bit-pattern equals above.
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
        result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
        result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MonitorPendingCreateRequestMessage(");
        if (side != null) {
            // Only side is written without a leading comma. When side is null, the text opens with
            // "(,", followed by whichever field is set next.
            sb.append("side"); sb.append("="); sb.append(objectToString(side));
        }
        if (type != null) {
            sb.append(","); sb.append("type"); sb.append("="); sb.append(objectToString(type));
        }
        if (instrument != null) {
            sb.append(","); sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (price != null) {
            sb.append(","); sb.append("price"); sb.append("="); sb.append(objectToString(price));
        }
        if (amount != null) {
            sb.append(","); sb.append("amount"); sb.append("="); sb.append(objectToString(amount));
        }
        if (stopLoss != null) {
            sb.append(","); sb.append("stopLoss"); sb.append("="); sb.append(objectToString(stopLoss));
        }
        if (takeProfit != null) {
            sb.append(","); sb.append("takeProfit"); sb.append("="); sb.append(objectToString(takeProfit));
        }
        if (expiration != null) {
            // expiration is printed exactly as the superclass helper renders a Long, with no date
            // formatting applied here.
            sb.append(","); sb.append("expiration"); sb.append("="); sb.append(objectToString(expiration));
        }
        // The super part is always appended, so a message with all eight fields null prints
        // "<MonitorPendingCreateRequestMessage(,super=...)>".
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
