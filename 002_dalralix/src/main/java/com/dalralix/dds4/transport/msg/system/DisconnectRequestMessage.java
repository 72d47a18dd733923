/*
 * Carries a DisconnectReason and a DisconnectHint on top of the ProtocolMessage fields, with value
 * semantics over all of them. Equality and hashing use the equals and hashCode of these two
 * values, and toString prints the fields that are set. The class only stores the two values;
 * nothing in it acts on them.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.mina.DisconnectReason;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerDisconnectRequestMessage;

/**
 * Asks the peer to close the session, with the reason and whether it may log in again on its own.
 */
@DirectHandler(DirectInvocationHandlerDisconnectRequestMessage.class)
public class DisconnectRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000003400783186L;

    private DisconnectReason reason;
    private DisconnectHint hint;

    public DisconnectRequestMessage() {
    }

    /**
     * Copies references, so the reason and hint objects are shared with the source message.
     */
    public DisconnectRequestMessage(DisconnectRequestMessage object) {
        super(object);
        this.reason = object.reason;
        this.hint = object.hint;
    }

    public DisconnectReason getReason() {
        return reason;
    }

    public void setReason(DisconnectReason reason) {
        this.reason = reason;
    }

    public DisconnectHint getHint() {
        return hint;
    }

    public void setHint(DisconnectHint hint) {
        this.hint = hint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisconnectRequestMessage)) return false;
        // The instanceof test lets a subclass instance compare equal. super.equals brings in the
        // inherited fields before reason and hint are checked.
        if (!super.equals(o)) return false;

        DisconnectRequestMessage that = (DisconnectRequestMessage) o;

        // A null reason equals only a null reason, and the same holds for hint.
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, using 0 for
        // a null field. The fields are taken in the same order that equals checks them.
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DisconnectRequestMessage(");
        // Each field, own or inherited, is printed only when non-null. When reason is set it comes
        // first, with no leading comma.
        if (reason != null) {
            sb.append("reason"); sb.append("="); sb.append(objectToString(reason));
        }
        if (hint != null) {
            sb.append(","); sb.append("hint"); sb.append("="); sb.append(objectToString(hint));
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
