/*
 * Carries a request to cancel a pending order, identified by a ticket number and a platform, on
 * top of the trading action fields inherited from TradingActionMessage. The copy constructor,
 * equals and hashCode all handle the two own fields after delegating to the superclass, which
 * keeps them consistent with each other. toString renders own and then inherited fields as
 * name=value pairs. toString(int) renders the same text under a character budget and cuts it to
 * the requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation binds this message type to the named direct invocation handler class from the
 * binary protocol package.
 */
@DirectHandler(DirectInvocationHandlerCancelPendingRequestMessage.class)
public class CancelPendingRequestMessage extends TradingActionMessage {

    /**
     * Both own fields start null.
     */
    public CancelPendingRequestMessage() {
        super();
    }

    public CancelPendingRequestMessage(CancelPendingRequestMessage object) {
        // The superclass constructor copies inherited state before ticket and platform are
        // assigned.
        super(object);
        // Reading the source's private fields directly is allowed because it is an instance of the
        // same class.
        this.ticket = object.ticket;
        this.platform = object.platform;
    }

    /**
     * Java serialization compares this identifier when reading a stream, so keep it unchanged
     * while the field layout stays compatible.
     */
    private static final long serialVersionUID = 111_000_002_017_509_422L;

    /**
     * Ticket number to cancel order
     */
    private Long ticket;

    /**
     * which platform will be used to create or modify/close/cancel order
     */
    private PlatformType platform;

    /**
     * @return the ticket
     */
    public Long getTicket() {
        return ticket;
    }

    /**
     * @param ticket the ticket to set
     */
    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    /**
     * @return the platform
     */
    public PlatformType getPlatform() {
        return platform;
    }

    /**
     * @param platform the platform to set
     */
    public void setPlatform(PlatformType platform) {
        this.platform = platform;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof test lets a subclass instance compare equal on these fields; super.equals
        // must agree on inherited state first.
        if (!(o instanceof CancelPendingRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CancelPendingRequestMessage that = (CancelPendingRequestMessage) o;
        // Null-safe comparison: two nulls match, one null does not, otherwise the field's equals
        // decides; platform below uses the same pattern.
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }
        if (platform != null ? !platform.equals(that.platform) : that.platform != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds ticket and then platform into the superclass hash with multiplier 31, with a null
        // adding 0. Example: superclass hash h with both fields null gives h*961.
        int result = super.hashCode();
        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        result = prime * result + (platform != null ? platform.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Own fields come first, then the inherited notes, mode, request ids, source and timing
        // fields, each skipped when null except mode.
        sb.append("<CancelPendingRequestMessage(");
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }
        if (platform != null) {
            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(platform));
        }
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        // mode is written without a null check, so its pair always appears.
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
        // originalLength keeps the requested size, because length becomes a running budget that
        // shrinks with each append and can go negative.
        int originalLength = length;
        // Three characters or fewer cannot hold the "..." suffix, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested size.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<CancelPendingRequestMessage(";
        sb.append(str);
        // The header "<CancelPendingRequestMessage(" is 29 characters, so a request of 40 leaves a
        // budget of 12 here.
        length = length - str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // 7 is the length of "ticket="; with that budget of 12, objectToString receives 5 for
            // the ticket value.
            length = length - 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length = length - str.length();
        }
        if (platform != null) {
            sb.append(",");
            // Each later field subtracts one for its comma, then its name length plus one for "=";
            // "platform=" takes 9.
            length = length - 1;
            sb.append("platform");
            sb.append("=");
            length = length - 9;
            str = objectToString(platform, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("notes");
            sb.append("=");
            length = length - 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length = length - str.length();
        }
        // The separator and the mode pair are always written, matching toString.
        sb.append(",");
        length = length - 1;

        sb.append("mode");
        sb.append("=");
        length = length - 5;
        str = objectToString(getMode(), length);
        sb.append(str);
        length = length - str.length();
        // Inherited fields follow with the same bookkeeping, in the same order as toString.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // For a request of 40 and a built string of 70 characters, the builder is cut to 37
        // characters and "..." is appended, giving exactly 40. Text within the limit is returned
        // whole.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
