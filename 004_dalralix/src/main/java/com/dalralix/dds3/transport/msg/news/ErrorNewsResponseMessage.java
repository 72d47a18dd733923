/*
 * Error response message that adds no fields of its own: equality, hashing and text form all come
 * from ErrorResponseMessage. This subtype only narrows equality to instances of itself and names
 * its binary handler through the annotation.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerErrorNewsResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerErrorNewsResponseMessage.class)
public class ErrorNewsResponseMessage extends ErrorResponseMessage {

    private static final long serialVersionUID = 110000001901650336L;

    public ErrorNewsResponseMessage() {
    }

    public ErrorNewsResponseMessage(ErrorNewsResponseMessage object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain ErrorResponseMessage fails here even when every inherited field matches.
        if (!(o instanceof ErrorNewsResponseMessage)) return false;
        if (!super.equals(o)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash stays the superclass hash, which keeps it consistent with equals comparing only
        // inherited state.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ErrorNewsResponseMessage(");
        sb.append("super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
