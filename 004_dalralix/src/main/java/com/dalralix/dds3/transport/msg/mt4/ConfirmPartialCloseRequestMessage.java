/*
 * Holds the figures reported when a partial close of an order is confirmed: the original and new
 * ticket, profit/loss, its price, swap and commission. Each is a nullable boxed value, layered
 * over the fields inherited from TradingActionMessage, and the DirectHandler annotation ties the
 * class to DirectInvocationHandlerConfirmPartialCloseRequestMessage. Instances are filled through
 * the no-arg constructor and setters, or cloned field by field with the copy constructor; no order
 * of calls is required and nothing is synchronized. equals and hashCode fold the parent result
 * together with the same six fields in the same order. Two toString forms print the non-null
 * fields and then the inherited ones, the second within a character limit.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request message confirming the creation of a partial close order
 */
@DirectHandler(DirectInvocationHandlerConfirmPartialCloseRequestMessage.class)
public class ConfirmPartialCloseRequestMessage extends TradingActionMessage {

    /**
     * Kept fixed so that serialized instances stay readable; changing it makes Java serialization
     * reject streams that were written with the old value.
     */
    private static final long serialVersionUID = 110999998930019848L;
    /**
     * Reference for the partially closed order
     */
    private Long ticket;
    /**
     * Reference for the new ticket
     */
    private Long newTicket;
    /**
     * Profit loss on the partial close order
     */
    private Double profitLoss;
    /**
     * Profit loss price
     */
    private Double profitLossPrice;
    /**
     * Swap
     */
    private Double swap;
    /**
     * Commission
     */
    private Double commission;

    /**
     * Leaves all six fields null, and each is then set one by one. A field that is never set is
     * skipped by toString and compared as null by equals.
     */
    public ConfirmPartialCloseRequestMessage() {
    }

    /**
     * Hands the source to the parent constructor for inherited state, then copies the six
     * references. Long and Double are immutable, so sharing them does not tie the two messages
     * together. A null argument ends in NullPointerException, at the latest when its fields are
     * read.
     */
    public ConfirmPartialCloseRequestMessage(ConfirmPartialCloseRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.newTicket = object.newTicket;
        this.profitLoss = object.profitLoss;
        this.profitLossPrice = object.profitLossPrice;
        this.swap = object.swap;
        this.commission = object.commission;

    }

    /**
     * Each accessor stores or returns the boxed value as is. Null is accepted everywhere and means
     * absent to equals, hashCode and toString.
     */
    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Long getNewTicket() {
        return newTicket;
    }

    public void setNewTicket(Long newTicket) {
        this.newTicket = newTicket;
    }

    public Double getProfitLoss() {
        return profitLoss;
    }

    public void setProfitLoss(Double profitLoss) {
        this.profitLoss = profitLoss;
    }

    public Double getProfitLossPrice() {
        return profitLossPrice;
    }

    public void setProfitLossPrice(Double profitLossPrice) {
        this.profitLossPrice = profitLossPrice;
    }

    public Double getSwap() {
        return swap;
    }

