/*
 * Describes a request to place a pending order. It carries the ticket, side, pending type,
 * instrument, trigger price, requested amount, stop loss, take profit, platform and magic number,
 * each nullable, on top of the fields inherited from TradingActionMessage. The DirectHandler
 * annotation links the class to DirectInvocationHandlerCreatePendingRequestMessage. Messages are
 * built with the no-arg constructor plus setters, or duplicated by the copy constructor, and the
 * setters impose no order, no checks and no synchronization. equals and hashCode combine the
 * parent result with the ten fields in one shared order. The two toString forms print the non-null
 * fields first and the inherited ones after, the second within a character limit.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request message to create a pending order
 */
@DirectHandler(DirectInvocationHandlerCreatePendingRequestMessage.class)
public class CreatePendingRequestMessage extends TradingActionMessage {

    /**
     * Kept fixed so that serialized requests stay readable; changing it makes Java serialization
     * reject data that was written with the old value.
     */
    private static final long serialVersionUID = 110999998477030124L;
    /**
     * Order ticket
     */
    private Long ticket;
    /**
     * Order side
     */
    private Side side;
    /**
     * Type of a pending order
     */
    private PendingType type;
    /**
     * Instrument
     */
    private String instrument;
    /**
     * Price to trigger the pending order
     */
    private Double priceTrigger;
    /**
     * Amount requested
     */
    private Double amountRequested;
    /**
     * Stop loss
     */
    private Double stopLoss;
    /**
     * Take profit
     */
    private Double takeProfit;
    /**
     * Platform type
     */
    private PlatformType platform;
    /**
     * Magic number
     */
    private Integer magicNumber;

    /**
     * Leaves all ten fields null. Fields that are never set are left out of toString and compare
     * as null in equals.
     */
    public CreatePendingRequestMessage() {
    }

    /**
     * Passes the source to the parent constructor for inherited state, then assigns each of the
     * ten fields by reference, so both messages share the same values. String, Long, Double and
     * Integer are immutable. A null argument ends in NullPointerException, at the latest when its
     * fields are read.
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
        this.platform = object.platform;
        this.magicNumber = object.magicNumber;
    }

    /**
     * These accessors neither validate nor convert anything. Null is accepted everywhere and is
     * treated as absent by equals, hashCode and toString.
     */
    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    /**
     * Returns the PendingType held in the type field, not the kind of message.
     */
    public PendingType getType() {
        return type;
    }

    public void setType(PendingType type) {
        this.type = type;
    }

    public String getInstrument() {
        return instrument;
    }

    /**
     * Stored exactly as given, with no trimming or case change, so equals treats instruments
     * written differently as different.
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public Double getPriceTrigger() {
        return priceTrigger;
    }

    /**
     * The trigger price is stored unchecked; there is no check against side, type or the stop loss
     * and take profit values.
     */
    public void setPriceTrigger(Double priceTrigger) {
        this.priceTrigger = priceTrigger;
    }

    public Double getAmountRequested() {
        return amountRequested;
    }

    public void setAmountRequested(Double amountRequested) {
        this.amountRequested = amountRequested;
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

    public PlatformType getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformType platform) {
        this.platform = platform;
    }

    public Integer getMagicNumber() {
        return magicNumber;
    }

    /**
     * Held as a boxed Integer, so an unset value stays null rather than 0, and equals tells the
     * two apart.
     */
    public void setMagicNumber(Integer magicNumber) {
        this.magicNumber = magicNumber;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal without any field being compared.
        if (this == o)
            return true;
        // instanceof rejects null and unrelated types but admits subclasses, so equality can hold
        // from this side for a subclass instance with matching fields.
        if (!(o instanceof CreatePendingRequestMessage))
            return false;
        // Inherited fields are checked first through TradingActionMessage.equals, so a difference
        // in parent state alone makes the messages unequal.
        if (!super.equals(o))
            return false;

        CreatePendingRequestMessage that = (CreatePendingRequestMessage) o;

        // Each field uses a null-safe test: two nulls are equal, a single null is unequal, and
        // otherwise the value's own equals decides.
        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null)
            return false;
        if (this.side != null ? !this.side.equals(that.side) : that.side != null)
            return false;
        if (this.type != null ? !this.type.equals(that.type) : that.type != null)
            return false;
        if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ; this
        // applies to the four Double fields.
        if (this.priceTrigger != null ? !this.priceTrigger.equals(that.priceTrigger) : that.priceTrigger != null)
            return false;
        if (this.amountRequested != null ? !this.amountRequested.equals(that.amountRequested) : that.amountRequested != null)
            return false;
        if (this.stopLoss != null ? !this.stopLoss.equals(that.stopLoss) : that.stopLoss != null)
            return false;
        if (this.takeProfit != null ? !this.takeProfit.equals(that.takeProfit) : that.takeProfit != null)
            return false;
        if (this.platform != null ? !this.platform.equals(that.platform) : that.platform != null)
            return false;
        if (this.magicNumber != null ? !this.magicNumber.equals(that.magicNumber) : that.magicNumber != null)
            return false;

