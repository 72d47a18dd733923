/*
 * Response message for a delete action, carrying one Long ticket alongside the result, message and
 * routing fields inherited from TradingActionResponseMessage. equals and hashCode defer to the
 * superclass first and then include the ticket. Both toString forms print the ticket, then
 * responseResult and message, then the shared notes, mode, identifier, source, timestamp and
 * counter entries. The length-limited form tracks a character budget and trims the result to the
 * exact limit with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names DirectInvocationHandlerMonitorMarketDeleteResponceMessage as the handler
 * class. Because it is a class literal, a rename on one side only fails to compile.
 */
@DirectHandler(DirectInvocationHandlerMonitorMarketDeleteResponceMessage.class)
public class MonitorMarketDeleteResponceMessage extends TradingActionResponseMessage {
    /**
     * Fixed serialization version. Java serialization refuses streams whose recorded UID differs,
     * so changing it breaks loading of earlier serialized instances.
     */
    private static final long serialVersionUID = 111000002069739004L;

    /**
     * Null means no ticket was set; every method below treats that case explicitly.
     */
    private Long ticket;

    public MonitorMarketDeleteResponceMessage() {
    }

    /**
     * Runs the superclass copy constructor on the source, then shares the immutable Long ticket. A
     * null argument ends in a NullPointerException.
     */
    public MonitorMarketDeleteResponceMessage(MonitorMarketDeleteResponceMessage object) {
        super(object);
        this.ticket = object.ticket;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    /**
     * Accepts this class or a subclass, requires the superclass equals to agree, and compares
     * tickets null-safely, so null matches only null.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MonitorMarketDeleteResponceMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorMarketDeleteResponceMessage that = (MonitorMarketDeleteResponceMessage) o;
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;

        return true;
    }

    /**
     * Multiplies the superclass hash by 31 and adds the ticket hash, or 0 when the ticket is null.
     * For example, a superclass hash of 3 with ticket 7 gives 93 + 7 = 100.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket != null) ? ticket.hashCode() : 0);
        return result;
    }

    /**
     * Builds "<MonitorMarketDeleteResponceMessage(name=value,...)>" from the local ticket and the
     * inherited getters, leaving out null fields. Only the ticket entry lacks a leading comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MonitorMarketDeleteResponceMessage(");
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        // The response result and message come right after the ticket and before the common fields
        // shared with request messages.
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
        // Mode has no null check and is therefore always printed.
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
     * Same layout as toString(), but length holds a remaining character budget that is passed to
     * each objectToString call. Each entry charges its comma and label width, for example 15 for
     * "responseResult=" or 8 for "message=", and then the length of the value text actually
     * appended.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string rather than just an ellipsis.
        if (length <= 3) return "";
        // The budget is raised by one before the 36-character header is charged. A limit of 60
        // therefore leaves 61 - 36 = 25, and then 25 - 7 = 18 for the ticket value.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorMarketDeleteResponceMessage(";
        sb.append(str);
        length = length - str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.ticket, length);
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
        // The budget does not guarantee the limit, so text that is still too long is cut to
        // originalLength - 3 characters and given "...". For example, a limit of 40 with 52
        // characters built keeps 37 characters plus the ellipsis.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