    public void setSwap(Double swap) {
        this.swap = swap;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal without any field being compared.
        if (this == o)
            return true;
        // instanceof rejects null and other message types but admits subclasses, so from this side
        // a subclass instance with matching fields compares equal.
        if (!(o instanceof ConfirmPartialCloseRequestMessage))
            return false;
        // Inherited fields are compared first through TradingActionMessage.equals, so two messages
        // that differ only in parent state are unequal.
        if (!super.equals(o))
            return false;

        ConfirmPartialCloseRequestMessage that = (ConfirmPartialCloseRequestMessage) o;

        // Every field uses the same null-safe test: both null counts as equal and one null as
        // unequal; otherwise the value's own equals decides.
        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null)
            return false;
        if (this.newTicket != null ? !this.newTicket.equals(that.newTicket) : that.newTicket != null)
            return false;
        // Double.equals compares bit patterns, so unlike == it treats NaN as equal to NaN and 0.0
        // as different from -0.0; the same holds for the three Double fields below.
        if (this.profitLoss != null ? !this.profitLoss.equals(that.profitLoss) : that.profitLoss != null)
            return false;
        if (this.profitLossPrice != null ? !this.profitLossPrice.equals(that.profitLossPrice) : that.profitLossPrice != null)
            return false;
        if (this.swap != null ? !this.swap.equals(that.swap) : that.swap != null)
            return false;
        if (this.commission != null ? !this.commission.equals(that.commission) : that.commission != null)
            return false;

        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash and folds in each field with multiplier 31, with null
        // contributing 0, in the order equals checks them, so equal messages hash alike. With all
        // six fields null the result is the parent hash times 31 to the sixth power, wrapping on
        // int overflow.
        int result = super.hashCode();
        result = prime * result + ((ticket != null) ? ticket.hashCode() : 0);
        result = prime * result + ((newTicket != null) ? newTicket.hashCode() : 0);
        result = prime * result + ((profitLoss != null) ? profitLoss.hashCode() : 0);
        result = prime * result + ((profitLossPrice != null) ? profitLossPrice.hashCode() : 0);
        result = prime * result + ((swap != null) ? swap.hashCode() : 0);
        result = prime * result + ((commission != null) ? commission.hashCode() : 0);
        return result;

    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds <ConfirmPartialCloseRequestMessage(name=value,...)> from the non-null fields
        // only, with this class's fields ahead of the inherited ones.
        StringBuilder sb = new StringBuilder();
        sb.append("<ConfirmPartialCloseRequestMessage(");
        // ticket is the only entry written without a leading comma, and every later entry puts one
        // before its name. When ticket is null, the list therefore opens with a comma.
        if (this.ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if (this.newTicket != null) {
            sb.append(",");
            sb.append("newTicket");
            sb.append("=");
            sb.append(objectToString(this.newTicket));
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
        if (this.commission != null) {
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(this.commission));
        }
        // From here on the values come from inherited getters, in the same order that
        // toString(int) uses.
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // mode has no null check, so it appears in every output even when getMode returns null.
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
     * String representation truncated to the given length, ending in "..." when cut
     */
    @Override
    public String toString(int length) {
        // The requested limit is kept aside because length becomes a running budget that the steps
        // below use up.
        int originalLength = length;
        // A limit of 3 or less leaves no room beyond the "..." marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit. It only sizes what each objectToString call is
        // offered, while the final cut uses originalLength.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<ConfirmPartialCloseRequestMessage(";
        sb.append(str);
        // The header is 35 characters long, so a limit of 100 leaves a budget of 101 - 35 = 66.
        length -= str.length();
        if (this.ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // Each deduction is the label plus "=", here 7 for "ticket=", and later commas are
            // taken off separately. Renaming a label means changing its constant too.
            length -= 7;
            // objectToString is offered whatever budget remains, and the length of the text it
            // actually returns is then charged.
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.newTicket != null) {
            sb.append(",");
            length -= 1;
            sb.append("newTicket");
            sb.append("=");
            length -= 10;
            str = objectToString(this.newTicket, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.profitLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("profitLoss");
            sb.append("=");
            length -= 11;
            str = objectToString(this.profitLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.profitLossPrice != null) {
            sb.append(",");
            length -= 1;
            sb.append("profitLossPrice");
            sb.append("=");
            length -= 16;
            str = objectToString(this.profitLossPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.swap != null) {
            sb.append(",");
            length -= 1;
            sb.append("swap");
            sb.append("=");
            length -= 5;
            str = objectToString(this.swap, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.commission != null) {
            sb.append(",");
            length -= 1;
            sb.append("commission");
            sb.append("=");
            length -= 11;
            str = objectToString(this.commission, length);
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
        // As in toString(), mode is appended unconditionally.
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
        // is added, so the result is exactly the limit long. A limit of 10 gives "<Confir...".
        // Text that fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
