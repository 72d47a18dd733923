/*
 * Holds the reply to a market-open request. It adds one ticket number to the result, message and
 * other fields inherited from TradingActionResponseMessage. It is a mutable bean, built with the
 * no-arg constructor and setters or copied with the copy constructor. equals and hashCode delegate
 * to the superclass and then include ticket. toString(int) produces the same text as toString()
 * within a character budget and cuts the result with "..." when it is too long.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The class literal in the annotation must resolve to
 * DirectInvocationHandlerMonitorMarketOpenResponceMessage for this type to compile.
 */
@DirectHandler(DirectInvocationHandlerMonitorMarketOpenResponceMessage.class)
public class MonitorMarketOpenResponceMessage extends TradingActionResponseMessage {
    /**
     * This is the fixed serialization version id. Changing it breaks deserialization of streams
     * written with the old value.
     */
    private static final long serialVersionUID = 110999998134901693L;

    /**
     * Ticket is a boxed Long, so null means unset and is handled explicitly wherever ticket is
     * compared, hashed or printed.
     */
    private Long ticket;

    public MonitorMarketOpenResponceMessage() {
    }

    /**
     * super(object) copies inherited state before ticket is assigned. A null argument fails with
     * NullPointerException at the latest when object.ticket is read.
     */
    public MonitorMarketOpenResponceMessage(MonitorMarketOpenResponceMessage object) {
        super(object);
        this.ticket = object.ticket;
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
        // The instanceof test lets subclass instances through and rejects null. Inherited fields
        // are compared next, before ticket.
        if (!(o instanceof MonitorMarketOpenResponceMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorMarketOpenResponceMessage that = (MonitorMarketOpenResponceMessage) o;

        // Long.equals compares values, and two null tickets count as equal.
        return ticket != null ? ticket.equals(that.ticket) : that.ticket == null;

    }

    @Override
    public int hashCode() {
        // The hash combines the super hash with ticket, using 31 and 0 for null. For example,
        // super hash 5 and ticket 0L give 31*5 + 0 = 155.
        int result = super.hashCode();
        result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Ticket comes first with no leading comma. Inherited fields then follow, each with a
        // leading comma and only when non-null.
        sb.append("<MonitorMarketOpenResponceMessage(");
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }
        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getMessage() != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(getMessage()));
        }
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        // Mode is appended unconditionally, so every output contains "mode=" even when other
        // fields are absent.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(getMode()));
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
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // For lengths of 3 or less the result is empty, since "..." already takes three
        // characters. Longer requests return at most length characters.
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // Length serves as a running budget from here on and is passed to each objectToString
        // call. The 34-character header is subtracted next, so a request of 40 leaves 7 after this
        // step.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorMarketOpenResponceMessage(";
        sb.append(str);
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // This covers the seven characters of "ticket=". Each later field also subtracts one
            // for its comma.
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getMessage() != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(getMessage(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        str = objectToString(getMode(), length);
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The built text may overrun the budget, so it is cut here. With originalLength 50 and 120
        // built characters, the first 47 are kept and "..." is added, giving 50.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
