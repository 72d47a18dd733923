/*
 * Carries a login attempt: the username, the ticket and the mode flag, together with the session
 * id and header fields from SessionProtocolMessage. Callers fill it through the setters before
 * sending, and the class only holds the values, compares them field by field and renders them for
 * logs. Every object field may be null, and equals, hashCode and toString treat null as a value of
 * its own rather than failing on it.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerLoginRequestMessage;

/**
 * Login with a ticket digested from the challenge: mode 0 for a plain password, 1 for a password
 * hash.
 */
@DirectHandler(DirectInvocationHandlerLoginRequestMessage.class)
public class LoginRequestMessage extends SessionProtocolMessage {

    /**
     * Serialization checks this value on reading; a different value makes earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 110000003791623098L;

    private String username;
    private String ticket;
    /**
     * Boxed, so an unset mode stays null and is told apart from an explicit 0.
     */
    private Integer mode;

    public LoginRequestMessage() {
    }

    /**
     * Parent fields are copied first through super(object); the three own fields are plain
     * assignments of immutable String and Integer values.
     */
    public LoginRequestMessage(LoginRequestMessage object) {
        super(object);
        this.username = object.username;
        this.ticket = object.ticket;
        this.mode = object.mode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginRequestMessage)) return false;
        // The parent chain rejects on any header or session field difference before the login
        // fields are checked.
        if (!super.equals(o)) return false;

        LoginRequestMessage that = (LoginRequestMessage) o;

        if (username != null ? !username.equals(that.username) : that.username != null) return false;
        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
        // Integer.equals compares values, so two separately boxed modes of 1 are equal, which ==
        // does not promise for boxed values.
        if (mode != null ? !mode.equals(that.mode) : that.mode != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies the running result by 31 before adding the next hash, so field
        // order affects the result; with a parent hash of 0 and only mode set to 1, the result is
        // 1.
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoginRequestMessage(");
        // Unset fields are skipped: with username and mode set and nothing else, this builds
        // <LoginRequestMessage(username=…,mode=…)>.
        if (username != null) {
            sb.append("username"); sb.append("="); sb.append(objectToString(username));
        }
        if (ticket != null) {
            sb.append(","); sb.append("ticket"); sb.append("="); sb.append(objectToString(ticket));
        }
        if (mode != null) {
            sb.append(","); sb.append("mode"); sb.append("="); sb.append(objectToString(mode));
        }
        // The session id and the header fields follow in a fixed order, read through the inherited
        // getters.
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
