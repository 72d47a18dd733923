/*
 * Carries the outcome of a close action as a serializable message: a ticket plus the executed
 * price and amount, on top of the response fields inherited from TradingActionResponseMessage.
 * Instances are either built empty and filled through setters, or cloned with the copy
 * constructor. equals and hashCode first defer to the superclass and then add the three local
 * fields, so two messages match only when both the inherited state and these values agree. Both
 * toString forms list the local fields first and then the inherited ones. The second form caps the
 * text at a length given by the caller.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names DirectInvocationHandlerMonitorMarketCloseResponseMessage as the handler
 * class for this message. Because it is a class literal, the compiler rejects a rename that leaves
 * the two out of step.
 */
@DirectHandler(DirectInvocationHandlerMonitorMarketCloseResponseMessage.class)
public class MonitorMarketCloseResponseMessage extends TradingActionResponseMessage {
    /**
     * Fixed serialization version. Java serialization rejects a stream whose recorded UID differs,
     * so change it only when previously serialized forms should stop loading.
     */
    private static final long serialVersionUID = 111000000598016669L;

    /**
     * Boxed types let each value be absent. equals, hashCode and both toString methods treat null
     * as "not set".
     */
    private Long ticket;
    private Double priceExecuted;
    private Double amountExecuted;

    /**
     * Leaves all three local fields null; callers fill them through the setters.
     */
    public MonitorMarketCloseResponseMessage() {
    }

    /**
     * The source goes to the superclass copy constructor first for the inherited part, then the
     * three references are copied. Sharing them is harmless because Long and Double are immutable.
     * A null argument ends in a NullPointerException, at the latest when object.ticket is read.
     */
    public MonitorMarketCloseResponseMessage(MonitorMarketCloseResponseMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.priceExecuted = object.priceExecuted;
        this.amountExecuted = object.amountExecuted;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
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

    /**
     * Accepts this class or any subclass and requires the superclass equals to agree. It then
     * compares the three fields null-safely: two nulls match, but null against a value does not.
     * Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MonitorMarketCloseResponseMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorMarketCloseResponseMessage that = (MonitorMarketCloseResponseMessage) o;
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        if (priceExecuted != null ? !priceExecuted.equals(that.priceExecuted) : that.priceExecuted != null)
            return false;
        if (amountExecuted != null ? !amountExecuted.equals(that.amountExecuted) : that.amountExecuted != null)
            return false;

        return true;
    }

    /**
     * Folds the superclass hash together with each field using the multiply-by-31 scheme, where a
     * null field adds 0, so messages that are equal hash alike. For example, with all three fields
     * null and a superclass hash of 2, the result is ((2*31)*31)*31 = 59582. Larger values wrap
     * around in int arithmetic.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket != null) ? ticket.hashCode() : 0);
        result = prime * result + ((priceExecuted != null) ? priceExecuted.hashCode() : 0);
        result = prime * result + ((amountExecuted != null) ? amountExecuted.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<MonitorMarketCloseResponseMessage(name=value,...)>", leaving out null fields, and
     * passes each value through the inherited objectToString. The ticket entry has no leading
     * comma; every later entry has one.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MonitorMarketCloseResponseMessage(");
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if (priceExecuted != null) {
            sb.append(",");
            sb.append("priceExecuted");
            sb.append("=");
            sb.append(objectToString(this.priceExecuted));
        }
        if (amountExecuted != null) {
            sb.append(",");
            sb.append("amountExecuted");
            sb.append("=");
            sb.append(objectToString(this.amountExecuted));
        }
        // The inherited response and routing fields follow the local ones and are read through
        // their getters, because they are stored in the superclass.
        if (this.getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.getResponseResult()));
        }
        if (this.getMessage() != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.getMessage()));
        }
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // Mode is written without a null check, so it appears in every rendering.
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
     * Uses the same layout as toString(), but keeps a running budget in length and passes what is
     * left of it to each objectToString call, so long values can be shortened. Each entry charges
     * its label width, for example 14 for "priceExecuted=", plus 1 for the comma, and then the
     * length of the value text actually appended.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string instead of a bare ellipsis.
        if (length <= 3) return "";
        // The budget is raised by one before the 35-character header is charged. For a limit of
        // 60, the budget becomes 61 - 35 = 26, and then 26 - 7 = 19 is offered to the ticket
        // value.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorMarketCloseResponseMessage(";
        sb.append(str);
        length = length - str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // 7 is the width of "ticket="; no comma is charged because the ticket entry comes
            // first.
            length = length - 7;
            str = objectToString(this.ticket, length);
            sb.append(str);
            length = length - str.length();
        }
        if (priceExecuted != null) {
            sb.append(",");
            length--;
            sb.append("priceExecuted");
            sb.append("=");
            length = length - 14;
            str = objectToString(this.priceExecuted, length);
            sb.append(str);
            length = length - str.length();
        }
        if (amountExecuted != null) {
            sb.append(",");
            length--;
            sb.append("amountExecuted");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.amountExecuted, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getResponseResult(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getMessage() != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.getMessage(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length = length - 6;
            str = objectToString(this.getNotes(), length);
            sb.append(str);
            length = length - str.length();
        }
        // Mode is charged unconditionally: 1 for the comma and 5 for "mode=".
        sb.append(",");
        length--;
        sb.append("mode");
        sb.append("=");
        length = length - 5;
        str = objectToString(this.getMode(), length);
        sb.append(str);
        length = length - str.length();
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The budget only guides the per-value calls, so the built text can still exceed the
        // limit. In that case it is cut to originalLength - 3 characters and "..." is appended,
        // which gives exactly originalLength characters. With a limit of 60 and 75 characters
        // built, the first 57 are kept, followed by "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
