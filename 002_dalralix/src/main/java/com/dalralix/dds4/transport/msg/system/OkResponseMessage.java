/*
 * Defines the success reply, which adds no fields of its own: all it carries is the session id and
 * the header fields of SessionProtocolMessage. equals and hashCode therefore return exactly what
 * the parent chain decides, and toString lists the inherited fields under this class's name.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerOkResponseMessage;

/**
 * Answer to a request that succeeded, such as a login.
 */
@DirectHandler(DirectInvocationHandlerOkResponseMessage.class)
public class OkResponseMessage extends SessionProtocolMessage {

    /**
     * Serialization compares this on reading, so it must stay fixed for stored instances to load.
     */
    private static final long serialVersionUID = 110000003308817090L;

    public OkResponseMessage() {
    }

    public OkResponseMessage(OkResponseMessage object) {
        // Nothing beyond the parent fields exists to copy.
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Called on an OkResponseMessage, this rejects a plain SessionProtocolMessage even when
        // every field matches.
        if (!(o instanceof OkResponseMessage)) return false;
        if (!super.equals(o)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Equals the parent hash, which stays consistent with equals because no field is added.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OkResponseMessage(");
        // sessionId comes first with no separator; each later field that is set is prefixed with a
        // comma, and null fields are skipped.
        if (getSessionId() != null) {
            sb.append("sessionId"); sb.append("="); sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
}
