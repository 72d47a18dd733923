/*
 * Carries the outcome for one order (its id, resulting state, reject reason and free-text notes)
 * on top of common fields read through getters inherited from ProtocolMessage. The @DirectHandler
 * annotation names the handler class used by the binary protocol. The copy constructor hands the
 * source to the base copy constructor and then copies the four local fields. equals and hashCode
 * combine the base result with the four local fields. The two toString forms print only non-null
 * fields, and the second one trims its output to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.RejectReason;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this message to its field-id handler class, which is referenced by class literal and so
 * must exist at compile time.
 */
@DirectHandler(DirectInvocationHandlerExecutionResultMessage.class)
public class ExecutionResultMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999997922466375L;

    /**
     * All four fields start null; the no-argument constructor leaves them that way, and both
     * toString forms skip any that are still null.
     */
    private String orderId;
    private OrderState orderState;
    private RejectReason rejectReason;
    private String notes;

    public ExecutionResultMessage() {
    }

    /**
     * The base constructor gets the source first, then the four references are copied as they are,
     * so the copy shares the same String and state objects. A null source fails with
     * NullPointerException at the latest when object.orderId is read.
     */
    public ExecutionResultMessage(ExecutionResultMessage object) {

        super(object);

        orderId = object.orderId;
        orderState = object.orderState;
        rejectReason = object.rejectReason;
        notes = object.notes;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public RejectReason getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(RejectReason rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Value equality that uses instanceof, so a subclass instance can equal this one when these
     * fields match. It checks the base fields through super.equals before the local ones and
     * returns at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutionResultMessage)) return false;
        if (!super.equals(o)) return false;

        ExecutionResultMessage that = (ExecutionResultMessage) o;

        // Each comparison is null-safe: two nulls match, while a null against a value does not;
        // orderState and rejectReason use their own equals.
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (orderState != null ? !orderState.equals(that.orderState) : that.orderState != null) return false;
        if (rejectReason != null ? !rejectReason.equals(that.rejectReason) : that.rejectReason != null) return false;
        if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;

        return true;
    }

    /**
     * Combines the base hash with the four local fields, in the same order equals checks them, so
     * equal messages hash equally; a null field adds 0. Example: with base hash h and only orderId
     * set to a, the result is 31^4·h + 31^3·a.hashCode(), wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (orderId != null ? orderId.hashCode() : 0);
        result = prime * result + (orderState != null ? orderState.hashCode() : 0);
        result = prime * result + (rejectReason != null ? rejectReason.hashCode() : 0);
        result = prime * result + (notes != null ? notes.hashCode() : 0);
        return result;
    }

    /**
     * Writes each non-null local field and then each non-null inherited field as name=value
     * between "<ExecutionResultMessage(" and ")>", with values formatted by objectToString. Every
     * field except orderId is preceded by a comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutionResultMessage(");
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
        }
        if (orderState != null) {
            sb.append(",");
            sb.append("orderState");
            sb.append("=");
            sb.append(objectToString(orderState));
        }
        if (rejectReason != null) {
            sb.append(",");
            sb.append("rejectReason");
            sb.append("=");
            sb.append(objectToString(rejectReason));
        }
        if (notes != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(notes));
        }
        // The remaining entries come from ProtocolMessage and are read through its getters.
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
     * Like toString(), but keeps the result within length characters. length becomes a running
     * budget that is reduced by each label, separator and value written, and the remaining budget
     * is passed to objectToString along with each value. Output longer than limit is cut to limit
     * minus 3 characters followed by "...".
     */
    @Override
    public String toString(int length) {

        int limit = length;
        // Limits of 3 or less give an empty string, so the cut below always keeps at least one
        // character before the ellipsis; a limit of 4 keeps exactly one.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above limit; the final check uses limit itself, so this extra unit
        // only affects the budgets handed to objectToString.
        length++;
        String next;

        StringBuilder sb = new StringBuilder();
        next = "<ExecutionResultMessage(";
        sb.append(next);
        // The 24-character header is charged up front. Example: with limit 20 the header alone
        // exceeds it, so the result is its first 17 characters, "<ExecutionResultM", plus "...".
        length -= next.length();

        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            // 8 is the length of "orderId="; no comma is charged because orderId is written first.
            length -= 8;
            next = objectToString(orderId, length);
            sb.append(next);
            length -= next.length();
        }
        if (orderState != null) {
            sb.append(",");
            // Each later field charges 1 for its comma and then its label plus '='; here that is
            // 11, for "orderState=".
            length--;
            sb.append("orderState");
            sb.append("=");
            length -= 11;
            next = objectToString(orderState, length);
            sb.append(next);
            length -= next.length();
        }
        if (rejectReason != null) {
            sb.append(",");
            length--;
            sb.append("rejectReason");
            sb.append("=");
            length -= 13;
            next = objectToString(rejectReason, length);
            sb.append(next);
            length -= next.length();
        }
        if (notes != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            next = objectToString(notes, length);
            sb.append(next);
            length -= next.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            // "synchRequestId=" is 15 characters; each fixed charge in this method equals its
            // label length plus one.
            length -= 15;
            next = objectToString(getSynchRequestId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            next = objectToString(getUserId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            next = objectToString(getRequestId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            next = objectToString(getAccountLoginId(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            next = objectToString(getSourceNode(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            next = objectToString(getSourceServiceType(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            next = objectToString(getTimestamp(), length);
            sb.append(next);
            length -= next.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            next = objectToString(getCounter(), length);
            sb.append(next);
            length -= next.length();
        }
        sb.append(")>");
        length -= 2;
        // Only the assembled length decides truncation; the budget above can run negative without
        // stopping any field from being written.
        if (sb.length() > limit) {
            sb.setLength(limit - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
