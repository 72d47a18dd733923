/*
 * Carries the ticket of a pending-open action that is to be rolled back, on top of the fields
 * inherited from TradingActionMessage. The copy constructor, equals and hashCode each run the
 * superclass version first and then add the ticket. Both text forms list the ticket first and then
 * the inherited fields in a fixed order. The length-limited form reduces a character budget as it
 * goes and clips anything over the limit to end in "...".
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Rollback stage of Pending Open action
 */
@DirectHandler(DirectInvocationHandlerRollbackPendingOpenRequestMessage.class)
public class RollbackPendingOpenRequestMessage extends TradingActionMessage {

    /**
     * Serialization stream identifier; it must stay the same for already-serialized instances to
     * keep loading.
     */
    private static final long serialVersionUID = 110999999422863022L;

    /**
     * Optional; a null ticket equals only another null ticket and is skipped in both text forms.
     */
    private Long ticket;

    public RollbackPendingOpenRequestMessage() {

    }

    /**
     * Copy constructor
     */
    public RollbackPendingOpenRequestMessage(RollbackPendingOpenRequestMessage object) {
        // Inherited state is copied by the superclass before the ticket, so equals holds between a
        // copy and its source.
        super(object);

        // Long values are immutable, so the shared reference cannot be changed through either
        // object.
        ticket = object.ticket;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    /**
     * Requires the same class or a subclass, matching inherited fields via super.equals, and
     * tickets that are both null or equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RollbackPendingOpenRequestMessage))
            return false;
        if (!super.equals(o))
            return false;

        RollbackPendingOpenRequestMessage that = (RollbackPendingOpenRequestMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)
            return false;

        return true;
    }

    /**
     * Combines the superclass hash with the ticket as 31 * super + ticketHash, where null
     * contributes 0; with super 7 and ticket 5 the result is 222.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());

        return result;
    }

    /**
     * Entries other than the ticket are prefixed by a comma, and each appears only when non-null,
     * except mode.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<RollbackPendingOpenRequestMessage(");

        // The ticket carries no leading comma; if it is null, the output starts its field list
        // with ",notes=" or ",mode=".
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }

        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }

        // mode is unconditional, so its name and value are always present even for a null mode.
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
     * The same output as toString(), but bounded by length. A running budget passed to
     * objectToString shrinks as each piece is appended, and the final string is cut to the limit
     * if it is still longer.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Any limit of 3 or less produces "", since there would be no room for the ellipsis.
        if (length <= 3) {
            return "";
        }

        // The budget is raised by one before the header and fields are deducted from it.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<RollbackPendingOpenRequestMessage(";
        sb.append(str);
        // The header is 35 characters, so with any limit under 35 the budget passed to the field
        // renderers is already negative.
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // Deducts 7 for "ticket=".
            length -= 7;
            // The ticket is rendered with whatever budget remains, and the length actually
            // produced is then subtracted.
            str = objectToString(ticket, length);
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
        // Text over the limit is cut to originalLength - 3 characters plus "..."; a limit of 10
        // gives "<Rollba...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
