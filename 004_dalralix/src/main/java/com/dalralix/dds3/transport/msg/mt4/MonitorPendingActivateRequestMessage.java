/*
 * Models a request to activate a pending item identified by a ticket at a given price. It adds a
 * nullable Long ticket and a nullable Double price to the fields inherited from
 * TradingActionMessage, and the DirectHandler annotation names the handler class bound to it. The
 * copy constructor, equals and hashCode apply the superclass step first and then the two local
 * fields, ticket before price. The two toString forms list ticket, price and then the inherited
 * fields through their getters. The int form keeps a running character budget and truncates its
 * output with three dots.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorPendingActivateRequestMessage.class)
public class MonitorPendingActivateRequestMessage extends TradingActionMessage {

    /**
     * Java serialization compares this value with the one stored in a stream, so altering it makes
     * previously written instances of this class unreadable.
     */
    private static final long serialVersionUID = 111000000399186703L;

    private Long ticket;
    /**
     * Nullable: a null price is omitted from both string forms and equals only a null price.
     */
    private Double price;

    public MonitorPendingActivateRequestMessage() {
    }

    /**
     * Copies both references after the superclass copy step. Long and Double are immutable, so the
     * copies cannot change each other's values through them.
     */
    public MonitorPendingActivateRequestMessage(MonitorPendingActivateRequestMessage object) {
        super(object);

        ticket = object.ticket;
        price = object.price;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances compare equal, and it rejects null.
        if (!(o instanceof MonitorPendingActivateRequestMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorPendingActivateRequestMessage that = (MonitorPendingActivateRequestMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        // Double.equals compares bit patterns, so NaN equals NaN here, while 0.0 and -0.0 are
        // unequal.
        if (price != null ? !price.equals(that.price) : that.price != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Folds the ticket and then the price into the superclass hash with multiplier 31, with 0
        // for each null. For example, super 7, ticket 5 and price hash h give (31*7 + 5)*31 + h =
        // 6882 + h.
        int result = super.hashCode();
        result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());
        result = prime * result + ((price == null) ? 0 : price.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("MonitorPendingActivateRequestMessage").append("(");
        // The ticket is written without a leading comma; price and every later field add their
        // own.
        if (ticket != null) {
            sb.append("ticket").append("=").append(objectToString(ticket));
        }
        if (price != null) {
            sb.append(",").append("price").append("=").append(objectToString(price));
        }
        if (getNotes() != null) {
            sb.append(",").append("notes").append("=").append(objectToString(getNotes()));
        }
        // Mode has no null check and is written every time.
        sb.append(",").append("mode").append("=").append(objectToString(getMode()));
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
        sb.append(")").append(">");
        return sb.toString();
    }

    /**
     * Produces toString() text sized to at most length characters. It subtracts each label, comma
     * and value from a running budget, and passes what is left to objectToString for each value.
     */
    @Override
    public String toString(int length) {
        // Saved for the final cut, since length itself is spent as a budget below. Sizes of 3 or
        // less give an empty string, because the cut keeps originalLength - 3 characters.
        int originalLength = length;
        // Length is lower than 4 characters.
        // Dummy return
        if (length <= 3) return "";
        // Adds one to the budget before any deduction, so every remaining count passed along is
        // one above the requested size minus the text already appended.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorPendingActivateRequestMessage" + "(";
        sb.append(str);
        // The prefix is 38 characters long. With length 100 the budget is 101 - 38 = 63, and after
        // "ticket=" it is 56 for the ticket value.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket").append("=");
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price").append("=");
            // 6 covers "price=". The comma was taken off just above.
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            // The actual length of the value is deducted, so a short value leaves more budget for
            // the fields after it.
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes").append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        // Always true, so mode is included even when null, as in toString().
        if (true) {
            sb.append(",");
            length--;
            sb.append("mode").append("=");
            length -= 5;
            str = objectToString(getMode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")").append(">");
        length -= 2;
        // Result String is longer than required. Cutting
        // unnecessary
        // tail and replacing it with "...".
        if (sb.length() > originalLength) {
            // Cuts to three short of the requested size and appends "...", giving exactly
            // originalLength characters. For example, 25 requested gives 22 kept plus 3 dots.
            // Shorter output is returned untouched.
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
