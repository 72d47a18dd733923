/*
 * Holds a pending-open request: a ticket and a requested price, on top of the state inherited from
 * TradingActionMessage. It is filled through setters or duplicated by the copy constructor, which
 * lets the superclass copy its part first. equals and hashCode combine the superclass result with
 * both own fields null-safely, so they stay consistent. toString lists every non-null own and
 * inherited field, and toString(int) builds the same text under a character budget, cutting it
 * with "..." when it runs over.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value = DirectInvocationHandlerExecutePendingOpenRequestMessage.class)
public class ExecutePendingOpenRequestMessage extends TradingActionMessage {
    private static final long serialVersionUID = 111000000945198187L;

    /**
     * Both fields are boxed so that null can mean unset: the renderings skip a null field, and
     * equals treats two nulls as equal.
     */
    private Long         ticket;
    private Double       priceRequested;

    public ExecutePendingOpenRequestMessage() {
    }

    /**
     * super(object) copies the inherited state first, then ticket and priceRequested are assigned.
     * Both are immutable boxed values, so the copy can be changed through setters without
     * affecting the source. A null argument throws NullPointerException, at the latest on reading
     * object.ticket.
     */
    public ExecutePendingOpenRequestMessage(ExecutePendingOpenRequestMessage object) {
        super(object);
        ticket = object.ticket;
        priceRequested = object.priceRequested;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getPriceRequested() {
        return priceRequested;
    }

    public void setPriceRequested(Double priceRequested) {
        this.priceRequested = priceRequested;
    }

    /**
     * The checks run as a same-reference shortcut, a type test (false for null), the superclass
     * comparison, and then the two own fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExecutePendingOpenRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ExecutePendingOpenRequestMessage that = (ExecutePendingOpenRequestMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN matches NaN but 0.0 and -0.0 do not.
        if (priceRequested != null ? !priceRequested.equals(that.priceRequested) : that.priceRequested != null) {
            return false;
        }

        return true;
    }

    /**
     * The result is (31 * super.hashCode() + the ticket hash) * 31 + the price hash, with null
     * fields adding 0. With both fields null it comes to super.hashCode() * 961, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        result = prime * result + (priceRequested != null ? priceRequested.hashCode() : 0);

        return result;
    }

    /**
     * Writes "<ExecutePendingOpenRequestMessage(", then name=value for each non-null field, own
     * fields first and then inherited ones, and ends with ")>". Values are rendered by
     * objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("ExecutePendingOpenRequestMessage");
        sb.append("(");

        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }
        if (priceRequested != null) {
            sb.append(",");
            sb.append("priceRequested");
            sb.append("=");
            sb.append(objectToString(priceRequested));
        }
        // Inherited fields are read through the superclass getters, in the same fixed order used
        // by toString(int).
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
     * Produces at most length characters. Each value gets the budget that remains after everything
     * written before it, and the text is clipped with "..." if it still overflows.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // Limits of 3 or less return an empty string, which keeps originalLength - 3 positive for
        // the setLength call at the end.
        if (length <= 3) {
            return "";
        }
        // The budget runs one above the limit. It only steers the limits passed to objectToString,
        // since the final check uses originalLength.
        length += 1;

        final StringBuilder sb = new StringBuilder();
        String str = "<ExecutePendingOpenRequestMessage(";
        sb.append(str);
        // The header is 34 characters. From a length of 100 the budget is 101 and then 67, and
        // after "ticket=" the ticket value gets 60.
        length -= str.length();

        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (priceRequested != null) {
            sb.append(",");
            length -= 1;
            sb.append("priceRequested");
            sb.append("=");
            // The 14 letters of priceRequested plus "=" make 15. Each such constant must match its
            // field name for the budget to stay accurate.
            length -= 15;
            str = objectToString(priceRequested, length);
            sb.append(str);
            // Charging the real rendered length lets a short value leave room for the later
            // fields.
            length -= str.length();
        }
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
        // Clips the text to originalLength - 3 characters and appends "...". For a length of 10
        // the result is "<Execut...", exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
