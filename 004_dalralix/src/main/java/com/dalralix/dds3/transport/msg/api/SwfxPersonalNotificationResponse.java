/*
 * Holds a notification response: a message id, a status and a comment, on top of the fields of
 * ProtocolMessage; DirectHandler names the class that encodes it. Copying, equals, hashCode and
 * toString all treat the three fields together with the superclass.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerSwfxPersonalNotificationResponse, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSwfxPersonalNotificationResponse.class)
public class SwfxPersonalNotificationResponse extends ProtocolMessage {

    private static final long serialVersionUID = 110000001210309150L;

    private String messageId;
    private SwfxPersonalNotificationStatus status;
    private String comment;

    public SwfxPersonalNotificationResponse() {
    }

    /**
     * A field-by-field copy: the strings are immutable, and status is copied as a reference.
     */
    public SwfxPersonalNotificationResponse(SwfxPersonalNotificationResponse object) {
        super(object);
        this.messageId = object.messageId;
        this.status = object.status;
        this.comment = object.comment;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public SwfxPersonalNotificationStatus getStatus() {
        return status;
    }

    public void setStatus(SwfxPersonalNotificationStatus status) {
        this.status = status;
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
        // Returns false for any object that is not this type, and for a superclass mismatch before
        // any of the three fields is compared.
        if (!(o instanceof SwfxPersonalNotificationResponse)) return false;
        if (!super.equals(o)) return false;

        SwfxPersonalNotificationResponse that = (SwfxPersonalNotificationResponse) o;

        if (messageId != null ? !messageId.equals(that.messageId) : that.messageId != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds messageId, status and comment into the superclass hash in that order with the
        // factor 31, null counting as 0, consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SwfxPersonalNotificationResponse(");
        // Each field is printed only when it is non-null, and the comma goes before every field
        // after messageId. With messageId null the text begins
        // "<SwfxPersonalNotificationResponse(,status=", and the superclass text always ends it.
        if (messageId != null) {
            sb.append("messageId"); sb.append("="); sb.append(objectToString(messageId));
        }
        if (status != null) {
            sb.append(","); sb.append("status"); sb.append("="); sb.append(objectToString(status));
        }
        if (comment != null) {
            sb.append(","); sb.append("comment"); sb.append("="); sb.append(objectToString(comment));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
