/*
 * Adds the session id to the header fields of ProtocolMessage for messages tied to a session. Its
 * equals and hashCode extend the parent's by this one field, and its toString reuses the parent's
 * text and splices the session id in before the closing bracket.
 */
package com.dalralix.dds4.transport.msg.system;

/**
 * A message that belongs to a transport session; handlers list sessionId under id 28132.
 */
public class SessionProtocolMessage extends ProtocolMessage {

    private static final long serialVersionUID = 100000000000000002L;

    private String sessionId;

    public SessionProtocolMessage() {
    }

    public SessionProtocolMessage(SessionProtocolMessage object) {
        super(object);
        this.sessionId = object.sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionProtocolMessage)) return false;
        if (!super.equals(o)) return false;

        SessionProtocolMessage that = (SessionProtocolMessage) o;

        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String header = super.toString();
        // Cuts the final )> from the header, adds a comma unless the list was empty, then appends
        // sessionId; an otherwise empty <SessionProtocolMessage()> becomes
        // <SessionProtocolMessage(sessionId=…)>.
        return sessionId == null ? header
                : header.substring(0, header.length() - 2) + (header.endsWith("()>") ? "" : ",") + "sessionId="
                        + objectToString(sessionId) + ")>";
    }
}
