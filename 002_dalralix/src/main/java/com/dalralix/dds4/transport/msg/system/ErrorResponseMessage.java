/*
 * Carries a text reason and a fatal flag on top of the SessionProtocolMessage fields, with value
 * semantics over all of them. The class only stores the flag as given and does not act on it.
 * toString prints the session id first among the inherited fields.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerErrorResponseMessage;

/**
 * Answer to a request that failed. A fatal error also ends the session.
 */
@DirectHandler(DirectInvocationHandlerErrorResponseMessage.class)
public class ErrorResponseMessage extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000001471573455L;

    private String reason;
    /**
     * A primitive, so it defaults to false: a response built without setFatal is non-fatal.
     */
    private boolean fatal;

    public ErrorResponseMessage() {
    }

    /**
     * One field is a String and the other a primitive, so the copy shares nothing mutable through
     * them.
     */
    public ErrorResponseMessage(ErrorResponseMessage object) {
        super(object);
        this.reason = object.reason;
        this.fatal = object.fatal;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isFatal() {
        return fatal;
    }

    public void setFatal(boolean fatal) {
        this.fatal = fatal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorResponseMessage)) return false;
        if (!super.equals(o)) return false;

        ErrorResponseMessage that = (ErrorResponseMessage) o;

        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
        // The reason is compared with String.equals, so case and whitespace count; fatal must
        // match exactly.
        if (fatal != that.fatal) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        // Boolean.hashCode adds 1231 for a fatal response and 1237 for a non-fatal one, after
        // multiplying by 31.
        result = 31 * result + Boolean.hashCode(fatal);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ErrorResponseMessage(");
        if (reason != null) {
            sb.append("reason"); sb.append("="); sb.append(objectToString(reason));
        }
        // fatal is always printed, even when false, because a primitive field has no unset state.
        sb.append(","); sb.append("fatal"); sb.append("="); sb.append(objectToString(fatal));
        // sessionId comes from SessionProtocolMessage and is printed before the other inherited
        // fields, and only when non-null.
        if (getSessionId() != null) {
            sb.append(","); sb.append("sessionId"); sb.append("="); sb.append(objectToString(getSessionId()));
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
