/*
 * A response message that adds one nullable ticket to the state inherited from
 * TradingActionResponseMessage. The copy constructor, equals and hashCode each start with the
 * superclass and then handle the ticket. The two toString methods write the ticket, then
 * responseResult, message, notes, mode and the inherited identifying and timing fields. The int
 * overload keeps a character budget and cuts the text to a given length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerMonitorPendingModifyResponceMessage.class)
public class MonitorPendingModifyResponceMessage extends TradingActionResponseMessage {
    /**
     * Java serialization checks this value when reading an object back, so changing it breaks
     * reading instances stored with the old value.
     */
    private static final long serialVersionUID = 110999999899310872L;
    
    /**
     * Boxed, so it may be null; null leaves it out of both text renderings and makes it equal only
     * to another null ticket.
     */
    private Long ticket;

    public MonitorPendingModifyResponceMessage () {
    }
    
    /**
     * The superclass copy constructor copies the inherited state first; the Long reference is then
     * shared, which is harmless because Long is immutable.
     */
    public MonitorPendingModifyResponceMessage (MonitorPendingModifyResponceMessage object) {
        super(object);
        this.ticket = object.ticket;
    }

    public Long getTicket() {
        return this.ticket;
    }
    
    public void setTicket(Long value) {
        this.ticket = value;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (!(o instanceof MonitorPendingModifyResponceMessage)) return false;
        if (!super.equals(o)) return false;

        MonitorPendingModifyResponceMessage that = (MonitorPendingModifyResponceMessage) o;
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)
            return false;

        return true;
    }

    @Override
    public int hashCode () {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ticket != null) ? ticket.hashCode() : 0);
        return result;
    }

    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder();
        sb.append("<MonitorPendingModifyResponceMessage(");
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
    public String toString (int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        StringBuilder sb;
        String str;
        // From here length works as a running budget: the header, each label and each rendered
        // value are subtracted, and the remainder is handed to objectToString for the next value.
        length += 1;
        sb = new StringBuilder();
        str = "<MonitorPendingModifyResponceMessage(";
        sb.append(str);
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // 7 covers "ticket="; as the first field it carries no comma charge.
            length -= 7;
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            // Each later field is charged 1 for the comma and then its name plus "=", here 15 for
            // "responseResult=".
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getMessage() != null) {
            sb.append(",");
            length -= 1;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(getMessage(), length);
            sb.append(str);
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
        // Mode is written whatever its value, so its comma and "mode=" are always charged.
        sb.append(",");
        length -= 1;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        str = objectToString(getMode(), length);
        sb.append(str);
        length -= str.length();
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
        sb.append(")>");
        length -= 2;
        // The cut is decided from the builder's real length rather than the running budget.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
