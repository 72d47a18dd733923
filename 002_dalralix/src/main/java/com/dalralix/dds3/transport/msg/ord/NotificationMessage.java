/*
 * Holds one notification as a session message: a level, code and text, the order, order group,
 * external system and signal ids it refers to, an optional ttl and a raw parameters map. The
 * handler named in @DirectHandler reads and writes these fields by field id, while the inherited
 * SessionProtocolMessage state goes through the super calls in the copy constructor, equals,
 * hashCode and toString. Any field may be null, which means unset.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.Map;

/**
 * Message with the fields its handler, DirectInvocationHandlerNotificationMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerNotificationMessage.class)
public class NotificationMessage extends SessionProtocolMessage {

    /**
     * Kept fixed so that instances serialized earlier still match this class when deserialized;
     * changing it makes them fail to load.
     */
    private static final long serialVersionUID = 110000001635577526L;

    private NotificationLevel level;
    private NotificationMessageCode code;
    private String text;
    private String orderId;
    private String orderGroupId;
    private String externalSysId;
    private String signalId;
    /**
     * Boxed so that an unset ttl, held as null, is distinct from zero; equals, hashCode and
     * toString all treat null as absent.
     */
    private Long ttl;
    /**
     * A raw map, so its keys and values are not type-checked; equality and hashing go through the
     * map's own equals and hashCode, entry by entry.
     */
    private Map parameters;

    public NotificationMessage() {
    }

    /**
     * Shallow copy: the super constructor copies the inherited state first, then each field
     * reference is taken over as it is.
     */
    public NotificationMessage(NotificationMessage object) {
        super(object);
        this.level = object.level;
        this.code = object.code;
        this.text = object.text;
        this.orderId = object.orderId;
        this.orderGroupId = object.orderGroupId;
        this.externalSysId = object.externalSysId;
        this.signalId = object.signalId;
        this.ttl = object.ttl;
        // The parameters map is shared rather than cloned, so putting an entry into it through one
        // message changes the other as well.
        this.parameters = object.parameters;
    }

    public NotificationLevel getLevel() {
        return level;
    }

    public void setLevel(NotificationLevel level) {
        this.level = level;
    }

    public NotificationMessageCode getCode() {
        return code;
    }

    public void setCode(NotificationMessageCode code) {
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

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public String getExternalSysId() {
        return externalSysId;
    }

    public void setExternalSysId(String externalSysId) {
        this.externalSysId = externalSysId;
    }

    public String getSignalId() {
        return signalId;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    public Long getTtl() {
        return ttl;
    }

    public void setTtl(Long ttl) {
        this.ttl = ttl;
    }

    public Map getParameters() {
        return parameters;
    }

    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check uses instanceof rather than comparing classes, so on its own it does not
        // reject an instance of a subclass.
        if (!(o instanceof NotificationMessage)) return false;
        // The inherited session state must match before any field here is compared; a difference
        // there returns false early.
        if (!super.equals(o)) return false;

        NotificationMessage that = (NotificationMessage) o;

        // Each line treats two nulls as equal and a null against a non-null as different. For
        // example, level null on both sides passes, but level null here and set in that returns
        // false.
        if (level != null ? !level.equals(that.level) : that.level != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        if (externalSysId != null ? !externalSysId.equals(that.externalSysId) : that.externalSysId != null) return false;
        if (signalId != null ? !signalId.equals(that.signalId) : that.signalId != null) return false;
        if (ttl != null ? !ttl.equals(that.ttl) : that.ttl != null) return false;
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in each field with factor 31, a null adding 0.
        // It covers the same fields as equals, so equal messages hash alike; a new field needs a
        // line both here and in equals.
        int result = super.hashCode();
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (orderGroupId != null ? orderGroupId.hashCode() : 0);
        result = 31 * result + (externalSysId != null ? externalSysId.hashCode() : 0);
        result = 31 * result + (signalId != null ? signalId.hashCode() : 0);
        result = 31 * result + (ttl != null ? ttl.hashCode() : 0);
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NotificationMessage(");
        // Only fields that are set appear, and level, being first, carries no leading comma.
        if (level != null) {
            sb.append("level"); sb.append("="); sb.append(objectToString(level));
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
        if (orderGroupId != null) {
            sb.append(","); sb.append("orderGroupId"); sb.append("="); sb.append(objectToString(orderGroupId));
        }
        if (externalSysId != null) {
            sb.append(","); sb.append("externalSysId"); sb.append("="); sb.append(objectToString(externalSysId));
        }
        if (signalId != null) {
            sb.append(","); sb.append("signalId"); sb.append("="); sb.append(objectToString(signalId));
        }
        if (ttl != null) {
            sb.append(","); sb.append("ttl"); sb.append("="); sb.append(objectToString(ttl));
        }
        if (parameters != null) {
            sb.append(","); sb.append("parameters"); sb.append("="); sb.append(objectToString(parameters));
        }
        // The inherited state is always appended last, even when every field here is null.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
