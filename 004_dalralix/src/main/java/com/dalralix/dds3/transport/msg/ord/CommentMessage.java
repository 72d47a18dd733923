/*
 * Carries a comment for an order, identified by group id and order id, as a protocol message whose
 * three String fields are read and written by its direct invocation handler. The copy constructor,
 * equals, hashCode and toString all delegate to ProtocolMessage and then walk the same three
 * fields in the same order. A new field must therefore be added to each of them, so that equal
 * messages keep hashing alike.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerCommentMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerCommentMessage.class)
public class CommentMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000000594427661L;

    private String groupId;
    private String orderId;
    private String comment;

    public CommentMessage() {
    }

    public CommentMessage(CommentMessage object) {
        // The superclass copies the inherited state first; the Strings are then shared, which is
        // harmless because String is immutable.
        super(object);
        this.groupId = object.groupId;
        this.orderId = object.orderId;
        this.comment = object.comment;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentMessage)) return false;
        if (!super.equals(o)) return false;

        CommentMessage that = (CommentMessage) o;

        // Each comparison is null-safe: two nulls match, while a null and a value do not.
        if (groupId != null ? !groupId.equals(that.groupId) : that.groupId != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Null fields add 0, so with all three null the result is 29791 times the superclass hash,
        // wrapping on int overflow.
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CommentMessage(");
        // Null fields are left out of the text, and the superclass part is always appended last.
        if (groupId != null) {
            sb.append("groupId"); sb.append("="); sb.append(objectToString(groupId));
        }
        if (orderId != null) {
            sb.append(","); sb.append("orderId"); sb.append("="); sb.append(objectToString(orderId));
        }
        if (comment != null) {
            sb.append(","); sb.append("comment"); sb.append("="); sb.append(objectToString(comment));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