        // Reached only when the parent and all ten fields match.
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash and folds in each field with multiplier 31, with null as 0,
        // in the same order as equals, so equal messages hash alike. With every field null it is
        // the parent hash times 31 to the tenth power, wrapping on int overflow.
        int result = super.hashCode();
        result = prime * result + ((ticket != null) ? ticket.hashCode() : 0);
        result = prime * result + ((side != null) ? side.hashCode() : 0);
        result = prime * result + ((type != null) ? type.hashCode() : 0);
        result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
        result = prime * result + ((priceTrigger != null) ? priceTrigger.hashCode() : 0);
        result = prime * result + ((amountRequested != null) ? amountRequested.hashCode() : 0);
        result = prime * result + ((stopLoss != null) ? stopLoss.hashCode() : 0);
        result = prime * result + ((takeProfit != null) ? takeProfit.hashCode() : 0);
        result = prime * result + ((platform != null) ? platform.hashCode() : 0);
        result = prime * result + ((magicNumber != null) ? magicNumber.hashCode() : 0);
        return result;

    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds <CreatePendingRequestMessage(name=value,...)> from the non-null fields only, this
        // class's fields first and the inherited ones after.
        StringBuilder sb = new StringBuilder();
        sb.append("<CreatePendingRequestMessage(");
        // Only ticket is written without a leading comma, and each later entry adds one before its
        // name. When ticket is null, the list opens with a comma.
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
        if (this.platform != null) {
            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(this.platform));
        }
        if (this.magicNumber != null) {
            sb.append(",");
            sb.append("magicNumber");
            sb.append("=");
            sb.append(objectToString(this.magicNumber));
        }
        // The remaining entries come from inherited getters, in the same order as toString(int)
        // below.
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // mode has no null check and is written every time, even when getMode returns null.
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
        // The closing ")>" is always appended, whether or not any field was printed.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * String representation truncated to the given length, ending in "..." when cut
     */
    @Override
    public String toString(int length) {
        // The limit is saved here because length is reused as a shrinking budget in the steps
        // below.
        int originalLength = length;
        // A limit of 3 or less cannot hold more than the "..." marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit. It only sets what each objectToString call is
        // offered, and the final cut relies on originalLength instead.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<CreatePendingRequestMessage(";
        sb.append(str);
        // The header is 29 characters long, so a limit of 50 leaves 51 - 29 = 22, and after
        // "ticket=" below 15 remain.
        length -= str.length();
        if (this.ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // The deduction is the label plus "=", here 7. For later fields the comma is deducted
            // on its own line, and renaming a label means changing its number too.
            length -= 7;
            // objectToString is offered the remaining budget, and the length of the text it
            // actually returns is then charged.
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.side != null) {
            sb.append(",");
            length -= 1;
            sb.append("side");
            sb.append("=");
            length -= 5;
            str = objectToString(this.side, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.type != null) {
            sb.append(",");
            length -= 1;
            sb.append("type");
            sb.append("=");
            length -= 5;
            str = objectToString(this.type, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.instrument != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.priceTrigger != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceTrigger");
            sb.append("=");
            // "priceTrigger=" is 13 characters, which matches the deduction; each later block
            // follows the same label-plus-one rule.
            length -= 13;
            str = objectToString(this.priceTrigger, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.amountRequested != null) {
            sb.append(",");
            length -= 1;
            sb.append("amountRequested");
            sb.append("=");
            length -= 16;
            str = objectToString(this.amountRequested, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.stopLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("stopLoss");
            sb.append("=");
            length -= 9;
            str = objectToString(this.stopLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.takeProfit != null) {
            sb.append(",");
            length -= 1;
            sb.append("takeProfit");
            sb.append("=");
            length -= 11;
            str = objectToString(this.takeProfit, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.platform != null) {
            sb.append(",");
            length -= 1;
            sb.append("platform");
            sb.append("=");
            length -= 9;
            str = objectToString(this.platform, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.magicNumber != null) {
            sb.append(",");
            length -= 1;
            sb.append("magicNumber");
            sb.append("=");
            length -= 12;
            str = objectToString(this.magicNumber, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getNotes() != null) {
            sb.append(",");
            length -= 1;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(this.getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        // mode is appended unconditionally, matching toString().
        sb.append(",");
        length -= 1;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        str = objectToString(this.getMode(), length);
        sb.append(str);
        length -= str.length();
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // If the built text is longer than the limit, it is cut to limit - 3 characters and "..."
        // is added, so the result is exactly the limit long. A limit of 10 gives "<Create...".
        // Shorter text is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
