/*
 * Session message with no fields of its own, so its equality, hash and text come only from
 * SessionProtocolMessage, and the DirectHandler annotation names its handler.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriberQuitMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriberQuitMessage.class)
public class SubscriberQuitMessage extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000001126337476L;

    public SubscriberQuitMessage() {
    }

    public SubscriberQuitMessage(SubscriberQuitMessage object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets only this class or its subclasses be equal; all remaining state
        // is checked by the superclass.
        if (!(o instanceof SubscriberQuitMessage)) return false;
        if (!super.equals(o)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriberQuitMessage(");
        sb.append("super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
