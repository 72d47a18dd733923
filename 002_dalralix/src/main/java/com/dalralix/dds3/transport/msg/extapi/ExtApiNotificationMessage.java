/*
 * Holds the six text fields of a notification as a mutable value object on top of ProtocolMessage,
 * whose own state also takes part in copying, equality, hashing and text output. The annotation
 * ties the class to its direct invocation handler, which builds instances and moves values through
 * the getters and setters. Every field is a nullable String with no checks, and the copy
 * constructor, equals, hashCode and toString each walk the same fields in the same order, so a new
 * field has to be added to all four.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerExtApiNotificationMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerExtApiNotificationMessage.class)
public class ExtApiNotificationMessage extends ProtocolMessage {

    /**
     * Java serialization compares this value when reading a stream, so changing it makes data
     * written under the old value fail to read back.
     */
    private static final long serialVersionUID = 110000000792899157L;

    private String priority;
    private String code;
    private String text;
    private String orderId;
    private String positionId;
    private String label;

    public ExtApiNotificationMessage() {
    }

    /**
     * Inherited state is copied first through super; the fields then share the source's String
     * references, which is harmless because String is immutable.
     */
    public ExtApiNotificationMessage(ExtApiNotificationMessage object) {
        super(object);
        this.priority = object.priority;
        this.code = object.code;
        this.text = object.text;
        this.orderId = object.orderId;
        this.positionId = object.positionId;
        this.label = object.label;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails the instanceof test and yields false, and a subclass instance can
        // still compare equal.
        if (!(o instanceof ExtApiNotificationMessage)) return false;
        // Inherited state must match before any field here is compared.
        if (!super.equals(o)) return false;

        ExtApiNotificationMessage that = (ExtApiNotificationMessage) o;

        // Each check is null-safe: two nulls count as equal, while null against a value counts as
        // different.
        if (priority != null ? !priority.equals(that.priority) : that.priority != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starting from the parent's hash keeps hashCode consistent with equals, which also checks
        // super first.
        int result = super.hashCode();
        // Null fields add 0, so with all six null the result is super.hashCode() times 31 to the
        // sixth power, wrapping on int overflow.
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (positionId != null ? positionId.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiNotificationMessage(");
        // Null fields are left out of the text entirely, so an empty message prints only the
        // parent's part.
        if (priority != null) {
            sb.append("priority"); sb.append("="); sb.append(objectToString(priority));
        }
        if (code != null) {
            sb.append(","); sb.append("code"); sb.append("="); sb.append(objectToString(code));
        }
        if (text != null) {
            sb.append(","); sb.append("text"); sb.append("="); sb.append(objectToString(text));
        }
        if (orderId != null) {
            sb.append(","); sb.append("orderId"); sb.append("="); sb.append(objectToString(orderId));
        }
        if (positionId != null) {
            sb.append(","); sb.append("positionId"); sb.append("="); sb.append(objectToString(positionId));
        }
        if (label != null) {
            sb.append(","); sb.append("label"); sb.append("="); sb.append(objectToString(label));
        }
        // The parent's text always comes last, after every non-null field.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
