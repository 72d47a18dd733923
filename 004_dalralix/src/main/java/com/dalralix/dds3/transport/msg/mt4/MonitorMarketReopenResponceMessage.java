/*
 * Carries the outcome of a market-reopen monitoring action as a response message. It adds a
 * nullable Long ticket to the fields inherited from TradingActionResponseMessage, and the
 * DirectHandler annotation ties the class to the handler type named there. The copy constructor,
 * equals and hashCode each run the superclass step first and then fold in the ticket, so inherited
 * fields and the ticket decide equality together. Both toString forms print the ticket and then
 * the inherited fields, read through their getters, in one fixed order. The int form also tracks a
 * running character budget and cuts its output to the requested size.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorMarketReopenResponceMessage.class)
public class MonitorMarketReopenResponceMessage extends TradingActionResponseMessage {

    /**
     * Java serialization checks this value against the one recorded in a stream, so changing it
     * stops earlier serialized instances of this class from being read back.
     */
    private static final long serialVersionUID = 111000000992725610L;

    /**
     * Nullable: a null ticket is left out of both string forms and equals only another null
     * ticket.
     */
    private Long ticket;

    public MonitorMarketReopenResponceMessage() {
    }

    /**
     * Copies the ticket reference after the superclass copy step. Long is immutable, so neither
     * copy can alter the other's ticket through the shared reference.
     */
    public MonitorMarketReopenResponceMessage(MonitorMarketReopenResponceMessage object) {
        super(object);

        ticket = object.ticket;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so a subclass instance can compare
        // equal. A null argument also fails here.
        if (!(o instanceof MonitorMarketReopenResponceMessage)) return false;
        // Inherited fields are compared before the ticket, and any difference there ends the check
        // early.
        if (!super.equals(o)) return false;

        MonitorMarketReopenResponceMessage that = (MonitorMarketReopenResponceMessage) o;

        // Null-safe comparison: two null tickets match, but a null and a non-null ticket do not.
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Seeds the hash with the superclass hash and mixes in the ticket with 31. For example, a
        // super hash of 7 and a ticket of 5 give 31*7 + 5 = 222, because Long.hashCode(5) is 5; a
        // null ticket adds 0.
        int result = super.hashCode();
        result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("MonitorMarketReopenResponceMessage").append("(");
        // The ticket comes first and writes no comma of its own; every later field prepends one.
        if (ticket != null) {
            sb.append("ticket").append("=").append(objectToString(ticket));
        }
        if (getResponseResult() != null) {
            sb.append(",").append("responseResult").append("=").append(objectToString(getResponseResult()));
        }
        if (getMessage() != null) {
            sb.append(",").append("message").append("=").append(objectToString(getMessage()));
        }
        if (getNotes() != null) {
            sb.append(",").append("notes").append("=").append(objectToString(getNotes()));
        }
        // Mode is appended with no null check, unlike every other field.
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
     * Builds the same text as toString() within a budget of length characters. Each label and
     * value is deducted from a running count, and the count left at each step is handed to
     * objectToString so the value can size itself.
     */
    @Override
    public String toString(int length) {
        // The requested size is kept here because length is consumed as a running budget below.
        // Requests of 3 characters or fewer return an empty string, since the final cut keeps
        // originalLength - 3 characters before adding three dots.
        int originalLength = length;
        // Length is lower than 4 characters.
        // Dummy return
        if (length <= 3) return "";
        // Raises the budget by one before any deduction, so each count passed on below is one more
        // than the requested size minus what has already been appended.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorMarketReopenResponceMessage" + "(";
        sb.append(str);
        // The prefix is 36 characters long. With length 100, the budget goes 101 - 36 = 65, and
        // the ticket label then leaves 58 for the ticket value.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket").append("=");
            // 7 is the length of "ticket=". Each later constant is likewise its label plus the
            // equals sign, and the comma is counted separately.
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult").append("=");
            length -= 15;
            // The value gets whatever budget remains, and its actual length, not the budget, is
            // then deducted.
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getMessage() != null) {
            sb.append(",");
            length--;
            sb.append("message").append("=");
            length -= 8;
            str = objectToString(getMessage(), length);
            sb.append(str);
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
        // Always taken, so mode is written in every case, as in toString().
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
            // Leaves room for three dots so that the result is exactly originalLength characters.
            // For example, with 20 requested, 17 are kept and "..." makes 20. Output that already
            // fits is returned whole.
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
