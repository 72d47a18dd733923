/*
 * Declares no fields of its own, so its whole state is the ProtocolMessage state it inherits.
 * Equality, hash code and copying all reduce to superclass behaviour, and only the runtime type
 * sets it apart.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerCorporateActionRequest, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerCorporateActionRequest.class)
public class CorporateActionRequest extends ProtocolMessage {

    /**
     * Serialization identity; keep it fixed so that instances serialized earlier still load.
     */
    private static final long serialVersionUID = 110000002855924309L;

    public CorporateActionRequest() {
    }

    public CorporateActionRequest(CorporateActionRequest object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CorporateActionRequest)) return false;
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
        sb.append("<CorporateActionRequest(");
        // No field comes before the superclass part, so the text starts directly with super= and
        // has no leading comma.
        sb.append("super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
