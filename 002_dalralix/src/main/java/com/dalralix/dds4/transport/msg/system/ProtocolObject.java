package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolMessage;

/**
 * Base of value objects carried inside messages. They have fields and a handler like messages
 * but no message header.
 */
public abstract class ProtocolObject extends BinaryProtocolMessage {

    private static final long serialVersionUID = 100000000000000003L;

    public ProtocolObject() {
    }

    public ProtocolObject(ProtocolObject object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && o.getClass() == getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
