package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerModifyPendingResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerModifyPendingResponseMessage.class)
public class ModifyPendingResponseMessage extends TradingActionMessage {

    private static final long serialVersionUID = 110000003001803018L;

    private Long ticket;
    private Status status;
    private String message;

    public ModifyPendingResponseMessage() {
    }

    public ModifyPendingResponseMessage(ModifyPendingResponseMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.status = object.status;
        this.message = object.message;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModifyPendingResponseMessage)) return false;
        if (!super.equals(o)) return false;

        ModifyPendingResponseMessage that = (ModifyPendingResponseMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ModifyPendingResponseMessage(");
        if (ticket != null) {
            sb.append("ticket"); sb.append("="); sb.append(objectToString(ticket));
        }
        if (status != null) {
            sb.append(","); sb.append("status"); sb.append("="); sb.append(objectToString(status));
        }
        if (message != null) {
            sb.append(","); sb.append("message"); sb.append("="); sb.append(objectToString(message));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
