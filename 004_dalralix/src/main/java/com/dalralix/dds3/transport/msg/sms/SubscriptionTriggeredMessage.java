/*
 * Session message that carries a SubscriptionType, a message text and a language string. The
 * DirectHandler annotation names its handler class. Getters and setters expose the three fields.
 * equals, hashCode and toString combine them with the SessionProtocolMessage result and treat null
 * in any field as a valid value.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriptionTriggeredMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriptionTriggeredMessage.class)
public class SubscriptionTriggeredMessage extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000001426513661L;

    private SubscriptionType type;
    private String message;
    private String language;

    public SubscriptionTriggeredMessage() {
    }

    /**
     * Copy constructor: inherited state goes through super, and the three references are then
     * assigned unchanged.
     */
    public SubscriptionTriggeredMessage(SubscriptionTriggeredMessage object) {
        super(object);
        this.type = object.type;
        this.message = object.message;
        this.language = object.language;
    }

    public SubscriptionType getType() {
        return type;
    }

    public void setType(SubscriptionType type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriptionTriggeredMessage)) return false;
        if (!super.equals(o)) return false;

        SubscriptionTriggeredMessage that = (SubscriptionTriggeredMessage) o;

        // Each comparison treats two nulls as equal and a single null as unequal; type is compared
        // through its own equals.
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (language != null ? !language.equals(that.language) : that.language != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds type, message and language into the inherited hash in the same order that equals
        // checks them, with null counting as 0, so equal messages keep equal hashes.
        int result = super.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriptionTriggeredMessage(");
        // Null fields are skipped, every field after type is written with a leading comma, and the
        // inherited text closes the list.
        if (type != null) {
            sb.append("type"); sb.append("="); sb.append(objectToString(type));
        }
        if (message != null) {
            sb.append(","); sb.append("message"); sb.append("="); sb.append(objectToString(message));
        }
        if (language != null) {
            sb.append(","); sb.append("language"); sb.append("="); sb.append(objectToString(language));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
