/*
 * Returns the result of a pending-activation monitoring action as a response message carrying a
 * nullable Long ticket on top of the fields inherited from TradingActionResponseMessage. The
 * DirectHandler annotation ties it to the handler class it names. The copy constructor, equals and
 * hashCode each defer to the superclass before handling the ticket. The two toString forms emit
 * the ticket followed by the inherited response and routing fields in a fixed order. The int form
 * deducts every appended piece from a running budget and shortens the result with three dots when
 * it overruns.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorPendingActivateResponseMessage.class)
public class MonitorPendingActivateResponseMessage extends TradingActionResponseMessage {

    /**
     * Java serialization matches this value against the stream's copy, so changing it prevents
     * previously serialized instances of this class from being deserialized.
     */
    private static final long serialVersionUID = 110999998910289615L;

    /**
     * Nullable: when null, the ticket is skipped in both string forms and is equal only to another
     * null ticket.
     */
    private Long ticket;

    public MonitorPendingActivateResponseMessage() {
    }

    /**
     * The superclass copies its own state first, then the ticket reference is shared. Since Long
     * is immutable, the copies stay independent.
     */
    public MonitorPendingActivateResponseMessage(MonitorPendingActivateResponseMessage object) {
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
        // instanceof admits subclass instances and returns false for null.
        if (!(o instanceof MonitorPendingActivateResponseMessage)) return false;
        // Any inherited mismatch returns false before the ticket is examined.
        if (!super.equals(o)) return false;

        MonitorPendingActivateResponseMessage that = (MonitorPendingActivateResponseMessage) o;

        // Two null tickets are equal, and a null never equals a non-null ticket.
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Adds the ticket to 31 times the superclass hash, using 0 for null. For example, super 3
        // and ticket 10 give 31*3 + 10 = 103.
        result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("MonitorPendingActivateResponseMessage").append("(");
        // The ticket leads and has no comma; each following field writes a comma first.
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
        // Written without a null check, so mode always appears.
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
     * Gives toString() text bounded by length characters. Labels, commas and values are subtracted
     * from a running budget, and each value is rendered by objectToString with the budget then
     * remaining.
     */
    @Override
    public String toString(int length) {
        // Keeps the requested size for the final cut while length is spent as a budget. Any size
        // of 3 or less returns an empty string, since the cut keeps originalLength - 3 characters.
        int originalLength = length;
        // Length is lower than 4 characters.
        // Dummy return
        if (length <= 3) return "";
        // Adds one before deductions begin, so the counts passed to objectToString are one higher
        // than the requested size minus the text written so far.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorPendingActivateResponseMessage" + "(";
        sb.append(str);
        // The prefix is 39 characters long. With length 100, the budget becomes 101 - 39 = 62,
        // then 55 once "ticket=" is deducted.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket").append("=");
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult").append("=");
            // 15 is "responseResult=". Every label constant equals its label length plus one for
            // the equals sign.
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            // The real length of the value is deducted, so unused budget carries over to later
            // fields.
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
        // Always entered, so mode is written even when null, matching toString().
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
        // The closing ")>" is always appended before the size check, so it is lost whenever
        // truncation happens.
        sb.append(")").append(">");
        length -= 2;
        // Result String is longer than required. Cutting
        // unnecessary
        // tail and replacing it with "...".
        if (sb.length() > originalLength) {
            // Trims to three less than the requested size and appends "...", for a result of
            // exactly originalLength characters. For example, 30 requested keeps 27 plus 3 dots.
            // Output within the limit is returned unchanged.
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
