/*
 * Holds the outcome of a rollback step for a pending open: a nullable ticket added to the response
 * fields of TradingActionResponseMessage, such as responseResult and message. The copy
 * constructor, equals and hashCode each defer to the superclass before handling the ticket, so all
 * of them track the inherited state. toString gives a full name=value listing of the non-null
 * fields plus mode. toString(int) produces the same listing against a character budget and clips
 * the result to exactly the requested length with "..." when it overflows.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Rollback stage of Pending Open action
 */
@DirectHandler(DirectInvocationHandlerRollbackPendingOpenResponseMessage.class)
public class RollbackPendingOpenResponseMessage extends TradingActionResponseMessage {

    /**
     * Java serialization version key; a different value makes previously written streams
     * incompatible with this class.
     */
    private static final long serialVersionUID = 110999998709026576L;

    /**
     * May be null; null takes part in equality and hashing as a value of its own and is not
     * printed.
     */
    private Long ticket;

    public RollbackPendingOpenResponseMessage() {

    }

    /**
     * Copy constructor
     */
    public RollbackPendingOpenResponseMessage(RollbackPendingOpenResponseMessage object) {
        // The superclass copy constructor duplicates the inherited response and action fields
        // first.
        super(object);

        // Copying the reference is enough because Long cannot be mutated.
        ticket = object.ticket;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    /**
     * Two messages are equal when the other is an instance of this class, super.equals agrees on
     * inherited fields, and the tickets are both null or equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RollbackPendingOpenResponseMessage))
            return false;
        if (!super.equals(o))
            return false;

        RollbackPendingOpenResponseMessage that = (RollbackPendingOpenResponseMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)
            return false;

        return true;
    }

    /**
     * Result is 31 times the superclass hash plus the ticket's hash, with 0 for a null ticket;
     * superclass hash 7 and ticket 5 give 222.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());

        return result;
    }

    /**
     * The local ticket comes first, followed by the response fields and then the action fields in
     * a fixed order.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<RollbackPendingOpenResponseMessage(");

        // Written without a comma; when it is absent, the listing opens with the comma of the next
        // field present, such as ",responseResult=" or ",mode=".
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }

        // From here on, each entry begins with a comma and is written only when non-null.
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

        // mode is emitted whether or not it is null, so the listing is never empty.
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

    /**
     * Produces the toString() listing within length characters. Each label and value is deducted
     * from a running budget, and that budget limits how much objectToString may produce for later
     * fields. The final string is clipped if it still exceeds the limit.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns "", because the ellipsis alone needs three characters.
        if (length <= 3) {
            return "";
        }

        // The running budget starts one above the requested limit.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<RollbackPendingOpenResponseMessage(";
        sb.append(str);
        // This header is 36 characters long, one more than in the request and market-open classes,
        // so the deduction is taken from its actual length.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // "ticket=" costs 7 characters.
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            // Each comma is counted as a separate single character before the label and equals
            // sign.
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
        // When the text is too long, it keeps the first originalLength - 3 characters and appends
        // "...", so a limit of 10 returns "<Rollba...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
