/*
 * Request message that identifies its target by a single Long ticket, added to the action fields
 * inherited from TradingActionMessage. equals and hashCode extend the superclass versions with the
 * ticket. Both toString forms print the ticket first, then the inherited notes, mode, identifiers,
 * source, timestamp and counter. It carries no response result or message text, so neither appears
 * in its renderings.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names DirectInvocationHandlerMonitorMarketDeleteRequestMessage as the handler
 * class for this message. Because it is a class literal, renaming either class without the other
 * fails to compile.
 */
@DirectHandler(DirectInvocationHandlerMonitorMarketDeleteRequestMessage.class)
public class MonitorMarketDeleteRequestMessage extends TradingActionMessage {
    /**
     * Fixed serialization version. A stream recorded with a different UID is rejected on
     * deserialization, so change it only when old serialized forms should no longer load.
     */
    private static final long serialVersionUID = 110999999152582706L;

    /**
     * Null means no ticket was set; equals, hashCode and both toString forms handle that case.
     */
    private Long ticket;

    public MonitorMarketDeleteRequestMessage() {
    }

    public Long getTicket() {
        return ticket;
    }

    /**
     * Hands the source to the superclass copy constructor for the inherited part, then shares the
     * immutable Long ticket. A null argument ends in a NullPointerException.
     */
    public MonitorMarketDeleteRequestMessage(MonitorMarketDeleteRequestMessage object) {
        super(object);
        this.ticket = object.ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    /**
     * Subclass instances can match, the superclass equals must agree, and the ticket is compared
     * null-safely, so two null tickets count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MonitorMarketDeleteRequestMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorMarketDeleteRequestMessage that = (MonitorMarketDeleteRequestMessage) o;
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;

        return true;
    }

    /**
     * Extends the superclass hash with the ticket, where null adds 0. For example, with a
     * superclass hash of 5, a null ticket gives 155, and a ticket of 10 gives 155 + 10 = 165,
     * since Long.hashCode of a small non-negative value is the value itself.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket != null) ? ticket.hashCode() : 0);
        return result;
    }

    /**
     * Produces "<MonitorMarketDeleteRequestMessage(ticket=...,notes=...,mode=...,...)>", leaving
     * out null fields except mode. Only the ticket entry is written without a leading comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MonitorMarketDeleteRequestMessage(");
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // Mode has no null check, so it is always present in the output.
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
     * Renders the same text under a budget held in length. Each entry charges its comma and label
     * width, such as 15 for "synchRequestId=" or 18 for "sourceServiceType=", and passes the
     * remainder to objectToString so long values can be shortened.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string rather than a lone ellipsis.
        if (length <= 3) return "";
        // The budget is raised by one before the 35-character header is subtracted. A limit of 50
        // leaves 51 - 35 = 16, and then 16 - 7 = 9 for the ticket value.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<MonitorMarketDeleteRequestMessage(";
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
        // The final text may still exceed the limit, because the budget only guided the individual
        // values. It is then cut to originalLength - 3 characters and "..." is appended, giving
        // exactly originalLength characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
